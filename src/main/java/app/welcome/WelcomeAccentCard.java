/*
 * Draws a decorative card that fills its parent box: a rounded shape using borderColor, a linear
 * gradient between two fixed colours, and an alpha of 0.4. WelcomeAccentCard runs inside a
 * BoxScope so it can size itself with matchParentSize, and it takes an optional modifier. After
 * each pass it registers itself to be re-run with the same receiver and modifier.
 */
package app.welcome;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public abstract class WelcomeAccentCard {
    /**
     * Packed colour values, built once when the class loads and shared by every call.
     */
    private static final long borderColor = ColorKt.Color(2519610196L);
    private static final long gradientStartColor = ColorKt.Color(1716350633);
    private static final long gradientEndColor = ColorKt.Color(4278983224L);

    /**
     * The receiver BoxScope is change-tracked like a parameter in bits 1-3. Bit 0 of $default
     * means the modifier was omitted.
     */
    public static final void WelcomeAccentCard(BoxScope $this$WelcomeAccentCard, Modifier modifier, Composer composer, int $changed, int $default) {
        Modifier modifier2;
        Composer $composer = composer.startRestartGroup(59640930);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($this$WelcomeAccentCard) ? 4 : 2;
        }
        // An omitted modifier is marked with 48 and replaced by Modifier.Companion inside the
        // body, so whatever the caller passed in that position is ignored.
        if (($default & 1) != 0) {
            $dirty |= 48;
            modifier2 = modifier;
        } else if (($changed & 48) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // With the receiver and modifier both reported unchanged, $dirty holds 2 | 16 = 18, so the
        // test is false and skipToGroupEnd may run instead of drawing.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (($default & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(59640930, $dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeAccentCard (WelcomeAccentCard.kt:28)");
            }
            // The chain runs in order: the caller's modifier, the step taking borderColor and a
            // shape of size 15, alpha 0.4, then the gradient, and last matchParentSize.
            Modifier modifier3 = AlphaKt.alpha(BorderKt.h(modifier2, Dp.m(1), borderColor, RoundedCornerShapeKt.c(Dp.m(15))), 0.4F);
            // A second shape of the same size is built for the gradient, so its corners match the
            // first step.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(15));
            // Gradient background filling the parent box
            BoxKt.Box($this$WelcomeAccentCard.matchParentSize(BackgroundKt.b(modifier3, Brush.Companion.linearGradient_mHitzGk$default(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.j(gradientStartColor), Color.j(gradientEndColor)}), 0L, 0L, 0, 14, null), shape, 0.0F, 4, null)), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved modifier is captured, but $default is passed through, so an omitted
            // modifier again becomes Modifier.Companion on restart.
            Modifier finalModifier = modifier2;
            endRestartGroup.updateScope((it, changedInt) -> WelcomeAccentCard.WelcomeAccentCard$lambda$1($this$WelcomeAccentCard, finalModifier, $changed, $default, it, changedInt));
        }
    }

    /**
     * Re-enters WelcomeAccentCard with bit 0 of $changed set; $changed1 is unused.
     */
    private static final Unit WelcomeAccentCard$lambda$1(BoxScope $this_WelcomeAccentCard, Modifier $modifier, int $changed, int $default, Composer $composer, int $changed1) {
        WelcomeAccentCard.WelcomeAccentCard($this_WelcomeAccentCard, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
