/*
 * Backs the connections screen. It combines the session manager's tab items with the user's
 * selection into a list of session rows, and derives both the action-mode toolbar and the
 * empty-screen state from that list. Selection is one ordered list of TypedSessionId that
 * onSelectConnectionId toggles. The duplicate and save actions read its first entry, while
 * disconnect matches all of it against the current rows. One-shot results leave through buffered
 * channels, and every action ends by clearing the selection through dismissActionMode.
 */
package com.server.auditor.ssh.client.fragments.terminals

import android.app.Application
import android.util.SparseBooleanArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.connections.LastConnectionRepository
import app.di.ServiceContainer
import app.recent.RecentConnectionsInteractor
import app.session.OsIconMapper
import app.session2.ContextMenuBuilder
import app.sync4.HostSaver
import app.sync4.HostSyncHelper
import app.terminal.connection.SessionItem
import app.utils.LocalUriHolder
import app.vaults.selector.VaultAccess
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConnectionsScreenViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts in base mode. The onEach on activeConnections replaces it on each emission, switching
     * to action mode whenever the selection is non-empty.
     */
    private val _actionMode = MutableStateFlow<ActionModeState>(ActionModeState.BaseMode.INSTANCE)
    val actionMode get() = _actionMode.asStateFlow()

    private val _connectionStyles =
        SessionManager.getInstance().terminalSessionHelper.connectionTabBarItems
    /**
     * Stays an ordered list without duplicates as long as changes go through onSelectConnectionId,
     * which toggles membership. Order matters because the duplicate and save actions use the first
     * element.
     */
    internal val _selectedConnectionsIds = MutableStateFlow<List<TypedSessionId>>(emptyList())
    private val prepareConnectionsOptionsUseCase =
        ContextMenuBuilder(SessionManager.getInstance())

    /**
     * Rebuilds the row list whenever the tab items or the selection change, and marks a row
     * selected when its id is in the selection. The when is the lambda's value, so its three
     * branches must cover every TypedSessionId subtype. Port forwarding rows copy title, subtitle
     * and rule type out of the style instead of wrapping it.
     */
    val activeConnections = combine(
        _connectionStyles,
        _selectedConnectionsIds
    ) { tabStyles, selectedIds ->
        tabStyles.items.map { connectionStyle ->
            val isSelected = selectedIds.contains(connectionStyle.connectionId)
            when (val connectionId = connectionStyle.connectionId) {
                is TypedSessionId.Terminal -> SessionItem.TerminalItem(
                    connectionStyle,
                    isSelected
                )

                is TypedSessionId.Sftp -> SessionItem.SftpItem(connectionStyle, isSelected)
                is TypedSessionId.PortForwarding -> SessionItem.PortForwardingItem(
                    connectionId,
                    connectionStyle.title,
                    connectionStyle.subtitle,
                    connectionId.ruleType,
                    isSelected
                )
            }

        }
    }.onEach {
        // This side effect runs only while something collects activeConnections. The count is the
        // selection size, not the number of matching rows: with two selected ids whose sessions
        // include one that has closed, the toolbar still shows 2.
        if (_selectedConnectionsIds.value.isNotEmpty()) {
            _actionMode.update {
                ActionModeState.ActionMode(
                    prepareOptions(_selectedConnectionsIds.value),
                    _selectedConnectionsIds.value.size
                )
            }
        } else {
            _actionMode.update { ActionModeState.BaseMode.INSTANCE }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    private val _showDiscoverLocalDevices = MutableStateFlow(false)
    val showDiscoverLocalDevices = _showDiscoverLocalDevices.asStateFlow()

    private val loadRecentConnectionsUseCase = RecentConnectionsInteractor(
        LastConnectionRepository.getInstance(),
        ServiceContainer.instance.hostDBRepository
    )

    internal val getMeltaRenUseCase = OsIconMapper()

    private val _recentConnections = loadRecentConnectionsUseCase.recentConnections()

    /**
     * Each recent entry becomes a GroupHostItemData. Entries whose connection is a Host get
     * "HOST_ITEM_TYPE" and all others get "HISTORY_ITEM_TYPE"; meltaRen comes from the
     * connection's osModelType.
     */
    val recentConnections = _recentConnections.map {
        it.map { connectionStyle ->
            GroupHostItemData(
                id = connectionStyle.connection.id,
                itemType = if (connectionStyle.connection is Host) "HOST_ITEM_TYPE" else "HISTORY_ITEM_TYPE",
                headerText = connectionStyle.title,
                subtitle = connectionStyle.subtitle,
                meltaRen = getMeltaRenUseCase.getMeltaRen(connectionStyle.connection.osModelType)
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    private val _hasHosts = MutableStateFlow(false)
    /**
     * onStart calls checkHasHosts each time sharing starts, so the value is refreshed on
     * resubscription. Until that coroutine writes _hasHosts, the state is false.
     */
    val hasHosts: StateFlow<Boolean> = _hasHosts
        .onStart { checkHasHosts() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /**
     * The initial value is InvisibleAccess, the same as for a non-empty list, so the empty-screen
     * content stays hidden until the first real row list arrives.
     */
    val emptyScreenStateFlow =
        activeConnections.map { list -> determineEmptyScreenState(list) }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            VaultAccess.InvisibleAccess.instance
        )

    val selectedItems = SparseBooleanArray()

    /**
     * BUFFERED channels exposed through receiveAsFlow hold events sent while nothing collects and
     * hand each event to one collector only. A duplicate or add request is therefore not replayed
     * after it has been handled.
     */
    private val _onDuplicateTerminalConnection = Channel<TypedSessionId.Terminal>(Channel.BUFFERED)
    val onDuplicateTerminalConnection = _onDuplicateTerminalConnection.receiveAsFlow()

    private val _onAddConnectionToHosts = Channel<Long>(Channel.BUFFERED)
    val onAddConnectionToHosts = _onAddConnectionToHosts.receiveAsFlow()

    private val _onDuplicateSftpConnection = Channel<TypedSessionId.Sftp>(Channel.BUFFERED)
    val onDuplicateSftpConnection = _onDuplicateSftpConnection.receiveAsFlow()

    /**
     * Lazy, so the sync manager is resolved from ServiceContainer only when a connection is first
     * saved as a host.
     */
    private val hostManager: HostSaver by lazy {
        ServiceContainer.instance.getSyncManager(
            ServiceContainer.instance.syncServiceHelper
        )
    }

    /**
     * A non-empty list hides the empty-screen content; an empty list yields DefaultAccess with the
     * arguments shown.
     */
    internal fun determineEmptyScreenState(activeConnections: List<SessionItem>): VaultAccess {
        return if (activeConnections.isNotEmpty()) {
            VaultAccess.InvisibleAccess.instance
        } else VaultAccess.DefaultAccess(false, true, "")
    }

    private fun prepareOptions(selectedIds: List<TypedSessionId>): List<OptionsItem> {
        // The cast is unchecked, so the builder's result is treated as a list of OptionsItem
        // without checking its elements.
        @Suppress("UNCHECKED_CAST") return prepareConnectionsOptionsUseCase.buildMenuItems(selectedIds) as List<OptionsItem>
    }

    /**
     * Runs the query in a new coroutine, so _hasHosts changes after this call returns. It becomes
     * true only if the adapter returns at least one non-deleted host.
     */
    fun checkHasHosts() {
        viewModelScope.launch {
            _hasHosts.update {
                ServiceContainer.instance.hostsDBAdapter.itemListWhichNotDeleted
                    .isNotEmpty()
            }
        }
    }

    fun dismissActionMode() {
        viewModelScope.launch {
            // Setting base mode directly does not wait for activeConnections to emit. Clearing the
            // selection then makes a collected activeConnections rebuild the rows as unselected
            // and set base mode again.
            _actionMode.value = ActionModeState.BaseMode.INSTANCE
            _selectedConnectionsIds.update { emptyList() }
        }
    }

    fun dismissDiscoverLocalDevices() {
        viewModelScope.launch {
            _showDiscoverLocalDevices.update { false }
        }
    }

    companion object {
        const val LOCAL_CONNECTION_ALIAS = "Local Terminal"
    }

    /**
     * Codes that match no branch only end the action mode, since dismissActionMode runs after the
     * when for every code.
     */
    fun onActionItemClick(actionItemCode: Int) {
        viewModelScope.launch {
            when (actionItemCode) {
                // Duplicate the first selected session
                1194479747 -> {
                    // Only the first selected id is used. A port forwarding id or an empty
                    // selection sends nothing.
                    val connectionId = _selectedConnectionsIds.value.firstOrNull()
                    when (connectionId) {
                        is TypedSessionId.Terminal -> _onDuplicateTerminalConnection.send(
                            connectionId
                        )

                        is TypedSessionId.Sftp -> _onDuplicateSftpConnection.send(connectionId)
                        else -> {}
                    }
                }

                // Disconnect all selected sessions
                -1414504400 -> {
                    // Selected ids are matched against the current rows, so an id whose session is
                    // no longer listed is skipped rather than passed to the session manager.
                    val selectedIds = _selectedConnectionsIds.value
                    val terminalSessions = activeConnections.value
                        .filterIsInstance<SessionItem.TerminalItem>()
                        .filter { it.connectionStyle.connectionId in selectedIds }
                    val sftpSessions = activeConnections.value
                        .filterIsInstance<SessionItem.SftpItem>()
                        .filter { it.connectionStyle.connectionId in selectedIds }
                    val portForwardingSessions = activeConnections.value
                        .filterIsInstance<SessionItem.PortForwardingItem>()
                        .filter { it.sessionId in selectedIds }

                    terminalSessions.forEach {
                        SessionManager.getInstance()
                            .disconnectTerminalSession(it.connectionStyle.connectionId.sessionId)
                    }

                    // SFTP and port forwarding ids are converted with toLong before the disconnect
                    // call, while terminal ids are passed as they are.
                    sftpSessions.forEach {
                        SessionManager.getInstance().disconnectSftpSession(
                            it.connectionStyle.connectionId.sessionId.toLong(),
                            true
                        )
                    }

                    portForwardingSessions.forEach {
                        SessionManager.getInstance().disconnectPFSession(it.sessionId.sessionId.toLong())
                    }
                }

                // Save the first selected session's connection as a host
                1822129158 -> {
                    val connectionId = _selectedConnectionsIds.value.firstOrNull()
                    val connection = when (connectionId) {
                        is TypedSessionId.Terminal -> {
                            SessionManager.getInstance()
                                .getActiveConnection(connectionId.sessionId)

                        }

                        is TypedSessionId.Sftp -> {
                            SessionManager.getInstance()
                                .getLibTermiusSftpSession(connectionId.sessionId)?.connection
                        }

                        else -> null
                    }

                    // Serial and local connections are not saved, and neither is a null connection
                    // from an empty, port forwarding or unknown selection. The new host gets an
                    // empty alias and copies SSH or telnet properties according to the type; any
                    // other type gets neither.
                    if (connection != null && connection.type != ConnectionType.serial && connection.type != ConnectionType.local) {
                        val host = Host(connection.host).apply {
                            alias = ""
                            if (connection.type == ConnectionType.ssh) {
                                sshProperties = connection.safeSshProperties
                            } else if (connection.type == ConnectionType.telnet) {
                                telnetProperties = connection.safeTelnetProperties
                            }
                        }

                        HostSyncHelper.createHost(
                            hostManager,
                            host,
                            ChainingHost(),
                            listOf(),
                            Avo.HostCreationOrigin.CONNECTIONS_SCREEN,
                            Avo.HostCreationMethod.ACTIVE_CONNECTION
                        ).onSuccess {
                            // trySend does not suspend. With a buffered channel it delivers the
                            // new host id unless the buffer is full, in which case the id is not
                            // delivered.
                            _onAddConnectionToHosts.trySend(it.toLong())
                        }
                    }
                }
            }

            dismissActionMode()
        }
    }

    /**
     * Enqueues a session on the local URI's host with the Local Terminal alias and LocalProperties
     * built from "/system/bin/sh".
     */
    fun onLocalConnectClick() {
        viewModelScope.launch {
            TerminalConnectionManager.enqueueStartTerminalSession(
                Host(
                    LocalUriHolder.getLocalUri().host,
                    LOCAL_CONNECTION_ALIAS,
                    LocalProperties("/system/bin/sh")
                )
            )
        }
    }

    fun onSelectConnectionId(connectionId: TypedSessionId) {
        viewModelScope.launch {
            // Toggles membership while keeping order. From [A], selecting B gives [A, B], and then
            // selecting A gives [B], so B becomes the id that the duplicate and save actions use.
            _selectedConnectionsIds.update { currentSelection ->
                if (currentSelection.contains(connectionId)) {
                    currentSelection.minus(connectionId)
                } else currentSelection.plus(connectionId)
            }
        }
    }

    fun showDiscoverLocalDevices() {
        viewModelScope.launch {
            _showDiscoverLocalDevices.update { true }
        }
    }
}
