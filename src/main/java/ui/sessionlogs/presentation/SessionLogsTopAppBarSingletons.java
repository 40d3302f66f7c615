/*
 * Holds two shared composable lambdas in static fields, so each use gets the same instance instead
 * of a new lambda per composition. The title lambda, reachable through getTitleComposable, shows
 * the logs string resource with the extended theme's title style. The other lambda composes
 * SessionLogsTopAppBarKt.SessionLogsTopAppBar with fixed arguments and a no-op callback. Both
 * bodies follow one pattern: they run only when the composer's change flags require it, and
 * otherwise skip to the group end.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.theme.ExtendedMaterialTheme;
import app.vaults.selector.VaultsSelectorState;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionLogsTopAppBarSingletons {
    /**
     * Callers reach getTitleComposable through this single instance; the lambdas themselves live
     * in static fields shared by all uses.
     */
    public static final SessionLogsTopAppBarSingletons instance = new SessionLogsTopAppBarSingletons();

    private static Function2 sampleTopAppBar = ComposableLambdaKt.composableLambdaInstance(-1923637476, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return SessionLogsTopAppBarSingletons.sampleTopAppBarContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    private static Function2 titleComposable = ComposableLambdaKt.composableLambdaInstance(1636278506, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return SessionLogsTopAppBarSingletons.titleContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    private static final Unit titleContent(Composer composer, int i) {
        // The low two bits of i come from the caller. A value of 2 with no force bit means nothing
        // changed, so the title is not emitted again.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1636278506, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsTopAppBarKt.lambda$1636278506.<anonymous> (SessionLogsTopAppBar.kt:35)");
            }
            String strB = StringResources_androidKt.stringResource(R.string.vaults_navigation_logs, composer, 6);
            int overflow = TextOverflow.Companion.b();
            // The style is read from ExtendedMaterialTheme for the current composition rather than
            // fixed, so the title follows whatever theme encloses it.
            TextStyle textStyleL = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            Modifier.Companion companion = Modifier.Companion;
            TextKt.j(strB, PaddingKt.r(companion, 0.0f, Dp.m(5), 0.0f, Dp.m(5), 5, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyleL, composer, 48, 24960, 110588);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit sampleTopAppBarContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1923637476, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsTopAppBarKt.lambda$-1923637476.<anonymous> (SessionLogsTopAppBar.kt:63)");
            }
            // Both constructor arguments are left at their defaults (mask 3), so the state is
            // built only from VaultsSelectorState's own default values.
            VaultsSelectorState additionalVaultState = new VaultsSelectorState(false, null, 3, null);
            // The no-op callback is stored in this remembered slot on first composition and read
            // back afterwards, so SessionLogsTopAppBar receives the same instance on every
            // recomposition.
            Object objC = composer.rememberedValue();
            if (objC == Composer.Companion.getEmpty()) {
                objC = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SessionLogsTopAppBarSingletons.emptyAction();
                    }
                };
                composer.updateRememberedValue(objC);
            }
            // The first argument is fixed to true, and default mask 8 leaves the fourth argument
            // to SessionLogsTopAppBar's own default.
            SessionLogsTopAppBarKt.SessionLogsTopAppBar(true, additionalVaultState, (Function0) objC, null, composer, (VaultsSelectorState.$stable << 3) | 390, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callback target that does nothing beyond returning Unit.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the static title lambda, which is the same instance on every call.
     */
    public final Function2 getTitleComposable() {
        return titleComposable;
    }
}
