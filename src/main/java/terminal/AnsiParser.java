/*
 * Collects characters one at a time until an escape or bell ends a sequence, then splits the
 * gathered text on semicolons and dispatches on the first field to a call on the emulator. The
 * buffer is the only state and is replaced after every dispatch, even when the handler throws, so
 * a malformed sequence never carries into the next.
 */
package terminal;

import app.terminal4.TerminalEmulator;

import android.graphics.Color;
import android.util.Base64;

import timber.log.Timber;

// Parser for ANSI OSC sequences; decodes them and passes them to the terminal emulator
public final class AnsiParser {
    private StringBuilder buffer = new StringBuilder();

    /**
     * Needs at least two fields and takes a payload only from exactly three, so 52;c and 52;c;x;y
     * both send an empty array; a lone ? sends nothing, invalid base64 is ignored, and decoded
     * payloads over 102400 bytes are dropped.
     */
    private static void handleImage(String[] args, TerminalEmulator emulator) {
        if (args.length < 2) return;
        String data = args.length == 3 ? args[2] : "";
        if ("?".equals(data)) return;
        if (data.isEmpty()) {
            emulator.notifyBytes(new byte[0]);
            return;
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            if (bytes.length <= 100 * 1024) emulator.notifyBytes(bytes);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Drops an rgb: prefix and the slashes, then parses as hex after #, so rgb:ff/80/00 becomes
     * #ff8000. Color.parseColor throws IllegalArgumentException for input it cannot read, which
     * gets past the NumberFormatException catches below and is logged by flushSequence.
     */
    private static int parseColor(String value) {
        String rgb = value.startsWith("rgb:") ? value.substring(4) : value;
        return Color.parseColor("#" + rgb.replaceAll("/", ""));
    }

    private void handleSgr(String sequence, TerminalEmulator emulator) {
        String[] args = sequence.split(";");
        switch (args[0]) {
            // Cases 0, 1 and 2 pass the whole sequence, number included, so 2;abc reaches
            // setTitleText as 2;abc.
            case "0": emulator.setTitle(sequence); break;
            case "1": emulator.setLabel(sequence); break;
            case "2": emulator.setTitleText(sequence); break;
            case "4":
                try {
                    emulator.sendSizeReport(Integer.parseInt(args[1]), parseColor(args[2]));
                } catch (NumberFormatException ignored) {
                }
                break;
            case "5":
                try {
                    emulator.sendSizeReport(Integer.parseInt(args[1]), parseColor(args[2]));
                } catch (NumberFormatException ignored) {
                }
                break;
            case "6": emulator.selectCharset(Integer.parseInt(args[1])); break;
            case "R": emulator.flushState(); break;
            case "10":
                try {
                    emulator.sendSizeReport(-2, parseColor(args[1]));
                } catch (NumberFormatException ignored) {
                }
                break;
            case "11":
                try {
                    emulator.sendSizeReport(-1, parseColor(args[1]));
                } catch (NumberFormatException ignored) {
                }
                break;
            case "12":
                try {
                    emulator.sendSizeReport(-3, parseColor(args[1]));
                } catch (NumberFormatException ignored) {
                }
                break;
            case "52": handleImage(args, emulator); break;
        }
    }

    private void flushSequence(TerminalEmulator emulator) {
        try {
            handleSgr(buffer.toString(), emulator);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            buffer = new StringBuilder();
        }
    }

    /**
     * The terminator itself is never buffered; escape returns 1, bell 0 and every other char 3.
     */
    public int consume(char what, TerminalEmulator emulator) {
        switch (what) {
            case 0x1b: // Escape.
                flushSequence(emulator);
                return 1;
            case 0x07: // Bell.
                flushSequence(emulator);
                return 0;
            default:
                buffer.append(what);
                return 3;
        }
    }
}
