/*
 * Tests TerminalViewGestureController on its own, with no view: each test builds events with
 * MotionEvent.obtain and passes them to onTouchEvent. A Recorder listener writes the callbacks the
 * tests check into calls and the line counts from onScrollBy into scrolledLines. Arrow repeats are
 * posted on the main looper, which tests advance through the Robolectric shadow so that long-press
 * and delayed work can fire. As in the view, each gesture starts with touch(ACTION_DOWN), so that
 * pinch events share its downTime.
 */
package com.server.auditor.ssh.client.ssh.terminal.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.test.core.app.ApplicationProvider;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureLevel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Touches on the terminal go through TerminalViewGestureController as the terminal view
 * hands them on: a drag scrolls by lines, a hold then a drag sends arrows, a pinch zooms.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalTouchGesturesTest {

    /**
     * Callback records in order as name:value, checked with contains and lastIndexOf.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The redrawNumber of each onScrollBy, summed by the drag test as the lines scrolled.
     */
    private final List<Integer> scrolledLines = new ArrayList<>();
    private TerminalViewGestureController controller;
    private long downTime;
    /**
     * The supplier lambda reads this field each time it is invoked, so setting it mid-test changes
     * how later gestures are handled.
     */
    private boolean pinchEnabled = true;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // A fresh controller for each test, so gesture state never carries over. The 20f supplier
        // is what the drag test counts as 20 px a line.
        controller = new TerminalViewGestureController(context, 1f, CoroutineScopeKt::MainScope,
                () -> pinchEnabled, () -> false, () -> 20f, () -> false, () -> true,
                new HandlerArrowRepeatScheduler(new Handler(Looper.getMainLooper())), new Recorder());
    }

    private void touch(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        controller.onTouchEvent(event);
        event.recycle();
    }

    /**
     * Pointers at x 300 minus and plus spread on y 300. Spread 50 puts them at 250 and 350, which
     * is why pinchOut's first finger goes down at 250.
     */
    private void pinch(int action, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 300 + (i == 0 ? -spread : spread);
            coords[i].y = 300;
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, properties, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0);
        controller.onTouchEvent(event);
        event.recycle();
    }

    /**
     * Puts pointer 0 down, then pointer 1 with index 1 packed into the action, then widens the
     * spread from 60 to 150. Both fingers are left down when it returns.
     */
    private void pinchOut() {
        touch(MotionEvent.ACTION_DOWN, 250, 300);
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50);
        for (int spread = 60; spread <= 150; spread += 10) {
            pinch(MotionEvent.ACTION_MOVE, spread);
        }
    }

    @Test
    public void dragScrollsByWholeLines() {
        // Ten moves of 10 px, from y 100 to 200, make a 100 px downward drag.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        for (int y = 110; y <= 200; y += 10) {
            touch(MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(MotionEvent.ACTION_UP, 100, 200);
        int total = 0;
        for (int lines : scrolledLines) {
            total += lines;
        }
        // 100 px down at 20 px a line, less the touch slop the detector eats before scrolling.
        assertTrue(calls.toString(), total >= 4 && total <= 5);
        assertTrue(calls.contains("scrolling:true"));
    }

    @Test
    public void holdThenDragSendsArrows() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // Advances the main looper 50 ms past the long-press timeout, so the hold arms the drag
        // before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        assertTrue(calls.toString(), calls.contains("armed"));
        // Sixteen moves carry the finger 160 px to the right after arming. The test expects arrows
        // and no scrolling for the whole gesture.
        for (int x = 110; x <= 260; x += 10) {
            touch(MotionEvent.ACTION_MOVE, x, 100);
        }
        assertTrue(calls.toString(), calls.contains("arrow:RIGHT"));
        touch(MotionEvent.ACTION_UP, 260, 100);
        assertTrue(calls.toString(), calls.contains("scrolling:false"));
        assertTrue(scrolledLines.isEmpty());
    }

    @Test
    public void aTapJustAfterScrollingBackStillEndsTheScrolling() {
        // The view stays scrolled back, so the end of the scrolling waits a moment after release.
        controller = new TerminalViewGestureController(ApplicationProvider.getApplicationContext(), 1f,
                CoroutineScopeKt::MainScope, () -> true, () -> false, () -> 20f, () -> false, () -> false,
                new HandlerArrowRepeatScheduler(new Handler(Looper.getMainLooper())), new Recorder());
        // This controller differs from setUp's only in its last boolean supplier, false instead of
        // true. It gets an upward drag from y 200 to 100, then a quick tap where the finger was
        // lifted.
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        for (int y = 190; y >= 100; y -= 10) {
            touch(MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(MotionEvent.ACTION_UP, 100, 100);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        // The last scrolling:false must come after the last scrolling:true, even with the tap
        // arriving in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(calls.toString(), calls.lastIndexOf("scrolling:false") > calls.lastIndexOf("scrolling:true"));
    }

    @Test
    public void pinchOutZoomsIn() {
        // Both fingers are still down here; the zoom must be recorded while no line scroll is.
        pinchOut();
        assertTrue(calls.toString(), calls.contains("zoom:INCREASE"));
        assertEquals(0, scrolledLines.size());
    }

    @Test
    public void dragScrollsAfterPinchZoomIsTurnedOff() {
        pinchOut();
        // Lifts pointer 1, then pointer 0, to end the pinch before the next gesture.
        pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150);
        touch(MotionEvent.ACTION_UP, 150, 300);
        assertTrue(calls.toString(), calls.contains("zoom:INCREASE"));
        // With pinch zoom off, the same 100 px drag as dragScrollsByWholeLines must scroll, so a
        // finished pinch leaves nothing that blocks scrolling.
        pinchEnabled = false;
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        for (int y = 110; y <= 200; y += 10) {
            touch(MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(MotionEvent.ACTION_UP, 100, 200);
        assertTrue(calls.toString(), !scrolledLines.isEmpty());
    }

    /**
     * Records only the callbacks the tests check; the others are left empty.
     */
    private final class Recorder implements TerminalViewGestureController.TerminalViewGestureListener {
        @Override public void onArrowDirection(ArrowGestureDirection direction) { calls.add("arrow:" + direction); }
        @Override public void onArrowSpeedChange(ArrowGestureDirection direction, ArrowGestureLevel speedLevel, float progress) { }
        @Override public void onArrowRepeatStop() { }
        @Override public void onArrowDragRelease(float x, float y) { }
        @Override public void onScrollingChanged(boolean scrolling) { calls.add("scrolling:" + scrolling); }
        @Override public void onSingleTapConfirmed() { calls.add("tap"); }
        @Override public void onSingleTapUp(MotionEvent event) { }
        @Override public void onDoubleTap(MotionEvent event) { }
        @Override public void onDragArmed() { calls.add("armed"); }
        @Override public void onDragStart() { }
        @Override public void onLongPressStart() { }
        @Override public void onScrollBy(int redrawNumber, int dx, int dy) { scrolledLines.add(redrawNumber); }
        @Override public void onScrollEnd() { }
        @Override public void onZoom(TerminalViewGestureController.ZoomDirection direction) { calls.add("zoom:" + direction); }
        @Override public void onMousePress(MotionEvent event) { }
        @Override public void onMouseRelease(MotionEvent event) { }
        @Override public void onMouseDrag(MotionEvent event) { }
    }
}
