/*
 * Manages terminal sessions (SSH, Mosh, local shell, Telnet and serial) from creation through
 * disconnection, and publishes the connection tab bar state for the UI. createTerminalSession
 * picks a transport creator by connection type, wraps it in an emulator and connects it. A Mosh
 * connection first runs a server command over SSH exec and then opens a second emulator on the
 * port and key that the command returns. Session entries live in SessionsStorage; every removal
 * ends in notifyConnectionsChanged, which rebuilds the shared list of terminal, SFTP and
 * port-forwarding tabs. The tab bar flow and the selected-style flow are derived from that list
 * and from the selected tab. setSessionsRaceLogger must be called before any session is deleted.
 */
package com.valmenex.termius.libtermius.wrappers

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.compose.ui.graphics.Color
import app.di.ServiceContainer as DbProvider
import app.di.ServiceLocator
import chain.hosts.ChainHostsBuilder as ChainsInteractor
import app.terminal2.SessionSettings as ColorScheme
import app.terminal2.TerminalSchemeRepository as TerminalSchemesRepository
import com.valmenex.termius.libtermius.PtyOptions
import com.valmenex.termius.libtermius.SessionLogKeyGenerator
import com.valmenex.termius.libtermius.wrappers.arch.StartMoshExecCommand
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions
import com.valmenex.termius.libtermius.wrappers.options.LibTermiusResultListener
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.ConnectionTabData
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItems
import com.server.auditor.ssh.client.session.service.notification.NotificationType
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsSettingsRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import connectionstate.ConnectionsStateNotifier
import app.crashreport.Logger2 as CrashReporter
import app.connections.LastConnectionRepository as LastConnectionsDaoRepository
import app.connections.SessionLogRepository as SessionLogsDaoRepository
import daorepositories.VaultsRepository
import app.emulation.EmulationType
import portforwarding.PortForwardingType
import app.session.storage.TerminalSessionCreator as HtmlEmulatorCreator
import app.terminal.TerminalSession as HtmlEmulator
import app.sync.HostMapper2 as HostDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import app.local.LocalSessionFactory as LocalTransportCreator
import session.transport.EnumTransportFactory as MoshExecTransportCreator
import session.transport.MoshTransportFactory as MoshTransportCreator
import networkevents.RemoteSessionsClosedEvent
import ui.theme.TerminalPalette
import app.util.LogFormatter as RaceLogger
import serial.SerialTransportCreator
import sessionevents.SessionClosedEvent
import app.ime.TerminalSessionListener as OnSessionCreatedListener
import sessionlog.SessionLogWriterListener
import sessionlogpolicy.isSessionLogDisabled
import app.sessionlogs.SessionLogChecksumCalculator as CalculateSessionLogFileChecksumUseCase
import app.sessionlogs.SessionLogInserter as CreateRawSessionLogRecordUseCase
import app.sessionlogs.VaultLogsSettingsValidator as IsVaultLogsSettingEnabledUseCase
import app.sessionlogs.SessionLogProtocolMapper
import app.sessionlogs.SessionLogsUploader as SessionLogsCleanupUseCase
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.SessionLogUploadChunksRepository as SessionLogsRemoteRepository
import app.sessionlogs.upload.SessionLogUploadScheduler as SessionLogFileUploadingWorkerRepository
import app.session3.SessionsStorage
import app.session3.ActiveConnectionHolder as TerminalSessionEntry
import sessiontracking.SessionActivityTracker
import sessiontype.SessionType
import tabletproperty.IsTabletPropertyRepository
import tabletproperty.UpdateIsTabletAvoProperty
import terminal.factory.TelnetTransportFactory as TelnetTransportCreator
import app.terminal3.TerminalSettings as TerminalParameters
import timber.log.Timber
import connection.TransportFactory as TransportCreator
import app.session.ConnectionStarter as CreateHistoryRecordUseCase
import app.session.OsIconMapper as GetHostIconUseCase
import app.utils.SharedStateHolder as EventBusProvider
import utils.UriFormatter
import app.utils.toProxyOptions
import app.sync.vault.HostVaultResolver as GetVaultByHostLocalIdUseCase
import app.sync.vault.execute
import java.net.URI
import java.util.Locale

/**
 * Passes itself to ChainsInteractor as its callback in init. All asynchronous work runs on the
 * class-owned coroutineScope, so flows and callbacks created here outlive the calling thread.
 */
class TerminalSessionHelper : SessionHelper<TerminalSessionEntry>(), ChainsInteractor.Callback {
    /**
     * Names the log file, its path and the per-session secret key used for encrypted session log
     * writing. equals and hashCode are overridden because a data class compares ByteArray fields
     * by reference. contentEquals and contentHashCode make two instances with equal key bytes
     * equal.
     */
    internal data class SessionLogFileMetadata(val sessionLogFilename: String, val sessionLogFilePath: String, val sessionLogSecretKey: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as SessionLogFileMetadata

            if (sessionLogFilename != other.sessionLogFilename) return false
            if (sessionLogFilePath != other.sessionLogFilePath) return false
            if (!sessionLogSecretKey.contentEquals(other.sessionLogSecretKey)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sessionLogFilename.hashCode()
            result = 31 * result + sessionLogFilePath.hashCode()
            result = 31 * result + sessionLogSecretKey.contentHashCode()
            return result
        }
    }

    /**
     * A SupervisorJob keeps a failing child coroutine, such as a tab rebuild or a log callback,
     * from cancelling the other work launched on coroutineScope.
     */
    private val supervisorJob = SupervisorJob()
    internal val coroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * Holds the job from the latest createHistoryRecord call, so that write can be joined or
     * cancelled. A later call replaces the reference.
     */
    internal var createHistoryRecordJob: Job? = null

    /**
     * Set through setSessionsRaceLogger. deleteTerminalSession appends to it, so deleting before
     * it is set throws UninitializedPropertyAccessException.
     */
    internal lateinit var sessionsRaceLogger: StringBuffer

    /**
     * replay = 1 lets late collectors, including the combine below, receive the most recent tab
     * list at once. The flow emits nothing until init pushes an empty list.
     */
    private val _activeConnectionsFlow =
        MutableSharedFlow<List<ConnectionTabData>>(replay = 1)
    val activeConnectionsFlow: SharedFlow<List<ConnectionTabData>> =
        _activeConnectionsFlow.asSharedFlow()

    private val getMeltaRenUseCase = GetHostIconUseCase()

    private val terminalSchemesRepository: TerminalSchemesRepository = ServiceLocator.getTerminalSchemesRepository()

