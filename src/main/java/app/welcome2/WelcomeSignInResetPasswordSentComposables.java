/*
 * Provides composable lambdas for the screen shown after reset instructions are sent: a text-only
 * button body, an icon drawn from a painted vector, and a block that wraps
 * ResetPasswordSentContent in a centred Box. Each lambda is built once in a static field with
 * composableLambdaInstance, and its invoke casts the arguments and calls a private static builder.
 * Every builder asks the composer whether to run, traces while tracing is on, and otherwise skips
 * its group. The content block keeps its callback in a remembered slot so recompositions reuse it.
 */
package app.welcome2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.layout.MeasurePolicy;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.ui.graphics.vector.VectorPainterKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stateless holder; the lambdas are static and shared, and INSTANCE exposes the two getters.
 */
public final class WelcomeSignInResetPasswordSentComposables {

    public static final WelcomeSignInResetPasswordSentComposables INSTANCE = new WelcomeSignInResetPasswordSentComposables();

    /**
     * Raw Function3 built once; the integer key matches the one buildBackToLoginButton passes to
     * traceEventStart.
     */
    private static Function3 backToLoginButtonLambda = ComposableLambdaKt.composableLambdaInstance(-132415505, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return buildBackToLoginButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });

    /**
     * Raw Function2 for the icon; getLogoIconLambda returns it through an unchecked conversion to
     * the typed form.
     */
    private static Function2 logoIconLambda = ComposableLambdaKt.composableLambdaInstance(1937403479, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return buildLogoIcon((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Framing lambda for ResetPasswordSentContent; its key is reused in buildResetColumn's trace
     * call.
     */
    private static Function2 resetColumnLambda = ComposableLambdaKt.composableLambdaInstance(682592851, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return buildResetColumn((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Passes the vector from ArrowBackKt.a for the auto-mirrored filled icon set to
     * rememberVectorPainter, then draws it with palette K and no content description.
     */
    private static final Unit buildLogoIcon(Composer composer, int i11) {
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1937403479, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$1937403479.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:157)");
            }
            IconKt.Icon_ww6aTOc(VectorPainterKt.rememberVectorPainter(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), composer, 0), (String) null, (Modifier) null, ColorTokens.getPaletteK(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the Box node by hand and composes ResetPasswordSentContent inside it with fixed
     * inputs and a remembered callback.
     */
    private static final Unit buildResetColumn(Composer composer, int i11) {
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(682592851, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$682592851.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:176)");
            }
            // Box with the welcome background, emitted inline around the content
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            // Centre alignment with propagateMinConstraints false, matching the other framing
            // blocks in this package.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // The applier is checked before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The node group opened here is closed by endNode after the content call.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeUpdater = Updater.c(composer);
            Updater.i(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeUpdater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(nodeUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.i(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Only one remembered slot is read here. The Empty sentinel marks the first run, when
            // the callback is created and stored, and later runs receive the same object.
            Object onBackAction = composer.rememberedValue();
            if (onBackAction == Composer.Companion.getEmpty()) {
                onBackAction = new Function0() {
                    @Override
                    public final Object invoke() {
                        return noOpAction();
                    }
                };
                composer.updateRememberedValue(onBackAction);
            }
            // Arguments: false, a fixed email string and the remembered callback. The email is
            // passed as a plain String here, not as a TextFieldValue as on the reset form.
            WelcomeResetPasswordSentScreen.ResetPasswordSentContent(false, "user@mail.example", (Function0) onBackAction, composer, 432, 1);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing callback; invoking it returns Unit.INSTANCE and changes nothing.
     */
    private static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Back-to-login button body, text only. It passes the
     * welcome_reset_encryption_password_back_to_login string and the typography text style to
     * TextKt.j, with no ColorTokens colour, unlike the chooser labels.
     */
    private static final Unit buildBackToLoginButton(RowScope BlueTermiusButton, Composer composer, int i11) {
        // Rejects a null receiver before any composer work; the receiver is not used afterwards.
        Intrinsics.checkNotNullParameter(BlueTermiusButton, "$this$BlueTermiusButton");
        // When shouldExecute returns false, skipToGroupEnd keeps the previously emitted label.
        if (composer.shouldExecute((i11 & 17) != 16, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-132415505, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$-132415505.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:137)");
            }
            // The string resource is read through the composer, so it follows the current
            // resources on each run.
            TextKt.j(StringResources_androidKt.stringResource(R.string.welcome_reset_encryption_password_back_to_login, composer, 6), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTextStyle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared button lambda, so repeated calls give Compose the same object.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getBackToLoginButtonLambda() {
        return backToLoginButtonLambda;
    }

    public final Function2<Composer, Integer, Unit> getLogoIconLambda() {
        return logoIconLambda;
    }
}
