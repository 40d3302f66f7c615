/*
 * Prepares a local write target in a storage-access document tree. The companion create finds or
 * creates the named document and opens a truncating output stream to it, and open then checks
 * write permission. On success open hands the stream to a LocalSAFFileWriter, and on failure it
 * closes the stream and returns a localized error.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import androidx.documentfile.provider.DocumentFile
import com.server.auditor.ssh.client.R
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalFileWriterOpener(
    private val outputStream: FileOutputStream,
    private val createdFile: DocumentFile
) {

    sealed interface Result {
        data class Success(val writer: FileWriter) : Result
        data class Error(val error: String) : Result
    }

    /**
     * String form of the document URI, readable before open is called.
     */
    val uri: String
        get() = createdFile.uri.toString()

    suspend fun open(): Result {
        // Write permission is checked only here, after the stream is already open; on Error that
        // stream is closed.
        if (createdFile.canWrite()) {
            return Result.Success(LocalSAFFileWriter(outputStream))
        }
        // runCatching ignores a failing close, so the Error below is still returned.
        withContext(Dispatchers.IO) { runCatching { outputStream.close() } }
        return Result.Error(SftpStringProvider.getString(R.string.sftp_error_cannot_write_file))
    }

    companion object {
        suspend fun create(
            rootDocumentFile: DocumentFile,
            filePath: String,
            resolver: ContentResolver
        ): LocalFileWriterOpener {
            val createdFile = withContext(Dispatchers.IO) {
                rootDocumentFile.findFile(filePath)
                    ?: rootDocumentFile.createFile("*/*", filePath)
            } ?: throw IllegalArgumentException("Failed to create file")

            val uri = createdFile.uri ?: throw IllegalArgumentException("Failed to create file")
            val outputStream = withContext(Dispatchers.IO) {
                // Mode rwt truncates earlier content, so a reused file holds only the newly
                // written data; a null or non-FileOutputStream stream becomes an IOException.
                resolver.openOutputStream(uri, "rwt")
            } as? FileOutputStream ?: throw IOException("Failed to open file output stream")

            return LocalFileWriterOpener(outputStream, createdFile = createdFile)
        }
    }
}
