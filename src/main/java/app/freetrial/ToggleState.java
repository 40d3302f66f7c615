/*
 * Holds one boolean flag, fixed at construction and publicly readable.
 */
package app.freetrial;

public class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
