package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.i_2;
import a0.k3_2;
import a0.n3_2;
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
import androidx.compose.ui.node.ComposeUiNode;

import aw.t_2;

import b1.j5_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import lv.m0_2;

import p2.d_2;

import app.theme.ExtendedMaterialTheme;

import x3.v_2;

import y3.h_2;

public abstract class SftpPopupOptionItemWithAdditionalKt {
    /**
     * A full-width clickable row: a leading icon, the text, and an optional trailing icon.
     * imageResource may be null; the other references are checked non-null first.
     */
    public static final void SftpPopupOptionItemWithAdditional(final String text, final d_2 imageVector, final d_2 imageResource, final zv.a_2 onClick, Composer composer, final int changedFlags) {
        int flags = changedFlags;
        t_2.g(text, "text");
        t_2.g(imageVector, "imageVector");
        t_2.g(onClick, "onClick");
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
        // 1171 masks the same-bits of the four slots plus bit 0. 1170 means all are known
        // unchanged.
        if (startRestartGroup.p((flags & 1171) != 1170, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2058617968, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItemWithAdditional (SftpPopupOptionItemWithAdditional.kt:40)");
            }
            m_2.a_2 companion = m_2.a_5;
            // Clickable is applied before the padding, so the 20/10 dp padding lies inside the tap
            // area.
            m_2 clickableModifier = ClickableKt.q(SizeKt.h(companion, 0.0F, 1, null), false, null, null, null, onClick, 15, null);
            m_2 paddedModifier = y2_2.q(clickableModifier, h_2.m(20), h_2.m(10), h_2.m(20), h_2.m(10));
            c_2.c_3 centerVertically = c_2.a.i();
            s0_2 rowMeasurePolicy = k3_2.b(i_2.a.h(), centerVertically, startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.r();
            m_2 materializeModifier = j_2.e(startRestartGroup, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i_4;
            zv.a_2 constructor = nodeCompanion.b();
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
            o3_2 rowScope = o3_2.a;
            m_2 iconModifier = SizeKt.p(companion, h_2.m(16));
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The flags are rearranged so imageVector's bits land in slot 0 and text's bits in
            // slot 1, matching their order in the icon call.
            j5_2.e(imageVector, text, iconModifier, extendedMaterialTheme.getColors(startRestartGroup, 6).getIconTint(), startRestartGroup, ((flags >> 3) & 14) | 384 | ((flags << 3) & 112), 0);
            q3_2.a(SizeKt.u(companion, h_2.m(10)), startRestartGroup, 6);
            int overflow = v_2.a.b();
            // Weight 1 lets the text take all space left after the icons, pushing the trailing
            // icon to the end.
            m_2 weightModifier = n3_2.c(rowScope, companion, 1.0F, false, 2, null);
            m3.f4_2 body = extendedMaterialTheme.getTypography(startRestartGroup, 6).getBody();
            // maxLines is 1 with the overflow mode from v_2, so long text is cut rather than
            // growing the row.
            pg_2.j(text, weightModifier, extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, body, startRestartGroup, flags & 14, 24960, 110584);
            // Optional trailing icon
            if (imageResource != null) {
                startRestartGroup.W(738922123);
                // Shifting right by 6 brings imageResource's slot down to slot 0 for the icon
                // call.
                j5_2.e(imageResource, "Checked", SizeKt.p(companion, h_2.m(16)), extendedMaterialTheme.getColors(startRestartGroup, 6).getIconTint(), startRestartGroup, ((flags >> 6) & 14) | 432, 0);
            } else {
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

    private static final m0_2 recompose(String text, d_2 imageVector, d_2 imageResource, zv.a_2 onClick, int changedFlags, Composer composer, int nextFlags) {
        SftpPopupOptionItemWithAdditional(text, imageVector, imageResource, onClick, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return m0_2.a;
    }
}
