package com.valmenex.termius.libtermius;

/**
 * Asks whether to trust the server's host key, handed to ISshOptions.onKnownhostsRequest with the
 * result of looking the key up in ISshOptions.getKnownhosts (one of the KNOWNHOST_CHECK_ results).
 * The connection waits for resolve or cancel unless the key matched.
 */
public final class KnownhostsRequest {
    private final String publicKey;
    private final String fingerprint;
    private final String keyType;
    private final int checkResult;
    private final KnownhostAlias knownhostAlias;
    /**
     * 0 while unanswered, 1 resolved, 2 cancelled; the native side waits on this object.
     */
    private int state = 0;

    public KnownhostsRequest(String publicKey, String fingerprint, String keyType, int checkResult,
                             KnownhostAlias knownhostAlias) {
        this.publicKey = publicKey;
        this.fingerprint = fingerprint;
        this.keyType = keyType;
        this.checkResult = checkResult;
        this.knownhostAlias = knownhostAlias;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getKeyType() {
        return keyType;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public KnownhostAlias getKnownhostAlias() {
        return knownhostAlias;
    }

    public synchronized void resolve() {
        state = 1;
        notifyAll();
    }

    public synchronized void cancel() {
        state = 2;
        notifyAll();
    }
}
