/*
 * Holds two shared composable lambdas. One is a title built from the key_export_to string in the
 * header1 style of ExtendedMaterialTheme; the other is a back icon taken from the auto-mirrored
 * default set with a localized content description. The static initializer creates both once under
 * fixed keys, and the getters return those instances.
 */
package keychain2;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class SshKeyExporterSingletons {
    public static final SshKeyExporterSingletons INSTANCE = new SshKeyExporterSingletons();
    private static Function2 exportTitleLambda;
    /**
     * Both fields are set only in the static initializer and never reassigned.
     */
    private static Function2 backIconLambda;

    private static final Unit backIconContent(Composer composer, int i) {
        // When i & 3 equals 2, nothing changed and no force is requested, so the icon group is
        // skipped.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(738784148, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyExporterScreenKt.lambda$738784148.<anonymous> (ComposeSshKeyExporterScreen.kt:122)");
            }
            // The description is read from the content_description_back resource and passed with
            // changed flags 0, whereas the literal Save elsewhere goes with 48. Mask 12 again
            // leaves the third and fourth arguments at their defaults.
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit exportTitleContent(Composer composer, int i) {
        // Uses the same skip rule as the back icon: i & 3 equal to 2 skips the group.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-326096844, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyExporterScreenKt.lambda$-326096844.<anonymous> (ComposeSshKeyExporterScreen.kt:113)");
            }
            // Mask 131070 marks arguments 1 through 16 as omitted; only the title string and the
            // header1 style are given.
            TextKt.j(StringResources_androidKt.stringResource(R.string.key_export_to, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getExportTitleLambda() {
        return exportTitleLambda;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    static {
        // Each lambda is keyed with the same number its body traces, and neither depends on the
        // other, so their creation order is free.
        exportTitleLambda = ComposableLambdaKt.composableLambdaInstance(-326096844, false, (Function2) (composer, changed) -> exportTitleContent((Composer) composer, (Integer) changed));
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(738784148, false, (Function2) (composer, changed) -> backIconContent((Composer) composer, (Integer) changed));
    }
}
