@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package navigation

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/** The list-detail screens' pane navigator, as the port forwarding screen's actions name it. */
typealias ScreenNavigator = ThreePaneScaffoldNavigator<Any>
