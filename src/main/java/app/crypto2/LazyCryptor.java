/*
 * Holds the keys and salts for a SecureDataCipher and builds it through the supplied factory only
 * when encrypt or decrypt is first called. Later calls reuse that one instance. If the factory
 * returns null, the operation yields null and the next call asks the factory again.
 */
package app.crypto2;

import app.crypto4.SecureDataCipher;
import org.cryptonode.jncryptor.CryptorException;
import kotlin.jvm.internal.Intrinsics;

import javax.crypto.SecretKey;

public final class LazyCryptor {

    private final SecretKey encryptionKey;
    private final SecretKey hmacKey;
    private final byte[] salt;
    private final byte[] hmacSalt;
    private SecureDataCipher cryptor;
    private final SecureDataCipher.CipherFactory cryptorFactory;

    public LazyCryptor(SecretKey encryptionKey, SecretKey hmacKey, byte[] salt, byte[] hmacSalt, SecureDataCipher.CipherFactory aes256CryptorWrapperFactory) {
        Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
        Intrinsics.checkNotNullParameter(hmacKey, "hmacKey");
        Intrinsics.checkNotNullParameter(salt, "salt");
        Intrinsics.checkNotNullParameter(hmacSalt, "hmacSalt");
        Intrinsics.checkNotNullParameter(aes256CryptorWrapperFactory, "aes256CryptorWrapperFactory");
        this.encryptionKey = encryptionKey;
        this.hmacKey = hmacKey;
        this.salt = salt;
        this.hmacSalt = hmacSalt;
        this.cryptorFactory = aes256CryptorWrapperFactory;
    }

    /**
     * Synchronized so that concurrent first calls build the cipher once; the null check keeps
     * later calls from rebuilding it.
     */
    private final synchronized void ensureCryptor() {
        if (this.cryptor == null) {
            this.cryptor = this.cryptorFactory.create(
                    this.encryptionKey,
                    this.hmacKey,
                    this.salt,
                    this.hmacSalt
            );
        }
    }

    public final byte[] decrypt(byte[] cipher) throws CryptorException {
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        ensureCryptor();
        // Read into a local so the null check and the call use the same reference.
        SecureDataCipher secureDataCipher = this.cryptor;

        if (secureDataCipher != null) {
            return secureDataCipher.decrypt(cipher);
        }

        // Null means the factory produced no cipher; a CryptorException from the cipher itself
        // propagates to the caller.
        return null;
    }

    public final byte[] encrypt(byte[] plaintext) throws CryptorException {
        Intrinsics.checkNotNullParameter(plaintext, "plaintext");
        ensureCryptor();
        SecureDataCipher secureDataCipher = this.cryptor;

        if (secureDataCipher != null) {
            return secureDataCipher.encrypt(plaintext);
        }

        return null;
    }
}
