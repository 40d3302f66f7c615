/*
 * Renders the session logs screen by reading list state and comment editor state from
 * SessionLogsViewModel and the vault selector state from HomeScreenViewModel, then drawing them in
 * a Scaffold with a top bar, a content area and a comment editor on top. User input goes to the
 * view model as method references, and the view model answers with SessionLogsScreenAction values
 * on screenActionFlow. handleNavigationEvent turns each action into an activity start. Sign-in
 * goes through an authentication launcher whose result is reported back to the view model. The
 * Scaffold's bottom padding is worked out from the keyboard, the navigation bars and the
 * navigation suite type.
 */
package ui.sessionlogs.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import authentication.rememberAuthenticationLauncher
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialActivity
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenAction
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.utils.collectAsEffect
import app.ssh.ObserveAsEvents
import androidx.compose.runtime.currentComposer
import ui.sessionlogs.presentation.SessionLogsTopAppBarKt.SessionLogsTopAppBar
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreen
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.ViewLogsOnDesktopPromoScreen

/**
 * Both default view models are obtained with the hosting activity as their ViewModelStoreOwner, so
 * any other composable in the same activity that asks for the same type gets the same instance and
 * sees the same state. This holds only when LocalActivity.current is a non-null
 * ViewModelStoreOwner.
 */
@Composable
fun SessionLogsScreen(
    topBarEnabled: Boolean,
    onBackClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: SessionLogsViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    homeViewModel: HomeScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
) {
    // A Unit key runs this once when the screen enters composition and not on later
    // recompositions. If the screen leaves composition and comes back, it runs again.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened()
    }

    val context = LocalContext.current

    // The launcher is created here so handleNavigationEvent can start LoginActivity for a result.
    // Success or failure is reported to the view model rather than handled in the UI.
    val authenticationLauncher = rememberAuthenticationLauncher(
        onAuthenticationSuccess = viewModel::onAuthenticationSuccess,
        onAuthenticationFailed = viewModel::onAuthenticationFailed
    )

    val screenActionFlow = viewModel.screenActionFlow

    // Every action the view model emits is passed to handleNavigationEvent together with the
    // current context and launcher.
    ObserveAsEvents(screenActionFlow) { action ->
        handleNavigationEvent(
            context,
            authenticationLauncher,
            action
        )
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes made while the screen is in the background appear when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val commentEditorState by viewModel.sessionLogCommentEditorState.collectAsStateWithLifecycle()

    val vaultsSelectorState by homeViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // Each signal on the home view model's showInviteTeamMember is forwarded to this screen's view
    // model as onSetupTeamCalteToRequested.
    homeViewModel.showInviteTeamMember.collectAsEffect {
        viewModel.onSetupTeamCalteToRequested()
    }

    // The navigation suite type drives both the 15dp top padding in drawer layouts and the 80dp
    // bottom bar height used below.
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())
    val density = LocalDensity.current
    // Worked example: keyboard 300dp, navigation bars 48dp, bottom bar 80dp gives 300 - 48 - 80 =
    // 172dp of bottom padding. With the keyboard hidden, 0 - 48 - 80 is negative and max clamps it
    // to 0dp.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // Keeps the content above the keyboard, minus the space the navigation bars and the bottom bar already take
    val bottomBarHeight = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp

    Scaffold(
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationDrawer) 15.dp else 0.dp,
            bottom = max(0.dp, imeBottom - navigationBarsBottom - bottomBarHeight)
        ),
        topBar = {
            SessionLogsTopAppBar(
                topBarEnabled,
                vaultsSelectorState,
                onBackClick, Modifier, currentComposer, 0, 8
            )
        },
        content = { innerPaddings ->
            SessionLogsScreenContent(
                isLoading = uiState.isRefreshing,
                showSetupVault = uiState.canPullToRefresh,
                onRefreshRequest = viewModel::onPullToRefreshTriggered,
                promotion = uiState.promotion,
                sessionLogsTableData = uiState.sessionLogsTableData,
                emptyState = uiState.emptyState,
                onLogItemClick = { viewModel.onSessionLogItemClicked() },
                onManageLogsClick = viewModel::onManageLogsClick,
                onSetupVaultClick = viewModel::onSetupVaultClick,
                onDismissSetupVaultPromotion = viewModel::onDismissSetupVaultPromotion,
                onUnlockSyncClick = viewModel::onUnlockSyncClick,
                onDismissEnableSyncPromotion = viewModel::onDismissEnableSyncPromotion,
                onInviteMembersClick = viewModel::onInviteMembersClick,
                onDismissEnableSharingPromotion = viewModel::onDismissEnableSharingPromotion,
                onExtendRetentionPolicyClick = viewModel::onExtendRetentionPolicyClick,
                onDismissEnableRetentionPromotion = viewModel::onDismissEnableRetentionPromotion,
                onBackToPersonalVaultClick = viewModel::onBackToPersonalVaultClick,
                onSessionLogDateSortClick = viewModel::onSessionLogDateSortClick,
                onSessionLogItemBookmarkClick = viewModel::onSessionLogItemBookmarkClick,
                onSessionLogBookmarkSortClick = viewModel::onSessionLogBookmarkSortClick,
                onSessionLogItemCommentClick = viewModel::onSessionLogItemCommentClick,
                modifier = Modifier
                    .padding(innerPaddings)
            )
        }
    )

    // The editor sits after the Scaffold in the same composable, so it is drawn over the content.
    // What it shows depends only on commentEditorState, and save and dismiss are sent back to the
    // view model.
    SessionLogCommentEditor(
        state = commentEditorState,
        onSave = viewModel::onSessionLogCommentSaveClick,
        onDismiss = viewModel::onSessionLogCommentEditorDismissRequest
    )
}

