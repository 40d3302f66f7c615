package ui.sessionlogs.presentation;

import a0.y2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.g4_2;

import app.ui.components.ActionButtonKt;

import aw.t_2;

import b1.b6_2;
import b1.mf_2;
import b1.w1_2;

import c2.m_2;

import h0.g_2;

import lv.m0_2;

import app.theme.ExtendedMaterialTheme;

import y3.h_2;

import zv.a_2;
import zv.p_2;

/**
 * A card that promotes sharing, with an action button and a dismiss button.
 */
public abstract class SessionLogsEnableSharingPromotionKt {
    public static final void SessionLogsEnableSharingPromotion(a_2 onClick, a_2 onDismissRequest, m_2 modifier, Composer composer, int changed, int defaults) {
        t_2.g(onClick, "onClick");
        t_2.g(onDismissRequest, "onDismissRequest");
        Composer startedComposer = composer.g(1777082671);
        int flags = changed;
        // Lambdas are compared by identity (E), but the modifier is compared by equality (V).
        // Callers should remember their lambdas, or this part will recompose every time.
        if ((changed & 6) == 0) {
            flags |= startedComposer.E(onClick) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            flags |= startedComposer.E(onDismissRequest) ? 32 : 16;
        }
        // Bit 4 of defaults means the modifier was left out; flags 384 then marks it as static.
        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= startedComposer.V(modifier) ? 256 : 128;
        }
        // The value 147 masks the change bits of all three arguments; the result 146 means all of
        // them are unchanged, so the body can be skipped.
        if (!startedComposer.p((flags & 147) != 146, flags & 1)) {
            startedComposer.K();
        } else {
            if ((defaults & 4) != 0) {
                modifier = m_2.a_5;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1777082671, flags, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSharingPromotion (SessionLogsEnableSharingPromotion.kt:29)");
            }
            long containerColor = ExtendedMaterialTheme.INSTANCE.getColors(startedComposer, 6).getCardBackground();
            // The content colour is worked out from the theme's surface colour, so the text
            // contrasts with the surface.
            long contentColor = w1_2.g(b6_2.a.a(startedComposer, b6_2.b).a(), startedComposer, 0);
            // The expression flags >> 6 & 14 moves the change bits of the modifier into the first
            // argument slot of the surface. The value 12582912 marks the content lambda as static.
            mf_2.c(modifier, g_2.c(h_2.m((float) 10)), containerColor, contentColor, 0.0f, 0.0f, null, v1.m_2.d(646839306, true, (p_2) (innerComposer, innerChanged) -> surfaceContent(onClick, onDismissRequest, (Composer) innerComposer, (Integer) innerChanged), startedComposer, 54), startedComposer, (flags >> 6 & 14) | 12582912, 112);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            m_2 modifier2 = modifier;
            scope.a((innerComposer, innerChanged) -> restartSessionLogsEnableSharingPromotion(onClick, onDismissRequest, modifier2, changed, defaults, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    private static final m0_2 surfaceContent(a_2 onClick, a_2 onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(646839306, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSharingPromotion.<anonymous> (SessionLogsEnableSharingPromotion.kt:36)");
            }
            // The description comes from a shared singleton, while the buttons are remembered
            // lambdas that capture the caller's handlers.
            PromotionCardKt.PromotionCard(SharingPromotionComposables.INSTANCE.getDescriptionContent(),
                    v1.m_2.d(1555425596, true, (p_2) (innerComposer, innerChanged) -> actionButtonContent(onClick, (Composer) innerComposer, (Integer) innerChanged), composer, 54),
                    v1.m_2.d(1419398299, true, (p_2) (innerComposer, innerChanged) -> dismissButtonContent(onDismissRequest, (Composer) innerComposer, (Integer) innerChanged), composer, 54),
                    y2_2.o(m_2.a_5, h_2.m(15), h_2.m(10)), composer, 3510, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 actionButtonContent(a_2 onClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1555425596, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSharingPromotion.<anonymous>.<anonymous> (SessionLogsEnableSharingPromotion.kt:45)");
            }
            // The value 3120 marks the base modifier and the button content as static, and the
            // defaults value 4 leaves the third argument at its default.
            ActionButtonKt.ActionButton(onClick, m_2.a_5, false, SharingPromotionComposables.INSTANCE.getButtonContent(), composer, 3120, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 dismissButtonContent(a_2 onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1419398299, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSharingPromotion.<anonymous>.<anonymous> (SessionLogsEnableSharingPromotion.kt:53)");
            }
            DismissButtonKt.DismissButton(onDismissRequest, null, composer, 0, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 restartSessionLogsEnableSharingPromotion(a_2 onClick, a_2 onDismissRequest, m_2 modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        // The restart reuses the original changed and defaults values with bit 1 forced on, so the
        // skip logic runs the same way.
        SessionLogsEnableSharingPromotion(onClick, onDismissRequest, modifier, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
