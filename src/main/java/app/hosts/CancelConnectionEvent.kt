package app.hosts

/**
 * Posted on the shared event bus when a connection attempt is canceled.
 */
class CancelConnectionEvent
