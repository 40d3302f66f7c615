package app.terminal.extrapanel

/**
 * The bottom panel's mode and the layout and hardware keyboard it depends on.
 */
data class KeyboardState(
    val mode: PanelMode,
    val isTablet: Boolean,
    val isHardwareKeyboardAttached: Boolean
)
