package com.valmenex.termius.libtermius;

import java.util.ArrayList;
import java.util.List;

/**
 * The prompts of one keyboard-interactive round. Each resolve answers the next prompt, in order;
 * the connection waits until every prompt is answered, or cancel.
 */
public final class KeyboardInteractiveRequest {
    private final SshPrompt[] prompts;
    private final List<String> responses = new ArrayList<>();
    /**
     * 0 while unanswered, 1 resolved, 2 cancelled; the native side waits on this object.
     */
    private int state = 0;

    public KeyboardInteractiveRequest(SshPrompt[] prompts) {
        this.prompts = prompts;
    }

    public SshPrompt[] getPrompts() {
        return prompts;
    }

    public synchronized void resolve(String response) {
        responses.add(response);
        if (responses.size() >= prompts.length) {
            state = 1;
            notifyAll();
        }
    }

    public synchronized void cancel() {
        state = 2;
        notifyAll();
    }
}
