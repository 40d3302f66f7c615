package com.valmenex.termius.libtermius;

/**
 * What an OpenSSH certificate says: its key id, serial, principals and validity (seconds since the
 * epoch; validBefore is Long.MAX_VALUE for "forever"), as read by Keygen.generateSshCertificateInfo.
 */
public final class SshCertificateInfo {
    private final String keyId;
    private final long serial;
    private final String[] principals;
    private final long validAfter;
    private final long validBefore;

    public SshCertificateInfo(String keyId, long serial, String[] principals, long validAfter, long validBefore) {
        this.keyId = keyId;
        this.serial = serial;
        this.principals = principals;
        this.validAfter = validAfter;
        this.validBefore = validBefore;
    }

    public long getValidBefore() {
        return validBefore;
    }

    /**
     * A critical option of a certificate to sign ("force-command", "source-address") and its
     * value.
     */
    public static final class CriticalOption {
        private final String name;
        private final String value;

        public CriticalOption(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
