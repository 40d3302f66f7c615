/*
 * Base of the context's states; each state reads and writes the context's composition fields
 * directly. By default onChar records the pending char and cursor, and onInput records only the
 * cursor. An empty buffer or any control char resets everything through the context. Subclasses
 * decide which commit index they accept, when they are ready and how text becomes a composition.
 */
package autocomplete;

import java.util.List;
import terminal.ScreenElement;

abstract class InputState {
    InputContext context;
    InputState(InputContext context) {
        this.context = context;
    }

    /**
     * Whether the commit index is accepted in this state
     */
    abstract boolean accepts(int pos);

    /**
     * Clears the shared fields and notifies the listener before switching to the default state.
     */
    void clearAll() {
        context.composeStart = null;
        context.pendingChar = null;
        context.composedText = "";
        context.undoStack.clear();
        context.notifyReset();
        context.setState(context.getDefaultState());
    }

    void onEmpty() { /* nothing to do */}

    abstract boolean hasInput();

    abstract boolean isReady();

    void onInput(char[] chars, int cursorPos) {
        context.setCursor(cursorPos);
    }

    void onFlush() { /* ignore this */ }

    /**
     * @return substring to use for composition match
     */
    abstract CharSequence processText(int cursorPos, CharSequence fullText);
    abstract void onCandidates(List candidates, String text);

    /**
     * Each control char in the buffer triggers its own reset and listener notification.
     */
    void onControlChars(char[] chars) {
        for (char c : chars) {
            if (Character.isISOControl(c)) {
                context.resetInput();
            }
        }
    }
    void onEmptyInput(char[] chars) {
        if (chars.length == 0) context.resetInput();
    }

    abstract boolean commitSelection(int cursorPos,
                                     ScreenElement[] keys,
                                     CharSequence result);

    abstract void onBackspace(int cursorPos, ScreenElement[] keys);

    boolean onChar(char c, int cursorPos) {
        context.pendingChar = c;
        context.setCursor(cursorPos);
        return false;
    }
}
