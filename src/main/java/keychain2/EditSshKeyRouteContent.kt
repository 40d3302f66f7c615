/*
 * Maps an edit route onto the editor screen and turns the screen's callbacks into back stack
 * operations. Paste and host selector requests navigate forward and carry the picker flag with
 * them. Leaving either pops the back stack or, with nothing to pop, dismisses the pane.
 */
package keychain2

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose

/**
 * Shows in a panel only when the navigation suite is a NavigationRail; every other suite type
 * gives false.
 */
@Composable
internal fun EditSshKeyRouteContent(
    route: KeychainNavGraphRoute.EditSshKeyRoute,
    navigationSuiteType: NavigationSuiteType,
    onEditingIdChanged: (Long?) -> Unit,
    navController: NavHostController,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    pastePrivateKeyResult: SshPrivateKeyPasteScreen.PastePrivateKeyResultData?,
    pasteCertificateResult: CertificatePasteScreen.PasteCertificateResultData?,
    pasteCancelled: Boolean?,
    certificateCancelled: Boolean?,
    selectedHostId: Long?
) {
    // Pops when navController.previousBackStackEntry is non-null, and otherwise dismisses the pane through
    // onBackClick.
    fun popOrDismiss() {
        if (navController.previousBackStackEntry != null) navController.popBackStack() else onBackClick()
    }

    // The id and purpose go into the saved state of that navController.previousBackStackEntry entry before the pop,
    // so the picker can read them when it resumes. If A() is null nothing is stored, and the
    // screen is dismissed instead.
    fun saveSelectedKeyAndPop(keyId: Long) {
        // Values are written before popping, while the previous entry is still reachable through
        // previousBackStackEntry.
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("selected_ssh_key_id", keyId)
            set("selected_ssh_key_purpose", SelectPurpose.SSH)
        }
        // With no previous entry the values above are skipped and this falls through to
        // onBackClick.
        popOrDismiss()
    }

    // The route fields are passed through unchanged; only isInPanel and the callbacks are derived
    // here.
    ComposeSshKeyEditorScreen(
        id = route.id,
        onEditingIdChanged = onEditingIdChanged,
        action = route.action,
        label = route.label,
        passphrase = route.passphrase,
        privateKey = route.privateKey,
        publicKey = route.publicKey,
        certificate = route.certificate,
        vaultKeyId = route.vaultKeyId,
        isFromPicker = route.isFromPicker,
        funnelId = route.funnelId,
        isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
        modifier = Modifier.fillMaxSize(),
        onBackClick = { popOrDismiss() },
        onSshKeyCreatedForSelector = { saveSelectedKeyAndPop(it) },
        onDataChanged = onDataChanged,
        onNavigateToPasteCertificate = { certificate ->
            navController.navigate(
                KeychainNavGraphRoute.PasteSshCertificateRoute(certificate, route.isFromPicker)
            )
        },
        onNavigateToPastePrivateKey = { privateKey ->
            navController.navigate(
                KeychainNavGraphRoute.PasteSshKeyRoute(privateKey, route.isFromPicker)
            )
        },
        onNavigateToHostSelector = { entityId, sshKeyAttachOnlyVaultKeyId ->
            navController.navigate(
                KeychainNavGraphRoute.KeyHostSelectorRoute(
                    entityId,
                    sshKeyAttachOnlyVaultKeyId = sshKeyAttachOnlyVaultKeyId
                )
            )
        },
        pastePrivateKeyResult = pastePrivateKeyResult,
        pasteCertificateResult = pasteCertificateResult,
        pasteCancelled = pasteCancelled,
        certificateCancelled = certificateCancelled,
        selectedHostId = selectedHostId
    )
}
