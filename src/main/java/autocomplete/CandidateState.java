/*
 * Handles input while a word is being composed. Typed input is appended to composedText. On
 * commit, candidates are gathered from every undo entry, together with the matcher's completions
 * for the composition, and handed to the context. Each candidate result then pushes an undo entry,
 * and a backspace pops one. A lost commit index, an empty composition or a backspace in the wrong
 * place calls clearAll, which returns the context to the default state.
 */
package autocomplete;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import terminal.ScreenElement;

/**
 * The state of candidate composition process.
 * Accumulates the input after the composition start and looks up candidates for it.
 * */
class CandidateState extends DefaultState {
        CandidateState(InputContext context) {
            super(context);
        }

        /**
         * Only the index just before the cursor, counted from composeStart, is accepted. For any
         * other commit index, updateComposition skips processing and only refreshes composedText.
         */
        @Override
        boolean accepts(int pos) {
            return context.isCursorOffset(pos);
        }

        /**
         * Losing the commit index during a composition abandons the whole composition.
         */
        @Override
        void onEmpty() { clearAll(); }

        // Input readiness: when not ready, fall back to the default state
        @Override
        boolean isReady() {
            // When not ready, the state drops back to default after notifying the listener;
            // composeStart and the undo stack are left untouched here.
            boolean ready = super.isReady();
            if (!ready) {
                context.notifyReset();
                context.setState(context.getDefaultState());
            }
            return ready;
        }

        @Override
        void onInput(char[] buffer, int cursorPos) {
            // Example: buffer "ab" at cursor 5 makes 'b' pending, appends "a" to composedText and
            // stores cursor 6.
            if (context.composeStart != null) {
                context.pendingChar = buffer[buffer.length - 1];
                context.composedText = new StringBuilder(context.composedText)
                        .append(String.valueOf(buffer), 0, buffer.length - 1).toString();
                context.setCursor(cursorPos + buffer.length - 1);
            } else {
                super.onInput(buffer, cursorPos);
            }

        }

        /**
         * composeStart is already fixed, and the rendered text starts there, so the whole text is
         * the match string.
         */
        @Override
        CharSequence processText(int cursorPos, CharSequence keysAsText) {
            return keysAsText;
        }

        /**
         * A non-empty candidate list moves the context to ResetState and an empty one keeps the
         * candidate state; the listener hears of the entry after the switch.
         */
        @Override
        void onCandidates(List undoEntries, String text) {
            UndoEntry undoEntry = new UndoEntry(context.composeStart, text, undoEntries);
            context.undoStack.add(undoEntry);
            if (undoEntries.size() > 0) {
                context.setState(context.getResetState());
            }
            else
                context.setState(context.getCandidateState());
            context.notifyEntryAdded(undoEntry);
        }

        @Override
        boolean commitSelection(int cursorPos, ScreenElement[] keys, CharSequence text) {
            // updateComposition calls this only with a non-negative composeStart. Example:
            // composeStart 4 and cursor 7 give size 3 and a lookup; cursor 4 gives 0 and a reset.
            int compositionSize = cursorPos - context.composeStart;
            if (compositionSize > 0) {
                String composition = text.toString();
                // The size is only an initial capacity; every entry's candidates are added
                // whatever their count.
                List candidates =
                        new ArrayList(context.undoStack.size() * 3);
                for (UndoEntry entry

                        : context.undoStack) {
                    candidates.addAll(entry.getCandidates());
                }
                Set completions =
                        UserInputMatcher.getInstance().match(composition, context.mode);
                // The matcher's set is passed as the segments to align with the typed prefix, and
                // the undo-stack candidates as the completions to filter.
                context.updateCandidates(composition, completions, candidates, keys);
            }
            else {
                // Returning false makes updateComposition return without re-rendering, so
                // composedText stays empty as clearAll left it.
                clearAll();
                return false;
            }
            return true;
        }

        @Override
        void onBackspace(int cursorPos, ScreenElement[] keys) {
            // Proceeds only when the pending char is backspace, the given position is one left of
            // the stored cursor, and it lies past composeStart.
            if (context.isBackspaceAt(cursorPos) &&
                context.isAfterStart(cursorPos)) {
                context.pendingChar = null;
                if (context.undoStack.size() > 0) {
                    context.undoStack.removeLast();
                    if (context.undoStack.size() > 0) {
                        // The entry rebuilt from the new top of the stack is only reported to the
                        // listener, not pushed.
                        UndoEntry entry =
                                new UndoEntry(
                                context.composeStart,
                                context.undoStack.getLast().getText(),
                                context.undoStack.getLast().getCandidates());
                        context.composedText = context.renderKeys(keys);
                        context.notifyEntryAdded(entry);
                    }
                    else {
                        clearAll();
                    }
                }
                else clearAll();
            } else clearAll();
        }
    }
