/*
 * The field starts with the navigation argument's text. Validate checks that text with Keygen and,
 * when it passes, reads the public key with KeyParser. A valid key and Save anyway both end in a
 * PastePrivateKeyResultData, sent as a ReturnResult action through the shared
 * SshKeyPasteScreenViewModel instance. The view binding lives only from onCreateView to
 * onDestroyView.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding.SshPrivateKeyPasteLayoutBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyPasteScreenViewModel
import com.valmenex.termius.libtermius.Keygen
import kotlinx.parcelize.Parcelize
import parsing.KeyParser

/**
 * The private key paste screen: the text the key editor could not take, to mend and validate. A
 * valid key goes back with the public key read from it; "save anyway" hands the text back as it is.
 */
class SshPrivateKeyPasteScreen : Fragment() {

    private var _binding: SshPrivateKeyPasteLayoutBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SshPrivateKeyPasteLayoutBinding.inflate(inflater, container, false)
        return binding.getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the field restores its own text, so setting the argument again would
        // overwrite the user's edits.
        if (savedInstanceState == null) {
            binding.editForPrivateKey.setText(SshPrivateKeyPasteScreenArgs.fromBundle(requireArguments()).privateKey)
        }
        // Save anyway appears only after a failed validation.
        binding.saveAnyway.isVisible = false
        binding.validatePrivateKey.setOnClickListener { validate() }
        // Unvalidated text goes back with an empty public key.
        binding.saveAnyway.setOnClickListener { returnResult(PastePrivateKeyResultData(pastedText(), "")) }
    }

    private fun pastedText() = binding.editForPrivateKey.text?.toString().orEmpty()

    private fun validate() {
        val privateKey = pastedText()
        if (Keygen.checkPrivateKeyIsPuttyKey(privateKey) || Keygen.validatePrivateKeyFormat(privateKey)) {
            var publicKey = ""
            // Only a public key set before parse returns reaches the result; otherwise it stays
            // empty.
            KeyParser().parse(privateKey, "") { publicKey = it.publicKey ?: "" }
            returnResult(PastePrivateKeyResultData(privateKey, publicKey))
        } else {
            binding.inputLayoutForPrivateKey.error = getString(R.string.paste_private_key_not_valid)
            binding.saveAnyway.isVisible = true
        }
    }

    /**
     * With no view model instance, the result is dropped.
     */
    private fun returnResult(result: PastePrivateKeyResultData) {
        SshKeyPasteScreenViewModel.getInstance()
            ?.sendFragmentAction(SshKeyPasteScreenViewModel.FragmentAction.ReturnResult(result))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Parcelize
    data class PastePrivateKeyResultData(val privateKey: String, val publicKey: String) : Parcelable
}
