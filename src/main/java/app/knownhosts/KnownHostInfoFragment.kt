/*
 * Shows one known-host entry (its host text and key) and lists the saved hosts whose address
 * matches that entry. Creating the view inflates the binding and starts loadHostInfo, which fills
 * the header, loads the saved hosts off the main thread, filters them into the view model's
 * targetHosts list and then builds the list adapter from that list. The click listener and
 * showHosts both read targetHosts, so a list position maps directly to a host. Destroying the view
 * detaches the column helper and drops the binding.
 */
package app.knownhosts

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.di.ServiceContainer
import app.freetrial.HostColumnLayoutHelper
import app.sync.HostPreloader
import app.ui.binding.KnownHostInfoFragmentBinding
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment

/**
 * Shows detail information for a single Known Host entry.
 */
class KnownHostInfoFragment : MvpAppCompatFragment() {

    private var _binding: KnownHostInfoFragmentBinding? = null

    /**
     * Throws IllegalStateException when read before onCreateView has inflated the view or after
     * onDestroyView has cleared it.
     */
    private val binding: KnownHostInfoFragmentBinding
        get() = _binding ?: throw IllegalStateException()

    private val viewModel: KnownHostInfoViewScreenViewModel by lazy {
        KnownHostInfoViewScreenViewModel.current() ?: error("ViewModel must be initialized")
    }

    private val hostsDecorator = HostColumnLayoutHelper()

    private val hostsListener = object : HostsAndGroupsListener {

        override fun onItemClick(
            position: Int,
            checkedChangeListener: OnCheckedChangeListener
        ) {
            // Position indexes targetHosts, which is the same list showHosts turned into the
            // adapter's items.
            KnownHostInfoViewScreenViewModel.current()?.sendFragmentAction(
                KnownHostInfoViewScreenViewModel.Action.OpenHost(viewModel.targetHosts[position].id)
            )
        }

        override fun onItemLongClick(
            position: Int,
            checkedChangeListener: OnCheckedChangeListener
        ) = false

        override fun onItemLongClickAt(
            position: Int,
            point: Point?,
            checkedChangeListener: OnCheckedChangeListener
        ) = false
    }

    private fun loadHostInfo() {
        launchWhenStarted {
            // Square brackets are stripped for display only, so "[example.com]:2222" is shown as
            // "example.com:2222".
            binding.knownHostTitle.text = viewModel.knownHost.host.replace("[", "").replace("]", "")
            binding.knownHostKey.text = viewModel.knownHost.key
            // Hosts must be loaded before showHosts runs, because showHosts reads targetHosts to
            // decide visibility and build the adapter.
            loadHostsFromList()
            showHosts()
        }
    }

    private fun showHosts() = with(binding) {
        // The hosts section is hidden when no saved host matches the entry.
        hostsLayout.isVisible = viewModel.targetHosts.isNotEmpty()
        val hostsDataset = viewModel.targetHosts.map { host -> HostItem(host) }
        val adapter = HostsAndGroupsAdapter(hostsDataset, hostsListener)
        knownHostsRecyclerView.adapter = adapter
        hostsDecorator.attachTo(activity, knownHostsRecyclerView)
    }

    private suspend fun loadHostsFromList() {
        val inputHostWithUsername = viewModel.knownHost.host
        // A bracketed address keeps what is inside the brackets, a plain IPv6 address is kept
        // whole, and any other entry keeps the part before the first ":".
        val inputHost = when {
            inputHostWithUsername.startsWith("[") ->
                inputHostWithUsername.substringAfter("[").substringBefore("]")
            // For example, "[example.com]:2222" gives "example.com", "fe80::1" is kept as
            // "fe80::1", and "example.com:22" gives "example.com".
            inputHostWithUsername.count { it == ':' } > 1 -> inputHostWithUsername
            else -> inputHostWithUsername
                .split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
                .replace("[", "")
                .replace("]", "")
        }
        // Reading and converting the non-deleted hosts from the database runs on the IO
        // dispatcher, and the result comes back to the calling coroutine.
        val hostsDatasetSource = withContext(Dispatchers.IO) {
            HostPreloader().convertHosts(
                ServiceContainer.getInstance().getHostsDBAdapter().getItemListWhichNotDeleted()
            )
        }
        // Clearing first keeps a reload from adding the same hosts twice to the shared list.
        viewModel.targetHosts.clear()
        // Only hosts whose host field equals the parsed address exactly are kept.
        viewModel.targetHosts.addAll(hostsDatasetSource.filter { it.host == inputHost })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = KnownHostInfoFragmentBinding.inflate(inflater, container, false)
        loadHostInfo()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The column helper is detached before the binding is cleared, so it stops working with
        // the list view that is being destroyed.
        hostsDecorator.detach()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Panel mode is applied to both the root and the inner layout, using the fragment
        // arguments and the view model's isInPanel flag.
        ComposeLayoutHelper.applyPanelMode(binding.root, arguments, viewModel.isInPanel)
        ComposeLayoutHelper.applyPanelMode(binding.knownHostInfoLayout, arguments, viewModel.isInPanel)
    }
}
