/*
 * Backs the session logs screen by merging stored session logs with their last connections,
 * filtering them by the selected vaults and sorting them by the saved and date column states. The
 * sorted table, with avatars, is published in uiState. Coroutines started from init feed pro mode,
 * the vault empty-screen state, the promotion banner and the logs storage size into the same
 * MutableStateFlow, and each one changes only its own part through update and copy. A change in a
 * preference-backed cache is sent through an internal channel, and it both gates and triggers
 * rebuilding the table. User actions record analytics, persist column sort states or bookmarks,
 * and emit one-shot navigation events through screenActionFlow.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import app.account2.LoginStateRepository as IsLoginedRepository
import account.IsProModeActiveRepository
import app.account2.TeamRepository as TeamAccessStatusRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.profile.AvatarRepository as AvatarApiRepository
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase as GroupMembersInteractor
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase as GroupMembersInviteAllowedInteractor
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumnDateSortState
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumnSavedSortState
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.ui.util.DataSizeUnit
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker as AvoAnalytics
import app.di.ServiceContainer as AppServices
import app.di.ServiceLocator
import data.SyncServiceWatchRepository
import app.sync.AccountNameStorage as TerminalAppearanceInteractor
import app.hosts.model.SessionLogAndLastConnection as SessionLogWithLastConnection
import app.hosts.model.VaultKeyDbModel as Vault
import app.session.OsIconMapper as IdentityFormatter
import app.session.ConnectionLabelBuilder as PortKnockingFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sessionlog.SessionLogItemBookmarkState
import app.sessionlog.SessionLogItem
import app.sessionlog.VaultLogsWarning as SessionLogsEmptyScreenState
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenAction
import app.vault.sharing.VaultKeyAccessChecker as VaultsPermissionsHelper
import app.utils.PreferenceStore as LiveSharedPreferences
import app.connections.LastConnectionRepository as LastConnectionsDaoRepository
import app.connections.SessionLogsAndLastConnectionsRepository as SessionLogsAndLastConnectionsDaoRepository
import app.connections.SessionLogRepository as SessionLogsDaoRepository
import app.connections.TeamDevicesRepository as TeamMembersDaoRepository
import app.connections.VaultRepository as VaultsRepository
import ui.sessionlogs.presentation.SessionLogsPromotionState as SessionLogCommentEditorState
import ui.sessionlogs.presentation.SessionLogsUiState
import app.team.cache.GetTeamAccessStatusUseCase
import app.team.cache.TeamDevicesLoader as TeamMembersUseCase
import app.team.cache.TeamMembersOnlineCacheReader as TermiusPlansUseCase
import app.team.access.hasNoTeamAccess as isTeamAccessRestricted
import app.ssh.DataSize
import usecases.CanChangeVaultLogsSettingUseCase
import app.sessionlogs.LastConnectionVaultChecker as CanEditSessionLogBookmarkUseCase
import app.sessionlogs.SessionLogsPromotionStore as DismissedSessionLogsPromotionsRepository
import app.sessionlogs.ConnectionFilter as FilterSessionLogsUseCase
import app.sessionlogs.ConnectionIconMapper as IdentitiesInteractor
import usecases.IsLogsStorageOversizedUseCase
import app.sessionlogs.VaultLogsSettingsValidator as IsVaultLogsSettingEnabledUseCase
import app.sessionlogs.SessionLogTimeFormatter as JumpHostsInteractor
import app.sessionlogs.ConnectionTagsFormatter as PortKnockingSequencesInteractor
import app.sessionlogs.SessionLogItemMapper as PrepareSessionLogItemUseCase
import app.sessionlogs.SessionLogBookmarkRemover as RemoveSessionLogBookmarkUseCase
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.SessionLogsColumnsStorage as SessionLogsTableColumnsStatesInteractor
import app.sessionlogs.SessionLogDeviceInfoProvider as SshConfigUseCase
import app.sessionlogs.SessionLogBookmarkUpdater as UpdateSessionLogCommentUseCase
import app.crypto2.HexUtils as HashUtils
import app.vaults.VaultKeyFilters.isTeam as isTeamVault
import app.vault.filter.VaultsFilter as SelectedVaultRepository
import vaults.VaultsInteractor
import app.sessionlogs.upload.BookmarksSyncScheduler as SessionLogsBookmarksSyncingWorkerRepository
import java.util.UUID

/**
 * Holds all screen state in flows owned by viewModelScope, so every observer and action coroutine
 * stops when the view model is cleared.
 */
