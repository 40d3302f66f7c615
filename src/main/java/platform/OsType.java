package platform;

/**
 * The operating system of a host, as far as it is known.
 */
public enum OsType {
    Unknown
}
