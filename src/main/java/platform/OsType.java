package platform;

import java.util.Locale;

/**
 * The operating system of a host, as far as it is known.
 */
public enum OsType {
    Unknown;

    /**
     * True when the text names this system, as the NAME of /etc/os-release or the whole of a
     * version string does.
     */
    public boolean matches(String text) {
        return name().equalsIgnoreCase(text);
    }

    /**
     * True when the text mentions this system anywhere.
     */
    public boolean matchesLoosely(String text) {
        return text.toLowerCase(Locale.ROOT).contains(name().toLowerCase(Locale.ROOT));
    }
}
