/*
 * Reads a value from a back stack entry's saved state once and removes it there. The value is kept
 * in composition, so later recompositions with the same entry return the stored value.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavBackStackEntryExtensionsKt {
    public static final Object consumeSavedState(NavBackStackEntry navBackStackEntry, String key, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(navBackStackEntry, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1742609238, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState (NavBackStackEntryExtensions.kt:15)");
        }
        // A different back stack entry counts as changed and causes a fresh read from its saved
        // state.
        boolean changed = composer.changed((Object) navBackStackEntry);
        Object rememberedValue = composer.rememberedValue();
        // Empty marks the first composition at this call site, when nothing has been remembered
        // yet.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = navBackStackEntry.getSavedStateHandle().get(key);
            // Removing the key consumes the value: a later fresh read for this entry gets null.
            navBackStackEntry.getSavedStateHandle().remove(key);
            composer.updateRememberedValue(rememberedValue);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The result is null when the key was never set on the entry.
        return rememberedValue;
    }
}
