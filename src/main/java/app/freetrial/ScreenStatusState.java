package app.freetrial;

/**
 * Abstract and memberless, so only its subclasses can be instantiated.
 */
public abstract class ScreenStatusState {
}
