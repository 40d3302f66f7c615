package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connections.VaultRepository
import app.session2.ConnectionLookup
import app.session2.SftpConnector
import app.session2.TerminalSessionStarter
import app.vaults.selector.VaultSelectorItem
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalSessionHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The home screen's state, shared by the screens of MainActivity: the vaults selector (the local
 * vaults, and whether sync is available to the signed-in account), its popup, and the one-time
 * signals the vault actions raise; the open sessions' duplicate and rename actions.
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

    internal val sessionManager: SessionManager get() = SessionManager.getInstance()
    internal val terminalSessionHelper: TerminalSessionHelper get() = sessionManager.terminalSessionHelper
    internal val cloneConnectionUseCase = ConnectionLookup(SessionManager.getInstance())
    internal val startTerminalConnectionsUseCase = TerminalSessionStarter()
    internal val startSftpConnectionsUseCase = SftpConnector(SessionManager.getInstance())

    /** The session id of a duplicated SFTP connection, for the screen to open. */
    internal val _openTerminalScreen = Channel<Int>(Channel.BUFFERED)
    val openTerminalScreen = _openTerminalScreen.receiveAsFlow()

    internal val _showRenameConnectionDialog = MutableStateFlow<RenameDialogState?>(null)
    val showRenameConnectionDialog: StateFlow<RenameDialogState?> = _showRenameConnectionDialog.asStateFlow()

    /** The connections screen hands on both its terminal and its SFTP duplicates. */
    fun onDuplicateFromConnectionsScreen(id: TypedSessionId) {
        viewModelScope.launch {
            if (id is TypedSessionId.Sftp) duplicateSftpConnection(id) else duplicateTerminalConnection(id)
        }
    }

    fun showRenameConnectionDialog(id: TypedSessionId) = renameConnection(id)

    fun renameConnection(id: TypedSessionId, newName: String) {
        viewModelScope.launch {
            updateSessionAlias(id, newName)
            dismissRenameConnectionDialog()
        }
    }

    fun dismissRenameConnectionDialog() {
        _showRenameConnectionDialog.update { null }
    }
}
