/*
 * An immutable holder of one account's data: the constructor takes all twenty-four values,
 * null-checks seven of them, and sixteen getters return a subset. equals, hashCode and toString
 * each walk the same fields in constructor parameter order. As a result, two instances built from
 * the same values compare equal and hash alike.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class AccountResponse {
    /**
     * Nullable: address, company, countryCode, fullName, teamDisplayName, expiredScreenType,
     * userId, authorizedFeatures, currentPeriod and promotions are stored exactly as given, null
     * included.
     */
    private final String address;
    private final AuthorizedFeaturesResponse authorizedFeatures;
    private final String company;
    private final String countryCode;
    private final CurrentPeriodResponse currentPeriod;
    private final String email;
    /**
     * Primitive booleans can't be null: equals compares them with != and hashCode folds them in
     * through Boolean.hashCode, which gives 1231 for true and 1237 for false.
     */
    private final boolean emailConfirmed;
    private final String expiredScreenType;
    private final FeatureToggles featureToggles;
    private final String fullName;
    private final boolean hasSSO;
    private final int id;
    private final String now;
    private final String planType;
    private final boolean proMode;
    private final PromotionsResponse promotions;
    private final String registeredAt;
    private final boolean team;
    private final String teamDisplayName;
    private final boolean twoFactorAuth;
    private final String updatedAt;
    private final String userType;
    /**
     * Boxed, unlike the int id, so it may be null; equals treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    private final Integer userId;
    private final boolean needToUpdateSubscription;

    /**
     * This parameter order, not the field declaration order, is the order that equals, hashCode
     * and toString follow. A new field must go into all three at the same place, so that equal
     * objects keep equal hashes.
     */
    public AccountResponse(int id, Integer userId, String email, boolean emailConfirmed, boolean needToUpdateSubscription, boolean proMode, boolean twoFactorAuth, boolean team, FeatureToggles featureToggles, AuthorizedFeaturesResponse authorizedFeatures, String expiredScreenType, String updatedAt, String registeredAt, String now, String planType, String userType, String countryCode, CurrentPeriodResponse currentPeriod, String fullName, String company, String address, String teamDisplayName, boolean hasSSO, PromotionsResponse promotions) {
        // Only these seven reference parameters are rejected on null, and the throw happens before
        // any field is set. hashCode relies on this: it calls hashCode on them without a null
        // check.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(featureToggles, "featureToggles");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(registeredAt, "registeredAt");
        Intrinsics.checkNotNullParameter(now, "now");
        Intrinsics.checkNotNullParameter(planType, "planType");
        Intrinsics.checkNotNullParameter(userType, "userType");
        this.id = id;
        this.userId = userId;
        this.email = email;
        this.emailConfirmed = emailConfirmed;
        this.needToUpdateSubscription = needToUpdateSubscription;
        this.proMode = proMode;
        this.twoFactorAuth = twoFactorAuth;
        this.team = team;
        this.featureToggles = featureToggles;
        this.authorizedFeatures = authorizedFeatures;
        this.expiredScreenType = expiredScreenType;
        this.updatedAt = updatedAt;
        this.registeredAt = registeredAt;
        this.now = now;
        this.planType = planType;
        this.userType = userType;
        this.countryCode = countryCode;
        this.currentPeriod = currentPeriod;
        this.fullName = fullName;
        this.company = company;
        this.address = address;
        this.teamDisplayName = teamDisplayName;
        this.hasSSO = hasSSO;
        this.promotions = promotions;
    }

    /**
     * May return null, as may getCurrentPeriod, getExpiredScreenType, getFullName, getPromotions
     * and getUserId.
     */
    public final AuthorizedFeaturesResponse getAuthorizedFeatures() {
        return this.authorizedFeatures;
    }

    public final CurrentPeriodResponse getCurrentPeriod() {
        return this.currentPeriod;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getExpiredScreenType() {
        return this.expiredScreenType;
    }

    public final FeatureToggles getFeatureToggles() {
        return this.featureToggles;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final boolean hasSSO() {
        return this.hasSSO;
    }

    public final String getNow() {
        return this.now;
    }

    public final String getPlanType() {
        return this.planType;
    }

    public final boolean isProMode() {
        return this.proMode;
    }

    public final PromotionsResponse getPromotions() {
        return this.promotions;
    }

    public final boolean hasTeam() {
        return this.team;
    }

    public final boolean isTwoFactorAuth() {
        return this.twoFactorAuth;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final String getUserType() {
        return this.userType;
    }

    public final boolean isEmailConfirmed() {
        return this.emailConfirmed;
    }

    /**
     * Same reference is equal at once, and anything that is not an AccountResponse, null included,
     * is unequal. After that the fields are checked in constructor order, and the first difference
     * returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountResponse)) {
            return false;
        }
        AccountResponse other = (AccountResponse) o;
        if (this.id != other.id) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two nulls are equal, a null and a value are not, and
        // otherwise it defers to equals.
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (this.emailConfirmed != other.emailConfirmed) {
            return false;
        }
        if (this.needToUpdateSubscription != other.needToUpdateSubscription) {
            return false;
        }
        if (this.proMode != other.proMode) {
            return false;
        }
        if (this.twoFactorAuth != other.twoFactorAuth) {
            return false;
        }
        if (this.team != other.team) {
            return false;
        }
        // Two toggles are equal when their toggles strings are equal, so replies that differ only
        // in the FeatureToggles instance still compare equal.
        if (!Intrinsics.areEqual(this.featureToggles, other.featureToggles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorizedFeatures, other.authorizedFeatures)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiredScreenType, other.expiredScreenType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registeredAt, other.registeredAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.now, other.now)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planType, other.planType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userType, other.userType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPeriod, other.currentPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, other.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, other.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamDisplayName, other.teamDisplayName)) {
            return false;
        }
        if (this.hasSSO != other.hasSSO) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotions, other.promotions)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: with id = 2 and userId = 5, idHash is 62 and the first step gives (62 + 5) * 31
        // = 2077. A null userId would give 62 * 31 = 1922 instead. Each later field is added, and
        // the sum is multiplied by 31 again.
        int idHash = this.id * 31;
        Integer userId = this.userId;
        // Starts at 0, so a null promotions adds nothing in the last step.
        int promotionsHash = 0;
        // Fields the constructor null-checked are hashed directly. The int arithmetic wraps on
        // overflow, and the fold stays deterministic for equal values.
        int result = (((((((((((((((idHash + (userId == null ? 0 : userId.hashCode())) * 31) + this.email.hashCode()) * 31) + Boolean.hashCode(this.emailConfirmed)) * 31) + Boolean.hashCode(this.needToUpdateSubscription)) * 31) + Boolean.hashCode(this.proMode)) * 31) + Boolean.hashCode(this.twoFactorAuth)) * 31) + Boolean.hashCode(this.team)) * 31) + this.featureToggles.hashCode()) * 31;
        AuthorizedFeaturesResponse authorizedFeaturesResponse2 = this.authorizedFeatures;
        int result2 = (result + (authorizedFeaturesResponse2 == null ? 0 : authorizedFeaturesResponse2.hashCode())) * 31;
        String expiredScreenType = this.expiredScreenType;
        int result3 = (((((((((((result2 + (expiredScreenType == null ? 0 : expiredScreenType.hashCode())) * 31) + this.updatedAt.hashCode()) * 31) + this.registeredAt.hashCode()) * 31) + this.now.hashCode()) * 31) + this.planType.hashCode()) * 31) + this.userType.hashCode()) * 31;
        String countryCode = this.countryCode;
        int result4 = (result3 + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        CurrentPeriodResponse currentPeriodResponse2 = this.currentPeriod;
        int result5 = (result4 + (currentPeriodResponse2 == null ? 0 : currentPeriodResponse2.hashCode())) * 31;
        String fullName = this.fullName;
        int result6 = (result5 + (fullName == null ? 0 : fullName.hashCode())) * 31;
        String company = this.company;
        int result7 = (result6 + (company == null ? 0 : company.hashCode())) * 31;
        String address = this.address;
        int result8 = (result7 + (address == null ? 0 : address.hashCode())) * 31;
        String teamDisplayName = this.teamDisplayName;
        // hasSSO is added without a trailing multiply by 31; that multiply happens in the return,
        // before promotionsHash is added.
        int result9 = ((result8 + (teamDisplayName == null ? 0 : teamDisplayName.hashCode())) * 31) + Boolean.hashCode(this.hasSSO);
        PromotionsResponse promotionsResponse2 = this.promotions;
        if (promotionsResponse2 != null) {
            promotionsHash = promotionsResponse2.hashCode();
        }
        return (result9 * 31) + promotionsHash;
    }

    /**
     * Prints every field as name=value in constructor order, under the prefix AccountResponseGrpc.
     * emailConfirmed is labelled isEmailConfirmed, and null fields print as null.
     */
    public String toString() {
        int id = this.id;
        Integer userId = this.userId;
        String email = this.email;
        boolean emailConfirmed = this.emailConfirmed;
        boolean needToUpdateSubscription = this.needToUpdateSubscription;
        boolean proMode = this.proMode;
        boolean twoFactorAuth = this.twoFactorAuth;
        boolean team = this.team;
        FeatureToggles featureToggles = this.featureToggles;
        AuthorizedFeaturesResponse authorizedFeatures = this.authorizedFeatures;
        String expiredScreenType = this.expiredScreenType;
        String updatedAt = this.updatedAt;
        String registeredAt = this.registeredAt;
        String now = this.now;
        String planType = this.planType;
        String userType = this.userType;
        String countryCode = this.countryCode;
        CurrentPeriodResponse currentPeriod = this.currentPeriod;
        String fullName = this.fullName;
        String company = this.company;
        String address = this.address;
        String teamDisplayName = this.teamDisplayName;
        boolean hasSSO = this.hasSSO;
        PromotionsResponse promotions = this.promotions;
        return "AccountResponseGrpc(id=" + id + ", userId=" + userId + ", email=" + email + ", isEmailConfirmed=" + emailConfirmed + ", needToUpdateSubscription=" + needToUpdateSubscription + ", proMode=" + proMode + ", twoFactorAuth=" + twoFactorAuth + ", team=" + team + ", featureToggles=" + featureToggles + ", authorizedFeatures=" + authorizedFeatures + ", expiredScreenType=" + expiredScreenType + ", updatedAt=" + updatedAt + ", registeredAt=" + registeredAt + ", now=" + now + ", planType=" + planType + ", userType=" + userType + ", countryCode=" + countryCode + ", currentPeriod=" + currentPeriod + ", fullName=" + fullName + ", company=" + company + ", address=" + address + ", teamDisplayName=" + teamDisplayName + ", hasSSO=" + hasSSO + ", promotions=" + promotions + ")";
    }
}
