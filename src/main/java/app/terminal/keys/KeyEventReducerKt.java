/*
 * Maps each panel or keyboard event, together with the current KeyboardState, to a new
 * KeyboardState plus an optional ImeAction (null means no IME call). reduce is the only entry
 * point. Layout and hardware keyboard events are handled the same way in every mode. All other
 * events go to one handler per PanelMode, which picks the next state through the small with/to
 * helpers at the bottom. Every result is a fresh copy, so callers keep the returned state and feed
 * it into the next call.
 */
package app.terminal.keys;

import kotlin.jvm.internal.Intrinsics;

import app.terminal.extrapanel.ExtraPanelEvent;
import app.terminal.extrapanel.ImeAction;
import app.terminal.extrapanel.KeyboardState;
import app.terminal.extrapanel.PanelMode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Pair;

public abstract class KeyEventReducerKt {

    /**
     * Pure function: the first element of the pair is the next state and the second is the IME
     * action to run, or null.
     */
    public static final Pair<KeyboardState, ImeAction> reduce(
            KeyboardState keyboardState,
            ExtraPanelEvent event
    ) {
        Intrinsics.checkNotNullParameter(keyboardState, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        // Layout and hardware keyboard events are checked before the mode dispatch, so they apply
        // in every mode, Collapsed included.
        if (event instanceof ExtraPanelEvent.LayoutChanged) {
            return reduceKeyDown(keyboardState, (ExtraPanelEvent.LayoutChanged) event);
        }

        if (event instanceof ExtraPanelEvent.HardwareKeyboardChanged) {
            // The mask 3 keeps the first two fields (mode and the layout flag) and replaces only
            // the third with the attachment flag; the action is always null.
            return TuplesKt.to(
                    KeyboardState.copy$default(keyboardState, null, false, ((ExtraPanelEvent.HardwareKeyboardChanged) event).isAttached(), 3, null),
                    null
            );
        }

        // A mode that matches none of the four known PanelMode instances, including null, ends in
        // NoWhenBranchMatchedException.
        PanelMode mode = keyboardState.getMode();
        if (!Intrinsics.areEqual(mode, PanelMode.Collapsed.instance)) {
            if (Intrinsics.areEqual(mode, PanelMode.Keyboard.instance)) {
                return reducePressed(keyboardState, event);
            }
            if (Intrinsics.areEqual(mode, PanelMode.Panel.instance)) {
                return reduceHold(keyboardState, event);
            }
            if (!Intrinsics.areEqual(mode, PanelMode.SwitchingPanelToKeyboard.instance)) {
                throw new NoWhenBranchMatchedException();
            }
            return reduceInitial(keyboardState, event);
        } else {
            return reduceIdle(keyboardState, event);
        }
    }

    /**
     * Handles events while the mode is Collapsed.
     */
    private static final Pair reduceIdle(
            KeyboardState state,
            ExtraPanelEvent event
    ) {
        if (Intrinsics.areEqual(event, ExtraPanelEvent.ShowAiWidgetRequested.instance)) {
            return withEffect(state, ImeAction.ShowIme.instance);
        }

        if (Intrinsics.areEqual(event, ExtraPanelEvent.KeyboardButtonClicked.instance)) {
            // A non-tablet layout with a hardware keyboard attached opens the panel (mode Panel)
            // without showing the IME; in every other case the state stays as it is and ShowIme is
            // requested.
            return state.isHardwareKeyboardAttached() && !state.isTablet() ? withResetEffect(state, null) :
                    withEffect(state, ImeAction.ShowIme.instance);
        }

        // Only a soft keyboard that reports shown moves the mode to Keyboard; a hidden report, or
        // any other event, leaves the state unchanged with no action.
        return event instanceof ExtraPanelEvent.SoftKeyboardChanged ? (((ExtraPanelEvent.SoftKeyboardChanged) event).isShown() ? toIdle(state) : withEffect(state, null))
                : withEffect(state, null);
    }

    /**
     * Handles events while the mode is Keyboard; a ShowAiWidgetRequested event changes nothing
     * here.
     */
    private static final Pair reducePressed(
            KeyboardState state,
            ExtraPanelEvent event
    ) {
        if (Intrinsics.areEqual(event, ExtraPanelEvent.ShowAiWidgetRequested.instance)) {
            return withEffect(state, null);
        }

        if (Intrinsics.areEqual(event, ExtraPanelEvent.KeyboardButtonClicked.instance)) {
            // Both branches hide the IME, but a tablet collapses the panel while a phone layout
            // switches to the Panel mode.
            return state.isTablet() ? withPendingEffect(state, ImeAction.HideIme.instance) : withResetEffect(state, ImeAction.HideIme.instance);
        }

        // The soft keyboard reporting hidden collapses the mode; a shown report or any other event
        // leaves the state unchanged.
        return event instanceof ExtraPanelEvent.SoftKeyboardChanged && !((ExtraPanelEvent.SoftKeyboardChanged) event).isShown() ? withPendingEffect(state, null) : withEffect(state, null);
    }

    /**
     * Handles events while the mode is Panel; the AI widget request and the keyboard button act
     * the same way, moving to SwitchingPanelToKeyboard and showing the IME.
     */
    private static final Pair reduceHold(
            KeyboardState state,
            ExtraPanelEvent event
    ) {
        if (Intrinsics.areEqual(event, ExtraPanelEvent.ShowAiWidgetRequested.instance)) {
            return withHoldEffect(state, ImeAction.ShowIme.instance);
        }

        if (Intrinsics.areEqual(event, ExtraPanelEvent.KeyboardButtonClicked.instance)) {
            return withHoldEffect(state, ImeAction.ShowIme.instance);
        }

        if (Intrinsics.areEqual(event, ExtraPanelEvent.HidePanelRequested.instance)) {
            return withPendingEffect(state, null);
        }

        // If the soft keyboard shows up while the panel is open, the mode stays Panel and HideIme
        // is returned.
        return event instanceof ExtraPanelEvent.SoftKeyboardChanged && ((ExtraPanelEvent.SoftKeyboardChanged) event).isShown() ?
                withEffect(state, ImeAction.HideIme.instance) : withEffect(state, null);
    }

    /**
     * Handles events while the mode is SwitchingPanelToKeyboard, that is, after ShowIme was
     * requested from the panel and before the soft keyboard confirms it.
     */
    private static final Pair reduceInitial(
            KeyboardState state,
            ExtraPanelEvent event
    ) {
        // The soft keyboard reporting shown completes the switch and moves the mode to Keyboard.
        if (event instanceof ExtraPanelEvent.SoftKeyboardChanged && ((ExtraPanelEvent.SoftKeyboardChanged) event).isShown()) {
            return toIdle(state);
        } else if (Intrinsics.areEqual(event, ExtraPanelEvent.HidePanelRequested.instance)) {
            return withPendingEffect(state, ImeAction.HideIme.instance);
        } else if (Intrinsics.areEqual(event, ExtraPanelEvent.KeyboardButtonClicked.instance)) {
            return withPendingEffect(state, ImeAction.HideIme.instance);
        } else if (Intrinsics.areEqual(event, ExtraPanelEvent.ShowAiWidgetRequested.instance)) {
            return toIdle(state);
        } else {
            return withEffect(state, null);
        }
    }

    /**
     * Runs for every LayoutChanged event, whatever the mode, and never returns an IME action.
     */
    private static final Pair reduceKeyDown(
            KeyboardState state,
            ExtraPanelEvent.LayoutChanged event
    ) {
        boolean isPanelMode = Intrinsics.areEqual(state.getMode(), PanelMode.Panel.instance) ||
                Intrinsics.areEqual(state.getMode(), PanelMode.SwitchingPanelToKeyboard.instance);
        // An open panel is collapsed when the layout becomes a tablet layout
        if (event.isTablet() && isPanelMode) {
            // The mask 4 keeps only the third field; the mode becomes Collapsed and the layout
            // flag becomes true, which equals event.isTablet() in this branch.
            return TuplesKt.to(KeyboardState.copy$default(state, PanelMode.Collapsed.instance, true, false, 4, null), null);
        }
        // The mask 5 keeps the mode and the third field, so only the layout flag follows the
        // event; for example, a Keyboard-mode state with a false layout flag gets true and stays
        // in Keyboard mode.
        return TuplesKt.to(KeyboardState.copy$default(state, null, event.isTablet(), false, 5, null), null);
    }

    /**
     * Returns the state unchanged, paired with the given action.
     */
    private static final Pair withEffect(KeyboardState copy, ImeAction imeAction) {
        return TuplesKt.to(copy, imeAction);
    }

    private static final Pair withPendingEffect(
            KeyboardState state,
            ImeAction effect
    ) {
        // The four mode helpers all use the mask 6, which keeps the second and third fields, so
        // only the mode changes; this one sets Collapsed.
        return TuplesKt.to(KeyboardState.copy$default(state, PanelMode.Collapsed.instance, false, false, 6, null),
                effect);
    }

    private static final Pair toIdle(KeyboardState state) {
        return TuplesKt.to(KeyboardState.copy$default(state, PanelMode.Keyboard.instance, false, false, 6, null), null);
    }

    private static final Pair withResetEffect(KeyboardState state, ImeAction effect) {
        return TuplesKt.to(KeyboardState.copy$default(state, PanelMode.Panel.instance, false, false, 6, null),
                effect);
    }

    private static final Pair withHoldEffect(KeyboardState state, ImeAction effect) {
        return TuplesKt.to(KeyboardState.copy$default(state, PanelMode.SwitchingPanelToKeyboard.instance, false, false, 6, null),
                effect);
    }
}
