/*
 * Configures BasePinStore for the four-digit PIN: its length, default bytes, storage key and the
 * marker for a disabled PIN. The key and marker are the same ones LockStateManager reads when
 * deciding whether a PIN lock is set.
 */
package app.applock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto2.HexUtils;
import kotlin.text.Charsets;
import keystore.KeyValueStorage;

public final class PinCodeStorage extends BasePinStore {

    public static final Companion Companion;

    public static final int $stable;

    private static final byte[] defaultPin;

    public PinCodeStorage(KeyValueStorage keyValueStorage) {
        super(keyValueStorage);
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
    }

    @Override
    public int getPinLength() {
        return 4;
    }

    /**
     * Returns the same shared four-byte array on every call, so callers must not modify it.
     */
    @Override
    public byte[] getDefaultPin() {
        return defaultPin;
    }

    /**
     * Built fresh on each call as the UTF-8 bytes of the SHA-256 hex of "disabled_pin_code". This
     * is the value that LockStateManager.disableLock and isLockEnabled compare the stored PIN
     * against.
     */
    @Override
    public byte[] getEmptyPin() {
        String sha256Hex = HexUtils.getSHA256("disabled_pin_code");
        Intrinsics.checkNotNullExpressionValue(sha256Hex, "getSHA256(...)");
        byte[] bytes = sha256Hex.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return bytes;
    }

    @Override
    public String getPinStorageKey() {
        return "70696E5F73637265656E5F696E74656E745F636F6465";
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
        defaultPin = new byte[]{-3, -4, -5, -1};
    }
}
