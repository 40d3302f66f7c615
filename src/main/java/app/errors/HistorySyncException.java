package app.errors;

/**
 * The history sync inside the full sync before the migration failed. Carries no message or cause; callers tell failures apart only by this type.
 */
public final class HistorySyncException extends RuntimeException {}
