package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The breadcrumb menu under the group title: the opened group and its parents up to the top; a
 * selectable row opens that group.
 */
@Composable
fun GroupBreadcrumbsItems(
    itemsSelectable: Boolean,
    groupItems: List<GroupListItem>,
    onDismissGroupBreadcrumb: () -> Unit,
    onGroupItemClick: (GroupListItem) -> Unit,
) {
    DropdownMenu(expanded = true, onDismissRequest = onDismissGroupBreadcrumb) {
        for (item in groupItems) {
            DropdownMenuItem(
                text = { Text(item.title) },
                enabled = itemsSelectable,
                onClick = { onGroupItemClick(item) },
            )
        }
    }
}
