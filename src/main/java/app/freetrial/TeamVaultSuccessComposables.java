/*
 * Holds one Compose content lambda with a RowScope receiver, made once in a static field and
 * returned by getSuccessLambda. Its body, successContent, resolves the done string and passes it
 * to TextKt.j with the remaining parameters at null, 0 or false. That body runs only when
 * $composer.p accepts the changed flags; otherwise $composer.K is called.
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

public final class TeamVaultSuccessComposables {
    public static final TeamVaultSuccessComposables INSTANCE = new TeamVaultSuccessComposables();
    /**
     * Created once at class load with key 777809700; getSuccessLambda always hands back this one
     * instance.
     */
    private static Function3 lambda = ComposableLambdaKt.b(777809700, false,
            (Function3) (scope, composer, changed) -> successContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static final Unit successContent(RowScope $this$AccentTermiusButton, Composer $composer, int it) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // (it & 17) != 16 fails only when bit 4 is set and bit 0 clear: 16 skips to K, while 17 or
        // 0 reach the text call. Bit 0 alone is passed as the second argument.
        if (!$composer.p((it & 17) != 16, it & 1)) {
            $composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(777809700, it, -1, "com.server.auditor.ssh.client.fragments.ComposableSingletons$SetupTeamVaultSuccessScreenKt.lambda$777809700.<anonymous> (SetupTeamVaultSuccessScreen.kt:412)");
            }
            String label = StringResources_androidKt.b(R.string.done, $composer, 6);
            TextKt.j(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            // ComposerKt.o runs only when ComposerKt.k() is true, closing the ComposerKt.p call
            // made above.
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Unit is returned to fit the Function3 type of the stored lambda.
        return Unit.INSTANCE;
    }

    public final Function3 getSuccessLambda() {
        return lambda;
    }
}
