/*
 * Declares two no-argument callbacks, onPrimary and onSecondary, for implementers.
 */
package app.identity2;

public interface ActionCallbacks {
    void onPrimary();
    void onSecondary();
}