    /**
     * These repositories and use cases are created lazily on first access. Their singletons and
     * database adapters are therefore not touched while the helper is being constructed.
     */
    internal val lastConnectionsDaoRepository: LastConnectionsDaoRepository by lazy {
        LastConnectionsDaoRepository.getInstance()
    }

    internal val sessionLogsDaoRepository: SessionLogsDaoRepository by lazy {
        SessionLogsDaoRepository.getInstance()
    }

    internal val sessionLogsStorageRepository: SessionLogsStorageRepository by lazy {
        SessionLogsStorageRepository()
    }

    /**
     * Builds the history-record use case from the session manager, the last-connections
     * repository, host and sync adapters, local storage, the shared state holder and a
     * SessionLogProtocolMapper.
     */
    internal val createHistoryRecordUseCase: CreateHistoryRecordUseCase by lazy {
        val currentActiveConnections = SessionManager.getInstance()
        val cachedLastConnectionsDaoRepository = lastConnectionsDaoRepository
        val hostsDBAdapter = DbProvider.getInstance().getHostDBAdapter()
        val syncServiceHelper = DbProvider.getInstance().getSyncServiceHelper()
        val localConfigDBAdapter = TermiusStorage.getInstance()
        val prefsManager = EventBusProvider.getInstance()
        val moveSessionToInactiveStateUseCase = SessionLogProtocolMapper()

        CreateHistoryRecordUseCase(
            currentActiveConnections,
            cachedLastConnectionsDaoRepository,
            hostsDBAdapter,
            syncServiceHelper,
            localConfigDBAdapter,
            prefsManager,
            moveSessionToInactiveStateUseCase,
        )
    }

    /**
     * The cleanup use case is built from the same lazily created repositories as the record
     * inserter, so both work on the same DAO instances.
     */
    internal val createRawSessionLogRecordUseCase: CreateRawSessionLogRecordUseCase by lazy {
        val sessionLogsDaoRepository = sessionLogsDaoRepository
        val localConfigDBAdapter = TermiusStorage.getInstance()
        val sessionLogsCleanupUseCase = SessionLogsCleanupUseCase(
            localConfigDBAdapter,
            lastConnectionsDaoRepository,
            this.sessionLogsDaoRepository,
            sessionLogsStorageRepository,
        )

        CreateRawSessionLogRecordUseCase(
            sessionLogsDaoRepository,
            sessionLogsCleanupUseCase,
        )
    }

    internal val calculateSessionLogFileChecksumUseCase: CalculateSessionLogFileChecksumUseCase by lazy {
        CalculateSessionLogFileChecksumUseCase()
    }

    internal val vaultsRepository: VaultsRepository by lazy {
        VaultsRepository.getInstance()
    }

    internal val getVaultByHostLocalIdUseCase: GetVaultByHostLocalIdUseCase by lazy {
        val hostRepository = DbProvider.getInstance().getHostDBAdapter()
        GetVaultByHostLocalIdUseCase(hostRepository, app.connections.VaultRepository.getInstance())
    }

    internal val isVaultLogsSettingEnabledUseCase: IsVaultLogsSettingEnabledUseCase by lazy {
        val sessionLogSettingsRepository = SessionLogsSettingsRepository.getInstance()
        IsVaultLogsSettingEnabledUseCase(sessionLogSettingsRepository)
    }

    internal val sessionLogFileUploadingWorkerRepository: SessionLogFileUploadingWorkerRepository by lazy {
        val context = TermiusApplication.getTermiusAppContext()
        val localConfigDBAdapter = TermiusStorage.getInstance()
        val lastConnectionsDaoRepository = lastConnectionsDaoRepository
        val sessionLogsDaoRepository = sessionLogsDaoRepository
        val sessionLogsRemoteRepository = SessionLogsRemoteRepository.getInstance()
        val sessionLogsStorageRepository = sessionLogsStorageRepository
        SessionLogFileUploadingWorkerRepository(
            context,
            localConfigDBAdapter,
            lastConnectionsDaoRepository,
            sessionLogsDaoRepository,
            sessionLogsRemoteRepository,
            sessionLogsStorageRepository,
        )
    }

    private val snippetVariablesInteractor = SnippetVariablesInteractor(TermiusStorage.getInstance())

    private val _selectedConnectionTab =
        MutableStateFlow<SelectedConnectionTab>(SelectedConnectionTab.VaultsTabSelected)

    private val _isTabletLayout = MutableStateFlow(false)
    private val _lastInteractedTerminalSessionIds = MutableStateFlow<List<Int>>(emptyList())

    val selectedConnectionTab = _selectedConnectionTab.asStateFlow()
    val isTabletLayout = _isTabletLayout.asStateFlow()
    internal val certificateDBAdapter = DbProvider.getInstance().getSshCertificateDBAdapter()

    /**
     * Wraps the analytics tracker and a key-value-backed repository. updateUpdateIsTabletLayout
     * runs it each time the layout mode changes.
     */
    internal val updateIsTabletAvoProperty by lazy {
        UpdateIsTabletAvoProperty(
            IsTabletPropertyRepository(
                TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
            ),
            AnalyticsTracker.getInstance(),
        )
    }

    /**
     * Rebuilds the tab bar whenever the connection list or the selected tab changes. Each
     * connection uses its own color scheme name, or the stored default when that name is null or
     * empty. An item is selected only when a connection tab is chosen and its connectionId equals
     * the item's session id. For example, ConnectionTabSelected(connectionId = 5) marks the item
     * whose sessionId is 5. Eager sharing starts collection at construction; until both sources
     * have emitted, the value is an empty ConnectionTabBarItems().
     */
    val connectionTabBarItems: StateFlow<ConnectionTabBarItems> = combine(
        _activeConnectionsFlow,
        _selectedConnectionTab,
    ) { activeConnections, tab ->
        val items = activeConnections.map { connection ->
            val osModelType = connection.osModelType
            val icon = getMeltaRenUseCase.getMeltaRen(osModelType)
            val colorSchemeName = connection.colorScheme?.takeIf { it.isNotEmpty() } ?: getDefaultColorScheme()
            val colorScheme = terminalSchemesRepository.loadColorScheme(colorSchemeName)
            val selectedTab = tab as? SelectedConnectionTab.ConnectionTabSelected
            ConnectionTabBarItem(
                formatTitle(connection.uri, connection.label),
                connection.description ?: "",
                connection.typedSessionId,
                icon,
                colorSchemeName,
                Color(colorScheme.getColor(-1)),
                Color(colorScheme.getColor(-2)),
                Color(colorScheme.getCursorColor()),
                Color(colorScheme.getBrightColor(1)),
                selectedTab != null && connection.typedSessionId.sessionId.toLong() == selectedTab.connectionId,
            )
        }
        // When the vaults tab is chosen, every item is forced to isSelected = false, so no
        // connection appears highlighted.
        val isVaultsTabSelected = tab == SelectedConnectionTab.VaultsTabSelected
        ConnectionTabBarItems(
            isVaultsTabSelected,
            items.map { if (isVaultsTabSelected) it.copy(isSelected = false) else it },
        )
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = ConnectionTabBarItems(),
    )

