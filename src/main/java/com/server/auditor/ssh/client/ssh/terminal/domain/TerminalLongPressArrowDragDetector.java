/*
 * Turns a long press followed by a drag into repeated arrow-key steps. The owner calls arm at the
 * long-press point and then passes every MotionEvent to handleTouchEvent; the first move of at
 * least armDistance switches ARMED to ACTIVE. Each move doubles the larger axis offset from the
 * anchor, and updateStep turns that into a fractional step. applySpeed then maps the step to a
 * repeat interval and to the arrow level and progress sent to the callback. Repeat ticks run
 * through the injected scheduler until the interval returns to SPEED_0, the direction becomes
 * NONE, or resetState cancels them.
 */
package com.server.auditor.ssh.client.ssh.terminal.domain;

import android.view.MotionEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureLevel;
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowRepeatIntervals;

import kotlin.ranges.RangesKt;

import kotlin.Unit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Detects long-press-then-drag gesture and visualizes it as 0--3 arrows.
 *
 * <p>IDLE → ARMED (long press fired, waiting for drag intent)</p>
 * <p>ARMED → ACTIVE (finger moved beyond threshold)</p>
 * <p>ARMED → IDLE (finger lifted, gesture cancelled)</p>
 */
public final class TerminalLongPressArrowDragDetector {

    public static final TerminalLongPressArrowDragDetectorCompanion Companion =
            new TerminalLongPressArrowDragDetectorCompanion(null);
    public static final int $stable = 8;

    /**
     * ARMED waits for enough movement, ACTIVE processes moves and lets repeat ticks run, and IDLE
     * ignores events.
     */
    private enum State {
        IDLE, ARMED, ACTIVE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    private final ArrowRepeatScheduler arrowRepeatScheduler;
    private final ArrowGestureCallback gestureCallback;
    private final float density;

    private State state = State.IDLE;
    /**
     * Origin for all drag distances. arm sets it, and it follows the finger during the 100 ms
     * window after a reversal.
     */
    private float anchorX;
    private float anchorY;
    /**
     * Event time of the last detected reversal, which opens the 100 ms window checked in
     * handleMove.
     */
    private long lastEventTime;
    /**
     * -1 means no drag distance has been recorded yet, which disables the reversal check until the
     * first move.
     */
    private float lastDistance = -1;
    /**
     * Direction sent by both the immediate and the repeated onDirectionChange. NONE ends the tick
     * chain at its next tick, because runRepeatTick then returns without rescheduling.
     */
    private ArrowGestureDirection currentDirection = ArrowGestureDirection.NONE;

    /**
     * Previous doubled drag distance, used by updateStep to measure movement during the SPEED_1
     * grace period.
     */
    private float lastPosition;
    /**
     * Distance absorbed during the grace period. It is subtracted in later step calculations, so
     * motion in the first 200 ms at SPEED_1 does not advance the step.
     */
    private float accumulatedOffset;
    /**
     * Half a step is added each time a fraction above 0.6 is rounded up, so the rounded step holds
     * as the finger keeps moving.
     */
    private float stepOffset;
    /**
     * Start of the 200 ms grace period. It is nonzero only after the interval changes to SPEED_1.
     */
    private long repeatStartTime;
    private ArrowRepeatIntervals repeatInterval = ArrowRepeatIntervals.SPEED_0;
    /**
     * Last direction passed to changeDirection, which resets step tracking whenever the direction
     * differs. reportedDirection separately holds what was last sent to onSpeedUpdate.
     */
    private ArrowGestureDirection swipeDirection = ArrowGestureDirection.NONE;
    private ArrowGestureDirection reportedDirection = ArrowGestureDirection.NONE;
    /**
     * speedLevel and levelProgress hold the last reported level and progress, which emitIfChanged
     * compares against to drop duplicate updates.
     */
    private ArrowGestureLevel speedLevel = ArrowGestureLevel.LEVEL_1;
    private float levelProgress = 0f;
    /**
     * Set by any interval change during the gesture. On release it decides whether onDragRelease
     * is sent.
     */
    private boolean repeatActive = false;

