package app.owner;

/**
 * What holds an open session: the screen or service a session slot belongs to.
 */
public interface SessionOwner {
}
