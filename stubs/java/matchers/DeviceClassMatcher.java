/*
 * Stand-in for the USB serial library's table of FTDI devices (not served by a registry this
 * project reaches): FTDI's vendor id.
 */
package matchers;

import android.hardware.usb.UsbDevice;

public final class DeviceClassMatcher {
    private DeviceClassMatcher() {
    }

    public static boolean matches(UsbDevice device) {
        return device.getVendorId() == 0x0403;
    }
}
