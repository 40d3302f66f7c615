package app.crash;

/**
 * Encrypts and decrypts the text of synced fields with one key.
 */
public interface Cryptor {

    String encryptString(String plainText);

    String decrypt(String cipherText);

    /** The id of the key this cryptor uses. */
    Long getTimestamp();

    void dispose();

    default String decryptString(String cipherText) {
        return decrypt(cipherText);
    }

    default Long getKeyId() {
        return getTimestamp();
    }
}
