package editors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.ServiceContainer
import app.ui.binding.ConfigEditorBaseFragmentBinding
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.FragmentAction
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The new host editor the host editor screen shows: alias, address and SSH port, saved as a host
 * with its SSH settings when the screen's save is pressed. Its arguments: the group it goes in
 * ("group_id", "parent_group_vault_key_id") and a typed address ("host_address", "host_port").
 */
open class NewHostFragment : BaseEditorFragment() {

    protected lateinit var binding: ConfigEditorBaseFragmentBinding

    protected val aliasEdit: EditText get() = binding.aliasEditorLayout.findViewById<EditText>(R.id.alias_edit_text)!!
    protected val addressEdit: EditText get() = binding.hostnameEditorLayout.findViewById<EditText>(R.id.host_edit_text)!!
    protected val portEdit: EditText get() = binding.sshConfigPortEditorLayout.findViewById<EditText>(R.id.port_edit_text)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfigEditorBaseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            fillForm(arguments ?: Bundle())
        }
        val viewModel = BaseEditorFragmentViewModel.attached ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        ComposeAction.Save -> onSave(viewModel)
                        is ComposeAction.ApplyNsdResult -> {
                            aliasEdit.setText(action.result.alias)
                            addressEdit.setText(action.result.address)
                            portEdit.setText(action.result.port.toString())
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    protected open fun fillForm(arguments: Bundle) {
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
        val port = portEdit.text.toString().trim().toIntOrNull()
        withContext(Dispatchers.IO) { saveHost(alias, address, port) }
        viewModel.sendFragmentAction(FragmentAction.Close)
    }

    /** Saves a new host and its SSH settings, in the group and vault of the arguments. */
    protected open fun saveHost(alias: String, address: String, port: Int?) {
        val db = ServiceContainer.getInstance()
        val arguments = arguments ?: Bundle()
        val vaultKeyId = BundleCompat.getParcelable(arguments, "parent_group_vault_key_id", VaultKeyId::class.java)
            ?: VaultKeyId.createDefault()
        val config = SshRemoteConfigDBModel().apply {
            this.port = port
            this.vaultKeyId = vaultKeyId
        }
        val configId = db.sshConfigDBAdapter.add(config)
        db.hostDBAdapter.add(HostDBModel().apply {
            title = alias
            this.address = address
            groupId = if (arguments.containsKey("group_id")) arguments.getLong("group_id") else null
            sshConfigId = configId
            this.vaultKeyId = vaultKeyId
        })
    }
}
