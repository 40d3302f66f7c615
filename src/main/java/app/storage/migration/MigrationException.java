/*
 * Unchecked exception with a required message; ApiKeyStore.read builds one to report a partly
 * stored key without throwing it.
 */
package app.storage.migration;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationException extends RuntimeException {
    public MigrationException(
            String message
    ) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
