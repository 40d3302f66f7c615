/*
 * Reports edge flips, position changes with a side flag, and cancellation.
 */
package app.selection2;

public interface SelectionCallback {
    void onEdgeChanged(boolean toLeft);

    void onPositionChanged(int fromTop, boolean fromLeft);

    void onCancel();
}
