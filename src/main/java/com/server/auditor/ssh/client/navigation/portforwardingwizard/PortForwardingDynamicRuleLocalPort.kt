/*
 * Holds the dynamic rule's local port step: an args class that carries the wizard data through a
 * Bundle under "wizardData", and a Moxy form fragment built on it. Each edit of the port field
 * goes to the presenter's checkPort, and the presenter answers through showProgress, hideProgress
 * and setButtonEnabled. Continue passes the raw port and bind address texts to
 * applyPortAndAddress. showWizardData sends the host step's route to the step's screen view model.
 * The view callbacks go through the nullable binding, so they only take effect while the view
 * exists.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.PortForwardingLocalPortBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardFormView
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalPortForDynamicViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingDynamicRuleLocalPortPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/** The arguments of the dynamic rule's local port step: the wizard data so far. */
class PortForwardingDynamicRuleLocalPortArgs(val wizardData: PortForwardingWizardData) {

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle = bundleOf("wizardData" to wizardData)

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDynamicRuleLocalPortArgs(wizardData)
    }

    companion object {
        /**
         * fromBundle throws when "wizardData" is absent, because the parcelable is forced
         * non-null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PortForwardingDynamicRuleLocalPortArgs(BundleCompat.getParcelable(bundle, "wizardData", PortForwardingWizardData::class.java)!!)
    }
}

/**
 * The dynamic rule's local port step: the port typed is checked as it changes (a refused port shows
 * an error under the field, which is what the presenter's progress calls drive here, and turns the
 * button off); Continue stores the port and bind address and goes on to the host step.
 */
class PortForwardingDynamicRuleLocalPort : MvpAppCompatFragment(), PortForwardingWizardFormView {

    private var binding: PortForwardingLocalPortBinding? = null

    /**
     * The presenter is built from this fragment's arguments, so they must come from toBundle.
     */
    private val presenter by moxyPresenter {
        PortForwardingDynamicRuleLocalPortPresenter(PortForwardingDynamicRuleLocalPortArgs.fromBundle(requireArguments()).wizardData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PortForwardingLocalPortBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not held after it is gone. The view callbacks below check for
        // null and do nothing then.
        binding = null
    }

    override fun initView() {
        val binding = binding ?: return
        binding.localPortLayout.hint = getString(R.string.port_forwarding_local_port_hint)
        binding.bindAddressLayout.hint = getString(R.string.port_forwarding_bind_address_hint)
        // Every text change reruns the check with the field's current Editable, which may be null.
        binding.localPortEditText.doAfterTextChanged { presenter.checkPort(it) }
        binding.continueButton.setOnClickListener {
            // Passes the Editables themselves, not strings, as they stand when Continue is
            // pressed.
            presenter.applyPortAndAddress(binding.localPortEditText.text, binding.bindAddressEditText.text)
        }
        // Runs the check once on the text already in the field, so the error and button state are
        // set before any typing, including for an empty field.
        presenter.checkPort(binding.localPortEditText.text)
    }

    /**
     * The received data is wrapped in the route to the dynamic rule's host step. With no view
     * model instance, the route goes nowhere.
     */
    override fun showWizardData(data: PortForwardingWizardData) {
        PortForwardingLocalPortForDynamicViewModel.getInstance()?.sendFragmentAction(
            PortForwardingLocalPortForDynamicViewModel.FragmentAction.Navigate(
                PortForwardingNavGraphRoute.IntermediateHostForDynamicRuleRoute(data)
            )
        )
    }

    override fun showProgress() {
        binding?.localPortLayout?.error = getString(R.string.port_forwarding_invalid_port)
    }

    override fun hideProgress() {
        // Setting the error to null removes the error text under the port field.
        binding?.localPortLayout?.error = null
    }

    /**
     * Does nothing when the view is gone.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        binding?.continueButton?.isEnabled = enabled
    }
}
