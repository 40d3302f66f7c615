/*
 * Carries a USB serial console's adapter and line settings as a value fixed in the constructor,
 * with no setters, so changing a setting means building a new object.
 */
package com.server.auditor.ssh.client.models.properties;

import android.hardware.usb.UsbDevice;

/**
 * The settings of a USB serial console: the adapter and its line settings; a null setting keeps
 * the adapter's default.
 */
public class SerialProperties {
    private final UsbDevice usbDevice;
    /**
     * These are Integer rather than int so that null can stand for the adapter's default.
     */
    private final Integer baudRate;
    private final Integer dataBits;
    private final Integer stopBits;
    private final Integer parity;
    private final Integer flowControl;

    public SerialProperties(UsbDevice usbDevice, Integer baudRate, Integer dataBits, Integer stopBits,
                            Integer parity, Integer flowControl) {
        this.usbDevice = usbDevice;
        this.baudRate = baudRate;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
        this.parity = parity;
        this.flowControl = flowControl;
    }

    /**
     * The device is returned as it was passed, not copied.
     */
    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public Integer getBaudRate() {
        return baudRate;
    }

    public Integer getDataBits() {
        return dataBits;
    }

    public Integer getStopBits() {
        return stopBits;
    }

    public Integer getParity() {
        return parity;
    }

    public Integer getFlowControl() {
        return flowControl;
    }
}
