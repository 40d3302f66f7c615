package com.server.auditor.ssh.client.database

import io.sentry.Sentry
import kotlinx.coroutines.delay

suspend fun waitSentryEventsToSent() {
    // Give Sentry time to send pending events, then flush and close it.
    delay(2000)
    // Flush blocks up to 2000 ms; close must follow so queued events go first.
    Sentry.flush(2000)
    Sentry.close()
}
