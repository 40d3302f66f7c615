/*
 * Holds one Compose content lambda with a RowScope receiver, created once in a static field and
 * returned by getOnboardingLambda. Its body, onboardingContent, resolves the do_it_later_btn_label
 * string and passes it to TextKt.j with every other parameter left at null, 0 or false. That body
 * runs only when $composer.p accepts the changed flags; otherwise $composer.K is called.
 */
package app.freetrial;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TeamVaultOnboardingComposables {
    public static final TeamVaultOnboardingComposables INSTANCE = new TeamVaultOnboardingComposables();
    /**
     * Created once at class load with key −973790973; each getOnboardingLambda call returns this
     * same instance.
     */
    private static Function3 lambda = ComposableLambdaKt.b(-973790973, false,
            (Function3) (scope, composer, changed) -> onboardingContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static final Unit onboardingContent(RowScope $this$TransparentTermiusButton, Composer $composer, int it) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // The first argument is false only for flags with bit 4 set and bit 0 clear (16 → false,
        // 17 → true, 0 → true); the second is bit 0 by itself.
        if (!$composer.p((it & 17) != 16, it & 1)) {
            $composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-973790973, it, -1, "com.server.auditor.ssh.client.fragments.ComposableSingletons$SetupTeamVaultOnboardingScreenKt.lambda$-973790973.<anonymous> (SetupTeamVaultOnboardingScreen.kt:305)");
            }
            String label = StringResources_androidKt.b(R.string.do_it_later_btn_label, $composer, 6);
            TextKt.j(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            // ComposerKt.o runs only when ComposerKt.k() is true, pairing with the ComposerKt.p
            // call above.
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Unit is returned to fit the Function3 type the lambda is stored as.
        return Unit.INSTANCE;
    }

    public final Function3 getOnboardingLambda() {
        return lambda;
    }
}
