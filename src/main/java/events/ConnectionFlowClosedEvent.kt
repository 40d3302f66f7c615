package events

/**
 * Posted on the shared event bus when the connection flow screen is destroyed.
 */
class ConnectionFlowClosedEvent
