package app.freetrial;

/**
 * Empty abstract class; only its subclasses can be instantiated.
 */
public abstract class VaultStatusState {
}
