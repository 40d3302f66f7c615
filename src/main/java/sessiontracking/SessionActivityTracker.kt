package sessiontracking

/**
 * The last time each open session was used, forgotten when the session is removed.
 */
object SessionActivityTracker {
    private val lastActivity = java.util.concurrent.ConcurrentHashMap<Int, Long>()

    fun onSessionActive(id: Int) {
        lastActivity[id] = System.currentTimeMillis()
    }

    fun onSessionRemoved(id: Int) {
        lastActivity.remove(id)
    }
}
