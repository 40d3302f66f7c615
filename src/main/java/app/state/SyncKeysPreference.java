/*
 * Reads and writes the setting for syncing keys and passwords in the app preferences, with both
 * methods using the same key string.
 */
package app.state;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.AppPreferences;

public final class SyncKeysPreference {
    public static final Companion Companion = new Companion(null);
    public static final int SLOT_COUNT = 8;
    private final AppPreferences keyValueRepository;

    public SyncKeysPreference(AppPreferences insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.keyValueRepository = insensitiveKeyValueRepository;
    }

    public final boolean isSyncKeysAndPasswordsEnabled() {
        // Defaults to true, so syncing counts as enabled until it is explicitly set to false.
        return this.keyValueRepository.getBoolean("use_sync_keys_and_passwords", true);
    }

    public final void setSyncKeysAndPasswordsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.keyValueRepository.edit();
        editor.putBoolean("use_sync_keys_and_passwords", enabled);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right afterwards sees the new value even before the disk write finishes.
        editor.apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
