/*
 * An immutable record of one moment of soft-keyboard tracking. It holds the settled and target
 * KeyboardState, animation and confirmation flags, the ConfigKey and window height, focus,
 * ownership and hardware-keyboard flags, a map of Dp values keyed by ConfigKey, a
 * floating-candidate count and a prepared flag. Updates build new instances through copy or
 * copy$default, which use a bitmask to choose which fields carry over from the old snapshot. The
 * mask constructor supplies defaults for four optional fields. getCurrentState reports the target
 * while a non-user animation runs, so readers see where the keyboard is heading.
 */
package app.softkeyboard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

import androidx.compose.ui.unit.Dp;

public final class SoftKeyboardSnapshot {
    /**
     * state is what getCurrentState falls back to. targetState replaces it only while an animation
     * runs that the user does not control.
     */
    private final KeyboardState state;

    private final KeyboardState targetState;

    private final boolean isAnimating;

    /**
     * Has no public getter. It is read only by getCurrentState, copy$default, toString, hashCode
     * and equals.
     */
    private final boolean isUserControlledAnimation;

    private final boolean isHeightConfirmed;

    private final ConfigKey configKey;

    /**
     * A Dp value stored as a raw float, compared through Dp.o in equals.
     */
    private final float windowHeight;

    private final boolean isWindowFocused;

    private final boolean isOwnKeyboard;

    private final boolean isHardwareKeyboardAttached;

    private final boolean isFloatingDetectionSupported;

    /**
     * Stored by reference, so the snapshot shares whatever map the caller passed. getConfigMemory
     * looks values up by ConfigKey and casts them to Dp, so another value type throws
     * ClassCastException on read.
     */
    private final Map memory;

    /**
     * Nothing in this class changes the count. A new value arrives only through copy, and the mask
     * constructor's bit 4096 gives 0.
     */
    private final int floatingCandidateCount;

    private final boolean isAnimationPrepared;

    /**
     * The marker is ignored, and all fourteen values pass unchanged to the private constructor.
     * That constructor null-checks the four reference arguments: state, targetState, configKey and
     * memory.
     */
    public SoftKeyboardSnapshot(KeyboardState state, KeyboardState targetState, boolean animating,
                                boolean userControlledAnimation, boolean heightConfirmed, ConfigKey configKey,
                                float windowHeight, boolean windowFocused, boolean isOwnKeyboard,
                                boolean hardwareKeyboardAttached, boolean floatingDetectionSupported, Map memory,
                                int floatingCandidateCount, boolean animationPrepared,
                                DefaultConstructorMarker defaultConstructorMarker) {
        this(state, targetState, animating, userControlledAnimation, heightConfirmed, configKey, windowHeight,
                windowFocused, isOwnKeyboard, hardwareKeyboardAttached, floatingDetectionSupported, memory,
                floatingCandidateCount, animationPrepared);
    }

