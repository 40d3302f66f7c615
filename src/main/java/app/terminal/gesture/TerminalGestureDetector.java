/*
 * Turns Android gesture callbacks into terminal actions on a TerminalGestureListener.
 * Single-finger scrolls become whole-line scrolls by adding pixel distances up against the current
 * character height. A fling emits one arrow direction when the swipe-arrow lock is on. Otherwise
 * it starts a Scroller, which a main-thread runnable polls every 10 ms to emit more line scrolls.
 * A gesture that shows two or more pointers stays in multi-touch mode, where flings become swipes
 * and a gesture lock is reported. onDown resets this shared state and stops any fling.
 */
package app.terminal.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;

import kotlin.jvm.functions.Function0;

public final class TerminalGestureDetector implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener
{

    private final TerminalGestureListener gestureListener;
    private final Function0<Float> charHeightProvider;
    private final Function0<Boolean> swipeArrowLockProvider;
    private final Scroller scroller;
    private final Handler handler;
    private final Runnable flingRunnable;
    /**
     * Pixel distance not yet turned into a whole line; its sign follows the scroll direction.
     */
    private float pendingScroll;
    /**
     * Start point of the last single-finger scroll; it is passed to onScrollLines and used as the
     * fling origin.
     */
    private int lastX;
    private int lastY;
    /**
     * Scroller Y already counted by the fling runnable; each tick scrolls by the change since this
     * value.
     */
    private int scrollOffset;
    /**
     * Set once a gesture sees more than one pointer; only onDown clears it.
     */
    private boolean multiTouch;

