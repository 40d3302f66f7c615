package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.x_2;

import a3.s0_2;

import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.platform.m1_2;

import aw.t_2;

import c2.j_2;
import c2.m_2;

import k2.b2_2;
import k2.g2_2;
import k2.r1_2;
import k2.z0_2;

import lv.m0_2;

import m2.c_2;
import m2.f_2;

import mv.v_2;

import y3.d_2;
import y3.h_2;

import zv.p_2;

public abstract class FadingEdgeBoxKt {
    public static final void FadingEdgeBox(boolean showStartFade, boolean showEndFade, m_2 modifier, p_2 content, r_2 composer, int changed, int defaults) {
        int flags = changed;
        t_2.g(content, "content");
        r_2 restartComposer = composer.g(1823824487);
        if ((changed & 6) == 0) {
            // a() compares the boolean to its stored value; 4 means changed and 2 means same.
            flags = (restartComposer.a(showStartFade) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            flags |= restartComposer.a(showEndFade) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        m_2 modifier2;
        if (modifierDefault != 0) {
            flags |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            flags |= restartComposer.V(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 3072) == 0) {
            flags |= restartComposer.E(content) ? 2048 : 1024;
        }
        if (restartComposer.p((flags & 1171) != 1170, flags & 1)) {
            if (modifierDefault != 0) {
                modifier2 = m_2.a_5;
            }
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(1823824487, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.FadingEdgeBox (FadingEdgeBox.kt:24)");
            }
            // Converts 10 dp to pixels with the current density, so the fade is 10 dp wide on any
            // screen.
            float fadeLength = ((d_2) restartComposer.n(m1_2.g())).D1(h_2.m(10));
            // Forces an offscreen layer; without it the gradients drawn with the blend mode would
            // blend with the content behind this box.
            m_2 layerModifier = g2_2.g(modifier2, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, b2_2.a.c(), 0, null, 458751, null);
            // The draw lambda captures both flags and the pixel length, so it is rebuilt when any
            // of them changes.
            boolean invalid = ((flags & 112) == 32) | ((flags & 14) == 4 | restartComposer.b(fadeLength));
            Object drawBlock = restartComposer.C();
            if (invalid || drawBlock == r_2.a.a()) {
                drawBlock = (zv.l_2) drawScope -> drawFadingEdges(showStartFade, fadeLength, showEndFade, (c_2) drawScope);
                restartComposer.t(drawBlock);
            }
            m_2 drawModifier = h2.l_2.d(layerModifier, (zv.l_2) drawBlock);
            s0_2 measurePolicy = a0.r_2.i(c2.c_2.a.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 localMap = restartComposer.r();
            m_2 materializedModifier = j_2.e(restartComposer, drawModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 nodeFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            r_2 updater = androidx.compose.runtime.t6_2.c(restartComposer);
            androidx.compose.runtime.t6_2.i(updater, measurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(updater, localMap, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(updater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(updater, materializedModifier, nodeCompanion.e());
            x_2 boxScope = x_2.a;
            // Shifting right by 9 moves content's flags into slot zero for the content lambda.
            content.invoke(restartComposer, (flags >> 9) & 14);
            restartComposer.v();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            restartComposer.K();
        }
        d5_2 scope = restartComposer.k();
        if (scope != null) {
            m_2 capturedModifier = modifier2;
            scope.a((nextComposer, force) -> recomposeFadingEdgeBox(showStartFade, showEndFade, capturedModifier, content, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    // Draws the content, then horizontal gradients over its leading and/or trailing edge.
    private static final m0_2 drawFadingEdges(boolean showStartFade, float fadeLength, boolean showEndFade, c_2 drawScope) {
        t_2.g(drawScope, "$this$drawWithContent");
        // Draws the content first; the gradients drawn afterwards are masked against it.
        drawScope.c2();
        if (showStartFade) {
            k2.h1_2.a_2 brushCompanion = k2.h1_2.b;
            r1_2[] colors = new r1_2[2];
            r1_2.a_2 colorCompanion = r1_2.b;
            // The start gradient runs from 0 to fadeLength px; with a fadeLength of 10 it covers x
            // from 0 to 10.
            colors[0] = r1_2.j(colorCompanion.f());
            colors[1] = r1_2.j(colorCompanion.a());
            f_2.f2(drawScope, k2.h1_2.a_2.b(brushCompanion, v_2.r(colors), 0.0F, fadeLength, 0, 8, null), 0L, 0L, 0.0F, null, null,
                    z0_2.a.i(), 62, null);
        }
        if (showEndFade) {
            k2.h1_2.a_2 brushCompanion = k2.h1_2.b;
            r1_2[] colors = new r1_2[2];
            r1_2.a_2 colorCompanion = r1_2.b;
            // Reverses the colour order so the fade falls toward the right edge; on a 300 px width
            // with a fadeLength of 10 it covers x from 290 to 300.
            colors[0] = r1_2.j(colorCompanion.a());
            colors[1] = r1_2.j(colorCompanion.f());
            // The upper 32 bits of the packed size hold the width.
            f_2.f2(drawScope,
                    k2.h1_2.a_2.b(brushCompanion, v_2.r(colors), Float.intBitsToFloat((int) (drawScope.b() >> 32)) - fadeLength,
                    Float.intBitsToFloat((int) (drawScope.b() >> 32)), 0, 8, null), 0L, 0L, 0.0F, null,
                    null, z0_2.a.i(), 62, null);
        }
        return m0_2.a;
    }

    private static final m0_2 recomposeFadingEdgeBox(boolean showStartFade, boolean showEndFade, m_2 modifier, p_2 content, int changed, int defaults, r_2 composer, int force) {
        FadingEdgeBox(showStartFade, showEndFade, modifier, content, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
