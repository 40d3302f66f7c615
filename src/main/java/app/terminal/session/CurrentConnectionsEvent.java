package app.terminal.session;

/** Posted on the shared event bus when the list of open connections changes. */
public class CurrentConnectionsEvent {
}
