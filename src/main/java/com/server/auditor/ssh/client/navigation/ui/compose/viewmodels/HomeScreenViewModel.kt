package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connections.VaultRepository
import app.vaults.selector.VaultSelectorItem
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The home screen's state, shared by the screens of MainActivity: the vaults selector (the local
 * vaults, and whether sync is available to the signed-in account), its popup, and the one-time
 * signals the vault actions raise.
 */
class HomeScreenViewModel : ViewModel() {

    val vaultsSelectorStateFlow: StateFlow<VaultsSelectorState> = VaultRepository.createRepository()
        .observeVaults()
        .map { vaults ->
            VaultsSelectorState(
                TermiusStorage.getInstance().isActive,
                vaults.map { VaultSelectorItem.VaultItem(it.localId, VaultRepository.getDisplayName(it), false, null) }
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, VaultsSelectorState(false, emptyList<VaultSelectorItem>()))

    private val _showVaultsPopup = MutableStateFlow(false)
    val showVaultsPopup: StateFlow<Boolean> = _showVaultsPopup.asStateFlow()

    internal val _showInviteTeamMember = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val showInviteTeamMember: SharedFlow<Unit> = _showInviteTeamMember.asSharedFlow()

    fun onVaultsButtonClick() {
        updateVaultsPopupVisibility(true)
    }

    fun updateVaultsPopupVisibility(isVisible: Boolean) {
        _showVaultsPopup.update { isVisible }
    }
}
