/*
 * Receives the actions TerminalGestureDetector derives: signed line scrolls with touch point
 * (fromTouch is always true there), raw deltas, arrows, four-way swipes, lock changes and
 * confirmed taps.
 */
package app.terminal.gesture;

import android.view.MotionEvent;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;

public interface TerminalGestureListener
{

    void onScrollDelta(final float dx, final float dy);

    void onScrollLines(final int lines, final boolean fromTouch, final int touchX, final int touchY);

    void onArrowGesture(final ArrowGestureDirection direction);

    void onSwipeUp();

    void onSwipeDown();

    void onSwipeLeft();

    void onSwipeRight();

    void onGestureLockChanged(final boolean locked);

    void onSingleTap(final MotionEvent e);

    void onDoubleTap(final MotionEvent e);
}
