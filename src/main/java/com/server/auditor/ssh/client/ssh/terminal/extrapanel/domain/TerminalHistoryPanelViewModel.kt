/*
 * Drives a terminal history panel by merging the selected session's history with the current
 * search state into searched content, and by forwarding command actions to the screen. The search
 * methods only change the state holder, and the combined flow reruns the search on each change.
 * The click methods queue one-off actions in a channel that the screen collects.
 */
package com.server.auditor.ssh.client.ssh.terminal.extrapanel.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.model.TerminalHistoryCommandsContent
import app.history.search.HistoryCommandSearch
import app.history.search.HistorySearchStateHolder
import app.history.search.SelectedSessionFlowProvider
import app.history.model.HistoryScreenAction as ConvertHostWithPreloadedDataUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TerminalHistoryPanelViewModel(

) : ViewModel() {

    private val observeSelectedSessionHistoryUseCase = SelectedSessionFlowProvider()
    private val buildTerminalHistoryContentUseCase = HistoryCommandSearch()

    private val searchModeHolder = HistorySearchStateHolder(false)
    val searchMode = searchModeHolder.getUiState()

    /**
     * Recomputes whenever either source emits, and runs the search on the Default dispatcher.
     * Collectors see the empty initial content until the first result arrives, and the upstream
     * stays active for 5 seconds after the last collector leaves.
     */
    val historyContent =
        combine(
            observeSelectedSessionHistoryUseCase.selectedConnectionIdFlow(),
            searchMode,
        ) { history, searchMode ->
            buildTerminalHistoryContentUseCase.search(
                history,
                searchMode.getSearchQueryOrEmpty(),
            )
        }.flowOn(Dispatchers.Default)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = TerminalHistoryCommandsContent(),
            )

    /**
     * Actions sent while nothing collects wait in the buffer, and each action reaches a single
     * collector once.
     */
    private val _screenActionFlow = Channel<ConvertHostWithPreloadedDataUseCase>(Channel.BUFFERED)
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

    fun onSaveHistoryClick(command: String) {
        // Sends from a coroutine, so a full buffer suspends the send instead of blocking the
        // caller.
        viewModelScope.launch {
            _screenActionFlow.send(ConvertHostWithPreloadedDataUseCase.Save(command))
        }
    }

    fun onExecuteHistoryClick(command: String) {
        viewModelScope.launch {
            _screenActionFlow.send(ConvertHostWithPreloadedDataUseCase.Execute(command))
        }
    }

    fun onPasteHistoryClick(command: String) {
        viewModelScope.launch {
            _screenActionFlow.send(ConvertHostWithPreloadedDataUseCase.Paste(command))
        }
    }
}
