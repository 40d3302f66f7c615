/*
 * Immutable holder for the four text colors the button picks from: normal, pressed, hovered and
 * disabled. Each is a packed Compose Color value in a long, and the class provides value equality
 * over all four.
 */
package app.ui.components;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextButtonColors {
    /**
     * Each long is a Compose Color value and is compared through Color's own equality.
     */
    private final long textColor;
    private final long pressedTextColor;
    private final long hoveredTextColor;
    private final long disabledTextColor;

    /**
     * Public constructor that takes a DefaultConstructorMarker and delegates to the private one,
     * which stores the four colors.
     */
    public TextButtonColors(long textColor, long pressedTextColor, long hoveredTextColor, long disabledTextColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(textColor, pressedTextColor, hoveredTextColor, disabledTextColor);
    }

    private TextButtonColors(long textColor, long pressedTextColor, long hoveredTextColor, long disabledTextColor) {
        this.textColor = textColor;
        this.pressedTextColor = pressedTextColor;
        this.hoveredTextColor = hoveredTextColor;
        this.disabledTextColor = disabledTextColor;
    }

    public final long getDisabledTextColor() {
        return this.disabledTextColor;
    }

    public final long getHoveredTextColor() {
        return this.hoveredTextColor;
    }

    public final long getPressedTextColor() {
        return this.pressedTextColor;
    }

    public final long getTextColor() {
        return this.textColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextButtonColors)) {
            return false;
        }
        TextButtonColors otherColors = (TextButtonColors) other;
        return Color.equals_impl0(this.textColor, otherColors.textColor) && Color.equals_impl0(this.pressedTextColor, otherColors.pressedTextColor) && Color.equals_impl0(this.hoveredTextColor, otherColors.hoveredTextColor) && Color.equals_impl0(this.disabledTextColor, otherColors.disabledTextColor);
    }

    @Override
    public int hashCode() {
        // Combines the four color hashes with multiplier 31, so equal instances always hash alike,
        // as equals requires.
        return (((((Color.hashCode_impl(this.textColor) * 31) + Color.hashCode_impl(this.pressedTextColor)) * 31) + Color.hashCode_impl(this.hoveredTextColor)) * 31) + Color.hashCode_impl(this.disabledTextColor);
    }

    @Override
    public String toString() {
        // Prints each color with Color's own string form, in constructor order.
        return "TermiusTextButtonColors(textColor=" + Color.toString_impl(this.textColor) + ", pressedTextColor=" + Color.toString_impl(this.pressedTextColor) + ", hoveredTextColor=" + Color.toString_impl(this.hoveredTextColor) + ", disabledTextColor=" + Color.toString_impl(this.disabledTextColor) + ")";
    }
}
