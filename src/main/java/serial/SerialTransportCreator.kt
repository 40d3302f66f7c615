/*
 * Builds a serial session transport from a USB device and its line settings, which are read from
 * the properties each time create is called.
 */
package serial

import com.server.auditor.ssh.client.models.properties.SerialProperties
import com.valmenex.terminal.transport.common.base.TerminalTransport
import com.valmenex.terminal.transport.serial.SerialSessionTransport
import connection.TransportFactory

/**
 * Builds the transport of a USB serial console from its settings.
 */
class SerialTransportCreator(private val properties: SerialProperties) : TransportFactory {
    /**
     * The arguments are positional: device, baud rate, data bits, stop bits, parity, then flow
     * control, in the order the constructor expects.
     */
    override fun create(): TerminalTransport = SerialSessionTransport(
        properties.usbDevice,
        properties.baudRate,
        properties.dataBits,
        properties.stopBits,
        properties.parity,
        properties.flowControl,
    )
}
