/*
 * Runs one background SFTP upload per terminal session. startUpload checks that the session's
 * shell transport is connected, builds a SnapshotUploader with callbacks for opening, closing and
 * naming SFTP errors, claims the session's slot in a shared map and launches a coroutine. doUpload
 * copies the source into a local cache, uploads it to the configured remote directory while
 * writing progress to the session's status store, then maps each result to a status and an
 * analytics event; on success the remote path is typed into the terminal. cancelTransfer and
 * removeTransfer stop both the uploader and its job, and each job clears its own slot when it
 * ends.
 */
package app.instantupload

import android.content.Context
import app.di.ServiceLocator
import app.session3.SessionRegistry
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.ShellSessionTransport
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.modern.LibTermiusFileWriteOpener
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.logging.Logger2
import upload.ActiveUpload
import upload.UploadError
import upload.UploadSource
import upload.UploadStatus
import upload.UploadStatusStore

/**
 * Uploads files to a session's remote SFTP directory.
 * Delegates the upload itself to SnapshotUploader.
 */
internal object SftpUploader {

  /**
   * SupervisorJob keeps one failed upload from cancelling the others that share this scope.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  /**
   * Starts false and is flipped once, so the first doUpload in the process does the cache cleanup.
   */
  private val running = AtomicBoolean(false)
  /**
   * Holds at most one upload per session id; this is what turns a second startUpload for a busy
   * session into a no-op.
   */
  private val sessions = ConcurrentHashMap<Int, ActiveUpload>()

  fun startUpload(context: Context, sessionId: Int, source: UploadSource) {
    val appContext = context.applicationContext

    // An unknown session id returns without setting any status.
    val terminalSession = SessionManager.getInstance().getTerminalSession(sessionId) ?: return
    val statusStore = terminalSession.outputBuffer
    val transport = terminalSession.transport as? ShellSessionTransport
    if (transport == null || !transport.isConnected()) {
      statusStore.setStatus(UploadStatus.Failed(UploadError.NotAvailable.instance))
      return
    }
    val sshClient: LibTermiusSshClient = transport.getShellClient()

    // createRemoteFile turns the callback-style getFile into a suspension that resumes with the
    // file once it is ready.
    val uploader = SnapshotUploader(
      sshClient = sshClient,
      createRemoteFile = { sftp, fileId ->
        suspendCancellableCoroutine { cont ->
          sftp.getFile(fileId, Sftp.IFileReadyCallback { file -> cont.resume(file) })
        }
      },
      createLibTermiusFileWriteOpener = { saveToPath, file ->
        LibTermiusFileWriteOpener(saveToPath, file)
      },
      channelCloser = { sftp -> closeSftp(sftp) },
      errorCodeMapper = { code -> getErrorMessage(code) },
    )

    // The job is still null here because it is launched only after this entry has won the
    // session's slot.
    val entry = ActiveUpload(uploader, null)
    // putIfAbsent is atomic, so when two calls race only one registers. The loser returns without
    // touching the status, and the uploader it built is dropped.
    val previous = sessions.putIfAbsent(sessionId, entry)
    if (previous != null) return

    statusStore.setStatus(UploadStatus.Uploading(0.01f))

    // The job is stored only after launch, so a cancel that lands in between finds a null job and
    // cancels just the uploader.
    entry.job = scope.launch {
      try {
        // Falls back to an empty UUID when there is no holder or no active connection.
        val sessionUUID = SessionRegistry.instance.getHolder(sessionId, null)?.getActiveConnection()?.getUUID() ?: ""
        AnalyticsTracker.getInstance().trackUploadStart(sessionUUID)

        doUpload(appContext, sessionId, sessionUUID, source, uploader, statusStore)
      } finally {
        // This job's entry, if still registered, is cleared however the job ends: on normal
        // return, on exception or on cancellation. This frees the session for the next upload.
        sessions.remove(sessionId, entry)
      }
    }
  }

  fun cancelTransfer(sessionId: Int) {
    sessions[sessionId]?.let { entry ->
      entry.uploader.cancel()
      entry.job?.cancel()
    }
    // The key is removed whatever entry it holds, even after a cancel has already run through the
    // let block.
    sessions.remove(sessionId)
  }

  fun removeTransfer(sessionId: Int) {
    // Removing first means only the entry actually taken out of the map is cancelled.
    sessions.remove(sessionId)?.let { entry ->
      entry.uploader.cancel()
      entry.job?.cancel()
    }
  }