/**
 * Maps each navigation action to starting a screen. Only OpenSignIn uses authenticationLauncher
 * and so returns a result to the view model. The other branches start their activity without
 * waiting for a result.
 */
private fun handleNavigationEvent(
    context: Context,
    authenticationLauncher: ManagedActivityResultLauncher<Intent, *>,
    action: SessionLogsScreenAction
) {
    when (action) {
        SessionLogsScreenAction.OpenUpgrade -> {
            EndOfTrialActivity.start(
                context,
                EndOfTrialActivity.ExpiredSubscriptionFlow.ChoosePlan(
                    true,
                    Avo.ChoosePlanSource.SESSION_LOGS
                )
            )
        }
        SessionLogsScreenAction.OpenSignIn -> {
            // The builder values are passed to SignUpChooserScreenArgs as they stand, and the
            // built arguments become the intent's extras below.
            val args = SignUpChooserScreenArgs.Builder(
                128,
                true,
                true
            )

            // LoginActivity receives both the action string and the argument bundle, so both must
            // be set before the launch.
            val intent = Intent(context, LoginActivity::class.java).apply {
                this.action = "registrationFlowAction"
                putExtras(args.build().toBundle())
            }

            authenticationLauncher.launch(intent)
        }
        // OnboardingActivity.start takes an Activity, so this branch requires LocalContext to be
        // an Activity itself and not a wrapped context.
        SessionLogsScreenAction.OpenVaultSetup -> {
            OnboardingActivity.start(
                context as Activity,
                129
            )
        }
        // Invitation opens the team presence flow directly on its InviteMembers start destination.
        SessionLogsScreenAction.OpenInviteMembers -> {
            NavigationPopUpWhenLargeActivity.start(
                context,
                NavigationPopUpWhenLargeActivity.NavigationDestination.TeamPresenceFlow(
                    NavigationPopUpWhenLargeActivity.TeamPresenceFlowStartDestination.InviteMembers(
                        false
                    )
                )
            )
        }
        // Manage logs opens LogsStorageScreen with a plain intent and no extras.
        SessionLogsScreenAction.OpenManageLogs -> {
            context.startActivity(Intent(context, LogsStorageScreen::class.java))
        }
        is SessionLogsScreenAction.OpenTeamVaultSetup -> {
            // The funnel id carried by the OpenTeamVaultSetup action is passed on to the
            // onboarding start destination, along with an empty list.
            NavigationPopUpWhenLargeActivity.start(
                context,
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                    NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(
                        emptyList(),
                        action.analyticsFunnelId
                    )
                )
            )
        }

        // Opening a session log starts ViewLogsOnDesktopPromoScreen. No item data is added to the
        // intent.
        SessionLogsScreenAction.OpenSessionLog -> {
            context.startActivity(Intent(context, ViewLogsOnDesktopPromoScreen::class.java))
        }
    }
}
