package app.logging

import app.crash.LogCategory
import io.sentry.Breadcrumb

/** Builds the breadcrumbs of the session log reports. */
object SentryEventFactory {

    fun create(message: String, transaction: String? = null, iOSLog: String? = null, logCategory: LogCategory): Breadcrumb =
        app.crashreport.SentryEventFactory.createBreadcrumb(message, transaction ?: iOSLog ?: message, logCategory)
}
