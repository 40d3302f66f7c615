/*
 * Keeps one boolean flag, stored under a fixed key in the injected AppPreferences store, that
 * tells whether the trial promo has been shown. markShown and clearShown both go through setShown,
 * which writes the flag and applies the edit.
 */
package promo;

import android.content.SharedPreferences;

import app.di.AppPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrialPromoPrefs {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private static final String IS_TRIAL_PROMO_SHOWED_PREF_KEY = "IS_TRIAL_PROMO_SHOWED";
    private final AppPreferences repository;

    public TrialPromoPrefs(AppPreferences insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    private final void setShown(boolean shown) {
        SharedPreferences.Editor edit = this.repository.edit();
        edit.putBoolean(IS_TRIAL_PROMO_SHOWED_PREF_KEY, shown);
        edit.apply();
    }

    public final boolean isShown() {
        // A missing key reads as false, so the promo counts as not shown until markShown has run.
        return this.repository.getBoolean(IS_TRIAL_PROMO_SHOWED_PREF_KEY, false);
    }

    public final void markShown() {
        setShown(true);
    }

    public final void clearShown() {
        setShown(false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
