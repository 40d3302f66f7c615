/*
 * Supplies cached composable pieces for the enter-password sign-in screen: a forgot-password
 * label, an arrow-back icon, and two full-width boxes that compose
 * WelcomeSignInEnterPasswordContent in two fixed states. Each piece is a static lambda created
 * once by composableLambdaInstance under a fixed group key, and the getters on INSTANCE return the
 * icon and label lambdas. The two box renderers share the same node setup and the same
 * remember-once pattern for four callbacks. They differ in the sixth argument, the message string
 * and the trailing integers they pass.
 */
package app.welcome2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonsWelcomeSignInEnterPasswordScreen {
    /**
     * Shared instance for reaching the getters; the lambdas it returns are static fields, so every
     * caller sees the same objects.
     */
    public static final ComposableSingletonsWelcomeSignInEnterPasswordScreen INSTANCE = new ComposableSingletonsWelcomeSignInEnterPasswordScreen();

    // Cached composable lambdas, keyed by their composition group keys
    private static Function3 lambda_1737606207 = ComposableLambdaKt.composableLambdaInstance(1737606207, false,
            (Function3) (buttonScope, composer, changed) -> renderForgotPasswordButton((RowScope) buttonScope, (Composer) composer, (Integer) changed));

    /**
     * Draws the arrow-back icon; getProgressIndicatorLambda returns this object.
     */
    private static Function2 lambda_140030179 = ComposableLambdaKt.composableLambdaInstance(140030179, false,
            (Function2) (composer, changed) -> renderProgressIndicator((Composer) composer, (Integer) changed));

    /**
     * Composes the content with a null message and true in the sixth position.
     */
    private static Function2 lambda_188994515 = ComposableLambdaKt.composableLambdaInstance(188994515, false,
            (Function2) (composer, changed) -> renderEnterPasswordForm((Composer) composer, (Integer) changed));

    /**
     * Composes the content with a two-line lockout message and false in the sixth position.
     */
    private static Function2 lambda_356012175 = ComposableLambdaKt.composableLambdaInstance(356012175, false,
            (Function2) (composer, changed) -> renderTooManyAttempts((Composer) composer, (Integer) changed));

    /**
     * Draws the auto-mirrored filled arrow-back icon tinted with ColorTokens.getPaletteK(). The
     * icon flips in right-to-left layouts.
     */
    private static final Unit renderProgressIndicator(Composer $composer, int changed) {
        // With no receiver the mask is 3. For example, changed 2 gives 2 & 3 = 2 and allows a
        // skip, while 0, 1 or 3 runs the body; changed & 1 is passed as the second flag.
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(140030179, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$140030179.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:455)");
            }
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), null, null, ColorTokens.getPaletteK(), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped path leaves the previously emitted icon in place.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the forgot-password label with the theme's bodyLarge style and the palette colour. A
     * null RowScope throws before any composition work.
     */
    private static final Unit renderForgotPasswordButton(RowScope $this$TransparentTermiusButton, Composer $composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // Mask 17 covers bits 0 and 4. For example, 16 & 17 = 16 lets the composer skip, while 17
        // or 0 runs the body.
        if ($composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1737606207, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$1737606207.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:432)");
            }
            String text = StringResources_androidKt.stringResource(R.string.forgot_password, $composer, 6);
            TextStyle style = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getBodyLarge();
            TextKt.j(text, null, ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits one full-width node on the welcome background colour and composes
     * WelcomeSignInEnterPasswordContent inside it. It passes a fixed email literal, an empty byte
     * array, no message and four remembered no-op callbacks.
     */
    private static final Unit renderEnterPasswordForm(Composer $composer, int changed) {
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(188994515, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$188994515.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:486)");
            }
            // Inlined Box: full-width layout node on the welcome background
            Modifier modifier$iv = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy materialized = BoxKt.i(Alignment.Companion.o(), false);
            // Folds the 64-bit key hash as high half XOR low half. A hash whose halves are equal,
            // such as 0x0000000500000005, folds to 0.
            int $changed$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap $composer$iv = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.e($composer, modifier$iv);
            Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
            // A composer without an applier cannot host nodes, so invalidApplier runs before the
            // node is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Paired with the endNode after the content call; content composed in between becomes
            // this node's children.
            $composer.startReusableNode();
            // Creates a node only on first insertion; later passes reuse the existing node.
            if ($composer.getInserting() != false) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            Composer $this$Box_u2d9LkwIq8_u24lambda_u241_u240 = Updater.c($composer);
            // Sets the measure policy, composition locals, folded key hash and modifier through
            // the matching ComposeUiNode setters.
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, materialized, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, $composer$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, $changed$iv, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.g($this$Box_u2d9LkwIq8_u24lambda_u241_u240, ComposeUiNode.Companion.a());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, modifier, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance $this$Box_u2d9LkwIq8_u24lambda_u241_u242 = BoxScopeInstance.INSTANCE;
            // Allocated anew on every run of this branch and not remembered, so the content gets a
            // different empty array instance each time.
            byte[] byteArray = new byte[0];
            // First of four remembered slots, read in call order. Each lambda is created only when
            // the slot still holds Composer.Companion.getEmpty(), then stored and reused on later
            // passes, so the order of these blocks must stay fixed.
            Object otp$iv = $composer.rememberedValue();
            if (otp$iv == Composer.Companion.getEmpty()) {
                otp$iv = new Function1<byte[], Unit>() {
                    @Override
                    public final Unit invoke(byte[] it) {
                        return onPasswordChanged(it);
                    }
                };
                $composer.updateRememberedValue(otp$iv);
            }
            Function1 onPasswordChanged = (Function1) otp$iv;
            Object $this$Column$iv = $composer.rememberedValue();
            if ($this$Column$iv == Composer.Companion.getEmpty()) {
                $this$Column$iv = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return onForgotPasswordClick();
                    }
                };
                $composer.updateRememberedValue($this$Column$iv);
            }
            Function0 onForgotPasswordClick = (Function0) $this$Column$iv;
            Object onSignInClick$iv = $composer.rememberedValue();
            if (onSignInClick$iv == Composer.Companion.getEmpty()) {
                onSignInClick$iv = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return onSignInClick();
                    }
                };
                $composer.updateRememberedValue(onSignInClick$iv);
            }
            // The sign-in and back callbacks stay typed as Object and are cast at the call site,
            // but they follow the same create-once sequence.
            Object onBackClick$iv = $composer.rememberedValue();
            if (onBackClick$iv == Composer.Companion.getEmpty()) {
                onBackClick$iv = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return onBackClick();
                    }
                };
                $composer.updateRememberedValue(onBackClick$iv);
            }
            // Arguments in order: two false flags, the email, the empty array, false and true, a
            // null message, the password-changed callback, an empty string, then the
            // forgot-password, sign-in and back callbacks.
            WelcomeSignInEnterPasswordScreenKt.WelcomeSignInEnterPasswordContent(false, false, "sampleuser@mail.example", byteArray, false, true, (String) null, onPasswordChanged, "", onForgotPasswordClick, (Function0) onSignInClick$iv, (Function0) onBackClick$iv, $composer, 918774144, 54, 67);
            // Closes the node opened by startReusableNode; without it later siblings would be
            // added as children of this box.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null array with the Kotlin null-check exception and otherwise ignores the bytes,
     * keeping nothing.
     */
    private static final Unit onPasswordChanged(byte[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * These three callbacks only return Unit, so the clicks they receive change nothing.
     */
    private static final Unit onForgotPasswordClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSignInClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onBackClick() {
        return Unit.INSTANCE;
    }

    /**
     * Same node setup as renderEnterPasswordForm, but composes the content in a lockout state with
     * a message and false in the sixth position.
     */
    private static final Unit renderTooManyAttempts(Composer $composer, int changed) {
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(356012175, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$356012175.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:515)");
            }
            // Inlined Box: full-width layout node on the welcome background
            Modifier modifier$iv = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy materialized = BoxKt.i(Alignment.Companion.o(), false);
            int $changed$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap $composer$iv = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.e($composer, modifier$iv);
            Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting() != false) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            Composer $this$Box_u2d9LkwIq8_u24lambda_u241_u240 = Updater.c($composer);
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, materialized, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, $composer$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, $changed$iv, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.g($this$Box_u2d9LkwIq8_u24lambda_u241_u240, ComposeUiNode.Companion.a());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, modifier, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance $this$Box_u2d9LkwIq8_u24lambda_u241_u242 = BoxScopeInstance.INSTANCE;
            // Fresh empty array on each run, not remembered.
            byte[] byteArray = new byte[0];
            Object onPasswordChanged = $composer.rememberedValue();
            if (onPasswordChanged == Composer.Companion.getEmpty()) {
                onPasswordChanged = new Function1<byte[], Unit>() {
                    @Override
                    public final Unit invoke(byte[] it) {
                        return onPasswordChangedPreview(it);
                    }
                };
                $composer.updateRememberedValue(onPasswordChanged);
            }
            Function1 onPasswordChanged2 = (Function1) onPasswordChanged;
            Object onLoginClick = $composer.rememberedValue();
            if (onLoginClick == Composer.Companion.getEmpty()) {
                onLoginClick = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return onLoginClick();
                    }
                };
                $composer.updateRememberedValue(onLoginClick);
            }
            Function0 $this$Column$iv = (Function0) onLoginClick;
            // The local names do not follow their delegates: forgotPasswordClick holds the lambda
            // calling onRecoverClick, and the local onRecoverClick holds the one calling
            // onLimitReachedClick. The call below uses them only by position, as the eleventh and
            // twelfth arguments, after the login callback in tenth place.
            Object forgotPasswordClick = $composer.rememberedValue();
            if (forgotPasswordClick == Composer.Companion.getEmpty()) {
                forgotPasswordClick = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return onRecoverClick();
                    }
                };
                $composer.updateRememberedValue(forgotPasswordClick);
            }
            Object onRecoverClick = $composer.rememberedValue();
            if (onRecoverClick == Composer.Companion.getEmpty()) {
                onRecoverClick = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return onLimitReachedClick();
                    }
                };
                $composer.updateRememberedValue(onRecoverClick);
            }
            // Matches the call in renderEnterPasswordForm except for false in the sixth position,
            // a message whose newline splits it into two lines, and different trailing integers.
            WelcomeSignInEnterPasswordScreenKt.WelcomeSignInEnterPasswordContent(false, false, "sampleuser@mail.example", byteArray, false, false, "Too many failed login attempts.\nPlease try again in 45 minutes.", onPasswordChanged2, "", $this$Column$iv, (Function0) forgotPasswordClick, (Function0) onRecoverClick, $composer, 920347008, 54, 3);
            // Closes this box's node so the composer's node stack stays balanced.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null array with an exception and discards the bytes.
     */
    private static final Unit onPasswordChangedPreview(byte[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit only; login, recover and limit-reached clicks have no effect here.
     */
    private static final Unit onLoginClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onRecoverClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onLimitReachedClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the arrow-back icon lambda keyed 140030179.
     */
    public final Function2 getProgressIndicatorLambda() {
        return lambda_140030179;
    }

    /**
     * Returns the forgot-password label lambda keyed 1737606207.
     */
    public final Function3 getForgotPasswordButtonLambda() {
        return lambda_1737606207;
    }
}
