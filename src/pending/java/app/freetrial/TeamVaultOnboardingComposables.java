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

public final class TeamVaultOnboardingComposables {
    public static final TeamVaultOnboardingComposables INSTANCE = new TeamVaultOnboardingComposables();
    /**
     * Key -973790973 must match the trace key inside the body.
     */
    private static zv.q_2 lambda = m_2.b(-973790973, false,
            (zv.q_2) (scope, composer, changed) -> onboardingContent((n3_2) scope, (Composer) composer, (Integer) changed));

    /**
     * Button content showing the "do it later" label.
     */
    private static final Unit onboardingContent(n3_2 $this$TransparentTermiusButton, Composer $composer, int it) {
        Intrinsics.g($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // Skips recomposition when the inputs are unchanged.
        if (!$composer.p((it & 17) != 16, it & 1)) {
            $composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-973790973, it, -1, "com.server.auditor.ssh.client.fragments.ComposableSingletons$SetupTeamVaultOnboardingScreenKt.lambda$-973790973.<anonymous> (SetupTeamVaultOnboardingScreen.kt:305)");
            }
            String label = h_2.b(R.string.do_it_later_btn_label, $composer, 6);
            // Mask 262142 leaves every parameter after the label at its default.
            pg_2.j(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.a;
    }

    public final zv.q_2 getOnboardingLambda() {
        return lambda;
    }
}
