@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package app.navigation

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole

/** The pane a list-detail screen opens when its current entry is closed: the detail pane, empty. */
object SessionRoutes {
    fun route(): ThreePaneScaffoldRole = ListDetailPaneScaffoldRole.Detail
}
