/*
 * Holds the remote rule's three steps and their arguments: picking the host, then the port and
 * bind address on it, then the destination. PortForwardingRemoteHostArgs puts the wizard data in a
 * Bundle under "wizardData", and the two other args classes delegate toBundle to it. That is why
 * every fragment here reads its arguments through PortForwardingRemoteHostArgs.fromBundle. The two
 * form steps hand their widgets to the shared continueWith helpers, which check the fields, write
 * into the wizard data and call back with it. The callback wraps the data in the next route and
 * sends it to that step's screen view model. These fragments keep no binding field, since the
 * inflated binding is only used in onCreateView and captured by the listeners.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.PortForwardingDestinationBinding
import app.ui.binding.PortForwardingRemoteHostBinding
import app.ui.binding.PortForwardingRuleBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingPortAndAddressViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRemoteDestinationHostScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRemoteHostScreenViewModel

/** The arguments of a remote rule's step: the wizard data so far. */
class PortForwardingRemoteHostArgs(val wizardData: PortForwardingWizardData) {

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle = bundleOf("wizardData" to wizardData)

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingRemoteHostArgs(wizardData)
    }

    companion object {
        /**
         * fromBundle throws when "wizardData" is absent, because the result is forced non-null.
         * All three fragments below read through it.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PortForwardingRemoteHostArgs(BundleCompat.getParcelable(bundle, "wizardData", PortForwardingWizardData::class.java)!!)
    }
}

/** The arguments of the remote rule's port and address step, as its screen builds them. */
class PortForwardingDataForRemoteRuleArgs(val wizardData: PortForwardingWizardData) {

    /**
     * Delegating keeps the bundle key and format identical, which lets
     * PortForwardingDataForRemoteRule read the bundle with
     * PortForwardingRemoteHostArgs.fromBundle. This class has no fromBundle of its own.
     */
    fun toBundle(): Bundle = PortForwardingRemoteHostArgs(wizardData).toBundle()

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDataForRemoteRuleArgs(wizardData)
    }
}

/** The arguments of the remote rule's destination step, as its screen builds them. */
class PortForwardingRemoteDestinationHostArgs(val wizardData: PortForwardingWizardData) {

    /**
     * Same delegation, so PortForwardingRemoteDestinationHost reads the bundle with
     * PortForwardingRemoteHostArgs.fromBundle.
     */
    fun toBundle(): Bundle = PortForwardingRemoteHostArgs(wizardData).toBundle()

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingRemoteDestinationHostArgs(wizardData)
    }
}

/** The remote rule's first step: its button opens the host picker with the wizard data. */
class PortForwardingRemoteHost : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PortForwardingRemoteHostBinding.inflate(inflater, container, false)
        // Read when the view is created. The click listener captures this object and sends it
        // unchanged to the host picker.
        val wizardData = PortForwardingRemoteHostArgs.fromBundle(requireArguments()).wizardData
        binding.selectHostButton.setText(R.string.port_forwarding_select_host)
        binding.selectHostButton.setOnClickListener {
            PortForwardingRemoteHostScreenViewModel.getInstance()?.sendFragmentAction(
                PortForwardingRemoteHostScreenViewModel.Event.Navigate(PortForwardingNavGraphRoute.IntermediateHostSelectorRoute(wizardData))
            )
        }
        // No binding is stored, so onDestroyView has nothing to clear.
        return binding.root
    }
}

/** The remote rule's port on the host (1-65535) and the address it binds there; Continue goes on to the destination. */
class PortForwardingDataForRemoteRule : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PortForwardingRuleBinding.inflate(inflater, container, false)
        binding.portNumberLayout.hint = getString(R.string.port_forwarding_remote_port_hint)
        binding.bindingAddressLayout.hint = getString(R.string.port_forwarding_bind_address_hint)
        // The arguments must hold wizard data under "wizardData", or this throws while the view is
        // being created.
        val wizardData = PortForwardingRemoteHostArgs.fromBundle(requireArguments()).wizardData
        // The typed port goes into localPortNumber and the bind address text into bindAddress. For
        // example, "0" or "8o80" shows the invalid-port error and no route is sent, while "8080"
        // moves on.
        continueWithPortAndAddress(binding.continueButton, binding.portNumberEditText, binding.portNumberLayout, binding.bindAddressEditText, wizardData) {
            // it is the same object the fragment read, now with the port and bind address set.
            PortForwardingPortAndAddressViewModel.getInstance()?.sendFragmentAction(
                PortForwardingPortAndAddressViewModel.FragmentAction.Navigate(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute(it))
            )
        }
        // The listener holds the binding through its closure for as long as the view lives.
        return binding.root
    }
}

/** The remote rule's destination, reached from this device; Continue goes on to the label. */
class PortForwardingRemoteDestinationHost : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PortForwardingDestinationBinding.inflate(inflater, container, false)
        binding.destinationAddressLayout.hint = getString(R.string.port_forwarding_destination_address_hint)
        binding.destinationPortLayout.hint = getString(R.string.port_forwarding_destination_port_hint)
        val wizardData = PortForwardingRemoteHostArgs.fromBundle(requireArguments()).wizardData
        // Same destination checks as the local rule's step: a nonempty trimmed address and a port
        // in 1-65535. Only the view model and event type differ.
        continueWithDestination(
            binding.continueButton, binding.destinationAddressEditText, binding.destinationAddressLayout,
            binding.destinationPortEditText, binding.destinationPortLayout, wizardData,
        ) {
            // When getInstance() returns null, the fields are still written but no route is sent.
            PortForwardingRemoteDestinationHostScreenViewModel.getInstance()?.sendFragmentAction(
                PortForwardingRemoteDestinationHostScreenViewModel.Event.Forward(PortForwardingNavGraphRoute.LabelForRuleRoute(it))
            )
        }
        return binding.root
    }
}
