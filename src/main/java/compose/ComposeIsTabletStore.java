/*
 * Reads and writes one boolean preference under the COMPOSE_IS_TABLET key, and reports a missing
 * key as null so callers can tell unset apart from false.
 */
package compose;

import app.di.AppPreferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeIsTabletStore {
    private final AppPreferences store;

    public ComposeIsTabletStore(AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "keyValueRepository");
        this.store = appPreferences;
    }

    public final Boolean getComposeIsTablet() {
        if (this.store.contains("COMPOSE_IS_TABLET")) {
            // The false default is never returned for a missing key, because contains is checked
            // first.
            return Boolean.valueOf(this.store.getBoolean("COMPOSE_IS_TABLET", false));
        }
        return null;
    }

    public final void setComposeIsTablet(boolean isTablet) {
        SharedPreferences.Editor editor = this.store.edit();
        editor.putBoolean("COMPOSE_IS_TABLET", isTablet);
        // apply updates the in-memory preferences at once and writes them to disk without blocking
        // the caller.
        editor.apply();
    }
}
