/*
 * Wraps an AES-256 JNCryptor engine around one fixed pair of secret keys and salts so callers can
 * encrypt and decrypt byte arrays through a single object. Encryption uses password-key
 * parameters, each built lazily from a key and its salt on first use and then cached. Decryption
 * passes the two secret keys straight to the engine. Instances come from the constructor or from
 * the nested factory, and both require all four arguments to be non-null.
 */
package app.crypto4;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;
import org.cryptonode.jncryptor.PasswordKey;
import org.cryptonode.jncryptor.PasswordKeyFactory;

import javax.crypto.SecretKey;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SecureDataCipher {

    private final SecretKey encryptionKey;
    private final SecretKey hmacKey;
    private final byte[] salt;
    private final byte[] hmacSalt;

    private final AES256JNCryptor cipherEngine;

    /**
     * Built from encryptionKey and salt on the first getValue call and cached afterwards, so each
     * instance creates it at most once.
     */
    private final Lazy encryptionParams;

    private final Lazy hmacParams;

    /**
     * Factory that checks its arguments and calls the public constructor; it holds no state of its
     * own.
     */
    public static final class CipherFactory {

        public final SecureDataCipher create(SecretKey encryptionKey, SecretKey hmacKey, byte[] salt, byte[] hmacSalt) {
            Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
            Intrinsics.checkNotNullParameter(hmacKey, "hmacKey");
            Intrinsics.checkNotNullParameter(salt, "salt");
            Intrinsics.checkNotNullParameter(hmacSalt, "hmacSalt");
            return new SecureDataCipher(encryptionKey, hmacKey, salt, hmacSalt);
        }

    }

    public SecureDataCipher(SecretKey encryptionKey, SecretKey hmacKey, byte[] salt, byte[] hmacSalt) {
        Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
        Intrinsics.checkNotNullParameter(hmacKey, "hmacKey");
        Intrinsics.checkNotNullParameter(salt, "salt");
        Intrinsics.checkNotNullParameter(hmacSalt, "hmacSalt");
        this.encryptionKey = encryptionKey;
        this.hmacKey = hmacKey;
        this.salt = salt;
        this.hmacSalt = hmacSalt;
        this.cipherEngine = new AES256JNCryptor();
        // The lambdas capture this and run only on first access, by which time every field above
        // has been assigned.
        this.encryptionParams = LazyKt.lazy(() -> createEncryptionParams(this));
        this.hmacParams = LazyKt.lazy(() -> createHmacParams(this));
    }

    private static final PasswordKey createEncryptionParams(SecureDataCipher this$0) {
    	                   return PasswordKeyFactory.create(this$0.encryptionKey, this$0.salt);
    }

    private final PasswordKey getEncryptionParams() {
        return (PasswordKey) this.encryptionParams.getValue();
    }

    private final PasswordKey getHmacParams() {
        return (PasswordKey) this.hmacParams.getValue();
    }

    private static final PasswordKey createHmacParams(SecureDataCipher this$0) {
    	                   return PasswordKeyFactory.create(this$0.hmacKey, this$0.hmacSalt);
    }

    /**
     * Uses the raw secret keys rather than the lazy parameters, so decrypting never builds them;
     * engine failures surface as CryptorException.
     */
    public final byte[] decrypt(byte[] cipher) throws CryptorException {
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        byte[] decryptData = this.cipherEngine.decryptData(cipher, this.encryptionKey, this.hmacKey);
        Intrinsics.checkNotNullExpressionValue(decryptData, "decryptData(...)");
        return decryptData;
    }

    public final byte[] encrypt(byte[] plaintext) throws CryptorException {
        Intrinsics.checkNotNullParameter(plaintext, "plaintext");
        // The first call to each getter builds and caches its PasswordKey, and later encrypt calls
        // reuse both.
        byte[] encryptData = this.cipherEngine.encryptData(plaintext, getEncryptionParams(), getHmacParams());
        Intrinsics.checkNotNullExpressionValue(encryptData, "encryptData(...)");
        return encryptData;
    }

}
