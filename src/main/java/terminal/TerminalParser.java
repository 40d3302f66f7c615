/*
 * Turns terminal output text into calls on a TerminalEmulator by running each character through an
 * escape-sequence state machine. write() is the entry point: it adds the text's UTF-8 size to a
 * running count, appends those bytes to the session log if one is set, and then feeds every char
 * to parseChar while holding the emulator's monitor. The current state, the collected numeric
 * parameters and the parameter index live in fields, so a sequence split across two write calls
 * resumes where it stopped. Each completed CSI sequence ends in resetParser, which returns to
 * plain text and zeroes the parameters.
 */
package terminal;

import app.terminal4.CharsetType;
import app.terminal4.TerminalEmulator;
import com.valmenex.termius.libtermius.SessionLogWriter;

import java.nio.charset.StandardCharsets;

public class TerminalParser {

    private final TerminalEmulator screen;
    /**
     * Parser state: 0 plain text, 1 after ESC, 2 after ESC [, 3 after ESC ], 4 after ESC (, 5
     * after ESC ), 6 after ESC #, 7 after ESC [ ? or ESC ?, 8 after ESC [ >.
     */
    private int state = 0;
    /**
     * Running total of UTF-8 bytes passed to write; it grows whether or not a session log is set
     * and is never reset here.
     */
    private long bytesWritten = 0;
    /**
     * Index of the parameter slot that digits currently go into; the ';' handling keeps it within
     * 0..29.
     */
    private int paramIndex = 0;
    /**
     * Decimal parameters of the sequence being parsed. A parameter that was not given reads as 0,
     * which the command code treats as its default. After the thirtieth parameter, ';' stays on
     * slot 29 without zeroing it, so later digits append to that value: 5 then ";7" leaves 57.
     */
    private int[] params = new int[30];

    /**
     * Handles everything after ESC ]; its consume method returns the next parser state, so it
     * alone decides when that sequence ends.
     */
    private final AnsiParser charsetHandler = new AnsiParser();

    /**
     * Optional destination for raw output bytes; while null, bytes are only counted.
     */
    private SessionLogWriter sessionLog = null;

    public TerminalParser(TerminalEmulator screen) {
        this.screen = screen;
    }

