/*
 * Provides one shared composable lambda for a save button icon built from the filled check icon
 * with the fixed description Save. The static initializer creates it once under a fixed key, and
 * getSaveLambda returns it.
 */
package keychain2;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CheckKt;

public final class SshKeyEditorSingletons {
    public static final SshKeyEditorSingletons INSTANCE = new SshKeyEditorSingletons();
    private static Function2 saveLambda;

    private static final Unit saveButtonContent(Composer composer, int i) {
        // The body is skipped only when i & 3 equals 2, that is, nothing changed and the force bit
        // is clear.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-668381982, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyEditorScreenKt.lambda$-668381982.<anonymous> (ComposeSshKeyEditorScreen.kt:348)");
            }
            // Mask 12 leaves the third and fourth arguments at their defaults.
            IconKt.e(CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getSaveLambda() {
        return saveLambda;
    }

    static {
        // The key differs from the other save lambda's key even though the bodies match, so the
        // runtime tells them apart.
        saveLambda = ComposableLambdaKt.composableLambdaInstance(-668381982, false, (Function2) (composer, changed) -> saveButtonContent((Composer) composer, (Integer) changed));
    }
}
