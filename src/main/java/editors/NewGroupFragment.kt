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
import app.editors.GroupEditor
import app.editors.PlainEditor
import app.sync4.GroupHierarchyHelper
import app.sync4.GroupSaver
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.models.ChainingHost
import app.ui.binding.ConfigEditorBaseFragmentBinding
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ViewEffect
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The group editor the group editor screen shows for a new group ([KeyEditorFragment]): the
 * group's title, its parent group and the settings its hosts inherit, on the first commit's config
 * editor layout: the SSH section (the first commit's GroupEditor: port, credentials, Mosh, agent
 * forwarding, startup snippet; no address or environment variables) and the Telnet section
 * (PlainEditor), saved through the first commit's GroupHierarchyHelper when the screen's save sends
 * DataChanged. Its arguments: the parent
 * group ("group_id", "parent_group_vault_key_id").
 */
open class NewGroupFragment : BaseEditorFragment() {

    protected lateinit var binding: ConfigEditorBaseFragmentBinding

    protected val titleEdit: EditText get() = binding.aliasEditorLayout.findViewById<EditText>(R.id.alias_edit_text)!!

    /** The SSH section: the first commit's GroupEditor over the layout's SSH rows. */
    protected lateinit var sshEditor: GroupEditor

    /** The Telnet section: the first commit's PlainEditor over the layout's Telnet rows. */
    protected lateinit var telnetEditor: PlainEditor

    /** The group this one sits in (null: the top level). */
    protected var parentGroupId: Long? = null

    /** The proxy set in the proxy editor (null: none), saved with the SSH settings. */
    protected var proxy: ProxyDataMediator? = null

    private val proxyText: TextView get() = binding.sshProxyEditorLayout.findViewById<TextView>(R.id.ssh_proxy_text_view)!!

    /** The jump hosts set in the chain host editor (their ids, in order), saved as the SSH settings' chain. */
    protected var chainHostIds: List<Long> = emptyList()

    /** The saved SSH settings the chain belongs to (null for a new group). */
    protected open val chainConfigId: Long? get() = null

