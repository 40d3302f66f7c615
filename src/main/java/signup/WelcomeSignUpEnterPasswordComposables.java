/*
 * Builds ready-made composable lambdas for the sign-up password step: continue-button text, a
 * back-arrow icon, and two full-screen renderings of PasswordEntryContent with fixed sample data.
 * Each lambda is created once into a static field, and two of the four are exposed through getters
 * on INSTANCE. Every body first asks the composer whether to run, brackets its work with optional
 * trace events, and skips to the group end otherwise. The two password renderings build a
 * background-filling box node by hand, pass an empty password with a fixed strength state, and
 * remember no-op callbacks in a fixed order.
 */
package signup;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.BoxKt;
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
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.base.data.PasswordStrengthState;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class WelcomeSignUpEnterPasswordComposables {
    /**
     * Carries no state of its own, since every field is static; it only gives callers a receiver
     * for the getters.
     */
    public static final WelcomeSignUpEnterPasswordComposables INSTANCE = new WelcomeSignUpEnterPasswordComposables();
    /**
     * Takes three arguments because the content runs inside a RowScope receiver. The number passed
     * first matches the key given to traceEventStart in continueButton.
     */
    private static Function3 continueButtonComposable = ComposableLambdaKt.b(934462339, false,
            (Function3) (scope, composer, changed) -> continueButton$lambda$0((RowScope) scope, (Composer) composer, (Integer) changed));
    private static Function2 iconComposable = ComposableLambdaKt.b(24187419, false,
            (Function2) (composer, changed) -> icon$lambda$1((Composer) composer, (Integer) changed));
    private static Function2 passwordStrengthComposable = ComposableLambdaKt.b(471794476, false,
            (Function2) (composer, changed) -> passwordStrength$lambda$2((Composer) composer, (Integer) changed));
    private static Function2 passwordStrengthAltComposable = ComposableLambdaKt.b(-1577397198, false,
            (Function2) (composer, changed) -> passwordStrengthAlt$lambda$6((Composer) composer, (Integer) changed));

    public final Function2 getIconComposable() {
        return iconComposable;
    }

    /**
     * Returns the same stored object on each call, so the caller sees an unchanged lambda across
     * recompositions.
     */
    public final Function3 getContinueButtonComposable() {
        return continueButtonComposable;
    }

    private static final Unit continueButton$lambda$0(RowScope buttonScope, Composer composer, int i) {
        // Throws if the row scope receiver is null, before any composition work starts.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$BlueTermiusButton");
        // The mask 17 keeps bit 0 and bit 4 and drops the scope's bits 1 to 3. For i = 16, the
        // masked value equals 16, so the composer may skip. For i = 17, the force bit is set and
        // the body runs.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(934462339, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$934462339.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:333)");
            }
            // Emits the continue_title string resource styled with the button typography from
            // ExtendedMaterialTheme. The remaining arguments are left at fixed values.
            TextKt.j(StringResources_androidKt.b(R.string.continue_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit icon$lambda$1(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(24187419, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$24187419.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:355)");
            }
            // Uses the auto-mirrored ArrowBack icon, which flips for right-to-left layouts, with
            // the ColorTokens palette colour.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, ColorTokens.getPaletteK(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the password entry content over a full-screen background, with an empty password, a
     * fixed strength state, and no-op callbacks.
     */
    private static final Unit passwordStrength$lambda$2(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(471794476, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$471794476.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:383)");
            }
            Modifier modifier = BackgroundKt.d(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            // maybeCachedBoxMeasurePolicy can return a shared policy instead of allocating one on
            // each composition.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            // XORs the two 32-bit halves of the key. For example, 0x2_00000005 gives 2 ^ 5 = 7.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.e(composer, modifier);
            // Inlined Box layout: create or reuse the layout node, then apply its properties
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            // Fails fast through invalidApplier when there is no applier, before any node is
            // opened.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Creates the node on first composition and reuses it afterwards. The endNode call
            // below must close it.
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
            // A zero-length byte array, so the password is given as empty bytes rather than a
            // string.
            byte[] password = new byte[0];
            // Fixed strength sample: a score of 3, one warning and two suggestion texts, and four
            // flags, matching the constructor's argument order.
            PasswordStrengthState state = new PasswordStrengthState(3, "Repeats like \"abcabcabc\" are only slightly harder to guess than \"abc\". ", "Try to use a mix of letters, numbers, and symbols.", "Use at least 12 characters.", true, true, true, false);
            // Three remembered slots are read in call order (leading, password change, trailing);
            // reordering them would mix up the stored callbacks on recomposition.
            Object leadingClickCallback = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (leadingClickCallback == composerCompanion.getEmpty()) {
                leadingClickCallback = (Function0) () -> onPasswordLeadingClick$lambda$3();
                composer.updateRememberedValue(leadingClickCallback);
            }
            Function0 onLeadingClick = (Function0) leadingClickCallback;
            Object passwordChangeCallback = composer.rememberedValue();
            if (passwordChangeCallback == composerCompanion.getEmpty()) {
                passwordChangeCallback = (Function1) value -> ignorePasswordChange$lambda$4((byte[]) value);
                composer.updateRememberedValue(passwordChangeCallback);
            }
            Function1 onPasswordChange = (Function1) passwordChangeCallback;
            Object trailingClickCallback = composer.rememberedValue();
            if (trailingClickCallback == composerCompanion.getEmpty()) {
                trailingClickCallback = (Function0) () -> onPasswordTrailingClick$lambda$5();
                composer.updateRememberedValue(trailingClickCallback);
            }
            // Passes the empty password, the fixed state, and the remembered callbacks. The two
            // nulls and the trailing ints must be kept consistent with the argument list.
            WelcomeSignUpPasswordContent.PasswordEntryContent(false, false, password, state, false, onLeadingClick, onPasswordChange, null, null, (Function0) trailingClickCallback, composer, 807075840, 403);
            // Closes the box node, so the password content becomes its child.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onPasswordLeadingClick$lambda$3() {
        return Unit.INSTANCE;
    }

    /**
     * Throws on a null array and otherwise ignores the change, so typing has no effect here.
     */
    private static final Unit ignorePasswordChange$lambda$4(byte[] password) {
        Intrinsics.checkNotNullParameter(password, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onPasswordTrailingClick$lambda$5() {
        return Unit.INSTANCE;
    }

    /**
     * Same as passwordStrength, except for the first boolean passed to PasswordEntryContent and
     * the matching trailing ints.
     */
    private static final Unit passwordStrengthAlt$lambda$6(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1577397198, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$-1577397198.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:414)");
            }
            Modifier modifier = BackgroundKt.d(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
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
            // Same empty password and strength sample as the first rendering, so only the flag
            // differs between the two.
            byte[] password = new byte[0];
            PasswordStrengthState state = new PasswordStrengthState(3, "Repeats like \"abcabcabc\" are only slightly harder to guess than \"abc\". ", "Try to use a mix of letters, numbers, and symbols.", "Use at least 12 characters.", true, true, true, false);
            Object leadingClickCallback = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (leadingClickCallback == composerCompanion.getEmpty()) {
                leadingClickCallback = (Function0) () -> onAltPasswordLeadingClick$lambda$7();
                composer.updateRememberedValue(leadingClickCallback);
            }
            Function0 onLeadingClick = (Function0) leadingClickCallback;
            Object passwordChangeCallback = composer.rememberedValue();
            if (passwordChangeCallback == composerCompanion.getEmpty()) {
                passwordChangeCallback = (Function1) value -> ignoreAltPasswordChange$lambda$8((byte[]) value);
                composer.updateRememberedValue(passwordChangeCallback);
            }
            Function1 onPasswordChange = (Function1) passwordChangeCallback;
            Object trailingClickCallback = composer.rememberedValue();
            if (trailingClickCallback == composerCompanion.getEmpty()) {
                trailingClickCallback = (Function0) () -> onAltPasswordTrailingClick$lambda$9();
                composer.updateRememberedValue(trailingClickCallback);
            }
            // The first argument is true here, and the trailing ints differ from the other call to
            // match that change.
            WelcomeSignUpPasswordContent.PasswordEntryContent(true, false, password, state, false, onLeadingClick, onPasswordChange, null, null, (Function0) trailingClickCallback, composer, 807075846, 402);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onAltPasswordLeadingClick$lambda$7() {
        return Unit.INSTANCE;
    }

    /**
     * Rejects null like ignorePasswordChange and otherwise does nothing.
     */
    private static final Unit ignoreAltPasswordChange$lambda$8(byte[] password) {
        Intrinsics.checkNotNullParameter(password, "it");
        return Unit.INSTANCE;
    }

    /**
     * No-op trailing callback, remembered once and reused on later passes.
     */
    private static final Unit onAltPasswordTrailingClick$lambda$9() {
        return Unit.INSTANCE;
    }
}
