/*
 * Reduces a soft-keyboard snapshot and an event to the next snapshot without changing the input;
 * each branch returns either the same instance or a copy$default copy. Inset and
 * animation-progress events are sorted into Hidden, Docked or Floating by comparing the IME bottom
 * with the system bottom inset. settleTo commits a chosen state and recomputes canFling.
 * applyOverscroll runs after most settling steps and, under strict conditions, records the docked
 * inset in the memory map under the current configuration key.
 */
package app.pager.state;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import app.softkeyboard.KeyboardState;
import app.softkeyboard.SoftKeyboardEvent;
import app.softkeyboard.SoftKeyboardSnapshot;

import androidx.compose.ui.unit.Dp;

public abstract class PagerStateReducer {
    /**
     * True when Dp.l returns a positive value for the pair; the reducer uses it to decide whether
     * the IME rises above the system inset.
     */
    private static final boolean isGreater(float first, float second) {
        return Dp.l(first, second) > 0;
    }

    /**
     * The order of the tests decides the result. A Hidden target never allows it, and a focused
     * window always does. An unfocused window allows it only when the snapshot state is not Hidden
     * and isOwnKeyboard is true; e.g. a Docked target with the window unfocused, state Docked and
     * own keyboard false gives false.
     */
    private static final boolean canFling(SoftKeyboardSnapshot softKeyboardSnapshot, KeyboardState keyboardState) {
        if (keyboardState instanceof KeyboardState.Hidden) {
            return false;
        }
        if (softKeyboardSnapshot.isWindowFocused()) {
            return true;
        }
        if (softKeyboardSnapshot.getState() instanceof KeyboardState.Hidden) {
            return false;
        }
        return softKeyboardSnapshot.isOwnKeyboard();
    }

