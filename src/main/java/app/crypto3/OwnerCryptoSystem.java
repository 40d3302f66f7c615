/*
 * Holds a CryptoSystemForOwner created from the owner's key pair and an encrypted key, and uses it
 * to derive exchange secrets for other public keys. OwnerCryptoFactory wraps raw public and
 * private arrays into a KeyPair and calls the constructor. The constructor initialises Crypto
 * before calling Crypto.Systems.ForOwner. Unlike the other wrappers in this package, it offers no
 * encrypt, decrypt or separate dispose, only exchangeSecret and lastErrorAndDispose.
 */
package app.crypto3;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.crypto.Crypto;
import com.valmenex.termius.libtermius.crypto.CryptoSystemForOwner;
import com.valmenex.termius.libtermius.crypto.KeyPair;

public final class OwnerCryptoSystem {
        private final CryptoSystemForOwner owner;


        public static final class OwnerCryptoFactory {
            public final OwnerCryptoSystem create(byte[] publicKey, byte[] privateKey, byte[] encryptedKey) {
                Intrinsics.checkNotNullParameter(publicKey, "publicKey");
                Intrinsics.checkNotNullParameter(privateKey, "privateKey");
                Intrinsics.checkNotNullParameter(encryptedKey, "encryptedKey");
                return new OwnerCryptoSystem(new KeyPair(publicKey, privateKey), encryptedKey);
            }
        }

        public OwnerCryptoSystem(KeyPair keyPair, byte[] encryptedKey) {
            Intrinsics.checkNotNullParameter(keyPair, "keyPair");
            Intrinsics.checkNotNullParameter(encryptedKey, "encryptedKey");
            if (!Crypto.Init()) {
                throw new IllegalStateException("Unable to init crypto system.");
            } else {
                CryptoSystemForOwner cryptoSystemForOwner = Crypto.Systems.ForOwner(keyPair, encryptedKey);
                Intrinsics.checkNotNullExpressionValue(cryptoSystemForOwner, "ForOwner(...)");
                this.owner = cryptoSystemForOwner;
            }
        }

        public final int lastErrorAndDispose() {
            return this.owner.getLastErrorAndDispose();
        }

        /**
         * Hands another party's public key to the owner system and returns the bytes it produces,
         * with the null check done here before the call.
         */
        public final byte[] exchangeSecret(byte[] publicKey) {
            Intrinsics.checkNotNullParameter(publicKey, "publicKey");
            return this.owner.exchangeSecret(publicKey);
        }
}
