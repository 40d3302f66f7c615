package com.valmenex.termius.libtermius;

/**
 * Asks how to go on when the given credentials did not authenticate: the methods are those the
 * server still accepts ("password", "keyboard-interactive", "publickey"). The connection waits for
 * resolve with a method and its credentials, or cancel.
 */
public final class AuthInteractiveRequest {
    private final String[] methods;
    private String method;
    private String password;
    private AuthInteractiveKeyResponse key;
    /**
     * 0 while unanswered, 1 resolved, 2 cancelled; the native side waits on this object.
     */
    private int state = 0;

    public AuthInteractiveRequest(String[] methods) {
        this.methods = methods;
    }

    public String[] getMethods() {
        return methods;
    }

    public synchronized void resolve(String method, String password, AuthInteractiveKeyResponse key) {
        this.method = method;
        this.password = password;
        this.key = key;
        state = 1;
        notifyAll();
    }

    public synchronized void cancel() {
        state = 2;
        notifyAll();
    }
}
