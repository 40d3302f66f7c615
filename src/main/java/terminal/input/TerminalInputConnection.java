/*
 * Bridges an Android input method to a terminal that keeps no local text buffer. Edits become text
 * sent through dataListener, and each deletion becomes a backspace character. composing mirrors
 * what has already been sent for the current composition, so setComposingText and commitText send
 * only the change from it and then update or clear it. Key events other than modifier keys go to
 * keyEventListener, and rich content goes to contentListener when one is given. Most other editor
 * requests are accepted as no-ops that return true or empty results.
 */
package terminal.input;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.SurroundingText;
import android.view.inputmethod.TextAttribute;
import android.view.inputmethod.TextSnapshot;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class TerminalInputConnection extends BaseInputConnection {
    private final View view;
    private final Function1 dataListener;
    private final Function1 keyEventListener;
    private final Function1 contentListener;
    /**
     * Exactly the composing text already delivered to dataListener. It is cleared without erasing
     * on commit, finish, key events and close.
     */
    private final StringBuilder composing;

    public TerminalInputConnection(
            View targetView,
            Function1 onData,
            Function1 onReceiveSendKeyEvent,
            Function1 contentListener
    ) {
        // The second argument marks this as a full editor for BaseInputConnection.
        super(targetView, true);
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Intrinsics.checkNotNullParameter(onData, "onData");
        Intrinsics.checkNotNullParameter(onReceiveSendKeyEvent, "onReceiveSendKeyEvent");
        this.view = targetView;
        this.dataListener = onData;
        this.keyEventListener = onReceiveSendKeyEvent;
        // This listener may be null; commitContent then falls back to the base behaviour.
        this.contentListener = contentListener;
        this.composing = new StringBuilder();
    }

    /**
     * Erases the delivered composing text with one backspace per character, then forgets it, so a
     * later diff starts from empty.
     */
    private final void flushComposing() {
        if (this.composing.length() > 0) {
            this.sendBackspaces(this.composing.length());
            StringsKt.clear(this.composing);
        }
    }

    /**
     * A count of zero or less sends nothing; a count of 3 sends "\b\b\b" in a single call.
     */
    private final void sendBackspaces(int count) {
        if (count > 0) {
            this.dataListener.invoke(StringsKt.repeat("\b", count));
        }
    }

    // Sends only the difference: backspaces for the changed tail of prev, then the new tail of next
    private final void sendDiff(String prev, String next) {
        if (Intrinsics.areEqual(prev, next)) {
            return;
        }
        // For prev "hello" and next "help", the common prefix is "hel" (3), so 5 - 3 = 2
        // backspaces are sent, then "p".
        int max = Math.min(prev.length(), next.length());
        int prefix = 0;
        while (prefix < max && prev.charAt(prefix) == next.charAt(prefix)) {
            prefix++;
        }
        // When next only extends prev, the prefix equals prev's length and no backspace is sent.
        int backspaces = prev.length() - prefix;
        if (backspaces > 0) {
            this.sendBackspaces(backspaces);
        }
        String suffix = next.substring(prefix);
        Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
        if (suffix.length() > 0) {
            this.dataListener.invoke(suffix);
        }
    }

    @Override
    public boolean beginBatchEdit() {
        return true;
    }

    @Override
    public boolean clearMetaKeyStates(int i) {
        return super.clearMetaKeyStates(i);
    }

    @Override
    public void closeConnection() {
        super.closeConnection();
        StringsKt.clear(this.composing);
    }

    @Override
    public boolean commitCompletion(CompletionInfo text) {
        return true;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        Intrinsics.checkNotNullParameter(inputContentInfo, "inputContentInfo");
        Function1 listener = this.contentListener;
        // Returns the listener's Boolean result when a listener is present.
        return listener != null ? (Boolean) listener.invoke(inputContentInfo) : super.commitContent(inputContentInfo, flags, opts);
    }

    @Override
    public boolean commitCorrection(CorrectionInfo text) {
        return true;
    }

    @Override
    public boolean commitText(CharSequence text, int i) {
        Intrinsics.checkNotNullParameter(text, "text");
        String prev = this.composing.toString();
        Intrinsics.checkNotNullExpressionValue(prev, "toString(...)");
        String next = text.toString();
        this.sendDiff(prev, next);
        // Cleared so the next composition does not erase the committed text.
        StringsKt.clear(this.composing);
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int i, int i1) {
        // The requested lengths are ignored. With composing "abc", setComposingText("ab") sends
        // one backspace through the diff and stores "ab"; with nothing composing, a single
        // backspace is sent.
        if (this.composing.length() > 0) {
            String shortened = this.composing.substring(0, this.composing.length() - 1);
            this.setComposingText(shortened, 0);
        } else {
            this.sendBackspaces(1);
        }
        return true;
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int i, int i1) {
        // Code-point requests get the same one-character behaviour.
        return this.deleteSurroundingText(i, i1);
    }

    @Override
    public boolean endBatchEdit() {
        return true;
    }

    @Override
    public boolean finishComposingText() {
        // Clears without sending anything, because the composed text is already on the terminal
        // and simply stays.
        StringsKt.clear(this.composing);
        return true;
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        // Reports no caps modes whatever reqModes asks for.
        return 0;
    }

    @Override
    public Editable getEditable() {
        // No Editable is exposed; the only copy of the text is what was sent.
        return null;
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        return new ExtractedText();
    }

    @Override
    public Handler getHandler() {
        return super.getHandler();
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        return super.getSelectedText(flags);
    }

    @Override
    public SurroundingText getSurroundingText(int beforeLength, int afterLength, int flags) {
        return super.getSurroundingText(beforeLength, afterLength, flags);
    }

    @Override
    public CharSequence getTextAfterCursor(int n, int flags) {
        return super.getTextAfterCursor(n, flags);
    }

    @Override
    public CharSequence getTextBeforeCursor(int n, int flags) {
        // The input method always sees no text before the cursor.
        return "";
    }

    @Override
    public boolean performContextMenuAction(int id) {
        // Context menu, editor and private commands are accepted without acting on them.
        return true;
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        return true;
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        return true;
    }

    @Override
    public boolean replaceText(int start, int end, CharSequence text, int newCursorPosition, TextAttribute textAttribute) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The composing text is erased first, then one backspace for each position in end - start.
        // Composing "ab" with start 0, end 3 and text "xyz" sends 2 backspaces, then 3, then
        // "xyz".
        this.flushComposing();
        // An empty or reversed range sends no backspaces.
        this.sendBackspaces(end - start);
        if (text.length() > 0) {
            this.dataListener.invoke(text.toString());
        }
        return true;
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        return true;
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        return true;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Clears without erasing, so composed text stays on the terminal and the next composition
        // does not backspace over it.
        StringsKt.clear(this.composing);
        // Modifier keys go to BaseInputConnection's default handling; every other key goes to
        // keyEventListener, whose Boolean is returned.
        return KeyEvent.isModifierKey(event.getKeyCode())
                ? super.sendKeyEvent(event)
                : (Boolean) this.keyEventListener.invoke(event);
    }

    @Override
    public boolean setComposingRegion(int i, int i1) {
        return true;
    }

    /**
     * Moving from "" to "h" sends "h", then from "h" to "he" sends "e"; the new text becomes the
     * baseline for the next diff.
     */
    @Override
    public boolean setComposingText(CharSequence text, int i) {
        Intrinsics.checkNotNullParameter(text, "text");
        String prev = this.composing.toString();
        Intrinsics.checkNotNullExpressionValue(prev, "toString(...)");
        String next = text.toString();
        this.sendDiff(prev, next);
        // Clearing before appending makes composing equal next rather than the two joined
        // together.
        StringsKt.clear(this.composing).append(next);
        return true;
    }

    @Override
    public boolean setSelection(int i, int i1) {
        return true;
    }

    @Override
    public TextSnapshot takeSnapshot() {
        // No snapshot is offered, since no text state is kept.
        return null;
    }

}
