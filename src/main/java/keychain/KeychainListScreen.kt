package keychain

import android.content.Intent
import android.graphics.Point
import android.util.SparseBooleanArray
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import app.utils.collectAsEffect
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import java.util.UUID
import keychain2.KeychainAddSheetKt
import androidx.compose.ui.unit.dp
import keychain2.KeychainAddSshCertificateBottomSheetKt
import keychain2.KeychainAddSshKeyBottomSheetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import keychain2.KeychainEmptyScreenKt

/**
 * The keychain screen: the vault's keys in the keychain's list rows, under their section header.
 * The top bar's add action opens the keychain's add menu, whose generate item opens the key
 * generator, its biometric and security key items their generators and its identity item the identity editor; a key's row opens the key editor, an
 * identity's row the identity editor; its paste items open the key editor with the clipboard's text
 * (which opens the paste screen when the text is no key or certificate); its import items open the key
 * editor with the picked file's key or certificate. An empty
 * keychain shows its empty state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeychainListScreen(
    onBack: () -> Unit,
    onGenerateKey: () -> Unit,
    onGenerateBiometricKey: () -> Unit = {},
    onOpenKey: (Long) -> Unit = {},
    onNewIdentity: () -> Unit = {},
    onOpenIdentity: (Long) -> Unit = {},
    onPasteKey: () -> Unit = {},
    onPasteCertificate: () -> Unit = {},
    onNavigate: (Any) -> Unit = {},
    viewModel: KeychainScreenViewModel = viewModel(),
) {
    // The keychain fragment's paste sends its route to this model.
    KeychainScreenViewModel.register(viewModel)
    val requestId = remember { UUID.randomUUID().toString() }
    val importKeyLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onSshKeyImportResultReceived(it.resultCode, it.data, VaultKeyId.default, requestId)
    }
    val importCertificateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onCertificateImportResultReceived(it.resultCode, it.data, VaultKeyId.default, requestId)
    }
    viewModel.fragmentActions.collectAsEffect {
        if (it is KeychainScreenViewModel.FragmentAction.Navigate) onNavigate(it.route)
    }
    LaunchedEffect(Unit) { viewModel.loadItems() }
    val keychainItems by viewModel.keychainItems.collectAsState()
    var showAddMenu by remember { mutableStateOf(false) }
    var showSshKeySheet by remember { mutableStateOf(false) }
    var showCertificateSheet by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.vaults_navigation_keychain)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { showAddMenu = true }) {
                        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_to_keychain))
                    }
                    // The first commit's add actions: on the navigation bar layout (the keychain's) a
                    // sheet whose new SSH key and new certificate items open their own sheets.
                    val importKey = { importKeyLauncher.launch(openDocumentIntent()) }
                    val importCertificate = { importCertificateLauncher.launch(openDocumentIntent()) }
                    if (showAddMenu) {
                        val dismiss = { showAddMenu = false }
                        KeychainAddSheetKt.KeychainAddEntityActions(
                            false, true, VaultKeyUtils.supportsFido2Keys(VaultKeyId.default), NavigationSuiteType.NavigationBar.toString(),
                            dismiss, onNewIdentity, onGenerateBiometricKey, { onNewFidoKey(viewModel, requestId) }, { showSshKeySheet = true }, onPasteKey, onPasteCertificate, onGenerateKey,
                            importKey, importCertificate, { showCertificateSheet = true }, PaddingValues(0.dp),
                            currentComposer, 0, 0, 0,
                        )
                    }
                    if (showSshKeySheet) {
                        KeychainAddSshKeyBottomSheetKt.KeychainAddSshKeyBottomSheet(
                            { showSshKeySheet = false }, null, onPasteKey, onGenerateKey, importKey, currentComposer, 0, 2,
                        )
                    }
                    if (showCertificateSheet) {
                        KeychainAddSshCertificateBottomSheetKt.addSshCertificateBottomSheet(
                            { showCertificateSheet = false }, null, onPasteCertificate, importCertificate, currentComposer, 0, 2,
                        )
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
                },
                update = { recyclerView ->
                    recyclerView.adapter = KeyItemsAdapter(SparseBooleanArray(), keychainItems.items, KeyRowListener(keychainItems.items, onOpenKey, onOpenIdentity, viewModel::openBiometricKey) { multiKey ->
                        onNavigate(
                            KeychainNavGraphRoute.EditMultiKeyRoute(
                                multiKey.id, multiKey.name, multiKey.username, multiKey.type, multiKey.vaultKeyId ?: VaultKeyId.default,
                            )
                        )
                    })
                },
            )
            // An empty keychain shows the first commit's empty state over the list.
            if (keychainItems.isLoaded && keychainItems.items.isEmpty()) {
                KeychainEmptyScreenKt.KeychainEmptyScreen(VaultAccess.DefaultAccess(false, true, ""), Modifier, currentComposer, 0, 0)
            }
        }
    }
}

/**
 * The add menu's security key item, as the keychain list fragment's `onFidoKeyClicked`: counted, then the
 * FIDO key generator opens for the keychain's vault.
 */
private fun onNewFidoKey(viewModel: KeychainScreenViewModel, requestId: String) {
    AnalyticsTracker.getInstance().trackFidoKeyGenerateClicked(requestId)
    viewModel.sendFragmentAction(
        KeychainScreenViewModel.FragmentAction.Navigate(KeychainNavGraphRoute.GenerateFidoKeyRoute(requestId, VaultKeyId.default, false))
    )
}

/** The system's file picker, for any openable file. */
private fun openDocumentIntent(): Intent =
    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")

/**
 * A tapped key row opens that key (a biometric key in the biometric key editor), an identity row
 * that identity, a multi-key row the multi-key editor; header rows open nothing.
 */
private class KeyRowListener(
    private val items: List<KeyItemsAdapter.ListItem>,
    private val onOpenKey: (Long) -> Unit,
    private val onOpenIdentity: (Long) -> Unit,
    private val onOpenBiometricKey: (Long) -> Unit,
    private val onOpenMultiKey: (SshMultiKeyItem) -> Unit,
) : HostsAndGroupsListener {
    override fun onItemClick(position: Int, listener: OnCheckedChangeListener) {
        handleItemTap(position, listener)
    }

    override fun onItemClicked(position: Int, listener: OnCheckedChangeListener): Boolean = false

    override fun handleItemTap(position: Int, listener: OnCheckedChangeListener) {
        items.getOrNull(position)?.key?.let {
            if (it.biometricAlias != null) onOpenBiometricKey(it.id.toLong()) else onOpenKey(it.id.toLong())
        }
        items.getOrNull(position)?.identity?.let { onOpenIdentity(it.id) }
        items.getOrNull(position)?.multiKey?.let { onOpenMultiKey(it) }
    }

    override fun onItemLongPress(position: Int, point: Point, listener: OnCheckedChangeListener): Boolean = false

    override fun setItemLongClickListener(position: Int, listener: OnCheckedChangeListener) {
    }
}
