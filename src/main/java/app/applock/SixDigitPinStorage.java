/*
 * Configures BasePinStore for the six-digit PIN: its length, default bytes, storage key and
 * disabled marker. The key and marker match the six-digit entry that LockStateManager checks when
 * deciding whether a lock is set.
 */
package app.applock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto2.HexUtils;
import kotlin.text.Charsets;
import keystore.KeyValueStorage;

public final class SixDigitPinStorage extends BasePinStore {

    public static final Companion Companion;

    public static final int $stable;

    private static final byte[] defaultPin;

    public SixDigitPinStorage(KeyValueStorage keyValueStorage) {
        super(keyValueStorage);
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
    }

    @Override
    public int getPinLength() {
        return 6;
    }

    /**
     * Returns the same shared six-byte array on every call, so callers must not modify it.
     */
    @Override
    public byte[] getDefaultPin() {
        return defaultPin;
    }

    /**
     * Built fresh on each call as the UTF-8 bytes of the SHA-256 hex of
     * "disabled_pin_code_6_length". This is the marker that disableLock and isLockEnabled compare
     * the six-digit entry against.
     */
    @Override
    public byte[] getEmptyPin() {
        String sha256Hex = HexUtils.getSHA256("disabled_pin_code_6_length");
        Intrinsics.checkNotNullExpressionValue(sha256Hex, "getSHA256(...)");
        byte[] bytes = sha256Hex.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return bytes;
    }

    @Override
    public String getPinStorageKey() {
        return "365F6C656E6774685F70696E5F636F6465";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        Companion = new Companion(null);
        $stable = 8;
        defaultPin = new byte[]{-3, -4, -7, -2, -2, -4};
    }
}
