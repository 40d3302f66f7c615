/*
 * Two preview layouts, Phone and Tablet, each carrying a display label equal to its constant name,
 * with an entries list built once from values().
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum TabTransfersButtonPreviewLayout {
    Phone("Phone"),
    Tablet("Tablet");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    TabTransfersButtonPreviewLayout(String label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
