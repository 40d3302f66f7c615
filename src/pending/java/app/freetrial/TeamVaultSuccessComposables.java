package app.freetrial;

import a0.n3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import aw.Intrinsics;

import b1.pg_2;

import com.server.auditor.ssh.client.R;

import h3.h_2;

import lv.Unit;

import v1.m_2;

public final class TeamVaultSuccessComposables {
    public static final TeamVaultSuccessComposables INSTANCE = new TeamVaultSuccessComposables();
    /**
     * Key 777809700 must match the one used in the trace call.
     */
    private static zv.q_2 lambda = m_2.b(777809700, false,
            (zv.q_2) (scope, composer, changed) -> successContent((n3_2) scope, (Composer) composer, (Integer) changed));

    /**
     * Button content showing the "done" label.
     */
    private static final Unit successContent(n3_2 $this$AccentTermiusButton, Composer $composer, int it) {
        Intrinsics.g($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // Skips recomposition when the inputs are unchanged.
        if (!$composer.p((it & 17) != 16, it & 1)) {
            $composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(777809700, it, -1, "com.server.auditor.ssh.client.fragments.ComposableSingletons$SetupTeamVaultSuccessScreenKt.lambda$777809700.<anonymous> (SetupTeamVaultSuccessScreen.kt:412)");
            }
            String label = h_2.b(R.string.done, $composer, 6);
            // Mask 262142 leaves every parameter after the label at its default.
            pg_2.j(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.a;
    }

    public final zv.q_2 getSuccessLambda() {
        return lambda;
    }
}
