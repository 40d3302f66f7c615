package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.sessionlogs.resetSessionLogsDatabase
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home's shared state over the SFTP transfer queue and the bell, as MainActivity's
 * HomeScreenViewModel holds it: the queue newest first, whether it runs or failed, and its first
 * conflict by id; the bell only while the account's flag is on, as it changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShowTransfersAndBellOnHomeTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The session logs repositories an earlier test made hold its closed database go before the
     * activity starts; for the bell's test the account's sync has stored the bell flag by then.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, description ->
        object : Statement() {
            override fun evaluate() {
                resetSessionLogsDatabase()
                ServiceLocator.showBellRepository.setShowBell(description.methodName == "bellShowsWhileTheAccountsFlagIsOn")
                try {
                    base.evaluate()
                } finally {
                    ServiceLocator.showBellRepository.setShowBell(null)
                    resetSessionLogsDatabase()
                }
            }
        }
    }).around(compose)

    private fun home(): HomeScreenViewModel {
        var model: HomeScreenViewModel? = null
        compose.activityRule.scenario.onActivity { model = ViewModelProvider(it)[HomeScreenViewModel::class.java] }
        return model!!
    }

    private fun download(id: Int, status: TransferTaskStatus) =
        SftpTransferTask.Download(id = id, status = status, remotePath = "/r$id", localPath = "/l$id", remoteSessionId = 1)

    @Test
    fun transferQueueOnHome() {
        val home = home()
        val tasks = SessionManager.getInstance().sftpTaskManager
        assertFalse(home.hasTransferTasks.value)
        // Without the account's flag the bell stays hidden.
        assertEquals(BellState.HIDDEN, home.showBell.value)
        tasks.addSftpTransferTask(download(3, TransferTaskStatus.Conflict))
        tasks.addSftpTransferTask(download(1, TransferTaskStatus.InProgress(40)))
        tasks.addSftpTransferTask(download(2, TransferTaskStatus.Conflict))
        compose.waitUntil(20_000) { home.sftpTransferTasks.value.size == 3 }
        try {
            assertEquals(listOf(3, 2, 1), home.sftpTransferTasks.value.map { it.id })
            assertTrue(home.hasTransferTasks.value)
            assertTrue(home.isProgress.value)
            assertFalse(home.showTransferError.value)
            // The conflict asked about first is the oldest one.
            assertEquals(2, (home.conflictDialogState.value as SftpConflictState.Conflict).task.id)

            tasks.updateTaskStatus(2, TransferTaskStatus.Failed("refused"))
            compose.waitUntil(20_000) { home.showTransferError.value }
            assertEquals(3, (home.conflictDialogState.value as SftpConflictState.Conflict).task.id)
        } finally {
            listOf(1, 2, 3).forEach { tasks.removeTask(it) }
        }
        compose.waitUntil(20_000) { !home.hasTransferTasks.value }
        assertEquals(SftpConflictState.NoConflict, home.conflictDialogState.value)
    }

    @Test
    fun bellShowsWhileTheAccountsFlagIsOn() {
        val home = home()
        compose.waitUntil(20_000) { home.showBell.value == BellState.VISIBLE }
    }

    /**
     * The account's sync turns the flag on and off while the home runs: the bell follows it (the
     * change reaches the home through the preferences' listener on a background dispatcher and a
     * value posted to the main looper, so the wait gives it real time and runs the looper).
     */
    @Test
    fun bellFollowsTheAccountsFlagWhileTheHomeRuns() {
        val home = home()
        assertEquals(BellState.HIDDEN, home.showBell.value)
        System.gc()
        ServiceLocator.showBellRepository.setShowBell(true)
        compose.waitUntil(20_000) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); home.showBell.value == BellState.VISIBLE }
        System.gc()
        ServiceLocator.showBellRepository.setShowBell(null)
        compose.waitUntil(20_000) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); home.showBell.value == BellState.HIDDEN }
    }
}
