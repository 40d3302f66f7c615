/*
 * Holds one Compose content lambda whose receiver is a LazyItemScope, built once in a static field
 * and returned by getFooterContent. Its body, entitiesContent, passes a Modifier sized from the
 * default_screen_edge_margin dimension to SpacerKt.a. That body runs only when $composer.p accepts
 * the changed flags; otherwise $composer.K is called.
 */
package app.freetrial;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SetupTeamVaultEntitiesComposables {
    public static final SetupTeamVaultEntitiesComposables INSTANCE = new SetupTeamVaultEntitiesComposables();
    /**
     * Built once at class load with key −1054411080 and flag false; every getFooterContent call
     * returns this same object.
     */
    private static Function3 lambda = ComposableLambdaKt.b(-1054411080, false,
            (Function3) (item, composer, changed) -> entitiesContent((LazyItemScope) item, (Composer) composer, (Integer) changed));

    private static final Unit entitiesContent(LazyItemScope $this$item, Composer $composer, int it) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // (it & 17) != 16 is false only when bit 4 of the flags is set and bit 0 is clear: 16
        // gives false, while 17 and 0 give true. The second argument passes bit 0 alone.
        if (!$composer.p((it & 17) != 16, it & 1)) {
            $composer.K();
        } else {
            // The ComposerKt.p and ComposerKt.o calls run only when ComposerKt.k() is true and
            // bracket the SpacerKt.a call.
            if (ComposerKt.k()) {
                ComposerKt.p(-1054411080, it, -1, "com.server.auditor.ssh.client.fragments.ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt.lambda$-1054411080.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:353)");
            }
            SpacerKt.a(SizeKt.i(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, $composer, 6)), $composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Unit is returned because the lambda is typed as Function3.
        return Unit.INSTANCE;
    }

    public final Function3 getFooterContent() {
        return lambda;
    }
}
