/*
 * Supplies composable lambdas for the personal-vault setup step of sign-up: a top-bar back-arrow
 * icon and two full-width bodies that show WelcomeSignUpInitPersonalVaultContent with the Idle
 * progress status. Each lambda is built once in a static field with its own key and forwards the
 * composer and changed flags to a private static method that either runs, with optional tracing,
 * or skips. The bodies open a layout node on the welcome background, remember two no-op callbacks
 * in composer slots, and pass them on with a boolean that is false in one body and true in the
 * other. Each body then closes the node. Only the top-bar lambda has a getter on INSTANCE.
 */
package signup;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelcomeSignUpInitVaultComposables {

    public static final WelcomeSignUpInitVaultComposables INSTANCE = new WelcomeSignUpInitVaultComposables();

    /**
     * The three keys differ from one another, and each matches the key its method passes to
     * traceEventStart.
     */
    private static Function2 topBarLambda = ComposableLambdaKt.composableLambdaInstance(-896302652, false,
            (Function2) (composer, changed) -> topBarContent((Composer) composer, (Integer) changed));

    /**
     * Bound to personalVaultInitContentAlt, while initVaultLambda below is bound to
     * personalVaultInitContent.
     */
    private static Function2 initVaultIdleLambda = ComposableLambdaKt.composableLambdaInstance(-768892402, false,
            (Function2) (composer, changed) -> personalVaultInitContentAlt((Composer) composer, (Integer) changed));

    private static Function2 initVaultLambda = ComposableLambdaKt.composableLambdaInstance(881798996, false,
            (Function2) (composer, changed) -> personalVaultInitContent((Composer) composer, (Integer) changed));

    private static final Unit topBarContent(Composer composer, int changed) {
        // Executes only when shouldExecute allows it; otherwise skipToGroupEnd keeps the icon
        // already emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-896302652, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$-896302652.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:308)");
            }

            // Shows the automirrored filled ArrowBack vector, which flips in right-to-left
            // layouts, with the color from Color.Companion.h(); the other arguments and the flags
            // 3120 and 4 are passed as given.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, Color.Companion.h(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Passes false with the flags 3504 and 1, whereas personalVaultInitContent passes true with
     * 3510 and 0; the box setup is the same in both.
     */
    private static final Unit personalVaultInitContentAlt(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-768892402, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$-768892402.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:323)");
            }
            // Inlined Box: full-width node on the welcome background holding the vault content
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            // A node can be emitted only when the composer has an applier; invalidApplier is
            // called otherwise.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new node is created on first composition; on recomposition the existing node at
            // this position is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
            Updater.g(nodeComposer, nodeFactory.a());
            Updater.i(nodeComposer, materializedModifier, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Both bodies give the content the Idle singleton as their progress status.
            SignUpProgressStatus.Idle idle = SignUpProgressStatus.Idle.INSTANCE;

            // No-op callbacks, remembered across recompositions
            Object currentValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // rememberedValue returns the Empty sentinel only when the slot has never been filled.
            // The callback is then created and stored once, so later recompositions pass the same
            // Function0 instance to the content.
            if (currentValue == composerCompanion.getEmpty()) {
                currentValue = (Function0) () -> onPrimaryActionAlt();
                composer.updateRememberedValue(currentValue);
            }
            Function0 primaryAction = (Function0) currentValue;
            // The second slot is read right after the first, and slots are matched by call order;
            // these two reads must not be reordered or made conditional, or the callbacks would
            // swap slots.
            Object secondaryValue = composer.rememberedValue();
            if (secondaryValue == composerCompanion.getEmpty()) {
                secondaryValue = (Function0) () -> onSecondaryActionAlt();
                composer.updateRememberedValue(secondaryValue);
            }
            WelcomeSignUpInitPersonalVaultScreenKt.WelcomeSignUpInitPersonalVaultContent(false, idle, primaryAction, (Function0) secondaryValue, composer,
                    3504, 1);
            // Closes the node opened by startReusableNode, keeping the composer's node nesting
            // balanced.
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
     * Callbacks for this body do nothing and return Unit so they fit Function0.
     */
    private static final Unit onPrimaryActionAlt() {
        return Unit.INSTANCE;
    }

    private static final Unit onSecondaryActionAlt() {
        return Unit.INSTANCE;
    }

    /**
     * Bound to initVaultLambda; it matches personalVaultInitContentAlt except for the true first
     * argument, its flag values and its own pair of no-op callbacks.
     */
    private static final Unit personalVaultInitContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(881798996, changed, -1,
                        "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$881798996.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:343)");
            }

            // Inlined Box: full-width node on the welcome background holding the vault content
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
            Updater.g(nodeComposer, nodeFactory.a());
            Updater.i(nodeComposer, materializedModifier, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            SignUpProgressStatus.Idle idle = SignUpProgressStatus.Idle.INSTANCE;

            // No-op callbacks, remembered across recompositions
            Object currentValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Same remember-once pattern as the other body: Empty means a fresh slot, and the
            // later reads must keep the same order.
            if (currentValue == composerCompanion.getEmpty()) {
                currentValue = (Function0) () -> onPrimaryAction();
                composer.updateRememberedValue(currentValue);
            }
            Function0 primaryAction = (Function0) currentValue;
            Object secondaryValue = composer.rememberedValue();
            if (secondaryValue == composerCompanion.getEmpty()) {
                secondaryValue = (Function0) () -> onSecondaryAction();
                composer.updateRememberedValue(secondaryValue);
            }
            // True as the first argument here; the flags 3510 and 0 differ from the other body's
            // 3504 and 1.
            WelcomeSignUpInitPersonalVaultScreenKt.WelcomeSignUpInitPersonalVaultContent(true, idle, primaryAction, (Function0) secondaryValue, composer,
                    3510, 0);
            // Must follow the content call so the content is emitted inside the box node.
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
     * No-op actions for this body; invoking them has no effect.
     */
    private static final Unit onPrimaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit onSecondaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the static top-bar lambda, so every caller shares one lambda object.
     */
    public final Function2 getTopBarLambda() {
        return topBarLambda;
    }
}
