/*
 * Adds the keychain's list and its generate, edit, paste, export and select screens to a tab's
 * navigation graph. The list screen's callbacks navigate to typed KeychainNavGraphRoute values.
 * Every register call below is given the NavigationBar suite type, and most get a dismiss that
 * pops one back stack entry. The paste callbacks feed clipboard text or the keychain fragment's
 * paste into the editor routes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import android.content.ClipboardManager
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.melsalia.details.registerMelsaLiaParametersRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import keychain.KeychainFragment
import keychain.KeychainListScreen
import keychain2.BiometricKeyGeneratorScreenKt
import keychain2.ComposeSshCertificatePasteScreenKt
import keychain2.ComposeSshKeyGeneratorScreenKt
import keychain2.ComposeSshKeyPasteScreenKt
import keychain2.ComposeWebAuthnKeyGeneratorScreenKt
import keychain2.registerEditBiometricKeyRoute
import keychain2.registerEditIdentityRoute
import keychain2.registerEditMultiKeyRoute
import keychain2.registerIdentitySelectRoute
import keychain2.registerEditSshKeyRoute
import keychain2.registerKeyHostSelectorRoute
import keychain2.SshKeyExporterScreens
import keyselector.navigation.registerSshKeySelectRoute

/** Registers the keychain screens in a tab's graph; back from the list pops the tab's stack. */
fun NavGraphBuilder.keychainDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    // The list is the entry destination. New keys start with an empty string, the default vault
    // and false. An opened key passes its id with the "edit_key_action" action and empty strings
    // for the other fields.
    composable<KeychainNavGraphRoute.KeychainRoute> {
        // A pasted certificate opens the key editor with a null id, the "paste_certificate_action"
        // action and the clipboard's trimmed text in its sixth argument. An empty clipboard passes
        // "".
        KeychainListScreen(
            onBack = { navController.popBackStack() },
            onGenerateKey = {
                navController.navigate(KeychainNavGraphRoute.GenerateSshKeyRoute("", VaultKeyId.default, false))
            },
            onGenerateBiometricKey = {
                navController.navigate(KeychainNavGraphRoute.GenerateBiometricKeyRoute("", VaultKeyId.default, false))
            },
            onOpenKey = { id ->
                navController.navigate(
                    KeychainNavGraphRoute.EditSshKeyRoute(id, "edit_key_action", "", "", "", "", "", VaultKeyId.default, "", false)
                )
            },
            onNewIdentity = { navController.navigate(KeychainNavGraphRoute.EditIdentityRoute()) },
            onOpenIdentity = { id -> navController.navigate(KeychainNavGraphRoute.EditIdentityRoute(id)) },
            // The keychain fragment's paste reads the key's public key (PuTTY keys too) and sends the
            // editor's route to the list's view model, which the list navigates to.
            onPasteKey = { KeychainFragment().onPasteSshKeyClicked() },
            onPasteCertificate = {
                navController.navigate(
                    KeychainNavGraphRoute.EditSshKeyRoute(null, "paste_certificate_action", "", "", "", "", clipboardText(navController), VaultKeyId.default, "", false)
                )
            },
            onNavigate = { route -> navController.navigate(route) },
        )
    }
    // These three generators are Java-style statics. They take the graph builder explicitly, the
    // suite type as its string form, an empty data-changed callback and a dismiss that pops one
    // entry.
    ComposeSshKeyGeneratorScreenKt.registerGenerateSshKeyRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        {},
        { navController.popBackStack() },
    )
    BiometricKeyGeneratorScreenKt.registerGenerateBiometricKeyRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        {},
        { navController.popBackStack() },
    )
    ComposeWebAuthnKeyGeneratorScreenKt.registerGenerateFidoKeyRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        {},
        { navController.popBackStack() },
    )
    // The editors take the suite type as the enum itself and name their callbacks. Data changes
    // are ignored here, and dismissing the detail pane pops one entry.
    registerEditSshKeyRoute(
        navController,
        navigationSuiteType = NavigationSuiteType.NavigationBar,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
    registerEditBiometricKeyRoute(
        navController,
        navigationSuiteType = NavigationSuiteType.NavigationBar,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
    // The multi-key editor's editing-id callback is ignored in this graph.
    registerEditMultiKeyRoute(
        navController,
        onEditingIdChanged = {},
        navigationSuiteType = NavigationSuiteType.NavigationBar,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
    registerKeyHostSelectorRoute(
        navController,
        NavigationSuiteType.NavigationBar,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
    // The exporter's dismiss pops up to and including the key host selector. Finishing an export
    // therefore returns past the selector to the screen that opened it, not back to the selector.
    SshKeyExporterScreens.registerKeyHostExporterRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        {},
        { navController.popBackStack<KeychainNavGraphRoute.KeyHostSelectorRoute>(inclusive = true) },
    )
    // The paste screens take only a dismiss, with no data-changed callback.
    ComposeSshKeyPasteScreenKt.registerPasteSshKeyRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        { navController.popBackStack() },
    )
    ComposeSshCertificatePasteScreenKt.registerPasteSshCertificateRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        { navController.popBackStack() },
    )
    // The identity editor is registered with the controller alone. The select routes below also
    // take the NavigationBar type, and two of them pop one entry on dismiss.
    registerEditIdentityRoute(navController)
    registerSshKeySelectRoute(navController, NavigationSuiteType.NavigationBar, { navController.popBackStack() })
    registerIdentitySelectRoute(navController, NavigationSuiteType.NavigationBar)
    registerMelsaLiaParametersRoute(navController, NavigationSuiteType.NavigationBar, { navController.popBackStack() })
}

/** The clipboard's text, trimmed, or "" when it holds none. */
private fun clipboardText(navController: NavHostController): String {
    // The controller's context is used both to get the clipboard service and to turn the clip into
    // text.
    val context = navController.context
    // A missing service or no primary clip leaves clip null.
    val clip = context.getSystemService(ClipboardManager::class.java)?.primaryClip
    // A clip with zero items, a missing service or a null text all fall through to orEmpty, giving
    // "". coerceToText yields text even for a non-text item. Trimming turns "  abc\n" into "abc".
    return clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()?.trim().orEmpty()
}
