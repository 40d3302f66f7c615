package app.terminal.extrapanel

/**
 * What happens around the extra-keys panel: layout and keyboard changes and the user's requests.
 */
sealed interface ExtraPanelEvent {

    data class LayoutChanged(val isTablet: Boolean) : ExtraPanelEvent

    data class HardwareKeyboardChanged(val isAttached: Boolean) : ExtraPanelEvent

    data class SoftKeyboardChanged(val isShown: Boolean) : ExtraPanelEvent

    object ShowAiWidgetRequested : ExtraPanelEvent {
        @JvmField
        val instance = this
    }

    object KeyboardButtonClicked : ExtraPanelEvent {
        @JvmField
        val instance = this
    }

    object HidePanelRequested : ExtraPanelEvent {
        @JvmField
        val instance = this
    }
}
