/*
 * Stores the team pending action as a string preference. pendingAction exposes it as LiveData
 * through the preference store, and setPendingAction writes the same key through the store's
 * underlying SharedPreferences.
 */
package app.state;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.utils.PreferenceStore;

public final class TeamPendingActionStore {
    public static final Companion Companion = new Companion(null);
    public static final int SLOT_COUNT = 8;
    private final PreferenceStore liveSharedPreferences;

    public TeamPendingActionStore(PreferenceStore liveSharedPreferences) {
        Intrinsics.checkNotNullParameter(liveSharedPreferences, "liveSharedPreferences");
        this.liveSharedPreferences = liveSharedPreferences;
    }

    public final LiveData<String> pendingAction() {
        // An empty string is the default when nothing is stored.
        return this.liveSharedPreferences.stringPreference("KEY_TEAM_PENDING_ACTION", "");
    }

    public final void setPendingAction(String pendingAction) {
        SharedPreferences.Editor editor = this.liveSharedPreferences.getPreferences()
                .edit();
        // Passing null here removes the key, so later reads fall back to the empty default.
        editor.putString("KEY_TEAM_PENDING_ACTION", pendingAction);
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
