/*
 * Holds two composable lambdas for a details top bar, each built once in a static field by
 * ComposableLambdaKt.b with its own integer key. One draws the auto-mirrored back-arrow image
 * tinted with the theme's textPrimary color, and the other renders DetailsTopBar with an action
 * that does nothing. Only the back-arrow lambda is handed out, through getTopBarLambda. Both
 * bodies follow the same order: a test on changed, optional trace calls guarded by ComposerKt.k(),
 * the content, then Unit.
 */
package melsalia.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.IconKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailsTopBarSingletons {
    public static final DetailsTopBarSingletons INSTANCE = new DetailsTopBarSingletons();
    /**
     * Built at class load; the same key, -109992290, appears in the trace call inside
     * backIconContent.
     */
    private static Function2 backIconLambda = ComposableLambdaKt.b(-109992290, false,
            (Function2) (composer, changed) -> backIconContent((Composer) composer, (Integer) changed));
    private static Function2 navigationIconLambda = ComposableLambdaKt.b(771239045, false,
            (Function2) (composer, changed) -> detailsTopBarContent((Composer) composer, (Integer) changed));

    private static final Unit detailsTopBarContent(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed are exactly 2, for
        // example changed = 2; changed = 0, 1 or 3 gives true, and a false result sends control to
        // composer.K() instead of the content.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(771239045, changed, -1,
                        "com.server.auditor.ssh.client.ui.melsalia.components.ComposableSingletons$DetailsTopBarKt.lambda$771239045.<anonymous> (DetailsTopBar.kt:61)");
            }
            // A new action lambda is built and passed to t only when C() returns the same object
            // as Composer.Companion.a(); otherwise the object from C() is used as the action as
            // is.
            Object onAction = composer.C();
            if (onAction == Composer.Companion.a()) {
                onAction = (Function0) () -> emptyAction();
                composer.t(onAction);
            }
            // The action is emptyAction, which ignores every call and just returns Unit.
            DetailsTopBarKt.DetailsTopBar((Function0) onAction, composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    private static final Unit backIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-109992290, changed, -1,
                        "com.server.auditor.ssh.client.ui.melsalia.components.ComposableSingletons$DetailsTopBarKt.lambda$-109992290.<anonymous> (DetailsTopBar.kt:38)");
            }
            // The arrow comes from ArrowBackKt.a on the AutoMirrored.Filled icon set, with no
            // content description, and the tint is read from ExtendedMaterialTheme through this
            // composer.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextPrimary(), composer, 48, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getTopBarLambda() {
        return backIconLambda;
    }
}
