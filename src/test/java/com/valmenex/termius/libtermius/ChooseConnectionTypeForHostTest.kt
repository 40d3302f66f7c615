package com.valmenex.termius.libtermius

import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.ui.binding.NewConnectionFlowDialogBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import editors.SaversDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

/**
 * From the start: a saved host with both SSH and Telnet settings, picked in the home's
 * new-connection dialog, opens the connection flow screen on its connection type step. SSH, tapped,
 * asks its port: the server's port with Save and continue opens the session on that port and saves
 * the port to the host (HostSettingsUpdater through HostSaver), as Continue does with the step's Save
 * to host switch on. Telnet, tapped, opens a Telnet session to the host's Telnet port on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ChooseConnectionTypeForHostTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /** HostSaver's helpers keep the container they first met (see DuplicateHostTest): the home starts in that one. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SaversDatabase()).around(compose)

    private val db get() = ServiceContainer.getInstance()

    /** A saved host of the SSH server (its SSH port [sshPort]) that has Telnet settings too. */
    private fun saveHost(server: LoopbackSshServer, title: String, sshPort: Int, telnetPort: Int): Long {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
        val row = db.hostDBAdapter.getItemByLocalId(hostId)
        db.sshConfigDBAdapter.editByLocalId(row.sshConfigId, db.sshConfigDBAdapter.getItemByLocalId(row.sshConfigId).apply { port = sshPort })
        row.title = title
        row.telnetConfigId = db.telnetConfigDBAdapter.add(TelnetRemoteConfigDBModel().apply { port = telnetPort })
        db.hostDBAdapter.editByLocalId(hostId, row)
        return hostId
    }

    /** Picks the host in the home's new-connection dialog; the flow screen it starts opens on the type step. */
    private fun openTypeStep(title: String): Pair<ActivityController<NewConnectionFlowActivity>, NewConnectionFlowDialogBinding> {
        // Earlier tests share this process: a flow screen they started and never created still counts
        // as shown until one closes, and one left open still listens; the request goes to a new one.
        Robolectric.buildActivity(NewConnectionFlowActivity::class.java).setup().pause().stop().destroy()
        ServiceLocator.recentConnectionsStore.resetStatus()
        ServiceLocator.recentConnectionsStore.clearListener()
        NewConnectionFlowQueue.onCancelAll()
        compose.onNodeWithText("Connections").performTouchInput { click() }
        compose.onNodeWithText("ssh user@hostname -p 22").performTouchInput { click() }
        val inDialog = hasText(title) and hasAnyAncestor(isDialog())
        compose.waitUntil(10_000) { compose.onAllNodes(inDialog).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(inDialog).onFirst().performTouchInput { click() }
        val intent = LoopbackSshServer.waitFor("the flow screen started") {
            var started: android.content.Intent? = null
            compose.activityRule.scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started?.takeIf { it.component?.className == NewConnectionFlowActivity::class.java.name }
        }
        val controller = Robolectric.buildActivity(NewConnectionFlowActivity::class.java, intent).setup()
        val dialog = controller.get().supportFragmentManager.findFragmentById(R.id.main_content) as NewConnectionFlowDialog
        val screen = dialog.binding
        LoopbackSshServer.waitFor("connection type step") {
            if (screen.selectConnectionTypeStep.root.visibility == View.VISIBLE) true else null
        }
        return controller to screen
    }

    private fun type(field: EditText, text: String) {
        field.setText("")
        text.forEach { field.append("$it") }
    }

    /** The session the flow screen opened, once it is connected on [port] and that port is saved to the host. */
    private fun sessionOnTheSavedPort(before: Set<Int>, controller: ActivityController<NewConnectionFlowActivity>, hostId: Long, port: Int) =
        LoopbackSshServer.waitFor("a connected session on the chosen port") {
            (SessionManager.getInstance().terminalSessionIds - before).firstOrNull()
                ?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected && controller.get().isFinishing }
        }!!.also {
            LoopbackSshServer.waitFor("the port saved to the host") {
                if (db.hostMapper2.getHostById(hostId)!!.safeSshProperties.port == port) true else null
            }
        }

    @Test
    fun sshPortChosenOnTheFlowScreenIsSavedToTheHost() {
        LoopbackSshServer(null).use { server ->
            val hostId = saveHost(server, "both-ssh", 1, 23)
            val before = SessionManager.getInstance().terminalSessionIds.toSet()
            val (controller, screen) = openTypeStep("both-ssh")
            val type = screen.selectConnectionTypeStep
            assertEquals(listOf("SSH", "Telnet", "Mosh"), listOf(type.sshTag, type.telnetTag, type.moshTag).map { it.text.toString() })
            ScreenDump.png(controller.get(), File("target/connection-type-step.png"))
            assertEquals("1", screen.portEditorSsh.portInputField.text.toString())
            ScreenDump.tap(type.sshItem)
            assertEquals(View.VISIBLE, screen.portEditorSsh.root.visibility)
            type(screen.portEditorSsh.portInputField, server.port().toString())
            ScreenDump.tap(screen.portEditorSsh.saveAndContinueButton)

            val session = sessionOnTheSavedPort(before, controller, hostId, server.port())
            assertNotNull(db.hostMapper2.getHostById(hostId)!!.telnetProperties)
            session.sendChars("echo chosen\n".toCharArray())
            LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("chosen")) true else null }
            SessionManager.getInstance().disconnectAllTerminalSessions()
            controller.pause().stop().destroy()
        }
    }

    /** The type step's Save to host switch, touched on, has Continue save the chosen port to the host too. */
    @Test
    fun continueWithSaveToHostOnSavesTheChosenPort() {
        LoopbackSshServer(null).use { server ->
            val hostId = saveHost(server, "switch-ssh", 1, 23)
            val before = SessionManager.getInstance().terminalSessionIds.toSet()
            val (controller, screen) = openTypeStep("switch-ssh")
            val switch = screen.selectConnectionTypeStep.saveToHostSwitch
            assertEquals("Save to host", switch.text.toString())
            ScreenDump.tap(switch)
            assertTrue(switch.isChecked)
            ScreenDump.png(controller.get(), File("target/connection-type-step-save-to-host.png"))
            ScreenDump.tap(screen.selectConnectionTypeStep.sshItem)
            type(screen.portEditorSsh.portInputField, server.port().toString())
            ScreenDump.tap(screen.portEditorSsh.continueButton)

            sessionOnTheSavedPort(before, controller, hostId, server.port())
            SessionManager.getInstance().disconnectAllTerminalSessions()
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun telnetChosenOnTheFlowScreenOpensATelnetSession() {
        LoopbackSshServer(null).use { server ->
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { telnet ->
                // A Telnet daemon's greeting, then the connection stays open until the test ends.
                thread(isDaemon = true) {
                    runCatching {
                        telnet.accept().use { socket ->
                            socket.getOutputStream().write("telnet stand-in login: ".toByteArray())
                            socket.getInputStream().read()
                        }
                    }
                }
                saveHost(server, "both-telnet", server.port(), telnet.localPort)
                val before = SessionManager.getInstance().terminalSessionIds.toSet()
                val (controller, screen) = openTypeStep("both-telnet")
                ScreenDump.tap(screen.selectConnectionTypeStep.telnetItem)
                assertEquals(View.VISIBLE, screen.portEditorTelnet.root.visibility)
                assertEquals(telnet.localPort.toString(), screen.portEditorTelnet.portInputField.text.toString())
                ScreenDump.tap(screen.portEditorTelnet.continueButton)

                val id = LoopbackSshServer.waitFor("a telnet session showing the server's prompt") {
                    (SessionManager.getInstance().terminalSessionIds - before).firstOrNull()?.takeIf {
                        SessionManager.getInstance().getTerminalSession(it)?.terminal?.text?.contains("telnet stand-in login:") == true
                    }
                }!!
                SessionManager.getInstance().disconnectTerminalSession(id)
                LoopbackSshServer.waitFor("the session closed") {
                    if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
                }
                controller.pause().stop().destroy()
            }
        }
    }
}
