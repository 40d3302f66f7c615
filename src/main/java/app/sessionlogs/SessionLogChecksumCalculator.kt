/*
 * Computes a SHA-256 checksum of a session log file on the IO dispatcher and returns it
 * Base64-encoded, or null when the file is not found or memory runs out. Both failures are
 * reported through Logger with the exception name and message, and the memory case also carries
 * the file size. Any other exception propagates to the caller.
 */
package app.sessionlogs

import android.util.Base64
import app.crash.LogCategory
import app.logging.Logger
import app.logging.SentryEventFactory
import io.sentry.instrumentation.file.SentryFileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.security.MessageDigest

class SessionLogChecksumCalculator {

    suspend fun calculateChecksum(file: File): String? {
        return withContext(Dispatchers.IO) {
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                SentryFileInputStream.Factory.create(FileInputStream(file), file).use { stream ->
                    val buffer = ByteArray(4096)
                    var bytesRead: Int

                    while (true) {
                        bytesRead = stream.read(buffer)
                        if (bytesRead == -1) break
                        // Only the bytesRead prefix is hashed, because the last read usually fills
                        // part of the buffer and the rest still holds bytes from the previous
                        // read.
                        digest.update(buffer, 0, bytesRead)
                    }
                }
                // The 32-byte digest becomes a 44-character string, and NO_WRAP keeps it free of
                // line breaks.
                Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
            } catch (e: OutOfMemoryError) {
                Logger.logError("Cannot calculate session log file checksum") {
                    val event = SentryEventFactory.create(
                        message = "Session log file is too large to read",
                        transaction = "Session Log file checksum calculation",
                        logCategory = LogCategory.Error.INSTANCE
                    )
                    event.E(EXTRA_LOG_FILE_SIZE, file.length())
                    event.E(EXTRA_EXCEPTION_NAME, e.javaClass.simpleName)
                    event.E(EXTRA_EXCEPTION_MESSAGE, e.message ?: "")

                    this.b(event)
                }
                null
            } catch (e: FileNotFoundException) {
                Logger.logError("Cannot calculate session log file checksum") {
                    val event = SentryEventFactory.create(
                        message = "Session log file not found",
                        transaction = "Session Log file checksum calculation",
                        logCategory = LogCategory.Error.INSTANCE
                    )
                    event.E(EXTRA_EXCEPTION_NAME, e.javaClass.simpleName)
                    event.E(EXTRA_EXCEPTION_MESSAGE, e.message ?: "")

                    this.b(event)
                }
                null
            }
        }
    }

    companion object {
        private const val EXTRA_LOG_FILE_SIZE = "log_file_size"
        private const val EXTRA_EXCEPTION_NAME = "exception_name"
        private const val EXTRA_EXCEPTION_MESSAGE = "exception_message"
    }
}
