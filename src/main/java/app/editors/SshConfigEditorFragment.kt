package app.editors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.MelsaLiaRepository2
import app.calteto.CalteToData
import app.di.ServiceContainer
import app.ui.binding.AgentForwardingEditorItemBinding
import app.ui.binding.ConfigEditorBaseFragmentBinding
import app.ui.binding.EnvVariablesEditorBinding
import app.ui.binding.EnvironmentVariableListItemBinding
import app.ui.binding.MoshEditorItemBinding
import app.ui.binding.SnippetEditorItemBinding
import app.utils.isEmptyIdentity
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IdentityEditorView
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.presenters.SshConfigEditorPresenter
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import com.server.auditor.ssh.client.ui.sshid.data.SshIdSettingsData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import moxy.ktx.MoxyKtxDelegate
import providers.ConnectionPropertiesProvider

/**
 * The SSH section of a host's or a group's config editor ([kind] "host" or "group") on the config
 * editor layout, the view of [SshConfigEditorPresenter], which keeps the edited settings: the
 * typed username and password (or a picked identity or key) and the environment variables; the
 * Mosh, agent forwarding and startup snippet rows are read when the section's settings are asked
 * for ([requireProperties]). A group editor has no address of its own.
 */
open class SshConfigEditorFragment(
    context: Context,
    rootFragment: BaseEditorFragment,
    fragmentManager: FragmentManager,
    protected val kind: String,
    group: GroupDBModel?,
    binding: ConfigEditorBaseFragmentBinding,
) : BaseConfigEditorHost(context, rootFragment, fragmentManager, group, binding), IdentityEditorView {

    override val presenter: SshConfigEditorPresenter by MoxyKtxDelegate(
        getMvpDelegate(),
        SshConfigEditorPresenter::class.java.name + ".presenter"
    ) { SshConfigEditorPresenter() }

    override val portEditor: ConfigPortEditorLayout
        get() = binding.sshConfigPortEditorLayout

    override val identityEditor: IdentityEditorLayout
        get() = binding.sshIdentityEditorLayout

    private val mosh get() = MoshEditorItemBinding.bind(binding.moshEditorLayout.getChildAt(0))
    private val agentForwarding get() = AgentForwardingEditorItemBinding.bind(binding.agentForwardingEditorLayout.getChildAt(0))
    private val snippet get() = SnippetEditorItemBinding.bind(binding.sshSnippetEditorLayout.getChildAt(0))
    private val variables get() = EnvVariablesEditorBinding.bind(binding.sshEnvironmentVariables.getChildAt(0))

    private var vaultKeyId: VaultKeyId = VaultKeyId.createDefault()
    private var melsaLiaMode: String? = null

    protected open fun isGroupEditor(): Boolean = kind == "group"

    override fun initEditor() {
        binding.sshLayout.visibility = View.VISIBLE
        binding.sshEnvironmentVariables.visibility = View.VISIBLE
        binding.hostnameEditorLayout.visibility = if (isGroupEditor()) View.GONE else View.VISIBLE
        mosh.moshTitle.setText(R.string.mosh_tag)
        portEditor.setPortLabel(R.string.ssh_default_port_edit_hint)
        // The presenter shows the typed credentials again when the editor is made anew.
        identityEditor.isSaveFromParentEnabled = false
        identityEditor.setOnUsernameChangedListener { presenter.setUsername(it.toString()) }
        identityEditor.setOnPasswordChangedListener { presenter.setPassword(it.toString()) }
        variables.variablesList.layoutManager = LinearLayoutManager(context)
        variables.addNewEnvVariable.setOnClickListener { presenter.showEnvironmentState() }
        snippet.sshAttachSnippetButton.setOnClickListener {
            val viewModel = BaseEditorFragmentViewModel.attached ?: return@setOnClickListener
            viewModel.sendFragmentAction(
                if (isGroupEditor()) BaseEditorFragmentViewModel.ViewEffect.SnippetSelect(vaultKeyId)
                else BaseEditorFragmentViewModel.FragmentAction.OpenSnippetSelect(vaultKeyId)
            )
        }
        snippet.sshDetachSnippetButton.setOnClickListener { setStartupSnippet(null) }
        identityEditor.setOnDetachIdentityButtonClickListener { presenter.resetIdentityIfInherited() }
        identityEditor.setOnMelsaLiaClickListener { presenter.checkKeyVisibility() }
        identityEditor.setOnDetachMelsaLiaButtonClickListener {
            // The presenter leaves the row as it was when the host's own SSH ID is let go.
            presenter.viewState.setAdvancedVisible(false)
            detachMelsaLia()
        }
    }

    override fun onVaultKeySelected(vaultKeyId: VaultKeyId) {
        this.vaultKeyId = vaultKeyId
        super.onVaultKeySelected(vaultKeyId)
    }

    /**
     * Shows [properties] (a saved host's or group's, or new ones) with what the group [group]
     * hands down; null: the editor is made anew over the presenter's settings.
     */
    fun setProperties(properties: SshProperties?, group: GroupDBModel?) {
        if (properties != null) {
            mosh.checkboxUseMosh.isChecked = properties.isUseMosh
            mosh.moshCommandEditText.setText(properties.moshServerCommand)
            agentForwarding.useAgentForwardingCheckBox.isChecked = properties.isUseAgentForwarding() == true
            properties.port?.let { portEditor.port = it.toString() }
        }
        remoteProperties = properties ?: presenter.editedProperties
        onParentGroupChanged(group)
    }

    /** The group the host or group goes in changed: what it hands down is shown. */
    fun onParentGroupChanged(group: GroupDBModel?) {
        groupModel = group
        val inherited = group?.let { ConnectionPropertiesProvider.getSshProperties(it.idInDatabase) }
        presenter.setPropertiesFromSaved(remoteProperties as SshProperties, inherited, group)
        showSnippet()
    }

    /** A keychain identity picked for the section. */
    fun selectIdentity(identityId: Long) = presenter.selectIdentityById(identityId)

    /** A key picked for the section: the host's own credentials take it (a picked identity is let go). */
    fun selectSshKey(sshKeyId: Long) {
        presenter.clearIdentityKey()
        presenter.selectSshKeyById(sshKeyId)
    }

    /** The section's own key let go (its username and password stay). */
    fun detachSshKey() = presenter.clearIdentityKey()

    /** The SSH ID picked for the section (its default mode), let go, or its parameters edited. */
    fun attachMelsaLia() = presenter.setMelsaLiaModeAndNotify("default")

    fun detachMelsaLia() = presenter.clearMelsaLiaModeAndNotify()

    fun updateMelsaLiaParameters(parameters: SshIdHostParameters) =
        presenter.updateCredentials(parameters.passkeyType, parameters.username, parameters.password)

    fun setStartupSnippet(snippetId: Long?) {
        val model = snippetId?.let { ServiceContainer.getInstance().snippetDBAdapter.getItemByLocalId(it) }
        (remoteProperties as SshProperties).startupSnippet = model?.let { SnippetItem(it) }
        showSnippet()
    }

    private fun showSnippet() {
        snippet.sshSnippetTextView.text = (remoteProperties as SshProperties).startupSnippet?.title ?: ""
    }

    /** Adds (index -1) or replaces the environment variable the sheet gave. */
    fun setEnvironmentVariable(name: String, value: String, index: Int) {
        if (index < 0) presenter.addEnvironmentVariable(name to value) else presenter.updateEnvironmentVariable(name to value, index)
    }

    /** The section's settings with the rows' Mosh and agent forwarding and the port; an empty identity is none. */
    fun requireProperties(): SshProperties = (remoteProperties as SshProperties).apply {
        isUseMosh = mosh.checkboxUseMosh.isChecked
        moshServerCommand = mosh.moshCommandEditText.text?.toString()?.trim()?.ifEmpty { null }
        setUseAgentForwarding(agentForwarding.useAgentForwardingCheckBox.isChecked)
        port = portEditor.port?.trim()?.toIntOrNull()
        if (identity.isEmptyIdentity()) identity = null
    }

    override fun setMelsaLiaName(username: String?) = identityEditor.setUsername(username)

    // The identity row: a picked identity's title (its username when it has none); the key row: the section's own key.
    override fun setKeyName(keyName: String?) = identityEditor.setIdentityName(keyName)

    override fun setSshKeyTitle(title: String?) = identityEditor.setKeyName(title)

    override fun setPassword(password: String?) = identityEditor.setPassword(password)

    override fun setInheritedUsername(username: String?) = identityEditor.setHelpText(username)

    override fun setEditorMode(mode: IdentityEditorLayout.IdentityEditorMode) = identityEditor.setEditorMode(mode)

    override fun setVaultKeys(vaultKeys: MutableList<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        val list = (vaultKeys ?: mutableListOf()) as List<Pair<String, String>>
        variables.variablesList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = list.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                EnvironmentVariableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = EnvironmentVariableListItemBinding.bind(holder.itemView)
                row.valueTextView.text = "${list[position].first}=${list[position].second}"
                row.valueTextView.setOnClickListener { presenter.showEnvironmentVariable(holder.bindingAdapterPosition) }
                row.closeButton.setOnClickListener { presenter.removeEnvironmentVariable(holder.bindingAdapterPosition) }
            }
        }
    }

    override fun showEnvironmentEditor() = editEnvironmentVariable("", "", -1)

    override fun editEnvironmentVariable(name: String, value: String, index: Int) {
        val viewModel = BaseEditorFragmentViewModel.attached ?: return
        viewModel.sendFragmentAction(BaseEditorFragmentViewModel.FragmentAction.OpenEnvVariableEditor(EnvVariableEditModel(name, value, index)))
    }

    override fun closeEnvironmentEditor() {
        BaseEditorFragmentViewModel.attached?.updateAddVariableBottomSheetVisibility(false)
    }

    // The SSH ID row: "ssh-id:" and the name the host signs in as (its username, else the SSH ID's,
    // as the connection takes it); a tap opens the SSH ID parameters with the host's own credentials.
    override fun setAdvancedVisible(visible: Boolean) = identityEditor.setMelsaLiaVisible(visible)

    override fun fillForm(mode: String?, isInherited: Boolean, username: String?, password: String?) {
        melsaLiaMode = mode ?: return
        val name = username?.ifEmpty { null } ?: MelsaLiaRepository2.getInstance().getMelsaLiaText()
        identityEditor.setMelsaLiaUsername(context.getString(R.string.new_key_selector_ssh_id_url_prefix) + name)
    }

    override fun applySettings(melsaLiaSettings: SshIdSettingsData?) {
        val settings = melsaLiaSettings ?: return
        val parameters = SshIdHostParameters(
            settings.usernameData.valueFromCredentials, settings.passwordData.valueFromCredentials, melsaLiaMode ?: "default"
        )
        BaseEditorFragmentViewModel.attached?.sendFragmentAction(
            if (isGroupEditor()) BaseEditorFragmentViewModel.ViewEffect.MelsaLiaParameters(parameters)
            else BaseEditorFragmentViewModel.FragmentAction.OpenMelsaLiaParameters(parameters)
        )
    }

    override fun hideProgress2() = identityEditor.setMelsaLiaVisible(false)

    // The view's other calls: the layout has no row for them.
    override fun hideProgress() = Unit
    override fun showCredentials(username: String?, password: String?) = Unit
    override fun showKeyError() = Unit
    override fun showPasswordInfo(helpMessage: String?, password: String?) = Unit
    override fun setLabel(title: String?) = Unit
    override fun setRequired(isShowVaultKeys: Boolean) = Unit
    override fun showFieldError(errorMsg: String?) = Unit
    override fun setPasswordRequired(isShowVaultKeys: Boolean) = Unit
    override fun setHostAndPort(hostname: String?, port: String?, defaultPort: Int) = Unit
    override fun setUsername(username: String?) = Unit
    override fun setKeyGenerationVisible(visible: Boolean) = Unit
    override fun setGenerateKeyEnabled(enabled: Boolean) = Unit
    override fun setSaveEnabled(enabled: Boolean) = Unit
    override fun setHostsVisible(visible: Boolean) = Unit
    override fun showKeyPicked(vaultKeyId: VaultKeyId?) = Unit
    override fun setKeyPickListener(pickerListener: IdentityEditorLayout.KeyPickListener?) = Unit
    override fun setVaultKeyPickListener(vaultKeyPickListener: IdentityEditorLayout.KeyPickListener?) = Unit
    override fun setNotesVisible(visible: Boolean) = Unit
    override fun setPassphrase(passphrase: String?) = Unit
    override fun setFieldState(fieldType: IdentityEditorLayout.FieldType?, enabled: Boolean) = Unit
    override fun setToggleField(toggleField: IdentityEditorLayout.ToggleField?, visible: Boolean) = Unit
    override fun setAuthEnabled(auth: Boolean) = Unit
    override fun setProxyEnabled(isProxy: Boolean) = Unit
    override fun setDirty(hasChanges: Boolean) = Unit
    override fun setLoading(isLoading: Boolean) = Unit
    override fun hideLoading() = Unit
    override fun setAuthType(authType: CalteToData?, isShowVaultKeys: Boolean) = Unit
    override fun setDescription(os: String?) = Unit
    override fun setProxyAndKey(proxy: Proxy?, keyId: VaultKeyId?) = Unit
    override fun setKeyVisible(isShowVaultKeys: Boolean) = Unit
    override fun setTitle2(title: String?) = Unit
    override fun setShareEnabled(isTeamExists: Boolean) = Unit
    override fun setAlias(alias: String?) = Unit
    override fun setComment(melsaLiaName: String?) = Unit
    override fun showError(s: String?) = Unit
    override fun showVaultKey(vaultKeyId: VaultKeyId?) = Unit
    override fun showSavedMessage() = Unit
    override fun showIdentityName(name: String?) = Unit
    override fun setPasswordVisible(isShowPassword: Boolean) = Unit
    override fun showGeneratedKey() = Unit
    override fun hideVaultKey(vaultKeyId: VaultKeyId?) = Unit
    override fun setHostname(hostname: String?) = Unit
    override fun setHost(credentialsMode: String?) = Unit
    override fun setIdentityHint(hint: String?) = Unit
    override fun setPasswordRequired(maskedPassword: String?) = Unit
    override fun setIgnoreUsernameVisible(visible: Boolean) = Unit
    override fun setKeyFieldsVisible(visible: Boolean) = Unit
    override fun showIdentityPicker(canShareCredentials: Boolean) = Unit
    override fun showVaultKey(authType: CalteToData?, isMove: Boolean) = Unit
    override fun openKeyPickerScreen(vaultKeyId: VaultKeyId?) = Unit
    override fun openVaultPicker(vaultKeyId: VaultKeyId?) = Unit
}
