package app.errors;

/**
 * The migration could not list the devices still on the old encryption. Carries no message or cause; callers tell failures apart only by this type.
 */
public final class CheckingDevicesException extends RuntimeException {}
