package com.server.auditor.ssh.client.ssh.terminal.domain;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells when a one-finger drag on the terminal becomes a scroll (past the touch slop) and when the
 * scrolling is over, and hands a fast release on as a fling. After a release the scrolling state
 * lasts a moment longer while the view is scrolled back, so a following tap doesn't count as one.
 */
public final class TerminalScrollDetector {

    private static final long SCROLL_END_DELAY_MS = 300L;
    private static final float MIN_FLING_VELOCITY = 1000f;

    private final DelayedJobScheduler scrollEndScheduler;
    private final int touchSlop;
    private final Function0 isNotScrolled;
    private final Callback callback;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean scrolling;

    public TerminalScrollDetector(DelayedJobScheduler scrollEndScheduler, int touchSlop, Function0 isNotScrolled,
                                  Callback callback) {
        this.scrollEndScheduler = scrollEndScheduler;
        this.touchSlop = touchSlop;
        this.isNotScrolled = isNotScrolled;
        this.callback = callback;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch while the end of a scroll is still pending keeps the scrolling state, so
                // its own release ends it again.
                boolean endPending = scrollEndScheduler.isRunning();
                scrollEndScheduler.cancel();
                downX = event.getX();
                downY = event.getY();
                scrolling = endPending;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                if (!scrolling && event.getPointerCount() == 1
                        && Math.max(Math.abs(event.getX() - downX), Math.abs(event.getY() - downY)) > touchSlop) {
                    scrolling = true;
                    callback.onScrollingChanged(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    float velocityY = velocityTracker.getYVelocity();
                    if (scrolling && Math.abs(velocityY) >= MIN_FLING_VELOCITY) {
                        callback.onFling(velocityX, velocityY);
                    }
                }
                finish();
                break;
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
            default:
                break;
        }
    }

    private void finish() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (!scrolling) {
            return;
        }
        scrolling = false;
        if ((Boolean) isNotScrolled.invoke()) {
            callback.onScrollingChanged(false);
        } else {
            scrollEndScheduler.schedule(SCROLL_END_DELAY_MS, () -> {
                callback.onScrollingChanged(false);
                return Unit.INSTANCE;
            });
        }
    }

    public interface Callback {
        void onScrollingChanged(boolean scrolling);

        void onFling(float velocityX, float velocityY);
    }
}
