package gesture;

import android.view.MotionEvent;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;

/**
 * What TerminalGestureListener makes of one-finger touches on the terminal: taps, a hold that arms
 * the arrow drag, scrolling by whole lines and, with the swipe-arrow lock on, arrow flings.
 */
public interface TerminalGestureCallback {
    void onSingleTapUp(MotionEvent e);

    void onDoubleTap(MotionEvent e);

    /**
     * Scrolling started (true) with one finger, or the gesture turned out not to be one (false).
     */
    void onScroll(boolean isOneFinger);

    void onDragArmed(float x, float y);

    void onLongPress();

    void onDragStart();

    void onSingleTapConfirmed();

    void onScrollEnd();

    /**
     * redrawNumber whole lines to scroll, positive towards the older output.
     */
    void onScrollBy(int redrawNumber, boolean fromTouchScreen, int dx, int dy);

    void onArrowDirection(ArrowGestureDirection direction);
}
