package app.instantupload

import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient
import com.valmenex.termius.libtermius.wrappers.sftp.modern.FileTransfer
import com.valmenex.termius.libtermius.wrappers.sftp.modern.LibTermiusFileWriteOpener
import com.valmenex.termius.libtermius.wrappers.sftp.modern.LocalStorageFileReader
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger
import upload.ResolvedUpload

/**
 * Uploads a single [ResolvedUpload] over a dedicated SFTP channel of an
 * existing SSH session to a randomly named file in a remote directory.
 *
 * [cancel] sets a flag that the transfer polls through its status callback.
 */
class SnapshotUploader(
    private val instantSftpChannelOpener: SftpOpener = SftpOpener(),
    private val createRemoteFile:
        suspend (Sftp, flags: Int) -> File,
    private val createLibTermiusFileWriteOpener:
        suspend (String, File) -> LibTermiusFileWriteOpener,
    private val channelCloser: (Sftp) -> Unit,
    private val errorCodeMapper: (errorCode: Int) -> String,
    private val sshClient: LibTermiusSshClient,
) {

    /**
     * Outcome of [upload].
     */
    sealed interface UploadResult {
        /**
         * The file was written to [remotePath].
         */
        data class Success(val remotePath: String) : UploadResult

        /**
         * The local file could not be opened for reading.
         */
        data object LocalSnapshotIsGone : UploadResult

        /**
         * The transfer stopped after [cancel] was called.
         */
        data object Cancelled : UploadResult

        /**
         * The SSH session is not connected.
         */
        data object SessionIsNotConnected : UploadResult

        /**
         * The connection cannot run more than one channel.
         */
        data object MultiChannelsNotSupported : UploadResult

        /**
         * No SFTP channel could be opened for the upload.
         */
        data object FailedToOpenSftpChannel : UploadResult

        /**
         * The remote file could not be opened or the transfer failed;
         * [message] describes the error.
         */
        data class Error(val message: String) : UploadResult
    }

    /**
     * Atomic because cancel() may be called from another thread while the transfer reads the flag.
     * The flag is never reset, so an instance serves a single upload.
     */
    private val cancelled = AtomicBoolean(false)

    /**
     * Marks the upload as cancelled. The transfer stops at its next status
     * check and progress is no longer reported.
     */
    fun cancel() {
        cancelled.set(true)
    }

    /**
     * Polled by FileTransfer on every status check; a new InProgress instance is returned each
     * time the flag is still clear.
     */
    private fun transferStatus(): TransferTaskStatus {
        return if (cancelled.get()) {
            TransferTaskStatus.Canceled
        } else {
            TransferTaskStatus.InProgress()
        }
    }

    private fun reportProgress(
        onProgress: ((Long, Long) -> Unit),
        resolved: ResolvedUpload,
        transferred: Long,
    ) {
        // Once cancelled, progress is suppressed even if the transfer reports more bytes before it
        // notices the Canceled status.
        if (!cancelled.get()) {
            onProgress(transferred, resolved.totalBytes)
        }
    }

    private suspend fun uploadSnapshot(
        sftp: Sftp,
        resolved: ResolvedUpload,
        remoteFullPath: String,
        onProgress: ((Long, Long) -> Unit),
    ): UploadResult {
        // The remote file handle is created before the local file is opened, so a missing local
        // snapshot still leaves this handle to be released with the channel.
        val remoteFile = createRemoteFile(sftp, 1)
        val fis = try {
            // Opening the stream touches the disk, so it runs on the IO dispatcher;
            // FileNotFoundException propagates out of withContext to the catch below.
            withContext(Dispatchers.IO) {
                val file = resolved.file
                SentryFileInputStream.Factory.create(FileInputStream(file), file)
            }
        } catch (e: FileNotFoundException) {
            Logger.log("Local snapshot is gone")
            return UploadResult.LocalSnapshotIsGone
        }
        // The reader constructor can also throw FileNotFoundException, which maps to the same
        // result as a failed open.
        val localFile = try {
            LocalStorageFileReader(fis)
        } catch (e: FileNotFoundException) {
            Logger.log("Local snapshot is gone")
            return UploadResult.LocalSnapshotIsGone
        }
        val fileOpener = createLibTermiusFileWriteOpener(remoteFullPath, remoteFile)
        return when (val openResult = fileOpener.open()) {
            is LibTermiusFileWriteOpener.Result.Success -> {
                val fileTransfer = FileTransfer(
                    localFile,
                    openResult.writer,
                    { transferStatus() },
                    { transferred -> reportProgress(onProgress, resolved, transferred) },
                    errorCodeMapper,
                )
                when (val r = fileTransfer.transferData()) {
                    is FileTransfer.Result.Success -> UploadResult.Success(remoteFullPath)
                    is FileTransfer.Result.Cancelled -> UploadResult.Cancelled
                    is FileTransfer.Result.Error -> UploadResult.Error(r.error)
                }
            }
            is LibTermiusFileWriteOpener.Result.Error -> {
                // On this branch no FileTransfer takes the reader, so it is closed here. The
                // success branch leaves closing to the transfer path.
                localFile.close()
                UploadResult.Error(errorCodeMapper(openResult.errorCode))
            }
        }
    }

    /**
     * Uploads [resolved] into [remoteDir] under a random name that keeps the
     * file's extension. [onProgress] receives the transferred and total byte
     * counts until [cancel] is called. The SFTP channel opened for the upload
     * is always closed afterwards.
     */
    suspend fun upload(
        resolved: ResolvedUpload,
        remoteDir: String,
        onProgress: ((Long, Long) -> Unit),
    ): UploadResult {
        // Both session checks run before a random name is generated or a channel is opened, so
        // these results have no remote side effects.
        if (!sshClient.isConnected) {
            return UploadResult.SessionIsNotConnected
        }
        if (!sshClient.canRunMultipleChannels()) {
            return UploadResult.MultiChannelsNotSupported
        }
        val randomName = UUID.randomUUID().toString() + (resolved.extension?.let { ".$it" } ?: "")
        // Trailing slashes are trimmed so the join never produces "//"; for remoteDir "/tmp/" and
        // extension "png" the path becomes "/tmp/<uuid>.png". An empty remoteDir yields a path at
        // the root.
        val remoteFullPath = remoteDir.trimEnd('/') + "/" + randomName
        val sftp = when (val openResult = instantSftpChannelOpener.openSftp(sshClient)) {
            SftpOpener.OpenResult.FailedOpenChannel -> return UploadResult.FailedToOpenSftpChannel
            is SftpOpener.OpenResult.Success -> openResult.sftp
            // An unexpected disconnect is reported the same way as a failed channel open.
            SftpOpener.OpenResult.UnexpectedDisconnect -> return UploadResult.FailedToOpenSftpChannel
        }
        // The channel is closed in finally so every return, exception or coroutine cancellation
        // inside uploadSnapshot still releases it. Early returns above happen before any channel
        // exists, so nothing needs closing there.
        return try {
            uploadSnapshot(sftp, resolved, remoteFullPath, onProgress)
        } finally {
            channelCloser(sftp)
        }
    }
}
