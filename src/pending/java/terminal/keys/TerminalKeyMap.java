package terminal.keys;

import emulation.TerminalType;

import enums.EnumList;
import enums.EnumLists;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lang.KeyValue;
import lang.KeyValues;
import lang.UnmatchedCaseException;

import maps.MapFactory;

/**
 * Maps function key names ("F1".."F20") to the key codes used by each terminal type.
 */
public final class TerminalKeyMap {
    /**
     * The only instance; the constructor is private, so the tables below are static and shared by
     * every caller.
     */
    public static final TerminalKeyMap INSTANCE = new TerminalKeyMap();
    private static final Map VT100Keys;
    private static final Map XtermKeys;
    private static final Map LinuxKeys;
    private static final HashMap keysByTerminal;
    public static final int flags = 8;

    static {
        KeyValue[] xtermPairs = new KeyValue[20];
        xtermPairs[0] = KeyValues.of("F1", KeyCode.Key_F1);

        xtermPairs[1] = KeyValues.of("F2", KeyCode.Key_F2);

        xtermPairs[2] = KeyValues.of("F3", KeyCode.Key_F3);

        xtermPairs[3] = KeyValues.of("F4", KeyCode.Key_F4);

        xtermPairs[4] = KeyValues.of("F5", KeyCode.Key_F5_XTERM);

        xtermPairs[5] = KeyValues.of("F6", KeyCode.Key_F6_XTERM);

        xtermPairs[6] = KeyValues.of("F7", KeyCode.Key_F7_XTERM);

        xtermPairs[7] = KeyValues.of("F8", KeyCode.Key_F8_XTERM);

        xtermPairs[8] = KeyValues.of("F9", KeyCode.Key_F9_XTERM);

        xtermPairs[9] = KeyValues.of("F10", KeyCode.Key_F10_XTERM);

        xtermPairs[10] = KeyValues.of("F11", KeyCode.Key_F11_XTERM);

        xtermPairs[11] = KeyValues.of("F12", KeyCode.Key_F12_XTERM);

        xtermPairs[12] = KeyValues.of("F13", KeyCode.Key_F13_XTERM);

        xtermPairs[13] = KeyValues.of("F14", KeyCode.Key_F14_XTERM);

        xtermPairs[14] = KeyValues.of("F15", KeyCode.Key_F15_XTERM);

        xtermPairs[15] = KeyValues.of("F16", KeyCode.Key_F16_XTERM);

        xtermPairs[16] = KeyValues.of("F17", KeyCode.Key_F17_XTERM);

        xtermPairs[17] = KeyValues.of("F18", KeyCode.Key_F18_XTERM);

        xtermPairs[18] = KeyValues.of("F19", KeyCode.Key_F19_XTERM);

        xtermPairs[19] = KeyValues.of("F20", KeyCode.Key_F20_XTERM);
        XtermKeys = MapFactory.create(xtermPairs);
        // VT100 defines only F1 to F10, so lookup returns null for F11 to F20 on that terminal.
        KeyValue[] vt100Pairs = new KeyValue[10];
        vt100Pairs[0] = KeyValues.of("F1", KeyCode.Key_F1);

        vt100Pairs[1] = KeyValues.of("F2", KeyCode.Key_F2);

        vt100Pairs[2] = KeyValues.of("F3", KeyCode.Key_F3);

        vt100Pairs[3] = KeyValues.of("F4", KeyCode.Key_F4);

        vt100Pairs[4] = KeyValues.of("F5", KeyCode.Key_F5_VT100);

        vt100Pairs[5] = KeyValues.of("F6", KeyCode.Key_F6_VT100);

        vt100Pairs[6] = KeyValues.of("F7", KeyCode.Key_F7_VT100);

        vt100Pairs[7] = KeyValues.of("F8", KeyCode.Key_F8_VT100);

        vt100Pairs[8] = KeyValues.of("F9", KeyCode.Key_F9_VT100);

        vt100Pairs[9] = KeyValues.of("F10", KeyCode.Key_F10_VT100);
        VT100Keys = MapFactory.create(vt100Pairs);
        // Linux reuses the xterm codes from F6 upward, so only F1 to F5 get Linux-specific
        // sequences.
        LinuxKeys = MapFactory.create(KeyValues.of("F1", KeyCode.Key_F1_LINUX), KeyValues.of("F2", KeyCode.Key_F2_LINUX), KeyValues.of("F3", KeyCode.Key_F3_LINUX), KeyValues.of("F4", KeyCode.Key_F4_LINUX), KeyValues.of("F5", KeyCode.Key_F5_LINUX), KeyValues.of("F6", KeyCode.Key_F6_XTERM), KeyValues.of("F7", KeyCode.Key_F7_XTERM), KeyValues.of("F8", KeyCode.Key_F8_XTERM), KeyValues.of("F9", KeyCode.Key_F9_XTERM), KeyValues.of("F10", KeyCode.Key_F10_XTERM), KeyValues.of("F11", KeyCode.Key_F11_XTERM), KeyValues.of("F12", KeyCode.Key_F12_XTERM), KeyValues.of("F13", KeyCode.Key_F13_XTERM), KeyValues.of("F14", KeyCode.Key_F14_XTERM), KeyValues.of("F15", KeyCode.Key_F15_XTERM), KeyValues.of("F16", KeyCode.Key_F16_XTERM), KeyValues.of("F17", KeyCode.Key_F17_XTERM), KeyValues.of("F18", KeyCode.Key_F18_XTERM), KeyValues.of("F19", KeyCode.Key_F19_XTERM), KeyValues.of("F20", KeyCode.Key_F20_XTERM));
        keysByTerminal = new HashMap();
        // Pick the function key table for every terminal type
        Iterator it = ((Iterable<TerminalType>) TerminalTypes.TERMINAL_TYPES).iterator();
        while (it.hasNext()) {
            TerminalType terminal = (TerminalType) it.next();
            HashMap hashMap = keysByTerminal;
            Map map;
            switch (terminal) {
                case VT100:
                    map = VT100Keys;
                    break;
                // Both xterm variants share one table.
                case XTERM:
                case XTERM256:
                    map = XtermKeys;
                    break;
                case LINUX:
                    map = LinuxKeys;
                    break;
                default:
                    throw new UnmatchedCaseException();
            }
            hashMap.put(terminal, map);
        }
    }

    private TerminalKeyMap() {
    }

    /**
     * Enum constants wrapped as a list so the static block above can iterate them.
     */
    public abstract static class TerminalTypes {
        public static final EnumList TERMINAL_TYPES = EnumLists.of(TerminalType.values());
    }

    /**
     * Returns null when the terminal type has no table or the key name is absent, for example
     * "F15" on VT100. Names are matched exactly, so "f1" finds nothing.
     */
    public static final KeyCode lookup(String keyValue, TerminalType terminalType) {
        Map map = (Map) keysByTerminal.get(terminalType);
        if (map != null) {
            return (KeyCode) map.get(keyValue);
        }
        return null;
    }
}
