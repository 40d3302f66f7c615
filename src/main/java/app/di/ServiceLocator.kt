package app.di

import android.content.Context
import app.terminal2.TerminalSchemeLoader
import app.terminal2.TerminalSchemeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import com.server.auditor.ssh.client.navigation.ui.compose.ShortcutPresetRepository
import com.server.auditor.ssh.client.navigation.ui.compose.ShortcutsStoreKt
import com.server.auditor.ssh.client.navigation.ui.compose.KeyboardShortcutsData
import androidx.datastore.core.DataStore
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory

/**
 * The service locator: the program's shared services, created once from the application context
 * when the Application starts. Java callers reach them through [instance] or the static getters.
 */
object ServiceLocator {

    @JvmField
    val instance: ServiceLocator = this

    private lateinit var appContext: Context

    /** The system clipboard, as the keychain list's clipboard helper takes it. */
    fun getClipboardManager(): com.server.auditor.ssh.client.help.ClipBoardRepository =
        com.server.auditor.ssh.client.help.ClipBoardRepository(
            com.server.auditor.ssh.client.app.TermiusApplication.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        )

    private val updateInfoInteractor by lazy { com.server.auditor.ssh.client.interactors.UpdateInfoInteractor() }

    /** Whether the cloud told this version of the app is outdated. */
    fun getAppContextInteractor(): com.server.auditor.ssh.client.interactors.UpdateInfoInteractor = updateInfoInteractor

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** The JSON format for the API models and bundled data: keys the models don't know are skipped. */
    @JvmStatic
    val jsonDefault: Json = Json { ignoreUnknownKeys = true }

    /** The terminal colour schemes, read from the assets the first time one is asked for. */
    @JvmStatic
    val terminalSchemeRepository: TerminalSchemeRepository by lazy {
        TerminalSchemeRepository(CoroutineScope(SupervisorJob()), TerminalSchemeLoader(appContext), jsonDefault)
    }

    /** The JSON format of debug reports: lenient, keys the models don't know are skipped. */
    @JvmStatic
    val jsonRelaxed: Json = Json { ignoreUnknownKeys = true; isLenient = true }

    /** The dispatcher of the network and database work. */
    @JvmStatic
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The system clipboard, for the steps that paste a code from it. */
    @JvmStatic
    val helpCenter: com.server.auditor.ssh.client.help.ClipBoardRepository
        get() = com.server.auditor.ssh.client.help.ClipBoardRepository(
            appContext.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        )

    /** The cloud API's clients; their address is the api_base_url setting. */
    @JvmStatic
    val syncRestApiClientFactory: SyncRestApiClientFactory by lazy {
        SyncRestApiClientFactory({ TermiusStorage.getInstance() }, jsonDefault)
    }

    /** The team vaults' encryption keys on the cloud, as the password change fetches them. */
    @JvmStatic
    val keyRepository: app.sync.EncryptionKeysRepository
        get() = app.sync.EncryptionKeysRepository(syncRestApiClientFactory, ioDispatcher)

    /** The cloud API's clients, as the vault repositories name them. */
    @JvmStatic
    fun getSyncApiFactory(): SyncRestApiClientFactory = syncRestApiClientFactory

    /**
     * The personal vault's keys (and the team vaults' keys in a team), fetched from the cloud and
     * checked against the ones stored here: what the session log upload encrypts with.
     */
    @JvmStatic
    fun getPersonalVaultKeysLoader(): app.calnotor.PersonalVaultKeysLoader {
        val storage = TermiusStorage.getInstance()
        return app.calnotor.PersonalVaultKeysLoader(
            syncRestApiClientFactory,
            app.pendinginvites.TeamKeySyncRepository(
                ioDispatcher,
                storage.insensitiveKeyValueRepository,
                androidx.lifecycle.MutableLiveData(false),
                storage,
                app.pendinginvites.TeamKeyVerifier(storage),
                app.sync.vault.FetchEncryptionKeysUseCase(app.sync.EncryptionKeysRepository(syncRestApiClientFactory, ioDispatcher))
            )
        )
    }

