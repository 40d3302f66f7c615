package com.valmenex.terminal.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import terminal.CellChars
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * The terminal screen a connection opens shows the session in its terminal view; a tap on a
 * web address in the output opens it, a double tap selects the text under it, which the selection's
 * Copy puts on the clipboard; a double tap on blank cells offers Paste, which sends the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectAndCopyTerminalTextTest {

    private var downTime = 0L

    private fun touch(view: TerminalView, action: Int, x: Float, y: Float) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun tap(view: TerminalView, x: Float, y: Float) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
    }

    @Test
    fun tappedAddressOpensAndSelectedTextIsCopied() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            // The connection opens the terminal screen for its session.
            val context = ApplicationProvider.getApplicationContext<Context>()
            val activity = Robolectric.buildActivity(TerminalActivity::class.java,
                Intent(context, TerminalActivity::class.java).putExtra("parameter_history", ids[0])).setup().get()
            val view = activity.findViewById<TerminalView>(com.server.auditor.ssh.client.R.id.terminalView)!!
            assertEquals(ids[0], view.terminalSessionId)

            session.sendChars("echo docs at https://example.com/guide now\n".toCharArray())
            val grid = LoopbackSshServer.waitFor("the address on the screen") {
                session.terminal.charMatrix.takeIf { rows -> rows.any { line(it).startsWith("docs at") } }
            }!!
            shadowOf(Looper.getMainLooper()).idle()
            val row = grid.indexOfFirst { line(it).startsWith("docs at") }
            val cellWidth = view.terminalSettings.cellWidth
            val cellHeight = view.terminalSettings.cellHeight
            fun x(column: Int) = view.paddingLeft + column * cellWidth + cellWidth / 2f
            val y = view.paddingTop + row * cellHeight + cellHeight / 2f

            // A tap on the address opens it.
            tap(view, x(15), y)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
            val opened = shadowOf(activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://example.com/guide", opened.dataString)

            // A double tap at column 1 selects three cells each side of it (the space after "docs"
            // is dropped); the selection's Copy puts it on the clipboard.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            doubleTap(view, x(1), y)
            assertTrue(view.isSelecting)
            // A drag that starts outside both handles leaves the selection standing.
            touch(view, MotionEvent.ACTION_DOWN, x(20), y + 4 * cellHeight)
            touch(view, MotionEvent.ACTION_MOVE, x(22), y + 4 * cellHeight)
            touch(view, MotionEvent.ACTION_UP, x(22), y + 4 * cellHeight)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(view.isSelecting)
            clickAction(activity, "Copy")
            val clipboard = context.getSystemService(ClipboardManager::class.java)!!
            assertEquals("docs", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertFalse(view.isSelecting)

            // A double tap on blank cells places a paste handle; its Paste sends the clipboard.
            clipboard.setPrimaryClip(ClipData.newPlainText("command", "echo pasted-\$((6*7))\n"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            doubleTap(view, x(1), y + 3 * cellHeight)
            clickAction(activity, "Paste")
            LoopbackSshServer.waitFor("the pasted command's output") { if (session.terminal.text.contains("pasted-42")) true else null }

            SessionManager.getInstance().disconnectAllTerminalSessions()
            // The ended session may leave a log record, which the session log tests after this
            // one would take for theirs: it goes once written.
            val logs = SessionLogRepository.getInstance()
            for (i in 0 until 100) {
                if (runBlocking { logs.getAllSessionLogs() }.isNotEmpty()) break
                LoopbackSshServer.waitFor("a moment") { true }
                Thread.sleep(50)
            }
            runBlocking { logs.clearAll() }
        }
    }

    private fun doubleTap(view: TerminalView, x: Float, y: Float) {
        tap(view, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        tap(view, x, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the item so titled on the selection's floating toolbar. */
    private fun clickAction(activity: Activity, title: String) {
        val popup = LoopbackSshServer.waitFor("the $title action") {
            shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing && find(it.contentView, title) != null }
        }!!
        var item = find(popup.contentView, title)!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun line(cells: Array<out terminal.ScreenElement?>): String =
        String(CharArray(cells.size) { CellChars.charOf(cells[it]) })
}