    private val chainText: TextView get() = binding.sshChainingHostsEditorLayout.findViewById<TextView>(R.id.ssh_chaining_hosts_text_view)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfigEditorBaseFragmentBinding.inflate(inflater, container, false)
        sshEditor = GroupEditor(requireContext(), this, childFragmentManager, null, binding)
        sshEditor.initialize()
        telnetEditor = PlainEditor(requireContext(), this, childFragmentManager, null, binding)
        telnetEditor.initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            fillForm(arguments ?: Bundle())
        } else if (savedInstanceState.containsKey("parent_group_id")) {
            parentGroupId = savedInstanceState.getLong("parent_group_id")
        }
        savedInstanceState?.let { BundleCompat.getParcelable(it, "proxy", ProxyDataMediator::class.java) }?.let { proxy = it }
        proxyText.text = proxyLabel(proxy)
        savedInstanceState?.getLongArray("chain_host_ids")?.let { chainHostIds = it.toList() }
        showChain()
        showParentGroup()
        telnetEditor.normalizeFontSize()
        sshEditor.onVaultKeySelected(vaultKeyId())
        sshEditor.setProperties(if (savedInstanceState == null) savedSshProperties() else null, parentGroup())
        val viewModel = BaseEditorFragmentViewModel.attached ?: return
        val openGroupSelect = View.OnClickListener {
            viewModel.sendFragmentAction(ViewEffect.GroupSelect(parentGroupId, VaultKeyIdSpecification.Specified(vaultKeyId())))
        }
        binding.parentGroupItemLayout.findViewById<View>(R.id.group_chooser_image_button)!!.setOnClickListener(openGroupSelect)
        binding.parentGroupItemLayout.findViewById<TextView>(R.id.group_text_view)!!.setOnClickListener(openGroupSelect)
        // Detached, the group goes back to the top level, as a pick of no group in the picker.
        binding.parentGroupItemLayout.findViewById<View>(R.id.detach_group_button)!!.setOnClickListener {
            viewModel.sendComposeAction(ComposeAction.GroupUpdated(null))
        }
        val openProxyEdit = View.OnClickListener { viewModel.sendFragmentAction(ViewEffect.ProxyEdit(proxy?.let { toProxy(it) })) }
        binding.sshProxyEditorLayout.findViewById<View>(R.id.ssh_attach_proxy_button)!!.setOnClickListener(openProxyEdit)
        proxyText.setOnClickListener(openProxyEdit)
        binding.sshIdentityEditorLayout.findViewById<View>(R.id.attach_key_button)!!.setOnClickListener {
            viewModel.sendFragmentAction(ViewEffect.SshKeySelect(vaultKeyId(), true, SelectPurpose.SSH))
        }
        binding.sshIdentityEditorLayout.findViewById<View>(R.id.detach_key_button)!!.setOnClickListener { sshEditor.detachSshKey() }
        binding.sshIdentityEditorLayout.findViewById<View>(R.id.attach_identity_button)!!.setOnClickListener {
            viewModel.sendFragmentAction(ViewEffect.IdentitySelect(vaultKeyId(), SelectPurpose.SSH))
        }
        // A group holds no tags.
        binding.tagEditorLayout.visibility = View.GONE
        val openChainEdit = View.OnClickListener {
            val title = titleEdit.text.toString().trim()
            viewModel.sendFragmentAction(ViewEffect.ZennoLiaEdit(title, null, "group", chainConfigId, chainHostIds, vaultKeyId()))
        }
        binding.sshChainingHostsEditorLayout.findViewById<View>(R.id.ssh_chaining_hosts_button)!!.setOnClickListener(openChainEdit)
        chainText.setOnClickListener(openChainEdit)
        binding.sshProxyEditorLayout.findViewById<View>(R.id.ssh_detach_proxy_button)!!.setOnClickListener {
            proxy = null
            proxyText.text = proxyLabel(proxy)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        ComposeAction.DataChanged -> onSave(viewModel)
                        is ComposeAction.ProxyUpdated -> {
                            proxy = action.proxy
                            proxyText.text = proxyLabel(proxy)
                        }
                        is ComposeAction.ZennoLiaUpdated -> {
                            chainHostIds = action.result.chainList
                            showChain()
                        }
                        is ComposeAction.GroupUpdated -> {
                            parentGroupId = action.groupId
                            showParentGroup()
                            sshEditor.onParentGroupChanged(parentGroup())
                        }
                        is ComposeAction.SnippetSelected -> sshEditor.setStartupSnippet(action.snippetId)
                        is ComposeAction.SshKeySelected -> sshEditor.selectSshKey(action.sshKeyId)
                        is ComposeAction.SshIdentitySelected -> sshEditor.selectIdentity(action.identityId)
                        ComposeAction.MelsaLiaAttachEnabled -> sshEditor.attachMelsaLia()
                        ComposeAction.MelsaLiaAttachDisabled -> sshEditor.detachMelsaLia()
                        is ComposeAction.MelsaLiaParametersUpdated -> sshEditor.updateMelsaLiaParameters(action.parameters)
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        parentGroupId?.let { outState.putLong("parent_group_id", it) }
        proxy?.let { outState.putParcelable("proxy", it) }
        outState.putLongArray("chain_host_ids", chainHostIds.toLongArray())
    }

    /** The chain's hosts in the chain row, in order ("" with none). */
    private fun showChain() {
        val mapper = ServiceContainer.getInstance().hostMapper2
        chainText.text = chainHostIds.mapNotNull { mapper.getHostById(it)?.headerText }.joinToString(" → ")
    }

    protected open fun vaultKeyId(): VaultKeyId =
        arguments?.let { BundleCompat.getParcelable(it, "parent_group_vault_key_id", VaultKeyId::class.java) }
            ?: VaultKeyId.createDefault()

    private fun parentGroup(): GroupDBModel? = parentGroupId?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it) }

    /** The SSH settings the editor opens with (a new group's are empty). */
    protected open fun savedSshProperties(): SshProperties = SshProperties()

    /** The parent group's title in the group row ("" at the top level). */
    private fun showParentGroup() {
        val title = parentGroupId?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it)?.title }
        binding.parentGroupItemLayout.findViewById<TextView>(R.id.group_text_view)!!.text = title ?: ""
    }

    protected open fun fillForm(arguments: Bundle) {
        if (arguments.containsKey("group_id")) parentGroupId = arguments.getLong("group_id")
    }

    private suspend fun onSave(viewModel: BaseEditorFragmentViewModel) {
        val title = titleEdit.text.toString().trim()
        val titleLayout = binding.aliasEditorLayout.findViewById<TextInputLayout>(R.id.alias_inout_layout)!!
        if (title.isEmpty()) {
            titleLayout.error = getString(R.string.required_field)
            return
        }
        titleLayout.error = null
        if (!sshEditor.canProceed() || !telnetEditor.canProceed()) return
        val ssh = sshEditor.requireProperties().apply { proxy = this@NewGroupFragment.proxy?.let { toProxy(it) } }
        val telnet = if (telnetEditor.isConfirmed()) telnetEditor.getPropertiesWithoutIdentity() else null
        if (withContext(Dispatchers.IO) { saveGroup(title, ssh, telnet) }.isSuccess) viewModel.sendFragmentAction(ViewEffect.Finish)
    }

    /** Saves a new group with its settings, in the parent group and its vault. */
    protected open suspend fun saveGroup(title: String, ssh: SshProperties, telnet: TelnetProperties?): Result<Long?> =
        save(GroupDBModel(title).apply {
            parentGroupId = this@NewGroupFragment.parentGroupId
            vaultKeyId = vaultKeyId()
            sshConfig = ssh
            telnetConfig = telnet
        })

    /** Saves [group] with the jump chain through the first commit's group saver. */
    protected suspend fun save(group: GroupDBModel): Result<Long?> {
        val db = ServiceContainer.getInstance()
        val chain = ChainingHost(null, chainHostIds.mapNotNull { db.hostMapper2.getHostById(it) })
        return GroupHierarchyHelper.saveGroupOrUpdate(GroupSaver(requireContext(), null, db.syncServiceHelper), group, chain)
    }
}

