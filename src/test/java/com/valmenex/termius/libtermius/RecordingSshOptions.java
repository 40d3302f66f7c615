/*
 * Acts as the SSH options of client-level tests: its fields hold what the getters hand to the
 * native client, and each callback adds a text event to a queue before passing its request to a
 * handler a test can replace. Tests read the queue in order through await, which keeps each event
 * it takes in seen, so a timeout message lists what did arrive. By default host key checks are
 * resolved and interactive, keyboard and sign requests are cancelled, so no prompt waits on the
 * test.
 */
package com.valmenex.termius.libtermius;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The connection settings and answers of a test, and a record of every callback the client makes
 * ("connect", "error 2 -18 ...", "keyState 0 4", ...).
 */
class RecordingSshOptions implements SshClient.ISshOptions {
    /**
     * Events come from the client's callback threads and are read by the test thread; the blocking
     * queue carries them across.
     */
    final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Only await touches seen, on the test thread.
     */
    final List<String> seen = new ArrayList<>();
    String host = "127.0.0.1";
    int port;
    String username = LoopbackSshServer.USER;
    String password = LoopbackSshServer.PASSWORD;
    String[] knownhosts = new String[0];
    SshAuthKeyPair[] keys = new SshAuthKeyPair[0];
    Map<String, String> environment;
    KnownhostsRequest knownhostsRequest;
    /**
     * Each handler can be swapped by a test before connecting; the defaults resolve or cancel at
     * once.
     */
    Consumer<KnownhostsRequest> onKnownhosts = KnownhostsRequest::resolve;
    Consumer<AuthInteractiveRequest> onAuthInteractive = AuthInteractiveRequest::cancel;
    Consumer<KeyboardInteractiveRequest> onKeyboard = KeyboardInteractiveRequest::cancel;
    Consumer<SignRequest> onSign = SignRequest::cancel;

    RecordingSshOptions(int port) {
        this.port = port;
    }

    /** Waits for the next event that starts with the prefix, skipping others; fails after 20 s. */
    String await(String prefix) throws InterruptedException {
        // The deadline is fixed once, so skipped events do not stretch the wait: after 15 s of
        // unrelated events only 5 s remain.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (true) {
            // Once the deadline has passed, the remaining time is zero or negative and poll
            // returns null without waiting.
            String e = events.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
            // fail throws, so a null event never reaches seen.
            if (e == null) fail("no '" + prefix + "' event; seen " + seen);
            seen.add(e);
            if (e.startsWith(prefix)) return e;
        }
    }

    @Override public String getHost() { return host; }
    @Override public int getPort() { return port; }
    @Override public String getUsername() { return username; }
    @Override public String getPassword() { return password; }
    @Override public int getAddressType() { return 0; }
    @Override public KnownhostAlias getKnownhostAlias() { return null; }
    @Override public int getKeepaliveWantReply() { return 0; }
    @Override public int getKeepaliveInterval() { return 0; }
    @Override public String[] getKnownhosts() { return knownhosts; }
    @Override public ProxyOptions getProxyOptions() { return null; }
    @Override public SshAuthKeyPair[] getKeys() { return keys; }
    @Override public Map<String, String> getEnvironmentVariables() { return environment; }
    @Override public SshMethodInfo[] getOverrideMethods() { return new SshMethodInfo[0]; }
    @Override public boolean autoDisconnect() { return true; }
    @Override public boolean showSessionInfo() { return true; }

    @Override
    public void onKnownhostsRequest(KnownhostsRequest request) {
        // The request is kept so a test can still answer it after its handler has run.
        knownhostsRequest = request;
        events.add("knownhosts " + request.getCheckResult());
        onKnownhosts.accept(request);
    }

    @Override
    public void onSignRequest(SignRequest request) {
        events.add("sign");
        onSign.accept(request);
    }

    @Override
    public void onAuthInteractive(AuthInteractiveRequest request) {
        events.add("authInteractive " + String.join(",", request.getMethods()));
        onAuthInteractive.accept(request);
    }

    @Override
    public void onKeyboardInteractive(KeyboardInteractiveRequest request) {
        // Only the first prompt's text is recorded, so the request is expected to carry at least
        // one prompt.
        events.add("keyboard " + request.getPrompts()[0].getText());
        onKeyboard.accept(request);
    }

    @Override public void onAuthKeyState(int keyId, int state) { events.add("keyState " + keyId + " " + state); }
    /**
     * Not recorded, so await never returns it.
     */
    @Override public void onAuthInfo(int type, int state) { }
    @Override public void onAuthBanner(String banner) { events.add("banner " + banner); }
    @Override public void onConnect() { events.add("connect"); }
    @Override public void onDisconnect() { events.add("disconnect"); }
    @Override public void onDisconnectMessageReceived(int reasonCode, String description, String language) { }
    @Override public void onSessionInfo(SshSessionInfo info) { events.add("info " + info.getSoftwareVersion()); }

    @Override
    public void onError(int type, int code, String message) {
        events.add("error " + type + " " + code + " " + message);
    }
}
