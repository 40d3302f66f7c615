/*
 * Three-value enum whose entries are also exposed as an EnumEntries list.
 */
package com.server.auditor.ssh.client.ui.historycommand.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TerminalHistoryCommandsEmptyReason {
    
    Loading,
    NoHistory,
    NoSearchResults;
    
    private static final EnumEntries $ENTRIES;

    static {
        TerminalHistoryCommandsEmptyReason[] $values = values();
        // Built once from values() during class initialization and returned unchanged by
        // getEntries.
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
