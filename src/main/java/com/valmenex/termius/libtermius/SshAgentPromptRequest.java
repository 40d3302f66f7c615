package com.valmenex.termius.libtermius;

/**
 * Asks whether a forwarded agent may be used by the server; the native side waits for accept.
 */
public final class SshAgentPromptRequest {
    /**
     * 0 while unanswered, 1 accepted; the native side waits on this object.
     */
    private int state = 0;

    public synchronized void accept() {
        state = 1;
        notifyAll();
    }
}
