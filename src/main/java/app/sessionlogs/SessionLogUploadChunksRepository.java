/*
 * Wraps the chunk DAO in a process-wide repository whose single instance is created lazily from
 * the application database. Most methods forward to the DAO and pass the coroutine suspension
 * marker through unchanged, turning any finished result into Unit, so a Kotlin caller either
 * resumes later or gets Unit at once. The update and mark-failed paths go through the DAO's
 * default-argument helpers with fixed masks, so the DAO receives the current time as the
 * timestamp. getInstance and setInstance read and write the same volatile field as the companion's
 * lazy creator.
 */
package app.sessionlogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.room.AppDatabase;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogChunkUploadStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionLogUploadChunksRepository {

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    @NonNull
    private final SessionLogChunkUploadDao chunksDao;

    /**
     * Volatile, so a repository published inside the synchronized block is seen fully built by
     * threads that read the field without the lock.
     */
    @Nullable
    private static volatile SessionLogUploadChunksRepository instance;

    public SessionLogUploadChunksRepository(@NonNull SessionLogChunkUploadDao chunksDao) {
        this.chunksDao = chunksDao;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Only bit 0x01 is checked. When it is set, the passed context is replaced by the
         * application context. The marker is ignored.
         */
        public static SessionLogUploadChunksRepository getInstanceWithDefaults(Companion companion, Context context, int mask, Object marker) {
            if ((mask & 0x01) != 0) {
                context = TermiusApplication.getTermiusAppContext();
            }
            return companion.getInstance(context);
        }

        @NonNull
        public SessionLogUploadChunksRepository getInstance(@NonNull Context context) {
            // Double-checked locking: the field is read once without the lock and again inside it,
            // so racing first calls build only one repository through this method.
            SessionLogUploadChunksRepository instance = SessionLogUploadChunksRepository.instance;

            if (instance == null) {
                synchronized (this) {
                    instance = SessionLogUploadChunksRepository.instance;

                    if (instance == null) {
                        final AppDatabase database = AppDatabase.Companion.getInstance(context);
                        instance = new SessionLogUploadChunksRepository(database.sessionLogUploadChunksDao());
                        // Published through setInstance, the same method outside callers use to
                        // replace or clear the repository.
                        SessionLogUploadChunksRepository.setInstance(instance);
                    }
                }
            }

            return instance;
        }

    }

    @NonNull
    public Object deleteAllChunks(@NonNull Continuation<? super Unit> $completion) {
        final Object result = chunksDao.deleteAllChunks($completion);
        // Returning the suspension marker as is lets the caller suspend. Any other result means
        // the DAO finished, and it is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    @NonNull
    public Object deleteChunksByLogId(long logId, @NonNull Continuation<? super Unit> $completion) {
        final Object result = chunksDao.deleteChunksByLogId(logId, $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    @NonNull
    public Object deleteChunksByIds(@NonNull List<Long> ids, @NonNull Continuation<? super Unit> $completion) {
        final Object result = chunksDao.deleteChunksByIds(ids, $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    @NonNull
    public Object updateUploadAttempts(
            long logId,
            int attempts,
            @NonNull Continuation<? super Unit> $completion
    ) {
        final Object result = chunksDao.updateUploadAttempts(logId, attempts, $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    @NonNull
    public Object getChunksForSession(
            long logId,
            @NonNull Continuation $completion
    ) {
        // Returned unchanged, so the caller gets either the suspension marker or the DAO's list
        // directly.
        return chunksDao.getChunksForSession(logId, $completion);
    }

    @NonNull
    public Object updateChunkStatus(
            long logId,
            int statusCode,
            @NonNull Continuation<? super Unit> $completion
    ) {
        // The DAO's result is returned without the Unit mapping used elsewhere.
        return chunksDao.updateChunkStatus(logId, statusCode, $completion);
    }

    @NonNull
    public Object markUploadingChunksAsFailed(long logId, @NonNull Continuation<? super Unit> $completion) {
        // Mask 6 sets bits 0x02 and 0x04, so the DAO receives a null errorMessage and the current
        // time in place of the 0L passed here.
        final Object result = SessionLogChunkUploadDao.markUploadingChunksAsFailedWithDefaults(
                chunksDao,
                logId,
                null,
                0L,
                $completion,
                6,
                null
        );

        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    /**
     * Unlike the DAO helper, this one ignores the marker and has no timestamp to default. Mask
     * 0x18, for example, nulls errorMessage and errorCause and keeps the rest.
     */
    public static Object updateChunkUploadResultWithDefaults(
            SessionLogUploadChunksRepository repository,
            long chunkId,
            int attempts,
            SessionLogChunkUploadStatus status,
            String errorMessage,
            String errorCause,
            String workerElapsedTime,
            String errorDetails,
            Continuation continuation,
            int mask,
            Object marker
    ) {
        return repository.updateChunkUploadResult(
                chunkId,
                attempts,
                status,
                (mask & 0x08) != 0 ? null : errorMessage,
                (mask & 0x10) != 0 ? null : errorCause,
                (mask & 0x20) != 0 ? null : workerElapsedTime,
                (mask & 0x40) != 0 ? null : errorDetails,
                continuation
        );
    }

    @NonNull
    public Object updateChunkUploadResult(
            long chunkId,
            int attempts,
            @NonNull SessionLogChunkUploadStatus status,
            @Nullable String errorMessage,
            @Nullable String errorCause,
            @Nullable String workerElapsedTime,
            @Nullable String errorDetails,
            @NonNull Continuation<? super Unit> $completion
    ) {
        // Mask 128 is bit 0x80, so only the timestamp is defaulted, to System.currentTimeMillis().
        // The four error strings are passed exactly as given, nulls included.
        final Object result = SessionLogChunkUploadDao.updateChunkUploadResultWithDefaults(
                chunksDao,
                chunkId,
                attempts,
                status,
                errorMessage,
                errorCause,
                workerElapsedTime,
                errorDetails,
                0L,
                $completion,
                128,
                null
        );
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    /** The shared repository, made on the application's database on first use. */
    @NonNull
    public static SessionLogUploadChunksRepository getInstance() {
        // Reads the field directly. While it is still null, falls back to the companion's locked
        // creation with the application context.
        return instance != null ? instance : Companion.getInstance(TermiusApplication.getTermiusAppContext());
    }

    public static void setInstance(@Nullable SessionLogUploadChunksRepository repository) {
        instance = repository;
    }


    /** The chunks table's DAO, which the upload manager's calls reach. */
    @NonNull
    public SessionLogChunkUploadDao getChunksDao() {
        return chunksDao;
    }
}
