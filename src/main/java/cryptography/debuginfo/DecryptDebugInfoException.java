/*
 * Declares a checked exception type with no fields or message of its own.
 */
package cryptography.debuginfo;

public final class DecryptDebugInfoException extends Exception{}
