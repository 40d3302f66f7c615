/*
 * Draws a full-width strip of terminal quick-access keys, with an optional soft-keyboard toggle at
 * its trailing end, using Compose's low-level Composer API. renderQuickAccessKeysStrip compares
 * each argument with the previous composition and emits a Row node. On wide layouts it fills the
 * row with a single-line FlowRow through flowRowContent; otherwise it uses a scrollable LazyRow
 * through lazyRowContent and lazyRowItemContent. Both paths render each shortcut with
 * TerminalQuickAccessKey, passing the shared key color, that shortcut's toggle state and the two
 * press callbacks. onKeyboardToggleClick routes the toggle's taps, and restartQuickAccessKeysStrip
 * re-enters the main function when Compose recomposes its scope.
 */
package terminal.panel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.components.IOSOverscrollEffectKt;
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.TabletKeyboardButtonState;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import app.terminal.extrapanel.ExtraPanelState;
import app.terminal.extrapanel.PanelToggleState;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.terminal.keys.ShortcutMapperKt;

import strip.QuickAccessDimens;
import app.terminal.ui2.SpreadLeftoverArrangement;

import foundation.InsetsModifiers;
import androidx.compose.foundation.OverscrollEffect;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class TerminalQuickAccessKeysStripKt {
    /**
     * The callback and state parameters are checked for null up front. changed holds the caller's
     * per-argument change bits, three bits per argument, with argument i starting at bit 3*i+1. In
     * defaults, bit 9 (0x200) marks modifier as omitted, and then Modifier.Companion is used.
     */
    public static final void renderQuickAccessKeysStrip(boolean isWideLayout, PanelToggleState panelToggleState,
            ExtraPanelState extraPanelState, TabletKeyboardButtonState tabletKeyboardButtonState, long keyColor,
            Function1 onKeyPress, Function1 onDoubleKeyPress, Function0 onSoftKeyboardOpenClick,
            Function0 onSoftKeyboardCloseClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(panelToggleState, "panelToggleState");
        Intrinsics.checkNotNullParameter(extraPanelState, "extraPanelState");
        Intrinsics.checkNotNullParameter(tabletKeyboardButtonState, "tabletKeyboardButtonState");
        Intrinsics.checkNotNullParameter(onKeyPress, "onKeyPress");
        Intrinsics.checkNotNullParameter(onDoubleKeyPress, "onDoubleKeyPress");
        Intrinsics.checkNotNullParameter(onSoftKeyboardOpenClick, "onSoftKeyboardOpenClick");
        Intrinsics.checkNotNullParameter(onSoftKeyboardCloseClick, "onSoftKeyboardCloseClick");
        // The group key identifies this call in the slot table, and every path below must reach
        // the matching endRestartGroup.
        Composer startRestartGroup = composer.startRestartGroup(2000998846);
        // When the caller left a slot undecided (both bits zero), the composer is asked directly:
        // 4 means the value differs from the last composition and 2 means it is the same. For
        // example, changed = 0 with isWideLayout flipped gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isWideLayout) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changed(panelToggleState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changed(extraPanelState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The enum is compared by ordinal, so only a switch to a different constant counts as
            // a change.
            dirty |= startRestartGroup.changed(tabletKeyboardButtonState.ordinal()) ? 2048 : 1024;
        }
        int dirtyFlags = (changed & 0x6000) == 0 ? dirty | (startRestartGroup.changed(keyColor) ? 16384 : 8192) : dirty;
        if ((0x30000 & changed) == 0) {
            // Callbacks are compared by instance identity, so a caller that builds a fresh lambda
            // on every composition always reports a change here.
            dirtyFlags |= startRestartGroup.changedInstance(onKeyPress) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyFlags |= startRestartGroup.changedInstance(onDoubleKeyPress) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyFlags |= startRestartGroup.changedInstance(onSoftKeyboardOpenClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyFlags |= startRestartGroup.changedInstance(onSoftKeyboardCloseClick) ? 67108864 : 33554432;
        }
        int defaultModifier = defaults & 0x200;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            // An omitted modifier gets both of its slot bits set, marking it static so that it
            // never invalidates this call by itself.
            dirtyFlags |= 0x30000000;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            if ((changed & 0x30000000) == 0) {
                dirtyFlags |= startRestartGroup.changed(modifier) ? 536870912 : 268435456;
            }
        }
        // 0x12492493 picks bit 0 (forced run) plus the "same" bit of all ten argument slots. The
        // body is skipped only when the result equals 0x12492492, meaning every argument is
        // unchanged and no run is forced. For example, a changed keyColor sets 16384 instead of
        // 8192, which clears bit 13 and makes the body run.
        if (startRestartGroup.shouldExecute((dirtyFlags & 0x12492493) != 306783378, dirtyFlags & 1)) {
            if (defaultModifier != 0) {
                // The default is substituted only inside the executing branch, so the skip path
                // keeps the incoming value.
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2000998846, dirtyFlags, -1,
                        "com.server.auditor.ssh.client.ui.terminal.components.TerminalQuickAccessKeysStrip (TerminalQuickAccessKeysStrip.kt:57)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Vertical rowAlignment = alignmentCompanion.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal rowArrangement = arrangement.getStart();
            // The row spans the full width and is at least QuickAccessDimens' minimum strip height
            // before InsetsModifiers.applyInsets wraps it; the key area and the optional toggle
            // become its children.
            Modifier rowModifier = InsetsModifiers.applyInsets(SizeKt.heightIn_VpY3zN4$default(
                    SizeKt.fillMaxWidth$default(currentModifier, 0.0F, 1, null),
                    QuickAccessDimens.INSTANCE.getStripMinHeight(), 0.0F, 2, null));
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, startRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // The Row node is emitted by hand: a new node is created only while the composer is
            // inserting, otherwise the existing one is reused. The measure policy, composition
            // locals, key hash and modifier are then written into it.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.constructor(startRestartGroup);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.init(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            int rememberFlag;
            // Each branch has its own replace group, so switching between wide and narrow layouts
            // discards the other branch's slots instead of reconciling a FlowRow against a
            // LazyRow.
            if (isWideLayout) {
                startRestartGroup.startReplaceGroup(-112238786);
                // The shortcut count becomes FlowRow's items-per-row limit; the area gets weight 1
                // and 10 dp horizontal padding, and SpreadLeftoverArrangement is given 10 dp and
                // 20 dp.
                int size = extraPanelState.getKeyGroups().size();
                float spacing = 10;
                SpreadLeftoverArrangement spreadLeftoverArrangement = new SpreadLeftoverArrangement(
                        Dp.constructorImpl(spacing), Dp.constructorImpl(20), null);
                Alignment.Vertical itemAlignment = alignmentCompanion.getCenterVertically();
                // All shortcuts are laid out on a single line.
                FlowLayoutKt.FlowRow(PaddingKt.padding_VpY3zN4$default(
                        RowScope.weight$default(rowScope, Modifier.Companion, 1.0F, false, 2, null),
                        Dp.constructorImpl(spacing), 0.0F, 2, null), spreadLeftoverArrangement, null, itemAlignment,
                        size, 1,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1479921754, true,
                        (Function3) (scope, contentComposer, contentChanged) -> flowRowContent(extraPanelState,
                        keyColor, panelToggleState, onKeyPress, onDoubleKeyPress, (FlowRowScope) scope,
                        (Composer) contentComposer, (Integer) contentChanged), startRestartGroup, 54),
                        startRestartGroup, 1772544, 4);
                startRestartGroup.endReplaceGroup();
                // rememberFlag is 1 on both branches; it is read again in the keyboard-toggle
                // invalidation check below.
                rememberFlag = 1;
            } else {
                startRestartGroup.startReplaceGroup(-111271989);
                // Scroll position starts at index 0 with offset 0 and is kept across
                // recompositions of this branch.
                LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, startRestartGroup, 0, 3);
                Orientation orientation = Orientation.Horizontal;
                rememberFlag = 1;
                OverscrollEffect overscrollEffect = IOSOverscrollEffectKt.rememberIOSOverScrollEffect(orientation, null,
                        null, startRestartGroup, 6, 6);
                float spacing = 10;
                PaddingValues contentPadding = PaddingKt.PaddingValues_YgX7TsA$default(Dp.constructorImpl(spacing), 0.0F, 2,
                        null);
                Alignment.Vertical itemAlignment = alignmentCompanion.getCenterVertically();
                Arrangement.HorizontalOrVertical itemSpacing = arrangement.spacedBy_0680j_4(Dp.constructorImpl(spacing));
                // Weight 1 lets the scrolling row take all width left after the optional toggle
                // and its spacer.
                Modifier lazyRowModifier = RowScope.weight$default(rowScope, Modifier.Companion, 1.0F, false, 2, null);
                // Each test includes the slot's static bit and yields 1 only when that argument
                // was reported different. The tested values are onKeyPress (131072),
                // extraPanelState (256), keyColor (16384), panelToggleState (32) and
                // onDoubleKeyPress (1048576). Otherwise the remembered content lambda is reused,
                // so LazyRow receives the same instance.
                int invalid = ((0x70000 & dirtyFlags) == 131072 ? 1 : 0) | (((dirtyFlags & 0x380) == 256 ? 1 : 0)
                        | ((0xe000 & dirtyFlags) == 16384 ? 1 : 0) | ((dirtyFlags & 0x70) == 32 ? 1 : 0))
                        | ((0x380000 & dirtyFlags) == 1048576 ? 1 : 0);
                Object rememberedValue = startRestartGroup.rememberedValue();
                // The Empty sentinel means nothing has been stored in this slot yet, as on the
                // first composition.
                if (invalid != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                    Function1 content = scope -> lazyRowContent(extraPanelState, keyColor, panelToggleState,
                            onKeyPress, onDoubleKeyPress, (LazyListScope) scope);
                    startRestartGroup.updateRememberedValue(content);
                    rememberedValue = content;
                }
                // Both the content padding and the gap between items are 10 dp.
                LazyDslKt.LazyRow(lazyRowModifier, lazyListState, contentPadding, false, itemSpacing, itemAlignment,
                        null, false, overscrollEffect, (Function1) rememberedValue, startRestartGroup, 221568, 200);
                startRestartGroup.endReplaceGroup();
            }
            // Only SHOW_KEYBOARD and HIDE_KEYBOARD get a toggle. Any other state opens an empty
            // group so the group nesting stays the same, and the shared endReplaceGroup after the
            // branch closes either group.
            if (tabletKeyboardButtonState != TabletKeyboardButtonState.SHOW_KEYBOARD
                    && tabletKeyboardButtonState != TabletKeyboardButtonState.HIDE_KEYBOARD) {
                startRestartGroup.startReplaceGroup(-115471032);
            } else {
                startRestartGroup.startReplaceGroup(-109966021);
                // The toggle is told the keyboard is shown exactly when the state offers hiding
                // it.
                boolean isKeyboardShown = tabletKeyboardButtonState == TabletKeyboardButtonState.HIDE_KEYBOARD;
                // The click lambda is rebuilt when onSoftKeyboardOpenClick (8388608), the keyboard
                // state (2048) or onSoftKeyboardCloseClick (67108864) was reported different. The
                // last term contributes rememberFlag, which is 1 here.
                int invalid = ((0x1c00000 & dirtyFlags) == 8388608 ? 1 : 0) | ((dirtyFlags & 0x1c00) == 2048 ? 1 : 0)
                        | ((0xe000000 & dirtyFlags) != 67108864 ? 0 : rememberFlag);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (invalid != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> onKeyboardToggleClick(tabletKeyboardButtonState,
                            onSoftKeyboardOpenClick, onSoftKeyboardCloseClick);
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                TerminalTabletTabKeyboardToggleKt.TerminalTabletTabKeyboardToggle(isKeyboardShown,
                        (Function0) rememberedValue, null, startRestartGroup, 0, 4);
                // A fixed 10 dp gap separates the toggle from the strip's trailing edge.
                SpacerKt.Spacer(SizeKt.width(Modifier.Companion, Dp.constructorImpl(10)), startRestartGroup, 6);
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted Row and its children in place.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // The scope is null when nothing in the body can invalidate it. Otherwise the lambda
        // reruns this function with the captured arguments.
        if (endRestartGroup != null) {
            // The resolved modifier is captured, but defaults is passed along unchanged, so a
            // rerun substitutes Modifier.Companion again.
            Modifier finalModifier = currentModifier;
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartQuickAccessKeysStrip(isWideLayout,
                    panelToggleState, extraPanelState, tabletKeyboardButtonState, keyColor, onKeyPress,
                    onDoubleKeyPress, onSoftKeyboardOpenClick, onSoftKeyboardCloseClick, finalModifier, changed,
                    defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Wide-layout content: one TerminalQuickAccessKey per shortcut, with no limit on how many are
     * emitted.
     */
    private static final Unit flowRowContent(ExtraPanelState extraPanelState, long keyColor,
            PanelToggleState panelToggleState, Function1 onKeyPress, Function1 onDoubleKeyPress,
            FlowRowScope $this$FlowRow, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$FlowRow, "$this$FlowRow");
        // 0x11 selects the force bit and the scope slot's "same" bit. The loop is skipped only
        // when the result equals 16, meaning the scope is unchanged and no run is forced.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1479921754, changed, -1,
                        "com.server.auditor.ssh.client.ui.terminal.components.TerminalQuickAccessKeysStrip.<anonymous>.<anonymous> (TerminalQuickAccessKeysStrip.kt:79)");
            }
            for (TerminalKeyboardShortcut shortcut : extraPanelState.getKeyGroups()) {
                // Each key's toggle state is looked up from panelToggleState per shortcut. The
                // null sixth argument is paired with defaults bit 5 (32), so the callee uses its
                // own default there.
                TerminalQuickAccessKeyKt.TerminalQuickAccessKey(shortcut, keyColor,
                        ShortcutMapperKt.getShortcutToggleState(panelToggleState, shortcut), onKeyPress,
                        onDoubleKeyPress, null, composer, 0, 32);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the LazyRow's item list rather than composing directly, so it runs outside
     * composition and registers one lazily composed item per shortcut.
     */
    private static final Unit lazyRowContent(ExtraPanelState extraPanelState, long keyColor,
            PanelToggleState panelToggleState, Function1 onKeyPress, Function1 onDoubleKeyPress,
            LazyListScope $this$LazyRow) {
        Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
        // The scrolling row shows at most the first 16 shortcuts.
        for (TerminalKeyboardShortcut shortcut : CollectionsKt.take(
                extraPanelState.getKeyGroups(), 16)) {
            // No key or content type is given (mask 3 selects their defaults), so items are
            // identified by position; reordering shortcuts rebinds items by index.
            LazyListScope.item$default($this$LazyRow, null, null,
                    ComposableLambdaKt.composableLambdaInstance(1178407967, true,
                    (Function3) (itemScope, itemComposer, itemChanged) -> lazyRowItemContent(shortcut,
                    keyColor, panelToggleState, onKeyPress, onDoubleKeyPress, (LazyItemScope) itemScope,
                    (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        return Unit.INSTANCE;
    }

    private static final Unit lazyRowItemContent(TerminalKeyboardShortcut shortcut, long keyColor,
            PanelToggleState panelToggleState, Function1 onKeyPress, Function1 onDoubleKeyPress,
            LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Same skip rule as the wide-layout loop: the key is re-emitted unless the flags equal 16.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1178407967, changed, -1,
                        "com.server.auditor.ssh.client.ui.terminal.components.TerminalQuickAccessKeysStrip.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalQuickAccessKeysStrip.kt:106)");
            }
            TerminalQuickAccessKeyKt.TerminalQuickAccessKey(shortcut, keyColor,
                    ShortcutMapperKt.getShortcutToggleState(panelToggleState, shortcut), onKeyPress, onDoubleKeyPress,
                    null, composer, 0, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Any state other than SHOW_KEYBOARD goes to the close callback. The toggle is only built for
     * SHOW_KEYBOARD and HIDE_KEYBOARD, so HIDE_KEYBOARD is the other case that reaches here.
     */
    private static final Unit onKeyboardToggleClick(TabletKeyboardButtonState tabletKeyboardButtonState,
            Function0 onSoftKeyboardOpenClick, Function0 onSoftKeyboardCloseClick) {
        if (tabletKeyboardButtonState == TabletKeyboardButtonState.SHOW_KEYBOARD) {
            onSoftKeyboardOpenClick.invoke();
        } else {
            onSoftKeyboardCloseClick.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restartQuickAccessKeysStrip(boolean isWideLayout, PanelToggleState panelToggleState,
            ExtraPanelState extraPanelState, TabletKeyboardButtonState tabletKeyboardButtonState, long keyColor,
            Function1 onKeyPress, Function1 onDoubleKeyPress, Function0 onSoftKeyboardOpenClick,
            Function0 onSoftKeyboardCloseClick, Modifier modifier, int changed, int defaults, Composer composer,
            int forceFlags) {
        // OR-ing 1 into changed sets the force bit, so the rerun's skip check cannot skip the
        // body.
        renderQuickAccessKeysStrip(isWideLayout, panelToggleState, extraPanelState, tabletKeyboardButtonState,
                keyColor, onKeyPress, onDoubleKeyPress, onSoftKeyboardOpenClick, onSoftKeyboardCloseClick, modifier,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
