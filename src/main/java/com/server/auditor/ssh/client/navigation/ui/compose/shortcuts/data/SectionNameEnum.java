/*
 * A fixed set of section identifiers, with a read-only entries list built once from values() when
 * the enum class is initialized.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionNameEnum {
    COMMON,
    MODIFIERS,
    NAVIGATION,
    TMUX,
    FN_KEYS,
    RELATED_KEYS,
    TERMINAL_INPUT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
