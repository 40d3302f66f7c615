/*
 * Transport factory for SFTP: each create call builds a new SftpSessionTransport from the SSH
 * options held by the base creator.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;

public class SftpTransportCreator extends SshTransportCreator {

    public SftpTransportCreator(SshOptions sshOptions) {
        super(sshOptions);
    }

    @Override
    public FileSystemSessionTransport create() {
        return new SftpSessionTransport(mSshOptions);
    }

}
