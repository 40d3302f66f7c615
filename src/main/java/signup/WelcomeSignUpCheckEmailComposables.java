/*
 * Builds ready-made composable lambdas for the sign-up email-check step: a spacer, a paste-code
 * icon, a back-arrow icon, and two full-screen renderings of WelcomeSignUpCheckEmailContent filled
 * with fixed sample values. Each lambda is built once into a static field, and some are exposed
 * through getters on INSTANCE, so callers receive the same object on every call. All five lambda
 * bodies share one shape: ask the composer whether to run, wrap the work in optional trace events,
 * and otherwise skip to the end of the group. The two full-screen bodies lay out a
 * background-filling box node by hand and remember no-op callbacks before passing fixed arguments
 * to the content function.
 */
package signup;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import androidx.compose.ui.res.VectorResources_androidKt;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class WelcomeSignUpCheckEmailComposables {
    /**
     * Holds no per-instance state, because every field is static, so this single instance only
     * gives callers a receiver for the getters.
     */
    public static final WelcomeSignUpCheckEmailComposables INSTANCE = new WelcomeSignUpCheckEmailComposables();
    /**
     * Built once when the class initializes. The first number is the same key that the lambda body
     * later passes to traceEventStart, so the two must stay equal if either is changed.
     */
    private static Function2 spacerComposable = ComposableLambdaKt.b(-1364309371, false,
            (Function2) (composer, changed) -> spacer$lambda$0((Composer) composer, (Integer) changed));
    private static Function2 pasteCodeIconComposable = ComposableLambdaKt.b(1908423878, false,
            (Function2) (composer, changed) -> pasteCodeIcon$lambda$1((Composer) composer, (Integer) changed));
    private static Function2 iconComposable = ComposableLambdaKt.b(-282720669, false,
            (Function2) (composer, changed) -> icon$lambda$2((Composer) composer, (Integer) changed));
    /**
     * Unlike the spacer and icon fields, this field and the next have no getter in this class.
     */
    private static Function2 emailFieldComposable = ComposableLambdaKt.b(1186233333, false,
            (Function2) (composer, changed) -> emailFieldWithQwerty$lambda$3((Composer) composer, (Integer) changed));
    private static Function2 emptyEmailFieldComposable = ComposableLambdaKt.b(1852615471, false,
            (Function2) (composer, changed) -> emptyEmailField$lambda$4((Composer) composer, (Integer) changed));

    /**
     * Returns the same stored object on every call, so its identity stays stable across
     * recompositions.
     */
    public final Function2 getSpacerComposable() {
        return spacerComposable;
    }

    public final Function2 getIconComposable() {
        return iconComposable;
    }

    private static final Unit spacer$lambda$0(Composer composer, int i) {
        // The composer runs the body when the masked bits differ from 2 or when the low force bit
        // is set. For i = 2, (2 & 3) == 2 gives false and i & 1 is 0, so the composer may skip.
        // For i = 1 or i = 3, the body is forced to run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Tracing calls are made only while a trace is active, so normal composition avoids
            // building the event. Each start is paired with the traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1364309371, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$-1364309371.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:249)");
            }
            // Emits a fixed-size spacer built from SizeKt.p and the value 20. It takes no input,
            // so every run produces the same output.
            SpacerKt.a(SizeKt.p(Modifier.Companion, Dp.m(20)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the output from the previous composition in place rather than
            // clearing it.
            composer.skipToGroupEnd();
        }
        // The body must return a value to satisfy Function2, so it returns the Unit singleton.
        return Unit.INSTANCE;
    }

    public final Function2 getPasteCodeIconComposable() {
        return pasteCodeIconComposable;
    }

    private static final Unit pasteCodeIcon$lambda$1(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1908423878, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$1908423878.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:258)");
            }
            // Loads the icon vector from the ic_welcome_code_paste drawable and draws it with the
            // ColorTokens palette colour at the same 20-based size as the spacer.
            IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_welcome_code_paste, composer, 54), null, SizeKt.p(Modifier.Companion, Dp.m(20)), ColorTokens.getPaletteK(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit icon$lambda$2(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-282720669, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$-282720669.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:399)");
            }
            // Takes the back arrow from the AutoMirrored filled icon set, which mirrors the arrow
            // for right-to-left layouts.
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), null, null, ColorTokens.getPaletteK(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the check-email content over a full-screen background, with "QWERTY" typed into the
     * email field and every callback doing nothing.
     */
    private static final Unit emailFieldWithQwerty$lambda$3(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1186233333, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$1186233333.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:414)");
            }
            // Fills all available space; passing 1 in the mask leaves the fill fraction at its
            // default.
            Modifier modifier = BackgroundKt.d(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            // Folds the 64-bit composite key into an int by XOR-ing its two halves. For example, a
            // key of 0x1_00000002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            // Captures the composition locals in scope here so they can be written onto the node
            // below.
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.e(composer, modifier);
            // Inlined Box layout: create or reuse the layout node, then apply its properties
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            // Fails fast through invalidApplier when there is no applier, before any node is
            // started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition, inserting is true and a fresh node is created from the
            // constructor. On later passes, the existing node is reused. This start must be
            // matched by the endNode call after the content is emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Only the text is supplied; the selection and composition take their defaults.
            TextFieldValue emailFieldValue = new TextFieldValue("QWERTY", 0L, null, 6, null);
            // On first composition, the composer returns its Empty marker, so the lambda is
            // created and stored. Later passes return the stored lambda, which keeps the callback
            // identity stable.
            Object emailChangeCallback = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (emailChangeCallback == composerCompanion.getEmpty()) {
                emailChangeCallback = (Function1) value -> ignoreEmailChange$lambda$5((TextFieldValue) value);
                composer.updateRememberedValue(emailChangeCallback);
            }
            Function1 onEmailChange = (Function1) emailChangeCallback;
            // Remembered slots are handed out in call order, so these five remember blocks must
            // keep the same sequence on every composition, or each would read another slot's
            // value.
            Object leadingClickCallback = composer.rememberedValue();
            if (leadingClickCallback == composerCompanion.getEmpty()) {
                leadingClickCallback = (Function0) () -> onQwertyLeadingClick$lambda$6();
                composer.updateRememberedValue(leadingClickCallback);
            }
            Function0 onLeadingClick = (Function0) leadingClickCallback;
            Object trailingClickCallback = composer.rememberedValue();
            if (trailingClickCallback == composerCompanion.getEmpty()) {
                trailingClickCallback = (Function0) () -> onQwertyTrailingClick$lambda$7();
                composer.updateRememberedValue(trailingClickCallback);
            }
            Function0 onTrailingClick = (Function0) trailingClickCallback;
            Object imeClickCallback = composer.rememberedValue();
            if (imeClickCallback == composerCompanion.getEmpty()) {
                imeClickCallback = (Function0) () -> onQwertyImeClick$lambda$8();
                composer.updateRememberedValue(imeClickCallback);
            }
            Function0 onImeClick = (Function0) imeClickCallback;
            Object focusClickCallback = composer.rememberedValue();
            if (focusClickCallback == composerCompanion.getEmpty()) {
                focusClickCallback = (Function0) () -> onQwertyFocusClick$lambda$9();
                composer.updateRememberedValue(focusClickCallback);
            }
            // Passes the sample email, the "QWERTY" field value, and the five remembered
            // callbacks. The trailing int arguments must match the argument list if any argument
            // is added or removed.
            WelcomeSignUpCheckEmailScreen.WelcomeSignUpCheckEmailContent(false, false, "name@example.com", emailFieldValue, "", null, false, true, onEmailChange, onLeadingClick, onTrailingClick, onImeClick, (Function0) focusClickCallback, composer, 920153472, 438, 35);
            // Closes the box node opened by startReusableNode, so the content emitted above
            // becomes that node's child.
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
     * Same layout as emailFieldWithQwerty, except that the email field starts empty and the
     * boolean flags passed to the content differ.
     */
    private static final Unit emptyEmailField$lambda$4(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1852615471, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$1852615471.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:441)");
            }
            Modifier modifier = BackgroundKt.d(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.e(composer, modifier);
            // Inlined Box layout: create or reuse the layout node, then apply its properties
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
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The field starts with empty text, so this rendering shows the field before anything
            // is typed.
            TextFieldValue emailFieldValue = new TextFieldValue("", 0L, null, 6, null);
            Object emailChangeCallback = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (emailChangeCallback == composerCompanion.getEmpty()) {
                emailChangeCallback = (Function1) value -> ignoreEmptyEmailChange$lambda$10((TextFieldValue) value);
                composer.updateRememberedValue(emailChangeCallback);
            }
            Function1 onEmailChange = (Function1) emailChangeCallback;
            Object leadingClickCallback = composer.rememberedValue();
            if (leadingClickCallback == composerCompanion.getEmpty()) {
                leadingClickCallback = (Function0) () -> onEmptyLeadingClick$lambda$11();
                composer.updateRememberedValue(leadingClickCallback);
            }
            Function0 onLeadingClick = (Function0) leadingClickCallback;
            Object trailingClickCallback = composer.rememberedValue();
            if (trailingClickCallback == composerCompanion.getEmpty()) {
                trailingClickCallback = (Function0) () -> onEmptyTrailingClick$lambda$12();
                composer.updateRememberedValue(trailingClickCallback);
            }
            Function0 onTrailingClick = (Function0) trailingClickCallback;
            Object imeClickCallback = composer.rememberedValue();
            if (imeClickCallback == composerCompanion.getEmpty()) {
                imeClickCallback = (Function0) () -> onEmptyImeClick$lambda$13();
                composer.updateRememberedValue(imeClickCallback);
            }
            Function0 onImeClick = (Function0) imeClickCallback;
            Object focusClickCallback = composer.rememberedValue();
            if (focusClickCallback == composerCompanion.getEmpty()) {
                focusClickCallback = (Function0) () -> onEmptyFocusClick$lambda$14();
                composer.updateRememberedValue(focusClickCallback);
            }
            // Differs from the QWERTY call in its first and eighth booleans and its trailing ints.
            // Those ints must stay consistent with the argument list.
            WelcomeSignUpCheckEmailScreen.WelcomeSignUpCheckEmailContent(true, false, "name@example.com", emailFieldValue, "", null, false, false, onEmailChange, onLeadingClick, onTrailingClick, onImeClick, (Function0) focusClickCallback, composer, 920153478, 438, 34);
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
     * Ignores the new value after checkNotNullParameter, which throws if a null is passed in.
     */
    private static final Unit ignoreEmailChange$lambda$5(TextFieldValue emailFieldValue) {
        Intrinsics.checkNotNullParameter(emailFieldValue, "it");
        return Unit.INSTANCE;
    }

    /**
     * No-op callback, so tapping in this sample rendering changes nothing.
     */
    private static final Unit onQwertyLeadingClick$lambda$6() {
        return Unit.INSTANCE;
    }

    private static final Unit onQwertyTrailingClick$lambda$7() {
        return Unit.INSTANCE;
    }

    private static final Unit onQwertyImeClick$lambda$8() {
        return Unit.INSTANCE;
    }

    private static final Unit onQwertyFocusClick$lambda$9() {
        return Unit.INSTANCE;
    }

    /**
     * Same as ignoreEmailChange: it rejects null and otherwise does nothing.
     */
    private static final Unit ignoreEmptyEmailChange$lambda$10(TextFieldValue emailFieldValue) {
        Intrinsics.checkNotNullParameter(emailFieldValue, "it");
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for the empty-field rendering, each remembered once in its own slot.
     */
    private static final Unit onEmptyLeadingClick$lambda$11() {
        return Unit.INSTANCE;
    }

    private static final Unit onEmptyTrailingClick$lambda$12() {
        return Unit.INSTANCE;
    }

    private static final Unit onEmptyImeClick$lambda$13() {
        return Unit.INSTANCE;
    }

    private static final Unit onEmptyFocusClick$lambda$14() {
        return Unit.INSTANCE;
    }
}
