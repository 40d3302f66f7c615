package sessionevents

import sessiontype.SessionType

/**
 * Posted on the shared event bus when a session of the given type and id is closed.
 */
data class SessionClosedEvent(val sessionType: SessionType, val sessionId: Int)
