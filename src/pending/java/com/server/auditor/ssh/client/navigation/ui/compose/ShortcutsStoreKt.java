package com.server.auditor.ssh.client.navigation.ui.compose;

import android.content.Context;

import aw.g0_2;
import aw.n0_2;

import e5.c_2;
import e5.h_2;

import f5.b_2;

import hw.k_2;

/**
 * Holds the delegated dataStore property, so each Context gets the one store backed by
 * terminal_shortcuts.json.
 */
public abstract class ShortcutsStoreKt {
    static final k_2[] delegatedProperties = {
        n0_2.g(new g0_2(ShortcutsStoreKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))
    };
    // A corrupted file is replaced with empty shortcuts data.
    private static final dw.c_2 shortcutsStore = d5.b_2.c("terminal_shortcuts.json", ShortcutsSerializer.INSTANCE, new b_2(ex -> defaultShortcutsData((c_2) ex)), null, null, 24, null);

    /**
     * Ignores the corruption exception and returns a KeyboardShortcutsData built from its
     * defaults, with mask 15 covering all four arguments.
     */
    private static final KeyboardShortcutsData defaultShortcutsData(c_2 it) {
        return new KeyboardShortcutsData(0, null, null, null, 15, null);
    }

    public static final h_2 getDataStore(Context context) {
        // The cast relies on the delegate yielding the DataStore named in the property signature.
        return (h_2) shortcutsStore.a(context, delegatedProperties[0]);
    }
}
