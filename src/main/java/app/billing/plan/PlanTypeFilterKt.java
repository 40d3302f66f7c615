/*
 * Builds a predicate that keeps only the plan cards matching a given plan type. Each of the four
 * PlanType variants is paired with one card model subclass.
 */
package app.billing.plan;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlanTypeFilterKt {
    public static final Function1 planTypeFilter(PlanType $this$planTypeFilter) {
        Intrinsics.checkNotNullParameter($this$planTypeFilter, "<this>");
        // The returned function captures the plan type and casts each item to ChoosePlanCardModel.
        // Any other object fails with ClassCastException, and a null item fails the null check.
        return (item) -> {
            return planTypeFilter$lambda$0($this$planTypeFilter, (ChoosePlanCardModel)item);
        };
    }

    private static final boolean planTypeFilter$lambda$0(PlanType $this_planTypeFilter, ChoosePlanCardModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        boolean matches;
        // Example: the Pro filter returns true for a ProCardModel and false for a TeamCardModel.
        if ($this_planTypeFilter instanceof PlanType.Starter) {
            matches = it instanceof ChoosePlanCardModel.StarterCardModel;
        } else if ($this_planTypeFilter instanceof PlanType.Pro) {
            matches = it instanceof ChoosePlanCardModel.ProCardModel;
        } else if ($this_planTypeFilter instanceof PlanType.Team) {
            matches = it instanceof ChoosePlanCardModel.TeamCardModel;
        } else {
            // Reached only when the type is not Starter, Pro or Team. Any PlanType that is also
            // not Business throws here instead of matching nothing.
            if (!($this_planTypeFilter instanceof PlanType.Business)) {
                throw new NoWhenBranchMatchedException();
            }

            matches = it instanceof ChoosePlanCardModel.BusinessCardModel;
        }

        return matches;
    }
}
