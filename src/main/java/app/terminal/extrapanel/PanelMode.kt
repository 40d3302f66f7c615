package app.terminal.extrapanel

/**
 * What the bottom of the terminal screen shows: nothing, the soft keyboard, the extra panel, or
 * the panel while the soft keyboard is coming up in its place.
 */
sealed interface PanelMode {

    object Collapsed : PanelMode {
        @JvmField
        val instance = this
    }

    object Keyboard : PanelMode {
        @JvmField
        val instance = this
    }

    object Panel : PanelMode {
        @JvmField
        val instance = this
    }

    object SwitchingPanelToKeyboard : PanelMode {
        @JvmField
        val instance = this
    }
}
