/*
 * Holds two composable lambdas as static fields of a singleton: the content of the back-to-plans
 * button, built from BackToPlansButtonContent, and a preview built from DialogPreview. Each is
 * created once, when the class is initialized, by ComposableLambdaKt.b with a fixed key. That key
 * matches the key its body passes to ComposerKt.p. getButtonLambda returns the button content for
 * callers to place inside a button.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ChoosePlanDialogComposables {
    public static final ChoosePlanDialogComposables INSTANCE = new ChoosePlanDialogComposables();
    private static Function3 backToPlansButtonContent = ComposableLambdaKt.b(1752687075, false,
            (Function3) (buttonScope, composer, changed) -> BackToPlansButtonContent((RowScope) buttonScope, (Composer) composer, (Integer) changed));
    private static Function2 dialogPreview = ComposableLambdaKt.b(-333592616, false,
            (Function2) (composer, changed) -> DialogPreview((Composer) composer, (Integer) changed));

    /**
     * Requires a non-null RowScope from the enclosing button and rejects null with an exception.
     * It draws the R.string.back_to_plans text in the accent color of ExtendedMaterialTheme.
     */
    private static final Unit BackToPlansButtonContent(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentTermiusButton");
        // The text is drawn only when composer.p returns true. With changed 16 the first argument,
        // (16 & 17) != 16, is false; with changed 0 it is true.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1752687075, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ChoosePlanSubscriptionActiveDialogKt.lambda$1752687075.<anonymous> (ChoosePlanSubscriptionActiveDialog.kt:110)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.back_to_plans, composer, 6), null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getAccent(), null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders ChoosePlanSubscriptionActiveDialogKt.renderContent with fixed arguments and an
     * action that does nothing.
     */
    private static final Unit DialogPreview(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-333592616, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ChoosePlanSubscriptionActiveDialogKt.lambda$-333592616.<anonymous> (ChoosePlanSubscriptionActiveDialog.kt:124)");
            }
            // The no-op action is created only when the slot read back through composer.C() holds
            // Composer.Companion.a(), so renderContent receives the same Function0 on later runs.
            Object emptyAction = composer.C();
            if (emptyAction == Composer.Companion.a()) {
                emptyAction = (Function0) () -> noOpAction();
                composer.t(emptyAction);
            }
            ChoosePlanSubscriptionActiveDialogKt.renderContent(1, 2, 3, (Function0) emptyAction, composer, 3510);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the static button-content lambda; the same instance comes back on every call,
     * because the field is set only once, when the class is initialized.
     */
    public final Function3 getButtonLambda() {
        return backToPlansButtonContent;
    }
}
