/*
 * Two billing terms; PlanActionResolver picks a price by their ordinals, so Monthly must stay
 * first and Annual second.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChoosePlanSubscriptionTerm {
    Monthly, Annual;

    public static EnumEntries<ChoosePlanSubscriptionTerm> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ChoosePlanSubscriptionTerm> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
