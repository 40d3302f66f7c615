/*
 * Turns vertical scroll steps into terminal input for a TerminalSession. sendArrows decides
 * whether the scroll is handled here and adds the steps to pendingRepeat, which carries a
 * remainder between calls. Once a whole count is reached, it sends either a sequence built by
 * ArrowSequenceBuilder from the mouse encoding, when altScreen is true, or repeated up or down
 * arrow sequences chosen by the cursor-key mode.
 */
package terminal.input;

import app.terminal.TerminalSession;
import app.terminal4.TerminalEmulator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import terminaltype.TransportProtocol;

import kotlin.text.StringsKt;

import terminal.keys.ArrowSequenceBuilder;
import terminal.keys.KeyCode;
import terminal.keys.KeySequences;

public final class ArrowKeySender {
    public static final Companion Companion = new Companion(null);

    public static final int MAX_REPEAT_COUNT = 8;
    private int pendingRepeat;

    private final String buildSequence(TerminalEmulator emulator, boolean altScreen, int count, int col, int row) {
        boolean isUp = count > 0;
        int repeats = Math.abs(count);
        return altScreen
                ? ArrowSequenceBuilder.Companion.build(emulator.getMouseEncoding(), isUp, repeats, col, row)
                : arrowSequence(emulator.isApplicationCursorKeys(), isUp, repeats);
    }

    private final String arrowSequence(boolean isApplicationCursorKeys, boolean isUp, int count) {
        KeyCode code = isUp
                ? (isApplicationCursorKeys ? KeyCode.Key_UpArrow_APP : KeyCode.Key_UpArrow)
                : (isApplicationCursorKeys ? KeyCode.Key_DownArrow_APP : KeyCode.Key_DownArrow);
        char[] sequence = KeySequences.getSequence(code);
        String str = sequence == null ? null : new String(sequence);
        // Each count sends the arrow sequence twice, so count 2 gives four presses; if no sequence
        // exists, an empty string is sent.
        String repeated = str == null ? null : StringsKt.repeat(str, count * 2);
        return repeated == null ? "" : repeated;
    }

    public final boolean sendArrows(
            TerminalSession session,
            int dy,
            boolean disabled,
            boolean altScreen,
            int col,
            int row
    ) {
        Intrinsics.checkNotNullParameter(session, "session");
        TerminalEmulator emulator = session.getTerminal();
        boolean mosh = session.getTransportType2() == TransportProtocol.MOSH;
        // The scroll is handled only on the alternate screen, or over mosh with application cursor
        // keys, and never when disabled; otherwise the carried remainder is dropped and false is
        // returned.
        if ((!emulator.isAltScreen() && (!mosh || !emulator.isApplicationCursorKeys())) || disabled) {
            pendingRepeat = 0;
            return false;
        }
        // Zero steps keep the remainder and still report the scroll as handled.
        if (dy == 0) {
            return true;
        }

        // Two scroll steps make one arrow key press; the remainder is carried over
        int total = pendingRepeat - dy;
        // Java division and remainder truncate toward zero: pendingRepeat 0 and dy -3 give total
        // 3, count 1 (up) and remainder 1; dy 3 gives count -1 (down) and remainder -1.
        int count = total / 2;
        pendingRepeat = total % 2;
        if (count != 0) {
            Intrinsics.checkNotNull(emulator);
            session.sendString(buildSequence(emulator, altScreen, count, col, row));
        }
        return true;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
