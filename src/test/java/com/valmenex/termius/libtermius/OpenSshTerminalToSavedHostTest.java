package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.Host;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.spec.SecretKeySpec;

import app.di.ServiceContainer;
import app.di.ServiceLocator;
import hostinfo.request.RequestController;
import app.terminal.TerminalSession;

/**
 * A saved host (address, port, identity, its host key already accepted) is opened from the
 * program's own connection start, through the session engine and the native SSH client, against
 * the loopback server; a command typed into the shell shows its output on the emulator's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenSshTerminalToSavedHostTest {

    @Test
    public void savedHostOpensAShellThatRunsACommand() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(null)) {
            // The device's local key, as the local cryptor leaves it once it has generated its key.
            TermiusStorage.getInstance().setLocalKey(new SecretKeySpec(new byte[32], "AES"));
            ServiceContainer db = ServiceContainer.getInstance();
            long hostId = server.saveHost(LoopbackSshServer.PASSWORD, true);

            Host host = db.getHostMapper2().getHostById(hostId);
            List<Integer> ids = new CopyOnWriteArrayList<>();
            TerminalConnectionManager.enqueueStartTerminalSession(host, ids::add);

            TerminalSession session = LoopbackSshServer.waitFor("a connected terminal session", () -> {
                TerminalSession s = ids.isEmpty() ? null : SessionManager.getInstance().getTerminalSession(ids.get(0));
                // and the connection told the (closed) flow screen of its success, so the next one may start
                RequestController.RequestStatus status = ServiceLocator.INSTANCE.getRecentConnectionsStore().getStatus();
                return s != null && s.isConnected() && !(status instanceof RequestController.RequestStatus.Idle)
                        && NewConnectionFlowActivity.ACTION_SUCCESS.equals(status.getRequest().getAction()) ? s : null;
            });
            session.sendChars("echo engine-$((40+2))\n".toCharArray()); // the stand-in shell has no pty
            LoopbackSshServer.waitFor("the command's output on the screen", () -> session.getTerminal().getText().contains("engine-42") ? true : null);
            assertTrue(SessionManager.getInstance().getActiveTerminalConnection().stream().anyMatch(c -> Long.valueOf(hostId).equals(c.getHostId())));
            SessionManager.getInstance().disconnectAllTerminalSessions();
        }
    }
}
