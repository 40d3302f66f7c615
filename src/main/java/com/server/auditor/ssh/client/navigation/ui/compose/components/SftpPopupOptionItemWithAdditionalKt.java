/*
 * Lays out a full-width clickable row: a leading icon described by text, a spacer, the text
 * weighted to fill the rest of the row, and a trailing icon described as "Checked" when
 * imageResource is not null. Tapping the row runs onClick. Each of the four arguments gets a
 * two-bit field in the flags, and the row is skipped only when all four are reported unchanged. A
 * restart lambda then re-enters the function with the captured arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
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
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;

public abstract class SftpPopupOptionItemWithAdditionalKt {
    /**
     * text, imageVector and onClick must be non-null, but imageResource may be null and still
     * takes part in the flag check. The fields are text 4/2, imageVector 32/16, imageResource
     * 256/128 and onClick 2048/1024.
     */
    public static final void SftpPopupOptionItemWithAdditional(final String text, final ImageVector imageVector, final ImageVector imageResource, final Function0 onClick, Composer composer, final int changedFlags) {
        int flags = changedFlags;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(imageVector, "imageVector");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startRestartGroup = composer.g(-2058617968);
        if ((changedFlags & 6) == 0) {
            flags = (startRestartGroup.V(text) ? 4 : 2) | changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= startRestartGroup.V(imageVector) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            flags |= startRestartGroup.V(imageResource) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            flags |= startRestartGroup.E(onClick) ? 2048 : 1024;
        }
        // 1171 = 1 + 2 + 16 + 128 + 1024, and 1170 drops the 1. The row is therefore skipped only
        // when every argument reports its low unchanged bit and bit 0 is clear. One changed
        // argument breaks the match, for example text giving 4 in place of 2.
        if (startRestartGroup.p((flags & 1171) != 1170, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2058617968, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItemWithAdditional (SftpPopupOptionItemWithAdditional.kt:40)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The click handler is chained onto the full-width modifier before the 20 and 10
            // padding values are added around it.
            Modifier clickableModifier = ClickableKt.q(SizeKt.h(companion, 0.0F, 1, null), false, null, null, null, onClick, 15, null);
            Modifier paddedModifier = PaddingKt.q(clickableModifier, Dp.m(20), Dp.m(10), Dp.m(20), Dp.m(10));
            Alignment.Vertical centerVertically = Alignment.Companion.i();
            MeasurePolicy rowMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), centerVertically, startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.r();
            Modifier materializeModifier = ComposedModifierKt.e(startRestartGroup, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, rowMeasurePolicy, nodeCompanion.d());
            Updater.i(updater, currentCompositionLocalMap, nodeCompanion.f());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializeModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier iconModifier = SizeKt.p(companion, Dp.m(16));
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The icon takes imageVector first and text second, so the flags are rearranged.
            // (flags >> 3) & 14 moves imageVector's 32 down to 4, and (flags << 3) & 112 moves
            // text's 4 up to 32. With both changed, the argument is 4 | 384 | 32 = 420.
            IconKt.e(imageVector, text, iconModifier, extendedMaterialTheme.getColors(startRestartGroup, 6).getIconTint(), startRestartGroup, ((flags >> 3) & 14) | 384 | ((flags << 3) & 112), 0);
            SpacerKt.a(SizeKt.u(companion, Dp.m(10)), startRestartGroup, 6);
            int overflow = TextOverflow.Companion.b();
            Modifier weightModifier = RowScope.c(rowScope, companion, 1.0F, false, 2, null);
            TextStyle body = extendedMaterialTheme.getTypography(startRestartGroup, 6).getBody1();
            // flags & 14 forwards the text field unchanged, because text is the first argument
            // here too.
            TextKt.j(text, weightModifier, extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, body, startRestartGroup, flags & 14, 24960, 110584);
            // Optional trailing icon
            if (imageResource != null) {
                startRestartGroup.W(738922123);
                // (flags >> 6) & 14 moves imageResource's field from 256 or 128 down to 4 or 2,
                // its first-argument position.
                IconKt.e(imageResource, "Checked", SizeKt.p(companion, Dp.m(16)), extendedMaterialTheme.getColors(startRestartGroup, 6).getIconTint(), startRestartGroup, ((flags >> 6) & 14) | 432, 0);
            } else {
                // The null case still opens a group with its own constant, so the shared Q() below
                // closes whichever branch ran.
                startRestartGroup.W(736452694);
            }
            startRestartGroup.Q();
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, nextFlags) -> {
                return recompose(text, imageVector, imageResource, onClick, changedFlags, (Composer) nextComposer, (Integer) nextFlags);
            });
        }
    }

    /**
     * nextFlags is ignored; the call is rebuilt from the captured arguments and changedFlags with
     * bit 0 set.
     */
    private static final Unit recompose(String text, ImageVector imageVector, ImageVector imageResource, Function0 onClick, int changedFlags, Composer composer, int nextFlags) {
        SftpPopupOptionItemWithAdditional(text, imageVector, imageResource, onClick, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
