package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector

/** A picker's empty list: its icon, title and subtitle (the Java `DefaultEmptyScreen`). */
@Composable
fun EmptyScreenPlaceholder(icon: ImageVector, title: String, subtitle: String) {
    DefaultEmptyScreenKt.DefaultEmptyScreen(icon, title, subtitle, currentComposer, 0)
}

/** A search that found nothing (the Java `ChainHostsEmptyState`). */
@Composable
fun NothingFoundPlaceholder() {
    ChainHostsEmptyState.Content(currentComposer, 0)
}

/**
 * A screen of the navigation suite: `TabletPanelWrapper` is Java and takes no Kotlin composable,
 * so the content shows as it is.
 */
@Composable
fun NavigationSuiteContainer(navigationSuiteType: NavigationSuiteType, content: @Composable () -> Unit) {
    content()
}
