/*
 * Holds the local rule's destination step: an args class that moves the wizard data through a
 * Bundle under "wizardData", and a plain fragment. When its view is created, the fragment reads
 * the wizard data, sets the two field hints, and hands its widgets and that data to
 * continueWithDestination. That helper checks the fields on Continue, writes the address and port
 * into the data and calls the lambda given here. The lambda wraps the data in the label step's
 * route and sends it to the step's screen view model.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.PortForwardingLocalDestinationBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalDestinationHostScreenViewModel

/** The arguments of the local rule's destination step: the wizard data so far. */
class PortForwardingLocalDestinationHostArgs(val wizardData: PortForwardingWizardData) {

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle = bundleOf("wizardData" to wizardData)

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingLocalDestinationHostArgs(wizardData)
    }

    companion object {
        /**
         * fromBundle throws when "wizardData" is absent, because the parcelable is forced
         * non-null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PortForwardingLocalDestinationHostArgs(BundleCompat.getParcelable(bundle, "wizardData", PortForwardingWizardData::class.java)!!)
    }
}

/**
 * The local rule's destination: the address the host forwards to (required) and its port
 * (1-65535); Continue goes on to the label.
 */
class PortForwardingLocalDestinationHost : Fragment() {

    private var binding: PortForwardingLocalDestinationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PortForwardingLocalDestinationBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no view after destruction.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Read when the view is created, so the arguments must hold wizard data made by toBundle.
        val wizardData = PortForwardingLocalDestinationHostArgs.fromBundle(requireArguments()).wizardData
        binding.destinationAddressLayout.hint = getString(R.string.port_forwarding_destination_address_hint)
        binding.destinationPortLayout.hint = getString(R.string.port_forwarding_destination_port_hint)
        continueWithDestination(
            binding.continueButton, binding.destinationAddressEditText, binding.destinationAddressLayout,
            binding.destinationPortEditText, binding.destinationPortLayout, wizardData,
        ) {
            // it is the same wizard data object, now holding destinationAddress and
            // destinationPortNumber.
            PortForwardingLocalDestinationHostScreenViewModel.getInstance()?.sendFragmentAction(
                PortForwardingLocalDestinationHostScreenViewModel.Event.Navigate(PortForwardingNavGraphRoute.LabelForRuleRoute(it))
            )
        }
    }
}
