/*
 * Coordinates autocompletion for terminal input. Characters arrive through handleChar or
 * handleChars, then tryUpdate reads the keys and cursor from the KeySource. It renders the text
 * from composeStart up to the cursor and diffs it against the previous rendering to find where new
 * input landed. The current InputState then starts, extends or abandons a composition. The state
 * objects read and write composeStart, pendingChar, composedText and undoStack directly. Candidate
 * results return through showCandidates to the state's onCandidates, and the listener is told of
 * resets and new undo entries.
 */
package autocomplete;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import platform.OsType;
import app.crashreport.Logger2;
import terminal.CellChars;
import terminal.ScreenElement;
import terminal.keys.KeyCode;
import terminal.keys.KeySequences;
import org.apache.commons.lang3.StringUtils;

public class InputContext {
    /**
     * A source of keys and the cursor position
     */
    private KeySource keySource;
    /**
     * May stay null; both notify methods check for it.
     */
    private ContextListener listener;
    /**
     * The interface which determines whether autocompletion is possible
     * */
    ReadyChecker readyChecker;

    /**
     * The initial (root) state, in which nothing is happened with key input
     * */
    private InputState defaultState = new DefaultState(this);
    /**
     * The state in which composition of candidates is implemented
     * */
    private InputState candidateState = new CandidateState(this);
    /**
     * Entered when a non-empty candidate list arrives; a flush returns from it to candidateState.
     */
    private InputState resetState = new ResetState(this);

    public InputState getDefaultState() {
        return this.defaultState;
    }

    /**
     * The current state  of the context
     * */
    private InputState state = defaultState;

    /**
     * Last recorded cursor position, -1 until first set.
     */
    private AtomicInteger cursorPos = new AtomicInteger(-1);
    /**
     * Counts consecutive updates skipped after the cursor moved back; reset once an update
     * proceeds.
     */
    private AtomicInteger repeatCount = new AtomicInteger(0);

    /**
     * The start of composition cursor position
     * */
    Integer composeStart = null;
    /**
     * The current OS type
     * */
    OsType mode = OsType.Unknown;
    /**
     * A stack of the previous compositions, for the backwards movement across the text
     * */
    LinkedList<UndoEntry> undoStack = new LinkedList<>();
    /**
     * The substring of characters to use for composition match
     * */
    CharSequence composedText = "";
    /**
     * The last pressed character
     * */
    Character pendingChar = null;

    /**
     * Called only from tryUpdate, under the context's lock.
     */
    private void updateComposition() {
        int currentPos = keySource.getCursor();
        ScreenElement[] keys = keySource.getKeys();
        // a pending control character is handled as backspace
        if (pendingChar != null && Character.isISOControl(pendingChar)) {
            // composedText is not refreshed on this path.
            state.onBackspace(currentPos, keys);
            return;
        }

        // skip up to two repeated invocations after the cursor moved back
        if (cursorPos.get() > currentPos &&
            composeStart != null && composeStart < currentPos &&
            repeatCount.incrementAndGet() < 3) {
            // With the stored cursor ahead of the current one, calls one and two return here
            // (counter 1, 2); the third gets 3 and continues.
            return;
        }
        repeatCount.set(0);
        // The new position is stored before rendering because renderKeys and findCommitIndex read
        // it.
        setCursor(currentPos);

        // process text
        CharSequence keysAsText = renderKeys(keys);
        int commitIndex;
        // An out-of-range index during the lookup is logged and treated as no commit index.
        try {
            commitIndex = findCommitIndex(keysAsText);
        }
        catch (StringIndexOutOfBoundsException e) {
            Logger2.logException(e);
            commitIndex = -1;
        }
        // No commit index, or a commit index that doesn't hold the pending char, means the input
        // isn't the expected keystroke; in the candidate state onEmpty abandons the composition.
        if (commitIndex < 0 || !isPendingCharAt(keysAsText, commitIndex)) {
            state.onEmpty();
            composedText = renderKeys(keys);
            return;
        }

        if (state.accepts(commitIndex)) {
            // processText may switch the state and set composeStart, so the checks below read the
            // updated values.
            CharSequence selection = state.processText(commitIndex, keysAsText);
            pendingChar  = null;

            // The state field is read again here, so after DefaultState starts a composition the
            // commit runs in CandidateState.
            if (composeStart != null && composeStart >= 0) {
                if (!state.commitSelection(currentPos, keys, selection))
                    return;
            }
            else {
                state.onEmpty();
            }
        }
        // Stored as the baseline that the next update diffs against.
        composedText = renderKeys(keys);
    }

