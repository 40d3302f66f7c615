package com.server.auditor.ssh.client.navigation.ui.compose

import android.content.Context
import android.hardware.usb.UsbManager
import android.view.LayoutInflater
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.binding.SerialConnectParametersBinding
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.SerialProperties
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager

/**
 * The line settings of a serial console over the plugged-in USB serial adapter (the
 * serial_connect_parameters layout): Connect starts a terminal session over the adapter with the
 * chosen baud rate, data bits, parity and stop bits and closes the dialog; Reset puts back
 * 115200 baud, 8N1. With no adapter Connect is off. When opened on top of another page
 * (canGoBack), back returns to it.
 */
@Composable
fun SerialConnectParametersScreen(
    canGoBack: Boolean,
    connectionOrigin: Avo.ConnectionOrigin,
    onBack: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BackHandler(enabled = canGoBack, onBack = onBack)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val binding = SerialConnectParametersBinding.inflate(LayoutInflater.from(context))
            val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
            val reset = {
                binding.baudRateInputField.setText("115200")
                binding.eightDataBits.isChecked = true
                binding.noParity.isChecked = true
                binding.oneStopDataBit.isChecked = true
            }
            reset()
            binding.resetParameters.setOnClickListener { reset() }
            binding.connectViaSerial.isEnabled = usbManager.deviceList.isNotEmpty()
            binding.connectViaSerial.setOnClickListener {
                val device = usbManager.deviceList.values.firstOrNull() ?: return@setOnClickListener
                val connection = Connection()
                connection.type = ConnectionType.serial
                connection.alias = device.productName ?: device.deviceName
                connection.connectionOrigin = connectionOrigin
                connection.serialProperties = SerialProperties(
                    device,
                    binding.baudRateInputField.text.toString().toIntOrNull(),
                    if (binding.sevenDataBits.isChecked) 7 else 8,
                    if (binding.twoStopDataBits.isChecked) 2 else 1,
                    // The CDC line coding's parity values: none 0, odd 1, even 2.
                    when {
                        binding.oddParity.isChecked -> 1
                        binding.evenParity.isChecked -> 2
                        else -> 0
                    },
                    null,
                )
                TerminalConnectionManager.enqueueStartTerminalSession(connection)
                onDismissRequest()
            }
            binding.root
        },
    )
}