    /** Where the signed-in account's API key is kept. */
    fun getAccountRepository(): app.sync2.ApiKeyStorage {
        val storage = com.server.auditor.ssh.client.app.TermiusStorage.getInstance()
        return app.sync2.ApiKeyStorage(storage.keyValueStorage, storage)
    }

    /** The JSON format of the API models, as the account part's repositories name it. */
    @JvmStatic
    val json: Json
        get() = jsonDefault

    @JvmStatic
    fun provideJson(): Json = jsonDefault

    /** This device as the account service knows it. */
    @JvmStatic
    val mobileDeviceRepository: app.devicesync.MobileDeviceProvider by lazy { app.devicesync.MobileDeviceProvider() }

    /** Where the reads of the local caches (the vaults, ...) run: one at a time, off the main thread. */
    @JvmStatic
    val cacheDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    /** The one-thread dispatcher, as the new SFTP connection's list names it. */
    fun getSingleThreadDispatcher(): CoroutineDispatcher = cacheDispatcher

    /** The terminal's keyboard key groups and presets, kept in the terminal_shortcuts.json store. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    val keyboardShortcutsStateRepository: ShortcutPresetRepository by lazy {
        ShortcutPresetRepository(ShortcutsStoreKt.getDataStore(appContext) as DataStore<KeyboardShortcutsData>)
    }

    /** The session logs kept in the local database. */
    @JvmStatic
    val sessionLogRepository: app.connections.SessionLogRepository
        get() = app.connections.SessionLogRepository.getInstance(appContext)

    /** The vault's sync with the cloud: bulk get and put, merged into the local tables. */
    @JvmStatic
    val terminalSyncApiInteractor: com.server.auditor.ssh.client.interactors.TerminalSyncApiInteractor by lazy {
        com.server.auditor.ssh.client.interactors.TerminalSyncApiInteractor(
            app.sync2.BulkSyncClient(syncRestApiClientFactory, ioDispatcher),
            com.server.auditor.ssh.client.synchronization.BulkResponseHandler(
                TermiusStorage.getInstance().insensitiveKeyValueRepository,
                com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker.getInstance(),
                app.crashreport.Logger2.INSTANCE,
                jsonDefault,
            ),
            { ServiceContainer.getInstance().apiAdapters },
            { personalVaultKeyData, teamKeys ->
                app.crypto2.AnnotationCryptors(
                    com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase().execute(
                        com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase().execute(true, personalVaultKeyData),
                        true,
                    ),
                    com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase().execute(true, teamKeys, false),
                )
            },
        )
    }

    /** Logs this device out of the account on the server. */
    @JvmStatic
    val logoutRepository: app.sync.LogoutRepository by lazy {
        app.sync.LogoutRepository(syncRestApiClientFactory, ioDispatcher)
    }

    /** The account logout: asks the sync service to log out and waits for its answer. */
    @JvmStatic
    fun getSyncServiceRepository(): app.keygen.LogoutManager = app.keygen.LogoutManager(
        app.sync.LogoutManager(ServiceContainer.getInstance().syncServiceHelper),
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository(),
        logoutRepository,
        app.logging.Logger2.DEFAULT,
    )

    /** The live view of the default shared preferences (the account's team flags, ...). */
    private val preferenceStore: app.utils.PreferenceStore by lazy {
        app.utils.PreferenceStore(
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(appContext),
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
        )
    }

    @JvmStatic
    fun getSecureStorage(): app.utils.PreferenceStore = preferenceStore

    /** The instant upload's settings (the remote folder a shared file goes to). */
    @JvmStatic
    fun instantUploadSettings(): app.instantupload.InstantUploadPreferences =
        app.instantupload.InstantUploadPreferences(TermiusStorage.getInstance().insensitiveKeyValueRepository)

    /** The Backup & Sync settings. */
    @JvmStatic
    fun getPreferencesRepository() =
        com.server.auditor.ssh.client.repositories.backupandsync.BackUpAndSyncPreferencesRepository(TermiusStorage.getInstance())

