/*
 * Runs ordered app-lock storage migrations on one KeyValueStorage and tracks progress as an int
 * under "preferences_version" in that storage's SharedPreferences. migrate runs each step whose
 * index is at or above the stored version, then records the array length, so steps already covered
 * by the version are skipped. Each step implements the nested Migration interface and receives the
 * KeyStore and storage given to the constructor.
 */
package app.storage.migration;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import keystore.KeyValueStorage;

import java.security.KeyStore;

public final class EncryptedStorageMigrator {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY_FLAGS = 8;
    @NonNull
    private final Migration[] migrations;
    @Nullable
    private final KeyStore keyStore;
    @NonNull
    private final KeyValueStorage storage;

    public EncryptedStorageMigrator(
            @Nullable KeyStore keyStore,
            @NonNull KeyValueStorage appLockEncryptedStorage
    ) {
        Intrinsics.checkNotNullParameter(appLockEncryptedStorage, "appLockEncryptedStorage");
        this.keyStore = keyStore;
        this.storage = appLockEncryptedStorage;
        // A step's index is the version it upgrades from, so new steps must be appended rather
        // than inserted.
        this.migrations = new Migration[] {
                new LockTimeMigration()
        };
    }

    public final void migrate() {
        SharedPreferences sharedPreferences = storage.getPreferences();
        // A missing version reads as 0, so fresh storage runs every step; with one step, a stored
        // 0 runs LockTimeMigration and then writes 1.
        int version = sharedPreferences.getInt("preferences_version", 0);
        // A stored version above the array length skips the loop, and the version is then
        // overwritten with the length.
        if (version != migrations.length) {
            int length = migrations.length;
            for (int i = version; i < length; i++) {
                migrations[i].migrate(keyStore, storage);
            }
            // The version is written only after every step returns; if a step throws, nothing is
            // recorded and all pending steps run again next time.
            sharedPreferences.edit().putInt(
                    "preferences_version",
                    migrations.length
            ).apply();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Unlike MigrationStep, a step here gets no main preferences, only the KeyStore and the one
     * encrypted storage.
     */
    public interface Migration {
        void migrate(
                @Nullable KeyStore keyStore,
                @NonNull KeyValueStorage encryptedKeyValueStorage
        );
    }
}
