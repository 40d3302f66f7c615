/*
 * Shows the hosts screen's add actions in Compose. When the adaptive navigation type equals the
 * navigation bar type it shows a modal bottom sheet; for any other type it shows a dropdown menu
 * at an offset. For either choice, addEntityActions builds three remembered lambdas that send the
 * detail pane to a new host, local host or group edit route, using the id of the first entry in
 * groupItems. addBottomSheet fills in omitted arguments and hosts bottomSheetContent, whose items
 * dismiss the sheet before running their action. The restart helpers re-enter both composables
 * with the force bit set when Compose recomposes their scope, and every composable here takes a
 * trailing Composer plus packed change flags, three bits per parameter above bit 0.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.collections.CollectionsKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

/**
 * Holds only static composables and their helper lambdas; being abstract, it cannot be
 * instantiated.
 */
public abstract class HostsAddEntityActionsKt {

    /**
     * Entry composable. currentAdaptiveNavigationType carries a NavigationSuiteType value as a
     * String and is compared with equals_impl0. The navigation lambdas are remembered, so
     * recompositions reuse the same instances until onNavigateDetailPaneTo is reported different
     * or groupItems changes instance, while onDismissAddEntityClick, isLocalHostAllowed and
     * onMileTraClick are forwarded as they are.
     */
    public static final void addEntityActions(final String currentAdaptiveNavigationType,
                                              final Function0 onDismissAddEntityClick,
                                              final Function1 onNavigateDetailPaneTo,
                                              final boolean isLocalHostAllowed,
                                              final Function0 onMileTraClick,
                                              final List groupItems,
                                              final PaddingValues innerPaddings,
                                              Composer composer,
                                              final int $changed) {
        // $dirty starts from the caller's flags, and each block below fills a parameter's slot
        // only when the caller left it at zero, by asking the composer whether the value differs
        // from the last composition: 4 or 2 for slot 0, 32 or 16 for slot 1, and so on, three bits
        // further left per slot.
        int $dirty = $changed;
        // The null checks run before the restart group is opened, so a null argument throws
        // without leaving a group half open.
        Intrinsics.checkNotNullParameter(currentAdaptiveNavigationType,
                "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(onDismissAddEntityClick, "onDismissAddEntityClick");
        Intrinsics.checkNotNullParameter(onNavigateDetailPaneTo, "onNavigateDetailPaneTo");
        Intrinsics.checkNotNullParameter(onMileTraClick, "onMileTraClick");
        Intrinsics.checkNotNullParameter(groupItems, "groupItems");
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // This key names the restart group in the slot table and matches the one given to
        // traceEventStart; it has to stay stable across compositions for remembered values to be
        // found again.
        Composer $composer = composer.startRestartGroup(2038780782);
        if (($changed & 6) == 0) {
            // changed() compares by equals, which suits the navigation type string, the boolean
            // and the padding values.
            $dirty |= $composer.changed(currentAdaptiveNavigationType) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            // Lambdas and the list go through changedInstance, which compares by reference, so a
            // new list with equal contents still counts as different.
            $dirty |= $composer.changedInstance(onDismissAddEntityClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onNavigateDetailPaneTo) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(isLocalHostAllowed) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(onMileTraClick) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changedInstance(groupItems) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer.changed(innerPaddings) ? 1048576 : 524288;
        }
        // 599187 selects bit 0 plus the "same" bit of all seven slots; the masked value equals
        // 599186 only when every parameter is reported same and the force bit is clear. Example:
        // if groupItems alone changed, slot 5 holds 131072 instead of 65536, the masked value
        // loses 65536 and the body runs.
        if ($composer.shouldExecute(($dirty & 599187) != 599186, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2038780782, $dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddEntityActions " +
                                "(HostsAddEntityActions.kt:43)");
            }
            // Density is read on every run of the body, though only the menu branch uses it to
            // turn dp into pixels.
            Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
            if (NavigationSuiteType.equals_impl0(
                    currentAdaptiveNavigationType,
                    NavigationSuiteType.Companion.getNavigationBar_QfFTkUs()
            )) {
                // The two branches open replace groups with different keys, so switching
                // navigation type discards one branch's remembered lambdas instead of handing its
                // slots to the other.
                $composer.startReplaceGroup(-2108759708);
                // 896 masks slot 2, and equality with 256 means onNavigateDetailPaneTo was
                // reported different. The three remember blocks below read consecutive slots, so
                // their order must stay the same across compositions.
                boolean invalid$iv = (($dirty & 896) == 256) | $composer.changedInstance(groupItems);
                Object it$iv = $composer.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    // Rebuilt only when invalidated or on first composition, so the lambda always
                    // captures the latest navigation callback and group list.
                    it$iv = (Function0) () -> openNewHostFromSheet(onNavigateDetailPaneTo, groupItems);
                    $composer.updateRememberedValue(it$iv);
                }
                Function0 onNewHostClick = (Function0) it$iv;
                boolean invalid$iv2 = (($dirty & 896) == 256) | $composer.changedInstance(groupItems);
                Object key$iv = $composer.rememberedValue();
                if (invalid$iv2 || key$iv == Composer.Companion.getEmpty()) {
                    key$iv = (Function0) () -> openNewLocalFromSheet(onNavigateDetailPaneTo, groupItems);
                    $composer.updateRememberedValue(key$iv);
                }
                Function0 onNewLocalClick = (Function0) key$iv;
                boolean invalid$iv3 = (($dirty & 896) == 256) | $composer.changedInstance(groupItems);
                Object map$iv = $composer.rememberedValue();
                if (invalid$iv3 || map$iv == Composer.Companion.getEmpty()) {
                    map$iv = (Function0) () -> openNewGroupFromSheet(onNavigateDetailPaneTo, groupItems);
                    $composer.updateRememberedValue(map$iv);
                }
                Function0 onNewGroupClick = (Function0) map$iv;
                final Function0 function0 = onDismissAddEntityClick;
                final boolean z = isLocalHostAllowed;
                int i = $dirty >> 3;
                int i2 = $dirty >> 6;
                // The flags are repacked for the callee's parameter order. onDismiss moves from
                // slot 1 to slot 0, isLocalHostAllowed from slot 3 to slot 1, and onMileTra
                // from slot 4 to slot 6. The default mask 4 leaves sheetState for addBottomSheet
                // to create.
                addBottomSheet(function0, z, null,
                        onNewHostClick, onNewLocalClick, onNewGroupClick, onMileTraClick, $composer,
                        (i & 14) | (i2 & 112) | (($dirty << 6) & 3670016), 4);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-2107587040);
                // Packed x/y pixel offset: 20dp to the left, 80dp plus the inner padding upwards
                long menuOffset = IntOffset.constructor_impl((long) -(int) density.toPx_0680j_4(Dp.constructorImpl(20)) << 32
                        | -(int) density.toPx_0680j_4(Dp.constructorImpl(80))
                        - density.roundToPx_0680j_4(innerPaddings.calculateBottomPadding_D9Ej5fM()) & 4294967295L);
                // Keyed like the sheet branch: each navigation lambda is rebuilt when
                // onNavigateDetailPaneTo is reported different or groupItems changes instance.
                boolean invalid$iv$iv = (($dirty & 896) == 256) | $composer.changedInstance(groupItems);
                Object it$iv$iv = $composer.rememberedValue();
                if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                    it$iv$iv = (Function0) () -> openNewHostFromMenu(onNavigateDetailPaneTo, groupItems);
                    $composer.updateRememberedValue(it$iv$iv);
                }
                Function0 onNewHostClick2 = (Function0) it$iv$iv;
                boolean invalid$iv2$iv = (($dirty & 896) == 256) | $composer.changedInstance(groupItems);
                Object key$iv$iv = $composer.rememberedValue();
                if (invalid$iv2$iv || key$iv$iv == Composer.Companion.getEmpty()) {
                    key$iv$iv = (Function0) () -> openNewLocalFromMenu(onNavigateDetailPaneTo, groupItems);
                    $composer.updateRememberedValue(key$iv$iv);
                }
                Function0 onNewLocalClick2 = (Function0) key$iv$iv;
                boolean invalid$iv3$iv = (($dirty & 896) == 256) | $composer.changedInstance(groupItems);
                Object map$iv$iv = $composer.rememberedValue();
                if (invalid$iv3$iv || map$iv$iv == Composer.Companion.getEmpty()) {
                    map$iv$iv = (Function0) () -> openNewGroupFromMenu(onNavigateDetailPaneTo, groupItems);
                    $composer.updateRememberedValue(map$iv$iv);
                }
                Function0 onNewGroupClick2 = (Function0) map$iv$iv;
                final Function0 function02 = onDismissAddEntityClick;
                final boolean z2 = isLocalHostAllowed;
                int i3 = $dirty >> 6;
                int i4 = $dirty << 3;
                int i5 = 3670016 & ($dirty << 6);
                // The flags are repacked for addEntityMenu's order. isLocalHostAllowed goes to
                // slot 1, onDismiss to slot 2 and onMileTra to slot 6. The offset slot stays
                // zero, so it is always compared.
                HostsAddEntityMenuKt.addEntityMenu(menuOffset, z2, function02,
                        onNewHostClick2, onNewLocalClick2, onNewGroupClick2, onMileTraClick,
                        $composer, (i3 & 112) | (i4 & 896) | i5, 0);
                $composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Every parameter compared same and no recomposition was forced, so the UI from the
            // previous composition is kept.
            $composer.skipToGroupEnd();
        }
        // A scope comes back only when this call can be recomposed on its own; the lambda then
        // replays it with the same arguments and the original flags through
        // restartAddEntityActions.
        ScopeUpdateScope endRestartGroup$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.updateScope((restartComposer, force) -> restartAddEntityActions(
                    currentAdaptiveNavigationType, onDismissAddEntityClick, onNavigateDetailPaneTo, isLocalHostAllowed,
                    onMileTraClick, groupItems, innerPaddings, $changed, restartComposer,
                    force));
        }
    }

    /**
     * Shows the add actions as a modal bottom sheet. $default has one bit per parameter from index
     * 1, 2 for isLocalHostAllowed up to 64 for onMileTraClick; a set bit means the argument was
     * omitted, and the body substitutes true, a remembered sheet state or a remembered no-op
     * callback. The sheet content and the restart lambda capture the resolved values, not the raw
     * arguments.
     */
    public static final void addBottomSheet(final Function0 onDismissRequest, boolean isLocalHostAllowed,
                                            SheetState sheetState, Function0 onNewHostClick,
                                            Function0 onNewLocalClick, Function0 onNewGroupClick,
                                            Function0 onMileTraClick, Composer $composer,
                                            final int $changed, final int $default) {
        // Kept in its own variable because the sheet state may be replaced by a default and must
        // also be captured for restarts.
        SheetState currentSheetState = sheetState;
        int $dirty$iv = $changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer $composer2 = $composer.startRestartGroup(-1215505024);
        if (($changed & 6) == 0) {
            $dirty$iv |= $composer2.changedInstance(onDismissRequest) ? 4 : 2;
        }
        // An omitted argument gets 0b011 in its slot, 48 here, marking it static so it never makes
        // the body run on its own.
        if (($default & 2) != 0) {
            $dirty$iv |= 48;
        } else if (($changed & 48) == 0) {
            $dirty$iv |= $composer2.changed(isLocalHostAllowed) ? 32 : 16;
        }
        // For sheetState the slot becomes 256 when the passed state differs, and 128 (same) when
        // it is equal or omitted; an omitted state is created later and its slot is cleared then.
        int sheetStateBits = 256;
        if (($changed & 384) == 0) {
            if (($default & 4) == 0) {
                if ($composer2.changed(sheetState)) {
                    sheetStateBits = 256;
                } else {
                    sheetStateBits = 128;
                }
            } else {
                sheetStateBits = 128;
            }
            $dirty$iv |= sheetStateBits;
        }
        if (($default & 8) != 0) {
            $dirty$iv |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty$iv |= $composer2.changedInstance(onNewHostClick) ? 2048 : 1024;
        }
        Function0 function0 = onNewHostClick;
        if (($default & 16) != 0) {
            $dirty$iv |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty$iv |= $composer2.changedInstance(onNewLocalClick) ? 16384 : 8192;
        }
        Function0 function02 = onNewLocalClick;
        if (($default & 32) != 0) {
            $dirty$iv |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty$iv |= $composer2.changedInstance(onNewGroupClick) ? 131072 : 65536;
        }
        Function0 function03 = onNewGroupClick;
        if (($default & 64) != 0) {
            $dirty$iv |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty$iv |= $composer2.changedInstance(onMileTraClick) ? 1048576 : 524288;
        }
        // Same skip test as in addEntityActions: all seven slots same and the force bit clear.
        if (!$composer2.shouldExecute(($dirty$iv & 599187) != 599186, $dirty$iv & 1)) {
            $composer2.skipToGroupEnd();
        } else {
            // Defaults are evaluated in their own group. They are computed on a normal call or
            // when the composer reports them invalid; on a forced restart (bit 0 set) the
            // arguments already hold the values resolved last time, so the group is skipped.
            $composer2.startDefaults();
            if (($changed & 1) == 0 || $composer2.getDefaultsInvalid()) {
                if (($default & 2) != 0) {
                    isLocalHostAllowed = true;
                }
                if (($default & 4) != 0) {
                    // skipPartiallyExpanded is true, so the sheet goes straight to fully expanded.
                    // Clearing slot 2 with -897, the complement of 896, marks the new state as
                    // uncertain in the flags handed to ModalBottomSheet.
                    currentSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, $composer2, 6, 2);
                    $dirty$iv &= -897;
                }
                if (($default & 8) != 0) {
                    // Each default callback is a no-op remembered without keys, so one instance
                    // serves this call site for its whole life and the items' remembered click
                    // lambdas keep comparing equal.
                    Object value$iv$iv = $composer2.rememberedValue();
                    if (value$iv$iv == Composer.Companion.getEmpty()) {
                        value$iv$iv = (Function0) () -> defaultOnNewHostClick();
                        $composer2.updateRememberedValue(value$iv$iv);
                    }
                    function0 = (Function0) value$iv$iv;
                }
                if (($default & 16) != 0) {
                    Object value$iv$iv2 = $composer2.rememberedValue();
                    if (value$iv$iv2 == Composer.Companion.getEmpty()) {
                        value$iv$iv2 = (Function0) () -> defaultOnNewLocalClick();
                        $composer2.updateRememberedValue(value$iv$iv2);
                    }
                    function02 = (Function0) value$iv$iv2;
                }
                if (($default & 32) != 0) {
                    Object value$iv$iv3 = $composer2.rememberedValue();
                    if (value$iv$iv3 == Composer.Companion.getEmpty()) {
                        value$iv$iv3 = (Function0) () -> defaultOnNewGroupClick();
                        $composer2.updateRememberedValue(value$iv$iv3);
                    }
                    function03 = (Function0) value$iv$iv3;
                }
                if (($default & 64) != 0) {
                    Object value$iv$iv4 = $composer2.rememberedValue();
                    if (value$iv$iv4 == Composer.Companion.getEmpty()) {
                        value$iv$iv4 = (Function0) () -> defaultOnMileTraClick();
                        $composer2.updateRememberedValue(value$iv$iv4);
                    }
                    onMileTraClick = (Function0) value$iv$iv4;
                }
            } else {
                // Skipping the defaults group keeps its slots intact; the sheet-state slot is
                // still cleared so the forwarded flags match the normal path.
                $composer2.skipToGroupEnd();
                if (($default & 4) != 0) {
                    $dirty$iv &= -897;
                }
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1215505024, $dirty$iv, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddBottomSheet " +
                                "(HostsAddEntityActions.kt:123)");
            }
            final Function0 function05 = onMileTraClick;
            final Function0 function06 = onDismissRequest;
            final Function0 function07 = function0;
            final boolean z2 = isLocalHostAllowed;
            final Function0 function08 = function02;
            final Function0 function09 = function03;
            // The sheet body captures the resolved values in final locals, and
            // rememberComposableLambda wraps it under a fixed key so ModalBottomSheet receives the
            // same lambda object across recompositions.
            Function3 sheetContent = (scope, sheetComposer, sheetChanged) -> bottomSheetContent(function06,
                    function07, z2, function08, function09, function05, (ColumnScope) scope,
                    (Composer) sheetComposer, (Integer) sheetChanged);
            // 910 keeps slot 0 (onDismissRequest) and slot 2 (the sheet state), which line up with
            // ModalBottomSheet's first and third parameters. The last mask marks every other
            // parameter before the content as omitted, so the nulls and zeros passed for them give
            // way to ModalBottomSheet's own defaults.
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(onDismissRequest, null, currentSheetState, 0.0F, false, null, 0L,
                    0L, 0.0F, 0L, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1807003870, true, sheetContent, $composer2, 54),
                    $composer2, $dirty$iv & 910, 3072, 8186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the values after defaults were applied, which is why the
            // defaults group can be skipped on a forced restart.
            final boolean restartLocalHostAllowed = isLocalHostAllowed;
            final SheetState restartSheetState = currentSheetState;
            final Function0 restartNewHostClick = function0;
            final Function0 restartNewLocalClick = function02;
            final Function0 restartNewGroupClick = function03;
            final Function0 restartMileTraClick = onMileTraClick;
            endRestartGroup.updateScope((restartComposer, force) -> restartAddBottomSheet(onDismissRequest,
                    restartLocalHostAllowed, restartSheetState, restartNewHostClick, restartNewLocalClick,
                    restartNewGroupClick, restartMileTraClick, $changed, $default, restartComposer,
                    force));
        }
    }

    /**
     * Sheet body: a column of items spaced 10dp apart with 10dp of bottom padding, holding the new
     * host item, the new local item only when isLocalHostAllowed, the new group item, a divider
     * and the quick import item. Each item's click lambda calls onDismissRequest before its own
     * action and is remembered, keyed on both callbacks.
     */
    private static final Unit bottomSheetContent(final Function0 onDismissRequest, final Function0 onNewHostClick,
                                                 boolean isLocalHostAllowed, final Function0 onNewLocalClick,
                                                 final Function0 onNewGroupClick, final Function0 onMileTraClick,
                                                 ColumnScope sheetScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // Skips when the lambda wrapper's flags report no change and no forced recomposition.
        if ($composer.shouldExecute(($changed & 17) != 16, 1 & $changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1807003870, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts" +
                                ".HostsAddBottomSheet.<anonymous> (HostsAddEntityActions.kt:128)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            float itemSpacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement =
                    arrangement.spacedBy_0680j_4(Dp.constructorImpl(itemSpacing));
            // wrapContentHeight sizes the column to its items; only the bottom padding is given,
            // and mask 7 leaves start, top and end at their defaults.
            Modifier modifier = PaddingKt.padding_qDBjuR0$default(
                    SizeKt.wrapContentHeight$default(Modifier.Companion, null, false, 3, null),
                    0.0F, 0.0F, 0.0F, Dp.constructorImpl(itemSpacing), 7, null
            );
            // Items stack from the top with 10dp gaps and align to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                    Alignment.Companion.getStart(), $composer, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.getConstructor();
            // The Column is expanded inline: the applier is checked, a layout node is created on
            // first composition or reused afterwards, and its measure policy, composition locals,
            // key hash and modifier are set before the children are composed; endNode after the
            // last item closes it.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.constructorImpl($composer);
            Updater.setImpl(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.setImpl(updater, compositeKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.setImpl(updater, materializedModifier, uiNode.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            Painter newMeltaRen = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_host, $composer, 6);
            String newHostButtonTxt = StringResources_androidKt.stringResource(R.string.new_host_menu_item, $composer, 6);
            // The click lambda is rebuilt when either the dismiss callback or the item's action
            // stops comparing equal to the last one.
            boolean invalid$iv = $composer.changed(onDismissRequest) | $composer.changed(onNewHostClick);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) () -> newHostItemClicked(onDismissRequest, onNewHostClick);
                $composer.updateRememberedValue(it$iv);
            }
            Function0 onNewHostItemClick = (Function0) it$iv;
            int painterStability = Painter.$stable;
            BottomSheetItemKt.BottomSheetItem(newMeltaRen, null, newHostButtonTxt, onNewHostItemClick, $composer,
                    painterStability, 2);
            // The two branches use different replace-group keys, so toggling isLocalHostAllowed
            // inserts or removes this item's slots without shifting the remembered lambdas of the
            // items after it.
            if (isLocalHostAllowed) {
                $composer.startReplaceGroup(-1113376177);
                Painter newLocalIcon = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_local, $composer, 6);
                String newLocalButtonTxt = StringResources_androidKt.stringResource(R.string.new_local_menu_item, $composer, 6);
                boolean invalid$iv2 = $composer.changed(onDismissRequest) | $composer.changed(onNewLocalClick);
                Object key$iv = $composer.rememberedValue();
                if (invalid$iv2 || key$iv == Composer.Companion.getEmpty()) {
                    key$iv = (Function0) () -> newLocalItemClicked(onDismissRequest, onNewLocalClick);
                    $composer.updateRememberedValue(key$iv);
                }
                BottomSheetItemKt.BottomSheetItem(newLocalIcon, null, newLocalButtonTxt, (Function0) key$iv,
                        $composer, painterStability, 2);
            } else {
                $composer.startReplaceGroup(-1119121190);
            }
            $composer.endReplaceGroup();
            Painter newGroupIcon = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_group, $composer, 6);
            String newGroupButtonTxt = StringResources_androidKt.stringResource(R.string.new_group_menu_item, $composer, 6);
            boolean invalid$iv3 = $composer.changed(onDismissRequest) | $composer.changed(onNewGroupClick);
            Object it = $composer.rememberedValue();
            if (invalid$iv3 || it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> newGroupItemClicked(onDismissRequest, onNewGroupClick);
                $composer.updateRememberedValue(it);
            }
            BottomSheetItemKt.BottomSheetItem(newGroupIcon, null, newGroupButtonTxt, (Function0) it, $composer,
                    painterStability, 2);
            // The divider separates the three creation items from the quick import item.
            BottomSheetItemKt.BottomSheetDivider($composer, 0);
            Painter importIcon = PainterResources_androidKt.painterResource(R.drawable.ic_import, $composer, 6);
            String copy = StringResources_androidKt.stringResource(R.string.fab_quick_import_label, $composer, 6);
            boolean invalid$iv4 = $composer.changed(onDismissRequest) | $composer.changed(onMileTraClick);
            Object it2 = $composer.rememberedValue();
            if (invalid$iv4 || it2 == Composer.Companion.getEmpty()) {
                it2 = (Function0) () -> mileTraItemClicked(onDismissRequest, onMileTraClick);
                $composer.updateRememberedValue(it2);
            }
            BottomSheetItemKt.BottomSheetItem(importIcon, null, copy, (Function0) it2, $composer,
                    painterStability, 2);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replays addEntityActions during recomposition; updateChangedFlags($changed | 1) sets the
     * force bit so the body runs even when every parameter compares same.
     */
    private static final Unit restartAddEntityActions(String currentAdaptiveNavigationType,
                                                      Function0 onDismissAddEntityClick,
                                                      Function1 onNavigateDetailPaneTo, boolean isLocalHostAllowed,
                                                      Function0 onMileTraClick, List groupItems,
                                                      PaddingValues innerPaddings, int $changed, Composer composer,
                                                      int force) {
        addEntityActions(currentAdaptiveNavigationType, onDismissAddEntityClick, onNavigateDetailPaneTo,
                isLocalHostAllowed, onMileTraClick, groupItems, innerPaddings, composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Replays addBottomSheet with the force bit set. $default is passed through unchanged, so
     * omitted parameters keep their static marking, while the values captured for them arrive
     * already resolved.
     */
    private static final Unit restartAddBottomSheet(Function0 onDismissRequest, boolean isLocalHostAllowed,
                                                    SheetState sheetState, Function0 onNewHostClick,
                                                    Function0 onNewLocalClick, Function0 onNewGroupClick,
                                                    Function0 onMileTraClick, int $changed, int $default,
                                                    Composer composer, int force) {
        addBottomSheet(onDismissRequest, isLocalHostAllowed, sheetState, onNewHostClick, onNewLocalClick,
                onNewGroupClick, onMileTraClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                $default);
        return Unit.INSTANCE;
    }

    /**
     * Records the start of host creation from the hosts screen, then opens the host edit route
     * with the id of the first entry in groupItems, or null when the list is empty. The trailing
     * 125 follows Kotlin's default-argument mask, so every route parameter except the group id
     * takes its default.
     */
    private static final Unit openNewHostFromSheet(Function1 onNavigateDetailPaneTo, List groupItems) {
        AnalyticsTracker.getInstance().trackNewHostStarted(Avo.HostCreationOrigin.HOSTS_SCREEN);
        GroupListItem currentGroup;
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditHostRoute(null,
                (currentGroup = (GroupListItem) CollectionsKt.firstOrNull(groupItems)) != null
                        ? currentGroup.getId() : null,
                null, null, false, null, false, 125, null));
        return Unit.INSTANCE;
    }

    /**
     * Works like the host case for the local host route but sends no analytics event; mask 1
     * leaves only the first route parameter at its default.
     */
    private static final Unit openNewLocalFromSheet(Function1 onNavigateDetailPaneTo, List groupItems) {
        GroupListItem currentGroup;
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditLocalHostRoute(null,
                (currentGroup = (GroupListItem) CollectionsKt.firstOrNull(groupItems)) != null
                        ? currentGroup.getId() : null, 1, null));
        return Unit.INSTANCE;
    }

    /**
     * Records the start of group creation, then opens the group edit route with the first group's
     * id, or null when groupItems is empty.
     */
    private static final Unit openNewGroupFromSheet(Function1 onNavigateDetailPaneTo, List groupItems) {
        AnalyticsTracker.getInstance().trackNewGroupStarted();
        GroupListItem currentGroup;
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditGroupRoute(null,
                (currentGroup = (GroupListItem) CollectionsKt.firstOrNull(groupItems)) != null
                        ? currentGroup.getId() : null,
                1, null));
        return Unit.INSTANCE;
    }

    /**
     * Same body as openNewHostFromSheet, so host creation from the menu reports the same origin as
     * from the sheet.
     */
    private static final Unit openNewHostFromMenu(Function1 onNavigateDetailPaneTo, List groupItems) {
        AnalyticsTracker.getInstance().trackNewHostStarted(Avo.HostCreationOrigin.HOSTS_SCREEN);
        GroupListItem currentGroup;
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditHostRoute(null,
                (currentGroup = (GroupListItem) CollectionsKt.firstOrNull(groupItems)) != null
                        ? currentGroup.getId() : null,
                null, null, false, null, false, 125, null));
        return Unit.INSTANCE;
    }

    /**
     * Same body as openNewLocalFromSheet, again with no analytics event.
     */
    private static final Unit openNewLocalFromMenu(Function1 onNavigateDetailPaneTo, List groupItems) {
        GroupListItem currentGroup;
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditLocalHostRoute(null,
                (currentGroup = (GroupListItem) CollectionsKt.firstOrNull(groupItems)) != null
                        ? currentGroup.getId() : null, 1, null));
        return Unit.INSTANCE;
    }

    /**
     * Same body as openNewGroupFromSheet, including the group creation event.
     */
    private static final Unit openNewGroupFromMenu(Function1 onNavigateDetailPaneTo, List groupItems) {
        AnalyticsTracker.getInstance().trackNewGroupStarted();
        GroupListItem currentGroup;
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditGroupRoute(null,
                (currentGroup = (GroupListItem) CollectionsKt.firstOrNull(groupItems)) != null
                        ? currentGroup.getId() : null,
                1, null));
        return Unit.INSTANCE;
    }

    /**
     * No-op used when addBottomSheet is called without onNewHostClick.
     */
    private static final Unit defaultOnNewHostClick() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when addBottomSheet is called without onNewLocalClick.
     */
    private static final Unit defaultOnNewLocalClick() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when addBottomSheet is called without onNewGroupClick.
     */
    private static final Unit defaultOnNewGroupClick() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when addBottomSheet is called without onMileTraClick.
     */
    private static final Unit defaultOnMileTraClick() {
        return Unit.INSTANCE;
    }

    /**
     * Dismisses first and then runs the action, so the sheet is asked to close before navigation
     * starts.
     */
    private static final Unit newHostItemClicked(Function0 onDismissRequest, Function0 onNewHostClick) {
        onDismissRequest.invoke();
        onNewHostClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same order for the local host item: dismiss, then the action.
     */
    private static final Unit newLocalItemClicked(Function0 onDismissRequest, Function0 onNewLocalClick) {
        onDismissRequest.invoke();
        onNewLocalClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same order for the group item: dismiss, then the action.
     */
    private static final Unit newGroupItemClicked(Function0 onDismissRequest, Function0 onNewGroupClick) {
        onDismissRequest.invoke();
        onNewGroupClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same order for the quick import item: dismiss, then onMileTraClick.
     */
    private static final Unit mileTraItemClicked(Function0 onDismissRequest, Function0 onMileTraClick) {
        onDismissRequest.invoke();
        onMileTraClick.invoke();
        return Unit.INSTANCE;
    }
}
