package com.valmenex.termius.libtermius;

/**
 * The security key (FIDO) part of an OpenSSH "sk-" private key: the application (relying party,
 * usually "ssh:") and the key handle (credential id) the authenticator signs with.
 */
public final class SKKeyInfo {
    private final String application;
    private final byte[] keyHandle;

    public SKKeyInfo(String application, byte[] keyHandle) {
        this.application = application;
        this.keyHandle = keyHandle;
    }

    public String getApplication() {
        return application;
    }

    public byte[] getKeyHandle() {
        return keyHandle;
    }
}
