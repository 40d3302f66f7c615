/*
 * Renders a transparent button by handing onClick to ComposeButton's transparent button. The
 * button's content is an accent-colored label from a string resource, followed by a 10dp gap and a
 * 14dp link icon tinted with the accent color. LearnMoreAboutMelsaLiaButton computes a dirty mask
 * for modifier and onClick, then passes learnMoreButtonContent as a keyed composable lambda that
 * receives the button's RowScope. A restart lambda re-enters through
 * recomposeLearnMoreAboutMelsaLiaButton with the original flags.
 */
package melsalia.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import androidx.compose.ui.graphics.ColorFilter;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import theme.DefaultTypographies;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class LearnMoreAboutMelsaLiaButtonKt {
    /**
     * onClick is checked for null on entry. Bit 1 of defaults marks modifier as omitted, and in
     * that case Modifier.Companion is used inside the body.
     */
    public static final void LearnMoreAboutMelsaLiaButton(Modifier modifier, Function0 onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.g(-1896365079);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        // An omitted modifier gets both slot bits (6), so it reads as unchanged. Otherwise, if the
        // caller left the slot zero, it gets 4 or 2 from V(modifier). The onClick slot below gets
        // 32 or 16 from E(onClick).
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
        // The mask 19 keeps bit 0 and the lower value of both slots. The body is skipped only on
        // 18, meaning the slots show 2 and 16 and bit 0 is clear.
        if (restartComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1896365079, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.LearnMoreAboutMelsaLiaButton (LearnMoreAboutMelsaLiaButton.kt:32)");
            }
            // The caller's modifier is applied to the button, which fills the width at 32dp height,
            // while the spacer and icon inside the button content start from the empty modifier.
            Modifier contentModifier = Modifier.Companion;
            // The flags argument repacks the slots for the callee. (dirty >> 3) & 14 moves onClick
            // from 32 or 16 down to 4 or 2, and (dirty << 3) & 112 moves the modifier from 4 or 2
            // up to 32 or 16. This matches the call's order of onClick first and modifier second.
            // The lambda key -1692629150 is the same number learnMoreButtonContent reports.
            ComposeButton.transparentTermiusButton(onClick,
                    androidx.compose.foundation.layout.SizeKt.i(androidx.compose.foundation.layout.SizeKt.h(actualModifier, 0.0F, 1,
                    null), Dp.m(32)), false, null, null, null, null, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(-1692629150, true,
                    (Function3) (buttonScope, contentComposer, contentChanged) -> learnMoreButtonContent(contentModifier, (RowScope) buttonScope,
                    (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer, ((dirty >> 3) & 14) | ((dirty << 3) & 112) | 0x30000000,
                    508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            // The restart lambda captures the modifier as resolved in this run, together with the
            // original changed and defaults.
            scope.a((nextComposer, force) -> recomposeLearnMoreAboutMelsaLiaButton(finalModifier, onClick, changed, defaults, (Composer) nextComposer,
                    (Integer) force));
        }
    }

    /**
     * This is the button content, run with the button's RowScope as its receiver. The body is
     * skipped only when changed has the 16 bit set and the 1 bit clear.
     */
    private static final Unit learnMoreButtonContent(Modifier modifier, RowScope buttonScope, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentBrandButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1692629150, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.LearnMoreAboutMelsaLiaButton.<anonymous> (LearnMoreAboutMelsaLiaButton.kt:39)");
            }
            String label = androidx.compose.ui.res.StringResources_androidKt.b(R.string.ssh_id_setup_link, composer, 6);
            // The label style comes from the brand typography in DefaultTypographies, not from
            // ExtendedMaterialTheme, while its color is the theme accent.
            TextStyle labelStyle = DefaultTypographies.getBrandTypography().getButton1();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextKt.j(label, null, theme.getColors(composer, 6).getAccent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, 0, 12582912, 131066);
            SpacerKt.a(androidx.compose.foundation.layout.SizeKt.u(modifier, Dp.m(10)), composer, 0);
            androidx.compose.ui.graphics.vector.ImageVector linkIcon = androidx.compose.ui.res.VectorResources_androidKt.b(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_link, composer, 54);
            // The tint uses the same accent color as the label, so the icon matches the text.
            ColorFilter tint = ColorFilter.Companion.b(ColorFilter.Companion, theme.getColors(composer, 6).getAccent(), 0, 2, null);
            float iconSize = 14;
            // The icon's width and height are both set to 14dp through two size calls on the
            // modifier passed in.
            ImageKt.d(linkIcon, null,
                    androidx.compose.foundation.layout.SizeKt.i(androidx.compose.foundation.layout.SizeKt.u(modifier, Dp.m(iconSize)),
                    Dp.m(iconSize)), null, null, 0.0F, tint, composer, 48, 56);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the restart entry point. It sets bit 0 of the original changed and keeps defaults,
     * and force is ignored.
     */
    private static final Unit recomposeLearnMoreAboutMelsaLiaButton(Modifier modifier, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        LearnMoreAboutMelsaLiaButton(modifier, onClick, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
