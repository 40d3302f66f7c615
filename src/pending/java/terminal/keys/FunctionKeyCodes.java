package terminal.keys;

import java.util.Map;

import lang.KeyValues;

import maps.MapFactory;

/**
 * Android key codes of the function keys F1..F20 mapped to their names.
 */
public abstract class FunctionKeyCodes {
    /**
     * Integer keys, so lookups must pass a boxed int; a Long or a String never matches. F1 to F12
     * are 131 to 142, and F13 to F20 are a separate run from 326 to 333.
     */
    private static final Map CODES = MapFactory.create(KeyValues.of(131, "F1"), KeyValues.of(132, "F2"), KeyValues.of(133, "F3"), KeyValues.of(134, "F4"), KeyValues.of(135, "F5"), KeyValues.of(136, "F6"), KeyValues.of(137, "F7"), KeyValues.of(138, "F8"), KeyValues.of(139, "F9"), KeyValues.of(140, "F10"), KeyValues.of(141, "F11"), KeyValues.of(142, "F12"), KeyValues.of(326, "F13"), KeyValues.of(327, "F14"), KeyValues.of(328, "F15"), KeyValues.of(329, "F16"), KeyValues.of(330, "F17"), KeyValues.of(331, "F18"), KeyValues.of(332, "F19"), KeyValues.of(333, "F20"));

    public static final Map getCODES() {
        return CODES;
    }
}
