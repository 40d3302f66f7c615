/*
 * Provides a DataStore per Context for keyboard shortcut data, backed by the file
 * terminal_shortcuts.json and read and written through ShortcutsSerializer.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.content.Context;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.DataStore;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import androidx.datastore.DataStoreDelegateKt;

public abstract class ShortcutsStoreKt {
    /**
     * Property reference for dataStore, passed to the delegate's getValue so the store is resolved
     * like a Kotlin delegated property.
     */
    static final KProperty[] delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(ShortcutsStoreKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))
    };
    // A corrupted file is replaced with empty shortcuts data.
    private static final ReadOnlyProperty shortcutsStore = DataStoreDelegateKt.c("terminal_shortcuts.json", ShortcutsSerializer.INSTANCE, new ReplaceFileCorruptionHandler(ex -> defaultShortcutsData((CorruptionException) ex)), null, null, 24, null);

    /**
     * The exception is not inspected, so every kind of corruption yields the same freshly built
     * data.
     */
    private static final KeyboardShortcutsData defaultShortcutsData(CorruptionException it) {
        return new KeyboardShortcutsData(0, null, null, null, 15, null);
    }

    /**
     * Each call goes through the single shared delegate with the given Context.
     */
    public static final DataStore getDataStore(Context context) {
        return (DataStore) shortcutsStore.getValue(context, delegatedProperties[0]);
    }
}
