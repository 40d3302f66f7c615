/*
 * Step run by EncryptedStorageMigrator that stores the text "0" under two hex-string keys of the
 * app-lock encrypted storage, overwriting any earlier values. The KeyStore argument is not used.
 */
package app.storage.migration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import keystore.KeyValueStorage;

import kotlin.text.Charsets;

import java.security.KeyStore;

public final class LockTimeMigration implements EncryptedStorageMigrator.Migration {
    @Override
    public void migrate(
            @Nullable KeyStore keyStore,
            @NonNull KeyValueStorage appLockEncryptedStorage
    ) {
        Intrinsics.checkNotNullParameter(appLockEncryptedStorage, "appLockEncryptedStorage");
        byte[] valueBytes = "0".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(valueBytes, "getBytes(...)");
        // Values are stored as UTF-8 text, so later reads see the one-byte string "0" rather than
        // a binary number.
        appLockEncryptedStorage.put("6C6F636B65645F74696D655F6B6579", valueBytes);
        byte[] lockTimeBytes = "0".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(lockTimeBytes, "getBytes(...)");
        appLockEncryptedStorage.put("6C6F636B5F74696D655F6D756C7469706C6965725F6B6579", lockTimeBytes);
    }
}
