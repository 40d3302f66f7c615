/*
 * Shows the public keys of a multi-key's team, grouped by user and device, and lets the user copy
 * them or save them as a snippet. When the view is created, loading starts through
 * PublicKeysInteractor. Its callbacks, onPublicKeysReceived or onRequestError, replace the loading
 * indicator with either the key list and export buttons or an error message. The list is flattened
 * into PublicKeyItem rows kept in PublicKeysAdapter.items. The view model's UpdateUsername action
 * runs FullSyncTrigger.runFullSync, and sync start or skip asks the view model to reload; exports
 * go through BaseCopyTask, which reports back through this fragment's callback methods.
 */
package ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultikeyEditorBinding
import app.ui.binding.PublicKeyUserDeviceBinding
import app.ui.binding.UserHeaderBinding
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage as AccountStorage
import com.server.auditor.ssh.client.interactors.BaseCopyTask
import com.server.auditor.ssh.client.interactors.PublicKeysInteractor
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ComposeMultiKeyEditorScreenViewModel
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKey
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeyDevice
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeyUser
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceContainer
import app.di.ServiceLocator
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.launchWhenStarted
import app.crashreport.Logger2
import moxy.MvpAppCompatFragment
import app.sync5.FullSyncTrigger
import app.sync.MultiKeyRepository
import app.sync.SnippetRepository
import app.sync.TeamPublicKeysFetcher
import app.utils.DateUtils
import app.utils.ThemeUtils

