package terminal.extrapanel.presentation

import androidx.compose.runtime.DisposableEffectResult

import app.rensaza.model.RensaZaSearchState

import zv.Function0

class DisposableHandle(
    private val searchState: RensaZaSearchState,
    private val onClear: Function0,
) : DisposableEffectResult {

    /**
     * Clears search on leaving composition, but only while the search is active.
     */
    override fun dispose() {
        if (searchState.isActive()) {
            onClear.invoke()
        }
    }
}
