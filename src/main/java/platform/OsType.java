package platform;

import java.util.Locale;

/**
 * The operating system of a host, as far as it is known.
 */
public enum OsType {
    Unknown(null),
    // The families the host icons name; the first word of os-release's NAME, or uname's system
    // name where a host has no os-release.
    Debian(null),
    Ubuntu(null),
    CentOS(null),
    Fedora(null),
    RedHat(null),
    Rocky(null),
    Alma(null),
    Amazon(null),
    Arch(null),
    Alpine(null),
    Gentoo(null),
    Suse(null),
    Mageia(null),
    Raspbian(null),
    FreeBSD(null),
    NetBSD(null),
    OpenBSD(null),
    /** MikroTik RouterOS, whose SSH server names itself "ROSSSH" in its version banner. */
    MikroTik("ROSSSH");

    /** The word the host's SSH version banner names this system with, if it has one. */
    private final String bannerName;

    OsType(String bannerName) {
        this.bannerName = bannerName;
    }

    /**
     * True when the text names this system, as the NAME of /etc/os-release or the whole of a
     * version string does.
     */
    public boolean matches(String text) {
        return name().equalsIgnoreCase(text) || (bannerName != null && bannerName.equalsIgnoreCase(text));
    }

    /**
     * True when the text mentions this system anywhere.
     */
    public boolean matchesLoosely(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        return lower.contains(name().toLowerCase(Locale.ROOT))
                || (bannerName != null && lower.contains(bannerName.toLowerCase(Locale.ROOT)));
    }
}
