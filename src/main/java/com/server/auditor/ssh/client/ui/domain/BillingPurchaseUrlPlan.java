/*
 * Lists the three plan tiers that a billing purchase URL can name, each mapped through getValue to
 * its lowercase text.
 */
package com.server.auditor.ssh.client.ui.domain;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BillingPurchaseUrlPlan {
    PRO("pro"),
    TEAM("team"),
    BUSINESS("business");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * This token is lowercase, unlike the constant name, so URL text should come from getValue,
     * not name().
     */
    private final String value;

    private BillingPurchaseUrlPlan(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
