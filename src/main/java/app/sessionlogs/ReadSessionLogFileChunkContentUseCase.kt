/*
 * Reads one chunk of a session log file into a byte array on the IO dispatcher. It allocates a
 * buffer of chunk.size bytes, opens the file through a Sentry-instrumented stream, skips to
 * chunk.offset and fills the buffer with a single read. A negative size and file-not-found,
 * security and IO errors are rethrown as IllegalStateException with the cause's message.
 */
package app.sessionlogs

import app.sessionlog.SessionLogChunk
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadSessionLogFileChunkContentUseCase {

    suspend fun readSessionLogChunk(
        file: File,
        chunk: SessionLogChunk
    ): ByteArray = withContext(Dispatchers.IO) {
        val data: ByteArray
        try {
            // toInt keeps only the low 32 bits of the Long size, so a result below zero makes this
            // allocation throw, which is turned into IllegalStateException.
            data = ByteArray(chunk.size.toInt())
        } catch (exception: NegativeArraySizeException) {
            throw IllegalStateException(
                String.format("Session log chunk size is negative: %s", exception.message)
            )
        }

        try {
            SentryFileInputStream.Factory.create(FileInputStream(file), file).use { stream ->
                stream.skip(chunk.offset)
                val readBytes = stream.read(data)
                // A short read is treated as failure rather than retried; for example, size 4096
                // with 1000 bytes left after the offset gives readBytes 1000, or -1 at end of
                // file, and throws.
                if (readBytes != chunk.size.toInt()) {
                    throw IllegalStateException("Expected to read ${chunk.size} bytes, but read $readBytes bytes")
                }
            }
            return@withContext data
        } catch (exception: FileNotFoundException) {
            throw IllegalStateException(
                String.format("Session log file not found: %s", exception.message)
            )
        } catch (exception: SecurityException) {
            throw IllegalStateException(
                String.format("Security exception: %s", exception.message)
            )
        } catch (exception: IOException) {
            throw IllegalStateException(
                String.format("Session log file read error: %s", exception.message)
            )
        }
    }

    companion object
}
