package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry

/** Kotlin callers' form of [NavBackStackEntryExtensionsKt.consumeSavedState]: the entry's one-shot value under [key], or null. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> consumeSavedState(entry: NavBackStackEntry, key: String): T? =
    NavBackStackEntryExtensionsKt.consumeSavedState(entry, key, currentComposer, 0) as T?

/** The receiver form of [consumeSavedState]. */
@JvmName("consumeOwnSavedState")
@Composable
fun <T> NavBackStackEntry.consumeSavedState(key: String): T? = consumeSavedState(this, key)
