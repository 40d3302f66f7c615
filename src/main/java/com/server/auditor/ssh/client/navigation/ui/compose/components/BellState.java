/*
 * Four ordered bell display levels, from hidden through visible and medium to critical, with an
 * entries list built once from values().
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BellState {
    HIDDEN,
    VISIBLE,
    MEDIUM,
    CRITICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
