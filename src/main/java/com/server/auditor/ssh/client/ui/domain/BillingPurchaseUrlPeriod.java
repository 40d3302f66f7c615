/*
 * Lists the two billing periods that a purchase URL can carry, each holding the exact uppercase
 * text returned by getValue.
 */
package com.server.auditor.ssh.client.ui.domain;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BillingPurchaseUrlPeriod {
    MONTH("MONTH"),
    YEAR("YEAR");

    /**
     * Wraps values() once, giving a fixed list in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private BillingPurchaseUrlPeriod(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
