/*
 * Runs a quick connection from typed text to a connected session, using the new-connection view
 * model directly and the flow activity's dialog binding for the prompts. Each wait hands
 * LoopbackSshServer.waitFor a block that yields null until its condition holds, then reads or
 * clicks the binding's next step. The SSH session is closed, and its absence confirmed, before the
 * telnet line is typed into the same view model, so the second connect cannot be mistaken for the
 * first.
 */
package com.valmenex.termius.libtermius

import android.app.Application
import android.view.View
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog
import com.server.auditor.ssh.client.ui.connections.domain.NewConnectionScreenViewModel
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Quick connect: "ssh tester@127.0.0.1 -p PORT" typed on the new-connection screen's view
 * model is accepted once validated; connect queues it, the flow screen asks for the unknown host
 * key and the password, and the session to the loopback server connects. "telnet 127.0.0.1 PORT"
 * then reaches its port.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuickConnectToTypedAddressTest {

    @Test
    fun typedSshCommandConnectsThroughTheFlowScreen() {
        LoopbackSshServer(null).use { server ->
            ServiceLocator.recentConnectionsStore.resetStatus()
            NewConnectionFlowQueue.onCancelAll()
            // setup() runs the activity through create, start and resume, so its dialog fragment
            // is attached before it is looked up.
            val controller = Robolectric.buildActivity(NewConnectionFlowActivity::class.java).setup()
            val dialog = controller.get().supportFragmentManager.findFragmentById(R.id.main_content) as NewConnectionFlowDialog
            val screen = dialog.binding

            // The view model is built on its own with the application context, not through the
            // screen that normally holds it.
            val model = NewConnectionScreenViewModel(ApplicationProvider.getApplicationContext<Application>())
            // The screen collects the validation state; without a collector it stays false.
            model.viewModelScope.launch { model.isValidUri.collect {} }
            model.updateQuickConnectInput(TextFieldValue("ssh ${LoopbackSshServer.USER}@127.0.0.1 -p ${server.port()}"))
            LoopbackSshServer.waitFor("a valid address") { if (model.isValidUri.value) true else null }
            // Connect is clicked only after validation has turned true.
            model.onConnectClick()

            // The host key step comes first because no known-host entry exists yet for this
            // address and port.
            LoopbackSshServer.waitFor("host key step") { if (screen.hostFingerprintStep.root.visibility == View.VISIBLE) true else null }
            assertTrue(screen.hostFingerprintStep.requestMessageView.text.contains("127.0.0.1:${server.port()}"))
            // Accepting the key moves the flow on, and the password is then asked through the
            // keyboard-interactive step.
            screen.hostFingerprintStep.saveAndContinueButton.performClick()
            LoopbackSshServer.waitFor("password step") { if (screen.keyboardInteractiveStep.root.visibility == View.VISIBLE) true else null }
            screen.keyboardInteractiveStep.interactiveInputField.setText(LoopbackSshServer.PASSWORD)
            screen.keyboardInteractiveStep.continueButton.performClick()

            // The first session id is taken, as the manager holds only this test's session at this
            // point.
            val session = LoopbackSshServer.waitFor("a connected session") {
                SessionManager.getInstance().terminalSessionIds.firstOrNull()
                    ?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }!!
            // The shell answers before it is closed (a session that never got output can't be closed yet).
            session.sendChars("echo quick-$((6*7))\n".toCharArray())
            LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("quick-42")) true else null }
            // The wait that follows confirms no session id remains before the telnet connect
            // starts.
            SessionManager.getInstance().disconnectAllTerminalSessions()
            LoopbackSshServer.waitFor("the session closed") { if (SessionManager.getInstance().terminalSessionIds.isEmpty()) true else null }

            // A typed telnet command with its port reaches that port.
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { telnet ->
                val accepted = CopyOnWriteArrayList<Socket>()
                // accept() runs on its own thread; runCatching swallows the exception thrown if
                // the listener closes before anyone connects.
                thread { runCatching { accepted.add(telnet.accept()) } }
                model.updateQuickConnectInput(TextFieldValue("telnet 127.0.0.1 ${telnet.localPort}"))
                LoopbackSshServer.waitFor("a valid telnet command") { if (model.isValidUri.value) true else null }
                model.onConnectClick()
                // Only reaching the port is checked; the accepted socket is closed without any
                // Telnet exchange.
                LoopbackSshServer.waitFor("the telnet port reached") { accepted.firstOrNull() }!!.close()
            }
            // The queued telnet flow is cancelled before the activity is taken down through pause,
            // stop and destroy.
            NewConnectionFlowQueue.onCancelAll()
            controller.pause().stop().destroy()
        }
    }
}
