/*
 * Wraps a CryptoSystem built from a single encryption key and exposes only decryption and its
 * error codes. The constructor initialises Crypto before asking Crypto.Systems for the system, so
 * construction fails outright rather than leaving an object with no backing system.
 * KeyCryptoFactory only forwards to that constructor.
 */
package app.crypto3;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.crypto.Crypto;
import com.valmenex.termius.libtermius.crypto.CryptoSystem;

public final class KeyCryptoSystem {
        private final CryptoSystem system;

        public static final class KeyCryptoFactory {
            public final KeyCryptoSystem create(byte[] key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return new KeyCryptoSystem(key);
            }
        }

        public KeyCryptoSystem(byte[] key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Init runs on every construction, and a false result aborts with
            // IllegalStateException before the key is used.
            if (!Crypto.Init()) {
                throw new IllegalStateException("Unable to init crypto system.");
            } else {
                CryptoSystem cryptoSystem = Crypto.Systems.FromEncryptionKey(key);
                Intrinsics.checkNotNullExpressionValue(cryptoSystem, "FromEncryptionKey(...)");
                this.system = cryptoSystem;
            }
        }

        public final int lastError() {
            return this.system.getLastError();
        }

        public final int lastErrorAndDispose() {
            return this.system.getLastErrorAndDispose();
        }

        public final byte[] decrypt(byte[] cipher) {
            Intrinsics.checkNotNullParameter(cipher, "cipher");
            return this.system.decrypt(cipher);
        }

}
