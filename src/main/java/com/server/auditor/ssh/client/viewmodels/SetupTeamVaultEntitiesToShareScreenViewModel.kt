/*
 * Personal vault items are loaded once on an IO dispatcher into a single state flow, and until
 * share is pressed the screen only changes the selection map, keyed by section index and item
 * index. Sharing reads one snapshot of that state and sets a loading flag that blocks repeat
 * submissions. It then creates the team, and only when a team id comes back does it move the
 * chosen models and navigate to success; any other result emits an internal error event.
 * Navigation goes out as one-shot events on a shared flow, separate from the lasting UI state.
 */
package com.server.auditor.ssh.client.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.pendinginvites.TeamRepository
import app.state.SyncKeysPreference
import app.vaults.move.VaultMoveService
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.models.SetupTeamVaultNavigationEvent
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the team vault setup's last step: it loads the personal vault's items by section,
 * keeps which items are chosen (section index to item indices), and on share sends the request
 * that makes the team (with the colleagues invited in the step before), moves the chosen items into the team vault through the lists' move service
 * (credentials shared or not, as the credentials mode step chose), and hands the team id and the
 * chosen sections to the success screen.
 */
class SetupTeamVaultEntitiesToShareScreenViewModel(
    private val invitedColleaguesCount: Int,
    private val isSharedCredentials: Boolean,
    private val callerFeature: String?,
    private val invitedColleaguesEmails: List<String> = emptyList(),
) : ViewModel() {

    /**
     * Chooses the progress label the screen shows; it is set once at construction from
     * isSharedCredentials, and no later update changes it.
     */
    sealed interface StepState {
        data object TwoOfTwo : StepState
        data object ThreeOfThree : StepState
    }

    /**
     * selectedItems maps a section's index in sections to the positions of the chosen items in
     * that section's list; isLoading starts true, so share is ignored until the first load
     * finishes.
     */
    data class ContentState(
        val sections: List<SetupTeamVaultShareEntitiesSectionType<*>> = emptyList(),
        val selectedItems: Map<Int, Set<Int>> = emptyMap(),
        val stepState: StepState = StepState.TwoOfTwo,
        val isLoading: Boolean = true,
    )

    private val _uiState = MutableStateFlow(
        ContentState(stepState = if (isSharedCredentials) StepState.ThreeOfThree else StepState.TwoOfTwo)
    )
    val uiState: StateFlow<ContentState> = _uiState

    /**
     * A buffer of one lets tryEmit in onBackButtonPressed succeed while a collector is still
     * handling the previous event; with no collector at all the event is dropped, since nothing is
     * replayed.
     */
    private val _navigationEvent = MutableSharedFlow<SetupTeamVaultNavigationEvent>(extraBufferCapacity = 1)
    val navigationEvent: SharedFlow<SetupTeamVaultNavigationEvent> = _navigationEvent

    init {
        viewModelScope.launch {
            // The database reads run off the main thread, and the state update after them runs
            // back on the view model scope's dispatcher.
            val sections = withContext(ServiceLocator.ioDispatcher) { loadSections() }
            _uiState.update { it.copy(sections = sections, isLoading = false) }
        }
    }

    /**
     * The order of this list fixes the section indices that selectedItems and selectedSections
     * use, so reordering it changes which items a stored selection points to.
     */
    private fun loadSections(): List<SetupTeamVaultShareEntitiesSectionType<*>> {
        val container = ServiceContainer.getInstance()
        return listOf(
            SetupTeamVaultShareEntitiesSectionType.Groups(container.groupDBAdapter.itemListWhichNotDeleted),
            SetupTeamVaultShareEntitiesSectionType.Hosts(container.hostDBAdapter.itemListWhichNotDeleted),
            SetupTeamVaultShareEntitiesSectionType.Snippets(container.snippetDBAdapter.itemListWhichNotDeleted),
            SetupTeamVaultShareEntitiesSectionType.SnippetPackages(container.snippetPackageDBAdapter.itemListWhichNotDeleted),
            SetupTeamVaultShareEntitiesSectionType.PortForwardings(container.pfRulesDBAdapter.itemListWhichNotDeleted),
            SetupTeamVaultShareEntitiesSectionType.Identities(container.identityDBAdapter.itemListWhichNotDeleted),
            SetupTeamVaultShareEntitiesSectionType.SshKeys(container.sshKeyDBAdapter.itemListWhichNotDeleted),
            SetupTeamVaultShareEntitiesSectionType.KnownHosts(container.knownHostsDBAdapter.itemListWhichNotDeleted),
        )
    }

    /**
     * Flips one item: with section 1 at {0, 2}, toggling item 2 leaves {0} and toggling item 3
     * gives {0, 2, 3}. A section emptied this way keeps an empty set in the map, which
     * selectedSections treats as nothing chosen.
     */
    fun toggleSectionItemSelection(sectionIndex: Int, itemIndex: Int) {
        _uiState.update { state ->
            val selected = state.selectedItems[sectionIndex].orEmpty()
            val updated = if (itemIndex in selected) selected - itemIndex else selected + itemIndex
            state.copy(selectedItems = state.selectedItems + (sectionIndex to updated))
        }
    }

    fun onBackButtonPressed() {
        _navigationEvent.tryEmit(SetupTeamVaultNavigationEvent.NavigateBack)
    }

    fun onShareButtonClicked() {
        share()
    }

    fun retryLastRequest() {
        share()
    }

    /**
     * Rebuilds each section with only its chosen items, in their loaded order, and drops sections
     * with nothing chosen; for example Hosts [a, b, c] with {2, 0} becomes Hosts [a, c].
     */
    private fun selectedSections(state: ContentState): List<SetupTeamVaultShareEntitiesSectionType<*>> =
        state.sections.mapIndexedNotNull { index, section ->
            val indices = state.selectedItems[index].orEmpty()
            if (indices.isEmpty()) return@mapIndexedNotNull null
            when (section) {
                is SetupTeamVaultShareEntitiesSectionType.Groups -> section.copy(items = section.items.filterIndexed { i, _ -> i in indices })
                is SetupTeamVaultShareEntitiesSectionType.Hosts -> section.copy(items = section.items.filterIndexed { i, _ -> i in indices })
                is SetupTeamVaultShareEntitiesSectionType.Snippets -> section.copy(items = section.items.filterIndexed { i, _ -> i in indices })
                is SetupTeamVaultShareEntitiesSectionType.SnippetPackages -> section.copy(items = section.items.filterIndexed { i, _ -> i in indices })
                is SetupTeamVaultShareEntitiesSectionType.PortForwardings -> section.copy(items = section.items.filterIndexed { i, _ -> i in indices })
                is SetupTeamVaultShareEntitiesSectionType.Identities -> section.copy(items = section.items.filterIndexed { i, _ -> i in indices })
                is SetupTeamVaultShareEntitiesSectionType.SshKeys -> section.copy(items = section.items.filterIndexed { i, _ -> i in indices })
                is SetupTeamVaultShareEntitiesSectionType.KnownHosts -> section.copy(items = section.items.filterIndexed { i, _ -> i in indices })
            }
        }

    /**
     * Works on the state read here, so selections changed while the request runs are not shared;
     * both selectedSections calls below see this same snapshot and give the same lists.
     */
    private fun share() {
        val state = _uiState.value
        // Also returns while the sections are still loading or a share is already running, so a
        // double tap sends only one request.
        if (state.isLoading) return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val repository = TeamRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
            val result = repository.createTeam("", invitedColleaguesEmails)
            val teamId = (result as? TeamRepository.CreateTeamResult.Success)?.createTeamResponse?.team?.id
            // The move runs before loading ends and before navigation, so the success screen opens
            // only after the move call returns.
            if (teamId != null) moveToTeamVault(selectedSections(state).flatMap { it.items })
            _uiState.update { it.copy(isLoading = false) }
            if (teamId != null) {
                _navigationEvent.emit(SetupTeamVaultNavigationEvent.OpenSuccessScreen(teamId, selectedSections(state)))
            } else {
                // Any result other than Success, or a success with no team id, ends here with no
                // items moved; retryLastRequest then repeats the whole flow, team creation
                // included.
                _navigationEvent.emit(SetupTeamVaultNavigationEvent.ShowInternalError)
            }
        }
    }

    /** The team's vault is the account's one team vault; conflicts are settled by moving, as the move service does. */
    private suspend fun moveToTeamVault(models: List<SyncableModel>) {
        // With nothing chosen, the team is still created but no move is requested.
        if (models.isEmpty()) return
        // The mode string handed to the move service depends on whether the credentials mode step
        // chose sharing.
        val credentialsMode = if (isSharedCredentials) "credentials_sharing" else "no_credentials_sharing"
        withContext(ServiceLocator.ioDispatcher) {
            VaultMoveService(SyncKeysPreference(TermiusStorage.getInstance().insensitiveKeyValueRepository))
                .moveAndAwaitResult(VaultKeyId.teamVaultKeyId(), models, credentialsMode)
        }
    }
}
