package app.terminal.presentation;

import a0.b3_2;
import a0.i_2;
import a0.k3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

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

import aw.t_2;

import b1.j5_2;
import b1.mf_2;
import b1.pg_2;

import c0.e_2;
import c0.p0_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import h0.f_2;

import h3.d_2;
import h3.h_2;

import lv.m0_2;

import m3.f4_2;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import policy.Policy;

import shapes.AppShapes;

import app.theme.ExtendedMaterialTheme;

import zv.a_2;
import zv.l_2;
import zv.p_2;
import zv.q_2;

public abstract class TerminalConnectionTabContextMenu {

    /**
     * Shows the tab's context menu as a popup at the given offset and forwards each choice to its
     * callback with the tab's session id. Every callback and both ids must be non-null; the checks
     * below throw at once otherwise. Parameters carry three change bits each in the changed and
     * dirty masks, starting at bit 1, while bit 0 forces the body to run.
     */
    public static final void contextMenu(final long offset, final TypedSessionId connectionId, final Policy connectionsTabBarMode, final a_2 onDismissRequest, final l_2 onCloneViaTerminalClick, final l_2 onCloneViaSftpClick, final l_2 onChangeTitleClick, final l_2 onCloseClick, Composer composer, final int changed) {
        int dirty;
        t_2.g(connectionId, "connectionId");
        t_2.g(connectionsTabBarMode, "connectionsTabBarMode");
        t_2.g(onDismissRequest, "onDismissRequest");
        t_2.g(onCloneViaTerminalClick, "onCloneViaTerminalClick");
        t_2.g(onCloneViaSftpClick, "onCloneViaSftpClick");
        t_2.g(onChangeTitleClick, "onChangeTitleClick");
        t_2.g(onCloseClick, "onCloseClick");
        Composer restartComposer = composer.startRestartGroup(749626300);
        // When the caller has not settled whether offset changed (both bits of 6 clear), compare
        // it here and record 4 for changed or 2 for unchanged. Each later check does the same for
        // the next parameter, three bits higher.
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
        // The body is skipped only when all eight parameters are marked unchanged and bit 0 is
        // clear. The pattern 2+16+128+1024+8192+65536+524288+4194304 is 4793490, and the mask
        // 4793491 adds bit 0.
        if (restartComposer.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(749626300, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenu (TerminalConnectionTabContextMenu.kt:53)");
            }
            // The popup is not focusable and is dismissed by back press or an outside click, both
            // through onDismissRequest. The mask shifts offset's bits from slot 0 to slot 1
            // (dirty<<3 & 112), and onDismissRequest's bits from slot 3 to slot 2 ((dirty>>3) &
            // 896), to match the popup's own parameter order.
            AndroidPopup_androidKt.c(c_2.a.o(), offset, onDismissRequest, new PopupProperties(false, true, true, false, false, 25, null), v1.m_2.d(-1418302945, true, (p_2) (innerComposer, innerChanged) -> contextMenuPopupContent(connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer, ((dirty << 3) & 112) | 27654 | ((dirty >> 3) & 896), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means nothing read here can invalidate this group, so no restart lambda is
        // needed.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // The restart lambda reuses the original changed flags rather than the ones that led to
        // this run.
        scopeUpdateScope.updateScope((innerComposer, innerChanged) -> recomposeContextMenu(offset, connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, changed, (Composer) innerComposer, (Integer) innerChanged));
    }

    /**
     * Popup body. It renders the menu content with changed 0, so every parameter is compared again
     * there.
     */
    private static final m0_2 contextMenuPopupContent(TypedSessionId connectionId, Policy connectionsTabBarMode, a_2 onDismissRequest, l_2 onCloneViaTerminalClick, l_2 onCloneViaSftpClick, l_2 onChangeTitleClick, l_2 onCloseClick, Composer composer, int changed) {
        // Runs unless the popup marks its content unchanged (bits 0b10) and does not force it
        // through bit 0.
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
        return m0_2.a;
    }

    /**
     * Restart entry for contextMenu. Or-ing in 1 sets the force bit, so the body runs even if
     * every parameter compares equal.
     */
    private static final m0_2 recomposeContextMenu(long offset, TypedSessionId connectionId, Policy connectionsTabBarMode, a_2 onDismissRequest, l_2 onCloneViaTerminalClick, l_2 onCloneViaSftpClick, l_2 onChangeTitleClick, l_2 onCloseClick, int changed, Composer composer, int scopeChanged) {
        contextMenu(offset, connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return m0_2.a;
    }

    /**
     * Surface body: a lazy column of menu items spaced 10 dp apart, with 10 dp of vertical
     * padding.
     */
    private static final m0_2 contextMenuSurfaceContent(boolean isSerial, long contentColor, long dividerColor, a_2 onDismissRequest, TypedSessionId connectionId, l_2 onCloneViaTerminalClick, l_2 onCloneViaSftpClick, l_2 onChangeTitleClick, l_2 onCloseClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1338906696, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous> (TerminalConnectionTabContextMenu.kt:113)");
            }
            float spacing = 10;
            b3_2 contentPadding = y2_2.g(0.0F, y3.h_2.m(spacing), 1, null);
            i_2.f_2 verticalArrangement = i_2.a.p(y3.h_2.m(spacing));
            // The items lambda is rebuilt whenever any captured value changes. Reusing it
            // otherwise keeps the list content stable, and leaving out a captured value here would
            // keep stale callbacks or colors.
            boolean invalid = composer.changed(isSerial) | composer.changed(contentColor) | composer.changed(dividerColor) | composer.changed(onDismissRequest) | composer.changed(connectionId) | composer.changed(onCloneViaTerminalClick) | composer.changed(onCloneViaSftpClick) | composer.changed(onChangeTitleClick) | composer.changed(onCloseClick);
            Object itemsContent = composer.rememberedValue();
            if (invalid || itemsContent == Composer.Companion.getEmpty()) {
                itemsContent = (l_2) listScope -> contextMenuItems(isSerial, connectionId, contentColor, dividerColor, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, (p0_2) listScope);
                composer.updateRememberedValue(itemsContent);
            }
            c0.d_2.c(null, null, contentPadding, false, verticalArrangement, null, null, false, null, (l_2) itemsContent, composer, 24960, 491);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return m0_2.a;
    }

    /**
     * Builds the menu surface, 230 dp wide with 3 dp elevation. The surface colors come from the
     * terminal palette or from the theme, depending on connectionsTabBarMode.
     */
    private static final void contextMenuContent(final TypedSessionId connectionId, final Policy connectionsTabBarMode, final a_2 onDismissRequest, final l_2 onCloneViaTerminalClick, final l_2 onCloneViaSftpClick, final l_2 onChangeTitleClick, final l_2 onCloseClick, Composer composer, final int changed) {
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
        // Skips only when all seven parameters are marked unchanged:
        // 2+16+128+1024+8192+65536+524288 is 599186, and the mask 599187 also checks bit 0.
        if (restartComposer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1438826333, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent (TerminalConnectionTabContextMenu.kt:84)");
            }
            // Serial sessions get a shorter menu; contextMenuItems uses this flag to leave out
            // cloning.
            boolean isSerial = connectionId.getConnectionType() == ConnectionType.serial;
            // In this tab bar mode the menu takes its colors from the terminal palette instead of the theme.
            boolean usesTerminalPalette = t_2.c(connectionsTabBarMode, Policy.ManualPolicy.INSTANCE);
            long containerColor;
            // Each branch sits in its own replace group with a distinct key, so switching mode
            // between recompositions replaces the slots instead of misreading them. The same holds
            // for the two color choices below.
            if (usesTerminalPalette) {
                restartComposer.startReplaceGroup(302242601);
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
            f_2 menuShape = AppShapes.getMenuShape();
            float elevation = y3.h_2.m(3);
            m_2 surfaceModifier = SizeKt.u(m_2.a_5, y3.h_2.m(230));
            mf_2.c(surfaceModifier, menuShape, containerColor, 0L, 0.0F, elevation, null, v1.m_2.d(-1338906696, true, (p_2) (innerComposer, innerChanged) -> contextMenuSurfaceContent(isSerial, contentColor, dividerColor, onDismissRequest, connectionId, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer, 12779574, 88);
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
        scopeUpdateScope.updateScope((innerComposer, innerChanged) -> recomposeContextMenuContent(connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, changed, (Composer) innerComposer, (Integer) innerChanged));
    }

    /**
     * Restart entry for contextMenuContent; the or-ed 1 forces the body to run.
     */
    private static final m0_2 recomposeContextMenuContent(TypedSessionId connectionId, Policy connectionsTabBarMode, a_2 onDismissRequest, l_2 onCloneViaTerminalClick, l_2 onCloneViaSftpClick, l_2 onChangeTitleClick, l_2 onCloseClick, int changed, Composer composer, int scopeChanged) {
        contextMenuContent(connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onCloseClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return m0_2.a;
    }

    /**
     * One clickable full-width row: a 16 dp icon tinted iconTint, a 10 dp spacer, then the title
     * in body2 style using textColor. The padding is 20 dp horizontal and 10 dp vertical.
     */
    private static final void contextMenuItem(final Painter icon, final String title, final long iconTint, final long textColor, final a_2 onClick, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1293898562);
        if ((changed & 6) == 0) {
            // Bit 8 of changed decides how icon is compared: by equals when clear, by instance
            // when set.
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
        // Skips only when all five parameters are unchanged: 2+16+128+1024+8192 is 9362, and the
        // mask 9363 adds bit 0.
        if (restartComposer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1293898562, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuItem (TerminalConnectionTabContextMenu.kt:200)");
            }
            c_2.c_3 verticalAlignment = c_2.a.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            m_2 clickableModifier = SizeKt.fillMaxWidth$default(ClickableKt.q(modifierCompanion, false, null, null, null, onClick, 15, null), 0.0f, 1, null);
            float horizontalPadding = y3.h_2.m(20);
            float spacing = 10;
            m_2 rowModifier = y2_2.o(clickableModifier, horizontalPadding, y3.h_2.m(spacing));
            // Row of icon, spacer and title.
            s0_2 measurePolicy = k3_2.b(i_2.a.h(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            m_2 materializedModifier = j_2.e(restartComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            a_2 nodeFactory = nodeCompanion.getConstructor();
            // A composer without an applier cannot host layout nodes, so this stops before a node
            // is created.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and its properties are updated below.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.getSetModifier());
            o3_2 rowScope = o3_2.a;
            // Passes icon's and title's change bits through and moves iconTint's bits up one slot
            // to match the icon call's parameter order.
            j5_2.d(icon, title, SizeKt.p(modifierCompanion, y3.h_2.m(16)), iconTint, restartComposer, ((dirty << 3) & 7168) | (Painter.$stable | 384 | (dirty & 14) | (dirty & 112)), 0);
            q3_2.a(SizeKt.u(modifierCompanion, y3.h_2.m(spacing)), restartComposer, 6);
            f4_2 textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restartComposer, 6).getBody2();
            m_2 textModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
            // Shifting by 3 lines up title at bits 1-3 and textColor at bits 7-9 with the text
            // call's first and third parameter slots.
            int shiftedDirty = dirty >> 3;
            pg_2.j(title, textModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, (shiftedDirty & 14) | 48 | (shiftedDirty & 896), 0, 131064);
            // Must pair with startReusableNode above, or the layout tree goes out of step with the
            // composition.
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
        scopeUpdateScope.updateScope((innerComposer, innerChanged) -> recomposeContextMenuItem(icon, title, iconTint, textColor, onClick, changed, (Composer) innerComposer, (Integer) innerChanged));
    }

    /**
     * Restart entry for contextMenuItem; the or-ed 1 forces the body to run.
     */
    private static final m0_2 recomposeContextMenuItem(Painter icon, String title, long iconTint, long textColor, a_2 onClick, int changed, Composer composer, int scopeChanged) {
        contextMenuItem(icon, title, iconTint, textColor, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return m0_2.a;
    }

    /**
     * Adds the menu rows in a fixed order: clone (non-serial only), then one cross-connect row,
     * then change title, then close. Change title and close are always present.
     */
    private static final m0_2 contextMenuItems(boolean isSerial, TypedSessionId connectionId, long contentColor, long dividerColor, a_2 onDismissRequest, l_2 onCloneViaTerminalClick, l_2 onCloneViaSftpClick, l_2 onChangeTitleClick, l_2 onCloseClick, p0_2 lazyListScope) {
        t_2.g(lazyListScope, "$this$LazyColumn");
        // Serial connections cannot be cloned.
        if (!isSerial) {
            p0_2.g(lazyListScope, null, null, v1.m_2.b(756097160, true, (q_2) (itemScope, itemComposer, itemChanged) -> cloneTabItem(contentColor, dividerColor, onDismissRequest, connectionId, onCloneViaTerminalClick, onCloneViaSftpClick, (e_2) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        // Only SSH terminal tabs offer opening SFTP, and only SFTP tabs offer opening a terminal.
        // Other terminal types get neither row.
        if (connectionId instanceof TypedSessionId.Terminal && connectionId.getConnectionType() == ConnectionType.ssh) {
            p0_2.g(lazyListScope, null, null, v1.m_2.b(1666427697, true, (q_2) (itemScope, itemComposer, itemChanged) -> connectSftpItem(contentColor, dividerColor, onDismissRequest, onCloneViaSftpClick, connectionId, (e_2) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        } else if (connectionId instanceof TypedSessionId.Sftp) {
            p0_2.g(lazyListScope, null, null, v1.m_2.b(-1036974936, true, (q_2) (itemScope, itemComposer, itemChanged) -> connectTerminalItem(contentColor, dividerColor, onDismissRequest, onCloneViaTerminalClick, connectionId, (e_2) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        p0_2.g(lazyListScope, null, null, v1.m_2.b(-1387073725, true, (q_2) (itemScope, itemComposer, itemChanged) -> changeTitleItem(contentColor, dividerColor, onDismissRequest, onChangeTitleClick, connectionId, (e_2) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        p0_2.g(lazyListScope, null, null, v1.m_2.b(-631458004, true, (q_2) (itemScope, itemComposer, itemChanged) -> closeItem(contentColor, dividerColor, onDismissRequest, onCloseClick, connectionId, (e_2) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        return m0_2.a;
    }

    /**
     * Clone row. Its click closes the menu and then clones the tab through the matching callback.
     */
    private static final m0_2 cloneTabItem(long contentColor, long dividerColor, a_2 onDismissRequest, TypedSessionId connectionId, l_2 onCloneViaTerminalClick, l_2 onCloneViaSftpClick, e_2 lazyItemScope, Composer composer, int changed) {
        t_2.g(lazyItemScope, "$this$item");
        // With changed 17 in mask, 16 means the item scope is unchanged and not forced, so the row
        // is skipped.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(756097160, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:119)");
            }
            Painter icon = d_2.c(R.drawable.ic_clone_connection, composer, 6);
            String title = h_2.b(R.string.clone_tab, composer, 6);
            // The click lambda is rebuilt only when one of its captured values changes, so the row
            // keeps a stable onClick otherwise. The same pattern appears in each row below.
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(connectionId) | composer.changed(onCloneViaTerminalClick) | composer.changed(onCloneViaSftpClick);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (a_2) () -> cloneTabItemClick(onDismissRequest, connectionId, onCloneViaTerminalClick, onCloneViaSftpClick);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (a_2) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return m0_2.a;
    }

    /**
     * Dismisses first in every case. A tab that is neither Terminal nor Sftp only closes the menu
     * and clones nothing.
     */
    private static final m0_2 cloneTabItemClick(a_2 onDismissRequest, TypedSessionId connectionId, l_2 onCloneViaTerminalClick, l_2 onCloneViaSftpClick) {
        onDismissRequest.a();
        // Clone through the same kind of session the tab shows.
        if (connectionId instanceof TypedSessionId.Terminal) {
            onCloneViaTerminalClick.invoke(connectionId);
        } else if (connectionId instanceof TypedSessionId.Sftp) {
            onCloneViaSftpClick.invoke(connectionId);
        }
        return m0_2.a;
    }

    /**
     * Open-SFTP row, added only for SSH terminal tabs; it reuses the SFTP clone callback with the
     * terminal's id.
     */
    private static final m0_2 connectSftpItem(long contentColor, long dividerColor, a_2 onDismissRequest, l_2 onCloneViaSftpClick, TypedSessionId connectionId, e_2 lazyItemScope, Composer composer, int changed) {
        t_2.g(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1666427697, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:138)");
            }
            Painter icon = d_2.c(R.drawable.ic_sftp_file_folder, composer, 6);
            String title = h_2.b(R.string.sftp_tab_context_action_connect_sftp, composer, 6);
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(onCloneViaSftpClick) | composer.changed(connectionId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (a_2) () -> connectSftpItemClick(onDismissRequest, onCloneViaSftpClick, connectionId);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (a_2) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return m0_2.a;
    }

    /**
     * The menu is dismissed before the callback runs, so a callback that opens UI does not overlap
     * the popup. The other click handlers keep the same order.
     */
    private static final m0_2 connectSftpItemClick(a_2 onDismissRequest, l_2 onCloneViaSftpClick, TypedSessionId connectionId) {
        onDismissRequest.a();
        onCloneViaSftpClick.invoke(connectionId);
        return m0_2.a;
    }

    /**
     * Open-terminal row, added only for SFTP tabs; it reuses the terminal clone callback with the
     * SFTP session's id.
     */
    private static final m0_2 connectTerminalItem(long contentColor, long dividerColor, a_2 onDismissRequest, l_2 onCloneViaTerminalClick, TypedSessionId connectionId, e_2 lazyItemScope, Composer composer, int changed) {
        t_2.g(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1036974936, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:151)");
            }
            Painter icon = d_2.c(R.drawable.ic_terminal_is_ready, composer, 6);
            String title = h_2.b(R.string.sftp_tab_context_action_connect_terminal, composer, 6);
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(onCloneViaTerminalClick) | composer.changed(connectionId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (a_2) () -> connectTerminalItemClick(onDismissRequest, onCloneViaTerminalClick, connectionId);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (a_2) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return m0_2.a;
    }

    private static final m0_2 connectTerminalItemClick(a_2 onDismissRequest, l_2 onCloneViaTerminalClick, TypedSessionId connectionId) {
        onDismissRequest.a();
        onCloneViaTerminalClick.invoke(connectionId);
        return m0_2.a;
    }

    /**
     * Change-title row, present for every session type.
     */
    private static final m0_2 changeTitleItem(long contentColor, long dividerColor, a_2 onDismissRequest, l_2 onChangeTitleClick, TypedSessionId connectionId, e_2 lazyItemScope, Composer composer, int changed) {
        t_2.g(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1387073725, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:165)");
            }
            Painter icon = d_2.c(R.drawable.ic_edit_sftp, composer, 6);
            String title = h_2.b(R.string.change_page_title_menu_item, composer, 6);
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(onChangeTitleClick) | composer.changed(connectionId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (a_2) () -> changeTitleItemClick(onDismissRequest, onChangeTitleClick, connectionId);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (a_2) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return m0_2.a;
    }

    private static final m0_2 changeTitleItemClick(a_2 onDismissRequest, l_2 onChangeTitleClick, TypedSessionId connectionId) {
        onDismissRequest.a();
        onChangeTitleClick.invoke(connectionId);
        return m0_2.a;
    }

    /**
     * Close row, always last in the menu.
     */
    private static final m0_2 closeItem(long contentColor, long dividerColor, a_2 onDismissRequest, l_2 onCloseClick, TypedSessionId connectionId, e_2 lazyItemScope, Composer composer, int changed) {
        t_2.g(lazyItemScope, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-631458004, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalConnectionTabContextMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalConnectionTabContextMenu.kt:178)");
            }
            Painter icon = d_2.c(2131231335, composer, 6);
            String title = h_2.b(R.string.close, composer, 6);
            boolean invalid = composer.changed(onDismissRequest) | composer.changed(onCloseClick) | composer.changed(connectionId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (a_2) () -> closeItemClick(onDismissRequest, onCloseClick, connectionId);
                composer.updateRememberedValue(onClick);
            }
            contextMenuItem(icon, title, contentColor, dividerColor, (a_2) onClick, composer, Painter.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return m0_2.a;
    }

    /**
     * The close callback receives the id after the menu is dismissed, so the popup never outlives
     * its tab.
     */
    private static final m0_2 closeItemClick(a_2 onDismissRequest, l_2 onCloseClick, TypedSessionId connectionId) {
        onDismissRequest.a();
        onCloseClick.invoke(connectionId);
        return m0_2.a;
    }
}
