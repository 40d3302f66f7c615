/*
 * Keeps a static table from KeyCode to the character sequence sent for that key; initSequences
 * fills it once at class load through putSequence, and getSequence reads it. Two independent
 * helpers sit beside the table. toControlChar folds a character into the control code it gives
 * with Ctrl held. charFromEvent takes the typed character from an Android KeyEvent: it uses the
 * device's key character map with some meta bits cleared and falls back to the event's character
 * string.
 */
package terminal.keys;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Escape sequences sent to the terminal for special keys.
 */
public abstract class KeySequences {
    private static HashMap SEQUENCES = new HashMap();

    static {
        initSequences();
    }

    /**
     * Uppercasing first makes 'c' and 'C' equal. Anything from '@' to '_' maps to its offset from
     * '@'; for example, 'c' becomes 'C' (67), giving 67 − 64 = 3, and '[' (91) gives 27.
     */
    public static char toControlChar(char ch) {
        char upper = Character.toUpperCase(ch);
        if (upper <= '_' && upper >= '@') {
            return (char) (upper - '@');
        }
        // Outside that range a few characters have fixed results: space and '2' give 0, '7' and
        // '?' give 127, and '`' and '~' give 30. Every other character is returned unchanged.
        if (ch != ' ' && ch != '2') {
            if (ch != '7' && ch != '?') {
                return (ch != '`' && ch != '~') ? ch : (char) 30;
            }
            return (char) 127;
        }
        return (char) 0;
    }

    public static char charFromEvent(int keyCode, KeyEvent event) {
        KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(event.getDeviceId());
        int metaState = event.getMetaState();
        // Meta bits are masked before the lookup. The first mask applies only while left Alt is
        // down; the second applies every time.
        if ((metaState & KeyEvent.META_ALT_LEFT_ON) != 0) {
            metaState &= -51;
        }
        int metaState2 = metaState & (-487425);
        // A nonzero hit from the character map is returned at once. The event's character string
        // is consulted only when this test gives zero.
        if ((byte) keyCharacterMap.get(keyCode, metaState2) != 0) {
            return (char) keyCharacterMap.get(keyCode, metaState2);
        }
        String chars = event.getCharacters();
        if (chars == null) {
            return (char) 0;
        }
        // The bytes come from the default charset (UTF-8 on Android) and are decoded again as
        // US-ASCII, which turns each byte of 128 or more into U+FFFD. So "é" yields U+FFFD, not
        // the letter, and an empty string yields 0.
        String str = new String(chars.getBytes(), StandardCharsets.US_ASCII);
        return str.length() > 0 ? str.toCharArray()[0] : (char) 0;
    }

    /**
     * Returns the stored array itself, not a copy, so callers must not modify it. Keys with no
     * entry, such as Key_Return, Key_Ctrl and Key_Alt, give null.
     */
    public static char[] getSequence(KeyCode key) {
        return (char[]) SEQUENCES.get(key);
    }

