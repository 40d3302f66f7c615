package terminal;

import java.util.Objects;

/**
 * Represents an element on the screen
 *
 */
public final class ScreenElement {

    /**
     * Character memory of the element
     */
    private char character;

    /**
     * Attributes (mainly color attributes) of the element
     */
    private ScreenElementStyle style;

    /**
     * Creates a new instance of <code>ScreenElement</code>, containing a space
     * char
     */
    public ScreenElement() {
        this(' ');
    }

    /**
     * @param c Character to display, with a default style
     */
    public ScreenElement(char c) {
        this(c, new ScreenElementStyle());
    }

    /**
     * Creates a new instance of <code>ScreenElement</code>
     *
     * @param value     Character to display in this screen position
     * @param style Attributes of character
     */
    public ScreenElement(char value, ScreenElementStyle style) {
        this.character = value;
        // Stores the given style without copying it. Changes made through getStyle() reach every
        // holder of this object.
        this.style = style;
    }

    /**
     * @param other Other screen element to compare with
     * @return true if both elements have similar style even if eventual characters are different
     */
    public boolean hasSameStyle(ScreenElement other) {
        return other != null && Objects.equals(style, other.style);
    }

    public char getCharacter() {
        return character;
    }

    public ScreenElementStyle getStyle() {
        return style;
    }

    public void setCharacter(char character) {
        this.character = character;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenElement)) {
            return false;
        }
        ScreenElement other = (ScreenElement) o;
        if (character != other.character) {
            return false;
        }
        return Objects.equals(style, other.style);
    }

    @Override
    public int hashCode() {
        // Throws if the style is null, although equals accepts null styles.
        return Character.hashCode(character) * 31 + style.hashCode();
    }

    @Override
    public String toString() {
        return "ScreenElement(char=" + character + ", style=" + style + ")";
    }
}
