/*
 * Fades the content of a modifier toward its top and bottom edges. scrollFadingEdge keeps a
 * brush-building lambda across recompositions and passes it to DrawBrushKt.drawContentWithBrush.
 * For each draw scope, fadingEdgeBrush builds a gradient whose colour stops run transparent,
 * black, black, transparent along the height. fadeFraction turns each pixel offset into a share of
 * the height clamped to 0..1. When the caller leaves the arguments out, the fade starts at 0 and
 * runs for 10.
 */
package terminal.extrapanel.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ssh.DrawBrushKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Color;

import kotlin.TuplesKt;
import kotlin.Pair;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

public abstract class ScrollFadingEdgeKt {
    private static final float DefaultFadeStart = Dp.m(0);
    private static final float DefaultFadeLength = Dp.m(10);

    /**
     * Bit 1 of defaults swaps in DefaultFadeStart and bit 2 swaps in DefaultFadeLength, so
     * defaults 3 gives a start of 0 and a length of 10 whatever was passed.
     */
    public static final Modifier scrollFadingEdge(Modifier modifier, float fadeStart, float fadeLength, Composer composer, final int changed, int defaults) {
        Intrinsics.checkNotNullParameter(modifier, "$this$scrollFadingEdge");
        if ((defaults & 1) != 0) {
            fadeStart = DefaultFadeStart;
        }
        if ((defaults & 2) != 0) {
            fadeLength = DefaultFadeLength;
        }
        if (ComposerKt.k()) {
            ComposerKt.p(-600958661, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.scrollFadingEdge (ScrollFadingEdge.kt:19)");
        }
        final float length = fadeLength;
        final float start = fadeStart;
        // fadeLength owns the 896 slot of changed and fadeStart owns the 112 slot. A slot already
        // equal to 256 (or 32) counts as invalid at once. A slot other than 384 (or 48) is checked
        // through composer.b. The 384 (or 48) pattern alone skips the check.
        boolean invalid = ((((changed & 896) ^ 384) > 256 && composer.b(length)) || (changed & 384) == 256)
                | ((((changed & 112) ^ 48) > 32 && composer.b(start)) || (changed & 48) == 32);
        Object brush = composer.C();
        // The lambda captures length and start, so it must be rebuilt whenever either one is
        // invalid; otherwise the stored lambda is reused as is.
        if (invalid || brush == Composer.Companion.a()) {
            brush = (Function1) scope -> fadingEdgeBrush(length, start, (DrawScope) scope);
            composer.t(brush);
        }
        Modifier fadedModifier = DrawBrushKt.drawContentWithBrush(modifier, (Function1) brush);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return fadedModifier;
    }

    private static final Brush fadingEdgeBrush(float fadeLength, float fadeStart, DrawScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$fadingEdge");
        // The lower 32 bits of the packed size hold the height.
        float height = Float.intBitsToFloat((int) (scope.b() & 4294967295L));
        // A zero or negative height would make fadeFraction divide by zero or by a negative
        // number, so a solid black brush is returned instead of gradient stops.
        if (height <= 0.0f) {
            return new SolidColor(Color.Companion.getBlack_0d7_KjU(), null);
        }
        float lengthPx = scope.D1(fadeLength);
        float startPx = scope.D1(fadeStart);
        // Example: height 200, startPx 0, lengthPx 20 gives stops 0 and 0 transparent, 0.1 and 0.9
        // black, 1.0 and 1.0 transparent. That is a 20-pixel ramp at each end, mirrored by
        // measuring the last two stops from height minus startPx.
        return Brush.Companion.k(Brush.Companion, new Pair[]{TuplesKt.to(Float.valueOf(0.0f), Color.j(Color.Companion.getTransparent_0d7_KjU())), TuplesKt.to(Float.valueOf(fadeFraction(startPx, height)), Color.j(Color.Companion.getTransparent_0d7_KjU())), TuplesKt.to(Float.valueOf(fadeFraction(startPx + lengthPx, height)), Color.j(Color.Companion.getBlack_0d7_KjU())), TuplesKt.to(Float.valueOf(fadeFraction((height - startPx) - lengthPx, height)), Color.j(Color.Companion.getBlack_0d7_KjU())), TuplesKt.to(Float.valueOf(fadeFraction(height - startPx, height)), Color.j(Color.Companion.getTransparent_0d7_KjU())), TuplesKt.to(Float.valueOf(1.0f), Color.j(Color.Companion.getTransparent_0d7_KjU()))}, 0.0f, 0.0f, 0, 14, null);
    }

    private static final float fadeFraction(float offset, float height) {
        // Clamping keeps every stop inside 0..1 when startPx plus lengthPx runs past the height.
        // For example, offset 250 over height 200 becomes 1.0.
        return kotlin.ranges.RangesKt.coerceIn(offset / height, 0.0f, 1.0f);
    }
}
