/*
 * Holds one member's public, private and encryption key bytes and builds the MemberCryptoSystem
 * from them lazily, on the first encrypt, decrypt or error-code query. The initialized flag and
 * the cryptoSystem reference are shared state guarded by the object's monitor: initialize creates
 * the system once, dispose tears it down and clears the flag so the next use rebuilds it, and an
 * error found before use resets both the same way. Failures come back as null results and are
 * written to the log, not thrown.
 */
package app.crypto2;

import com.valmenex.termius.libtermius.crypto.KeyPair;

import app.crypto3.MemberCryptoSystem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import timber.log.Timber;

public final class KeyCryptor {

    public static final Companion companion = new Companion(null);

    public static final int $stable = 8;

    @Nullable
    private final byte[] publicKey;

    @Nullable
    private final byte[] privateKey;

    @Nullable
    private final byte[] encryptionKey;

    @Nullable
    private final Long keyId;

    @Nullable
    private MemberCryptoSystem cryptoSystem;

    @NotNull
    private final MemberCryptoSystem.MemberCryptoFactory cryptoSystemFactory;
    /**
     * True only after a system was built with no error; reset by dispose and by the error checks
     * in encrypt and decrypt.
     */
    private boolean initialized;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public KeyCryptor(@Nullable byte[] publicKey,
                      @Nullable byte[] privateKey,
                      @Nullable byte[] encryptionKey,
                      @Nullable Long keyId,
                      @NotNull MemberCryptoSystem.MemberCryptoFactory cryptoSystemFactory) {
        Intrinsics.checkNotNullParameter(cryptoSystemFactory, "cryptoSystemForMemberFactory");
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.encryptionKey = encryptionKey;
        this.keyId = keyId;
        this.cryptoSystemFactory = cryptoSystemFactory;
    }

    /**
     * Fills defaults chosen by bit mask: bit 8 replaces keyId with null and bit 0x10 replaces the
     * factory with a new MemberCryptoFactory; for example mask 0x18 applies both, while the three
     * key arrays are always passed through.
     */
    public KeyCryptor(byte[] publicKey, byte[] privateKey, byte[] encryptionKey, Long keyId, MemberCryptoSystem.MemberCryptoFactory cryptoSystemFactory, int defaultsMask, DefaultConstructorMarker marker) {
        this(publicKey, privateKey, encryptionKey,
                (defaultsMask & 8) != 0 ? null : keyId,
                (defaultsMask & 0x10) != 0 ? new MemberCryptoSystem.MemberCryptoFactory() : cryptoSystemFactory);
    }

    private final synchronized boolean initialize() {
        // Missing key material is checked before the initialized flag, so each call returns false
        // again, logs every missing part separately and creates no system.
        if (this.publicKey == null || this.privateKey == null || this.encryptionKey == null) {
            if (this.publicKey == null) {
                Timber.Forest log = Timber.Forest;
                log.e("Personal public key is empty");
                Unit unit = Unit.INSTANCE;
            }
            if (this.privateKey == null) {
                Timber.Forest log = Timber.Forest;
                log.e("Personal private key is empty");
                Unit unit = Unit.INSTANCE;
            }
            if (this.encryptionKey == null) {
                Timber.Forest log = Timber.Forest;
                log.e("Personal encryption key is empty");
                Unit unit = Unit.INSTANCE;
            }
            return false;
        }
        if (this.initialized) {
            return true;
        }
        // Any earlier system is disposed before a new one replaces it, so a rebuild after a failed
        // start does not leave the old one undisposed.
        MemberCryptoSystem previousCryptoSystem = this.cryptoSystem;
        if (previousCryptoSystem != null) {
            previousCryptoSystem.dispose();
        }
        MemberCryptoSystem memberCryptoSystem = this.cryptoSystemFactory.fromKeyPair(new KeyPair(this.publicKey, this.privateKey), this.encryptionKey);
        this.cryptoSystem = memberCryptoSystem;
        // A null system and a non-zero lastError both leave the flag false, so the next call
        // attempts the whole build again.
        this.initialized = memberCryptoSystem != null && memberCryptoSystem.lastError() == 0;
        if (this.initialized == false) {
            Timber.Forest log = Timber.Forest;
            MemberCryptoSystem currentCryptoSystem = this.cryptoSystem;
            log.e("Crypto system init error " + (currentCryptoSystem != null ? currentCryptoSystem.lastError() : -1) + " for key " + this.keyId);
        } else {
            Timber.Forest log = Timber.Forest;
            log.d("Crypto system key " + this.keyId + " initialized");
        }
        return this.initialized;
    }

    public final synchronized void dispose() {
        this.initialized = false;
        MemberCryptoSystem memberCryptoSystem = this.cryptoSystem;
        if (memberCryptoSystem != null) {
            memberCryptoSystem.dispose();
        }
        this.cryptoSystem = null;
        Timber.Forest log = Timber.Forest;
        log.d("Crypto system key " + this.keyId + " disposed");
    }

    @Nullable
    public final Long getKeyId() {
        return this.keyId;
    }

    @Nullable
    public final synchronized byte[] encrypt(@NotNull byte[] message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!this.initialize()) {
            return null;
        }
        MemberCryptoSystem memberCryptoSystem = this.cryptoSystem;
        if (memberCryptoSystem == null) {
            return null;
        }
        // An error already pending on the system drops it and clears the flag, so this call
        // returns null and the next one rebuilds from the keys.
        if (memberCryptoSystem.lastError() != 0) {
            Timber.Forest log = Timber.Forest;
            log.e("Encryption: Personal crypto system init error " + memberCryptoSystem.lastError());
            memberCryptoSystem.dispose();
            this.cryptoSystem = null;
            this.initialized = false;
            return null;
        }
        byte[] encrypted = memberCryptoSystem.encrypt(message);
        // An error from encrypt itself is only logged; the result is returned as it is and the
        // system is kept.
        if (memberCryptoSystem.lastError() != 0) {
            Timber.Forest log = Timber.Forest;
            log.e("Encryption: Personal crypto system encrypt error " + memberCryptoSystem.lastError());
        }
        return encrypted;
    }

    @Nullable
    public final synchronized byte[] decrypt(@NotNull byte[] cipher) {
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        if (!this.initialize()) {
            return null;
        }
        MemberCryptoSystem memberCryptoSystem = this.cryptoSystem;
        if (memberCryptoSystem == null) {
            return null;
        }
        if (memberCryptoSystem.lastError() != 0) {
            Timber.Forest log = Timber.Forest;
            log.e("Decryption: Personal crypto system init error " + memberCryptoSystem.lastError());
            memberCryptoSystem.dispose();
            this.cryptoSystem = null;
            this.initialized = false;
            return null;
        }
        byte[] decrypted = memberCryptoSystem.decrypt(cipher);
        // As in encrypt, a decrypt error is only logged and the system stays in place for later
        // calls.
        if (memberCryptoSystem.lastError() != 0) {
            Timber.Forest log = Timber.Forest;
            log.e("Decryption: Personal crypto system decrypt error " + memberCryptoSystem.lastError());
        }
        return decrypted;
    }

    /**
     * Returns 0 once initialization succeeds; otherwise the last error of the current system, or
     * -1 when none exists, as when key bytes are missing.
     */
    public final int getErrorCode() {
        if (!this.initialize()) {
            MemberCryptoSystem memberCryptoSystem = this.cryptoSystem;
            return memberCryptoSystem != null ? memberCryptoSystem.lastError() : -1;
        }
        return 0;
    }
}
