/*
 * Tests SshClient against a LoopbackSshServer that startServer creates before each test and stop
 * closes afterwards, together with the test's latest client. Callbacks arrive on other threads, so
 * the tests read them in order, either through RecordingSshOptions.await or from a BlockingQueue
 * polled for up to 20 seconds. Answers to host-key, auth, keyboard and sign requests come from
 * handlers set on the options before connect is called. connect stores the client in a field so
 * that stop can dispose it even when an assertion fails; tests that connect several times dispose
 * the earlier clients themselves.
 */
package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.sshd.server.auth.keyboard.UserAuthKeyboardInteractiveFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The native SSH client (the program loads its library at start) against an SSH server on
 * loopback: connect, authenticate, shell and exec, the host key check, the ways to
 * authenticate, signing outside the library and port forwarding.
 */
@RunWith(RobolectricTestRunner.class)
public class SshClientTest {
    /**
     * keyboardInteractivePromptsAreAnswered replaces this server with one offering
     * keyboard-interactive auth; stop closes whichever server is current.
     */
    private LoopbackSshServer server;
    /**
     * Holds only the latest client from connect, which is the only one stop disposes.
     */
    private SshClient client;

    @Before
    public void startServer() throws Exception {
        server = new LoopbackSshServer(null);
    }

    @After
    public void stop() throws Exception {
        // This is null when a test never called connect.
        if (client != null) client.dispose();
        server.close();
    }

    /**
     * Returns the options it was given, so a test can construct, connect and keep them in one
     * expression.
     */
    private RecordingSshOptions connect(RecordingSshOptions options) {
        client = new SshClient();
        client.connect(options);
        return options;
    }

    @Test
    public void opensShellAndExecOnAnSshHost() throws Exception {
        RecordingSshOptions options = connect(new RecordingSshOptions(server.port()));
        // On a first connect with default options, the request reports 2; the host-key test below
        // expects 0 for a matching entry and 1 for a changed key.
        assertEquals("knownhosts 2", options.await("knownhosts"));
        // The info event carries the server's identification string, which for Apache SSHD starts
        // with "APACHE-SSHD-".
        assertTrue(options.await("info").startsWith("info APACHE-SSHD-"));
        options.await("connect");

        BlockingQueue<String> exec = new LinkedBlockingQueue<>();
        client.exec(new SshClient.IExecOptions() {
            @Override public String getCommand() { return "echo hello"; }
            // Errors go into the same queue as results, so a failure shows up as a mismatched
            // value instead of a 20-second null.
            @Override public void onComplete(int code, byte[] out) { exec.add(code + " " + new String(out, StandardCharsets.UTF_8)); }
            @Override public void onError(int type, int code, String message) { exec.add("error " + message); }
        });
        // echo adds a newline, so the command must exit with code 0 and output "hello\n".
        assertEquals("0 hello\n", exec.poll(20, TimeUnit.SECONDS));

        BlockingQueue<Object> shell = new LinkedBlockingQueue<>();
        StringBuilder output = new StringBuilder();
        client.shell(new SshClient.IShellOptions() {
            @Override public PtyOptions getPtyOptions() { return new PtyOptions("xterm-256color", 80, 24); }
            @Override public SshClient.IAgentOptions getAgentOptions() { return null; }
            @Override public void onReady(RemoteTerminal terminal) { shell.add(terminal); }
            // onData runs on another thread, so output is locked both here and where it is read
            // below.
            @Override public void onData(byte[] raw) { synchronized (output) { output.append(new String(raw, StandardCharsets.UTF_8)); } }
            @Override public void onDisconnect(int exitCode) { shell.add(exitCode); }
        });
        // The first queued item is the terminal from onReady; the exit code from onDisconnect
        // comes later in the same queue.
        RemoteTerminal terminal = (RemoteTerminal) shell.poll(20, TimeUnit.SECONDS);
        // The terminal is resized to 100 by 30 while the shell runs; nothing checks the new size.
        terminal.resize(100, 30);
        // The shell evaluates $((40+2)), so "shell-42" in the output proves the remote shell ran
        // the command. The echoed input line holds only the unexpanded text.
        terminal.write("echo shell-$((40+2)); exit 3\n".getBytes(StandardCharsets.UTF_8));
        // The 3 from "exit 3" comes back through onDisconnect. The literal is boxed to an Integer
        // and compared with the queued value.
        assertEquals(3, shell.poll(20, TimeUnit.SECONDS));
        synchronized (output) { assertTrue(output.toString(), output.toString().contains("shell-42")); }
        options.await("disconnect"); // the shell ended, and autoDisconnect() is true
    }

