package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.di.ServiceLocator
import app.inappmessage.InAppMessageRouter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.di.ServiceContainer
import app.launch.ConnectionRefreshReceiver
import app.launch.MasterPasswordLauncher
import app.launch.NetworkMonitor
import app.launch.SyncCompletionHandler
import app.launch.TwoFactorLauncher
import app.launch.UnauthorizedResponseHandler
import app.launch.UserTypeObserverHost
import app.session2.TerminalSessionStarter
import app.utils.DynamicShortcuts
import app.theme.TermiusThemeKt
import app.ui.vaults.VaultsNavHost
import app.ui.vaults.VaultsSelectionBottomSheetKt
import app.vaults.selector.VaultSelectorItem
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ui.connections.presentation.NewConnectionScreen
import com.server.auditor.ssh.client.utils.analytics.Avo
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.navigation.ui.compose.ConnectionsNavHost
import com.server.auditor.ssh.client.navigation.ui.compose.NewSFTPConnectionScreen
import com.server.auditor.ssh.client.navigation.ui.compose.SerialConnectParametersDialog
import com.server.auditor.ssh.client.navigation.ui.compose.components.NavIconKt
import com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsNavIcon
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.LastSyncTimeInteractor
import com.server.auditor.ssh.client.interactors.SettingsInteractor
import app.announcement.ui.AnnouncementScreen
import com.server.auditor.ssh.client.ui.sshid.domain.PasskeysGenerationLauncher

/** The launcher activity: its content is the program's home screen. */
class MainActivity : InAppMessageRouterActivity() {

    /** Starts a sync when the network comes back while this screen is in front. */
    private var networkMonitor: NetworkMonitor? = null

    /** Asks for the master password again when the account's keys are gone (the sync answers 401). */
    private lateinit var masterPasswordLauncher: MasterPasswordLauncher

    /** Asks for the master password when the cloud refuses the account's key on any call. */
    private var unauthorizedResponseHandler: UnauthorizedResponseHandler? = null

    /** Opens the two-factor setup the sync's 487 answer asks for; the device is activated after it. */
    lateinit var require2FALauncher: TwoFactorLauncher

    /** Routes the sync service's results to the screens (401, 487, 490, logout, refresh broadcasts). */
    private var syncCompletionHandler: SyncCompletionHandler? = null

    /** Passes the refresh broadcasts (saved connections, SSH keys) on to the open screens over the bus. */
    private var connectionRefreshReceiver: ConnectionRefreshReceiver? = null

    /** The in-app messages handed to the router already (by id): each is routed once. */
    private val routedMessageIds = mutableSetOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The account's unread in-app messages, as the notifications hold them, go to the router:
        // a key exchange request asks here for the member's access, the crypto migration opens.
        val router = InAppMessageRouter(
            this, app.sync.EncryptionMigrationAnalytics(com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker.getInstance()),
            app.state.AppLockStateChecker(brivero.IsAppInLockedStateUseCase()),
        )
        ServiceLocator.instance.notificationsInteractor.getNotificationsLiveData().observe(this) { source ->
            source.items.filter { !it.isRead && routedMessageIds.add(it.id) }.forEach { router.handleMessage(it) }
        }
        val storage = TermiusStorage.getInstance()
        masterPasswordLauncher = MasterPasswordLauncher(this, storage)
        unauthorizedResponseHandler = UnauthorizedResponseHandler(this, masterPasswordLauncher).also { it.register() }
        require2FALauncher = TwoFactorLauncher(this, ServiceContainer.getInstance().syncServiceHelper)
        syncCompletionHandler = SyncCompletionHandler(
            this, masterPasswordLauncher, require2FALauncher, PasskeysGenerationLauncher(this),
            ServiceContainer.getInstance().syncServiceHelper, LastSyncTimeInteractor(storage.insensitiveKeyValueRepository),
            storage, storage.insensitiveKeyValueRepository,
        ).also { it.registerListener() }
        networkMonitor = NetworkMonitor(this, storage.connectionManager, storage, ServiceContainer.getInstance().syncServiceHelper)
            .also { it.startNetworkMonitoring() }
        connectionRefreshReceiver = ConnectionRefreshReceiver(this).also { it.registerReceiver() }
        UserTypeObserverHost(this).start()
        // Opens the end-of-trial flow while this screen is in front and the subscription has expired.
        app.state.LifecycleObserversKt.attachObserver(this)
        // Opens the team trial owner's awaiting-downgrade step while the team has that pending action.
        app.state.LifecycleBindersKt.attachObserver(this)
        // A launcher shortcut (DynamicShortcuts) opens this screen to connect to its host.
        if (savedInstanceState == null) connectFromShortcut(intent)
        // The first run, signed out, opens the welcome (LoginActivity's plain intent) over the home.
        if (savedInstanceState == null && !storage.isLoggedIn &&
            !app.state.OnboardingFinishedUseCase(storage.insensitiveKeyValueRepository).isOnboardingFinished()) {
            startActivity(Intent(this, com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity::class.java))
        }
        setContent {
            // The app's theme (colours, typography, keyboard observer); dark or light as the system is.
            @Suppress("UNCHECKED_CAST")
            TermiusThemeKt.TermiusTheme(false, homeContent as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
        }
    }

