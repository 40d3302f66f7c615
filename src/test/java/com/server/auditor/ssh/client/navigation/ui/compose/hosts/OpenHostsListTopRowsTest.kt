package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import app.di.ServiceContainer
import app.session3.SessionRegistry
import com.server.auditor.ssh.client.fragments.terminals.ConnectionsScreenViewModel
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The hosts screen's top rows, opened from the vaults dashboard, each open their screen as
 * the new-connection list's rows do: Local terminal starts the home's local session (the device's
 * /system/bin/sh, which a Linux host lacks, so only its start is checked), New SFTP connection its
 * host picker dialog, Serial connection the serial parameters, Discover local hosts the local
 * network search.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class OpenHostsListTopRowsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String, inDialog: Boolean = false) = compose.waitUntil(20_000) {
        compose.onAllNodes(if (inDialog) hasText(text) and hasAnyAncestor(isDialog()) else hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** The host this test saves stays in the process's database singleton: the next test starts without it. */
    @After
    fun dropDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun eachTopRowOpensItsScreen() {
        // With no hosts the screen shows its empty prompt in place of the list.
        ServiceContainer.getInstance().getHostDBAdapter().add(HostDBModel().apply { title = "laptop"; address = "192.168.1.2" })
        var home: HomeScreenViewModel? = null
        compose.activityRule.scenario.onActivity { home = ViewModelProvider(it)[HomeScreenViewModel::class.java] }
        waitFor("Keychain")
        compose.onNodeWithText("Hosts").performClick()
        waitFor("New SFTP connection")

        // The click starts the session at once: its connection is registered before the shell runs.
        compose.onNodeWithText("Local terminal").performClick()
        val local = SessionRegistry.INSTANCE.holderList.mapNotNull { it.activeConnection }
            .single { it.alias == ConnectionsScreenViewModel.LOCAL_CONNECTION_ALIAS }
        assertEquals("/system/bin/sh", local.localProperties!!.localPath)
        // The connection flow's screen, which would take the attempt off the queue, is not started here.
        SessionManager.getInstance().disconnectAllTerminalSessions()
        NewConnectionFlowQueue.onCancelAll()
        LoopbackSshServer.waitFor("the local session closed") { if (SessionManager.getInstance().terminalSessionIds.isEmpty()) true else null }

        compose.onAllNodesWithText("New SFTP connection").onFirst().performClick()
        waitFor("New SFTP connection", inDialog = true)
        compose.runOnUiThread { home!!.dismissStartNewConnectionSFTP() }

        compose.onNodeWithText("Serial connection").performClick()
        // The serial parameters' dialog shows (Robolectric lays out no wrap-content Compose dialog here: its views stay unmeasured).
        compose.waitUntil(20_000) { home!!.serialConnectParametersDialogState.value && ShadowDialog.getShownDialogs().any { it.isShowing } }
        compose.runOnUiThread { home!!.dismissSerialConnectParameters() }

        compose.onNodeWithText("Discover local hosts").performClick()
        compose.waitUntil(20_000) {
            listOf("Searching for devices on the local network", "No devices found on the local network")
                .any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
