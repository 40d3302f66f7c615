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
import app.sync4.ChainHostsSyncHelper
import com.server.auditor.ssh.client.models.ChainingHost
import app.ui.binding.ConfigEditorBaseFragmentBinding
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ViewEffect
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The group editor the group editor screen shows for a new group ([KeyEditorFragment]): the
 * group's title, its parent group and the SSH port its hosts inherit, on the first commit's config
 * editor layout (the address row hidden, and the environment variables, as for groups), saved as
 * a group with its SSH settings when the screen's save sends DataChanged. Its arguments: the parent
 * group ("group_id", "parent_group_vault_key_id").
 */
open class NewGroupFragment : BaseEditorFragment() {

    protected lateinit var binding: ConfigEditorBaseFragmentBinding

    protected val titleEdit: EditText get() = binding.aliasEditorLayout.findViewById<EditText>(R.id.alias_edit_text)!!
    protected val portEdit: EditText get() = binding.sshConfigPortEditorLayout.findViewById<EditText>(R.id.port_edit_text)!!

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
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hostnameEditorLayout.visibility = View.GONE
        binding.sshEnvironmentVariables.visibility = View.GONE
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
        val viewModel = BaseEditorFragmentViewModel.attached ?: return
        binding.parentGroupItemLayout.findViewById<TextView>(R.id.group_text_view)!!.setOnClickListener {
            viewModel.sendFragmentAction(ViewEffect.GroupSelect(parentGroupId, VaultKeyIdSpecification.Specified(vaultKeyId())))
        }
        proxyText.setOnClickListener { viewModel.sendFragmentAction(ViewEffect.ProxyEdit(proxy?.let { toProxy(it) })) }
        chainText.setOnClickListener {
            val title = titleEdit.text.toString().trim()
            viewModel.sendFragmentAction(ViewEffect.ZennoLiaEdit(title, null, "group", chainConfigId, chainHostIds, vaultKeyId()))
        }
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
                        }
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

    /** Saves the chain as the jump hosts of the SSH settings [sshConfigId] (an empty chain deletes a saved one). */
    protected fun saveChain(sshConfigId: Long, vaultKeyId: VaultKeyId) {
        val mapper = ServiceContainer.getInstance().hostMapper2
        val hosts = chainHostIds.mapNotNull { mapper.getHostById(it) }
        ChainHostsSyncHelper.saveChainHosts(ChainingHost(sshConfigId, hosts), vaultKeyId)
    }

    protected open fun vaultKeyId(): VaultKeyId =
        arguments?.let { BundleCompat.getParcelable(it, "parent_group_vault_key_id", VaultKeyId::class.java) }
            ?: VaultKeyId.createDefault()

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
        val port = portEdit.text.toString().trim().toIntOrNull()
        withContext(Dispatchers.IO) { saveGroup(title, port) }
        viewModel.sendFragmentAction(ViewEffect.Finish)
    }

    /** Saves a new group and its SSH settings, in the parent group and its vault. */
    protected open fun saveGroup(title: String, port: Int?) {
        val db = ServiceContainer.getInstance()
        val vaultKeyId = vaultKeyId()
        val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply {
            this.port = port
            this.vaultKeyId = vaultKeyId
            proxyId = saveProxy(this@NewGroupFragment.proxy, vaultKeyId)
        })
        saveChain(configId, vaultKeyId)
        db.groupDBAdapter.add(GroupDBModel(title).apply {
            parentGroupId = this@NewGroupFragment.parentGroupId
            sshConfigId = configId
            this.vaultKeyId = vaultKeyId
        })
    }
}

/**
 * The group editor for a saved group ([PortEditorFragment], "edit_group_model_id"): its title,
 * parent group and SSH port, saved back to its rows.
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
        group.sshConfigId?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.port }
            ?.let { portEdit.setText(it.toString()) }
        proxy = group.sshConfigId?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.proxyId }
            ?.let { proxyData(it) }
        chainHostIds = chainConfigId?.let { ServiceContainer.getInstance().chainHostsDBAdapter.getZennoLiaAppModelByConfigId(it) }
            ?.hostList?.map { it.id } ?: emptyList()
    }

    override fun saveGroup(title: String, port: Int?) {
        val db = ServiceContainer.getInstance()
        val group = group ?: return
        group.title = title
        // Moved under a group of its own subtree, it first hands its subgroups to its parent (the
        // first commit's GroupHierarchyHelper), so the tree never loops.
        val parent = parentGroupId?.let { db.groupDBAdapter.getItemByLocalId(it) }
        if (parent == null) {
            group.parentGroupId = null
        } else {
            group.parentGroupDBModel = parent
            kotlinx.coroutines.runBlocking { app.sync4.GroupHierarchyHelper.updateParentGroupId(db.groupDBAdapter, db.groupApiAdapter, group) }
        }
        val configId = group.sshConfigId
        if (configId != null) {
            val config = db.sshConfigDBAdapter.getItemByLocalId(configId)
            config.port = port
            val oldProxyId = config.proxyId
            config.proxyId = saveProxy(proxy, vaultKeyId())
            if (oldProxyId != null && oldProxyId != config.proxyId) app.sync4.ProxyStore.actions.deleteProxy(oldProxyId)
            db.sshConfigDBAdapter.editByLocalId(configId, config)
        } else {
            group.sshConfigId = db.sshConfigDBAdapter.add(
                SshRemoteConfigDBModel().apply { this.port = port; this.vaultKeyId = group.vaultKeyId; proxyId = saveProxy(this@EditGroupFragment.proxy, this@EditGroupFragment.vaultKeyId()) }
            )
        }
        group.sshConfigId?.let { saveChain(it, vaultKeyId()) }
        db.groupDBAdapter.editByLocalId(group.idInDatabase, group)
    }
}