    /**
     * Distances are in dp scaled by density. At density 2, arming needs 20 px, a step spans 220 px
     * of doubled distance (110 px of finger travel), and a reversal needs a 26 px drop.
     */
    private float armDistance() {
        return 10f * density;
    }

    private float stepDistance() {
        return 110f * density;
    }

    private float reverseDistance() {
        return 13f * density;
    }

    public TerminalLongPressArrowDragDetector(
            ArrowRepeatScheduler arrowRepeatScheduler,
            ArrowGestureCallback gestureCallback,
            float density
    ) {
        this.arrowRepeatScheduler = arrowRepeatScheduler;
        this.gestureCallback = gestureCallback;
        this.density = density;
    }

    public ArrowRepeatScheduler getScheduler() {
        return arrowRepeatScheduler;
    }

    public ArrowGestureCallback getCallback() {
        return gestureCallback;
    }

    public float getDensity() {
        return density;
    }

    // ── Public API ──────────────────────────────────────────────────────────

    /** Arms the drag detector at the long-press origin and enters ARMED state. */
    public void arm(float x, float y) {
        // Resetting first cancels any pending tick and drops step state left from an earlier
        // gesture, before the new anchor is set.
        resetState();
        state = State.ARMED;
        anchorX = x;
        anchorY = y;
    }

    /** Returns true if the detector is in a gesture state (ARMED or ACTIVE). */
    public final boolean isEngaged() {
        return state != State.IDLE;
    }

    /**
     * Handles a MotionEvent from the terminal view.
     *
     * @return true if the event was consumed by the detector
     */
    public boolean handleTouchEvent(MotionEvent event) {
        // Returning false while idle leaves the event to the controller's other detectors.
        if (state == State.IDLE) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE -> {
                handleDrag(event.getX(), event.getY(), event.getEventTime());
                return true;
            }
            case MotionEvent.ACTION_UP -> {
                // repeatActive and the release point are read before resetState clears them.
                boolean wasActive = repeatActive;
                float upX = event.getX();
                float upY = event.getY();
                resetState();
                getCallback().onRepeatStop();
                // onRepeatStop is sent on every release, while onDragRelease is sent only when no
                // interval change happened during the gesture.
                if (!wasActive) {
                    getCallback().onDragRelease(upX, upY);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN -> {
                // Second finger — consume only while dragging
                boolean consumeEvent = (state == State.ACTIVE);
                // While ARMED, a second finger cancels the gesture and the event is returned
                // unconsumed so the controller passes it on. Once ACTIVE, the second finger is
                // swallowed and the drag continues.
                if (!consumeEvent) {
                    resetState();
                    getCallback().onRepeatStop();
                }
                return consumeEvent;
            }
            case MotionEvent.ACTION_CANCEL -> {
                resetState();
                getCallback().onRepeatStop();
                return true;
            }
            default -> {
                // Other actions, such as ACTION_POINTER_UP, are consumed without any state change.
                return true;
            }
        }
    }

    // ── Private helpers ─────────────────────────────────────────────────────

    private void resetState() {
        // Cancelling first ensures that no pending tick runs against the cleared state.
        cancelRepeat();
        state = State.IDLE;
        anchorX = 0f;
        anchorY = 0f;
        lastEventTime = 0L;
        lastDistance = -1;
        currentDirection = ArrowGestureDirection.NONE;
        lastPosition = 0f;
        accumulatedOffset = 0f;
        stepOffset = 0f;
        repeatStartTime = 0L;
        repeatInterval = ArrowRepeatIntervals.SPEED_0;
        swipeDirection = ArrowGestureDirection.NONE;
        reportedDirection = ArrowGestureDirection.NONE;
        speedLevel = ArrowGestureLevel.LEVEL_1;
        levelProgress = 0f;
        repeatActive = false;
    }

    private void handleDrag(float x, float y, long eventTime) {
        if (state == State.ARMED) {
            // The larger of the two axis offsets (for example 10 px at density 1) must reach
            // armDistance before the gesture becomes ACTIVE. Smaller moves are consumed with no
            // effect.
            float dist = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY));
            if (dist < armDistance()) return;
            state = State.ACTIVE;
        }
        // The move that crosses the threshold is also processed as the first ACTIVE move.
        handleMove(x, y, eventTime);
    }

