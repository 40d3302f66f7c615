package terminal.extrapanel.presentation

import androidx.compose.runtime.e3_2

import kotlin.jvm.functions.Function1

/**
 * Forwards each selected id to updateSelectedPackage on the held state; non-Long input fails the
 * cast.
 */
internal class SetLongStateB(
    private val state: e3_2,
) : Function1 {

    operator fun invoke(value1: Long) {
        updateSelectedPackage(state, value1)
    }

    override operator fun invoke(value: Any?): Any {
        return this.invoke(value as Long)
    }
}
