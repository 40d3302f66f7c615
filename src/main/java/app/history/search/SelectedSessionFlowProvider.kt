package app.history.search

import com.valmenex.termius.libtermius.wrappers.SessionManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Builds a flow of the history of the selected session.
 */
class SelectedSessionFlowProvider(
    private val sessionManager: SessionManager = SessionManager.getInstance(),
    private val getSelectedSessionHistory: SessionHistoryLoader =
        SessionHistoryLoader(sessionManager),
) {

    /**
     * Emits the history of the session whose connection is currently selected,
     * recomputed when the selection or the active connections change.
     */
    fun selectedConnectionIdFlow(): Flow<List<String>?> {
        with(sessionManager.terminalSessionHelper) {
            // The active-connections value is unused; it only triggers recomputation with the
            // current selection.
            return selectedConnectionStyle
                .combine(activeConnectionsFlow) { selected, _ ->
                    selected.connectionId
                }
                .map {
                    // Runs for every selection or connection change, even when the id is
                    // unchanged.
                    getSelectedSessionHistory.loadHistory(it)
                }
                .distinctUntilChanged()
        }
    }
}