    /**
     * Takes the first selected tab item and turns its colors into a palette. When nothing is
     * selected, for example with the vaults tab, connectionId is null and the palette comes from
     * the default color scheme.
     */
    val selectedConnectionStyle: StateFlow<SelectedConnectionData> = connectionTabBarItems.map { tabBarItems ->
        val selectedItem = tabBarItems.items.firstOrNull { it.isSelected }
        SelectedConnectionData(
            connectionId = selectedItem?.typedSessionId,
            palette = selectedItem?.toTerminalPalette() ?: getDefaultPalette(),
        )
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = SelectedConnectionData(
            palette = getDefaultPalette(),
        ),
    )

    private val chainsInteractor: ChainsInteractor

    /**
     * Emits an empty list asynchronously so the combined tab flow has a first value from the
     * connection source. The chain interactor is then built from the host, group and chain
     * database adapters, with this helper as its callback.
     */
    init {
        coroutineScope.launch {
            _activeConnectionsFlow.emit(emptyList())
        }

        val hostsDAO = DbProvider.getInstance().getHostDBAdapter()
        val groupsDAO = DbProvider.getInstance().getGroupDBAdapter()
        val localConfigDAO = DbProvider.getInstance().getLocalConfigDBAdapter()
        val sshConfigDBAdapter = DbProvider.getInstance().getSshConfigDBAdapter()
        val sshConfigIdentityDBAdapter = DbProvider.getInstance().getSshConfigIdentityDBAdapter()
        val telnetConfigDBAdapter = DbProvider.getInstance().getTelnetConfigDBAdapter()
        val telnetConfigIdentityDBAdapter = DbProvider.getInstance().getTelnetConfigIdentityDBAdapter()
        val identityDBAdapter = DbProvider.getInstance().getIdentityDBAdapter()
        val sshKeyDBAdapter = DbProvider.getInstance().getSshKeyDBAdapter()
        val proxyDBAdapter = DbProvider.getInstance().getProxyDBAdapter()
        val snippetDBAdapter = DbProvider.getInstance().getSnippetDBAdapter()
        val sharedSshConfigIdentityDBAdapter = DbProvider.getInstance().getSharedSshConfigIdentityDBAdapter()
        val sharedTelnetConfigIdentityDBAdapter = DbProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter()
        val hostDataRepository = HostDataRepository(
            hostsDAO,
            groupsDAO,
            localConfigDAO,
            sshConfigDBAdapter,
            sshConfigIdentityDBAdapter,
            telnetConfigDBAdapter,
            telnetConfigIdentityDBAdapter,
            identityDBAdapter,
            sshKeyDBAdapter,
            proxyDBAdapter,
            snippetDBAdapter,
            sharedSshConfigIdentityDBAdapter,
            sharedTelnetConfigIdentityDBAdapter,
        )
        chainsInteractor = ChainsInteractor(
            hostDataRepository,
            DbProvider.getInstance().getGroupDBAdapter(),
            DbProvider.getInstance().getChainHostsDBAdapter(),
            this,
        )
    }

    /**
     * Builds a palette from the colors already stored on a tab item, in the order cursor,
     * background, foreground, accent. No scheme lookup is needed.
     */
    private fun ConnectionTabBarItem.toTerminalPalette(): TerminalPalette {
        return TerminalPalette(cursorColor.value.toLong(), backgroundColor.value.toLong(), foregroundColor.value.toLong(), accentColor.value.toLong(), null)
    }

    /**
     * Reads the palette straight from a scheme in the order cursor color, getColor(-2),
     * getColor(-1), bright color 1. These are the same scheme values that tab items are built
     * from.
     */
    private fun ColorScheme.toTerminalPalette(): TerminalPalette {
        return TerminalPalette(
            Color(getCursorColor()).value.toLong(),
            Color(getColor(-2)).value.toLong(),
            Color(getColor(-1)).value.toLong(),
            Color(getBrightColor(1)).value.toLong(),
            null,
        )
    }

    /**
     * Reads the user's scheme name from the "color_scheme_settings" key. The repository's default
     * scheme name is used when the key is absent or the stored value is null.
     */
    private fun getDefaultColorScheme(): String {
        val prefs = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
        return prefs.getString(
            "color_scheme_settings",
            TerminalSchemesRepository.defaultScheme.name
        ) ?: TerminalSchemesRepository.defaultScheme.name
    }

    private fun getDefaultPalette(): TerminalPalette {
        val defaultColorScheme = terminalSchemesRepository.getColorScheme(getDefaultColorScheme())
        return defaultColorScheme.toTerminalPalette()
    }

    /**
     * Prefers the alias and falls back to the host part of the URI. Returns an empty string when
     * both are missing or empty.
     */
    private fun formatTitle(uri: URI?, alias: String?): String {
        val address = if (uri != null) UriFormatter.formatHost(uri) else ""
        if (!alias.isNullOrEmpty()) return alias
        if (!address.isNullOrEmpty()) return address
        return ""
    }

    fun setSessionsRaceLogger(sessionsRaceLogger: StringBuffer) {
        this.sessionsRaceLogger = sessionsRaceLogger
    }

    /**
     * Walks the interaction history from newest to oldest and returns the first id that is still
     * an open terminal session. Returns null when none remains. For example, history [2, 7, 4]
     * with open sessions {2, 7} gives 7.
     */
    fun getLastInteractedTerminalSessionId(): Int? {
        val terminalSessionIds = getTerminalSessionIds()
        var session : Int? = null
        _lastInteractedTerminalSessionIds.value.reversed().forEach {
            if (session == null && terminalSessionIds.contains(it)){
                session = it
            }
        }
        return session
    }

    /**
     * Publishes the new layout flag first, then records it as an analytics property inside the
     * same coroutine.
     */
    fun updateUpdateIsTabletLayout(isTabletLayout: Boolean) {
        coroutineScope.launch {
            _isTabletLayout.value = isTabletLayout
            withContext(Dispatchers.Default) {
                updateIsTabletAvoProperty.execute(isTabletLayout)
            }
        }
    }

    /**
     * Choosing a connection tab also moves that session to the end of the interaction history. The
     * Long id is narrowed to Int for this.
     */
    fun updateSelectedConnectionTab(connectionTab: SelectedConnectionTab) {
        coroutineScope.launch {
            _selectedConnectionTab.value = connectionTab
            if (connectionTab is SelectedConnectionTab.ConnectionTabSelected){
                updateLastInteractedTerminalSessionId(connectionTab.connectionId.toInt())
            }
        }
    }

