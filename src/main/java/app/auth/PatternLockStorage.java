/*
 * Keeps the pin screen's lock-pattern state: a pattern hash held in memory and persisted as bytes
 * under a fixed key in KeyValueStorage, plus flags for whether the lock is shown, activated and
 * currently unlocked. initialize must run first. It computes the marker hash for a disabled lock,
 * loads the stored pattern (falling back to DEFAULT_PATTERN) and derives the shown flag from it.
 * onSequenceEntered replaces the in-memory hash, isValidSequence compares entered cells against
 * it, and only onCancel writes it back to storage. Entered patterns are compared as the UTF-8
 * bytes of the SHA-1 string from patternToSha1.
 */
package app.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

import kotlin.text.Charsets;

import app.crypto2.HexUtils;

import keystore.KeyValueStorage;

import app.applock.PinScreenCallbacks;

public final class PatternLockStorage implements PinScreenCallbacks {
    public static final Companion Companion = new Companion(null);
    public static final int PATTERN_SIZE = 8;

    private final KeyValueStorage storage;
    private boolean lockEnabled;
    private boolean lockActivated;
    private boolean patternUnlocked;
    /**
     * Stays null until initialize or onSequenceEntered runs. Arrays.equals treats null safely, so
     * early calls return a result instead of throwing. Two nulls compare equal, and a null against
     * an array compares unequal.
     */
    private byte[] pattern;
    private byte[] disabledPatternHash;

    /**
     * This is the fallback returned when storage has nothing under the key. isPatternSet returns
     * false while pattern still holds these bytes.
     */
    private static final byte[] DEFAULT_PATTERN = new byte[]{(byte) 0xF5, (byte) 0xFE, (byte) 0xF8, (byte) 0xFE};

    public PatternLockStorage(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.storage = keyValueStorage;
    }

    @Override
    public boolean isLocked() {
        // Returns true only when the lock is activated and not yet unlocked. isPinSet covers the
        // other activated case, so for an activated lock exactly one of the two is true, and when
        // not activated both are false.
        return canUseBiometric() && !isPatternUnlocked();
    }

    @Override
    public boolean hasPin() {
        return lockEnabled;
    }

    @Override
    public void setVisible(boolean isEnabled) {
        lockEnabled = isEnabled;
    }

    @Override
    public void onCancel() {
        // Persists whatever hash is current, whether it came from onSequenceEntered or
        // finishUnlock, under the same key initialize reads.
        storage.putByteArray("70696E5F73637265656E5F6C6F636B5F636F6465", pattern);
    }

    @Override
    public void finishUnlock() {
        // Swapping in the disabled marker means a later onCancel stores it. The next initialize
        // then finds the marker and sets lockEnabled to false.
        pattern = disabledPatternHash;
        setEnabled(false);
    }

    @Override
    public boolean isValidSequence(List patternCells) {
        Intrinsics.checkNotNullParameter(patternCells, "patternCells");
        String patternSHA = com.server.auditor.ssh.client.pincode.pattern.widget.PatternUtils.patternToSha1(patternCells);
        Intrinsics.checkNotNullExpressionValue(patternSHA, "patternToSha1(...)");
        byte[] hash = patternSHA.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(hash, "getBytes(...)");

        // The entered cells are hashed exactly as onSequenceEntered does, so a sequence validates
        // only if it would produce the hash currently held. Arrays.equals compares contents, not
        // references.
        return Arrays.equals(pattern, hash);
    }

    @Override
    public void onSequenceEntered(List patternCells) {
        Intrinsics.checkNotNullParameter(patternCells, "patternCells");
        String patternSHA = com.server.auditor.ssh.client.pincode.pattern.widget.PatternUtils.patternToSha1(patternCells);
        Intrinsics.checkNotNullExpressionValue(patternSHA, "patternToSha1(...)");
        byte[] hash = patternSHA.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(hash, "getBytes(...)");
        pattern = hash;
    }

    @Override
    public boolean canUseBiometric() {
        return lockActivated;
    }

    @Override
    public boolean isPatternSet() {
        return !Arrays.equals(pattern, DEFAULT_PATTERN);
    }

    @Override
    public boolean isPinSet() {
        return canUseBiometric() && isPatternUnlocked();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // This writes patternUnlocked, the flag read by isLocked and isPinSet, and leaves
        // lockEnabled untouched.
        patternUnlocked = isEnabled;
    }

    public void initialize() {
        // The marker is recomputed from a fixed string on every call, so the bytes finishUnlock
        // assigns and the comparison below are the same value.
        String patternSHA = HexUtils.getSHA1("disabled_lock_pattern");
        Intrinsics.checkNotNullExpressionValue(patternSHA, "getSHA1(...)");
        disabledPatternHash = patternSHA.getBytes(Charsets.UTF_8);

        pattern = storage.getByteArray("70696E5F73637265656E5F6C6F636B5F636F6465", DEFAULT_PATTERN);
        // The lock is shown unless the loaded bytes equal the disabled marker exactly.
        setVisible(!Arrays.equals(pattern, disabledPatternHash));
        // Each initialize clears the unlocked flag, so isLocked is true again whenever the lock is
        // activated.
        setEnabled(false);
    }

    public boolean isPatternUnlocked() {
        return patternUnlocked;
    }

    public void setLockActivated(boolean isActivated) {
        // This is the only writer of lockActivated, which gates both isLocked and isPinSet. The
        // flag starts false, so both return false until this is called with true.
        lockActivated = isActivated;
    }

    /**
     * Holds no members. The public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
