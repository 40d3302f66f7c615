/*
 * String cryptor that works through the inherited LazyCryptor-based encrypt and decryptToString,
 * passing no key cryptor to its base. Strings travel as Base64, and empty input passes through
 * untouched both ways. Each instance owns its own CryptoErrorCollector, created with the object.
 */
package app.crypto2;

import android.text.TextUtils;
import android.util.Base64;

import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector;
import com.server.auditor.ssh.client.synchronization.FailedToEncryptException;

import org.cryptonode.jncryptor.CryptorException;
import app.calnotor.LegacyCryptorDecryptError;
import app.logging.Logger2;

public class LegacyCryptor extends BaseCryptor {

    private final CryptoErrorCollector errorCollector = new CryptoErrorCollector();

    public LegacyCryptor(LazyCryptor lazyCryptor) {
        super(null, lazyCryptor);
    }

    @Override
    public String encryptString(String plainText) {
        return encryptToBase64(plainText);
    }

    @Override
    public String decrypt(String cipherText) {
        return decryptBase64(cipherText);
    }

    @Override
    public Long getTimestamp() {
        return keyCryptor.getKeyId();
    }

    @Override
    public void onDecryptError(CryptorException e) {
        Logger2.Companion.logError(new LegacyCryptorDecryptError(e));
    }

    protected String decryptBase64(String ciphertext) {
        if (TextUtils.isEmpty(ciphertext)) {
            return ciphertext;
        }

        final byte[] decode;
        try {
            decode = Base64.decode(ciphertext, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }

        return decryptToString(decode);
    }

    protected String encryptToBase64(String str) {
        // Null or empty plaintext is returned unchanged, not encrypted.
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        try {
            return Base64.encodeToString(encrypt(str), Base64.DEFAULT);
        } catch (FailedToEncryptException e) {
            // The checked encryption failure is rethrown as an unchecked RuntimeException, so
            // callers of encryptString see no checked exception.
            throw new RuntimeException(e);
        }
    }

    public CryptoErrorCollector getErrorCollector() {
        return errorCollector;
    }
}
