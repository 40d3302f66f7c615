/*
 * The argument text fills the field only on first creation, so a restored edit is not overwritten.
 * Validate checks the text with Keygen. A certificate goes back at once; anything else shows an
 * error and reveals "save anyway". Both ways send a ReturnResult action through the
 * SshCertificateScreenViewModel instance.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding.CertificatePasteLayoutBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshCertificateScreenViewModel
import com.valmenex.termius.libtermius.Keygen
import kotlinx.parcelize.Parcelize

/**
 * The certificate paste screen: the text the key editor could not take as a certificate, to mend
 * and validate. A valid certificate goes back; "save anyway" hands the text back as it is.
 */
class CertificatePasteScreen : Fragment() {

    private var _binding: CertificatePasteLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CertificatePasteLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the field keeps its restored text instead of the argument.
        if (savedInstanceState == null) {
            binding.editForCertificate.setText(CertificatePasteScreenArgs.fromBundle(requireArguments()).certificate)
        }
        // Hidden on every view creation; only a failed validation shows it.
        binding.saveAnyway.isVisible = false
        binding.validateCertificate.setOnClickListener { validate() }
        binding.saveAnyway.setOnClickListener { returnResult(pastedText()) }
    }

    /**
     * A null text gives an empty string.
     */
    private fun pastedText() = binding.editForCertificate.text?.toString().orEmpty()

    private fun validate() {
        val certificate = pastedText()
        if (Keygen.checkPublicKeyIsCertificate(certificate)) {
            returnResult(certificate)
        } else {
            binding.inputLayoutForCertificate.error = getString(R.string.paste_certificate_not_valid)
            binding.saveAnyway.isVisible = true
        }
    }

    private fun returnResult(certificate: String) {
        // When getInstance returns null, nothing is sent and the screen stays open.
        SshCertificateScreenViewModel.getInstance()?.sendFragmentAction(
            SshCertificateScreenViewModel.FragmentAction.ReturnResult(PasteCertificateResultData(certificate))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }

    @Parcelize
    data class PasteCertificateResultData(val certificate: String) : Parcelable
}
