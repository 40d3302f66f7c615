/*
 * Supplies three fixed composable lambdas for a set-username screen: a Cancel label for a
 * transparent button, and two screen states drawn by MelsaLiaSetUsernameScreenKt.drawScreenContent
 * with the username "test". One state shows a taken-username message with the continue button
 * Disabled; the other shows StringSamples.errorText() with it Enabled. Both screen methods
 * remember three no-op callbacks in a fixed slot order before drawing. The lambdas are created
 * once in the static initializer, each keyed by the number its content method traces with, and
 * only the button lambda has a public getter.
 */
package app.melsalia.details;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetUsernameViewModel;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import strings.StringSamples;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Singleton holder whose lambdas are all static and set once at class load.
 */
public final class MelsaLiaSetUsernameComposables {
    public static final MelsaLiaSetUsernameComposables INSTANCE = new MelsaLiaSetUsernameComposables();

    /**
     * Content of the transparent button: the "Cancel" text.
     */
    private static Function3 transparentButtonLambda;

    /**
     * Screen content with a taken-username message and the disabled continue button state.
     */
    private static Function2 errorScreenLambda;

    /**
     * Screen content with the enabled continue button state.
     */
    private static Function2 continueButtonLambda;

    /**
     * Draws the taken-username state through errorScreenLambda: username "test", a fixed English
     * error message and ContinueButtonState.Disabled.
     */
    private static final Unit UsernameTakenContent(Composer composer, int changed) {
        // A masked value of 2 means the composer reported no change, so the body may be skipped;
        // bit 0 lets the composer force it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1871905455, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaSetUsernameScreenKt.lambda$1871905455.<anonymous> (MelsaLiaSetUsernameScreen.kt:333)");
            }
            MelsaLiaSetUsernameViewModel.ContinueButtonState.Disabled disabled = MelsaLiaSetUsernameViewModel.ContinueButtonState.Disabled.INSTANCE;
            // The three rememberedValue reads follow a fixed slot order: input handler, then
            // dismiss handler, then cancel handler. Changing that order would make a later cast
            // receive a cached lambda of another type.
            Object it = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty shows the slot is unset, which happens only on first composition; afterwards
            // the stored lambda is reused.
            if (it == companion.getEmpty()) {
                it = (Function1<String, Unit>) new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ignoreUsernameInput((String) obj);
                    }
                };
                composer.updateRememberedValue(it);
            }
            Function1 function1 = (Function1) it;
            Object it2 = composer.rememberedValue();
            if (it2 == companion.getEmpty()) {
                it2 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onErrorDismissClick();
                    }
                };
                composer.updateRememberedValue(it2);
            }
            Function0 function02 = (Function0) it2;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                it3 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        // The handler's result is dropped and Unit returned directly, which gives
                        // the same outcome as returning it.
                        onErrorCancelClick();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(it3);
            }
            // The message is a literal string rather than a resource, so it is not localized.
            MelsaLiaSetUsernameScreenKt.drawScreenContent("test", "This username is already taken", disabled, function1, function02, (Function0) it3, composer, 224694);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Accepts typed text and discards it, so edits in this state change nothing; a null string
     * makes it throw.
     */
    private static final Unit ignoreUsernameInput(String input) {
        Intrinsics.checkNotNullParameter(input, "it");
        return Unit.INSTANCE;
    }

    /**
     * Dismiss and cancel handlers for the taken-username state; both do nothing.
     */
    private static final Unit onErrorDismissClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onErrorCancelClick() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the Cancel label inside a transparent button row. The row scope is only null-checked.
     */
    private static final Unit TransparentButtonContent(RowScope $this$TransparentTermiusButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // With the receiver present the change bits are masked with 17, and 16 means unchanged.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(197320801, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaSetUsernameScreenKt.lambda$197320801.<anonymous> (MelsaLiaSetUsernameScreen.kt:148)");
            }
            // The label text, body1 style and primary text color are all read through the
            // composer, so they track locale and theme changes.
            String stringResource = StringResources_androidKt.stringResource(R.string.cancel, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle body1 = extendedMaterialTheme.getTypography(composer, 6).getBody1();
            // Unlike the finish-setup button label, this call passes an explicit color and text
            // style. The trailing argument differs accordingly so those two values are not
            // replaced by defaults.
            TextKt.Text_Nvy7gAk(stringResource, null, extendedMaterialTheme.getColors(composer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body1, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the enabled state through continueButtonLambda: username "test", the error text from
     * StringSamples.errorText() and ContinueButtonState.Enabled.
     */
    private static final Unit ContinueButtonContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-977875308, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaSetUsernameScreenKt.lambda$-977875308.<anonymous> (MelsaLiaSetUsernameScreen.kt:356)");
            }
            // The sample error text is fetched on every run of the body, not remembered, so the
            // screen shows whatever the helper returns at that moment.
            String errorText = StringSamples.errorText();
            MelsaLiaSetUsernameViewModel.ContinueButtonState.Enabled enabled = MelsaLiaSetUsernameViewModel.ContinueButtonState.Enabled.INSTANCE;
            // Same fixed three-slot remember order as UsernameTakenContent; each lambda's group
            // keeps its own slots.
            Object it = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it == companion.getEmpty()) {
                it = (Function1<String, Unit>) new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ignoreContinueInput((String) obj);
                    }
                };
                composer.updateRememberedValue(it);
            }
            Function1 function1 = (Function1) it;
            Object it2 = composer.rememberedValue();
            if (it2 == companion.getEmpty()) {
                it2 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        onContinueClick();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(it2);
            }
            Function0 function0 = (Function0) it2;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                it3 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        onContinueCancelClick();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(it3);
            }
            // Passes the continue handler where the other state passes its dismiss handler,
            // keeping the same argument position.
            MelsaLiaSetUsernameScreenKt.drawScreenContent("test", errorText, enabled, function1, function0, (Function0) it3, composer, 224646);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the typed username; only its null check has an effect.
     */
    private static final Unit ignoreContinueInput(String input) {
        Intrinsics.checkNotNullParameter(input, "it");
        return Unit.INSTANCE;
    }

    /**
     * Continue and cancel handlers for the enabled state; both return without doing anything.
     */
    private static final Unit onContinueClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onContinueCancelClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared Cancel-label lambda; the same instance is returned on every call.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getTransparentButtonLambda() {
        return transparentButtonLambda;
    }

    static {
        // The key 197320801 matches TransparentButtonContent's trace key, and the Function3 order
        // puts the row scope first.
        transparentButtonLambda = ComposableLambdaKt.composableLambdaInstance(197320801, false, new Function3() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                return TransparentButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            }
        });
        // The two screen-state lambdas have no getters here and are reached only through their
        // static fields.
        errorScreenLambda = ComposableLambdaKt.composableLambdaInstance(1871905455, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return UsernameTakenContent((Composer) obj, ((Integer) obj2).intValue());
            }
        });
        continueButtonLambda = ComposableLambdaKt.composableLambdaInstance(-977875308, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ContinueButtonContent((Composer) obj, ((Integer) obj2).intValue());
            }
        });
    }
}
