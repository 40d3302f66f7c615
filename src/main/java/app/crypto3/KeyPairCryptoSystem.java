/*
 * Wraps a CryptoSystem derived from a public/private KeyPair and forwards encryption, decryption,
 * disposal and error queries to it. Both factory methods reach the one constructor. That
 * constructor initialises Crypto first and then asks Crypto.Systems for the key-pair system,
 * throwing if either step fails.
 */
package app.crypto3;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.crypto.Crypto;
import com.valmenex.termius.libtermius.crypto.CryptoSystem;
import com.valmenex.termius.libtermius.crypto.KeyPair;

public final class KeyPairCryptoSystem {
        private final CryptoSystem system;


        public static final class KeyPairCryptoFactory {
            /**
             * Packs the two raw key arrays into a KeyPair, so callers holding bytes and callers
             * holding a KeyPair reach the same constructor.
             */
            public final KeyPairCryptoSystem fromKeys(byte[] publicKey, byte[] privateKey) {
                return new KeyPairCryptoSystem(new KeyPair(publicKey, privateKey));
            }
            public final KeyPairCryptoSystem fromKeyPair(KeyPair keyPair) {
                Intrinsics.checkNotNullParameter(keyPair, "keyPair");
                return new KeyPairCryptoSystem(keyPair);
            }
        }

        public KeyPairCryptoSystem(KeyPair keyPair) {
            Intrinsics.checkNotNullParameter(keyPair, "keyPair");
            if (!Crypto.Init()) {
                throw new IllegalStateException("Unable to init crypto system.");
            } else {
                CryptoSystem cryptoSystem = Crypto.Systems.FromKeyPair(keyPair);
                Intrinsics.checkNotNullExpressionValue(cryptoSystem, "FromKeyPair(...)");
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

        /**
         * The bytes go straight to the wrapped system with no null check here, unlike the
         * constructor's argument, so any handling of null is left to CryptoSystem.
         */
        public final byte[] encrypt(byte[] bytes) {
            return this.system.encrypt(bytes);
        }

        public final byte[] decrypt(byte[] bytes) {
            return this.system.decrypt(bytes);
        }

}