    /** The app store's billing: none in this build, so it answers unpaid. */
    private val billingPurchaseManager by lazy { com.server.auditor.ssh.client.billing.BillingPurchaseManager() }

    /** The app store's billing, as the plan screens name it. */
    @JvmStatic
    val billingInteractor: com.server.auditor.ssh.client.billing.BillingPurchaseManager
        get() = billingPurchaseManager

    /** The live view of the default shared preferences, as the plan screens name it. */
    @get:JvmName("secureStorageProperty")
    val secureStorage: app.utils.PreferenceStore
        get() = preferenceStore

    /** Whether the account may extend its trial, as the account sync stored it. */
    @JvmStatic
    val localDataSource: TrialExtensionEligibility
        get() = TrialExtensionEligibility

    object TrialExtensionEligibility {
        val isAvailable: Boolean
            get() = TermiusStorage.getInstance().insensitiveKeyValueRepository.getBoolean("is_eligible_for_trial_extend", false)
    }

    @JvmStatic
    fun provideBillingPurchaseManager(): com.server.auditor.ssh.client.billing.BillingPurchaseManager = billingPurchaseManager

    /** Times the customer survey from the sign-ins. */
    val surveyInteractor: survey.SurveyInteractor by lazy {
        survey.SurveyInteractor(TermiusStorage.getInstance().insensitiveKeyValueRepository)
    }

    /**
     * Sends the customer survey's answer or dismissal to the cloud and marks the survey handled, in
     * the storage of the app that runs now.
     */
    val customerSurveySender: survey.CustomerSurveySender
        get() = survey.CustomerSurveySender(
            app.sync.CustomerSurveyRepository(syncRestApiClientFactory, ioDispatcher),
            com.server.auditor.ssh.client.interactors.survey.CustomerSurveyCachedDataInteractor(
                TermiusStorage.getInstance().insensitiveKeyValueRepository
            ),
            app.crashreport.Logger2.INSTANCE,
        )

    /** The cloud's real-time channel, told when the app returns to the foreground. */
    @JvmStatic
    val hostsInteractor: com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor by lazy {
        com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor()
    }

    /** The team members' avatars cached on the disk. */
    val dataCache: app.sync.AvatarCache by lazy { app.sync.AvatarCache() }

    /** The notifications (security messages) the settings screen's bell and badge show. */
    val notificationsInteractor: com.server.auditor.ssh.client.navigation.NotificationsManager by lazy {
        com.server.auditor.ssh.client.navigation.NotificationsManager()
    }

    /** The notifications the feed has shown. */
    private val sessionSettings: com.server.auditor.ssh.client.interactors.SessionSettings by lazy {
        com.server.auditor.ssh.client.interactors.SessionSettings(TermiusStorage.getInstance().insensitiveKeyValueRepository)
    }

    fun getSyncInteractor(): com.server.auditor.ssh.client.interactors.SessionSettings = sessionSettings

    /** The team's members as last fetched. */
    val teamMembersCache: com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository by lazy {
        com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository(
            app.team.cache.TeamMembersOnlineCacheWriter(TermiusStorage.getInstance().keyValueStorage, jsonDefault)
        )
    }

    /** Counts the sessions that connect, for the in-app survey. */
    @JvmStatic
    val surveyFlowInteractor: app.survey.SurveyFlowInteractor by lazy { app.survey.SurveyFlowInteractor() }

    /** The connection prompt the session engine is waiting on, which the connection flow answers. */
    @JvmStatic
    val recentConnectionsStore: hostinfo.request.RequestController by lazy { hostinfo.request.RequestController() }
    /** The connection flow's prompt request, as the session helpers check it. */
    @JvmStatic
    fun getConnectionFlowManager(): ConnectionFlowManager = ConnectionFlowManager(recentConnectionsStore)

