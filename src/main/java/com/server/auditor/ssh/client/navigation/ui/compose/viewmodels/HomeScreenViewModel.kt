package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connections.VaultRepository
import app.di.ServiceContainer
import app.session2.QuickConnectMapper
import app.utils.LocalUriHolder
import com.server.auditor.ssh.client.fragments.terminals.ConnectionsScreenViewModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import vault.VaultsInteractor
import app.session2.ConnectionLookup
import app.session2.SftpConnector
import app.session2.TerminalSessionStarter
import app.vaults.selector.VaultBadge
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
import androidx.lifecycle.asFlow
import app.di.ServiceLocator
import app.terminal2.TerminalSchemeRepository
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import kotlinx.coroutines.flow.combine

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
                (if (vaults.size > 1) listOf<VaultSelectorItem>(VaultSelectorItem.AllVaultsItem.instance) else emptyList()) +
                    vaults.map { VaultSelectorItem.VaultItem(it.localId, VaultRepository.getDisplayName(it), it.isChecked, VaultBadge.NoBadge.instance) }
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

    // The connections screen's start actions: the new terminal, SFTP and serial prompts it raises,
    // and connections started from its recent list.
    internal val _showStartNewTerminalConnection = MutableStateFlow(false)
    val showStartNewTerminalConnection: StateFlow<Boolean> = _showStartNewTerminalConnection.asStateFlow()

    internal val _showStartNewConnectionSFTP = MutableStateFlow(false)
    val showStartNewConnectionSFTP: StateFlow<Boolean> = _showStartNewConnectionSFTP.asStateFlow()

    internal val _showStartSerialConnection = MutableStateFlow(false)
    val showStartSerialConnection: StateFlow<Boolean> = _showStartSerialConnection.asStateFlow()

    fun updateShowStartNewTerminalConnectionVisible(isVisible: Boolean) {
        _showStartNewTerminalConnection.update { isVisible }
    }

    fun dismissStartNewTerminalConnection() = updateShowStartNewTerminalConnectionVisible(false)

    fun onNewConnectionVariantSelected(connectionType: String) {
        _isNewConnectionVariantsPopupVisible.update { false }
        startNewConnection(connectionType)
    }

    fun dismissStartNewConnectionSFTP() {
        _showStartNewConnectionSFTP.update { false }
    }

    /** A saved host picked in the new SFTP connection dialog: an SFTP session to it. */
    fun onStartNewSFTPConnection(hostId: Long) {
        viewModelScope.launch {
            val host = ServiceContainer.instance.hostDBRepository.getHostById(hostId) ?: return@launch
            startSftpConnectionsUseCase.connectAll(listOf(host)) { id -> openTerminalActivityIfNotLocked(id) }
        }
    }

    /** A device found on the local network: an SFTP session to its address and port. */
    fun onStartNewSFTPConnection(result: NsdSearchResult) {
        viewModelScope.launch {
            startSftpConnectionsUseCase.connectAll(listOf(QuickConnectMapper().toActiveConnection(result))) { id ->
                openTerminalActivityIfNotLocked(id)
            }
        }
    }

    fun onStartSerialConnectClick(origin: Avo.ConnectionOrigin) {
        _showStartSerialConnection.update { true }
    }

    fun onStartSerialConnectFromConnectionsEmptyScreenClick() =
        onStartSerialConnectClick(Avo.ConnectionOrigin.CONNECTIONS_SCREEN_RECENT)

    /** A recent (history) entry: its connection is started again. */
    fun onStartRecentTerminalConnection(connectionId: Long, origin: Avo.ConnectionOrigin) {
        viewModelScope.launch { UsedHostConnectionStarter(connectionId, origin, this@HomeScreenViewModel).start() }
    }

    /** A saved host of the recent list: a terminal session to it is started. */
    fun onStartTerminalConnection(hostId: Long, origin: Avo.ConnectionOrigin) {
        viewModelScope.launch {
            val host = ServiceContainer.instance.hostDBRepository.getHostById(hostId) ?: return@launch
            host.connectionOrigin = origin
            startTerminalConnectionsUseCase.startSessions(listOf(host), null)
        }
    }

    /** The new-connection dialog's local terminal: the device's shell. */
    fun onLocalConnectClick() {
        viewModelScope.launch {
            TerminalConnectionManager.enqueueStartTerminalSession(
                Host(
                    LocalUriHolder.getLocalUri().host,
                    ConnectionsScreenViewModel.LOCAL_CONNECTION_ALIAS,
                    LocalProperties("/system/bin/sh")
                )
            )
        }
    }

    /** A device found on the local network: a terminal session to its address and port. */
    fun onStartTerminalConnection(result: NsdSearchResult) {
        viewModelScope.launch {
            TerminalConnectionManager.enqueueStartTerminalSession(QuickConnectMapper().toActiveConnection(result))
        }
    }

    // The vaults selector's actions (vaultsAction): the chosen vault is checked in the local vaults,
    // and the promos and pages its other entries open are raised as one-time signals.
    internal val vaultsInteractor = VaultsInteractor(VaultRepository.getInstance())
    internal val avoAnalytics: AnalyticsTracker get() = AnalyticsTracker.getInstance()

    internal val _showSyncPersonalPromo = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val showSyncPersonalPromo: SharedFlow<Unit> = _showSyncPersonalPromo.asSharedFlow()

    internal val _openCreateNewVaultWebPage = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val openCreateNewVaultWebPage: SharedFlow<Unit> = _openCreateNewVaultWebPage.asSharedFlow()

    internal val _showBusinessVaultsPromoFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val showBusinessVaultsPromoFlow: SharedFlow<Unit> = _showBusinessVaultsPromoFlow.asSharedFlow()

    fun onVaultSelectorItemClick(item: VaultSelectorItem) {
        viewModelScope.launch { vaultsAction(item) }
    }

    /** Reports how many of the local vaults the selector now shows. */
    internal suspend fun sendAnalyticsAboutSelectedVaults() {
        val vaults = vaultsInteractor.getVaultKeys()
        avoAnalytics.trackVaultsSelected(vaults.count { it.isChecked }, vaults.size)
    }

    /** The SFTP sessions' transfer queue, newest first; whether it has tasks, is running, has failed, has a conflict. */
    val sftpTransferTasks: StateFlow<List<SftpTransferTask>> = SortedListFlow(sessionManager.sftpTaskManager.sftpTransferTasks)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val hasTransferTasks: StateFlow<Boolean> = NotEmptyListFlow(sessionManager.sftpTaskManager.sftpTransferTasks)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isProgress: StateFlow<Boolean> = TransferInProgressFlow(sessionManager.sftpTaskManager.sftpTransferTasks)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val showTransferError: StateFlow<Boolean> = TransferFailedFlow(sessionManager.sftpTaskManager.sftpTransferTasks)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val conflictDialogState: StateFlow<SftpConflictState> = ConflictTaskFlow(sessionManager.sftpTaskManager.sftpTransferTasks)
        .stateIn(viewModelScope, SharingStarted.Eagerly, SftpConflictState.NoConflict)

    /** The bell: shown while the account's flag says so, coloured by the notifications' severity. */
    val showBell: StateFlow<BellState> = combine(
        ServiceLocator.instance.showBellRepository.observeShowBell(),
        ServiceLocator.instance.notificationsInteractor.getNotificationSourceLiveData().asFlow()
    ) { hasBell, source -> computeBellState(hasBell, source) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BellState.HIDDEN)

    /** The SSH sessions opened while SFTP connections start are shown in the terminal screen. */
    internal suspend fun openTerminalActivityIfNotLocked(melsaLia: Int) {
        _openTerminalScreen.send(melsaLia)
    }

    // The terminal appearance the side panel changes: the fonts to pick from and a session's colour scheme.
    internal val _availableFonts = MutableStateFlow<List<TypefaceModel>>(emptyList())
    val availableFonts: StateFlow<List<TypefaceModel>> = _availableFonts.asStateFlow()
    internal val terminalSchemesRepository: TerminalSchemeRepository get() = ServiceLocator.instance.getTerminalThemesRepository()
    internal val insensitiveKeyValueRepository get() = TermiusStorage.getInstance().insensitiveKeyValueRepository

    fun updateTerminalTheme(connectionId: TypedSessionId, colorScheme: String) {
        viewModelScope.launch { updateColorScheme(connectionId, colorScheme) }
    }

    // The terminal side panel's reads and requests: the selected connection's style, the terminal
    // font and its size steps, and the snippet and history requests the panel's slides raise.
    /** The session helper's selection, with the selected tab and its place among the tabs. */
    val selectedConnectionStyle: StateFlow<com.valmenex.termius.libtermius.wrappers.SelectedConnectionData> =
        combine(terminalSessionHelper.selectedConnectionStyle, terminalSessionHelper.connectionTabBarItems) { data, tabs ->
            val position = tabs.items.indexOfFirst { it.isSelected }
            data.copy(selectedConnectionStyle = tabs.items.getOrNull(position), selectedPosition = position)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, terminalSessionHelper.selectedConnectionStyle.value)

    internal val _fontState = MutableStateFlow(
        terminal.appearance.TerminalFontState(14, TypefaceModel("fonts/SourceCodePro-Medium.ttf", "fonts/SourceCodePro-Medium.ttf"))
    )
    val fontState: StateFlow<terminal.appearance.TerminalFontState> = _fontState.asStateFlow()

    fun updateFontSize(direction: com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController.ZoomDirection) {
        val step = if (direction == com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController.ZoomDirection.INCREASE) 1 else -1
        _fontState.update { terminal.appearance.TerminalFontState((it.fontSizeSp + step).coerceAtLeast(1), it.selectedFont) }
    }

    fun selectFont(typeface: TypefaceModel) {
        _fontState.update { terminal.appearance.TerminalFontState(it.fontSizeSp, typeface) }
    }

    /** The snippet editor to open: null for a new snippet, else the snippet's id. */
    internal val _snippetEditorRequests = MutableSharedFlow<Long?>(extraBufferCapacity = 1)
    val snippetEditorRequests: SharedFlow<Long?> = _snippetEditorRequests.asSharedFlow()

    fun onCreateSnippetRequest() {
        _snippetEditorRequests.tryEmit(null)
    }

    fun onEditSnippetRequest(snippetId: Long) {
        _snippetEditorRequests.tryEmit(snippetId)
    }

    /** The snippet whose variables are to be filled in, and where it was picked. */
    internal val _snippetVariablesRequests =
        MutableSharedFlow<Pair<Long, com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin>>(extraBufferCapacity = 1)
    val snippetVariablesRequests = _snippetVariablesRequests.asSharedFlow()

    fun onSetupSnippetVariablesRequest(snippetId: Long, origin: com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin) {
        _snippetVariablesRequests.tryEmit(snippetId to origin)
    }

    /** A history command to save as a snippet. */
    internal val _saveHistoryCommandRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val saveHistoryCommandRequests: SharedFlow<String> = _saveHistoryCommandRequests.asSharedFlow()

    fun onSaveHistoryCommandRequest(command: String) {
        _saveHistoryCommandRequests.tryEmit(command)
    }

    // The terminal tab layout's (TerminalTabIndicatorLayout) state and actions.

    /** The open sessions' tabs. */
    val connectionTabBarItems: StateFlow<ConnectionTabBarItems> get() = terminalSessionHelper.connectionTabBarItems

    fun updateSelectedTab(tab: com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab) {
        terminalSessionHelper.updateSelectedConnectionTab(tab)
    }

    /** The tab bar's start button leads back to the home, where new connections start. */
    suspend fun onNewConnectionClick(context: android.content.Context) {
        context.startActivity(
            android.content.Intent(context, com.server.auditor.ssh.client.navigation.MainActivity::class.java)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    val isVaultsPopupVisible: StateFlow<Boolean> get() = showVaultsPopup

    private val _isNewConnectionVariantsPopupVisible = MutableStateFlow(false)
    val isNewConnectionVariantsPopupVisible: StateFlow<Boolean> = _isNewConnectionVariantsPopupVisible.asStateFlow()

    fun updateIsNewConnectionVariantsPopupVisible(isVisible: Boolean) {
        _isNewConnectionVariantsPopupVisible.update { isVisible }
    }

    private val _showNotificationsDialog = MutableStateFlow(false)
    val showNotificationsDialog: StateFlow<Boolean> = _showNotificationsDialog.asStateFlow()

    fun updateShowNotificationsDialog(isVisible: Boolean) {
        _showNotificationsDialog.update { isVisible }
    }

    private val _showTransferBottomSheet = MutableStateFlow(false)
    val showTransferBottomSheet: StateFlow<Boolean> = _showTransferBottomSheet.asStateFlow()

    fun updateTransferBottomSheetVisibility(isVisible: Boolean) {
        _showTransferBottomSheet.update { isVisible }
    }

    /** A tapped task's row: its status and progress are all the sheet shows of it. */
    fun onTransferTaskItemClick(task: SftpTransferTask) = Unit

    /** A running task is cancelled, any other leaves the queue. */
    fun onDismissTransferTaskItemClick(task: SftpTransferTask) {
        app.session2.SftpTaskCanceler(sessionManager).cancelOrRemoveTask(task)
    }

    /** The conflicted task runs again, overwriting or renaming as chosen. */
    fun onResolvingConflictClick(task: SftpTransferTask, resolve: com.valmenex.termius.libtermius.wrappers.sftp.modern.ConflictResolve) {
        sftp.SftpTaskRetryer(sftp.StartSftpTransferWorkerUseCase(), sessionManager)
            .retryTask(task, resolve, com.server.auditor.ssh.client.app.TermiusApplication.getTermiusAppContext())
    }

    /** The failed upload whose details sheet shows, or none. */
    private val _showInstantUploadFailDialog = MutableStateFlow<upload.UploadError?>(null)
    val showInstantUploadFailDialog: StateFlow<upload.UploadError?> = _showInstantUploadFailDialog.asStateFlow()

    fun updateShowInstantUploadFailDialog(error: upload.UploadError?) {
        _showInstantUploadFailDialog.update { error }
    }

    /** The upload goes again, to the remote directory given (kept for the next uploads). */
    fun updateRemoteDirectoryAndRetry(source: upload.UploadSource, sessionId: Int, remoteDirectory: String) {
        ServiceLocator.instantUploadSettings().setRemoteDirectory(remoteDirectory)
        _showInstantUploadFailDialog.update { null }
        app.instantupload.SftpUploader.startUpload(com.server.auditor.ssh.client.app.TermiusApplication.getTermiusAppContext(), sessionId, source)
    }

    private val _snippetsFlowState = MutableStateFlow<com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.DialogState>(
        com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.DialogState.Hidden.INSTANCE
    )
    val snippetsFlowState: StateFlow<com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.DialogState> = _snippetsFlowState.asStateFlow()

    fun hideSnippetsFlow() {
        _snippetsFlowState.update { com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.DialogState.Hidden.INSTANCE }
    }

    private val _historyCommandsFlowState = MutableStateFlow<app.history.model.TerminalHistoryViewState>(
        app.history.model.TerminalHistoryViewState.Hidden.INSTANCE
    )
    val historyCommandsFlowState: StateFlow<app.history.model.TerminalHistoryViewState> = _historyCommandsFlowState.asStateFlow()

    fun hideHistoryCommandsFlow() {
        _historyCommandsFlowState.update { app.history.model.TerminalHistoryViewState.Hidden.INSTANCE }
    }

    /** The serial connection's parameters dialog shows while a serial connection is being started. */
    val serialConnectParametersDialogState: StateFlow<Boolean> get() = showStartSerialConnection

    fun dismissSerialConnectParameters() {
        _showStartSerialConnection.update { false }
    }

    /** Short messages for a toast. */
    internal val _toastNotificationChannel = Channel<String>(Channel.BUFFERED)
    val toastNotificationChannel = _toastNotificationChannel.receiveAsFlow()

    /** A downloaded file to open in another app. */
    internal val _openDownloadedItemIntent = Channel<android.content.Intent>(Channel.BUFFERED)
    val openDownloadedItemIntent = _openDownloadedItemIntent.receiveAsFlow()
}
