package app.freetrial;

/**
 * Abstract class with no members, instantiable only through subclasses.
 */
public abstract class VaultAccessState {
}