    /**
     * Drops ids of closed sessions and any earlier copy of newSessionId, then appends newSessionId
     * if it is still open. For example, history [3, 5, 8] with open {3, 5} and new id 3 becomes
     * [5, 3]. An id that is not open is never added.
     */
    fun updateLastInteractedTerminalSessionId(newSessionId: Int){
        _lastInteractedTerminalSessionIds.update { lastInteractedIds ->
            val terminalSessionIds = getTerminalSessionIds()
            val temp = lastInteractedIds
                .filter { it in terminalSessionIds && it != newSessionId }
            if (newSessionId in terminalSessionIds) temp + newSessionId else temp
        }
    }

    /**
     * Only a selected connection tab is reset. A vaults selection stays as it is.
     */
    fun resetTabSelectedToVaultsOnMainScreenStart() {
        coroutineScope.launch {
            if (_selectedConnectionTab.value is SelectedConnectionTab.ConnectionTabSelected) {
                _selectedConnectionTab.value = SelectedConnectionTab.VaultsTabSelected
            }
        }
    }

    /**
     * Decodes the host's environment variables, stored as a JSON object of string keys and string
     * values. Null or blank input gives an empty map. Malformed JSON raises a kotlinx
     * SerializationException, which is an IllegalArgumentException, so it is reported and also
     * gives an empty map.
     */
    private fun getEnvVariablesMap(properties: SshProperties): Map<String, String> {
        val environmentVariables = properties.environmentVariables
        if (environmentVariables != null && !environmentVariables.isBlank()) {
            return try {
                ServiceLocator.json.decodeFromString<Map<String, String>>(environmentVariables)
            } catch (e: IllegalArgumentException) {
                CrashReporter.reportException(e)
                HashMap()
            }
        }
        return HashMap()
    }

    /**
     * Returns null when logging is disabled for this connection, when the vault settings reject
     * it, or when the log file cannot be created. A connection without hostId passes a null vault
     * to the validator. Otherwise the file is named after the connection uuid and gets a fresh
     * secret key.
     */
    internal suspend fun prepareSessionLogFileMetadata(connection: ActiveConnection): SessionLogFileMetadata? {
        if (isSessionLogDisabled(connection)) return null

        val vault = connection.hostId?.let { getVaultByHostLocalIdUseCase.execute(it) }
        if (!isVaultLogsSettingEnabledUseCase.validateSessionLog(vault)) return null

        val sessionLogFilename = connection.uuid
        val sessionLogFilePath = sessionLogsStorageRepository.createSessionLogFile(
            TermiusApplication.getTermiusAppContext(),
            sessionLogFilename
        ) ?: return null
        val sessionLogSecretKey = SessionLogKeyGenerator.generateSecretStreamKey()
        return SessionLogFileMetadata(sessionLogFilename, sessionLogFilePath, sessionLogSecretKey)
    }

    /**
     * Does nothing without metadata. The writer callbacks may arrive on any thread, so each one is
     * moved onto coroutineScope before the helper's completion or failure handler runs.
     */
    internal fun configureSessionLogWriter(
        session: HtmlEmulator,
        activeConnection: ActiveConnection,
        sessionLogFileMetaData: SessionLogFileMetadata?
    ) {
        if (sessionLogFileMetaData == null) return

        session.startSessionLogWriting(
            sessionLogFileMetaData.sessionLogFilePath,
            sessionLogFileMetaData.sessionLogSecretKey,
            object : SessionLogWriterListener {
                override fun onSessionLogWritingCompleted() {
                    coroutineScope.launch {
                        this@TerminalSessionHelper.onSessionLogWritingCompleted(activeConnection, sessionLogFileMetaData, session)
                    }
                }

                override fun onSessionLogWritingFailed(errorCode: Int) {
                    coroutineScope.launch {
                        this@TerminalSessionHelper.onSessionLogWritingFailed(errorCode, activeConnection, sessionLogFileMetaData)
                    }
                }
            }
        )
    }

    /**
     * Starts the history write asynchronously and keeps its job so it can be joined or cancelled
     * later.
     */
    internal fun createHistoryRecord(connection: ActiveConnection, metadata: SessionLogFileMetadata?) {
        createHistoryRecordJob = coroutineScope.launch {
            writeHistoryRecord(connection, metadata)
        }
    }

    // region Chaining host
    override fun onChainFound(chainingHost: ChainingHost) {}

    override fun onChainDidNotSet() {}

    // endregion

    override fun notifyConnectionsChanged() {
        // Updates the global connection state with whether any terminal session exists, then
        // rebuilds the tab list asynchronously. Active port-forwarding rules are read on the IO
        // dispatcher.
        super.notifyConnectionsChanged()
        val context = TermiusApplication.getTermiusAppContext()
        ConnectionsStateNotifier.update(
            context,
            SessionsStorage.getTerminalSessionsCount() > 0,
        )
        coroutineScope.launch {
            val terminalSessions = SessionsStorage.getTerminalSessionEntries()
            val sftpSessions = SessionsStorage.getSftpSessionEntries()
            val pfSessionsIds = SessionManager.getInstance().getPFSessionsIds()
            val activePfRules = withContext(Dispatchers.IO) {
                SessionManager.getInstance().getActivePFRules(pfSessionsIds)
            }

            // Terminal entries without an active connection, and SFTP entries without a
            // connection, are skipped. SFTP tabs with no OS model fall back to none.
            val terminalItems = terminalSessions.mapNotNull { session ->
                session.activeConnection?.let { connection ->
                    ConnectionTabData(
                        TypedSessionId.Terminal(connection.id.toInt(), connection.type),
                        connection.osModelType,
                        connection.colorScheme,
                        connection.uri,
                        connection.alias,
                    )
                }
            }
            val sftpItems = sftpSessions.mapNotNull { session ->
                session.connection?.let { connection ->
                    ConnectionTabData(
                        TypedSessionId.Sftp(connection.id.toInt()),
                        connection.osModelType ?: HostIconUtil.OsModelType.none,
                        connection.colorScheme,
                        connection.uri,
                        connection.alias,
                    )
                }
            }
            // A rule type that is missing, or that has no entry in TYPES_MAP, is shown as Local
            // forwarding.
            val pfItems = activePfRules.map { rule ->
                val ruleType = rule.ruleType
                val portForwardingType =
                    ruleType?.let { PortForwardingSessionTransport.TYPES_MAP[it] } ?: PortForwardingType.Local
                ConnectionTabData(
                    TypedSessionId.PortForwarding(rule.id.toInt(), portForwardingType),
                    rule.osModelType,
                    rule.colorScheme,
                    rule.uri,
                    rule.label,
                    rule.description,
                )
            }

            // sortedBy is stable, so sorting by label first and then by session id orders tabs by
            // id, with equal ids ordered by label. For example, (3, "b"), (1, "z"), (3, "a")
            // becomes (1, "z"), (3, "a"), (3, "b").
            _activeConnectionsFlow.emit(
                (terminalItems + sftpItems + pfItems)
                    .sortedBy { it.label }
                    .sortedBy { it.typedSessionId.sessionId }
            )
        }
    }

