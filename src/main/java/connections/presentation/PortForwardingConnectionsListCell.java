/*
 * Draws one selectable row for a port-forwarding session: a rounded, clickable cell holding a
 * rule-type badge, the host name and rule name, and, outside selection mode, a close button. Taps,
 * long presses, the badge and the close button each hand the session id to one of three callbacks;
 * which callback a tap reaches depends on isSelected and isSelectionMode. listCell builds a
 * per-parameter change word, skips its body when nothing changed and caches its click lambdas in
 * the composer. It then registers restartListCell so that a recomposition re-enters it with the
 * same arguments, while ruleTypeIcon draws the badge content.
 */
package connections.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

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
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;
import theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.Color;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import portforwarding.PortForwardingType;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class PortForwardingConnectionsListCell {

    /**
     * Entry point for one cell. changed carries a force bit 0 plus three bits per parameter
     * starting at bit 1 (hostName bits 1–3, sessionId 4–6, forwardRuleName 7–9, up to modifier
     * 25–27); defaultMask has one bit per defaultable parameter at its position: 1 for hostName, 4
     * for forwardRuleName, 0x100 for modifier.
     */
    public static final void listCell(
            String hostName,
            TypedSessionId.PortForwarding sessionId,
            String forwardRuleName,
            boolean isSelected,
            boolean isSelectionMode,
            Function1 onSelectAction,
            Function1 onClickAction,
            Function1 onCloseClick,
            Modifier modifier,
            Composer composer,
            int changed,
            int defaultMask) {
        int changedFlags = changed;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(onSelectAction, "onSelectAction");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        // Starts this call's group; the k() call after the body is its counterpart and returns the
        // scope used to register the restart lambda.
        Composer cellComposer = composer.g(-2087774140);
        int hostNameDefault = defaultMask & 1;
        String title;
        // A defaulted hostName is marked with 6 so it never counts as changed; if the caller left
        // the slot unset, the composer compares the value with the stored one and records 4 when
        // it reports a change, 2 when not.
        if (hostNameDefault != 0) {
            title = hostName;
            changedFlags = changed | 6;
        } else if ((changed & 6) == 0) {
            title = hostName;
            changedFlags = changed | (cellComposer.V(hostName) ? 4 : 2);
        } else {
            title = hostName;
        }
        // sessionId has no default, so only an unset slot triggers the comparison: 32 when it
        // reports a change, 16 when not.
        int dirty = (changed & 0x30) == 0 ? changedFlags | (cellComposer.V(sessionId) ? 32 : 16) : changedFlags;
        int ruleNameDefault = defaultMask & 4;
        String subtitle;
        // Same pattern as hostName, shifted to the forwardRuleName slot: 0x180 when defaulted, 256
        // for changed, 128 for unchanged.
        if (ruleNameDefault != 0) {
            dirty |= 0x180;
            subtitle = forwardRuleName;
        } else if ((changed & 0x180) == 0) {
            subtitle = forwardRuleName;
            dirty |= cellComposer.V(forwardRuleName) ? 256 : 128;
        } else {
            subtitle = forwardRuleName;
        }
        // The two booleans and the three callbacks fill their own slots the same way; slots the
        // caller already filled are kept as passed.
        if ((changed & 0xc00) == 0) {
            dirty |= cellComposer.a(isSelected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= cellComposer.a(isSelectionMode) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= cellComposer.E(onSelectAction) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= cellComposer.E(onClickAction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= cellComposer.E(onCloseClick) ? 8388608 : 4194304;
        }
        int modifierDefault = 0x100 & defaultMask;
        Modifier cellModifier;
        // Modifier default uses bit 0x100 and the static mark 0x6000000 in slot 8.
        if (modifierDefault != 0) {
            dirty |= 0x6000000;
            cellModifier = modifier;
        } else if ((0x6000000 & changed) == 0) {
            cellModifier = modifier;
            dirty |= cellComposer.V(modifier) ? 67108864 : 33554432;
        } else {
            cellModifier = modifier;
        }
        // The mask 0x2492493 keeps bit 0 plus the lowest bit of every slot, which is set for both
        // the unchanged mark and the default mark. Example: all nine slots unchanged gives
        // 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922, so the body is skipped and
        // K() reuses the previous output.
        if (cellComposer.p((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // Defaults are filled in only when the body runs; if the cell is skipped, title,
            // subtitle and cellModifier keep the caller's values, and those are what the restart
            // lambda captures below.
            title = hostNameDefault != 0 ? "" : title;
            if (ruleNameDefault != 0) {
                subtitle = "";
            }
            if (modifierDefault != 0) {
                cellModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-2087774140, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectablePortForwardingConnectionsListCell (SelectablePortForwardingConnectionsListCell.kt:55)");
            }
            // The whole cell is clipped to 16 dp rounded corners; rowShape gets 0, 0, 16, 16 so
            // its top corners stay square and its bottom ones match the clip.
            float cornerRadius = 16;
            RoundedCornerShape cellShape = RoundedCornerShapeKt.c(Dp.m(cornerRadius));
            float noRadius = 0;
            float topStart = Dp.m(noRadius);
            float topEnd = Dp.m(noRadius);
            float bottomStart = Dp.m(cornerRadius);
            RoundedCornerShape rowShape = RoundedCornerShapeKt.d(topStart, topEnd, Dp.m(cornerRadius), bottomStart);
            Modifier clippedModifier = ClipKt.a(cellModifier, cellShape);
            // Click lambdas are cached: C() reads the stored value, the sentinel from
            // Composer.Companion.a() means nothing is stored yet, and t() stores a new one.
            // Example: a changed onSelectAction makes dirty & 0x70000 equal 131072, so
            // longClickChanged is 1 and a new lambda replaces the cached one.
            int selectActionFlags = 0x70000 & dirty;
            int sessionIdFlags = dirty & 0x70;
            int longClickChanged = (selectActionFlags == 131072 ? 1 : 0) | (sessionIdFlags == 32 ? 1 : 0);
            Object longClickAction = cellComposer.C();
            if (longClickChanged != 0 || longClickAction == Composer.Companion.a()) {
                longClickAction = (Function0) () -> selectSession(onSelectAction, sessionId);
                cellComposer.t(longClickAction);
            }
            Function0 onLongClick = (Function0) longClickAction;
            // handleCellClick captures five values, so the tap lambda is rebuilt when any of their
            // slots reads changed: onSelectAction 131072, isSelectionMode 16384, isSelected 2048,
            // sessionId 32 and onClickAction 1048576.
            int clickChanged = (selectActionFlags == 131072 ? 1 : 0)
                    | (((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0))
                    | (sessionIdFlags == 32 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0);
            Object clickAction = cellComposer.C();
            if (clickChanged != 0 || clickAction == Composer.Companion.a()) {
                clickAction = (Function0) () -> handleCellClick(isSelected, isSelectionMode, onSelectAction, sessionId,
                        onClickAction);
                cellComposer.t(clickAction);
            }
            // A long press always goes to selectSession; a tap goes through handleCellClick.
            Modifier clickableModifier = ClickableKt.combinedClickable_hoGz1lA$default(clippedModifier, false, null, null, null, onLongClick, null,
                    false, null, (Function0) clickAction, 239, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            // Every layout node below follows one sequence: get its measure policy, composite key
            // hash, current locals and materialized modifier, start a reusable node, then write
            // policy, locals, key hash and modifier through Updater before emitting children; a
            // matching v() ends the node. This outer column carries the clickable, clipped
            // modifier.
            MeasurePolicy columnPolicy = ColumnKt.a(top, alignment.k(), cellComposer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap columnLocals = cellComposer.r();
            Modifier columnModifier = ComposedModifierKt.e(cellComposer, clickableModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 columnFactory = uiNode.b();
            // A null result means the composer has no applier; the branch reports that before any
            // node is emitted.
            if (cellComposer.j() == null) {
                ComposablesKt.d();
            }
            cellComposer.H();
            // While inserting, the node is created from the factory; otherwise the existing node
            // is reused.
            if (cellComposer.e()) {
                cellComposer.X(columnFactory);
            } else {
                cellComposer.s();
            }
            Composer columnUpdater = Updater.c(cellComposer);
            Updater.i(columnUpdater, columnPolicy, uiNode.d());
            Updater.i(columnUpdater, columnLocals, uiNode.f());
            Updater.i(columnUpdater, columnKeyHash, uiNode.c());
            Updater.g(columnUpdater, uiNode.a());
            Updater.i(columnUpdater, columnModifier, uiNode.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical centerVertically = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row paints a color chosen by ThemeColors.pick from the base and alternate
            // tokens, using the bottom-rounded rowShape; padding of spacing is applied after the
            // background, so it sits inside it.
            Modifier rowBackground = SizeKt.h(BackgroundKt.c(modifierCompanion,
                    ThemeColors.pick(ColorTokens.getBaseColor(), ColorTokens.getAlternateColor(), cellComposer, 54), rowShape),
                    0.0F, 1, null);
            float spacing = 10;
            Modifier rowModifier = PaddingKt.n(rowBackground, Dp.m(spacing));
            // The row centers its children vertically: badge, spacer, text column, spacer, then
            // the optional close button.
            MeasurePolicy rowPolicy = RowKt.b(arrangement.h(), centerVertically, cellComposer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap rowLocals = cellComposer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(cellComposer, rowModifier);
            Function0 rowFactory = uiNode.b();
            if (cellComposer.j() == null) {
                ComposablesKt.d();
            }
            cellComposer.H();
            if (cellComposer.e()) {
                cellComposer.X(rowFactory);
            } else {
                cellComposer.s();
            }
            Composer rowUpdater = Updater.c(cellComposer);
            Updater.i(rowUpdater, rowPolicy, uiNode.d());
            Updater.i(rowUpdater, rowLocals, uiNode.f());
            Updater.i(rowUpdater, rowKeyHash, uiNode.c());
            Updater.g(rowUpdater, uiNode.a());
            Updater.i(rowUpdater, rowMaterialized, uiNode.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The badge is a 34 dp transparent Surface with 10 dp corners whose content is
            // ruleTypeIcon; the key matches the one ruleTypeIcon uses inside its body.
            Modifier iconSize = SizeKt.p(modifierCompanion, Dp.m(34));
            long transparent = Color.Companion.f();
            SurfaceKt.c(iconSize, RoundedCornerShapeKt.c(Dp.m(spacing)), transparent, 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.d(1124260345, true,
                    (Function2) (given0, given1) -> ruleTypeIcon(isSelected, onSelectAction, sessionId,
                            (Composer) given0, (Integer) given1),
                    cellComposer, 54), cellComposer, 12583302, 120);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(spacing)), cellComposer, 6);
            // Weight 1 lets the text column take the width left over by the badge, spacers and
            // close button.
            Modifier textColumnModifier = RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
            MeasurePolicy textColumnPolicy = ColumnKt.a(arrangement.i(), alignment.k(), cellComposer, 0);
            int textColumnKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap textColumnLocals = cellComposer.r();
            Modifier textColumnMaterialized = ComposedModifierKt.e(cellComposer, textColumnModifier);
            Function0 textColumnFactory = uiNode.b();
            if (cellComposer.j() == null) {
                ComposablesKt.d();
            }
            cellComposer.H();
            if (cellComposer.e()) {
                cellComposer.X(textColumnFactory);
            } else {
                cellComposer.s();
            }
            Composer textColumnUpdater = Updater.c(cellComposer);
            Updater.i(textColumnUpdater, textColumnPolicy, uiNode.d());
            Updater.i(textColumnUpdater, textColumnLocals, uiNode.f());
            Updater.i(textColumnUpdater, textColumnKeyHash, uiNode.c());
            Updater.g(textColumnUpdater, uiNode.a());
            Updater.i(textColumnUpdater, textColumnMaterialized, uiNode.e());
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(cellComposer, 6).getTitle();
            long titleColor = theme.getColors(cellComposer, 6).getTextPrimary();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            // Only hostName's slot (dirty & 0xe) is forwarded as the flag word for the title; the
            // subtitle shifts forwardRuleName's slot (bits 7–9) down by 6 into the same place.
            // Both texts stay on one line with soft wrap off.
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0,
                    null, titleStyle, cellComposer, dirty & 0xe, 24960, 110586);
            TextStyle subtitleStyle = theme.getTypography(cellComposer, 6).getSubtitle();
            TextKt.j(subtitle, null, theme.getColors(cellComposer, 6).getTextSecondary(), null, 0L, null, null, null,
                    0L, null, null, 0L, overflow.b(), false, 1, 0, null, subtitleStyle, cellComposer,
                    dirty >> 6 & 0xe, 24960, 110586);
            // Ends the text column node.
            cellComposer.v();
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(spacing)), cellComposer, 6);
            // The close button is drawn only outside selection mode; its branch and the empty
            // branch below use different replace-group keys, so switching modes does not reuse the
            // other branch's slots.
            if (!isSelectionMode) {
                cellComposer.W(1199344533);
                Alignment center = alignment.e();
                Modifier closeSize = SizeKt.p(modifierCompanion, Dp.m(26));
                long closeBackground = theme.getColors(cellComposer, 6).getControlBackground();
                float closeCornerRadius = 8;
                Modifier closeModifier = ClipKt.a(BackgroundKt.c(closeSize, closeBackground,
                        RoundedCornerShapeKt.c(Dp.m(closeCornerRadius))),
                        RoundedCornerShapeKt.c(Dp.m(closeCornerRadius)));
                // The close lambda captures only sessionId and onCloseClick, so it is rebuilt when
                // sessionId reads 32 or dirty & 0x1c00000 reads 8388608.
                int closeChanged = (sessionIdFlags == 32 ? 1 : 0) | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
                Object closeAction = cellComposer.C();
                if (closeChanged != 0 || closeAction == Composer.Companion.a()) {
                    closeAction = (Function0) () -> closeSession(onCloseClick, sessionId);
                    cellComposer.t(closeAction);
                }
                // The clickable is applied after the clip and background, so only the 26 dp
                // rounded area reacts to taps.
                Modifier closeClickable = ClickableKt.q(closeModifier, false, null, null, null, (Function0) closeAction,
                        15, null);
                MeasurePolicy closePolicy = BoxKt.i(center, false);
                int closeKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
                CompositionLocalMap closeLocals = cellComposer.r();
                Modifier closeMaterialized = ComposedModifierKt.e(cellComposer, closeClickable);
                Function0 closeFactory = uiNode.b();
                if (cellComposer.j() == null) {
                    ComposablesKt.d();
                }
                cellComposer.H();
                if (cellComposer.e()) {
                    cellComposer.X(closeFactory);
                } else {
                    cellComposer.s();
                }
                Composer closeUpdater = Updater.c(cellComposer);
                Updater.i(closeUpdater, closePolicy, uiNode.d());
                Updater.i(closeUpdater, closeLocals, uiNode.f());
                Updater.i(closeUpdater, closeKeyHash, uiNode.c());
                Updater.g(closeUpdater, uiNode.a());
                Updater.i(closeUpdater, closeMaterialized, uiNode.e());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt.a(Icons.INSTANCE.getDefault());
                long closeTint = theme.getColors(cellComposer, 6).getTextSecondary();
                // A 15 dp close icon, in the secondary text color, is centered in the 26 dp box; a
                // 5 dp spacer follows the box.
                IconKt.e(closeIcon, null, SizeKt.p(modifierCompanion, Dp.m(15)), closeTint, cellComposer, 432, 0);
                cellComposer.v();
                SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(5)), cellComposer, 6);
            } else {
                cellComposer.W(1192876228);
            }
            // Closes whichever replace group was opened above, then ends the row node and the
            // outer column node.
            cellComposer.Q();
            cellComposer.v();
            cellComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            cellComposer.K();
        }
        // The restart scope is null when there is nothing to register; otherwise it gets a lambda
        // that calls listCell again with the captured arguments and the original changed and
        // defaultMask.
        String finalSubtitle = subtitle;
        ScopeUpdateScope updateScope = cellComposer.k();
        if (updateScope != null) {
            String finalTitle = title;
            Modifier finalModifier = cellModifier;
            updateScope.a((given0, given1) -> restartListCell(finalTitle, sessionId, finalSubtitle, isSelected,
                    isSelectionMode, onSelectAction, onClickAction, onCloseClick, finalModifier, changed, defaultMask,
                    (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Long-press target: hands the session id to onSelectAction.
     */
    private static final Unit selectSession(Function1 onSelectAction, TypedSessionId.PortForwarding sessionId) {
        onSelectAction.invoke(sessionId);
        return Unit.INSTANCE;
    }

    // Outside selection mode an unselected cell opens the session; otherwise the click toggles selection.
    private static final Unit handleCellClick(boolean isSelected, boolean isSelectionMode, Function1 onSelectAction,
            TypedSessionId.PortForwarding sessionId, Function1 onClickAction) {
        // Example: isSelected true with isSelectionMode false still calls onSelectAction; only
        // false and false reach onClickAction.
        if (isSelected || isSelectionMode) {
            onSelectAction.invoke(sessionId);
        } else {
            onClickAction.invoke(sessionId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Badge content: fills the Surface and paints it accent when selected, or the icon background
     * color otherwise. The whole area calls onSelectAction, and it shows either a check mark or a
     * one-letter label for the session's rule type.
     */
    private static final Unit ruleTypeIcon(boolean isSelected, Function1 onSelectAction,
            TypedSessionId.PortForwarding sessionId, Composer composer, int changed) {
        // Same skip check as the title lambda: the body is skipped when the low two bits equal 2
        // and bit 0 is clear.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1124260345, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectablePortForwardingConnectionsListCell.<anonymous>.<anonymous>.<anonymous> (SelectablePortForwardingConnectionsListCell.kt:98)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            long background;
            if (isSelected) {
                composer.W(685156447);
                background = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getAccent();
                composer.Q();
            } else {
                composer.W(685266776);
                composer.Q();
                background = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getIconBackground();
            }
            Modifier backgroundModifier = BackgroundKt.c(fillModifier, background, RoundedCornerShapeKt.c(Dp.m(10)));
            // This body has no per-parameter flags for its captured values, so it compares
            // onSelectAction and sessionId directly; the non-short-circuit | makes both comparison
            // calls run every time.
            boolean actionChanged = composer.V(onSelectAction) | composer.V(sessionId);
            Object selectAction = composer.C();
            if (actionChanged || selectAction == Composer.Companion.a()) {
                selectAction = (Function0) () -> selectFromIcon(onSelectAction, sessionId);
                composer.t(selectAction);
            }
            Modifier clickableModifier = ClickableKt.q(backgroundModifier, false, null, null, null,
                    (Function0) selectAction, 15, null);
            // The box centers its children, so the icon or letter sits in the middle of the badge.
            MeasurePolicy boxPolicy = BoxKt.i(Alignment.Companion.e(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap boxLocals = composer.r();
            Modifier boxModifier = ComposedModifierKt.e(composer, clickableModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 boxFactory = uiNode.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(boxFactory);
            } else {
                composer.s();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, boxPolicy, uiNode.d());
            Updater.i(boxUpdater, boxLocals, uiNode.f());
            Updater.i(boxUpdater, boxKeyHash, uiNode.c());
            Updater.g(boxUpdater, uiNode.a());
            Updater.i(boxUpdater, boxModifier, uiNode.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // An empty 34 dp box gives the badge its size independently of the icon or text drawn
            // over it.
            BoxKt.b(SizeKt.p(modifierCompanion, Dp.m(34)), composer, 6);
            if (isSelected) {
                composer.W(-215073614);
                ImageVector selectedIcon = androidx.compose.material.icons.filled.CheckKt.a(Icons.INSTANCE.getDefault());
                long iconTint = ColorTokens.getBaseColor();
                IconKt.e(selectedIcon, null, SizeKt.p(modifierCompanion, Dp.m(18)), iconTint, composer, 3504, 0);
                composer.Q();
            } else {
                composer.W(-214747959);
                // Maps the rule type to a one-letter string resource, each case in its own replace
                // group; any value other than Local, Remote or Dynamic throws
                // NoWhenBranchMatchedException.
                PortForwardingType ruleType = sessionId.getRuleType();
                String label;
                switch (ruleType) {
                    case Local:
                        composer.W(-1530945165);
                        label = StringResources_androidKt.b(R.string.port_forwarding_icon_label_letter_local, composer, 6);
                        composer.Q();
                        break;
                    case Remote:
                        composer.W(-1530941644);
                        label = StringResources_androidKt.b(R.string.port_forwarding_icon_label_letter_remote, composer, 6);
                        composer.Q();
                        break;
                    case Dynamic:
                        composer.W(-1530938059);
                        label = StringResources_androidKt.b(R.string.port_forwarding_icon_label_letter_dynamic, composer, 6);
                        composer.Q();
                        break;
                    default:
                        composer.W(-1530947147);
                        composer.Q();
                        throw new NoWhenBranchMatchedException();
                }
                TextStyle labelStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getIconLabel();
                // The letter uses the base color token on the badge background, one line, in the
                // theme's icon label style.
                TextKt.j(label, null, ColorTokens.getBaseColor(), null, 0L, null, null, null, 0L, null, null, 0L,
                        TextOverflow.Companion.b(), false, 1, 0, null, labelStyle, composer, 384, 24960, 110586);
                composer.Q();
            }
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Badge tap target; has the same effect as a long press on the cell.
     */
    private static final Unit selectFromIcon(Function1 onSelectAction, TypedSessionId.PortForwarding sessionId) {
        onSelectAction.invoke(sessionId);
        return Unit.INSTANCE;
    }

    /**
     * Close button target: hands the session id to onCloseClick.
     */
    private static final Unit closeSession(Function1 onCloseClick, TypedSessionId.PortForwarding sessionId) {
        onCloseClick.invoke(sessionId);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered at the end of listCell: it re-runs listCell with the saved
     * arguments and the original defaultMask, passing changed through RecomposeScopeImplKt.a with
     * bit 0 set, which feeds the second argument of the skip check.
     */
    private static final Unit restartListCell(String hostName, TypedSessionId.PortForwarding sessionId,
            String forwardRuleName, boolean isSelected, boolean isSelectionMode, Function1 onSelectAction,
            Function1 onClickAction, Function1 onCloseClick, Modifier modifier, int changed, int defaultMask,
            Composer composer, int recomposeFlags) {
        listCell(hostName, sessionId, forwardRuleName, isSelected, isSelectionMode, onSelectAction, onClickAction,
                onCloseClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