    public TerminalGestureDetector(
        final Context context,
        final TerminalGestureListener onTerminalGesture,
        final Function0<Float> charHeightPx,
        final Function0<Boolean> isSwipeArrowLocked
    ) {
        gestureListener = onTerminalGesture;
        charHeightProvider = charHeightPx;

        swipeArrowLockProvider = isSwipeArrowLocked;

        // Main-looper handler, so fling ticks and their listener calls run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        scroller = new Scroller(context.getApplicationContext());

        flingRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // Returns false once the fling has finished; nothing is reposted then, which ends
                // the loop.
                if (!scroller.computeScrollOffset())
                    return;

                final int offsetY = scroller.getCurrY() - scrollOffset;
                final int scrollSteps = accumulateScrollSteps(offsetY);
                // Under one line of travel nothing is emitted, but the remainder stays in
                // pendingScroll and the offset still advances, so no travel is counted twice.
                if (scrollSteps == 0) {
                    scrollOffset = scroller.getCurrY();
                    handler.postDelayed(this, 10L);
                    return;
                }

                // Sign flipped because Scroller Y grows for a downward fling, while onScroll
                // distances grow for upward finger movement; both then reach onScrollLines with
                // the same sense.
                gestureListener.onScrollLines(-scrollSteps, true, lastX, lastY);
                scrollOffset = scroller.getCurrY();
                handler.postDelayed(this, 10L);
            }
        };
    }

    private float lastDeltaY;

    // Drops the accumulated remainder whenever the scroll direction flips
    private void updateLastDelta(final float delta)
    {
        // For example, deltas 30 then -5 clear pendingScroll before -5 is added. A zero delta
        // clears nothing but sets lastDeltaY to 0, so the next flip goes undetected.
        if (delta > 0.0F
            && lastDeltaY < 0.0F) {
            pendingScroll = 0.0F;
        } else if (delta < 0.0F
            && lastDeltaY > 0.0F) {
            pendingScroll = 0.0F;
        }

        lastDeltaY = delta;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e)
    {
        // Taps are reported through onSingleTapConfirmed instead.
        return false;
    }

    @Override
    public boolean onFling(
        @Nullable final MotionEvent e1,
        final MotionEvent e2,
        final float velocityX,
        final float velocityY
    ) {
        // e1 can be null, so only e2's pointer count is checked every time; once multiTouch is
        // set, later flings in the gesture stay on this path.
        if ((e1 != null && e1.getPointerCount() > 1)
            || e2.getPointerCount() > 1
            || multiTouch) {
            multiTouch = true;
            // The larger absolute velocity picks the axis, and ties go to vertical; for example,
            // (-800, 300) gives onSwipeLeft, and zero velocity on the chosen axis emits nothing.
            final boolean horizontal = Math.abs(velocityX) > Math.abs(velocityY);

            final boolean result;
            if (horizontal) {
                if (velocityX > 0.0F) {
                    gestureListener.onSwipeRight();
                    result = true;
                } else if (velocityX < 0.0F) {
                    gestureListener.onSwipeLeft();
                    result = true;
                } else {
                    result = false;
                }
            } else {
                if (velocityY > 0.0F) {
                    gestureListener.onSwipeDown();
                    result = true;
                } else if (velocityY < 0.0F) {
                    gestureListener.onSwipeUp();
                    result = true;
                } else {
                    result = false;
                }
            }

            // The lock is reported even when no swipe fired.
            gestureListener.onGestureLockChanged(multiTouch);
            return result;
        }

        // With the swipe-arrow lock on, a single-finger fling emits one arrow instead of
        // scrolling.
        if (swipeArrowLockProvider.invoke()) {
            gestureListener.onArrowGesture(toArrowDirection(velocityX, velocityY));
            return true;
        }

        // A pending tick is removed before the new one is posted, so only one polling loop runs.
        handler.removeCallbacks(flingRunnable);
        handler.postDelayed(flingRunnable, 10L);
        scrollOffset = lastY;
        // The bounds span the full int range, so the fling ends only when the Scroller's velocity
        // decays.
        scroller.fling(lastX, lastY, (int) velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return true;
    }

    @Override
    public void onShowPress(final MotionEvent e)
    {

    }

    @Override
    public void onLongPress(final MotionEvent e)
    {

    }

    @Override
    public boolean onScroll(
        @Nullable final MotionEvent e1,
        final MotionEvent e2,
        final float distanceX,
        final float distanceY
    ) {
        if ((e1 != null && e1.getPointerCount() > 1)
            || e2.getPointerCount() > 1
            || multiTouch) {
            multiTouch = true;
            gestureListener.onGestureLockChanged(true);
            // Returning false here means multi-touch scrolls emit no lines.
            return false;
        }

        // Locked mode consumes the scroll without moving; the arrow comes from onFling.
        if (swipeArrowLockProvider.invoke())
            return true;

        // With 20 px lines, distances 15 then 15 give 0 and then 1 line, leaving 10 px pending;
        // zero lines are still reported.
        final int scrollSteps = accumulateScrollSteps(distanceY);

        // Remember where the gesture started
        if (e1 != null) {
            lastX = (int) e1.getX();
            lastY = (int) e1.getY();
        }

        gestureListener.onScrollLines(scrollSteps, true, lastX, lastY);
        return true;
    }

    @Override
    public boolean onDown(final MotionEvent e)
    {
        // Every new touch starts clean, and the lock state is read again from the provider.
        multiTouch = false;
        pendingScroll = 0.0F;
        lastDeltaY = 0.0F;
        gestureListener.onGestureLockChanged(swipeArrowLockProvider.invoke());
        stopFling();
        return false;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e)
    {
        gestureListener.onDoubleTap(e);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent e)
    {
        // Consumes each event inside the double-tap gesture without acting on it.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e)
    {
        gestureListener.onSingleTap(e);
        return true;
    }

    private ArrowGestureDirection toArrowDirection(final float dx, final float dy)
    {
        // Uses the same axis rule as swipes, but zero velocity maps to LEFT or UP rather than
        // nothing; for example, (0, 0) gives UP.
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > 0.0F) {
                return ArrowGestureDirection.RIGHT;
            }

            return ArrowGestureDirection.LEFT;
        }

        if (dy > 0.0F) {
            return ArrowGestureDirection.DOWN;
        }

        return ArrowGestureDirection.UP;
    }

    private void stopFling()
    {
        // Removing the queued tick ends the loop, because each tick reposts itself.
        handler.removeCallbacks(flingRunnable);
    }

    // Turns a pixel distance into whole lines; the remainder is kept for the next call
    private int accumulateScrollSteps(final float distance)
    {
        updateLastDelta(distance);

        pendingScroll += distance;

        // The height is clamped to at least 1 px, so a zero height still gives finite line counts.
        final float charHeight = Math.max(1.0f, charHeightProvider.invoke());
        // The int cast truncates toward zero: with height 20, a pending -45 gives -2 lines and
        // leaves -5.
        final int lines = (int) (pendingScroll / charHeight);
        pendingScroll -= lines * charHeight;
        return lines;
    }

    public void dispatchScrollDelta(final float deltaX, final float deltaY)
    {
        // Raw deltas go out unchanged, skipping line accumulation and the multi-touch and lock
        // checks.
        gestureListener.onScrollDelta(deltaX, deltaY);
    }

}
