/*
 * Passes each debugger action straight to the Logger2 facade, so the debugger screen can check
 * what the reporter receives: breadcrumbs and tags are added or cleared there, and a test event
 * becomes a captured throwable or message.
 */
package com.server.auditor.ssh.client.ui.sentry.domain

import androidx.lifecycle.ViewModel
import app.crashreport.Logger2
import com.server.auditor.ssh.client.ui.sentry.data.SentryTestEvent

/**
 * The crash-reporter debugger's actions, handed to the reporting facade the program reports through.
 */
class SentryDebuggerViewModel : ViewModel() {

    fun addBreadcrumb(message: String, category: String) {
        Logger2.addCategorizedBreadcrumb(message, category)
    }

    fun clearBreadcrumbs() {
        Logger2.clearBreadcrumbs()
    }

    fun addTag(key: String, value: String) {
        Logger2.addTag(key, value)
    }

    fun removeTag(key: String) {
        Logger2.removeTag(key)
    }

    /**
     * The when covers both subclasses of the sealed event, so a new kind of event needs its own
     * branch; a named event is captured with a null second argument.
     */
    fun sendTestEvent(testEvent: SentryTestEvent) {
        when (testEvent) {
            is SentryTestEvent.WithException -> Logger2.captureThrowable(testEvent.exception)
            is SentryTestEvent.WithName -> Logger2.captureMessage(testEvent.name, null)
        }
    }
}
