/*
 * Lists the four drag directions plus NONE, which the arrow drag detector uses while no direction
 * is active.
 */
package com.server.auditor.ssh.client.ssh.terminal.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArrowGestureDirection {
    NONE,
    UP,
    DOWN,
    LEFT,
    RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
