package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

import javax.crypto.spec.SecretKeySpec;

import app.di.ServiceContainer;
import app.di.ServiceLocator;
import hostinfo.request.RequestController;
import app.session3.SessionRegistry;
import app.terminal.TerminalSession;

/**
 * A saved host with Mosh turned on is opened from the program's own connection start: the
 * session engine runs the host's mosh server command over SSH exec on the loopback server, reads
 * its "MOSH CONNECT port key" line, and opens the Mosh transport, whose stand-in client shows its
 * notice on the emulator's screen; stopping the session ends it. A reply that is not a valid
 * MOSH CONNECT line fails the connection with the exec session's log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenMoshSessionTest {

    @Test
    public void moshHostStartsTheServerOverSshAndOpensTheMoshTransport() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(null)) {
            int id = connectMoshHost(server, "echo 'MOSH CONNECT 60001 4NeCCgvZFe2RnPgrcU1PQw'");

            TerminalSession session = waitFor("the Mosh stand-in's notice on the screen", () -> {
                TerminalSession s = SessionManager.getInstance().getTerminalSession(id);
                return s != null && s.isConnected() && s.getTerminal().getText().contains("Mosh is not available") ? s : null;
            });
            SessionManager.getInstance().disconnectTerminalSession(id);
            waitFor("the Mosh session to end", () -> !session.isConnected()
                    && SessionManager.getInstance().getTerminalSession(id) == null ? true : null);
        } finally {
            ServiceLocator.INSTANCE.getRecentConnectionsStore().resetStatus();
        }
    }

    @Test
    public void aReplyThatIsNotAMoshConnectLineFailsTheConnection() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(null)) {
            // a key of the wrong length: the reply is not taken
            int id = connectMoshHost(server, "echo 'MOSH CONNECT 60001 short'");

            InfoActivityRequest failed = waitFor("the connection flow told of the failure", () -> {
                RequestController.RequestStatus status = ServiceLocator.INSTANCE.getRecentConnectionsStore().getStatus();
                return status instanceof RequestController.RequestStatus.Idle
                        || !NewConnectionFlowActivity.ACTION_FAILED.equals(status.getRequest().getAction()) ? null : status.getRequest();
            });
            assertTrue(failed.getMessage(), failed.getMessage().contains("No response from Mosh server"));
            waitFor("the exec session to close", () -> SessionManager.getInstance().getTerminalSession(id) == null
                    && SessionRegistry.getExecSession$default(SessionRegistry.instance, id, null, 2, null) == null ? true : null);
        } finally {
            // as the flow screen does when the failure shown on it is closed
            NewConnectionFlowQueue.INSTANCE.onCancelAll();
            ServiceLocator.INSTANCE.getRecentConnectionsStore().resetStatus();
        }
    }

    private static int connectMoshHost(LoopbackSshServer server, String moshServerCommand) throws Exception {
        TermiusStorage.getInstance().setLocalKey(new SecretKeySpec(new byte[32], "AES"));
        ServiceLocator.INSTANCE.getRecentConnectionsStore().resetStatus();
        NewConnectionFlowQueue.INSTANCE.onCancelAll();
        ServiceContainer db = ServiceContainer.getInstance();
        long hostId = server.saveHost(LoopbackSshServer.PASSWORD, true);
        HostDBModel row = db.getHostDBAdapter().getItemByLocalId(hostId);
        SshRemoteConfigDBModel config = db.getSshConfigDBAdapter().getItemByLocalId(row.getSshConfigId());
        config.setUseMosh(true);
        config.setMoshServerCommand(moshServerCommand);
        db.getSshConfigDBAdapter().editByLocalId(config.getIdInDatabase(), config);

        Host host = db.getHostMapper2().getHostById(hostId);
        return TerminalConnectionManager.enqueueStartTerminalSession(host, null, false);
    }

    private static <T> T waitFor(String what, Supplier<T> check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        fail("no " + what);
        return null;
    }
}
