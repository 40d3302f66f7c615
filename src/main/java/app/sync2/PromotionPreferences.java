/*
 * Reads feature and promotion flags from app preferences and records one user action. Each getter
 * reads its preference on every call with its own default, so nothing is cached here.
 */
package app.sync2;

import android.content.SharedPreferences;

import app.di.AppPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionPreferences {

    public static final Companion Companion = new Companion(null);
    public static final int BLOCK_SIZE = 8;

    private final AppPreferences keyValueRepository;

    public PromotionPreferences(final AppPreferences keyValueRepository) {
        Intrinsics.checkNotNullParameter(keyValueRepository, "keyValueRepository");

        this.keyValueRepository = keyValueRepository;
    }

    public final boolean isMultipleVaultsEnabled() {
        return keyValueRepository.getBoolean("AUTHORIZED_FEATURE_MULTIPLE_VAULTS", false);
    }

    /**
     * Unlike the other flags this one defaults to true, so the promo counts as wanted until the
     * preference is stored as false.
     */
    public final boolean shouldShowCreateTeamPromo() {
        return keyValueRepository.getBoolean("authorized_feature_show_create_team_promo", true);
    }

    public final boolean isEnterpriseTrialPromotion() {
        return keyValueRepository.getBoolean("key_is_enterprise_trial_promotion", false);
    }

    public final boolean isUpgradeToBusinessViaVaults() {
        return keyValueRepository.getBoolean("promotions_upgrade_to_business_via_vaults", false);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so no
     * success result is returned. This method only ever sets the flag to true.
     */
    public final void markBackUpAndSyncPressed() {
        final SharedPreferences.Editor editor = keyValueRepository.edit();
        editor.putBoolean("has_user_pressed_back_up_and_sync", true);
        editor.apply();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
