/*
 * Drives the crash-reporter debugger screen with Compose test actions and checks what
 * CrashReportServer receives from Sentry. Before the class runs, the server is started and its DSN
 * is put in the sentry.dsn system property. After the class, the property is cleared, Sentry is
 * closed and the server is stopped, in that order. The test sets a tag and a breadcrumb, sends a
 * message and an exception, then polls the server until both events have arrived.
 */
package app.crashreport

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import apiserver.CrashReportServer
import com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity
import io.sentry.Sentry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start routes Logger2 to Sentry, pointed by its DSN setting at the stand-in crash
 * report server; the debug panel's crash-reporter debugger sends a test event and an exception,
 * which arrive with the tag and breadcrumb set before them.
 */
@RunWith(RobolectricTestRunner::class)
class SendCrashReportsTest {

    /**
     * An empty rule launches no activity of its own; openDebugger starts SentryDebuggerActivity
     * through Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens the crash-reporter debugger as the debug panel's button does (OpenDebugPanelTest). */
    private fun openDebugger() {
        Robolectric.buildActivity(SentryDebuggerActivity::class.java).setup()
        // Waits up to 30 seconds for the screen title before any other node is touched.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Sentry Debugger").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun sendTestEvent(message: String, asException: Boolean) {
        // The send entry may lie outside the visible part of the list, so the scrollable node is
        // scrolled to it before the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Configure & send Sentry test event"))
        compose.onNodeWithText("Configure & send Sentry test event").performClick()
        compose.onNodeWithText("Enter error message").performTextInput(message)
        // Turns the event into an exception. onNode fails if more than one toggleable node is on
        // screen.
        if (asException) compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Send").performClick()
        compose.waitForIdle()
    }

    /** The first event the crash report server got that matches, once Sentry has sent it. */
    private fun arrived(matches: (JsonObject) -> Boolean): JsonObject {
        // Polls for up to 20 seconds, flushing Sentry for up to 500 ms each round. If nothing has
        // matched by the deadline, first throws NoSuchElementException.
        val deadline = System.currentTimeMillis() + 20_000
        while (server.events().none(matches) && System.currentTimeMillis() < deadline) {
            Sentry.flush(500)
        }
        return server.events().first(matches)
    }

    /**
     * Lists the message of each breadcrumb on the event, in order, with null for a breadcrumb that
     * has no message.
     */
    private fun JsonObject.breadcrumbs() =
        this["breadcrumbs"]!!.jsonArray.map { it.jsonObject["message"]?.jsonPrimitive?.content }

    @Test
    fun theDebuggersTestEventAndExceptionArriveWithTheirTagAndBreadcrumb() {
        openDebugger()
        compose.onNodeWithText("Add tag").performClick()
        compose.onNodeWithText("Set Tag key").performTextInput("build")
        compose.onNodeWithText("Set Tag value").performTextInput("debug")
        compose.onNodeWithText("Add").performClick()
        compose.onNodeWithText("Add breadcrumb").performClick()
        compose.onNodeWithText("Enter breadcrumb message").performTextInput("opened the debugger")
        compose.onNodeWithText("Set breadcrumb category").performTextInput("ui")
        compose.onNodeWithText("Add").performClick()
        compose.waitForIdle()
        sendTestEvent("boom", asException = false)
        sendTestEvent("bang", asException = true)

        val message = arrived { it["message"]?.jsonObject?.get("formatted")?.jsonPrimitive?.content == "boom" }
        val exception = arrived { it["exception"] != null }
        // The last entry in the exception's values list is the one checked for type and message.
        val thrown = exception["exception"]!!.jsonObject["values"]!!.jsonArray.last().jsonObject
        assertEquals("WrappedException", thrown["type"]!!.jsonPrimitive.content)
        // An exception type the sanitizer does not know keeps no message.
        assertEquals("", thrown["value"]!!.jsonPrimitive.content)
        // Each event must carry the tag and breadcrumb that were set before it was sent.
        for (event in listOf(message, exception)) {
            assertEquals("debug", event["tags"]!!.jsonObject["build"]!!.jsonPrimitive.content)
            assertTrue(event.breadcrumbs().toString(), "opened the debugger" in event.breadcrumbs())
        }
    }

    companion object {
        private lateinit var server: CrashReportServer

        @BeforeClass
        @JvmStatic
        fun startCrashReportServer() {
            server = CrashReportServer()
            System.setProperty("sentry.dsn", server.dsn)
        }

        @AfterClass
        @JvmStatic
        fun stopCrashReportServer() {
            // The property is cleared and Sentry closed before the server stops, so pending events
            // are handled while the server still listens.
            System.clearProperty("sentry.dsn")
            Sentry.close()
            server.close()
        }
    }
}
