package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/** The result a child screen left in this entry's saved state under [key] (kept); null until one is. */
@Composable
fun <T> NavBackStackEntry.rememberNavigationResult(key: String): T? {
    val result by remember(this, key) { savedStateHandle.getStateFlow<T?>(key, null) }.collectAsState()
    return result
}

/** The proxy editor's name for [rememberNavigationResult]. */
@Composable
fun <T> NavBackStackEntry.getNavigationResult(key: String): T? = rememberNavigationResult(key)
