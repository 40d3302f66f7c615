package networkevents

/**
 * Posted on the shared event bus when the last remote session is closed.
 */
class RemoteSessionsClosedEvent
