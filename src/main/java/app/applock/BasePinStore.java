/*
 * Keeps a lock secret in memory as the UTF-8 bytes of the string that HexUtils.getSHA256 returns
 * for a code, and loads and saves it in a KeyValueStorage under a key each subclass supplies. Two
 * marker values, also supplied by the subclass, stand for "default" and "empty", and comparing the
 * secret against them answers the state queries. initPin must run before any method that reads
 * pin, defaultPin or emptyPin, because until then those fields are null and reading them throws
 * UninitializedPropertyAccessException. setPatternHint and resetPattern change only the in-memory
 * secret, and onClear writes it to storage.
 */
package app.applock;

import app.crypto2.HexUtils;
import keystore.KeyValueStorage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.util.Arrays;

public abstract class BasePinStore implements PatternLockCallbacks {
    /**
     * Markers cached by initPin from getDefaultPin and getEmptyPin; pin is compared against them
     * by content, never by reference.
     */
    private byte[] defaultPin;
    private byte[] emptyPin;
    private boolean pinEnabled;
    /**
     * In-memory flags only: initPin sets pinEnabled and pinPending to false, and neither is
     * persisted.
     */
    private boolean pinPending;
    private boolean pinSet;
    /**
     * Current secret bytes; null until initPin or setPatternHint assigns them.
     */
    private byte[] pin;
    private final KeyValueStorage storage;

    public BasePinStore(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.storage = keyValueStorage;
    }

    public abstract byte[] getDefaultPin();

    public abstract byte[] getEmptyPin();

    public abstract String getPinStorageKey();

    @Override
    public boolean checkPattern(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // Hashes the candidate exactly as setPatternHint does, so equal bytes mean the same code
        // was set.
        String hash = HexUtils.getSHA256(pinCode);
        Intrinsics.checkNotNullExpressionValue(hash, "getSHA256(...)");
        byte[] bytes = hash.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] currentPin = this.pin;
        // Before initPin the secret is unset, so this throws instead of comparing.
        if (currentPin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            currentPin = null;
        }
        return Arrays.equals(bytes, currentPin);
    }

    @Override
    public boolean hasPattern() {
        return this.pinSet;
    }

    public void initPin() {
        byte[] defaultValue;
        this.defaultPin = getDefaultPin();
        this.emptyPin = getEmptyPin();
        KeyValueStorage keyValueStorage = this.storage;
        String pinStorageKey = getPinStorageKey();
        byte[] currentDefault = this.defaultPin;
        byte[] emptyValue = null;
        if (currentDefault == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultPin");
            defaultValue = null;
        } else {
            defaultValue = currentDefault;
        }
        // When the key holds nothing, the secret becomes the default marker, and isPatternEnabled
        // then reports false until a new secret is set.
        byte[] storedPin = keyValueStorage.get(pinStorageKey, defaultValue);
        this.pin = storedPin;
        if (storedPin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            storedPin = null;
        }
        byte[] currentEmpty = this.emptyPin;
        if (currentEmpty == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyPin");
        } else {
            emptyValue = currentEmpty;
        }
        // pinSet is true unless the loaded bytes equal the empty marker; for example, with nothing
        // stored and a default marker that differs from the empty one, hasPattern returns true.
        setPatternEnabled(!Arrays.equals(storedPin, emptyValue));
        // Both flags are reset on every initPin, whatever they held before.
        setEnabled(false);
        setPinPending(false);
    }

    @Override
    public boolean isBiometricEnabled() {
        return this.pinEnabled;
    }

    @Override
    public boolean isLocked() {
        return this.pinPending;
    }

    @Override
    public boolean isPatternEnabled() {
        byte[] currentPin = this.pin;
        byte[] defaultValue = null;
        if (currentPin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            currentPin = null;
        }
        byte[] currentDefault = this.defaultPin;
        if (currentDefault == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultPin");
        } else {
            defaultValue = currentDefault;
        }
        // True once the secret differs from the default marker, for example after setPatternHint
        // or after a different value was loaded from storage.
        return !Arrays.equals(currentPin, defaultValue);
    }

    @Override
    public boolean isPinEnabled() {
        byte[] currentPin = this.pin;
        byte[] emptyValue = null;
        if (currentPin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            currentPin = null;
        }
        byte[] currentEmpty = this.emptyPin;
        if (currentEmpty == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyPin");
        } else {
            emptyValue = currentEmpty;
        }
        // True only when the secret is byte-for-byte the empty marker, as it is right after
        // resetPattern.
        return Arrays.equals(currentPin, emptyValue);
    }

    @Override
    public void onClear() {
        KeyValueStorage keyValueStorage = this.storage;
        String pinStorageKey = getPinStorageKey();
        byte[] currentPin = this.pin;
        if (currentPin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            currentPin = null;
        }
        // Persists whatever the secret holds now: after resetPattern that is the empty marker,
        // after setPatternHint the new hash bytes.
        keyValueStorage.put(pinStorageKey, currentPin);
    }

    @Override
    public void resetPattern() {
        byte[] currentEmpty = this.emptyPin;
        if (currentEmpty == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyPin");
            currentEmpty = null;
        }
        // pinSet is left unchanged here, so hasPattern keeps its old answer until
        // setPatternEnabled or initPin runs.
        this.pin = currentEmpty;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.pinEnabled = enabled;
    }

    @Override
    public void setPatternEnabled(boolean enabled) {
        this.pinSet = enabled;
    }

    @Override
    public void setPatternHint(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        String hash = HexUtils.getSHA256(pinCode);
        Intrinsics.checkNotNullExpressionValue(hash, "getSHA256(...)");
        byte[] bytes = hash.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Replaces only the in-memory secret; pinSet and storage stay as they were until
        // setPatternEnabled and onClear are called.
        this.pin = bytes;
    }

    public void setPinPending(boolean pending) {
        this.pinPending = pending;
    }
}
