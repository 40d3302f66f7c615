/*
 * Derives a CryptoSystem from a password and salt and forwards encryption, decryption, disposal
 * and error lookups to it. PasswordCryptoFactory null-checks both arrays and calls the
 * constructor. The constructor initialises Crypto and then calls Crypto.Systems.FromPassword,
 * throwing if initialisation fails or no system comes back.
 */
package app.crypto3;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.crypto.Crypto;
import com.valmenex.termius.libtermius.crypto.CryptoSystem;

public final class PasswordCryptoSystem {
        private final CryptoSystem system;

        public static final class PasswordCryptoFactory {
            public final PasswordCryptoSystem create(byte[] password, byte[] salt) {
                Intrinsics.checkNotNullParameter(password, "password");
                Intrinsics.checkNotNullParameter(salt, "salt");
                return new PasswordCryptoSystem(password, salt);
            }
        }

        public PasswordCryptoSystem(byte[] password, byte[] salt) {
            Intrinsics.checkNotNullParameter(password, "password");
            Intrinsics.checkNotNullParameter(salt, "salt");
            if (!Crypto.Init()) {
                throw new IllegalStateException("Unable to init crypto system.");
            } else {
                CryptoSystem cryptoSystem = Crypto.Systems.FromPassword(password, salt);
                Intrinsics.checkNotNullExpressionValue(cryptoSystem, "FromPassword(...)");
                this.system = cryptoSystem;
            }
        }

        /**
         * Reads the wrapped system's error code. This wrapper has no lastErrorAndDispose, so
         * disposal goes only through dispose.
         */
        public final int lastError() {
            return this.system.getLastError();
        }

        public final void dispose() {
            this.system.dispose();
        }

        /**
         * encrypt leaves null handling to CryptoSystem, while decrypt below rejects a null cipher
         * before forwarding.
         */
        public final byte[] encrypt(byte[] bytes) {
            return this.system.encrypt(bytes);
        }

        public final byte[] decrypt(byte[] cipher) {
            Intrinsics.checkNotNullParameter(cipher, "cipher");
            return this.system.decrypt(cipher);
        }

}
