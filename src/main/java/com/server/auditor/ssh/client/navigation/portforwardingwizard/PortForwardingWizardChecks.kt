package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R

/**
 * A port and address step's Continue: a port of 1-65535 (another is refused under its field) and
 * the bind address go into the wizard data, which is handed to [next].
 */
internal fun Fragment.continueWithPortAndAddress(
    button: Button, port: EditText, portLayout: TextInputLayout, address: EditText,
    wizardData: PortForwardingWizardData, next: (PortForwardingWizardData) -> Unit,
) {
    button.setOnClickListener {
        val number = port.text?.toString()?.toIntOrNull()
        if (number == null || number !in 1..65535) {
            portLayout.error = getString(R.string.port_forwarding_invalid_port)
            return@setOnClickListener
        }
        portLayout.error = null
        wizardData.localPortNumber = number
        wizardData.bindAddress = address.text?.toString().orEmpty()
        next(wizardData)
    }
}

/**
 * A destination step's Continue: the destination address (required) and port (1-65535), each
 * refused under its field, go into the wizard data, which is handed to [next].
 */
internal fun Fragment.continueWithDestination(
    button: Button, address: EditText, addressLayout: TextInputLayout, port: EditText, portLayout: TextInputLayout,
    wizardData: PortForwardingWizardData, next: (PortForwardingWizardData) -> Unit,
) {
    button.setOnClickListener {
        val host = address.text?.toString()?.trim().orEmpty()
        val number = port.text?.toString()?.toIntOrNull()
        val portValid = number != null && number in 1..65535
        addressLayout.error = if (host.isEmpty()) getString(R.string.port_forwarding_destination_required) else null
        portLayout.error = if (portValid) null else getString(R.string.port_forwarding_invalid_port)
        if (host.isEmpty() || !portValid) {
            return@setOnClickListener
        }
        wizardData.destinationAddress = host
        wizardData.destinationPortNumber = number!!
        next(wizardData)
    }
}
