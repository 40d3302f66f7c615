package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the certificate paste screen's Compose frame to the fragment it hosts: the fragment hands
 * the validated certificate (or a cancel) to the frame as [FragmentAction]s.
 */
class SshCertificateScreenViewModel : ViewModel() {

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActionChannel.trySend(action)
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }

    sealed interface FragmentAction {
        data object NavigateBack : FragmentAction
        data class ReturnResult(val result: CertificatePasteScreen.PasteCertificateResultData) : FragmentAction
    }

    companion object {
        private var instance: SshCertificateScreenViewModel? = null

        /** The paste frame shown now hands its view model to the fragment it hosts. */
        fun bind(model: SshCertificateScreenViewModel) {
            instance = model
        }

        fun getInstance(): SshCertificateScreenViewModel? = instance
    }
}
