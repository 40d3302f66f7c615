/*
 * Derives the bottom offset in Dp for pager content from a soft-keyboard snapshot. A docked
 * keyboard contributes its inset, while a hidden or floating keyboard contributes Dp.m(0).
 */
package app.pager.state;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import app.softkeyboard.KeyboardState;
import app.softkeyboard.SoftKeyboardSnapshot;

import androidx.compose.ui.unit.Dp;

public abstract class PagerOffsetUtils {
    public static final float getCurrentOffset(SoftKeyboardSnapshot softKeyboardSnapshot) {
        Intrinsics.checkNotNullParameter(softKeyboardSnapshot, "<this>");
        KeyboardState currentState = softKeyboardSnapshot.getCurrentState();
        // Once the height is confirmed, the live bottom inset is used directly, even when a
        // remembered value exists.
        if (currentState instanceof KeyboardState.Docked) {
            if (softKeyboardSnapshot.isHeightConfirmed()) {
                return ((KeyboardState.Docked) currentState).getBottomInset();
            }
            // Until the height is confirmed, prefer the height remembered for this configuration
            Dp localConfigMemory = softKeyboardSnapshot.getConfigMemory();
            return localConfigMemory != null ? localConfigMemory.r() : ((KeyboardState.Docked) currentState).getBottomInset();
        }
        // Hidden and Floating both fall through to the zero offset; any other state throws
        // NoWhenBranchMatchedException.
        if (!Intrinsics.areEqual(currentState, KeyboardState.Hidden.INSTANCE) && !Intrinsics.areEqual(currentState, KeyboardState.Floating.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        return Dp.m(0);
    }
}
