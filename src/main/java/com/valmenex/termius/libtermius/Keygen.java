package com.valmenex.termius.libtermius;

/**
 * SSH key generation, import and inspection in native code. Private keys are text in OpenSSH
 * ("-----BEGIN OPENSSH PRIVATE KEY-----"), PEM or PuTTY (.ppk) form; public keys are OpenSSH
 * one-line keys ("ssh-ed25519 AAAA... comment"). Key types are SshKey's KEY_TYPE_ codes.
 */
public final class Keygen {
    private Keygen() {
    }

    public static native SshKey generateSshKey(IKeygenOptions options);

    /**
     * The OpenSSH public key of an X.509 SubjectPublicKeyInfo (java.security.PublicKey.getEncoded),
     * or null.
     */
    public static native String generateSshKeyFromDERPublicKey(byte[] derPublicKey);

    public static native boolean validatePrivateKeyFormat(String privateKey);

    public static native boolean checkPrivateKeyEncrypted(String privateKey);

    public static native boolean checkPrivateKeyEncryptedWithPassword(String privateKey, String passphrase);

    public static native int getKeyTypeFromPrivateKey(String privateKey);

    /**
     * The public key of a private key, or null when it can't be read with the passphrase.
     */
    public static native String generatePublicFromPrivate(String privateKey, String passphrase);

    /**
     * Decrypts the key with the passphrase and writes it again, encrypted with the new passphrase
     * or unencrypted when that is null or empty.
     */
    public static native SshKey resetPrivateKeyPassword(String privateKey, String passphrase, String newPassphrase);

    public static native boolean checkPrivateKeyIsPuttyKey(String privateKey);

    public static native boolean checkPuttyKeyIsEncrypted(String privateKey);

    /**
     * Converts a PuTTY key to an unencrypted OpenSSH key; isEncrypted tells whether the passphrase
     * is needed.
     */
    public static native SshKey generateSshKeyFromPuttyKey(String privateKey, String passphrase, boolean isEncrypted);

    public static native boolean checkPublicKeyIsCertificate(String publicKey);

    /**
     * Reads an OpenSSH certificate; null when it isn't one. The CA key, when given, must be the
     * one that signed it.
     */
    public static native SshCertificateInfo generateSshCertificateInfo(String certificate, String caPublicKey);

    public static native SKKeyInfo getSKKeyInfoFromOpenSSHPrivateKey(String privateKey, String passphrase);

    /**
     * What to generate: the key type (SshKey's KEY_TYPE_ codes), the size in bits (RSA, DSA), the
     * curve ("nistp256", "nistp384", "nistp521") for ECDSA, the encoding and passphrase of the
     * private key (encrypted when the passphrase is not empty), the KDF rounds, and whether the
     * public key is returned too.
     */
    public interface IKeygenOptions {
        int getKeyType();

        int getBits();

        String getCurve();

        int getEncoding();

        String getPassword();

        int getRounds();

        boolean getIncludePublicKey();
    }
}
