/*
 * Implements KeyValueStorage on AppPreferences without encryption. Each key is replaced by its
 * SHA-256 hex string, and each value is stored as a Base64 string without line breaks. get and
 * contains treat an empty stored string as absent. putEncrypted always throws
 * IllegalStateException, and clear does nothing.
 */
package app.applock;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import app.crypto2.HexUtils;
import app.di.AppPreferences;
import keystore.KeyValueStorage;

public final class KeyValueStorageAdapter extends KeyValueStorage {

    private final AppPreferences keyValueRepository;

    public KeyValueStorageAdapter(AppPreferences keyValueRepository) {
        Intrinsics.checkNotNullParameter(keyValueRepository, "keyValueRepository");
        this.keyValueRepository = keyValueRepository;
    }

    @Override
    public AppPreferences getRepository() {
        return keyValueRepository;
    }

    @Override
    public byte[] get(String key, byte[] defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // Missing keys, empty strings and text that Base64 can't decode all return defaultValue.
        // For example, a stored "AQI=" returns the two bytes 1 and 2.
        String hashedKey = HexUtils.getSHA256(key);
        String encoded = getRepository().getString(hashedKey, "");
        if (encoded != null && encoded.length() != 0) {
            try {
                return decodeBase64(encoded);
            } catch (Throwable error) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @Override
    public void put(String key, byte[] value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Storing an empty array writes an empty string, which get and contains then treat as
        // absent.
        String hashedKey = HexUtils.getSHA256(key);
        getRepository().edit().putString(hashedKey, encodeBase64(value)).apply();
    }

    @Override
    public void putEncrypted(String key, byte[] value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        throw new IllegalStateException("do not use this function");
    }

    @Override
    public boolean contains(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String hashedKey = HexUtils.getSHA256(key);
        // A key that is present but holds an empty string counts as missing, matching get.
        if (getRepository().contains(hashedKey)) {
            CharSequence stored = getRepository().getString(hashedKey, "");
            if (stored == null || stored.length() == 0) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String hashedKey = HexUtils.getSHA256(key);
        getRepository().edit().remove(hashedKey).apply();
    }

    /**
     * Does nothing, so stored entries survive the clear call made by AppLockStorageFactory.
     */
    @Override
    public void clear() {
    }

    private byte[] decodeBase64(String encoded) {
        byte[] decoded = Base64.decode(encoded, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        return decoded;
    }

    private String encodeBase64(byte[] data) {
        String encoded = Base64.encodeToString(data, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
        return encoded;
    }
}
