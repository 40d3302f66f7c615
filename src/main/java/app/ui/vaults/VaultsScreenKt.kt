/*
 * Builds the vault dashboard screen: a scaffold whose top bar reflects the current vault selection
 * and whose body is a list of six navigation rows, each showing a per-section count. The selection
 * state comes from the activity-scoped HomeScreenViewModel. Each change to it reruns
 * VaultsScreenViewModel.loadData, whose count flows then recompose the rows. Tapping a row
 * navigates the NavHostController to that section's route. An invite dialog, driven by a flag on
 * the home view model, starts a team setup flow in a separate activity.
 */
@file:JvmName("VaultsScreenKt")

package app.ui.vaults

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.VaultsFab
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.LogsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SettingsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.VaultsScreenViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.ssh.InviteTeamMemberDialog
import java.util.UUID

/**
 * The default homeScreenViewModel is scoped to the activity by casting context to
 * FragmentActivity, so it is shared with other composables that request it from the same activity.
 * If the default is used, the cast throws ClassCastException when the context is not a
 * FragmentActivity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun VaultsScreen(navController: NavHostController, model: VaultsScreenViewModel = viewModel(), context: Context = LocalContext.current, homeScreenViewModel: HomeScreenViewModel = viewModel(context as FragmentActivity)) {
    // Lifecycle-aware collection pauses while the lifecycle is below STARTED. The collected value
    // serves as the effect key just below.
    val vaultsSelectorState = homeScreenViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // Its nestedScrollConnection is attached to the Scaffold modifier, so scroll events from the
    // list pass through it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // Подгружаем данные при изменении стейта выбора вольта
    LaunchedEffect(vaultsSelectorState.value) {
        // The effect runs once on first composition. It restarts, cancelling the previous
        // coroutine, whenever the selector state value changes, so counts are reloaded for the
        // newly chosen vault.
        model.loadData()
    }

    // Подписываемся на основные стейты экрана:
    val hostsCount = model.hostsCount.collectAsState()
    // These counts use plain collectAsState, so collection is tied to the composition rather than
    // the lifecycle. Each value is read inside the content lambda, so a change recomposes the list
    // with the new number.
    val snippetCount = model.snippetCount.collectAsState()
    val portForwardingCount = model.portForwardingCount.collectAsState()
    val keychainCount = model.keychainCount.collectAsState()
    val knownHostsCount = model.knownHostsCount.collectAsState()
    val logsCount = model.logsCount.collectAsState()

    // Visibility comes from the home view model's flag. The trailing lambda is the action handed
    // to the dialog.
    InviteTeamMemberDialog(homeScreenViewModel.showInviteTeamMember) {
        // A fresh random id is made on each invocation. The same id goes to both the analytics
        // event and the started flow, so the two can be matched.
        val flowId = UUID.randomUUID().toString()
        AnalyticsTracker.getInstance().trackSetupTeamCalteToStarted(Avo.OpenedFrom.VAULT_PICKER, flowId)
        // The setup flow opens in a separate activity, beginning at onboarding with an empty list
        // and the same flowId.
        NavigationPopUpWhenLargeActivity.start(context, NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(emptyList(), flowId)))
    }

    // Основной скаффолд:
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        // Верхняя панель с кнопкой выбора вольта
        topBar = {
            VaultsFab(vaultsSelectorState.value, {
                // The first callback delegates the vault button to the shared home view model. The
                // second pushes the settings route onto this screen's navController.
                homeScreenViewModel.onVaultsButtonClick() }, { navController.navigate(SettingsNavGraphRoute.SettingsRoute) })
        },
        // Основной список навигации по вольту
        content = { innerPaddings ->
            val items = listOf(DashboardItem(stringResource(R.string.vaults_navigation_hosts), R.drawable.ic_nav_hosts, hostsCount.value, {
                // The list is rebuilt on every recomposition of the content lambda, so each row
                // carries its current count. The row order here fixes which row gets the first and
                // last flags.
                navController.navigate(HostsNavGraphRoute.HostsRoute)
            }), DashboardItem(stringResource(R.string.vaults_navigation_keychain), R.drawable.ic_nav_keychain, keychainCount.value, {
                navController.navigate(KeychainNavGraphRoute.KeychainRoute)
            }), DashboardItem(stringResource(R.string.vaults_navigation_port_forwarding), R.drawable.ic_nav_port_forwarding, portForwardingCount.value, {
                navController.navigate(PortForwardingNavGraphRoute.PortForwardingRoute)
            }), DashboardItem(stringResource(R.string.vaults_navigation_snippets), R.drawable.ic_nav_snippets, snippetCount.value, {
                navController.navigate(SnippetsNavGraphRoute.SnippetsRoute)
            }), DashboardItem(stringResource(R.string.vaults_navigation_known_hosts), R.drawable.ic_nav_known_hosts, knownHostsCount.value, {
                navController.navigate(KnownHostsNavGraphRoute.KnownHostsRoute)
            }), DashboardItem(stringResource(R.string.vaults_navigation_logs), R.drawable.ic_nav_history, logsCount.value, {
                navController.navigate(LogsNavGraphRoute.LogsRoute)
            }))

            LazyColumn(modifier = Modifier.fillMaxWidth().padding(innerPaddings).background(colorResource(R.color.primaryScreenBackgroundColor)), contentPadding = PaddingValues(15.dp), verticalArrangement = Arrangement.spacedBy(2.dp), content = {
                itemsIndexed(items, key = { _, item -> item.hashCode() }) { index, item ->
                    DashboardItemViewKt.DashboardItemView(index == 0, index == items.size - 1, item, { item.onClick() }, currentComposer, 0)
                }
                item {
                    // This spacer is outside items, so the first and last checks cover only the
                    // six rows. Its height is the navigation bar inset, which keeps the last row
                    // clear of the system bar.
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            })
        })
}