/**
 * The group editor for a saved group ([PortEditorFragment], "edit_group_model_id"): its title,
 * parent group and settings, saved back through the first commit's GroupHierarchyHelper.
 */
open class EditGroupFragment : NewGroupFragment() {

    private val group: GroupDBModel?
        get() = arguments?.takeIf { it.containsKey("edit_group_model_id") }
            ?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it.getLong("edit_group_model_id")) }

    override fun vaultKeyId(): VaultKeyId = group?.vaultKeyId ?: VaultKeyId.createDefault()

    override val chainConfigId: Long? get() = group?.sshConfigId

    override fun fillForm(arguments: Bundle) {
        val group = group ?: return
        titleEdit.setText(group.title)
        parentGroupId = group.parentGroupId
        group.telnetConfigId?.let { ServiceContainer.getInstance().telnetConfigDBAdapter.getItemByLocalId(it) }?.let {
            telnetEditor.setPortConfig(TelnetProperties().apply { port = it.port; charset = it.charset; colorScheme = it.colorScheme })
            telnetEditor.postEnableExpandable()
        }
        proxy = group.sshConfigId?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.proxyId }
            ?.let { proxyData(it) }
        chainHostIds = chainConfigId?.let { ServiceContainer.getInstance().chainHostsDBAdapter.getZennoLiaAppModelByConfigId(it) }
            ?.hostList?.map { it.id } ?: emptyList()
    }

    /** The group's own SSH settings (none handed down): its config row, identity and startup snippet. */
    override fun savedSshProperties(): SshProperties {
        val db = ServiceContainer.getInstance()
        val config = group?.sshConfigId?.let { db.sshConfigDBAdapter.getItemByLocalId(it) } ?: return SshProperties()
        val identity = db.sshConfigIdentityDBAdapter.findItemBySshConfigId(config.idInDatabase)
            ?.let { db.identityDBAdapter.getItemByLocalId(it.identityId) }?.convertToIdentity()
        val snippet = config.startupSnippetId?.let { db.snippetDBAdapter.getItemByLocalId(it) }?.let { SnippetItem(it) }
        return SshProperties(config.port, config.colorScheme, null, config.charset, identity, config.idInDatabase, snippet,
            null, config.isUseMosh, config.moshServerCommand, config.environmentVariables, config.isUseAgentForwarding)
    }

    override suspend fun saveGroup(title: String, ssh: SshProperties, telnet: TelnetProperties?): Result<Long?> {
        val db = ServiceContainer.getInstance()
        val group = group ?: return Result.failure(IllegalStateException())
        group.title = title
        // Moved under a group of its own subtree, it first hands its subgroups to its parent (the
        // first commit's GroupHierarchyHelper), so the tree never loops.
        val parent = parentGroupId?.let { db.groupDBAdapter.getItemByLocalId(it) }
        if (parent == null) {
            group.parentGroupId = null
        } else {
            group.parentGroupDBModel = parent
            GroupHierarchyHelper.updateParentGroupId(db.groupDBAdapter, db.groupApiAdapter, group)
        }
        group.sshConfig = ssh
        group.telnetConfig = telnet
        return save(group)
    }
}
