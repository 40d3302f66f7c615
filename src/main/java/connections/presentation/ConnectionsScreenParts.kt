package connections.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData

/*
 * The connections screen's parts under the names and parameters ConnectionsScreen calls them by;
 * each hands on to the decompiled Java composable of this package.
 */

@Composable
internal fun actionModeTopAppBar(
    modeState: ActionModeState.ActionMode,
    onDismiss: () -> Unit,
    onActionItemSelected: (Int) -> Unit,
    modifier: Modifier,
) {
    ConnectionsScreenActionModeTopAppBarKt.actionModeTopAppBar(
        modeState, onDismiss, onActionItemSelected, modifier, currentComposer, 0, 0
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun connectionsTitle() {
    (`ComposableSingletons$ConnectionsScreenKt`.INSTANCE.screenTitle as (androidx.compose.runtime.Composer, Int) -> Unit)
        .invoke(currentComposer, 0)
}

/** A history entry's tap goes to onItemClick, a saved host's to onConnectClick. */
@Composable
internal fun RecentConnectionsList(
    items: List<GroupHostItemData>,
    onItemClick: (Long) -> Unit,
    onConnectClick: (Long) -> Unit,
) {
    RecentConnectionsSectionKt.recentConnectionsSection(
        items, onItemClick, onConnectClick, Modifier, currentComposer, 0, 0
    )
}

/** The add-host shortcut is hidden once there are hosts. */
@Composable
internal fun ConnectionsEmptyView(
    onAddHostClick: () -> Unit,
    onLocalConnectClick: () -> Unit,
    onDiscoverClick: () -> Unit,
    onSerialClick: () -> Unit,
    onSftpClick: () -> Unit,
    hasHosts: Boolean,
    modifier: Modifier,
) {
    ConnectionsEmptyView.EmptyView(
        onAddHostClick, onLocalConnectClick, onDiscoverClick, onSerialClick, onSftpClick, hasHosts,
        modifier, currentComposer, 0, 0
    )
}
