package events

/**
 * Posted on the shared event bus when sessions were opened or closed.
 */
class ConnectionsChangedEvent
