/*
 * Shows the account's active devices in a list built in code, fetching them when each view is
 * created and again on try again. fetchDevices fills either the adapter's devices or its state
 * text from the repository's result. signOut marks a device pending and starts
 * LogoutSpecificDeviceUseCase, whose callbacks on this fragment either drop the device from the
 * list or store a failure message for it. The adapter holds all the shared state (devices, state,
 * loading, pending, failed), and every change ends with notifyDataSetChanged, because the row
 * count and row kinds depend on several of these fields at once.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceLocator
import app.logout.LogoutSpecificDeviceUseCase
import app.sync.ActiveDevicesRepository
import app.sync.ActiveDevicesRepository.ActiveDevicesResult
import app.sync.remote.SyncRestRepository
import app.ui.binding.ActiveDeviceItemBinding
import app.ui.binding.ActiveDevicesHeaderBinding
import app.ui.binding.FetchingStateItemBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.api.models.user.ActiveDeviceModel
import kotlinx.coroutines.launch

/**
 * The account's active devices (the account screen's devices row): a header, then the devices
 * the cloud lists (while they load, or when that fails, a state row with try again); each other
 * device has a sign-out button that logs it out through LogoutSpecificDeviceUseCase.
 */
class ActiveDevicesFragment : Fragment(), LogoutSpecificDeviceUseCase.LogoutCallback {

    /**
     * Built when the fragment is constructed, from the service locator's client factory.
     */
    private val activeDevicesRepository = ActiveDevicesRepository(ServiceLocator.instance.syncRestApiClientFactory)
    /**
     * The logout use case reports its outcome back to this fragment through LogoutCallback.
     */
    private val logoutUseCase = LogoutSpecificDeviceUseCase(SyncRestRepository(ServiceLocator.instance.syncRestApiClientFactory), this)

