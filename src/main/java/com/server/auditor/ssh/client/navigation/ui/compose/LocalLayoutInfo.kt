package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

/** The layout the screen is drawn in: a tablet is 600dp wide or more at its narrowest. */
class LayoutInfo(val isTablet: Boolean)

object LocalLayoutInfo {
    val current: LayoutInfo
        @Composable
        @ReadOnlyComposable
        get() = LayoutInfo(isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600)
}

/** The same layout, under the name the snippets panel reads it. */
val LocalTermiusScreenMetrics: LocalLayoutInfo get() = LocalLayoutInfo
