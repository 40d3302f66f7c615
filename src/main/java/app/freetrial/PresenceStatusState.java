package app.freetrial;

/**
 * Abstract class with no fields or methods; only subclasses can be instantiated.
 */
public abstract class PresenceStatusState {
}
