package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The native Telnet client against a Telnet server on loopback that negotiates the terminal
 * type and window size, asks for a login and a password, and then echoes a line.
 */
@RunWith(RobolectricTestRunner.class)
public class TelnetClientTest {
    private static final int IAC = 255, DO = 253, WILL = 251, SB = 250, SE = 240;
    private static final int TTYPE = 24, NAWS = 31, ECHO = 1;

    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final StringBuffer screen = new StringBuffer();

    private TelnetClient.ITelnetOptions options(int port) {
        return new TelnetClient.ITelnetOptions() {
            @Override public String getHost() { return "127.0.0.1"; }
            @Override public int getPort() { return port; }
            @Override public String getUsername() { return "tester"; }
            @Override public String getPassword() { return "s3cret"; }
            @Override public int getAddressType() { return 0; }
            @Override public PtyOptions getPtyOptions() { return new PtyOptions("xterm-256color", 80, 24); }
            @Override public Map<String, String> getEnvironmentVariables() { return null; }
            @Override public int getLocalEchoMode() { return LocalEchoMode.LOCAL_ECHO_MODE_AUTO; }
            @Override public void onConnect() { events.add("connect"); }
            @Override public void onDisconnect() { events.add("disconnect"); }
            @Override public void onError(int type, int code, String message) { events.add("error " + type); }
            @Override public void onData(byte[] raw) { screen.append(new String(raw, StandardCharsets.UTF_8)); }
        };
    }

    private static byte[] readUntil(InputStream in, String end) throws Exception {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        while (!got.toString(StandardCharsets.ISO_8859_1).endsWith(end)) {
            int b = in.read();
            if (b < 0) throw new AssertionError("closed after " + got);
            got.write(b);
        }
        return got.toByteArray();
    }

    @Test
    public void logsInAndExchangesData() throws Exception {
        BlockingQueue<Object> seen = new LinkedBlockingQueue<>();
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread serverThread = new Thread(() -> {
                try (Socket s = listener.accept()) {
                    OutputStream out = s.getOutputStream();
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    out.write(new byte[]{(byte) IAC, (byte) DO, TTYPE, (byte) IAC, (byte) DO, NAWS, (byte) IAC, (byte) WILL, ECHO});
                    seen.add(readUntil(in, new String(new byte[]{(byte) IAC, (byte) SE}, StandardCharsets.ISO_8859_1))); // WILL TTYPE, WILL NAWS, DO ECHO, NAWS size
                    out.write(new byte[]{(byte) IAC, (byte) SB, TTYPE, 1, (byte) IAC, (byte) SE});
                    seen.add(readUntil(in, new String(new byte[]{(byte) IAC, (byte) SE}, StandardCharsets.ISO_8859_1)));
                    out.write("Debian login: ".getBytes(StandardCharsets.UTF_8));
                    seen.add(new String(readUntil(in, "\r\n"), StandardCharsets.UTF_8));
                    out.write("Password: ".getBytes(StandardCharsets.UTF_8));
                    seen.add(new String(readUntil(in, "\r\n"), StandardCharsets.UTF_8));
                    out.write("$ ".getBytes(StandardCharsets.UTF_8));
                    byte[] line = readUntil(in, "\r\0");
                    out.write(line, 0, line.length - 2);
                    out.write("\r\nbye\r\n".getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    seen.add(e);
                }
            });
            serverThread.start();

            TelnetClient client = new TelnetClient();
            client.connect(options(listener.getLocalPort()));
            assertEquals("connect", events.poll(20, TimeUnit.SECONDS));
            // its answers: WILL TTYPE, WILL NAWS with the size (80 x 24), DO ECHO, then the terminal type
            String answers = latin1((byte[]) seen.poll(20, TimeUnit.SECONDS)) + latin1((byte[]) seen.poll(20, TimeUnit.SECONDS));
            assertTrue(answers.contains("\u00ff\u00fb\u0018"));
            assertTrue(answers.contains("\u00ff\u00fb\u001f\u00ff\u00fa\u001f\u0000P\u0000\u0018\u00ff\u00f0"));
            assertTrue(answers.contains("\u00ff\u00fd\u0001"));
            assertTrue(answers.endsWith("\u00ff\u00fa\u0018\u0000xterm-256color\u00ff\u00f0"));
            assertEquals("tester\r\n", seen.poll(20, TimeUnit.SECONDS));
            assertEquals("s3cret\r\n", seen.poll(20, TimeUnit.SECONDS));
            client.send("echo hi\r".getBytes(StandardCharsets.UTF_8));
            assertEquals("disconnect", events.poll(20, TimeUnit.SECONDS));
            serverThread.join(5000);
            String text = screen.toString();
            assertTrue(text, text.endsWith("$ echo hi\r\nbye\r\n")); // the server echoes: no local echo
            client.dispose();
        }
    }

    private static String latin1(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    @Test
    public void refusedConnectionIsAnError() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        TelnetClient client = new TelnetClient();
        client.connect(options(port));
        assertEquals("error 1", events.poll(20, TimeUnit.SECONDS));
        client.dispose();
    }
}
