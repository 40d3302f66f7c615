/*
 * Holds the state of an arrow gesture as five Compose MutableState values: whether it is active,
 * its direction, its level, a float progress and a long start time. Composables that read these
 * values are recomposed when they change. They start as false, NONE, LEVEL_0, 0f and 0L; each
 * getter unboxes the current value, and each setter stores its argument as given.
 */
package terminal.gesture;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureLevel;

public final class ArrowGestureState {
    /**
     * Each field is a final MutableState created with its starting value. Only its content is
     * replaced, never the holder itself.
     */
    private final MutableState active = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
    private final MutableState direction = SnapshotStateKt.j(ArrowGestureDirection.NONE, null, 2, null);
    private final MutableState level = SnapshotStateKt.j(ArrowGestureLevel.LEVEL_0, null, 2, null);
    private final MutableState progress = SnapshotStateKt.j(Float.valueOf(0.0f), null, 2, null);
    private final MutableState startTime = SnapshotStateKt.j(0L, null, 2, null);

    public final boolean isActive() {
        return ((Boolean) this.active.getValue()).booleanValue();
    }

    public final ArrowGestureDirection getDirection() {
        return (ArrowGestureDirection) this.direction.getValue();
    }

    public final ArrowGestureLevel getLevel() {
        return (ArrowGestureLevel) this.level.getValue();
    }

    public final float getProgress() {
        return ((Number) this.progress.getValue()).floatValue();
    }

    public final long getStartTime() {
        return ((Number) this.startTime.getValue()).longValue();
    }

    public final void setActive(boolean z) {
        this.active.setValue(Boolean.valueOf(z));
    }

    public final void setDirection(ArrowGestureDirection arrowGestureDirection) {
        // A null direction throws before the state is touched, so the direction never holds null.
        Intrinsics.checkNotNullParameter(arrowGestureDirection, "<set-?>");
        this.direction.setValue(arrowGestureDirection);
    }

    public final void setLevel(ArrowGestureLevel arrowGestureLevel) {
        // Level follows the same null rule as direction.
        Intrinsics.checkNotNullParameter(arrowGestureLevel, "<set-?>");
        this.level.setValue(arrowGestureLevel);
    }

    /**
     * Progress is stored without any range check, so its bounds depend entirely on the callers.
     */
    public final void setProgress(float f) {
        this.progress.setValue(Float.valueOf(f));
    }

    /**
     * The start time is stored as given; its units depend on whichever code sets it.
     */
    public final void setStartTime(long j) {
        this.startTime.setValue(Long.valueOf(j));
    }
}
