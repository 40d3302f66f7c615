/*
 * Draws one clickable row for a context bottom sheet: an optional 16-unit icon, a gap, then the
 * text, laid out by a Compose RowKt measure policy with onClick as the click handler.
 * showContextBottomSheetItem records which arguments changed in $dirty, then either runs the
 * layout body or skips it. It then registers a restart lambda that calls
 * updateContextBottomSheetItem, which calls the show method again with the same text, icon,
 * onClick and $default.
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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class ContextBottomSheetItem {
    /**
     * Callers pass $changed with a two-bit group per argument: text in 6, icon in 48 and onClick
     * in 384. text and onClick must be non-null, while icon may be null.
     */
    public static final void showContextBottomSheetItem(String text, Integer icon, Function0<Unit> onClick, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer = composer.g(1991954263);
        if (($changed & 6) == 0) {
            // When neither text bit is set in $changed, the composer call picks 4 or 2 for text;
            // otherwise the caller's own text bits stay in $dirty.
            $dirty = ($composer.V(text) ? 4 : 2) | $changed;
        }
        // Bit 2 of $default marks the icon argument as omitted
        int iconDefault = $default & 2;
        Integer iconValue;
        if (iconDefault != 0) {
            // An omitted icon sets both icon bits, 48, and masking with 147 below leaves only 16,
            // so an omitted icon never by itself makes the body run.
            $dirty |= 48;
            iconValue = icon;
        } else if (($changed & 48) == 0) {
            iconValue = icon;
            $dirty |= $composer.V(icon) ? 32 : 16;
        } else {
            // The caller already supplied icon bits, so $dirty keeps them unchanged.
            iconValue = icon;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.E(onClick) ? 256 : 128;
        }
        // 147 keeps bits 128, 16, 2 and 1, and the first argument is false only for 146, meaning
        // text recorded 2, icon 16, onClick 128 and bit 1 is clear; for example 2|16|256 masks to
        // 18, so the body runs.
        if ($composer.p(($dirty & 147) != 146, $dirty & 1)) {
            if (iconDefault != 0) {
                // The null default is applied only inside the body, so iconValue still equals icon
                // when the body is skipped.
                iconValue = null;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1991954263, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ContextBottomSheetItem (ContextBottomSheetItem.kt:32)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier clickableModifier = SizeKt.h(ClickableKt.q(companion, false, null, null, null, onClick, 15, null), 0.0F, 1, null);
            // Start and end both take this same value of 20.
            float horizontalPadding = 20;
            float start = Dp.m(horizontalPadding);
            float end = Dp.m(horizontalPadding);
            // verticalPadding is also the spacer width after the icon, so changing it moves the
            // text as well as the top and bottom insets.
            float verticalPadding = 10;
            Modifier rowModifier = PaddingKt.q(clickableModifier, start, Dp.m(verticalPadding), end, Dp.m(verticalPadding));
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, $composer, 48);
            // Long.hashCode folds the 64-bit value into an int as the upper half XOR the lower
            // half.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap = $composer.r();
            Modifier materializedModifier = ComposedModifierKt.e($composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(nodeFactory);
            } else {
                $composer.s();
            }
            // Writes the measure policy, local map, key hash and materialized modifier, each
            // paired with its own ComposeUiNode.Companion member, before any row children are
            // added.
            Composer updater = Updater.c($composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // A null iconValue, whether passed in or defaulted, skips the icon and spacer; each
            // branch calls W with its own key and both reach the single Q call after them.
            if (iconValue != null) {
                $composer.W(-1087643318);
                Modifier iconModifier = SizeKt.p(companion, Dp.m(16));
                // Icon flags go to the vector call as ($dirty & 112) | 6, and text's bits are
                // shifted up three places for the second slot, so 4 becomes 32 and 2 becomes 16.
                IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, iconValue, $composer, ($dirty & 112) | 6), text, iconModifier, ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getIconTint(), $composer,
                        (($dirty << 3) & 112) | 384, 0);
                SpacerKt.a(SizeKt.u(companion, Dp.m(verticalPadding)), $composer, 6);
            } else {
                $composer.W(-1089133457);
            }
            $composer.Q();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = theme.getTypography($composer, 6).getBody1();
            long textColor = theme.getColors($composer, 6).getTextPrimary();
            // Text's bits stay in the first slot, masked with 14 and combined with 48, and body1
            // typography and the primary text color are read on each run of the body.
            TextKt.j(text, SizeKt.h(companion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyle, $composer, ($dirty & 14) | 48, 0, 131064);
            // Matches the H() call made before the row's node setup, and the icon, spacer and text
            // calls lie between the two, so a new child belongs in that span.
            $composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        ScopeUpdateScope scope = $composer.k();
        if (scope != null) {
            // The lambda captures this copy, which is null after a body run whenever the icon was
            // omitted.
            Integer finalIcon = iconValue;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // The restart passes the original $changed and $default, not $dirty, so each
                    // rerun works out the flags and the icon default again.
                    return ContextBottomSheetItem.updateContextBottomSheetItem(text, finalIcon, onClick, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit updateContextBottomSheetItem(String text, Integer icon, Function0 onClick, int $changed, int $default, Composer composer, int changedFlags) {
        // ORs 1 into the caller's $changed before RecomposeScopeImplKt.a, and changedFlags from
        // the restart call is not passed on.
        showContextBottomSheetItem(text, icon, onClick, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
