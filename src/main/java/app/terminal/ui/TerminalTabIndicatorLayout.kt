/*
 * Hosts a Compose tab bar and its dialogs inside a view-based ConstraintLayout screen, carrying
 * view-model state into Compose and user actions back out. The init block attaches the composition
 * to the ComposeView, and buildTerminalTabLayout collects many StateFlows from
 * HomeScreenViewModel, TerminalActivityViewModel and SftpAnnouncementViewModel. Changes reach the
 * host through the constructor callbacks from keyed LaunchedEffects, and clicks go mostly to
 * view-model methods through small private helpers. When the window size class switches between
 * Expanded and other sizes, two ConstraintSet arrangements move the tab bar, view pager and AI
 * popup, and a window-insets listener is installed or removed to match.
 */
package app.terminal.ui

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.ConflictResolve
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.ui.compose.NotificationsDialog
import com.server.auditor.ssh.client.navigation.ui.compose.OpenDownloadedItemHandler
import app.terminal.ui.RenameConnectionDialog
import com.server.auditor.ssh.client.navigation.ui.compose.SerialConnectParametersDialog
import com.server.auditor.ssh.client.navigation.ui.compose.StartNewSftpConnectionDialog
import com.server.auditor.ssh.client.navigation.ui.compose.TabIndicatorContainer
import com.server.auditor.ssh.client.navigation.ui.compose.TransferConflictDialog
import com.server.auditor.ssh.client.navigation.ui.compose.TransferTasksBottomSheet
import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState
import app.terminal.ui.ConnectionsTabBar
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpAnnouncementViewModel
import app.terminal.ui.RensaZaFlow
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SftpConflictState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivityViewModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ui.connections.presentation.StartNewTerminalConnectionDialog
import com.server.auditor.ssh.client.ui.historycommand.presentation.HistoryCommandsFlow
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.widget.ScrollableViewPager
import app.ssh.ObserveAsEvents
import composeutils.openUriSafely
import kotlinx.coroutines.launch
import navigationutils.BrowserLauncher
import app.utils.VaultsPromoNavigator
import navigationutils.defaultTeamVaultOptions
import ui.theme.LocalTerminalPalette
import ui.theme.rippleColor
import com.server.auditor.ssh.client.navigation.ui.compose.CloneSftpConnectionRef
import com.server.auditor.ssh.client.navigation.ui.compose.CloneTerminalConnectionRef
import com.server.auditor.ssh.client.navigation.ui.compose.NewConnectionVariantRef
import com.server.auditor.ssh.client.navigation.ui.compose.RenameConnectionRef
import ui.theme.TerminalPalette
import app.terminal.ui.TerminalRipple
import app.terminal.ui.SftpErrorAlertDialog
import sftpdialogs.SftpOnboardingAnnouncement
import tabbar.TabBarType
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import app.terminal.ui.TermiusTheme
import upload.UploadError
import app.zalsaria.UploadFailedDetailsBottomSheet
import app.terminal.ui.TerminalUrlPopup
import app.vaults.selector.VaultSelectorItem
import app.terminal.ui.VaultsSelectionBottomSheet
import windowsize.WindowSize
import windowsize.WindowSizeMapper
import java.util.UUID

