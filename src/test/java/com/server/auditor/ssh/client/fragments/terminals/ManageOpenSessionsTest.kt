/*
 * Drives the connections screen's view model against real terminal sessions opened to a local
 * loopback SSH server, checking listing, renaming, selection with action mode, duplicate, close
 * and saving an unsaved address as a host. Each test opens a session with connect, which records
 * its id in ours, then builds a model with newModel and waits on the model's state flows. Every
 * waitFor here is given a block that yields null (or a null-safe chain) until its condition holds,
 * so its result is unwrapped with !! once reached. Sessions still open at a test's end are
 * disconnected by that test, and dropSessionLogs then clears the session logs they left.
 */
package com.server.auditor.ssh.client.fragments.terminals

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.connections.SessionLogRepository
import app.terminal.TerminalSession
import app.terminal.connection.SessionItem
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.RenameDialogState
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import connections.presentation.GridItemContent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import theme.AppTheme
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * Manage open sessions: a terminal session opened to a saved host shows in the connections
 * screen's list; renamed, it shows its new name; selecting it turns on action mode with the
 * session's actions; duplicate opens a second session to the same host; both selected, close
 * disconnects them and they leave the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class ManageOpenSessionsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Ids of every terminal session this test opened, in order: ours[0] is the first, and the
     * duplicate test adds the copy; dropSessionLogs waits for one log per entry.
     */
    private val ours = CopyOnWriteArrayList<Int>()

    @Before
    fun setUp() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
    }

    /** The sessions of this test leave their session logs behind them: wait for them and drop them. */
    @After
    fun dropSessionLogs() {
        // The session logs are written after the sessions end, so the loop waits for at least one
        // log per opened session before clearing them.
        val logs = SessionLogRepository.getInstance()
        // At most 100 rounds with a 50 ms sleep each; if the logs never reach ours.size, clearAll
        // still runs after the last round.
        for (i in 0 until 100) {
            if (runBlocking { logs.getAllSessionLogs() }.size >= ours.size) break
            LoopbackSshServer.waitFor("a moment") { true }
            Thread.sleep(50)
        }
        runBlocking { logs.clearAll() }
    }

    /**
     * Starts a session for connection, waits until it is connected, records its id in ours, and
     * returns it only after the shell has answered.
     */
    private fun connect(connection: Connection, word: String): TerminalSession {
        val ids = CopyOnWriteArrayList<Int>()
        // The start is queued and the new session's id arrives through the callback, so ids stays
        // empty until the manager reports it.
        TerminalConnectionManager.enqueueStartTerminalSession(connection) { ids.add(it) }
        val session: TerminalSession = LoopbackSshServer.waitFor("a connected session") {
            // Yields null while no id has come or the session is not yet connected, so the wait
            // goes on.
            ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
        }!!
        ours.add(ids[0])
        // The shell answers before it is closed (a session that never got output can't be closed yet).
        session.sendChars("echo $word-$((6*7))\n".toCharArray())
        // The shell expands $((6*7)) to 42, so for word "listed" the text holds "listed-42" only
        // in the shell's output, not in the echoed command line, which still reads "$((6*7))".
        LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("$word-42")) true else null }
        return session
    }

    /**
     * The listed terminal item whose connection id has this session id, or null when the list does
     * not show that session.
     */
    private fun ConnectionsScreenViewModel.listed(id: Int) =
        activeConnections.value.filterIsInstance<SessionItem.TerminalItem>().firstOrNull { it.connectionStyle.connectionId.sessionId == id }

    /**
     * A fresh view model on the test application, with collectors started so that its list and
     * empty-screen state keep updating.
     */
    private fun newModel() = ConnectionsScreenViewModel(ApplicationProvider.getApplicationContext<Application>()).also { model ->
        // The screen collects these; without a collector they keep their first value.
        model.viewModelScope.launch { model.activeConnections.collect {} }
        model.viewModelScope.launch { model.emptyScreenStateFlow.collect {} }
    }

    @Test
    fun openSessionIsListedRenamedDuplicatedAndClosed() {
        LoopbackSshServer(null).use { server ->
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            connect(ServiceContainer.getInstance().hostMapper2.getHostById(hostId)!!, "listed")

            val model = newModel()
            val duplicates = CopyOnWriteArrayList<TypedSessionId.Terminal>()
            // Collected from here on, so the duplicate request emitted by the later action click
            // is recorded.
            model.viewModelScope.launch { model.onDuplicateTerminalConnection.collect { duplicates.add(it) } }

            // The listed item's connection id is what rename, selection and the duplicate request
            // refer to.
            val sessionId = LoopbackSshServer.waitFor("the session in the list") { model.listed(ours[0]) }!!.connectionStyle.connectionId
            // Waits until the list's empty-screen state is the invisible-access instance before
            // the session is acted on.
            LoopbackSshServer.waitFor("the list's state") {
                if (model.emptyScreenStateFlow.value == VaultAccess.InvisibleAccess.instance) true else null
            }

            // Renamed from its tab, the session is listed under its new name.
            val home = HomeScreenViewModel()
            // Asks for the dialog; the state flow of the same name then holds a rename request for
            // this id.
            home.showRenameConnectionDialog(sessionId)
            val request = LoopbackSshServer.waitFor("the rename dialog") { home.showRenameConnectionDialog.value as? RenameDialogState.RenameRequest }!!
            assertEquals(sessionId, request.itemId)
            home.renameConnection(sessionId, "build box")
            LoopbackSshServer.waitFor("the new name in the list") {
                model.listed(ours[0])?.takeIf { (it.connectionStyle as ConnectionTabBarItem).title == "build box" }
            }
            // Once renamed, the dialog state goes back to null.
            assertEquals(null, home.showRenameConnectionDialog.value)

            // A saved host's session offers duplicate and close, not "add host".
            model.onSelectConnectionId(sessionId)
            // Selecting one session turns on action mode with one item selected and two actions.
            val actionMode = LoopbackSshServer.waitFor("action mode") { model.actionMode.value as? ActionModeState.ActionMode }!!
            assertEquals(1, actionMode.selected)
            assertEquals(listOf(1194479747, -1414504400), actionMode.options.map { (it as OptionsItem.OptionsItemData).id })
            // takeIf turns a false isSelected into null, so the wait holds until the item shows as
            // selected.
            LoopbackSshServer.waitFor("the selected item") { model.listed(ours[0])?.isSelected?.takeIf { it } }

            // The first of the two actions; the test shows it emits a duplicate request carrying
            // the selected session's id, then returns to base mode.
            model.onActionItemClick(1194479747)
            LoopbackSshServer.waitFor("the duplicate request") { duplicates.firstOrNull() }
            assertEquals(sessionId, duplicates.single())
            LoopbackSshServer.waitFor("base mode after the action") {
                if (model.actionMode.value == ActionModeState.BaseMode.INSTANCE) true else null
            }
            // The screen hands the request to the home view model, which opens a copy of the connection.
            val before = SessionManager.getInstance().terminalSessionIds.toSet()
            home.onDuplicateFromConnectionsScreen(duplicates.single())
            val copySession = LoopbackSshServer.waitFor("the copy connected") {
                (SessionManager.getInstance().terminalSessionIds - before).firstOrNull()
                    ?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }!!
            val copyId = (SessionManager.getInstance().terminalSessionIds - before).first()
            // Added so the close check and the log cleanup cover the copy too.
            ours.add(copyId)
            // Same shell check as in connect: "copy-42" shows only once the shell has answered.
            copySession.sendChars("echo copy-$((6*7))\n".toCharArray())
            LoopbackSshServer.waitFor("the copy's answer") { if (copySession.terminal.text.contains("copy-42")) true else null }
            val copy = LoopbackSshServer.waitFor("the copy in the list") { model.listed(copyId) }!!.connectionStyle.connectionId

            // Two selected sessions offer close alone, which closes both.
            model.onSelectConnectionId(sessionId)
            model.onSelectConnectionId(copy)
            // Two selected sessions give action mode with selected == 2.
            val both = LoopbackSshServer.waitFor("action mode for two") {
                (model.actionMode.value as? ActionModeState.ActionMode)?.takeIf { it.selected == 2 }
            }!!
            // With two selected, only the action that closes remains.
            assertEquals(listOf(-1414504400), both.options.map { (it as OptionsItem.OptionsItemData).id })
            model.onActionItemClick(-1414504400)
            // Holds until every session in ours is gone from the session manager and from the
            // list.
            LoopbackSshServer.waitFor("the sessions closed and gone from the list") {
                if (ours.all { SessionManager.getInstance().getTerminalSession(it) == null && model.listed(it) == null }) true else null
            }
            assertEquals(ActionModeState.BaseMode.INSTANCE, model.actionMode.value)
        }
    }

    /** A session to an address that is no saved host offers "add host", which saves its address and settings. */
    @Test
    fun unsavedSessionIsSavedAsAHost() {
        LoopbackSshServer(null).use { server ->
            val saved = ServiceContainer.getInstance().hostMapper2.getHostById(server.saveHost(LoopbackSshServer.PASSWORD, true))!!
            // A Host built from the saved host's address and ssh properties, so the session
            // reaches the same server without being the saved host.
            connect(Host(saved.host, null, saved.safeSshProperties), "typed")

            val model = newModel()
            val added = CopyOnWriteArrayList<Long>()
            // The add action reports the new host's id through this flow, collected before the
            // action is clicked.
            model.viewModelScope.launch { model.onAddConnectionToHosts.collect { added.add(it) } }
            val sessionId = LoopbackSshServer.waitFor("the session in the list") { model.listed(ours[0]) }!!.connectionStyle.connectionId

            model.onSelectConnectionId(sessionId)
            val actionMode = LoopbackSshServer.waitFor("action mode") { model.actionMode.value as? ActionModeState.ActionMode }!!
            // A session to no saved host gets one more action, listed first, ahead of the two the
            // saved host's session offered.
            assertEquals(listOf(1822129158, 1194479747, -1414504400), actionMode.options.map { (it as OptionsItem.OptionsItemData).id })
            model.onActionItemClick(1822129158)
            val hostId = LoopbackSshServer.waitFor("the saved host's id") { added.firstOrNull() }!!
            // A different id from the saved host's shows a new host was stored rather than the old
            // one reused.
            assertNotEquals(saved.id, hostId)
            val host = ServiceContainer.getInstance().hostMapper2.getHostById(hostId)!!
            assertEquals("127.0.0.1", host.host)
            assertEquals(server.port(), host.safeSshProperties.port)
            LoopbackSshServer.waitFor("base mode after the action") {
                if (model.actionMode.value == ActionModeState.BaseMode.INSTANCE) true else null
            }
            // No close action ran in this test, so the session is disconnected here and awaited
            // before the server closes.
            SessionManager.getInstance().disconnectTerminalSession(ours[0])
            LoopbackSshServer.waitFor("the session closed") { if (SessionManager.getInstance().getTerminalSession(ours[0]) == null) true else null }
        }
    }

    /**
     * The connections screen's cells (GridItemContent over the view model's sessions): an open
     * session's cell opens its terminal; a long press selects it; in action mode a tap deselects it
     * and opens nothing.
     */
    @Test
    fun openSessionCellOpensOrSelects() {
        LoopbackSshServer(null).use { server ->
            connect(ServiceContainer.getInstance().hostMapper2.getHostById(server.saveHost(LoopbackSshServer.PASSWORD, true))!!, "cell")
            val model = newModel()
            // The cell shows the session's tab title, so the clicks below find it by that text.
            val title = (LoopbackSshServer.waitFor("the session in the list") { model.listed(ours[0]) }!!.connectionStyle as ConnectionTabBarItem).title
            val app = ApplicationProvider.getApplicationContext<Application>()

            // The grid as the connections screen shows it, in the program's theme, in place of the
            // home screen (the screen itself waits in src/pending).
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                scenario.onActivity { activity ->
                    activity.setContent {
                        AppTheme {
                            // Both flows are collected as Compose state, so the cells redraw when
                            // the list or the mode changes.
                            val items by model.activeConnections.collectAsState()
                            val actionMode by model.actionMode.collectAsState()
                            Column {
                                // Each cell is told whether action mode is on, and its selection
                                // callback goes to onSelectConnectionId.
                                items.forEach { GridItemContent(it, actionMode is ActionModeState.ActionMode) { id -> model.onSelectConnectionId(id) } }
                            }
                        }
                    }
                }
                compose.waitForIdle()
                // Each nextStartedActivity call takes one started activity off the queue; draining
                // it here leaves only what the clicks below start.
                while (shadowOf(app).nextStartedActivity != null) Unit

                compose.onNodeWithText(title).performClick()
                compose.waitForIdle()
                // Outside action mode a tap on the cell starts the terminal activity.
                assertEquals("com.server.auditor.ssh.client.ssh.terminal.TerminalActivity", shadowOf(app).nextStartedActivity?.component?.className)

                compose.onNodeWithText(title).performTouchInput { longClick() }
                compose.waitUntil(20_000) { model.actionMode.value is ActionModeState.ActionMode }
                // The long press selects this one session.
                assertEquals(1, (model.actionMode.value as ActionModeState.ActionMode).selected)

                // In action mode the same tap deselects instead, so the mode goes back to base and
                // no activity is started.
                compose.onNodeWithText(title).performClick()
                compose.waitUntil(20_000) { model.actionMode.value == ActionModeState.BaseMode.INSTANCE }
                assertNull(shadowOf(app).nextStartedActivity)
            }
            // This test also leaves its session open, so it is disconnected and awaited here.
            SessionManager.getInstance().disconnectTerminalSession(ours[0])
            LoopbackSshServer.waitFor("the session closed") { if (SessionManager.getInstance().getTerminalSession(ours[0]) == null) true else null }
        }
    }
}
