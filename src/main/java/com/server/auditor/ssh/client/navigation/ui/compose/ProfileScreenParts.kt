package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup

/** The profile screen's top bar: the settings' title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileTopBar() {
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.settings_title)) })
}

/** The profile screen's calls to the Java debug panel dialog. */
@Composable
internal fun DebugPanelDialog(visible: Boolean, onDismiss: () -> Unit) {
    DebugPanelDialogKt.DebugPanelDialog(visible, onDismiss, null, currentComposer, 0, 4)
}

/** The profile screen's calls to the Java help and feedback screen. */
@Composable
internal fun HelpAndFeedbackScreen(show: Boolean, onDismiss: () -> Unit) {
    HelpAndFeedbackScreenKt.HelpAndFeedbackScreen(show, onDismiss, currentComposer, 0)
}

/** The profile screen's calls to the Java key groups dialog. */
@Composable
internal fun manageKeysDialog(
    show: Boolean,
    keyGroups: List<KeyGroup>,
    onDismiss: () -> Unit,
    onReorder: (List<KeyGroup>) -> Unit,
    onDeleteGroup: (KeyGroup) -> Unit,
    onResetToDefaults: () -> Unit,
    onSaveCustom: (String, String) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    ManageKeysDialogKt.manageKeysDialog(
        show, keyGroups, onDismiss, { onReorder(it as List<KeyGroup>) }, { onDeleteGroup(it as KeyGroup) },
        onResetToDefaults, { name, command -> onSaveCustom(name as String, command as String) },
        currentComposer, 0
    )
}
