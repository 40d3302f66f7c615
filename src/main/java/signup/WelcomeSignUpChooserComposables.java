/*
 * Holds composable lambdas for the welcome sign-up chooser: three button labels and two full-width
 * container bodies. Each lambda is created once in a static field by
 * ComposableLambdaKt.composableLambdaInstance with its own fixed key. It forwards its receiver
 * scope (if any), the composer and the changed flags to a private static method. Each method asks
 * the composer whether to execute and wraps its work in optional trace events; when execution is
 * not needed it calls skipToGroupEnd so the composer keeps the earlier output. Label methods
 * resolve a string resource and the theme text style, while container methods open a layout node,
 * fill it with WelcomeSignUpChooserScreen.welcomeSignUpChooserContent and close it.
 */
package signup;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.TextKt;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

public final class WelcomeSignUpChooserComposables {

    /**
     * Shared instance for reaching the label getters; the lambdas live in static fields, so every
     * caller gets the same lambda objects.
     */
    public static final WelcomeSignUpChooserComposables INSTANCE = new WelcomeSignUpChooserComposables();

    /**
     * Label for the continue-with-email button. The integer key is also the one passed to
     * traceEventStart below, and it differs from every other key in this class, so each lambda
     * keeps its own group in the composition.
     */
    private static Function3 continueWithEmailLambda = ComposableLambdaKt.composableLambdaInstance(-316010596, false,
            (Function3) (scope, composer, changed) -> continueWithEmailContent((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * The row scope of the enclosing button is only null-checked; the text needs nothing from it.
     * Returns Unit because the lambda is typed as a Kotlin Function3.
     */
    private static final Unit continueWithEmailContent(RowScope buttonScope, Composer composer, int changed) {
        // Fails fast when the receiver scope is null, before anything is emitted.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentTermiusButton");
        // shouldExecute receives whether the changed flags allow the inputs to have changed, plus
        // the lowest bit of changed; a false result leads to skipToGroupEnd instead of re-reading
        // the string and style.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Trace start and trace end each sit behind their own isTraceInProgress check; keep
            // both guards when editing so an end is never emitted without a start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-316010596, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$-316010596.<anonymous> (WelcomeSignUpChooserScreen.kt:348)");
            }
            // Resolved inside composition from the resource table, so the label follows the
            // resources active for the current configuration.
            String stringResource = StringResources_androidKt.stringResource(R.string.continue_with_email_title, composer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTextStyle();
            // Only the string, the color from ColorTokens.getPaletteK() and the theme text style
            // are supplied; the other arguments are nulls, zeros and false, and the trailing ints
            // are the same as in the no-sync label.
            TextKt.j(stringResource, null, ColorTokens.getPaletteK(), null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped path: nothing is emitted and the composer keeps what this group produced
            // last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for the continue-without-sync-and-AI button; it follows the same steps as the email
     * label with a different string resource and key.
     */
    private static Function3 continueNoSyncLambda = ComposableLambdaKt.composableLambdaInstance(387874515, false,
            (Function3) (scope, composer, changed) -> continueNoSyncContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static final Unit continueNoSyncContent(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentTermiusButton");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(387874515, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$387874515.<anonymous> (WelcomeSignUpChooserScreen.kt:368)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.welcome_continue_no_sync_and_ai, composer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTextStyle();
            TextKt.j(stringResource, null, ColorTokens.getPaletteK(), null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sign-in label. Its null-check message names a TextButton receiver, unlike the two labels
     * above.
     */
    private static Function3 signInLambda = ComposableLambdaKt.composableLambdaInstance(-576237865, false,
            (Function3) (scope, composer, changed) -> signInContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static final Unit signInContent(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-576237865, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$-576237865.<anonymous> (WelcomeSignUpChooserScreen.kt:408)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.sign_in, composer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTextStyle();
            long textColor = ColorTokens.getPaletteK();
            // Unlike the other labels, this call passes a modifier built by PaddingKt.p with
            // Dp.m(5) instead of null. Because of that it uses the flag values 48 and 131064 where
            // the other labels pass 0 and 131066.
            TextKt.j(stringResource,
                    PaddingKt.p(Modifier.Companion, Dp.m(5), 0.0F, 2, null),
                    textColor,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    48,
                    0,
                    131064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Body that places the whole chooser inside a full-width box; it and alternateColumnLambda
     * differ only in the first argument given to welcomeSignUpChooserContent.
     */
    private static Function2 columnContentLambda = ComposableLambdaKt.composableLambdaInstance(892344028, false,
            (Function2) (composer, changed) -> chooserColumnContent((Composer) composer, (Integer) changed));

    private static final Unit chooserColumnContent(Composer composer, int changed) {
        // This lambda takes no receiver scope, so its execute check reads the changed flags with a
        // different mask than the row-scoped labels.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(892344028, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$892344028.<anonymous> (WelcomeSignUpChooserScreen.kt:424)");
            }

            // Inlined Box: full-width node on the welcome background holding the chooser content
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            // The long key hash is folded to an int by Long.hashCode, which xors the high and low
            // 32-bit halves; for example, 0x100000002 gives 1 xor 0x100000002, which truncates to
            // 3.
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
            // On first composition (inserting) a new node is built from the factory constructor;
            // on recomposition the node already at this position is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // All node properties are applied between startReusableNode and endNode, so they land
            // on the node just opened; moving them past endNode would target a different node.
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
            Updater.g(nodeComposer, nodeFactory.a());
            Updater.i(nodeComposer, materializedModifier, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Passes false as the first argument and null for the seven content parameters after
            // the second; the trailing 54 and 508 are identical in both container bodies.
            WelcomeSignUpChooserScreen.welcomeSignUpChooserContent(false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    54,
                    508);
            // Closes the node opened by startReusableNode; each executed path reaches this call,
            // so the composer's node nesting stays balanced.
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
     * Same box and content call as columnContentLambda, except that welcomeSignUpChooserContent
     * receives true as its first argument.
     */
    private static Function2 alternateColumnLambda = ComposableLambdaKt.composableLambdaInstance(-2034122142, false,
            (Function2) (composer, changed) -> chooserColumnContentAlt((Composer) composer, (Integer) changed));

    private static final Unit chooserColumnContentAlt(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2034122142, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$-2034122142.<anonymous> (WelcomeSignUpChooserScreen.kt:445)");
            }

            // Inlined Box: full-width node on the welcome background holding the chooser content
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
            // The only difference from chooserColumnContent is the true first argument.
            WelcomeSignUpChooserScreen.welcomeSignUpChooserContent(true, false, null, null, null, null, null, null, null, composer, 54, 508);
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
     * Each getter returns the static lambda, so repeated calls hand back the identical object.
     */
    public final Function3 getContinueWithEmailLambda() {
        return continueWithEmailLambda;
    }

    public final Function3 getSignInLambda() {
        return signInLambda;
    }

    public final Function3 getContinueNoSyncLambda() {
        return continueNoSyncLambda;
    }
}
