/*
 * Downloads a remote SFTP file into a local cache file so it can be previewed, and returns a
 * content URI with a MIME type. The suspend invoke first needs a connected session. It then reuses
 * a cached preview file registered under previewKey if that file is still on disk. Otherwise it
 * registers a new IN_PROGRESS cache entry, opens the remote reader and the local writer
 * concurrently, and streams the data through FileTransfer while publishing progress to the
 * session's preview state. Every outcome rewrites the cache entry's status, and failure or
 * cancellation also hides the preview.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import sftp.ui.SftpPreviewState
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.PreviewFileCacheInfo
import com.valmenex.termius.libtermius.wrappers.sftp.PreviewFileStatus
import com.server.auditor.ssh.client.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DownloadFileForPreviewUseCase(
    private val sessionManager: SessionManager,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * fileSize is used only to compute progress percentages, and previewKey identifies the cache
     * entry that a later call can reuse.
     */
    suspend operator fun invoke(
        sftpConnectionId: Int,
        remoteFilePath: String,
        fileName: String,
        fileSize: Long,
        previewKey: String,
    ): Result {
        val sftpConnectionHolder = sessionManager.getLibTermiusSftpSession(sftpConnectionId)
        val fileSystemSession = sftpConnectionHolder?.session

        // The check against true rejects both a missing session and a disconnected one, so
        // hidePreview runs only when a session object exists.
        if (fileSystemSession?.isConnected != true) {
            val error = SftpStringProvider.getString(R.string.sftp_error_session_not_connected)
            fileSystemSession?.hidePreview()
            return Result.Error(error)
        }

        // Reuse a previously downloaded preview file if it is still on disk.
        val cachedFileInfo = fileSystemSession.getCachedPreviewFile(previewKey)
        if (cachedFileInfo != null) {
            val cachedFile = File(cachedFileInfo.cacheFilePath)
            if (cachedFile.exists()) {
                // The authority is the package name plus ".fileprovider", and it must match a
                // declared FileProvider or getUriForFile throws.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", cachedFile)
                val mimeType = detectMimeType(uri, fileName)
                return Result.Success(uri, mimeType)
            } else {
                // A cache entry whose file has vanished is marked ERROR, and execution falls
                // through to a fresh download.
                fileSystemSession.updatePreviewFileStatus(cachedFileInfo.cacheFilePath, PreviewFileStatus.ERROR)
            }
        }

        // This is declared outside the try so the catch block can mark the registered entry ERROR;
        // it stays null if an exception occurs before the writer opener yields a path.
        var cacheFilePath: String? = null
        return try {
            val fileReaderOpener = LibTermiusFileReaderOpener.create(fileSystemSession, remoteFilePath)
            val localFileWriterOpener = LocalCacheFileWriterOpener.create(context, fileName)
            val localFilePath = localFileWriterOpener.filePath
            cacheFilePath = localFilePath

            // The entry is registered as IN_PROGRESS before any data moves, and each branch below
            // overwrites that status.
            fileSystemSession.registerPreviewFile(
                PreviewFileCacheInfo(
                    cacheFilePath = localFilePath,
                    status = PreviewFileStatus.IN_PROGRESS,
                    uniqueKey = previewKey,
                )
            )
            val localFileUri = localFileWriterOpener.uri

            // Open the remote reader and the local writer in parallel.
            val reader = coroutineScope.async { fileReaderOpener.open() }
            val writer = coroutineScope.async { localFileWriterOpener.open() }

            // Both deferred results are awaited before branching, so each opener's outcome is
            // known when choosing which handle to close.
            val fileReader = reader.await()
            val fileWriter = writer.await()

            when {
                fileReader is LibTermiusFileReaderOpener.Result.Success && fileWriter is LocalCacheFileWriterOpener.Result.Success -> {
                    // getCurrentStatus reports Canceled whenever the session's preview state is
                    // the HiddenTransfer instance, and InProgress otherwise.
                    val fileTransfer = FileTransfer(
                        source = fileReader.reader,
                        destination = fileWriter.writer,
                        getCurrentStatus = {
                            if (fileSystemSession.previewState.value == SftpPreviewState.HiddenTransfer.instance)
                                TransferTaskStatus.Canceled
                            else
                                TransferTaskStatus.InProgress()
                        },
                        onBytesTransferred = { downloadedBytes ->
                            if (fileSize > 0 && downloadedBytes <= fileSize) {
                                // For example, 2,500 of 10,000 bytes gives 2500 * 100 / 10000 =
                                // 25. The guard skips a zero size, which would divide by zero, and
                                // counts above the size, which would exceed 100.
                                val progress = (downloadedBytes * 100 / fileSize).toInt()
                                fileSystemSession.updatePreviewState(
                                    SftpPreviewState.InProgress(
                                        fileName,
                                        remoteFilePath,
                                        sftpConnectionId,
                                        progress
                                    )
                                )
                            }
                        }
                    )

                    val transferResult = fileTransfer.transferData()

                    when (transferResult) {
                        is FileTransfer.Result.Success -> {
                            fileSystemSession.updatePreviewFileStatus(localFilePath, PreviewFileStatus.SUCCESS)
                            val mimeType = detectMimeType(localFileUri, fileName)
                            Result.Success(localFileUri, mimeType)
                        }

                        is FileTransfer.Result.Cancelled -> {
                            fileSystemSession.updatePreviewFileStatus(localFilePath, PreviewFileStatus.CANCELED)
                            fileSystemSession.hidePreview()
                            Result.Canceled
                        }

                        is FileTransfer.Result.Error -> {
                            fileSystemSession.updatePreviewFileStatus(localFilePath, PreviewFileStatus.ERROR)
                            fileSystemSession.hidePreview()
                            Result.Error(transferResult.error)
                        }
                    }
                }

                // The reader failed but the writer opened, so the writer is closed to release the
                // local file. The cast relies on any non-Error writer result being Success.
                fileReader is LibTermiusFileReaderOpener.Result.Error && fileWriter !is LocalCacheFileWriterOpener.Result.Error -> {
                    fileSystemSession.updatePreviewFileStatus(localFilePath, PreviewFileStatus.ERROR)

                    (fileWriter as LocalCacheFileWriterOpener.Result.Success).writer.close()
                    fileSystemSession.hidePreview()

                    Result.Error(SftpOptions.getErrorByCode(fileReader.errorCode))
                }

                // This is the mirror case, where the writer failed and the opened remote reader is
                // closed. An empty writer error message falls back to the generic unknown-error
                // string.
                fileWriter is LocalCacheFileWriterOpener.Result.Error && fileReader !is LibTermiusFileReaderOpener.Result.Error -> {
                    fileSystemSession.updatePreviewFileStatus(localFilePath, PreviewFileStatus.ERROR)

                    (fileReader as LibTermiusFileReaderOpener.Result.Success).reader.close()
                    fileSystemSession.hidePreview()

                    Result.Error(fileWriter.error.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_unknown_error) })
                }

                else -> {
                    fileSystemSession.updatePreviewFileStatus(localFilePath, PreviewFileStatus.ERROR)

                    fileSystemSession.hidePreview()
                    Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
                }
            }
        } catch (e: Exception) {
            // The catch covers exceptions from the openers, the casts and the transfer. It marks
            // the entry ERROR only if a cache path had already been obtained.
            cacheFilePath?.let { fileSystemSession.updatePreviewFileStatus(it, PreviewFileStatus.ERROR) }
            fileSystemSession.hidePreview()
            Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        }
    }

    private fun detectMimeType(uri: Uri, fileName: String): String {
        val mimeType = context.contentResolver.getType(uri)
        if (mimeType != null) {
            return mimeType
        }
        val extension = fileName.substringAfterLast('.', "")
        if (extension.isNotEmpty()) {
            val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
            return mimeTypeFromExtension ?: "*/*"
        }
        return "*/*"
    }

    /**
     * The outcomes are Success with the URI and MIME type, Error with a display message, and
     * Canceled when the transfer stopped because the preview was hidden.
     */
    sealed interface Result {
        data class Success(val uri: Uri, val mimeType: String) : Result
        data class Error(val error: String) : Result
        data object Canceled : Result
    }
}
