/*
 * Three visibility states for a floating action button (hidden, or shown in an add or a run form),
 * with cached entries.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SnippetsScreenFABVisibility {
    HIDDEN,
    VISIBLE_ADD,
    VISIBLE_RUN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
