/*
 * Holds one SSH key: an int type code, a fingerprint, and public and private key strings, all set
 * once in the constructor, with no setters. The type is one of the KEY_TYPE_ constants, RSA, DSA,
 * ECDSA, ED25519, SK_EC, SK_ED and MLDSA, with KEY_TYPE_UNKNOWN as the last code.
 */
package com.valmenex.termius.libtermius;

public final class SshKey {
    public static final int KEY_TYPE_RSA = 0;
    public static final int KEY_TYPE_DSA = 1;
    public static final int KEY_TYPE_ECDSA = 2;
    public static final int KEY_TYPE_ED25519 = 3;
    public static final int KEY_TYPE_SK_EC = 4;
    public static final int KEY_TYPE_SK_ED = 5;
    public static final int KEY_TYPE_MLDSA = 6;
    public static final int KEY_TYPE_UNKNOWN = 7;

    private int type;
    private String fingerprint;
    private String publicKey;
    private String privateKey;

    public SshKey(int type, String fingerprint, String publicKey, String privateKey) {
        this.type = type;
        this.fingerprint = fingerprint;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getType() {
        return type;
    }
}