    private int findCommitIndex(CharSequence keysAsText) {
        // Returns the first index where the texts differ, or -1 when they are equal.
        int result = StringUtils.indexOfDifference(composedText, keysAsText);
        // fall back to the position before the cursor when it holds the pending character
        Integer cursorPos = getCursorPos();
        // The cursor is made relative to the rendered text, which starts at composeStart.
        if (cursorPos != null && composeStart != null && composeStart > 0)
            cursorPos -= composeStart;
        // Example: composeStart 3, cursor 6 and rendered "foo" with pending 'o'; an empty
        // composedText gives a difference at 0, and this fallback returns 2.
        if ((TextUtils.isEmpty(composedText)
                || (result == -1 && pendingChar != null))
                && cursorPos != null &&
            cursorPos >= 0 &&
            cursorPos >= 0 && keysAsText.length() > 0 &&
            cursorPos <= keysAsText.length() &&
            Character.valueOf(keysAsText.charAt(cursorPos - 1)).equals(pendingChar))
            result = cursorPos - 1;
        return result;
    }


    /**
     * Reads the keys just left of composeStart, so it must run before composeStart is moved.
     * Example: keys "git checkout", composeStart 4, "ch" and offset 2 give "t ch". Indices below 0
     * repeat key 0.
     */
    private String prependKeys(ScreenElement[] keys, String string, int offset) {
        int keyIndex = composeStart;
        StringBuilder stringBuilder =
                new StringBuilder(string);

        for (int i = 0; i < offset; i++) {
            keyIndex -= 1;
            if (keyIndex < 0)
                keyIndex = 0;
            char charAdd =
                    CellChars.getChar(keys[keyIndex]);
            stringBuilder.insert(0, charAdd);
        }
        return stringBuilder.toString();
    }
    /**
     * Walks the segment's root text backwards from its offset while walking keys backwards from
     * composeStart. Example: root "git checkout" with offset 4 matches when keys[10] is 'c' and
     * keys[9..6] are " tig" read backwards, returning 4. Running out of keys on the left still
     * counts as a match.
     */
    private int findMatchPos(ScreenElement[] keys,
                             TextSegment segment) {
        if (composeStart == null)
            return -1;
        int keyPos = composeStart;
        int segP = segment.getOffset();
        String segunmented = segment.getRoot().toString();
        boolean found = true;
        for (int i = segP; i >= 0 && found && keyPos >= 0; i--) {
            char c = segunmented.charAt(i);
            if (keyPos >= keys.length)
                return -1;
            char d =
                CellChars.getChar(keys[keyPos]);
            found = c == d;
            if (found)
                keyPos -= 1;
        }
        if (found && segP <= composeStart)
            return segment.getOffset();
        return -1;
    }
    void setCursor(int newPos) {
        this.cursorPos.set(newPos);
    }

    /**
     * Set the current OS type.
     * @param mode the OS type
     * */
    public void setMode(OsType mode) {
        this.mode = mode;
    }

    /**
     * Pass the next character to the current state
     * @param keyChar the next character
     * @param cursorPos the current cursor position
     * */
    public synchronized boolean handleChar(char keyChar, int cursorPos) {
        // None of the states here override onChar, so this records the char and cursor and returns
        // false.
        return state.onChar(keyChar, cursorPos);
    }

    /**
     * Process the accumulated user input when the current state is ready and has input
     * */
    public synchronized void tryUpdate() {
        // isReady runs first and may switch to the default state, so hasInput is asked of the
        // resulting state.
        if (state.isReady() &&
             state.hasInput())
            updateComposition();
    }

    /**
     * Reset internal state to process input from scratch
     * */
    public void resetInput() {
        // Leaves the context in the default state with every composition field cleared.
        state.clearAll();
    }

    void setState(InputState state) {
        this.state = state;
    }

    public void clearUndoStack() {
        undoStack.clear();
    }

    public synchronized void handleChars(char[] buffer, int cursorPos) {
        // The state is read again for each call. After a reset triggered by an empty buffer or a
        // control char, onInput runs in the default state and only records the cursor.
        state.onEmptyInput(buffer);
        state.onControlChars(buffer);
        state.onInput(buffer, cursorPos);
    }

    public void onFlush() {
        // Only ResetState reacts to a flush.
        state.onFlush();
    }

    /**
     * Example: keys "abcdef" and cursor 3 give "abc" with no composeStart, and "c" with
     * composeStart 2. Indices past the key array are skipped, and a cursor at or before the start
     * gives an empty result.
     */
    CharSequence renderKeys(ScreenElement[] keys) {
        StringBuilder stringBuilder = new StringBuilder();
        Integer keyPos = composeStart;
        if (keyPos != null || this.cursorPos != null) {
            if (keyPos == null || keyPos < 0)
                keyPos = 0;
            Integer cursorPos = getCursorPos();
            if (cursorPos != null && cursorPos > keyPos)
            while (keyPos < cursorPos) {
                if (keys.length > keyPos) {
                    char charAdd =
                            CellChars.getChar(keys[keyPos]);
                    stringBuilder.append(charAdd);
                }
                keyPos++;
            }
        }
        return stringBuilder;
    }

