/*
 * Drives a real terminal screen over a loopback SSH session with built touch events. It connects a
 * saved host, waits until the session is connected and the connection flow reports success, then
 * opens TerminalActivity for that session. It fills the scrollback with output and sends a
 * one-finger drag down, then checks that the terminal left the bottom and the top row changed.
 * Next it sends a two-finger spread and checks that the font size grew. The touch and pinch
 * helpers share downTime, so every gesture starts with an ACTION_DOWN through touch before any
 * pinch event reuses that time. At the end it disconnects and clears the session log record the
 * disconnect may write.
 */
package com.server.auditor.ssh.client.ssh.terminal.domain

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import terminal.CellChars
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * On the terminal screen of a connected session: a drag down on the terminal view scrolls
 * back through the scrollback, a pinch out makes the font bigger.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DriveTerminalWithTouchGesturesTest {

    /**
     * Set on each ACTION_DOWN and reused as the down time of every later event in the same
     * gesture, pinch events included, so a pinch must follow a touch down.
     */
    private var downTime = 0L

    /**
     * Builds a one-pointer event at (x, y) and dispatches it to the view as a finger would, then
     * hands the pooled event back with recycle.
     */
    private fun touch(view: TerminalView, action: Int, x: Float, y: Float) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Builds a two-pointer event around x 150, y 150, with pointer 0 at 150 minus spread and
     * pointer 1 at 150 plus spread. With spread 50 the pointers sit at 100 and 200, so pointer 0
     * matches the earlier touch down at x 100.
     */
    private fun pinch(view: TerminalView, action: Int, spread: Float) {
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(2) {
            MotionEvent.PointerCoords().apply { x = 150 + if (it == 0) -spread else spread; y = 150f; pressure = 1f; size = 1f }
        }
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun dragScrollsBackAndPinchZooms() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // The lambda returns null to keep waiting, until the callback has given an id, that
            // session is connected, and the recent connections status is not idle and its request
            // action is success.
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            val context = ApplicationProvider.getApplicationContext<Context>()
            // setup() takes the activity through create, start and resume, so the terminal view
            // exists when it is looked up below.
            val activity = Robolectric.buildActivity(TerminalActivity::class.java,
                Intent(context, TerminalActivity::class.java).putExtra("parameter_history", ids[0])).setup().get()
            val view = activity.findViewById<TerminalView>(com.server.auditor.ssh.client.R.id.terminalView)!!

            // Enough output to fill the scrollback.
            session.sendChars("seq 1 300\n".toCharArray())
            // Waits for a screen row that reads 300, the last number seq prints, so all the output
            // has arrived before the baseline row is taken.
            LoopbackSshServer.waitFor("the last line on the screen") {
                session.terminal.charMatrix.takeIf { rows -> rows.any { line(it).trim() == "300" } }
            }
            // Runs pending main-looper work so the screen has settled before the top row is read
            // as the baseline.
            shadowOf(Looper.getMainLooper()).idle()
            val top = line(session.terminal.charMatrix[0])

            // A drag down scrolls back: the top row shows earlier lines.
            val step = view.terminalSettings.cellHeight / 2f
            // Twenty moves of half a cell each give a drag of ten cell heights, for example 400 px
            // with a 40 px cell.
            touch(view, MotionEvent.ACTION_DOWN, 100f, 20f)
            for (i in 1..20) touch(view, MotionEvent.ACTION_MOVE, 100f, 20f + i * step)
            touch(view, MotionEvent.ACTION_UP, 100f, 20f + 20 * step)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(session.terminal.isScrolledToBottom)
            assertNotEquals(top, line(session.terminal.charMatrix[0]))

            // A pinch out makes the font bigger.
            val fontSize = view.terminalSettings.fontSize
            touch(view, MotionEvent.ACTION_DOWN, 100f, 150f)
            // Pointer 0 is already down, so the second finger goes down as pointer index 1, packed
            // into the action's pointer index bits.
            pinch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f)
            // The spread grows from 60 to 150 in steps of 10, so ten moves take the fingers from
            // 120 to 300 px apart.
            for (spread in 60..150 step 10) pinch(view, MotionEvent.ACTION_MOVE, spread.toFloat())
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(view.terminalSettings.fontSize > fontSize)

            SessionManager.getInstance().disconnectAllTerminalSessions()
            // The ended session may leave a log record, which the session log tests would take
            // for theirs: it goes once written.
            val logs = SessionLogRepository.getInstance()
            // Polls up to 100 times for a log record to appear, so the clear below runs after it
            // is written. If none appears, the loop simply ends and clearAll still runs.
            for (i in 0 until 100) {
                if (runBlocking { logs.getAllSessionLogs() }.isNotEmpty()) break
                LoopbackSshServer.waitFor("a moment") { true }
                Thread.sleep(50)
            }
            runBlocking { logs.clearAll() }
        }
    }

    /**
     * Turns a row of screen cells into text, one character per cell through CellChars.charOf, so
     * rows can be compared and trimmed as strings.
     */
    private fun line(cells: Array<out terminal.ScreenElement?>): String =
        String(CharArray(cells.size) { CellChars.charOf(cells[it]) })
}
