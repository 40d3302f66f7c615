package autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.terminal4.TerminalEmulator;
import app.terminal4.TerminalModelFactory;

import completion.DefaultDictionaryProvider;
import completion.MikrotikDictionaryProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import terminal.ScreenElement;
import terminal.TerminalParser;

/**
 * J07: while a command is typed, the input context follows the echo on the screen, as the
 * terminal session hands it keys and output, and suggests commands from the bundled dictionary.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandCompletionTest {

    @Test
    public void typedCommandGetsSuggestionsFromTheDictionary() {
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
                return terminal.getCursorRow() * terminal.getBuffer().getWidth() + terminal.getCursorCol();
            }
        });
        input.setReadyChecker(() -> !terminal.isAltScreen());
        List<UndoEntry> shown = new ArrayList<>();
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

        parser.write("$ ");
        input.tryUpdate();
        for (char c : "sud".toCharArray()) {
            int cursor = terminal.getCursorRow() * terminal.getColumns() + terminal.getCursorCol();
            assertFalse(input.handleChar(c, cursor));
            parser.write(String.valueOf(c));
            input.tryUpdate();
        }

        UndoEntry last = shown.get(shown.size() - 1);
        assertEquals("sud", last.getText());
        assertEquals("sudo", last.getCandidates().get(0).toString());
        assertTrue(last.getCandidates().size() <= 3);
        for (Object candidate : last.getCandidates()) {
            assertTrue(candidate.toString().startsWith("sud"));
        }
        assertTrue(MikrotikDictionaryProvider.Companion.getInstance().getCandidates().toString()
                .contains("/ip address print"));
    }
}