    /**
     * Created once with the fragment and handed to each new list, so devices, pending and failed
     * carry over when the view is recreated while the fragment is kept.
     */
    private val adapter = DevicesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The list is the whole view; no layout file is inflated for the screen itself.
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view fetches again, so coming back to this screen from the back stack reloads
        // the list.
        fetchDevices()
    }

    private fun fetchDevices() {
        // Setting state first turns the list into the header plus one state row (getItemCount is
        // 2), which shows the loading text with a progress bar and no try again button.
        adapter.state = getString(R.string.active_devices_loading)
        adapter.loading = true
        adapter.notifyDataSetChanged()
        // The coroutine belongs to the view's lifecycle scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = activeDevicesRepository.fetchActiveDevices()
            // loading is cleared before the branch, so any failure text set below shows the try
            // again button instead of the progress bar.
            adapter.loading = false
            when (result) {
                is ActiveDevicesResult.Success -> {
                    // Only ActiveDeviceModel entries are kept, copied into a mutable list so
                    // removeDevice can drop entries in place; clearing state switches the rows
                    // over to the devices.
                    adapter.devices = result.userActiveDevices.filterIsInstance<ActiveDeviceModel>().toMutableList()
                    adapter.state = null
                }
                is ActiveDevicesResult.Failed -> adapter.state = result.message
                is ActiveDevicesResult.ThrottlingError -> adapter.state = getString(R.string.active_devices_throttled, result.seconds)
                // Success is the only branch that clears state; every other branch leaves a text
                // for the state row.
                ActiveDevicesResult.NetworkError -> adapter.state = getString(R.string.active_devices_network_error)
                is ActiveDevicesResult.Error, ActiveDevicesResult.UnknownError -> adapter.state = getString(R.string.active_devices_unknown_error)
            }
            // One full refresh after the when covers every branch, since each branch can change
            // the row count.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks the device pending, which shows its spinner and hides its sign-out button, and clears
     * any earlier failure for it before starting the logout.
     */
    private fun signOut(device: ActiveDeviceModel) {
        adapter.pending += device.id
        adapter.failed -= device.id
        adapter.notifyDataSetChanged()
        // The outcome arrives later through the callbacks below, which either remove the row or
        // record a failure.
        viewLifecycleOwner.lifecycleScope.launch { logoutUseCase.logoutDevice(device.id) }
    }

    // LogoutSpecificDeviceUseCase names its callbacks otherwise than what it reports with them:
    // onLogoutNotFound is the device signed out, onLogoutSkipped the device the cloud no longer
    // knows, onLogoutFinished an unknown error, onLogoutProgress the throttling delay and
    // onLogoutCancelled a network error.

    override fun onLogoutNotFound(id: Int) = removeDevice(id)

    override fun onLogoutSkipped(id: Int) = removeDevice(id)

    /**
     * A failure without a message falls back to the unknown-error text.
     */
    override fun onLogoutFailed(id: Int, message: String?) = showFailure(id, message ?: getString(R.string.active_devices_unknown_error))

    override fun onLogoutProgress(id: Int, seconds: Int) = showFailure(id, getString(R.string.active_devices_throttled, seconds))

    override fun onLogoutCancelled(id: Int) = showFailure(id, getString(R.string.active_devices_network_error))

    override fun onLogoutFinished(id: Int) = showFailure(id, getString(R.string.active_devices_unknown_error))

    /**
     * Clears the pending mark and removes every device with this id; the row disappears on the
     * refresh.
     */
    private fun removeDevice(id: Int) {
        adapter.pending -= id
        adapter.devices.removeAll { it.id == id }
        adapter.notifyDataSetChanged()
    }

    /**
     * The message replaces the device's subtitle and shows the error icon. With pending cleared,
     * the sign-out button returns, and pressing it again clears the failure in signOut.
     */
    private fun showFailure(id: Int, message: String) {
        adapter.pending -= id
        adapter.failed[id] = message
        adapter.notifyDataSetChanged()
    }

    /**
     * Row 0 is always the header. Below it comes either a single state row, when state is
     * non-null, or one row per device.
     */
    private inner class DevicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var devices = mutableListOf<ActiveDeviceModel>()
        /** The state row's text while loading or after a failure; null once the devices are shown. */
        var state: String? = null
        var loading = false
        /**
         * Ids with a sign-out in flight; failed maps ids to the message shown in place of their
         * subtitle.
         */
        val pending = mutableSetOf<Int>()
        val failed = mutableMapOf<Int, String>()

        /**
         * Example: three devices with state null gives 4 rows, while loading or after a failure
         * the count is 2 whatever devices holds.
         */
        override fun getItemCount(): Int = 1 + (if (state != null) 1 else devices.size)

        override fun getItemViewType(position: Int): Int = when {
            position == 0 -> HEADER
            state != null -> STATE
            else -> DEVICE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Holders keep only the root view; onBindViewHolder binds the matching binding class
            // to the item view again on every bind.
            val root = when (viewType) {
                HEADER -> ActiveDevicesHeaderBinding.inflate(inflater, parent, false).root
                STATE -> FetchingStateItemBinding.inflate(inflater, parent, false).root
                else -> ActiveDeviceItemBinding.inflate(inflater, parent, false).root
            }
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                HEADER -> ActiveDevicesHeaderBinding.bind(holder.itemView).description.setText(R.string.active_devices_description)
                STATE -> {
                    val item = FetchingStateItemBinding.bind(holder.itemView)
                    item.description.text = state
                    item.loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
                    item.tryAgainButton.visibility = if (loading) View.GONE else View.VISIBLE
                    // Try again reruns fetchDevices, which puts the row back into its loading
                    // state.
                    item.tryAgainButton.setOnClickListener { fetchDevices() }
                }
                else -> {
                    // position - 1 skips the header, so position 1 shows devices[0].
                    val device = devices[position - 1]
                    val item = ActiveDeviceItemBinding.bind(holder.itemView)
                    item.title.text = device.name
                    // A failure message wins. Otherwise the current device reads as this device,
                    // and any other device shows its mobileType, or nothing when that is null.
                    item.description.text = failed[device.id]
                        ?: if (device.isCurrent) getString(R.string.active_devices_this_device) else device.mobileType.orEmpty()
                    item.errorIcon.visibility = if (device.id in failed) View.VISIBLE else View.GONE
                    item.progressBar.visibility = if (device.id in pending) View.VISIBLE else View.GONE
                    // The current device never gets a sign-out button, and a device with a logout
                    // in flight loses its button until the outcome arrives.
                    item.signOutButton.visibility = if (device.isCurrent || device.id in pending) View.GONE else View.VISIBLE
                    item.signOutButton.setText(R.string.active_devices_sign_out)
                    // The listener captures the device bound at this moment; a later rebind
                    // replaces it.
                    item.signOutButton.setOnClickListener { signOut(device) }
                }
            }
        }
    }

    private companion object {
        /**
         * View type codes. DEVICE is reached only through the else branches of the when blocks.
         */
        const val HEADER = 0
        const val STATE = 1
        const val DEVICE = 2
    }
}
