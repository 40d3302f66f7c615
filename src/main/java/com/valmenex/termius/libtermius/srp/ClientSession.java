/*
 * Calls go in order: configure, send getPublicValue, agreeServerPublicValue with the server's
 * value, send generateProof, validateServerProof with its answer, then getSaltedSecretKey. Each
 * step checks the field the step before it set, so a call out of order fails with code 4. Failures
 * return false or an empty value and leave their code and message for the getters.
 */
package com.valmenex.termius.libtermius.srp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.agreement.srp.SRP6Client;
import org.bouncycastle.crypto.agreement.srp.SRP6StandardGroups;
import org.bouncycastle.crypto.agreement.srp.SRP6VerifierGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.SRP6GroupParameters;
import org.bouncycastle.util.BigIntegers;

/**
 * The client side of an SRP-6a exchange (the account service's sign-in, sign-up and security
 * token): version 1 is the 2048-bit group of RFC 5054 with SHA-256, x = H(salt | H(identifier ":"
 * password)). Values travel as hex text. The SRP arithmetic is Bouncy Castle's. After the server's
 * proof checks out, the shared session key K = H(S) gives the salted secret key SHA-256(salt | K).
 * Errors: 1 unsupported version, 2 bad argument, 3 server public value refused, 4 out of order.
 */
public final class ClientSession {
    private static final SRP6GroupParameters GROUP = SRP6StandardGroups.rfc5054_2048;

    /**
     * The exchange's state between calls; null until configure succeeds and again after dispose.
     */
    private SRP6Client client;
    private BigInteger publicValue;
    private BigInteger verifier;
    private BigInteger secret;
    private BigInteger proof;
    private boolean serverProofValid;
    /**
     * Neither a later success nor dispose clears this, so it only means something right after a
     * call that failed.
     */
    private int lastErrorCode;
    private String lastErrorMessage = "";

    public boolean configure(String identifier, String password, byte[] salt, int version) {
        // Clears any earlier exchange first, so a failed configure leaves nothing of the old one.
        dispose();
        if (version != 1) {
            return fail(1, "Unsupported SRP version " + version);
        }
        // An empty password passes; only a null one is refused.
        if (identifier == null || identifier.isEmpty() || password == null || salt == null || salt.length == 0) {
            return fail(2, "Identifier, password and salt are required");
        }
        byte[] identity = identifier.getBytes(StandardCharsets.UTF_8);
        byte[] secretBytes = password.getBytes(StandardCharsets.UTF_8);
        client = new SRP6Client();
        client.init(GROUP, new SHA256Digest(), new SecureRandom());
        // Draws the random client secret with the SecureRandom above and returns A.
        publicValue = client.generateClientCredentials(salt, identity, secretBytes);
        SRP6VerifierGenerator generator = new SRP6VerifierGenerator();
        generator.init(GROUP, new SHA256Digest());
        // The verifier does not depend on the random secret, so the same salt, identity and
        // password always give the same value.
        verifier = generator.generateVerifier(salt, identity, secretBytes);
        return true;
    }

    public boolean agreeServerPublicValue(String publicData) {
        if (client == null) {
            return fail(4, "Not configured");
        }
        try {
            // Bouncy Castle refuses a B that is zero modulo N with CryptoException; text that is
            // not hex throws NumberFormatException; both become code 3.
            secret = client.calculateSecret(new BigInteger(publicData, 16));
            return true;
        } catch (CryptoException | NumberFormatException e) {
            return fail(3, "Server public value refused: " + e.getMessage());
        }
    }

    public String getPublicValue() {
        // Lowercase hex without leading zeros; empty before configure.
        return publicValue == null ? "" : publicValue.toString(16);
    }

    public String generateVerifier() {
        return verifier == null ? "" : verifier.toString(16);
    }

    public String generateProof() {
        if (secret == null) {
            fail(4, "No shared secret yet");
            return "";
        }
        try {
            // Kept in proof so validateServerProof can tell that M1 was made.
            proof = client.calculateClientEvidenceMessage();
            return proof.toString(16);
        } catch (CryptoException e) {
            fail(4, e.getMessage());
            return "";
        }
    }

    public boolean validateServerProof(String serverProof) {
        if (proof == null) {
            return fail(4, "No client proof yet");
        }
        try {
            // A malformed value counts as a mismatch, not as a separate error.
            serverProofValid = client.verifyServerEvidenceMessage(new BigInteger(serverProof, 16));
        } catch (CryptoException | NumberFormatException e) {
            serverProofValid = false;
        }
        // fail returns false, so this is true only on a match and records code 3 otherwise.
        return serverProofValid || fail(3, "Server proof refused");
    }

    /** SHA-256(salt | K); empty until the server's proof has been validated. */
    public byte[] getSaltedSecretKey(byte[] salt) {
        if (!serverProofValid) {
            fail(4, "Server proof not validated");
            return new byte[0];
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            // K goes in as unsigned big-endian bytes after the salt; this order is part of the
            // key.
            digest.update(BigIntegers.asUnsignedByteArray(client.calculateSessionKey()));
            return digest.digest();
        } catch (CryptoException | NoSuchAlgorithmException e) {
            fail(4, e.getMessage());
            return new byte[0];
        }
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    public String getLastErrorMessage() {
        return lastErrorMessage;
    }

    /**
     * Afterwards every step that checks state fails with code 4 until configure runs again.
     */
    public void dispose() {
        client = null;
        publicValue = null;
        verifier = null;
        secret = null;
        proof = null;
        serverProofValid = false;
    }

    /**
     * Returns false so callers can write return fail(...); a null message is stored as empty.
     */
    private boolean fail(int code, String message) {
        lastErrorCode = code;
        lastErrorMessage = message == null ? "" : message;
        return false;
    }
}
