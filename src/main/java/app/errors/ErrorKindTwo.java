/*
 * Declares a final unchecked exception type, carrying no message or fields.
 */
package app.errors;

public final class ErrorKindTwo extends RuntimeException {}