    private void handleMove(float x, float y, long eventTime) {
        float deltaX = Math.abs(x - anchorX);
        float deltaY = Math.abs(y - anchorY);

        // Doubling means a step needs only half of stepDistance in finger travel. At density 1, 55
        // px along the main axis gives a dragDistance of 110, which is step 1.0.
        float dragDistance = Math.max(deltaX, deltaY) * 2;

        // updateStep runs before this move's direction is resolved, so it works with the previous
        // swipeDirection and currentDirection. If changeDirection then sees a new direction, it
        // cancels the repeat just set and resets the interval to SPEED_0, and the next move sets
        // it again.
        updateStep(dragDistance, eventTime);

        // Within 100 ms after a reversal only the anchor follows the finger
        if (eventTime - lastEventTime < 100) {
            // In this window the direction and reversal checks are skipped and the anchor moves
            // with the finger, so later distances are measured from the turning point.
            anchorX = x;
            anchorY = y;
            return;
        }

        ArrowGestureDirection newDirection;
        // The dominant axis picks the direction, and equal offsets go to the vertical axis.
        if (deltaX > deltaY) {
            newDirection = x > anchorX
                    ? ArrowGestureDirection.RIGHT
                    : ArrowGestureDirection.LEFT;
        } else {
            newDirection = y > anchorY
                    ? ArrowGestureDirection.DOWN
                    : ArrowGestureDirection.UP;
        }

        changeDirection(newDirection);

        // Reversal detection
        if (dragDistance < lastDistance && lastDistance != -1f) {
            // A drop of more than reverseDistance below the peak counts as a reversal. Smaller
            // drops keep lastDistance at the peak, so slow retreats add up. At density 1: with a
            // peak of 100, a move to 90 keeps the peak at 100, and a move to 86 is a 14 px drop
            // that counts as a reversal.
            float delta = Math.abs(dragDistance - lastDistance);
            if (delta > reverseDistance()) {
                lastEventTime = eventTime;
                // NONE stops the repeat ticks, and setting lastDistance to 0 restarts peak
                // tracking from the next move.
                currentDirection = ArrowGestureDirection.NONE;
                lastDistance = 0f;
                return;
            }
        } else {
            lastDistance = dragDistance;
        }

        currentDirection = newDirection;
    }

    private void changeDirection(ArrowGestureDirection direction) {
        // Calls with the unchanged direction return at once, so step tracking survives ordinary
        // moves.
        if (direction == swipeDirection) return;
        swipeDirection = direction;
        cancelRepeat();
        accumulatedOffset = 0f;
        stepOffset = 0f;
        lastPosition = 0f;
        repeatStartTime = 0L;
        repeatInterval = ArrowRepeatIntervals.SPEED_0;
        // A new direction starts at one arrow with no progress.
        emitIfChanged(direction, ArrowGestureLevel.LEVEL_1, 0f);
    }

    private void updateStep(float delta, long eventTime) {
        float prevDelta = lastPosition;
        lastPosition = delta;
        // Within 200 ms of entering SPEED_1, the distance moved is only added to
        // accumulatedOffset, and no step or speed is computed.
        if (repeatStartTime != 0L && eventTime - repeatStartTime < 200) {
            accumulatedOffset += delta - prevDelta;
            return;
        }
        // The result is clamped to 0 when accumulatedOffset exceeds the current distance.
        float stepF = RangesKt.coerceAtLeast((delta - accumulatedOffset + stepOffset) / stepDistance(), 0f);
        // At density 1 with no offsets, a distance of 180 gives 180/110 = 1.636. Its fraction
        // exceeds 0.6, so stepOffset becomes 55 and stepF becomes 2. A later distance of 190 then
        // gives (190 + 55)/110 = 2.227.
        if (stepF - (float) Math.floor(stepF) > 0.6f) {
            stepOffset += stepDistance() * 0.5f;
            stepF = (float) Math.ceil(stepF);
        }
        applySpeed(stepF, eventTime);
    }

