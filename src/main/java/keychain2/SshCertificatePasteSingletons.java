/*
 * Provides one shared composable lambda that builds a title from the certificate_title string and
 * the header1 style of ExtendedMaterialTheme. The static initializer creates it once under a fixed
 * key, and getCertificateTitleLambda returns that same instance.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

public final class SshCertificatePasteSingletons {
    public static final SshCertificatePasteSingletons INSTANCE = new SshCertificatePasteSingletons();
    private static Function2 certificateTitleLambda;

    private static final Unit certificateTitleContent(Composer composer, int i) {
        // A value of 2 for i & 3 means nothing changed and no force, so the title is skipped; any
        // other value composes it.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-176484664, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshCertificatePasteScreenKt.lambda$-176484664.<anonymous> (ComposeSshCertificatePasteScreen.kt:114)");
            }
            // Mask 131070 marks arguments 1 through 16 as omitted, leaving only the string and the
            // style explicit.
            TextKt.j(StringResources_androidKt.stringResource(R.string.certificate_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getCertificateTitleLambda() {
        return certificateTitleLambda;
    }

    static {
        // Built once here with tracking off, since the body captures nothing.
        certificateTitleLambda = ComposableLambdaKt.composableLambdaInstance(-176484664, false, (Function2) (composer, changed) -> certificateTitleContent((Composer) composer, (Integer) changed));
    }
}