    @Test
    public void knownHostKeyIsCheckedAgainstTheKnownHosts() throws Exception {
        RecordingSshOptions first = connect(new RecordingSshOptions(server.port()));
        first.await("connect");
        // The host key from the first connect is kept, to build known-hosts lines for the next two
        // connects.
        String key = first.knownhostsRequest.getPublicKey();
        // A SHA-256 digest is 32 bytes, or 256 bits. At six bits per base64 character, 256 / 6
        // rounds up to 43 characters when there is no padding.
        assertEquals(43, first.knownhostsRequest.getFingerprint().length()); // SHA-256 in unpadded base64
        // close ends this session, and its disconnect event is awaited before connect replaces the
        // client.
        client.close();
        first.await("disconnect");

        RecordingSshOptions known = new RecordingSshOptions(server.port());
        known.knownhosts = new String[]{"[127.0.0.1]:" + server.port() + " " + key};
        known.onKnownhosts = request -> { }; // a match is not answered
        connect(known);
        assertEquals("knownhosts 0", known.await("knownhosts"));
        known.await("connect");
        // Disposed here because the next connect overwrites the client field.
        client.dispose();

        RecordingSshOptions changed = new RecordingSshOptions(server.port());
        // The last 8 characters of the key are replaced by the 8 characters of "AAAAAAA=". The
        // entry keeps the same host and length but holds a different key.
        changed.knownhosts = new String[]{"[127.0.0.1]:" + server.port() + " " + key.substring(0, key.length() - 8) + "AAAAAAA="};
        // Cancelling the mismatch request makes the connect end with an error of type 1.
        changed.onKnownhosts = KnownhostsRequest::cancel;
        connect(changed);
        assertEquals("knownhosts 1", changed.await("knownhosts"));
        assertTrue(changed.await("error").startsWith("error 1 "));
    }

    @Test
    public void authenticationAsksHowToGoOnAndFailsWhenCancelled() throws Exception {
        RecordingSshOptions retried = new RecordingSshOptions(server.port());
        retried.password = "wrong";
        // The wrong password fails, and the client asks how to go on. The handler then picks the
        // password method with the right password, so the connect succeeds.
        retried.onAuthInteractive = request -> request.resolve("password", LoopbackSshServer.PASSWORD, new AuthInteractiveKeyResponse(""));
        connect(retried);
        assertTrue(retried.await("authInteractive").contains("password"));
        retried.await("connect");
        client.dispose();

        // No handler is set here, so RecordingSshOptions' own default handles the request, and the
        // connect must end with an error of type 2.
        RecordingSshOptions cancelled = new RecordingSshOptions(server.port());
        cancelled.password = "wrong";
        connect(cancelled);
        cancelled.await("authInteractive");
        assertTrue(cancelled.await("error").startsWith("error 2 "));
    }

    @Test
    public void publicKeysAreTriedInOrderWithTheirStates() throws Exception {
        // Key type 2 is generated on the nistp256 curve; authorize lets the server accept its
        // public key.
        SshKey key = Keygen.generateSshKey(new KeygenOptions(2, "nistp256"));
        server.authorize(key.getPublicKey());
        RecordingSshOptions options = new RecordingSshOptions(server.port());
        // With an empty password, only the keys can log in.
        options.password = "";
        // The first pair's private part is not a key, and the second pair is the authorized one.
        // Events for key 0 therefore come before those for key 1.
        options.keys = new SshAuthKeyPair[]{new SshAuthKeyPair("", "not a key", ""), new SshAuthKeyPair(key.getPublicKey(), key.getPrivateKey(), "")};
        connect(options);
        // The expected trace is 2 then 1 for key 0, and 2 then 4 for key 1, followed by connect.
        // The bad first key does not stop the second from being tried.
        assertEquals("keyState 0 2", options.await("keyState"));
        assertEquals("keyState 0 1", options.await("keyState"));
        assertEquals("keyState 1 2", options.await("keyState"));
        assertEquals("keyState 1 4", options.await("keyState"));
        options.await("connect");
    }

