/*
 * Lets TerminalTabIndicatorLayout call composables that were written against Java signatures. Each
 * wrapper passes its arguments on along with currentComposer and the trailing integer arguments
 * those signatures take. Some wrappers also adapt callbacks, either casting an untyped item back
 * to its type or reducing a snippet to its script. RenameConnectionDialog is the only one that
 * keeps state, and it shows a dialog only while the model's state is a rename request.
 */
package app.terminal.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.TermiusThemeKt
import app.ui.vaults.VaultsSelectionBottomSheetKt
import app.vaults.selector.VaultSelectorItem
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState
import com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsTabBarKt
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.DialogState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItems
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.RenameDialogState
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ui.terminal.data.TerminalTabKeyboardButtonAction
import policy.Policy
import ripple.ProvideTerminalRipple
import sftp.presentation.SftpErrorAlertDialogKt
import app.terminal.presentation.TerminalUrlPopupKt
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaFlow as RensaZaFlowJava

// The Java composables TerminalTabIndicatorLayout calls, in the Kotlin form it calls them (the
// composer handed on), and its rename dialog.

/** The app's theme (TermiusThemeKt), light or dark as the system is. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TermiusTheme(content: @Composable () -> Unit) {
    // isSystemInDarkTheme is read on every composition, so the theme switches when the system
    // does. The content lambda is cast to the Function2 type the Java signature declares, which is
    // why the unchecked warning is suppressed.
    TermiusThemeKt.TermiusTheme(isSystemInDarkTheme(), content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
}

/** The terminal's ripple in the given colour. */
@Composable
fun TerminalRipple(color: Color, content: @Composable () -> Unit) = ProvideTerminalRipple(color, content)

/** The error alert with the default title. */
@Composable
fun SftpErrorAlertDialog(message: String, onDismiss: () -> Unit) {
    // Passing null as the title lets the Java side fall back to its default one.
    SftpErrorAlertDialogKt.SftpErrorAlertDialog(null, message, onDismiss, currentComposer, 0, 1)
}

/** The addresses found in the terminal's output: a tap opens one, a long press copies it. */
@Composable
fun TerminalUrlPopup(urls: List<String>, onClick: (String) -> Unit, onLongClick: (String) -> Unit, onDismiss: () -> Unit) {
    // The arguments are forwarded in their own order, with the composer appended.
    TerminalUrlPopupKt.TerminalUrlPopup(urls, onClick, onLongClick, onDismiss, currentComposer, 0)
}

/** The vaults selector's bottom sheet. */
@Composable
fun VaultsSelectionBottomSheet(
    vaultsSelectorState: VaultsSelectorState,
    onItemClick: (VaultSelectorItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // The Java sheet's item callback is untyped, so each item is cast back to VaultSelectorItem.
    // An item of any other type would throw ClassCastException here.
    VaultsSelectionBottomSheetKt.VaultsSelectionBottomSheet(
        null, vaultsSelectorState, { item: Any? -> onItemClick(item as VaultSelectorItem) }, onDismiss,
        null, currentComposer, 0, 17,
    )
}

/**
 * The snippets dialog: a snippet run from it is executed at once, a pasted one is typed without
 * Enter, a filled one's command is handed on.
 */
@Composable
fun RensaZaFlow(
    state: DialogState,
    onDismiss: () -> Unit,
    onExecuteSnippetRequest: (String, Boolean) -> Unit,
    onSnippetVariablesProvided: (String) -> Unit,
    onCommandPaste: (String, Boolean) -> Unit,
) {
    // Each Java callback receives the whole SnippetItem, and only its script is passed on, with
    // the extra argument dropped. The Boolean is fixed: true when a snippet is run, false when it
    // is pasted.
    RensaZaFlowJava.RensaZaFlow(
        state, onDismiss,
        { snippet: SnippetItem, _: Any? -> onExecuteSnippetRequest(snippet.script, true) },
        { snippet: SnippetItem -> onSnippetVariablesProvided(snippet.script) },
        { snippet: SnippetItem, _: Any? -> onCommandPaste(snippet.script, false) },
        currentComposer, 0
    )
}

/** The connection tabs (ConnectionsTabBarKt), its arguments in the Java bar's order. */
@Composable
fun ConnectionsTabBar(
    tabBarType: Policy,
    showVaultsSelector: Boolean,
    connectionTabBarItems: ConnectionTabBarItems,
    vaultsSelectorState: VaultsSelectorState,
    showNewConnectionVariantsPopup: Boolean,
    onStartButtonClick: () -> Unit,
    onTabClick: (TypedSessionId) -> Unit,
    onAddClick: () -> Unit,
    onCloneViaTerminalClick: (TypedSessionId) -> Unit,
    onCloneViaSftpClick: (TypedSessionId) -> Unit,
    onChangeTitleClick: (TypedSessionId) -> Unit,
    onCloseClick: (TypedSessionId) -> Unit,
    onTransfersClick: () -> Unit,
    showTransfersButton: Boolean,
    keyboardButtonAction: TerminalTabKeyboardButtonAction?,
    isTransfersActive: Boolean,
    isTransfersHighlighted: Boolean,
    bellState: BellState,
    onBellClick: () -> Unit,
    onNewConnectionVariantSelected: (String) -> Unit,
    onDismissNewConnectionVariantsPopup: () -> Unit,
    onKeyboardButtonClick: () -> Unit,
    showSidePanelToggle: Boolean,
    isSidePanelOpen: Boolean,
    onSidePanelToggleClick: () -> Unit,
    modifier: Modifier,
) {
    // The arguments are passed by position, in the same order as this function's parameters.
    // Adding, removing or reordering a parameter must be mirrored in this call.
    ConnectionsTabBarKt.connectionsTabBar(
        tabBarType, showVaultsSelector, connectionTabBarItems, vaultsSelectorState, showNewConnectionVariantsPopup,
        onStartButtonClick, onTabClick, onAddClick, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick,
        onCloseClick, onTransfersClick, showTransfersButton, keyboardButtonAction, isTransfersActive,
        isTransfersHighlighted, bellState, onBellClick, onNewConnectionVariantSelected,
        onDismissNewConnectionVariantsPopup, onKeyboardButtonClick, showSidePanelToggle, isSidePanelOpen,
        onSidePanelToggleClick, modifier, currentComposer, 0, 0, 0, 0
    )
}

/** A tab's new name (its current one at first), for the rename request the model shows. */
@Composable
fun RenameConnectionDialog(
    state: RenameDialogState?,
    onRename: (TypedSessionId, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Any state other than a rename request, null included, shows no dialog.
    val request = state as? RenameDialogState.RenameRequest ?: return
    // Keying remember on the request resets the field to that tab's current name when a new
    // request arrives. Edits made during the same request are kept across recompositions.
    var name by remember(request) { mutableStateOf(request.currentName) }
    // Confirming sends the request's itemId and the edited text but does not close the dialog. The
    // dialog goes away only when onDismiss is called or the model replaces the state.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onRename(request.itemId, name) }) { Text(stringResource(R.string.ok)) } },
        title = { Text(stringResource(R.string.change_page_title_menu_item)) },
        text = { OutlinedTextField(name, { name = it }, singleLine = true) },
    )
}
