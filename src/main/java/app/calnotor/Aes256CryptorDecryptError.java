package app.calnotor;

/**
 * A field encrypted with the AES-256 cryptor could not be decrypted.
 */
public class Aes256CryptorDecryptError extends Exception {

    public Aes256CryptorDecryptError(Throwable cause) {
        super(cause);
    }
}
