/*
 * Remembers a ContinueToBoundsFling across recompositions, built from the given decay spec or,
 * when none is passed, from rememberSplineBasedDecay.
 */
package app.ssh;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;

import androidx.compose.animation.core.DecayAnimationSpec;

public abstract class FlingBehaviorKt {
    public static final ContinueToBoundsFling rememberContinueToBoundsFlingBehavior(DecayAnimationSpec scrollableState, Composer $composer, int $changed, int $default) {
        if (($default & 1) != 0) {
            scrollableState = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay($composer, 0);
        }

        // Trace start and end bracket the body only while composition tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(577258014, $changed, -1, "com.server.auditor.ssh.client.ui.util.rememberContinueToBoundsFlingBehavior (ContinueToBoundsFlingBehavior.kt:82)");
        }

        boolean invalid$iv = $composer.changed(scrollableState);
        Object it$iv = $composer.rememberedValue();
        // A new fling is built when the spec differs from the last composition or nothing is
        // remembered yet; otherwise the stored one is reused.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new ContinueToBoundsFling(scrollableState);
            $composer.updateRememberedValue(it$iv);
        }

        ContinueToBoundsFling fling = (ContinueToBoundsFling) it$iv;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return fling;
    }
}