    private SoftKeyboardSnapshot(KeyboardState state, KeyboardState targetState, boolean animating,
                                 boolean userControlledAnimation, boolean heightConfirmed, ConfigKey configKey,
                                 float windowHeight, boolean windowFocused, boolean isOwnKeyboard,
                                 boolean hardwareKeyboardAttached, boolean floatingDetectionSupported, Map memory,
                                 int floatingCandidateCount, boolean animationPrepared) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(targetState, "targetState");
        Intrinsics.checkNotNullParameter(configKey, "configKey");
        Intrinsics.checkNotNullParameter(memory, "memory");
        this.state = state;
        this.targetState = targetState;
        this.isAnimating = animating;
        this.isUserControlledAnimation = userControlledAnimation;
        this.isHeightConfirmed = heightConfirmed;
        this.configKey = configKey;
        this.windowHeight = windowHeight;
        this.isWindowFocused = windowFocused;
        this.isOwnKeyboard = isOwnKeyboard;
        this.isHardwareKeyboardAttached = hardwareKeyboardAttached;
        this.isFloatingDetectionSupported = floatingDetectionSupported;
        this.memory = memory;
        this.floatingCandidateCount = floatingCandidateCount;
        this.isAnimationPrepared = animationPrepared;
    }

    /**
     * Bit 256 sets isOwnKeyboard to false, 2048 sets an empty memory map, 4096 sets a count of 0,
     * and 8192 sets animationPrepared to false. All other bits are ignored, so the remaining ten
     * arguments always come from the caller. For example, i = 6144 (2048|4096) replaces memory and
     * count but keeps isOwnKeyboard and animationPrepared as passed. A cleared 2048 bit still
     * requires a non-null memory.
     */
    public SoftKeyboardSnapshot(KeyboardState state, KeyboardState targetState, boolean animating,
                                boolean userControlledAnimation, boolean heightConfirmed, ConfigKey configKey,
                                float windowHeight, boolean windowFocused, boolean isOwnKeyboard,
                                boolean hardwareKeyboardAttached, boolean floatingDetectionSupported, Map memory,
                                int floatingCandidateCount, boolean animationPrepared, int i,
                                DefaultConstructorMarker defaultConstructorMarker) {
        this(state, targetState, animating, userControlledAnimation, heightConfirmed, configKey, windowHeight,
                windowFocused, (i & 256) != 0 ? false : isOwnKeyboard, hardwareKeyboardAttached,
                floatingDetectionSupported,
                (i & 2048) != 0 ? MapsKt.emptyMap() : memory,
                (i & 4096) != 0 ? 0 : floatingCandidateCount,
                (i & 8192) != 0 ? false : animationPrepared);
    }

    /**
     * A set bit keeps the old snapshot's field, and a clear bit takes the argument. The bits are 1
     * for state, 2 for targetState and so on, doubling up to 8192 for isAnimationPrepared. For
     * example, mask 16383 keeps all fourteen fields, and 16382 replaces only state. The marker is
     * ignored. copy null-checks the result, so any reference field with a clear bit needs a
     * non-null argument.
     */
    public static SoftKeyboardSnapshot copy$default(SoftKeyboardSnapshot snapshot, KeyboardState state,
                                                    KeyboardState targetState, boolean isAnimating,
                                                    boolean isUserControlledAnimation, boolean isHeightConfirmed,
                                                    ConfigKey configKey, float windowHeight,
                                                    boolean isWindowFocused, boolean isOwnKeyboard,
                                                    boolean isHardwareKeyboardAttached,
                                                    boolean isFloatingDetectionSupported, Map memory,
                                                    int floatingCandidateCount, boolean isAnimationPrepared,
                                                    int mask, Object marker) {
        return snapshot.copy((mask & 1) != 0 ? snapshot.state : state,
                (mask & 2) != 0 ? snapshot.targetState : targetState,
                (mask & 4) != 0 ? snapshot.isAnimating : isAnimating,
                (mask & 8) != 0 ? snapshot.isUserControlledAnimation : isUserControlledAnimation,
                (mask & 16) != 0 ? snapshot.isHeightConfirmed : isHeightConfirmed,
                (mask & 32) != 0 ? snapshot.configKey : configKey,
                (mask & 64) != 0 ? snapshot.windowHeight : windowHeight,
                (mask & 128) != 0 ? snapshot.isWindowFocused : isWindowFocused,
                (mask & 256) != 0 ? snapshot.isOwnKeyboard : isOwnKeyboard,
                (mask & 512) != 0 ? snapshot.isHardwareKeyboardAttached : isHardwareKeyboardAttached,
                (mask & 1024) != 0 ? snapshot.isFloatingDetectionSupported : isFloatingDetectionSupported,
                (mask & 2048) != 0 ? snapshot.memory : memory,
                (mask & 4096) != 0 ? snapshot.floatingCandidateCount : floatingCandidateCount,
                (mask & 8192) != 0 ? snapshot.isAnimationPrepared : isAnimationPrepared);
    }

    public KeyboardState getState() {
        return state;
    }

    public KeyboardState getTargetState() {
        return targetState;
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public boolean isHeightConfirmed() {
        return isHeightConfirmed;
    }

    public float getWindowHeight() {
        return windowHeight;
    }

    public boolean isWindowFocused() {
        return isWindowFocused;
    }

    public boolean isOwnKeyboard() {
        return isOwnKeyboard;
    }

    public boolean isHardwareKeyboardAttached() {
        return isHardwareKeyboardAttached;
    }

    public boolean isFloatingDetectionSupported() {
        return isFloatingDetectionSupported;
    }

    public Map getMemory() {
        return memory;
    }

    /**
     * Returns null when memory has no entry for the current configKey.
     */
    public Dp getConfigMemory() {
        var memory = getMemory();
        var key = getConfigKey();
        return (Dp) memory.get(key);
    }

    public boolean isAnimationPrepared() {
        return isAnimationPrepared;
    }

    /**
     * For example, isAnimating true with isUserControlledAnimation false returns targetState. A
     * user-driven animation, or no animation, returns state.
     */
    public KeyboardState getCurrentState() {
        if (isAnimating && !isUserControlledAnimation) {
            return getTargetState();
        }

        return getState();
    }

    public ConfigKey getConfigKey() {
        return configKey;
    }

    public int getFloatingCandidateCount() {
        return floatingCandidateCount;
    }

    /**
     * Builds a new snapshot from exactly the given arguments and never reads this instance.
     * Keeping old values is done through copy$default.
     */
    public SoftKeyboardSnapshot copy(KeyboardState state, KeyboardState targetState,
                                     boolean isAnimating, boolean isUserControlledAnimation,
                                     boolean isHeightConfirmed, ConfigKey configKey, float windowHeight,
                                     boolean isWindowFocused, boolean isOwnKeyboard,
                                     boolean isHardwareKeyboardAttached, boolean isFloatingDetectionSupported,
                                     Map memory, int floatingCandidateCount, boolean isAnimationPrepared) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(targetState, "targetState");
        Intrinsics.checkNotNullParameter(configKey, "configKey");
        Intrinsics.checkNotNullParameter(memory, "memory");

        return new SoftKeyboardSnapshot(state, targetState,
                isAnimating, isUserControlledAnimation, isHeightConfirmed,
                configKey, windowHeight, isWindowFocused, isOwnKeyboard,
                isHardwareKeyboardAttached, isFloatingDetectionSupported, memory, floatingCandidateCount,
                isAnimationPrepared);
    }

    public String toString() {
        var state = getState();
        var targetState = getTargetState();
        var isAnimating = isAnimating();
        var isUserControlledAnimation = this.isUserControlledAnimation;
        var isHeightConfirmed = isHeightConfirmed();
        var configKey = getConfigKey();
        // windowHeight is formatted through Dp.q. memory prints through the map's own toString.
        var windowHeight = Dp.q(getWindowHeight());
        var isWindowFocused = isWindowFocused();
        var isOwnKeyboard = isOwnKeyboard();
        var isHardwareKeyboardAttached = isHardwareKeyboardAttached();
        var isFloatingDetectionSupported = isFloatingDetectionSupported();
        var memory = getMemory();
        var floatingCandidateCount = getFloatingCandidateCount();
        var isAnimationPrepared = isAnimationPrepared();

        return "SoftKeyboardSnapshot(state=" + state + ", "
                + "targetState=" + targetState + ", "
                + "isAnimating=" + isAnimating + ", "
                + "isUserControlledAnimation=" + isUserControlledAnimation + ", "
                + "isHeightConfirmed=" + isHeightConfirmed + ", "
                + "configKey=" + configKey + ", "
                + "windowHeight=" + windowHeight + ", "
                + "isWindowFocused=" + isWindowFocused + ", "
                + "isOwnKeyboard=" + isOwnKeyboard + ", "
                + "isHardwareKeyboardAttached=" + isHardwareKeyboardAttached + ", "
                + "isFloatingDetectionSupported=" + isFloatingDetectionSupported + ", "
                + "memory=" + memory + ", "
                + "floatingCandidateCount=" + floatingCandidateCount + ", "
                + "isAnimationPrepared=" + isAnimationPrepared
                + ")";
    }

    /**
     * Fields combine with factor 31 in declaration order, so reordering them changes every hash.
     * memory contributes its content-based Map hashCode, so changing a shared map's entries
     * changes this value.
     */
    public int hashCode() {
        var result = this.state.hashCode();
        result = result * 31 + this.targetState.hashCode();
        result = result * 31 + Boolean.hashCode(this.isAnimating);
        result = result * 31 + Boolean.hashCode(this.isUserControlledAnimation);
        result = result * 31 + Boolean.hashCode(this.isHeightConfirmed);
        result = result * 31 + this.configKey.hashCode();
        result = result * 31 + Dp.p(this.windowHeight);
        result = result * 31 + Boolean.hashCode(this.isWindowFocused);
        result = result * 31 + Boolean.hashCode(this.isOwnKeyboard);
        result = result * 31 + Boolean.hashCode(this.isHardwareKeyboardAttached);
        result = result * 31 + Boolean.hashCode(this.isFloatingDetectionSupported);
        result = result * 31 + this.memory.hashCode();
        result = result * 31 + Integer.hashCode(this.floatingCandidateCount);
        result = result * 31 + Boolean.hashCode(this.isAnimationPrepared);
        return result;
    }

    /**
     * Compares the same fourteen fields that hashCode combines. memory uses content equality
     * through Intrinsics.areEqual, so distinct maps with the same entries still count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SoftKeyboardSnapshot)) return false;
        SoftKeyboardSnapshot snapshot = (SoftKeyboardSnapshot) other;
        if (!Intrinsics.areEqual(this.state, snapshot.state)) return false;
        if (!Intrinsics.areEqual(this.targetState, snapshot.targetState)) return false;
        if (this.isAnimating != snapshot.isAnimating) return false;
        if (this.isUserControlledAnimation != snapshot.isUserControlledAnimation) return false;
        if (this.isHeightConfirmed != snapshot.isHeightConfirmed) return false;
        if (!Intrinsics.areEqual(this.configKey, snapshot.configKey)) return false;
        if (!Dp.o(this.windowHeight, snapshot.windowHeight)) return false;
        if (this.isWindowFocused != snapshot.isWindowFocused) return false;
        if (this.isOwnKeyboard != snapshot.isOwnKeyboard) return false;
        if (this.isHardwareKeyboardAttached != snapshot.isHardwareKeyboardAttached) return false;
        if (this.isFloatingDetectionSupported != snapshot.isFloatingDetectionSupported) return false;
        if (!Intrinsics.areEqual(this.memory, snapshot.memory)) return false;
        if (this.floatingCandidateCount != snapshot.floatingCandidateCount) return false;
        if (this.isAnimationPrepared != snapshot.isAnimationPrepared) return false;
        return true;
    }
}
