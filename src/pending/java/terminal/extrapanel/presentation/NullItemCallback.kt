package terminal.extrapanel.presentation

import zv.OneArgAction

/**
 * Callback that ignores its argument and always returns null.
 */
object NullItemCallback : OneArgAction {

    override operator fun invoke(value: Any?) = null
}
