/*
 * Runs the same SFTP transfer interactor under WorkManager instead of the runner's own scope.
 * doWork hands the interactor a child scope on the IO dispatcher and returns its Result.
 * getForegroundInfo supplies a low-priority, ongoing, silent notification, creating its channel
 * first, for WorkManager to show when the work runs in the foreground.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SftpFileTransferWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
  
    /**
     * Each worker instance gets its own interactor and notification helper, but both share the
     * single SessionManager instance with the rest of the app.
     */
    private val sftpFileTransferInteractor = SftpFileTransferInteractor(
        applicationContext = context.applicationContext,
        sessionManager = SessionManager.getInstance(),
        sftpFileTransferUpdateNotificationInteractor = SftpFileTransferUpdateNotificationInteractor(
            applicationContext = context.applicationContext,
            sessionManager = SessionManager.getInstance()
        ),
        incrementFileNameSftpUseCase = IncrementFileNameSftpUseCase(),
        isRemoteFolderExistSftpUseCase = IsRemoteFolderExistSftpUseCase(),
    )

    /**
     * coroutineScope waits for every coroutine the interactor launches in the given scope, so
     * doWork cannot report a result while transfers are still running.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        coroutineScope {
            sftpFileTransferInteractor(this)
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(SFTP_TRANSFER_NOTIFICATION_ID, buildForegroundNotification())
    }

    private fun buildForegroundNotification(): Notification {
        ensureNotificationChannel()
        return NotificationCompat.Builder(applicationContext, SFTP_TRANSFER_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_statusbar)
            .setContentTitle(applicationContext.getString(R.string.sftp_transfer_title))
            .setContentText(applicationContext.getString(R.string.sftp_transfer_notification_foreground_text))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    /**
     * Posting to a channel that does not exist shows nothing, so the channel is created on every
     * build; creating it again with the same ID does not add a second channel.
     */
    private fun ensureNotificationChannel() {
        val channel = NotificationChannel(
            SFTP_TRANSFER_CHANNEL_ID,
            applicationContext.getString(R.string.sftp_transfer_title),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setShowBadge(false)
            enableLights(false)
            enableVibration(false)
        }
        applicationContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    private companion object {
        private const val SFTP_TRANSFER_CHANNEL_ID = "sftp_transfer_status"
        /**
         * A fixed ID means repeated foreground notifications replace one another instead of
         * stacking.
         */
        private const val SFTP_TRANSFER_NOTIFICATION_ID = 7321
    }
}
