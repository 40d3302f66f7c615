/*
 * Migration step that rewrites every String entry in the encrypted storage's SharedPreferences
 * under a new key and removes the old one. The new key is the hex form of the old key's UTF-8
 * bytes, hashed with sha256Hex. Entries of any other type are left untouched. All edits go into
 * one editor that is applied once at the end.
 */
package app.storage.migration;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.crypto2.HexUtils;
import app.di.AppPreferences;
import keystore.KeyValueStorage;

import java.security.KeyStore;
import java.util.Map;

public final class ConnectionMigration implements MigrationStep {
    @Override
    public void migrate(
            @Nullable KeyStore keyStore,
            @NonNull KeyValueStorage encryptedKeyValueStorage,
            @NonNull AppPreferences mainKeyValueRepository
    ) {
        Intrinsics.checkNotNullParameter(encryptedKeyValueStorage, "encryptedKeyValueStorage");
        Intrinsics.checkNotNullParameter(mainKeyValueRepository, "mainKeyValueRepository");
        SharedPreferences sharedPreferences =
                encryptedKeyValueStorage.getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Edits are only queued on the editor during the loop, so the map being iterated does not
        // change mid-loop.
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {

                String str = (String) entry.getValue();

                byte[] bytes = entry.getKey().getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // For example, key "ab" has bytes 0x61 0x62, which become a four-character hex
                // string before hashing.
                String key = HexUtils.toHexString(bytes);

                editor.putString(HexUtils.sha256Hex(key), str);
                editor.remove(entry.getKey());
                
            }
        }
        // apply writes asynchronously, so this method returns before the changes reach disk.
        editor.apply();
    }
}
