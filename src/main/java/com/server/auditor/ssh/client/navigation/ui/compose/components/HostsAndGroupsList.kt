package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/**
 * The hosts screen's list: under each header its group and host rows (title and subtitle). A tap
 * reports the row's item type and id to [onClick], a long press to [onLongClick]; a selected row
 * shows a check. On the hosts screen the rate-us item leads the list while it is offered.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HostsAndGroupsList(
    items: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    isNavigationBar: Boolean,
    onClick: (String, Long) -> Unit,
    onLongClick: (String, Long) -> Unit = { _, _ -> },
    showRateUs: Boolean = false,
) {
    LazyColumn {
        if (showRateUs) item { RateUsHostsItem() }
        items.forEach { (header, rows) ->
            if (header.title.isNotEmpty()) {
                item { Text(header.title) }
            }
            items(rows, key = { it.itemType + it.id }) { row ->
                ListItem(
                    headlineContent = { Text(row.headerText) },
                    supportingContent = { Text(row.subtitle) },
                    trailingContent = if (row.isSelected) {
                        { Icon(Icons.Default.Check, contentDescription = null) }
                    } else {
                        null
                    },
                    modifier = Modifier
                        .semantics { selected = row.isSelected }
                        .combinedClickable(
                            onClick = { onClick(row.itemType, row.id) },
                            onLongClick = { onLongClick(row.itemType, row.id) },
                        ),
                )
            }
        }
    }
}