class SessionLogsViewModel(
    internal val application: Application
) : AndroidViewModel(application) {

    /**
     * requestFullSync and onSessionLogItemBookmarkClick read the login state directly from this
     * storage instance, and several use cases below are built on it.
     */
    private val termiusStorage = TermiusStorage.getInstance()

    private val liveSharedPreferences: LiveSharedPreferences = ServiceLocator.getLiveSharedPreferences()

    /**
     * Lazy fields are built on first access, so use cases reached only from user actions are not
     * created while the screen just displays logs.
     */
    private val avoAnalytics by lazy { AvoAnalytics.getInstance() }
    private val syncServiceWatchRepository by lazy {
        SyncServiceWatchRepository(AppServices.getInstance().getSyncServiceHelper())
    }
    private val isLoginedRepository by lazy { IsLoginedRepository(termiusStorage) }
    private val lastConnectionsDaoRepository by lazy { LastConnectionsDaoRepository.getInstance() }
    private val sessionLogsAndLastConnectionsDaoRepository = SessionLogsAndLastConnectionsDaoRepository.getInstance()
    private val sessionLogsDaoRepository by lazy { SessionLogsDaoRepository.getInstance() }
    private val vaultsRepository = VaultsRepository.getInstance()
    /**
     * VaultsInteractor is assigned as an object, so this field refers to a single shared instance
     * and not to a new one per view model.
     */
    private val vaultsInteractor: VaultsInteractor = VaultsInteractor
    private val vaultsPermissionsHelper by lazy {
        VaultsPermissionsHelper(vaultsRepository, termiusStorage = termiusStorage)
    }
    /**
     * This initializer reads canEditSessionLogBookmarkUseCase, which is declared further down.
     * That works only because both fields are lazy: an eager initializer here would run before the
     * later delegate is assigned.
     */
    internal val prepareSessionLogItemUseCase by lazy {
        PrepareSessionLogItemUseCase(
            termiusStorage,
            ServiceLocator.getGroupsInteractor(),
            GroupMembersInteractor(),
            GroupMembersInviteAllowedInteractor(),
            IdentitiesInteractor(IdentityFormatter()),
            JumpHostsInteractor(),
            PortKnockingSequencesInteractor(PortKnockingFormatter()),
            SshConfigUseCase(
                TermiusStorage.getInstance(),
                TeamMembersUseCase(TeamMembersDaoRepository.Companion(null).getInstance(application)),
            ),
            TermiusPlansUseCase(termiusStorage.getKeyValueStorage(), ServiceLocator.getJson()),
            TerminalAppearanceInteractor(termiusStorage.getInsensitiveKeyValueRepository()),
            canEditSessionLogBookmarkUseCase,
        )
    }
    internal val getOrDownloadUserAvatarUseCase by lazy {
        GetOrDownloadUserAvatarUseCase(
            ServiceLocator.getGroupsInteractor(),
            AvatarApiRepository(
                ServiceLocator.getSyncRestApiClientFactory(),
                ServiceLocator.getIoDispatcher(),
            ),
            UserAvatarDownloadAttemptTimestampRepository(
                ServiceLocator.getJson(),
                termiusStorage.getInsensitiveKeyValueRepository(),
            ),
        )
    }
    private val sessionLogsTableColumnsStatesInteractor by lazy {
        SessionLogsTableColumnsStatesInteractor(
            ServiceLocator.getJson(),
            ServiceLocator.getLiveSharedPreferences(),
        )
    }
    internal val filterSessionLogsUseCase by lazy {
        FilterSessionLogsUseCase(
            SessionManager.getInstance(),
            SelectedVaultRepository.getInstance(),
        )
    }
    /**
     * Created eagerly because determineEmptyScreenState reads it as soon as the first vault list
     * arrives.
     */
    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(TeamAccessStatusRepository(liveSharedPreferences))
    private val isLogsStorageOversizedUseCase by lazy { IsLogsStorageOversizedUseCase() }
    private val canChangeVaultLogsSettingUseCase by lazy {
        CanChangeVaultLogsSettingUseCase(
            termiusStorage,
            vaultsPermissionsHelper,
        )
    }
    private val isVaultLogsSettingEnabledUseCase by lazy {
        IsVaultLogsSettingEnabledUseCase(VaultLogsSettingRepository.getInstance())
    }
    /**
     * The same instance is shared by the item mapper, the comment updater and the bookmark
     * remover, so all three apply one edit-permission check.
     */
    private val canEditSessionLogBookmarkUseCase by lazy {
        CanEditSessionLogBookmarkUseCase(
            termiusStorage,
            lastConnectionsDaoRepository,
            vaultsPermissionsHelper,
        )
    }
    private val updateSessionLogCommentUseCase by lazy {
        UpdateSessionLogCommentUseCase(
            sessionLogsDaoRepository,
            lastConnectionsDaoRepository,
            canEditSessionLogBookmarkUseCase,
            avoAnalytics,
        )
    }
    private val removeSessionLogBookmarkUseCase by lazy {
        RemoveSessionLogBookmarkUseCase(
            isLoginedRepository,
            sessionLogsDaoRepository,
            lastConnectionsDaoRepository,
            canEditSessionLogBookmarkUseCase,
            avoAnalytics,
        )
    }
    private val sessionLogsStorageRepository by lazy { SessionLogsStorageRepository() }
    private val isProModeActiveRepository by lazy {
        IsProModeActiveRepository(ServiceLocator.getLiveSharedPreferences())
    }
    private val sessionLogsBookmarksSyncingWorkerRepository by lazy {
        SessionLogsBookmarksSyncingWorkerRepository.Companion(null).getInstance(application)
    }
    private val sessionLogsPromoBannerRepository by lazy { SessionLogsPromoBannerRepository() }
    private val dismissedSessionLogsPromotionsRepository by lazy { DismissedSessionLogsPromotionsRepository() }

    private val isLoginedFlow by lazy { isLoginedRepository.getIsLoginedFlow() }
    /**
     * Eager, so it forces isProModeActiveRepository during construction. Because
     * distinctUntilChanged drops repeated flags, uiState and the promotion are not recomputed when
     * the same value is emitted again.
     */
    private val isProModeActiveFlow = isProModeActiveRepository.getIsProModeActiveFlow().distinctUntilChanged()
    private val sessionLogsPromoBannerTypeFlow by lazy {
        sessionLogsPromoBannerRepository.getBannerTypeFlow().distinctUntilChanged()
    }
    private val dismissedSessionLogsPromotionsFlow by lazy {
        dismissedSessionLogsPromotionsRepository.getDismissedPromotionsFlow().distinctUntilChanged()
    }
    /**
     * Eager and collected separately by filteredLastConnectionsFlow and observeVaults. flowOn
     * moves the upstream vault work onto Dispatchers.Default.
     */
    private val vaultsFlow = vaultsInteractor.getVaultsFlow().flowOn(Dispatchers.Default)
    /**
     * Feeds both the filtering combine and observeLogsStorageSize, and each of them collects it on
     * its own.
     */
    private val sessionLogsAndLastConnectionsFlow by lazy {
        sessionLogsAndLastConnectionsDaoRepository.observeSessionLogsAndLastConnections()
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
    }
    /**
     * combine reruns the filtering whenever either the logs or the vaults emit, pairing the new
     * value with the latest value of the other. stateIn starts with an empty list and keeps the
     * upstream alive for 5000 ms after the last subscriber leaves.
     */
    private val filteredLastConnectionsFlow by lazy {
        combine(
            sessionLogsAndLastConnectionsFlow,
            vaultsFlow,
        ) { lastConnections, vaults ->
            FilterLogsContinuation(this@SessionLogsViewModel).startFiltering(lastConnections, vaults)
        }.flowOn(Dispatchers.Default).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList(),
        )
    }
    /**
     * Starts at 0, so the first promotion is computed as if storage were empty, until
     * observeLogsStorageSize stores a real size.
     */
    private val logsStorageSizeBytesFlow = MutableStateFlow(0L)
    /**
     * A buffered channel read through receiveAsFlow, so each signal reaches exactly one collector,
     * and signals sent before collection starts wait in the buffer.
     */
    private val teamMembersCacheChangedEvent = Channel<Any>(Channel.BUFFERED)

    private val _uiState = MutableStateFlow(SessionLogsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Internal so that other code in the module can show the editor, while the UI only sees the
     * read-only view below.
     */
    internal val _sessionLogCommentEditorState =
        MutableStateFlow<SessionLogCommentEditorState>(SessionLogCommentEditorState.Hidden.INSTANCE)
    val sessionLogCommentEditorState = _sessionLogCommentEditorState.asStateFlow()

    /**
     * Carries one-shot navigation events: each event is delivered to a single collector, events
     * sent while nobody collects stay buffered, and send suspends once the buffer is full.
     */
    private val _screenActionFlow = Channel<SessionLogsScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * Eager, so observeSessionLogs subscribes to it at once. The sort click handlers read its
     * cached value, which remains the empty initial list until the stored column states first
     * emit.
     */
    private val sessionLogsTableColumnStatesFlow: StateFlow<List<SessionLogsColumn>> =
        sessionLogsTableColumnsStatesInteractor
            .getColumnStatesFlow()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = emptyList(),
            )

    /**
     * Property initializers above run before this block in declaration order, so every flow and
     * channel the observers use already exists. Moving the block higher would let the observers
     * reach fields that are not yet set.
     */
    init {
        observeProModeState()
        observeVaults()
        observeSessionLogs()
        observeLogsStorageSize()
        observePromotions()
        observeTeamMembersCache()
    }

    /**
     * Picks the warning shown when the table is empty. Only the vault count, the team access
     * status, each vault's logs setting and its change permission decide the result.
     */
    private suspend fun determineEmptyScreenState(
        vaults: List<Vault>,
    ): SessionLogsEmptyScreenState = when {
        // With exactly one vault, the checks below run in order and the first match wins.
        vaults.size == 1 -> {
            val vault = vaults.first()
            when {
                // The team access check comes before the logs setting, so a restricted team vault
                // reports NoAccessToTeamVault even when its logs are enabled.
                isTeamVault(vault) &&
                        isTeamAccessRestricted(getTeamAccessStatusUseCase.getTeamAccessStatus()) -> {
                    SessionLogsEmptyScreenState.NoAccessToTeamVault.INSTANCE
                }

                isVaultLogsSettingEnabledUseCase.isEnabled(vault) -> {
                    SessionLogsEmptyScreenState.CommonWarning.INSTANCE
                }

                else -> {
                    // Carries whether the user may change this vault's setting, so the warning can
                    // offer the change only when it is allowed.
                    SessionLogsEmptyScreenState.LogsDisabledInVault(
                        canChangeVaultLogsSettingUseCase.canChange(vault),
                    )
                }
            }
        }

        vaults.size > 1 -> {
            when {
                // One vault with logs enabled is enough: for example, three vaults with only the
                // second enabled give SelectedMultipleVaults.
                vaults.any { vault -> isVaultLogsSettingEnabledUseCase.isEnabled(vault) } -> {
                    SessionLogsEmptyScreenState.SelectedMultipleVaults.INSTANCE
                }

                else -> {
                    // Every vault must be changeable; if the user can change two of three vaults,
                    // the flag is false.
                    val canChangeAllVaults = vaults.all { vault ->
                        canChangeVaultLogsSettingUseCase.canChange(vault)
                    }
                    SessionLogsEmptyScreenState.LogsDisabledInVaults(canChangeAllVaults)
                }
            }
        }

        else -> SessionLogsEmptyScreenState.CommonWarning.INSTANCE
    }

    /**
     * Each emission of the logs flow triggers a new storage size read, and the result feeds
     * observePromotions through logsStorageSizeBytesFlow.
     */
    private fun observeLogsStorageSize() {
        viewModelScope.launch {
            sessionLogsAndLastConnectionsFlow.collect {
                val size = sessionLogsStorageRepository.getStorageSizeBytes(application)
                logsStorageSizeBytesFlow.value = size
            }
        }
    }

    /**
     * The pro mode flag is passed as the second positional argument, which is the slot the other
     * updates fill from uiState.canPullToRefresh, so pro mode is what sets that field.
     */
    private fun observeProModeState() {
        viewModelScope.launch {
            isProModeActiveFlow.collect { isProModeActivated ->
                _uiState.update { uiState ->
                    uiState.copy(
                        uiState.isRefreshing, isProModeActivated, uiState.sessionLogsTableData, uiState.promotion, uiState.emptyState,
                    )
                }
            }
        }
    }

    /**
     * combine emits only after all five sources have emitted at least once. After that, any change
     * recomputes the banner through determinePromotion using the latest values.
     */
    private fun observePromotions() {
        viewModelScope.launch {
            combine(
                logsStorageSizeBytesFlow,
                isLoginedFlow,
                isProModeActiveFlow,
                sessionLogsPromoBannerTypeFlow,
                dismissedSessionLogsPromotionsFlow,
                ::determinePromotion
            ).collect { promotion ->
                _uiState.update { uiState ->
                    uiState.copy(
                        uiState.isRefreshing, uiState.canPullToRefresh, uiState.sessionLogsTableData, promotion, uiState.emptyState,
                    )
                }
            }
        }
    }

    /**
     * Because combine also waits on the cache-change channel, the table stays unset until
     * observeTeamMembersCache sends its first signal. Every later signal resorts the same data.
     */
    private fun observeSessionLogs() {
        viewModelScope.launch {
            combine(
                sessionLogsTableColumnStatesFlow,
                filteredLastConnectionsFlow,
                teamMembersCacheChangedEvent.receiveAsFlow(),
            ) { columns, lastConnections, _ ->
                columns to lastConnections
            }
                .collect { (columns, lastConnections) ->

                    val sortStateForDate = columns.filterIsInstance<SessionLogsColumn.Date>()
                        .firstOrNull()?.sortState ?: SessionLogsColumnDateSortState.Desc
                    // Missing columns fall back to unsaved ordering and newest-first dates, which
                    // covers the empty initial column list.
                    val sortStateForBookmarks = columns.filterIsInstance<SessionLogsColumn.Saved>()
                        .firstOrNull()?.sortState ?: SessionLogsColumnSavedSortState.None

                    // Sorting and item mapping run on Dispatchers.Default, and the collector
                    // resumes afterwards to publish the result.
                    val sessionLogItems = withContext(Dispatchers.Default) {
                        SortSessionLogsContinuation(this@SessionLogsViewModel, lastConnections, sortStateForBookmarks, sortStateForDate)(this)
                    }

                    // Only the table data is replaced; the other fields are copied from the
                    // current state inside the update so concurrent writers are not overwritten.
                    _uiState.update { uiState ->
                        uiState.copy(
                            uiState.isRefreshing, uiState.canPullToRefresh, uiState.sessionLogsTableData.copyWith(
                                columns,
                                sessionLogItems,
                            ), uiState.promotion, uiState.emptyState,
                        )
                    }

                    // Starts a separate coroutine after every table update, so avatars are filled
                    // in after the rows appear.
                    loadUserAvatars()
                }
        }
    }

    private fun observeTeamMembersCache() {

        // A second preference wrapper over the same shared preferences, running in its own
        // Dispatchers.Default scope that is not tied to viewModelScope.
        val cachePreferences = LiveSharedPreferences(
            TermiusStorage.getInstance().getKeyValueStorage().getSharedPreferences(),
            CoroutineScope(Dispatchers.Default),
        )

        val cacheKey = HashUtils.getSHA256("7465616D5F6D656D626572735F6F6E6C696E655F6361636865")

        viewModelScope.launch {
            // Every change of the cached value makes the session logs be processed again
            cachePreferences.getString(cacheKey, "")
                .asFlow()
                .distinctUntilChanged()
                .collect {
                    // The value itself is ignored; only the signal matters, and combine in
                    // observeSessionLogs reruns with its latest columns and logs.
                    teamMembersCacheChangedEvent.send(Any())
                }
        }
    }

    private fun observeVaults() {
        viewModelScope.launch {
            vaultsFlow.distinctUntilChanged().collect { vaults ->
                _uiState.update { uiState ->
                    val nonPrivateVaults = vaults.filter { vault -> vault.isShared }
                    // Only shared vaults count toward the empty-state decision, so selecting only
                    // private vaults leaves an empty list and gives CommonWarning. update may
                    // rerun this block if another writer changes the state first, which repeats
                    // determineEmptyScreenState.
                    uiState.copy(
                        uiState.isRefreshing, uiState.canPullToRefresh, uiState.sessionLogsTableData, uiState.promotion, determineEmptyScreenState(nonPrivateVaults),
                    )
                }
            }
        }
    }

    /**
     * update may rerun its block when another writer lands between the read and the
     * compare-and-set, in which case the avatars are loaded again from the newer state.
     */
    private fun loadUserAvatars() {
        viewModelScope.launch {
            _uiState.update { uiState ->
                uiState.copy(
                    uiState.isRefreshing, uiState.canPullToRefresh, withContext(Dispatchers.Default) {
                        // Receives the whole current state and returns the table data that
                        // replaces it.
                        LoadAllAvatarsContinuation(uiState, this@SessionLogsViewModel)(this)
                    }, uiState.promotion, uiState.emptyState,
                )
            }
        }
    }

    /**
     * Exits without requesting a sync when no user is logged in, so pull to refresh then only
     * toggles the refreshing flag.
     */
    private suspend fun requestFullSync() {

        // Make sure user is logged in
        if (!termiusStorage.isUserLoggedIn()) {
            return
        }

        syncServiceWatchRepository.requestFullSync()
    }

    /**
     * Called by combine with the latest values of all five promotion sources.
     */
    private fun determinePromotion(
        logsStorageSizeBytes: Long,
        isLogined: Boolean,
        isProModeActivated: Boolean,
        sessionLogsPromoBannerType: SessionLogsPromoBannerRepository.SessionLogsPromoBannerType?,
        dismissedPromotions: List<SessionLogsScreenPromotion>,
    ): SessionLogsScreenPromotion? {
        // Converts bytes to megabytes and truncates with toInt, so any fractional megabyte is
        // dropped before the oversize check.
        val logsStorageSizeMegabytes = DataSize.Companion(null).from(
            logsStorageSizeBytes,
            DataSizeUnit.BYTES,
        ).toMegabytes().toInt()
        val isLogsStorageOversized = isLogsStorageOversizedUseCase.isOversized(
            logsStorageSizeMegabytes,
        )
        // Branches are tested in order. A logged-in pro user never gets the oversize banner, and a
        // logged-in non-pro user under the limit falls through to the banner type.
        val promotion = when {

            /**
             * User is not logged in and unsynced logs limit is not exceeded.
             * We promote vault setup feature.
             */
            !isLogined && !isLogsStorageOversized -> SessionLogsScreenPromotion.SetupVault

            /**
             * User is not logged in.
             * Unsynced logs limit is exceeded.
             * We promote unsynced logs deletion feature.
             */
            !isLogined && isLogsStorageOversized -> {
                SessionLogsScreenPromotion.OversizedUnsyncedLogs(logsStorageSizeMegabytes)
            }

            /**
             * User is logged in.
             * Pro mode is not activated.
             * Unsynced logs limit is exceeded.
             * We promote unsynced logs deletion feature.
             */
            isLogined && !isProModeActivated && isLogsStorageOversized -> {
                SessionLogsScreenPromotion.OversizedUnsyncedLogs(logsStorageSizeMegabytes)
            }

            /**
             * User is logged in.
             * We promote the feature of the banner type, if any.
             */
            else -> {
                // Example: logged in, pro mode active and ENABLE_SHARING give EnableSharing; a
                // null banner type gives no promotion.
                when (sessionLogsPromoBannerType) {
                    SessionLogsPromoBannerRepository.SessionLogsPromoBannerType.ENABLE_SYNC -> {
                        SessionLogsScreenPromotion.EnableSync
                    }

                    SessionLogsPromoBannerRepository.SessionLogsPromoBannerType.ENABLE_SHARING -> {
                        SessionLogsScreenPromotion.EnableSharing
                    }

                    SessionLogsPromoBannerRepository.SessionLogsPromoBannerType.ENABLE_RETENTION -> {
                        SessionLogsScreenPromotion.EnableRetention
                    }

                    null -> null
                }
            }
        }

        return when {
            // A promotion the user has dismissed is suppressed: if EnableSharing is in the list,
            // the result becomes null even though the branch chose it.
            promotion in dismissedPromotions -> null
            else -> promotion
        }
    }

    /**
     * Internal extension so the sorting code elsewhere in the module can call it on the joined
     * list.
     */
    internal fun List<SessionLogWithLastConnection>.sortedByBookmarkAndDate(
        sortStateForBookmarks: SessionLogsColumnSavedSortState,
        sortStateForDate: SessionLogsColumnDateSortState,
    ): List<SessionLogWithLastConnection> {

        // compareValues orders false before true, so reversing this comparator puts saved logs
        // first.
        val compareByBookmark = Comparator<SessionLogWithLastConnection> { first, second ->
            compareValues(first.sessionLog.isSaved, second.sessionLog.isSaved)
        }

        // The creation date is used when there is no update date
        val compareByDate = Comparator<SessionLogWithLastConnection> { first, second ->
            val date1 = first.lastConnection.updatedAt ?: first.lastConnection.createdAt
            val date2 = second.lastConnection.updatedAt ?: second.lastConnection.createdAt
            // compareValues treats null as smaller than any date, so an entry with neither date
            // sorts first in ascending order and last in descending order.
            compareValues(date1, date2)
        }

        return when (sortStateForBookmarks) {
            is SessionLogsColumnSavedSortState.Saved -> {
                val comparatorForDate = when (sortStateForDate) {
                    is SessionLogsColumnDateSortState.Asc -> compareByDate
                    is SessionLogsColumnDateSortState.Desc -> compareByDate.reversed()
                }
                // Example: saved entries dated 5 and 9 and an unsaved entry dated 7, sorted with
                // Desc, come out as 9, 5, 7. sortedWith is stable, so entries that are fully equal
                // keep their input order.
                this.sortedWith(compareByBookmark.reversed().then(comparatorForDate))
            }

            is SessionLogsColumnSavedSortState.None -> {
                val comparatorForDate = when (sortStateForDate) {
                    is SessionLogsColumnDateSortState.Asc -> compareByDate
                    is SessionLogsColumnDateSortState.Desc -> compareByDate.reversed()
                }
                // Saved state is ignored here; only the date order applies.
                this.sortedWith(comparatorForDate)
            }
        }
    }

    fun onAuthenticationFailed() {
        viewModelScope.launch {
        }
    }

    fun onAuthenticationSuccess() {
        viewModelScope.launch {
        }
    }

    fun onBackToPersonalVaultClick() {
        viewModelScope.launch {
            // Long.MIN_VALUE selects the personal vault
            vaultsInteractor.switchVault(Long.MIN_VALUE)
        }
    }

    /**
     * Persisting the dismissal makes dismissedSessionLogsPromotionsFlow emit, and
     * determinePromotion then returns null for this banner.
     */
    fun onDismissEnableRetentionPromotion() {
        viewModelScope.launch {
            avoAnalytics.trackEnableRetentionPromotionDismissed()
            dismissedSessionLogsPromotionsRepository.dismiss(SessionLogsScreenPromotion.EnableRetention)
        }
    }

    fun onDismissEnableSharingPromotion() {
        viewModelScope.launch {
            avoAnalytics.trackEnableSharingPromotionDismissed()
            dismissedSessionLogsPromotionsRepository.dismiss(SessionLogsScreenPromotion.EnableSharing)
        }
    }

    fun onDismissEnableSyncPromotion() {
        viewModelScope.launch {
            avoAnalytics.trackEnableSyncPromotionDismissed()
            dismissedSessionLogsPromotionsRepository.dismiss(SessionLogsScreenPromotion.EnableSync)
        }
    }

    fun onDismissSetupVaultPromotion() {
        viewModelScope.launch {
            avoAnalytics.trackSetupVaultPromotionDismissed()
            dismissedSessionLogsPromotionsRepository.dismiss(SessionLogsScreenPromotion.SetupVault)
        }
    }

    /**
     * Only records analytics and asks the screen to open the upgrade flow; no state changes here.
     */
    fun onExtendRetentionPolicyClick() {
        viewModelScope.launch {
            avoAnalytics.trackExtendRetentionPolicyClick()
            _screenActionFlow.send(SessionLogsScreenAction.OpenUpgrade)
        }
    }

    fun onInviteMembersClick() {
        viewModelScope.launch {
            avoAnalytics.trackInviteMembersClick()
            _screenActionFlow.send(SessionLogsScreenAction.OpenInviteMembers)
        }
    }

    fun onManageLogsClick() {
        viewModelScope.launch {
            avoAnalytics.trackManageLogsClick()
            _screenActionFlow.send(SessionLogsScreenAction.OpenManageLogs)
        }
    }

    /**
     * Sets isRefreshing, requests a sync, waits PULL_TO_REFRESH_WORKAROUND_DELAY, then clears it.
     * Without the pause, StateFlow conflation could let collectors see only the final false.
     */
    fun onPullToRefreshTriggered() {
        viewModelScope.launch {
            _uiState.update { uiState ->
                uiState.copy(
                    true, uiState.canPullToRefresh, uiState.sessionLogsTableData, uiState.promotion, uiState.emptyState,
                )
            }
            // Returns without syncing when logged out, yet the refreshing flag is still cleared
            // below.
            requestFullSync()
            delay(PULL_TO_REFRESH_WORKAROUND_DELAY)
            _uiState.update { uiState ->
                uiState.copy(
                    false, uiState.canPullToRefresh, uiState.sessionLogsTableData, uiState.promotion, uiState.emptyState,
                )
            }
        }
    }

    fun onScreenOpened() {
        viewModelScope.launch {
            avoAnalytics.trackSessionLogsScreenOpened()
        }
    }

    /**
     * Toggles the saved sort between Saved and None and keeps the other columns unchanged.
     */
    fun onSessionLogBookmarkSortClick() {
        viewModelScope.launch {
            avoAnalytics.trackSessionLogsSavedSortClick()
            val newColumns = sessionLogsTableColumnStatesFlow.value.map { column ->
                when (column) {
                    is SessionLogsColumn.Saved -> {
                        val newSortState = when (column.sortState) {
                            is SessionLogsColumnSavedSortState.Saved -> {
                                SessionLogsColumnSavedSortState.None
                            }

                            is SessionLogsColumnSavedSortState.None -> {
                                SessionLogsColumnSavedSortState.Saved
                            }
                        }
                        column.copy(newSortState)
                    }

                    else -> column
                }
            }
            // Saving the columns makes the column flow emit, which resorts the table through
            // observeSessionLogs.
            sessionLogsTableColumnsStatesInteractor.saveColumnStates(newColumns)
        }
    }

    fun onSessionLogCommentEditorDismissRequest() {
        viewModelScope.launch {
            _sessionLogCommentEditorState.value = SessionLogCommentEditorState.Hidden.INSTANCE
        }
    }

    /**
     * The editor is hidden before the write, so it closes even while the update is still running.
     * Syncing starts only after updateComment returns.
     */
    fun onSessionLogCommentSaveClick(
        sessionLogId: Long,
        newComment: String,
    ) {
        viewModelScope.launch {
            _sessionLogCommentEditorState.value = SessionLogCommentEditorState.Hidden.INSTANCE
            updateSessionLogCommentUseCase.updateComment(
                sessionLogId,
                newComment,
            )
            sessionLogsBookmarksSyncingWorkerRepository.startSyncing()
        }
    }

    /**
     * Toggles the date sort between Asc and Desc, and the saved columns then drive the re-sort the
     * same way as the bookmark toggle.
     */
    fun onSessionLogDateSortClick() {
        viewModelScope.launch {
            avoAnalytics.trackSessionLogsDateSortClick()
            val newColumns = sessionLogsTableColumnStatesFlow.value.map { column ->
                when (column) {
                    is SessionLogsColumn.Date -> {
                        val newSortState = when (column.sortState) {
                            is SessionLogsColumnDateSortState.Asc -> {
                                SessionLogsColumnDateSortState.Desc
                            }

                            is SessionLogsColumnDateSortState.Desc -> {
                                SessionLogsColumnDateSortState.Asc
                            }
                        }
                        column.copy(newSortState)
                    }

                    else -> column
                }
            }
            sessionLogsTableColumnsStatesInteractor.saveColumnStates(newColumns)
        }
    }

    fun onSessionLogItemBookmarkClick(sessionLogItem: SessionLogItem) {
        viewModelScope.launch {
            val notLoggedInUser = !termiusStorage.isUserLoggedIn()

            // Only adding a bookmark requires sign-in; a logged-out user can still remove an
            // existing bookmark.
            if (
                !sessionLogItem.bookmarkState.isBookmarked &&
                notLoggedInUser
            ) {
                _screenActionFlow.send(SessionLogsScreenAction.OpenSignIn)
                return@launch
            }

            // Bookmarked items lose their bookmark, while items not yet bookmarked go through the
            // comment update use case.
            when (sessionLogItem.bookmarkState) {
                is SessionLogItemBookmarkState.Bookmarked -> {
                    removeSessionLogBookmarkUseCase.removeBookmark(
                        sessionLogItem.id,
                    )
                }

                is SessionLogItemBookmarkState.NotBookmarked -> {
                    updateSessionLogCommentUseCase.updateComment(
                        sessionLogItem.id,
                        "",
                    )
                }
            }
            // Runs after either branch, so both adding and removing a bookmark schedule a sync.
            sessionLogsBookmarksSyncingWorkerRepository.startSyncing()
        }
    }

    fun onSessionLogItemClicked() {
        viewModelScope.launch {
            _screenActionFlow.send(SessionLogsScreenAction.OpenSessionLog)
        }
    }

    /**
     * Passes the clicked item and this view model to CommentEditorContinuation and invokes it.
     */
    fun onSessionLogItemCommentClick(sessionLogItem: SessionLogItem) {
        viewModelScope.launch {
            CommentEditorContinuation(sessionLogItem, this@SessionLogsViewModel)()
        }
    }

    fun onSetupTeamCalteToRequested() {
        viewModelScope.launch {
            // The same random id goes to analytics and to the navigation action, so both refer to
            // one setup attempt.
            val syncedVaultId = UUID.randomUUID().toString()
            avoAnalytics.trackSetupTeamCalteToStarted(
                Avo.OpenedFrom.INVITE_PEOPLE_BUTTON,
                syncedVaultId,
            )
            _screenActionFlow.send(
                SessionLogsScreenAction.OpenTeamVaultSetup(syncedVaultId)
            )
        }
    }

    fun onSetupVaultClick() {
        viewModelScope.launch {
            avoAnalytics.trackSetupVaultClick()
            _screenActionFlow.send(SessionLogsScreenAction.OpenVaultSetup)
        }
    }

    fun onUnlockSyncClick() {
        viewModelScope.launch {
            avoAnalytics.trackUnlockSyncClick()
            _screenActionFlow.send(SessionLogsScreenAction.OpenUpgrade)
        }
    }

    companion object {
        /**
         * Milliseconds that onPullToRefreshTriggered waits before clearing the refreshing flag.
         */
        private const val PULL_TO_REFRESH_WORKAROUND_DELAY = 50L
    }
}