    /** The terminal colour schemes, by the name the session helpers use. */
    @JvmStatic
    fun getTerminalSchemesRepository(): TerminalSchemeRepository = terminalSchemeRepository
    /** Records the session log sizes of open sessions for the session analytics. */
    @JvmStatic
    val sessionLogAnalyticsInteractor: com.valmenex.termius.libtermius.wrappers.SessionLogAnalyticsInteractor by lazy {
        com.valmenex.termius.libtermius.wrappers.SessionLogAnalyticsInteractor(
            sessionLogAnalyticsRepository = app.connections.KeyValueRepository(com.server.auditor.ssh.client.room.AppDatabase.getInstance(appContext).fileTransferResolver())
        )
    }

    fun getPortForwardingRepository(): app.connections.PortForwardingRepository =
        app.connections.PortForwardingRepository(ServiceContainer.getInstance().getPFRulesDBAdapter())

    /** The terminal colour schemes (the host editor's colour scheme picker lists them). */
    fun getTerminalThemesRepository(): TerminalSchemeRepository = terminalSchemeRepository

    /** The live view of the default shared preferences, as the session logs screen names it. */
    @JvmStatic
    fun getLiveSharedPreferences(): app.utils.PreferenceStore = preferenceStore

    /** The cache of the team members' avatars, as the session logs screen names it. */
    @JvmStatic
    fun getGroupsInteractor(): app.sync.AvatarCache = dataCache

    /** The JSON format of the API models, as Kotlin callers that call it by its getter name name it. */
    @JvmName("jsonByGetterName")
    fun getJson(): Json = jsonDefault

    @JvmName("jsonDefaultByGetterName")
    fun getJsonDefault(): Json = jsonDefault

    @JvmName("syncRestApiClientFactoryByGetterName")
    fun getSyncRestApiClientFactory(): SyncRestApiClientFactory = syncRestApiClientFactory

    @JvmName("ioDispatcherByGetterName")
    fun getIoDispatcher(): CoroutineDispatcher = ioDispatcher

    /** The account's bell flag ("show_bell"), kept beside its other authorized features in the insensitive store (read anew, as the store is). */
    val showBellRepository: app.sync2.ShowBellRepository
        get() = app.sync2.ShowBellRepository(
            app.utils.PreferenceStore(
                TermiusStorage.getInstance().getInsensitiveKeyValueRepository(),
                CoroutineScope(SupervisorJob() + Dispatchers.Default)
            )
        )

    /** The records of the vaults a move carries (`app/sync/vault/MoveVaultsUseCase`). */
    @JvmStatic
    fun buildSearchIndex(): app.sync.vault.ConflictEntry = ServiceContainer.getInstance().let {
        app.sync.vault.ConflictEntry(
            it.groupDBAdapter, it.hostDBAdapter, it.snippetPackageDBAdapter, it.snippetDBAdapter,
            it.identityDBAdapter, it.sshKeyDBAdapter, it.knownHostsDBAdapter, it.pfRulesDBAdapter
        )
    }

    @JvmName("hostsInteractorByGetterName")
    fun getHostsInteractor(): com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor = hostsInteractor

    @JvmName("dataCacheByGetterName")
    fun getDataCache(): app.sync.AvatarCache = dataCache

    /** The navigation state kept for the signed-in account; the logout clears it. */
    val navigationController: NavigationController by lazy { NavigationController() }

    @JvmName("teamMembersCacheByGetterName")
    fun getTeamMembersCache(): com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository = teamMembersCache

    /** The app's private files folder, where the debug panel leaves its marker files. */
    val settingsStore: AppFilesStore by lazy { AppFilesStore(appContext.filesDir) }

    /** The saved hosts, as the team members' screens read them. */
    val hostRepository: app.sync.HostMapper2
        get() = ServiceContainer.getInstance().hostDBRepository

    /** The team's pending invitations, from the cloud. */
    val identityRepository: app.pendinginvites.PendingInvitesFetcher by lazy {
        app.pendinginvites.PendingInvitesFetcher(syncRestApiClientFactory, ioDispatcher)
    }

    val syncApiFactoryB: SyncRestApiClientFactory
        get() = syncRestApiClientFactory

    val appVersionProvider: app.sync.AppVersionProvider by lazy { app.sync.AppVersionProvider() }
}
