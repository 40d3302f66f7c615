package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.i_2;
import a0.k3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.MeasurePolicy;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;

import aw.Intrinsics;

import b1.j5_2;
import b1.pg_2;

import c2.Alignment;
import c2.Modifier;
import c2.j_2;

import lv.Unit;

import m3.TextStyle;

import app.theme.ExtendedMaterialTheme;

import y3.Dp;

import zv.Function0;
import zv.Function2;

/**
 * One row of a context bottom sheet: an optional icon followed by text, and the whole row is
 * clickable.
 */
public abstract class ContextBottomSheetItem {
    /**
     * icon is a drawable resource id or null; $default bit 2 means it was omitted, in which case
     * no icon is drawn.
     */
    public static final void showContextBottomSheetItem(String text, Integer icon, Function0<Unit> onClick, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.g(text, "text");
        Intrinsics.g(onClick, "onClick");
        Composer $composer = composer.g(1991954263);
        if (($changed & 6) == 0) {
            $dirty = ($composer.V(text) ? 4 : 2) | $changed;
        }
        // Bit 2 of $default marks the icon argument as omitted
        int iconDefault = $default & 2;
        Integer iconValue;
        if (iconDefault != 0) {
            // An omitted icon counts as unchanged (48) so it never causes recomposition by itself.
            $dirty |= 48;
            iconValue = icon;
        } else if (($changed & 48) == 0) {
            iconValue = icon;
            $dirty |= $composer.V(icon) ? 32 : 16;
        } else {
            iconValue = icon;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.E(onClick) ? 256 : 128;
        }
        // Mask 147 covers text, icon and onClick; a value of 146 means all three are unchanged and
        // the row can be skipped.
        if ($composer.p(($dirty & 147) != 146, $dirty & 1)) {
            if (iconDefault != 0) {
                // The default is applied only inside the executing branch, so a skipped pass keeps
                // the caller's value for the restart lambda.
                iconValue = null;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1991954263, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ContextBottomSheetItem (ContextBottomSheetItem.kt:32)");
            }
            Modifier.a_2 companion = Modifier.a_5;
            // Clickable comes before the padding, so the padded area is also a touch target and
            // the row fills the full width.
            Modifier clickableModifier = d_2.h(b_2.q(companion, false, null, null, null, onClick, 15, null), 0.0F, 1, null);
            float horizontalPadding = 20;
            float start = Dp.m(horizontalPadding);
            float end = Dp.m(horizontalPadding);
            float verticalPadding = 10;
            Modifier rowModifier = y2_2.q(clickableModifier, start, Dp.m(verticalPadding), end, Dp.m(verticalPadding));
            Alignment.c_3 verticalAlignment = Alignment.a.i();
            MeasurePolicy measurePolicy = k3_2.b(i_2.a.h(), verticalAlignment, $composer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b($composer, 0));
            f0_2 localMap = $composer.r();
            Modifier materializedModifier = j_2.e($composer, rowModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeFactory = nodeCompanion.b();
            // Layout nodes require an applier of the expected type; a missing one ends in an error
            // before the node is emitted.
            if ($composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            $composer.H();
            // While inserting, a new Row node is created; on recomposition the existing node is
            // reused and only updated.
            if ($composer.e()) {
                $composer.X(nodeFactory);
            } else {
                $composer.s();
            }
            Composer updater = androidx.compose.runtime.t6_2.c($composer);
            androidx.compose.runtime.t6_2.i(updater, measurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(updater, localMap, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(updater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(updater, materializedModifier, nodeCompanion.e());
            o3_2 rowScope = o3_2.a;
            if (iconValue != null) {
                // Group keys differ between the branches so that the icon being added or removed
                // cannot misalign the slot table.
                $composer.W(-1087643318);
                Modifier iconModifier = d_2.p(companion, Dp.m(16));
                // text is passed as the content description; the two-bit shift moves text's
                // changed bits into that argument's slot.
                j5_2.e(h3.i_2.b(p2.d_2.k, iconValue, $composer, ($dirty & 112) | 6), text, iconModifier, ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getSheetItemIcon(), $composer,
                        (($dirty << 3) & 112) | 384, 0);
                // Spacer between icon and text, reusing the 10 dp vertical padding as its width.
                q3_2.a(d_2.u(companion, Dp.m(verticalPadding)), $composer, 6);
            } else {
                $composer.W(-1089133457);
            }
            $composer.Q();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = theme.getTypography($composer, 6).getSheetItemStyle();
            long textColor = theme.getColors($composer, 6).getSheetItemText();
            pg_2.j(text, d_2.h(companion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyle, $composer, ($dirty & 14) | 48, 0, 131064);
            // Closes the Row node opened by H above; the calls must stay balanced.
            $composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        d5_2 scope = $composer.k();
        if (scope != null) {
            // Captures the resolved icon for the restart lambda, which still passes the original
            // $default, so an omitted icon remains null.
            Integer finalIcon = iconValue;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ContextBottomSheetItem.updateContextBottomSheetItem(text, finalIcon, onClick, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit updateContextBottomSheetItem(String text, Integer icon, Function0 onClick, int $changed, int $default, Composer composer, int changedFlags) {
        showContextBottomSheetItem(text, icon, onClick, composer, g4_2.a($changed | 1), $default);
        return Unit.a;
    }
}
