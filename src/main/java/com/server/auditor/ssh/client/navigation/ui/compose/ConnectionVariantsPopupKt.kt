@file:JvmName("ConnectionVariantsPopupKt")

package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import policy.Policy

/**
 * The tab bar's plus button's menu: the kinds of new connection ("terminal", "sftp", "serial"),
 * the picked one handed on as the home's view model names it.
 */
@Composable
fun ConnectionVariantsPopup(
    offset: Long = 0L,
    connectionsTabBarMode: Policy,
    onVariantSelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    DropdownMenu(true, onDismissRequest, offset = DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp)) {
        listOf(
            "terminal" to R.string.new_connection_variant_terminal,
            "sftp" to R.string.new_connection_variant_sftp,
            "serial" to R.string.new_connection_variant_serial,
        ).forEach { (variant, label) ->
            DropdownMenuItem({ Text(stringResource(label)) }, { onVariantSelected(variant) })
        }
    }
}
