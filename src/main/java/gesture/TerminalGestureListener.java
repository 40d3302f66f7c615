package gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;

import kotlin.jvm.functions.Function0;

/**
 * The terminal's GestureDetector listener. A finger held still for the long-press time arms the
 * arrow drag; a one-finger drag scrolls by whole lines of the current character height; a fling
 * keeps scrolling (startFling) or, with the swipe-arrow lock on, sends one arrow.
 */
public final class TerminalGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final TerminalGestureCallback callback;
    private final Function0 charHeightPx;
    private final Function0 isArrowLocked;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Scroller scroller;
    private final long longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private float pendingScroll;
    private int flingOffset;
    private boolean dragging;
    private float downX;
    private float downY;

    private final Runnable armDrag = this::armDrag;

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) {
                callback.onScrollEnd();
                return;
            }
            int lines = toLines(scroller.getCurrY() - flingOffset);
            flingOffset = scroller.getCurrY();
            if (lines != 0) {
                callback.onScrollBy(lines, true, 0, 0);
            }
            handler.postDelayed(this, 10L);
        }
    };

    public TerminalGestureListener(Context context, TerminalGestureCallback callback, Function0 charHeightPx,
                                   Function0 isArrowLocked) {
        this.callback = callback;
        this.charHeightPx = charHeightPx;
        this.isArrowLocked = isArrowLocked;
        this.scroller = new Scroller(context.getApplicationContext());
    }

    /**
     * Whole lines in a pixel distance; the remainder is kept for the next call.
     */
    private int toLines(float distance) {
        pendingScroll += distance;
        float charHeight = Math.max(1f, ((Number) charHeightPx.invoke()).floatValue());
        int lines = (int) (pendingScroll / charHeight);
        pendingScroll -= lines * charHeight;
        return lines;
    }

    private void armDrag() {
        callback.onLongPress();
        callback.onDragArmed(downX, downY);
    }

    private void cancelArm() {
        handler.removeCallbacks(armDrag);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        handler.removeCallbacks(flingStep);
        scroller.forceFinished(true);
        pendingScroll = 0f;
        dragging = false;
        downX = e.getX();
        downY = e.getY();
        cancelArm();
        handler.postDelayed(armDrag, longPressTimeout);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        cancelArm();
        callback.onSingleTapUp(e);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        callback.onSingleTapConfirmed();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        cancelArm();
        callback.onDoubleTap(e);
        return true;
    }

    /**
     * The second tap's release: onDown armed the drag for it, and no single tap disarms it.
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            cancelArm();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        cancelArm();
        if (e2.getPointerCount() > 1 || (e1 != null && e1.getPointerCount() > 1)) {
            callback.onScroll(false);
            return false;
        }
        // With the lock on, a drag only leads up to the fling that sends the arrow.
        if ((Boolean) isArrowLocked.invoke()) {
            return true;
        }
        if (!dragging) {
            dragging = true;
            callback.onDragStart();
            callback.onScroll(true);
        }
        // A finger moving down (negative distance) shows older output.
        int lines = toLines(-distanceY);
        if (lines != 0) {
            callback.onScrollBy(lines, true, (int) distanceX, (int) distanceY);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        cancelArm();
        if ((Boolean) isArrowLocked.invoke() && e2.getPointerCount() == 1) {
            callback.onArrowDirection(directionOf(velocityX, velocityY));
            return true;
        }
        return false;
    }

    /**
     * Keeps scrolling after the finger left, slowing down as a scroller does.
     */
    public void startFling(float velocityX, float velocityY) {
        handler.removeCallbacks(flingStep);
        flingOffset = 0;
        pendingScroll = 0f;
        scroller.fling(0, 0, (int) velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        handler.postDelayed(flingStep, 10L);
    }

    private static ArrowGestureDirection directionOf(float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0f ? ArrowGestureDirection.RIGHT : ArrowGestureDirection.LEFT;
        }
        return dy > 0f ? ArrowGestureDirection.DOWN : ArrowGestureDirection.UP;
    }
}
