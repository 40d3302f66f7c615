package app.utils;

import app.emulation.EmulationType;

public abstract class TerminalDefaults {
    /**
     * Terminal emulation used when none is chosen.
     */
    public static final EmulationType defaultColorMode = EmulationType.XTERM256;
}
