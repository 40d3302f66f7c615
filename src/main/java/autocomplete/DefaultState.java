/*
 * Root state that waits for a non-space character to start a composition. It accepts any commit
 * index, has input whenever a character is pending, and asks the ready checker for readiness.
 * Commits always succeed and candidate results are ignored.
 */
package autocomplete;

import java.util.List;
import terminal.ScreenElement;

/**
 * The initial state, determines the start of an input composition process
 * */
class DefaultState extends InputState {
    DefaultState(InputContext context) {
        super(context);
    }

    @Override
    boolean accepts(int pos) {
        return true;
    }

    @Override
    boolean hasInput() {
        return context.pendingChar != null;
    }

    @Override
    boolean isReady() {
        return context.readyChecker.isReady();
    }

    @Override
    CharSequence processText(int cursorPos, CharSequence keysAsText) {
        // A pending space starts nothing: composeStart stays null, so updateComposition calls
        // onEmpty instead of committing.
        if (context.pendingChar.equals(' ')) {
            return keysAsText;
        }
        context.undoStack.clear();
        // Example: text "ls fo" with commit index 4 gives word start 3; composeStart becomes 3 and
        // "fo" is returned.
        int compositionStartCurrent = context.findWordStart(keysAsText, cursorPos);
        context.composeStart = compositionStartCurrent;
        CharSequence compare = keysAsText.subSequence(compositionStartCurrent, keysAsText.length());
        // The switch happens before updateComposition calls commitSelection, so the commit runs in
        // the candidate state.
        context.setState(context.getCandidateState());
        return compare;
    }

    @Override
    void onCandidates(List undoEntry, String text) { }

    @Override
    boolean commitSelection(int cursorPos, ScreenElement[] keys, CharSequence text) {
        return true;
    }

    @Override
    void onBackspace(int cursorPos, ScreenElement[] keys) {
        clearAll();
    }
}
