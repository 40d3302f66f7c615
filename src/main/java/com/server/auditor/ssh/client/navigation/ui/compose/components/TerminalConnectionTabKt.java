/*
 * Renders one connection tab in the connections tab bar: a clipped Surface of fixed tab height
 * whose colors depend on the tab bar Policy (Serial, Manual or Parallel), on whether the tab is
 * active and on whether its session is SFTP. The outer function resolves container, content and
 * SFTP tint colors and remembers a nullable popup offset. It wires two gesture callbacks: one
 * stores the pointer position as that offset, and one reports the session id through onClick. The
 * content lambda lays out the OS icon, the ellipsized title and, for the active tab only, a close
 * button. It shows the caller's popup whenever an offset is stored, and its dismiss callback
 * clears the offset again.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import app.hostinfo.OsIconsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import app.icons.IconPack;
import app.icons.ActionSmoothCloseKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.input.pointer.PointerInputChange;

import androidx.compose.ui.graphics.Color;

import app.theme.colors.ColorTokens;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import gestures.SessionTabInteraction;
import app.meltaren.MeltaRen;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import policy.Policy;
import app.theme.ExtendedMaterialTheme;
import app.terminal.ui2.ConnectionsTabBarDefaults;
import shapes.AppShapes;

public abstract class TerminalConnectionTabKt {
    private static final TypedSessionId.Terminal terminalSessionId = new TypedSessionId.Terminal(1, ConnectionType.ssh);
    private static final TypedSessionId.Sftp sftpSessionId = new TypedSessionId.Sftp(2);

    /**
     * Any Policy other than the three singletons throws NoWhenBranchMatchedException while colors
     * are resolved. modifier is optional: bit 0x20 of defaults, its sixth position, means the
     * caller omitted it and Modifier.Companion is used.
     */
    public static final void TerminalConnectionTab(ConnectionStyle connectionStyle, Policy connectionsTabBarMode, Function1 onClick, Function1 onCloseClick, Function4 popup, Modifier modifier,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(connectionStyle, "connectionStyle");
        Intrinsics.checkNotNullParameter(connectionsTabBarMode, "connectionsTabBarMode");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Intrinsics.checkNotNullParameter(popup, "popup");
        Composer restartComposer = composer.startRestartGroup(-1462465880);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(connectionStyle) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(connectionsTabBarMode) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(popup) ? 16384 : 8192;
        }
        // When the modifier is defaulted, its slot is marked static (0x30000) so it never forces a
        // run; otherwise its equality is checked like the other arguments.
        int defaultMask = defaults & 0x20;
        Modifier resolvedModifier;
        if (defaultMask != 0) {
            dirty |= 0x30000;
            resolvedModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            resolvedModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 131072 : 65536;
        } else {
            resolvedModifier = modifier;
        }
        // 0x12493 keeps bit 0 and the "same" bit of all six slots. A result of 74898 (0x12492)
        // means every argument is unchanged and no run is forced, so only then can the body be
        // skipped.
        if (restartComposer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (defaultMask != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1462465880, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalConnectionTab (TerminalConnectionTab.kt:65)");
            }
            TypedSessionId id = connectionStyle.getSessionId();
            boolean active = connectionStyle.isActive();
            MeltaRen meltaRen = connectionStyle.getMeltaRen();
            // SFTP is decided by the runtime type of the session id alone.
            boolean isSftp = id instanceof TypedSessionId.Sftp;
            Policy.SerialPolicy serialPolicy = Policy.SerialPolicy.INSTANCE;
            long containerColor;
            // For the container color, Serial uses the fixed tab container token in both states,
            // and Manual reads the active or inactive background from the local TerminalPalette.
            // Parallel uses the theme container color for both states.
            if (Intrinsics.areEqual(connectionsTabBarMode, serialPolicy)) {
                // Each branch runs in its own replace group with a distinct key. Switching policy
                // or active state therefore swaps the group instead of matching it against slot
                // contents left by another branch.
                restartComposer.startReplaceGroup(-172163399);
                restartComposer.endReplaceGroup();
                containerColor = ColorTokens.getTabContainer();
            } else if (Intrinsics.areEqual(connectionsTabBarMode, Policy.ManualPolicy.INSTANCE)) {
                restartComposer.startReplaceGroup(-172083171);
                if (active) {
                    restartComposer.startReplaceGroup(-172056015);
                    containerColor = ((TerminalPalette) restartComposer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getActiveTabBackground();
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(-975378127);
                    containerColor = ((TerminalPalette) restartComposer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getInactiveTabBackground();
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endReplaceGroup();
            } else {
                // Reached only when the policy is none of the three singletons; the empty group
                // keeps group starts and ends balanced before the throw.
                if (!Intrinsics.areEqual(connectionsTabBarMode, Policy.ParallelPolicy.INSTANCE)) {
                    restartComposer.startReplaceGroup(-975386887);
                    restartComposer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                restartComposer.startReplaceGroup(-171887220);
                if (active) {
                    restartComposer.startReplaceGroup(-171860374);
                    containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getContainer();
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(-975371589);
                    containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getContainer();
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endReplaceGroup();
            }
            long resolvedContentColor;
            // The content color is used for the title and the close icon. Serial uses the tab
            // content token and Manual the palette's active or inactive foreground. Parallel uses
            // the theme's primary text color for the active tab and secondary text color
            // otherwise.
            if (Intrinsics.areEqual(connectionsTabBarMode, serialPolicy)) {
                restartComposer.startReplaceGroup(-171610979);
                restartComposer.endReplaceGroup();
                resolvedContentColor = ColorTokens.getTabContent();
            } else if (Intrinsics.areEqual(connectionsTabBarMode, Policy.ManualPolicy.INSTANCE)) {
                restartComposer.startReplaceGroup(-171534719);
                if (active) {
                    restartComposer.startReplaceGroup(-171507501);
                    resolvedContentColor = ((TerminalPalette) restartComposer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getActiveTabForeground();
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(-975360497);
                    resolvedContentColor = ((TerminalPalette) restartComposer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getInactiveTabForeground();
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endReplaceGroup();
            } else {
                if (!Intrinsics.areEqual(connectionsTabBarMode, Policy.ParallelPolicy.INSTANCE)) {
                    restartComposer.startReplaceGroup(-975369085);
                    restartComposer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                restartComposer.startReplaceGroup(-171343046);
                if (active) {
                    restartComposer.startReplaceGroup(-171316014);
                    resolvedContentColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getTextPrimary();
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(-975354283);
                    resolvedContentColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getTextSecondary();
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endReplaceGroup();
            }
            long contentColor = resolvedContentColor;
            long tintColor;
            // For the SFTP tint, an active SFTP tab, or any SFTP tab in Serial mode, takes
            // meltaRen's color. An inactive SFTP tab takes the palette's inactive SFTP tint under
            // Manual and the theme container color under any other policy. Non-SFTP tabs get
            // Color.Unspecified, which the content lambda reads only in its SFTP branch.
            if (isSftp) {
                restartComposer.startReplaceGroup(-171129487);
                if (!active && !Intrinsics.areEqual(connectionsTabBarMode, serialPolicy)) {
                    if (Intrinsics.areEqual(connectionsTabBarMode, Policy.ManualPolicy.INSTANCE)) {
                        restartComposer.startReplaceGroup(-170905388);
                        tintColor = ((TerminalPalette) restartComposer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getInactiveSftpTint();
                        restartComposer.endReplaceGroup();
                    } else {
                        restartComposer.startReplaceGroup(-170813814);
                        tintColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getContainer();
                        restartComposer.endReplaceGroup();
                    }
                } else {
                    restartComposer.startReplaceGroup(-171037634);
                    restartComposer.endReplaceGroup();
                    tintColor = meltaRen.getColor();
                }
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-170714087);
                restartComposer.endReplaceGroup();
                tintColor = Color.Companion.getUnspecified_0d7_KjU();
            }
            long resolvedTint = tintColor;
            // Holds the offset at which the popup is shown, or null while it is hidden.
            Object stateHolder = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Remembered without keys, so the popup offset survives recomposition and starts as
            // null (hidden) only on first composition.
            if (stateHolder == composerCompanion.getEmpty()) {
                stateHolder = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
                restartComposer.updateRememberedValue(stateHolder);
            }
            MutableState tabState = (MutableState) stateHolder;
            Shape shape = AppShapes.getTabShape();
            // Height comes from the tab bar defaults, and the content is clipped to the same tab
            // shape that is passed to the Surface.
            Modifier shapedModifier = ClipKt.clip(SizeKt.height(resolvedModifier, ConnectionsTabBarDefaults.INSTANCE.getTabHeight()), AppShapes.getTabShape());
            Object sizeCallbackHolder = restartComposer.rememberedValue();
            if (sizeCallbackHolder == composerCompanion.getEmpty()) {
                // Remembered once without keys: it captures only tabState, which is itself
                // remembered, so one instance stays valid.
                sizeCallbackHolder = (Function1) event -> updateTabSize(tabState, (PointerInputChange) event);
                restartComposer.updateRememberedValue(sizeCallbackHolder);
            }
            Function1 onSizeChange = (Function1) sizeCallbackHolder;
            // (dirty & 0x380) == 256 holds when onClick's slot was flagged different. The click
            // lambda is rebuilt then, or when id changes, so it never calls an outdated onClick or
            // reports an old id.
            boolean stateChanged = (dirty & 0x380) == 256 | restartComposer.changed(id);
            Object clickHolder = restartComposer.rememberedValue();
            if (stateChanged || clickHolder == composerCompanion.getEmpty()) {
                clickHolder = (Function1) event -> dispatchSessionSelection(onClick, id, (PointerInputChange) event);
                restartComposer.updateRememberedValue(clickHolder);
            }
            // The first callback given to tabGestures stores the pointer position as the popup
            // offset, and the second reports the session id through onClick. The content lambda is
            // remembered under its own key and receives the colors and state resolved above
            // instead of computing them again.
            SurfaceKt.Surface_T9BRK9s(SessionTabInteraction.tabGestures(shapedModifier, onSizeChange, (Function1) clickHolder), shape, containerColor, 0L, 0.0F,
                    0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-288456851, true,
                    (Function2) (contentComposer, contentChanged) -> TerminalConnectionTabContent(active, isSftp, meltaRen, resolvedTint, connectionsTabBarMode, connectionStyle, contentColor, onCloseClick, id, tabState, popup,
                    (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer, 12582960, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // The restart lambda captures resolvedModifier, which is Modifier.Companion once a
        // defaulted call has run. It still passes defaults, so the flags resolve the same way
        // again.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier resolvedModifierCopy = resolvedModifier;
            scope.updateScope((nextComposer, nextChanged) -> renderTerminalConnectionTab(connectionStyle, connectionsTabBarMode, onClick, onCloseClick, popup, resolvedModifierCopy, changed, defaults,
                    nextComposer, nextChanged));
        }
    }

    /**
     * Null means no popup is shown; any non-null value is the offset handed to the popup
     * composable.
     */
    private static final IntOffset getTabState(MutableState tabState) {
        return (IntOffset) tabState.getValue();
    }

    private static final void setTabState(MutableState tabState, IntOffset value) {
        tabState.setValue(value);
    }

    // Stores the event position, truncated to whole pixels, as the popup offset.
    private static final Unit updateTabSize(MutableState tabState, PointerInputChange event) {
        // Offset packs x in the high 32 bits and y in the low 32 as float bits. Each is turned
        // back into a float, truncated toward zero to an int and repacked, with y masked so a
        // negative value cannot overwrite x. For example, (12.7, -3.6) becomes IntOffset(12, -3).
        setTabState(tabState, IntOffset.box_impl(IntOffset.constructor_impl((long) (int) Float.intBitsToFloat((int) (event.getPosition_F1C5BW0() >> 32)) << 32
                | (int) Float.intBitsToFloat((int) (event.getPosition_F1C5BW0() & 0xffffffffL)) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    /**
     * The pointer event is ignored; only the captured session id is passed to onClick.
     */
    private static final Unit dispatchSessionSelection(Function1 onClick, TypedSessionId id, PointerInputChange event) {
        onClick.invoke(id);
        return Unit.INSTANCE;
    }

    /**
     * Body of the Surface content: bits 0 and 1 of changed let it skip when it is not forced and
     * nothing it reads has changed. Otherwise it emits a Row, an optional close Box inside that
     * Row, and then the popup after the Row is closed.
     */
    private static final Unit TerminalConnectionTabContent(boolean active, boolean isSftp, MeltaRen meltaRen, long resolvedTint, Policy connectionsTabBarMode, ConnectionStyle connectionStyle, long contentColor, Function1 onCloseClick,
            TypedSessionId id, MutableState tabState, Function4 popup, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-288456851, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalConnectionTab.<anonymous> (TerminalConnectionTab.kt:145)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical vertical = alignment.getCenterVertically();
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            // The row fills the tab width, wraps its height and has 5dp horizontal padding.
            // Children are centered both ways, and flags 54 mark both layout arguments as static.
            Modifier rowModifier = SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(companion, 0.0F, 1,
                    null), null, false, 3, null);
            float spacing = 5;
            Modifier paddedRow = PaddingKt.padding_VpY3zN4$default(rowModifier, Dp.constructorImpl(spacing), 0.0F, 2, null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, vertical, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, paddedRow);
            ComposeUiNode.Companion layoutNodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = layoutNodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructorImpl(composer);
            Updater.setImpl(updater, measurePolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, compositionLocalMap, layoutNodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(updater, hashCode, layoutNodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(updater, layoutNodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(updater, materializedRow, layoutNodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // An active non-SFTP tab uses the palette's active foreground on a transparent
            // background, even in Serial mode. SFTP tabs use the SFTP icon variant, and inactive
            // non-SFTP tabs fall through to the last branch.
            if (active && !isSftp) {
                composer.startReplaceGroup(14249249);
                OsIconsKt.themedOsIconNoBorder(meltaRen.getIconRes(), ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getActiveTabForeground(), Color.Companion.getTransparent_0d7_KjU(), composer, 384, 0);
                composer.endReplaceGroup();
            } else if (isSftp) {
                composer.startReplaceGroup(14522173);
                int iconResId = meltaRen.getIconRes();
                long iconTint;
                // The SFTP icon color is white when active. Otherwise it is the tab content token
                // in Serial, theme secondary text in Parallel, and the palette's inactive
                // foreground for any other policy, since this else branch does not check for
                // Manual.
                if (active) {
                    composer.startReplaceGroup(14682846);
                    composer.endReplaceGroup();
                    iconTint = Color.Companion.getWhite_0d7_KjU();
                } else if (Intrinsics.areEqual(connectionsTabBarMode, Policy.SerialPolicy.INSTANCE)) {
                    composer.startReplaceGroup(14863452);
                    composer.endReplaceGroup();
                    iconTint = ColorTokens.getTabContent();
                } else if (Intrinsics.areEqual(connectionsTabBarMode, Policy.ParallelPolicy.INSTANCE)) {
                    composer.startReplaceGroup(14979671);
                    iconTint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(15074717);
                    iconTint = ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getInactiveTabForeground();
                    composer.endReplaceGroup();
                }
                // resolvedTint comes from the outer function's SFTP tint rules, and the second
                // color comes from the choice just made above.
                OsIconsKt.themedSftpOsIconNoBorder(iconResId, resolvedTint, Color.box_impl(iconTint), composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(15221130);
                int iconResId = meltaRen.getIconRes();
                Policy.SerialPolicy serialPolicy = Policy.SerialPolicy.INSTANCE;
                long iconColor;
                // An inactive non-SFTP icon uses the connection's own icon color and icon
                // background under Serial. Manual uses the palette's inactive foreground and
                // Parallel theme secondary text, both on a transparent background.
                if (Intrinsics.areEqual(connectionsTabBarMode, serialPolicy)) {
                    composer.startReplaceGroup(15401178);
                    composer.endReplaceGroup();
                    iconColor = connectionStyle.getIconColor();
                } else if (Intrinsics.areEqual(connectionsTabBarMode, Policy.ManualPolicy.INSTANCE)) {
                    composer.startReplaceGroup(15547157);
                    iconColor = ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getInactiveTabForeground();
                    composer.endReplaceGroup();
                } else {
                    if (!Intrinsics.areEqual(connectionsTabBarMode, Policy.ParallelPolicy.INSTANCE)) {
                        composer.startReplaceGroup(-138053013);
                        composer.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    composer.startReplaceGroup(15694159);
                    iconColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary();
                    composer.endReplaceGroup();
                }
                OsIconsKt.themedOsIconNoBorder(iconResId, iconColor, Intrinsics.areEqual(connectionsTabBarMode, serialPolicy) ? connectionStyle.getIconBackground() : Color.Companion.getTransparent_0d7_KjU(), composer, 0, 0);
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(SizeKt.width(companion, Dp.constructorImpl(spacing)), composer, 6);
            String title = connectionStyle.getTitle();
            int overflow = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody1();
            // Weight 1 gives the title all width left after the icon, spacers and close button; it
            // is limited to one line without soft wrap and ellipsized when longer.
            TextKt.Text(title, RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null), contentColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
                    false, 1, 0, null, textStyle, composer, 0, 24960, 110584);
            // Only the active tab gets a close button. The inactive path opens an empty replace
            // group with a different key, and both groups are closed by the shared endReplaceGroup
            // after this block.
            if (active) {
                composer.startReplaceGroup(16527036);
                SpacerKt.Spacer(SizeKt.width(companion, Dp.constructorImpl(spacing)), composer, 6);
                Alignment boxAlignment = alignment.getCenter();
                // A 20dp circular clickable target holds a 14dp close icon with 4dp padding; the
                // icon has no content description.
                Modifier iconBoxModifier = ClipKt.clip(SizeKt.size(companion, Dp.constructorImpl(20)), RoundedCornerShapeKt.getCircleShape());
                // The close callback is rebuilt whenever onCloseClick or id changes, so a tap
                // always reports the current session through the current handler.
                boolean callbackChanged = composer.changed(onCloseClick) | composer.changed(id);
                Object closeCallback = composer.rememberedValue();
                if (callbackChanged || closeCallback == Composer.Companion.getEmpty()) {
                    closeCallback = (Function0) () -> dispatchSessionClick(onCloseClick, id);
                    composer.updateRememberedValue(closeCallback);
                }
                Modifier clickableBox = ClickableKt.clickable$default(iconBoxModifier, false, null, null, null, (Function0) closeCallback, 15, null);
                MeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(boxAlignment, false);
                int boxHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickableBox);
                Function0 boxConstructor = layoutNodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxConstructor);
                } else {
                    composer.useNode();
                }
                Composer boxUpdater = Updater.constructorImpl(composer);
                Updater.setImpl(boxUpdater, boxMeasurePolicy, layoutNodeCompanion.getSetMeasurePolicy());
                Updater.setImpl(boxUpdater, boxLocals, layoutNodeCompanion.getSetResolvedCompositionLocals());
                Updater.setImpl(boxUpdater, boxHash, layoutNodeCompanion.getSetCompositeKeyHash());
                Updater.initImpl(boxUpdater, layoutNodeCompanion.getApplyOnDeactivatedNodeAssertion());
                Updater.setImpl(boxUpdater, boxModifier, layoutNodeCompanion.getSetModifier());
                BoxScopeInstance scopeHolder = BoxScopeInstance.INSTANCE;
                IconKt.Icon(ActionSmoothCloseKt.getActionSmoothClose(IconPack.INSTANCE), null,
                        SizeKt.size(PaddingKt.padding_3ABfNKs(companion, Dp.constructorImpl(4)), Dp.constructorImpl(14)), contentColor, composer, 432,
                        0);
                // Closes the close-button Box. The endNode after the group closes the Row, so the
                // popup below is emitted outside it.
                composer.endNode();
            } else {
                composer.startReplaceGroup(8209457);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // While the remembered offset is null nothing is emitted. Once it is set, the caller's
            // popup composable receives a copy of the offset and a dismiss callback.
            IntOffset sizeValue = getTabState(tabState);
            if (sizeValue == null) {
                composer.startReplaceGroup(814986256);
            } else {
                composer.startReplaceGroup(814986257);
                IntOffset sizeCopy = IntOffset.box_impl(sizeValue.unbox_impl());
                Object dismissCallback = composer.rememberedValue();
                // Dismiss is remembered once because it captures only the remembered tabState.
                // Calling it sets the offset back to null, which drops the popup on the next
                // recomposition.
                if (dismissCallback == Composer.Companion.getEmpty()) {
                    dismissCallback = (Function0) () -> clearTabState(tabState);
                    composer.updateRememberedValue(dismissCallback);
                }
                // Flags 48 mark the dismiss callback, the second argument, as static.
                popup.invoke(sizeCopy, (Function0) dismissCallback, composer, 48);
                Unit unitValue = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used by the close button. Its parameter receives onCloseClick, so this reports the id to the
     * close handler, not to the tab's click handler.
     */
    private static final Unit dispatchSessionClick(Function1 onClick, TypedSessionId id) {
        onClick.invoke(id);
        return Unit.INSTANCE;
    }

    /**
     * Hides the popup by clearing the stored offset.
     */
    private static final Unit clearTabState(MutableState tabState) {
        setTabState(tabState, null);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: it ignores the runtime's new flags and recomposes the tab with the original
     * flags plus bit 0, forcing the body to run.
     */
    private static final Unit renderTerminalConnectionTab(ConnectionStyle connectionStyle, Policy connectionsTabBarMode, Function1 onClick, Function1 onCloseClick, Function4 popup, Modifier modifier,
            int changed, int defaults, Composer composer, int changed2) {
        TerminalConnectionTab(connectionStyle, connectionsTabBarMode, onClick, onCloseClick, popup, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
