/*
 * Shows the action mode's overflow options as a dropdown that stays open. Dismissing it is left to
 * the caller through onDismiss.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.ContextActionsState

/** The action mode's overflow popup: one row an option (reported by its id), dividers as lines. */
object ContextMenuPopup {

    @JvmStatic
    @Composable
    fun ContextActionsPopup(
        state: ContextActionsState.Expanded,
        onDismiss: () -> Unit,
        onActionModeClick: (Int) -> Unit,
    ) {
        // expanded is fixed to true, so the menu shows whenever this is composed. The caller hides
        // it by no longer composing it.
        DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
            // Options keep their order, and any item other than OptionsItemData becomes a divider.
            // A tap calls onDismiss first, then reports the option's id.
            state.options.forEach { option ->
                when (option) {
                    is OptionsItem.OptionsItemData -> DropdownMenuItem(
                        text = { Text(option.name) },
                        onClick = {
                            onDismiss()
                            onActionModeClick(option.id)
                        },
                    )
                    else -> HorizontalDivider()
                }
            }
        }
    }
}
