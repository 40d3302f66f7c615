package app.calnotor;

/**
 * A field encrypted with the legacy cryptor could not be decrypted.
 */
public class LegacyCryptorDecryptError extends Exception {

    public LegacyCryptorDecryptError(Throwable cause) {
        super(cause);
    }
}
