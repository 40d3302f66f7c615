/*
 * Builds three fixed tables at class load that map function key names to KeyCode values, then
 * stores one table for each EmulationType constant in keysByTerminal. lookup finds the table for a
 * terminal type and then finds the name in it, and KeySequences.getSequence can turn the resulting
 * KeyCode into characters. XTERM and XTERM256 share one table. VT100 has only F1–F10. Linux mixes
 * its own F1–F5 codes with the xterm codes for F6–F20.
 */
package terminal.keys;

import app.emulation.EmulationType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.MapsKt;

/**
 * Maps function key names ("F1".."F20") to the key codes used by each terminal type.
 */
public final class TerminalKeyMap {
    /**
     * There is a single shared instance; the constructor is private and all state is static.
     */
    public static final TerminalKeyMap INSTANCE = new TerminalKeyMap();
    private static final Map VT100Keys;
    private static final Map XtermKeys;
    private static final Map LinuxKeys;
    private static final HashMap keysByTerminal;
    public static final int flags = 8;

    static {
        Pair[] xtermPairs = new Pair[20];
        // F1–F4 use the same codes in the xterm and VT100 tables; from F5 on, each table has its
        // own codes.
        xtermPairs[0] = TuplesKt.to("F1", KeyCode.Key_F1);

        xtermPairs[1] = TuplesKt.to("F2", KeyCode.Key_F2);

        xtermPairs[2] = TuplesKt.to("F3", KeyCode.Key_F3);

        xtermPairs[3] = TuplesKt.to("F4", KeyCode.Key_F4);

        xtermPairs[4] = TuplesKt.to("F5", KeyCode.Key_F5_XTERM);

        xtermPairs[5] = TuplesKt.to("F6", KeyCode.Key_F6_XTERM);

        xtermPairs[6] = TuplesKt.to("F7", KeyCode.Key_F7_XTERM);

        xtermPairs[7] = TuplesKt.to("F8", KeyCode.Key_F8_XTERM);

        xtermPairs[8] = TuplesKt.to("F9", KeyCode.Key_F9_XTERM);

        xtermPairs[9] = TuplesKt.to("F10", KeyCode.Key_F10_XTERM);

        xtermPairs[10] = TuplesKt.to("F11", KeyCode.Key_F11_XTERM);

        xtermPairs[11] = TuplesKt.to("F12", KeyCode.Key_F12_XTERM);

        xtermPairs[12] = TuplesKt.to("F13", KeyCode.Key_F13_XTERM);

        xtermPairs[13] = TuplesKt.to("F14", KeyCode.Key_F14_XTERM);

        xtermPairs[14] = TuplesKt.to("F15", KeyCode.Key_F15_XTERM);

        xtermPairs[15] = TuplesKt.to("F16", KeyCode.Key_F16_XTERM);

        xtermPairs[16] = TuplesKt.to("F17", KeyCode.Key_F17_XTERM);

        xtermPairs[17] = TuplesKt.to("F18", KeyCode.Key_F18_XTERM);

        xtermPairs[18] = TuplesKt.to("F19", KeyCode.Key_F19_XTERM);

        xtermPairs[19] = TuplesKt.to("F20", KeyCode.Key_F20_XTERM);
        // Kotlin's mapOf keeps the listed order when the map is iterated.
        XtermKeys = MapsKt.mapOf(xtermPairs);
        Pair[] vt100Pairs = new Pair[10];
        vt100Pairs[0] = TuplesKt.to("F1", KeyCode.Key_F1);

        vt100Pairs[1] = TuplesKt.to("F2", KeyCode.Key_F2);

        vt100Pairs[2] = TuplesKt.to("F3", KeyCode.Key_F3);

        vt100Pairs[3] = TuplesKt.to("F4", KeyCode.Key_F4);

        vt100Pairs[4] = TuplesKt.to("F5", KeyCode.Key_F5_VT100);

        vt100Pairs[5] = TuplesKt.to("F6", KeyCode.Key_F6_VT100);

        vt100Pairs[6] = TuplesKt.to("F7", KeyCode.Key_F7_VT100);

        vt100Pairs[7] = TuplesKt.to("F8", KeyCode.Key_F8_VT100);

        vt100Pairs[8] = TuplesKt.to("F9", KeyCode.Key_F9_VT100);

        vt100Pairs[9] = TuplesKt.to("F10", KeyCode.Key_F10_VT100);
        // This table has only ten entries, so looking up "F11" or higher for VT100 returns null.
        VT100Keys = MapsKt.mapOf(vt100Pairs);
        // Linux gets its own codes for F1–F5 and reuses the xterm codes for F6–F20.
        LinuxKeys = MapsKt.mapOf(TuplesKt.to("F1", KeyCode.Key_F1_LINUX), TuplesKt.to("F2", KeyCode.Key_F2_LINUX), TuplesKt.to("F3", KeyCode.Key_F3_LINUX), TuplesKt.to("F4", KeyCode.Key_F4_LINUX), TuplesKt.to("F5", KeyCode.Key_F5_LINUX), TuplesKt.to("F6", KeyCode.Key_F6_XTERM), TuplesKt.to("F7", KeyCode.Key_F7_XTERM), TuplesKt.to("F8", KeyCode.Key_F8_XTERM), TuplesKt.to("F9", KeyCode.Key_F9_XTERM), TuplesKt.to("F10", KeyCode.Key_F10_XTERM), TuplesKt.to("F11", KeyCode.Key_F11_XTERM), TuplesKt.to("F12", KeyCode.Key_F12_XTERM), TuplesKt.to("F13", KeyCode.Key_F13_XTERM), TuplesKt.to("F14", KeyCode.Key_F14_XTERM), TuplesKt.to("F15", KeyCode.Key_F15_XTERM), TuplesKt.to("F16", KeyCode.Key_F16_XTERM), TuplesKt.to("F17", KeyCode.Key_F17_XTERM), TuplesKt.to("F18", KeyCode.Key_F18_XTERM), TuplesKt.to("F19", KeyCode.Key_F19_XTERM), TuplesKt.to("F20", KeyCode.Key_F20_XTERM));
        keysByTerminal = new HashMap();
        // Pick the function key table for every terminal type
        Iterator it = ((Iterable<EmulationType>) TerminalTypes.TERMINAL_TYPES).iterator();
        while (it.hasNext()) {
            EmulationType terminal = (EmulationType) it.next();
            HashMap hashMap = keysByTerminal;
            Map map;
            switch (terminal) {
                case VT100:
                    map = VT100Keys;
                    break;
                case XTERM:
                case XTERM256:
                    map = XtermKeys;
                    break;
                case LINUX:
                    map = LinuxKeys;
                    break;
                default:
                    // Any EmulationType constant other than the four handled throws here, inside
                    // static initialization, so the class fails to load with
                    // ExceptionInInitializerError. A new constant needs its own case.
                    throw new NoWhenBranchMatchedException();
            }
            hashMap.put(terminal, map);
        }
    }

    private TerminalKeyMap() {
    }

    public abstract static class TerminalTypes {
        /**
         * Lists the EmulationType constants in declaration order; the static block above iterates
         * this list to fill keysByTerminal.
         */
        public static final EnumEntries TERMINAL_TYPES = EnumEntriesKt.enumEntries(EmulationType.values());
    }

    /**
     * Returns null when the terminal type has no table (including a null type) or when the name is
     * absent. Names match exactly, so "f1" or "F21" give null, while "F1" with XTERM gives Key_F1.
     */
    public static final KeyCode lookup(String keyValue, EmulationType terminalType) {
        Map map = (Map) keysByTerminal.get(terminalType);
        if (map != null) {
            return (KeyCode) map.get(keyValue);
        }
        return null;
    }
}
