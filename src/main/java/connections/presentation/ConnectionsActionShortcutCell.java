/*
 * Draws one tappable shortcut row: an icon tile with a border and a gradient fill, a 10 dp gap,
 * and a title in body text, all on a rounded card background applied to the caller's modifier.
 * ActionShortcutCell builds a dirty bit set from the caller's changed flags and composes the row
 * only when that set passes its mask test. At the end it registers a lambda that calls
 * restartActionShortcutCell, which goes through ActionShortcutCell$lambda$5 back into
 * ActionShortcutCell with bit 1 added to changed. Taps reach onActionClick only through a wrapper
 * kept by the composer, which calls ActionShortcutCell$lambda$4.
 */
package connections.presentation;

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

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;

import androidx.compose.ui.draw.ClipKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import palette.Palette;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ConnectionsActionShortcutCell {

    /**
     * Corner radius of the icon tile's border and gradient fill. The card itself uses the separate
     * 15 dp value set inside ActionShortcutCell.
     */
    private static final float CornerRadius = Dp.m(10);

    /**
     * Size given to the icon tile in its modifier chain, before Padding is applied.
     */
    private static final float IconSize = Dp.m(34);

    /**
     * Inner padding of the icon tile, applied after IconSize in the chain.
     */
    private static final float Padding = Dp.m(10);

    // region - Compose
    public static Unit restartActionShortcutCell(String title, ImageVector imageVector, Function0 onActionClick, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        // Target of the recomposition lambda registered at the end of ActionShortcutCell; it
        // forwards every argument to ActionShortcutCell$lambda$5.
        return ActionShortcutCell$lambda$5(title, imageVector, onActionClick, modifier, changed, defaults, composer, flags);
    }

    /**
     * changed carries two bits per parameter from the caller (title 6, imageVector 48,
     * onActionClick 384, modifier 3072) plus bit 1. defaults bit 8 means the caller left modifier
     * out, so a null modifier is then replaced by Modifier.Companion. title, imageVector and
     * onActionClick must be non-null, or checkNotNullParameter throws before anything is drawn.
     */
    public static final void ActionShortcutCell(final String title, final ImageVector imageVector, final Function0<Unit> onActionClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageVector, "imageVector");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Composer restartComposer = composer.g(633174936);
        // Record which arguments changed since the last composition
        if ((changed & 6) == 0) {
            // An empty title slot is filled with 4 or 2 depending on restartComposer.V(title); a
            // slot the caller already filled is kept as given.
            dirty = (restartComposer.V(title) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.V(imageVector) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onActionClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier cellModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both of its slot bits, 3072, so the mask test below never
            // reads it as the lower value 1024.
            dirty |= 3072;
            cellModifier = modifier;
        } else if ((changed & 3072) == 0) {
            cellModifier = modifier;
            dirty |= restartComposer.V(modifier) ? 2048 : 1024;
        } else {
            cellModifier = modifier;
        }
        // 1171 keeps the four slots and bit 1. The body runs unless every slot holds its lower
        // value (2 + 16 + 128 + 1024 = 1170) and bit 1 is clear. Example: a title slot of 4 makes
        // the masked value 1172, which is not 1170, so the row is drawn; otherwise the else branch
        // calls K.
        if (restartComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                // Only this branch swaps a defaulted modifier for Modifier.Companion. On the other
                // path cellModifier keeps the passed value, and defaults still carries bit 8 into
                // the next run.
                cellModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(633174936, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsActionShortcutCell (ConnectionsActionShortcutCell.kt:42)");
            }
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.h();
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            // Card corner radius in dp, used for both the clip shape and the background shape so
            // that the two outlines match.
            float cellCornerRadius = 15;
            Modifier clipped = ClipKt.a(cellModifier, RoundedCornerShapeKt.c(Dp.m(cellCornerRadius)));
            // Isolates onActionClick's slot. The value 256 is set above when E(onActionClick)
            // returned true, and it forces a new click wrapper.
            int clickChanged = dirty & 896;
            boolean clickInvalid = false;
            if (clickChanged == 256) {
                clickInvalid = true;
            }
            // The stored wrapper is reused unless the slot is 256 or C returned the companion's
            // marker value. Otherwise a new one is created and stored with t, so ClickableKt
            // receives the same Function0 while the callback slot stays unchanged.
            Object remembered = restartComposer.C();
            if (clickInvalid || remembered == Composer.Companion.a()) {
                remembered = (Function0) () -> ActionShortcutCell$lambda$4(onActionClick);
                restartComposer.t(remembered);
            }
            Modifier clickable = ClickableKt.q(clipped, false, null, null, null, (Function0) remembered, 15, null);
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            // The chain runs: the clip, ClickableKt, this background in the same 15 dp shape, then
            // 10 dp padding and the two SizeKt calls, which together form the row modifier.
            Modifier background = BackgroundKt.c(clickable, appTheme.getColors(restartComposer, 6).getCardBackground(), RoundedCornerShapeKt.c(Dp.m(cellCornerRadius)));
            float rowPadding = 10;
            Modifier rowModifier = SizeKt.y(SizeKt.h(PaddingKt.n(background, Dp.m(rowPadding)), 0.0F, 1, null), null, false, 3, null);
            MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, restartComposer, 54);
            // The Long from ComposablesKt.b is folded to an int with Long.hashCode before it is
            // stored on the node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materialized = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            Composer updater = Updater.c(restartComposer);
            // The row node receives, in this order, the measure policy, the local map, the key
            // hash, and then, after Updater.g, the materialized modifier.
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The icon tint and the title color both read textPrimary from the theme.
            long tint = appTheme.getColors(restartComposer, 6).getTextPrimary();
            Modifier.Companion companion = Modifier.Companion;
            float borderWidth = Dp.m(1);
            long borderColor = appTheme.getColors(restartComposer, 6).getBorder();
            float cornerRadius = CornerRadius;
            // Icon tile: a 1 dp border in the theme border color and a linear gradient from
            // Palette.getGradientTop() to Color.Companion.h(), each color passed through Color.n
            // with 0.15. Both use the CornerRadius shape, then the tile is sized to IconSize and
            // padded by Padding. The flags shift imageVector's slot right by three into the icon's
            // first slot and add 48; for example, a slot value of 32 becomes 4.
            IconKt.e(imageVector, null, PaddingKt.n(SizeKt.p(BackgroundKt.b(BorderKt.h(companion, borderWidth, borderColor, RoundedCornerShapeKt.c(cornerRadius)), Brush.Companion.linearGradient_mHitzGk$default(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.j(Color.n(Palette.getGradientTop(), 0.15F, 0.0F, 0.0F, 0.0F, 14, null)), Color.j(Color.n(Color.Companion.h(), 0.15F, 0.0F, 0.0F, 0.0F, 14, null))}), 0L, 0L, 0, 14, null), RoundedCornerShapeKt.c(cornerRadius), 0.0F, 4, null), IconSize), Padding), tint, restartComposer, (dirty >> 3) & 14 | 48, 0);
            // The gap between the tile and the title reuses rowPadding, so changing rowPadding
            // changes both the card padding and this gap.
            SpacerKt.a(SizeKt.u(companion, Dp.m(rowPadding)), restartComposer, 6);
            TextStyle textStyle = appTheme.getTypography(restartComposer, 6).getBody();
            // dirty & 14 passes title's slot through unchanged, because title is also the first
            // argument of the text call.
            TextKt.j(title, null, appTheme.getColors(restartComposer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, dirty & 14, 0, 131066);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Reached on both the drawing path and the skipped path, so the restart lambda is
        // registered whenever the composer returns a scope.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // Copied into an effectively final local so the lambda captures the modifier as it
            // stands after any default was applied.
            Modifier finalModifier = cellModifier;
            // Re-runs this composable on recomposition
            scope.a((nestedComposer, flags) -> restartActionShortcutCell(title, imageVector, onActionClick, finalModifier, changed, defaults, (Composer) nestedComposer, (Integer) flags));
        }
    }

    /**
     * Called by the stored click wrapper; it runs onActionClick once per tap and yields Unit.
     */
    private static final Unit ActionShortcutCell$lambda$4(Function0 onActionClick) {
        onActionClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-enters ActionShortcutCell with bit 1 set in changed through RecomposeScopeImplKt.a.
     * defaults is passed unchanged, so a left-out modifier is replaced again.
     */
    private static final Unit ActionShortcutCell$lambda$5(String title, ImageVector imageVector, Function0 onActionClick, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        ActionShortcutCell(title, imageVector, onActionClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
    // endregion
}
