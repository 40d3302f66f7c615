package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Composable function to provide debounced click handling for UI components.
 *
 * @receiver The Modifier on which the debounced clickable behavior is applied.
 * @param debounceTime The debounce time in milliseconds. Managing how long to wait before allowing the next click event.
 * @param enabled Controls the enabled state for the given @receiver Modifier.
 * @param onClick A lambda function to be invoked when the UI component is clicked after debounce time has passed.
 * @return A [Modifier] with the debounced clickable behavior.
 */
public abstract class ClickableComponents {
    /**
     * Bit 1 of the mask selects the default debounce of 500 ms, and bit 2 selects enabled = true.
     */
    public static /* synthetic */ Modifier debounceClickable$default(Modifier modifier, long debounceTime, boolean enabled, Function0 onClick, int mask, Object marker) {
        if ((mask & 1) != 0) {
            debounceTime = 500L;
        }
        if ((mask & 2) != 0) {
            enabled = true;
        }
        return debounceClickable(modifier, debounceTime, enabled, onClick);
    }

    public static final Modifier debounceClickable(Modifier modifier, long debounceTime, boolean enabled, Function0 onClick) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        return ComposedModifierKt.c(modifier, null, (nextModifier, nextComposer, nextChanged) -> debounceModifier(enabled, debounceTime, onClick, (Modifier) nextModifier, (Composer) nextComposer, (Integer) nextChanged), 1, null);
    }

    private static final Modifier debounceModifier(boolean enabled, long debounceTime, Function0 onClick, Modifier composed, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(composed, "$this$composed");
        composer.W(-1561453744);
        if (ComposerKt.k()) {
            ComposerKt.p(-1561453744, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.debounceClickable.<anonymous> (DebounceModifier.kt:19)");
        }
        // The last accepted click time is remembered across recompositions, starting at 0, so the
        // first click always passes.
        Object lastClickState = composer.C();
        Composer.Companion composerCompanion = Composer.Companion;
        if (lastClickState == composerCompanion.a()) {
            lastClickState = SnapshotStateKt.j(0L, null, 2, null);
            composer.t(lastClickState);
        }
        MutableState lastClickTime = (MutableState) lastClickState;
        // The handler is rebuilt only when the debounce time or callback changes, so it always
        // sees current values while the shared click-time state is kept.
        boolean inputsChanged = composer.d(debounceTime) | composer.V(onClick);
        Object clickHandler = composer.C();
        if (inputsChanged || clickHandler == composerCompanion.a()) {
            clickHandler = (Function0) () -> handleDebouncedClick(debounceTime, onClick, lastClickTime);
            composer.t(clickHandler);
        }
        Modifier q = ClickableKt.q(composed, enabled, null, null, null, (Function0) clickHandler, 14, null);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        composer.Q();
        return q;
    }

    private static final long getLastClickTime(MutableState lastClickTime) {
        return ((Number) lastClickTime.getValue()).longValue();
    }

    private static final void setLastClickTime(MutableState lastClickTime, long time) {
        lastClickTime.setValue(time);
    }

    /** Handles debounced click events. */
    private static final Unit handleDebouncedClick(long debounceTime, Function0 onClick, MutableState lastClickTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with the default of 500, a click at 1000 after one at 500 is
        // ignored and one at 1001 is accepted. A click accepted after the wall clock moved
        // backwards also makes later clicks wait until the clock passes it again.
        if (currentTimeMillis - getLastClickTime(lastClickTime) > debounceTime) {
            // The time is stored before the callback runs, so a callback that throws still starts
            // the debounce window.
            setLastClickTime(lastClickTime, currentTimeMillis);
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
