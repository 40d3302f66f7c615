/*
 * Exposes the stored current plan type as a coroutine Flow, read from the preference store under
 * key_current_plan_type with "Free" as the default. The preference's LiveData is turned into a
 * Flow, and repeated equal values are filtered out.
 */
package app.account2;

import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.utils.PreferenceStore;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CurrentPlanStore {

    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final PreferenceStore preferences;

    static {
        $stable = 8;
    }

    public CurrentPlanStore(PreferenceStore liveSharedPreferences) {
        Intrinsics.checkNotNullParameter(liveSharedPreferences, "liveSharedPreferences");
        preferences = liveSharedPreferences;
    }

    public final Flow observeCurrentPlanType() {
        // distinctUntilChanged drops consecutive duplicates, so if "Free" is delivered twice in a
        // row, collectors see it only once.
        return FlowKt.distinctUntilChanged(FlowLiveDataConversions.asFlow(this.preferences.stringPreference("key_current_plan_type", "Free")));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
