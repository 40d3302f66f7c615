/*
 * Drives an InputContext over a real terminal model: a TerminalParser writes the prompt and the
 * echo into the emulator, and a KeySource hands the context the emulator's cells and a linear
 * cursor index. For each typed key, handleChar goes first, then the echo, then tryUpdate, and
 * every UndoEntry the listener receives is kept. The shared UserInputMatcher gets the default
 * dictionary as its command provider on every run; the history test also sets its history
 * provider.
 */
package autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.terminal4.TerminalEmulator;
import app.terminal4.TerminalModelFactory;

import com.server.auditor.ssh.client.database.models.CompletionDBModel;

import completion.DefaultDictionaryProvider;
import completion.HistoryCompletionProvider;
import completion.MikrotikDictionaryProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.OsType;

import terminal.ScreenElement;
import terminal.TerminalParser;

/**
 * While a command is typed, the input context follows the echo on the screen, as the
 * terminal session hands it keys and output, and suggests commands from the bundled dictionary.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandCompletionTest {

    @Test
    public void typedCommandGetsSuggestionsFromTheDictionary() {
        // An unknown system: only the dictionary is asked.
        List<UndoEntry> shown = typeAtAPrompt(OsType.Unknown, "sud");

        // The last entry reflects the whole typed text after the third key.
        UndoEntry last = shown.get(shown.size() - 1);
        assertEquals("sud", last.getText());
        assertEquals("sudo", last.getCandidates().get(0).toString());
        // Candidates are capped at three, and each must extend the typed prefix.
        assertTrue(last.getCandidates().size() <= 3);
        for (Object candidate : last.getCandidates()) {
            assertTrue(candidate.toString().startsWith("sud"));
        }
        // Also checks that the MikroTik dictionary loads and holds a RouterOS command, although
        // that provider is not the one set for matching.
        assertTrue(MikrotikDictionaryProvider.Companion.getInstance().getCandidates().toString()
                .contains("/ip address print"));
    }

    @Test
    public void aCommandFromBothTheHistoryAndTheDictionaryIsOfferedOnce() {
        HistoryCompletionProvider.getInstance().addItems(
                Collections.singletonList(new CompletionDBModel("ls -la -h", 0, null)));
        // Set on the shared matcher instance, so the history item stays reachable until another
        // provider replaces it.
        UserInputMatcher.getInstance().setHistoryProvider(HistoryCompletionProvider.getInstance());

        // On a host of known system the history is asked besides the dictionary, which has
        // "ls -la" too.
        List<UndoEntry> shown = typeAtAPrompt(OsType.Debian, "ls");

        // The printed list must hold exactly one candidate, so a duplicate from the two sources
        // would fail here.
        assertEquals("[ls -la]", shown.get(shown.size() - 1).getCandidates().toString());
    }

    /** Types the keys one by one at a "$ " prompt of a host of the given system. */
    private static List<UndoEntry> typeAtAPrompt(OsType mode, String typed) {
        // A small xterm-256color screen; the prompt and a short command fit on its first row.
        TerminalEmulator terminal = TerminalModelFactory.create("xterm-256color", 5, 40);
        TerminalParser parser = new TerminalParser(terminal);
        InputContext input = new InputContext();
        input.setKeySource(new KeySource() {
            @Override
            public ScreenElement[] getKeys() {
                return terminal.getCells();
            }

            @Override
            public int getCursor() {
                // Row times width plus column: after "$ s" on row 0 that is 0 * width + 3 = 3.
                return terminal.getCursorRow() * terminal.getBuffer().getWidth() + terminal.getCursorCol();
            }
        });
        // The context counts as ready only while the main screen shows, not the alternate one.
        input.setReadyChecker(() -> !terminal.isAltScreen());
        input.setMode(mode);
        List<UndoEntry> shown = new ArrayList<>();
        // Collects each entry in order; resets are ignored.
        input.setListener(new InputContext.ContextListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onEntryAdded(UndoEntry undoEntry) {
                shown.add(undoEntry);
            }
        });
        UserInputMatcher.getInstance().setCommandProvider(DefaultDictionaryProvider.Companion.getInstance());

        // The prompt is written and read before any key, so the context knows where typing starts.
        parser.write("$ ");
        input.tryUpdate();
        for (char c : typed.toCharArray()) {
            // The cursor before the key is echoed: "$ " leaves it at column 2, so the keys of
            // "sud" see 2, 3 and 4.
            int cursor = terminal.getCursorRow() * terminal.getColumns() + terminal.getCursorCol();
            // Each key must be passed on, not taken by the context.
            assertFalse(input.handleChar(c, cursor));
            // The echo a shell would send back, written after handleChar as a session delivers it.
            parser.write(String.valueOf(c));
            input.tryUpdate();
        }
        return shown;
    }
}
