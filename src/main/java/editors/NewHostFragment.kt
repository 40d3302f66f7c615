package editors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.ServiceContainer
import app.editors.SshConfigEditorFragment
import app.editors.TelnetConfigEditorFragment
import app.sync4.HostSyncHelper
import com.server.auditor.ssh.client.models.ChainingHost
import app.ui.binding.ConfigEditorBaseFragmentBinding
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.FragmentAction
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The new host editor the host editor screen shows: alias, address, the SSH section (the first
 * commit's SSH config editor: port, credentials, Mosh, agent forwarding, environment variables,
 * startup snippet) and the Telnet section, saved through the first commit's HostSyncHelper with its
 * tags and jump chain when the screen's save is pressed. Its arguments: the group it goes in
 * ("group_id", "parent_group_vault_key_id") and a typed address ("host_address", "host_port").
 */
open class NewHostFragment : BaseEditorFragment() {

    protected lateinit var binding: ConfigEditorBaseFragmentBinding

    /** The SSH section: the first commit's SSH config editor over the layout's SSH rows. */
    protected lateinit var sshEditor: SshConfigEditorFragment

    /** The Telnet section: the first commit's Telnet config editor over the layout's Telnet rows. */
    protected lateinit var telnetEditor: TelnetConfigEditorFragment

    /** The Telnet settings read from the section when save is pressed (null: the section is off). */
    protected var telnetProperties: TelnetProperties? = null

    protected val aliasEdit: EditText get() = binding.aliasEditorLayout.findViewById<EditText>(R.id.alias_edit_text)!!
    protected val addressEdit: EditText get() = binding.hostnameEditorLayout.findViewById<EditText>(R.id.host_edit_text)!!
    protected val portEdit: EditText get() = binding.sshConfigPortEditorLayout.findViewById<EditText>(R.id.port_edit_text)!!

    /** The group the host goes in (null: the top level), picked in the group picker. */
    protected var groupId: Long? = null

    /** The SSH charset picked in the charset picker (null: the default). */
    protected var charset: String? = null

    /** The colour scheme picked in the colour scheme picker (null: the app's default). */
    protected var colorScheme: String? = null

    /** The proxy set in the proxy editor (null: none), saved with the SSH settings. */
    protected var proxy: ProxyDataMediator? = null

    /** The jump hosts set in the chain host editor (their ids, in order), saved as the SSH settings' chain. */
    protected var chainHostIds: List<Long> = emptyList()

    /** The tags picked in the tag picker (their ids), saved as the host's tags. */
    protected var tagIds: List<Long> = emptyList()

    private val tagsText: TextView get() = binding.tagEditorLayout.findViewById<TextView>(R.id.tag_hint_text_view)!!

    private val chainText: TextView get() = binding.sshChainingHostsEditorLayout.findViewById<TextView>(R.id.ssh_chaining_hosts_text_view)!!

    private val proxyText: TextView get() = binding.sshProxyEditorLayout.findViewById<TextView>(R.id.ssh_proxy_text_view)!!

    private val colorSchemeRow: TextView get() = binding.sshFontEditorLayout.findViewById<TextView>(R.id.color_scheme_title)!!

