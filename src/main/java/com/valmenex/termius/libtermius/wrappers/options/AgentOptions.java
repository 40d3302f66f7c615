package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.SignRequest;
import com.valmenex.termius.libtermius.SshAgentPromptRequest;
import com.valmenex.termius.libtermius.SshAgentStorage;
import com.valmenex.termius.libtermius.SshClient;

/**
 * Agent forwarding of a shell: whether it is on and the keys it offers. A prompt of the agent is
 * accepted; completion and sign requests are left to subclasses.
 */
public abstract class AgentOptions implements SshClient.IAgentOptions {
    private final boolean isEnabled;
    private final SshAgentStorage storage;

    public AgentOptions(boolean isEnabled, SshAgentStorage storage) {
        this.isEnabled = isEnabled;
        this.storage = storage;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public SshAgentStorage getStorage() {
        return storage;
    }

    @Override
    public void onPrompt(SshAgentPromptRequest request) {
        request.accept();
    }

    @Override
    public void onComplete(boolean success) {
    }

    @Override
    public void onSignRequest(SignRequest request) {
    }
}
