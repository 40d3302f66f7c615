package app.utils;

import app.emulation.EmulationType;

public abstract class TerminalDefaults {
    /**
     * Terminal emulation used when none is chosen.
     */
    public static final EmulationType defaultColorMode = EmulationType.XTERM256;

    /** The one instance, for callers that read the defaults as its properties. */
    public static final TerminalDefaults INSTANCE = new TerminalDefaults() {
    };

    /** The default emulation's TERM value, as the settings store it. */
    public String getDefaultEmulation() {
        return defaultColorMode.getValue();
    }
}
