/*
 * Stand-in for the USB serial library's table of Prolific PL2303 devices (not served by a registry this
 * project reaches): the chip maker's vendor id.
 */
package matchers;

public final class VendorProductMatcherE {
    private VendorProductMatcherE() {
    }

    public static boolean matches(int vendorId, int productId) {
        return vendorId == 0x067B;
    }
}
