/*
 * Holds 22 named text styles as one value and hands them to screens under two sets of names: one
 * getter per slot, and alias getters that map the names individual screens read onto those same
 * slots. Every field is final and set only by the constructor, so a different style set means
 * building a new instance. equals, hashCode and toString cover all 22 slots, so two typographies
 * built from equal styles compare equal. The title-like aliases route through getTitle, so
 * changing that one method moves all of them at once.
 */
package theme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

/**
 * Final and without setters, so nothing can change a slot after construction.
 */
public final class BrandTypography {
    /**
     * Slots appear in the same order here, in the constructor's parameters, in equals, in hashCode
     * and in toString; a new slot has to be added to all five in matching position or the value
     * semantics drift apart.
     */
    private final TextStyle header1;
    private final TextStyle header2;
    private final TextStyle headerMedium2;
    private final TextStyle header3;
    private final TextStyle headerMedium3;
    private final TextStyle header4;
    private final TextStyle headerMedium4;

    private final TextStyle subtitle1;
    private final TextStyle subtitle2;

    private final TextStyle body1;
    private final TextStyle mediumBody1;
    private final TextStyle mediumBody2;

    private final TextStyle boldBody1;

    private final TextStyle body2;
    private final TextStyle boldBody2;

    private final TextStyle body3;

    private final TextStyle button1;

    private final TextStyle button2;

    private final TextStyle button3;

    private final TextStyle button4;

    private final TextStyle monospace1;
    private final TextStyle code2;

    /**
     * Takes all 22 styles by position with no null check. Every parameter has the same type, so
     * swapping two arguments still compiles; callers must keep exactly this order.
     */
    public BrandTypography(TextStyle header1, TextStyle header2, TextStyle headerMedium2, TextStyle header3,
                        TextStyle headerMedium3, TextStyle header4, TextStyle headerMedium4, TextStyle subtitle1,
                        TextStyle subtitle2, TextStyle body1, TextStyle mediumBody1, TextStyle mediumBody2,
                        TextStyle boldBody1, TextStyle body2, TextStyle boldBody2, TextStyle body3,
                        TextStyle button1, TextStyle button2, TextStyle button3,
                        TextStyle button4, TextStyle monospace1, TextStyle code2) {
        this.header1 = header1;
        this.header2 = header2;
        this.headerMedium2 = headerMedium2;
        this.header3 = header3;
        this.headerMedium3 = headerMedium3;
        this.header4 = header4;
        this.headerMedium4 = headerMedium4;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.body1 = body1;
        this.mediumBody1 = mediumBody1;
        this.mediumBody2 = mediumBody2;
        this.boldBody1 = boldBody1;
        this.body2 = body2;
        this.boldBody2 = boldBody2;
        this.body3 = body3;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.monospace1 = monospace1;
        this.code2 = code2;
    }

    public final TextStyle getBody1() {
        return body1;
    }

    public final TextStyle getBody2() {
        return body2;
    }

    public final TextStyle getBody3() {
        return body3;
    }

    public final TextStyle getBoldBody1() {
        return boldBody1;
    }

