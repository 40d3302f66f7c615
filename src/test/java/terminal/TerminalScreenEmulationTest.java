package terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import app.di.ServiceLocator;
import app.emulation.EmulationType;
import app.terminal2.SessionSettings;
import app.terminal4.TerminalCallback;
import app.terminal4.TerminalEmulator;
import app.terminal4.TerminalModelFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import terminal.keys.TerminalCallbacks;

/**
 * Output of a session goes through the parser into the emulator's screen buffer, as the
 * terminal session feeds it, and the screen, cursor, styles and replies follow the escape
 * sequences.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalScreenEmulationTest {

    private TerminalEmulator terminal;
    private TerminalParser parser;
    private final List<String> replies = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        terminal = TerminalModelFactory.create(EmulationType.XTERM256.getValue(), 5, 10);
        terminal.setDisplay(new TerminalCallbacks() {
            @Override
            public void resize(int rows, int columns) {
                events.add("resize " + rows + "x" + columns);
            }

            @Override
            public void write(byte[] bytes) {
                replies.add(new String(bytes, StandardCharsets.UTF_8));
            }
        });
        terminal.setListener(new TerminalCallback() {
            @Override
            public void onBell() {
                events.add("bell");
            }

            @Override
            public void onBytes(byte[] data) {
                events.add("clipboard " + new String(data, StandardCharsets.UTF_8));
            }

            @Override
            public void onChanged() {
                events.add("changed");
            }

            @Override
            public void onResize(int rows, int columns) {
            }
        });
        parser = new TerminalParser(terminal);
    }

    private void output(String text) {
        parser.write(text);
        terminal.notifyChanged();
    }

    private String row(int y) {
        StringBuilder text = new StringBuilder();
        for (ScreenElement cell : terminal.getCharMatrix()[y]) {
            text.append(CellChars.getCharacter(cell));
        }
        return text.toString();
    }

    private ScreenElement cell(int x, int y) {
        return terminal.getCharMatrix()[y][x];
    }

    @Test
    public void screenFollowsTheOutput() {
        output("hello\r\nworld");
        assertEquals("hello     ", row(0));
        assertEquals("world     ", row(1));
        assertEquals(5, terminal.getCursorCol());
        assertEquals(1, terminal.getCursorRow());
        assertTrue(events.contains("changed"));

        // Cursor addressing is 1-based; erase to the end of the line and of the screen.
        output("\u001b[1;3HX\u001b[2;2H\u001b[K");
        assertEquals("heXlo     ", row(0));
        assertEquals("w         ", row(1));
        output("\u001b[2J\u001b[H");
        assertEquals("          ", row(0));
        assertEquals(0, terminal.getCursorRow());

        // Writing past the last column wraps; past the last row the screen scrolls into the
        // scrollback.
        output("0123456789AB\r\n2\r\n3\r\n4\r\n5");
        assertEquals("AB        ", row(0));
        assertEquals("5         ", row(4));
        assertEquals(1, terminal.getViewBase());
        terminal.scrollView(-1);
        assertEquals("0123456789", row(0));
        terminal.snapToBottom();
        assertTrue(terminal.isScrolledToBottom());

        // A sequence split over two reads still parses.
        output("\u001b[1");
        output(";1HZ");
        assertEquals('Z', CellChars.getCharacter(cell(0, 0)));
    }

    @Test
    public void textAfterASequenceWithNoHandlerIsShown() {
        // CSI j has no handler here; the letters after it are printed, none taken as a command.
        output("\u001b[jhello");
        assertEquals("hello     ", row(0));
    }

    @Test
    public void charactersDeletedWhileScrolledBackLeaveTheScrollback() {
        output("a\r\nb\r\nc\r\nd\r\ne\r\nfgh");
        terminal.scrollView(-1);
        // The host deletes the g under the cursor while the user reads the row above the screen.
        output("\b\b\u001b[P");
        terminal.snapToBottom();
        assertEquals("e", row(3).trim());
        assertEquals("fh", row(4).trim());
    }

    @Test
    public void stylesAndColoursGoToTheCells() {
        output("\u001b[1;31;42mA\u001b[0mB\u001b[38;5;200mC\u001b[48;2;1;2;3mD\u001b[7mE");
        ScreenElement a = cell(0, 0);
        assertTrue(CellChars.isItalic(a));
        assertEquals(1, CellChars.getBackgroundIndex(a));
        assertEquals(2, CellChars.getForegroundIndex(a));
        ScreenElement b = cell(1, 0);
        assertFalse(CellChars.isItalic(b));
        assertEquals(-1, CellChars.getBackgroundIndex(b));
        assertEquals(200, CellChars.getBackgroundIndex(cell(2, 0)));
        assertEquals(Integer.valueOf(Color.rgb(1, 2, 3)), CellChars.getForegroundColor(cell(3, 0)));
        assertTrue(CellChars.isBold(cell(4, 0)));
        assertNull(CellChars.getForegroundColor(b));

        // DEC line drawing after ESC ( 0, back to ASCII after ESC ( B.
        output("\u001b[2;1H\u001b(0q\u001b(Bq");
        assertEquals("\u2500q", row(1).substring(0, 2));
    }

    @Test
    public void alternateScreenAndScrollRegion() {
        output("main");
        output("\u001b[?1049h\u001b[Hfull screen");
        assertTrue(terminal.isAltScreen());
        assertEquals("full scree", row(0));
        output("\u001b[?1049l");
        assertFalse(terminal.isAltScreen());
        assertEquals("main      ", row(0));
        assertEquals(4, terminal.getCursorCol());

        // Only rows 2 and 3 scroll.
        output("\u001b[2J\u001b[Ha\r\nb\r\nc\r\nd\r\ne\u001b[2;3r\u001b[3;1H\nX");
        assertEquals("a         ", row(0));
        assertEquals("c         ", row(1));
        assertEquals("X         ", row(2));
        assertEquals("d         ", row(3));
        assertEquals("e         ", row(4));

        // Tab stops every 8 columns; CSI I goes forward a stop and CSI Z back one.
        output("\u001b[r\u001b[5;1H\u001b[I");
        assertEquals(8, terminal.getCursorCol());
        output("\u001b[Z");
        assertEquals(0, terminal.getCursorCol());
    }

    @Test
    public void repliesAndNotificationsGoToTheSession() {
        output("ab\u001b[6n\u001b[5n\u001b[>c");
        assertEquals(List.of("\u001b[1;3R", "\u001b[0n", "\u001b[>0;0;0c"), replies);

        output("\u0007\u001b]52;c;aGVsbG8=\u0007");
        assertTrue(events.toString(), events.contains("bell"));
        assertTrue(events.toString(), events.contains("clipboard hello"));

        // OSC 4 and 11 change the scheme the screen is drawn with, not the stored one; OSC 104
        // (case "R") puts the stored colours back.
        SessionSettings scheme = ServiceLocator.getTerminalSchemeRepository().getSchemeOrFallback(null);
        terminal.setSessionSettings(scheme);
        output("\u001b]11;rgb:00/00/ff\u0007\u001b]4;1;rgb:ff/00/00\u0007");
        assertEquals(Color.BLUE, terminal.getSessionSettings().getDefaultBackgroundColor());
        assertEquals(Color.RED, terminal.getSessionSettings().getValue(1));
        assertFalse(scheme.getDefaultBackgroundColor() == Color.BLUE);
        output("\u001b]R\u0007");
        assertEquals(scheme.getDefaultBackgroundColor(), terminal.getSessionSettings().getDefaultBackgroundColor());
    }
}
