/*
 * Passes a close-circle icon from IconPack to ImageKt.d, together with a tint that
 * ThemeColorResolver picks from two ColorTokens values and a modifier made clickable with
 * onDismissClick through ClickableKt.m. The change mask is built from onDismissClick and the
 * optional modifier. Content is emitted only when the mask test passes, otherwise K is called, and
 * either way a restart lambda re-invokes the method with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import theme.ThemeColorResolver;

import app.icons.CloseCircleKt;
import app.icons.IconPack;

import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.colors.ColorTokens;

import androidx.compose.foundation.ImageKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;

import kotlin.jvm.functions.Function0;

public abstract class SessionLogsDismissPromotionButtonKt {
    /**
     * onDismissClick is required; bit 2 of defaults means modifier was omitted, and
     * Modifier.Companion replaces it on the emitting path only.
     */
    public static final void SessionLogsDismissPromotionButton(Function0 onDismissClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(onDismissClick, "onDismissClick");
        Composer currentComposer = composer.g(2122151747);
        // The callback is checked with E rather than V; the result picks 4 or 2 unless the caller
        // already set one of those bits.
        if ((changed & 6) == 0) {
            dirty = (currentComposer.E(onDismissClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 48) == 0) {
            resolvedModifier = modifier;
            dirty |= currentComposer.V(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // Worked case with changed 0 and modifier omitted: E false gives dirty = 2 | 48 = 50 and
        // 50 & 19 = 18, so K runs; E true gives 52 and 52 & 19 = 16, so the icon is emitted.
        if (currentComposer.p((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(2122151747, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsDismissPromotionButton (SessionLogsDismissPromotionButton.kt:25)");
            }
            ImageVector closeCircleIcon = CloseCircleKt.getCloseCircleIcon(IconPack.INSTANCE);
            // The tint colour comes from ThemeColorResolver.resolveColor, given the dismiss icon
            // colour and its alternate.
            ColorFilter tint = ColorFilter.Companion.b(ColorFilter.Companion, ThemeColorResolver.resolveColor(ColorTokens.getDismissIconColor(), ColorTokens.getDismissIconAlternateColor(), currentComposer, 54), 0, 2, null);
            // Interaction source is created once and remembered across recompositions.
            Object interactionSource = currentComposer.C();
            // Only when C returns the same object as Composer.Companion.a is a new source made and
            // stored with t; any other value is reused as is.
            if (interactionSource == Composer.Companion.a()) {
                interactionSource = InteractionSourceKt.a();
                currentComposer.t(interactionSource);
            }
            // The click modifier is built on resolvedModifier, so a caller's modifier is kept and
            // gains the remembered interaction source and onDismissClick.
            ImageKt.d(closeCircleIcon, null, ClickableKt.m(resolvedModifier, (MutableInteractionSource) interactionSource, null, false, null, null, onDismissClick, 28, null), null, null, 0.0F, tint, currentComposer, 48, 56);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            currentComposer.K();
        }
        // When composer.k returns a scope, the restart lambda is registered; a null scope
        // registers nothing.
        ScopeUpdateScope scope = currentComposer.k();
        if (scope != null) {
            // Copied into a final local because Java lambdas cannot capture the reassigned
            // resolvedModifier.
            final Modifier finalModifier = resolvedModifier;
            scope.a((restartComposer, force) -> SessionLogsDismissPromotionButton$lambda$0(onDismissClick, finalModifier, changed, defaults, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Restart target: re-invokes the composable with bit 1 set on changed through
     * RecomposeScopeImplKt.a and the same defaults.
     */
    private static final Unit SessionLogsDismissPromotionButton$lambda$0(Function0 onDismissClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        SessionLogsDismissPromotionButton(onDismissClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
