/*
 * Checks the terminal screen's handling of SFTP transfer tasks. The first two tests start a
 * connected loopback SSH session and open TerminalActivity on it. Each then puts a ready-made task
 * with a fixed status into the task manager that SessionManager holds, and watches the Compose UI
 * react. The third test drives SftpTaskCanceler and the task manager directly, without a session
 * or UI. Each test removes its task in a finally block, and the first two also end all terminal
 * sessions and clear the session log there, because the managers are process-wide singletons
 * shared with later tests.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import hostinfo.request.RequestController
import kotlinx.coroutines.runBlocking
import app.session2.SftpTaskCanceler
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * On the terminal screen, the tab bar's transfers button (shown once the SFTP queue has a
 * task) opens the transfer queue; a failed upload is listed with its file name and error, and its
 * close button takes it off the queue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowSftpTransferQueueTest {

    /**
     * An empty compose rule sets no content of its own; it attaches to whatever Compose hierarchy
     * the activity launched by ActivityScenario shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTransfersButtonListsTheQueueAndAClosedTaskLeavesIt() {
        // The same manager instance the activity reads, so a task added here appears on its
        // screen.
        val tasks = SessionManager.getInstance().sftpTaskManager
        // use closes the loopback server when the block ends, on failure too.
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            // The returned id is looked up again below to get the host model that the session is
            // started with.
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            // Collects the session id the start callback reports; the waitFor below polls it while
            // it may still be filled, so a list safe for concurrent use.
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // Waits for two things together: the session exists and is connected, and the
            // recent-connections status is past Idle with a successful request action. A null from
            // the block means "not yet".
            LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }
            // The extra carries the session id, so the activity opens on this session.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            // The task is never run: it is created already Failed, with an error text that the
            // queue row is expected to show. A fresh id from createNewTransferTaskId keeps it
            // apart from other tasks in the shared manager.
            val task = SftpTransferTask.Upload(
                id = SftpTaskManager.createNewTransferTaskId(),
                status = TransferTaskStatus.Failed("Permission denied"),
                localPath = "/sdcard/report.txt",
                remotePath = "/home/user/report.txt",
                remoteSessionId = ids[0],
            )
            // The finally block runs even when a wait times out, so the task and the session do
            // not leak into the next test.
            try {
                ActivityScenario.launch<TerminalActivity>(intent).use {
                    // lastInteractedSessionId stays null until the activity has taken up a
                    // session.
                    LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                    // Idle first so that every clickable present before the task exists is in the
                    // snapshot below.
                    compose.waitForIdle()
                    // The transfers button is the clickable that comes with the first task.
                    val before = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.id }.toSet()
                    tasks.addSftpTransferTask(task)
                    // Adding the first task makes a new clickable node appear; waits up to 20
                    // seconds for any node id not in the snapshot.
                    compose.waitUntil(20_000) {
                        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().any { it.id !in before }
                    }
                    // If several new clickables appear, the first one in tree order is taken as
                    // the button.
                    val button = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().first { it.id !in before }.id
                    // Matches by semantics node id because the button is known only by its id, not
                    // by any text.
                    compose.onNode(SemanticsMatcher("transfers button") { it.id == button }).performClick()

                    // The queue row shows the file name, so a substring match on report.txt means
                    // the queue is open.
                    compose.waitUntil(20_000) { compose.onAllNodesWithText("report.txt", substring = true).fetchSemanticsNodes().isNotEmpty() }
                    compose.onAllNodesWithText("Transfers").onFirst()
                    compose.onAllNodesWithText("Permission denied").onFirst()
                    // The row's close button: the clickable inside the task's row.
                    compose.onNode(
                        hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText("report.txt", substring = true))),
                        useUnmergedTree = true
                    ).performClick()
                    // A failed task that is closed is dropped from the manager altogether, unlike
                    // a running one, which the third test shows stays listed.
                    compose.waitUntil(20_000) { tasks.getTaskById(task.id) == null }
                    compose.waitUntil(20_000) { compose.onAllNodesWithText("report.txt", substring = true).fetchSemanticsNodes().isEmpty() }
                }
            } finally {
                // After a passing run the task is already gone. This covers a failure before the
                // close.
                tasks.removeTask(task.id)
                SessionManager.getInstance().disconnectAllTerminalSessions()
                // Waits until SessionManager lists no terminal sessions, so the next test starts
                // with none.
                LoopbackSshServer.waitFor("the session ended") { if (SessionManager.getInstance().terminalSessionIds.isEmpty()) true else null }
                // clearAll runs inside runBlocking so the log is empty before the test returns.
                runBlocking { SessionLogRepository.getInstance().clearAll() }
            }
        }
    }

    /** A transfer whose target exists asks what to do in the terminal screen; Cancel takes it off the queue. */
    @Test
    fun aConflictedTransferAsksAndCancelDropsIt() {
        val tasks = SessionManager.getInstance().sftpTaskManager
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            // Conflict carries no message; the prompt text comes from the screen itself.
            val task = SftpTransferTask.Upload(
                id = SftpTaskManager.createNewTransferTaskId(),
                status = TransferTaskStatus.Conflict,
                localPath = "/sdcard/notes.txt",
                remotePath = "/home/user/notes.txt",
                remoteSessionId = ids[0],
            )
            try {
                ActivityScenario.launch<TerminalActivity>(intent).use {
                    LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                    // Unlike the failed task, no queue has to be opened: the conflict prompt shows
                    // on the terminal screen as soon as the task is added.
                    tasks.addSftpTransferTask(task)
                    compose.waitUntil(20_000) { compose.onAllNodesWithText("The file already exists").fetchSemanticsNodes().isNotEmpty() }
                    // onFirst picks the first node with the text Cancel, if more than one is
                    // present.
                    compose.onAllNodesWithText("Cancel").onFirst().performClick()
                    // Cancel on a conflict removes the task from the manager, not only from the
                    // UI.
                    compose.waitUntil(20_000) { tasks.getTaskById(task.id) == null }
                    compose.waitUntil(20_000) { compose.onAllNodesWithText("The file already exists").fetchSemanticsNodes().isEmpty() }
                }
            } finally {
                tasks.removeTask(task.id)
                SessionManager.getInstance().disconnectAllTerminalSessions()
                LoopbackSshServer.waitFor("the session ended") { if (SessionManager.getInstance().terminalSessionIds.isEmpty()) true else null }
                runBlocking { SessionLogRepository.getInstance().clearAll() }
            }
        }
    }

    /** A running task's close cancels it (it stays listed, and later progress does not revive it). */
    @Test
    fun closingARunningTransferCancelsIt() {
        // No server or session is started. remoteSessionId is only a value stored in the task.
        val tasks = SessionManager.getInstance().sftpTaskManager
        val task = SftpTransferTask.Download(
            id = SftpTaskManager.createNewTransferTaskId(),
            status = TransferTaskStatus.InProgress(40),
            remotePath = "/home/user/big.iso",
            localPath = "/sdcard/big.iso",
            remoteSessionId = 1,
        )
        // The task enters the shared manager with InProgress(40), the status cancelOrRemoveTask
        // then sees.
        tasks.addSftpTransferTask(task)
        try {
            // For a task in progress this marks it Canceled rather than removing it, as the next
            // assertion shows.
            SftpTaskCanceler(SessionManager.getInstance()).cancelOrRemoveTask(task)
            assertEquals(TransferTaskStatus.Canceled, tasks.getTaskById(task.id)?.status)
            // A later progress update, such as a transfer still reporting, must not override
            // Canceled; the status stays Canceled after InProgress(60).
            tasks.updateTaskStatus(task.id, TransferTaskStatus.InProgress(60))
            assertEquals(TransferTaskStatus.Canceled, tasks.getTaskById(task.id)?.status)
        } finally {
            // Removes the task explicitly, since canceling left it in the shared manager.
            tasks.removeTask(task.id)
        }
    }
}
