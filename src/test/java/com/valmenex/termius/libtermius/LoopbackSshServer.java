package com.valmenex.termius.libtermius;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.auth.UserAuthFactory;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.robolectric.shadows.ShadowLooper;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PublicKey;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import app.di.ServiceContainer;

/**
 * Apache MINA SSHD on a free port of 127.0.0.1, in the test JVM: password, public key and
 * keyboard-interactive authentication of USER, exec and shell as /bin/sh processes, SFTP inside a
 * temporary directory, and every port forwarding allowed.
 */
public final class LoopbackSshServer implements AutoCloseable {
    public static final String USER = "tester";
    public static final String PASSWORD = "s3cret";

    public final SshServer sshd;
    final Path root;
    final List<PublicKey> authorizedKeys = new CopyOnWriteArrayList<>();

    public LoopbackSshServer(List<UserAuthFactory> methods) throws Exception {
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

    public int port() {
        return sshd.getPort();
    }

    public void authorize(String publicKeyLine) throws Exception {
        authorizedKeys.add(PublicKeyEntry.parsePublicKeyEntry(publicKeyLine).resolvePublicKey(null, Collections.emptyMap(), null));
    }

    /** A saved host of this server whose identity signs in as USER with the password; its host key known or not. */
    public long saveHost(String password, boolean keyKnown) throws Exception {
        return saveHost(new IdentityDBModel(USER, password, "tester", false), keyKnown);
    }

    /** A saved host of this server that signs in with the identity; its host key known or not. */
    public long saveHost(IdentityDBModel identity, boolean keyKnown) throws Exception {
        ServiceContainer db = ServiceContainer.getInstance();
        long identityId = db.getIdentityDBAdapter().add(identity);
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(port());
        long configId = db.getSshConfigDBAdapter().add(config);
        db.getSshConfigIdentityDBAdapter().add(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel row = new HostDBModel();
        row.setTitle("loopback");
        row.setAddress("127.0.0.1");
        row.setSshConfigId(configId);
        long hostId = db.getHostDBAdapter().add(row);
        if (keyKnown) {
            PublicKey hostKey = sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic();
            db.getKnownHostsDBAdapter().add(new KnownHostsDBModel("[127.0.0.1]:" + port(), PublicKeyEntry.toString(hostKey)));
        }
        return hostId;
    }

    /** Idles the main looper until check gives a value (about a minute at most: CI has two cores). */
    public static <T> T waitFor(String what, Supplier<T> check) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            ShadowLooper.idleMainLooper();
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        org.junit.Assert.fail("no " + what);
        return null;
    }

    @Override
    public void close() throws Exception {
        sshd.stop(true);
    }
}