    public void setReadyChecker(ReadyChecker readyChecker) {
        this.readyChecker = readyChecker;
    }

    public void setKeySource(KeySource keySource) {
        this.keySource = keySource;
    }

    InputState getResetState() {
        return resetState;
    }

    InputState getCandidateState() {
        return candidateState;
    }

    Integer getCursorPos() {
        return cursorPos != null ? cursorPos.get() : null;
    }

    boolean isAfterStart(int cursorPos) {
        return composeStart != null && cursorPos > composeStart;
    }

    /**
     * True for the index just before the cursor in text rendered from composeStart; composeStart 3
     * and cursor 6 give 2.
     */
    boolean isCursorOffset(int cursorPos) {
        Integer currentPos = getCursorPos();
        return currentPos != null
                && composeStart != null &&
                cursorPos == currentPos - composeStart - 1;
    }

    public void setListener(ContextListener listener) {
        this.listener = listener;
    }

    /**
     * pendingChar must be non-null; updateComposition reaches onBackspace only after checking it.
     */
    boolean isBackspaceAt(int cursorPos) {
        Integer currentPos = getCursorPos();
        return pendingChar.equals(KeySequences.getSequence(KeyCode.Key_BackSpace)[0]) &&
                currentPos != null && currentPos - cursorPos == 1;
    }

    /**
     * False for empty text, an index past the end or no pending char.
     */
    boolean isPendingCharAt(CharSequence keysAsText, int cursorPos) {
        return keysAsText != null && keysAsText.length() != 0 &&
                keysAsText.length() > cursorPos &&
                pendingChar != null &&
                pendingChar.equals(keysAsText.charAt(cursorPos));
    }

    void notifyReset() {
        if (listener != null) {
            listener.onReset();
        }
    }

    void notifyEntryAdded(UndoEntry undoEntry) {
        if (listener != null) {
            listener.onEntryAdded(undoEntry);
        }
    }

    /**
     * Results go to whichever state is current, which may push an undo entry and change state.
     */
    public void showCandidates(List undoEntry, String text) {
        state.onCandidates(undoEntry, text);
    }

    /**
     * Returns the index after the nearest space to the left. Example: "ls fo" from 4 gives 3. With
     * no space to the left, or a space at the start index, the start index itself is returned.
     */
    int findWordStart(CharSequence string, int cursorPos) {
        int initialPos = cursorPos;
        while (cursorPos >= 0) {
            if (string.charAt(cursorPos) != ' ') {
                cursorPos -= 1;
            }
            else {
                cursorPos += 1;
                if (cursorPos <= initialPos)
                    return cursorPos;
                return initialPos;
            }
        }
        return initialPos;
    }

    String updateCandidates(String comp, Set segments, List completions,
                            ScreenElement[] keys)
    {
        // Tracks the largest match position seen so far.
        int offset = 0;
        List prefixSegments = new ArrayList(segments.size());
        // filter candidates by overlap with prefix
        for (TextSegment segment : (Set<TextSegment>) segments) {
            // Segments at offset 0 count as matching at 0. Any other segment that fails to align
            // gives -1 and is dropped. A kept segment with a larger offset raises the bar for
            // later ones, so the set's iteration order affects which are kept.
            int matchPos = segment.getOffset() > 0 ?
                    findMatchPos(keys, segment) : 0;
            if (matchPos >= offset) {
                prefixSegments.add(segment);
                offset = offset < matchPos ? matchPos : offset;
            }
        }
        // Example: a kept offset of 2 prepends two keys to the composition and moves composeStart
        // two places left.
        if (offset > 0) {
            comp = prependKeys(keys, comp, offset);
            composeStart -= offset;
        }
        List completionsFiltered =
                UserInputMatcher.getInstance().filterSuggestions(prefixSegments,
                        comp, completions);
        showCandidates(completionsFiltered, comp);
        return comp;
    }

    /**
     * The indicator interface to determine the input readiness
     * */
    public interface ReadyChecker {
        /**
         * Called from DefaultState.isReady, which CandidateState and ResetState inherit.
         */
        boolean isReady();
    }

    /**
     * onReset follows clearAll, a failed readiness check in the candidate state, and a flush in
     * ResetState.
     */
    public interface ContextListener {
        void onReset();
        void onEntryAdded(UndoEntry undoEntry);
    }
}
