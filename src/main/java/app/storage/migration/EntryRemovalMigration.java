/*
 * Migration step that deletes one hex-named entry from the encrypted key-value storage and leaves
 * the keystore and main preferences untouched.
 */
package app.storage.migration;

import app.di.AppPreferences;
import keystore.KeyValueStorage;

import java.security.KeyStore;

public final class EntryRemovalMigration implements MigrationStep {
    @Override
    public void migrate(KeyStore keyStore, KeyValueStorage encryptedKeyValueStorage, AppPreferences mainKeyValueRepository) {
        encryptedKeyValueStorage.remove(
                "7465616D5F6D656D626572735F6F6E6C696E655F6361636865"
        );
    }
}
