/*
 * The closed set of events fed to soft-keyboard tracking. They cover animation preparation, start,
 * progress and end; applied insets; configuration changes; window focus; hardware keyboard
 * attachment; a held floating candidate; and a confirmation timeout. Events without data are
 * singletons. Events with data are immutable values whose equals compares every field. Float
 * fields hold Dp values and are formatted, hashed and compared through Dp helpers rather than
 * Float methods.
 */
package app.softkeyboard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Dp;

public sealed interface SoftKeyboardEvent {

    /**
     * A fixed-constant hashCode is consistent with equals because equals accepts every
     * AnimationEnded regardless of identity. AnimationPrepared, FloatingCandidateHeld and
     * ConfirmationTimeout use the same pairing.
     */
    public static final class AnimationEnded implements SoftKeyboardEvent {
        public static final AnimationEnded INSTANCE = new AnimationEnded();

        private AnimationEnded() {
        }

        public String toString() {
            return "AnimationEnded";
        }

        public int hashCode() {
            return -345201501;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AnimationEnded)) return false;
            return true;
        }
    }

    /**
     * Carries no data. The only animation data travels in AnimationStarted (user control) and
     * AnimationProgress (visibility and insets).
     */
    public static final class AnimationPrepared implements SoftKeyboardEvent {
        public static final AnimationPrepared INSTANCE = new AnimationPrepared();

        private AnimationPrepared() {
        }

        public String toString() {
            return "AnimationPrepared";
        }

        public int hashCode() {
            return -461306444;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AnimationPrepared)) return false;
            return true;
        }
    }

    public static final class WindowFocusChanged implements SoftKeyboardEvent {
        /**
         * This flag and isServingIme are independent; every combination of the two is a distinct
         * event.
         */
        private final boolean isFocused;
        private final boolean isServingIme;

        /**
         * Both parameters are booleans, so swapping them compiles but builds a different event.
         * Focus comes first, IME serving second.
         */
        public WindowFocusChanged(boolean focused, boolean servingIme) {
            this.isFocused = focused;
            this.isServingIme = servingIme;
        }

        public boolean isFocused() {
            return isFocused;
        }

        public boolean isServingIme() {
            return isServingIme;
        }

        public String toString() {
            return "WindowFocusChanged(isFocused=" + this.isFocused + ", isServingIme=" + this.isServingIme
                    + ")";
        }

        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false. For example, (true, false)
         * hashes to 1231*31+1237 = 39398, while (false, true) gives 1237*31+1231 = 39578, so the
         * order matters.
         */
        public int hashCode() {
            var result = Boolean.hashCode(this.isFocused);
            result = result * 31 + Boolean.hashCode(this.isServingIme);
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof WindowFocusChanged)) return false;
            WindowFocusChanged event = (WindowFocusChanged) other;
            // Both flags must match, which keeps equals consistent with the order-sensitive hash.
            if (this.isFocused != event.isFocused) return false;
            if (this.isServingIme != event.isServingIme) return false;
            return true;
        }
    }

    public static final class AnimationProgress implements SoftKeyboardEvent {
        private final boolean isImeVisible;

        /**
         * imeBottom and systemBottomInset are Dp values stored as raw floats.
         */
        private final float imeBottom;

        private final float systemBottomInset;

        /**
         * The marker is ignored, and the three values reach the private constructor unchanged,
         * with no range or NaN checks.
         */
        public AnimationProgress(boolean imeVisible, float imeBottom, float systemBottomInset,
                                 DefaultConstructorMarker defaultConstructorMarker) {
            this(imeVisible, imeBottom, systemBottomInset);
        }

        private AnimationProgress(boolean imeVisible, float imeBottom, float systemBottomInset) {
            this.isImeVisible = imeVisible;
            this.imeBottom = imeBottom;
            this.systemBottomInset = systemBottomInset;
        }

        public boolean isImeVisible() {
            return isImeVisible;
        }

        public float getImeBottom() {
            return imeBottom;
        }

        public float getSystemBottomInset() {
            return systemBottomInset;
        }

        public String toString() {
            return "AnimationProgress(imeVisible=" + this.isImeVisible + ", imeBottom=" + Dp.q(this.imeBottom)
                    + ", systemBottomInset=" + Dp.q(this.systemBottomInset) + ")";
        }

        /**
         * The result is (b*31 + Dp.p(imeBottom))*31 + Dp.p(systemBottomInset), where b is 1231 or
         * 1237. int overflow wraps silently.
         */
        public int hashCode() {
            var result = Boolean.hashCode(this.isImeVisible);
            result = result * 31 + Dp.p(this.imeBottom);
            result = result * 31 + Dp.p(this.systemBottomInset);
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            // The class check means an AnimationProgress never equals an InsetsApplied, even when
            // all three fields are identical.
            if (!(other instanceof AnimationProgress)) return false;
            AnimationProgress event = (AnimationProgress) other;
            if (this.isImeVisible != event.isImeVisible) return false;
            if (!Dp.o(this.imeBottom, event.imeBottom)) return false;
            if (!Dp.o(this.systemBottomInset, event.systemBottomInset)) return false;
            return true;
        }
    }

    /**
     * A singleton with no data. Any count of floating candidates must be kept by whoever receives
     * it.
     */
    public static final class FloatingCandidateHeld implements SoftKeyboardEvent {
        public static final FloatingCandidateHeld INSTANCE = new FloatingCandidateHeld();

        private FloatingCandidateHeld() {
        }

        public String toString() {
            return "FloatingCandidateHeld";
        }

        public int hashCode() {
            return 2282821;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FloatingCandidateHeld)) return false;
            return true;
        }
    }

    public static final class AnimationStarted implements SoftKeyboardEvent {
        /**
         * This is the only data carried at animation start; direction and insets arrive later in
         * AnimationProgress.
         */
        private final boolean isUserControlled;

        public AnimationStarted(boolean isUserControlled) {
            this.isUserControlled = isUserControlled;
        }

        public boolean isUserControlled() {
            return isUserControlled;
        }

        public String toString() {
            return "AnimationStarted(isUserControlled=" + this.isUserControlled + ")";
        }

        /**
         * Returns 1231 for true and 1237 for false, so the two possible events always hash
         * differently.
         */
        public int hashCode() {
            return Boolean.hashCode(this.isUserControlled);
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AnimationStarted)) return false;
            AnimationStarted event = (AnimationStarted) other;
            if (this.isUserControlled != event.isUserControlled) return false;
            return true;
        }

    }

    public static final class ConfigurationChanged implements SoftKeyboardEvent {
        /**
         * ConfigKey is compared with Intrinsics.areEqual, a null-safe equals.
         */
        private final ConfigKey configKey;

        private final float windowHeight;

        public ConfigurationChanged(ConfigKey configKey, float windowHeight,
                                    DefaultConstructorMarker defaultConstructorMarker) {
            this(configKey, windowHeight);
        }

        private ConfigurationChanged(ConfigKey configKey, float windowHeight) {
            this.configKey = configKey;
            this.windowHeight = windowHeight;
        }

        public ConfigKey getConfigKey() {
            return configKey;
        }

        /**
         * Like the other float fields here, windowHeight is a Dp value stored as a float.
         */
        public float getWindowHeight() {
            return windowHeight;
        }

        public String toString() {
            // String concatenation prints configKey through its own toString, or "null".
            var configKey = this.configKey;
            var windowHeight = Dp.q(this.windowHeight);
            return "ConfigurationChanged(configKey=" + configKey
                    + ", windowHeight=" + windowHeight + ")";
        }

        public int hashCode() {
            // hashCode calls configKey.hashCode directly, so it needs a non-null key. equals and
            // toString also accept null.
            var result = this.configKey.hashCode();
            result = result * 31 + Dp.p(this.windowHeight);
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfigurationChanged)) return false;
            ConfigurationChanged event = (ConfigurationChanged) other;
            if (!Intrinsics.areEqual(this.configKey, event.configKey)) return false;
            if (!Dp.o(this.windowHeight, event.windowHeight)) return false;
            return true;
        }
    }

    /**
     * Has the same three fields and hash formula as AnimationProgress. Being a separate type, it
     * never equals an AnimationProgress, so instanceof checks tell the two apart.
     */
    public static final class InsetsApplied implements SoftKeyboardEvent {
        private final boolean isImeVisible;

        private final float imeBottom;

        private final float systemBottomInset;

        /**
         * The marker is ignored; the values pass unchanged to the private constructor.
         */
        public InsetsApplied(boolean imeVisible, float imeBottom, float systemBottomInset,
                             DefaultConstructorMarker defaultConstructorMarker) {
            this(imeVisible, imeBottom, systemBottomInset);
        }

        private InsetsApplied(boolean imeVisible, float imeBottom, float systemBottomInset) {
            this.isImeVisible = imeVisible;
            this.imeBottom = imeBottom;
            this.systemBottomInset = systemBottomInset;
        }

        public boolean isImeVisible() {
            return isImeVisible;
        }

        public float getImeBottom() {
            return imeBottom;
        }

        public float getSystemBottomInset() {
            return systemBottomInset;
        }

        public String toString() {
            return "InsetsApplied(imeVisible=" + this.isImeVisible
                    + ", imeBottom=" + Dp.q(this.imeBottom)
                    + ", systemBottomInset=" + Dp.q(this.systemBottomInset) + ")";
        }

        public int hashCode() {
            // For equal fields this hash equals an AnimationProgress hash, so the class check in
            // equals is what separates them.
            var result = Boolean.hashCode(this.isImeVisible);
            result = result * 31 + Dp.p(this.imeBottom);
            result = result * 31 + Dp.p(this.systemBottomInset);
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InsetsApplied)) return false;
            InsetsApplied event = (InsetsApplied) other;
            if (this.isImeVisible != event.isImeVisible) return false;
            if (!Dp.o(this.imeBottom, event.imeBottom)) return false;
            if (!Dp.o(this.systemBottomInset, event.systemBottomInset)) return false;
            return true;
        }
    }

    /**
     * A singleton with no data, marking that a confirmation wait ran out.
     */
    public static final class ConfirmationTimeout implements SoftKeyboardEvent {
        public static final ConfirmationTimeout INSTANCE = new ConfirmationTimeout();

        private ConfirmationTimeout() {
        }

        public String toString() {
            return "ConfirmationTimeout";
        }

        public int hashCode() {
            return 1893576831;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmationTimeout)) return false;
            return true;
        }

    }

    public static final class HardwareKeyboardChanged implements SoftKeyboardEvent {
        /**
         * Holds the new attachment state itself, not a change relative to the previous one.
         */
        private final boolean isAttached;

        public HardwareKeyboardChanged(boolean attached) {
            this.isAttached = attached;
        }

        public boolean isAttached() {
            return isAttached;
        }

        public String toString() {
            return "HardwareKeyboardChanged(isAttached=" + this.isAttached + ")";
        }

        public int hashCode() {
            // Collides with an AnimationStarted carrying the same flag value; equals still
            // separates them by class.
            return Boolean.hashCode(this.isAttached);
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof HardwareKeyboardChanged)) return false;
            HardwareKeyboardChanged event = (HardwareKeyboardChanged) other;
            if (this.isAttached != event.isAttached) return false;
            return true;
        }

    }
}
