/*
 * Holds two immutable flags, tablet and hardware keyboard, and gives them value semantics:
 * equality and hash compare both flags, and toString prints both.
 */
package app.ui.welcome;

public final class WelcomeFlowMetrics {

    private final boolean hasHardwareKeyboard;
    private final boolean isTablet;

    /**
     * Arguments come tablet first and keyboard second, the reverse of the field declaration order,
     * so swapping them at a call site still compiles.
     */
    public WelcomeFlowMetrics(boolean isTablet, boolean hasHardwareKeyboard) {
        this.isTablet = isTablet;
        this.hasHardwareKeyboard = hasHardwareKeyboard;
    }

    public final boolean getHasHardwareKeyboard() {
        return this.hasHardwareKeyboard;
    }

    public final boolean getIsTablet() {
        return this.isTablet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WelcomeFlowMetrics)) {
            return false;
        }
        WelcomeFlowMetrics other = (WelcomeFlowMetrics) o;
        if (this.isTablet != other.isTablet) {
            return false;
        }
        return this.hasHardwareKeyboard == other.hasHardwareKeyboard;
    }

    @Override
    public int hashCode() {
        // Uses a multiplier of 31, and Boolean.hashCode gives 1231 for true and 1237 for false:
        // (true, false) yields 1231*31+1237 = 39398 while (false, true) yields 39578, so swapped
        // flags hash apart.
        return Boolean.hashCode(this.isTablet) * 31 + Boolean.hashCode(this.hasHardwareKeyboard);
    }

    @Override
    public String toString() {
        return "WelcomeFlowMetrics(isTablet=" + this.isTablet + ", hasHardwareKeyboard=" + this.hasHardwareKeyboard + ")";
    }
}