    /** A routed message the person answered is read: the feed no longer marks it new. */
    override fun onMessageHandled(inAppMessage: NotificationItem) {
        ServiceLocator.instance.notificationsInteractor.markNotificationAsRead(inAppMessage.id)
    }

    override fun onResume() {
        super.onResume()
        masterPasswordLauncher.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        connectFromShortcut(intent)
    }

    /** The session service keeps the sessions and their notification while the home is started. */
    override fun onStart() {
        super.onStart()
        com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance().bindService(this)
    }

    /** The launcher's shortcuts follow the hosts (the most used first) as the user leaves the home. */
    override fun onStop() {
        super.onStop()
        com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance().unbindService(this)
        DynamicShortcuts.updateDynamicShortcuts(applicationContext)
    }

    /** A shortcut's intent carries its host's local id: that host's terminal session starts. */
    private fun connectFromShortcut(intent: Intent?) {
        if (intent?.action != "android.intent.action.CONNECT_HOST") return
        val hostId = intent.getLongExtra("shortcut_connection_id", -1L)
        val host = ServiceContainer.getInstance().hostDBRepository.getHostById(hostId) ?: return
        TerminalSessionStarter().startSessions(listOf(host), null)
    }

    override fun onDestroy() {
        networkMonitor?.stopNetworkMonitoring()
        networkMonitor = null
        connectionRefreshReceiver?.unregisterReceiver()
        connectionRefreshReceiver = null
        unauthorizedResponseHandler?.unregister()
        unauthorizedResponseHandler = null
        syncCompletionHandler?.unregisterListener()
        syncCompletionHandler = null
        super.onDestroy()
    }

