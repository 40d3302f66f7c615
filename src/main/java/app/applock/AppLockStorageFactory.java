/*
 * Chooses the KeyValueStorage backing for app lock data and records the choice in preferences
 * under a version key: a stored 0 selects plain preference storage, and any other value selects
 * KeyStore-backed storage when a KeyStore is given. Once 0 is stored, every branch writes 0 again,
 * so later calls keep returning the plain adapter.
 */
package app.applock;

import app.di.AppPreferences;
import app.logging.Logger;
import keystore.KeyStorageException;
import keystore.KeyValueStorage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyStore;

public final class AppLockStorageFactory {

    public static final Companion Companion = new Companion(null);

    private final String storageKey;

    public AppLockStorageFactory() {
        this.storageKey = "applock_storage_api_int";
    }

    public final KeyValueStorage createStorage(KeyStore keyStore, AppPreferences keyValueRepository, int sdkVersion) {
        Intrinsics.checkNotNullParameter(keyValueRepository, "keyValueRepository");
        // This is computed before the version key is written, so it tells whether preferences held
        // anything before this call. Non-empty data makes failures propagate instead of falling
        // back.
        boolean isEmpty = keyValueRepository.getAll().keySet().isEmpty();
        try {
            int storedSdkVersion;
            if (!keyValueRepository.contains(this.storageKey)) {
                keyValueRepository.edit().putInt(this.storageKey, sdkVersion).commit();
                storedSdkVersion = sdkVersion;
            } else {
                storedSdkVersion = keyValueRepository.getInt(this.storageKey, sdkVersion);
            }
            // A stored version higher than the current one is logged, but it does not change the
            // storage choice.
            if (storedSdkVersion > sdkVersion) {
                String message = "Actual sdk version is lower than currently uses " + storedSdkVersion + "/" + sdkVersion + ".";
                Logger logger = Logger.INSTANCE;
                logger.logError(new KeyStorageException(message));
                logger.logWarning(message);
            }
            KeyValueStorage keyValueStorageAdapter;
            if (storedSdkVersion == 0) {
                keyValueRepository.edit().putInt(this.storageKey, 0).commit();
                keyValueStorageAdapter = new KeyValueStorageAdapter(keyValueRepository);
            } else if (keyStore == null) {
                // Without a KeyStore, existing data can't be read. The thrown exception reaches
                // the catch below and is rethrown there, because isEmpty is false. With nothing
                // stored, 0 is recorded and the plain adapter is used from then on.
                if (!isEmpty) {
                    Logger.INSTANCE.logWarning("AndroidKeyStore is required to decrypt data (sdkInt " + storedSdkVersion + ")");
                    throw new KeyStorageException("");
                }
                keyValueRepository.edit().putInt(this.storageKey, 0).commit();
                keyValueStorageAdapter = new KeyValueStorageAdapter(keyValueRepository);
            } else {
                keyValueStorageAdapter = new KeyStoreSecureStorage(keyStore, keyValueRepository);
            }
            // clear() runs on whichever storage is returned; on KeyValueStorageAdapter it does
            // nothing.
            keyValueStorageAdapter.clear();
            return keyValueStorageAdapter;
        } catch (Throwable error) {
            Logger.INSTANCE.logError(error);
            if (!isEmpty) {
                throw error;
            }
            keyValueRepository.edit().putInt(this.storageKey, 0).commit();
            KeyValueStorageAdapter keyValueStorageAdapter2 = new KeyValueStorageAdapter(keyValueRepository);
            keyValueStorageAdapter2.clear();
            return keyValueStorageAdapter2;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