    /**
     * Unknown event types throw NoWhenBranchMatchedException. An AnimationProgress that arrives
     * while isAnimating is false drops to the final return and leaves the snapshot unchanged.
     */
    public static final SoftKeyboardSnapshot reduce(SoftKeyboardSnapshot softKeyboardSnapshot, SoftKeyboardEvent softKeyboardEvent) {
        Intrinsics.checkNotNullParameter(softKeyboardSnapshot, "<this>");
        Intrinsics.checkNotNullParameter(softKeyboardEvent, "event");
        if (softKeyboardEvent instanceof SoftKeyboardEvent.InsetsApplied) {
            return onDrag(softKeyboardSnapshot, (SoftKeyboardEvent.InsetsApplied) softKeyboardEvent);
        }
        if (Intrinsics.areEqual(softKeyboardEvent, SoftKeyboardEvent.AnimationPrepared.INSTANCE)) {
            return SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, false, null, 0.0f, false, false, false, false, null, 0, true, 8191, null);
        }
        if (softKeyboardEvent instanceof SoftKeyboardEvent.AnimationStarted) {
            // When the target is Hidden, the copy gets isOwnKeyboard directly instead of canFling,
            // because canFling always returns false for a Hidden target.
            return SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, true, ((SoftKeyboardEvent.AnimationStarted) softKeyboardEvent).isUserControlled(), false, null, 0.0f, false, softKeyboardSnapshot.getTargetState() instanceof KeyboardState.Hidden ? softKeyboardSnapshot.isOwnKeyboard() : canFling(softKeyboardSnapshot, softKeyboardSnapshot.getTargetState()), false, false, null, 0, false, 7923, null);
        }
        if (softKeyboardEvent instanceof SoftKeyboardEvent.AnimationProgress) {
            if (softKeyboardSnapshot.isAnimating()) {
                SoftKeyboardEvent.AnimationProgress animationProgress = (SoftKeyboardEvent.AnimationProgress) softKeyboardEvent;
                // Uses the fling resolver, so an IME that is visible but not above the system
                // inset becomes Floating when floating detection is supported; it is never left
                // undecided.
                KeyboardState resolveFlingState = resolveFlingState(softKeyboardSnapshot, animationProgress.isImeVisible(), animationProgress.getImeBottom(), animationProgress.getSystemBottomInset());
                return SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, resolveFlingState, null, false, false, false, null, 0.0f, false, canFling(softKeyboardSnapshot, resolveFlingState), false, false, null, 0, false, 16126, null);
            }
        } else {
            if (Intrinsics.areEqual(softKeyboardEvent, SoftKeyboardEvent.AnimationEnded.INSTANCE)) {
                // The copy takes the target state, and applyOverscroll then sees the finished
                // state, so a docked height can be remembered as soon as the animation ends.
                return applyOverscroll(SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, softKeyboardSnapshot.getTargetState(), null, false, false, true, null, 0.0f, false, canFling(softKeyboardSnapshot, softKeyboardSnapshot.getTargetState()), false, false, null, 0, false, 7906, null));
            }
            if (softKeyboardEvent instanceof SoftKeyboardEvent.WindowFocusChanged) {
                return onPress(softKeyboardSnapshot, (SoftKeyboardEvent.WindowFocusChanged) softKeyboardEvent);
            }
            if (softKeyboardEvent instanceof SoftKeyboardEvent.ConfigurationChanged) {
                SoftKeyboardEvent.ConfigurationChanged configurationChanged = (SoftKeyboardEvent.ConfigurationChanged) softKeyboardEvent;
                // An unchanged config key only updates the window height. A new key is stored
                // together with the height, so later memory entries go under the new key.
                return Intrinsics.areEqual(configurationChanged.getConfigKey(), softKeyboardSnapshot.getConfigKey()) ? SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, false, null, configurationChanged.getWindowHeight(), false, false, false, false, null, 0, false, 16319, null) : SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, false, configurationChanged.getConfigKey(), configurationChanged.getWindowHeight(), false, false, false, false, null, 0, false, 16271, null);
            }
            if (Intrinsics.areEqual(softKeyboardEvent, SoftKeyboardEvent.FloatingCandidateHeld.INSTANCE)) {
                // Settling to Floating here needs both a confirmed height and at least one
                // floating candidate counted by onDrag; otherwise the event is ignored.
                return (!softKeyboardSnapshot.isHeightConfirmed() || softKeyboardSnapshot.getFloatingCandidateCount() <= 0) ? softKeyboardSnapshot : settleTo(softKeyboardSnapshot, KeyboardState.Floating.INSTANCE);
            }
            if (Intrinsics.areEqual(softKeyboardEvent, SoftKeyboardEvent.ConfirmationTimeout.INSTANCE)) {
                // The event is ignored once the height is confirmed. While unconfirmed, pending
                // candidates settle the state to Floating; with no candidates, a flag is set on a
                // copy and applyOverscroll gets a chance to record the inset.
                return !softKeyboardSnapshot.isHeightConfirmed() ? softKeyboardSnapshot.getFloatingCandidateCount() > 0 ? settleTo(softKeyboardSnapshot, KeyboardState.Floating.INSTANCE) : applyOverscroll(SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, true, null, 0.0f, false, false, false, false, null, 0, false, 16367, null)) : softKeyboardSnapshot;
            }
            if (!(softKeyboardEvent instanceof SoftKeyboardEvent.HardwareKeyboardChanged)) {
                throw new NoWhenBranchMatchedException();
            }
            return SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, false, null, 0.0f, false, false, ((SoftKeyboardEvent.HardwareKeyboardChanged) softKeyboardEvent).isAttached(), false, null, 0, false, 15871, null);
        }
        return softKeyboardSnapshot;
    }

    private static final SoftKeyboardSnapshot onDrag(SoftKeyboardSnapshot softKeyboardSnapshot, SoftKeyboardEvent.InsetsApplied insetsApplied) {
        KeyboardState resolveDragState;
        // While an animation is prepared or running, insets are classified with the fling resolver
        // and stored in a copy without settling, because the animation events do the settling.
        if (softKeyboardSnapshot.isAnimationPrepared() || softKeyboardSnapshot.isAnimating()) {
            return SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, resolveFlingState(softKeyboardSnapshot, insetsApplied.isImeVisible(), insetsApplied.getImeBottom(), insetsApplied.getSystemBottomInset()), false, false, false, null, 0.0f, false, false, false, false, null, 0, false, 16381, null);
        }
        resolveDragState = resolveDragState(softKeyboardSnapshot, insetsApplied.isImeVisible(), insetsApplied.getImeBottom(), insetsApplied.getSystemBottomInset());
        // A null drag result means the IME is visible but not above the system inset. From a
        // confirmed Hidden state this settles straight to Floating; otherwise it only counts one
        // more floating candidate, e.g. a count of 0 becomes 1, which FloatingCandidateHeld and
        // ConfirmationTimeout later read.
        return resolveDragState == null ? ((softKeyboardSnapshot.getState() instanceof KeyboardState.Hidden) && softKeyboardSnapshot.isHeightConfirmed()) ? settleTo(softKeyboardSnapshot, KeyboardState.Floating.INSTANCE) : SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, false, null, 0.0f, false, false, false, false, null, softKeyboardSnapshot.getFloatingCandidateCount() + 1, false, 12287, null) : settleTo(softKeyboardSnapshot, resolveDragState);
    }

    private static final SoftKeyboardSnapshot onPress(SoftKeyboardSnapshot softKeyboardSnapshot, SoftKeyboardEvent.WindowFocusChanged windowFocusChanged) {
        // Only a focused window that serves the IME, with the keyboard not Hidden, takes the
        // second branch, which sets two flags and runs applyOverscroll. Every other case just
        // records the new focus value.
        return (!windowFocusChanged.isFocused() || !windowFocusChanged.isServingIme() || (softKeyboardSnapshot.getCurrentState() instanceof KeyboardState.Hidden)) ? SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, false, null, 0.0f, windowFocusChanged.isFocused(), false, false, false, null, 0, false, 16255, null) : applyOverscroll(SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, false, null, 0.0f, true, true, false, false, null, 0, false, 15999, null));
    }

    // Remembers the docked height for the current configuration once it covers at least 15% of the window
    private static final SoftKeyboardSnapshot applyOverscroll(SoftKeyboardSnapshot softKeyboardSnapshot) {
        KeyboardState state = softKeyboardSnapshot.getState();
        KeyboardState.Docked docked = state instanceof KeyboardState.Docked ? (KeyboardState.Docked) state : null;
        // All four conditions are required: a Docked state, a confirmed height, no running
        // animation and a focused window. For example, a window height of 800 gives Dp.m(120), and
        // Dp.l of the inset against that must be non-negative. MapsKt.plus yields a new map and
        // replaces any earlier entry for the same config key.
        return docked != null && softKeyboardSnapshot.isHeightConfirmed() && !softKeyboardSnapshot.isAnimating() && softKeyboardSnapshot.isWindowFocused() && Dp.l(docked.getBottomInset(), Dp.m(((float) 0.15d) * softKeyboardSnapshot.getWindowHeight())) >= 0 ? SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, null, null, false, false, false, null, 0.0f, false, false, false, false, MapsKt.plus(softKeyboardSnapshot.getMemory(), TuplesKt.to(softKeyboardSnapshot.getConfigKey(), Dp.j(docked.getBottomInset()))), 0, false, 14335, null) : softKeyboardSnapshot;
    }

    private static final KeyboardState resolveDragState(SoftKeyboardSnapshot softKeyboardSnapshot, boolean imeVisible, float imeBottom, float systemBottomInset) {
        // Differs from resolveFlingState only in the undecided case: a visible IME whose bottom
        // does not exceed the system inset gives null when floating detection is supported, and
        // Hidden otherwise. Example: an imeBottom of 48 against an inset of 48 is not greater, so
        // the result is null or Hidden.
        return !imeVisible ? KeyboardState.Hidden.INSTANCE : isGreater(imeBottom, systemBottomInset) ? new KeyboardState.Docked(imeBottom, null) : softKeyboardSnapshot.isFloatingDetectionSupported() ? null : KeyboardState.Hidden.INSTANCE;
    }

    private static final KeyboardState resolveFlingState(SoftKeyboardSnapshot softKeyboardSnapshot, boolean imeVisible, float imeBottom, float systemBottomInset) {
        // Same classification as resolveDragState, except that the undecided case resolves to
        // Floating instead of null, so callers during an animation always get a concrete state.
        return !imeVisible ? KeyboardState.Hidden.INSTANCE : isGreater(imeBottom, systemBottomInset) ? new KeyboardState.Docked(imeBottom, null) : softKeyboardSnapshot.isFloatingDetectionSupported() ? KeyboardState.Floating.INSTANCE : KeyboardState.Hidden.INSTANCE;
    }

    private static final SoftKeyboardSnapshot settleTo(SoftKeyboardSnapshot softKeyboardSnapshot, KeyboardState keyboardState) {
        // Writes the chosen state into both state slots and recomputes canFling for it. The fifth
        // argument is true when the height was already confirmed, when the new state differs from
        // the current one, or when the target is Floating; applyOverscroll then runs on the
        // result.
        return applyOverscroll(SoftKeyboardSnapshot.copy$default(softKeyboardSnapshot, keyboardState, keyboardState, false, false, softKeyboardSnapshot.isHeightConfirmed() || !Intrinsics.areEqual(keyboardState, softKeyboardSnapshot.getState()) || Intrinsics.areEqual(keyboardState, KeyboardState.Floating.INSTANCE), null, 0.0f, false, canFling(softKeyboardSnapshot, keyboardState), false, false, null, 0, false, 12012, null));
    }
}