    /**
     * Advances the state machine by one char. Depending on the state, the char is printed, selects
     * a new state, adds to a parameter, or completes a command that is forwarded to the emulator.
     */
    private void parseChar(char _c) {
        switch (state) {
            case 0:
                // Only ESC starts a sequence; every other char, control characters included, goes
                // to printChar.
                if (_c == '\033') {
                    state = 1;
                } else {
                    screen.printChar(_c);
                }
                break;

            // case: ESC
            case 1:
                switch (_c) {
                    // A second ESC keeps the parser in state 1, so ESC ESC [ behaves like ESC [.
                    case '\033':
                        state = 1;
                        break;

                    case '[':
                        state = 2;
                        break;

                    case ']':
                        state = 3;
                        break;

                    case '(':
                        state = 4;
                        break;

                    case ')':
                        state = 5;
                        break;

                    case '#':
                        state = 6;
                        break;

                    // ESC ? shares state 7 with ESC [ ?, so both forms take the private-mode path.
                    case '?':
                        state = 7;
                        break;

                    case '6':  // DECBI
                        state = 0;
                        resetParser();
                        break;

                    case '7':
                        screen.saveCursor();
                        state = 0;
                        break;
                    case '8':
                        screen.restoreCursor();
                        state = 0;
                        break;

                    case '\\': // ST
                        state = 0;
                        resetParser();
                        break;

                    case 'D':  // IND
                        screen.moveCursorVertical(false);
                        state = 0;
                        resetParser();
                        break;

                    case 'E':  // NEL
                        screen.cursorNextLine();
                        state = 0;
                        resetParser();
                        break;

                    case 'F':
                    case 'N':  // SS2
                    case 'O':  // SS3
                    case 'P':  // DCS
                    case 'X':  // SOS
                    case 'Z':  // DECID
                    case '>':  // DECPNM
                    case '=':  // DECPAM
                    case 'l':
                    case 'm':
                    case 'n':
                    case 'o':
                    case '|':
                    case '}':
                    case '~':
                        // These finals are accepted and dropped. Setting state to 0 alone is
                        // enough here because no digits are collected between ESC and its final
                        // byte. After ESC P or ESC X, the following payload chars are handled in
                        // state 0 and printed.
                        state = 0;
                        break;

                    case 'H':
                        // setTabStop() - Set horizontal tab stop at current column
                        screen.setTabStop();
                        state = 0;
                        break;

                    case 'M':  // RI
                        screen.moveCursorVertical(true);
                        state = 0;
                        resetParser();
                        break;

                    case 'V':  // SPA
                        screen.setCursorBlink(true);
                        state = 0;
                        break;

                    case 'W':  // EPA
                        screen.setCursorBlink(false);
                        state = 0;
                        break;

                    case 'c':
                        // FIXME ESC c ris() - Reset terminal to initial state.
                        state = 0;
                        break;

                    // Any other byte after ESC is discarded and the parser goes back to plain
                    // text.
                    default:
                        state = 0;
                }
                break;

            // '0' selects DEC special graphics and turns the buffer's style context on; 'A' and
            // 'B' turn it off.
            case 4:  // Designate G0 Character Set
                switch (_c) {
                    case '0':
                        screen.getBuffer().getStyleContext().setActive(true);
                        state = 0;
                        break;

                    case 'A':  // United Kingdom
                    case 'B':  // United States
                        screen.getBuffer().getStyleContext().setActive(false);
                        state = 0;
                        break;

                    default:
                        // An unknown designator char is handed to handleControlChar and the
                        // sequence ends.
                        screen.handleControlChar(_c);
                        state = 0;
                }
                break;

            // Treated exactly like G0: both designations write the same style-context flag, so the
            // parser keeps no separate G0/G1 state.
            case 5:  // Designate G1 Character Set (ISO 2022, VT100)
                switch (_c) {
                    case '0':
                        screen.getBuffer().getStyleContext().setActive(true);
                        state = 0;
                        break;

                    case 'A':  // United Kingdom
                    case 'B':  // United States
                        screen.getBuffer().getStyleContext().setActive(false);
                        state = 0;
                        break;

                    default:
                        screen.handleControlChar(_c);
                        state = 0;
                }
                break;

            // In ESC #, only '8' (DECALN) does anything, calling eraseAllLines; the line-size
            // selections are accepted and ignored.
            case 6:
                switch (_c) {
                    case '3':  // DEC Double-Height Line
                        state = 0;
                        break;

                    case '4':  // DEC Double-Height Line
                        state = 0;
                        break;

                    case '5':  // DEC Single-Width Line
                        state = 0;
                        break;

                    case '6':  // DEC Double-Width Line
                        state = 0;
                        break;

                    case '8':  // DECALN
                        screen.eraseAllLines();
                        state = 0;
                        break;

                    default:
                        screen.handleControlChar(_c);
                        state = 0;
                }
                break;

            // case: ESC [
            case 2:
                // CSI: digits build the current parameter, ';' moves to the next one, and a final
                // byte runs the command and then resetParser.
                switch (_c) {
                    case '0', '1', '2', '3', '4', '5', '6', '7', '8', '9':
                        // Digits build the value in base ten: for "12", the slot goes 0*10+1 = 1,
                        // then 1*10+2 = 12.
                        params[paramIndex] = params[paramIndex] * 10 + _c - '0';
                        break;

                    case ';':
                        // Add a param
                        paramIndex++;
                        // Past the last slot the index is clamped back to 29 instead of growing,
                        // so the array bounds are never exceeded.
                        if (paramIndex < params.length) {
                            params[paramIndex] = 0;
                        } else {
                            paramIndex = params.length - 1;
                        }
                        break;

                    case ' ':
                        // Intermediate byte: abandon the sequence only for large parameters
                        if (params[paramIndex] > 6) {
                            // Example: in ESC [ 2 SP q, params[0] is 2, so the space is ignored
                            // and 'q' ends the sequence in state 2. In ESC [ 7 SP q, the space
                            // resets to state 0, and the 'q' is then printed as text.
                            resetParser();
                        }
                        break;

                    case '?':
                        // Switches to private-mode parsing without clearing params, so any digits
                        // read before '?' are kept.
                        state = 7;
                        break;

                    case 'b':
                        // REP passes params[0] unchanged, so unlike most commands here an omitted
                        // count arrives as 0.
                        screen.repeatChar(params[0]);
                        resetParser();
                        break;

                    case 'c':
                        // Primary device attributes: the reply is whatever getRawBytes returns,
                        // whatever the parameter is.
                        screen.sendBytes(screen.getRawBytes());
                        resetParser();
                        break;

                    case '>':
                        // Secondary device attributes and version queries continue in state 8 with
                        // the same parameter array.
                        state = 8;
                        break;

                    case '@':  // ICH
                        // A zero or omitted count becomes 1 here and in the other count-based
                        // commands below.
                        screen.eraseChars(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case 'A':  // Move cursor up N rows
                    {
                        // Relative moves default to one step: ESC [ A moves up one row and ESC [ 5
                        // A moves up five, from the current cursor position.
                        int n = params[0] == 0 ? 1 : params[0];
                        screen.moveCursor(screen.getCursorCol(),
                                screen.getCursorRow() - n, 1);
                    }
                    resetParser();
                    break;

                    case 'B':  // Move cursor down N rows
                    {
                        int n = params[0] == 0 ? 1 : params[0];
                        screen.moveCursor(screen.getCursorCol(),
                                screen.getCursorRow() + n, 1);
                    }
                    resetParser();
                    break;

                    case 'C':  // Move cursor right N cols
                    {
                        int n = params[0] == 0 ? 1 : params[0];
                        screen.moveCursor(screen.getCursorCol() + n,
                                screen.getCursorRow(), 1);
                    }
                    resetParser();
                    break;

                    case 'D':  // Move cursor left N cols
                    {
                        int n = params[0] == 0 ? 1 : params[0];
                        screen.moveCursor(screen.getCursorCol() - n,
                                screen.getCursorRow(), 1);
                    }
                    resetParser();
                    break;

                    case 'E':  // Move cursor down N rows, to column 0
                    {
                        int n = params[0] == 0 ? 1 : params[0];
                        // CNL and CPL also move the column to 0: ESC [ 2 E from row 4 goes to row
                        // 6, column 0.
                        screen.moveCursor(0, screen.getCursorRow() + n, 1);
                    }
                    resetParser();
                    break;

                    case 'F':  // Move cursor up N rows, to column 0
                    {
                        int n = params[0] == 0 ? 1 : params[0];
                        screen.moveCursor(0, screen.getCursorRow() - n, 1);
                    }
                    resetParser();
                    break;

                    case 'G':  // Move cursor to column N, same row
                        // Converts the 1-based column to 0-based: ESC [ 10 G goes to column 9, and
                        // ESC [ G goes to column 0.
                        screen.moveCursor((params[0] == 0 ? 1 : params[0]) - 1,
                                screen.getCursorRow(), 1);
                        resetParser();
                        break;

                    case 'H':  // Moves cursor to specified position (coordinates, line,column)
                    case 'f':
                        // With origin mode on, rows count from the scroll region top. Example: ESC
                        // [ 5;10 H with origin mode off calls moveCursor(9, 4, 0); with it on and
                        // scroll top 2, it calls moveCursor(9, 6, 2).
                        int ro = screen.getBuffer().isOriginMode() ? screen.getScrollTop() : 0;
                        screen.moveCursor(params[1] - 1, ro + params[0] - 1,
                                screen.getBuffer().isOriginMode() ? 2 : 0);
                        resetParser();
                        break;

                    case 'I':  // Move cursor right N tabs
                        screen.cursorForward(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case 'J':  // ED - Erase in Display
                        // The erase mode is passed unchanged, so an omitted parameter arrives as
                        // mode 0.
                        screen.eraseInDisplay(params[0]);
                        resetParser();
                        break;

                    case 'K':  // EL - Erase in Line
                        screen.eraseInLine(params[0]);
                        resetParser();
                        break;

                    case 'L':  // Insert Ps blank lines after cursor
                        // IL maps to scrollUpRegion and DL to scrollDownRegion, each with a count
                        // that defaults to 1.
                        screen.scrollUpRegion(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case 'M':  // Delete Ps lines from cursor
                        screen.scrollDownRegion(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case 'P':  // DCH
                        screen.deleteChars(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case 'S':
                        // SU calls scrollDownBy and SD calls scrollUp, each with a count that
                        // defaults to 1.
                        screen.scrollDownBy(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case 'T':
                        screen.scrollUp(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case 'X':  // ECH
                        screen.deleteCharsRight(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case 'Z':  // Back Tab
                        screen.cursorBackward(params[0] != 0 ? params[0] : 1);
                        resetParser();
                        break;

                    case '`':  // HPA
                        // HPA converts the 1-based column to 0-based before calling moveCursorTab:
                        // ESC [ 8 ` gives 7.
                        screen.moveCursorTab((params[0] == 0 ? 1 : params[0]) - 1);
                        resetParser();
                        break;

                    case 'a':  // HPR
                        // HPR is recognized but only ends the sequence; the cursor does not move.
                        resetParser();
                        break;

                    case 'd':  // VPA
                        // VPA and VPR pass params[0] unchanged, with no default and no 1-based
                        // conversion done here.
                        screen.setLineFromIndex(params[0]);
                        resetParser();
                        break;

                    case 'e':  // VPR
                        screen.advanceCursorRow(params[0]);
                        resetParser();
                        break;

                    case 'g':  // Clear Tab
                        screen.clearByMode(params[0]);
                        resetParser();
                        break;

                    case 'h':  // SM
                        // In the non-private form only the first parameter is applied; ESC [ 4;20
                        // h sets mode 4 alone.
                        screen.setModeFlag(params[0], true);
                        resetParser();
                        break;

                    case 'l':
                        screen.setModeFlag(params[0], false);
                        resetParser();
                        break;

                    case 'i':
                    case 'p':
                    case 's':
                    case 't':
                    case 'q': // DECLL
                    case 'u':
                    case 'v':
                    case 'w':
                    case 'x':
                    case 'y':
                    case 'z':
                    case '{':
                    case '|':
                    case '}':
                    case '~':
                        // These finals are recognized and ignored, and the sequence ends.
                        resetParser();
                        break;

                    case 'm':  // SGR
                        // SGR receives the whole array plus the index of the last parameter used:
                        // ESC [ 1;31 m gives {1, 31} with index 1, and ESC [ m gives {0} with
                        // index 0.
                        screen.applySgr(params, paramIndex);
                        resetParser();
                        break;

                    case 'n':  // DSR Request
                        screen.reportStatus(params[0], false);
                        resetParser();
                        break;

                    case 'r':  // DECSTBM
                        // Both margins are converted to 0-based: ESC [ 3;20 r calls
                        // setScrollRegion(2, 19).
                        screen.setScrollRegion(params[0] - 1, params[1] - 1);
                        resetParser();
                        break;

                    default:
                        // Unrecognized final bytes end the sequence; other bytes leave state at 2
                        // and params intact, so the sequence keeps consuming characters.
                        screen.handleControlChar(_c);
                        if (_c >= '@' && _c <= '~') {
                            resetParser();
                        }
                }
                break;

            // case: ESC ]
            case 3:
                // Parameters are not used in this state; the handler keeps the sequence open until
                // it returns 0.
                state = charsetHandler.consume(_c, screen);
                break;

            // case: ESC [ ?
            case 7:
                // Private-mode sequences: parameters are collected as in state 2, but any
                // unrecognized byte ends the sequence.
                switch (_c) {
                    case '0', '1', '2', '3', '4', '5', '6', '7', '8', '9':
                        params[paramIndex] = params[paramIndex] * 10 + _c - '0';
                        break;

                    case ';':
                        paramIndex++;
                        if (paramIndex < params.length) {
                            params[paramIndex] = 0;
                        } else {
                            paramIndex = params.length - 1;
                        }
                        break;

                    case 'h':
                        // Every slot of params is passed, including unused slots that hold 0: ESC
                        // [ ? 25 h calls setMode(25, true) and then setMode(0, true) for each of
                        // the other 29 slots.
                        for (int val : params) {
                            screen.setMode(val, true);
                        }
                        resetParser();
                        break;

                    case 'i':
                        // ESC [ i  - printer
                        resetParser();
                        break;

                    case 'J':
                    case 'K':
                        // TODO Partially erases screen/line
                        resetParser();
                        break;

                    case 'l':
                        for (int val : params) {
                            screen.setMode(val, false);
                        }
                        resetParser();
                        break;

                    case 'n':
                        // The private DSR form calls reportStatus in the same way as the
                        // non-private form.
                        screen.reportStatus(params[0], false);
                        resetParser();
                        break;

                    case 'r':
                    case 's':
                        resetParser();
                        break;

                    default:
                        // Unlike state 2, any unrecognized byte here, whether or not it is a final
                        // byte, ends the sequence after handleControlChar.
                        screen.handleControlChar(_c);
                        resetParser();
                }
                break;

            // case: ESC [ >
            case 8:
                // ESC [ > sequences: 'c' and 'q' send fixed replies from CharsetType, and any
                // other non-digit byte ends the sequence silently.
                switch (_c) {
                    case '0', '1', '2', '3', '4', '5', '6', '7', '8', '9':
                        params[paramIndex] = params[paramIndex] * 10 + _c - '0';
                        break;

                    case ';':
                        paramIndex++;
                        if (paramIndex < params.length) {
                            params[paramIndex] = 0;
                        } else {
                            paramIndex = params.length - 1;
                        }
                        break;

                    case 'c':
                        screen.sendBytes(CharsetType.SECONDARY_ATTRIBUTES);
                        resetParser();
                        break;

                    case 'm':
                        // ESC [ >1m
                        resetParser();
                        break;

                    case 'q':
                        screen.sendBytes(CharsetType.TERMINAL_VERSION);
                        resetParser();
                        break;

                    default:
                        resetParser();
                }
                break;
        }
    }

    /**
     * Zeroes only slots 0..paramIndex, because digits and ';' never write above the current index.
     * The whole array is therefore zero again, and the next sequence starts with every parameter
     * at its default.
     */
    private void resetParser() {
        state = 0;
        for (int i = 0; i <= paramIndex; i++) {
            params[i] = 0;
        }
        paramIndex = 0;
    }

    /**
     * Counts UTF-8 bytes rather than chars, so "é" adds 2 to the total; bytes are counted and
     * logged before any parsing.
     */
    private void recordBytes(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        bytesWritten += bytes.length;
        if (sessionLog == null) {
            return;
        }

        sessionLog.append(bytes);
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    /**
     * The whole string is parsed while holding the emulator's monitor, so other code that
     * synchronizes on the same emulator never sees it half-applied. An empty string changes
     * nothing.
     */
    public void write(String data) {
        synchronized (screen) {
            recordBytes(data);
            char[] chars = data.toCharArray();

            int size = data.length();
            for (int i = 0; i < size; i++) {
                parseChar(chars[i]);
            }
        }
    }

    /**
     * Passing null stops logging; the change applies from the next write call.
     */
    public void setSessionLog(SessionLogWriter log) {
        sessionLog = log;
    }
}
