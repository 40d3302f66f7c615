/*
 * Exposes the stored user id as a Flow. It passes the preference store's live int value for
 * "user_profile_user_id", with 0 as the default, through asFlow, so collectors see later changes
 * too.
 */
package app.sync2;

import androidx.lifecycle.FlowLiveDataConversions;

import app.utils.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class UserIdProvider {
    private final PreferenceStore liveKeyValueStorage;

    public UserIdProvider(PreferenceStore liveInsensitiveKeyValueStorage) {
        Intrinsics.checkNotNullParameter(liveInsensitiveKeyValueStorage, "liveInsensitiveKeyValueStorage");
        this.liveKeyValueStorage = liveInsensitiveKeyValueStorage;
    }

    public final Flow getUserIdFlow() {
        return FlowLiveDataConversions.asFlow(this.liveKeyValueStorage.intPreference("user_profile_user_id", 0));
    }
}
