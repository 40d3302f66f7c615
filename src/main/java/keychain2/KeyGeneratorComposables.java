/*
 * Holds two cached composable lambdas for the key generator screen: a title from
 * R.string.key_generator in the Header1 style, and the Check icon with a "Save" description. Each
 * static field is built once by ComposableLambdaKt.b with its own key. Each forwards through a
 * static bridge to an instance method on the singleton instance. Both methods share one guard:
 * when composer.p returns false they call K and return Unit without drawing.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class KeyGeneratorComposables {

    public static final KeyGeneratorComposables instance = new KeyGeneratorComposables();

    /**
     * The key 2012576418 is the same number passed to ComposerKt.p inside KeyGeneratorTitle; the
     * save field pairs -68004656 with SaveButton in the same way.
     */
    private static Function2 keyGeneratorTitleLambda = ComposableLambdaKt.b(2012576418, false, (Function2) (given0, given1) -> keyGeneratorTitleLambda$lambda$0((Composer) given0, ((Integer) given1).intValue()));
    private static Function2 saveButtonLambda = ComposableLambdaKt.b(-68004656, false, (Function2) (given0, given1) -> saveButtonLambda$lambda$1((Composer) given0, ((Integer) given1).intValue()));


    public final Function2 getKeyGeneratorTitleLambda() {
        return keyGeneratorTitleLambda;
    }
    public final Function2 getSaveButtonLambda() {
        return saveButtonLambda;
    }
    private final Unit KeyGeneratorTitle(Composer composer, int i) {
        // The first argument is false only when i's low two bits equal 2: i = 2 gives false, i = 3
        // or 6 gives true.
        if (!composer.p((i & 3) != 2, i & 1)) {
            composer.K();
            return Unit.INSTANCE;
        }

        if (ComposerKt.k()) {
            ComposerKt.p(2012576418, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyGeneratorScreenKt.lambda$2012576418.<anonymous> (ComposeSshKeyGeneratorScreen.kt:137)");
        }
        // The title string comes from StringResources_androidKt.b, and the style is Header1 from
        // ExtendedMaterialTheme's typography read through the same composer.
        androidx.compose.material3.TextKt.j(androidx.compose.ui.res.StringResources_androidKt.b(R.string.key_generator, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, app.theme.ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    private static final Unit keyGeneratorTitleLambda$lambda$0(Composer composer, int i) {
        return instance.KeyGeneratorTitle(composer, i);
    }
    private final Unit SaveButton(Composer composer, int i) {
        // Same guard as KeyGeneratorTitle: only i with low bits equal to 2 makes the first
        // argument false.
        if (!composer.p((i & 3) != 2, i & 1)) {
            composer.K();
            return Unit.INSTANCE;
        }

        if (ComposerKt.k()) {
            ComposerKt.p(-68004656, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyGeneratorScreenKt.lambda$-68004656.<anonymous> (ComposeSshKeyGeneratorScreen.kt:159)");
        }
        // Same Check icon and "Save" description as the IdentityEditorComposables save button.
        androidx.compose.material3.IconKt.e(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    private static final Unit saveButtonLambda$lambda$1(Composer composer, int i) {
        return instance.SaveButton(composer, i);
    }
}
