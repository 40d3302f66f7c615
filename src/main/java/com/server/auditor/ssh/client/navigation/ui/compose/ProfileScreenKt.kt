/*
 * Builds the profile screen: an activity-scoped view model supplies every flag and value, and the
 * composables read them as lifecycle-aware state. ProfileScreen registers the model, sets its
 * tablet flag from the window size class, and collects its flows. It then passes plain values down
 * to ProfileScreenContent. That content hosts the settings fragment and several dialogs. Each
 * dialog's visibility comes from a model flow, and every dismiss or result callback writes false
 * back to that flow, so the model stays the single owner of what is shown.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.privatestorage.SettingsFragment
import sizeclass.SizeClass
import windowinfo.currentWindowInfo
import windowsize.WindowSizes

/**
 * The default model is scoped to the current activity, so other composables in that activity that
 * request it this way get the same instance; the cast throws if there is no current activity or if
 * it is not a ViewModelStoreOwner.
 */
@Composable
fun ProfileScreen(
    model: ProfileScreenViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    )
) {
    // This runs in the composable body rather than in an effect, so it repeats on every
    // recomposition of ProfileScreen.
    ProfileScreenViewModel.register(model)

    // Sync tablet state from the current window size class
    val windowSizeClass = WindowSizes.sizeClassOf(
        currentWindowInfo()
    )
    // The tablet flag is recomputed and pushed to the model on each recomposition, so it follows
    // whatever window size class is current at that moment.
    model.setTablet(SizeClass.matches(
        windowSizeClass,
        SizeClass.tablet
    ))

    // By default, collection pauses while the lifecycle is below STARTED; each delegated read
    // recomposes this scope when its flow emits a new value.
    val showFontStyleDialog by model.showFontStyleDialog.collectAsStateWithLifecycle()
    val fontStyleDialogVersion by model.fontStyleDialogVersion.collectAsStateWithLifecycle()
    val currentColorScheme by model.currentColorScheme.collectAsStateWithLifecycle()
    val currentFontTypeName by model.currentFontTypeName.collectAsStateWithLifecycle()
    val currentFontSize by model.currentFontSize.collectAsStateWithLifecycle()
    val showDebugPanel by model.showDebugPanel.collectAsStateWithLifecycle()
    val showHelpAndFeedback by model.showHelpAndFeedback.collectAsStateWithLifecycle()
    val showNotificationsDialog by model.showNotificationsDialog.collectAsStateWithLifecycle()

    // The inner paddings that Scaffold passes to content account for the top bar, so the fragment
    // is not drawn beneath it.
    Scaffold(
        modifier = Modifier,
        topBar = { ProfileTopBar() },
        content = { innerPaddings ->
            ProfileScreenContent(
                model = model,
                showFontStyleDialog = showFontStyleDialog,
                fontStyleDialogVersion = fontStyleDialogVersion,
                currentColorScheme = currentColorScheme,
                currentFontTypeName = currentFontTypeName,
                currentFontSize = currentFontSize,
                showDebugPanel = showDebugPanel,
                showHelpAndFeedback = showHelpAndFeedback,
                showNotificationsDialog = showNotificationsDialog,
                innerPaddings = innerPaddings
            )
        }
    )
}

/**
 * Takes already-collected values instead of flows; the model is still needed here for the
 * callbacks that write state back.
 */
@Composable
private fun ProfileScreenContent(
    model: ProfileScreenViewModel,
    showFontStyleDialog: Boolean,
    fontStyleDialogVersion: Int,
    currentColorScheme: String,
    currentFontTypeName: String,
    currentFontSize: Int,
    showDebugPanel: Boolean,
    showHelpAndFeedback: Boolean,
    showNotificationsDialog: Boolean,
    innerPaddings: PaddingValues
) {
    // rememberFragmentState keeps the hosted fragment's saved state across recompositions, and
    // onUpdate receives the fragment instance.
    AndroidFragment(
        clazz = SettingsFragment::class.java,
        modifier = Modifier.padding(innerPaddings),
        fragmentState = rememberFragmentState(),
        arguments = Bundle.EMPTY,
        onUpdate = ProfileScreenFragmentAcceptor
    )

    // On a result, the chosen values are stored first and the dialog flag is cleared afterwards.
    FontStyleDialog(
        showDialog = showFontStyleDialog,
        id = fontStyleDialogVersion,
        initialColorScheme = currentColorScheme,
        initialFontTypeName = currentFontTypeName,
        initialFontSize = currentFontSize,
        onResult = { fontSize, fontTypeName, typefaceModel ->
            model.updateData(fontSize, fontTypeName, typefaceModel)
            model.updateShowFontStyleDialog(false)
        }
    )

    DebugPanelDialog(
        visible = showDebugPanel,
        onDismiss = { model.updateShowDebugPanel(false) }
    )

    // ── Help & Feedback ─────────────────────────────────────────────────
    HelpAndFeedbackScreen(
        show = showHelpAndFeedback,
        onDismiss = { model.updateShowHelpAndFeedback(false) }
    )

    // ── Notifications ───────────────────────────────────────────────────
    NotificationsDialog(
        show = showNotificationsDialog,
        onDismiss = { model.updateShowNotificationsDialog(false) }
    )

    // ── Manage Keys ─────────────────────────────────────────────────────
    val showManageKeys by model.showManageKeys.collectAsStateWithLifecycle()
    // These two flows are collected here, so their emissions recompose ProfileScreenContent rather
    // than ProfileScreen.
    val manageKeyGroups by model.manageKeyGroups.collectAsStateWithLifecycle()
    // Group deletion passes only the group's id to the model, and a custom key is saved as a name
    // and command pair.
    manageKeysDialog(
        show = showManageKeys, keyGroups = manageKeyGroups, onDismiss = { model.updateShowManageKeys(false) }, onReorder = { model.reorderManageKeyGroups(it) }, onDeleteGroup = { model.deleteManageKeyGroup(it.id) }, onResetToDefaults = { model.resetManageKeysToDefaults() }, onSaveCustom = { name, cmd ->
            model.saveManageKeysCustomKey(name, cmd)
        }
    )
}
