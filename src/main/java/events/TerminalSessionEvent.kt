package events

/**
 * Posted on the shared event bus when a terminal connection succeeded without a flow screen.
 */
class TerminalSessionEvent
