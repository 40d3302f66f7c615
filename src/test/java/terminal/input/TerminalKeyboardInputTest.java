/*
 * Builds a TerminalInputConnection on a bare view. Its text sink records every string it sends,
 * and its key sink records every key code. The IME tests call composing, commit and delete methods
 * in turn, then compare the recorded strings in order. The last test checks the static key tables
 * directly: control characters, cursor and backspace sequences, and function keys looked up per
 * emulation type.
 */
package terminal.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.emulation.EmulationType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import terminal.keys.FunctionKeyCodes;
import terminal.keys.KeyCode;
import terminal.keys.KeySequences;
import terminal.keys.TerminalKeyMap;

/**
 * What the input method and the keyboard send to the terminal: IME text goes out as the
 * difference to what was already sent, key events go to the key handler, and special keys become
 * their escape sequences for the terminal type.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalKeyboardInputTest {

    /**
     * JUnit creates a new instance for each test, so these recordings start empty in every test.
     */
    private final List<String> sent = new ArrayList<>();
    private final List<Integer> keys = new ArrayList<>();

    private TerminalInputConnection connection() {
        View view = new View(ApplicationProvider.getApplicationContext());
        // The text callback must return Unit.INSTANCE because it is a Kotlin function type. The
        // key callback returns true, which reports the event as handled.
        return new TerminalInputConnection(view,
                text -> {
                    sent.add((String) text);
                    return Unit.INSTANCE;
                },
                event -> {
                    keys.add(((KeyEvent) event).getKeyCode());
                    return true;
                },
                null);
    }

    @Test
    public void imeTextIsSentAsCorrections() {
        TerminalInputConnection connection = connection();
        connection.setComposingText("helo", 1);
        connection.setComposingText("hello", 1);
        connection.commitText("hello ", 1);
        connection.deleteSurroundingText(1, 0);
        // "helo" goes out whole. For "hello", the shared prefix "hel" stays, so one backspace
        // erases "o" and "lo" follows. Committing "hello " adds only " ", and deleting one
        // character before the cursor sends "\b".
        assertEquals(List.of("helo", "\b", "lo", " ", "\b"), sent);

        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of(KeyEvent.KEYCODE_ENTER), keys);
        // A new composition after a key event starts from nothing.
        connection.setComposingText("x", 1);
        // The key event resets what counts as already sent, so "x" is not compared against "hello
        // ".
        assertEquals("x", sent.get(sent.size() - 1));
    }

    @Test
    public void backspaceInAWordBeingComposedErasesItsLastLetter() {
        TerminalInputConnection connection = connection();
        connection.setComposingText("ls", 1);
        connection.deleteSurroundingText(1, 0);
        connection.commitText("l", 1);
        // "ls" goes out, then the delete sends "\b". Committing "l" matches what remains, so
        // nothing more is sent.
        assertEquals(List.of("ls", "\b"), sent);
    }

    @Test
    public void specialKeysBecomeEscapeSequences() {
        // 'c' maps to 3 (Ctrl+C), space maps to 0 and '?' maps to 127 (DEL).
        assertEquals(3, KeySequences.toControlChar('c'));
        assertEquals(0, KeySequences.toControlChar(' '));
        assertEquals(127, KeySequences.toControlChar('?'));
        assertArrayEquals("\u001b[A".toCharArray(), KeySequences.getSequence(KeyCode.Key_UpArrow));
        // In application cursor mode, the arrow sends ESC O instead of ESC [.
        assertArrayEquals("\u001bOA".toCharArray(), KeySequences.getSequence(KeyCode.Key_UpArrow_APP));
        assertArrayEquals(new char[]{127}, KeySequences.getSequence(KeyCode.Key_BackSpace));
        // Return has no entry in this table, so getSequence gives null.
        assertNull(KeySequences.getSequence(KeyCode.Key_Return));

        // FunctionKeyCodes turns the key code into a key name. That same name yields a different
        // KeyCode for each emulation type.
        String f5 = (String) FunctionKeyCodes.getCODES().get(KeyEvent.KEYCODE_F5);
        assertEquals(KeyCode.Key_F5_XTERM, TerminalKeyMap.lookup(f5, EmulationType.XTERM256));
        assertEquals(KeyCode.Key_F5_VT100, TerminalKeyMap.lookup(f5, EmulationType.VT100));
        assertEquals(KeyCode.Key_F5_LINUX, TerminalKeyMap.lookup(f5, EmulationType.LINUX));
        // VT100 has no F11 entry, so lookup returns null.
        assertNull(TerminalKeyMap.lookup("F11", EmulationType.VT100));
        assertTrue(new String(KeySequences.getSequence(TerminalKeyMap.lookup("F12", EmulationType.XTERM))).endsWith("24~"));
    }
}
