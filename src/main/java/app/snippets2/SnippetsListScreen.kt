package app.snippets2

import android.util.SparseBooleanArray
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import snippets.SnippetsAddEntityActionsKt
import snippets.SnippetsEmptyScreenKt
import app.vaults.selector.VaultAccess

/**
 * The snippets screen: packages and snippets in the list of the first commit's adapter; a package
 * opens in place and back returns to the root. The add button offers the first commit's add actions:
 * a new package, or a new snippet (in the package shown); a snippet row runs the snippet, as the first commit's
 * snippets screen does; a long press on a snippet or a package opens its editor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnippetsListScreen(
    onBack: () -> Unit,
    onNavigate: (SnippetsNavGraphRoute) -> Unit = {},
    viewModel: SnippetsScreenViewModel = viewModel(),
) {
    val state by viewModel.filteredItems.collectAsStateWithLifecycle()
    val packageName by viewModel.currentPackageName.collectAsStateWithLifecycle()
    val inPackage = state.packageId != -1L
    var showAddActions by remember { mutableStateOf(false) }
    BackHandler(inPackage) { viewModel.updateCurrentPackage(-1L) }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text(if (inPackage) packageName else stringResource(R.string.vaults_navigation_snippets)) },
            navigationIcon = {
                IconButton(onClick = { if (inPackage) viewModel.updateCurrentPackage(-1L) else onBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }, floatingActionButton = {
        FloatingActionButton(onClick = { showAddActions = true }) {
            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.snippet_new))
        }
    }) { padding ->
        AndroidView(
            modifier = Modifier.padding(padding).fillMaxSize(),
            factory = { context ->
                val listener = object : HostsAndGroupsListener {
                    override fun onItemClick(position: Int, listener: OnCheckedChangeListener) {
                        val item = viewModel.filteredContainers.getOrNull(position)
                        item?.packageItem?.let { viewModel.updateCurrentPackage(it.id) }
                        // A tap runs the snippet, as the first commit's snippets screen does.
                        item?.snippetItem?.let { snippet -> viewModel.runSnippetRoute(snippet.id)?.let(onNavigate) }
                    }

                    // A long press opens the item's editor, as the first commit's edit action does.
                    override fun onItemLongClick(position: Int, listener: OnCheckedChangeListener): Boolean {
                        val item = viewModel.filteredContainers.getOrNull(position)
                        item?.snippetItem?.let {
                            onNavigate(SnippetsNavGraphRoute.EditSnippetRoute(it.id, VaultKeyId.default, false, viewModel.currentPackageId))
                            return true
                        }
                        val packageItem = item?.packageItem ?: return false
                        onNavigate(SnippetsNavGraphRoute.EditPackageRoute(packageItem.id, VaultKeyId.default, false))
                        return true
                    }
                }
                RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = SnippetsPackagesAdapter(SparseBooleanArray(), viewModel.filteredContainers, listener, null)
                }
            },
            update = { list ->
                // The adapter holds the view model's list, which is refilled in place.
                viewModel.filteredContainers.clear()
                viewModel.filteredContainers.addAll(state.containers)
                list.adapter?.notifyDataSetChanged()
            },
        )
        // An empty list tells why it is empty (the first commit's empty screen).
        val emptyState by viewModel.emptyScreenState.collectAsStateWithLifecycle()
        if (emptyState !is VaultAccess.InvisibleAccess) {
            SnippetsEmptyScreenKt.SnippetsEmptyScreen(emptyState, Modifier.padding(padding), currentComposer, 0, 0)
        }
        if (showAddActions) {
            // The first commit's add actions: a sheet on a phone's navigation bar layout.
            SnippetsAddEntityActionsKt.SnippetsAddEntityActions(
                NavigationSuiteType.NavigationBar.toString(),
                { showAddActions = false },
                { onNavigate(SnippetsNavGraphRoute.EditPackageRoute(null, VaultKeyId.default, false)) },
                { onNavigate(SnippetsNavGraphRoute.EditSnippetRoute(null, VaultKeyId.default, false, viewModel.currentPackageId)) },
                padding,
                currentComposer,
                0,
            )
        }
    }
}
