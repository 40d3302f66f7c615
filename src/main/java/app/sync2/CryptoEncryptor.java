/*
 * Wraps a crypto system factory. Each encrypt call builds a fresh crypto system from the given
 * key, runs one decrypt on the input bytes and records the status that system reports.
 * getLastStatus returns the status of the most recent call only.
 */
package app.sync2;

import app.crypto3.KeyCryptoSystem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CryptoEncryptor {

    public static final Companion Companion = new Companion(null);
    public static final int BLOCK_SIZE = 8;

    private final KeyCryptoSystem.KeyCryptoFactory cryptoSystemFactory;
    private int lastStatus;

    public CryptoEncryptor(final KeyCryptoSystem.KeyCryptoFactory cryptoSystemFromEncryptionKeyFactory) {
        Intrinsics.checkNotNullParameter(cryptoSystemFromEncryptionKeyFactory, "cryptoSystemFromEncryptionKeyFactory");

        this.cryptoSystemFactory = cryptoSystemFromEncryptionKeyFactory;
    }

    public final byte[] encrypt(final byte[] encryptionKey, final byte[] cipherText) {
        Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
        Intrinsics.checkNotNullParameter(cipherText, "cipherText");
        // A new crypto system is made per call. lastErrorAndDispose both reads the status and
        // releases the system, so it must come after decrypt, and the system is not used again.
        final KeyCryptoSystem cryptoSystem = cryptoSystemFactory.create(encryptionKey);
        final byte[] decrypted = cryptoSystem.decrypt(cipherText);
        lastStatus = cryptoSystem.lastErrorAndDispose();

        return decrypted;
    }

    public final int getLastStatus() {
        return lastStatus;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
