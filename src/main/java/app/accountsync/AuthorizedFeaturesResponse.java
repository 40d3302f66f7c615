/*
 * Immutable holder for the seven authorized-feature flags of an account, with value equality,
 * hashing and a readable string. Each flag is a nullable Boolean. The mapper in this package fills
 * every flag from a message boolean, but the constructor accepts null, and equals, hashCode and
 * toString each tolerate it.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizedFeaturesResponse {
    private final Boolean showCreateTeamPromotions;
    private final Boolean showBell;
    private final Boolean generateMultiKeyPair;
    private final Boolean showPresenceEffect;
    private final Boolean showMultiKeyPromotion;
    private final Boolean isEligibleForTrialExtend;
    private final Boolean multipleVaults;

    /**
     * No argument is null-checked, so any flag may arrive as null and stays null.
     */
    public AuthorizedFeaturesResponse(Boolean showCreateTeamPromotions, Boolean showBell, Boolean generateMultiKeyPair, Boolean showPresenceEffect, Boolean showMultiKeyPromotion, Boolean isEligibleForTrialExtend, Boolean multipleVaults) {
        this.showCreateTeamPromotions = showCreateTeamPromotions;
        this.showBell = showBell;
        this.generateMultiKeyPair = generateMultiKeyPair;
        this.showPresenceEffect = showPresenceEffect;
        this.showMultiKeyPromotion = showMultiKeyPromotion;
        this.isEligibleForTrialExtend = isEligibleForTrialExtend;
        this.multipleVaults = multipleVaults;
    }

    public final Boolean getGenerateMultiKeyPair() {
        return this.generateMultiKeyPair;
    }

    public final Boolean getMultipleVaults() {
        return this.multipleVaults;
    }

    public final Boolean getShowBell() {
        return this.showBell;
    }

    public final Boolean getShowCreateTeamPromotions() {
        return this.showCreateTeamPromotions;
    }

    public final Boolean getShowMultiKeyPromotion() {
        return this.showMultiKeyPromotion;
    }

    /**
     * Two instances are equal only when all seven flags match pairwise. Intrinsics.areEqual counts
     * two nulls as equal, and the final class rules out subclass mismatches.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorizedFeaturesResponse)) {
            return false;
        }
        AuthorizedFeaturesResponse other = (AuthorizedFeaturesResponse) obj;
        return Intrinsics.areEqual(this.showCreateTeamPromotions, other.showCreateTeamPromotions) && Intrinsics.areEqual(this.showBell, other.showBell) && Intrinsics.areEqual(this.generateMultiKeyPair, other.generateMultiKeyPair) && Intrinsics.areEqual(this.showPresenceEffect, other.showPresenceEffect) && Intrinsics.areEqual(this.showMultiKeyPromotion, other.showMultiKeyPromotion) && Intrinsics.areEqual(this.isEligibleForTrialExtend, other.isEligibleForTrialExtend) && Intrinsics.areEqual(this.multipleVaults, other.multipleVaults);
    }

    public final Boolean getShowPresenceEffect() {
        return this.showPresenceEffect;
    }

    /**
     * This getter keeps the field's own name, so it is isEligibleForTrialExtend() rather than a
     * get-prefixed accessor.
     */
    public final Boolean isEligibleForTrialExtend() {
        return this.isEligibleForTrialExtend;
    }

    /**
     * Folds the flags in declaration order, multiplying the running value by 31 at each step, and
     * counts a null flag as 0, which keeps it consistent with equals. Boolean.hashCode gives 1231
     * for true and 1237 for false. For example, with only multipleVaults true and the rest null,
     * every earlier step stays 0*31, so the result is 1231.
     */
    public int hashCode() {
        Boolean showCreateTeamPromotions = this.showCreateTeamPromotions;
        // i stays 0 when multipleVaults is null, so the last flag adds nothing in that case.
        int i = 0;
        int hash1 = (showCreateTeamPromotions == null ? 0 : showCreateTeamPromotions.hashCode()) * 31;
        Boolean showBell = this.showBell;
        int hash2 = (hash1 + (showBell == null ? 0 : showBell.hashCode())) * 31;
        Boolean generateMultiKeyPair = this.generateMultiKeyPair;
        int hash3 = (hash2 + (generateMultiKeyPair == null ? 0 : generateMultiKeyPair.hashCode())) * 31;
        Boolean showPresenceEffect = this.showPresenceEffect;
        int hash4 = (hash3 + (showPresenceEffect == null ? 0 : showPresenceEffect.hashCode())) * 31;
        Boolean showMultiKeyPromotion = this.showMultiKeyPromotion;
        int hash5 = (hash4 + (showMultiKeyPromotion == null ? 0 : showMultiKeyPromotion.hashCode())) * 31;
        Boolean isEligibleForTrialExtend = this.isEligibleForTrialExtend;
        int hash6 = (hash5 + (isEligibleForTrialExtend == null ? 0 : isEligibleForTrialExtend.hashCode())) * 31;
        Boolean multipleVaults = this.multipleVaults;
        if (multipleVaults != null) {
            i = multipleVaults.hashCode();
        }
        return hash6 + i;
    }

    public String toString() {
        // The printed label is AuthorizedFeaturesResponseGrpc rather than the class name, so log
        // searches must use that prefix.
        return "AuthorizedFeaturesResponseGrpc(showCreateTeamPromotions=" + this.showCreateTeamPromotions + ", showBell=" + this.showBell + ", generateMultiKeyPair=" + this.generateMultiKeyPair + ", showPresenceEffect=" + this.showPresenceEffect + ", showMultiKeyPromotion=" + this.showMultiKeyPromotion + ", isEligibleForTrialExtend=" + this.isEligibleForTrialExtend + ", multipleVaults=" + this.multipleVaults + ")";
    }
}
