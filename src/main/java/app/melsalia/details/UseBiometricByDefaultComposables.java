/*
 * Builds three Compose lambdas once, in static fields: labels for an accent button and a
 * transparent button, and a variant of the biometric-by-default screen fed with
 * CalculateSessionLogFileChecksumUseCase.INSTANCE.getDevices(). Each field wraps a private static
 * method through ComposableLambdaKt.b, using the key that method repeats in its ComposerKt.p call.
 * The screen method gets two callbacks that do nothing and passes them, with the device list, to
 * UseBiometricByDefaultScreenKt.showScreenContent. Only the two button lambdas have public getters
 * on INSTANCE.
 */
package app.melsalia.details;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import preview.CalculateSessionLogFileChecksumUseCase;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UseBiometricByDefaultComposables {
    public static final UseBiometricByDefaultComposables INSTANCE = new UseBiometricByDefaultComposables();

    /**
     * Accent button label; its arguments are cast to RowScope, Composer and Integer, so wrong
     * types fail with ClassCastException.
     */
    private static Function3 accentButtonComposable = ComposableLambdaKt.b(678965465,
            false,
            (Function3) (buttonScope, composer, changed) -> accentButtonContent((RowScope) buttonScope,
                    (Composer) composer,
                    (Integer) changed));

    /**
     * Transparent button label, wired like the accent field but with its own key.
     */
    private static Function3 transparentButtonComposable = ComposableLambdaKt.b(-1947098811,
            false,
            (Function3) (buttonScope, composer, changed) -> transparentButtonContent((RowScope) buttonScope,
                    (Composer) composer,
                    (Integer) changed));

    /**
     * Screen variant that takes only a composer and the changed flags.
     */
    private static Function2 screenComposable = ComposableLambdaKt.b(-1385676555,
            false,
            (Function2) (composer, changed) -> screenContent((Composer) composer,
                    (Integer) changed));

    private static final Unit accentButtonContent(RowScope $this$AccentTermiusButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // The else branch is taken when changed & 0x11 equals 16; for example changed = 16 skips,
        // while 1 or 17 render.
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(678965465, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaUseBiometricByDefaultScreenKt.lambda$678965465.<anonymous> (MelsaLiaUseBiometricByDefaultScreen.kt:140)");
            }
            // Shows use_biometrics_confirm_title, with every other text argument left as passed.
            TextKt.j(StringResources_androidKt.b(R.string.use_biometrics_confirm_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.K();
        return Unit.INSTANCE;
    }

    private static final Unit transparentButtonContent(RowScope $this$TransparentTermiusButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1947098811, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaUseBiometricByDefaultScreenKt.lambda$-1947098811.<anonymous> (MelsaLiaUseBiometricByDefaultScreen.kt:151)");
            }
            // Unlike the accent label, the third argument here is the theme's textPrimary color
            // instead of 0L, and the last integer changes with it.
            TextKt.j(StringResources_androidKt.b(R.string.use_biometrics_decline_title, composer, 6), null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (ComposerKt.k()) {
                ComposerKt.o();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.K();
        return Unit.INSTANCE;
    }

    /**
     * The body runs unless changed & 3 equals 2, and it renders showScreenContent with the device
     * list.
     */
    private static final Unit screenContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1385676555, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaUseBiometricByDefaultScreenKt.lambda$-1385676555.<anonymous> (MelsaLiaUseBiometricByDefaultScreen.kt:195)");
            }
            List list = CalculateSessionLogFileChecksumUseCase.INSTANCE.getDevices();
            // Callbacks are stored in the composition once so they keep their identity across recompositions.
            Object it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopActionOne();
                composer.t(it);
            }
            Function0 onPrimaryAction = (Function0) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopActionTwo();
                composer.t(it);
            }
            // Null is passed as the first argument, and the two callbacks follow the list in the
            // order primary, then secondary.
            UseBiometricByDefaultScreenKt.showScreenContent(null, list, onPrimaryAction, (Function0) it, composer, 3456, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.K();
        return Unit.INSTANCE;
    }

    /**
     * Both action callbacks return Unit and have no side effects, so tapping either button in this
     * variant does nothing.
     */
    private static final Unit noopActionOne() {
        return Unit.INSTANCE;
    }

    private static final Unit noopActionTwo() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the accent label lambda built at class initialization; every call returns the same
     * object.
     */
    public final Function3 getAccentButtonComposable() {
        return accentButtonComposable;
    }

    /**
     * Returns the transparent label lambda that the static initializer built; like the other
     * getter, it never rebuilds the lambda.
     */
    public final Function3 getTransparentButtonComposable() {
        return transparentButtonComposable;
    }
}
