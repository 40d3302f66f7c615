package app.emulation;

/**
 * The terminal type a session announces to the server (its TERM value).
 */
public enum EmulationType {
    XTERM256("xterm-256color"),
    VT100("vt100"),
    XTERM("xterm"),
    LINUX("linux");

    private final String value;

    EmulationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The type whose TERM value is the given one; an unknown value gives the default, xterm-256color.
     */
    public static EmulationType fromValue(String value) {
        for (EmulationType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return XTERM256;
    }
    /** The TERM value, as the settings store it ("emulationkey"). */
    public String getKey() {
        return value;
    }

    public static EmulationType fromKey(String key) {
        return fromValue(key);
    }

    public static EmulationType fromName(String name) {
        return fromValue(name);
    }
}
