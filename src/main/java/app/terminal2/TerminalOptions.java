/*
 * Wraps a single ScreenElementStyle and exposes its count, index, optional count and index, and
 * four flags. Every getter and setter is a one-line call to a CellChars static helper, passed that
 * style. The style is created once, cleared by reset in the constructor, and then changed in place
 * by the setters. getState returns that same instance, so edits made through the returned object
 * are seen by this wrapper as well.
 */
package app.terminal2;

import terminal.CellChars;
import terminal.ScreenElementStyle;

public final class TerminalOptions {

    private final ScreenElementStyle state;

    public TerminalOptions() {
        this.state = new ScreenElementStyle();
        // Clears the new style, so a fresh instance starts in the same state that a later reset
        // call produces.
        reset();
    }

    public int getCount() {
        return CellChars.getCount(state);
    }

    public int getIndex() {
        return CellChars.getIndex(state);
    }

    public ScreenElementStyle getState() {
        return state;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TerminalOptions)) {
            return false;
        }

        TerminalOptions rhs = (TerminalOptions) obj;

        // Two options are equal when their wrapped styles are equal; a null argument fails the
        // instanceof check and yields false.
        return state.equals(rhs.state);
    }

    public boolean isEnabled() {
        return CellChars.isEnabled(state);
    }

    public boolean isVisible() {
        return CellChars.isVisible(state);
    }

    public boolean isLocked() {
        return CellChars.isLocked(state);
    }

    public boolean isActive() {
        return CellChars.isActive(state);
    }

    /**
     * Mutates the shared style in place rather than replacing it, so references obtained from
     * getState stay valid.
     */
    public void reset() {
        state.clearStyle();
    }

    public Integer getOptionalCount() {
        return CellChars.getOptionalCount(state);
    }

    public Integer getOptionalIndex() {
        return CellChars.getOptionalIndex(state);
    }

    public void setActive(boolean val) {
        CellChars.setActive(state, val);
    }

    public void setCount(int val) {
        CellChars.setCount(state, val);
    }

    public void setEnabled(boolean val) {
        CellChars.setEnabled(state, val);
    }

    public void setIndex(int val) {
        CellChars.setIndex(state, val);
    }

    public void setLocked(boolean val) {
        CellChars.setLocked(state, val);
    }

    /**
     * The boxed Integer parameter lets callers pass null through to CellChars, unlike the int
     * setters.
     */
    public void setOptionalCount(Integer val) {
        CellChars.setOptionalCount(state, val);
    }

    public void setOptionalIndex(Integer val) {
        CellChars.setOptionalIndex(state, val);
    }

    public void setVisible(boolean val) {
        CellChars.setVisible(state, val);
    }

    @Override
    public String toString() {
        return state.toString();
    }
}
