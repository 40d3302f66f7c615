/*
 * Provides composable lambdas for the reset-password screen. One passes a vector from
 * ArrowBackKt.a to rememberVectorPainter and Icon_ww6aTOc. The other wraps
 * WelcomeSignInResetPasswordContent in a centred Box whose modifier uses
 * WelcomeColors.getBackgroundColor(), and feeds it fixed inputs and two do-nothing callbacks. Each
 * lambda is built once in a static field with composableLambdaInstance and forwards to a private
 * builder that runs when the composer asks and otherwise skips its group. The callbacks are kept
 * in the composer's remembered slots, so later recompositions reuse the same objects.
 */
package app.welcome2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.colors.ColorTokens;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.vector.VectorPainterKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stateless holder; INSTANCE is the object on which callers reach the getter.
 */
public final class WelcomeSignInResetPasswordComposables {

    public static final WelcomeSignInResetPasswordComposables INSTANCE = new WelcomeSignInResetPasswordComposables();

    /**
     * Declared as a raw Function2; getLogoIconLambda returns it as Function2<Composer, Integer,
     * Unit> through an unchecked conversion.
     */
    private static Function2 logoIconLambda = ComposableLambdaKt.composableLambdaInstance(-1423331863, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return buildLogoIcon((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Its key is reused by buildResetForm's traceEventStart call, so the two should be changed
     * together.
     */
    private static Function2 resetFormLambda = ComposableLambdaKt.composableLambdaInstance(-1601170381, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return buildResetForm((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Runs or skips by the composer's decision, then shows the painted vector with palette K, no
     * content description and no modifier.
     */
    private static final Unit buildLogoIcon(Composer composer, int i11) {
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1423331863, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordScreenKt.lambda$-1423331863.<anonymous> (WelcomeSignInResetPasswordScreen.kt:256)");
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
     * Builds the Box node by hand, then composes the reset-password content inside it with fixed
     * arguments.
     */
    private static final Unit buildResetForm(Composer composer, int i11) {
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1601170381, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordScreenKt.lambda$-1601170381.<anonymous> (WelcomeSignInResetPasswordScreen.kt:275)");
            }
            // Box with the welcome background, emitted inline around the content
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            // Centre alignment with propagateMinConstraints false; the policy may come from a
            // cache.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the node group that endNode closes after the content, so the content call
            // becomes this Box's child.
            composer.startReusableNode();
            // A new node is created on first composition; later runs reuse the existing one.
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
            // The email value is rebuilt each time this body runs, unlike the two callbacks below,
            // which are remembered.
            TextFieldValue emailValue = new TextFieldValue("user@mail.example", 0L, null, 6, null);
            // rememberedValue reads the next remembered slot. The Empty sentinel means nothing is
            // stored there yet, so the callback is created and saved with updateRememberedValue,
            // and later runs get the stored object back.
            Object firstAction = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstAction == composerCompanion.getEmpty()) {
                firstAction = new Function0() {
                    @Override
                    public final Object invoke() {
                        return noOpFirst();
                    }
                };
                composer.updateRememberedValue(firstAction);
            }
            Function0 onFirstAction = (Function0) firstAction;
            // Remembered slots are matched by position, so this second read must keep following
            // the first, in the same order on every run.
            Object secondAction = composer.rememberedValue();
            if (secondAction == composerCompanion.getEmpty()) {
                secondAction = new Function0() {
                    @Override
                    public final Object invoke() {
                        return noOpSecond();
                    }
                };
                composer.updateRememberedValue(secondAction);
            }
            // Arguments, in order: false, the email value, an empty string, false, then the two
            // remembered callbacks. The trailing ints are flag words tied to these arguments and
            // change with them.
            WelcomeSignInResetPasswordScreenKt.WelcomeSignInResetPasswordContent(false, emailValue, "", false, onFirstAction, (Function0) secondAction, composer, 224688, 1);
            // Closes the node started by startReusableNode.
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
     * Both callbacks do nothing and return Unit.INSTANCE, so invoking them from the content has no
     * effect.
     */
    private static final Unit noOpFirst() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpSecond() {
        return Unit.INSTANCE;
    }

    /**
     * Only the icon lambda is exposed through a getter on INSTANCE.
     */
    public final Function2<Composer, Integer, Unit> getLogoIconLambda() {
        return logoIconLambda;
    }
}