  private suspend fun doUpload(
    context: Context,
    sessionId: Int,
    sessionUUID: String,
    source: UploadSource,
    uploader: SnapshotUploader,
    statusStore: UploadStatusStore,
  ) {
    val cache = InstantUploadCache(context)

    // The cache is cleaned up only once per process
    if (running.compareAndSet(false, true)) {
      cache.cleanup()
    }

    val uploadDirectory = ServiceLocator.instantUploadSettings().remoteDirectory

    // On failure, return happens before the try below, so the deleteWhenDone cleanup does not run
    // for that path.
    val copyResult = cache.copyToCacheAsync(source)
    val file = when (copyResult) {
      is InstantUploadCache.CopyResult.CopyFailure -> {
        statusStore.setStatus(UploadStatus.Failed(UploadError.CannotReadFile(source)))
        AnalyticsTracker.getInstance().trackUploadFailure(
          Avo.UploadFailureReason.UPLOAD_FAILURE_REASON_OTHER,
          "File opening failed",
          sessionUUID
        )
        return
      }
      is InstantUploadCache.CopyResult.Success -> copyResult.upload
    }

    try {
      // Progress is reset to the 0.01 floor, which keeps the bar visibly non-empty before the
      // first callback.
      statusStore.setStatus(UploadStatus.Uploading(0.01f))

      // For example, 250 of 1000 bytes gives 0.25. A totalSize of 0 gives 0, which is then raised
      // to 0.01.
      val result = uploader.upload(file, uploadDirectory) { bytesWritten, totalSize ->
        val progress = if (totalSize > 0L) bytesWritten.toFloat() / totalSize else 0f
        statusStore.setStatus(UploadStatus.Uploading(progress.coerceAtLeast(0.01f)))
      }

      when (result) {
        is SnapshotUploader.UploadResult.Success -> {
          // The remote path is sent as terminal input, so it appears at the user's prompt.
          sendInput(sessionId, result.remotePath)
          statusStore.setStatus(UploadStatus.Hidden.instance)
          AnalyticsTracker.getInstance().trackUploadSuccess(file.extension ?: "", sessionUUID)
        }
        is SnapshotUploader.UploadResult.Error -> {
          // A missing directory is recognised only when the message text exactly equals the
          // localized "no such file" string.
          val isNotFound = result.message == TermiusApplication.G().getString(R.string.sftp_error_no_such_file)
          if (isNotFound) {
            statusStore.setStatus(UploadStatus.Failed(UploadError.NoDirectory(uploadDirectory, source)))
            AnalyticsTracker.getInstance().trackUploadFailure(
              Avo.UploadFailureReason.UPLOAD_FAILURE_REASON_OTHER,
              "Destination directory not found",
              sessionUUID
            )
          } else {
            statusStore.setStatus(UploadStatus.Failed(UploadError.Failed(uploadDirectory, result.message, source)))
            AnalyticsTracker.getInstance().trackUploadFailure(
              Avo.UploadFailureReason.UPLOAD_FAILURE_REASON_OTHER,
              result.message,
              sessionUUID
            )
          }
        }
        is SnapshotUploader.UploadResult.Cancelled -> {
          // Cancellation hides the status instead of showing a failure.
          statusStore.setStatus(UploadStatus.Hidden.instance)
          AnalyticsTracker.getInstance().trackUploadCancelled(sessionUUID)
        }
        SnapshotUploader.UploadResult.SessionIsNotConnected -> {
          statusStore.setStatus(UploadStatus.Hidden.instance)
          AnalyticsTracker.getInstance().trackUploadFailure(
            Avo.UploadFailureReason.UPLOAD_FAILURE_REASON_OTHER,
            "Aborted",
            sessionUUID
          )
        }
        SnapshotUploader.UploadResult.FailedToOpenSftpChannel -> {
          statusStore.setStatus(UploadStatus.Failed(UploadError.NotAvailable.instance))
          AnalyticsTracker.getInstance().trackUploadFailure(
            Avo.UploadFailureReason.UPLOAD_FAILURE_REASON_OTHER,
            "Failed to open SFTP channel",
            sessionUUID
          )
        }
        SnapshotUploader.UploadResult.LocalSnapshotIsGone -> {
          statusStore.setStatus(UploadStatus.Failed(UploadError.NotAvailable.instance))
          AnalyticsTracker.getInstance().trackUploadFailure(
            Avo.UploadFailureReason.UPLOAD_FAILURE_REASON_OTHER,
            "Local cache is gone",
            sessionUUID
          )
        }
        SnapshotUploader.UploadResult.MultiChannelsNotSupported -> {
          statusStore.setStatus(UploadStatus.Failed(UploadError.NotAvailable.instance))
          AnalyticsTracker.getInstance().trackUploadFailure(
            Avo.UploadFailureReason.UPLOAD_FAILURE_REASON_MULTICHANNELS,
            "",
            sessionUUID
          )
        }
      }
    } finally {
      // This runs on every result, and also on exception or cancellation, so cached copies are
      // removed once the upload ends.
      if (file.deleteWhenDone) {
        file.file.delete()
      }
    }
  }

  private suspend fun sendInput(sessionId: Int, input: String) {
    // The input is sent on the main thread. If the session has closed by then, nothing is sent.
    withContext(Dispatchers.Main) {
      SessionManager.getInstance().getTerminalSession(sessionId)?.sendString(input)
    }
  }

  private fun closeSftp(sftp: Sftp) {
    // An exception from close is logged and not rethrown, so the caller's cleanup continues.
    try {
      sftp.close()
    } catch (e: Exception) {
      Logger2.logException(e)
    } finally {
      // This runs in finally, so dispose happens even when close throws.
      sftp.dispose()
    }
  }

  private fun getErrorMessage(code: Int): String {
    // Gives the text that doUpload later compares against the "no such file" string.
    return SftpOptions.getErrorByCode(code)
  }
}
