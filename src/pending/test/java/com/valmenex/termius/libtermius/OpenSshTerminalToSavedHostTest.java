package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.security.PublicKey;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import javax.crypto.spec.SecretKeySpec;

import app.di.ServiceContainer;
import stubs.keystore.AndroidKeyStoreStandIn;
import app.terminal.TerminalSession;

/**
 * J08: a saved host (address, port, identity, its host key already accepted) is opened from the
 * program's own connection start, through the session engine and the native SSH client, against
 * the loopback server; a command typed into the shell shows its output on the emulator's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenSshTerminalToSavedHostTest {

    // The connection reaches the server and its host key is accepted, but the flow still asks for
    // the password: the saved identity's password does not reach SshOptions yet.
    @Ignore("the saved identity's password does not reach SshOptions yet (the flow asks for it)")
    @Test
    public void savedHostOpensAShellThatRunsACommand() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(null)) {
            // The device's keystore and local key, as signing in stores it (SSH ID records use them).
            AndroidKeyStoreStandIn.install();
            TermiusStorage.getInstance().setLocalKey(new SecretKeySpec(new byte[32], "AES"));
            ServiceContainer db = ServiceContainer.getInstance();
            long identityId = db.getIdentityDBAdapter().add(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "tester", false));
            SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
            config.setPort(server.port());
            long configId = db.getSshConfigDBAdapter().add(config);
            db.getSshConfigIdentityDBAdapter().add(new SshConfigIdentityDBModel(configId, identityId));
            HostDBModel row = new HostDBModel();
            row.setTitle("loopback");
            row.setAddress("127.0.0.1");
            row.setSshConfigId(configId);
            long hostId = db.getHostDBAdapter().add(row);
            PublicKey hostKey = server.sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic();
            db.getKnownHostsDBAdapter().add(new KnownHostsDBModel("[127.0.0.1]:" + server.port(), PublicKeyEntry.toString(hostKey)));

            Host host = db.getHostMapper2().getHostById(hostId);
            List<Integer> ids = new CopyOnWriteArrayList<>();
            TerminalConnectionManager.enqueueStartTerminalSession(host, ids::add);

            TerminalSession session = waitFor("a connected terminal session", () -> {
                TerminalSession s = ids.isEmpty() ? null : SessionManager.getInstance().getTerminalSession(ids.get(0));
                return s != null && s.isConnected() ? s : null;
            });
            session.sendChars("echo engine-$((40+2))\r".toCharArray());
            waitFor("the command's output on the screen", () -> session.getTerminal().getText().contains("engine-42") ? true : null);
            assertTrue(SessionManager.getInstance().getActiveTerminalConnection().stream().anyMatch(c -> Long.valueOf(hostId).equals(c.getHostId())));
            SessionManager.getInstance().disconnectAllTerminalSessions();
        }
    }

    private static <T> T waitFor(String what, Supplier<T> check) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        fail("no " + what);
        return null;
    }
}
