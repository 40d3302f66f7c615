/*
 * Maps the promotions message into a PromotionsResponse, boxing its three boolean flags and
 * passing the session-logs banner type through unchecked.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$AccountV2;

public abstract class PromotionsMapperKt {
    public static final PromotionsResponse toPromotions(BulkAccountV2OuterClass$AccountV2.Promotions promotions) {
        Intrinsics.checkNotNullParameter(promotions, "<this>");
        // The upgrade-to-business-via-vaults flag fills isUpgradeToBusinessViaVaultsAvailable, and
        // the enterprise-trial flag fills isEnterpriseTrial.
        return new PromotionsResponse(Boolean.valueOf(promotions.getHasDesktopDevice()), Boolean.valueOf(promotions.getUpgradeToBusinessViaVaults()), Boolean.valueOf(promotions.getEnterpriseTrial()), promotions.getSessionLogsBannerType());
    }
}
