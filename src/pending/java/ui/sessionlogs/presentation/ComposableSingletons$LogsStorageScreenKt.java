package ui.sessionlogs.presentation;

import a0.q3_2;
import a0.y2_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import aw.t_2;

import b1.pg_2;

import c0.e_2;

import com.server.auditor.ssh.client.R;

import lv.m0_2;

import app.theme.ExtendedMaterialTheme;

import v1.m_2;

import y3.h_2;

import zv.q_2;

/* compiled from: LogsStorageScreen.kt */
public final class ComposableSingletons$LogsStorageScreenKt {
    /**
     * Holds the LogsStorageScreen list item lambdas that capture nothing. Each is created once so
     * recomposition reuses the same instance.
     */
    public static final ComposableSingletons$LogsStorageScreenKt INSTANCE = new ComposableSingletons$LogsStorageScreenKt();

    /**
     * Each key passed to m_2.b must match the key used in that lambda's trace call. The false flag
     * means the lambda is not tracked for recomposition.
     */
    private static q_2 lambda$659150099 = m_2.b(659150099, false, (q_2) (itemScope, itemComposer, changed) -> descriptionItem((e_2) itemScope, (Composer) itemComposer, (Integer) changed));

    private static q_2 lambda$1984536124 = m_2.b(1984536124, false, (q_2) (itemScope, itemComposer, changed) -> firstSpacerItem((e_2) itemScope, (Composer) itemComposer, (Integer) changed));

    private static q_2 lambda$2065304391 = m_2.b(2065304391, false, (q_2) (itemScope, itemComposer, changed) -> secondSpacerItem((e_2) itemScope, (Composer) itemComposer, (Integer) changed));

    /**
     * Draws the description text that explains how logs are stored in vaults, with vertical
     * padding of 10.
     */
    private static final m0_2 descriptionItem(e_2 $this$item, Composer $composer, int $changed) {
        t_2.g($this$item, "$this$item");
        // 17 masks the item-scope "unchanged" bit and the force bit. A value of 16 means nothing
        // changed, so the item is skipped.
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(659150099, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$659150099.<anonymous> (LogsStorageScreen.kt:157)");
            }
            pg_2.j(h3.h_2.b(R.string.control_how_logs_are_stored_in_your_vaults, $composer, 6), y2_2.p(c2.m_2.a_5, 0.0f, h_2.m(10), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getBody(), $composer, 48, 0, 131068);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return m0_2.a;
    }

    /**
     * Inserts a vertical spacer of height 15 as a separate list item. secondSpacerItem draws the
     * same spacer but keeps its own key, so each list position holds a distinct lambda.
     */
    private static final m0_2 firstSpacerItem(e_2 $this$item, Composer $composer, int $changed) {
        t_2.g($this$item, "$this$item");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1984536124, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$1984536124.<anonymous> (LogsStorageScreen.kt:191)");
            }
            q3_2.a(SizeKt.i(c2.m_2.a_5, h_2.m(15)), $composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 secondSpacerItem(e_2 $this$item, Composer $composer, int $changed) {
        t_2.g($this$item, "$this$item");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2065304391, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$2065304391.<anonymous> (LogsStorageScreen.kt:219)");
            }
            q3_2.a(SizeKt.i(c2.m_2.a_5, h_2.m(15)), $composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return m0_2.a;
    }

    public final q_2 getLambda$1984536124() {
        return lambda$1984536124;
    }

    public final q_2 getLambda$659150099() {
        return lambda$659150099;
    }

    public final q_2 getLambda$2065304391() {
        return lambda$2065304391;
    }
}
