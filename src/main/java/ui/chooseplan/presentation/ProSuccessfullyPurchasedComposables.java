/*
 * Supplies the composable pieces for a screen that confirms a completed purchase. One lambda
 * renders the localized done string as button text, and another draws the screen content with two
 * actions that do nothing. Both are built once into static fields by ComposableLambdaKt.b, each
 * with a fixed key and an adapter that casts the untyped arguments before calling a private
 * method. The done-button lambda is exposed through getDoneButtonLambda on the shared INSTANCE.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProSuccessfullyPurchasedComposables {
    /**
     * The single shared instance; the lambdas live in static fields, so the instance only receives
     * getter calls.
     */
    public static final ProSuccessfullyPurchasedComposables INSTANCE = new ProSuccessfullyPurchasedComposables();

    /**
     * The adapter unboxes the Integer flags before it calls doneButtonContent, and the same key is
     * repeated in that method's ComposerKt.p call.
     */
    private static Function3 doneButtonLambda = ComposableLambdaKt.b(-1959954579, false,
            (Function3) (scope, composer, changed) -> doneButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function2 screenPreviewLambda = ComposableLambdaKt.b(933620040, false,
            (Function2) (composer, changed) -> screenPreviewContent((Composer) composer, (Integer) changed));

    /**
     * There is no scope parameter here, so only the low two bits matter. changed = 2 makes
     * (changed & 3) != 2 false, while 0 or 3 makes it true.
     */
    private static final Unit screenPreviewContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(933620040, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ProSuccessfullyPurchasedScreenKt.lambda$933620040.<anonymous> (ProSuccessfullyPurchasedScreen.kt:136)");
            }
            // Each action is read back with composer.C(). A new no-op lambda is built and stored
            // with composer.t only when the read value equals Composer.Companion.a(). Otherwise
            // the returned object is used as it is.
            Object rememberedPrimary = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedPrimary == composerCompanion.a()) {
                rememberedPrimary = (Function0) () -> previewPrimaryAction();
                composer.t(rememberedPrimary);
            }
            Function0 primaryAction = (Function0) rememberedPrimary;
            Object rememberedSecondary = composer.C();
            if (rememberedSecondary == composerCompanion.a()) {
                rememberedSecondary = (Function0) () -> previewSecondaryAction();
                composer.t(rememberedSecondary);
            }
            // Both actions go to ProSuccessfullyPurchasedScreenContent, so any call of either
            // action in this content does nothing.
            ProSuccessfullyPurchasedScreenKt.ProSuccessfullyPurchasedScreenContent(primaryAction, (Function0) rememberedSecondary, composer, 54);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit.INSTANCE with no side effect, and previewSecondaryAction is the same.
     */
    private static final Unit previewPrimaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit previewSecondaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Emits the done text inside the button's RowScope, which is only null-checked. changed & 17
     * equals 16 only with bit 16 set and bit 0 clear, so changed = 16 gives a false first argument
     * to composer.p and 17 gives true.
     */
    private static final Unit doneButtonContent(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1959954579, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ProSuccessfullyPurchasedScreenKt.lambda$-1959954579.<anonymous> (ProSuccessfullyPurchasedScreen.kt:126)");
            }
            // The label is R.string.done, resolved through the current composer. Only the string
            // and the composer carry data in this call.
            TextKt.j(StringResources_androidKt.b(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On this path no text is emitted.
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the static lambda built when the class loads, which is the same object on every
     * call.
     */
    public final Function3 getDoneButtonLambda() {
        return doneButtonLambda;
    }
}
