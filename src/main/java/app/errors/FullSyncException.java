package app.errors;

/**
 * The full sync before the migration failed. Carries no message or cause; callers tell failures apart only by this type.
 */
public final class FullSyncException extends RuntimeException {}
