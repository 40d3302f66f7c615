/*
 * Returns the action's result for the item at a given index; an index outside the list throws.
 */
package terminal.extrapanel.presentation

import kotlin.jvm.functions.Function1

class IndexedItemMapperB(
    private val action: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Any?, Any?> {

    operator fun invoke(index1: Int): Any? {
        return action.invoke(items[index1])
    }

    /**
     * A non-Int argument fails the cast.
     */
    override operator fun invoke(value: Any?): Any? {
        return invoke(value as Int)
    }
}
