package com.server.auditor.ssh.client.ssh.terminal;

/**
 * Events a terminal session posts on the shared event bus (SharedStateHolder).
 */
public final class TerminalEvents {

    private TerminalEvents() {
    }

    /**
     * The text on a session's screen, posted while session logging is on.
     */
    public static final class TextEvent {
        private final String text;

        public TextEvent(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