    private val homeContent: @Composable () -> Unit = {
        // The home's two tabs, vaults and connections, under a navigation bar that a tab hides
        // while it shows a screen of its own.
        var selectedTab by remember { mutableStateOf<HomeScreenBottomNavItem>(HomeScreenBottomNavItem.Vaults) }
        var navBarMustBeHidden by remember { mutableStateOf(false) }
        // The new-connection dialog the connections screen's quick connect bar raises.
        val home: HomeScreenViewModel = viewModel()
        val showNewConnection by home.showStartNewTerminalConnection.collectAsState()
        NewConnectionScreen(
            isShown = showNewConnection,
            onDismissRequest = { home.dismissStartNewTerminalConnection() },
            onSelectHostId = { home.onStartTerminalConnection(it, Avo.ConnectionOrigin.QUICK_CONNECT) },
            onSelectRecentHostId = { home.onStartTerminalConnection(it, Avo.ConnectionOrigin.QUICK_CONNECT_RECENT) },
            onSelectRecentConnectionId = { home.onStartRecentTerminalConnection(it, Avo.ConnectionOrigin.QUICK_CONNECT_RECENT) },
            onLocalConnect = { home.onLocalConnectClick() },
            // The terminal dialog is dismissed first so it does not stay open behind the SFTP one.
            onOpenNewSftpConnection = { home.dismissStartNewTerminalConnection(); home.onNewConnectionVariantSelected("sftp") },
            onSelectHostPort = { home.onStartTerminalConnection(it) },
        )
        // The new SFTP connection dialog that dialog's SFTP entry raises: a picked host opens an SFTP session.
        val showNewSftpConnection by home.showStartNewConnectionSFTP.collectAsState()
        NewSFTPConnectionScreen(
            showNewSftpConnection,
            { home.dismissStartNewConnectionSFTP() },
            { home.onStartNewSFTPConnection(it) },
            { home.onStartNewSFTPConnection(it) },
        )
        // The serial connection's parameters, raised by the hosts list's serial row.
        val showSerialConnection by home.showStartSerialConnection.collectAsState()
        SerialConnectParametersDialog(showSerialConnection) { home.dismissSerialConnectParameters() }
        // The SFTP sessions the home starts (a new SFTP connection, a duplicate) open on the terminal screen.
        LaunchedEffect(home) {
            home.openTerminalScreen.collect { TerminalConnectionManager.openActiveTerminalSession(this@MainActivity, it) }
        }
        // The vaults selector the vaults top bar opens: a picked vault is what the lists show.
        val showVaultsPopup by home.showVaultsPopup.collectAsState()
        val vaultsSelectorState by home.vaultsSelectorStateFlow.collectAsState()
        if (showVaultsPopup) {
            VaultsSelectionBottomSheetKt.VaultsSelectionBottomSheet(
                null, vaultsSelectorState,
                { item: Any? -> home.onVaultSelectorItemClick(item as VaultSelectorItem) },
                { home.updateVaultsPopupVisibility(false) },
                null, currentComposer, 0, 17,
            )
        }
        // The new app's announcement, turned on by the debug panel's switch (SettingsInteractor):
        // shown over the home until its Skip or Done, which turns it off.
        val announcement = remember { SettingsInteractor(TermiusStorage.getInstance().insensitiveKeyValueRepository) { false } }
        var showAnnouncement by remember { mutableStateOf(announcement.isDebugEnabled) }
        AnnouncementScreen(showAnnouncement, {}, { showAnnouncement = false; announcement.setHostsSynced(false) })
        NavigationSuiteScaffold(
            navigationSuiteItems = {
                listOf(HomeScreenBottomNavItem.Vaults, HomeScreenBottomNavItem.Connections).forEach { tab ->
                    item(
                        selected = selectedTab == tab,
                        onClick = { selectedTab = tab },
                        icon = { if (tab == HomeScreenBottomNavItem.Connections) ConnectionsNavIcon() else NavIconKt.NavIcon(tab, currentComposer, 0) },
                        label = { Text(stringResource(tab.titleResId)) },
                    )
                }
            },
            layoutType = if (navBarMustBeHidden) NavigationSuiteType.None else NavigationSuiteType.NavigationBar,
        ) {
            when (selectedTab) {
                HomeScreenBottomNavItem.Vaults -> {
                    // The vaults tab opens on its dashboard: the first commit's host starts at the
                    // hosts route and is sent to the vaults screen by this one-time signal (once: a theme's recreation keeps the screen).
                    var forceVaultsScreen by androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf(true) }
                    VaultsNavHost(
                        onUpdateNavBarMustBeHidden = { navBarMustBeHidden = it },
                        forceVaultsScreen = forceVaultsScreen,
                        onForceVaultsScreenHandled = { forceVaultsScreen = false },
                        hostSelection = null,
                        onOpenHostEditorOneTimeSignalHandled = {},
                    )
                }
                HomeScreenBottomNavItem.Connections ->
                    ConnectionsNavHost(onUpdateNavBarMustBeHidden = { navBarMustBeHidden = it })
            }
        }
    }
}
