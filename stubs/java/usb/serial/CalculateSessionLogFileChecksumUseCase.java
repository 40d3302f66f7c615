/*
 * Stand-in for the USB serial library's Prolific PL2303 driver (the library of usb.serial.UsbSerialPort
 * isn't served by a registry this project reaches; its name here is the one UsbSerialPort uses).
 * The chip's own line setting requests are not rebuilt: the port moves bytes over the bulk
 * endpoints as CdcDataPort does, and the line settings are sent as CDC requests.
 */
package usb.serial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CalculateSessionLogFileChecksumUseCase extends CdcDataPort {
    public CalculateSessionLogFileChecksumUseCase(UsbDevice device, UsbDeviceConnection connection, int interfaceNumber) {
        super(device, connection, interfaceNumber);
    }
}
