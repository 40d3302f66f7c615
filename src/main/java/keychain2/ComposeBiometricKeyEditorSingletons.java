/*
 * Holds two composable lambdas, each built once in a static initializer and handed out by a
 * getter, so callers receive the same Function2 instances every time. One renders the
 * edit-biometric-key title from a string resource in the theme's header1 style. The other renders
 * the filled Save icon with "Save" as its content description. Each body does its drawing work
 * only when the check on its flags passes, and otherwise calls composer.K.
 */
package keychain2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SaveKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBiometricKeyEditorSingletons {
    public static final ComposeBiometricKeyEditorSingletons INSTANCE = new ComposeBiometricKeyEditorSingletons();
    /**
     * Created through ComposableLambdaKt.b with key 124580652. The wrapper only casts the composer
     * and unboxes the Integer flags before forwarding to the static body below.
     */
    private static Function2 lambda_124580652 = ComposableLambdaKt.b(124580652, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit lambda__124580652$lambda$2;
            lambda__124580652$lambda$2 = ComposeBiometricKeyEditorSingletons.lambda__124580652$lambda$2((Composer) obj, ((Integer) obj2).intValue());
            return lambda__124580652$lambda$2;
        }
    });
    private static Function2 lambda__1506578031 = ComposableLambdaKt.b(-1506578031, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit lambda__1506578031$lambda$3;
            lambda__1506578031$lambda$3 = ComposeBiometricKeyEditorSingletons.lambda__1506578031$lambda$3((Composer) obj, ((Integer) obj2).intValue());
            return lambda__1506578031$lambda$3;
        }
    });

    /**
     * The getter names mirror the field names, so getLambda_1506578031 returns the icon lambda
     * keyed -1506578031, and getLambda_124580652 returns the title lambda.
     */
    public final Function2 getLambda_1506578031() {
        return lambda__1506578031;
    }

    public final Function2 getLambda_124580652() {
        return lambda_124580652;
    }

    private static final Unit lambda__124580652$lambda$2(Composer composer, int i10) {
        // (i10 & 3) != 2 is false only when the two low flag bits read exactly 2. For example,
        // flags 2 give false, while flags 0 or 3 give true. Bit 0 is passed as the second
        // argument.
        if (composer.p((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(124580652, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyEditorScreenKt.lambda$124580652.<anonymous> (ComposeBiometricKeyEditorScreen.kt:275)");
            }
            // Only the resource text and the header1 typography are set here. Every other TextKt.j
            // argument is left as a zero, null, false or empty placeholder.
            TextKt.j(StringResources_androidKt.b(R.string.edit_biometric_ssh_key_screen_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1506578031$lambda$3(Composer composer, int i10) {
        if (composer.p((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1506578031, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyEditorScreenKt.lambda$-1506578031.<anonymous> (ComposeBiometricKeyEditorScreen.kt:320)");
            }
            // The content description is a fixed literal, not a string resource, so it does not
            // follow the string table.
            IconKt.e(SaveKt.a(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
