/*
 * Defines three composable lambdas for the enter-email sign-in screen. Each is created once as a
 * static field by composableLambdaInstance and forwarded through a public static bridge to a
 * private content method. The icon lambda emits an auto-mirrored ArrowBack icon and is the only
 * one with a getter. The other two each emit a Box holding WelcomeSignInEnterEmailContent, and
 * differ in which flag is set and which no-op callbacks they pass. All three follow the skip
 * check, optional trace, emit, optional trace end sequence.
 */
package app.welcome2;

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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.theme.colors.ColorTokens;

import androidx.compose.foundation.BackgroundKt;

/**
 * Composable lambda singletons used by the enter-email sign-in screen.
 */
public final class WelcomeSignInEnterEmailComposables {
    /**
     * Shared instance for the getter; the lambdas are static, so any instance returns the same
     * objects.
     */
    public static final WelcomeSignInEnterEmailComposables INSTANCE = new WelcomeSignInEnterEmailComposables();

    /**
     * Built at class initialization under a key that also appears in iconContent's traceEventStart
     * call.
     */
    private static Function2 iconComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    -1840511264,
                    false,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer, Integer integer) {
                            // The Integer is auto-unboxed for the int parameter, so a null value
                            // would throw NullPointerException here.
                            return iconComposableLambda(composer, integer);
                        }
                    }
            );

    /**
     * Returns the single static icon lambda; repeated calls yield the same object.
     */
    public final Function2 getIconComposable() {
        return iconComposable;
    }

    /**
     * Public static entry point into the private iconContent.
     */
    public static Unit iconComposableLambda(Composer composer, int i) {
        return iconContent(composer, i);
    }


    /**
     * Wraps emailBodyContent; this field has no getter in this class.
     */
    private static Function2 emailBodyComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    -1523133129,
                    false,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer, Integer integer) {
                            return emailBodyComposableLambda(composer, integer);
                        }
                    }
            );

    /**
     * Bridge from the anonymous Function2 into emailBodyContent.
     */
    public static Unit emailBodyComposableLambda(Composer composer, int i) {
        return emailBodyContent(composer, i);
    }

    /**
     * Wraps emailTopContent under its own key, which matches the one passed to traceEventStart
     * there.
     */
    private static Function2 emailTopComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    -1062361103,
                    false,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer, Integer integer) {
                            return emailTopComposableLambda(composer, integer);
                        }
                    }
            );

    public static Unit emailTopComposableLambda(Composer composer, int i) {
        return emailTopContent(composer, i);
    }

    /**
     * Lets the remembered input lambda in emailTopContent reach checkEmailInput without capturing
     * state.
     */
    public static Unit checkEmailInputLambda(TextFieldValue emailFieldValue) {
        return checkEmailInput(emailFieldValue);
    }

    /**
     * Counterpart bridge for the input lambda remembered in emailBodyContent.
     */
    public static Unit checkBodyInputLambda(TextFieldValue emailFieldValue) {
        return checkBodyInput(emailFieldValue);
    }

    /**
     * Builds a Box node inline and places WelcomeSignInEnterEmailContent inside with the first
     * flag true and no-op callbacks.
     */
    private static final Unit emailTopContent(Composer composer, int changed) {
        // Runs unless the low two bits of changed equal 2; for example changed = 2 skips and
        // changed = 0 runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1062361103, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1062361103.<anonymous> (WelcomeSignInEnterEmailScreen.kt:372)");
            }

            // Inlined Box layout holding the screen content
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Must be matched by the endNode call after the content, or the group structure is
            // left open.
            composer.startReusableNode();
            // First composition creates the node; later runs reuse the one already in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.getSetModifier());

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The click slot is read before the input slot; this order must not change between
            // runs, since slots are read positionally.
            Object rememberedClick = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Empty appears only on first composition; after that the stored lambda is returned,
            // so the content keeps one callback instance.
            if (rememberedClick == composerCompanion.getEmpty()) {
                rememberedClick = (Function0<Unit>) () -> onTopClick();
                composer.updateRememberedValue(rememberedClick);
            }
            Function0<Unit> function0 = (Function0<Unit>) rememberedClick;
            Object rememberedInput = composer.rememberedValue();
            if (rememberedInput == composerCompanion.getEmpty()) {
                // Input goes through checkEmailInputLambda, which only rejects null.
                rememberedInput = (Function1<TextFieldValue, Unit>) (TextFieldValue emailFieldValue) ->
                        checkEmailInputLambda(emailFieldValue);
                composer.updateRememberedValue(rememberedInput);
            }
            Function1<TextFieldValue, Unit> oneArgAction = (Function1<TextFieldValue, Unit>) rememberedInput;

            // Arguments: flag true, flag false, null, flags false and false, two nulls, then the
            // click and input callbacks. The click callback comes before the input callback, the
            // reverse of the 2FA content call.
            WelcomeSignInEnterEmailScreenKt.WelcomeSignInEnterEmailContent(
                    true,
                    false,
                    null,
                    false,
                    false,
                    null,
                    null,
                    function0,
                    oneArgAction,
                    composer,
                    113270790,
                    110);

            // Closes the Box node before tracing ends, keeping start and end balanced.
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
     * Does nothing, so clicks from this content have no effect.
     */
    private static final Unit onTopClick() {
        return Unit.INSTANCE;
    }

    /**
     * Throws on null via Intrinsics.checkNotNullParameter, otherwise returns Unit.
     */
    private static final Unit checkEmailInput(TextFieldValue emailFieldValue) {
        Intrinsics.checkNotNullParameter(emailFieldValue, "it");
        return Unit.INSTANCE;
    }

    /**
     * Same construction as emailTopContent, but the first flag is false and the fifth is true,
     * with its own callbacks and integers.
     */
    private static final Unit emailBodyContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1523133129, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1523133129.<anonymous> (WelcomeSignInEnterEmailScreen.kt:349)");
            }

            // Inlined Box layout holding the screen content
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.getSetModifier());

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Slots are read in the same click-then-input order as in emailTopContent.
            Object rememberedClick = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedClick == composerCompanion.getEmpty()) {
                rememberedClick = (Function0<Unit>) () -> onBodyClick();
                composer.updateRememberedValue(rememberedClick);
            }
            Function0<Unit> function0 = (Function0<Unit>) rememberedClick;
            Object rememberedInput = composer.rememberedValue();
            if (rememberedInput == composerCompanion.getEmpty()) {
                // Input goes through checkBodyInputLambda, which only rejects null.
                rememberedInput = (Function1<TextFieldValue, Unit>) (TextFieldValue emailFieldValue) -> checkBodyInputLambda(emailFieldValue);
                composer.updateRememberedValue(rememberedInput);
            }
            Function1<TextFieldValue, Unit> oneArgAction = (Function1<TextFieldValue, Unit>) rememberedInput;

            // Differs from the call in emailTopContent in the first flag (false), the fifth flag
            // (true) and the final two integers.
            WelcomeSignInEnterEmailScreenKt.WelcomeSignInEnterEmailContent(
                    false,
                    false,
                    null,
                    false,
                    true,
                    null,
                    null,
                    function0,
                    oneArgAction,
                    composer,
                    113270784,
                    111);

            // Pairs with startReusableNode above; the skip branch opens no node, so none is closed
            // there.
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
     * Returns Unit only; clicks from this content are ignored.
     */
    private static final Unit onBodyClick() {
        return Unit.INSTANCE;
    }

    /**
     * Rejects null with an exception and ignores any other value.
     */
    private static final Unit checkBodyInput(TextFieldValue emailFieldValue) {
        Intrinsics.checkNotNullParameter(emailFieldValue, "it");
        return Unit.INSTANCE;
    }

    /**
     * Emits the ArrowBack icon under the icon lambda's key, using the same skip and trace pattern.
     */
    private static final Unit iconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1840511264, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1840511264.<anonymous> (WelcomeSignInEnterEmailScreen.kt:327)");
            }

            // The icon is the auto-mirrored ArrowBack, the second and third arguments are null,
            // and the color argument is ColorTokens.getPaletteK().
            IconKt.e(
                    androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE),
                    null,
                    null,
                    ColorTokens.getPaletteK(),
                    composer,
                    48,
                    4);

            // Checked again rather than reused, so the end event follows the current tracing
            // state, as in the other methods.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
