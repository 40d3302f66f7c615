package terminal.extrapanel.presentation

import zv.OneArgAction

/**
 * Maps a list index to action applied to that item; out-of-range indexes throw.
 */
class IndexedItemMapperC(
    private val action: OneArgAction,
    private val items: List<*>,
) : OneArgAction {

    operator fun invoke(index1: Int): Any? {
        return action.invoke(items[index1])
    }

    override operator fun invoke(value: Any?): Any? {
        return invoke(value as Int)
    }
}
