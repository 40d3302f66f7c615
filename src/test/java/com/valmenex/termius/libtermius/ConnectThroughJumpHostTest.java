package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.models.Host;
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
import app.terminal.TerminalSession;

/**
 * J10: a saved host whose chain holds a saved jump host is opened from the program's own
 * connection start: the jump host's forwarding session connects first, and the terminal session
 * reaches the target through the port it forwards; the target's shell runs a command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectThroughJumpHostTest {

    @Test
    public void hostBehindAJumpHostOpensAShell() throws Exception {
        try (LoopbackSshServer jump = new LoopbackSshServer(null); LoopbackSshServer target = new LoopbackSshServer(null)) {
            TermiusStorage.getInstance().setLocalKey(new SecretKeySpec(new byte[32], "AES"));
            ServiceContainer db = ServiceContainer.getInstance();
            long jumpId = jump.saveHost(LoopbackSshServer.PASSWORD, true);
            long hostId = target.saveHost(LoopbackSshServer.PASSWORD, true);
            Long configId = db.getHostDBAdapter().getItemByLocalId(hostId).getSshConfigId();
            db.getChainHostsDBAdapter().add(new ChainHostsDBModel(configId, String.valueOf(jumpId)));

            Host host = db.getHostMapper2().getHostById(hostId);
            List<Integer> ids = new CopyOnWriteArrayList<>();
            TerminalConnectionManager.enqueueStartTerminalSession(host, ids::add);

            TerminalSession session = LoopbackSshServer.waitFor("a terminal session through the jump host", () -> {
                TerminalSession s = ids.isEmpty() ? null : SessionManager.getInstance().getTerminalSession(ids.get(0));
                return s != null && s.isConnected() ? s : null;
            });
            session.sendChars("echo behind-$((40+2))\n".toCharArray());
            LoopbackSshServer.waitFor("the command's output on the screen", () -> session.getTerminal().getText().contains("behind-42") ? true : null);
            // the target was reached through the jump host: one session each
            assertEquals(1, jump.sshd.getActiveSessions().size());
            assertEquals(1, target.sshd.getActiveSessions().size());
            SessionManager.getInstance().disconnectAllTerminalSessions();
            SessionManager.getInstance().closeHostChainSession(ids.get(0));
        }
    }
}