    private static void initSequences() {
        putSequence(KeyCode.Key_Esc, (char) 27);
        // Each sequence here begins with ESC (27). Cursor keys use ESC [ in normal mode and ESC O
        // in the _APP variants; for example, up is ESC [ A or ESC O A.
        putSequence(KeyCode.Key_UpArrow, (char) 27, '[', 'A');
        putSequence(KeyCode.Key_DownArrow, (char) 27, '[', 'B');
        putSequence(KeyCode.Key_RightArrow, (char) 27, '[', 'C');
        putSequence(KeyCode.Key_LeftArrow, (char) 27, '[', 'D');
        putSequence(KeyCode.Key_UpArrow_APP, (char) 27, 'O', 'A');
        putSequence(KeyCode.Key_DownArrow_APP, (char) 27, 'O', 'B');
        putSequence(KeyCode.Key_RightArrow_APP, (char) 27, 'O', 'C');
        putSequence(KeyCode.Key_LeftArrow_APP, (char) 27, 'O', 'D');
        // Modified arrows share the form ESC [ 1 ; n letter. Here n is 5 for the Ctrl entries, 9
        // for the Mac entries, 3 for Alt up/down and 2 for Shift.
        putSequence(KeyCode.Key_CtrlRightArrow, (char) 27, '[', '1', ';', '5', 'C');
        putSequence(KeyCode.Key_CtrlLeftArrow, (char) 27, '[', '1', ';', '5', 'D');
        putSequence(KeyCode.Key_CtrlUpArrow, (char) 27, '[', '1', ';', '5', 'A');
        putSequence(KeyCode.Key_CtrlDownArrow, (char) 27, '[', '1', ';', '5', 'B');
        putSequence(KeyCode.Key_CtrlRightArrowMac, (char) 27, '[', '1', ';', '9', 'C');
        putSequence(KeyCode.Key_CtrlLeftArrowMac, (char) 27, '[', '1', ';', '9', 'D');
        putSequence(KeyCode.Key_CtrlUpArrowMac, (char) 27, '[', '1', ';', '9', 'A');
        putSequence(KeyCode.Key_CtrlDownArrowMac, (char) 27, '[', '1', ';', '9', 'B');
        // Alt right and left differ from Alt up and down: they send the two-character ESC f and
        // ESC b instead.
        putSequence(KeyCode.Key_AltRightArrow, (char) 27, 'f');

        putSequence(KeyCode.Key_AltLeftArrow, (char) 27, 'b');

        putSequence(KeyCode.Key_AltUpArrow, (char) 27, '[', '1', ';', '3', 'A');
        putSequence(KeyCode.Key_AltDownArrow, (char) 27, '[', '1', ';', '3', 'B');
        putSequence(KeyCode.Key_ShiftUpArrow, (char) 27, '[', '1', ';', '2', 'A');
        putSequence(KeyCode.Key_ShiftDownArrow, (char) 27, '[', '1', ';', '2', 'B');
        putSequence(KeyCode.Key_ShiftRightArrow, (char) 27, '[', '1', ';', '2', 'C');
        putSequence(KeyCode.Key_ShiftLeftArrow, (char) 27, '[', '1', ';', '2', 'D');
        putSequence(KeyCode.Key_F1, (char) 27, 'O', 'P');
        putSequence(KeyCode.Key_F2, (char) 27, 'O', 'Q');
        putSequence(KeyCode.Key_F3, (char) 27, 'O', 'R');
        putSequence(KeyCode.Key_F4, (char) 27, 'O', 'S');
        // The xterm numbers skip values: F5 is 15, F6–F10 are 17–21, F11–F14 are 23–26, F15–F16
        // are 28–29 and F17–F20 are 31–34.
        putSequence(KeyCode.Key_F5_XTERM, (char) 27, '[', '1', '5', '~');
        putSequence(KeyCode.Key_F6_XTERM, (char) 27, '[', '1', '7', '~');
        putSequence(KeyCode.Key_F7_XTERM, (char) 27, '[', '1', '8', '~');
        putSequence(KeyCode.Key_F8_XTERM, (char) 27, '[', '1', '9', '~');
        putSequence(KeyCode.Key_F9_XTERM, (char) 27, '[', '2', '0', '~');
        putSequence(KeyCode.Key_F10_XTERM, (char) 27, '[', '2', '1', '~');
        putSequence(KeyCode.Key_F11_XTERM, (char) 27, '[', '2', '3', '~');

        putSequence(KeyCode.Key_F12_XTERM, (char) 27, '[', '2', '4', '~');
        putSequence(KeyCode.Key_F13_XTERM, (char) 27, '[', '2', '5', '~');
        putSequence(KeyCode.Key_F14_XTERM, (char) 27, '[', '2', '6', '~');
        putSequence(KeyCode.Key_F15_XTERM, (char) 27, '[', '2', '8', '~');
        putSequence(KeyCode.Key_F16_XTERM, (char) 27, '[', '2', '9', '~');
        putSequence(KeyCode.Key_F17_XTERM, (char) 27, '[', '3', '1', '~');
        putSequence(KeyCode.Key_F18_XTERM, (char) 27, '[', '3', '2', '~');
        putSequence(KeyCode.Key_F19_XTERM, (char) 27, '[', '3', '3', '~');
        putSequence(KeyCode.Key_F20_XTERM, (char) 27, '[', '3', '4', '~');
        putSequence(KeyCode.Key_F5_VT100, (char) 27, 'O', 't');

        putSequence(KeyCode.Key_F6_VT100, (char) 27, 'O', 'u');

        putSequence(KeyCode.Key_F7_VT100, (char) 27, 'O', 'v');

        putSequence(KeyCode.Key_F8_VT100, (char) 27, 'O', 'l');
        putSequence(KeyCode.Key_F9_VT100, (char) 27, 'O', 'w');
        putSequence(KeyCode.Key_F10_VT100, (char) 27, 'O', 'x');
        putSequence(KeyCode.Key_Page_Up, (char) 27, '[', '5', '~');
        putSequence(KeyCode.Key_Page_Down, (char) 27, '[', '6', '~');
        putSequence(KeyCode.Key_Home, (char) 27, '[', 'H');
        putSequence(KeyCode.Key_End, (char) 27, '[', 'F');
        putSequence(KeyCode.Key_Home_APP, (char) 27, 'O', 'H');
        putSequence(KeyCode.Key_End_APP, (char) 27, 'O', 'F');
        putSequence(KeyCode.Key_Insert, (char) 27, '[', '2', '~');
        putSequence(KeyCode.Key_Delete, (char) 27, '[', '3', '~');
        putSequence(KeyCode.Key_ShiftTab, (char) 27, '[', 'Z');
        putSequence(KeyCode.Key_ShiftEnter, (char) 27, '[', '2', '7', ';', '2', ';', '1', '3', '~');
        putSequence(KeyCode.Key_Tab, '\t');
        putSequence(KeyCode.Key_F1_LINUX, (char) 27, '[', '[', 'A');
        putSequence(KeyCode.Key_F2_LINUX, (char) 27, '[', '[', 'B');
        putSequence(KeyCode.Key_F3_LINUX, (char) 27, '[', '[', 'C');
        putSequence(KeyCode.Key_F4_LINUX, (char) 27, '[', '[', 'D');
        putSequence(KeyCode.Key_F5_LINUX, (char) 27, '[', '[', 'E');
        putSequence(KeyCode.Key_BackSpace, (char) 127);
    }

    /**
     * Stores a fresh copy of the arguments, so an array passed in by a caller is not shared with
     * the table. Putting the same key twice keeps only the later sequence.
     */
    private static void putSequence(KeyCode key, char... sequence) {
        char[] cArr = new char[sequence.length];
        int i = 0;
        for (char c : sequence) {
            cArr[i] = c;
            i++;
        }
        SEQUENCES.put(key, cArr);
    }
}
