/*
 * Defines three composable lambdas. Two of them draw the congratulation content inside a box, and
 * the third draws the start-connecting button label. The box modifier is built from the welcome
 * background color. The content version passes false as the first argument to
 * WelcomeCongratulationContent, and the footer version passes true. Each public Body method
 * forwards to a private builder, and the static fields wrap those bodies with
 * composableLambdaInstance so one lambda object is made at class load. Every builder checks its
 * change flags, optionally starts a trace, emits its UI and ends the trace, or skips its group
 * when the composer allows it.
 */
package app.promo.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.TextAlign;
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

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no instance state: the lambdas live in static fields, and INSTANCE exists so the instance
 * getter at the end can be reached.
 */
public final class WelcomeCongratulationComposables {
    public static final WelcomeCongratulationComposables INSTANCE = new WelcomeCongratulationComposables();
    /**
     * Built once when the class loads, with tracking turned off, so the getter hands out this same
     * object every time. The cast from the Integer argument unboxes it into the int parameter, so
     * a null flag would throw there.
     */
    private static Function3 startConnectingButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -757543894,
                    false,
                    (Function3) (given0, given1, given2) ->
                            startConnectingButtonBody((RowScope) given0, (Composer) given1, (Integer) given2)
            );
    /**
     * Wraps the content body the same way; the body it calls passes false as the first argument to
     * WelcomeCongratulationContent.
     */
    private static Function2 congratulationContentLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1060522718,
                    false,
                    (Function2) (given0, given1) ->
                            congratulationContentBody((Composer) given0, (Integer) given1)
            );
    /**
     * Wraps the footer body; it differs from the content lambda only in passing true, along with
     * different trailing arguments, to WelcomeCongratulationContent.
     */
    private static Function2 congratulationFooterLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    2078476132,
                    false,
                    (Function2) (given0, given1) ->
                            congratulationFooterBody((Composer) given0, (Integer) given1)
            );

    /**
     * Receives the arguments the lambda unpacked and passes the composer and flags through
     * unchanged; the builder's Unit becomes the lambda's result.
     */
    public static Unit congratulationContentBody(Composer composer, int changed) {
        return buildCongratulationContent(composer, changed);
    }

    public static Unit congratulationFooterBody(Composer composer, int changed) {
        return buildCongratulationFooter(composer, changed);
    }

    /**
     * Forwards the row scope as well, because the builder checks that it is not null before
     * drawing.
     */
    public static Unit startConnectingButtonBody(RowScope buttonScope, Composer composer, int changed) {
        return buildStartConnectingButton(buttonScope, composer, changed);
    }

    /**
     * Emits one box node and places the congratulation content inside it. Returns Unit so the
     * result can serve directly as the lambda's return value.
     */
    private static final Unit buildCongratulationContent(Composer composer, int changed) {
        // With the low two bits equal to 2, shouldExecute is false and the composer may skip this
        // run. For example, changed 2 gives false, while 0, 1 or 3 give true. The low bit is
        // passed on separately so a forced run still executes.
        boolean shouldExecute = (changed & 3) != 2;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1060522718, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$1060522718.<anonymous> (WelcomeCongratulationScreen.kt:241)");
            }
            // The welcome background color is passed in here, so the whole box takes that color
            // behind the content.
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composer reports a long key hash. Long.hashCode folds it to the int the node
            // setter below receives.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
            Function0 factory$iv = constructor.getConstructor();
            // A node can only be emitted through an applier, so a missing one is reported before
            // any node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the node group that endNode closes further down; the two calls must stay
            // paired or the composer's group stack falls out of step.
            composer.startReusableNode();
            // On first insertion a fresh node comes from the factory; on later passes the existing
            // node is reused, so the steps below act on that same node.
            if (composer.getInserting()) {
                composer.createNode(factory$iv);
            } else {
                composer.useNode();
            }
            // Configures the emitted box node through its updater.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, constructor.getSetMeasurePolicy());
            Updater.i(updater, compositionMap, constructor.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, constructor.getSetCompositeKeyHash());
            Updater.g(updater, constructor.a());
            Updater.i(updater, materialized, constructor.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // On the first run the slot holds the Empty marker, so the callback is created and
            // stored. Later runs read back the identical object, so WelcomeCongratulationContent
            // never sees a new callback instance.
            Object it$iv = composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) () -> onStartConnectingClick();
                composer.updateRememberedValue(it$iv);
            }
            // Draws the content inside the box with false as the first argument and the remembered
            // callback.
            WelcomeCongratulationScreenKt.WelcomeCongratulationContent(false, 0, (Function0) it$iv, composer, 432, 1);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when shouldExecute says skip; the composer jumps past this group and keeps
            // what it emitted before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callback stored by the remember step; running it does nothing but return Unit.
     */
    private static final Unit onStartConnectingClick() {
        return Unit.INSTANCE;
    }

    /**
     * Same node and remember steps as the content builder. The differences are the stored callback
     * and the true passed as the first argument.
     */
    private static final Unit buildCongratulationFooter(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2078476132, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$2078476132.<anonymous> (WelcomeCongratulationScreen.kt:260)");
            }
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
            Function0 factory$iv = constructor.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory$iv);
            } else {
                composer.useNode();
            }
            // Configures the emitted box node through its updater.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, constructor.getSetMeasurePolicy());
            Updater.i(updater, compositionMap, constructor.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, constructor.getSetCompositeKeyHash());
            Updater.g(updater, constructor.a());
            Updater.i(updater, materialized, constructor.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Object it$iv = composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                // Kept in its own remembered slot, so this callback is created once per position
                // in the composition.
                it$iv = (Function0) () -> onFooterClick();
                composer.updateRememberedValue(it$iv);
            }
            WelcomeCongratulationScreenKt.WelcomeCongratulationContent(true, 0, (Function0) it$iv, composer, 438, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onFooterClick() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the start-connecting label as text, using a palette color and the theme's button
     * style.
     */
    private static final Unit buildStartConnectingButton(RowScope rowScope, Composer composer, int changed) {
        // Throws right away if the receiver is null, before any composer call is made.
        Intrinsics.checkNotNullParameter(rowScope, "$this$BlueTermiusButton");
        // The mask 17 checks bit 4 and the low bit. Changed 16 gives 16, so shouldExecute is
        // false, while 0 or 17 give a value other than 16 and the body runs.
        boolean shouldExecute = (changed & 17) != 16;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757543894, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$-757543894.<anonymous> (WelcomeCongratulationScreen.kt:226)");
            }
            // Reads the label through the composer, so the text follows the current
            // configuration's resources.
            String stringResource = StringResources_androidKt.stringResource(R.string.welcome_subscription_congratulation_start_connecting, composer, 6);
            // Takes the button text style from ExtendedMaterialTheme, so the label changes when
            // the theme typography does.
            TextStyle button = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton();
            TextKt.j(stringResource, null, ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, button, composer, 0, 0, 130042);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared button lambda made at class load; repeated calls give the same object.
     */
    public final Function3 getStartConnectingButtonLambda() {
        return startConnectingButtonLambda;
    }
}
