package snippets

/** Whether a list-detail screen asks to discard an editor's unsaved changes before it opens [Visible.pendingDestination]. */
sealed interface DiscardUnsavedChangesDialogState {

    data object Hidden : DiscardUnsavedChangesDialogState

    data class Visible(val pendingDestination: Any?) : DiscardUnsavedChangesDialogState
}
