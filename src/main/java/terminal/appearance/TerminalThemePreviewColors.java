/*
 * Immutable value describing one terminal theme preview: a name, a selected flag and six colours
 * held as long values. Equality, hashing and toString cover all eight fields in the same order,
 * with each colour passed through the Color helpers. The constructors and copy$default follow
 * Kotlin's default-argument bridges, where an int mask picks which arguments are replaced by a
 * default or by the current field value.
 */
package terminal.appearance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.Color;

public final class TerminalThemePreviewColors {

    private final String name;

    private final long background;

    private final boolean isSelected;

    private final long text;

    private final long selection;

    private final long highlight;

    private final long cursor;

    private final long uiColor;
    public final String getName() {
        return this.name;
    }

    public final long getBackground() {
        return this.background;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final long getText() {
        return this.text;
    }

    public final long getSelection() {
        return this.selection;
    }

    public final long getHighlight() {
        return this.highlight;
    }

    public final long getCursor() {
        return this.cursor;
    }

    public final long getUiColor() {
        return this.uiColor;
    }

    /**
     * Public entry to the private constructor, used by copy; the marker argument is ignored.
     */
    public TerminalThemePreviewColors(String str, long j10, boolean z10, long j11, long j12, long j13, long j14, long j15, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, j10, z10, j11, j12, j13, j14, j15);
    }

    private TerminalThemePreviewColors(String str, long j10, boolean z10, long j11, long j12, long j13, long j14, long j15) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.background = j10;
        this.isSelected = z10;
        this.text = j11;
        this.selection = j12;
        this.highlight = j13;
        this.cursor = j14;
        this.uiColor = j15;
    }

    /**
     * Mask bit 4 stands for the third parameter, so when it is set isSelected becomes false
     * whatever is passed; the other fields are used as given.
     */
    public  TerminalThemePreviewColors(String str, long j10, boolean z10, long j11, long j12, long j13, long j14, long j15, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, j10, (i10 & 4) != 0 ? false : z10, j11, j12, j13, j14, j15);
    }


    /**
     * Two previews are equal only when the name, the flag and all six colours match. Any new field
     * must be added here and in hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalThemePreviewColors)) {
            return false;
        }
        TerminalThemePreviewColors terminalThemePreviewColors = (TerminalThemePreviewColors) obj;
        if (!Intrinsics.areEqual(this.name, terminalThemePreviewColors.name)) {
            return false;
        }
        if (!Color.p(this.background, terminalThemePreviewColors.background)) {
            return false;
        }
        if (this.isSelected != terminalThemePreviewColors.isSelected) {
            return false;
        }
        if (!Color.p(this.text, terminalThemePreviewColors.text)) {
            return false;
        }
        if (!Color.p(this.selection, terminalThemePreviewColors.selection)) {
            return false;
        }
        if (!Color.p(this.highlight, terminalThemePreviewColors.highlight)) {
            return false;
        }
        if (!Color.p(this.cursor, terminalThemePreviewColors.cursor)) {
            return false;
        }
        return Color.p(this.uiColor, terminalThemePreviewColors.uiColor);
    }
    public int hashCode() {
        // A 31-multiplier fold over the name, colours and flag, in the same field order as equals.
        return (((((((((((((this.name.hashCode() * 31) + Color.v(this.background)) * 31) + Boolean.hashCode(this.isSelected)) * 31) + Color.v(this.text)) * 31) + Color.v(this.selection)) * 31) + Color.v(this.highlight)) * 31) + Color.v(this.cursor)) * 31) + Color.v(this.uiColor);
    }

    public String toString() {
        return "TerminalThemePreviewColors(name=" + this.name + ", background=" + Color.w(this.background) + ", isSelected=" + this.isSelected + ", text=" + Color.w(this.text) + ", selection=" + Color.w(this.selection) + ", highlight=" + Color.w(this.highlight) + ", cursor=" + Color.w(this.cursor) + ", uiColor=" + Color.w(this.uiColor) + ")";
    }

    public final TerminalThemePreviewColors copy(String str, long j10, boolean z10, long j11, long j12, long j13, long j14, long j15) {
        Intrinsics.checkNotNullParameter(str, "name");
        // copy builds a new instance and leaves this one unchanged.
        return new TerminalThemePreviewColors(str, j10, z10, j11, j12, j13, j14, j15, (DefaultConstructorMarker) null);
    }

    /**
     * Each mask bit from 1 to 128 maps to one field in declaration order, and a set bit keeps that
     * field's current value. For example, mask 251 is every bit except 4, so only isSelected comes
     * from the argument.
     */
    public static  TerminalThemePreviewColors copy$default(TerminalThemePreviewColors terminalThemePreviewColors, String str, long j10, boolean z10, long j11, long j12, long j13, long j14, long j15, int i10, Object obj) {
        return terminalThemePreviewColors.copy((i10 & 1) != 0 ? terminalThemePreviewColors.name : str, (i10 & 2) != 0 ? terminalThemePreviewColors.background : j10, (i10 & 4) != 0 ? terminalThemePreviewColors.isSelected : z10, (i10 & 8) != 0 ? terminalThemePreviewColors.text : j11, (i10 & 16) != 0 ? terminalThemePreviewColors.selection : j12, (i10 & 32) != 0 ? terminalThemePreviewColors.highlight : j13, (i10 & 64) != 0 ? terminalThemePreviewColors.cursor : j14, (i10 & 128) != 0 ? terminalThemePreviewColors.uiColor : j15);
    }
}
