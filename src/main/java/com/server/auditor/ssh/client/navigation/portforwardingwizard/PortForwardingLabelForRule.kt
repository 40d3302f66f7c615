/*
 * Holds the label step: an args class that carries the wizard data through a Bundle under
 * "wizardData", and a plain fragment with no presenter. When its view is created, the fragment
 * reads the data from its arguments and shows the current label. On Done it writes the typed label
 * into that same object, then sends the object, wrapped in the rule editor's route, to the label
 * screen's view model.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.PortForwardingLabelBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLabelForRuleScreenViewModel

/** The arguments of the label step: the wizard data so far. */
class PortForwardingLabelForRuleArgs(val wizardData: PortForwardingWizardData) {

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle = bundleOf("wizardData" to wizardData)

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingLabelForRuleArgs(wizardData)
    }

    companion object {
        /**
         * fromBundle throws when "wizardData" is missing, since the parcelable is forced non-null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PortForwardingLabelForRuleArgs(BundleCompat.getParcelable(bundle, "wizardData", PortForwardingWizardData::class.java)!!)
    }
}

/**
 * The wizard's label step: Done hands the wizard data with its label on to the rule editor's route.
 */
class PortForwardingLabelForRule : Fragment() {

    private var binding: PortForwardingLabelBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PortForwardingLabelBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not held after it is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view there is nothing to set up, so the step stays inert.
        val binding = binding ?: return
        // Read once per view. The Done listener writes into this instance, so the label it sets
        // travels with the route.
        val wizardData = PortForwardingLabelForRuleArgs.fromBundle(requireArguments()).wizardData
        binding.labelLayout.hint = getString(R.string.port_forwarding_label_hint)
        // A null label leaves the field empty.
        binding.labelTextEdit.setText(wizardData.ruleLabel)
        binding.doneButton.setText(R.string.port_forwarding_done)
        binding.doneButton.setOnClickListener {
            // An empty field stores an empty string, not null.
            wizardData.ruleLabel = binding.labelTextEdit.text?.toString().orEmpty()
            // With no view model instance, the label is still written into the data, but no route
            // is sent.
            PortForwardingLabelForRuleScreenViewModel.getInstance()?.sendFragmentAction(
                PortForwardingLabelForRuleScreenViewModel.ViewModelEvent.LabelResult(PortForwardingNavGraphRoute.EditRuleRoute(wizardData))
            )
        }
    }
}
