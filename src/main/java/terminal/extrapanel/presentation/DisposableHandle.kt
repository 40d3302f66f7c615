/*
 * Compose effect cleanup: on disposal it runs the clear action, but only while the search state
 * reports itself active; otherwise nothing happens.
 */
package terminal.extrapanel.presentation

import androidx.compose.runtime.DisposableEffectResult

import app.rensaza.model.RensaZaSearchState

import kotlin.jvm.functions.Function0

class DisposableHandle(
    private val searchState: RensaZaSearchState,
    private val onClear: Function0<Any?>,
) : DisposableEffectResult {

    override fun dispose() {
        if (searchState.isActive()) {
            onClear.invoke()
        }
    }
}
