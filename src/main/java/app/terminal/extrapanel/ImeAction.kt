package app.terminal.extrapanel

/**
 * What the soft keyboard (IME) is asked to do after a panel event.
 */
sealed interface ImeAction {

    object ShowIme : ImeAction {
        @JvmField
        val instance = this
    }

    object HideIme : ImeAction {
        @JvmField
        val instance = this
    }
}
