/*
 * Draws the context menu for a connection tab as a popup and sends the chosen action to the
 * caller. contextMenu opens the popup at the given offset, and its content calls
 * contextMenuContent. That function picks the colors from the tab bar mode, wraps a fixed-width
 * surface around the item list, and gets the list from contextMenuItems, which picks the entries
 * from the session's kind and connection type. Each entry is drawn by contextMenuItem. When
 * tapped, an entry calls onDismissRequest and then its callback with the session id. No state is
 * shared between calls except what the composer stores: change flags, replace groups and
 * remembered click lambdas.
 */
package app.terminal.presentation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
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
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import policy.Policy;

import shapes.AppShapes;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Declared abstract and holding only static members, so callers use it without an instance;
 * contextMenu is its only public entry point.
 */
public abstract class TerminalConnectionTabContextMenu {

    /**
     * Entry point of the menu. offset positions the popup, connectionId is passed back through
     * every callback, and connectionsTabBarMode picks the color source. changed carries the
     * caller's per-parameter change flags in the composer's bit layout: bit 0 forces execution and
     * each parameter owns three bits starting at bit 1.
     */
    public static final void contextMenu(final long offset, final TypedSessionId connectionId, final Policy connectionsTabBarMode, final Function0 onDismissRequest, final Function1 onCloneViaTerminalClick, final Function1 onCloneViaSftpClick, final Function1 onChangeTitleClick, final Function1 onCloseClick, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Intrinsics.checkNotNullParameter(connectionsTabBarMode, "connectionsTabBarMode");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onCloneViaTerminalClick, "onCloneViaTerminalClick");
        Intrinsics.checkNotNullParameter(onCloneViaSftpClick, "onCloneViaSftpClick");
        Intrinsics.checkNotNullParameter(onChangeTitleClick, "onChangeTitleClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        // The restart group key must stay stable so the runtime can match this call's slots across
        // recompositions; the group is closed by endRestartGroup below.
        Composer restartComposer = composer.startRestartGroup(749626300);
        // When the caller gave no certainty for offset (bits 1-2 are zero), compare it here: 4
        // marks it changed and 2 marks it unchanged. Each later parameter uses the same test
        // shifted three bits further, so connectionId records 32 or 16, connectionsTabBarMode 256
        // or 128, and so on up to onCloseClick with 8388608 or 4194304.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(offset) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(connectionId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(connectionsTabBarMode) ? 256 : 128;
        }
        // The callbacks are compared with changedInstance, so a new lambda object counts as a
        // change even if it behaves the same.
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onCloneViaTerminalClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onCloneViaSftpClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onChangeTitleClick) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onCloseClick) ? 8388608 : 4194304;
        }
        // The body is skipped only when all eight parameters report their "unchanged" bit and bit
        // 0 is clear. 4793490 is the sum of those bits (2+16+128+1024+8192+65536+524288+4194304),
        // and the mask 4793491 adds bit 0. A changed parameter sets 4 instead of 2 at its slot,
        // which clears that bit, so the masked value differs and the body runs.
        if (restartComposer.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(749626300, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenu (TerminalConnectionTabContextMenu.kt:53)");
            }
            // The popup receives offset and onDismissRequest, so a dismissal from the popup
            // reaches the same callback the menu items call. Its content lambda captures every
            // argument and forwards them to contextMenuPopupContent. In the flags, (dirty << 3) &
            // 112 moves offset's bits from slot 0 to the popup's slot 1, and (dirty >> 3) & 896
            // moves onDismissRequest's bits from slot 3 to slot 2, matching the argument order
            // offset then onDismissRequest.
            AndroidPopup_androidKt.Popup_K5zGePQ(Alignment.Companion.o(), offset, onDismissRequest, new PopupProperties(false, true, true, false, false, 25, null), ComposableLambdaKt.d(-1418302945, true, (Function2) (innerComposer, innerChanged) -> contextMenuPopupContent(connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer, ((dirty << 3) & 112) | 27654 | ((dirty >> 3) & 896), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps the previous output of this group as it is.
            restartComposer.skipToGroupEnd();
        }
        // A null result means there is no scope to restart, so no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // The registered lambda calls contextMenu again with the original arguments through
        // recomposeContextMenu when the runtime needs to re-run just this group.
        scopeUpdateScope.updateScope((innerComposer, innerChanged) -> recomposeContextMenu(offset, connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, changed, innerComposer, innerChanged));
    }

    /**
     * Body of the popup's content lambda. It runs unless the flags mark it unchanged (value 2 in
     * bits 0-1 with bit 0 clear), and it then calls contextMenuContent with fresh flags of 0, so
     * that function compares every argument itself.
     */
    private static final Unit contextMenuPopupContent(TypedSessionId connectionId, Policy connectionsTabBarMode, Function0 onDismissRequest, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick, Function1 onCloseClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1418302945, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenu.<anonymous> (TerminalConnectionTabContextMenu.kt:63)");
            }
            contextMenuContent(connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target for contextMenu. scopeChanged is ignored; the stored changed value is reused
     * with bit 0 set (changed | 1) so the re-run executes its body instead of skipping.
     */
    private static final Unit recomposeContextMenu(long offset, TypedSessionId connectionId, Policy connectionsTabBarMode, Function0 onDismissRequest, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick, Function1 onCloseClick, int changed, Composer composer, int scopeChanged) {
        contextMenu(offset, connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the surface's content lambda. It builds the item list from values already resolved
     * by contextMenuContent: isSerial and the two colors are computed once there, not per item.
     */
    private static final Unit contextMenuSurfaceContent(boolean isSerial, long contentColor, long dividerColor, Function0 onDismissRequest, TypedSessionId connectionId, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick, Function1 onCloseClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1338906696, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous> (TerminalConnectionTabContextMenu.kt:113)");
            }
            // The single value 10 feeds both the content padding and the arrangement between
            // items, so spacing inside the list stays uniform.
            float spacing = 10;
            PaddingValues contentPadding = PaddingKt.g(0.0F, Dp.m(spacing), 1, null);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.p(Dp.m(spacing));
            // The list-building lambda captures nine values, and a change in any of them must
            // rebuild it. Otherwise the remembered lambda would keep serving items for stale
            // callbacks, colors or a stale session id.
            boolean invalid = composer.changed(isSerial) | composer.changed(contentColor) | composer.changed(dividerColor) | composer.changed(onDismissRequest) | composer.changed(connectionId) | composer.changed(onCloneViaTerminalClick) | composer.changed(onCloneViaSftpClick) | composer.changed(onChangeTitleClick) | composer.changed(onCloseClick);
            Object itemsContent = composer.rememberedValue();
            // The lambda is built on first composition (the slot holds the empty marker) or when
            // any captured value changed, and is stored back in the slot; otherwise the remembered
            // instance is reused and the list is not rebuilt.
            if (invalid || itemsContent == Composer.Companion.getEmpty()) {
                itemsContent = (Function1) listScope -> contextMenuItems(isSerial, connectionId, contentColor, dividerColor, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, (LazyListScope) listScope);
                composer.updateRememberedValue(itemsContent);
            }
            LazyDslKt.c(null, null, contentPadding, false, verticalArrangement, null, null, false, null, (Function1) itemsContent, composer, 24960, 491);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Resolves the menu colors and draws the surface that holds the items. The flag layout matches
     * contextMenu without the offset slot, so connectionId sits at slot 0 (4 changed, 2 unchanged)
     * and each later parameter is shifted three bits further.
     */
    private static final void contextMenuContent(final TypedSessionId connectionId, final Policy connectionsTabBarMode, final Function0 onDismissRequest, final Function1 onCloneViaTerminalClick, final Function1 onCloneViaSftpClick, final Function1 onChangeTitleClick, final Function1 onCloseClick, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(1438826333);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(connectionId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(connectionsTabBarMode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onCloneViaTerminalClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onCloneViaSftpClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onChangeTitleClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onCloseClick) ? 1048576 : 524288;
        }
        // Skip test over seven parameters: 599186 is 2+16+128+1024+8192+65536+524288, the
        // "unchanged" bit of each slot, and the mask adds bit 0.
        if (restartComposer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1438826333, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent (TerminalConnectionTabContextMenu.kt:84)");
            }
            // isSerial is computed here once and passed down, so contextMenuItems can drop the
            // clone entry without reading the session again.
            boolean isSerial = connectionId.getConnectionType() == ConnectionType.serial;
            // In this tab bar mode the menu takes its colors from the terminal palette instead of the theme.
            boolean usesTerminalPalette = Intrinsics.areEqual(connectionsTabBarMode, Policy.ManualPolicy.INSTANCE);
            // Each of the three colors is read inside its own replace group, each branch with a
            // different key. This keeps the slots of the palette branch and the theme branch apart
            // when the tab bar mode switches between compositions.
            long containerColor;
            if (usesTerminalPalette) {
                restartComposer.startReplaceGroup(302242601);
                // Reads the terminal palette provided by the composition local; in this mode the
                // container takes the palette's hover color.
                containerColor = ((TerminalPalette) restartComposer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getHoverColor();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(302308042);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getContainerColor();
                restartComposer.endReplaceGroup();
            }
            long contentColor;
            if (usesTerminalPalette) {
                restartComposer.startReplaceGroup(302406033);
                // In this mode the content color and the divider color below both take the
                // palette's ui color, so the two values passed to each item are equal; in the
                // theme branch they come from separate theme colors.
                contentColor = ((TerminalPalette) restartComposer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(302463755);
                contentColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getContentColor();
                restartComposer.endReplaceGroup();
            }
            long dividerColor;
            if (usesTerminalPalette) {
                restartComposer.startReplaceGroup(302560785);
                dividerColor = ((TerminalPalette) restartComposer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(302618445);
                dividerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getDividerColor();
                restartComposer.endReplaceGroup();
            }
            // The surface gets the app's menu shape, the container color chosen above, a 3
            // elevation value and a 230 size value on its modifier.
            RoundedCornerShape menuShape = AppShapes.getMenuShape();
            float elevation = Dp.m(3);
            Modifier surfaceModifier = SizeKt.u(Modifier.Companion, Dp.m(230));
            // The content lambda captures isSerial, both colors, connectionId and every callback,
            // and hands them to contextMenuSurfaceContent; the surface itself does not read
            // connectionsTabBarMode.
            SurfaceKt.c(surfaceModifier, menuShape, containerColor, 0L, 0.0F, elevation, null, ComposableLambdaKt.d(-1338906696, true, (Function2) (innerComposer, innerChanged) -> contextMenuSurfaceContent(isSerial, contentColor, dividerColor, onDismissRequest, connectionId, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer, 12779574, 88);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // Restart path, as in contextMenu: recomposeContextMenuContent re-runs this function with
        // the original arguments.
        scopeUpdateScope.updateScope((innerComposer, innerChanged) -> recomposeContextMenuContent(connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, changed, innerComposer, innerChanged));
    }

    /**
     * Restart target for contextMenuContent; it sets bit 0 on the stored flags so the re-run does
     * not skip.
     */
    private static final Unit recomposeContextMenuContent(TypedSessionId connectionId, Policy connectionsTabBarMode, Function0 onDismissRequest, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick, Function1 onCloseClick, int changed, Composer composer, int scopeChanged) {
        contextMenuContent(connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one menu row: the icon, a spacer and the title in a row that fills the width and is
     * clickable with onClick. Every item lambda in this class calls it with Painter.$stable as its
     * flags, so icon's slot arrives uncertain and is compared here.
     */
    private static final void contextMenuItem(final Painter icon, final String title, final long iconTint, final long textColor, final Function0 onClick, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1293898562);
        if ((changed & 6) == 0) {
            // Bit 3 of the flags selects how icon is compared: clear uses changed (equality), set
            // uses changedInstance (identity). The other parameters are tested as in contextMenu,
            // with title at 32/16, iconTint at 256/128, textColor at 2048/1024 and onClick at
            // 16384/8192.
            dirty = (((changed & 8) == 0 ? restartComposer.changed(icon) : restartComposer.changedInstance(icon)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(iconTint) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(textColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 16384 : 8192;
        }
        // Skip test over five parameters: 9362 is 2+16+128+1024+8192 and the mask 9363 adds bit 0.
        if (restartComposer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1293898562, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuItem (TerminalConnectionTabContextMenu.kt:200)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The click handler sits on the row's modifier before the width and padding are
            // applied, so the whole padded row reacts to a tap, not only the icon or the text.
            Modifier clickableModifier = SizeKt.fillMaxWidth$default(ClickableKt.q(modifierCompanion, false, null, null, null, onClick, 15, null), 0.0f, 1, null);
            float horizontalPadding = Dp.m(20);
            float spacing = 10;
            // The row gets 20 as horizontal padding and the shared spacing of 10 as vertical
            // padding, matching the 10 used between list items.
            Modifier rowModifier = PaddingKt.o(clickableModifier, horizontalPadding, Dp.m(spacing));
            // Row of icon, spacer and title.
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, restartComposer, 48);
            // The composite key hash is a long, and it is folded to an int with Long.hashCode
            // before it is stored on the layout node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // Node creation is valid only under a UI applier; without one the runtime is told the
            // applier is invalid instead of continuing.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first insertion a new layout node is created from the constructor factory; on
            // later compositions the existing node is reused and only updated.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            // The updater stores the measure policy, the composition locals, the key hash and the
            // modifier on the node. This has to happen between startReusableNode and endNode so
            // the values reach this row's node.
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // title is passed to the icon call as well as to the text call. In the icon flags,
            // dirty & 14 keeps icon's slot 0, dirty & 112 keeps title's slot 1, and (dirty << 3) &
            // 7168 moves iconTint from slot 2 to slot 3.
            IconKt.d(icon, title, SizeKt.p(modifierCompanion, Dp.m(16)), iconTint, restartComposer, ((dirty << 3) & 7168) | (Painter.$stable | 384 | (dirty & 14) | (dirty & 112)), 0);
            // The spacer uses the same 10 value, so the gap between the icon and the title equals
            // the row's vertical padding.
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(spacing)), restartComposer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restartComposer, 6).getBody2();
            Modifier textModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
            int shiftedDirty = dirty >> 3;
            // shiftedDirty moves each slot down by one: title goes from slot 1 to slot 0 (& 14)
            // and textColor from slot 3 to slot 2 (& 896), with 48 filling slot 1 for the
            // modifier.
            TextKt.j(title, textModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, (shiftedDirty & 14) | 48 | (shiftedDirty & 896), 0, 131064);
            // Closes the node opened by startReusableNode; the icon, spacer and text composed in
            // between become this row's children.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        scopeUpdateScope.updateScope((innerComposer, innerChanged) -> recomposeContextMenuItem(icon, title, iconTint, textColor, onClick, changed, innerComposer, innerChanged));
    }

    /**
     * Restart target for contextMenuItem; it sets bit 0 on the stored flags so the row redraws
     * instead of skipping.
     */
    private static final Unit recomposeContextMenuItem(Painter icon, String title, long iconTint, long textColor, Function0 onClick, int changed, Composer composer, int scopeChanged) {
        contextMenuItem(icon, title, iconTint, textColor, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Fills the list and sets the order of entries. Clone comes first when isSerial is false. Next
     * comes at most one cross-connect entry: Connect SFTP for a Terminal session of type ssh, or
     * Connect terminal for an Sftp session. Change title and Close are added in every case.
     * Example: a Terminal ssh session shows four entries, while a serial Terminal session shows
     * only Change title and Close.
     */
    private static final Unit contextMenuItems(boolean isSerial, TypedSessionId connectionId, long contentColor, long dividerColor, Function0 onDismissRequest, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick, Function1 onCloseClick, LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // Serial connections cannot be cloned.
        if (!isSerial) {
            LazyListScope.g(lazyListScope, null, null, ComposableLambdaKt.b(756097160, true, (Function3) (itemScope, itemComposer, itemChanged) -> cloneTabItem(contentColor, dividerColor, onDismissRequest, connectionId, onCloneViaTerminalClick, onCloneViaSftpClick, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        // The SFTP entry needs both checks: a Terminal session of any other connection type gets
        // no cross-connect entry at all.
        if (connectionId instanceof TypedSessionId.Terminal && connectionId.getConnectionType() == ConnectionType.ssh) {
            LazyListScope.g(lazyListScope, null, null, ComposableLambdaKt.b(1666427697, true, (Function3) (itemScope, itemComposer, itemChanged) -> connectSftpItem(contentColor, dividerColor, onDismissRequest, onCloneViaSftpClick, connectionId, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        } else if (connectionId instanceof TypedSessionId.Sftp) {
            LazyListScope.g(lazyListScope, null, null, ComposableLambdaKt.b(-1036974936, true, (Function3) (itemScope, itemComposer, itemChanged) -> connectTerminalItem(contentColor, dividerColor, onDismissRequest, onCloneViaTerminalClick, connectionId, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        // Change title and Close have no condition, so the menu is never empty and always ends
        // with these two entries in this order.
        LazyListScope.g(lazyListScope, null, null, ComposableLambdaKt.b(-1387073725, true, (Function3) (itemScope, itemComposer, itemChanged) -> changeTitleItem(contentColor, dividerColor, onDismissRequest, onChangeTitleClick, connectionId, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        LazyListScope.g(lazyListScope, null, null, ComposableLambdaKt.b(-631458004, true, (Function3) (itemScope, itemComposer, itemChanged) -> closeItem(contentColor, dividerColor, onDismissRequest, onCloseClick, connectionId, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Draws the clone entry. Like the other entry lambdas, it runs unless the flags report 16 in
     * bits 0 and 4 (the value the runtime treats as unchanged) with bit 0 clear.
     */
    private static final Unit cloneTabItem(long contentColor, long dividerColor, Function0 onDismissRequest, TypedSessionId connectionId, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, LazyItemScope lazyItemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(756097160, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:119)");
            }
            Painter icon = PainterResources_androidKt.c(R.drawable.ic_clone_connection, composer, 6);
            String title = StringResources_androidKt.b(R.string.clone_tab, composer, 6);
            // The click lambda captures four values and is rebuilt when any of them changes, so a
            // tap always acts on the current session id and callbacks.
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(connectionId) | composer.changed(onCloneViaTerminalClick) | composer.changed(onCloneViaSftpClick);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> cloneTabItemClick(onDismissRequest, connectionId, onCloneViaTerminalClick, onCloneViaSftpClick);
                composer.updateRememberedValue(onClick);
            }
            // Both colors come from contextMenuContent: contentColor goes to the icon tint and
            // dividerColor to the title text.
            contextMenuItem(icon, title, contentColor, dividerColor, (Function0) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the menu first, then dispatches by session kind: a Terminal id goes to
     * onCloneViaTerminalClick and an Sftp id to onCloneViaSftpClick. An id of any other kind only
     * closes the menu.
     */
    private static final Unit cloneTabItemClick(Function0 onDismissRequest, TypedSessionId connectionId, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick) {
        onDismissRequest.invoke();
        // Clone through the same kind of session the tab shows.
        if (connectionId instanceof TypedSessionId.Terminal) {
            onCloneViaTerminalClick.invoke(connectionId);
        } else if (connectionId instanceof TypedSessionId.Sftp) {
            onCloneViaSftpClick.invoke(connectionId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the Connect SFTP entry, shown only for ssh Terminal sessions. It uses the same
     * remember-and-rebuild pattern for its click lambda as the clone entry, keyed on its three
     * captured values.
     */
    private static final Unit connectSftpItem(long contentColor, long dividerColor, Function0 onDismissRequest, Function1 onCloneViaSftpClick, TypedSessionId connectionId, LazyItemScope lazyItemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1666427697, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:138)");
            }
            Painter icon = PainterResources_androidKt.c(R.drawable.ic_sftp_file_folder, composer, 6);
            String title = StringResources_androidKt.b(R.string.sftp_tab_context_action_connect_sftp, composer, 6);
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(onCloneViaSftpClick) | composer.changed(connectionId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> connectSftpItemClick(onDismissRequest, onCloneViaSftpClick, connectionId);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (Function0) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens an SFTP session for the tab's connection by passing the Terminal session id to
     * onCloneViaSftpClick, after the menu is dismissed.
     */
    private static final Unit connectSftpItemClick(Function0 onDismissRequest, Function1 onCloneViaSftpClick, TypedSessionId connectionId) {
        onDismissRequest.invoke();
        onCloneViaSftpClick.invoke(connectionId);
        return Unit.INSTANCE;
    }

    /**
     * Draws the Connect terminal entry, shown only for Sftp sessions. The click lambda is
     * remembered and rebuilt when onDismissRequest, onCloneViaTerminalClick or connectionId
     * changes.
     */
    private static final Unit connectTerminalItem(long contentColor, long dividerColor, Function0 onDismissRequest, Function1 onCloneViaTerminalClick, TypedSessionId connectionId, LazyItemScope lazyItemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1036974936, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:151)");
            }
            Painter icon = PainterResources_androidKt.c(R.drawable.ic_terminal_is_ready, composer, 6);
            String title = StringResources_androidKt.b(R.string.sftp_tab_context_action_connect_terminal, composer, 6);
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(onCloneViaTerminalClick) | composer.changed(connectionId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> connectTerminalItemClick(onDismissRequest, onCloneViaTerminalClick, connectionId);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (Function0) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the Sftp session id to onCloneViaTerminalClick after closing the menu, so the caller
     * opens a terminal for the same connection.
     */
    private static final Unit connectTerminalItemClick(Function0 onDismissRequest, Function1 onCloneViaTerminalClick, TypedSessionId connectionId) {
        onDismissRequest.invoke();
        onCloneViaTerminalClick.invoke(connectionId);
        return Unit.INSTANCE;
    }

    /**
     * Draws the Change title entry, which is present for every session; the click lambda is cached
     * the same way as in the other entries.
     */
    private static final Unit changeTitleItem(long contentColor, long dividerColor, Function0 onDismissRequest, Function1 onChangeTitleClick, TypedSessionId connectionId, LazyItemScope lazyItemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1387073725, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:165)");
            }
            Painter icon = PainterResources_androidKt.c(R.drawable.ic_edit_sftp, composer, 6);
            String title = StringResources_androidKt.b(R.string.change_page_title_menu_item, composer, 6);
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(onChangeTitleClick) | composer.changed(connectionId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> changeTitleItemClick(onDismissRequest, onChangeTitleClick, connectionId);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (Function0) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Closes the menu before asking the caller to change the title, so the menu is already gone
     * when the caller acts on the session id.
     */
    private static final Unit changeTitleItemClick(Function0 onDismissRequest, Function1 onChangeTitleClick, TypedSessionId connectionId) {
        onDismissRequest.invoke();
        onChangeTitleClick.invoke(connectionId);
        return Unit.INSTANCE;
    }

    /**
     * Draws the Close entry, always the last one in the list; its remembered click lambda is keyed
     * on onDismissRequest, onCloseClick and connectionId.
     */
    private static final Unit closeItem(long contentColor, long dividerColor, Function0 onDismissRequest, Function1 onCloseClick, TypedSessionId connectionId, LazyItemScope lazyItemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-631458004, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:178)");
            }
            Painter icon = PainterResources_androidKt.c(R.drawable.ic_close_connection_tab, composer, 6);
            String title = StringResources_androidKt.b(R.string.close, composer, 6);
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(onCloseClick) | composer.changed(connectionId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> closeItemClick(onDismissRequest, onCloseClick, connectionId);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (Function0) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the menu and then passes the session id to onCloseClick; the menu does not close
     * the tab itself.
     */
    private static final Unit closeItemClick(Function0 onDismissRequest, Function1 onCloseClick, TypedSessionId connectionId) {
        onDismissRequest.invoke();
        onCloseClick.invoke(connectionId);
        return Unit.INSTANCE;
    }
}
