/*
 * Routes each terminal MotionEvent through several detectors and turns their results into
 * TerminalViewGestureListener calls. onTouchEvent gives the long-press arrow detector first claim
 * while it is engaged. Mouse-source events go to the mouse detector when mouse reporting is on.
 * Everything else is fed to pinch zoom, the Android GestureDetector and the scroll detector. The
 * gesture listener arms the arrow detector through onDragArmed, and the callbacks read per-touch
 * state that onTouchEvent sets: pointerCount blocks multi-finger arming, and arrowLockActive holds
 * back the scroll end.
 */
package com.server.auditor.ssh.client.ssh.terminal.domain;

import android.content.Context;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureLevel;

import gesture.TerminalGestureCallback;
import gesture.TerminalGestureListener;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Owns gesture detection for the terminal view and routes callbacks.
 */
public final class TerminalViewGestureController {
    /**
     * Passes detector callbacks through to the listener unchanged, except that a release without
     * repeat also ends the scrolling state that onDragArmed raised.
     */
    private ArrowGestureCallback createArrowGestureCallback() {
        return new ArrowGestureCallback() {

            @Override
            public void onDirectionChange(ArrowGestureDirection direction) {
                Intrinsics.checkNotNullParameter(direction, "direction");
                callback.onArrowDirection(direction);
            }

            @Override
            public void onSpeedUpdate(ArrowGestureDirection direction, ArrowGestureLevel speedLevel, float translationProgress) {
                Intrinsics.checkNotNullParameter(direction, "direction");
                Intrinsics.checkNotNullParameter(speedLevel, "speedLevel");
                callback.onArrowSpeedChange(direction, speedLevel, translationProgress);
            }

            @Override
            public void onRepeatStop() {
                callback.onArrowRepeatStop();
            }

            @Override
            public void onDragRelease(float upX, float upY) {
                callback.onArrowDragRelease(upX, upY);
                callback.onScrollingChanged(false);
            }
        };
    }

    private TerminalScrollDetector.Callback createScrollCallback() {
        return new TerminalScrollDetector.Callback() {

            @Override
            public void onScrollingChanged(boolean scrolling) {
                // While the arrow lock is on for this touch, the scroll detector cannot report
                // that scrolling ended, but a true value still passes through.
                if (!scrolling && arrowLockActive) return;
                callback.onScrollingChanged(scrolling);
            }

            @Override
            public void onFling(float velocityX, float velocityY) {
                // gestureListener is read when the fling arrives, because it is assigned later in
                // the constructor than this callback is created.
                gestureListener.startFling(velocityX, velocityY);
            }
        };
    }

    public static final class TerminalViewGestureControllerCompanion {
        public TerminalViewGestureControllerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private TerminalViewGestureControllerCompanion() {
        }
    }

    public enum ZoomDirection {
        INCREASE, DECREASE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public interface TerminalViewGestureListener {

        void onArrowDirection(ArrowGestureDirection direction);

        void onArrowSpeedChange(ArrowGestureDirection direction, ArrowGestureLevel speedLevel, float progress);

        void onArrowRepeatStop();

        void onArrowDragRelease(float x, float y);

        void onScrollingChanged(boolean scrolling);

        void onSingleTapConfirmed();

        void onSingleTapUp(MotionEvent event);

        void onDoubleTap(MotionEvent event);

        void onDragArmed();

        void onDragStart();

        void onLongPressStart();

        void onScrollBy(int redrawNumber, int dx, int dy);

        void onScrollEnd();

        void onZoom(ZoomDirection direction);

        void onMousePress(MotionEvent event);

        void onMouseRelease(MotionEvent event);

        void onMouseDrag(MotionEvent event);
    }

    public static final TerminalViewGestureControllerCompanion Companion = new TerminalViewGestureControllerCompanion(null);
    private final Context context;
    private final float density;
    private final Function0 coroutineScope;
    /**
     * These suppliers are invoked on each use, so changed settings apply from the next event.
     * isSwipeArrowLocked is read only at ACTION_DOWN.
     */
    private final Function0 isPinchEnabled;
    private final Function0 isSwipeArrowLocked;
    private final Function0 charHeightPx;
    private final Function0 isMouseReportingEnabled;
    private final Function0 isNotScrolled;
    private final ArrowRepeatScheduler arrowRepeatScheduler;
    private final TerminalViewGestureListener callback;
    private final TerminalLongPressArrowDragDetector longPressDetector;
    private final TerminalScrollDetector scrollDetector;
    private final TerminalMouseDetector mouseDetector;
    private final TerminalGestureListener gestureListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Set when a pinch step fires and cleared at the next ACTION_DOWN. While it is set, the
     * gesture and scroll detectors receive no events.
     */
    private boolean suppressScroll;
    private boolean isMouseSource;
    /**
     * Number of fingers down in the current touch, as tracked by updatePointerCount.
     */
    private int pointerCount;
    /**
     * Chosen at each ACTION_DOWN from the setting and whether the touch comes from something other
     * than a mouse, then fixed for the rest of that touch.
     */
    private boolean arrowLockActive;
    public static final int $stable = 8;