    @Test
    public void ed25519KeysFromKeygenLogIn() throws Exception {
        // This second type-3 key gets the password "pass", so its options report encoding 2
        // instead of 0.
        KeygenOptions sealed = new KeygenOptions(3, null);
        sealed.password = "pass";
        for (SshKey key : new SshKey[]{Keygen.generateSshKey(new KeygenOptions(3, null)), Keygen.generateSshKey(sealed)}) {
            server.authorize(key.getPublicKey());
            RecordingSshOptions options = new RecordingSshOptions(server.port());
            options.password = "";
            // Both keys are passed the passphrase "pass", which the password-protected key needs.
            options.keys = new SshAuthKeyPair[]{new SshAuthKeyPair(key.getPublicKey(), key.getPrivateKey(), "pass")};
            connect(options);
            // Each key goes through 2 then 4 before connect, the same as the good key in the
            // previous test.
            assertEquals("keyState 0 2", options.await("keyState"));
            assertEquals("keyState 0 4", options.await("keyState"));
            options.await("connect");
            // Disposed inside the loop because the next iteration's connect overwrites the client
            // field.
            client.dispose();
        }
    }

    @Test
    public void keyboardInteractivePromptsAreAnswered() throws Exception {
        // The server from startServer is closed and replaced by one whose auth factories list
        // holds only Apache SSHD's keyboard-interactive factory.
        server.close();
        server = new LoopbackSshServer(Collections.singletonList(UserAuthKeyboardInteractiveFactory.INSTANCE));
        RecordingSshOptions options = new RecordingSshOptions(server.port());
        // The how-to-go-on request is answered with keyboard-interactive and an empty password.
        // The server's prompt is then answered with the password through onKeyboard.
        options.onAuthInteractive = request -> request.resolve("keyboard-interactive", "", new AuthInteractiveKeyResponse(""));
        options.onKeyboard = request -> request.resolve(LoopbackSshServer.PASSWORD);
        connect(options);
        // The keyboard event must mention "password" in any letter case, as carried by the
        // server's prompt.
        assertTrue(options.await("keyboard").toLowerCase().contains("password"));
        options.await("connect");
    }

    @Test
    public void keyWithoutPrivatePartSignsThroughSignRequest() throws Exception {
        // A P-256 pair is generated in the JDK, so the client only ever sees the public half.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        java.security.KeyPair pair = generator.generateKeyPair();
        // getEncoded gives the DER form of the public key, which Keygen turns into an SSH public
        // key line; the prefix confirms the nistp256 type.
        String publicKey = Keygen.generateSshKeyFromDERPublicKey(pair.getPublic().getEncoded());
        assertTrue(publicKey, publicKey.startsWith("ecdsa-sha2-nistp256 "));
        server.authorize(publicKey);
        RecordingSshOptions options = new RecordingSshOptions(server.port());
        options.password = "";
        // The private part is empty, so the client must send the data to onSign to be signed.
        options.keys = new SshAuthKeyPair[]{new SshAuthKeyPair(publicKey, "", "")};
        options.onSign = request -> {
            try {
                // ecdsa-sha2-nistp256 signs with SHA-256, hence SHA256withECDSA. Any exception
                // cancels the request, so the client still gets an answer.
                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initSign(pair.getPrivate());
                signature.update(request.getData());
                request.resolve(signature.sign());
            } catch (Exception e) {
                request.cancel();
            }
        };
        connect(options);
        options.await("sign");
        assertEquals("keyState 0 4", options.await("keyState 0 4"));
        options.await("connect");
    }

