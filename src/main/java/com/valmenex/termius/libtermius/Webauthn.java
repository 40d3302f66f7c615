package com.valmenex.termius.libtermius;

/**
 * FIDO2/WebAuthn security keys in native code: the SSH key ("sk-" type) made from an
 * authenticator's registration.
 */
public final class Webauthn {
    private Webauthn() {
    }

    /**
     * The key made from the registration's attestation object for the credential [keyInfo] names,
     * its private key encrypted as the options say.
     */
    public static native SshKey generateKeyOnRegistration(SKKeyInfo keyInfo, byte[] attestationObject, Keygen.IKeygenOptions options);
}
