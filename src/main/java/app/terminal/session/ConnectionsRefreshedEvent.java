package app.terminal.session;

/** Posted on the shared event bus when a refresh broadcast says the saved connections changed. */
public class ConnectionsRefreshedEvent {
}