    public TerminalViewGestureController(
            Context context,
            float density,
            Function0 coroutineScope,
            Function0 isPinchEnabled,
            Function0 isSwipeArrowLocked,
            Function0 charHeightPx,
            Function0 isMouseReportingEnabled,
            Function0 isNotScrolled,
            ArrowRepeatScheduler arrowRepeatScheduler,
            TerminalViewGestureListener callback
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(isPinchEnabled, "isPinchEnabled");
        Intrinsics.checkNotNullParameter(isSwipeArrowLocked, "isSwipeArrowLocked");
        Intrinsics.checkNotNullParameter(charHeightPx, "charHeightPx");
        Intrinsics.checkNotNullParameter(isMouseReportingEnabled, "isMouseReportingEnabled");
        Intrinsics.checkNotNullParameter(isNotScrolled, "isNotScrolled");
        Intrinsics.checkNotNullParameter(arrowRepeatScheduler, "arrowRepeatScheduler");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.context = context;
        this.density = density;
        this.coroutineScope = coroutineScope;
        this.isPinchEnabled = isPinchEnabled;
        this.isSwipeArrowLocked = isSwipeArrowLocked;
        this.charHeightPx = charHeightPx;
        this.isMouseReportingEnabled = isMouseReportingEnabled;
        this.isNotScrolled = isNotScrolled;
        this.arrowRepeatScheduler = arrowRepeatScheduler;
        this.callback = callback;

        ArrowGestureCallback arrowGestureCallback = createArrowGestureCallback();
        // Created before gestureListener because its onDragArmed callback calls arm on this
        // detector.
        longPressDetector = new TerminalLongPressArrowDragDetector(arrowRepeatScheduler, arrowGestureCallback, density);
        DelayedJobScheduler delayHandler = new DelayedJobScheduler(coroutineScope);
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TerminalScrollDetector.Callback scrollCallback = createScrollCallback();
        scrollDetector = new TerminalScrollDetector(delayHandler, touchSlop, isNotScrolled, scrollCallback);

        TerminalMouseDetector.Callback mouseCallback = new TerminalMouseDetector.Callback() {
            @Override
            public void onScrollingChanged(boolean isScrolling) {
                callback.onScrollingChanged(isScrolling);
            }

            @Override
            public void onMousePress(MotionEvent e) {
                Intrinsics.checkNotNullParameter(e, "e");
                callback.onMousePress(e);
            }

            @Override
            public void onMouseRelease(MotionEvent e) {
                Intrinsics.checkNotNullParameter(e, "e");
                callback.onMouseRelease(e);
            }

            @Override
            public void onMouseDrag(MotionEvent e) {
                Intrinsics.checkNotNullParameter(e, "e");
                callback.onMouseDrag(e);
            }
        };
        mouseDetector = new TerminalMouseDetector(mouseCallback);

        // Passed as a supplier so the listener reads arrowLockActive as it changes from touch to
        // touch.
        Function0 isArrowLocked = () -> isArrowLockEngaged();

        gestureListener = new TerminalGestureListener(
                context,
                new TerminalGestureCallback() {

                    @Override
                    public void onSingleTapUp(MotionEvent e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        callback.onSingleTapUp(e);
                    }

                    @Override
                    public void onDoubleTap(MotionEvent e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        callback.onDoubleTap(e);
                    }

                    @Override
                    public void onScroll(boolean isOneFinger) {
                        callback.onScrollingChanged(isOneFinger);
                    }

                    @Override
                    public void onDragArmed(float x, float y) {
                        // Arming is skipped when a second finger is already down.
                        if (pointerCount > 1) return;
                        longPressDetector.arm(x, y);
                        callback.onDragArmed();
                        // Scrolling is reported as active while armed, and the detector's exit in
                        // onTouchEvent or onDragRelease reports it as ended.
                        callback.onScrollingChanged(true);
                    }

                    @Override
                    public void onLongPress() {
                        callback.onLongPressStart();
                    }

                    @Override
                    public void onDragStart() {
                        callback.onDragStart();
                    }

                    @Override
                    public void onSingleTapConfirmed() {
                        callback.onSingleTapConfirmed();
                    }

                    @Override
                    public void onScrollEnd() {
                        callback.onScrollEnd();
                    }

                    @Override
                    public void onScrollBy(int redrawNumber, boolean fromTouchScreen, int dx, int dy) {
                        callback.onScrollBy(redrawNumber, dx, dy);
                    }

                    @Override
                    public void onArrowDirection(ArrowGestureDirection direction) {
                        Intrinsics.checkNotNullParameter(direction, "direction");
                        callback.onArrowDirection(direction);
                    }
                },
                charHeightPx,
                isArrowLocked
        );
        GestureDetector gd = new GestureDetector(context, gestureListener);
        // Turns off GestureDetector's own long-press detection, so its onLongPress never fires.
        gd.setIsLongpressEnabled(false);
        gestureDetector = gd;

        ScaleGestureDetector sd = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            private float accumulatedScale = 1f;

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                Intrinsics.checkNotNullParameter(d, "d");
                // Scale factors multiply: 1.1, 1.1 and 1.05 give about 1.27, which passes 1.25 and
                // fires one INCREASE. The reset to 1 makes a long pinch fire one step per 25%
                // growth or 20% shrink.
                accumulatedScale *= d.getScaleFactor();
                if (accumulatedScale >= 1.25f) {
                    // Each zoom step blocks taps and scrolling until the next touch begins.
                    suppressScroll = true;
                    callback.onZoom(ZoomDirection.INCREASE);
                    accumulatedScale = 1f;
                } else if (accumulatedScale <= 0.8f) {
                    suppressScroll = true;
                    callback.onZoom(ZoomDirection.DECREASE);
                    accumulatedScale = 1f;
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                Intrinsics.checkNotNullParameter(d, "d");
                // Each new pinch starts from a neutral scale.
                accumulatedScale = 1f;
                return true;
            }
        });
        // Turns off the double-tap-and-drag zoom, so only two-finger scaling changes the zoom.
        sd.setQuickScaleEnabled(false);
        scaleDetector = sd;
    }

    private boolean isArrowLockEngaged() {
        return arrowLockActive;
    }

    private void updatePointerCount(int actionMasked) {
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN -> pointerCount = 1;
            case MotionEvent.ACTION_POINTER_DOWN -> pointerCount++;
            case MotionEvent.ACTION_POINTER_UP -> pointerCount--;
            // Both release and cancel end the touch, so the count returns to zero.
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pointerCount = 0;
            default -> { /* no change */ }
        }
    }

    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Mouse events are treated as mouse input only when mouse reporting is on; otherwise they
        // take the touch path.
        isMouseSource = event.isFromSource(InputDevice.SOURCE_MOUSE)
                && (Boolean) isMouseReportingEnabled.invoke();
        // Counting before the detectors run lets onDragArmed see the pointers of this event.
        updatePointerCount(event.getActionMasked());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean isDirectTouch = !event.isFromSource(InputDevice.SOURCE_MOUSE);
            // The arrow lock is sampled once, at the start of each touch.
            arrowLockActive = (Boolean) isSwipeArrowLocked.invoke() && isDirectTouch;
        }
        if (longPressDetector.isEngaged()) {
            boolean consumed = longPressDetector.handleTouchEvent(event);
            // If the detector left its gesture on this event (release, cancel, or a second finger
            // while armed), the scrolling state is ended.
            if (!longPressDetector.isEngaged()) {
                callback.onScrollingChanged(false);
            }
            // An unconsumed ACTION_POINTER_DOWN from an armed detector falls through to the other
            // detectors.
            if (consumed) return true;
        }
        if (isMouseSource) {
            return mouseDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new touch clears the zoom block.
            this.suppressScroll = false;
        }
        if ((Boolean) isPinchEnabled.invoke()) {
            // The scale detector sees the event before the gesture detector, so a pinch step fired
            // by this event already blocks it.
            scaleDetector.onTouchEvent(event);
        }
        if (suppressScroll || mouseDetector.isActive()) return true;
        gestureDetector.onTouchEvent(event);
        // Checked again after the gesture detector, which may have armed the arrow detector on
        // this same event. From then on the scroll detector gets no events while the arrow
        // detector stays engaged.
        if (!longPressDetector.isEngaged()) {
            scrollDetector.onTouchEvent(event);
        }
        // Every event that reaches this point is reported as consumed.
        return true;
    }
}
