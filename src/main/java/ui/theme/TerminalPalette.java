/*
 * Holds a terminal colour scheme for Compose UI: four base colours, stored as packed long colour
 * values, from which the constructor derives every other shade once, either by lowering alpha or
 * by compositing a translucent UI colour over the background. Getters return these stored values,
 * some of them under more than one name. Equality, hashing and toString look only at the four base
 * colours, which is enough because every derived field follows from them. The composition local in
 * TerminalPaletteLocalKt carries an instance to composables.
 */
package ui.theme;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Color;

public final class TerminalPalette {
    public static final Companion Companion = new Companion(null);

    private final long ansi2Color;
    private final long background;
    private final long borderColor;
    private final long dividerColor;
    private final long focusColor;
    private final long foreground;
    private final long hoverColor;
    private final long placeholderColor;
    private final long pressedColor;
    private final long secondaryTextColor;
    private final long tertiaryTextColor;
    private final long transparentColor;
    private final long uiColor;
    private final long uiFaintColor;
    private final long uiHighlightColor;
    private final long uiMutedColor;
    private final long uiOutlineColor;
    private final long uiSelectionColor;
    private final long uiSubtleColor;
    private final long uiTintColor;

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Public entry point that TerminalPalettes calls; the marker argument is ignored and is passed
     * as null there.
     */
    public TerminalPalette(long uiColor, long foreground, long background, long ansi2Color, DefaultConstructorMarker constructorMarker) {
        this(uiColor, foreground, background, ansi2Color);
    }