    @Test
    public void localPortForwardingCarriesConnections() throws Exception {
        // Both sockets bind port 0 on loopback, so the system picks free ports. free only reserves
        // a port number for the forwarding to listen on.
        try (ServerSocket echo = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
             ServerSocket free = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // The echo server accepts one connection, reads exactly 4 bytes, writes them back, and
            // closes.
            Thread echoThread = new Thread(() -> {
                try (Socket s = echo.accept()) {
                    s.getOutputStream().write(s.getInputStream().readNBytes(4));
                } catch (Exception ignored) { }
            });
            echoThread.start();
            int localPort = free.getLocalPort();
            // free is closed so that its port is available for the forwarding to bind.
            free.close();
            RecordingSshOptions options = connect(new RecordingSshOptions(server.port()));
            options.await("connect");
            BlockingQueue<Object> forwarding = new LinkedBlockingQueue<>();
            // Connecting to localPort reaches the echo server, so the forwarding listens on
            // getPort at the bind address and carries traffic to getHostPort.
            client.portForwarding(SshClient.PORT_FORWARDING_LOCAL, new SshClient.IPortForwardingOptions() {
                @Override public String getHost() { return "127.0.0.1"; }
                @Override public int getPort() { return localPort; }
                @Override public String getBindAddress() { return "127.0.0.1"; }
                @Override public int getHostPort() { return echo.getLocalPort(); }
                @Override public void onReady(PortForwarding portForwarding) { forwarding.add(portForwarding); }
                @Override public void onError(int type, int code, String message) { forwarding.add(message); }
                @Override public void onDisconnect() { forwarding.add("disconnect"); }
            });
            // An error would queue its message as a String and fail this instanceof check.
            assertTrue(forwarding.poll(20, TimeUnit.SECONDS) instanceof PortForwarding);
            try (Socket s = new Socket("127.0.0.1", localPort)) {
                OutputStream out = s.getOutputStream();
                out.write("ping".getBytes(StandardCharsets.UTF_8));
                InputStream in = s.getInputStream();
                // The 4 bytes of "ping" must come back unchanged through the tunnel and the echo
                // server.
                assertArrayEquals("ping".getBytes(StandardCharsets.UTF_8), in.readNBytes(4));
            }
            // Closing the client must end the forwarding through its onDisconnect.
            client.close();
            assertEquals("disconnect", forwarding.poll(20, TimeUnit.SECONDS));
        }
    }

    @Test
    public void serverClosingTheConnectionEndsTheSession() throws Exception {
        RecordingSshOptions options = connect(new RecordingSshOptions(server.port()));
        options.await("connect");
        // Closing the server mid-session must be reported as a disconnect.
        server.close();
        options.await("disconnect");
    }

    @Test
    public void unreachableHostIsAConnectionError() throws Exception {
        int port;
        // The port is bound and then released when the try block ends, so nothing listens on it
        // when the client connects.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        RecordingSshOptions options = connect(new RecordingSshOptions(port));
        assertTrue(options.await("error").startsWith("error 1 "));
    }

    /** What Keygen is asked to generate. */
    static final class KeygenOptions implements Keygen.IKeygenOptions {
        /**
         * Key types as used here: 2 with a curve name, and 3 with no curve.
         */
        final int type;
        final String curve;
        /**
         * Empty by default, so getEncoding reports 0 unless a test sets a password.
         */
        String password = "";

        KeygenOptions(int type, String curve) {
            this.type = type;
            this.curve = curve;
        }

        @Override public int getKeyType() { return type; }
        /**
         * Only type 0 reports a bit count, which is 2048; every other type reports 0.
         */
        @Override public int getBits() { return type == 0 ? 2048 : 0; }
        @Override public String getCurve() { return curve; }
        /**
         * Switches from encoding 0 to 2 as soon as a password is set.
         */
        @Override public int getEncoding() { return password.isEmpty() ? 0 : 2; }
        @Override public String getPassword() { return password; }
        @Override public int getRounds() { return 16; }
        @Override public boolean getIncludePublicKey() { return true; }
    }
}
