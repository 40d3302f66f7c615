/*
 * Renders one key of the terminal's extra key panel as a Compose box that shows either an icon or
 * a text label for a TerminalKeyboardShortcut, and reports touches through onKeyPress or
 * onDoubleKeyPress. keyFace first folds per-parameter change checks into a dirty bit set. It then
 * either skips or builds a modifier chain whose pointer handler is chosen by the shortcut's
 * KeyType and cached across passes. One MutableInteractionSource is kept with the composition and
 * shared by the gesture handler, the ripple indication and the hoverable modifier. After each
 * pass, a restart lambda is registered that re-enters keyFace through keyFaceInternal.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.HoverableKt;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.server.auditor.ssh.client.ssh.terminal.KeyType;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.vector.ImageVector;

import terminal.appearance.TerminalKeyboardShortcutsKt;

import app.theme.ExtendedMaterialTheme;

public abstract class TerminalExtraPanelKeyFaceKt {
    /**
     * A 30 dp value, applied to keyModifier as the first step of the face modifier chain (before
     * clipping and background), and exposed through getPadding.
     */
    private static final float padding = Dp.m(30);

    /**
     * changed carries the caller's change bits, three per parameter starting at bit 1. In
     * defaults, bit 0x20 means autoSizeText was omitted (it becomes false) and bit 0x100 means
     * modifier was omitted (it becomes Modifier.Companion).
     */
    public static final void keyFace(TerminalKeyboardShortcut shortcut, long pressDelay, long backgroundColor, long contentColor, long rippleColor, boolean autoSizeText, Function1 onKeyPress, Function1 onDoubleKeyPress, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");
        Intrinsics.checkNotNullParameter(onKeyPress, "onKeyPress");
        Intrinsics.checkNotNullParameter(onDoubleKeyPress, "onDoubleKeyPress");
        Composer current = composer.g(701722650);
        // Each parameter owns a three-bit slot in dirty: shortcut at 0xe, pressDelay at 0x70, and
        // so on up to modifier at 0xe000000. A slot the caller left at zero is filled from the
        // composer check with 4 or 2, shifted into place; for example pressDelay gets 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (current.V(shortcut) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.d(pressDelay) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.d(backgroundColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= current.d(contentColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= current.d(rippleColor) ? 16384 : 8192;
        }
        // An omitted autoSizeText fills its slot with both bits (0x30000). Only the lower bit,
        // 65536, lies in the skip mask, so an omitted value reads like an unchanged one.
        int autoSizeDefault = defaults & 0x20;
        if (autoSizeDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= current.a(autoSizeText) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= current.E(onKeyPress) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= current.E(onDoubleKeyPress) ? 8388608 : 4194304;
        }
        // The same pattern applies to an omitted modifier: bit 0x100 of defaults fills the
        // 0x6000000 slot.
        int modifierDefault = 0x100 & defaults;
        if (modifierDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= current.V(modifier) ? 67108864 : 33554432;
        }
        Modifier keyModifier;
        // The mask keeps bit 0 and the middle bit of every slot. It equals 0x2492492 (38347922)
        // only when all nine slots read 2, 16, 128 … 33554432, meaning nothing changed, and bit 0
        // is clear; that is the one case in which skipping is offered.
        if (current.p((0x2492493 & dirty) != 38347922, dirty & 1)) {
            // Defaults are resolved only on this branch, so the restart lambda below captures the
            // resolved autoSizeText and keyModifier.
            if (autoSizeDefault != 0) {
                autoSizeText = false;
            }
            if (modifierDefault != 0) {
                keyModifier = Modifier.Companion;
            } else {
                keyModifier = modifier;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(701722650, dirty, -1,
                        "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalExtraPanelKeyFace (TerminalExtraPanelKeyFace.kt:55)");
            }
            // Both values are derived from shortcut on every pass; a non-null keyIcon selects the
            // icon branch further down, and displayText is used only when there is no icon.
            String displayText = TerminalKeyboardShortcutsKt.toDisplayText(shortcut);
            ImageVector keyIcon = TerminalKeyboardShortcutsKt.toKeyIcon(shortcut);
            // On the first pass the stored value equals composerCompanion.a(), so a fresh source
            // is created and stored with current.t. Later passes reuse it, which keeps the ripple,
            // the hoverable and the gesture detector on one source.
            Object interactionValue = current.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (interactionValue == composerCompanion.a()) {
                interactionValue = InteractionSourceKt.a();
                current.t(interactionValue);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
            KeyType keyType = shortcut.getKeyType();
            PointerInputEventHandler handler;
            // The pointer handling depends on the kind of key.
            switch (keyType) {
                // On DIFFERENT_STATE keys, a single tap sends onKeyPress and a double tap sends
                // onDoubleKeyPress.
                case DIFFERENT_STATE:
                    {
                        current.W(1414263898);
                        // The handler is rebuilt when any captured parameter's slot reads the
                        // changed value 4 in place: shortcut (4), onKeyPress (1048576) or
                        // onDoubleKeyPress (8388608). pressDelay is not captured here and so plays
                        // no part.
                        boolean handlerChanged = (dirty & 0x380000) == 1048576 | (dirty & 0xe) == 4
                                | (0x1c00000 & dirty) == 8388608;
                        Object handlerValue = current.C();
                        if (handlerChanged || handlerValue == composerCompanion.a()) {
                            handlerValue = new PointerInputEventHandler() {
                                @Override
                                public final Object invoke(PointerInputScope scope, Continuation continuation) {
                                    Object result = GestureDetectors.detectTapOrDoubleTap(scope, offset -> {
                                        onKeyPress.invoke(shortcut);
                                        return Unit.INSTANCE;
                                    }, offset -> {
                                        onDoubleKeyPress.invoke(shortcut);
                                        return Unit.INSTANCE;
                                    }, interactionSource, continuation);
                                    // A suspended marker from the detector is passed up unchanged
                                    // so the coroutine can resume later; otherwise the handler
                                    // completes with Unit.
                                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                        return result;
                                    }
                                    return Unit.INSTANCE;
                                }
                            };
                            current.t(handlerValue);
                        }
                        handler = (PointerInputEventHandler) handlerValue;
                        current.Q();
                        break;
                    }
                // TERMINAL_INPUT and ARROW_KEYS keys use detectPressWithDelay with pressDelay.
                // Both of its callbacks send the shortcut through onKeyPress, so onDoubleKeyPress
                // is never called for these kinds.
                case TERMINAL_INPUT:
                case ARROW_KEYS:
                    {
                        current.W(1414588530);
                        // This handler also captures pressDelay, so a pressDelay slot reading 32
                        // forces a rebuild as well.
                        boolean handlerChanged = (dirty & 0xe) == 4 | (dirty & 0x380000) == 1048576
                                | (dirty & 0x70) == 32;
                        Object handlerValue = current.C();
                        if (handlerChanged || handlerValue == composerCompanion.a()) {
                            handlerValue = new PointerInputEventHandler() {
                                @Override
                                public final Object invoke(PointerInputScope scope, Continuation continuation) {
                                    Object result = GestureDetectors.detectPressWithDelay(scope, offset -> {
                                        onKeyPress.invoke(shortcut);
                                        return Unit.INSTANCE;
                                    }, offset -> {
                                        onKeyPress.invoke(shortcut);
                                        return Unit.INSTANCE;
                                    }, interactionSource, pressDelay, continuation);
                                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                        return result;
                                    }
                                    return Unit.INSTANCE;
                                }
                            };
                            current.t(handlerValue);
                        }
                        handler = (PointerInputEventHandler) handlerValue;
                        current.Q();
                        break;
                    }
                // Every other KeyType gets a plain tap detector, keyed only on shortcut and
                // onKeyPress.
                default:
                    {
                        current.W(1414910558);
                        boolean handlerChanged = (dirty & 0xe) == 4 | (dirty & 0x380000) == 1048576;
                        Object handlerValue = current.C();
                        if (handlerChanged || handlerValue == composerCompanion.a()) {
                            handlerValue = new PointerInputEventHandler() {
                                @Override
                                public final Object invoke(PointerInputScope scope, Continuation continuation) {
                                    Object result = GestureDetectors.detectTap(scope, offset -> {
                                        onKeyPress.invoke(shortcut);
                                        return Unit.INSTANCE;
                                    }, interactionSource, continuation);
                                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                        return result;
                                    }
                                    return Unit.INSTANCE;
                                }
                            };
                            current.t(handlerValue);
                        }
                        handler = (PointerInputEventHandler) handlerValue;
                        current.Q();
                        break;
                    }
            }
            Alignment boxAlignment = Alignment.Companion.e();
            // Clipping to the 5 dp rounded shape comes before the background, so the background
            // colour takes that shape. The ripple in rippleColor and the hoverable both use the
            // shared interaction source. The pointer input is keyed on the constant Unit.INSTANCE.
            Modifier faceModifier = SuspendingPointerInputFilterKt.pointerInput(HoverableKt.hoverable$default(IndicationKt.indication(BackgroundKt.d(ClipKt.a(SizeKt.i(keyModifier, padding),
                    RoundedCornerShapeKt.c(Dp.m(5))), backgroundColor, null, 2, null), interactionSource,
                    RippleKt.ripple_H2RKhps$default(false, 0.0F, rippleColor, 3, null)), interactionSource, false, 2, null), Unit.INSTANCE, handler);
            // The box's measure policy, composition locals, key hash and materialised modifier are
            // gathered before the node is opened, then written into it by the Updater calls below.
            MeasurePolicy boxPolicy = BoxKt.i(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(current, 0));
            CompositionLocalMap boxLocals = current.r();
            Modifier boxModifier = ComposedModifierKt.e(current, faceModifier);
            ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
            Function0 boxFactory = nodes.b();
            if (current.j() == null) {
                ComposablesKt.d();
            }
            current.H();
            // boxFactory is handed to current.X only when current.e() is true; otherwise
            // current.s() is called. Either way the same five Updater writes follow.
            if (current.e()) {
                current.X(boxFactory);
            } else {
                current.s();
            }
            Composer boxUpdater = Updater.c(current);
            Updater.i(boxUpdater, boxPolicy, nodes.d());
            Updater.i(boxUpdater, boxLocals, nodes.f());
            Updater.i(boxUpdater, boxKeyHash, nodes.c());
            Updater.g(boxUpdater, nodes.a());
            Updater.i(boxUpdater, boxModifier, nodes.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The icon's description comes from shortcut.getDisplayText(), not from toDisplayText.
            // contentColor's slot (0x1c00) is passed on unshifted as the fourth argument's bits.
            if (keyIcon != null) {
                current.W(-739818263);
                IconKt.e(keyIcon, shortcut.getDisplayText(), SizeKt.p(Modifier.Companion, Dp.m(14)), contentColor, current,
                        dirty & 0x1c00 | 0x180, 0);
                current.Q();
            } else {
                current.W(-739545153);
                // autoSizeText chooses between text that may shrink to fit and text at a fixed
                // size. Both branches use the same style, centring and overflow values.
                if (autoSizeText) {
                    current.W(-739510681);
                    // The Button3 typography is copied with only the 14 sp value replaced; the
                    // mask 16646143 leaves every other field as it is.
                    TextStyle style = TextStyle.c(ExtendedMaterialTheme.INSTANCE.getTypography(current, 6).getButton3(), 0L, 0L, null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, null, 0, 0, TextUnitKt.f(14), null, null, null, 0, 0, null, 16646143, null);
                    int textAlign = TextAlign.Companion.a();
                    int overflow = TextOverflow.Companion.b();
                    // StepBased sizing lets the label range between 10 sp and 14 sp, so a long
                    // label can shrink before overflow applies.
                    TextAutoSize autoSize = TextAutoSize.Companion.StepBased_vU_0ePk$default(TextAutoSize.Companion, TextUnitKt.f(10), TextUnitKt.f(14), 0L, 4, null);
                    // dirty >> 3 & 0x380 moves contentColor's slot from 0x1c00 down to the third
                    // argument's slot (0x380), so a colour marked unchanged stays unchanged for
                    // the text call.
                    TextKt.j(displayText,
                            PaddingKt.p(SizeKt.h(Modifier.Companion, 0.0F, 1, null), Dp.m(2), 0.0F, 2, null),
                            contentColor, autoSize, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, overflow, false, 1, 0, null,
                            style, current, dirty >> 3 & 0x380 | 0x30, 24960, 109552);
                    current.Q();
                } else {
                    current.W(-738867431);
                    TextStyle style = TextStyle.c(ExtendedMaterialTheme.INSTANCE.getTypography(current, 6).getButton3(), 0L, 0L, null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, null, 0, 0, TextUnitKt.f(14), null, null, null, 0, 0, null, 16646143, null);
                    int textAlign = TextAlign.Companion.a();
                    int overflow = TextOverflow.Companion.b();
                    // The fixed-size branch passes no TextAutoSize. Its last mask (109560) differs
                    // from the auto-size call's (109552) by that argument.
                    TextKt.j(displayText, SizeKt.A(Modifier.Companion, null, false, 3, null), contentColor, null, 0L,
                            null, null, null, 0L, null, TextAlign.h(textAlign), 0L, overflow, false, 1, 0, null, style, current,
                            dirty >> 3 & 0x380 | 0x30, 24960, 109560);
                    current.Q();
                }
                // This closes the outer text group opened for the no-icon case, pairing it with
                // the inner group closed just above.
                current.Q();
            }
            // This closes the box node, so the icon or text emitted above become the box's only
            // children.
            current.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On the skip path, the raw modifier and autoSizeText parameters are what the restart
            // lambda captures.
            current.K();
            keyModifier = modifier;
        }
        // A restart lambda is registered only when the composer returns a scope. It replays the
        // call with the captured arguments and the original changed and defaults values.
        ScopeUpdateScope scope = current.k();
        if (scope != null) {
            boolean finalAutoSizeText = autoSizeText;
            Modifier finalModifier = keyModifier;
            scope.a((nextComposer, nextChanged) -> keyFaceInternal(shortcut, pressDelay, backgroundColor, contentColor, rippleColor,
                    finalAutoSizeText, onKeyPress, onDoubleKeyPress, finalModifier, changed, defaults, (Composer) nextComposer,
                    (Integer) nextChanged));
        }
    }

    /**
     * OR-ing 1 into changed sets bit 0, which the skip mask includes. The masked dirty then
     * becomes odd and can never equal the even value 38347922, so a restarted call does not take
     * the skip comparison.
     */
    private static final Unit keyFaceInternal(TerminalKeyboardShortcut shortcut, long pressDelay, long backgroundColor, long contentColor, long rippleColor, boolean autoSizeText,
            Function1 onKeyPress, Function1 onDoubleKeyPress, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        keyFace(shortcut, pressDelay, backgroundColor, contentColor, rippleColor, autoSizeText, onKeyPress, onDoubleKeyPress, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final float getPadding() {
        return padding;
    }
}
