package app.sessionlogs

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.logging.Logger2

/**
 * Every public method resolves its file inside a "session_logs" folder under the app's internal
 * files directory. The failures it catches are logged through Logger2 and turned into null, false
 * or a zero size rather than rethrown.
 */
class SessionLogsStorageRepository {
    /**
     * The folder is created only when fileExists reports it missing. The File is returned whether
     * or not mkdirs succeeds, so callers may get a folder that is not on disk.
     */
    private suspend fun createLogsDirectory(context: Context): File? =
        withContext(Dispatchers.IO) {
            try {
                val internalStorageDir = context.filesDir
                val logsStorageDir = File(internalStorageDir, "session_logs")
                // fileExists logs a SecurityException and answers false, so a failed check still
                // leads to a mkdirs attempt.
                if (!logsStorageDir.fileExists()) {
                    logsStorageDir.mkdirs()
                }
                logsStorageDir
            } catch (e: NullPointerException) {
                Logger2.logError(
                    String.format(
                        "Cannot create the session logs storage directory " +
                                "because of: %s", *arrayOf<Any>(e)
                    )
                )
                // Each public method reacts to this null by returning false, null or a zero size.
                null
            } catch (e: SecurityException) {
                Logger2.logError(
                    String.format(
                        "Cannot create the session logs storage directory " +
                                "because of: %s", *arrayOf<Any>(e)
                    )
                )
                null
            }
        }

    /**
     * Only builds the path; nothing is created or opened on disk.
     */
    private fun newLogFile(dir: File, name: String): File? =
        try {
            File(dir, name)
        } catch (e: NullPointerException) {
            Logger2.logError(
                String.format(
                    "Cannot create the session log file because of: %s",
                    *arrayOf<Any>(e)
                )
            )
            null
        }

    /**
     * Example: "session42" becomes "session42.log". All lookups go through this, so callers pass
     * names without the extension.
     */
    private fun logFileName(name: String): String = "$name.log"

    private fun File.fileExists(): Boolean =
        try {
            exists()
        } catch (e: SecurityException) {
            Logger2.logError(
                String.format(
                    "Cannot check if the session log file exists because of: %s",
                    *arrayOf<Any>(e)
                )
            )
            // Reading a denied check as "absent" makes findSessionLog return null for that file.
            false
        }

    private fun File.isNotEmpty(): Boolean =
        try {
            length() > 0L
        } catch (e: SecurityException) {
            Logger2.logError(
                String.format(
                    "Cannot check if the session log file is empty " +
                            "because of: %s", *arrayOf<Any>(e)
                )
            )
            // A denied length check counts as empty, which findSessionLog also treats as not
            // found.
            false
        }

    // Deletes the whole session logs directory together with its contents.
    suspend fun clearSessionLogs(context: Context): Boolean =
        withContext(Dispatchers.IO) {
            // The folder may be created just before being removed. A null directory gives false.
            createLogsDirectory(context)?.deleteRecursively() ?: false
        }

    /**
     * runBlocking holds the calling thread until the IO work in clearSessionLogs finishes.
     */
    fun clearSessionLogsNow(context: Context): Boolean =
        runBlocking {
            clearSessionLogs(context)
        }

    suspend fun deleteSessionLog(context: Context, filename: String): Boolean {
        val fileName = logFileName(filename)
        val dir = createLogsDirectory(context) ?: return false
        val logFile = newLogFile(dir, fileName)
        return try {
            withContext(Dispatchers.IO) {
                // False covers both a null from newLogFile and a file that File.delete could not
                // remove, including one that never existed.
                logFile?.delete() ?: false
            }
        } catch (e: SecurityException) {
            Logger2.logError(
                String.format(
                    "Cannot delete the session log file because " +
                            "of: %s", *arrayOf<Any>(e)
                )
            )
            false
        } catch (e: IOException) {
            Logger2.logError(
                String.format(
                    "Cannot delete the session log file because " +
                            "of: %s", *arrayOf<Any>(e)
                )
            )
            false
        }
    }

    suspend fun findSessionLog(context: Context, name: String): File? {
        val fileName = logFileName(name)
        val dir = createLogsDirectory(context) ?: return null
        val logFile = newLogFile(dir, fileName) ?: return null
        // Zero-length files count as not found, so a log that was created but never written is
        // reported as absent.
        return if (logFile.fileExists() && logFile.isNotEmpty()) logFile else null
    }

    suspend fun calculateStorageSize(context: Context): Long =
        withContext(Dispatchers.IO) {
            var size = 0L
            try {
                // walk visits the folder itself and every nested entry, so the sum also includes
                // the length reported for the folder entry.
                createLogsDirectory(context)?.also { directory ->
                    size = directory
                        .walk()
                        .map { it.length() }
                        .sum()
                }
            } catch (e: SecurityException) {
                Logger2.logError(
                    String.format(
                        "Cannot calculate session logs storage size " +
                                "because of: %s", *arrayOf<Any>(e)
                    )
                )
            }
            // Stays 0 when the folder cannot be resolved, or when a SecurityException stops the
            // walk before the sum is assigned.
            size
        }

    fun getStorageSize(context: Context): Long =
        runBlocking {
            calculateStorageSize(context)
        }

    /**
     * Returns the path whether or not the file exists; the file is not created here.
     */
    suspend fun getSessionLogPath(context: Context, name: String): String? {
        val fileName = logFileName(name)
        val dir = createLogsDirectory(context) ?: return null
        return newLogFile(dir, fileName)?.path
    }

    /** The session engine's name for [getSessionLogPath]: where a new session's log is written. */
    suspend fun createSessionLogFile(context: Context, name: String): String? = getSessionLogPath(context, name)

    companion object
}
