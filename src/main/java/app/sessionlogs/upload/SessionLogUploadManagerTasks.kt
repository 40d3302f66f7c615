/*
 * Builds coroutine blocks for SessionLogUploadManager through its internal members. One block
 * uploads chunks under a semaphore and collects their completion entries; the other passes an
 * upload id to the chunk repository's processUpload. The caller owns the shared state passed in
 * (failure flag, semaphore, deferred list, error map) and runs the returned block in a scope.
 * Unlike uploadPendingChunks, any failure, retryable or not, stops further chunks, and a permit is
 * taken before each child starts.
 */
package app.sessionlogs.upload

import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadDataRequest
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import app.sessionlog.SessionLogUploadChunkDbModel

/**
 * Uploads the chunks concurrently, limited by [semaphore]. Stops scheduling new chunks as soon as
 * one upload has failed; failures are collected in [errors] keyed by chunk index.
 */
internal fun SessionLogUploadManager.uploadChunksTask(
    chunks: List<SessionLogUploadChunkDbModel>,
    failed: AtomicBoolean,
    semaphore: Semaphore,
    deferreds: MutableList<Deferred<CompleteSessionLogFileUploadDataRequest?>>,
    uploadId: Long,
    file: File,
    errors: ConcurrentHashMap<Int, Exception>,
): suspend CoroutineScope.() -> List<CompleteSessionLogFileUploadDataRequest> = {
    for (chunk in chunks) {
        if (failed.get()) break
        // Taken before the child is launched and released in its finally, so the loop itself waits
        // while every permit is held.
        semaphore.acquire()
        // Another chunk may have failed while waiting for a permit.
        if (failed.get()) {
            semaphore.release()
            break
        }
        ensureActive()
        deferreds.add(
            async(dispatcher) {
                try {
                    uploadChunk(uploadId, file, chunk)
                } catch (e: Exception) {
                    // Set on every failure, so the loop launches no more chunks; chunks already
                    // running finish.
                    failed.set(true)
                    errors[chunk.chunkIndex] = e
                    if (shouldHandleFailure(e)) {
                        withContext(NonCancellable) {
                            handleChunkUploadFailure(chunk.chunkIndex, uploadId)
                        }
                    }
                    // Cancellation is rethrown after being recorded. Any other failure yields
                    // null, which filterNotNull drops.
                    if (e is CancellationException) throw e
                    null
                } finally {
                    withContext(NonCancellable) {
                        semaphore.release()
                    }
                }
            }
        )
    }
    deferreds.awaitAll().filterNotNull()
}

internal fun SessionLogUploadManager.processUploadTask(uploadId: Long): suspend CoroutineScope.() -> Unit = {
    repository.processUpload(uploadId)
}

/**
 * Orders completion entries by ascending chunk index, the same order as sortedBy in
 * uploadSessionLogFile.
 */
private class ChunkIndexComparator : Comparator<CompleteSessionLogFileUploadDataRequest> {

    override fun compare(a: CompleteSessionLogFileUploadDataRequest, b: CompleteSessionLogFileUploadDataRequest): Int {
        return a.chunkIndex.compareTo(b.chunkIndex)
    }

}

private class EntryKeyComparator : Comparator<Map.Entry<Int, Exception>> {

    override fun compare(a: Map.Entry<Int, Exception>, b: Map.Entry<Int, Exception>): Int {
        return a.key.compareTo(b.key)
    }
}
