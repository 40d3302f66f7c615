package com.server.auditor.ssh.client.navigation.ui.compose.components

import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem

/**
 * Whether the action mode's overflow popup is shown: [Expanded] holds the options it lists (the
 * selection's options without the edit action, which has its own button).
 */
sealed interface ContextActionsState {

    data object Hidden : ContextActionsState

    data class Expanded(val options: List<OptionsItem>) : ContextActionsState
}
