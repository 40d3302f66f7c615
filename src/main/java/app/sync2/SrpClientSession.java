/*
 * Holds at most one SRP client session and hides its absence behind fallback values. configure
 * must succeed before any other call does real work. Until then, and after dispose, the boolean
 * methods return false, the string methods return an empty string, and getSaltedSecretKey returns
 * an empty array. A failed configure leaves its error in lastErrorCode and lastErrorMessage.
 */
package app.sync2;

import app.crypto2.HexUtils;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.srp.ClientSession;

import kotlin.text.Charsets;

public final class SrpClientSession {
    private int lastErrorCode;
    private String lastErrorMessage = "";
    private ClientSession session;

    public SrpClientSession() {
    }

    public final boolean agreeServerPublicValue(final String publicData) {
        Intrinsics.checkNotNullParameter(publicData, "publicData");

        ClientSession session = this.session;
        final Boolean agreeServerPublicValue = (session != null ? Boolean.valueOf(session.agreeServerPublicValue(publicData)) : null);

        return agreeServerPublicValue != null ? agreeServerPublicValue.booleanValue() : false;
    }

    public final void dispose() {
        ClientSession session = this.session;
        if (session != null) {
            session.dispose();
        }

        // Clearing the field makes every later call fall back, and a second dispose finds nothing
        // to release.
        this.session = null;
    }

    public final String getPublicValue() {
        final ClientSession srp = this.session;
        final String publicValue = srp != null ? srp.getPublicValue() : null;

        return publicValue != null ? publicValue : "";
    }

    public final String generateProof() {
        final ClientSession srp = this.session;
        final String proof = srp != null ? srp.generateProof() : null;

        return proof != null ? proof : "";
    }

    public final String generateVerifier() {
        final ClientSession srp = this.session;
        final String generateVerifier = srp != null ? srp.generateVerifier() : null;

        return generateVerifier != null ? generateVerifier : "";
    }

    public final int getLastErrorCode() {
        return lastErrorCode;
    }

    public final String getLastErrorMessage() {
        return lastErrorMessage;
    }

    public final byte[] getSaltedSecretKey(final byte[] salt) {
        Intrinsics.checkNotNullParameter(salt, "salt");
        final ClientSession srp = this.session;
        final byte[] saltedSecretKey = srp != null ? srp.getSaltedSecretKey(salt) : null;

        return saltedSecretKey != null ? saltedSecretKey : new byte[0];
    }

    /**
     * Resets the error fields and the session reference first, so a failed call leaves the object
     * unconfigured rather than holding an earlier session.
     */
    public final boolean configure(final String identifier, final byte[] encodedPassword, final byte[] salt) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(encodedPassword, "encodedPassword");
        Intrinsics.checkNotNullParameter(salt, "salt");
        lastErrorCode = 0;
        lastErrorMessage = "";
        session = null;
        final ClientSession srp = new ClientSession();
        // encodedPassword holds hex text as UTF-8. It is hex-decoded, and the resulting bytes are
        // read as UTF-8 to get the password. Example: the bytes of "616263" decode to 0x61 0x62
        // 0x63, which gives "abc". The null check throws if hexStringToBytes returns null.
        final byte[] passwordInHexBytes = HexUtils.hexStringToBytes(new String(encodedPassword, Charsets.UTF_8));
        Intrinsics.checkNotNull(passwordInHexBytes);
        final String password = new String(passwordInHexBytes, Charsets.UTF_8);

        boolean configured = srp.configure(identifier, password, salt, 1);

        // Only a configured session is kept. On failure the error code and message are copied out
        // before dispose, since they are read from the session itself.
        if (configured) {
            session = srp;
        } else {
            lastErrorCode = srp.getLastErrorCode();
            final String lastError = srp.getLastErrorMessage();
            Intrinsics.checkNotNullExpressionValue(lastError, "getLastErrorMessage(...)");
            lastErrorMessage = lastError;
            srp.dispose();
        }

        return configured;
    }

    public final boolean validateServerProof(final String serverProof) {
        Intrinsics.checkNotNullParameter(serverProof, "serverProof");
        final ClientSession srp = this.session;
        final Boolean validateServerProof = srp != null ? Boolean.valueOf(srp.validateServerProof(serverProof)) : null;

        return validateServerProof != null ? validateServerProof.booleanValue() : false;
    }
}
