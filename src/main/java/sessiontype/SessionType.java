package sessiontype;

/**
 * The kind of session a transport serves.
 */
public enum SessionType {
    Terminal,
    FileSystem,
    Background,
    Exec
}
