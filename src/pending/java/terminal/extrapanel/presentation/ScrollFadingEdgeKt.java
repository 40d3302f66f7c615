package terminal.extrapanel.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ssh.DrawBrushKt;

import aw.t_2;

import c2.m_2;

import k2.h1_2;
import k2.q3_2;
import k2.r1_2;

import lv.b0_2;
import lv.u_2;

import m2.f_2;

import y3.h_2;

import zv.l_2;

/**
 * Modifier that fades a scrolling area at its top and bottom edges through a vertical gradient.
 */
public abstract class ScrollFadingEdgeKt {
    private static final float DefaultFadeStart = h_2.m(0);
    private static final float DefaultFadeLength = h_2.m(10);

    /**
     * Bit 1 of defaults selects the default fade start (0dp), and bit 2 the default fade length
     * (10dp).
     */
    public static final m_2 scrollFadingEdge(m_2 modifier, float fadeStart, float fadeLength, Composer composer, final int changed, int defaults) {
        t_2.g(modifier, "$this$scrollFadingEdge");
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
        // The brush lambda is rebuilt only when fadeLength or fadeStart differs. When the caller
        // already marks a group as same or changed, that is trusted without a fresh comparison.
        boolean invalid = ((((changed & 896) ^ 384) > 256 && composer.b(length)) || (changed & 384) == 256)
                | ((((changed & 112) ^ 48) > 32 && composer.b(start)) || (changed & 48) == 32);
        Object brush = composer.C();
        if (invalid || brush == Composer.a.a()) {
            brush = (l_2) scope -> fadingEdgeBrush(length, start, (f_2) scope);
            composer.t(brush);
        }
        m_2 fadedModifier = DrawBrushKt.fadingEdge(modifier, (l_2) brush);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return fadedModifier;
    }

    /**
     * Builds six colour stops, in this order: edge, fade start, fade end, then mirrored at the
     * bottom. For example, a 200px height, 0 start and 20px length gives stops 0, 0, 0.1, 0.9, 1,
     * 1.
     */
    private static final h1_2 fadingEdgeBrush(float fadeLength, float fadeStart, f_2 scope) {
        t_2.g(scope, "$this$fadingEdge");
        // The lower 32 bits of the packed size hold the height.
        float height = Float.intBitsToFloat((int) (scope.b() & 4294967295L));
        // With zero or negative height the fractions would divide by zero, so a single-colour
        // brush is returned instead.
        if (height <= 0.0f) {
            return new q3_2(r1_2.b.a(), null);
        }
        // fadeLength and fadeStart are in dp and are converted to pixels at the current density
        // before being turned into fractions of the height.
        float lengthPx = scope.D1(fadeLength);
        float startPx = scope.D1(fadeStart);
        return h1_2.a_2.k(h1_2.b, new u_2[]{b0_2.a(Float.valueOf(0.0f), r1_2.j(r1_2.b.f())), b0_2.a(Float.valueOf(fadeFraction(startPx, height)), r1_2.j(r1_2.b.f())), b0_2.a(Float.valueOf(fadeFraction(startPx + lengthPx, height)), r1_2.j(r1_2.b.a())), b0_2.a(Float.valueOf(fadeFraction((height - startPx) - lengthPx, height)), r1_2.j(r1_2.b.a())), b0_2.a(Float.valueOf(fadeFraction(height - startPx, height)), r1_2.j(r1_2.b.f())), b0_2.a(Float.valueOf(1.0f), r1_2.j(r1_2.b.f()))}, 0.0f, 0.0f, 0, 14, null);
    }

    /**
     * Converts a pixel offset into a gradient stop position. It is clamped to the range 0 to 1, so
     * fades longer than the content still give in-range stops.
     */
    private static final float fadeFraction(float offset, float height) {
        return gw.m_2.m(offset / height, 0.0f, 1.0f);
    }
}
