/*
 * Contract for a storage migration that receives an optional KeyStore, the encrypted
 * KeyValueStorage and the main AppPreferences; the steps here copy or rewrite entries between the
 * two stores.
 */
package app.storage.migration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keystore.KeyValueStorage;
import app.di.AppPreferences;

import java.security.KeyStore;

public interface MigrationStep {
    void migrate(
            @Nullable KeyStore keyStore,
            @NonNull KeyValueStorage encryptedKeyValueStorage,
            @NonNull AppPreferences mainKeyValueRepository
    );
}
