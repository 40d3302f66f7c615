/*
 * Draws a glow: a radial gradient of three theme colours, centred horizontally in the available
 * width at a given vertical offset, then scaled and blurred. WelcomeShineBox unpacks a
 * WelcomeShineBoxParams and calls ShineBoxContent. ShineBoxContent fills in defaults for the
 * scales and blur and places a BoxWithConstraints whose content lambda, drawShineBox, reads the
 * box's constraints. Each composable builds a flag word from its incoming flags and composer
 * checks, runs its body only when that word allows, and registers a lambda that calls it again
 * with the same arguments.
 */
package jo;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.BlurKt;
import androidx.compose.ui.draw.ScaleKt;

import androidx.compose.ui.geometry.Offset;

import java.util.Arrays;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import app.theme.colors.ColorTokens;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.Pair;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;

public abstract class WelcomeShineBoxKt {
    /**
     * Stops at 0, 0.5 and 1 map positions along the gradient to the start, centre and end shine
     * colours. The array is built once, when the class loads.
     */
    private static final Pair[] gradientStops = {TuplesKt.to(Float.valueOf(0.0f), Color.j(ColorTokens.getShineGradientStart())), TuplesKt.to(Float.valueOf(0.5f), Color.j(ColorTokens.getShineGradientCenter())), TuplesKt.to(Float.valueOf(1.0f), Color.j(ColorTokens.getShineGradientEnd()))};

