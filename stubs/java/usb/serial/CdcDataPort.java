/*
 * Stand-in for the USB serial library's CDC ACM driver (the library of usb.serial.UsbSerialPort
 * isn't served by a registry this project reaches), after the USB CDC class specification: the
 * data interface's bulk endpoints carry the bytes, and the line settings go to the communication
 * interface with SET_LINE_CODING and SET_CONTROL_LINE_STATE (DTR and RTS on). The vendor drivers
 * of the library are stand-ins built on it.
 */
package usb.serial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

public class CdcDataPort extends UsbSerialPort {
    private static final int SET_LINE_CODING = 0x20;
    private static final int SET_CONTROL_LINE_STATE = 0x22;

    private final int interfaceNumber;
    private UsbInterface dataInterface;
    private UsbRequest request;
    private int baudRate = 9600;
    private int dataBits = 8;
    private int stopBits = 1;
    private int parity = 0;

    public CdcDataPort(UsbDevice device, UsbDeviceConnection connection, int interfaceNumber) {
        super(device, connection);
        this.interfaceNumber = interfaceNumber;
    }

    /** The interface with the bulk endpoints: the one asked for, else the first CDC data one. */
    private UsbInterface findDataInterface() {
        if (interfaceNumber >= 0 && interfaceNumber < device.getInterfaceCount()) {
            return device.getInterface(interfaceNumber);
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                return device.getInterface(i);
            }
        }
        return device.getInterfaceCount() > 0 ? device.getInterface(device.getInterfaceCount() - 1) : null;
    }

    @Override
    public boolean open() {
        dataInterface = findDataInterface();
        if (connection == null || dataInterface == null || !connection.claimInterface(dataInterface, true)) {
            return false;
        }
        UsbEndpoint in = null;
        UsbEndpoint out = null;
        for (int i = 0; i < dataInterface.getEndpointCount(); i++) {
            UsbEndpoint e = dataInterface.getEndpoint(i);
            if (e.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (e.getDirection() == UsbConstants.USB_DIR_IN) in = e; else out = e;
            }
        }
        if (in == null || out == null) {
            return false;
        }
        request = new UsbRequest();
        request.initialize(connection, in);
        configure();
        startReaders();
        startWriter();
        onRequestComplete(request, out);
        open = true;
        running = true;
        return true;
    }

    /** The line settings, sent again after each change. */
    protected void configure() {
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) (stopBits == 2 ? 2 : 0), (byte) parity, (byte) dataBits};
        connection.controlTransfer(0x21, SET_LINE_CODING, 0, 0, coding, coding.length, 1000);
        connection.controlTransfer(0x21, SET_CONTROL_LINE_STATE, 0x3, 0, null, 0, 1000);
    }

    @Override
    public void close() {
        stopReaders();
        stopWriter();
        if (request != null) {
            request.close();
            request = null;
        }
        if (dataInterface != null) {
            connection.releaseInterface(dataInterface);
        }
        connection.close();
        open = false;
        running = false;
    }

    @Override
    public boolean isConnected() {
        return open && running;
    }

    @Override
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
        if (running) configure();
    }

    @Override
    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
        if (running) configure();
    }

    @Override
    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
        if (running) configure();
    }

    @Override
    public void setParity(int parity) {
        this.parity = parity;
        if (running) configure();
    }

    @Override
    public void setFlowControl(int flowControl) {
        // CDC ACM has no flow control request of its own
    }
}
