package com.server.auditor.ssh.client.ui.domain;

import sv.CharsetHandler;
import sv.ConflictEntry;

public enum BillingPurchaseUrlPeriod {
    /**
     * The stored value matches the constant name exactly, unlike the lowercase plan values, so
     * changing either alters the string passed on.
     */
    MONTH("MONTH"),
    YEAR("YEAR");

    private static final ConflictEntry entries = CharsetHandler.enumEntries(values());
    private final String value;

    private BillingPurchaseUrlPeriod(String str) {
        this.value = str;
    }

    public static ConflictEntry getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
