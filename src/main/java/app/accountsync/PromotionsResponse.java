/*
 * Immutable holder of the account's promotion flags and session-logs banner type. All four fields
 * are nullable and unchecked, and equals, hashCode and toString handle null in each.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionsResponse {
    private final Boolean hasDesktopDevice;
    private final Boolean isEnterpriseTrial;
    private final Boolean isUpgradeToBusinessViaVaultsAvailable;
    private final String sessionLogsBannerType;

    /**
     * The parameter order is desktop device, upgrade via vaults, enterprise trial, banner type,
     * which differs from the field declaration order. Callers must pass values in this order.
     */
    public PromotionsResponse(Boolean hasDesktopDevice, Boolean isUpgradeToBusinessViaVaultsAvailable, Boolean isEnterpriseTrial, String sessionLogsBannerType) {
        this.hasDesktopDevice = hasDesktopDevice;
        this.isUpgradeToBusinessViaVaultsAvailable = isUpgradeToBusinessViaVaultsAvailable;
        this.isEnterpriseTrial = isEnterpriseTrial;
        this.sessionLogsBannerType = sessionLogsBannerType;
    }

    public final Boolean getHasDesktopDevice() {
        return this.hasDesktopDevice;
    }

    public final String getSessionLogsBannerType() {
        return this.sessionLogsBannerType;
    }

    public final Boolean isEnterpriseTrial() {
        return this.isEnterpriseTrial;
    }

    public final Boolean isUpgradeToBusinessViaVaultsAvailable() {
        return this.isUpgradeToBusinessViaVaultsAvailable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionsResponse)) {
            return false;
        }
        PromotionsResponse other = (PromotionsResponse) obj;
        // areEqual counts null as equal to null, so two instances with every field null compare
        // equal.
        return Intrinsics.areEqual(this.hasDesktopDevice, other.hasDesktopDevice) && Intrinsics.areEqual(this.isUpgradeToBusinessViaVaultsAvailable, other.isUpgradeToBusinessViaVaultsAvailable) && Intrinsics.areEqual(this.isEnterpriseTrial, other.isEnterpriseTrial) && Intrinsics.areEqual(this.sessionLogsBannerType, other.sessionLogsBannerType);
    }

    /**
     * Folds the fields in constructor order, multiplying the running value by 31 at each step and
     * counting null as 0. For example, hasDesktopDevice true with the rest null gives
     * 1231*31*31*31 = 36,672,721, which fits in an int.
     */
    public int hashCode() {
        Boolean hasDesktopDevice = this.hasDesktopDevice;
        int hash1 = (hasDesktopDevice == null ? 0 : hasDesktopDevice.hashCode()) * 31;
        Boolean isUpgradeToBusinessViaVaultsAvailable = this.isUpgradeToBusinessViaVaultsAvailable;
        int hash2 = (hash1 + (isUpgradeToBusinessViaVaultsAvailable == null ? 0 : isUpgradeToBusinessViaVaultsAvailable.hashCode())) * 31;
        Boolean isEnterpriseTrial = this.isEnterpriseTrial;
        int hash3 = (hash2 + (isEnterpriseTrial == null ? 0 : isEnterpriseTrial.hashCode())) * 31;
        String sessionLogsBannerType = this.sessionLogsBannerType;
        // A null banner type adds 0, matching how equals treats two null banners as equal.
        return hash3 + (sessionLogsBannerType != null ? sessionLogsBannerType.hashCode() : 0);
    }

    public String toString() {
        return "PromotionsResponseGrpc(hasDesktopDevice=" + this.hasDesktopDevice + ", isUpgradeToBusinessViaVaultsAvailable=" + this.isUpgradeToBusinessViaVaultsAvailable + ", isEnterpriseTrial=" + this.isEnterpriseTrial + ", sessionLogsBannerType=" + this.sessionLogsBannerType + ")";
    }
}
