/*
 * Encrypts and decrypts strings as Base64 using only keyCryptor, with UTF-8 on both sides.
 * Decryption first checks a two-byte header and maps every failure, including a wrong header, to
 * null rather than an exception. Key id, disposal and version lookups delegate to keyCryptor, and
 * onDecryptError does nothing with the errors it receives.
 */
package app.crypto2;

import android.text.TextUtils;
import android.util.Base64;

import org.cryptonode.jncryptor.CryptorException;
import app.lifecycle.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class Aes256V4Cryptor extends BaseCryptor implements Disposable {
    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;

    public Aes256V4Cryptor(KeyCryptor keyCryptor, LazyCryptor lazyCryptor) {
        super(keyCryptor, lazyCryptor);

        Intrinsics.checkNotNullParameter(keyCryptor, "cryptoWrapper");
    }

    /**
     * Needs more than two bytes with 4 then 1 at the front: {4,1,7} passes, while {4,1} fails on
     * length alone.
     */
    private boolean hasValidVersionHeader(byte[] bArr) {
        if (bArr.length > 2) {
            return (bArr[0] == 4) && (bArr[1] == 1);
        }
        return false;
    }

    @Override
    public String encryptString(String str) {
        Intrinsics.checkNotNullParameter(str, "plainText");

        // A null result from keyCryptor becomes a null string rather than Base64.
        byte[] encrypt = keyCryptor.encrypt(str.getBytes(Charsets.UTF_8));
        if (encrypt != null) {
            return Base64.encodeToString(encrypt, Base64.DEFAULT);
        }

        return null;
    }

    @Override
    public String decrypt(String ciphertext) {
        if (TextUtils.isEmpty(ciphertext)) {
            return ciphertext;
        }

        try {
            byte[] decode = Base64.decode(ciphertext, Base64.DEFAULT);
            Intrinsics.checkNotNull(decode);

            if (!hasValidVersionHeader(decode)) {
                // Thrown only to reach the catch below, so a bad header returns null just like
                // malformed Base64.
                throw new IllegalArgumentException("cannot decrypt message; unknown version sequence");
            }

            byte[] bytes = keyCryptor.decrypt(decode);
            return bytes != null ? new String(bytes, Charsets.UTF_8) : null;
        } catch (NullPointerException | IllegalArgumentException e) {
            return null;
        }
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
    public void onDecryptError(CryptorException BaseChildrenTask) {}

    public final int getVersion() {
        return keyCryptor.getErrorCode();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