/**
 * Wraps an existing root ConstraintLayout that must already contain views with the ids
 * compose_terminal_tab_layout, terminal_view_pager, top_pager_gap, extended_keyboard_panel,
 * ai_popup_layout and tablet_side_panel. Every lookup uses !!, so a missing view throws a
 * NullPointerException the first time that code runs. The constructor callbacks are invoked from
 * composition effects and click lambdas, so the host sees each change only after the composition
 * has observed it.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class TerminalTabIndicatorLayout(
    private val viewModel: HomeScreenViewModel,
    private val terminalActivityViewModel: TerminalActivityViewModel,
    private val sftpAnnouncementViewModel: SftpAnnouncementViewModel,
    private val rootViewGroup: ConstraintLayout,
    private val onStylesUpdated: () -> Unit,
    private val onTabSelected: (position: Int) -> Unit,
    private val onExecuteSnippetRequest: (command: String, runImmediately: Boolean) -> Unit,
    private val onCommandPaste: (command: String, showEnterButton: Boolean) -> Unit,
    private val onSnippetVariablesProvided: (command: String) -> Unit,
    private val onSftpSessionConnected: (sessionId: TypedSessionId) -> Unit,
    private val onUpdateTabs: () -> Unit,
    private val onKeyboardButtonClick: () -> Unit
) {

    init {
        // The strategy is set before setContent so the first composition already uses it: the
        // composition is disposed when the view tree's lifecycle owner is destroyed, not when the
        // view is detached from its window.
        rootViewGroup.findViewById<ComposeView>(R.id.compose_terminal_tab_layout)!!
            .setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Looks the same view up a second time, and it must still be present; the tab layout
        // composable runs inside the app theme wrapper.
        rootViewGroup.findViewById<ComposeView>(R.id.compose_terminal_tab_layout)!!.setContent {
            TermiusTheme {
                buildTerminalTabLayout()
            }
        }
    }

    @Composable
    private fun buildTerminalTabLayout() {
        // Only WindowSize.Expanded counts as a large layout here; every other size class is
        // treated as compact.
        val windowSize = WindowSizeMapper.from(currentWindowAdaptiveInfo())
        // Because the state holds a boolean, the effects keyed on isExpanded restart only when it
        // flips. A change between two non-expanded sizes does not rearrange the constraints again.
        val isExpanded by rememberUpdatedState(windowSize == WindowSize.Expanded)
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(isExpanded) {
            // Large screens keep the tab bar at the top, small ones above the keyboard panel
            if (isExpanded) moveTabLayoutToTop() else moveTabLayoutToBottom()
        }
        val tabBarItems by viewModel.connectionTabBarItems.collectAsStateWithLifecycle()
        // Keys are compared by equality, so onUpdateTabs runs on the first composition and again
        // only when a different tab list is emitted, letting the host resync its pager with the
        // tabs.
        LaunchedEffect(tabBarItems) {
            onUpdateTabs()
        }
        val selectedConnectionData by viewModel.selectedConnectionStyle.collectAsStateWithLifecycle()
        // Null when no connection style is selected. The announcement view model is told about
        // every change, including the change to null.
        val selectedSessionId = selectedConnectionData.selectedConnectionStyle?.typedSessionId
        LaunchedEffect(selectedSessionId) {
            sftpAnnouncementViewModel.onSelectedSessionChanged(selectedSessionId)
        }
        val showSftpOnboarding by sftpAnnouncementViewModel.showSftpOnboarding.collectAsStateWithLifecycle()
        val selectedPosition = selectedConnectionData.selectedPosition
        // takeIf yields null for SFTP, port forwarding or no selection, which sends the palette to
        // the theme fallback below.
        val terminalConnectionData = selectedConnectionData.takeIf {
            it.selectedConnectionStyle?.typedSessionId is TypedSessionId.Terminal
        }
        // Only terminal sessions bring their own palette; everything else uses the theme colors
        val palette = terminalConnectionData?.palette ?: TerminalPalette(
            ExtendedMaterialTheme.colors.background,
            ExtendedMaterialTheme.colors.onBackground,
            ExtendedMaterialTheme.colors.background,
            ExtendedMaterialTheme.colors.accent,
        )
        // Matches the palette choice: only a terminal selection gets the terminal tab bar style.
        val tabBarType =
            if (selectedSessionId is TypedSessionId.Terminal) TabBarType.Terminal else TabBarType.Default
        val showBell by viewModel.showBell.collectAsStateWithLifecycle()
        val showNotificationsDialog by viewModel.showNotificationsDialog.collectAsStateWithLifecycle()
        val vaultsSelectorState by viewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
        val isVaultsPopupVisible by viewModel.isVaultsPopupVisible.collectAsStateWithLifecycle()
        val snippetsFlowState by viewModel.snippetsFlowState.collectAsStateWithLifecycle()
        val historyCommandsFlowState by viewModel.historyCommandsFlowState.collectAsStateWithLifecycle()
        val renameDialogState by viewModel.showRenameConnectionDialog.collectAsStateWithLifecycle()
        val uploadFailState by viewModel.showInstantUploadFailDialog.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // Events from this flow open the vaults promo through openAccountPage, using the context
        // captured during composition.
        ObserveAsEvents(viewModel.showBusinessVaultsPromoFlow) {
            openAccountPage(context)
        }
        // stringResource is composable, so it cannot be called inside the event lambda; it is read
        // here and captured instead.
        val newVaultLink = stringResource(R.string.business_vaults_new_vault_link)
        ObserveAsEvents(viewModel.openCreateNewVaultWebPage) {
            // Appends the resource path to a fixed account-site prefix and hands the result to
            // BrowserLauncher.
            val url = "https://account.vendor.example/$newVaultLink"
            BrowserLauncher.open(context, url)
        }
        // Same value as isExpanded, but read as a plain Boolean for the arguments passed to the
        // tab bar.
        val isExpandedLayout = windowSize == WindowSize.Expanded
        val tabKeyboardButtonAction by terminalActivityViewModel.tabKeyboardButtonAction.collectAsStateWithLifecycle()
        val hasTransferTasks by viewModel.hasTransferTasks.collectAsStateWithLifecycle()
        val isProgress by viewModel.isProgress.collectAsStateWithLifecycle()
        val showTransferError by viewModel.showTransferError.collectAsStateWithLifecycle()
        val conflictDialogState by viewModel.conflictDialogState.collectAsStateWithLifecycle()
        val showTransferBottomSheet by viewModel.showTransferBottomSheet.collectAsStateWithLifecycle()
        val sftpTransferTasks by viewModel.sftpTransferTasks.collectAsStateWithLifecycle()
        val isNewConnectionVariantsPopupVisible by
            viewModel.isNewConnectionVariantsPopupVisible.collectAsStateWithLifecycle()
        val showStartNewConnectionSftp by viewModel.showStartNewConnectionSFTP.collectAsStateWithLifecycle()
        val showStartNewTerminalConnection by viewModel.showStartNewTerminalConnection.collectAsStateWithLifecycle()
        val serialConnectParametersState by
            viewModel.serialConnectParametersDialogState.collectAsStateWithLifecycle()
        // Holds the message shown by SftpErrorAlertDialog further down. It is set by the
        // downloaded-item handler, and null means no dialog. It is kept with remember, not
        // rememberSaveable.
        var errorMessage by remember { mutableStateOf<String?>(null) }
        ObserveAsEvents(viewModel.toastNotificationChannel) { message ->
            showToast(context, message)
        }
        // This event carries only a raw session id, which is always wrapped as an SFTP typed id
        // before reaching the host.
        ObserveAsEvents(viewModel.openTerminalScreen) { sessionId ->
            onSftpSessionConnected(TypedSessionId.Sftp(sessionId))
        }
        // Failures reported while opening a downloaded item are routed into errorMessage rather
        // than shown as a toast.
        OpenDownloadedItemHandler(viewModel.openDownloadedItemIntent) { message ->
            errorMessage = message
        }
        // Publishes the current size into a static field on WindowSizeMapper, readable outside
        // composition; it updates on each size change.
        LaunchedEffect(windowSize) {
            WindowSizeMapper.lastWindowSize = windowSize
        }
        LaunchedEffect(isExpanded) {
            // Runs on the first composition and on every flip, so the activity view model always
            // knows the current tablet state.
            terminalActivityViewModel.onTabletLayoutChanged(isExpanded)
        }
        ObserveAsEvents(viewModel.showInviteTeamMember) {
            openVaultsPage(context)
        }
        ObserveAsEvents(viewModel.showSyncPersonalPromo) {
            openBackupAndSync(context)
        }
        val isSidePanelOpened by terminalActivityViewModel.isSidePanelOpened.collectAsStateWithLifecycle()
        // The side panel is shown only on expanded layouts. On compact windows it stays hidden
        // even if the open flag is true.
        val showSidePanel = isSidePanelOpened && isExpanded
        LaunchedEffect(showSidePanel) {
            // The side panel is a separate view outside this composition, so its visibility is set
            // imperatively.
            rootViewGroup.findViewById<ComposeView>(R.id.tablet_side_panel)!!.visibility =
                if (showSidePanel) View.VISIBLE else View.GONE
        }
        LaunchedEffect(selectedPosition) {
            // Also fires once with the initial position on the first composition, so the host
            // pager starts in sync.
            onTabSelected(selectedPosition)
        }
        LaunchedEffect(selectedConnectionData) {
            // Keyed on the whole data object, so a change to the style, the position or the
            // palette calls onStylesUpdated.
            onStylesUpdated()
        }
        // Descendants read the colors through LocalTerminalPalette, so the ripple color below
        // follows whichever palette was chosen above.
        CompositionLocalProvider(LocalTerminalPalette provides palette) {
            TerminalRipple(LocalTerminalPalette.current.rippleColor) {
                // The keyboard-button action is passed only on compact layouts without an SFTP
                // selection, and null hides it. The bell shows only on expanded layouts, and the
                // side-panel toggle only for an expanded terminal selection. The modifier adds
                // 15dp of horizontal padding on expanded layouts plus horizontal safe-drawing
                // insets in every layout.
                TabIndicatorContainer(isExpanded) {
                    // Arguments are positional, so their order must match ConnectionsTabBar's
                    // parameter list. The close lambda disconnects terminal sessions by id and
                    // SFTP sessions by id converted to Long with a true flag, both through the
                    // SessionManager singleton; port-forwarding tabs are ignored.
                    ConnectionsTabBar(
                        tabBarType,
                        isExpandedLayout,
                        tabBarItems,
                        vaultsSelectorState,
                        isNewConnectionVariantsPopupVisible,
                        {
                            // Launched in the composition-bound scope, so the call is cancelled if
                            // this composition leaves.
                            coroutineScope.launch {
                                viewModel.onNewConnectionClick(context)
                            }
                        },
                        { connectionId -> selectConnectionTab(connectionId) },
                        { viewModel.updateIsNewConnectionVariantsPopupVisible(true) },
                        CloneTerminalConnectionRef(viewModel),
                        CloneSftpConnectionRef(viewModel),
                        RenameConnectionRef(viewModel),
                        { typedSessionId ->
                            when (typedSessionId) {
                                is TypedSessionId.Terminal ->
                                    SessionManager.getInstance().disconnectTerminalSession(typedSessionId.sessionId)
                                is TypedSessionId.Sftp ->
                                    SessionManager.getInstance().disconnectSftpSession(typedSessionId.sessionId.toLong(), true)
                                is TypedSessionId.PortForwarding -> Unit
                            }
                        },
                        { viewModel.updateTransferBottomSheetVisibility(true) },
                        hasTransferTasks,
                        if (!isExpanded && selectedSessionId !is TypedSessionId.Sftp) tabKeyboardButtonAction else null,
                        isProgress,
                        showTransferError,
                        if (isExpandedLayout) showBell else BellState.HIDDEN,
                        { viewModel.updateShowNotificationsDialog(true) },
                        NewConnectionVariantRef(viewModel),
                        { viewModel.updateIsNewConnectionVariantsPopupVisible(false) },
                        onKeyboardButtonClick,
                        isExpanded && selectedSessionId is TypedSessionId.Terminal,
                        showSidePanel,
                        { hideSidePanelToggle() },
                        Modifier
                            .let { if (isExpandedLayout) it.padding(horizontal = 15.dp) else it }
                            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                    )
                    // Always composed; whether it shows is decided by renameDialogState inside the
                    // dialog.
                    RenameConnectionDialog(
                        renameDialogState,
                        { typedSessionId, newName -> viewModel.renameConnection(typedSessionId, newName) },
                        { viewModel.dismissRenameConnectionDialog() },
                    )
                    if (uploadFailState != null) {
                        // Retry resolves the upload source from either a Failed or a NoDirectory
                        // error. For any other variant the source is null and the retry callback
                        // does nothing.
                        uploadFailState?.let { failState ->
                            UploadFailedDetailsBottomSheet(
                                failState,
                                { remoteDirectory ->
                                    val uploadSource = (failState as? UploadError.Failed)?.source
                                        ?: (failState as? UploadError.NoDirectory)?.source
                                    // A retry also needs a selected session; without one, choosing
                                    // a remote directory does not call the view model.
                                    if (uploadSource != null && selectedSessionId?.sessionId != null) {
                                        viewModel.updateRemoteDirectoryAndRetry(
                                            uploadSource,
                                            selectedSessionId.sessionId,
                                            remoteDirectory
                                        )
                                    }
                                },
                                { viewModel.updateShowInstantUploadFailDialog(null) },
                            )
                        }
                    }
                    // The quick-connect origin tags separate a new host from a recent one. Recent
                    // hosts reach the view model by two routes: startRecentConnection calls
                    // onStartTerminalConnection with the recent origin, while the next lambda
                    // calls onStartRecentTerminalConnection.
                    StartNewTerminalConnectionDialog(
                        showStartNewTerminalConnection,
                        { hideNewConnectionTerminal() },
                        { hostId -> viewModel.onStartTerminalConnection(hostId, Avo.ConnectionOrigin.QUICK_CONNECT) },
                        { hostId -> startRecentConnection(hostId) },
                        { hostId ->
                            viewModel.onStartRecentTerminalConnection(
                                hostId,
                                Avo.ConnectionOrigin.QUICK_CONNECT_RECENT
                            )
                        },
                        { viewModel.onLocalConnectClick() },
                        { startNewSftpFromVariants() },
                        { result -> viewModel.onStartTerminalConnection(result) },
                    )
                    // Hosts can be started from a saved host id or from a dialog result, through
                    // two overloads of onStartNewSFTPConnection.
                    StartNewSftpConnectionDialog(
                        showStartNewConnectionSftp,
                        { dismissStartNewConnectionSftp() },
                        { hostId -> viewModel.onStartNewSFTPConnection(hostId) },
                        { result -> viewModel.onStartNewSFTPConnection(result) },
                    )
                    // Visibility and contents both come from serialConnectParametersState;
                    // dismissing goes back to the view model.
                    SerialConnectParametersDialog(
                        serialConnectParametersState,
                        { viewModel.dismissSerialConnectParameters() },
                    )
                    // The three host callbacks are passed straight through; only hiding the flow
                    // goes to the view model.
                    RensaZaFlow(
                        snippetsFlowState,
                        { hideSnippets() },
                        onExecuteSnippetRequest,
                        onSnippetVariablesProvided,
                        onCommandPaste,
                    )
                    // Unlike the snippets flow, pasting and executing history commands go to the
                    // activity view model rather than to the host callbacks.
                    HistoryCommandsFlow(
                        historyCommandsFlowState,
                        { hideHistoryCommands() },
                        terminalActivityViewModel::onHistoryCommandPaste,
                        terminalActivityViewModel::onHistoryCommandExecute,
                    )
                    // Dismissing only flips the view-model flag; opening happens from the bell
                    // callback on the tab bar.
                    NotificationsDialog(
                        showNotificationsDialog,
                        { viewModel.updateShowNotificationsDialog(false) },
                    )
                    // The sheet is composed only while the popup flag is true, so dismissing
                    // removes it from composition entirely.
                    if (isVaultsPopupVisible) {
                        VaultsSelectionBottomSheet(
                            vaultsSelectorState = vaultsSelectorState,
                            onItemClick = { item -> onVaultSelectorItemClickHandler(item) },
                            onDismiss = { hideVaultsPopup() },
                        )
                    }
                    // Dismissing the sheet only hides it, while dismissing a single task goes to
                    // onDismissTransferTaskItemClick.
                    if (showTransferBottomSheet) {
                        TransferTasksBottomSheet(
                            tasks = sftpTransferTasks,
                            onDismiss = { viewModel.updateTransferBottomSheetVisibility(false) },
                            onTaskClick = { task -> viewModel.onTransferTaskItemClick(task) },
                            onTaskDismiss = { task -> viewModel.onDismissTransferTaskItemClick(task) },
                        )
                    }
                    if (conflictDialogState is SftpConflictState.Conflict) {
                        // A property read through a delegate cannot be smart-cast, so the conflict
                        // state is cast again explicitly.
                        val task = (conflictDialogState as SftpConflictState.Conflict).task
                        TransferConflictDialog(
                            task = task,
                            onResolve = { resolvingTask, resolve ->
                                if (resolve == ConflictResolve.Cancel) {
                                    // Cancelling a conflict removes the task instead of passing a
                                    // Cancel resolution to the resolver.
                                    viewModel.onDismissTransferTaskItemClick(resolvingTask)
                                } else {
                                    // Every other resolution is forwarded with the task it belongs
                                    // to.
                                    viewModel.onResolvingConflictClick(resolvingTask, resolve)
                                }
                            },
                        )
                    }
                    // The window size is passed so the announcement can adapt its layout;
                    // dismissal and page changes are reported to the announcement view model.
                    SftpOnboardingAnnouncement(
                        showSftpOnboarding,
                        windowSize,
                        { dismissSftpOnboarding() },
                        { index -> onSftpPageChanged(index) },
                    )
                    // The alert stays up until it is dismissed, which clears errorMessage.
                    errorMessage?.let { message ->
                        SftpErrorAlertDialog(
                            message = message,
                            onDismiss = { errorMessage = null },
                        )
                    }
                    // Each event replaces the whole list, and an empty list keeps the popup
                    // hidden.
                    var detectedUrls by remember { mutableStateOf(emptyList<String>()) }
                    ObserveAsEvents(terminalActivityViewModel.detectedUrls) { urls ->
                        detectedUrls = urls
                    }
                    if (detectedUrls.isNotEmpty()) {
                        // The URI handler and clipboard are read only while URLs are present, so
                        // these composition locals are only read when the popup is composed.
                        val uriHandler = LocalUriHandler.current
                        val clipboard = LocalClipboard.current
                        TerminalUrlPopup(
                            detectedUrls,
                            { url -> uriHandler.openUriSafely(url) },
                            { url ->
                                coroutineScope.launch {
                                    // setClipEntry suspends, so it runs in the composition scope.
                                    // The URL serves as both the clip label and the text.
                                    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(url, url)))
                                }
                            },
                            { detectedUrls = emptyList() },
                        )
                    }
                }
            }
        }
    }

    private fun showToast(context: Context, message: String) {
        // Uses the short duration; the context comes from the composition at the time of the
        // event.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun hideVaultsPopup() {
        // Setting the flag to false is what removes the vaults sheet from composition.
        viewModel.updateVaultsPopupVisibility(false)
    }

    private fun hideNewConnectionTerminal() {
        // Clearing this flag closes the quick-connect dialog without starting a connection.
        viewModel.updateShowStartNewTerminalConnectionVisible(false)
    }

    private fun dismissStartNewConnectionSftp() {
        // Dismissal goes through a dedicated view-model method rather than a visibility setter.
        viewModel.dismissStartNewConnectionSFTP()
    }

    private fun hideSidePanelToggle() {
        // Notifies the activity view model first, then flips the view's visibility directly, so
        // the panel changes at once. The effect keyed on showSidePanel sets the visibility again
        // whenever that value changes. The method toggles in both directions despite its name.
        terminalActivityViewModel.onSidePanelButtonClick()
        val sidePanelLayout =
            rootViewGroup.findViewById<ComposeView>(R.id.tablet_side_panel)!!
        sidePanelLayout.visibility =
            if (sidePanelLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun dismissSftpOnboarding() {
        // Forwarded unchanged to the announcement view model, which owns showSftpOnboarding.
        sftpAnnouncementViewModel.onDismissSftpOnboarding()
    }

    private fun onSftpPageChanged(index: Int) {
        // Reports the visible onboarding page index to the announcement view model.
        sftpAnnouncementViewModel.onCurrentPageChanged(index)
    }

    private fun hideSnippets() {
        // Ends the snippets flow through the home view model.
        viewModel.hideSnippetsFlow()
    }

    private fun hideHistoryCommands() {
        // Ends the history-commands flow through the home view model.
        viewModel.hideHistoryCommandsFlow()
    }

    private fun openBackupAndSync(context: Context) {
        // Records two analytics events before navigating: the promo opened from the navigation
        // panel with a false flag, and the start of the flow.
        AnalyticsTracker.getInstance().trackSyncPromoOpened(Avo.From.NAV_PANEL, false)
        AnalyticsTracker.getInstance().trackBackupAndSyncFlowStarted()
        val intent = Intent(context, NavigationRouterActivity::class.java)
        // The router activity is chosen by this action string; the intent carries no extras.
        intent.action = "backupAndSyncFlow"
        context.startActivity(intent)
    }

    private fun openVaultsPage(context: Context) {
        // A new random id is generated for each opening and is passed only to the analytics event.
        val offerId = UUID.randomUUID().toString()
        AnalyticsTracker.getInstance().trackInviteTeamMemberOpened(Avo.OpenedFrom.SFTP_SCREEN, offerId)
        // Starts team setup at its onboarding step with an empty list and the default team vault
        // options.
        NavigationPopUpWhenLargeActivity.start(
            context,
            NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(
                    emptyList(),
                    defaultTeamVaultOptions()
                )
            )
        )
    }

    private fun openAccountPage(context: Context) {
        // Navigation is delegated entirely to VaultsPromoNavigator.
        VaultsPromoNavigator.open(context)
    }

    private fun startRecentConnection(hostId: Long) {
        // Same call as a quick connect, but tagged with the recent-connection origin.
        viewModel.onStartTerminalConnection(hostId, Avo.ConnectionOrigin.QUICK_CONNECT_RECENT)
    }

    private fun startNewSftpFromVariants() {
        // The terminal dialog is dismissed first, then the SFTP variant is chosen, so the SFTP
        // flow starts with the terminal dialog already closed.
        viewModel.dismissStartNewTerminalConnection()
        viewModel.onNewConnectionVariantSelected("sftp")
    }

    private fun onVaultSelectorItemClickHandler(item: VaultSelectorItem) {
        // Passes the clicked vault item straight to the view model.
        viewModel.onVaultSelectorItemClick(item)
    }

    private fun selectConnectionTab(connectionId: TypedSessionId) {
        // Only the numeric session id is passed on; the terminal, SFTP or port-forwarding type is
        // dropped.
        viewModel.updateSelectedTab(
            SelectedConnectionTab.ConnectionTabSelected(connectionId.sessionId.toLong())
        )
    }

    // Places the tab bar above the extended keyboard panel
    private fun moveTabLayoutToBottom() {
        // All five views must exist in rootViewGroup; the constraints below refer to them by id.
        val tabLayout = rootViewGroup.findViewById<ComposeView>(R.id.compose_terminal_tab_layout)!!
        val viewPager = rootViewGroup.findViewById<ScrollableViewPager>(R.id.terminal_view_pager)!!
        val topPagerGap = rootViewGroup.findViewById<Guideline>(R.id.top_pager_gap)!!
        val keyboardPanel = rootViewGroup.findViewById<ComposeView>(R.id.extended_keyboard_panel)!!
        val aiPopupLayout = rootViewGroup.findViewById<FrameLayout>(R.id.ai_popup_layout)!!
        // Removes the listener installed by moveTabLayoutToTop, so system-bar insets no longer
        // rewrite the tab bar's top margin.
        ViewCompat.setOnApplyWindowInsetsListener(rootViewGroup.rootView, null)
        val constraintSet = ConstraintSet()
        // Cloning the current constraints keeps every anchor that is not explicitly cleared or
        // reconnected below.
        constraintSet.clone(rootViewGroup)
        // The tab bar's top anchor is dropped so its bottom can sit on top of the keyboard panel.
        constraintSet.clear(tabLayout.id, ConstraintSet.TOP)
        constraintSet.connect(tabLayout.id, ConstraintSet.BOTTOM, keyboardPanel.id, ConstraintSet.TOP)
        // The pager is stretched between the top_pager_gap guideline and the top of the tab bar.
        constraintSet.clear(viewPager.id, ConstraintSet.BOTTOM)
        constraintSet.connect(viewPager.id, ConstraintSet.BOTTOM, tabLayout.id, ConstraintSet.TOP)
        constraintSet.connect(viewPager.id, ConstraintSet.TOP, topPagerGap.id, ConstraintSet.TOP)
        // The AI popup now ends above the tab bar instead of above the keyboard panel.
        constraintSet.clear(aiPopupLayout.id, ConstraintSet.BOTTOM)
        constraintSet.connect(aiPopupLayout.id, ConstraintSet.BOTTOM, tabLayout.id, ConstraintSet.TOP)
        constraintSet.applyTo(rootViewGroup)
        // Asks the window to dispatch insets again so views recompute their padding for the new
        // arrangement.
        rootViewGroup.rootView.requestApplyInsets()
    }

    // Places the tab bar at the top of the screen, below the system bars
    private fun moveTabLayoutToTop() {
        val tabLayout = rootViewGroup.findViewById<ComposeView>(R.id.compose_terminal_tab_layout)!!
        val viewPager = rootViewGroup.findViewById<ScrollableViewPager>(R.id.terminal_view_pager)!!
        val keyboardPanel = rootViewGroup.findViewById<ComposeView>(R.id.extended_keyboard_panel)!!
        val aiPopupLayout = rootViewGroup.findViewById<FrameLayout>(R.id.ai_popup_layout)!!
        // On each inset dispatch, the tab bar's top margin is set to the system-bar top inset; for
        // example, a 63px status bar puts the tab bar 63px below the parent's top.
        ViewCompat.setOnApplyWindowInsetsListener(rootViewGroup.rootView) { _, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            (tabLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = topInset
            // The insets are returned unchanged, so other views in the hierarchy still receive
            // them.
            insets
        }
        // The constraints are rebuilt from the current state so that only the anchors below
        // change.
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootViewGroup)
        // The tab bar loses its bottom anchor and is pinned to the parent's top, with the margin
        // from the listener above.
        constraintSet.clear(tabLayout.id, ConstraintSet.BOTTOM)
        constraintSet.connect(tabLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // The pager fills the space from the bottom of the tab bar down to the keyboard panel.
        constraintSet.clear(viewPager.id, ConstraintSet.BOTTOM)
        constraintSet.connect(viewPager.id, ConstraintSet.BOTTOM, keyboardPanel.id, ConstraintSet.TOP)
        constraintSet.connect(viewPager.id, ConstraintSet.TOP, tabLayout.id, ConstraintSet.BOTTOM)
        // The AI popup is anchored above the keyboard panel, since the tab bar is no longer at the
        // bottom.
        constraintSet.clear(aiPopupLayout.id, ConstraintSet.BOTTOM)
        constraintSet.connect(aiPopupLayout.id, ConstraintSet.BOTTOM, keyboardPanel.id, ConstraintSet.TOP)
        constraintSet.applyTo(rootViewGroup)
        // Requesting insets makes the new listener run right away, so the top margin is set
        // without waiting for the next system change.
        rootViewGroup.rootView.requestApplyInsets()
    }
}