    private TerminalPalette(long uiColor, long foreground, long background, long ansi2Color) {
        this.uiColor = uiColor;
        this.foreground = foreground;
        this.background = background;
        this.ansi2Color = ansi2Color;
        // uiColor and background must be assigned before these calls because blendOverBackground
        // reads both fields; moved above those assignments, it would blend the default zero
        // values.
        this.borderColor = blendOverBackground(0.05f);
        // Hover and focus use the same alpha, so they are identical colours held in separate
        // fields; pressed sits between border and hover.
        this.hoverColor = blendOverBackground(0.2f);
        this.pressedColor = blendOverBackground(0.1f);
        this.focusColor = blendOverBackground(0.2f);
        // Text shades keep the foreground's RGB and lower only alpha: 0.8 secondary, 0.6 tertiary,
        // 0.3 placeholder, 0.2 divider; unlike the blended colours these stay translucent and show
        // whatever lies beneath them.
        this.secondaryTextColor = Color.copy_wmQWz5c$default(foreground, 0.8f, 0.0f, 0.0f, 0.0f, 14, null);
        this.tertiaryTextColor = Color.copy_wmQWz5c$default(foreground, 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
        this.dividerColor = Color.copy_wmQWz5c$default(foreground, 0.2f, 0.0f, 0.0f, 0.0f, 14, null);
        this.placeholderColor = Color.copy_wmQWz5c$default(foreground, 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
        // Alpha 0 gives a fully transparent colour that still keeps the UI colour's RGB.
        this.transparentColor = Color.copy_wmQWz5c$default(uiColor, 0.0f, 0.0f, 0.0f, 0.0f, 14, null);
        // Highlight and selection share alpha 0.8, so they are equal values stored in separate
        // fields.
        this.uiHighlightColor = Color.copy_wmQWz5c$default(uiColor, 0.8f, 0.0f, 0.0f, 0.0f, 14, null);
        this.uiSelectionColor = Color.copy_wmQWz5c$default(uiColor, 0.8f, 0.0f, 0.0f, 0.0f, 14, null);
        this.uiMutedColor = Color.copy_wmQWz5c$default(uiColor, 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
        this.uiFaintColor = Color.copy_wmQWz5c$default(uiColor, 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
        this.uiSubtleColor = Color.copy_wmQWz5c$default(uiColor, 0.2f, 0.0f, 0.0f, 0.0f, 14, null);
        this.uiTintColor = Color.copy_wmQWz5c$default(uiColor, 0.1f, 0.0f, 0.0f, 0.0f, 14, null);
        this.uiOutlineColor = Color.copy_wmQWz5c$default(uiColor, 0.05f, 0.0f, 0.0f, 0.0f, 14, null);
    }

    public final long getAnsi2Color() {
        return this.ansi2Color;
    }

    public final long getBackground() {
        return this.background;
    }

    public final long getForeground() {
        return this.foreground;
    }

    public final long getDividerColor() {
        return this.dividerColor;
    }

    public final long getPlaceholderColor() {
        return this.placeholderColor;
    }

    public final long getBorderColor() {
        return this.borderColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalPalette)) {
            return false;
        }
        TerminalPalette terminalPalette = (TerminalPalette) other;
        // Compares only the four constructor inputs; the derived colours are computed from them
        // alone, so equal inputs imply equal derived fields.
        return Color.equals_impl0(this.uiColor, terminalPalette.uiColor) && Color.equals_impl0(this.foreground, terminalPalette.foreground) && Color.equals_impl0(this.background, terminalPalette.background) && Color.equals_impl0(this.ansi2Color, terminalPalette.ansi2Color);
    }

    public final long getPressedColor() {
        return this.pressedColor;
    }

    public final long getHoverColor() {
        return this.hoverColor;
    }

    public final long getFocusColor() {
        return this.focusColor;
    }

    public final long getUiColor() {
        return this.uiColor;
    }

    public final long getUiTintColor() {
        return this.uiTintColor;
    }

    public final long getUiSubtleColor() {
        return this.uiSubtleColor;
    }

    public final long getUiFaintColor() {
        return this.uiFaintColor;
    }

    public final long getUiOutlineColor() {
        return this.uiOutlineColor;
    }

    public final long getUiMutedColor() {
        return this.uiMutedColor;
    }

    // Applies the given alpha to the UI color and composites it over the background.
    public final long blendOverBackground(float alpha) {
        // Example: alpha 0.05 yields the border colour, five percent UI colour over the
        // background; the result is as opaque as the background, so an opaque background gives an
        // opaque colour.
        return ColorKt.compositeOver__OWjLjI(Color.copy_wmQWz5c$default(this.uiColor, alpha, 0.0f, 0.0f, 0.0f, 14, null), this.background);
    }

    @Override
    public int hashCode() {
        // Combines the same four colours that equals compares, with the usual multiplier of 31,
        // keeping hashing consistent with equality.
        return (((((Color.hashCode_impl(this.uiColor) * 31) + Color.hashCode_impl(this.foreground)) * 31) + Color.hashCode_impl(this.background)) * 31) + Color.hashCode_impl(this.ansi2Color);
    }

    @Override
    public String toString() {
        return "TerminalPalette(uiColor=" + Color.toString_impl(this.uiColor) + ", foreground=" + Color.toString_impl(this.foreground) + ", background=" + Color.toString_impl(this.background) + ", ansi2Color=" + Color.toString_impl(this.ansi2Color) + ')';
    }

    /**
     * Alias of getBackground; getPrimaryContentColor likewise returns the same value as
     * getForeground.
     */
    public final long getBackgroundColor() {
        return this.background;
    }

    public final long getPrimaryContentColor() {
        return this.foreground;
    }

    public final long getSecondaryContentColor() {
        return this.secondaryTextColor;
    }

    // The connection tabs' colours over a terminal: the selected tab takes the terminal's own
    // background and text, the others a subtle tint of the UI colour and the secondary text.
    public final long getActiveTabBackground() {
        return this.background;
    }

    public final long getInactiveTabBackground() {
        return this.uiSubtleColor;
    }

    public final long getActiveTabForeground() {
        return this.foreground;
    }

    public final long getInactiveTabForeground() {
        return this.secondaryTextColor;
    }

    /**
     * Returns the tertiary text shade, the foreground at 60 percent alpha.
     */
    public final long getInactiveSftpTint() {
        return this.tertiaryTextColor;
    }
}