    // region Creating Terminal session
    fun createTerminalSession(
        connection: Connection,
        parameters: TerminalParameters,
        id: Int,
        onSessionCreatedListener: OnSessionCreatedListener,
        isOneTimeCredentialsVisible: Boolean,
        callbacks: MelsaLiaDeviceBoundPasskeysDataToRetry? = null,
        fidoPasskeyCallbacks: MelsaLiaFidoPasskeysDataToRetry? = null,
        isSftpPreviousFailed: Boolean = false,
        startUploadingAfter: Long? = null
    ) {
        // The listener and the SshOptions are built for every connection type, because the prompt
        // and failure callbacks on sshOptions are used even for local, Telnet and serial sessions.
        val libTermiusResultListener = TerminalSessionResultListener(connection, this, id, parameters, onSessionCreatedListener, isOneTimeCredentialsVisible)

        val usePostQuantumCrypto = isPostQuantumCryptoEnabled()
        val sshOptions = SshOptions(
            connection,
            libTermiusResultListener,
            id,
            true,
            usePostQuantumCrypto,
            isSftpPreviousFailed,
            startUploadingAfter,
            callbacks,
            fidoPasskeyCallbacks,
        )
        // Keepalive settings are copied from the terminal parameters before any branch, so they
        // apply to the Mosh exec path as well.
        sshOptions.keepAliveInterval = parameters.keepAliveInterval
        sshOptions.setKeepAliveWantReply(parameters.keepAliveWantReply)

        val transportCreator: TransportCreator
        when (connection.type) {
            // With no concrete type, the user is asked to choose SSH or Telnet and no session is
            // created.
            ConnectionType.none, ConnectionType.both_ssh_telnet, null -> {
                sshOptions.onPromptConnectionType()
                return
            }

            ConnectionType.ssh -> {
                var canCreateConnection = validateAddress(connection, sshOptions)

                val safeSshProperties = connection.safeSshProperties
                // Checks for a host chain only when the address is valid, no chain session id is
                // attached yet, and the connection belongs to a saved host. A non-empty chain
                // turns into a prompt instead of a direct connection.
                if (canCreateConnection && safeSshProperties.hostChainSessionId == null && connection.hostId != null) {
                    val chainingHost = chainsInteractor.buildChainForHost(connection.hostId, false)
                    if (chainingHost != null && chainingHost.hostList.isNotEmpty()) {
                        sshOptions.onPromptHostChain(chainingHost)
                        canCreateConnection = false
                    }
                }

                // Stops when the address was invalid, a chain prompt was raised, or the
                // library-level validation fails.
                if (!(canCreateConnection && validateLibTermiusConnection(
                        connection,
                        sshOptions
                    ))
                ) return

                // A proxy whose conversion yields null leaves sshOptions.proxyOptions unchanged.
                val proxy = connection.safeSshProperties.proxy
                if (proxy != null) proxy.toProxyOptions()?.let { sshOptions.proxyOptions = it }

                // A Mosh connection leaves here. The SSH connection only runs the server command,
                // and the terminal is created later from its output.
                if (safeSshProperties.isUseMosh) {
                    execStartMoshServer(
                        connection, parameters, id, onSessionCreatedListener, sshOptions
                    )
                    return
                }

                val sshTransportCreator = ShellTransportCreator(sshOptions)
                // The same decoded variables go to the transport creator and to sshOptions.
                sshTransportCreator.envVariables = getEnvVariablesMap(safeSshProperties)

                sshTransportCreator.canGetOsType = parameters.canGetOsType
                sshTransportCreator.canParseHistory = parameters.canParseHistory

                sshTransportCreator.ptyOptions = PtyOptions(
                    parameters.emulationType, parameters.columns, parameters.rows
                )
                val agentStorage = SessionsStorage.getSshAgentStorage()

                sshOptions.setEnvironmentVariables(getEnvVariablesMap(safeSshProperties))
                // Agent options are attached only when agent storage exists. Agent forwarding
                // defaults to off when the host leaves it unset.
                if (agentStorage != null) {
                    val useAgentForwarding = safeSshProperties.isUseAgentForwarding ?: false
                    sshTransportCreator.agentOptions = com.valmenex.termius.libtermius.wrappers.TransportCreator(useAgentForwarding, agentStorage, connection, this, sshOptions)
                }

                sshTransportCreator.proxy = safeSshProperties.proxy

                // When one-time credentials are visible this check is skipped. Otherwise a startup
                // snippet that both is restricted and has variables aborts creation with a prompt.
                if (!isOneTimeCredentialsVisible) {
                    val startupSnippet = safeSshProperties.startupSnippet
                    if (startupSnippet != null && snippetVariablesInteractor.isRestricted(startupSnippet) && checkIsStartupSnippetHasVariables(
                            startupSnippet
                        )
                    ) {
                        sshOptions.onPromptStartupSnippetVariablesRestricted()
                        return
                    }
                }

                transportCreator = sshTransportCreator
            }

            ConnectionType.local -> {
                // A connection without local properties runs /system/bin/sh.
                val localPropsTemp = connection.localProperties ?: LocalProperties("/system/bin/sh")
                val localProps = localPropsTemp

                val startupSnippet = localProps.startupSnippet
                // Unlike the SSH branch, restriction here comes from the global storage flag
                // rather than from the snippet itself, and there is no one-time credentials
                // exemption.
                if (startupSnippet != null && TermiusStorage.getInstance()
                        .isSnippetVariablesRestricted() && checkIsStartupSnippetHasVariables(startupSnippet)
                ) {
                    sshOptions.onPromptStartupSnippetVariablesRestricted()
                    return
                }

                transportCreator = LocalTransportCreator(localProps.localPath)
            }

            ConnectionType.telnet -> {
                val quickConnectProperties = connection.safeTelnetProperties
                val identity = quickConnectProperties.identity
                var username: String? = null
                var password: String? = null
                // Username and password are passed only when non-empty; empty strings become null.
                // The port defaults to 23, and the emulation type is lowercased with an English
                // locale.
                if (identity != null && !TextUtils.isEmpty(identity.username)) {
                    username = identity.username
                }
                if (identity != null && !TextUtils.isEmpty(identity.password)) {
                    password = identity.password
                }
                val telnetOptions = TelnetOptions(
                    username,
                    password,
                    connection.host,
                    quickConnectProperties.port ?: 23,
                    parameters.emulationType.lowercase(Locale.ENGLISH)
                )
                transportCreator = TelnetTransportCreator(telnetOptions)
            }

            ConnectionType.serial -> {
                // A serial connection without serial properties throws IllegalArgumentException to
                // the caller.
                val serialProperties = connection.serialProperties ?: throw IllegalArgumentException()
                transportCreator = SerialTransportCreator(serialProperties)
            }
        }

        // Reached by the SSH shell, local, Telnet and serial branches. Every early return above
        // skips emulator creation.
        createSshShellTerminalSession(
            transportCreator,
            id,
            parameters,
            connection,
            sshOptions,
            onSessionCreatedListener,
        )
    }

