package navigation

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole

/** The panes a list-detail screen's actions move to. */
object ClipboardSource {
    /** The list pane: where a closed detail goes back to. */
    fun text(): ThreePaneScaffoldRole = ListDetailPaneScaffoldRole.List
}
