/*
 * Holds the display attributes of one cell: palette-index colors, optional RGB colors and a set of
 * boolean modes. A null color or RGB value means it is unset. The copy constructor and copyFrom
 * transfer all ten fields, and equals and hashCode compare the same ten, so two styles with equal
 * values match. clearStyle returns an instance to the same values the no-argument constructor
 * gives.
 */
package terminal;

import java.util.Objects;

/**
 * Defines how a character is displayed on the screen
 *
 */
public final class ScreenElementStyle {

    /**
     * Foreground color of the character
     * Apparently, this is indeed <b>NOT</b> an RGB value but a pallette index!
     */
    private Byte textColor;

    /**
     * Background color of the character. Apparently, this is indeed <b>NOT</b>
     * an RGB value but a pallette index!
     */
    private Byte backColor;

    /**
     * Sets the screen element to bold
     */
    private boolean boldMode;

    /**
     * Sets the screen element to underlined
     */
    private boolean underlineMode;

    /**
     * Inverses foreground and background of the screen element
     */
    private boolean inverseMode;

    /**
     * Boolean representing alternate character set
     */
    private boolean altCharsetMode;

    /**
     * Boolean representing DEC guarded area
     */
    private boolean guardMode;

    /**
     * Boolean representing new line character
     */
    private boolean newLine;

    /**
     * Used for TrueColour.
     */
    private Integer fontRGB;

    /**
     * Used for TrueColour.
     */
    private Integer backRGB;

    /**
     * Creates a new instance of <code>ScreenElementStyle</code>
     */
    public ScreenElementStyle() {
    }

    /**
     * The arguments follow the field order: both palette colors, then the six flags, then the
     * foreground and background RGB values.
     */
    public ScreenElementStyle(Byte textColor, Byte backColor, boolean boldMode, boolean underlineMode, boolean inverseMode, boolean altCharsetMode, boolean guardMode, boolean newLine, Integer fontRGB, Integer backRGB) {
        this.textColor = textColor;
        this.backColor = backColor;
        this.boldMode = boldMode;
        this.underlineMode = underlineMode;
        this.inverseMode = inverseMode;
        this.altCharsetMode = altCharsetMode;
        this.guardMode = guardMode;
        this.newLine = newLine;
        this.fontRGB = fontRGB;
        this.backRGB = backRGB;
    }

    /**
     * Byte and Integer are immutable, so sharing the boxed values with the other style is
     * harmless. A change to one style later never shows in the other.
     */
    public ScreenElementStyle(ScreenElementStyle other) {
        this(other.textColor, other.backColor, other.boldMode, other.underlineMode, other.inverseMode, other.altCharsetMode, other.guardMode, other.newLine, other.fontRGB, other.backRGB);
    }

    /**
     * Overwrites this object's fields in place. ScreenBuffer uses it to restyle existing cells
     * without allocating. other must not be null.
     */
    public void copyFrom(ScreenElementStyle other) {
        this.textColor = other.textColor;
        this.backColor = other.backColor;
        this.boldMode = other.boldMode;
        this.underlineMode = other.underlineMode;
        this.inverseMode = other.inverseMode;
        this.altCharsetMode = other.altCharsetMode;
        this.guardMode = other.guardMode;
        this.newLine = other.newLine;
        this.fontRGB = other.fontRGB;
        this.backRGB = other.backRGB;
    }

    public boolean isAltCharsetMode() {
        return altCharsetMode;
    }

    public Byte getBackColor() {
        return backColor;
    }

    public Integer getBackRGB() {
        return backRGB;
    }

    public boolean isBoldMode() {
        return boldMode;
    }

    /**
     * Objects.equals counts two nulls as equal, so two styles with unset colors match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenElementStyle)) {
            return false;
        }
        ScreenElementStyle o1 = (ScreenElementStyle) other;
        if (!Objects.equals(this.textColor, o1.textColor)) {
            return false;
        }
        if (!Objects.equals(this.backColor, o1.backColor)) {
            return false;
        }
        if (this.boldMode != o1.boldMode) {
            return false;
        }
        if (this.underlineMode != o1.underlineMode) {
            return false;
        }
        if (this.inverseMode != o1.inverseMode) {
            return false;
        }
        if (this.altCharsetMode != o1.altCharsetMode) {
            return false;
        }
        if (this.guardMode != o1.guardMode) {
            return false;
        }
        if (this.newLine != o1.newLine) {
            return false;
        }
        if (!Objects.equals(this.fontRGB, o1.fontRGB)) {
            return false;
        }
        return Objects.equals(this.backRGB, o1.backRGB);
    }

    public Integer getFontRGB() {
        return fontRGB;
    }

    public boolean isGuardMode() {
        return guardMode;
    }

    public boolean isInverseMode() {
        return inverseMode;
    }

    /**
     * Uses the same ten fields as equals, so equal styles always hash alike. A default style
     * hashes each null as 0 and each false flag as 1237.
     */
    @Override
    public int hashCode() {
        int v = 0;
        v = 31 * v + Objects.hashCode(textColor);
        v = 31 * v + Objects.hashCode(backColor);
        v = 31 * v + Boolean.hashCode(boldMode);
        v = 31 * v + Boolean.hashCode(underlineMode);
        v = 31 * v + Boolean.hashCode(inverseMode);
        v = 31 * v + Boolean.hashCode(altCharsetMode);
        v = 31 * v + Boolean.hashCode(guardMode);
        v = 31 * v + Boolean.hashCode(newLine);
        v = 31 * v + Objects.hashCode(fontRGB);
        v = 31 * v + Objects.hashCode(backRGB);
        return v;
    }

    public boolean isNewLine() {
        return newLine;
    }

    public Byte getTextColor() {
        return textColor;
    }

    public boolean isUnderlineMode() {
        return underlineMode;
    }

    /**
     * Afterwards, the style equals a freshly built new ScreenElementStyle().
     */
    public void clearStyle() {
        textColor = null;
        backColor = null;
        boldMode = false;
        underlineMode = false;
        inverseMode = false;
        altCharsetMode = false;
        guardMode = false;
        newLine = false;
        fontRGB = null;
        backRGB = null;
    }

    public void setAltCharsetMode(boolean altCharsetMode) {
        this.altCharsetMode = altCharsetMode;
    }

    public void setBackColor(Byte backColor) {
        this.backColor = backColor;
    }

    public void setBackRGB(Integer backRGB) {
        this.backRGB = backRGB;
    }

    public void setBoldMode(boolean boldMode) {
        this.boldMode = boldMode;
    }

    public void setFontRGB(Integer fontRGB) {
        this.fontRGB = fontRGB;
    }

    public void setGuardMode(boolean guardMode) {
        this.guardMode = guardMode;
    }

    public void setInverseMode(boolean inverseMode) {
        this.inverseMode = inverseMode;
    }

    public void setNewLine(boolean newLine) {
        this.newLine = newLine;
    }

    @Override
    public String toString() {
        return "ScreenElementStyle(textColor=" + textColor + ", backColor=" + backColor + ", boldMode=" + boldMode + ", underlineMode=" + underlineMode + ", inverseMode=" + inverseMode + ", altCharsetMode=" + altCharsetMode + ", guardMode=" + guardMode + ", newLine=" + newLine + ", fontRGB=" + fontRGB + ", backRGB=" + backRGB + ')';
    }

    public void setTextColor(Byte textColor) {
        this.textColor = textColor;
    }

    public void setUnderlineMode(boolean underlineMode) {
        this.underlineMode = underlineMode;
    }
}
