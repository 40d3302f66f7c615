/*
 * Holds the dynamic rule's host step. An args class packs the wizard data into a Bundle under
 * "wizardData" and unpacks it again. A Moxy fragment builds its presenter from those arguments.
 * The button hands control to the presenter, and both view methods that answer turn the wizard
 * data into a route and send it to the step's screen view model through navigate. The binding
 * exists only between onCreateView and onDestroyView, so view calls check it first.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.ui.binding.PortForwardingDynamicIntermediateHostBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardNavigationView
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingIntermediateHostForDynamicRuleScreenViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingDynamicRuleIntermediateHostPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/** The arguments of the dynamic rule's host step: the wizard data so far. */
class PortForwardingDynamicRuleIntermediateHostArgs(val wizardData: PortForwardingWizardData) {

    /**
     * The key must match the one fromBundle reads. bundleOf stores the wizard data as a
     * Parcelable.
     */
    fun toBundle(): Bundle = bundleOf("wizardData" to wizardData)

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDynamicRuleIntermediateHostArgs(wizardData)
    }

    companion object {
        /**
         * fromBundle throws when the bundle has no parcelable under "wizardData", because the
         * result is forced non-null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PortForwardingDynamicRuleIntermediateHostArgs(BundleCompat.getParcelable(bundle, "wizardData", PortForwardingWizardData::class.java)!!)
    }
}

/**
 * The dynamic rule's host step: its button opens the host picker with the wizard data; the picked
 * host comes back to the step's screen, which goes on to the label.
 */
class PortForwardingDynamicRuleIntermediateHost : MvpAppCompatFragment(), PortForwardingWizardNavigationView {

    private var binding: PortForwardingDynamicIntermediateHostBinding? = null

    /**
     * The presenter gets its wizard data from this fragment's arguments, so the fragment must be
     * created with a bundle made by toBundle.
     */
    private val presenter by moxyPresenter {
        PortForwardingDynamicRuleIntermediateHostPresenter(PortForwardingDynamicRuleIntermediateHostArgs.fromBundle(requireArguments()).wizardData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PortForwardingDynamicIntermediateHostBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view after it is destroyed. The view callbacks then
        // find null and do nothing.
        binding = null
    }

    override fun initView() {
        // Returns silently when there is no view, so a call outside the view's lifetime sets
        // nothing up.
        val binding = binding ?: return
        binding.selectHostButton.setText(R.string.port_forwarding_select_host)
        binding.selectHostButton.setOnClickListener { presenter.pushWizardData() }
    }

    /**
     * When getInstance() returns null, the navigation is dropped without an error.
     */
    private fun navigate(destination: Any) {
        PortForwardingIntermediateHostForDynamicRuleScreenViewModel.getInstance()?.sendFragmentAction(
            PortForwardingIntermediateHostForDynamicRuleScreenViewModel.FragmentAction.Navigate(destination)
        )
    }

    override fun showHostSelectorScreen(data: PortForwardingWizardData) {
        navigate(PortForwardingNavGraphRoute.IntermediateHostSelectorRoute(data))
    }

    /**
     * Sends the same wizard data on to the label step, wrapped in its route.
     */
    override fun showLabelScreen(data: PortForwardingWizardData) {
        navigate(PortForwardingNavGraphRoute.LabelForRuleRoute(data))
    }
}
