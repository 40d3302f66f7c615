/*
 * Holds process-wide composable lambda instances for the welcome intro screen, each created once
 * in a static field under a fixed integer key. One renders the localized get-started text in the
 * theme's body1 style and is exposed through getButtonLambda. The other two each emit a single
 * layout node whose modifier carries the welcome background color and whose content is
 * WelcomeIntroContent at the Final stage; they differ only in the leading boolean and the flags
 * passed with it. Each body runs only when the composer asks for it and otherwise skips its group,
 * and each trace start is paired with a trace end.
 */
package app.ui.welcome;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeIntroComposables {

    /**
     * Single shared instance; the lambdas live in static fields, so every caller gets the same
     * objects.
     */
    public static final WelcomeIntroComposables INSTANCE = new WelcomeIntroComposables();
    /**
     * Created once at class load under a fixed key that buttonContent also reports to tracing; it
     * receives the RowScope of whichever row invokes it.
     */
    private static Function3 buttonLambda = ComposableLambdaKt.composableLambdaInstance(-2089767894, false, (Function3<? super RowScope, ? super Composer, ? super Integer, Unit>) WelcomeIntroComposables::buttonContent);
    /**
     * Built at class load like buttonLambda, but takes no scope, only the composer and change
     * flags.
     */
    private static Function2 finalStageLambda = ComposableLambdaKt.composableLambdaInstance(-1623250049, false, (Function2<? super Composer, ? super Integer, Unit>) WelcomeIntroComposables::finalStageContent);
    private static Function2 finalStageEnabledLambda = ComposableLambdaKt.composableLambdaInstance(1799832769, false, (Function2<? super Composer, ? super Integer, Unit>) WelcomeIntroComposables::finalStageEnabledContent);

    public final Function3 getButtonLambda() {
        return buttonLambda;
    }

    /**
     * Returns Unit so the method reference fits the Function3 signature expected by
     * composableLambdaInstance.
     */
    private static final Unit buttonContent(RowScope buttonScope, Composer composer, int changed) {
        // The masked change flags tell the composer whether this group may be skipped; when it
        // may, skipToGroupEnd keeps the previously emitted text instead of re-running the body.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2089767894, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$-2089767894.<anonymous> (WelcomeIntroScreen.kt:354)");
            }
            // The label comes from the get_started string resource and its style from
            // ExtendedMaterialTheme's body1, both read through the composer so they follow
            // configuration and theme changes.
            TextKt.j(StringResources_androidKt.stringResource(R.string.get_started, composer, 6), null, Color.Companion.h(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody1(), composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit finalStageContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1623250049, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$-1623250049.<anonymous> (WelcomeIntroScreen.kt:457)");
            }
            // The modifier starts from Modifier.Companion and adds WelcomeColors' background
            // color; it is materialized against the composer below before it is set on the node.
            Modifier backgroundModifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            Alignment center = Alignment.Companion.o();
            MeasurePolicy measurePolicy = BoxKt.i(center, false);
            // Composite key hash, current composition locals and the materialized modifier are
            // captured before the node starts, because they describe this call's position and
            // environment and are written onto the node afterwards.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.e(composer, backgroundModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a UI node needs an applier; invalidApplier is reached only when none is
            // attached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the node is built through the ComposeUiNode constructor; on
            // recomposition the existing node is reused, so its state survives.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Properties are pushed onto the node in a fixed order: measure policy, composition
            // locals, composite key hash, then modifier.
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, companion.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, hashCode, companion.getSetCompositeKeyHash());
            Updater.g(nodeComposer, companion.a());
            Updater.i(nodeComposer, materialize, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Emitted between startReusableNode and endNode, so its output nests under this node;
            // here the leading argument is false and the stage is Final.
            WelcomeIntroScreenKt.WelcomeIntroContent(false, 0.0f, WelcomeIntroStages.Final.INSTANCE, null, null, null, null, composer, WelcomeIntroStages.Final.$stable << 6, 123);
            // Closes the node opened above; it must pair with startReusableNode or the composer's
            // group structure is left unbalanced.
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
     * Same node setup as finalStageContent; only the leading argument to WelcomeIntroContent and
     * its accompanying flags differ.
     */
    private static final Unit finalStageEnabledContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1799832769, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$1799832769.<anonymous> (WelcomeIntroScreen.kt:475)");
            }
            Modifier backgroundModifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            Alignment center = Alignment.Companion.o();
            MeasurePolicy measurePolicy = BoxKt.i(center, false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.e(composer, backgroundModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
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
            Updater.i(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, companion.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, hashCode, companion.getSetCompositeKeyHash());
            Updater.g(nodeComposer, companion.a());
            Updater.i(nodeComposer, materialize, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Passes true as the leading argument, unlike finalStageContent, with the flags
            // adjusted to match.
            WelcomeIntroScreenKt.WelcomeIntroContent(true, 0.0f, WelcomeIntroStages.Final.INSTANCE, null, null, null, null, composer, WelcomeIntroStages.Final.$stable << 6 | 6, 122);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
