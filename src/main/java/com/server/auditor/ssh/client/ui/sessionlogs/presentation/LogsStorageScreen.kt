/*
 * Hosts the session logs storage list in an activity. LogsStorageScreen collects the uiState of
 * LogsStorageViewModel and draws an optional sign-up promo for oversized unsynced logs, fixed
 * singleton items, one switch row per vault and a trailing item. The disabling confirmation dialog
 * is drawn after the Scaffold. Switch changes and dialog answers go back to the view model, which
 * owns all the state, and the top bar's back action finishes the activity.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sessionlog.VaultLogsSettingState
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion
import com.server.auditor.ssh.client.ui.sessionlogs.domain.LogsStorageViewModel
import theme.AppTheme
import ui.sessionlogs.presentation.`ComposableSingletons$LogsStorageScreenKt`
import ui.sessionlogs.presentation.ConfirmDisablingLogsDialogKt
import ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromoKt
import ui.sessionlogs.presentation.LogsStorageScreenTopAppBarKt
import ui.sessionlogs.presentation.VaultLogsSettingItemKt

/**
 * The session logs' storage screen that the security settings and the session logs screen open:
 * the vaults with their session logs switches.
 */
class LogsStorageScreen : AppCompatActivity() {

    /**
     * viewModels scopes the view model to the activity, so its state outlives configuration
     * changes such as rotation.
     */
    private val viewModel by viewModels<LogsStorageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                LogsStorageScreen(viewModel, onNavigateBack = { finish() })
            }
        }
    }
}

/**
 * A list item of the first commit's singletons, drawn in the item's scope. The singleton is called
 * as the ComposableLambda it is: Kotlin's checked cast to a function type refuses it.
 */
@Composable
private fun LazyItemScope.SingletonItem(lambda: Any) {
    (lambda as ComposableLambda).invoke(this, currentComposer, 0)
}

@Composable
fun LogsStorageScreen(viewModel: LogsStorageViewModel, onNavigateBack: () -> Unit) {
    // Collection pauses while the activity is below STARTED and resumes with the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val singletons = `ComposableSingletons$LogsStorageScreenKt`.INSTANCE
    val context = LocalContext.current
    Scaffold(
        topBar = { LogsStorageScreenTopAppBarKt.LogsStorageScreenTopAppBar(onNavigateBack, null, currentComposer, 0, 2) },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            (uiState.promotion as? SessionLogsScreenPromotion.OversizedUnsyncedLogs)?.let { promotion ->
                item {
                    // Only the OversizedUnsyncedLogs promotion gets this item; a null or any other
                    // promotion adds nothing. Tapping the promo starts the sign-up flow from the
                    // composition's context.
                    LogsStorageOversizedUnsyncedLogsPromoKt.LogsStorageOversizedUnsyncedLogsPromo(
                        promotion.logsSize,
                        { context.startActivity(signUpIntent(context)) },
                        null,
                        currentComposer,
                        0,
                        4,
                    )
                }
            }
            // These items draw lambdas from the screen's singletons object; they receive nothing
            // from uiState, so their content is fixed.
            item { SingletonItem(singletons.`getLambda$659150099`()) }
            item { SingletonItem(singletons.`getLambda$1984536124`()) }
            // Each element is cast to VaultLogsSettingState, and the cast throws if an element is
            // not one. A row's switch reports its new value together with that vault's remote id,
            // and isSyncAvailable is the same for every row.
            items(uiState.vaultLogsSettingsState.map { it as VaultLogsSettingState }) { setting ->
                VaultLogsSettingItemKt.VaultLogsSettingItem(
                    setting.canEdit,
                    setting.isInProgress,
                    setting.vaultName,
                    uiState.isSyncAvailable,
                    setting.isVaultLogsSettingEnabled,
                    { isEnabled: Any? -> viewModel.onVaultLogsSettingChange(setting.vaultRemoteId, isEnabled as Boolean) },
                    null,
                    currentComposer,
                    0,
                    64,
                )
            }
            // Drawn after the vault rows as the last item in the list.
            item { SingletonItem(singletons.`getLambda$2065304391`()) }
        }
    }
    // The dialog hands back the vault's remote id as Any, which is cast to Long before
    // onConfirmDisablingLogs; dismissing the dialog calls onDismissConfirmDisablingLogsDialog.
    ConfirmDisablingLogsDialogKt.ConfirmDisablingLogsDialog(
        uiState.confirmDisablingLogsDialogState,
        { vaultRemoteId: Any? -> viewModel.onConfirmDisablingLogs(vaultRemoteId as Long) },
        { viewModel.onDismissConfirmDisablingLogsDialog() },
        currentComposer,
        0,
    )
}

/** The sign-up flow the session logs screen opens for a signed-out user (LoginActivity's registration). */
private fun signUpIntent(context: Context): Intent =
    Intent(context, LoginActivity::class.java).apply {
        action = "registrationFlowAction"
        putExtras(SignUpChooserScreenArgs.Builder(128, true, true).build().toBundle())
    }