    /**
     * Looks at the head of the connection-flow request queue without removing it. If that
     * request's action is "action_failed", its sshOptions receives the generic creation-failure
     * message.
     */
    private fun failConnectionFlowRequestIfOpened() {
        val connectionsFlowQueue = ServiceLocator.getConnectionFlowManager().getRequestQueue()
        var connectionFlowRequest: InfoActivityRequest? = null
        try {
            val request = connectionsFlowQueue.peek()
            if (request.action == "action_failed") {
                connectionFlowRequest = request
            }
        } catch (e: IllegalStateException) {
            // peek() throws IllegalStateException when there is no request to take
        }
        if (connectionFlowRequest != null) {
            connectionFlowRequest.sshOptions.onFailed(
                TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session)
            )
        }
    }

    /**
     * Two-stage Mosh start. An SSH exec session runs the server command, and the output callback
     * starts the real Mosh terminal on the main looper. A placeholder emulator using
     * MoshExecTransportCreator is created before the exec session starts.
     */
    private fun execStartMoshServer(
        connection: Connection,
        terminalThemeParameters: TerminalParameters,
        id: Int,
        onSessionCreatedListener: OnSessionCreatedListener,
        sshOptions: SshOptions
    ) {

        // The host's own server command is used only when it is not null or empty. Otherwise
        // MOSH_SERVER_COMMAND_DEFAULT is used.
        val startMoshServerCommand = if (!TextUtils.isEmpty(connection.safeSshProperties.moshServerCommand)) {
            connection.safeSshProperties.moshServerCommand
        } else MOSH_SERVER_COMMAND_DEFAULT


        val sshExecCommand = StartMoshExecCommand(
            startMoshServerCommand,
            true,
            { output: String? ->
                if (!TextUtils.isEmpty(output)) {
                    // The server answers with "MOSH CONNECT <port> <key>"
                    val lines = output!!.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // The trimmed output must split into exactly four whitespace-separated tokens,
                    // the first two being MOSH and CONNECT. For example, "MOSH CONNECT 60001 k"
                    // with a 22-character k gives port "60001" and key k. Any extra output token
                    // fails the size check.
                    if (lines.size == COMMAND_MOSH_SPLIT_SIZE && lines[COMMAND_MOSH_POSITION] == MOSH_COMMAND && lines[COMMAND_CONNECT_POSITION] == CONNECT_COMMAND) {
                        val port = lines[COMMAND_PORT_POSITION]
                        val key = lines[COMMAND_KEY_POSITION]
                        Timber.d("---Sam: Mosh port: $port")
                        // A port with non-digits or a key that is not exactly 22 characters falls
                        // through to the failure path below. The session is created on the main
                        // thread, and the callback returns true to accept the output.
                        if (TextUtils.isDigitsOnly(port) && key.length == COMMAND_KEY_LENGTH) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                createMoshTerminalSession(
                                    MoshTransportCreator(connection.host, port, key), id, terminalThemeParameters, connection,
                                    sshOptions, onSessionCreatedListener
                                )
                            }
                            return@StartMoshExecCommand true
                        }
                    }
                }
                // Any rejected output removes the session entry without destroying its view,
                // reports the error log through sshOptions and returns false.
                val errorLog: String = getMoshCommandErrorLog(id)
                removeTerminalSession(id = id, isDestroyView = false)
                sshOptions.onFailed(errorLog)
                return@StartMoshExecCommand false
            },
            { reason: Int, code: Int, _: String ->
                if (reason == 2) {
                    val errorLog: String = getMoshCommandErrorLog(id)
                    removeTerminalSession(id = id, isDestroyView = false)
                    sshOptions.onFailed(errorLog)
                }
            }
        )

        val terminalSizeExec: ColorScheme = terminalSchemesRepository.getColorScheme(terminalThemeParameters.colorSchemeName)
        val emulatorExec = HtmlEmulatorCreator(
            id.toLong(),
            terminalThemeParameters.rows,
            terminalThemeParameters.columns,
            terminalThemeParameters.width,
            terminalThemeParameters.height,
            terminalSizeExec,
            MoshExecTransportCreator()
        )
        emulatorExec.setEmulationType(EmulationType.fromName(terminalThemeParameters.emulationType.lowercase(Locale.ENGLISH)))
        // Exceptions from creating the placeholder emulator are swallowed, and the exec session is
        // started regardless.
        try {
            emulatorExec.create()
        } catch (ignored: Exception) {
        }

        // The wrapper forwards only connection failures to the caller's listener.
        SessionManager.getInstance().execSessionHelper.createExecSession(
            connection,
            sshExecCommand,
            id,
            object : OnSessionCreatedListener {
                override fun onSessionConnectFailed(reason: Int) {
                    onSessionCreatedListener.onSessionConnectFailed(reason)
                }
            },
            terminalThemeParameters,
        )
    }

    /**
     * Builds the emulator from the scheme, size and transport creator. The charset defaults to
     * UTF-8 when the connection's charset is empty.
     */
    private fun createSshShellTerminalSession(
        transportCreator: TransportCreator,
        id: Int,
        terminalThemeParameters: TerminalParameters,
        connection: Connection,
        sshOptions: SshOptions,
        onSessionCreatedListener: OnSessionCreatedListener
    ) {

        val terminalSize: ColorScheme = terminalSchemesRepository.getColorScheme(terminalThemeParameters.colorSchemeName)
        val emulator = HtmlEmulatorCreator(
            id.toLong(),
            terminalThemeParameters.rows,
            terminalThemeParameters.columns,
            terminalThemeParameters.width,
            terminalThemeParameters.height,
            terminalSize,
            transportCreator
        )
        emulator.setCharset(if (TextUtils.isEmpty(connection.charset)) "UTF-8" else connection.charset)
        emulator.setEmulationType(EmulationType.fromName(terminalThemeParameters.emulationType.lowercase(Locale.ENGLISH)))
        emulator.setInteractive(true)
        var abstractHTMLEmulator: HtmlEmulator? = null
        // If creation fails, only SSH connections get an sshOptions failure message. Every type
        // gets onSessionConnectFailed(0), and the exception is reported. The emulator stays null,
        // so no connection is attempted.
        try {
            abstractHTMLEmulator = emulator.create() as HtmlEmulator?
        } catch (ex: Exception) {
            if (connection.type == ConnectionType.ssh) {
                sshOptions.onFailed(
                    TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session)
                )
            }
            onSessionCreatedListener.onSessionConnectFailed(
                0
            )
            CrashReporter.reportException(ex)
        }

        if (abstractHTMLEmulator != null) {
            // sshOptions.session is set only if still empty, so a session already attached to
            // these options is kept.
            maybeSetHostChainLogger(connection, abstractHTMLEmulator)
            if (sshOptions.session == null) sshOptions.session = abstractHTMLEmulator
            connectLibTermiusTerminalSession(
                terminalThemeParameters,
                id,
                onSessionCreatedListener,
                sshOptions,
                abstractHTMLEmulator
            )
        }
    }

    /**
     * Same steps as the SSH shell path, but without the host chain logger and without storing the
     * emulator in sshOptions. It runs on the main looper after the Mosh server has replied.
     */
    private fun createMoshTerminalSession(
        transportCreator: TransportCreator,
        id: Int,
        terminalThemeParameters: TerminalParameters,
        connection: Connection,
        sshOptions: SshOptions,
        onSessionCreatedListener: OnSessionCreatedListener
    ) {
        val terminalSize: ColorScheme = terminalSchemesRepository.getColorScheme(terminalThemeParameters.colorSchemeName)
        val emulator = HtmlEmulatorCreator(
            id.toLong(),
            terminalThemeParameters.rows,
            terminalThemeParameters.columns,
            terminalThemeParameters.width,
            terminalThemeParameters.height,
            terminalSize,
            transportCreator
        )
        emulator.setCharset(if (TextUtils.isEmpty(connection.charset)) "UTF-8" else connection.charset)
        emulator.setEmulationType(EmulationType.fromName(terminalThemeParameters.emulationType.lowercase(Locale.ENGLISH)))
        emulator.setInteractive(true)
        var abstractHTMLEmulator: HtmlEmulator? = null
        try {
            abstractHTMLEmulator = emulator.create() as HtmlEmulator?
        } catch (ex: Exception) {
            Timber.d(ex)
            if (connection.type == ConnectionType.ssh) {
                sshOptions.onFailed(TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session))
            }
            onSessionCreatedListener.onSessionConnectFailed(0)
            CrashReporter.reportException(ex)
        }

        if (abstractHTMLEmulator != null) {
            connectLibTermiusTerminalSession(
                terminalThemeParameters,
                id,
                onSessionCreatedListener,
                sshOptions,
                abstractHTMLEmulator
            )
        }
    }

    /**
     * The state listener is attached before connect(), so state changes raised during the
     * connection attempt reach ConnectLibTermiusSessionListener.
     */
    private fun connectLibTermiusTerminalSession(
        terminalThemeParameters: TerminalParameters,
        id: Int,
        onSessionCreatedListener: OnSessionCreatedListener,
        sshOptions: SshOptions,
        session: HtmlEmulator
    ) {
        session.getTerminalView().setFontSize(terminalThemeParameters.fontSize)
        session.setOnSessionStateChangedListener(ConnectLibTermiusSessionListener(id, sshOptions, session, this, onSessionCreatedListener))
        session.connect()
    }
    // endregion

    private fun checkIsStartupSnippetHasVariables(item: SnippetItem): Boolean {
        // Parses the snippet's script structure and reports whether it contains at least one
        // variable.
        val structure = snippetVariablesInteractor.parseScript(item.scriptStructure)
        return snippetVariablesInteractor.countVariables(structure) > 0
    }

    private fun isLocalOrSerialConnection(connection: ActiveConnection): Boolean {
        return connection.type == ConnectionType.local || connection.type == ConnectionType.serial
    }

    /**
     * Unlike disconnectTerminalSession, this removes the entry right after disconnecting even when
     * no error occurs. When no active connection exists, an emulator that has not started
     * disconnecting is handled the same way. Otherwise the notification is cancelled, the entry is
     * deleted and a SessionClosedEvent is posted directly.
     */
    private fun forceDisconnectTerminalSession(id: Int) {
        val activeConnection = SessionsStorage.getTerminalSession(id)
        if (activeConnection != null) {
            try {
                activeConnection.disconnect()
                removeTerminalSession(id, true)
            } catch (e: Exception) {
                Timber.d(e)
                removeTerminalSession(id, true)
            }
        } else {
            val session = SessionsStorage.getTerminalSessionEntry(id)
            if (session != null) {
                val abstractHTMLEmulator = session.session
                if (abstractHTMLEmulator != null && !abstractHTMLEmulator.isDisconnectStarted) {
                    try {
                        abstractHTMLEmulator.disconnect()
                        removeTerminalSession(id, true)
                    } catch (e: Exception) {
                        Timber.d(e)
                        removeTerminalSession(id, true)
                    }
                } else {
                    val connection = session.activeConnection
                    if (connection != null) {
                        SessionManager.getInstance().notificationHelper.cancelConnectionNotification(connection, id)
                    }
                    abstractHTMLEmulator?.disconnect()
                    deleteTerminalSession(id, true)
                    EventBusProvider.getInstance().post(
                        SessionClosedEvent(
                            SessionType.Terminal,
                            id
                        )
                    )
                }
            }
        }
    }
    
    /**
     * Does nothing if no entry exists for id. It cancels the connection notification, announces
     * the closure, then deletes the entry. The event is posted before deletion, so listeners see
     * it while the entry is still stored.
     */
    fun removeTerminalSession(id: Int, isDestroyView: Boolean) {
        val session = SessionsStorage.getTerminalSessionEntry(id) ?: return

        val connection = session.activeConnection
        if (connection != null)
            SessionManager.getInstance().notificationHelper.cancelConnectionNotification(connection, id)

        EventBusProvider.getInstance().post(
            SessionClosedEvent(
                SessionType.Terminal,
                id
            )
        )

        deleteTerminalSession(id, isDestroyView)
    }
    
    private fun deleteTerminalSession(id: Int, isDestroyView: Boolean) {
        // Stops activity tracking and removes the storage entry. The id is reported to the new
        // connection flow queue only when that flow is enabled. Every deletion refreshes the tab
        // list through notifyConnectionsChanged, and when isDestroyView is true the service
        // notification is switched to the connection-closed type.
        SessionActivityTracker.onSessionRemoved(id)

        SessionsStorage.removeTerminalSession(id)
        if (!ServiceLocator.getConnectionFlowManager().isNewFlowDisabled()) {
            NewConnectionFlowQueue.onDisconnectTerminalSession(id.toLong())
        }
        RaceLogger.appendLogLine(sessionsRaceLogger, TAG,
                String.format("delete session id %d in %s", id, SessionManager.getInstance().sessionStorageServiceString)
        )
        if (isDestroyView) {
            val sessionStorageService = SessionManager.getInstance().mSessionStorageService
            sessionStorageService?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
        }
        notifyConnectionsChanged()
    }
    
    /**
     * Force-disconnects sessions whose transport runs on the given network, skipping local, serial
     * and Mosh sessions. When at least one terminal entry exists, the notification, the tab list
     * and a RemoteSessionsClosedEvent are updated even if nothing matched. Any exception is
     * reported and stops the loop.
     */
    fun closeAllRemoteTerminalSessions(network: String) {
        try {
            val connections = SessionsStorage.getTerminalSessionEntries()
            if (connections.isNotEmpty()) {
                for (session in connections) {
                    val connection = session.activeConnection
                    val transport = session.session
                    if (connection != null && transport?.network == network) {
                        val connectionId: Int = connection.id.toInt()
                        if (!isLocalOrSerialConnection(connection) &&
                            !connection.safeSshProperties.isUseMosh
                        ) {
                            forceDisconnectTerminalSession(connectionId)
                        }
                    }
                }

                val sessionStorageService = SessionManager.getInstance().mSessionStorageService
                sessionStorageService?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)

                notifyConnectionsChanged()

                EventBusProvider.getInstance().post(
                    RemoteSessionsClosedEvent()
                )
            }
        } catch (ex: Exception) {
            CrashReporter.reportException(ex)
        }
    }
    
    /**
     * A first call on a live connection only starts disconnecting, and the entry stays in storage
     * unless disconnect throws. If disconnecting has already started, a second call disconnects
     * again, deletes the entry, cancels the notification and posts SessionClosedEvent.
     */
    fun disconnectTerminalSession(id: Int) {
        val activeConnection = SessionsStorage.getTerminalSession(id)
        if (activeConnection != null) {
            if (!activeConnection.isDisconnectStarted) {
                try {
                    activeConnection.disconnect()
                } catch (e: Exception) {
                    Timber.d(e)
                    removeTerminalSession(id, true)
                }
            } else {
                val session = SessionsStorage.getTerminalSessionEntry(id)
                val connection = session?.activeConnection
                if (connection != null) {
                    SessionManager.getInstance().notificationHelper.cancelConnectionNotification(connection, id)
                }
                activeConnection.disconnect()
                deleteTerminalSession(id, true)
                EventBusProvider.getInstance().post(
                    SessionClosedEvent(
                        SessionType.Terminal,
                        id
                    )
                )
            }
            return
        }

        // Without an active connection, the stored emulator gets the same two-step treatment:
        // start disconnecting once, and clean up on a repeated call or when no emulator exists.
        val session: TerminalSessionEntry? = SessionsStorage.getTerminalSessionEntry(id)
        if (session != null) {
            val abstractHTMLEmulator = session.session
            if (abstractHTMLEmulator != null && !abstractHTMLEmulator.isDisconnectStarted) {
                try {
                    abstractHTMLEmulator.disconnect()
                } catch (e: Exception) {
                    Timber.d(e)
                    removeTerminalSession(id, true)
                }
            } else {
                val connection = session.activeConnection
                if (connection != null) {
                    SessionManager.getInstance().notificationHelper.cancelConnectionNotification(connection, id)
                }
                abstractHTMLEmulator?.disconnect()
                deleteTerminalSession(id, true)
                EventBusProvider.getInstance().post(
                    SessionClosedEvent(
                        SessionType.Terminal,
                        id
                    )
                )
            }
        }
    }
    
    fun disconnectTerminalSession(connection: Connection) {
        // Only sessions opened from this saved host match, and sessions without a hostId are
        // skipped. Sessions still connecting are marked canceled before the disconnect request.
        val activeConnections = SessionsStorage.getTerminalSessionEntries().mapNotNull { it.activeConnection }
        val filteredList: List<ActiveConnection> = activeConnections
            .filter {
                it.hostId != null && it.hostId == connection.id
            }

        for (activeConnection in filteredList) {
            if (activeConnection.connectionStatus == ConnectionStatus.connecting) {
                activeConnection.connectionStatus = ConnectionStatus.canceled
            }
            disconnectTerminalSession(activeConnection.id.toInt())
        }
        SessionManager.getInstance().mSessionStorageService?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
        notifyConnectionsChanged()
    }

    /**
     * Works on a snapshot of ids. An exception from one disconnect is logged and ends the loop, so
     * later sessions stay open.
     */
    fun disconnectAllTerminalSessions() {
        try {
            val connections = SessionsStorage.getTerminalSessionIds()
            for (id in connections) {
                disconnectTerminalSession(id)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun getTerminalSessionIds(): List<Int> {
        return SessionsStorage.getTerminalSessionIds()
    }

    fun getActiveTerminalConnection(): List<ActiveConnection> {
        return SessionsStorage.getTerminalSessionEntries().mapNotNull { it.activeConnection }
    }

    companion object {

        /**
         * Used when the host's own Mosh server command is null or empty.
         */
        const val MOSH_SERVER_COMMAND_DEFAULT =
            "mosh-server new -s -l LANG=en_US.UTF-8"
        private const val TAG = "TerminalSessionHelper"
        private const val DISCONNECT_REASON_BY_USER = 0x40
        private const val MOSH_COMMAND = "MOSH"
        private const val CONNECT_COMMAND = "CONNECT"
        private const val localHostAddress = "127.0.0.1"
        /**
         * Token positions within the "MOSH CONNECT <port> <key>" reply. The reply must have
         * exactly COMMAND_MOSH_SPLIT_SIZE tokens, and its key must be COMMAND_KEY_LENGTH
         * characters long.
         */
        private const val COMMAND_MOSH_POSITION = 0
        private const val COMMAND_CONNECT_POSITION = 1
        private const val COMMAND_PORT_POSITION = 2
        private const val COMMAND_KEY_POSITION = 3
        private const val COMMAND_KEY_LENGTH = 22
        private const val COMMAND_MOSH_SPLIT_SIZE = 4
    }
}
