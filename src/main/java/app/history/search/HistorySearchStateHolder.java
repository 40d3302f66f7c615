/*
 * Keeps the history-search UI state in a MutableStateFlow and exposes it read-only through
 * uiState. The state is either Inactive or Active carrying a query string, and debug makes it
 * start as Active with an empty query. Each mutator reads the current value and retries
 * compareAndSet until no concurrent write has slipped in between.
 */
package app.history.search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.history.model.TerminalHistorySearchState;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HistorySearchStateHolder {
    private final MutableStateFlow state;
    private final StateFlow uiState;

    public HistorySearchStateHolder(boolean debug) {
        this.state = StateFlowKt.MutableStateFlow(debug ? (TerminalHistorySearchState) (new TerminalHistorySearchState.Active("")) : TerminalHistorySearchState.Inactive.INSTANCE);
        this.uiState = FlowKt.asStateFlow(this.state);
    }

    // Uses false for the flag when bit 0 of the mask is set.
    public HistorySearchStateHolder(boolean debug, int defaults, DefaultConstructorMarker constructorMarker) {
        this((defaults & 1) != 0 ? false : debug);
    }

    public final StateFlow<TerminalHistorySearchState> getUiState() {
        return this.uiState;
    }

    /**
     * Sets Inactive whatever the current state is, so a later updateQuery has no effect until
     * clearSearch runs.
     */
    public final void stopSearch() {
        MutableStateFlow state = this.state;
        Object prevValue;
        do {
            prevValue = state.getValue();
        } while (!state.compareAndSet(prevValue, TerminalHistorySearchState.Inactive.INSTANCE));
    }

    /**
     * Only an Active state takes the new query; when Inactive, the same value is written back, so
     * the query is dropped and search stays off.
     */
    public final void updateQuery(String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        MutableStateFlow state = this.state;
        Object prevValue;
        TerminalHistorySearchState newValue;
        do {
            prevValue = state.getValue();
            newValue = (TerminalHistorySearchState) prevValue;
            if (newValue instanceof TerminalHistorySearchState.Active) {
                newValue = ((TerminalHistorySearchState.Active) newValue).copy(searchQuery);
            }
        } while (!state.compareAndSet(prevValue, newValue));
    }

    /**
     * Writes Active with an empty query even from Inactive, so unlike updateQuery this also turns
     * search on.
     */
    public final void clearSearch() {
        MutableStateFlow state = this.state;
        Object prevValue;
        do {
            prevValue = state.getValue();
        } while (!state.compareAndSet(prevValue, new TerminalHistorySearchState.Active("")));
    }
}
