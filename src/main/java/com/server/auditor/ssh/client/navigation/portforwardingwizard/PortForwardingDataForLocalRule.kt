/*
 * Pairs the local rule's first step with its argument class. The wizard data travels in a Bundle
 * under "wizardData", and the fragment reads it back and wires the port and address fields. It
 * then hands the collected value to the local rule's screen view model as the route to the
 * intermediate host step.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.PortForwardingLocalRuleBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingDataForLocalRuleScreenViewModel

/** The arguments of the local rule's steps (its port and address, its host): the wizard data so far. */
class PortForwardingDataForLocalRuleArgs(val wizardData: PortForwardingWizardData) {

    /**
     * bundleOf stores the Parcelable wizard data under the same key that fromBundle reads.
     */
    fun toBundle(): Bundle = bundleOf("wizardData" to wizardData)

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDataForLocalRuleArgs(wizardData)
    }

    /**
     * fromBundle requires the data: a bundle without "wizardData" throws rather than giving null.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PortForwardingDataForLocalRuleArgs(BundleCompat.getParcelable(bundle, "wizardData", PortForwardingWizardData::class.java)!!)
    }
}

/**
 * The local rule's first step: the local port (1-65535; another is refused with an error under the
 * field) and the bind address; Continue goes on to the host step.
 */
class PortForwardingDataForLocalRule : Fragment() {

    private var binding: PortForwardingLocalRuleBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PortForwardingLocalRuleBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding once the view is destroyed stops the fragment from holding dead
        // views; onViewCreated returns early while it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val wizardData = PortForwardingDataForLocalRuleArgs.fromBundle(requireArguments()).wizardData
        binding.portNumberLayout.hint = getString(R.string.port_forwarding_local_port_hint)
        binding.bindingAddressLayout.hint = getString(R.string.port_forwarding_bind_address_hint)
        // The callback receives the value that continueWithPortAndAddress produces and wraps it in
        // the route to the intermediate host step.
        continueWithPortAndAddress(binding.continueButton, binding.portNumberEditText, binding.portNumberLayout, binding.bindAddressEditText, wizardData) {
            // If getInstance() gives null, the safe call skips the send and the result is dropped.
            PortForwardingDataForLocalRuleScreenViewModel.getInstance()?.sendFragmentAction(
                PortForwardingDataForLocalRuleScreenViewModel.FragmentAction.DeliverResult(
                    PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute(it)
                )
            )
        }
    }
}
