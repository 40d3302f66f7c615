package com.valmenex.termius.libtermius;

/**
 * The key an AuthInteractiveRequest is answered with for the "publickey" method: a private key
 * (with its public key and passphrase), or only a public key that signs through
 * ISshOptions.onSignRequest. An empty public key means no key.
 */
public final class AuthInteractiveKeyResponse {
    private final String privateKey;
    private final String publicKey;
    private final String passphrase;

    public AuthInteractiveKeyResponse(String publicKey) {
        this(null, publicKey, null);
    }

    public AuthInteractiveKeyResponse(String privateKey, String publicKey, String passphrase) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.passphrase = passphrase;
    }
}