    private val charsetButton: TextView get() = binding.sshCharsetEditorLayout.findViewById<TextView>(R.id.charset_settings_button)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfigEditorBaseFragmentBinding.inflate(inflater, container, false)
        telnetEditor = TelnetConfigEditorFragment(requireContext(), this, childFragmentManager, null, binding)
        telnetEditor.initialize()
        sshEditor = SshConfigEditorFragment(requireContext(), this, childFragmentManager, "host", null, binding)
        sshEditor.initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            fillForm(arguments ?: Bundle())
        } else if (savedInstanceState.containsKey("group_id")) {
            groupId = savedInstanceState.getLong("group_id")
        }
        savedInstanceState?.getString("charset")?.let { charset = it }
        savedInstanceState?.getString("color_scheme")?.let { colorScheme = it }
        savedInstanceState?.let { BundleCompat.getParcelable(it, "proxy", ProxyDataMediator::class.java) }?.let { proxy = it }
        savedInstanceState?.getLongArray("chain_host_ids")?.let { chainHostIds = it.toList() }
        savedInstanceState?.getLongArray("tag_ids")?.let { tagIds = it.toList() }
        showTags()
        showChain()
        showProxy()
        colorSchemeRow.text = colorScheme ?: DEFAULT_COLOR_SCHEME
        showGroup()
        charsetButton.text = charset ?: DEFAULT_CHARSET
        telnetEditor.normalizeFontSize()
        groupId?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it) }?.let { telnetEditor.onParentGroupChanged(it) }
        sshEditor.onVaultKeySelected(vaultKeyId())
        sshEditor.setProperties(if (savedInstanceState == null) savedSshProperties() else null,
            groupId?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it) })
        val viewModel = BaseEditorFragmentViewModel.attached ?: return
        val openGroupSelect = View.OnClickListener {
            val vaultKeyId = vaultKeyId()
            viewModel.sendFragmentAction(FragmentAction.OpenGroupSelect(groupId, VaultKeyIdSpecification.Specified(vaultKeyId)))
        }
        binding.parentGroupItemLayout.findViewById<View>(R.id.group_chooser_image_button)!!.setOnClickListener(openGroupSelect)
        binding.parentGroupItemLayout.findViewById<TextView>(R.id.group_text_view)!!.setOnClickListener(openGroupSelect)
        // Detached, the host goes back to the top level, as a pick of no group in the picker.
        binding.parentGroupItemLayout.findViewById<View>(R.id.detach_group_button)!!.setOnClickListener {
            viewModel.sendComposeAction(ComposeAction.SelectGroup(null))
        }
        binding.sshIdentityEditorLayout.findViewById<View>(R.id.attach_key_button)!!.setOnClickListener {
            val vaultKeyId = vaultKeyId()
            viewModel.sendFragmentAction(FragmentAction.OpenSshKeySelect(vaultKeyId, true, SelectPurpose.SSH))
        }
        binding.sshIdentityEditorLayout.findViewById<View>(R.id.detach_key_button)!!.setOnClickListener { sshEditor.detachSshKey() }
        binding.sshIdentityEditorLayout.findViewById<View>(R.id.attach_identity_button)!!.setOnClickListener {
            val vaultKeyId = vaultKeyId()
            viewModel.sendFragmentAction(FragmentAction.OpenIdentitySelect(vaultKeyId, SelectPurpose.SSH))
        }
        val openProxyEditor = View.OnClickListener {
            val vaultKeyId = vaultKeyId()
            viewModel.sendFragmentAction(FragmentAction.OpenProxyEditor(proxy?.let { toProxy(it) }, vaultKeyId))
        }
        binding.sshProxyEditorLayout.findViewById<View>(R.id.ssh_attach_proxy_button)!!.setOnClickListener(openProxyEditor)
        proxyText.setOnClickListener(openProxyEditor)
        val openChainEditor = View.OnClickListener {
            val vaultKeyId = vaultKeyId()
            val title = aliasEdit.text.toString().trim().ifEmpty { addressEdit.text.toString().trim() }
            viewModel.sendFragmentAction(FragmentAction.OpenZennoLiaEditor(title, editedHostId, "host", chainConfigId, chainHostIds, vaultKeyId))
        }
        binding.sshChainingHostsEditorLayout.findViewById<View>(R.id.ssh_chaining_hosts_button)!!.setOnClickListener(openChainEditor)
        chainText.setOnClickListener(openChainEditor)
        binding.sshProxyEditorLayout.findViewById<View>(R.id.ssh_detach_proxy_button)!!.setOnClickListener {
            proxy = null
            showProxy()
        }
        charsetButton.setOnClickListener {
            viewModel.sendFragmentAction(FragmentAction.OpenCharsetManager(charset, DEFAULT_CHARSET, SelectPurpose.SSH))
        }
        colorSchemeRow.setOnClickListener {
            viewModel.sendFragmentAction(FragmentAction.OpenColorSchemeManager(colorScheme, DEFAULT_COLOR_SCHEME, SelectPurpose.SSH))
        }
        val openTagSelect = View.OnClickListener {
            val vaultKeyId = vaultKeyId()
            viewModel.sendFragmentAction(FragmentAction.OpenTagSelect(tagIds, vaultKeyId))
        }
        binding.tagEditorLayout.findViewById<View>(R.id.tag_chooser_image_button)!!.setOnClickListener(openTagSelect)
        tagsText.setOnClickListener(openTagSelect)
        binding.hostnameEditorLayout.findViewById<View>(R.id.search_local_hosts_image_button)!!.setOnClickListener {
            viewModel.sendFragmentAction(FragmentAction.OpenNsdSearch)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        ComposeAction.Save -> onSave(viewModel)
                        is ComposeAction.SelectCharset -> if (action.purpose == SelectPurpose.SSH) {
                            charset = action.charset
                            charsetButton.text = charset ?: DEFAULT_CHARSET
                        } else if (action.purpose == SelectPurpose.TELNET) {
                            telnetEditor.setCharset(action.charset)
                        }
                        is ComposeAction.SelectColorScheme -> if (action.purpose == SelectPurpose.SSH) {
                            colorScheme = action.colorScheme
                            colorSchemeRow.text = colorScheme ?: DEFAULT_COLOR_SCHEME
                        } else if (action.purpose == SelectPurpose.TELNET) {
                            telnetEditor.setColorScheme(action.colorScheme)
                        }
                        is ComposeAction.SelectSshKey -> sshEditor.selectSshKey(action.sshKeyId)
                        is ComposeAction.SelectSshIdentity -> sshEditor.selectIdentity(action.identityId)
                        is ComposeAction.UpdateChainHosts -> {
                            chainHostIds = action.result.chainList
                            showChain()
                        }
                        is ComposeAction.UpdateProxy -> {
                            proxy = action.proxy
                            showProxy()
                        }
                        is ComposeAction.SelectGroup -> {
                            groupId = action.groupId
                            showGroup()
                            telnetEditor.onParentGroupChanged(groupId?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it) })
                            sshEditor.onParentGroupChanged(groupId?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it) })
                        }
                        is ComposeAction.SelectTags -> {
                            tagIds = action.tags.map { it.idInDatabase }
                            showTags()
                        }
                        is ComposeAction.ApplyNsdResult -> {
                            aliasEdit.setText(action.result.alias)
                            addressEdit.setText(action.result.address)
                            // A Telnet service is reached by Telnet on its port (as quick connect maps it).
                            if (action.result.type == "telnet") {
                                telnetEditor.postEnableExpandable()
                                binding.telnetConfigPortEditorLayout.port = action.result.port.toString()
                            } else {
                                portEdit.setText(action.result.port.toString())
                            }
                        }
                        is ComposeAction.AddEnvVariable -> sshEditor.setEnvironmentVariable(action.name, action.value, action.index)
                        is ComposeAction.SelectSnippet -> sshEditor.setStartupSnippet(action.snippetId)
                        ComposeAction.AttachMelsaLia -> sshEditor.attachMelsaLia()
                        ComposeAction.DetachMelsaLia -> sshEditor.detachMelsaLia()
                        is ComposeAction.UpdateMelsaLiaParameters -> sshEditor.updateMelsaLiaParameters(action.parameters)
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        groupId?.let { outState.putLong("group_id", it) }
        charset?.let { outState.putString("charset", it) }
        colorScheme?.let { outState.putString("color_scheme", it) }
        proxy?.let { outState.putParcelable("proxy", it) }
        outState.putLongArray("chain_host_ids", chainHostIds.toLongArray())
        outState.putLongArray("tag_ids", tagIds.toLongArray())
    }

    /** The saved host the editor edits (null for a new host). */
    protected open val editedHostId: Long? get() = null

    /** The SSH settings the chain is saved for (null until the host is saved). */
    protected open val chainConfigId: Long? get() = null

    /** The chain's hosts in the chain row, in order ("" with none). */
    private fun showChain() {
        val mapper = ServiceContainer.getInstance().hostMapper2
        chainText.text = chainHostIds.mapNotNull { mapper.getHostById(it)?.headerText }.joinToString(" → ")
    }

    /** The picked tags' titles in the tags row ("" with none). */
    private fun showTags() {
        val tags = ServiceContainer.getInstance().getTagDBAdapter()
        tagsText.text = tagIds.mapNotNull { tags.getItemByLocalId(it)?.title }.joinToString(", ")
    }

    /** The picked group's title in the group row ("" at the top level). */
    private fun showGroup() {
        val title = groupId?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it)?.title }
        binding.parentGroupItemLayout.findViewById<TextView>(R.id.group_text_view)!!.text = title ?: ""
    }

    private fun showProxy() {
        proxyText.text = proxyLabel(proxy)
    }

    /** The vault the host is saved in: the group's of the arguments. */
    protected open fun vaultKeyId(): VaultKeyId =
        arguments?.let { BundleCompat.getParcelable(it, "parent_group_vault_key_id", VaultKeyId::class.java) }
            ?: VaultKeyId.createDefault()

    /** The SSH settings the editor opens with (a new host's are empty). */
    protected open fun savedSshProperties(): SshProperties = SshProperties()

    protected open fun fillForm(arguments: Bundle) {
        if (arguments.containsKey("group_id")) groupId = arguments.getLong("group_id")
        arguments.getString("host_address")?.let { addressEdit.setText(it) }
        if (arguments.containsKey("host_port")) {
            portEdit.setText(arguments.getInt("host_port").toString())
        }
    }

    private suspend fun onSave(viewModel: BaseEditorFragmentViewModel) {
        val address = addressEdit.text.toString().trim()
        val addressLayout = binding.hostnameEditorLayout.findViewById<TextInputLayout>(R.id.host_edit_layout)!!
        if (address.isEmpty()) {
            addressLayout.error = getString(R.string.required_field)
            return
        }
        addressLayout.error = null
        val alias = aliasEdit.text.toString().trim().ifEmpty { address }
        if (!telnetEditor.canProceed() || !sshEditor.canProceed()) return
        telnetProperties = if (telnetEditor.isConfirmed()) telnetEditor.getPropertiesWithoutIdentity() else null
        val ssh = sshEditor.requireProperties().apply {
            charset = this@NewHostFragment.charset
            colorScheme = this@NewHostFragment.colorScheme
            proxy = this@NewHostFragment.proxy?.let { toProxy(it) }
        }
        val saved = withContext(Dispatchers.IO) {
            val db = ServiceContainer.getInstance()
            val chain = ChainingHost(null, chainHostIds.mapNotNull { db.hostMapper2.getHostById(it) })
            val tags = tagIds.mapNotNull { db.getTagDBAdapter().getItemByLocalId(it) }
            saveHost(alias, address, ssh, chain, tags, viewModel)
        }
        if (saved.isSuccess) viewModel.sendFragmentAction(FragmentAction.Close)
    }

    /** Saves a new host with its settings, tags and chain, in the group and vault of the arguments. */
    protected open suspend fun saveHost(
        alias: String, address: String, ssh: SshProperties, chain: ChainingHost, tags: List<TagDBModel>,
        viewModel: BaseEditorFragmentViewModel,
    ): Result<*> {
        val db = ServiceContainer.getInstance()
        val vaultKeyId = vaultKeyId()
        val host = Host(address, alias, ssh).apply {
            telnetProperties = this@NewHostFragment.telnetProperties
            group = groupId?.let { db.groupDBAdapter.getItemByLocalId(it) }
            this.vaultKeyId = vaultKeyId
            isShared = !VaultKeyUtils.isPersonalVault(vaultKeyId)
        }
        return HostSyncHelper.createHost(db.getSyncManager(db.syncServiceHelper), host, chain, tags,
            viewModel.hostCreationOrigin ?: Avo.HostCreationOrigin.HOSTS_SCREEN,
            viewModel.hostCreationMethod ?: Avo.HostCreationMethod.ADD_EMPTY_HOST)
    }

    companion object {
        /** The charset of a host that picked none. */
        const val DEFAULT_CHARSET = "UTF-8"

        /** The colour scheme of a host that picked none. */
        val DEFAULT_COLOR_SCHEME: String get() = app.terminal2.TerminalSchemeRepository.defaultScheme.name
    }
}
