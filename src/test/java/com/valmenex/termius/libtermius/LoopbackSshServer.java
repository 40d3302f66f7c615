package com.valmenex.termius.libtermius;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.auth.UserAuthFactory;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PublicKey;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Apache MINA SSHD on a free port of 127.0.0.1, in the test JVM: password, public key and
 * keyboard-interactive authentication of USER, exec and shell as /bin/sh processes, SFTP inside a
 * temporary directory, and every port forwarding allowed.
 */
final class LoopbackSshServer implements AutoCloseable {
    static final String USER = "tester";
    static final String PASSWORD = "s3cret";

    final SshServer sshd;
    final Path root;
    final List<PublicKey> authorizedKeys = new CopyOnWriteArrayList<>();

    LoopbackSshServer(List<UserAuthFactory> methods) throws Exception {
        root = Files.createTempDirectory("sftp-root");
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
        sshd.setPublickeyAuthenticator((user, key, session) ->
                USER.equals(user) && authorizedKeys.stream().anyMatch(k -> KeyUtils.compareKeys(k, key)));
        if (methods != null) {
            sshd.setUserAuthFactories(methods);
        }
        sshd.setCommandFactory((channel, command) -> new ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel));
        sshd.setShellFactory(new ProcessShellFactory("/bin/sh", "/bin/sh"));
        sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sshd.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        sshd.start();
    }

    int port() {
        return sshd.getPort();
    }

    void authorize(String publicKeyLine) throws Exception {
        authorizedKeys.add(PublicKeyEntry.parsePublicKeyEntry(publicKeyLine).resolvePublicKey(null, Collections.emptyMap(), null));
    }

    @Override
    public void close() throws Exception {
        sshd.stop(true);
    }
}
