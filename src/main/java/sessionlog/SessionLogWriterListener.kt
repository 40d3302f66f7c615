package sessionlog

/**
 * Told when a terminal session's log writer has finished its file, or failed with the writer's
 * result code.
 */
interface SessionLogWriterListener {
    fun onSessionLogWritingCompleted()

    fun onSessionLogWritingFailed(errorCode: Int)
}
