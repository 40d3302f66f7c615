/*
 * Maps the authorized-features part of an account message into an AuthorizedFeaturesResponse,
 * boxing each of its seven boolean flags.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$AccountV2;

public abstract class AuthorizedFeaturesMapperKt {
    public static final AuthorizedFeaturesResponse toAuthorizedFeatures(BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures authorizedFeatures) {
        Intrinsics.checkNotNullParameter(authorizedFeatures, "<this>");
        // Arguments must follow the constructor order. Because all seven are Boolean, swapping two
        // of them compiles and silently mislabels flags.
        return new AuthorizedFeaturesResponse(Boolean.valueOf(authorizedFeatures.getShowCreateTeamPromotions()), Boolean.valueOf(authorizedFeatures.getShowBell()), Boolean.valueOf(authorizedFeatures.getGenerateMultiKeyPair()), Boolean.valueOf(authorizedFeatures.getShowPresenceEffect()), Boolean.valueOf(authorizedFeatures.getShowMultiKeyPromotion()), Boolean.valueOf(authorizedFeatures.getIsEligibleForTrialExtend()), Boolean.valueOf(authorizedFeatures.getMultipleVaults()));
    }
}
