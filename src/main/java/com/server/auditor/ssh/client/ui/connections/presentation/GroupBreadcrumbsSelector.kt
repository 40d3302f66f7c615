/*
 * Passes the breadcrumbs top bar's arguments straight through to GroupBreadcrumbsTopBarContent,
 * giving callers a plain composable with named parameters.
 */
package com.server.auditor.ssh.client.ui.connections.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContentKt
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem

/** The open group's title with its breadcrumbs popup (the hosts screens' Java top bar content). */
@Composable
internal fun GroupBreadcrumbsSelector(
    groupName: String,
    onGroupClick: () -> Unit,
    expanded: Boolean,
    itemsSelectable: Boolean,
    groupItems: List<GroupListItem>,
    onDismissGroupBreadcrumb: () -> Unit,
    onGroupItemClick: (Long?) -> Unit,
) {
    // Arguments go in the callee's order, followed by the current composer and two zeros passed
    // explicitly.
    GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
        groupName, onGroupClick, expanded, itemsSelectable, groupItems, onDismissGroupBreadcrumb,
        onGroupItemClick, currentComposer, 0, 0
    )
}
