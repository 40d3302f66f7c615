/*
 * Migration step that writes the UTF-8 text of the sha256Hex digest of a fixed string into one
 * encrypted-storage entry under a hex-string key. It neither reads nor changes the main
 * preferences or the KeyStore.
 */
package app.storage.migration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.crypto2.HexUtils;
import keystore.KeyValueStorage;
import app.di.AppPreferences;

import java.security.KeyStore;

public final class LegacyMigration implements MigrationStep {
    @Override
    public void migrate(
            @Nullable KeyStore keyStore,
            @NonNull KeyValueStorage encryptedKeyValueStorage,
            @NonNull AppPreferences mainKeyValueRepository
    ) {
        Intrinsics.checkNotNullParameter(encryptedKeyValueStorage, "encryptedKeyValueStorage");
        Intrinsics.checkNotNullParameter(mainKeyValueRepository, "mainKeyValueRepository");
        String hashedDisabledPinCode6LengthKey = HexUtils.sha256Hex("disabled_pin_code_6_length");
        Intrinsics.checkNotNull(hashedDisabledPinCode6LengthKey);
        byte[] bytes = hashedDisabledPinCode6LengthKey.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Runs unconditionally, so any earlier value of this entry is replaced by the same digest
        // text.
        encryptedKeyValueStorage.put("365F6C656E6774685F70696E5F636F6465", bytes);
    }
}
