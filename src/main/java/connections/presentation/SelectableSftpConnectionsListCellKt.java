/*
 * Draws one list row for an SFTP connection and routes its gestures to three caller-supplied
 * callbacks, each of which receives the row's connectionId. SelectableSftpConnectionsListCell
 * builds a clipped, clickable column around a gradient row. The row holds a 34dp icon surface
 * drawn by connectionIcon, the title above a fixed "SFTP" label, and, outside selection mode, a
 * close button. Tap, long press, icon tap and close tap are wrapped as lambdas around
 * handleCellClick, selectConnection, selectFromIcon and closeConnection, and each lambda is
 * rebuilt when a value it captures is flagged as changed. The dirty bit mask records argument
 * changes and decides whether the body runs at all. restartSelectableSftpConnectionsListCell
 * re-enters the function with the same arguments when the cell must be drawn again.
 */
package connections.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import brushes.BrushFactory;

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import androidx.compose.ui.draw.ClipKt;

import androidx.core.graphics.drawable.DrawableKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;

import app.meltaren.MeltaRen;

import app.icons.IconPack;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.core.content.res.ResourcesCompat;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.hostinfo.FolderShapes;

import kotlin.Unit;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import app.theme.colors.ColorTokens;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.CloseKt;

public abstract class SelectableSftpConnectionsListCellKt {
    /**
     * changed carries per-parameter codes from the caller. In defaults, bit 0 (1) marks an omitted
     * title and bit 8 (0x100) an omitted modifier. title and modifier are the only parameters not
     * null-checked below.
     */
    public static final void SelectableSftpConnectionsListCell(String title, TypedSessionId.Sftp connectionId,
            MeltaRen meltaRen, boolean isSelected, boolean isSelectionMode, Function1 onSelectAction,
            Function1 onClickAction, Function1 onCloseClick, Modifier modifier, Composer composer, int changed,
            int defaults) {
        // Bit flags tracking which parameters changed since the last composition
        int dirty = changed;
        // These Kotlin checks throw before any composition work starts if a required argument is
        // null.
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Intrinsics.checkNotNullParameter(meltaRen, "meltaRen");
        Intrinsics.checkNotNullParameter(onSelectAction, "onSelectAction");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Composer cellComposer = composer.g(1290044005);
        // Each parameter owns a three-bit group in dirty: title bits 1-3, connectionId 4-6,
        // meltaRen 7-9, isSelected 10-12, isSelectionMode 13-15, onSelectAction 16-18,
        // onClickAction 19-21, onCloseClick 22-24 and modifier 25-27. Bit 0 stands apart and is
        // read only by the skip test below.
        int titleDefaulted = defaults & 1;
        String text;
        // A defaulted title gets code 6 in its group. The skip mask reads only the group's low bit
        // 0x2, which 6 contains, so a defaulted title never by itself forces the body to run. The
        // real default "" is applied only inside the run branch.
        if (titleDefaulted != 0) {
            dirty = changed | 6;
            text = title;
        } else {
            text = title;
            // This runs only when the caller left title's group empty (changed & 6 == 0). Code 4
            // is what the lambda checks below treat as changed, and code 2 is what the skip test
            // treats as unchanged.
            if ((changed & 6) == 0) {
                dirty = changed | (cellComposer.V(title) ? 4 : 2);
            }
        }
        if ((changed & 0x30) == 0) {
            // connectionId's group uses the same scheme shifted three bits: 32 is the changed code
            // and 16 the unchanged code.
            dirty |= cellComposer.V(connectionId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= cellComposer.V(meltaRen) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The booleans go through a different composer call but fill their groups with the
            // same scheme: 2048/1024 for isSelected and 16384/8192 for isSelectionMode.
            dirty |= cellComposer.a(isSelected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= cellComposer.a(isSelectionMode) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // The three callbacks use their own call. Their codes are 131072/65536, 1048576/524288
            // and 8388608/4194304.
            dirty |= cellComposer.E(onSelectAction) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= cellComposer.E(onClickAction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= cellComposer.E(onCloseClick) ? 8388608 : 4194304;
        }
        // An omitted modifier, like an omitted title, gets the fixed code 0x6000000, so its low
        // bit 0x2000000 reads as unchanged.
        int modifierDefaulted = 0x100 & defaults;
        Modifier cellModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x6000000;
            cellModifier = modifier;
        } else if ((0x6000000 & changed) == 0) {
            cellModifier = modifier;
            dirty |= cellComposer.V(modifier) ? 67108864 : 33554432;
        } else {
            cellModifier = modifier;
        }
        // The mask 0x2492493 keeps bit 0 and the low bit of every group. The constant 38347922 is
        // 0x2492492: all nine low bits set and bit 0 clear. That is what remains when every group
        // holds code 2 or 6 and no forced run was requested, and only then is the first argument
        // false. Example: if only isSelected changed, its group holds 2048, the masked value lacks
        // 1024, the comparison is unequal and the body runs.
        if (cellComposer.p((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // Defaults are resolved here. An omitted title becomes the empty string and an omitted
            // modifier becomes the bare Modifier.Companion.
            text = titleDefaulted != 0 ? "" : text;
            if (modifierDefaulted != 0) {
                cellModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1290044005, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableSftpConnectionsListCell (SelectableSftpConnectionsListCell.kt:64)");
            }
            // cellShape rounds all four corners by 16dp and clips the whole cell. rowShape passes
            // 0dp as topStart and topEnd and 16dp for the other two corners. It is used only for
            // the row's gradient background.
            float cornerRadius = 16;
            RoundedCornerShape cellShape = RoundedCornerShapeKt.c(Dp.m(cornerRadius));
            float noRadius = 0;
            float topStart = Dp.m(noRadius);
            float topEnd = Dp.m(noRadius);
            float bottomStart = Dp.m(cornerRadius);
            RoundedCornerShape rowShape = RoundedCornerShapeKt.d(topStart, topEnd, Dp.m(cornerRadius), bottomStart);
            Modifier clipped = ClipKt.a(cellModifier, cellShape);
            // connectionIdBits and onSelectBits are shared by all three callback checks. A group
            // equal to its upper code (32 or 131072) marks that captured value as changed.
            int onSelectBits = 0x70000 & dirty;
            int connectionIdBits = dirty & 0x70;
            // Long press selects. Its lambda captures only onSelectAction and connectionId, so
            // only those two groups decide whether a new lambda is built. Otherwise the object
            // from the previous pass is reused as is.
            int selectInvalid = (onSelectBits == 131072 ? 1 : 0) | (connectionIdBits == 32 ? 1 : 0);
            Object selectCallback = cellComposer.C();
            if (selectInvalid != 0 || selectCallback == Composer.Companion.a()) {
                selectCallback = (Function0) () -> selectConnection(onSelectAction, connectionId);
                cellComposer.t(selectCallback);
            }
            Function0 onLongClick = (Function0) selectCallback;
            // The tap lambda captures five values, so any of their groups at the changed code
            // forces a rebuild. For example, a flip of isSelected makes (dirty & 0x1c00) equal
            // 2048. Dropping one of these checks would leave a stale flag inside handleCellClick
            // and send taps to the wrong callback.
            int clickInvalid = (onSelectBits == 131072 ? 1 : 0)
                    | (((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0))
                    | (connectionIdBits == 32 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0);
            Object clickCallback = cellComposer.C();
            if (clickInvalid != 0 || clickCallback == Composer.Companion.a()) {
                clickCallback = (Function0) () -> handleCellClick(isSelected, isSelectionMode, onSelectAction,
                        connectionId, onClickAction);
                cellComposer.t(clickCallback);
            }
            // The clickable wraps the already clipped modifier. It receives the long-press lambda
            // and the tap lambda as its two actions.
            Modifier clickableModifier = ClickableKt.combinedClickable_hoGz1lA$default(clipped, false, null, null, null, onLongClick, null, false,
                    null, (Function0) clickCallback, 239, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            // Outer column node. Its measure policy, local map, key hash and materialized modifier
            // are written onto the node in this fixed order. The same sequence repeats for the
            // row, the text column, the close box and the icon box.
            MeasurePolicy columnPolicy = ColumnKt.a(top, alignment.k(), cellComposer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap columnLocals = cellComposer.r();
            Modifier columnModifier = ComposedModifierKt.e(cellComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 columnFactory = nodeCompanion.b();
            if (cellComposer.j() == null) {
                ComposablesKt.d();
            }
            cellComposer.H();
            if (cellComposer.e()) {
                cellComposer.X(columnFactory);
            } else {
                cellComposer.s();
            }
            Composer columnUpdater = Updater.c(cellComposer);
            Updater.i(columnUpdater, columnPolicy, nodeCompanion.d());
            Updater.i(columnUpdater, columnLocals, nodeCompanion.f());
            Updater.i(columnUpdater, columnKeyHash, nodeCompanion.c());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, columnModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical centerVertically = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row's background is a gradient from ColorTokens.getPaletteK() to
            // getGradientEnd() drawn in rowShape. PaddingKt then adds 10dp, and the same 10dp
            // value is reused for the two spacers.
            Modifier rowBackground = SizeKt.h(BackgroundKt.b(modifierCompanion,
                    BrushFactory.createGradient(ColorTokens.getPaletteK(), ColorTokens.getGradientEnd(), cellComposer,
                            54),
                    rowShape, 0.0F, 4, null), 0.0F, 1, null);
            float spacing = 10;
            Modifier rowModifier = PaddingKt.n(rowBackground, Dp.m(spacing));
            MeasurePolicy rowPolicy = RowKt.b(arrangement.h(), centerVertically, cellComposer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap rowLocals = cellComposer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(cellComposer, rowModifier);
            Function0 rowFactory = nodeCompanion.b();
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
            Updater.i(rowUpdater, rowPolicy, nodeCompanion.d());
            Updater.i(rowUpdater, rowLocals, nodeCompanion.f());
            Updater.i(rowUpdater, rowKeyHash, nodeCompanion.c());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, rowMaterialized, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Icon slot: a 34dp Surface whose content is connectionIcon. That lambda captures
            // onSelectAction, connectionId, isSelected and meltaRen, so it has its own select
            // handler independent of the cell's.
            SurfaceKt.c(SizeKt.p(modifierCompanion, Dp.m(34)), null, Color.Companion.f(), 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.d(-1150782054, true,
                    (Function2) (iconComposer, iconChanged) -> connectionIcon(onSelectAction, connectionId,
                            isSelected, meltaRen, (Composer) iconComposer, (Integer) iconChanged), cellComposer,
                    54), cellComposer, 12583302, 122);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(spacing)), cellComposer, 6);
            // The text column is given a factor of 1.0F through rowScope and sits between the icon
            // spacer and the trailing spacer.
            Modifier textColumnModifier = RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
            MeasurePolicy textColumnPolicy = ColumnKt.a(arrangement.i(), alignment.k(), cellComposer, 0);
            int textColumnKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap textColumnLocals = cellComposer.r();
            Modifier textColumnMaterialized = ComposedModifierKt.e(cellComposer, textColumnModifier);
            Function0 textColumnFactory = nodeCompanion.b();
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
            Updater.i(textColumnUpdater, textColumnPolicy, nodeCompanion.d());
            Updater.i(textColumnUpdater, textColumnLocals, nodeCompanion.f());
            Updater.i(textColumnUpdater, textColumnKeyHash, nodeCompanion.c());
            Updater.g(textColumnUpdater, nodeCompanion.a());
            Updater.i(textColumnUpdater, textColumnMaterialized, nodeCompanion.e());
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(cellComposer, 6).getTitle();
            long titleColor = theme.getColors(cellComposer, 6).getPrimaryText();
            TextOverflow.Companion textOverflow = TextOverflow.Companion;
            // The title uses the theme's title typography and primary text color. Its flags are
            // dirty & 0xe, the title's own group, so the Text call receives title's change state
            // from this function.
            TextKt.j(text, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false,
                    1, 0, null, titleStyle, cellComposer, dirty & 0xe, 24960, 110586);
            TextStyle labelStyle = theme.getTypography(cellComposer, 6).getSubtitle();
            // The second line is always the literal "SFTP" in secondary text color. Because the
            // string is constant, its flags are the fixed 6.
            TextKt.j("SFTP", null, theme.getColors(cellComposer, 6).getSecondaryText(), null, 0L, null, null, null,
                    0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, labelStyle, cellComposer, 6, 24960,
                    110586);
            cellComposer.v();
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(spacing)), cellComposer, 6);
            // The close button exists only outside selection mode. In selection mode nothing is
            // drawn after the second spacer, so a row can then only be selected.
            if (!isSelectionMode) {
                cellComposer.W(-325731983);
                Alignment center = alignment.e();
                Modifier closeSize = SizeKt.p(modifierCompanion, Dp.m(26));
                long closeBackground = theme.getColors(cellComposer, 6).getButtonBackground();
                float closeRadius = 8;
                // The 26dp box is filled with the theme's button background in an 8dp rounded
                // shape and then clipped to the same shape before the clickable is added.
                Modifier closeClipped = ClipKt.a(
                        BackgroundKt.c(closeSize, closeBackground, RoundedCornerShapeKt.c(Dp.m(closeRadius))),
                        RoundedCornerShapeKt.c(Dp.m(closeRadius)));
                // The close lambda captures only connectionId and onCloseClick, so only their
                // changed codes, 32 and 8388608, force a rebuild.
                int closeInvalid = (connectionIdBits == 32 ? 1 : 0) | ((0x1c00000 & dirty) == 8388608 ? 1 : 0);
                Object closeCallback = cellComposer.C();
                if (closeInvalid != 0 || closeCallback == Composer.Companion.a()) {
                    closeCallback = (Function0) () -> closeConnection(onCloseClick, connectionId);
                    cellComposer.t(closeCallback);
                }
                Modifier closeModifier = ClickableKt.q(closeClipped, false, null, null, null,
                        (Function0) closeCallback, 15, null);
                MeasurePolicy boxPolicy = BoxKt.i(center, false);
                int boxKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
                CompositionLocalMap boxLocals = cellComposer.r();
                Modifier boxMaterialized = ComposedModifierKt.e(cellComposer, closeModifier);
                Function0 boxFactory = nodeCompanion.b();
                if (cellComposer.j() == null) {
                    ComposablesKt.d();
                }
                cellComposer.H();
                if (cellComposer.e()) {
                    cellComposer.X(boxFactory);
                } else {
                    cellComposer.s();
                }
                Composer boxUpdater = Updater.c(cellComposer);
                Updater.i(boxUpdater, boxPolicy, nodeCompanion.d());
                Updater.i(boxUpdater, boxLocals, nodeCompanion.f());
                Updater.i(boxUpdater, boxKeyHash, nodeCompanion.c());
                Updater.g(boxUpdater, nodeCompanion.a());
                Updater.i(boxUpdater, boxMaterialized, nodeCompanion.e());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                ImageVector closeIcon = CloseKt.a(Icons.INSTANCE.getDefault());
                long closeTint = theme.getColors(cellComposer, 6).getSecondaryText();
                // A 15dp close icon is placed in the 26dp box, whose policy uses the center
                // alignment, and is tinted like the SFTP label. A 5dp spacer follows it inside the
                // row.
                IconKt.e(closeIcon, null, SizeKt.p(modifierCompanion, Dp.m(15)), closeTint, cellComposer, 432, 0);
                cellComposer.v();
                SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(5)), cellComposer, 6);
            } else {
                cellComposer.W(-332786653);
            }
            cellComposer.Q();
            cellComposer.v();
            cellComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // This branch is reached when the skip test above is false. None of the cell's nodes
            // are built in it.
            cellComposer.K();
        }
        // When a scope is returned, the restart lambda re-invokes the function with the resolved
        // title and modifier and the caller's original changed and defaults. A defaulted title is
        // therefore resolved to "" again.
        ScopeUpdateScope scope = cellComposer.k();
        if (scope != null) {
            String finalTitle = text;
            Modifier finalModifier = cellModifier;
            scope.a((restartComposer, restartChanged) -> restartSelectableSftpConnectionsListCell(finalTitle,
                    connectionId, meltaRen, isSelected, isSelectionMode, onSelectAction, onClickAction, onCloseClick,
                    finalModifier, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Long-press handler: it reports connectionId to onSelectAction whatever the current selection
     * state is.
     */
    private static final Unit selectConnection(Function1 onSelectAction, TypedSessionId.Sftp connectionId) {
        onSelectAction.invoke(connectionId);
        return Unit.INSTANCE;
    }

    /**
     * Tap routing: only a tap on an unselected row outside selection mode goes to onClickAction,
     * and every other combination goes to onSelectAction. Example: isSelected=false with
     * isSelectionMode=true selects, and isSelected=true with isSelectionMode=false also selects
     * rather than opening.
     */
    private static final Unit handleCellClick(boolean isSelected, boolean isSelectionMode, Function1 onSelectAction,
            TypedSessionId.Sftp connectionId, Function1 onClickAction) {
        if (!isSelected && !isSelectionMode) {
            onClickAction.invoke(connectionId);
        } else {
            onSelectAction.invoke(connectionId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Content of the 34dp icon surface, run with its own composer and changed flags. It draws a
     * clickable, folder-clipped box holding the folder icon, then either a check mark when
     * selected or meltaRen's host icon bitmap when not. When changed & 3 equals 2, the first
     * argument below is false and the else branch runs instead of the body.
     */
    private static final Unit connectionIcon(Function1 onSelectAction, TypedSessionId.Sftp connectionId,
            boolean isSelected, MeltaRen meltaRen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1150782054, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableSftpConnectionsListCell.<anonymous>.<anonymous>.<anonymous> (SelectableSftpConnectionsListCell.kt:106)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Bitmap bitmap = null;
            // The box is clipped to FolderShapes' outline shape before it is made clickable.
            Modifier clippedBox = ClipKt.a(SizeKt.f(modifierCompanion, 0.0F, 1, null),
                    FolderShapes.getFolderOutlineShape());
            // This lambda has no dirty flags for its captures, so the composer is queried about
            // onSelectAction and connectionId directly. The non-short-circuit | makes both calls
            // run on every pass.
            boolean invalid = composer.V(onSelectAction) | composer.V(connectionId);
            Object selectCallback = composer.C();
            if (invalid || selectCallback == Composer.Companion.a()) {
                selectCallback = (Function0) () -> selectFromIcon(onSelectAction, connectionId);
                composer.t(selectCallback);
            }
            Modifier clickableBox = ClickableKt.q(clippedBox, false, null, null, null, (Function0) selectCallback,
                    15, null);
            MeasurePolicy boxPolicy = BoxKt.i(Alignment.Companion.e(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap locals = composer.r();
            Modifier materialized = ComposedModifierKt.e(composer, clickableBox);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, boxPolicy, nodeCompanion.d());
            Updater.i(updater, locals, nodeCompanion.f());
            Updater.i(updater, keyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The folder icon is drawn at 34dp. It is tinted with the theme accent when selected
            // and with meltaRen.getIconColor() otherwise.
            ImageVector folderIcon = FolderShapes.getFolderShape(IconPack.INSTANCE);
            float iconSize = 34;
            Modifier folderModifier = SizeKt.p(modifierCompanion, Dp.m(iconSize));
            long folderTint;
            if (isSelected) {
                composer.W(-57446900);
                folderTint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getAccent();
                composer.Q();
            } else {
                composer.W(-57344166);
                composer.Q();
                folderTint = meltaRen.getIconColor();
            }
            IconKt.e(folderIcon, null, folderModifier, folderTint, composer, 432, 0);
            // Selected rows show an 18dp check icon tinted ColorTokens.getPaletteK() over the
            // folder. Unselected rows show the host icon bitmap instead.
            if (isSelected) {
                composer.W(-57168303);
                ImageVector checkIcon = CheckKt.a(Icons.INSTANCE.getDefault());
                long checkTint = ColorTokens.getPaletteK();
                IconKt.e(checkIcon, null, SizeKt.p(modifierCompanion, Dp.m(18)), checkTint, composer, 3504, 0);
                composer.Q();
            } else {
                composer.W(-56836572);
                // The theme and resources come from the Android composition locals, so the
                // drawable is resolved under the theme the UI currently uses.
                Resources.Theme theme = ((Context) composer.n(AndroidCompositionLocals_androidKt.c())).getTheme();
                Resources resources = (Resources) composer.n(AndroidCompositionLocals_androidKt.f());
                // The host icon bitmap is cached per icon resource and theme
                boolean iconInvalid = composer.c(meltaRen.getIconResId()) | composer.V(theme);
                Object cachedBitmap = composer.C();
                // ResourcesCompat can return null for the drawable. In that case bitmap stays
                // null, null is what gets stored, and the branch below draws no host icon.
                if (iconInvalid || cachedBitmap == Composer.Companion.a()) {
                    Drawable drawable = ResourcesCompat.f(resources, meltaRen.getIconResId(), theme);
                    if (drawable != null) {
                        bitmap = DrawableKt.b(drawable, 0, 0, null, 7, null);
                    }
                    composer.t(bitmap);
                    cachedBitmap = bitmap;
                }
                Bitmap iconBitmap = (Bitmap) cachedBitmap;
                // A stored null bitmap leads to an empty group, so the folder icon alone is shown.
                if (iconBitmap == null) {
                    composer.W(-56474958);
                    composer.Q();
                } else {
                    composer.W(-56474957);
                    // The bitmap is drawn at iconSize (34dp) inside padding of 10dp at the sides,
                    // 11dp for topPadding and 9dp, scaled with ContentScale's Fit. It is recolored
                    // through a ColorFilter built from meltaRen.getBackgroundColor().
                    ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.c(iconBitmap);
                    ColorFilter colorFilter = ColorFilter.Companion.b(ColorFilter.Companion,
                            meltaRen.getBackgroundColor(), 0, 2, null);
                    ContentScale contentScale = ContentScale.Companion.getFit();
                    float topPadding = Dp.m(11);
                    float sidePadding = 10;
                    ImageKt.g(imageBitmap, null,
                            SizeKt.p(PaddingKt.q(modifierCompanion, Dp.m(sidePadding), topPadding, Dp.m(sidePadding),
                                    Dp.m(9)), Dp.m(iconSize)),
                            null, contentScale, 0.0F, colorFilter, 0, composer, 24624, 168);
                    composer.Q();
                    Unit unit = Unit.INSTANCE;
                }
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
     * Icon-tap handler: it has the same effect as a long press on the cell and reports
     * connectionId to onSelectAction.
     */
    private static final Unit selectFromIcon(Function1 onSelectAction, TypedSessionId.Sftp connectionId) {
        onSelectAction.invoke(connectionId);
        return Unit.INSTANCE;
    }

    /**
     * Close handler: it passes connectionId to onCloseClick and is reached only from the button
     * drawn outside selection mode.
     */
    private static final Unit closeConnection(Function1 onCloseClick, TypedSessionId.Sftp connectionId) {
        onCloseClick.invoke(connectionId);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point used by the restart lambda. It calls the cell again with changed | 1 passed
     * through RecomposeScopeImplKt.a and with defaults unchanged, so the same parameters are
     * treated as omitted.
     */
    private static final Unit restartSelectableSftpConnectionsListCell(String title,
            TypedSessionId.Sftp connectionId, MeltaRen meltaRen, boolean isSelected, boolean isSelectionMode,
            Function1 onSelectAction, Function1 onClickAction, Function1 onCloseClick, Modifier modifier,
            int changed, int defaults, Composer composer, int recomposeChanged) {
        SelectableSftpConnectionsListCell(title, connectionId, meltaRen, isSelected, isSelectionMode, onSelectAction,
                onClickAction, onCloseClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
