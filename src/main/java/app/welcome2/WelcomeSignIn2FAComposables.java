/*
 * Defines five composable lambdas for the two-factor sign-in screen. Each is built once in a
 * static field by ComposableLambdaKt.composableLambdaInstance and forwards through a public static
 * bridge to a private content method. Three of them emit a single small element (a Spacer or an
 * Icon), and the spacer and both icons are exposed through getters. The other two emit a Box that
 * wraps WelcomeSignIn2FAContent with fixed flags and callbacks that do nothing. Every content
 * method runs the same sequence: skip check, optional trace start, emission, optional trace end,
 * then return Unit.
 */
package app.welcome2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.R;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.theme.colors.ColorTokens;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.unit.Dp;

/**
 * Composable lambda singletons used by the two-factor sign-in screen.
 */
public final class WelcomeSignIn2FAComposables {
    /**
     * Shared instance for calling the instance getters; the lambdas live in static fields, so
     * every instance would hand back the same objects.
     */
    public static final WelcomeSignIn2FAComposables INSTANCE = new WelcomeSignIn2FAComposables();

    /**
     * Created once during class initialization. The integer key is the same one that spacerContent
     * passes to traceEventStart, so both identify one group.
     */
    private static Function2 spacerComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    -98302890,
                    false,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer, Integer integer) {
                            // The Integer argument is auto-unboxed to int for the bridge, so a
                            // null Integer would throw NullPointerException here.
                            return spacerContentLambda(composer, integer);
                        }
                    }
            );

    /**
     * Returns the same static lambda on every call, so callers never trigger a new
     * composableLambdaInstance.
     */
    public final Function2 getSpacerComposable() {
        return spacerComposable;
    }

    /**
     * Public static so the anonymous Function2 above can reach the private spacerContent; it adds
     * nothing but the call.
     */
    public static Unit spacerContentLambda(Composer composer, int i) {
        return spacerContent(composer, i);
    }

    /**
     * Same pattern as the spacer field but keyed to pasteIconContent; the key must match the one
     * passed to traceEventStart there.
     */
    private static Function2 pasteIconComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    -484851049,
                    false,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer, Integer integer) {
                            return pasteIconContentLambda(composer, integer);
                        }
                    }
            );

    /**
     * Exposes the paste-icon lambda; like the other getters it returns the static field, not a
     * copy.
     */
    public final Function2 getPasteIconComposable() {
        return pasteIconComposable;
    }

    public static Unit pasteIconContentLambda(Composer composer, int i) {
        return pasteIconContent(composer, i);
    }

    /**
     * Wraps helpIconContent; the key here and the one passed to traceEventStart in that method are
     * identical.
     */
    private static Function2 helpIconComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    60860468,
                    false,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer, Integer integer) {
                            return helpIconContentLambda(composer, integer);
                        }
                    }
            );

    public final Function2 getHelpIconComposable() {
        return helpIconComposable;
    }

    public static Unit helpIconContentLambda(Composer composer, int i) {
        return helpIconContent(composer, i);
    }

    /**
     * Wraps secondaryFieldContent under its own key. Unlike the first three fields it has no
     * getter in this class.
     */
    private static Function2 secondaryFieldComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    399629267,
                    false,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer, Integer integer) {
                            return secondaryFieldContentLambda(composer, integer);
                        }
                    }
            );

    /**
     * Bridge into secondaryFieldContent, used only by the anonymous Function2 of the field above.
     */
    public static Unit secondaryFieldContentLambda(Composer composer, int i) {
        return secondaryFieldContent(composer, i);
    }

    /**
     * Wraps codeFieldContent, which emits the full WelcomeSignIn2FAContent rather than a single
     * element.
     */
    private static Function2 codeFieldComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    2104061593,
                    false,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer, Integer integer) {
                            return codeFieldContentLambda(composer, integer);
                        }
                    }
            );

    public static Unit codeFieldContentLambda(Composer composer, int i) {
        return codeFieldContent(composer, i);
    }

    /**
     * Static bridge so the input lambda remembered in codeFieldContent calls checkCodeInput
     * without capturing anything.
     */
    public static Unit checkCodeInputLambda(TextFieldValue emailFieldValue) {
        return checkCodeInput(emailFieldValue);
    }

    /**
     * Counterpart bridge used by the input lambda remembered in secondaryFieldContent.
     */
    public static Unit checkResendInputLambda(TextFieldValue emailFieldValue) {
        return checkResendInput(emailFieldValue);
    }

    /**
     * Emits one Spacer when the composer decides the group must run, otherwise keeps what was
     * emitted before.
     */
    private static final Unit spacerContent(Composer composer, int changed) {
        // The first argument is true unless the low two bits of changed are exactly 2; for example
        // changed = 6 gives 6 & 3 = 2 (false, skip allowed), while changed = 7 gives 3 (true).
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing is checked separately at start and end, so traceEventEnd only runs when
            // traceEventStart did for the same key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-98302890, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$-98302890.<anonymous> (WelcomeSignIn2FAScreen.kt:212)");
            }

            // The modifier is built from Modifier.Companion and Dp.m(20) with no input from
            // changed, so every run emits the same Spacer.
            SpacerKt.Spacer(SizeKt.p(Modifier.Companion, Dp.m(20)), composer, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when skipping is allowed; the group's slots are left as they are instead of
            // being re-emitted.
            composer.skipToGroupEnd();
        }

        // Both branches fall through to the same Unit result, matching the Function2 return type.
        return Unit.INSTANCE;
    }

    /**
     * Emits the paste icon using the same skip and trace pattern as spacerContent, keyed to the
     * paste-icon lambda.
     */
    private static final Unit pasteIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-484851049, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$-484851049.<anonymous> (WelcomeSignIn2FAScreen.kt:221)");
            }

            // The image comes from R.drawable.ic_welcome_code_paste through vectorResource with
            // this composer, the second argument is null, and the color argument is
            // ColorTokens.getPaletteK().
            IconKt.e(
                    VectorResources_androidKt.vectorResource(
                            ImageVector.Companion,
                            R.drawable.ic_welcome_code_paste,
                            composer,
                            54
                    ),
                    null,
                    SizeKt.p(Modifier.Companion, Dp.m(20)),
                    ColorTokens.getPaletteK(),
                    composer,
                    432,
                    0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Emits the auto-mirrored ArrowBack icon under the help-icon key.
     */
    private static final Unit helpIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(60860468, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$60860468.<anonymous> (WelcomeSignIn2FAScreen.kt:318)");
            }

            // Tint comes from androidx.compose.ui.graphics.Color.Companion.h() rather than the palette token. The value 3120 holds
            // the packed change bits and 4 is the defaults mask.
            IconKt.e(
                    androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    null,
                    null,
                    androidx.compose.ui.graphics.Color.Companion.h(),
                    composer,
                    3120,
                    4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }


    /**
     * Builds a Box node inline and places WelcomeSignIn2FAContent inside it, with the first flag
     * true and callbacks that do nothing.
     */
    private static final Unit codeFieldContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2104061593, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$2104061593.<anonymous> (WelcomeSignIn2FAScreen.kt:357)");
            }

            // Inlined Box layout holding the screen content
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            // The false argument leaves the Box's minimum constraints unpropagated; the policy is
            // requested on each run rather than stored.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            // Long.hashCode folds the 64-bit key into an int as high half XOR low half; for
            // example 0x100000001L gives 1 ^ 1 = 0.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            // Captured before the node is created so the node receives the locals in effect at
            // this point of composition.
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves the modifier against this composer before it is handed to the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
            // With no applier there is nothing to attach a node to, so the runtime's
            // invalidApplier handler is invoked first.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the node; the endNode call after the content must close it or the composer's
            // group structure is left unbalanced.
            composer.startReusableNode();
            // On first insertion a fresh node comes from the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each value below is paired with the ComposeUiNode setter of the same kind, in the
            // order policy, locals, key hash, modifier.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.getSetModifier());

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Created anew on every execution and never remembered, so the content always receives
            // an empty text value.
            TextFieldValue emailFieldValue = new TextFieldValue("", 0L, null, 6, null);
            // Remembered values are read positionally. The four reads below must keep this order
            // across runs, or each would return another callback's slot.
            Object rememberedInput = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Only the first composition finds Empty; it stores the lambda, and later runs read
            // that same instance back.
            if (rememberedInput == composerCompanion.getEmpty()) {
                rememberedInput = (Function1<TextFieldValue, Unit>) (TextFieldValue it) -> checkCodeInputLambda(it);
                composer.updateRememberedValue(rememberedInput);
            }
            // The cast holds because this slot only ever receives the Function1 stored just above.
            Function1<TextFieldValue, Unit> oneArgAction = (Function1<TextFieldValue, Unit>) rememberedInput;
            Object rememberedBack = composer.rememberedValue();
            if (rememberedBack == composerCompanion.getEmpty()) {
                // Back, resend and next callbacks follow the same remember pattern, each in its
                // own slot.
                rememberedBack = (Function0<Unit>) () -> onBackClick();
                composer.updateRememberedValue(rememberedBack);
            }
            Function0<Unit> function0 = (Function0<Unit>) rememberedBack;
            Object rememberedResend = composer.rememberedValue();
            if (rememberedResend == composerCompanion.getEmpty()) {
                rememberedResend = (Function0<Unit>) () -> onResendClick();
                composer.updateRememberedValue(rememberedResend);
            }
            Function0<Unit> function02 = (Function0<Unit>) rememberedResend;
            Object rememberedNext = composer.rememberedValue();
            if (rememberedNext == composerCompanion.getEmpty()) {
                rememberedNext = (Function0<Unit>) () -> onNextClick();
                composer.updateRememberedValue(rememberedNext);
            }

            // Arguments: flags true and false, the empty text value, an empty string, flags false
            // and false, then the input, back, resend and next callbacks.
            WelcomeSignIn2FAScreenKt.WelcomeSignIn2FAContent(
                    true,
                    false,
                    emailFieldValue,
                    "",
                    false,
                    false,
                    oneArgAction,
                    function0,
                    function02,
                    (Function0<Unit>) rememberedNext,
                    composer,
                    920350086,
                    2);

            // Closes the node opened by startReusableNode before trace end, so the group stays
            // balanced even while tracing.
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
     * Throws on a null argument through Intrinsics.checkNotNullParameter; otherwise does nothing
     * and returns Unit.
     */
    private static final Unit checkCodeInput(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Does nothing, so a back action from this content has no effect.
     */
    private static final Unit onBackClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit only; a resend action changes nothing.
     */
    private static final Unit onResendClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit only, so a next action has no effect.
     */
    private static final Unit onNextClick() {
        return Unit.INSTANCE;
    }

    /**
     * Same Box construction as codeFieldContent. It uses different callbacks (resend input, edit,
     * verify, cancel), a false first flag and a true sixth flag.
     */
    private static final Unit secondaryFieldContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(399629267, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$399629267.<anonymous> (WelcomeSignIn2FAScreen.kt:332)");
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
            TextFieldValue emailFieldValue = new TextFieldValue("", 0L, null, 6, null);
            // The slot order here is input, edit, verify, cancel; changing it would mix up
            // callbacks between recompositions.
            Object rememberedInput = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedInput == composerCompanion.getEmpty()) {
                // Routes input to checkResendInput through its bridge, which only checks for null.
                rememberedInput = (Function1<TextFieldValue, Unit>) (TextFieldValue it) -> checkResendInputLambda(it);
                composer.updateRememberedValue(rememberedInput);
            }
            Function1<TextFieldValue, Unit> oneArgAction = (Function1<TextFieldValue, Unit>) rememberedInput;
            Object rememberedEdit = composer.rememberedValue();
            if (rememberedEdit == composerCompanion.getEmpty()) {
                // Edit, verify and cancel are each stored once in their own remembered slot and
                // reused afterwards.
                rememberedEdit = (Function0<Unit>) () -> onEditClick();
                composer.updateRememberedValue(rememberedEdit);
            }
            Function0<Unit> function0 = (Function0<Unit>) rememberedEdit;
            Object rememberedVerify = composer.rememberedValue();
            if (rememberedVerify == composerCompanion.getEmpty()) {
                rememberedVerify = (Function0<Unit>) () -> onVerifyClick();
                composer.updateRememberedValue(rememberedVerify);
            }
            Function0<Unit> function02 = (Function0<Unit>) rememberedVerify;
            Object rememberedCancel = composer.rememberedValue();
            if (rememberedCancel == composerCompanion.getEmpty()) {
                rememberedCancel = (Function0<Unit>) () -> onCancelClick();
                composer.updateRememberedValue(rememberedCancel);
            }

            // Differs from the call in codeFieldContent in the first flag (false), the sixth flag
            // (true), the callbacks and the last two integers.
            WelcomeSignIn2FAScreenKt.WelcomeSignIn2FAContent(
                    false,
                    false,
                    emailFieldValue,
                    "",
                    false,
                    true,
                    oneArgAction,
                    function0,
                    function02,
                    (Function0<Unit>) rememberedCancel,
                    composer,
                    920350080,
                    3);

            // Pairs with startReusableNode above; it must stay inside the executed branch, since
            // the skip branch never opens a node.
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
     * Same null check as checkCodeInput; any non-null value is accepted and ignored.
     */
    private static final Unit checkResendInput(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Does nothing; edit actions from this content are ignored.
     */
    private static final Unit onEditClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit only, so verify actions have no effect.
     */
    private static final Unit onVerifyClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit only; cancel actions have no effect.
     */
    private static final Unit onCancelClick() {
        return Unit.INSTANCE;
    }
}
