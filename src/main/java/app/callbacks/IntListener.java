/*
 * Single-method callback that hands the listener one int, named selectedProfileId.
 */
package app.callbacks;

public interface IntListener {
    void onEvent(int selectedProfileId);
}
