package app.utils;

import ha.EmulationType;

public abstract class TerminalDefaults {
    /**
     * Terminal emulation used when none is chosen.
     */
    public static final EmulationType defaultColorMode = EmulationType.XTERM256;
}
