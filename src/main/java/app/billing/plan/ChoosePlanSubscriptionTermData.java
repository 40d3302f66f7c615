/*
 * Immutable holder for the picked subscription term, which defaults to Annual when built with no
 * arguments. Changing the term means building a new instance through withTerm.
 */
package app.billing.plan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm;

public final class ChoosePlanSubscriptionTermData {
    private final ChoosePlanSubscriptionTerm selectedTerm;

    // Bit 0 of the mask selects the default term (Annual).
    public ChoosePlanSubscriptionTermData(ChoosePlanSubscriptionTerm term, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 with any term, even null, yields Annual. Mask 0 with Monthly yields
        // Monthly. Mask 0 with null reaches the main constructor's null check and throws.
        this((mask & 1) != 0 ? ChoosePlanSubscriptionTerm.Annual : term);
    }

    public ChoosePlanSubscriptionTermData() {
        // Passes mask 1, so the null term is discarded and the result holds Annual.
        this(null, 1, null);
    }

    /**
     * Returns a new holder and leaves this one unchanged, because the field is final.
     */
    public final ChoosePlanSubscriptionTermData withTerm(ChoosePlanSubscriptionTerm selectedTerm) {
        Intrinsics.checkNotNullParameter(selectedTerm, "selectedTerm");
        return new ChoosePlanSubscriptionTermData(selectedTerm);
    }

    public final ChoosePlanSubscriptionTerm getSelectedTerm() {
        return this.selectedTerm;
    }

    public ChoosePlanSubscriptionTermData(ChoosePlanSubscriptionTerm selectedTerm) {
        Intrinsics.checkNotNullParameter(selectedTerm, "selectedTerm");
        this.selectedTerm = selectedTerm;
    }

    public boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof ChoosePlanSubscriptionTermData)) return false;
        ChoosePlanSubscriptionTermData that = (ChoosePlanSubscriptionTermData)other;
        // Terms are enum constants, so identity comparison decides equality.
        return this.selectedTerm == that.selectedTerm;
    }

    public int hashCode() {
        return this.selectedTerm.hashCode();
    }

    public String toString() {
        return "ChoosePlanSubscriptionTermData(selectedTerm=" + this.selectedTerm + ")";
    }
}
