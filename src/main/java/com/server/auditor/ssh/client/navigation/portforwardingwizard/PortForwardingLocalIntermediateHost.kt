/*
 * Holds the local rule's host step as a Moxy fragment whose presenter takes no arguments. The
 * button calls the presenter's loadHostRules. When showHostSelectorScreen is called back through
 * the view interface, it reads the wizard data from the fragment's arguments and sends the host
 * picker's route to the step's screen view model. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PortForwardingLocalIntermediateHostBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingHostSelectorView
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalIntermediateHostScreenViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingIntermediateHostLocalRulePresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The local rule's host step: its button opens the host picker with the wizard data; the picked
 * host comes back to the step's screen, which goes on to the destination.
 */
class PortForwardingLocalIntermediateHost : MvpAppCompatFragment(), PortForwardingHostSelectorView {

    private var binding: PortForwardingLocalIntermediateHostBinding? = null

    /**
     * The presenter gets no wizard data. The data stays in the fragment's arguments until the
     * picker is opened.
     */
    private val presenter by moxyPresenter { PortForwardingIntermediateHostLocalRulePresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PortForwardingLocalIntermediateHostBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not kept after it is destroyed.
        binding = null
    }

    override fun initView() {
        // Returns without setting up the button when there is no view.
        val binding = binding ?: return
        binding.selectHostButton.setText(R.string.port_forwarding_select_host)
        binding.selectHostButton.setOnClickListener { presenter.loadHostRules() }
    }

    override fun showHostSelectorScreen() {
        // The arguments are read through PortForwardingDataForLocalRuleArgs, so the bundle must be
        // one that class can read.
        val wizardData = PortForwardingDataForLocalRuleArgs.fromBundle(requireArguments()).wizardData
        // When getInstance() returns null, the picker is not opened and no error is shown.
        PortForwardingLocalIntermediateHostScreenViewModel.getInstance()?.sendFragmentAction(
            PortForwardingLocalIntermediateHostScreenViewModel.Event.Forward(
                PortForwardingNavGraphRoute.IntermediateHostSelectorRoute(wizardData)
            )
        )
    }
}
