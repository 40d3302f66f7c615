/*
 * Converts an account message from the bulk account payload into an AccountResponse. Scalar fields
 * are copied, and the nested feature toggles, authorized features, current period and promotions
 * are handed to their own mappers. Required strings are null-checked as they are read, so a
 * missing email, updated or registered timestamp, now, plan type or user type aborts the whole
 * conversion. User id, country code, full name, company, address and team display name pass
 * through unchecked.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$AccountV2;

public abstract class AccountMapperKt {
    /**
     * The receiver must be non-null. Each primitive boolean read here is later boxed with
     * Boolean.valueOf, because the AccountResponse constructor takes Boolean objects.
     */
    public static final AccountResponse toAccount(BulkAccountV2OuterClass$AccountV2 account) {
        Intrinsics.checkNotNullParameter(account, "<this>");
        int id = account.getId();
        Integer userId = account.getUserId();
        String email = account.getEmail();
        Intrinsics.checkNotNullExpressionValue(email, "getEmail(...)");
        boolean isEmailConfirmed = account.getIsEmailConfirmed();
        boolean needToUpdateSubscription = account.getNeedToUpdateSubscription();
        boolean proMode = account.getProMode();
        boolean twoFactorAuth = account.getTwoFactorAuth();
        boolean team = account.getTeam();
        FeatureToggles featureToggles = FeatureTogglesMapperKt.toFeatureToggles(account.getFeatureToggles());
        AuthorizedFeaturesResponse authorizedFeatures = AuthorizedFeaturesMapperKt.toAuthorizedFeatures(account.getAuthorizedFeatures());
        // The expired-screen enum is kept as its constant name, so renaming a constant changes the
        // string every consumer sees.
        String expiredScreenType = account.getExpiredScreenType().name();
        String updatedAt = account.getUpdatedAt();
        Intrinsics.checkNotNullExpressionValue(updatedAt, "getUpdatedAt(...)");
        String registeredAt = account.getRegisteredAt();
        Intrinsics.checkNotNullExpressionValue(registeredAt, "getRegisteredAt(...)");
        String now = account.getNow();
        Intrinsics.checkNotNullExpressionValue(now, "getNow(...)");
        String planType = account.getPlanType();
        Intrinsics.checkNotNullExpressionValue(planType, "getPlanType(...)");
        String userType = account.getUserType();
        Intrinsics.checkNotNullExpressionValue(userType, "getUserType(...)");
        String countryCode = account.getCountryCode();
        // The current period goes through the same mapper used for subscriptions, so its from and
        // until strings must also be non-null.
        CurrentPeriodResponse currentPeriod = CurrentPeriodMapperKt.toCurrentPeriod(account.getCurrentPeriod());
        String fullName = account.getFullName();
        String company = account.getCompany();
        String address = account.getAddress();
        String teamDisplayName = account.getTeamDisplayName();
        boolean hasSso = account.getHasSso();
        PromotionsResponse promotions = PromotionsMapperKt.toPromotions(account.getPromotions());
        return new AccountResponse(id, userId, email, Boolean.valueOf(isEmailConfirmed), Boolean.valueOf(needToUpdateSubscription), Boolean.valueOf(proMode), Boolean.valueOf(twoFactorAuth), Boolean.valueOf(team), featureToggles, authorizedFeatures, expiredScreenType, updatedAt, registeredAt, now, planType, userType, countryCode, currentPeriod, fullName, company, address, teamDisplayName, Boolean.valueOf(hasSso), promotions);
    }
}
