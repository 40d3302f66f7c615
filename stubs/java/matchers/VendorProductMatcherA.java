/*
 * Stand-in for the USB serial library's table of WCH CH34x devices (not served by a registry this
 * project reaches): the chip maker's vendor id.
 */
package matchers;

public final class VendorProductMatcherA {
    private VendorProductMatcherA() {
    }

    public static boolean matches(int vendorId, int productId) {
        return vendorId == 0x1A86;
    }
}
