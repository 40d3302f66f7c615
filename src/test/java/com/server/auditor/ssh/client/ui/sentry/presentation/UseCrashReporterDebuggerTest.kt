/*
 * Replaces the exception logger's static delegate with a recorder for each test, opens the
 * debugger activity and drives its dialogs through their visible texts, then compares the recorded
 * calls. The Before method saves the previous delegate by reflection and the After method writes
 * it back, so later tests get the logger as it was. Only the calls the assertions name add entries
 * to the list; the other overrides do nothing. The second test checks that a tag key without a
 * value reports nothing and leaves the add dialog open.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.crashreport.Logger2
import app.crashreport.ReportingDelegate
import io.sentry.Breadcrumb
import io.sentry.ScopeCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The crash-reporter debugger adds and removes tags, clears breadcrumbs and sends a test event
 * through the program's exception logger (Logger2). The test opens the activity as the debug
 * panel does (OpenDebugPanelTest reaches it from the settings).
 */
@RunWith(RobolectricTestRunner::class)
class UseCrashReporterDebuggerTest {

    /**
     * An empty rule: Robolectric starts the activity, and the rule only finds its compose content
     * and waits on it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val reported = mutableListOf<String>()
    /**
     * Typed Any because the value is read from the field and written back by reflection, not
     * through the logger's setter.
     */
    private lateinit var previousDelegate: Any

    /**
     * The delegate field is static, so get and set take null as their receiver.
     */
    private val delegateField = Logger2::class.java.getDeclaredField("delegate").apply { isAccessible = true }

    @Before
    fun recordReports() {
        previousDelegate = delegateField.get(null)
        Logger2.setDelegate(object : ReportingDelegate {
            override fun captureError(errorMessage: String) { reported += "error:$errorMessage" }
            override fun captureThrowable(exception: Throwable) { reported += "throwable:${exception.message}" }
            override fun captureExceptionInScope(exception: Throwable, scope: ScopeCallback) {}
            override fun logException(exception: Throwable, detailMessage: String) {}
            override fun captureMessage(errorMessage: String, scope: ScopeCallback?) { reported += "message:$errorMessage" }
            override fun captureWarning(warningMessage: String, scope: ScopeCallback?) {}
            override fun addBreadcrumb(breadcrumb: Breadcrumb) {}
            override fun addBreadcrumbMessage(message: String) {}
            override fun addCategorizedBreadcrumb(message: String, category: String) { reported += "breadcrumb:$category:$message" }
            override fun addTag(key: String, value: String) { reported += "tag:$key=$value" }
            override fun removeTag(key: String) { reported += "removeTag:$key" }
            override fun setUserId(userId: Int?) {}
            override fun clearBreadcrumbs() { reported += "clearBreadcrumbs" }
        })
    }

    @After
    fun restoreLogger() {
        delegateField.set(null, previousDelegate)
    }

    private fun openDebugger() {
        Robolectric.buildActivity(SentryDebuggerActivity::class.java).setup()
        // Waits up to 30 seconds for the debugger's title before the first click.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Sentry Debugger").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun debuggerAddsAndRemovesATagClearsBreadcrumbsAndSendsATestEvent() {
        openDebugger()
        compose.onNodeWithText("Add tag").performClick()
        compose.onNodeWithText("Set Tag key").performTextInput("build")
        compose.onNodeWithText("Set Tag value").performTextInput("debug")
        compose.onNodeWithText("Add").performClick()
        // waitForIdle lets the add dialog close and its call reach the delegate before the next
        // click.
        compose.waitForIdle()
        compose.onNodeWithText("Remove specific tag").performClick()
        compose.onNodeWithText("Set Tag key").performTextInput("build")
        compose.onNodeWithText("Remove").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Clear breadcrumbs").performClick()
        // The send item may lie outside the visible part of the scrolling list, so it is scrolled
        // into view before it is clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Configure & send Sentry test event"))
        compose.onNodeWithText("Configure & send Sentry test event").performClick()
        compose.onNodeWithText("Enter error message").performTextInput("boom")
        compose.onNodeWithText("Send").performClick()
        compose.waitForIdle()

        // The entries follow the order of the clicks: each action records exactly one entry, and
        // no categorized breadcrumb is recorded along the way.
        assertEquals(listOf("tag:build=debug", "removeTag:build", "clearBreadcrumbs", "message:boom"), reported)
        compose.onNodeWithText("Send").assertDoesNotExist()
    }

    @Test
    fun aTagWithoutValueIsNotAdded() {
        openDebugger()
        compose.onNodeWithText("Add tag").performClick()
        compose.onNodeWithText("Set Tag key").performTextInput("build")
        compose.onNodeWithText("Add").performClick()
        compose.waitForIdle()

        assertEquals(emptyList<String>(), reported)
        // The add dialog's title still shows, so the dialog stays open when the value is missing.
        compose.onNodeWithText("Add Sentry tag").assertExists()
    }
}
