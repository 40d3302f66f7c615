/*
 * Runs an ordered array of migration steps against the keystore, the encrypted storage and the
 * main preferences, and records in the storage's own preferences how many steps have run. A step's
 * array index is its version, so the order must stay fixed and new steps belong at the end.
 */
package app.storage.migration;

import android.content.SharedPreferences;

import app.di.AppPreferences;
import keystore.KeyValueStorage;

import java.security.KeyStore;

public final class PreferencesMigrator {
    private final KeyStore keyStore;
    private final KeyValueStorage keyValueStorage;
    private final AppPreferences mainKeyValueRepository;
    private final MigrationStep[] migrations;

    public PreferencesMigrator(KeyStore keyStore, KeyValueStorage keyValueStorage, AppPreferences mainKeyValueRepository) {
        this.keyStore = keyStore;
        this.keyValueStorage = keyValueStorage;
        this.mainKeyValueRepository = mainKeyValueRepository;
        this.migrations = new MigrationStep[]{
                new KeyStoreMigration(),
                new TeamInfoMigration(),
                new ConnectionMigration(),
                new HostsMigration(),
                new PinLockMigration(),
                new LegacyMigration(),
                new EntryRemovalMigration()
        };
    }

    public final void migrate() {
        SharedPreferences prefs = keyValueStorage.getPreferences();
        // The version counts the steps already applied, and 0 on a fresh install runs all seven.
        // Example: a stored 4 runs indices 4, 5 and 6 (pin lock, legacy, entry removal), then
        // stores 7.
        int prevVersion = prefs.getInt("preferences_version", 0);

        // Run only the steps that have not been applied yet
        if (prevVersion != migrations.length) {
            for (int i = prevVersion; i < migrations.length; i++) {
                migrations[i].migrate(keyStore, keyValueStorage, mainKeyValueRepository);
            }
            // This is written only after every step returns; if one throws, the old version
            // remains and the next call starts again from it.
            prefs.edit().putInt("preferences_version", migrations.length).apply();
        }
    }

    public static final class Companion {
        private Companion() {
            // Prevent instantiation
        }
    }

    public static final Companion companion = new Companion();

    public static final int $stable;

    static {
        $stable = 8;
    }
}
