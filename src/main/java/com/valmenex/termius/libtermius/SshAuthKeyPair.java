package com.valmenex.termius.libtermius;

import java.util.Objects;

/**
 * A key offered for public key authentication. The private key may be empty for keys that sign
 * elsewhere (their signatures are asked for through ISshOptions.onSignRequest).
 */
public final class SshAuthKeyPair {
    private final String publicKey;
    private final String privateKey;
    private final String passphrase;

    public SshAuthKeyPair(String publicKey, String privateKey, String passphrase) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.passphrase = passphrase;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPassphrase() {
        return passphrase;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SshAuthKeyPair)) {
            return false;
        }
        SshAuthKeyPair that = (SshAuthKeyPair) other;
        return Objects.equals(publicKey, that.publicKey) && Objects.equals(privateKey, that.privateKey)
                && Objects.equals(passphrase, that.passphrase);
    }

    @Override
    public int hashCode() {
        return Objects.hash(publicKey, privateKey, passphrase);
    }
}
