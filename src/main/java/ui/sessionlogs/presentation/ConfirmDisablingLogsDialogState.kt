package ui.sessionlogs.presentation

/**
 * Whether the logs storage screen asks to confirm turning a vault's session logs off, and for
 * which vault.
 */
sealed interface ConfirmDisablingLogsDialogState {
    data object Hidden : ConfirmDisablingLogsDialogState

    data class Visible(val vaultRemoteId: Long, val vaultName: String, val isSyncAvailable: Boolean) : ConfirmDisablingLogsDialogState
}