    /**
     * The low two bits of changed describe params. When both are clear, V's result on params is
     * recorded as 4 if true or 2 if false.
     */
    public static final void WelcomeShineBox(WelcomeShineBoxParams params, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(params, "params");
        Composer restartComposer = composer.g(-1507013380);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(params) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: if changed is 0 and V returns false, dirty is 2, so (dirty & 3) equals 2 and
        // the first argument is false. The else branch with K then runs instead of the body.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1507013380, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.WelcomeShineBox (WelcomeShineBox.kt:26)");
            }
            float radiusPx = params.getRadiusPx();
            float verticalOffsetPx = params.getVerticalOffsetPx();
            float shineXScale = params.getShineXScale();
            float shineYScale = params.getShineYScale();
            float blurRadius = params.getBlurRadius();
            // All five values are passed explicitly with defaults 0, so ShineBoxContent never
            // substitutes its own scale or blur defaults on this path; the params object supplies
            // them instead.
            ShineBoxContent(radiusPx, verticalOffsetPx, shineXScale, shineYScale, blurRadius, restartComposer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            // The registered lambda keeps the original params and flags, so a later re-run draws
            // with the same values.
            scopeUpdate.a((updatedComposer, updatedChanged) -> renderWelcomeShineBox(params, changed, (Composer) updatedComposer, ((Integer) updatedChanged).intValue()));
        }
    }

    /**
     * Re-enters WelcomeShineBox with the first call's flags plus bit 0, passed through
     * RecomposeScopeImplKt.a. The updatedChanged argument is ignored.
     */
    private static final Unit renderWelcomeShineBox(WelcomeShineBoxParams params, int changed, Composer composer, int updatedChanged) {
        WelcomeShineBox(params, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void ShineBoxContent(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(1206996240);
        // Each argument owns a two-bit slot in dirty: radius uses mask 6, offset 48, x scale 384,
        // y scale 3072 and blur 24576. When the caller left a slot clear, b's result sets the
        // upper bit of the slot if true, or the lower bit otherwise.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.b(radiusPx) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.b(verticalOffsetPx) ? 32 : 16;
        }
        // Bits 4, 8 and 16 of defaults mark x scale, y scale and blur as omitted; radius and
        // offset have no default, and bits 1 and 2 are never read. An omitted argument fills its
        // whole slot, e.g. 384 = 256 + 128 for x scale.
        int xScaleDefault = defaults & 4;
        if (xScaleDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.b(shineXScale) ? 256 : 128;
        }
        int yScaleDefault = defaults & 8;
        if (yScaleDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.b(shineYScale) ? 2048 : 1024;
        }
        int blurDefault = defaults & 16;
        if (blurDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.b(blurRadius) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the lower bit of every slot, and 9362 is the same without bit 0.
        // Example: with nothing set in changed and every b call false, dirty is 2 + 16 + 128 +
        // 1024 + 8192 = 9362, so the body is skipped.
        if (restartComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            // Defaults replace the arguments only inside the executing branch: both scales become
            // 1.0 and the blur becomes Dp.m(104).
            if (xScaleDefault != 0) {
                shineXScale = 1.0f;
            }
            if (yScaleDefault != 0) {
                shineYScale = 1.0f;
            }
            if (blurDefault != 0) {
                blurRadius = Dp.m(104);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1206996240, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.WelcomeShineBox (WelcomeShineBox.kt:43)");
            }
            // These locals exist because Java lambdas may capture only effectively final
            // variables, and the parameters can be reassigned above.
            float xScale = shineXScale;
            float yScale = shineYScale;
            float blur = blurRadius;
            // The content lambda receives the box scope, so the gradient is placed against the
            // box's constraints rather than a fixed width. Note that the lambda's argument order
            // puts the offset before the radius.
            BoxWithConstraintsKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), null, false, ComposableLambdaKt.d(-1868417562, true, (Function3) (boxScope, innerComposer, innerChanged) -> drawShineBox(verticalOffsetPx, radiusPx, xScale, yScale, blur, (BoxWithConstraintsScope) boxScope, (Composer) innerComposer, ((Integer) innerChanged).intValue()), restartComposer, 54), restartComposer, 3078, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            // Fresh final copies for the restart lambda. That lambda also carries the original
            // defaults mask, so omitted arguments are replaced again on the next run.
            float xScale = shineXScale;
            float yScale = shineYScale;
            float blur = blurRadius;
            scopeUpdate.a((updatedComposer, updatedChanged) -> renderShineBoxContent(radiusPx, verticalOffsetPx, xScale, yScale, blur, changed, defaults, (Composer) updatedComposer, ((Integer) updatedChanged).intValue()));
        }
    }

    // Radial gradient centred horizontally at the given vertical offset, then scaled and blurred.
    private static final Unit drawShineBox(float verticalOffsetPx, float radiusPx, float shineXScale, float shineYScale, float blurRadius, BoxWithConstraintsScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Only the scope slot is checked here: 19 is bit 0, the lower scope bit and bit 4, and 18
        // is the same without bit 0.
        if ((changed & 6) == 0) {
            changed |= composer.V(scope) ? 4 : 2;
        }
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1868417562, changed, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.WelcomeShineBox.<anonymous> (WelcomeShineBox.kt:48)");
            }
            // The width read from the constraints is halved below to give the gradient centre's x.
            // For a 400-pixel-wide box the centre is (200, verticalOffsetPx).
            float maxWidth = Constraints.l(scope.getConstraints_msEJaDk());
            Brush.Companion brushFactory = Brush.Companion;
            Pair[] stops = gradientStops;
            // The centre is packed into one long: the x float's raw bits fill the upper 32 bits
            // and the y float's the lower 32. The 4294967295L mask keeps a sign-extended int from
            // overwriting the upper half. Arrays.copyOf gives the call a new array rather than the
            // shared stops array.
            Brush brush = Brush.Companion.g(brushFactory, Arrays.copyOf(stops, stops.length), Offset.e((long) Float.floatToRawIntBits(maxWidth / 2.0f) << 32 | Float.floatToRawIntBits(verticalOffsetPx) & 4294967295L), radiusPx, 0, 8, null);
            // Modifier order matters here: the scale factors and blur come earlier in the chain
            // than the gradient background.
            BoxKt.b(BackgroundKt.b(BlurKt.blur_F8QBwvs$default(ScaleKt.b(SizeKt.f(Modifier.Companion, 0.0f, 1, null), shineXScale, shineYScale), blurRadius, null, 2, null), brush, null, 0.0f, 6, null), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ShineBoxContent: it passes the same arguments and defaults mask, plus the
     * first call's flags with bit 0 set through RecomposeScopeImplKt.a. The updatedChanged
     * argument is ignored.
     */
    private static final Unit renderShineBoxContent(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius, int changed, int defaults, Composer composer, int updatedChanged) {
        ShineBoxContent(radiusPx, verticalOffsetPx, shineXScale, shineYScale, blurRadius, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
