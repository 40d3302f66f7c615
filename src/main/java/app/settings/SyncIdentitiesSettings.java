/*
 * Stores the identity-sync preference as a boolean in the preferences store. It is written under
 * the key that the settings_key_sync_identities string resource resolves to.
 */
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;

import app.di.AppPreferences;

public final class SyncIdentitiesSettings {
    public static final Companion Companion = new Companion(null);
    private final AppPreferences keyValueRepository;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public SyncIdentitiesSettings(AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "insensitiveKeyValueRepository");
        this.keyValueRepository = appPreferences;
    }

    /**
     * The write finishes without suspending, and the method returns Unit directly, so the
     * continuation is never used and callers resume at once.
     */
    public final Object setSyncIdentities(boolean sync, Continuation<? super Unit> continuation) {
        this.keyValueRepository.edit().putBoolean(TermiusApplication.G().getString(R.string.settings_key_sync_identities), sync).apply();
        return Unit.INSTANCE;
    }
}
