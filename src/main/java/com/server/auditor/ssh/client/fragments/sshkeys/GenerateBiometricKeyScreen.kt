/*
 * Lets the user name a new biometric SSH key and starts its generation, working with a Compose
 * screen through the view model held in BiometricKeyGeneratorScreenViewModel.attached. The title
 * field enables or disables the screen's generate button. Either the form's button or a
 * GenerateRequested action from the view model runs generate. That method disables the button,
 * builds an SshKeyGenerator with this fragment as its callback and starts it in a coroutine. The
 * callbacks re-enable the button after an unsupported device or a failure, and send Ready to the
 * view model on success.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.ServiceContainer
import app.keygen.SshKeyGenerator
import app.keygen2.BiometricKeyPairGenerator
import app.ui.binding.GenerateBiometricKeyBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyGeneratorScreenViewModel
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import java.security.KeyPairGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The biometric key generator's form (the key's title), hosted by the generator's Compose screen:
 * the form's button or the screen's top bar makes an EC key pair in the device keystore behind
 * biometric authentication and stores its public key; once stored, the view model reports the key
 * ready and the screen closes.
 */
class GenerateBiometricKeyScreen : Fragment(), SshKeyGenerator.GenerationCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive after the view is
     * gone find null and do nothing to it.
     */
    private var binding: GenerateBiometricKeyBinding? = null

    /**
     * Throws IllegalStateException when no view model is attached, so every path here depends on
     * the Compose screen having set it first.
     */
    internal fun viewModelOf(): BiometricKeyGeneratorScreenViewModel =
        checkNotNull(BiometricKeyGeneratorScreenViewModel.attached)

    /**
     * Navigator holds no state, so a fresh one per call is enough.
     */
    internal fun navigatorOf(): Navigator = Navigator()

    /** Leaves the generator through its Compose screen. */
    internal inner class Navigator {
        fun closeScreen() {
            viewModelOf().sendFragmentAction(BiometricKeyGeneratorScreenViewModel.FragmentAction.Finish)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GenerateBiometricKeyBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = checkNotNull(binding)
        // For example, a title of only spaces disables the button.
        binding.keyTitleEdit.doAfterTextChanged { viewModelOf().setGenerateButtonEnabled(!it.isNullOrBlank()) }
        binding.generateButton.setOnClickListener { generate() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collections run only while the view is at least STARTED and are cancelled when
            // it stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Launched as a child coroutine so it collects alongside the composeActions loop
                // below, which would otherwise block it.
                launch { collectComposeActions(this@GenerateBiometricKeyScreen) }
                viewModelOf().composeActions.collect {
                    if (it == BiometricKeyGeneratorScreenViewModel.State.GenerateRequested) generate()
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun generate() {
        // Returns quietly once the view is destroyed.
        val binding = binding ?: return
        val title = binding.keyTitleEdit.text?.toString().orEmpty()
        // Repeats the button's blank check, because the GenerateRequested path reaches here
        // without that button.
        if (title.isBlank()) return
        // Stays disabled until onUnsupported or onFailure re-enables it; after a successful
        // generation it remains disabled.
        binding.generateButton.isEnabled = false
        val container = ServiceContainer.getInstance()
        // The key pairs come from the platform KeyPairGenerator with the app's keystore provider.
        // This fragment is the last argument, so the outcome arrives through the three callbacks
        // below.
        val generator = SshKeyGenerator(
            BiometricKeyPairGenerator(BiometricManager.from(requireContext())) { algorithm: String ->
                KeyPairGenerator.getInstance(algorithm, TermiusApplication.KEYSTORE_PROVIDER)
            },
            container.sshKeyApiAdapter,
            container.sshKeyDBAdapter,
            container.identityDBAdapter,
            container.sshCertificateDBAdapter,
            Dispatchers.Default,
            Dispatchers.IO,
            AnalyticsTracker.getInstance(),
            this
        )
        // Uses the fragment's scope, not the view's, so generation can still finish after the view
        // is gone; binding is then null and the callbacks skip the view work.
        lifecycleScope.launch { generator.startGeneration(title) }
    }

    override fun onUnsupported() {
        val binding = binding ?: return
        // Re-enabling the button lets the user try again after enrolling biometrics.
        binding.errorNotEnrolledBiometric.isVisible = true
        binding.generateButton.isEnabled = true
    }

    override fun onFailure() {
        // The safe calls let the toast show even when the view is already gone.
        binding?.generateButton?.isEnabled = true
        Toast.makeText(requireContext(), R.string.biometric_key_generation_failed, Toast.LENGTH_SHORT).show()
    }

    override fun onKeyGenerated(model: SshKeyDBModel, publicKey: String) {
        // The generated model and public key are not passed on; only the Ready state reaches the
        // view model.
        viewModelOf().sendState(BiometricKeyGeneratorScreenViewModel.State.Ready)
    }
}
