/*
 * Two no-argument callbacks, onDisable and onEnable, for implementers to supply.
 */
package app.identity2;

public interface ToggleCallbacks {
    void onDisable();
    void onEnable();
}
