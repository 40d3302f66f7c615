/*
 * Builds two composables for a bottom sheet: a themed divider inset by 20 at start and end, and a
 * full-width clickable row that shows an icon, a spacer and a line of text. Each function packs
 * per-argument state into an int of flags and runs its body only when the test given to
 * restartComposer.p passes; otherwise it calls restartComposer.K(). Either way it then hands any
 * non-null ScopeUpdateScope a lambda. That lambda calls the function again through its private
 * recompose helper, with the original arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;
import app.theme.ExtendedMaterialTheme;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class BottomSheetItemKt {
    /**
     * This method takes no arguments besides the composer state, so its flag test depends only on
     * changed: whether it is non-zero, and its bit 0.
     */
    public static final void BottomSheetDivider(Composer composer, int changed) {
        Composer restartComposer = composer.g(1667140303);
        if (restartComposer.p(changed != 0, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1667140303, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetHorizontalDivider (BottomSheetItem.kt:69)");
            }
            // The color is read from the extended theme's divider color inside the body, so it is
            // taken again on each pass that runs the body.
            long dividerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getDivider();
            // The divider fills the parent's width and is inset by the same 20 at start and end,
            // while top and bottom are left at 0.
            Modifier fillWidth = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            float horizontalPadding = 20;
            DividerKt.e(PaddingKt.r(fillWidth, Dp.m(horizontalPadding), 0.0F, Dp.m(horizontalPadding), 0.0F, 10, null), 0.0F, dividerColor, restartComposer, 6, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // This runs whether or not the body ran, so a non-null scope always receives a lambda that
        // re-enters through recomposeHorizontalDivider.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, force) -> recomposeHorizontalDivider(changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * This is the re-entry point: it passes the captured changed with bit 0 set, through
     * RecomposeScopeImplKt.a, so the re-entered call's test never sees a plain 0.
     */
    private static final Unit recomposeHorizontalDivider(int changed, Composer composer, int force) {
        BottomSheetDivider(composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * icon, text and onClick must not be null, but iconTint may be. Each parameter owns a two-bit
     * slot in flags: icon uses mask 6, iconTint 48, text 384 and onClick 3072, and bit 0 is left
     * for the value set by the recompose path. A slot already filled in changed is kept as given;
     * an empty slot is filled below.
     */
    public static final void BottomSheetItem(Painter icon, Color iconTint, String text, Function0 onClick, Composer composer, int changed, int defaults) {
        int flags = changed;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.g(697547180);
        if ((changed & 6) == 0) {
            // Bit 8 of changed picks whether icon is compared with restartComposer.V or
            // restartComposer.E. A true result stores 4 in the icon slot and a false one stores 2.
            flags = (((changed & 8) == 0 ? restartComposer.V(icon) : restartComposer.E(icon)) ? 4 : 2) | changed;
        }
        // Bit 1 of defaults marks iconTint as omitted. Its slot is then set to 48 so no comparison
        // is made, and once the body runs the value becomes null.
        int tintDefault = defaults & 2;
        Color tintValue;
        if (tintDefault != 0) {
            flags |= 48;
            tintValue = iconTint;
        } else if ((changed & 48) == 0) {
            tintValue = iconTint;
            flags |= restartComposer.V(iconTint) ? 32 : 16;
        } else {
            tintValue = iconTint;
        }
        if ((changed & 384) == 0) {
            flags |= restartComposer.V(text) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= restartComposer.E(onClick) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the low bit of each slot, so the test fails only when every slot
        // holds 2, 16, 128 and 1024 with bit 0 clear. For example, changed = 0 with all four
        // comparisons false gives 1170 and the body is skipped. A 4 in the icon slot gives 1172,
        // which masks to 1168, so the body runs.
        if (restartComposer.p((flags & 1171) != 1170, flags & 1)) {
            if (tintDefault != 0) {
                tintValue = null;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(697547180, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItem (BottomSheetItem.kt:29)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // onClick is wrapped into the modifier first and the padding is applied after it, so
            // the padding sits inside the part that carries onClick.
            Modifier clickableRow = SizeKt.h(ClickableKt.q(modifierCompanion, false, null, null, null, onClick, 15, null), 0.0F, 1, null);
            float horizontalPadding = 20;
            float start = Dp.m(horizontalPadding);
            float end = Dp.m(horizontalPadding);
            float verticalPadding = 10;
            Modifier paddedRow = PaddingKt.q(clickableRow, start, Dp.m(verticalPadding), end, Dp.m(verticalPadding));
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, restartComposer, 48);
            // The values computed here, together with measurePolicy, are written to the row node
            // by the Updater calls below, in this order: measurePolicy, localMap,
            // compositeKeyHash, then materializedModifier. The icon, spacer and text are emitted
            // only after that, and before restartComposer.v().
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, paddedRow);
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
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier iconSize = SizeKt.p(modifierCompanion, Dp.m(16));
            long tintColor;
            // A null tint falls back to the theme's secondary text color, whether the caller
            // passed null or bit 1 of defaults replaced the value. For example, defaults = 2
            // ignores any supplied tint and uses textSecondary.
            if (tintValue == null) {
                restartComposer.W(734558709);
                tintColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getTextSecondary();
                restartComposer.Q();
            } else {
                restartComposer.W(734557562);
                restartComposer.Q();
                tintColor = tintValue.x();
            }
            // Flags for this call are rebuilt from the caller's slots. flags & 14 keeps icon's
            // slot in the first position. (flags >> 3) & 112 moves text's slot from mask 384 to
            // mask 48, the second argument, where text is passed. 384 is a fixed value for
            // iconSize, and Painter.$stable is or-ed in.
            IconKt.d(icon, text, iconSize, tintColor, restartComposer, Painter.$stable | 384 | (flags & 14) | ((flags >> 3) & 112), 0);
            // The gap between icon and text reuses verticalPadding, so changing the vertical
            // padding also changes this gap.
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(verticalPadding)), restartComposer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody1();
            long textColor = theme.getColors(restartComposer, 6).getTextPrimary();
            // The text fills the remaining width and uses the theme's body1 style and primary text
            // color. Its flags slot moves from mask 384 to the first position by shifting right 6
            // and masking with 14, and 48 is a fixed value for the modifier argument.
            TextKt.j(text, SizeKt.h(modifierCompanion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, ((flags >> 6) & 14) | 48, 0, 131064);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // A separate local is needed because tintValue is assigned more than once and cannot
            // be captured. When the tint is defaulted this is already null, which is also what the
            // next pass would produce from the same defaults.
            Color capturedTint = tintValue;
            scope.a((nextComposer, force) -> recomposeBottomSheetItem(icon, capturedTint, text, onClick, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * This is the re-entry point for BottomSheetItem: it forwards every argument unchanged except
     * changed, which gets bit 0 set and goes through RecomposeScopeImplKt.a.
     */
    private static final Unit recomposeBottomSheetItem(Painter icon, Color iconTint, String text, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        BottomSheetItem(icon, iconTint, text, onClick, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
