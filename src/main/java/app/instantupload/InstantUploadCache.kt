package app.instantupload

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import app.crashreport.Logger2
import upload.ResolvedUpload
import upload.UploadSource
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Streams shared content into the app's cache and hands back a [ResolvedUpload] for the copied file.
 */
class InstantUploadCache(private val context: Context) {
    private val uploadDir: File
        get() = File(context.cacheDir, "instant_upload").apply { mkdirs() }

    /**
     * Example: a 50 MiB source needs at least 250 MiB of usable space.
     */
    private fun hasFreeSpace(bytes: Long): Boolean = uploadDir.usableSpace >= bytes + MIN_FREE_SPACE_BYTES

    private suspend fun copyToCache(source: UploadSource): CopyResult {
        // The permission is released exactly once in the finally block, on success, failure or
        // cancellation alike.
        val release = SingleRunAction(source.releasePermission)
        return try {
            val size = querySize(source.uri)
            // An unknown size skips this early check; the copy then relies on the checks made
            // while writing.
            if (size != null && !hasFreeSpace(size)) return CopyResult.NotEnoughSpace

            // A null stream means the provider could not open the uri. A null from writeToFile
            // (space ran low mid-copy) ends up as NotEnoughSpace.
            val input = context.contentResolver.openInputStream(source.uri)
                ?: return CopyResult.SourceUnavailable
            val streamed = input.use { writeToFile(it) } ?: return CopyResult.NotEnoughSpace

            val extension = queryDisplayName(source.uri)
                ?.substringAfterLast('.', "")
                ?.takeIf { it.matches(EXTENSION_PATTERN) }

            CopyResult.Success(ResolvedUpload(streamed.file, extension, streamed.length, true))
        } catch (e: Exception) {
            Logger2.logError(e, "Instant upload cache copy failed")
            when (e) {
                is FileNotFoundException, is SecurityException -> CopyResult.SourceUnavailable
                else -> CopyResult.IoError(e)
            }
        } finally {
            release.runOnce()
        }
    }

    /**
     * Streams the content to a uniquely-named cache file. Returns `null` when free space runs low
     * during the copy; the file is deleted when the copy fails with an exception.
     */
    private suspend fun writeToFile(stream: InputStream): CachedFile? {
        val target = File(uploadDir, UUID.randomUUID().toString())
        try {
            target.outputStream().use { output ->
                val buffer = ByteArray(BUFFER_SIZE)
                var length = 0L
                // Starts at zero so the first block read triggers a free-space check; after that
                // the space is checked once per 8 MiB written (64 blocks of 128 KiB).
                var blocksLeftUntilNextCheck = 0L
                while (true) {
                    // Stops the copy when the calling coroutine is cancelled.
                    coroutineContext.ensureActive()
                    val read = stream.read(buffer)
                    if (read < 0) break
                    if (blocksLeftUntilNextCheck <= 0) {
                        // Asks for zero extra bytes, so the copy stops once usable space falls
                        // below the 200 MiB margin. The partial file is deleted before returning.
                        if (!hasFreeSpace(0)) {
                            target.delete()
                            return null
                        }
                        blocksLeftUntilNextCheck = SPACE_CHECK_INTERVAL_BYTES
                    }
                    output.write(buffer, 0, read)
                    length += read
                    blocksLeftUntilNextCheck -= read
                }
                output.flush()
                return CachedFile(target, length)
            }
        } catch (e: Exception) {
            // Removes the partial file on any failure, including cancellation, and then rethrows
            // so the caller maps the error.
            target.delete()
            throw e
        }
    }

    private fun <T> queryColumn(uri: Uri, column: String, read: (Cursor, Int) -> T?): T? =
        try {
            context.contentResolver.query(uri, arrayOf(column), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(column)
                    if (index >= 0 && cursor.moveToFirst()) read(cursor, index) else null
                }
        } catch (e: Exception) {
            // Metadata is optional, so any query failure simply means the value is unknown.
            null
        }

    /**
     * Returns `null` when the provider reports no size or a negative one, so the caller still attempts
     * the copy and relies on the free-space checks made while writing.
     */
    private fun querySize(uri: Uri): Long? = queryColumn(uri, OpenableColumns.SIZE) { cursor, index ->
        if (cursor.isNull(index)) null else cursor.getLong(index).takeIf { it >= 0 }
    }

    private fun queryDisplayName(uri: Uri): String? =
        queryColumn(uri, OpenableColumns.DISPLAY_NAME) { cursor, index -> cursor.getString(index) }

    /**
     * The default age is 24 hours (86,400,000 ms). Files older than the cutoff are deleted whether
     * or not an upload still refers to them.
     */
    suspend fun cleanup(maxAgeMillis: Long = 24L * 60 * 60 * 1000) = withContext(Dispatchers.IO) {
        val cutoff = System.currentTimeMillis() - maxAgeMillis
        uploadDir.listFiles()?.forEach { file ->
            if (file.lastModified() < cutoff) {
                file.delete()
            }
        }
    }

    sealed interface CopyResult {
        data class Success(val upload: ResolvedUpload) : CopyResult
        sealed interface CopyFailure : CopyResult
        data class IoError(val cause: Exception) : CopyFailure
        data object SourceUnavailable : CopyFailure
        data object NotEnoughSpace : CopyFailure
    }

    /**
     * Moves the blocking provider queries and stream I/O off the caller's dispatcher.
     */
    suspend fun copyToCacheAsync(source: UploadSource): CopyResult = withContext(Dispatchers.IO) {
        copyToCache(source)
    }

    private class SingleRunAction(private val action: (() -> Unit)?) {
        private val ran = AtomicBoolean(false)

        fun runOnce() {
            if (action != null && !ran.getAndSet(true)) {
                try {
                    action()
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
            }
        }
    }

    private class CachedFile(val file: File, val length: Long)

    companion object {
        private val EXTENSION_PATTERN = Regex("[A-Za-z0-9]{1,10}")
        private const val MIN_FREE_SPACE_BYTES = 200L * 1024 * 1024
        private const val BUFFER_SIZE = 128 * 1024
        private const val SPACE_CHECK_INTERVAL_BYTES = 8L * 1024 * 1024
    }
}
