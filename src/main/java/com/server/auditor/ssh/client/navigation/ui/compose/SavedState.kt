package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry

/** A result a child screen left in this entry's saved state under [key], taken once; null when none. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> NavBackStackEntry.savedState(key: String): T? =
    NavBackStackEntryExtensionsKt.consumeSavedState(this, key, currentComposer, 0) as T?
