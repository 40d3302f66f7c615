/*
 * Draws one card in a Jetpack Compose list of open connections: an outer column, clipped to a
 * rounded shape, holds a TerminalPreviewView for terminal sessions and then a row with the
 * connection icon, the title, the connection type and a close button. Taps go through onCellClick,
 * which opens the item with onClickAction only when the cell is neither selectable nor locked and
 * otherwise calls onSelectAction. Long presses and icon taps always call onSelectAction, and the
 * close button, drawn only when the cell is unlocked, calls onCloseClick. Every callback gets the
 * item's TypedSessionId, not the ConnectionStyle. The main function packs per-parameter change
 * bits into dirty and rebuilds a cached click lambda only when one of the parameters it captures
 * shows the high value in its slot. restartCell calls the main function again with the same
 * arguments.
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

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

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
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.valmenex.terminal.view.TerminalPreviewView;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;

import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.core.graphics.drawable.DrawableKt;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import androidx.compose.ui.graphics.vector.ImageVector;

import theme.ThemeColors;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Has only static members and is abstract, so it cannot be instantiated; it groups the composable
 * with the helpers its lambdas call.
 */
public abstract class SelectableTerminalConnectionsListCellKt {
    /**
     * changed holds three bits per parameter starting at bit 1: itemData uses bits 1–3,
     * isSelectable bits 4–6, and so on up to modifier in bits 19–21. Bit 0 is a separate flag that
     * makes the check at the start of the body true. Bit 6 of defaults (value 64) marks modifier
     * as omitted, and Modifier.Companion is then used in its place.
     */
    public static final void SelectableTerminalConnectionsListCell(final ConnectionStyle itemData,
                                                                   final boolean isSelectable,
                                                                   final boolean isLocked,
                                                                   final Function1 onClickAction,
                                                                   final Function1 onCloseClick,
                                                                   final Function1 onSelectAction,
                                                                   Modifier modifier,
                                                                   Composer composer,
                                                                   final int changed,
                                                                   final int defaults) {
        // dirty starts as the caller's bits, and each slot the caller left at 0 is filled in
        // below, so the later tests can read one value per parameter.
        int dirty = changed;
        // A null itemData or a null callback throws here, before any layout is emitted; modifier
        // is not checked.
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Intrinsics.checkNotNullParameter(onSelectAction, "onSelectAction");
        Composer cellComposer = composer.g(226128059);
        // A slot is probed only when the caller left it empty. itemData gets 4 or 2, and each
        // later slot uses the same pair of values shifted three bits: 32/16, 256/128, 2048/1024,
        // 16384/8192 and 131072/65536. The cached lambdas below test for the higher value of each
        // pair.
        if ((changed & 6) == 0) {
            dirty = (cellComposer.V(itemData) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= cellComposer.a(isSelectable) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= cellComposer.a(isLocked) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= cellComposer.E(onClickAction) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= cellComposer.E(onCloseClick) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= cellComposer.E(onSelectAction) ? 131072 : 65536;
        }
        // Bit 6 of defaults belongs to the seventh parameter, modifier.
        int modifierDefault = defaults & 64;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // 1572864 is 1048576 + 524288, so both bits of the modifier slot are set. It includes
            // the low value 524288 that the skip test expects, so an omitted modifier never forces
            // the body to run on its own.
            dirty |= 1572864;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((changed & 1572864) == 0) {
                dirty |= cellComposer.V(modifier) ? 1048576 : 524288;
            }
        }
        // 599187 keeps bit 0 and the low bit of each of the seven slots (1 + 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288). The masked value equals 599186 only when bit 0 is clear and
        // every slot has its low bit set. For example, if onSelectAction's slot holds 131072
        // instead of 65536, the masked value is 533650, so the first argument is true. When it is
        // false, the else branch at the end runs instead.
        if (cellComposer.p((dirty & 599187) != 599186, dirty & 1)) {
            if (modifierDefault != 0) {
                // This default is applied only on the body path. restartCell passes the same
                // defaults back in, so an omitted modifier stays Modifier.Companion on later runs.
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(226128059, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableTerminalConnectionsListCell (SelectableTerminalConnectionsListCell.kt:63)");
            }
            // cellShape clips the whole card. bodyShape, built from 0, 0, 16 and 16 dp, is used
            // only for the row's background further down.
            RoundedCornerShape cellShape = RoundedCornerShapeKt.c(Dp.m(16));
            RoundedCornerShape bodyShape = RoundedCornerShapeKt.d(Dp.m(0), Dp.m(0), Dp.m(16), Dp.m(16));
            Modifier clippedModifier = ClipKt.a(modifier2, cellShape);
            // selectActionBits isolates onSelectAction's slot (7 << 16) and itemDataBits isolates
            // itemData's slot (bits 1–3), because both feed several of the cached lambdas below.
            int selectActionBits = 458752 & dirty;
            int itemDataBits = dirty & 14;
            // The long-press lambda captures only onSelectAction and itemData, so only their high
            // values, 131072 and 4, rebuild it. Otherwise the stored value is reused unless it
            // equals Composer.Companion.a().
            boolean longClickChanged = (selectActionBits == 131072) | (itemDataBits == 4);
            Object longClickValue = cellComposer.C();
            if (longClickChanged || longClickValue == Composer.Companion.a()) {
                longClickValue = (Function0) () -> selectOnLongClick(onSelectAction, itemData);
                cellComposer.t(longClickValue);
            }
            Function0 onLongClick = (Function0) longClickValue;
            // The tap lambda captures five parameters, and a high value in any of their slots
            // rebuilds it: isLocked 256 under mask 896, isSelectable 32 under mask 112,
            // onSelectAction 131072, itemData 4, and onClickAction 2048 under mask 7168.
            boolean clickChanged = ((dirty & 896) == 256) | ((dirty & 112) == 32) | (selectActionBits == 131072)
                    | (itemDataBits == 4) | ((dirty & 7168) == 2048);
            Object clickValue = cellComposer.C();
            if (clickChanged || clickValue == Composer.Companion.a()) {
                Function0 onClick = () -> onCellClick(isSelectable, isLocked, onSelectAction, itemData, onClickAction);
                cellComposer.t(onClick);
                clickValue = onClick;
            }
            // The clipped modifier is wrapped so that short taps run onCellClick and long presses
            // run selectOnLongClick.
            Modifier clickableModifier = ClickableKt.combinedClickable_hoGz1lA$default(clippedModifier, false, null, null, null, onLongClick, null, false, null,
                    (Function0) clickValue, 239, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            // This outer column stacks the optional terminal preview above the row that holds the
            // icon, the texts and the close box.
            MeasurePolicy columnPolicy = ColumnKt.a(top, alignment.k(), cellComposer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap columnLocalMap = cellComposer.r();
            Modifier columnModifier = ComposedModifierKt.e(cellComposer, clickableModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 columnFactory = companion.b();
            if (cellComposer.j() == null) {
                ComposablesKt.d();
            }
            cellComposer.H();
            if (cellComposer.e()) {
                cellComposer.X(columnFactory);
            } else {
                cellComposer.s();
            }
            // columnPolicy, columnLocalMap, columnKeyHash and columnModifier are written to the
            // node in this fixed order, and the same sequence is repeated for the row, the text
            // column and the close box below.
            Composer columnUpdater = Updater.c(cellComposer);
            Updater.i(columnUpdater, columnPolicy, companion.d());
            Updater.i(columnUpdater, columnLocalMap, companion.f());
            Updater.i(columnUpdater, columnKeyHash, companion.c());
            Updater.g(columnUpdater, companion.a());
            Updater.i(columnUpdater, columnModifier, companion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Terminal sessions get a live preview above the row
            if (itemData.getTypedSessionId() instanceof TypedSessionId.Terminal) {
                cellComposer.W(-565897177);
                // The background combines the primary color (through Color.n with 0.0f) with the
                // item's background color. This is the same expression the row body uses for
                // terminal items, so the preview and the body match.
                Modifier previewBackground = BackgroundKt.d(Modifier.Companion,
                        ColorKt.g(Color.n(itemData.getPrimaryColor(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null), itemData.getBackgroundColor()),
                        null, 2, null);
                Modifier previewPadding = PaddingKt.q(previewBackground, Dp.m(15), Dp.m(15), Dp.m(15), Dp.m(0));
                Modifier previewModifier = ClipKt.a(previewPadding, RoundedCornerShapeKt.d(Dp.m(6), Dp.m(6), Dp.m(0), Dp.m(0)));
                // The factory lambda captures nothing, so it is stored once and never rebuilt;
                // each view it creates is a TerminalPreviewView for the Context it is given.
                Object factoryValue = cellComposer.C();
                if (factoryValue == Composer.Companion.a()) {
                    factoryValue = (Function1) context -> createTerminalPreview((Context) context);
                    cellComposer.t(factoryValue);
                }
                Function1 previewFactory = (Function1) factoryValue;
                // The update lambda captures only itemData, so it is rebuilt only when itemData's
                // slot holds 4.
                boolean updateChanged = itemDataBits == 4;
                Object updateValue = cellComposer.C();
                if (updateChanged || updateValue == Composer.Companion.a()) {
                    updateValue = (Function1) view -> updateTerminalPreview(itemData, (TerminalPreviewView) view);
                    cellComposer.t(updateValue);
                }
                // AndroidView builds the view with previewFactory and passes it to the update
                // callback, which ties the view to this item's session.
                AndroidView_androidKt.AndroidView(previewFactory, previewModifier, (Function1) updateValue, cellComposer, 6, 0);
            } else {
                cellComposer.W(-569595043);
            }
            cellComposer.Q();
            Alignment.Vertical centerVertically = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            long bodyColor;
            // The row body tests for Terminal again. Terminal items reuse the preview's combined
            // color, and all other items take a color that ThemeColors.pick chooses from two
            // palette tokens.
            if (itemData.getTypedSessionId() instanceof TypedSessionId.Terminal) {
                cellComposer.W(-564384966);
                cellComposer.Q();
                bodyColor = ColorKt.g(Color.n(itemData.getPrimaryColor(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null), itemData.getBackgroundColor());
            } else {
                cellComposer.W(-564250953);
                bodyColor = ThemeColors.pick(ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerE(), cellComposer, 54);
                cellComposer.Q();
            }
            // The body background uses bodyShape and is followed by 10 dp of padding, so the icon,
            // the texts and the close box sit inside it.
            Modifier bodyBackground = SizeKt.h(BackgroundKt.c(modifierCompanion, bodyColor, bodyShape), 0.0f, 1, null);
            Modifier rowModifier = PaddingKt.n(bodyBackground, Dp.m(10));
            MeasurePolicy rowPolicy = RowKt.b(arrangement.h(), centerVertically, cellComposer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap rowLocalMap = cellComposer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(cellComposer, rowModifier);
            Function0 rowFactory = companion.b();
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
            Updater.i(rowUpdater, rowPolicy, companion.d());
            Updater.i(rowUpdater, rowLocalMap, companion.f());
            Updater.i(rowUpdater, rowKeyHash, companion.c());
            Updater.g(rowUpdater, companion.a());
            Updater.i(rowUpdater, rowMaterialized, companion.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The icon area is a transparent Surface sized from 34 dp, with a 10 dp rounded shape.
            // Its content is ConnectionIcon, which captures isSelectable, itemData and
            // onSelectAction.
            Modifier iconModifier = SizeKt.p(modifierCompanion, Dp.m(34));
            long transparent = Color.Companion.f();
            SurfaceKt.c(iconModifier, RoundedCornerShapeKt.c(Dp.m(10)), transparent, 0L, 0.0f, 0.0f, null,
                    ComposableLambdaKt.d(-626674330, true,
                            (Function2) (content, contentChanged) -> ConnectionIcon(isSelectable, itemData, onSelectAction,
                                    (Composer) content, (Integer) contentChanged),
                            cellComposer, 54),
                    cellComposer, 12583302, 120);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), cellComposer, 6);
            Modifier textColumnModifier = RowScope.c(rowScopeInstance, modifierCompanion, 1.0f, false, 2, null);
            MeasurePolicy textColumnPolicy = ColumnKt.a(arrangement.i(), alignment.k(), cellComposer, 0);
            int textColumnKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
            CompositionLocalMap textColumnLocalMap = cellComposer.r();
            Modifier textColumnMaterialized = ComposedModifierKt.e(cellComposer, textColumnModifier);
            Function0 textColumnFactory = companion.b();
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
            Updater.i(textColumnUpdater, textColumnPolicy, companion.d());
            Updater.i(textColumnUpdater, textColumnLocalMap, companion.f());
            Updater.i(textColumnUpdater, textColumnKeyHash, companion.c());
            Updater.g(textColumnUpdater, companion.a());
            Updater.i(textColumnUpdater, textColumnMaterialized, companion.e());
            String title = itemData.getTitle();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(cellComposer, 6).getTitle();
            long titleColor;
            // Title and subtitle colors follow the same rule: terminal items use the item's
            // content color, and other items use the theme's primary or secondary text color.
            if (itemData.getTypedSessionId() instanceof TypedSessionId.Terminal) {
                cellComposer.W(843618503);
                cellComposer.Q();
                titleColor = itemData.getContentColor();
            } else {
                cellComposer.W(843704311);
                titleColor = theme.getColors(cellComposer, 6).getTextPrimary();
                cellComposer.Q();
            }
            TextOverflow.Companion overflow = TextOverflow.Companion;
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null,
                    titleStyle, cellComposer, 0, 24960, 110586);
            // The subtitle is name() of the connection type enum constant, so it reads exactly as
            // that constant is declared.
            String connectionType = itemData.getTypedSessionId().getConnectionType().name();
            TextStyle subtitleStyle = theme.getTypography(cellComposer, 6).getSubtitle();
            long subtitleColor;
            if (itemData.getTypedSessionId() instanceof TypedSessionId.Terminal) {
                cellComposer.W(844146991);
                cellComposer.Q();
                subtitleColor = itemData.getContentColor();
            } else {
                cellComposer.W(844224925);
                subtitleColor = theme.getColors(cellComposer, 6).getTextSecondary();
                cellComposer.Q();
            }
            TextKt.j(connectionType, null, subtitleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0,
                    null, subtitleStyle, cellComposer, 0, 24960, 110586);
            cellComposer.v();
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), cellComposer, 6);
            // The close button is hidden while in locked mode
            if (!isLocked) {
                // The close box is sized from 26 dp and clipped to an 8 dp shape. For terminal
                // items its background is built from the primary color with 0.2f and the
                // background color; for other items it is the theme's button background.
                cellComposer.W(78229481);
                Alignment center = alignment.e();
                Modifier closeSize = SizeKt.p(modifierCompanion, Dp.m(26));
                long closeBackground;
                if (itemData.getTypedSessionId() instanceof TypedSessionId.Terminal) {
                    cellComposer.W(78470413);
                    cellComposer.Q();
                    closeBackground = ColorKt.g(Color.n(itemData.getPrimaryColor(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null),
                            itemData.getBackgroundColor());
                } else {
                    cellComposer.W(78621910);
                    closeBackground = theme.getColors(cellComposer, 6).getButtonBackground();
                    cellComposer.Q();
                }
                Modifier closeModifier = ClipKt.a(BackgroundKt.c(closeSize, closeBackground, RoundedCornerShapeKt.c(Dp.m(8))),
                        RoundedCornerShapeKt.c(Dp.m(8)));
                // The close lambda captures itemData and onCloseClick, so only itemData's 4 or
                // onCloseClick's 16384 under mask 57344 rebuilds it.
                boolean closeChanged = (itemDataBits == 4) | ((57344 & dirty) == 16384);
                Object closeValue = cellComposer.C();
                if (closeChanged || closeValue == Composer.Companion.a()) {
                    closeValue = (Function0) () -> closeConnection(onCloseClick, itemData);
                    cellComposer.t(closeValue);
                }
                // Taps on the close box run closeConnection, which passes the item's
                // TypedSessionId to onCloseClick.
                Modifier closeClickable = ClickableKt.q(closeModifier, false, null, null, null, (Function0) closeValue, 15, null);
                MeasurePolicy boxPolicy = BoxKt.i(center, false);
                int boxKeyHash = Long.hashCode(ComposablesKt.b(cellComposer, 0));
                CompositionLocalMap boxLocalMap = cellComposer.r();
                Modifier boxMaterialized = ComposedModifierKt.e(cellComposer, closeClickable);
                Function0 boxFactory = companion.b();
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
                Updater.i(boxUpdater, boxPolicy, companion.d());
                Updater.i(boxUpdater, boxLocalMap, companion.f());
                Updater.i(boxUpdater, boxKeyHash, companion.c());
                Updater.g(boxUpdater, companion.a());
                Updater.i(boxUpdater, boxMaterialized, companion.e());
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt.a(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                long closeTint;
                // The Close icon is tinted with the item's primary color for terminal items and
                // with the theme's secondary text color for all others.
                if (itemData.getTypedSessionId() instanceof TypedSessionId.Terminal) {
                    cellComposer.W(-1503461902);
                    cellComposer.Q();
                    closeTint = itemData.getPrimaryColor();
                } else {
                    cellComposer.W(-1503376032);
                    closeTint = theme.getColors(cellComposer, 6).getTextSecondary();
                    cellComposer.Q();
                }
                IconKt.e(closeIcon, null, SizeKt.p(modifierCompanion, Dp.m(15)), closeTint, cellComposer, 432, 0);
                cellComposer.v();
                // This 5 dp spacer exists only when the cell is unlocked, so a locked cell ends
                // right after the 10 dp spacer that follows the text column.
                SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(5)), cellComposer, 6);
            } else {
                cellComposer.W(69045793);
            }
            cellComposer.Q();
            cellComposer.v();
            cellComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // This branch runs when the test at the top of the body is false, and none of the
            // layout above is emitted on this pass.
            cellComposer.K();
        }
        // Whether or not the body ran, a non-null scope is given a lambda that calls restartCell.
        // It passes the original changed and defaults rather than dirty, so the slots are probed
        // again on the next run.
        ScopeUpdateScope updateScope = cellComposer.k();
        if (updateScope != null) {
            // modifier2 is copied into a final local so the lambda can capture it.
            final Modifier finalModifier = modifier2;
            updateScope.a((restartComposer, restartChanged) -> restartCell(itemData, isSelectable, isLocked, onClickAction,
                    onCloseClick, onSelectAction, finalModifier, changed, defaults, (Composer) restartComposer,
                    (Integer) restartChanged));
        }
    }

    /**
     * Long-press handler: always calls onSelectAction with the item's TypedSessionId, whatever
     * isSelectable and isLocked are.
     */
    private static final Unit selectOnLongClick(Function1 onSelectAction, ConnectionStyle itemData) {
        onSelectAction.invoke(itemData.getTypedSessionId());
        return Unit.INSTANCE;
    }

    /**
     * Routes a short tap. onClickAction is called only when isSelectable and isLocked are both
     * false; every other case calls onSelectAction. For example, isSelectable=false with
     * isLocked=true selects, and so does isSelectable=true with either value of isLocked.
     */
    private static final Unit onCellClick(boolean isSelectable, boolean isLocked, Function1 onSelectAction,
                                          ConnectionStyle itemData, Function1 onClickAction) {
        if (!isSelectable && !isLocked) {
            onClickAction.invoke(itemData.getTypedSessionId());
        } else {
            onSelectAction.invoke(itemData.getTypedSessionId());
        }
        return Unit.INSTANCE;
    }

    /**
     * Factory for AndroidView. The Context must be non-null, and each call returns a new
     * TerminalPreviewView.
     */
    private static final TerminalPreviewView createTerminalPreview(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new TerminalPreviewView(it);
    }

    /**
     * Update callback: it clears the padding, binds the view to the item's session id, marks the
     * view as attached and requests a new layout. It reads the itemData captured when the lambda
     * was built, which is why that lambda is rebuilt when itemData's slot holds 4.
     */
    private static final Unit updateTerminalPreview(ConnectionStyle itemData, TerminalPreviewView terminalPreview) {
        Intrinsics.checkNotNullParameter(terminalPreview, "terminalPreview");
        terminalPreview.setPadding(0, 0, 0, 0);
        terminalPreview.setTerminalSessionId(itemData.getTypedSessionId().getSessionId());
        terminalPreview.setAttachedView(true);
        terminalPreview.requestLayout();
        return Unit.INSTANCE;
    }

    /**
     * Content of the icon Surface, run as its own lambda. Its body runs unless (changed & 3) is
     * exactly 2. A selectable cell shows a check mark on the selected background; otherwise the
     * item's resource icon is drawn on a background built from its primary and background colors.
     * In both cases, tapping the icon calls onSelectAction.
     */
    private static final Unit ConnectionIcon(boolean isSelectable, ConnectionStyle itemData, Function1 onSelectAction,
                                             Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-626674330, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableTerminalConnectionsListCell.<anonymous>.<anonymous>.<anonymous> (SelectableTerminalConnectionsListCell.kt:149)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Bitmap bitmap = null;
            Modifier fillModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null);
            long iconBackground;
            if (isSelectable) {
                composer.W(968063442);
                iconBackground = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSelectedBackground();
                composer.Q();
            } else {
                composer.W(968176995);
                composer.Q();
                iconBackground = ColorKt.g(Color.n(itemData.getPrimaryColor(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null),
                        itemData.getBackgroundColor());
            }
            Modifier backgroundModifier = BackgroundKt.c(fillModifier, iconBackground, RoundedCornerShapeKt.c(Dp.m(10)));
            // Unlike the parent function, this lambda probes onSelectAction and itemData directly
            // on every pass to decide whether to rebuild the tap handler.
            boolean clickChanged = composer.V(onSelectAction) | composer.V(itemData);
            Object clickValue = composer.C();
            if (clickChanged || clickValue == Composer.Companion.a()) {
                clickValue = (Function0) () -> selectOnIconClick(onSelectAction, itemData);
                composer.t(clickValue);
            }
            Modifier clickableModifier = ClickableKt.q(backgroundModifier, false, null, null, null, (Function0) clickValue, 15, null);
            MeasurePolicy boxPolicy = BoxKt.i(Alignment.Companion.e(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap boxLocalMap = composer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(composer, clickableModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 boxFactory = companion.b();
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
            Updater.i(boxUpdater, boxPolicy, companion.d());
            Updater.i(boxUpdater, boxLocalMap, companion.f());
            Updater.i(boxUpdater, boxKeyHash, companion.c());
            Updater.g(boxUpdater, companion.a());
            Updater.i(boxUpdater, boxMaterialized, companion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The check icon is tinted with a fixed palette token, not with any of the item's
            // colors.
            if (isSelectable) {
                composer.W(1035453721);
                ImageVector checkIcon = androidx.compose.material.icons.filled.CheckKt.a(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                long checkTint = ColorTokens.getPaletteK();
                IconKt.e(checkIcon, null, SizeKt.p(modifierCompanion, Dp.m(18)), checkTint, composer, 3504, 0);
                composer.Q();
            } else {
                composer.W(1035784708);
                // The bitmap is cached against the icon resource id and the theme. The drawable is
                // loaded again only when either probe is true or when the stored value equals
                // Composer.Companion.a().
                Resources.Theme theme = ((Context) composer.n(AndroidCompositionLocals_androidKt.c())).getTheme();
                Resources resources = (Resources) composer.n(AndroidCompositionLocals_androidKt.f());
                boolean bitmapChanged = composer.c(itemData.getIcon().getIconResId()) | composer.V(theme);
                Object bitmapValue = composer.C();
                if (bitmapChanged || bitmapValue == Composer.Companion.a()) {
                    Drawable drawable = ResourcesCompat.f(resources, itemData.getIcon().getIconResId(), theme);
                    // If no drawable is found, bitmap stays null. That null is stored and then
                    // read back as iconBitmap.
                    if (drawable != null) {
                        bitmap = DrawableKt.b(drawable, 0, 0, null, 7, null);
                    }
                    composer.t(bitmap);
                    bitmapValue = bitmap;
                }
                Bitmap iconBitmap = (Bitmap) bitmapValue;
                // With no bitmap nothing is drawn, and only the colored, clickable background
                // remains.
                if (iconBitmap == null) {
                    composer.W(1036163620);
                    composer.Q();
                } else {
                    composer.W(1036163621);
                    ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.c(iconBitmap);
                    // The bitmap is recolored with the item's content color and fitted into a size
                    // of 34 dp after 10 dp of padding.
                    ColorFilter tint = ColorFilter.Companion.b(ColorFilter.Companion, itemData.getContentColor(), 0, 2, null);
                    ContentScale contentScale = ContentScale.Companion.getFit();
                    ImageKt.g(imageBitmap, null, SizeKt.p(PaddingKt.n(modifierCompanion, Dp.m(10)), Dp.m(34)), null,
                            contentScale, 0.0f, tint, 0, composer, 25008, 168);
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
     * Icon tap handler; it has the same effect as a long press on the cell.
     */
    private static final Unit selectOnIconClick(Function1 onSelectAction, ConnectionStyle itemData) {
        onSelectAction.invoke(itemData.getTypedSessionId());
        return Unit.INSTANCE;
    }

    /**
     * Close handler. Its only caller is the close box, which is emitted only while isLocked is
     * false.
     */
    private static final Unit closeConnection(Function1 onCloseClick, ConnectionStyle itemData) {
        onCloseClick.invoke(itemData.getTypedSessionId());
        return Unit.INSTANCE;
    }

    /**
     * Calls the composable again with the captured arguments, and restartChanged is not used.
     * changed | 1 sets bit 0 before updateChangedFlags adjusts the flags; while bit 0 stays set,
     * the masked value cannot equal 599186, so the body runs instead of the else branch.
     */
    private static final Unit restartCell(ConnectionStyle itemData, boolean isSelectable, boolean isLocked,
                                          Function1 onClickAction, Function1 onCloseClick, Function1 onSelectAction,
                                          Modifier modifier, int changed, int defaults, Composer composer,
                                          int restartChanged) {
        SelectableTerminalConnectionsListCell(itemData, isSelectable, isLocked, onClickAction, onCloseClick, onSelectAction,
                modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
