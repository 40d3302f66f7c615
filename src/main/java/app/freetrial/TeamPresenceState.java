package app.freetrial;

/**
 * Empty abstract type; only concrete subclasses can be instantiated.
 */
public abstract class TeamPresenceState {
}
