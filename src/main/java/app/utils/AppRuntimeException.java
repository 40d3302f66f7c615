/*
 * Declares an unchecked exception type with only the implicit no-argument constructor.
 */
package app.utils;

public final class AppRuntimeException extends RuntimeException  {
}
