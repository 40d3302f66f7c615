/*
 * Connects a USB serial device to a terminal session. connect opens and configures the port on a
 * single-thread executor, then notifies listeners on the main dispatcher. Bytes the port reads go
 * through the data listener into the stream given to setOutputStream, while write queues terminal
 * input to the port. A broadcast receiver, registered when the object is built, calls disconnect
 * when this same device is detached.
 */
package com.valmenex.terminal.transport.serial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.valmenex.terminal.transport.common.base.TerminalTransport
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger
import com.server.auditor.ssh.client.app.TermiusApplication
import usb.serial.UsbSerialPort
import usb.serial.DataListener
import app.emulation.EmulationType
import platform.OsType
import terminaltype.TransportProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.OutputStream
import java.util.concurrent.Executors

/**
 * Each of the five line settings is applied only when it is non-null; a null leaves the port's own
 * value in place.
 */
class SerialSessionTransport(
    private val usbDevice: UsbDevice,
    private val baudRate: Int?,
    private val dataBits: Int?,
    private val stopBits: Int?,
    private val parity: Int?,
    private val flowControl: Int?,
) : TerminalTransport(
    TransportProtocol.Serial
) {

    /**
     * One thread carries the port opening, the configuration, the forwarding of read data and the
     * queued writes, so these run one at a time.
     */
    private val serialDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private var port: UsbSerialPort? = null
    private var outputStream: OutputStream? = null

    /**
     * This receiver is live from construction, before connect runs. The equality check ignores
     * detach events for any other USB device.
     */
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (UsbManager.ACTION_USB_DEVICE_DETACHED == intent.action) {
                val device: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                if (device != null && usbDevice == device) {
                    disconnect()
                }
            }
        }
    }.also {
        val filter = IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED)
        TermiusApplication.getAppContext().registerReceiver(it, filter)
    }

    /**
     * With a SupervisorJob, one failed launch does not cancel the other coroutines in the scope.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(job + Dispatchers.Main)

    private val usbManager: UsbManager =
        TermiusApplication.getAppContext().getSystemService(Context.USB_SERVICE) as UsbManager

    private val logger = ConnectionLogger()

    // Data read from the serial port is forwarded to the terminal output stream.
    private val dataListener = DataListener { data ->
        onDataReceived(data)
    }

    /**
     * Launched on Main, then moved to the serial thread, so stream writes run off the main thread.
     * If no output stream has been set, the data is skipped.
     */
    private fun writeAsync(data: ByteArray) {
        scope.launch {
            withContext(serialDispatcher) {
                outputStream?.write(data)
                outputStream?.flush()
            }
        }
    }

    private fun onDataReceived(data: ByteArray) {
        writeAsync(data)
    }

    override fun connect() {
        scope.launch {
            // The port is assigned before the configuration block, which reads it through port?.
            port = withContext(serialDispatcher) {
                val connection = usbManager.openDevice(usbDevice)
                UsbSerialPort.open(usbDevice, connection)
            }

            withContext(serialDispatcher) {
                // open() comes before the settings, and reading starts only after every given
                // setting is applied.
                port?.run {
                    open()
                    baudRate?.let { setBaudRate(it) }
                    dataBits?.let { setDataBits(it) }
                    stopBits?.let { setStopBits(it) }
                    parity?.let { setParity(it) }
                    flowControl?.let { setFlowControl(it) }
                    startReading(dataListener)
                }
            }

            // These run on Main after both serial-thread blocks have finished.
            notifyOnConnected()
            notifyOnMetadata()
        }
    }

    /**
     * A second call (a detach, then the user's close) finds the receiver already unregistered.
     */
    override fun disconnect() {
        port?.close()
        outputStream?.close()
        outputStream = null
        try {
            TermiusApplication.getAppContext().unregisterReceiver(usbReceiver)
        } catch (e: IllegalArgumentException) {
            // Already unregistered by an earlier call.
        }
        notifyOnDisconnected()
    }

    override fun dispose() {
        // The scope is cancelled before the executor closes, so coroutines still pending are
        // cancelled rather than sent to a shut-down thread.
        scope.cancel()
        serialDispatcher.close()
        port = null
    }

    override fun getLogger(): ConnectionLogger = logger

    override fun getOSType(): OsType? = OsType.Unknown

    override fun getHistoryCommands(): List<String?> = ArrayList()

    override fun getShellType(): String? = ""

    /**
     * This is false before connect assigns the port and after dispose clears it.
     */
    override fun isConnected(): Boolean = port?.isConnected() ?: false

    override fun onTerminalSessionTypeUpdate(emulationType: EmulationType) = Unit

    /**
     * This always reports that no resize took place.
     */
    override fun resizeImpl(columns: Int, rows: Int, width: Int, height: Int): Boolean = false

    override fun setOutputStream(outputStream: OutputStream) {
        this.outputStream = outputStream
    }

    override fun write(data: ByteArray?) {
        scope.launch {
            withContext(serialDispatcher) {
                // If connect has not yet set the port, the data is dropped.
                port?.queueWrite(data)
            }
        }
    }

}
