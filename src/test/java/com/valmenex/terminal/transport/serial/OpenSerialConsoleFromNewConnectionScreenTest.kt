/*
 * Starts the main activity with the serial transport test's adapter shadows installed, registers
 * that test's CDC adapter as a permitted USB device and walks the new-connection dialog to the
 * serial line settings. After Connect, it finds the new session by comparing session ids against a
 * snapshot. It reaches the adapter shadow by reflection through the transport's port and that
 * port's connection, feeds bytes from the device and checks the typed bytes. The session is then
 * disconnected, and the After method drops the session log it leaves.
 */
package com.valmenex.terminal.transport.serial

import android.content.Context
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.connections.SessionLogRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import usb.serial.UsbSerialPort
import javax.crypto.spec.SecretKeySpec

/**
 * From the program's start: with a USB serial adapter plugged in (Robolectric's USB shadows
 * and the adapter of SerialSessionTransportTest), the new-connection dialog's serial item opens the
 * line settings, whose Connect starts a serial console session: the device's bytes show on the
 * emulator's screen and typed keys reach the device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w400dp-h1600dp",
    shadows = [SerialSessionTransportTest.Adapter::class, SerialSessionTransportTest.AdapterRequest::class],
)
class OpenSerialConsoleFromNewConnectionScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The session leaves its session log behind it: drop it. */
    @After
    fun dropSessionLogs() {
        val logs = SessionLogRepository.getInstance()
        // Polls up to 100 times, 50 ms apart (about 5 seconds), for the log to be written, then
        // clears whatever is there.
        for (i in 0 until 100) {
            if (runBlocking { logs.getAllSessionLogs() }.isNotEmpty()) break
            Thread.sleep(50)
        }
        runBlocking { logs.clearAll() }
    }

    @Test
    fun serialItemConnectsToThePluggedAdapter() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val device = SerialSessionTransportTest.cdcAdapter()
        // The adapter is added to the USB manager of both the application context and the activity
        // context, so the connection code finds it through either one.
        for (context in listOf<Context>(RuntimeEnvironment.getApplication(), compose.activity)) {
            shadowOf(context.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        }
        // The ids that exist before the test, so the new session can be found as the set
        // difference.
        val before = SessionManager.getInstance().terminalSessionIds.toSet()

        compose.onNodeWithText("Connections").performClick()
        compose.onNodeWithText("ssh user@hostname -p 22").performClick()
        // Matches only nodes inside a dialog, so a node with the same text elsewhere on the screen
        // is not clicked.
        val serialItem = hasText("Serial connection") and hasAnyAncestor(isDialog())
        compose.waitUntil(20_000) { compose.onAllNodes(serialItem).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(serialItem).onFirst().performClick()
        // The line-settings dialog is View-based; the test waits until its Connect button is
        // enabled.
        compose.waitUntil(20_000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.connect_via_serial)?.isEnabled == true }
        compose.runOnUiThread {
            val dialog = ShadowDialog.getLatestDialog()
            // The baud rate field holds 115200 without any input.
            assertEquals("115200", dialog.findViewById<EditText>(R.id.baud_rate_input_field)!!.text.toString())
            dialog.findViewById<View>(R.id.connect_via_serial)!!.performClick()
        }

        // waitFor retries until the block returns non-null: here, the first new session id whose
        // session is connected.
        val session = LoopbackSshServer.waitFor("a serial session") {
            (SessionManager.getInstance().terminalSessionIds - before).firstOrNull()
                ?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
        }!!
        // Reflection from the transport to its port, and from the port to its USB connection,
        // yields the connection whose Adapter shadow stands for the device side.
        val port = SerialSessionTransport::class.java.getDeclaredField("port").apply { isAccessible = true }.get(session.transport)
        val connection = UsbSerialPort::class.java.getDeclaredField("connection").apply { isAccessible = true }.get(port)
        val adapter = Shadow.extract<SerialSessionTransportTest.Adapter>(connection as UsbDeviceConnection)
        adapter.fromDevice.add("console login: ".toByteArray())
        LoopbackSshServer.waitFor("the device's bytes on the screen") { if (session.terminal.text.contains("console login:")) true else null }
        // The carriage return ends the typed line, as Enter does.
        session.sendChars("root\r".toCharArray())
        LoopbackSshServer.waitFor("the typed keys at the device") {
            // Reads under the lock that bulkTransfer writes under, because the writes come from
            // another thread.
            if (synchronized(adapter.toDevice) { adapter.toDevice.toString(Charsets.UTF_8) }.contains("root")) true else null
        }
        SessionManager.getInstance().disconnectAllTerminalSessions()
        // Closed, and the connection queue free, before the next test's sessions start.
        LoopbackSshServer.waitFor("the session closed") {
            if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
        }
    }
}
