package app.owner;

/**
 * What an open session belongs to.
 */
public enum SessionOwner {
    Terminal,
    FileSystem
}
