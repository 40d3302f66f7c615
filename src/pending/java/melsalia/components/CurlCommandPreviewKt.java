package melsalia.components;

import a0.y2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

import b1.pg_2;

import br.ThemeColors;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.R;

import h0.g_2;

import h3.h_2;

import k2.h1_2;
import k2.r1_2;

import app.theme.ExtendedMaterialTheme;

import app.theme.colors.ColorTokens;

import lv.m0_2;

import m3.e_2;
import m3.f4_2;
import m3.k3_2;

import mv.v_2;

import y3.w_2;

import zv.a_2;

public abstract class CurlCommandPreviewKt {
    public static final void CurlCommandPreview(String username, Composer composer, int changed) {
        int dirty = changed;
        aw.t_2.g(username, "username");
        Composer restartComposer = composer.g(-1872910427);
        // Bits 1..2 of changed carry the username's stability state; when they are 0 the caller
        // gave no hint, so the composer compares the value itself and records 4 (changed) or 2
        // (same).
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(username) ? 4 : 2) | changed;
        }
        // Skipping is allowed only when the username is known unchanged (state 2) and no forced
        // recomposition bit is set.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1872910427, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.CurlCommandPreview (CurlCommandPreview.kt:34)");
            }
            String linkPrefix = h_2.b(R.string.ssh_id_setup_link_prefix, restartComposer, 6);
            String defaultUsername = h_2.b(R.string.ssh_id_setup_default_username, restartComposer, 6);
            c_2 contentAlignment = c_2.a.h();
            m_2 fillWidth = androidx.compose.foundation.layout.d_2.h(m_2.a_5, 0.0F, 1, null);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // The preview box background switches between the light and dark preview colors of the
            // current theme.
            long backgroundColor = ThemeColors.lightOrDark(theme.getColors(restartComposer, 6).getPreviewBackground(), theme.getColors(restartComposer, 6).getPreviewBackgroundDark(), restartComposer, 0);
            float cornerRadius = 15;
            m_2 boxModifier = y2_2.o(u.i_2.c(fillWidth, backgroundColor, g_2.c(y3.h_2.m(cornerRadius))), y3.h_2.m(cornerRadius), y3.h_2.m(10));
            a3.s0_2 measurePolicy = a0.r_2.i(contentAlignment, false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 localMap = restartComposer.r();
            m_2 materializedModifier = j_2.e(restartComposer, boxModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 nodeFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            Composer updater = t6_2.c(restartComposer);
            t6_2.i(updater, measurePolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materializedModifier, nodeCompanion.e());
            a0.x_2 boxScope = a0.x_2.a;
            h1_2.a_2 brushCompanion = h1_2.b;
            h1_2 textBrush = h1_2.a_2.e(brushCompanion,
                    v_2.r(new r1_2[]{r1_2.j(ThemeColors.lightOrDark(ColorTokens.getGradientStart(), ColorTokens.getGradientStartDark(), restartComposer, 54)),
                    r1_2.j(ThemeColors.lightOrDark(ColorTokens.getGradientEnd(), ColorTokens.getGradientEndDark(), restartComposer, 54))}), 0L, 0L, 0, 14, null);
            // Same gradient as the main text but every stop has alpha 0.5, used to fade the
            // placeholder part.
            h1_2 fadedTextBrush = h1_2.a_2.e(brushCompanion,
                    v_2.r(new r1_2[]{r1_2.j(ThemeColors.lightOrDark(r1_2.n(ColorTokens.getGradientStart(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null),
                    r1_2.n(ColorTokens.getGradientStartDark(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), restartComposer, 54)),
                    r1_2.j(ThemeColors.lightOrDark(r1_2.n(ColorTokens.getGradientEnd(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null),
                    r1_2.n(ColorTokens.getGradientEndDark(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), restartComposer, 54))}), 0L, 0L, 0, 14, null);
            e_2.b_2 builder = new e_2.b_2(0, 1, null);
            // An empty username shows the prefix plus the default username, styled so the prefix
            // gets the full gradient and only the first 8 characters after it the half-alpha
            // gradient; this assumes the default username string is at least 8 characters long,
            // since a shorter one would push the span end past the text.
            if (username.length() == 0) {
                // Without a username the placeholder is shown, its first 8 characters faded
                builder.g(linkPrefix + defaultUsername);
                builder.c(new k3_2(textBrush, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, 131070, null), 0, linkPrefix.length());
                builder.c(new k3_2(fadedTextBrush, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, 131070, null), linkPrefix.length(), linkPrefix.length() + 8);
            } else {
                // A real username gets one gradient span over the whole text, so no length
                // assumption applies here.
                builder.g(linkPrefix + username);
                builder.c(new k3_2(textBrush, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, 131070, null), 0, (linkPrefix + username).length());
            }
            e_2 text = builder.r();
            f4_2 textStyle = theme.getTypography(restartComposer, 6).getCodeText();
            pg_2.k(text, null, 0L, null, w_2.f(14), null, null, null, 0L, null, null, 0L, x3.v_2.a.b(), false, 1, 0, null,
                    null, textStyle, restartComposer, 24576, 24960, 241646);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda captures the original changed value, not dirty, so a recomposition
        // re-derives which inputs changed.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, force) -> recomposeCurlCommandPreview(username, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Bit 1 is forced on so the restarted call cannot be skipped.
     */
    private static final m0_2 recomposeCurlCommandPreview(String username, int changed, Composer composer, int force) {
        CurlCommandPreview(username, composer, g4_2.a(changed | 1));
        return m0_2.a;
    }
}
