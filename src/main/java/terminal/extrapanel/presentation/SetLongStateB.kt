/*
 * Callback that hands each Long it receives, together with the held state, to
 * updateSelectedPackage.
 */
package terminal.extrapanel.presentation

import androidx.compose.runtime.MutableState

import kotlin.jvm.functions.Function1
import terminal.extrapanel.presentation.RensaZaPanelSlideKt2.updateSelectedPackage

internal class SetLongStateB(
    private val state: MutableState<Long?>,
) : Function1<Any?, Any?> {

    operator fun invoke(value1: Long) {
        updateSelectedPackage(state, value1)
    }

    /**
     * Non-Long arguments, null included, fail the cast.
     */
    override operator fun invoke(value: Any?): Any {
        return this.invoke(value as Long)
    }
}
