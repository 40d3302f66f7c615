package app.hosts.model;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Session log persistence. Every method suspends except observeSessionLogs, which returns a Flow.
 */
public interface SessionLogDao {
    // Default-argument bridge: bit 2 of the mask substitutes the current time for lastAttemptAt.
    static Object updateSessionLogLastAttemptAt$default(SessionLogDao sessionLogDao, long id, long lastAttemptAt, Continuation continuation, int mask, Object superCall) {
        // A non-null superCall is rejected because the target does not support super calls with
        // default arguments.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateSessionLogLastAttemptAt");
        }
        return sessionLogDao.updateSessionLogLastAttemptAt(id, (mask & 2) != 0 ? System.currentTimeMillis() : lastAttemptAt, continuation);
    }

    Object getAllSessionLogs(Continuation continuation);

    Object getSessionLogById(long id, Continuation continuation);

    Object updateSessionLogLastAttemptAt(long id, long lastAttemptAt, Continuation continuation);

    Flow observeSessionLogs();

    Object insertSessionLogs(List list, Continuation continuation);

    Object insertSessionLog(SessionLogDBModel sessionLogDbModel, Continuation continuation);

    Object updateSessionLog(SessionLogDBModel sessionLogDbModel, Continuation continuation);

    Object deleteSessionLogs(List list, Continuation continuation);

    Object deleteOrphanSessionLogs(Continuation continuation);

    Object deleteAllSessionLogs(Continuation continuation);

    Object deleteSessionLogById(long id, Continuation continuation);

    Object countSessionLogs(Continuation continuation);

    Object getSessionLogsByIds(List list, Continuation continuation);

    Object getSessionLogsByConnectionId(long connectionId, Continuation continuation);

    Object markSessionLogUploaded(long id, Continuation continuation);

    /**
     * Takes a list argument, so which logs count as pending depends on the values the caller
     * passes in.
     */
    Object getPendingSessionLogs(List list, Continuation continuation);

    /**
     * The upload status is passed as a string here, although the model stores a
     * SessionLogUploadStatus enum.
     */
    Object updateSessionLogUploadStatus(long id, String uploadStatus, int retryCount, Continuation continuation);
}
