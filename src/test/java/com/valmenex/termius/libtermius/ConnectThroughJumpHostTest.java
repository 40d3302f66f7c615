/*
 * Opens terminal sessions through TerminalConnectionManager for hosts saved in the database, and
 * proves the route both by a shell command and by what the servers saw. The session id comes back
 * through a callback into a list, and the test polls SessionManager with that id until the session
 * is connected. In the proxy case the test runs its own relay on a daemon thread: it reads the
 * CONNECT request, answers 200 and then copies bytes both ways with pipe.
 */
package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.spec.SecretKeySpec;

import app.di.ServiceContainer;
import app.terminal.TerminalSession;

/**
 * A saved host whose chain holds a saved jump host is opened from the program's own
 * connection start: the jump host's forwarding session connects first, and the terminal session
 * reaches the target through the port it forwards; the target's shell runs a command. A saved host
 * with an HTTP proxy is reached through a CONNECT the proxy is asked for.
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
            // The chain row links the target's SSH config id to the jump host's local id, stored
            // as a string.
            long chainId = db.getChainHostsDBAdapter().add(new ChainHostsDBModel(configId, String.valueOf(jumpId)));

            Host host = db.getHostMapper2().getHostById(hostId);
            // The polling lambda reads this list while the callback adds to it, so a
            // CopyOnWriteArrayList is used.
            List<Integer> ids = new CopyOnWriteArrayList<>();
            TerminalConnectionManager.enqueueStartTerminalSession(host, ids::add);

            TerminalSession session = LoopbackSshServer.waitFor("a terminal session through the jump host", () -> {
                TerminalSession s = ids.isEmpty() ? null : SessionManager.getInstance().getTerminalSession(ids.get(0));
                return s != null && s.isConnected() ? s : null;
            });
            // The typed line holds $((40+2)), not 42; only the shell's arithmetic turns it into
            // behind-42, so the match below shows the command ran, not just that its echo was
            // drawn.
            session.sendChars("echo behind-$((40+2))\n".toCharArray());
            LoopbackSshServer.waitFor("the command's output on the screen", () -> session.getTerminal().getText().contains("behind-42") ? true : null);
            // the target was reached through the jump host: one session each
            assertEquals(1, jump.sshd.getActiveSessions().size());
            assertEquals(1, target.sshd.getActiveSessions().size());
            SessionManager.getInstance().disconnectAllTerminalSessions();
            // After the terminal sessions are closed, the chain's forwarding session is closed,
            // found by the terminal session's id.
            SessionManager.getInstance().closeHostChainSession(ids.get(0));
            // the session helpers keep this database's adapters for the process: unchain the target,
            // or a later test's host saved under its config id is taken as behind this jump host
            db.getChainHostsDBAdapter().removeItemByLocalId(chainId);
        }
    }

    @Test
    public void hostBehindAnHttpProxyOpensAShell() throws Exception {
        try (LoopbackSshServer target = new LoopbackSshServer(null); ServerSocket proxy = new ServerSocket(0)) {
            List<String> asked = new CopyOnWriteArrayList<>();
            Thread proxyThread = new Thread(() -> {
                try (Socket client = proxy.accept()) {
                    StringBuilder head = new StringBuilder();
                    InputStream in = client.getInputStream();
                    while (!head.toString().endsWith("\r\n\r\n")) head.append((char) in.read());
                    String[] line = head.toString().split(" ");
                    asked.add(line[0] + " " + line[1]);
                    // The port after the colon, 2222 in that example, is where the relay connects
                    // upstream.
                    try (Socket upstream = new Socket("127.0.0.1", Integer.parseInt(line[1].split(":")[1]))) {
                        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        // Bytes flow both ways: a second thread copies target to client while this
                        // one copies client to target; when this copy ends, the try block closes
                        // the upstream socket.
                        Thread back = new Thread(() -> pipe(upstream, client));
                        back.start();
                        pipe(client, upstream);
                    }
                } catch (Exception ignored) {
                }
            });
            proxyThread.setDaemon(true);
            proxyThread.start();
            TermiusStorage.getInstance().setLocalKey(new SecretKeySpec(new byte[32], "AES"));
            ServiceContainer db = ServiceContainer.getInstance();
            long hostId = target.saveHost(LoopbackSshServer.PASSWORD, true);
            Long configId = db.getHostDBAdapter().getItemByLocalId(hostId).getSshConfigId();
            SshRemoteConfigDBModel config = db.getSshConfigDBAdapter().getItemByLocalId(configId);
            // The proxy row has type http, the loopback address and the relay socket's port; its
            // id is set on the SSH config, which is then written back.
            config.setProxyId(db.getProxyDBAdapter().add(new ProxyDBModel("http", "127.0.0.1", proxy.getLocalPort())));
            db.getSshConfigDBAdapter().editByLocalId(configId, config);

            List<Integer> ids = new CopyOnWriteArrayList<>();
            TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId), ids::add);
            TerminalSession session = LoopbackSshServer.waitFor("a terminal session through the proxy", () -> {
                TerminalSession s = ids.isEmpty() ? null : SessionManager.getInstance().getTerminalSession(ids.get(0));
                return s != null && s.isConnected() ? s : null;
            });
            session.sendChars("echo proxied-$((40+2))\n".toCharArray());
            LoopbackSshServer.waitFor("the command's output on the screen", () -> session.getTerminal().getText().contains("proxied-42") ? true : null);
            // Exactly one CONNECT reached the relay, for the target server's port.
            assertEquals(List.of("CONNECT 127.0.0.1:" + target.port()), asked);
            SessionManager.getInstance().disconnectAllTerminalSessions();
        }
    }

    /**
     * Copies from one socket to the other in 8 KB chunks until read reports end of stream. Then it
     * half-closes the destination's output so that its peer sees end of stream too. Any exception
     * silently ends the copy.
     */
    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            to.shutdownOutput();
        } catch (Exception ignored) {
        }
    }
}
