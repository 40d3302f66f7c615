/*
 * Writes an SSH key's public key text to a content URI chosen by the caller. The work runs on the
 * injected IO dispatcher, and the result is reported on the main dispatcher through
 * ExportCallback: onSuccess after the write finishes, or onError when an IOException is caught.
 */
package app.sshkeys

import android.content.ContentResolver
import android.net.Uri
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import app.crashreport.Logger2 as Logger
import io.sentry.instrumentation.file.SentryFileWriter as n_2
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeyExporter(
    private val ioDispatcher: CoroutineDispatcher,
    private val contentResolver: ContentResolver,
    private val exceptionLogger: Logger
) {
    interface ExportCallback {
        fun onSuccess()
        fun onError()
    }

    fun exportPublicKey(keyToExport: SshKeyDBModel, uri: Uri, callback: ExportCallback) {
        val parentJob = SupervisorJob()
        // Each call builds its own scope with a fresh SupervisorJob, so the export is not tied to
        // any outside job.
        CoroutineScope(Dispatchers.Main + parentJob).launch {
            var writer: n_2? = null
            try {
                withContext(ioDispatcher) {
                    // A null descriptor skips the write but still reaches onSuccess.
                    contentResolver.openFileDescriptor(uri, "w")
                        ?.use { descriptor ->
                            writer = n_2(descriptor.fileDescriptor)
                            writer?.write(keyToExport.publicKey)
                            writer?.flush()
                            // Clearing writer after closing it stops the finally block from
                            // closing it again; writer stays set only if write or flush throws.
                            writer?.close().also { writer = null }
                        }
                }
                callback.onSuccess()
            } catch (ex: IOException) {
                Logger.captureThrowable(ex)
                callback.onError()
            } finally {
                try {
                    writer?.close()
                } catch (ex: IOException) {
                    Logger.captureThrowable(ex)
                }
            }
        }
    }
}
