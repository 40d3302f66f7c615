/*
 * Holds one cached composable lambda that passes the Check icon and the "Save" description to
 * IconKt.e. The static saveButtonLambda is built once by ComposableLambdaKt.b under key
 * 1910327540. It forwards each call through saveButtonLambda$lambda$0 to the instance method Vault
 * on the singleton instance. Vault returns early, calling only K, when composer.p returns false.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class IdentityEditorComposables {

    public static final IdentityEditorComposables instance = new IdentityEditorComposables();

    private static Function2 saveButtonLambda = ComposableLambdaKt.b(1910327540, false, (Function2) (given0, given1) -> saveButtonLambda$lambda$0((Composer) given0, ((Integer) given1).intValue()));

    public final Function2 getSaveButtonLambda() {
        return saveButtonLambda;
    }
    private final Unit Vault(Composer composer, int i) {
        // The first argument is false only when bits 0–1 of i equal 2 (e.g. i = 2); i = 3 makes it
        // true.
        if (!composer.p((i & 3) != 2, i & 1)) {
            composer.K();
            return Unit.INSTANCE;
        }

        if (ComposerKt.k()) {
            // The number passed here is the same key given to ComposableLambdaKt.b for
            // saveButtonLambda.
            ComposerKt.p(1910327540, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposableIdentityEditorScreenKt.lambda$1910327540.<anonymous> (ComposableIdentityEditorScreen.kt:194)");
        }
        androidx.compose.material3.IconKt.e(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    private static final Unit saveButtonLambda$lambda$0(Composer composer, int i) {
        return instance.Vault(composer, i);
    }
}
