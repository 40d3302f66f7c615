/*
 * Tests the extra keys panel on the terminal screen of a real loopback SSH session.
 * onTerminalScreen connects a session, opens TerminalActivity on it, waits for the panel, passes
 * the session and scenario to the test and disconnects afterwards. Key tests judge keys by what
 * the shell actually receives. readBytes has the shell read a fixed number of bytes and print them
 * in hex, and output waits until those hex bytes show in the terminal's text. The other tests
 * check the colour scheme picked on a later page of the panel, and a custom key made in the key
 * groups' editor.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.terminal.TerminalSession
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * The extra keys panel on the terminal screen of a loopback session: its modifier keys and
 * Shift+Tab, its Arrows Lock under a fling, the appearance slide's colour schemes
 * and a custom key made in the key groups' editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UseExtraKeysPanelKeysTest {

    /**
     * Empty rule: it attaches to the Compose content of the activity that ActivityScenario
     * launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens the terminal screen of a connected loopback session, its panel shown, and runs [test]. */
    private fun onTerminalScreen(test: (TerminalSession, ActivityScenario<TerminalActivity>) -> Unit) {
        // Each test gets its own server, closed by use when the test ends.
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // Waits until the session is connected and the connection flow reports success, then
            // keeps that session for the test.
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!
            // The extra tells the activity which session to show.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            // The scenario closes when the test block ends, before the sessions are disconnected.
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                // The panel counts as shown once a key labelled esc is on screen.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                test(session, scenario)
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }

    /** The shell prints in hex the next [count] bytes it reads. */
    private fun readBytes(session: TerminalSession, count: Int) {
        // The shell first prints ready, then head waits for count bytes of input, which od prints
        // as bare hex pairs without addresses. The typed line holds rea${EMPTY}dy, not ready, so
        // ready on screen is the echo's output and means the shell is already waiting on head. The
        // backslash keeps Kotlin from treating the dollar sign as a template.
        session.sendChars("echo rea\${EMPTY}dy; head -c $count | od -An -tx1\n".toCharArray())
        // Sending keys before this point could have them read by the shell as part of the command
        // line rather than by head.
        LoopbackSshServer.waitFor("the shell's output") { if (session.terminal.text.contains("ready")) true else null }
    }

    /**
     * Matches the hex text od prints, such as "03 03 1b 5b 5a".
     */
    private fun output(session: TerminalSession, bytes: String) =
        LoopbackSshServer.waitFor("the bytes $bytes") { if (session.terminal.text.contains(bytes)) true else null }

    /**
     * onActivity runs its block on the main thread before returning, so the view captured in the
     * local variable is set by the time it is read.
     */
    private fun ActivityScenario<TerminalActivity>.terminalView(): TerminalView {
        var view: TerminalView? = null
        onActivity { view = it.findViewById(R.id.terminalView) }
        return view!!
    }

    /**
     * Five bytes are read: 03 from "c" under one-shot Ctrl, 03 again under locked Ctrl, then 1b 5b
     * 5a from Shift+Tab, the back tab sequence.
     */
    @Test
    fun modifierKeysApplyToTheNextKeyAndShiftTabSendsBackTab() = onTerminalScreen { session, scenario ->
        val view = scenario.terminalView()
        // The shell must be reading before any key is sent.
        readBytes(session, 5)
        // Ctrl tapped, then "c" from the keyboard: 0x03, and Ctrl is off after it.
        compose.onAllNodesWithText("ctrl").onFirst().performClick()
        // The key waits out a second tap's time before the next gesture.
        compose.mainClock.advanceTimeBy(1_000)
        // A single tap sets Ctrl for one key only.
        assertTrue(view.modifierKeys.keys.useCtrl)
        // Commits "c" through the view's input connection as a keyboard would, on the main thread.
        scenario.onActivity { view.onCreateInputConnection(EditorInfo()).commitText("c", 1) }
        // The one-shot Ctrl is cleared by the key it applied to.
        assertFalse(view.modifierKeys.keys.useCtrl)
        // Locked by a double tap, Ctrl stays on after the key.
        compose.onAllNodesWithText("ctrl").onFirst().performTouchInput { doubleClick() }
        // Lets the double tap settle before the key is typed.
        compose.waitForIdle()
        scenario.onActivity { view.onCreateInputConnection(EditorInfo()).commitText("c", 1) }
        // holdCtrl, not useCtrl, marks the locked state, and it stays set after the key.
        assertTrue(view.modifierKeys.keys.holdCtrl)
        compose.onAllNodesWithText("shift+tab").onFirst().performClick()
        output(session, "03 03 1b 5b 5a")
    }

    /**
     * Three bytes are read, the escape sequence of one arrow key.
     */
    @Test
    fun withArrowsLockAFlingSendsAnArrow() = onTerminalScreen { session, scenario ->
        val view = scenario.terminalView()
        readBytes(session, 3)
        // The first key group's third key is Arrows Lock (an icon with no description).
        compose.onAllNodes(hasContentDescription(""))[2].performClick()
        // Lets the lock take effect before the touch events.
        compose.waitForIdle()
        scenario.onActivity {
            // All four events share one down time. Event i comes i times 10 ms after it, at x = 50
            // + 80i: 50, 130, 210, 290, with y fixed at 100. That is a 240 px move to the right in
            // 30 ms.
            val start = SystemClock.uptimeMillis()
            for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
                val event = MotionEvent.obtain(start, start + i * 10L, action, 50f + i * 80f, 100f, 0)
                view.dispatchTouchEvent(event)
                // MotionEvent.obtain takes an event from a pool, so each one is returned after
                // dispatch.
                event.recycle()
            }
        }
        // A fling to the right sends the right arrow.
        output(session, "1b 5b 43")
    }

    /**
     * Three swipes to the left bring the pager to the page holding the colour schemes.
     */
    @Test
    fun aSchemePickedOnTheSlideRecoloursTheSession() = onTerminalScreen { session, _ ->
        repeat(3) {
            // The panel's pager is the node that pages (the connection tabs' row above it scrolls too).
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).performTouchInput { swipeLeft() }
            // Each swipe settles before the next, so no page is skipped or doubled.
            compose.waitForIdle()
        }
        // More than one scrollable means the scheme list is there alongside the tab row; onLast
        // then takes the later one in tree order.
        compose.waitUntil(20_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("Monokai"))
        // The scheme is applied to the running session's settings, which the wait below checks by
        // name.
        compose.onAllNodesWithText("Monokai").onFirst().performClick()
        LoopbackSshServer.waitFor("the session in the picked scheme") {
            if (session.terminal.sessionSettings.name == "Monokai") true else null
        }
    }

    /**
     * The key's text is typed into the session by a tap on the key, and the newline sent
     * afterwards runs it.
     */
    @Test
    fun aCustomKeyMadeInItsEditorShowsInThePanelAndSendsItsText() = onTerminalScreen { session, _ ->
        val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyAncestor(isDialog())
        // Customize sits at the end of the panel's scrollable row, so it is scrolled into view
        // first.
        compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("Customize"))
        compose.onAllNodesWithText("Customize").onFirst().performClick()
        // The key groups' editor is open once its Custom key button exists.
        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription("Custom key")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("Custom key")).performClick()
        // This prompt means the custom key's editor is showing.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Tap keys to add them to the command").fetchSemanticsNodes().isNotEmpty() }
        // The first text field takes the key's label, and the second its text.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("greet")
        // The text holds cus${EMPTY}tom, so custom on screen can only come from the command's
        // output, not from the typed line. The backslash keeps Kotlin from treating the dollar
        // sign as a template.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("echo cus\${EMPTY}tom")
        // buttons are nodes with the Button role inside a dialog; here the last such is taken as
        // the one that saves the key.
        compose.onAllNodes(buttons).onLast().performClick()
        // Saved, the dialog lists the groups again; closed, the panel shows the key.
        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription("Custom key")).fetchSemanticsNodes().isNotEmpty() }
        // Back in the groups list, the first dialog button closes the editor.
        compose.onAllNodes(buttons).onFirst().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("greet").fetchSemanticsNodes().isNotEmpty() }
        // Tapping the new key sends its text to the session.
        compose.onAllNodesWithText("greet").onFirst().performClick()
        compose.waitForIdle()
        // The key's text has no newline of its own here, so one is sent to run it.
        session.sendChars("\n".toCharArray())
        LoopbackSshServer.waitFor("the custom key's output") { if (session.terminal.text.contains("custom")) true else null }
    }
}
