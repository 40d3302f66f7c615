package com.server.auditor.ssh.client.ui.sentry.data

/**
 * The test event the crash-reporter debugger sends: an exception to capture, or a message by name.
 */
sealed class SentryTestEvent {
    class WithException(val exception: Throwable) : SentryTestEvent()

    class WithName(val name: String) : SentryTestEvent()
}
