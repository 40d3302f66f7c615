/*
 * Draws a placeholder plan card. ChoosePlanCardSkeleton hands CardBox a cached click lambda that
 * does nothing, together with the content lambda from ChoosePlanCardSkeletonComposables, and then
 * registers a restart lambda that calls it again through ChoosePlanCardSkeletonWrapper.
 */
package ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.chooseplan.components.ChoosePlanCardBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ChoosePlanCardSkeletonKt {
    public static final void ChoosePlanCardSkeleton(Composer parentComposer, int changed) {
        Composer composer = parentComposer.g(313152219);
        // The card is drawn only when composer.p returns true; otherwise composer.K() runs
        // instead. In both cases the restart lambda is registered afterwards.
        if (composer.p(changed != 0, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(313152219, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ChoosePlanCardSkeleton (ChoosePlanCardSkeleton.kt:29)");
            }
            // The no-op click lambda is built only when the value read back from composer.C()
            // equals Composer.Companion.a(). Otherwise the stored object is reused, so CardBox
            // gets the same instance on every run.
            Object onClick = composer.C();
            if (onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> skeletonClickNoOp();
                composer.t(onClick);
            }
            ChoosePlanCardBoxKt.CardBox(false, (Function0) onClick, null, ChoosePlanCardSkeletonComposables.INSTANCE.getCardBoxContentLambda(), composer, 3126, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            // The restart lambda keeps the original changed value and calls back through the
            // wrapper below; a null scope skips registration.
            scope.a((nextComposer, force) -> ChoosePlanCardSkeletonWrapper(changed, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit skeletonClickNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores force and re-enters ChoosePlanCardSkeleton with the lowest bit of changed set, e.g.
     * changed 0 becomes RecomposeScopeImplKt.a(1).
     */
    private static final Unit ChoosePlanCardSkeletonWrapper(int changed, Composer composer, int force) {
        ChoosePlanCardSkeleton(composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
