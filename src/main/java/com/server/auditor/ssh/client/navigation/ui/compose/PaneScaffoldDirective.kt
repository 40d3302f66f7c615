package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.unit.Density
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective as libraryPaneScaffoldDirective

/**
 * The panes a list-detail screen shows side by side for the window: the library's directive for
 * [adaptiveInfo] (the suite type, bar height and pane expansion change nothing in it).
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
fun calculatePaneScaffoldDirective(
    adaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    navigationBarHeight: Float,
    density: Density,
    paneExpansionState: PaneExpansionState,
): PaneScaffoldDirective = libraryPaneScaffoldDirective(adaptiveInfo)
