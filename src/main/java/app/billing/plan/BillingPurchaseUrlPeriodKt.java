/*
 * Maps a chosen subscription term onto the period value used for billing purchase URLs, taking the
 * term as its receiver parameter.
 */
package app.billing.plan;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm;
import com.server.auditor.ssh.client.ui.domain.BillingPurchaseUrlPeriod;

import kotlin.NoWhenBranchMatchedException;

public abstract class BillingPurchaseUrlPeriodKt {
    public static final BillingPurchaseUrlPeriod toBillingPurchaseUrlPeriod(ChoosePlanSubscriptionTerm $this$toBillingPurchaseUrlPeriod) {
        Intrinsics.checkNotNullParameter($this$toBillingPurchaseUrlPeriod, "<this>");
        BillingPurchaseUrlPeriod period;
        // The term is an enum, so the switch compares constants: Annual gives YEAR and Monthly
        // gives MONTH. Any other constant throws NoWhenBranchMatchedException rather than leaving
        // period unset.
        switch ($this$toBillingPurchaseUrlPeriod) {
            case Annual:
                period = BillingPurchaseUrlPeriod.YEAR;
                break;
            case Monthly:
                period = BillingPurchaseUrlPeriod.MONTH;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return period;
    }
}
