/*
 * Stand-in for the USB serial library's FTDI driver (the library of usb.serial.UsbSerialPort
 * isn't served by a registry this project reaches; its name here is the one UsbSerialPort uses).
 * The chip's own line setting requests are not rebuilt: the port moves bytes over the bulk
 * endpoints as CdcDataPort does, and the line settings are sent as CDC requests. FTDI chips start
 * every packet of at most 64 bytes with two status bytes: rawDataListener gets the packets as they
 * come, stripStatusBytes the data in them.
 */
package usb.serial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class ActionBarBinding extends CdcDataPort {
    private static final int PACKET = 64;

    DataListener rawDataListener = data -> { };

    public ActionBarBinding(UsbDevice device, UsbDeviceConnection connection, int interfaceNumber) {
        super(device, connection, interfaceNumber);
    }

    static byte[] stripStatusBytes(byte[] data) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(data.length);
        for (int off = 0; off < data.length; off += PACKET) {
            int end = Math.min(data.length, off + PACKET);
            if (end - off > 2) out.write(data, off + 2, end - off - 2);
        }
        return out.toByteArray();
    }
}
