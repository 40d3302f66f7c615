/*
 * Matches a plan card to a selected plan type by comparing variants only. Each of the four
 * PlanType cases maps to exactly one ChoosePlanCardModel variant, and any other PlanType subtype
 * makes the call throw.
 */
package app.billing.plan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public abstract class PlanCardMatcher {
    /**
     * Works as a Kotlin-style extension function, with the card as the first argument. For
     * example, a ProCardModel with PlanType.Pro returns true, while the same card with
     * PlanType.Team returns false. Prices and additionalInfo are never examined.
     */
    public static final boolean matchesPlan(final ChoosePlanCardModel $this$matchesPlan, final PlanType selectedPlan) {
        Intrinsics.checkNotNullParameter($this$matchesPlan, "<this>");
        Intrinsics.checkNotNullParameter(selectedPlan, "selectedPlan");

        if (selectedPlan instanceof PlanType.Starter) {
            return $this$matchesPlan instanceof ChoosePlanCardModel.StarterCardModel;
        } else if (selectedPlan instanceof PlanType.Pro) {
            return $this$matchesPlan instanceof ChoosePlanCardModel.ProCardModel;
        } else if (selectedPlan instanceof PlanType.Team) {
            return $this$matchesPlan instanceof ChoosePlanCardModel.TeamCardModel;
        } else if (selectedPlan instanceof PlanType.Business) {
            return $this$matchesPlan instanceof ChoosePlanCardModel.BusinessCardModel;
        } else {
            // Reached for a PlanType subtype outside the four checked ones, which raises
            // NoWhenBranchMatchedException instead of returning false.
            throw new NoWhenBranchMatchedException();
        }
    }
}
