package app.freetrial;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import aw.Intrinsics;

import com.server.auditor.ssh.client.R;

import lv.Unit;

import v1.m_2;

public final class SetupTeamVaultEntitiesComposables {
    public static final SetupTeamVaultEntitiesComposables INSTANCE = new SetupTeamVaultEntitiesComposables();
    /**
     * The numeric key must stay equal to the one passed to the trace call below it.
     */
    private static zv.q_2 lambda = m_2.b(-1054411080, false,
            (zv.q_2) (item, composer, changed) -> entitiesContent((c0.e_2) item, (Composer) composer, (Integer) changed));

    /**
     * Shared content lambda for the entities list item.
     */
    private static final Unit entitiesContent(c0.e_2 $this$item, Composer $composer, int it) {
        Intrinsics.g($this$item, "$this$item");
        // Mask 17 checks the change bits; when nothing changed and skipping is allowed, the body
        // is skipped.
        if (!$composer.p((it & 17) != 16, it & 1)) {
            $composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-1054411080, it, -1, "com.server.auditor.ssh.client.fragments.ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt.lambda$-1054411080.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:353)");
            }
            // Adds a spacer whose size is the default screen edge margin.
            a0.q3_2.a(d_2.i(c2.m_2.a_5, h3.e_2.b(R.dimen.default_screen_edge_margin, $composer, 6)), $composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.a;
    }

    public final zv.q_2 getEntitiesLambda() {
        return lambda;
    }
}
