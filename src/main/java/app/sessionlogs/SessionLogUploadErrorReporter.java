/*
 * Reports a failed session log upload by handing a SessionLogFileUploadException to
 * Logger2.captureExceptionInScope, with a scope callback that adds a breadcrumb and, when there is
 * text, a plain-text attachment. Callers fill an ErrorAttributes builder through a lambda.
 * reportUploadError runs that lambda first, then builds the breadcrumb inside the callback from
 * the fixed fields and the collected map. The defaults helper substitutes an empty attachment and
 * a no-op lambda when the matching mask bits are set.
 */
package app.sessionlogs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogFileUploadException;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogFileUploadingStep;

import app.crash.LogCategory;
import app.di.AppLifecycleTracker;
import app.crashreport.Logger2;
import app.crashreport.SentryEventFactory;

import io.sentry.Attachment;
import io.sentry.SentryLevel;
import io.sentry.IScope;
import io.sentry.Breadcrumb;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reporter responsible for session log upload errors.
 * Builds the reported event with its attributes and attachments.
 */
public final class SessionLogUploadErrorReporter {

    public static final SessionLogUploadErrorReporter INSTANCE = new SessionLogUploadErrorReporter();

    private SessionLogUploadErrorReporter() {}

    /**
     * Bit 0x04 replaces the attachment with an empty string, which captureWithAttachment then
     * skips as blank. Bit 0x08 replaces the lambda with one that sets no attributes. The marker is
     * ignored.
     */
    public static void reportUploadErrorWithDefaults(
            SessionLogUploadErrorReporter reporter,
            SessionLogFileUploadingStep uploadingStep,
            String errorCause,
            String attachmentContent,
            Function1<? super ErrorAttributes, Unit> context,
            int mask,
            Object marker
    ) {
        reporter.reportUploadError(
                uploadingStep,
                errorCause,
                (mask & 0x04) != 0 ? "" : attachmentContent,
                (mask & 0x08) != 0 ? attributes -> Unit.INSTANCE : context
        );
    }

    public void reportUploadError(
        @NonNull SessionLogFileUploadingStep uploadingStep,
        @NonNull String errorCause,
        @NonNull String attachmentContent,
        @NonNull Function1<? super ErrorAttributes, Unit> context
    ) {
        final ErrorAttributes errorAttributes = new ErrorAttributes();
        // The lambda runs synchronously before the capture call, so every attribute it sets is
        // already in the map that the scope callback reads.
        context.invoke(errorAttributes);
        final Map<String, Object> attributes = errorAttributes.getAttributes();

        // The exception carries only the cause text. Step, attributes and attachment reach the
        // report only through the scope callback.
        Logger2.captureExceptionInScope(
                new SessionLogFileUploadException(errorCause),
                scope -> captureWithAttachment(uploadingStep, errorCause, attributes, attachmentContent, scope)
        );
    }

    private void captureWithAttachment(
            @NonNull SessionLogFileUploadingStep uploadingStep,
            @NonNull String errorCause,
            @NonNull Map<String, Object> attributes,
            @NonNull String attachmentContent,
            @NonNull IScope scope
    ) {
        final Breadcrumb event = buildErrorEvent(uploadingStep, errorCause, attributes);
        scope.b(event);

        // Blank text, including the empty default, adds no attachment.
        if (!StringsKt.isBlank(attachmentContent)) {
            final Attachment attachment = buildAttachment(attachmentContent);
            scope.Q(attachment);
        }
    }

    @NonNull
    private Breadcrumb buildErrorEvent(
            @NonNull SessionLogFileUploadingStep uploadingStep,
            @NonNull String errorCause,
            @NonNull Map<String, Object> attributes
    ) {
        final Breadcrumb event = SentryEventFactory.createBreadcrumb$default(
                null,
                "Session Log File Upload",
                LogCategory.Error.INSTANCE,
                1,
                null
        );

        event.F(SentryLevel.ERROR);
        // The foreground state is sampled inside the scope callback.
        event.E("is_app_in_foreground", AppLifecycleTracker.Companion.isAppInForeground());
        event.E("error_cause", errorCause);
        // The enum constant's name, not its ordinal, identifies the step.
        event.E("uploading_step", uploadingStep.name());

        // Entries come in insertion order because the map is a LinkedHashMap. They are passed
        // after the fixed fields error_cause and uploading_step.
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            event.E(entry.getKey(), entry.getValue());
        }

        return event;
    }

    @NonNull
    private Attachment buildAttachment(@NonNull String content) {
        // Encoded as UTF-8, so non-ASCII log text keeps its bytes in the text/plain attachment.
        final byte[] bytes = content.getBytes(Charsets.UTF_8);
        return new Attachment(bytes, "session_log_file_uploading.log", "text/plain");
    }

    /**
     * Collects report fields keyed by name. Each setter writes one key, so calling a setter twice
     * keeps only the last value.
     */
    public static final class ErrorAttributes {

        @NonNull
        private final Map<String, Object> attributes = new LinkedHashMap<>();

        public void setSessionLogRemoteId(long logRemoteId) {
            putAttribute("session_log_remote_id", logRemoteId);
        }

        public void setLastConnectionRemoteId(long connectionRemoteId) {
            putAttribute("last_connection_remote_id", connectionRemoteId);
        }

        public void setUploadingAttemptCount(int attemptCount) {
            putAttribute("uploading_attempt_count", attemptCount);
        }

        public void setChunksCount(int chunksCount) {
            putAttribute("chunks_count", chunksCount);
        }

        public void setUploadedChunksCount(int uploadedChunksCount) {
            putAttribute("uploaded_chunks_count", uploadedChunksCount);
        }

        public void setFailedChunksCount(int failedChunksCount) {
            putAttribute("failed_chunks_count", failedChunksCount);
        }

        public void setWorkerElapsedTime(@NonNull String elapsedTimeInSeconds) {
            putAttribute("worker_elapsed_time", elapsedTimeInSeconds);
        }

        /**
         * Packs the flags into one nested map under perform_action. isLogFileExists is left out
         * when null rather than stored as null.
         */
        public void setConflictResolution(
                boolean isConflictResolved,
                boolean isLastConnectionDeleted,
                boolean isLogFileDeleted,
                @Nullable Boolean isLogFileExists
        ) {
            final Map<String, Object> conflictResolution = MapsKt.createMapBuilder();
            conflictResolution.put("conflict_resolution_status", isConflictResolved
                    ? "Conflict resolved successfully"
                    : "Cannot resolve conflict"
            );
            conflictResolution.put("is_last_connection_deleted", isLastConnectionDeleted);
            conflictResolution.put("is_log_file_deleted", isLogFileDeleted);

            if (isLogFileExists != null) {
                conflictResolution.put("is_log_file_exists", isLogFileExists);
            }

            // Shares the perform_action key with setPerformAction, so whichever of the two runs
            // last decides the value.
            putAttribute("perform_action", MapsKt.build(conflictResolution));
        }

        public void setPerformAction(@NonNull String action) {
            putAttribute("perform_action", action);
        }

        @NonNull
        public Map<String, Object> getAttributes() {
            return attributes;
        }

        private void putAttribute(@NonNull String key, @NonNull Object value) {
            attributes.put(key, value);
        }
    }

}
