package app.di;

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import javax.crypto.SecretKey;

/**
 * The account's key material as the team-key manager reads and writes it (TermiusStorage keeps it):
 * the API key, the personal key set, the team key's public key, and the keys derived from the
 * master password.
 */
public interface SyncKeyBuilder {
    ApiKey getApiKey();

    /** The personal encryption key, sealed to the personal key pair. */
    byte[] getNonce();

    void setNonce(byte[] value);

    /** The personal private key. */
    byte[] getSalt();

    /** The personal public key. */
    byte[] getIv();

    /** The personal private key encrypted with the master password (Base64). */
    String getName();

    void setName(String value);

    /** The public key the team key is sealed to. */
    void setPublicKey(byte[] value);

    void setPassword(byte[] privateKey);

    void setEncryptedKey(byte[] publicKey);

    boolean isSynced();

    void setSynced(boolean synced);

    /** Whether the account owns its team (an owner makes the team key). */
    boolean isEnabled();

    Integer getIterations();

    void setIterations(Integer iterations);

    /** The HMAC key derived from the master password. */
    SecretKey getKey();

    void setKey(SecretKey key);

    /** The encryption key derived from the master password. */
    void setSecretKeyValue(SecretKey key);

    /** The keys in use this session, derived from the master password (the password migration keeps a copy). */
    SecretKey getEncryptionKey();

    void setEncryptionKey(SecretKey key);

    SecretKey getHmacKey();

    void setHmacKey(SecretKey key);

    /** The personal public key as stored. */
    byte[] getPublicKey();

    /** The personal public key, as the personal key set request sends it. */
    default byte[] getKeyData() {
        return getIv();
    }

    /** The personal private key encrypted with the master password, as the request sends it. */
    default String getKeyId() {
        return getName();
    }
}