class MultiKeyPublicKeysFragment : MvpAppCompatFragment(), PublicKeysInteractor.Callback,
    FullSyncTrigger.SyncCallback, BaseCopyTask.Callback {

    companion object {
        /**
         * Shared formatter for device key dates. buildPublicKeyItems sets its time zone to UTC
         * right before each format call.
         */
        private val DATE_FORMAT = SimpleDateFormat("MMM dd, yyy", Locale.ENGLISH)

        /**
         * Throws IllegalStateException with this message when no shared view model instance
         * exists, so that instance must be set up before the fragment first reads viewModel.
         */
        private fun createViewModel(): ComposeMultiKeyEditorScreenViewModel {
            return checkNotNull(ComposeMultiKeyEditorScreenViewModel.getInstance()) {
                "View model is not initialized"
            }
        }
    }

    private var _binding: MultikeyEditorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     * The callbacks below therefore touch it only inside launchWhenStarted blocks.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    private lateinit var publicKeysAdapter: PublicKeysAdapter

    /**
     * Lazy, so the shared instance is looked up on first use in onCreate or onViewCreated, not
     * when the fragment is constructed.
     */
    private val viewModel: ComposeMultiKeyEditorScreenViewModel by lazy {
        createViewModel()
    }

    /**
     * The fragment passes itself as the callback, so the key load reports to onPublicKeysReceived
     * or onRequestError below.
     */
    private val publicKeysInteractor = PublicKeysInteractor(
        TeamPublicKeysFetcher(
            ServiceLocator.syncRestApiClientFactory,
            ServiceLocator.ioDispatcher
        ),
        this
    )

    /**
     * Also reports back to this fragment, through onSyncStarted or onSyncSkipped.
     */
    private val multiKeyInteractor = FullSyncTrigger(
        MultiKeyRepository(
            ServiceContainer.getInstance().multiKeyDBAdapter,
            ServiceContainer.getInstance().multiKeyApiAdapter
        ),
        AnalyticsTracker.getInstance(),
        ServiceContainer.getInstance().syncServiceHelper,
        Dispatchers.IO,
        this
    )

    /**
     * Export results come back through onCopyToBuffer, onSnippetCreated or onSnippetUpdated.
     */
    private val snippetInteractor = BaseCopyTask(
        SnippetRepository(ServiceContainer.getInstance().snippetDBAdapter, ServiceContainer.getInstance().snippetApiAdapter),
        AnalyticsTracker.getInstance(),
        this
    )

    /**
     * Runs when the view model emits UpdateUsername. Empty or missing text does nothing; otherwise
     * a full sync runs with the multi-key id, the typed username and the current save flag.
     */
    private fun updateUsername() {
        launchWhenStarted {
            binding.usernameInputField.text?.toString()?.takeIf { username ->
                username.isNotEmpty()
            }?.let { username ->
                multiKeyInteractor.runFullSync(
                    viewModel.multiKey.id,
                    username,
                    viewModel.isSaveEnabled
                )
            }
        }
    }

    /**
     * Short confirmation after a copy. It uses the same colors as showSnackbar but a shorter
     * duration.
     */
    private fun showCopiedSnackbar() {
        Snackbar.make(
            binding.scrollContent,
            R.string.multikey_edit_public_keys_copied_to_buffer,
            Snackbar.LENGTH_SHORT
        ).also {
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_white))
            it.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.palette_dark_grey_5))
        }.show()
    }

    /**
     * Long-duration snackbar for snippet results, anchored to the scrolling content.
     */
    private fun showSnackbar(message: String) {
        Snackbar.make(
            binding.scrollContent,
            message,
            Snackbar.LENGTH_LONG
        ).also {
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_white))
            it.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.palette_dark_grey_5))
        }.show()
    }

    /**
     * Rebuilds the whole list from scratch on each call: header, then per-user blocks, then
     * footer. The full notify matches this, because the whole list is rebuilt.
     */
    private fun renderPublicKeys(keys: TeamPublicKeysByDevices) {
        keys.run {
            publicKeysAdapter.items.run {
                clear()
                add(PublicKeyItem.HeaderItem)
                buildPublicKeyItems(
                    keys.users,
                    keys.devices,
                    keys.publicKey
                )
                add(PublicKeyItem.FooterItem)
            }
            publicKeysAdapter.notifyDataSetChanged()
            binding.keysRecycler.visibility = View.VISIBLE
        }
    }

    /**
     * Appends one block per user to the adapter's list and does not clear it; renderPublicKeys
     * clears the list and adds the header and footer. Example: user A has two devices, one with a
     * key, and user B has none. The rows are UserHeader(A,2,1), UserDivider, UserDivider, Device1,
     * UserDivider, Device2, UserFooter, Divider, UserHeader(B,0,0), UserFooter.
     */
    private fun buildPublicKeyItems(
        users: List<TeamPublicKeyUser>,
        devices: List<TeamPublicKeyDevice>,
        publicKeys: List<TeamPublicKey>
    ) {
        // Compared with each user's email to choose the title that marks the current user.
        val currentUserName = AccountStorage.getInstance().apiKey?.username ?: ""
        users.forEachIndexed { index, user ->
            val userDevices = devices.filter { it.userId == user.id }
            val userDevicesIds = userDevices.map { it.id }
            // A user's keys are those whose deviceId belongs to one of that user's devices. The
            // count of keys with a non-null value becomes the header's status and drives its
            // progress.
            val userPublicKeys = publicKeys.filter { key -> userDevicesIds.contains(key.deviceId) }
            val generatedPublicKeys = userPublicKeys.filter { it.publicKey != null }.count()

            publicKeysAdapter.items.run {
                val userNameTitle =
                    if (user.email == currentUserName)
                        // The email is passed as a format argument to the current-user string.
                        getString(R.string.multikey_edit_public_keys_username_me, user.email)
                    else
                        user.email
                add(
                    PublicKeyItem.UserHeaderItem(
                        userNameTitle,
                        userDevices.count(),
                        generatedPublicKeys
                    )
                )

                // Two dividers separate the header from the first device, and only users with at
                // least one device get them.
                if (userDevices.isNotEmpty()) {
                    add(PublicKeyItem.UserDividerItem)
                    add(PublicKeyItem.UserDividerItem)
                }

                userDevices.forEachIndexed { deviceIndex, device ->
                    val devicePublicKey = userPublicKeys.find { it.deviceId == device.id }

                    // Gives the pending text when there is no key value, the formatted generatedAt
                    // when it parses, and an empty string otherwise. The first branch covers null,
                    // which lets the second branch read devicePublicKey directly.
                    val deviceDate = when {
                        devicePublicKey?.publicKey == null -> {
                            getString(R.string.multikey_edit_public_keys_pending_status)
                        }

                        devicePublicKey.generatedAt != null -> {
                            val isoDate = DateUtils.parseIsoDate(devicePublicKey.generatedAt)
                            isoDate?.let {
                                // The time zone is set on every call because the formatter is
                                // shared at companion level.
                                DATE_FORMAT.timeZone = TimeZone.getTimeZone("UTC")
                                DATE_FORMAT.format(it)
                            } ?: ""
                        }

                        else -> ""
                    }

                    // bindUserDevice reads -1 as pending and picks the pending color; any other
                    // value gets the active color.
                    val status = if (devicePublicKey?.publicKey == null) {
                        -1
                    } else {
                        0
                    }

                    add(
                        PublicKeyItem.UserDeviceItem(
                            device.name,
                            deviceDate,
                            status
                        )
                    )

                    // Dividers go between devices only, not after the last one.
                    if (deviceIndex < userDevices.lastIndex) {
                        add(PublicKeyItem.UserDividerItem)
                    }
                }

                add(PublicKeyItem.UserFooterItem)

                // DividerItem separates user blocks and is left out after the last user.
                if (index < users.lastIndex) {
                    add(PublicKeyItem.DividerItem)
                }
            }
        }
    }

    /**
     * Copies the keys from the latest received result; the text arrives later through
     * onCopyToBuffer.
     */
    private fun exportKeysAsync(keys: TeamPublicKeysByDevices) {
        launchWhenStarted {
            snippetInteractor.copyKeys(keys)
        }
    }

    private fun exportSnippetAsync(keys: TeamPublicKeysByDevices) {
        launchWhenStarted {
            // The tag uses the same string resource that onPublicKeysReceived uses as the label
            // when it looks up an existing snippet.
            val description = getString(R.string.multikey_script_export_key)
            val tag = getString(R.string.multikey_edit_public_keys_exporting_snippet_name)
            snippetInteractor.copyToSnippet(description, tag, keys)
        }
    }

    /**
     * A sync start and a skipped sync both ask the view model to reload, so the screen refreshes
     * either way.
     */
    override fun onSyncStarted() {
        launchWhenStarted {
            viewModel.sendFragmentAction(
                ComposeMultiKeyEditorScreenViewModel.FragmentAction.Reload
            )
        }
    }

    override fun onSyncSkipped() {
        launchWhenStarted {
            viewModel.sendFragmentAction(
                ComposeMultiKeyEditorScreenViewModel.FragmentAction.Reload
            )
        }
    }

    override fun onSnippetUpdated() {
        launchWhenStarted {
            showSnackbar(getString(R.string.multikey_edit_public_keys_exporting_snippet_updated))
        }
    }

    /**
     * After creation the button switches to the update label, the same state onPublicKeysReceived
     * sets when it finds the snippet on load.
     */
    override fun onSnippetCreated() {
        launchWhenStarted {
            showSnackbar(getString(R.string.multikey_edit_public_keys_exporting_snippet_created))
            binding.createExportingSnippet.setText(R.string.multikey_edit_public_keys_update_exporting_snippet)
        }
    }

    /**
     * If no clipboard service is returned, nothing is copied, but the copied snackbar still shows.
     */
    override fun onCopyToBuffer(bufferToCopy: CharSequence) {
        launchWhenStarted {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let {
                it.setPrimaryClip(
                    ClipData.newPlainText("", bufferToCopy)
                )
            }
            showCopiedSnackbar()
        }
    }

    override fun onRequestError() {
        // Logged outside the launch block, so the error is recorded even while the view is not
        // started.
        Logger2.captureError("Request public keys finished with the error.")
        launchWhenStarted {
            // Hides both the loading indicator and the export buttons, leaving only the error
            // message.
            binding.fetchingKeysIndicator.visibility = View.GONE
            binding.fetchingKeysIndicatorLabel.visibility = View.GONE
            binding.errorFetchingKeysMessage.visibility = View.VISIBLE
            binding.copyExportingPublicKeys.visibility = View.GONE
            binding.createExportingSnippet.visibility = View.GONE
        }
    }

    /**
     * Order matters: the list is rendered, the existing snippet is looked up, the buttons get
     * listeners for this result, and only then do they appear.
     */
    override fun onPublicKeysReceived(result: TeamPublicKeysByDevices) {
        launchWhenStarted {
            binding.fetchingKeysIndicator.visibility = View.GONE
            binding.fetchingKeysIndicatorLabel.visibility = View.GONE
            renderPublicKeys(result)

            // The database lookup runs on IO. A non-null snippet with the export label switches
            // the button to update.
            withContext(Dispatchers.IO) {
                ServiceContainer.getInstance()
                    .snippetDBAdapter
                    .getDBItemByLabel(getString(R.string.multikey_edit_public_keys_exporting_snippet_name))
            }?.run {
                binding.createExportingSnippet.setText(R.string.multikey_edit_public_keys_update_exporting_snippet)
            }

            // Each new result replaces these listeners, so clicks always export the latest keys.
            binding.createExportingSnippet.setOnClickListener {
                exportSnippetAsync(result)
            }
            binding.copyExportingPublicKeys.setOnClickListener {
                exportKeysAsync(result)
            }

            binding.copyExportingPublicKeys.visibility = View.VISIBLE
            binding.createExportingSnippet.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle stops collecting when the lifecycle drops below STARTED and starts
        // again on restart, so UpdateUsername is handled only while the fragment is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        ComposeMultiKeyEditorScreenViewModel.ComposeAction.UpdateUsername -> {
                            updateUsername()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of the super call is ignored; the view returned below comes from the inflated
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = MultikeyEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ComposeLayoutHelper.setupNestedLayout(binding.root, arguments)

        val username = viewModel.multiKey.username
        // The save flag decides between an editable username field and a read-only label.
        if (viewModel.isSaveEnabled) {
            // The watcher is added before setText, so the initial username is also passed to
            // updateUsernameStatus, along with every later edit.
            binding.usernameInputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.updateUsernameStatus(editable.toString())
                }
            })

            binding.usernameEditorFields.visibility = View.VISIBLE
            binding.usernameViewerFields.visibility = View.GONE

            binding.usernameInputField.setText(username)
        } else {
            binding.usernameEditorFields.visibility = View.GONE
            binding.usernameViewerFields.visibility = View.VISIBLE
            binding.usernameViewerValue.text = username
        }

        // A new adapter is created for each view, so a recreated view starts with an empty list
        // until keys arrive.
        this.publicKeysAdapter = PublicKeysAdapter()

        binding.keysRecycler.adapter = publicKeysAdapter
        binding.keysRecycler.layoutManager = LinearLayoutManager(context)
        binding.keysRecycler.itemAnimator = DefaultItemAnimator()

        // The indicator is shown before loading starts; the received and error callbacks hide it
        // again.
        lifecycleScope.launch {
            binding.fetchingKeysIndicator.visibility = View.VISIBLE
            binding.fetchingKeysIndicatorLabel.visibility = View.VISIBLE
            publicKeysInteractor.loadPublicKeys()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; any later binding access throws until onCreateView runs again.
        _binding = null
    }

    /**
     * Each subclass's type number is also its RecyclerView view type, and onCreateViewHolder maps
     * it to a layout.
     */
    private sealed class PublicKeyItem(val type: Int) {
        val timestamp = System.currentTimeMillis()

        data object HeaderItem : PublicKeyItem(0) {
            override fun toString(): String = "Header"
        }

        data object DividerItem : PublicKeyItem(1) {
            override fun toString(): String = "Divider"
        }

        /**
         * status holds how many of the user's keys have a value; bindUserHeader compares it with
         * deviceCount.
         */
        data class UserHeaderItem(
            val name: String,
            val deviceCount: Int,
            val status: Int
        ) : PublicKeyItem(2) {
            override fun toString(): String =
                "UserHeader(name=$name, deviceCount=$deviceCount, status=$status)"
        }

        /**
         * status is -1 for pending and 0 for a device with a key.
         */
        data class UserDeviceItem(
            val name: String,
            val date: String,
            val status: Int
        ) : PublicKeyItem(3) {
            override fun toString(): String =
                "UserDevice(name=$name, date=$date, status=$status)"
        }

        data object UserDividerItem : PublicKeyItem(4) {
            override fun toString(): String = "UserDivider"
        }

        data object UserFooterItem : PublicKeyItem(5) {
            override fun toString(): String = "UserFooter"
        }

        data object FooterItem : PublicKeyItem(6) {
            override fun toString(): String = "Footer"
        }
    }

    /**
     * Plain holder for static rows (header, dividers, footers), which need no binding.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class UserHeaderViewHolder(val binding: UserHeaderBinding) : BaseViewHolder(binding.root)
    class UserDeviceViewHolder(val binding: PublicKeyUserDeviceBinding) : BaseViewHolder(binding.root)

    private class PublicKeysAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        /**
         * The fragment changes this list directly, so it must call a notify method after each
         * change.
         */
        val items = ArrayList<PublicKeyItem>()

        init {
            setHasStableIds(true)
        }

        /**
         * Any unknown view type falls back to the divider layout.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            return when (viewType) {
                0 -> BaseViewHolder(layoutInflater.inflate(R.layout.public_key_list_header, viewGroup, false))
                1 -> BaseViewHolder(layoutInflater.inflate(R.layout.public_key_list_divider, viewGroup, false))
                2 -> UserHeaderViewHolder(UserHeaderBinding.inflate(layoutInflater, viewGroup, false))
                3 -> UserDeviceViewHolder(PublicKeyUserDeviceBinding.inflate(layoutInflater, viewGroup, false))
                4 -> BaseViewHolder(layoutInflater.inflate(R.layout.public_key_list_user_divider, viewGroup, false))
                5 -> BaseViewHolder(layoutInflater.inflate(R.layout.public_key_list_user_footer, viewGroup, false))
                6 -> BaseViewHolder(layoutInflater.inflate(R.layout.public_key_list_footer, viewGroup, false))
                else -> BaseViewHolder(layoutInflater.inflate(R.layout.public_key_list_divider, viewGroup, false))
            }
        }

        override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
            bindItem(baseViewHolder, position)
        }

        override fun getItemCount(): Int = items.size

        /**
         * Ids are the item positions, so every row in a render has its own id. Each rebuild is a
         * full refresh, so rows are matched by position.
         */
        override fun getItemId(position: Int): Long {
            // Ids are the item positions, so every row in a render has its own id. Each rebuild
            // is a full refresh, so rows are matched by position.
            try {
                items[position]
                return position.toLong()
            } catch (ignored: IndexOutOfBoundsException) {
            }
            return RecyclerView.NO_ID
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].type
        }

        /**
         * Only user header and device rows carry data; any other holder and item pair is left as
         * inflated.
         */
        private fun bindItem(baseViewHolder: BaseViewHolder, position: Int) {
            val item = items[position]
            when {
                baseViewHolder is UserHeaderViewHolder && item is PublicKeyItem.UserHeaderItem -> {
                    bindUserHeader(baseViewHolder, item)
                }
                baseViewHolder is UserDeviceViewHolder && item is PublicKeyItem.UserDeviceItem -> {
                    bindUserDevice(baseViewHolder, item)
                }
                else -> {
                    return
                }
            }
        }

        private fun bindUserHeader(
            userHeaderViewHolder: UserHeaderViewHolder,
            userHeaderItem: PublicKeyItem.UserHeaderItem
        ) {
            userHeaderViewHolder.binding.username.text = userHeaderItem.name
            userHeaderViewHolder.binding.deviceCount.text = userHeaderItem.deviceCount.toString()
            userHeaderViewHolder.binding.statusWheel.setLinearProgress(true)
            // Progress is generated keys over devices. Four devices with three keys give 0.75;
            // zero devices give 0 and skip the division.
            val progress = if (userHeaderItem.deviceCount > 0)
                calculateProgress(
                    userHeaderItem.deviceCount.toFloat(),
                    userHeaderItem.status.toFloat()
                )
            else
                0f

            userHeaderViewHolder.binding.statusWheel.setInstantProgress(progress)
            // The wheel stays visible for users with no devices or with keys still pending; the
            // success mark shows only when every device has a key, such as 4 of 4.
            if (userHeaderItem.deviceCount == 0 || userHeaderItem.deviceCount != userHeaderItem.status) {
                userHeaderViewHolder.binding.statusWheel.visibility = View.VISIBLE
                userHeaderViewHolder.binding.statusSuccess.visibility = View.GONE
            } else {
                userHeaderViewHolder.binding.statusWheel.visibility = View.GONE
                userHeaderViewHolder.binding.statusSuccess.visibility = View.VISIBLE
            }
        }

        private fun bindUserDevice(
            userDeviceViewHolder: UserDeviceViewHolder,
            userDeviceItem: PublicKeyItem.UserDeviceItem
        ) {
            userDeviceViewHolder.binding.deviceName.text = userDeviceItem.name
            userDeviceViewHolder.binding.statusText.text = userDeviceItem.date
            // Text colors come from theme attributes, so the pending and active colors follow the
            // current theme.
            if (userDeviceItem.status == -1) {
                ThemeUtils.resolveThemeAttribute(
                    userDeviceViewHolder.itemView.context,
                    R.attr.public_keys_list_user_device_pending_color
                ).also { color ->
                    userDeviceViewHolder.binding.deviceName.setTextColor(color)
                    userDeviceViewHolder.binding.statusText.setTextColor(color)
                }
            } else {
                ThemeUtils.resolveThemeAttribute(
                    userDeviceViewHolder.itemView.context,
                    R.attr.public_keys_list_user_device_active_color
                ).also { color ->
                    userDeviceViewHolder.binding.deviceName.setTextColor(color)
                    userDeviceViewHolder.binding.statusText.setTextColor(color)
                }
            }
        }

        /**
         * Returns a fraction from 0 to 1 when currentSize is between 0 and maxSize; bindUserHeader
         * calls it only when maxSize is above zero.
         */
        private fun calculateProgress(maxSize: Float, currentSize: Float): Float = currentSize / maxSize
    }
}
