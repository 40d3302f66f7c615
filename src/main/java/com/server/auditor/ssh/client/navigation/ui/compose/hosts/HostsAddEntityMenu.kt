package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.server.auditor.ssh.client.R

/**
 * The hosts screen's add actions as a menu by the add button (the layouts without a navigation
 * bar): new host, new local terminal (when allowed), new group, and import. [offset] is the packed
 * pixel offset from the bottom end; an item dismisses the menu before its action runs.
 */
@Composable
fun addEntityMenu(
    offset: Long,
    isLocalHostAllowed: Boolean,
    onDismissRequest: () -> Unit,
    onNewHostClick: () -> Unit,
    onNewLocalClick: () -> Unit,
    onNewGroupClick: () -> Unit,
    onMileTraClick: () -> Unit = {},
) {
    Popup(alignment = Alignment.BottomEnd, offset = IntOffset(offset.shr(32).toInt(), offset.toInt()), onDismissRequest = onDismissRequest) {
        Surface(shadowElevation = 4.dp) {
            Column {
                MenuItem(R.drawable.ic_hosts_new_host, R.string.new_host_menu_item, onDismissRequest, onNewHostClick)
                if (isLocalHostAllowed) {
                    MenuItem(R.drawable.ic_hosts_new_local, R.string.new_local_menu_item, onDismissRequest, onNewLocalClick)
                }
                MenuItem(R.drawable.ic_hosts_new_group, R.string.new_group_menu_item, onDismissRequest, onNewGroupClick)
                HorizontalDivider()
                MenuItem(R.drawable.ic_import, R.string.fab_quick_import_label, onDismissRequest, onMileTraClick)
            }
        }
    }
}

@Composable
private fun MenuItem(icon: Int, text: Int, onDismissRequest: () -> Unit, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(stringResource(text)) },
        leadingIcon = { Icon(painterResource(icon), contentDescription = null) },
        onClick = {
            onDismissRequest()
            onClick()
        },
    )
}
