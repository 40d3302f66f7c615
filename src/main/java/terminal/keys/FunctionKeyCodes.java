/*
 * Holds one shared map from integer key codes to the names "F1" through "F20", built from two
 * contiguous runs of codes: 131–142 for F1–F12 and 326–333 for F13–F20. The getter hands out that
 * same instance as a raw Map, so callers must cast the values they look up to String.
 */
package terminal.keys;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

/**
 * Android key codes of the function keys F1..F20 mapped to their names.
 */
public abstract class FunctionKeyCodes {
    private static final Map CODES = MapsKt.mapOf(TuplesKt.to(131, "F1"), TuplesKt.to(132, "F2"), TuplesKt.to(133, "F3"), TuplesKt.to(134, "F4"), TuplesKt.to(135, "F5"), TuplesKt.to(136, "F6"), TuplesKt.to(137, "F7"), TuplesKt.to(138, "F8"), TuplesKt.to(139, "F9"), TuplesKt.to(140, "F10"), TuplesKt.to(141, "F11"), TuplesKt.to(142, "F12"), TuplesKt.to(326, "F13"), TuplesKt.to(327, "F14"), TuplesKt.to(328, "F15"), TuplesKt.to(329, "F16"), TuplesKt.to(330, "F17"), TuplesKt.to(331, "F18"), TuplesKt.to(332, "F19"), TuplesKt.to(333, "F20"));

    public static final Map getCODES() {
        return CODES;
    }
}
