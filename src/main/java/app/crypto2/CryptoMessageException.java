/*
 * Unchecked exception whose message must be non-null; a null message throws at construction.
 */
package app.crypto2;

import kotlin.jvm.internal.Intrinsics;

public final class CryptoMessageException extends RuntimeException {
	public CryptoMessageException(String message) {
		super(message);
		Intrinsics.checkNotNullParameter(message, "message");
	}
}
