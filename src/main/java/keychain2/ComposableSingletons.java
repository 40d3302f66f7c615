/*
 * Holds one lambda, built once when the class loads, that shows the generate_fido2_key string
 * resource as text in the theme's header1 typography. The lambda only delegates to
 * generateFido2KeyText, and callers reach it through the INSTANCE singleton's getScreenContent,
 * which returns that same stored object on every call.
 */
package keychain2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Created during static initialisation with the fixed key 1978454716, which is also the key
     * generateFido2KeyText passes to ComposerKt.p, so the two numbers appear together.
     */
    private static Function2 screenContent = ComposableLambdaKt.b(
            1978454716,
            false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> ComposableSingletons.generateFido2KeyText(composer, changed));

    private static final Unit generateFido2KeyText(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2: changed 2
        // gives false, while 0, 1 or 3 give true; the text is emitted only when p returns true,
        // otherwise the else branch calls K instead.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            // ComposerKt.p here and ComposerKt.o after the text are guarded by the same k() check,
            // so either both run or neither does.
            if (ComposerKt.k()) {
                ComposerKt.p(
                        1978454716,
                        changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeWebAuthnKeyGeneratorScreenKt." +
                        "lambda$1978454716.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:130)");
            }
            // The string and the header1 style are both read through this composer with 6 as their
            // int argument; every other styling argument keeps the null, zero or false value
            // shown.
            TextKt.j(
                    StringResources_androidKt.b(R.string.generate_fido2_key, composer, 6),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(),
                    composer,
                    0,
                    0,
                    131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getScreenContent() {
        return screenContent;
    }
}
