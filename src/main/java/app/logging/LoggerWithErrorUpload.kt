package app.logging

/**
 * The log of the session log upload: messages and exceptions go to the app's logger, which also
 * sends them with the error reports.
 */
object LoggerWithErrorUpload {

    fun logMessage(message: String) {
        Logger2.logMessage(message)
    }

    fun logException(error: Throwable) {
        Logger2.logException(error)
    }
}
