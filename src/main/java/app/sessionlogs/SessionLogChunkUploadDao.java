/*
 * Declares suspending database operations on session log upload chunks. Each takes a Kotlin
 * continuation and returns either a result or the suspension marker. Two static helpers fill in
 * default arguments from a bit mask before calling the interface method: set bits null out error
 * text fields or replace the timestamp with the current time, and a non-null marker is rejected.
 */
package app.sessionlogs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogChunkUploadStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionLogChunkUploadDao {

    /**
     * Unlike the other operations, this one carries no nullability annotations and yields a list
     * of chunk models rather than Unit.
     */
    Object getChunksForSession(long logId, Continuation<? super List<app.sessionlog.SessionLogUploadChunkDbModel>> $completion);

    @Nullable
    Object updateChunkStatus(long logId, int statusCode, @NonNull Continuation<? super Unit> $completion);

    @Nullable
    Object deleteChunksByLogId(long logId, @NonNull Continuation<? super Unit> $completion);

    @Nullable
    Object deleteChunksByIds(@NonNull List<Long> ids, @NonNull Continuation<? super Unit> $completion);

    @Nullable
    Object deleteAllChunks(@NonNull Continuation<? super Unit> $completion);

    @Nullable
    Object updateChunkUploadResult(
        long chunkId,
        int attempts,
        SessionLogChunkUploadStatus status,
        String errorMessage,
        String errorCause,
        String workerElapsedTime,
        String errorDetails,
        long timestamp,
        @NonNull Continuation<? super Unit> $completion
    );

    Object updateUploadAttempts(
            long logId,
            int attempts,
            @NonNull Continuation<? super Unit> $completion
    );

    @Nullable
    Object markUploadingChunksAsFailed(
        long logId,
        String errorMessage,
        long timestamp,
        @NonNull Continuation<? super Unit> $completion
    );

    /**
     * Bits 0x01 to 0x04 are not checked here, so chunkId, attempts and status always pass through
     * unchanged. Example: mask 0x88 nulls errorMessage and stamps the current time, while keeping
     * cause, elapsed time and details.
     */
    static Object updateChunkUploadResultWithDefaults(
            SessionLogChunkUploadDao dao,
            long chunkId,
            int attempts,
            SessionLogChunkUploadStatus status,
            String errorMessage,
            String errorCause,
            String workerElapsedTime,
            String errorDetails,
            long timestamp,
            Continuation continuation,
            int mask,
            Object marker
    ) {
        // A non-null marker always throws UnsupportedOperationException before any argument is
        // touched.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateChunkUploadResult");
        }

        String errorMsg = errorMessage;
        String cause = errorCause;
        String elapsed = workerElapsedTime;
        String details = errorDetails;
        long ts = timestamp;

        if ((mask & 0x08) != 0) errorMsg = null; // errorMessage
        if ((mask & 0x10) != 0) cause = null; // errorCause
        if ((mask & 0x20) != 0) elapsed = null; // workerElapsedTime
        if ((mask & 0x40) != 0) details = null; // errorDetails
        // With bit 0x80 set, the given timestamp is ignored, so callers may pass 0.
        if ((mask & 0x80) != 0) ts = System.currentTimeMillis(); // timestamp

        return dao.updateChunkUploadResult(chunkId, attempts, status, errorMsg, cause, elapsed, details, ts, continuation);
    }

    /**
     * Mask 0x06, as the repository sends, nulls errorMessage and stamps
     * System.currentTimeMillis(). logId is always kept.
     */
    static Object markUploadingChunksAsFailedWithDefaults(
            SessionLogChunkUploadDao dao,
            long logId,
            String errorMessage,
            long timestamp,
            Continuation continuation,
            int mask,
            Object marker
    ) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: markUploadingChunksAsFailed");
        }

        String errorMsg = errorMessage;
        long ts = timestamp;

        if ((mask & 0x02) != 0) errorMsg = null; // errorMessage
        if ((mask & 0x04) != 0) ts = System.currentTimeMillis(); // timestamp

        return dao.markUploadingChunksAsFailed(logId, errorMsg, ts, continuation);
    }
}
