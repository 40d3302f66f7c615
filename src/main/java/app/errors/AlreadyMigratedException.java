package app.errors;

/**
 * The vault encryption migration found the account already migrated. Carries no message or cause; callers tell failures apart only by this type.
 */
public final class AlreadyMigratedException extends RuntimeException {}
