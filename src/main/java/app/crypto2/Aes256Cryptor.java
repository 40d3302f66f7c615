/*
 * Turns strings into Base64 ciphertext and back, choosing per call between the key cryptor and the
 * inherited BaseCryptor path. Encryption goes through keyCryptor only when useRawKey is set, while
 * decryption inspects the decoded payload and sends version-4 data to keyCryptor. Key id, disposal
 * and version queries all delegate to keyCryptor.
 */
package app.crypto2;

import android.text.TextUtils;
import android.util.Base64;

import com.valmenex.termius.libtermius.crypto.Utils;

import app.calnotor.Aes256CryptorDecryptError;
import org.cryptonode.jncryptor.CryptorException;
import app.lifecycle.Disposable;
import app.logging.Logger2;

public class Aes256Cryptor extends BaseCryptor implements Disposable {
    private final boolean useRawKey;

    public Aes256Cryptor(boolean useRawKey, KeyCryptor keyCryptor, LazyCryptor lazyCryptor) {
        super(keyCryptor, lazyCryptor);

        this.useRawKey = useRawKey;
    }

    @Override
    public String encryptString(String plainText) {
        // Raw-key mode encodes the plaintext with the platform default charset, and a null result
        // from keyCryptor yields null instead of Base64.
        if (useRawKey) {
            byte[] encrypted = keyCryptor.encrypt(plainText.getBytes());
            return encrypted != null ? Base64.encodeToString(encrypted, Base64.DEFAULT) : null;
        }

        return Base64.encodeToString(encrypt(plainText), Base64.DEFAULT);
    }

    @Override
    public String decrypt(String ciphertext) {
        // Null or empty input is returned as is, so "" decrypts to "".
        if (TextUtils.isEmpty(ciphertext)) {
            return ciphertext;
        }

        try {
            byte[] decoded = Base64.decode(ciphertext, Base64.DEFAULT);

            // Payloads reporting version 4 go to keyCryptor; every other version falls back to the
            // inherited decryptToString.
            if (Utils.getVersionFromCiphertext(decoded) == 4) {
                byte[] bytes = keyCryptor.decrypt(decoded);
                return bytes != null ? new String(bytes) : null;
            }

            return decryptToString(Base64.decode(ciphertext, Base64.DEFAULT));
        } catch (NullPointerException | IllegalArgumentException e) {
            // Malformed Base64 or a null met along the way is printed here and ends in a null
            // result.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public Long getTimestamp() {
        return keyCryptor.getKeyId();
    }

    @Override
    public void dispose() {
        keyCryptor.dispose();
    }

    @Override
    public void onDecryptError(CryptorException e) {
        Logger2.Companion.logError(new Aes256CryptorDecryptError(e));
    }

    public int getVersion() {
        return keyCryptor.getErrorCode();
    }
}
