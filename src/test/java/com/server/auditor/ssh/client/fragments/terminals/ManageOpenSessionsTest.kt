package com.server.auditor.ssh.client.fragments.terminals

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.terminal.TerminalSession
import app.terminal.connection.SessionItem
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.RenameDialogState
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * J15, manage open sessions: a terminal session opened to a saved host shows in the connections
 * screen's list; renamed, it shows its new name; selecting it turns on action mode with the
 * session's actions; duplicate opens a second session to the same host; both selected, close
 * disconnects them and the list empties.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManageOpenSessionsTest {

    @Test
    fun openSessionIsListedRenamedDuplicatedAndClosed() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val host = ServiceContainer.getInstance().hostMapper2.getHostById(hostId)!!
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(host) { ids.add(it) }
            val session: TerminalSession = LoopbackSshServer.waitFor("a connected session") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }!!
            // The shell answers before it is closed (a session that never got output can't be closed yet).
            session.sendChars("echo listed-$((6*7))\n".toCharArray())
            LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("listed-42")) true else null }

            val model = ConnectionsScreenViewModel(ApplicationProvider.getApplicationContext<Application>())
            // The screen collects these; without a collector they keep their first value.
            model.viewModelScope.launch { model.activeConnections.collect {} }
            model.viewModelScope.launch { model.emptyScreenStateFlow.collect {} }
            val duplicates = CopyOnWriteArrayList<TypedSessionId.Terminal>()
            model.viewModelScope.launch { model.onDuplicateTerminalConnection.collect { duplicates.add(it) } }

            val item = LoopbackSshServer.waitFor("the session in the list") {
                model.activeConnections.value.filterIsInstance<SessionItem.TerminalItem>().firstOrNull()
            }!!
            val sessionId = item.connectionStyle.connectionId
            assertEquals(ids[0], sessionId.sessionId)
            LoopbackSshServer.waitFor("the list's state") {
                if (model.emptyScreenStateFlow.value == VaultAccess.InvisibleAccess.instance) true else null
            }

            // Renamed from its tab, the session is listed under its new name.
            val home = HomeScreenViewModel()
            home.showRenameConnectionDialog(sessionId)
            val request = LoopbackSshServer.waitFor("the rename dialog") { home.showRenameConnectionDialog.value as? RenameDialogState.RenameRequest }!!
            assertEquals(sessionId, request.itemId)
            home.renameConnection(sessionId, "build box")
            LoopbackSshServer.waitFor("the new name in the list") {
                model.activeConnections.value.filterIsInstance<SessionItem.TerminalItem>()
                    .firstOrNull { (it.connectionStyle as ConnectionTabBarItem).title == "build box" }
            }
            assertEquals(null, home.showRenameConnectionDialog.value)

            // A saved host's session offers duplicate and close, not "add host".
            model.onSelectConnectionId(sessionId)
            val actionMode = LoopbackSshServer.waitFor("action mode") { model.actionMode.value as? ActionModeState.ActionMode }!!
            assertEquals(1, actionMode.selected)
            assertEquals(listOf(1194479747, -1414504400), actionMode.options.map { (it as OptionsItem.OptionsItemData).id })
            assertTrue(LoopbackSshServer.waitFor("the selected item") {
                model.activeConnections.value.filterIsInstance<SessionItem.TerminalItem>().firstOrNull()?.isSelected?.takeIf { it }
            }!!)

            model.onActionItemClick(1194479747)
            LoopbackSshServer.waitFor("the duplicate request") { duplicates.firstOrNull() }
            assertEquals(sessionId, duplicates.single())
            LoopbackSshServer.waitFor("base mode after the action") {
                if (model.actionMode.value == ActionModeState.BaseMode.INSTANCE) true else null
            }
            // The screen hands the request to the home view model, which opens a copy of the connection.
            home.onDuplicateFromConnectionsScreen(duplicates.single())
            val copy = LoopbackSshServer.waitFor("the duplicated session in the list") {
                model.activeConnections.value.filterIsInstance<SessionItem.TerminalItem>()
                    .firstOrNull { it.connectionStyle.connectionId != sessionId }
            }!!.connectionStyle.connectionId
            val copySession = LoopbackSshServer.waitFor("the copy connected") {
                SessionManager.getInstance().getTerminalSession(copy.sessionId)?.takeIf { it.isConnected }
            }!!
            copySession.sendChars("echo copy-$((6*7))\n".toCharArray())
            LoopbackSshServer.waitFor("the copy's answer") { if (copySession.terminal.text.contains("copy-42")) true else null }

            // Two selected sessions offer close alone, which closes both.
            model.onSelectConnectionId(sessionId)
            model.onSelectConnectionId(copy)
            val both = LoopbackSshServer.waitFor("action mode for two") {
                (model.actionMode.value as? ActionModeState.ActionMode)?.takeIf { it.selected == 2 }
            }!!
            assertEquals(listOf(-1414504400), both.options.map { (it as OptionsItem.OptionsItemData).id })
            model.onActionItemClick(-1414504400)
            LoopbackSshServer.waitFor("the sessions closed and gone from the list") {
                if (SessionManager.getInstance().terminalSessionIds.isEmpty() && model.activeConnections.value.isEmpty()) true else null
            }
            LoopbackSshServer.waitFor("the empty list's state") {
                if (model.emptyScreenStateFlow.value is VaultAccess.DefaultAccess) true else null
            }
            assertEquals(ActionModeState.BaseMode.INSTANCE, model.actionMode.value)
        }
    }
}
