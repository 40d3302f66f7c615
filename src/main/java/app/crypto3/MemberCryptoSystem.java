/*
 * Builds a CryptoSystem for a member from an owner's public and private key plus an encrypted key,
 * then forwards encryption, decryption, disposal and error queries to it. MemberCryptoFactory
 * offers two ways in: one splits an existing KeyPair and one takes the arrays directly, and both
 * reach the single constructor. That constructor initialises Crypto before calling
 * Crypto.Systems.ForMember, so a failed init or a null result stops construction with an
 * exception.
 */
package app.crypto3;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.crypto.Crypto;
import com.valmenex.termius.libtermius.crypto.CryptoSystem;
import com.valmenex.termius.libtermius.crypto.KeyPair;

public final class MemberCryptoSystem {
        private final CryptoSystem system;

        public static final class MemberCryptoFactory {
            public final MemberCryptoSystem fromKeyPair(KeyPair keyPair, byte[] encryptedKey) {
                Intrinsics.checkNotNullParameter(keyPair, "keyPair");
                Intrinsics.checkNotNullParameter(encryptedKey, "encryptedKey");
                // Splits the KeyPair into its two arrays because the constructor takes raw public
                // and private keys, not a KeyPair.
                return new MemberCryptoSystem(keyPair.getPublicKey(), keyPair.getPrivateKey(), encryptedKey);
            }
            public final MemberCryptoSystem fromOwnerKey(byte[] ownerPublicKey, byte[] ownerPrivateKey, byte[] encryptedKey) {
                Intrinsics.checkNotNullParameter(ownerPublicKey, "ownerPublicKey");
                Intrinsics.checkNotNullParameter(encryptedKey, "encryptedKey");
                return new MemberCryptoSystem(ownerPublicKey, ownerPrivateKey, encryptedKey);
            }
        }

        /**
         * Only ownerPublicKey and encryptedKey are checked for null here, and ownerPrivateKey is
         * passed on to ForMember as given.
         */
        public MemberCryptoSystem(byte[] ownerPublicKey, byte[] ownerPrivateKey, byte[] encryptedKey) {
            Intrinsics.checkNotNullParameter(ownerPublicKey, "ownerPublicKey");
            Intrinsics.checkNotNullParameter(encryptedKey, "encryptedKey");
            if (!Crypto.Init()) {
                throw new IllegalStateException("Unable to init crypto system.");
            } else {
                CryptoSystem cryptoSystem = Crypto.Systems.ForMember(
                        ownerPublicKey,
                        ownerPrivateKey,
                        encryptedKey
                );
                // Throws if ForMember returns null, so system is never null once the constructor
                // has returned.
                Intrinsics.checkNotNullExpressionValue(cryptoSystem, "ForMember(...)");
                this.system = cryptoSystem;
            }
        }

        public final int lastError() {
            return this.system.getLastError();
        }

        public final int lastErrorAndDispose() {
            return this.system.getLastErrorAndDispose();
        }

        public final void dispose() {
            this.system.dispose();
        }

        public final byte[] encrypt(byte[] bytes) {
            return this.system.encrypt(bytes);
        }

        public final byte[] decrypt(byte[] bytes) {
            return this.system.decrypt(bytes);
        }

}
