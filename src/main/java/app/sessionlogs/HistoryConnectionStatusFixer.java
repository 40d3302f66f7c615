package app.sessionlogs;

import androidx.annotation.NonNull;

import app.crashreport.Logger2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Fills in the connection_status field of history commands where it's missing.
 */
public final class HistoryConnectionStatusFixer {

    public HistoryConnectionStatusFixer() {}

    /**
     * Fixes the connection_status field for history commands if it's missing:
     * - If error_message is not blank -> connection_status = failed
     * - If error_message is blank -> connection_status = success
     *
     * @param decryptedHistoryCommand the JsonObject representing the decrypted history payload
     */
    public void fixConnectionStatus(@NonNull JsonObject decryptedHistoryCommand) {
        // An existing connection_status is never overwritten; only records lacking it are changed.
        final boolean isConnectionStatusMissing = !decryptedHistoryCommand.has("connection_status");
        final boolean isErrorMessagePresent =
                decryptedHistoryCommand.has("error_message");

        // Without error_message the record is left as is, even when the status is missing.
        if (isConnectionStatusMissing && isErrorMessagePresent) {
            final JsonElement errorMessageResponseElement =
                    decryptedHistoryCommand.get("error_message");
            // Elements that are not primitives become null and fall back to an empty message, which
            // later maps to success.
            final JsonElement errorMessageResponseElementSafety =
                    errorMessageResponseElement.isJsonPrimitive() ? errorMessageResponseElement : null;

            final String errorMessage;
            try {
                final String errorMsg = errorMessageResponseElementSafety != null
                        ? errorMessageResponseElementSafety.getAsString()
                        : null;
                errorMessage = errorMsg != null ? errorMsg : "";
            } catch (IllegalStateException exception) {
                final String message = exception.getMessage();
                logUnexpectedValue(message != null ? message : "", errorMessageResponseElement);
                return;
            } catch (UnsupportedOperationException exception) {
                final String message = exception.getMessage();
                logUnexpectedValue(message != null ? message : "", errorMessageResponseElement);
                return;
            }

            // Set connection status based on error message presence
            final boolean hasErrorMessage = !StringsKt.isBlank(errorMessage);
            // The enum ordinal is stored, so reordering ConnectionStatus changes the meaning of
            // saved records.
            final int connectionStatus = hasErrorMessage
                    ? ConnectionStatus.failed.ordinal()
                    : ConnectionStatus.success.ordinal();

            decryptedHistoryCommand.addProperty("connection_status", connectionStatus);
        }
    }

    /**
     * The log line includes the element's class and value to show which payload shape was met.
     */
    private void logUnexpectedValue(@NonNull String message, @NonNull Object value) {
        Logger2.captureMessage$default(
                Logger2.INSTANCE,
                "Cannot determine history connection status: "
                        + message + "\n"
                        + "`value: "
                        + Reflection.getOrCreateKotlinClass(value.getClass()).getSimpleName()
                        + " = "
                        + value + "`",
                null,
                2,
                null
        );
    }
}
