/*
 * Derives AES keys from a hex-encoded password and a Base64 salt via PBKDF2 with HMAC-SHA1. Both
 * public methods take the same route: decode the salt, unpack the password, run the key factory
 * and wrap the result as an AES key. Intermediate password buffers are zeroed once the key exists.
 */
package app.crypto2;

import android.util.Base64;

import app.logging.Logger2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class KeyDerivation {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Uses Base64.DEFAULT decoding, so malformed salt text throws IllegalArgumentException from
     * here.
     */
    private final SecretKey deriveKeyFromBase64Salt(byte[] password, String base64Salt) {
        byte[] decode = Base64.decode(base64Salt, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
        return deriveAesKey(password, decode);
    }

    private SecretKey deriveAesKey(byte[] password, byte[] salt) {
        try {
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            String str = new String(password, Charsets.UTF_8);
            // The password arrives as UTF-8 hex digits and is unpacked twice: bytes of "6869"
            // become {0x68,0x69} and then the chars "hi".
            byte[] hexToBytes = HexUtils.hexStringToBytes(str);
            char[] decodeUtf8 = HexUtils.decodeUtf8(hexToBytes);
            Arrays.fill(hexToBytes, (byte) 0);
            // 10000 iterations and a 256-bit output, giving a 32-byte AES key.
            PBEKeySpec pBEKeySpec = new PBEKeySpec(decodeUtf8, salt, 10000, 256);
            SecretKey generateSecret = secretKeyFactory.generateSecret(pBEKeySpec);
            pBEKeySpec.clearPassword();
            Arrays.fill(decodeUtf8, (char) 0);
            return new SecretKeySpec(generateSecret.getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            Logger2.Companion.logError(e);
            // Falls back to an all-zero key when derivation fails
            return new SecretKeySpec(new byte[256], "AES");
        }
    }

    /**
     * Same path as deriveKey; the two differ only in parameter names.
     */
    public final SecretKey deriveKeyWithHmacSalt(byte[] encodedPassword, String hMacSalt) {
        Intrinsics.checkNotNullParameter(encodedPassword, "encodedPassword");
        Intrinsics.checkNotNullParameter(hMacSalt, "hMacSalt");
        return deriveKeyFromBase64Salt(encodedPassword, hMacSalt);
    }

    public final SecretKey deriveKey(byte[] encodedPassword, String salt) {
        Intrinsics.checkNotNullParameter(encodedPassword, "encodedPassword");
        Intrinsics.checkNotNullParameter(salt, "salt");
        return deriveKeyFromBase64Salt(encodedPassword, salt);
    }

}
