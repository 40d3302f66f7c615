/*
 * Gives the new SFTP connection screen Kotlin-shaped wrappers over composables that are called as
 * Java static methods, plus the dialog's two page routes. Each wrapper passes currentComposer and
 * zeros for the trailing integer arguments itself. Each also adapts untyped lambdas by casting
 * their arguments back to the screen's types, so an argument of another runtime type fails with
 * ClassCastException inside the callback.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.sort.SortingActionIconWithSelectorKt
import bonjour.LocalDevicesSearch
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState as ChainHostsEmptyStateContent
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsListKt
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContentKt
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.serialization.Serializable

// The new SFTP connection screen's calls to the Java composables, under the names and parameters
// the screen uses.

/** The new SFTP connection dialog's pages: the hosts list and the local devices search. */
@Serializable
sealed interface NewSftpConnectionNavGraph {
    /**
     * Serializable, so the navigation host can use these objects as type-safe routes.
     */
    @Serializable
    data object NewConnection : NewSftpConnectionNavGraph

    @Serializable
    data object BonjourSearch : NewSftpConnectionNavGraph
}

/**
 * Hands the header-keyed map of groups and hosts to the Java list and forwards each click.
 */
@Composable
internal fun GroupsAndHostsList(
    data: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    isSelectHostMode: Boolean,
    onItemClick: (String, Long) -> Unit,
) {
    // Item clicks arrive untyped. The type is cast to String and the id to Long before reaching
    // onItemClick.
    GroupsAndHostsListKt.GroupsAndHostsList(
        data, isSelectHostMode, { type: Any?, id: Any? -> onItemClick(type as String, id as Long) },
        Modifier, currentComposer, 0, 0
    )
}

@Composable
internal fun DefaultEmptyScreen(icon: ImageVector, title: String, subtitle: String) {
    // A plain pass-through with no lambdas to adapt.
    DefaultEmptyScreenKt.DefaultEmptyScreen(icon, title, subtitle, currentComposer, 0)
}

@Composable
internal fun GroupBreadcrumbsTopBarContent(
    groupName: String,
    onGroupClick: () -> Unit,
    expanded: Boolean,
    itemsSelectable: Boolean,
    groupItems: List<GroupListItem>,
    onDismissGroupBreadcrumb: () -> Unit,
    onGroupItemClick: (Long?) -> Unit,
) {
    // The group id is cast to Long?, so a null id, which the cast allows, reaches onGroupItemClick
    // as null.
    GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
        groupName, onGroupClick, expanded, itemsSelectable, groupItems, onDismissGroupBreadcrumb,
        { id: Any? -> onGroupItemClick(id as Long?) }, currentComposer, 0, 0
    )
}

@Composable
internal fun SortingActionIconWithSelector(
    sortingMode: TermiusSortType,
    onSortClick: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortTypeClick: (TermiusSortType) -> Unit,
    onDismiss: () -> Unit,
) {
    // The picked sort type is cast back to TermiusSortType. The other callbacks pass through
    // unchanged.
    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(
        sortingMode, onSortClick, showSortTypeSelector, { type: Any? -> onSortTypeClick(type as TermiusSortType) },
        onDismiss, currentComposer, 0
    )
}

@Composable
internal fun DiscoverLocalDevicesScreen(
    isSearching: Boolean,
    foundHosts: List<*>,
    onHostSelected: (NsdSearchResult) -> Unit,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
    isDialog: Boolean,
    modifier: Modifier = Modifier,
) {
    // LocalDevicesSearch already has a Kotlin signature, so it is called directly with the
    // modifier the caller gives, Modifier by default.
    LocalDevicesSearch(isSearching, foundHosts, onHostSelected, onDismiss, onBack, isDialog, modifier)
}

@Composable
internal fun ChainHostsEmptyState() {
    // The component is imported under an alias because this wrapper shares its name. Its Content
    // function draws the empty state.
    ChainHostsEmptyStateContent.Content(currentComposer, 0)
}
