package session

/**
 * Posted on the shared event bus when a terminal session has been created.
 */
class SessionCreatedEvent
