/*
 * Wraps the one parcelable the rule editor needs under the key "wizardData", and reads it back
 * from a bundle.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData

/** The rule editor's arguments: the rule the wizard gathered, or the saved rule to edit. */
class PortForwardingRuleEditorScreenArgs(val wizardData: PortForwardingWizardData) : NavArgs {

    fun toBundle(): Bundle = bundleOf("wizardData" to wizardData)

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingRuleEditorScreenArgs(wizardData)
    }

    companion object {
        /**
         * Throws NullPointerException when the bundle has no wizardData of that class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PortForwardingRuleEditorScreenArgs(BundleCompat.getParcelable(bundle, "wizardData", PortForwardingWizardData::class.java)!!)
    }
}
