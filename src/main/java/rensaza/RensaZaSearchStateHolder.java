/*
 * Holds the search state of the list in a MutableStateFlow and exposes it read-only through
 * stateFlow, as either Inactive or Active with a query. Each update reads the current value and
 * retries compareAndSet until no other update has slipped in between, so every write applies to
 * the value it read.
 */
package rensaza;

import app.rensaza.model.RensaZaSearchState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RensaZaSearchStateHolder {
    private final MutableStateFlow<RensaZaSearchState> state;
    private final StateFlow<RensaZaSearchState> stateFlow;

    public RensaZaSearchStateHolder(boolean isSearchActive) {
        this.state = StateFlowKt.MutableStateFlow(isSearchActive ? new RensaZaSearchState.Active("") : RensaZaSearchState.Inactive.INSTANCE);
        this.stateFlow = FlowKt.asStateFlow(this.state);
    }

    /**
     * When bit 0 of mask is set, isSearchActive is replaced by false, so the search starts
     * inactive.
     */
    public RensaZaSearchStateHolder(boolean isSearchActive, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : isSearchActive);
    }

    /**
     * Sets Active with an empty query whatever the current state is, so it also opens a closed
     * search.
     */
    public final void clearSearch() {
        MutableStateFlow<RensaZaSearchState> mutableStateFlow = this.state;
        while (true) {
            RensaZaSearchState value = mutableStateFlow.getValue();
            RensaZaSearchState current = value;
            if (mutableStateFlow.compareAndSet(value, new RensaZaSearchState.Active(""))) {
                return;
            }
        }
    }

    public final void closeSearch() {
        MutableStateFlow<RensaZaSearchState> mutableStateFlow = this.state;
        while (true) {
            RensaZaSearchState value = mutableStateFlow.getValue();
            RensaZaSearchState current = value;
            if (mutableStateFlow.compareAndSet(value, RensaZaSearchState.Inactive.INSTANCE)) {
                return;
            }
        }
    }

    public final StateFlow<RensaZaSearchState> getStateFlow() {
        return this.stateFlow;
    }

    /**
     * Only an Active state takes the new query; when the state is Inactive the same value is
     * written back and the search stays closed.
     */
    public final void updateSearchQuery(String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        MutableStateFlow<RensaZaSearchState> mutableStateFlow = this.state;
        while (true) {
            RensaZaSearchState value = mutableStateFlow.getValue();
            RensaZaSearchState current = value;
            if (current instanceof RensaZaSearchState.Active) {
                current = ((RensaZaSearchState.Active) current).copy(searchQuery);
            }
            if (mutableStateFlow.compareAndSet(value, current)) {
                return;
            }
        }
    }
}
