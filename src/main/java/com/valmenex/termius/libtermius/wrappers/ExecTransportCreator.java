/*
 * Transport factory for exec sessions: it holds one command, and each create call builds a new
 * ExecSessionTransport from the inherited mSshOptions and that same command.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;

public class ExecTransportCreator extends SshTransportCreator {

    private ExecCommand mCommand;

    public ExecTransportCreator(ExecCommand command, SshOptions sshOptions) {
        super(sshOptions);
        mCommand = command;
    }

    @Override
    public ExecSessionTransport create() {
        return new ExecSessionTransport(mSshOptions, mCommand);
    }
}
