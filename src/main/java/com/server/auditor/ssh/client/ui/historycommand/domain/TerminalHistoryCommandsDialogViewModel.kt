/*
 * Turns a fixed list of terminal history commands into searchable dialog content, and relays the
 * user's choices on a command as one-shot screen actions. Search-state changes from
 * HistorySearchStateHolder pass through the private HistoryContentFlow, which runs
 * HistoryCommandSearch on the query of each state and emits the result. That work runs on
 * Dispatchers.Default and is shared as a StateFlow. The execute, paste and save handlers send
 * actions into a buffered channel that the screen reads as a flow.
 */
package com.server.auditor.ssh.client.ui.historycommand.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.model.HistoryScreenAction
import app.history.model.TerminalHistoryCommandsContent
import app.history.model.TerminalHistorySearchState
import app.history.search.HistoryCommandSearch
import app.history.search.HistorySearchStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TerminalHistoryCommandsDialogViewModel(
    history: List<String>,
    showSearch: Boolean = false
) : ViewModel() {

    private val buildTerminalHistoryContentUseCase = HistoryCommandSearch()

    private val searchModeHolder = HistorySearchStateHolder(showSearch)

    val searchMode = searchModeHolder.getUiState()
    /**
     * With WhileSubscribed(5000), searching stops 5 seconds after the last subscriber leaves and
     * starts again on the next subscription. Until the first search result arrives, collectors see
     * a default-constructed TerminalHistoryCommandsContent.
     */
    val historyContent = HistoryContentFlow(
        upstream = searchModeHolder.getUiState(),
        model = this,
        history = history
    ).flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5 * 1000),
            initialValue = TerminalHistoryCommandsContent()
        )

    /**
     * receiveAsFlow hands each action to a single collector, so an action is consumed once rather
     * than replayed. A send suspends only while the buffer is full.
     */
    private val _screenActionFlow = Channel<HistoryScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    fun onDismissSearch() {
        searchModeHolder.stopSearch()
    }

    fun onSearchClick() {
        searchModeHolder.clearSearch()
    }

    fun onSearchQueryChange(searchQuery: String) {
        searchModeHolder.updateQuery(searchQuery)
    }

    fun onExecuteHistoryClick(command: String) {
        // The send runs in a launched coroutine because a channel send can suspend and the click
        // handler is not a suspend function.
        viewModelScope.launch {
            _screenActionFlow.send(HistoryScreenAction.Execute(command))
        }
    }

    fun onPasteHistoryClick(command: String) {
        viewModelScope.launch {
            _screenActionFlow.send(HistoryScreenAction.Paste(command))
        }
    }

    fun onSaveHistoryClick(command: String) {
        viewModelScope.launch {
            _screenActionFlow.send(HistoryScreenAction.Save(command))
        }
    }

    // Maps every search state to the history content built for its query.
    private class HistoryContentFlow(
        private val upstream: Flow<TerminalHistorySearchState>,
        private val model: TerminalHistoryCommandsDialogViewModel,
        private val history: List<String>
    ) : Flow<TerminalHistoryCommandsContent> {
        /**
         * Each collection subscribes to the search state afresh, and every state it receives leads
         * to one search.
         */
        override suspend fun collect(collector: FlowCollector<TerminalHistoryCommandsContent>) {
            upstream.collect(
                HistoryContentCollector(
                    downstream = collector,
                    model = model,
                    history = history
                )
            )
        }

        private class HistoryContentCollector(
            private val downstream: FlowCollector<TerminalHistoryCommandsContent>,
            private val model: TerminalHistoryCommandsDialogViewModel,
            private val history: List<String>
        ) : FlowCollector<TerminalHistorySearchState> {
            /**
             * States are handled one after another in the collecting coroutine, so a slow search
             * holds back the handling of later query changes.
             */
            override suspend fun emit(state: TerminalHistorySearchState) {
                val query = state.getSearchQueryOrEmpty()
                // The search always runs over the full history list given to the constructor, not
                // over an earlier filtered result.
                val commands = model.buildTerminalHistoryContentUseCase.search(
                    history,
                    query
                )

                downstream.emit(commands)
            }
        }
    }
}
