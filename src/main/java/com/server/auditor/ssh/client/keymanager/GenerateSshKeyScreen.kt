/*
 * The form starts on the first key type with its sizes and 16 rounds. Both the form's button and
 * each action from the Compose screen call generate. generate reads the form and hands a new
 * LocalKeyGenerator to a coroutine, with this fragment as its callback. The generator's answer
 * goes back to the bound view model as Success with edit data, or as Empty when no key came back.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.ServiceContainer
import app.identity.LocalKeyGenerator
import app.keygen2.GenerateSshKeyItem
import app.keygen2.KeyTypeSpinnerAdapter
import app.ui.binding.GenerateSshKeyLayoutBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyGeneratorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import keytype.SshKeyType
import kotlinx.coroutines.launch

/**
 * The key generator's form (title, type, size, passphrase, KDF rounds), hosted by the generator's
 * Compose screen: the screen's save or the form's button generates and stores the key in the
 * screen's vault, and the stored key (or none) goes back to the screen.
 */
class GenerateSshKeyScreen : Fragment(), LocalKeyGenerator.GenerationCallback {

    /**
     * Null outside the view's lifetime. Callbacks that need it return early when it is null.
     */
    private var binding: GenerateSshKeyLayoutBinding? = null
    /**
     * Throws IllegalStateException when no generator view model is bound.
     */
    private val viewModel get() = checkNotNull(SshKeyGeneratorScreenViewModel.bound)

    /**
     * Falls back to VaultKeyId.empty() when there are no arguments or no "current_vault_key_id" in
     * them.
     */
    private val vaultKeyId: VaultKeyId
        get() = arguments?.let { BundleCompat.getParcelable(it, "current_vault_key_id", VaultKeyId::class.java) }
            ?: VaultKeyId.empty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GenerateSshKeyLayoutBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = checkNotNull(binding)
        // Spinner positions index this list, so its order decides which type a position selects.
        val types = listOf(
            GenerateSshKeyItem(SshKeyType.Ed25519Key, getString(R.string.key_type_ed25519_description)),
            GenerateSshKeyItem(SshKeyType.EcdsaKey, getString(R.string.key_type_ecdsa_description)),
            GenerateSshKeyItem(SshKeyType.EcdsaKeyType, getString(R.string.key_type_rsa_description)),
        )
        binding.sshKeyTypeValue.adapter = KeyTypeSpinnerAdapter(types)
        binding.sshKeyTypeValue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showSizes(types[position].keyType)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // Shows the first type's sizes right away, before any selection event arrives.
        showSizes(types.first().keyType)
        binding.edKeygenRoundsText.setText(DEFAULT_ROUNDS.toString())
        binding.generateButton.setOnClickListener { generate() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects only while the view is started. Each emission starts a generation and
                // the emitted value is ignored.
                viewModel.composeActions.collect { generate() }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** RSA and ECDSA keys take a size; an Ed25519 key has none. */
    private fun showSizes(keyType: SshKeyType) {
        val binding = binding ?: return
        val sizes = when (keyType) {
            // The third listed type offers 2048 or 4096 and the second offers 256, 384 or 521. Any
            // other type (Ed25519) gets an empty list.
            SshKeyType.EcdsaKeyType -> listOf(2048, 4096)
            SshKeyType.EcdsaKey -> listOf(256, 384, 521)
            else -> emptyList()
        }
        // With no sizes the size field is hidden and its adapter is empty, so generate reads size
        // 0.
        binding.sshKeySizeLayout.isVisible = sizes.isNotEmpty()
        binding.sshKeySizeValue.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, sizes)
    }

    private fun generate() {
        val binding = binding ?: return
        val keyType = (binding.sshKeyTypeValue.selectedItem as GenerateSshKeyItem).keyType
        // No selected size (the empty adapter) gives 0.
        val keySize = binding.sshKeySizeValue.selectedItem as Int? ?: 0
        val passphrase = binding.generatePassphrase.text?.toString().orEmpty()
        // Text that is not a number falls back to 16, so "abc" gives 16. A negative number such as
        // "-5" parses and is used as it is.
        val rounds = binding.edKeygenRoundsText.text?.toString()?.toIntOrNull() ?: DEFAULT_ROUNDS
        val container = ServiceContainer.getInstance()
        // A new generator is built on each press, with this fragment as its GenerationCallback.
        val generator = LocalKeyGenerator(
            container.identityDBAdapter, container.sshCertificateDBAdapter, container.sshKeyDBAdapter,
            AnalyticsTracker.getInstance(), this
        )
        // Runs in the fragment's scope, not the view's, so a result can arrive after the view is
        // gone. The callbacks only use the view model, so they still work then.
        lifecycleScope.launch {
            // An empty passphrase is passed as null.
            generator.generateKey(
                binding.titleGenKey.text?.toString(), keyType, keySize, passphrase.ifEmpty { null },
                binding.checkBoxSavePassphrase.isChecked, rounds, vaultKeyId
            )
        }
    }

    override fun onKeyMissing() {
        // Tells the screen that no key was stored.
        viewModel.sendFragmentAction(SshKeyGeneratorScreenViewModel.UiState.Empty)
    }

    override fun onKeyGenerated(sshKeyDBModel: SshKeyDBModel?) {
        // A null model is handled as a missing key.
        val model = sshKeyDBModel ?: return onKeyMissing()
        // Sends edit data with the "edit_key_action" action and the key's database id narrowed to
        // Int.
        viewModel.sendFragmentAction(
            SshKeyGeneratorScreenViewModel.UiState.Success(
                EditKeyData(model, "edit_key_action", "", model.idInDatabase.toInt()), ""
            )
        )
    }

    private companion object {
        /** The bcrypt KDF rounds of a passphrase-encrypted key unless the form says otherwise. */
        const val DEFAULT_ROUNDS = 16
    }
}