    private void applySpeed(float stepF, long eventTime) {
        // The integer part picks the interval: 0 means no repeat, 1 means 900 ms, 2 means 300 ms,
        // and 3 or more means 100 ms, because larger indices fall back to the last entry.
        ArrowRepeatIntervals interval = ArrowRepeatIntervals.Companion.fromIndex((int) stepF);
        setRepeatInterval(interval, eventTime);

        // The level thresholds are 1.2 and 2.2, and progress counts from the previous whole step.
        // stepF 0.4 gives LEVEL_1 with progress 0.4, stepF 1.5 gives LEVEL_2 with 0.5, and stepF
        // 2.227 gives LEVEL_3 with 0.227.
        ArrowGestureLevel level = ArrowGestureLevel.Companion.fromProgress(stepF);
        float progress = RangesKt.coerceIn(stepF - (level.getStep() - 1), 0f, 1f);

        emitIfChanged(swipeDirection, level, progress);
    }

    private void emitIfChanged(ArrowGestureDirection direction, ArrowGestureLevel level, float progress) {
        // Updates with the same direction and level, and progress that moved by no more than
        // 0.001, are dropped.
        if (direction == reportedDirection && level == speedLevel
                && Math.abs(progress - levelProgress) <= 0.001f) {
            return;
        }
        reportedDirection = direction;
        speedLevel = level;
        levelProgress = progress;
        getCallback().onSpeedUpdate(direction, level, progress);
    }

    private void setRepeatInterval(ArrowRepeatIntervals interval, long eventTime) {
        // Only an actual change restarts the repeat, so moves within the same step keep the
        // current timer running.
        if (interval == repeatInterval) return;
        repeatInterval = interval;
        repeatActive = true;
        restartRepeatWithInterval(interval);
        // Only SPEED_1 opens the 200 ms grace period that updateStep checks.
        repeatStartTime = interval != ArrowRepeatIntervals.SPEED_1 ? 0L : eventTime;
    }

    private void restartRepeatWithInterval(ArrowRepeatIntervals interval) {
        cancelRepeat();

        // At SPEED_0 the repeat stays cancelled.
        if (interval.compareTo(ArrowRepeatIntervals.SPEED_0) <= 0) return;
        if (currentDirection != ArrowGestureDirection.NONE) {
            // Each interval change sends one step at once, and the scheduler then adds further
            // steps at the new interval.
            getCallback().onDirectionChange(currentDirection);
        }
        scheduleRepeat();
    }

    private void scheduleRepeat() {
        // The tick schedules the next tick, forming a chain that the next schedule or cancel
        // replaces.
        getScheduler().schedule(repeatInterval.getIntervalMs(), () -> {
            runRepeatTick();
            return Unit.INSTANCE;
        });
    }

    private void runRepeatTick() {
        // When any guard fails the chain ends, because no new tick is scheduled.
        if (state != State.ACTIVE) return;
        if (currentDirection == ArrowGestureDirection.NONE) return;
        if (repeatInterval.compareTo(ArrowRepeatIntervals.SPEED_0) <= 0) return;
        getCallback().onDirectionChange(currentDirection);
        scheduleRepeat();
    }

    private void cancelRepeat() {
        getScheduler().cancel();
    }

    public static final class TerminalLongPressArrowDragDetectorCompanion {
        public TerminalLongPressArrowDragDetectorCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private TerminalLongPressArrowDragDetectorCompanion() {
        }
    }
}
