package keychain

import android.graphics.Point
import android.util.SparseBooleanArray
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The identity picker's list (until the first commit's `KeychainFragment2` builds): the vault's
 * identities in the keychain's list rows, as the picker's search and sort narrow them; a tapped
 * identity is reported as [KeychainScreenViewModel.FragmentAction.IdentitySelected], as the
 * picker fragment reports it. Long presses do nothing.
 */
@Composable
fun IdentityPickerList(model: KeychainScreenViewModel, vaultKeyId: VaultKeyId, modifier: Modifier = Modifier) {
    LaunchedEffect(vaultKeyId) { model.loadPickerItems(vaultKeyId) }
    val pickerItems by model.pickerItems.collectAsState()
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context -> RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) } },
        update = { recyclerView ->
            recyclerView.adapter = KeyItemsAdapter(SparseBooleanArray(), pickerItems.items, IdentityTapListener(pickerItems.items, model))
        },
    )
}

private class IdentityTapListener(
    private val items: List<KeyItemsAdapter.ListItem>,
    private val model: KeychainScreenViewModel,
) : HostsAndGroupsListener {
    override fun onItemClick(position: Int, listener: OnCheckedChangeListener) {
        handleItemTap(position, listener)
    }

    override fun onItemClicked(position: Int, listener: OnCheckedChangeListener): Boolean = false

    override fun handleItemTap(position: Int, listener: OnCheckedChangeListener) {
        items.getOrNull(position)?.identity?.let {
            model.sendFragmentAction(KeychainScreenViewModel.FragmentAction.IdentitySelected(it.id))
        }
    }

    override fun onItemLongPress(position: Int, point: Point, listener: OnCheckedChangeListener): Boolean = false

    override fun setItemLongClickListener(position: Int, listener: OnCheckedChangeListener) {
    }
}
