/*
 * Supplies the composable pieces used by and around EndOfTrialTopBar: an empty content slot, a
 * back-arrow icon, and a surface that draws the top bar itself with a do-nothing back handler. As
 * in the other holders, each static field wraps a public forwarder to a private content method
 * under a ComposableLambdaKt.b key. EndOfTrialTopBar uses the empty lambda as its default content
 * and the back-arrow lambda as its icon button content. topBarActionsContent nests
 * navigationIconLambda inside SurfaceKt.c, and navigationIconLambda in turn calls
 * EndOfTrialTopBar.
 */
package ui.chooseplan.presentation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EndOfTrialTopBarComposables {
    public static final EndOfTrialTopBarComposables INSTANCE = new EndOfTrialTopBarComposables();
    /**
     * navigationIconLambda is read only when topBarActionsContent runs during composition. By then
     * static initialisation has set all four fields, so their declaration order does not matter.
     */
    private static Function2 topBarEmptyLambda = ComposableLambdaKt.b(38570789, false, (Function2) (composer, num) -> lambdaEmptyTopBar((Composer) composer, ((Number) num).intValue()));
    private static Function2 backButtonLambda = ComposableLambdaKt.b(948346295, false, (Function2) (composer, num) -> lambdaBackButton((Composer) composer, ((Number) num).intValue()));
    private static Function2 navigationIconLambda = ComposableLambdaKt.b(-1753636868, false, (Function2) (composer, num) -> lambdaNavigationIcon((Composer) composer, ((Number) num).intValue()));
    private static Function2 topBarActionsLambda = ComposableLambdaKt.b(-344626847, false, (Function2) (composer, num) -> lambdaTopBarActions((Composer) composer, ((Number) num).intValue()));

    private static final Unit topBarActionsContent(Composer composer, int changed) {
        // Same test as the other no-receiver pieces: changed 2 skips to composer.K(), while any
        // other low-two-bit value draws.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-344626847, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialTopBarKt.lambda$-344626847.<anonymous> (EndOfTrialTopBar.kt:56)");
            }
            // navigationIconLambda is the content argument of SurfaceKt.c, so the whole top bar is
            // drawn inside this surface.
            SurfaceKt.c(null, null, 0L, 0L, 0.0f, 0.0f, null, navigationIconLambda, composer, 12582912, 127);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptyTopBarContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(38570789, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialTopBarKt.lambda$38570789.<anonymous> (EndOfTrialTopBar.kt:28)");
            }
            // Nothing is drawn between the two trace checks, so this lambda fills a content slot
            // with no output. EndOfTrialTopBar falls back to it when its content argument is
            // defaulted.
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit backButtonContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(948346295, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialTopBarKt.lambda$948346295.<anonymous> (EndOfTrialTopBar.kt:41)");
            }
            // The image comes from ArrowBackKt.a on Icons.AutoMirrored.Filled, paired with the
            // content_description_back string. The same lambda is the content of the icon button
            // in EndOfTrialTopBar.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigationIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1753636868, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialTopBarKt.lambda$-1753636868.<anonymous> (EndOfTrialTopBar.kt:57)");
            }
            // Same read-compare-store step as the other holders: a no-op is created and stored
            // only when composer.C() returns Composer.Companion.a().
            Object remembered = composer.C();
            if (remembered == Composer.Companion.a()) {
                remembered = (Function0) () -> backClickNoOp();
                composer.t(remembered);
            }
            // Defaults 5 sets bits 1 and 4. EndOfTrialTopBar therefore replaces the false flag
            // with true and the null content with the empty top-bar lambda. Changed 48 sets both
            // onBackClick bits, so the top bar skips its own check of that argument.
            EndOfTrialTopBarKt.EndOfTrialTopBar(false, (Function0) remembered, null, composer, 48, 5);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    // No-op back click remembered for the top bar above.
    private static final Unit backClickNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Only the empty and back-button lambdas have getters; the surface and navigation lambdas are
     * read only inside this class.
     */
    public final Function2 getTopBarEmptyLambda() {
        return topBarEmptyLambda;
    }

    public final Function2 getBackButtonLambda() {
        return backButtonLambda;
    }

    /**
     * Each public forwarder lets a field lambda call its private content method and returns that
     * method's Unit.
     */
    public static Unit lambdaBackButton(Composer composer, int changed) {
        return backButtonContent(composer, changed);
    }

    public static Unit lambdaEmptyTopBar(Composer composer, int changed) {
        return emptyTopBarContent(composer, changed);
    }

    public static Unit lambdaTopBarActions(Composer composer, int changed) {
        return topBarActionsContent(composer, changed);
    }

    public static Unit lambdaNavigationIcon(Composer composer, int changed) {
        return navigationIconContent(composer, changed);
    }
}
