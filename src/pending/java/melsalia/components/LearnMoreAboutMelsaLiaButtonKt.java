package melsalia.components;

import a0.n3_2;
import a0.q3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.g4_2;

import b1.pg_2;

import c2.m_2;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import k2.s1_2;

import app.theme.ExtendedMaterialTheme;

import lv.m0_2;

import m3.f4_2;

import theme.DefaultTypographies;

import u.a2_2;

import y3.h_2;

import zv.a_2;
import zv.q_2;

public abstract class LearnMoreAboutMelsaLiaButtonKt {
    public static final void LearnMoreAboutMelsaLiaButton(m_2 modifier, a_2 onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        aw.t_2.g(onClick, "onClick");
        Composer restartComposer = composer.g(-1896365079);
        // Bit 1 of defaults marks modifier as omitted; its slot is then flagged static and the
        // empty modifier substituted once the body runs.
        int modifierDefault = defaults & 1;
        m_2 actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onClick) ? 32 : 16;
        }
        // 19 checks the "unchanged" bit of both slots plus the force bit; 18 means both inputs are
        // unchanged, so the body is skipped.
        if (restartComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = m_2.a_5;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1896365079, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.LearnMoreAboutMelsaLiaButton (LearnMoreAboutMelsaLiaButton.kt:32)");
            }
            // The caller's modifier is applied to the spacer and icon inside the button content,
            // while the button itself always fills the width at 32dp height.
            m_2 contentModifier = actualModifier;
            ComposeButton.transparentButton(onClick,
                    androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.d_2.h(m_2.a_5, 0.0F, 1,
                    null), h_2.m(32)), false, null, null, null, null, null, null,
                    v1.m_2.d(-1692629150, true,
                    (q_2) (buttonScope, contentComposer, contentChanged) -> learnMoreButtonContent(contentModifier, (n3_2) buttonScope,
                    (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer, ((dirty >> 3) & 14) | 0x30000030,
                    508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            m_2 finalModifier = actualModifier;
            scope.a((nextComposer, force) -> recomposeLearnMoreAboutMelsaLiaButton(finalModifier, onClick, changed, defaults, (Composer) nextComposer,
                    (Integer) force));
        }
    }

    /**
     * Content lambda run inside the button's row scope; it may skip itself independently of the
     * outer composable when its inputs are unchanged.
     */
    private static final m0_2 learnMoreButtonContent(m_2 modifier, n3_2 buttonScope, Composer composer, int changed) {
        aw.t_2.g(buttonScope, "$this$TransparentBrandButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1692629150, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.LearnMoreAboutMelsaLiaButton.<anonymous> (LearnMoreAboutMelsaLiaButton.kt:39)");
            }
            String label = h3.h_2.b(R.string.ssh_id_setup_link, composer, 6);
            f4_2 labelStyle = DefaultTypographies.getBrandTypography().getButtonLabel();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            pg_2.j(label, null, theme.getColors(composer, 6).getAccent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, 0, 12582912, 131066);
            q3_2.a(androidx.compose.foundation.layout.d_2.u(modifier, h_2.m(10)), composer, 0);
            // Label and link icon share the theme accent color so they read as one link.
            p2.d_2 linkIcon = h3.i_2.b(p2.d_2.k, R.drawable.ic_link, composer, 54);
            s1_2 tint = s1_2.a_2.b(s1_2.b, theme.getColors(composer, 6).getAccent(), 0, 2, null);
            float iconSize = 14;
            a2_2.d(linkIcon, null,
                    androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.d_2.u(modifier, h_2.m(iconSize)),
                    h_2.m(iconSize)), null, null, 0.0F, tint, composer, 48, 56);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 recomposeLearnMoreAboutMelsaLiaButton(m_2 modifier, a_2 onClick, int changed, int defaults, Composer composer, int force) {
        LearnMoreAboutMelsaLiaButton(modifier, onClick, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