    public final TextStyle getBoldBody2() {
        return boldBody2;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut skips the 22 slot comparisons when an instance is compared with
        // itself.
        if (this == o) {
            return true;
        }
        // Also rejects null, since instanceof is false for a null reference.
        if (!(o instanceof BrandTypography)) {
            return false;
        }
        BrandTypography other = (BrandTypography) o;
        // Intrinsics.areEqual is Kotlin's null-tolerant equals: two nulls match, a single null
        // does not, and otherwise it defers to TextStyle.equals. The chain returns false at the
        // first differing slot, so the order of checks affects only speed, not the result.
        if (!Intrinsics.areEqual(header1, other.header1)) {
            return false;
        }
        if (!Intrinsics.areEqual(header2, other.header2)) {
            return false;
        }
        if (!Intrinsics.areEqual(headerMedium2, other.headerMedium2)) {
            return false;
        }
        if (!Intrinsics.areEqual(header3, other.header3)) {
            return false;
        }
        if (!Intrinsics.areEqual(headerMedium3, other.headerMedium3)) {
            return false;
        }
        if (!Intrinsics.areEqual(header4, other.header4)) {
            return false;
        }
        if (!Intrinsics.areEqual(headerMedium4, other.headerMedium4)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitle1, other.subtitle1)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitle2, other.subtitle2)) {
            return false;
        }
        if (!Intrinsics.areEqual(body1, other.body1)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediumBody1, other.mediumBody1)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediumBody2, other.mediumBody2)) {
            return false;
        }
        if (!Intrinsics.areEqual(boldBody1, other.boldBody1)) {
            return false;
        }
        if (!Intrinsics.areEqual(body2, other.body2)) {
            return false;
        }
        if (!Intrinsics.areEqual(boldBody2, other.boldBody2)) {
            return false;
        }
        if (!Intrinsics.areEqual(body3, other.body3)) {
            return false;
        }
        if (!Intrinsics.areEqual(button1, other.button1)) {
            return false;
        }
        if (!Intrinsics.areEqual(button2, other.button2)) {
            return false;
        }
        if (!Intrinsics.areEqual(button3, other.button3)) {
            return false;
        }
        if (!Intrinsics.areEqual(button4, other.button4)) {
            return false;
        }
        if (!Intrinsics.areEqual(monospace1, other.monospace1)) {
            return false;
        }
        if (!Intrinsics.areEqual(code2, other.code2)) {
            return false;
        }
        return true;
    }

    public final TextStyle getButton1() {
        return button1;
    }

    public final TextStyle getButton2() {
        return button2;
    }

    public final TextStyle getButton3() {
        return button3;
    }

    @Override
    public int hashCode() {
        // Folds the slot hashes in slot order with multiplier 31: for three slots a, b, c the
        // value is (a*31 + b)*31 + c, so a=1, b=2, c=3 gives (31+2)*31+3 = 1026. Int overflow
        // wraps silently. Unlike equals, this calls hashCode on each field directly, so a null
        // slot throws NullPointerException here.
        return ((((((((((((((((((((header1.hashCode() * 31 + header2.hashCode()) * 31 + headerMedium2.hashCode()) * 31
                + header3.hashCode()) * 31 + headerMedium3.hashCode()) * 31 + header4.hashCode()) * 31
                + headerMedium4.hashCode()) * 31 + subtitle1.hashCode()) * 31 + subtitle2.hashCode()) * 31
                + body1.hashCode()) * 31 + mediumBody1.hashCode()) * 31 + mediumBody2.hashCode()) * 31
                + boldBody1.hashCode()) * 31 + body2.hashCode()) * 31 + boldBody2.hashCode()) * 31
                + body3.hashCode()) * 31 + button1.hashCode()) * 31 + button2.hashCode()) * 31
                + button3.hashCode()) * 31 + button4.hashCode()) * 31 + monospace1.hashCode()) * 31
                + code2.hashCode();
    }

    public final TextStyle getCode2() {
        return code2;
    }

    public final TextStyle getHeader1() {
        return header1;
    }

    public final TextStyle getHeader2() {
        return header2;
    }

    /** The style of a screen's top bar title. */
    public final TextStyle getTitle() {
        // The title aliases getTitleStyle, getToolbarTitle, getTitleMedium and getTitleLarge all
        // call this method, so pointing it at another slot changes every one of them.
        return getHeader3();
    }

    public final TextStyle getHeader3() {
        return header3;
    }

    public final TextStyle getHeader4() {
        return header4;
    }

    public final TextStyle getHeaderMedium2() {
        return headerMedium2;
    }

    public final TextStyle getHeaderMedium3() {
        return headerMedium3;
    }

    public final TextStyle getHeaderMedium4() {
        return headerMedium4;
    }

    public final TextStyle getMediumBody1() {
        return mediumBody1;
    }

    public final TextStyle getMonospace1() {
        return monospace1;
    }

    public final TextStyle getSubtitle1() {
        return subtitle1;
    }

    public final TextStyle getSubtitle2() {
        return subtitle2;
    }

    @Override
    public String toString() {
        // Lists every slot as name=value in slot order, each value rendered by TextStyle.toString,
        // inside a fixed label string.
        return "TermiusBrandTypography(header1=" + header1 + ", header2=" + header2 + ", headerMedium2="
                + headerMedium2 + ", header3=" + header3 + ", headerMedium3=" + headerMedium3 + ", header4="
                + header4 + ", headerMedium4=" + headerMedium4 + ", subtitle1=" + subtitle1 + ", subtitle2="
                + subtitle2 + ", body1=" + body1 + ", mediumBody1=" + mediumBody1 + ", mediumBody2=" + mediumBody2
                + ", boldBody1=" + boldBody1 + ", body2=" + body2 + ", boldBody2=" + boldBody2 + ", body3=" + body3
                + ", button1=" + button1 + ", button2=" + button2 + ", button3=" + button3 + ", button4=" + button4
                + ", monospace1=" + monospace1 + ", code2=" + code2 + ")";
    }

    // Style names the session logs screens read, on the brand styles.
    public final TextStyle getBody() {
        // Aliases return the stored field itself, so getBody, getBodyLarge, getBodyRegular,
        // getTextStyle and getDefaultTextStyle all hand back the same body1 object.
        return body1;
    }

    public final TextStyle getHeadline() {
        // getHeadlineSmall reads the same header2 slot, so the two names cannot be styled apart
        // without changing one of them.
        return header2;
    }

    public final TextStyle getBodyLarge() {
        return body1;
    }

    public final TextStyle getBodyMedium() {
        // body2 also backs getBodyStyle, getDescriptionStyle and getBodyText.
        return body2;
    }

    public final TextStyle getBodySmall() {
        // body3 is shared with getCaption, getIconLabel and getCaptionText.
        return body3;
    }

    public final TextStyle getBodyStyle() {
        return body2;
    }

    public final TextStyle getCaption() {
        return body3;
    }

    public final TextStyle getLabel() {
        // subtitle2 backs getLabel, getLabelSecondary, getLabelStyle, getSubtitle and
        // getSubtitleStyle; only getLabelPrimary and getSectionHeaderStyle use subtitle1.
        return subtitle2;
    }

    public final TextStyle getLabelPrimary() {
        return subtitle1;
    }

    public final TextStyle getLabelSecondary() {
        return subtitle2;
    }

    public final TextStyle getLabelStyle() {
        return subtitle2;
    }

    /** The style of a top bar's title, as the Java screens name it. */
    public final TextStyle getTitleStyle() {
        // Goes through getTitle rather than reading header3, so it follows any change made there.
        return getTitle();
    }

    /** The history dialog's top bar title. */
    public final TextStyle getToolbarTitle() {
        return getTitle();
    }

    /** A command in the history dialog's rows. */
    public final TextStyle getCommandText() {
        // Reads code2; monospace1 is a separate slot and is not consulted here.
        return code2;
    }

    /** The new-connection dialog's title. */
    public final TextStyle getTitleMedium() {
        return getTitle();
    }

    public final TextStyle getButton() {
        // Yields the same style as getButtonText, which reads button1 directly instead of going
        // through getButton1.
        return getButton1();
    }

    // Style names the connections screen's cells read.
    public final TextStyle getSubtitle() {
        return subtitle2;
    }

    public final TextStyle getIconLabel() {
        return body3;
    }

    // Style names the connections screen's quick connect bar reads.
    public final TextStyle getBodyRegular() {
        return body1;
    }

    public final TextStyle getButtonText() {
        return button1;
    }

    /** The second line of a credentials picker's row (a key's type). */
    public final TextStyle getSubtitleStyle() {
        return subtitle2;
    }

    // Style names the session logs' empty screen and promotion cards read.
    public final TextStyle getCaptionText() {
        return body3;
    }

    public final TextStyle getDescriptionStyle() {
        return body2;
    }

    /** The title of an item in the credentials picker's add menus. */
    public final TextStyle getTextStyle() {
        return body1;
    }

    /** The text of the logs storage screen's vault logs dropdown. */
    public final TextStyle getDefaultTextStyle() {
        return body1;
    }

    /** The promotions debugger's title. */
    public final TextStyle getHeadingStyle() {
        // Uses header1, the only alias that reads that slot.
        return header1;
    }

    /** The promotions debugger's section headers. */
    public final TextStyle getSectionHeaderStyle() {
        return subtitle1;
    }

    /** The vaults tab's label on the connections tab bar. */
    public final TextStyle getTabLabel() {
        // Uses button2, the only alias that reads that slot.
        return button2;
    }

    // Style names the SFTP announcement reads.
    public final TextStyle getHeadlineSmall() {
        return header2;
    }

    public final TextStyle getTitleLarge() {
        // Reads through getTitle like the other title aliases, so it currently yields header3
        // rather than any header slot of its own.
        return getTitle();
    }

    /** The upload sheet's directory error text. */
    public final TextStyle getBodyText() {
        return body2;
    }

    /** The welcome promo's shifted badge. */
    public final TextStyle getBadge() {
        // The only accessor in this class that returns the button4 slot.
        return button4;
    }
}
