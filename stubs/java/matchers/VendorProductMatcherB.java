/*
 * Stand-in for the USB serial library's table of Silicon Labs CP210x devices (not served by a registry this
 * project reaches): the chip maker's vendor id.
 */
package matchers;

public final class VendorProductMatcherB {
    private VendorProductMatcherB() {
    }

    public static boolean matches(int vendorId, int productId) {
        return vendorId == 0x10C4;
    }
}
