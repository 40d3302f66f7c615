/*
 * Mirrors the SFTP transfer task list held by the session manager into a single status-bar
 * notification. start checks notification permission, creates a low-importance channel, then
 * launches a coroutine that samples the tasks flow, turns each list into a NotificationState
 * through buildNotificationState, drops repeats, and posts or cancels the notification.
 * buildNotification renders a state as a determinate, indeterminate or absent progress bar.
 * release stops that coroutine, then either removes the notification or leaves a static summary
 * while failures or conflicts remain. notificationManager is set only by start, so release touches
 * the notification only after start obtained a manager.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SftpFileTransferUpdateNotificationInteractor(
    private val applicationContext: Context,
    private val sessionManager: SessionManager,
) {
    companion object {
        private const val SFTP_TRANSFER_CHANNEL_ID = "sftp_transfer_status"
        /**
         * One fixed id is shared by every notify and cancel call, so each post replaces the
         * previous notification instead of stacking.
         */
        private const val SFTP_TRANSFER_NOTIFICATION_ID = 7321
        private const val MAX_PERCENT = 100

        /**
         * Used as the sample period: at most one task list per 500 ms tick reaches the mapping
         * step, and it is the latest list in that window.
         */
        private const val NOTIFICATION_UPDATE_DEBOUNCE_MS = 500L
    }

    /**
     * Being a data class gives value equality, which distinctUntilChanged relies on, and copy,
     * which release uses to derive the final snapshot.
     */
    data class NotificationState(
        val detailText: String,
        val showProgress: Boolean,
        val progressPercent: Int?,
        val indeterminate: Boolean,
        val ongoing: Boolean,
        val hasAttention: Boolean,
    )

    /**
     * Stays null when permission was missing at start; both the collector and release skip all
     * notification work in that case.
     */
    private var notificationManager: NotificationManagerCompat? = null
    private var notificationJob: Job? = null

    /**
     * Calling this again with the same channel id does not create a second channel, so it can run
     * on each start.
     */
    private fun ensureNotificationChannel() {
        val channel = NotificationChannel(
            SFTP_TRANSFER_CHANNEL_ID,
            applicationContext.getString(R.string.sftp_transfer_title),
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            setShowBadge(false)
            enableLights(false)
            enableVibration(false)
        }
        applicationContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            channel
        )
    }

    /**
     * On Android 13 and later this is the runtime POST_NOTIFICATIONS grant; on earlier versions it
     * is the app-level notifications switch.
     */
    private fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        }
    }

    /**
     * A null result means there is nothing to show, and both callers cancel the notification for
     * it.
     */
    internal fun buildNotificationState(tasks: List<SftpTransferTask>): NotificationState? {
        if (tasks.isEmpty()) {
            return null
        }

        val totalCount = tasks.size
        val completedCount = tasks.count { it.status == TransferTaskStatus.Completed }
        val failedCount = tasks.count { it.status is TransferTaskStatus.Failed }
        val conflictCount = tasks.count { it.status == TransferTaskStatus.Conflict }
        val canceledCount = tasks.count { it.status == TransferTaskStatus.Canceled }
        // Counts every task not in a finished state, so in-progress tasks are included. Example: 5
        // tasks with 2 completed and 1 failed gives 2 pending.
        val pendingCount = maxOf(totalCount - completedCount - failedCount - conflictCount - canceledCount, 0)
        // Only the first in-progress task in list order is described, even if several are running.
        val activeTask = tasks.firstOrNull { it.status is TransferTaskStatus.InProgress }
        val detailSegments = mutableListOf<String>()
        detailSegments += applicationContext.getString(
            R.string.sftp_transfer_notification_progress_count,
            completedCount,
            totalCount,
        )
        if (activeTask != null) {
            val qualifiedName = activeTask.qualifiedName().resolve(applicationContext)
            detailSegments += applicationContext.getString(
                R.string.sftp_transfer_notification_active_segment,
                activeTask.shortTitle(),
                qualifiedName,
            )
        }
        if (failedCount > 0) {
            detailSegments += applicationContext.getString(
                R.string.sftp_transfer_notification_failed_segment,
                failedCount,
            )
        }
        if (conflictCount > 0) {
            detailSegments += applicationContext.getString(
                R.string.sftp_transfer_notification_conflict_segment,
                conflictCount,
            )
        }
        // Pending work is reported only while no task is running; otherwise the active segment
        // stands in for it.
        if (pendingCount > 0 && activeTask == null) {
            detailSegments += applicationContext.getString(
                R.string.sftp_transfer_notification_pending_segment,
                pendingCount,
            )
        }
        if (detailSegments.isEmpty()) {
            detailSegments += applicationContext.getString(R.string.sftp_transfer_notification_completed_segment)
        }

        val isActive = activeTask != null
        // Out-of-range percents are clamped, so 130 becomes 100 and -5 becomes 0; a null percent
        // stays null and makes the bar indeterminate below.
        val progressPercent = (activeTask?.status as? TransferTaskStatus.InProgress)?.percent?.coerceIn(
            0,
            MAX_PERCENT,
        )
        val indeterminate = isActive && progressPercent == null
        // Ongoing stays true while any task is pending or running, which keeps the notification
        // from being swiped away.
        val ongoing = tasks.any {
            it.status == TransferTaskStatus.Pending || it.status is TransferTaskStatus.InProgress
        }
        val hasAttention = failedCount > 0 || conflictCount > 0
        // Segments are joined with " - ", for example the completed count followed by the active
        // file and a failed count.
        return NotificationState(
            detailText = detailSegments.joinToString(" - ", limit = 4),
            showProgress = isActive,
            progressPercent = progressPercent,
            indeterminate = indeterminate,
            ongoing = ongoing,
            hasAttention = hasAttention,
        )
    }

    internal fun buildNotification(state: NotificationState): Notification {
        // Auto-cancel is set only for a finished state that still needs attention, so tapping the
        // notification dismisses it.
        val builder = NotificationCompat.Builder(applicationContext, SFTP_TRANSFER_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_statusbar)
            .setContentTitle(applicationContext.getString(R.string.sftp_transfer_title))
            .setContentText(state.detailText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(state.detailText))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true)
            .setOngoing(state.ongoing)
            .setAutoCancel(!state.ongoing && state.hasAttention)

        // The indeterminate case is tested first; the else branch passes max 0, which removes any
        // progress bar left from an earlier post.
        when {
            state.showProgress && state.indeterminate -> {
                builder.setProgress(MAX_PERCENT, 0, true)
            }

            state.showProgress && state.progressPercent != null -> {
                builder.setProgress(MAX_PERCENT, state.progressPercent, false)
            }

            else -> {
                builder.setProgress(0, 0, false)
            }
        }
        return builder.build()
    }

    /**
     * The collector is cancelled and joined first so it cannot post after the final notification
     * written below.
     */
    suspend fun release() {
        notificationJob?.cancel()
        notificationJob?.join()
        // The state is rebuilt from the current task list value rather than from the last sampled
        // emission.
        notificationManager?.let { notificationManager ->
            val state = buildNotificationState(sessionManager.sftpTaskManager.sftpTransferTasks.value)
            // With no tasks, or with everything finished cleanly, the notification is removed
            // instead of left behind.
            if (state == null || (!state.ongoing && !state.hasAttention)) {
                notificationManager.cancel(SFTP_TRANSFER_NOTIFICATION_ID)
            } else {
                // Leave a final, non-ongoing notification without a progress bar.
                val stateSnapshot = state.copy(
                    showProgress = false,
                    progressPercent = null,
                    indeterminate = false,
                    ongoing = false,
                )
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                notificationManager.notify(SFTP_TRANSFER_NOTIFICATION_ID, buildNotification(stateSnapshot))
            }
        }
    }

    /**
     * The collecting job lives in the passed scope, so cancelling that scope also stops updates.
     */
    fun start(coroutineContext: CoroutineScope) {
        notificationManager = if (hasNotificationPermission()) {
            NotificationManagerCompat.from(applicationContext).also {
                ensureNotificationChannel()
            }
        } else {
            null
        }
        if (notificationManager != null) {
            // The tasks flow is sampled so bursts of progress updates produce at most one
            // rebuild per 500 ms period. distinctUntilChanged drops states equal to the last
            // one, so identical notifications are not reposted.
            notificationJob = coroutineContext.launch {
                // collectLatest cancels a block still running for an older state when a newer one
                // arrives.
                sessionManager.sftpTaskManager.sftpTransferTasks
                    .sample(NOTIFICATION_UPDATE_DEBOUNCE_MS)
                    .map(::buildNotificationState)
                    .distinctUntilChanged()
                    .collectLatest { state ->
                        if (state == null) {
                            // An empty task list clears the notification instead of posting an
                            // empty summary.
                            notificationManager?.cancel(SFTP_TRANSFER_NOTIFICATION_ID)
                            return@collectLatest
                        }
                        // Permission is checked again on each emission because the user can revoke
                        // it after start; the state is then skipped, not queued.
                        if (ContextCompat.checkSelfPermission(
                                applicationContext,
                                android.Manifest.permission.POST_NOTIFICATIONS,
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return@collectLatest
                        }
                        notificationManager?.notify(
                            SFTP_TRANSFER_NOTIFICATION_ID,
                            buildNotification(state),
                        )
                    }
            }
        }
    }
}
