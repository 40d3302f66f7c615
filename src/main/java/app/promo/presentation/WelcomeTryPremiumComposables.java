/*
 * Defines three composable lambdas for the try-premium promo: a skip label, and expanded and
 * collapsed views of WelcomeTryPremiumPromoContent. Each view builds a box with the welcome
 * background color. It fills the box with the promo content, fed a list of two subscription plans
 * built inline and a remembered callback that does nothing. The expanded and collapsed builders
 * differ in the first argument, true or false, and in the trailing integers of that call. Public
 * Body methods forward to private builders, and the static fields wrap those bodies with
 * composableLambdaInstance at class load.
 */
package app.promo.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Keeps all state in static fields; INSTANCE lets callers use the instance getter for the skip
 * lambda.
 */
public final class WelcomeTryPremiumComposables {
    public static final WelcomeTryPremiumComposables INSTANCE = new WelcomeTryPremiumComposables();
    /**
     * Casts the first argument to RowScope and the third to Integer before unboxing, so a null
     * flag would throw when the lambda runs.
     */
    private static Function3 tryPremiumSkipButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1739776107,
                    false,
                    (Function3) (given0, given1, given2) ->
                            skipButtonBody((RowScope) given0, (Composer) given1, (Integer) given2)
            );

    /**
     * Wraps the collapsed body, which passes false as the first argument of
     * WelcomeTryPremiumPromoContent.
     */
    private static Function2 tryPremiumCollapsedLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1086345942,
                    false,
                    (Function2) (given0, given1) ->
                            collapsedBody((Composer) given0, (Integer) given1)
            );

    /**
     * Wraps the expanded body, which passes true as that first argument.
     */
    private static Function2 tryPremiumExpandedLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    441071524,
                    false,
                    (Function2) (given0, given1) -> expandedBody((Composer) given0, (Integer) given1)
            );


    public static Unit collapsedBody(Composer composer, int changed) {
        return buildTryPremiumCollapsed(composer, changed);
    }

    public static Unit expandedBody(Composer composer, int changed) {
        return buildTryPremiumExpanded(composer, changed);
    }

    /**
     * Forwards the row scope unchanged; the builder throws if it is null.
     */
    public static Unit skipButtonBody(RowScope buttonScope, Composer composer, int changed) {
        return buildTryPremiumSkipButton(buttonScope, composer, changed);
    }

    /**
     * Draws the translated skip text padded with the value 5, in a palette color with the theme
     * button style.
     */
    private static final Unit buildTryPremiumSkipButton(RowScope TextButton, Composer composer, int changed) {
        // Throws before any composer call if the receiver is null.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skips only when bit 4 is set and the low bit is clear. For example, changed 16 skips,
        // while 0 or 17 run.
        boolean shouldExecute = (changed & 17) != 16;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1739776107, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$1739776107.<anonymous> (WelcomeTryPremiumPromo.kt:454)");
            }

            // Looks up the skip string through the composer, so it follows the current locale's
            // resources.
            String stringResource = StringResources_androidKt.stringResource(R.string.skip, composer, 6);
            TextStyle button = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton();
            TextKt.j(stringResource, PaddingKt.p(Modifier.Companion, Dp.m(5), 0.0F, 2, null), ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, button, composer, 48, 0, 131064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a box node and draws the expanded try-premium content with the two sample plans inside
     * it.
     */
    private static final Unit buildTryPremiumExpanded(Composer composer, int changed) {
        // Low two bits equal to 2 let the composer skip. Changed 2 gives false, while 0, 1 or 3
        // give true.
        boolean shouldExecute = (changed & 3) != 2;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(441071524, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$441071524.<anonymous> (WelcomeTryPremiumPromo.kt:514)");
            }

            // Passes the welcome background color into the box modifier behind the plan content.
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Folds the long key hash to an int with Long.hashCode for the node setter.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
            Function0 factory$iv = constructor.getConstructor();
            // Reports a missing applier before any node is created or reused.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the node group; endNode after the content call must close it.
            composer.startReusableNode();
            // Creates a node from the factory only while inserting; otherwise it reuses the node
            // already in the composition.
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
            // The list is rebuilt on every run of the body rather than held by remember. The
            // annual plan is wrapped as Pro with AnnualFreeTrial and passes true in third
            // position; the monthly plan uses MonthlyFreeTrial and passes false. The price texts
            // are fixed strings that are not computed from one another: $120/year matches
            // $10/month and $15/month matches $180/year only because 120 / 12 = 10 and 15 × 12 =
            // 180, so changing one price means editing its companion string by hand.
            List plans$iv = CollectionsKt.listOf(new SubscriptionPlan[]{new SubscriptionPlan(
                    new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE),
                    "Annual",
                    true,
                    "Annual",
                    "That’s only $10/month",
                    "$120/year",
                    "$180/year",
                    null,
                    null,
                    14,
                    384,
                    null),
                    new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial.INSTANCE),
                    "Monthly",
                    false,
                    "Monthly",
                    "That’s $180/year",
                    "$15/month",
                    null,
                    null,
                    null,
                    3,
                    448,
                    null)});
            // Stores the callback on the first run, when the slot holds Empty. Later runs reuse
            // that same object, so the content always receives an identical callback.
            Object it$iv = composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) () -> onExpandedPlanClick();
                composer.updateRememberedValue(it$iv);
            }
            // Passes true first, then the plan list, false and the remembered callback, with null
            // for the four later object parameters.
            WelcomeTryPremiumPromoKt.WelcomeTryPremiumPromoContent(true, plans$iv, false, (Function0) it$iv, null, null, null, null, composer, (SubscriptionPlan.$stable << 3) | 0 | 3462, 240);
            // Closes the box node after the promo content has been emitted as its child.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping is allowed, the composer leaves the earlier output of this group
            // untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callback handed to the expanded content; calling it has no effect beyond returning Unit.
     */
    private static final Unit onExpandedPlanClick() {
        return Unit.INSTANCE;
    }

    /**
     * Same steps as the expanded builder, but it passes false as the first argument, with its own
     * remembered callback and trailing integers.
     */
    private static final Unit buildTryPremiumCollapsed(Composer composer, int changed) {
        // Applies the same low-two-bits rule: a value of 2 allows a skip, and anything else runs
        // the body.
        boolean shouldExecute = (changed & 3) != 2;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1086345942, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$-1086345942.<anonymous> (WelcomeTryPremiumPromo.kt:470)");
            }

            // Gives the collapsed box the same background color as the expanded one.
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
            // Opens the node group that endNode closes after the content call.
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
            // Builds the same two plans as the expanded builder, so a change to plan text must be
            // made in both lists to keep the views consistent.
            List plans$iv = CollectionsKt.listOf(new SubscriptionPlan[]{new SubscriptionPlan(
                    new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE),
                    "Annual",
                    true,
                    "Annual",
                    "That’s only $10/month",
                    "$120/year",
                    "$180/year",
                    null,
                    null,
                    14,
                    384,
                    null),
                    new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial.INSTANCE),
                    "Monthly",
                    false,
                    "Monthly",
                    "That’s $180/year",
                    "$15/month",
                    null,
                    null,
                    null,
                    3,
                    448,
                    null)});
            // Keeps one callback per position in the composition, separate from the one the
            // expanded builder remembers.
            Object it$iv = composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) () -> onCollapsedPlanClick();
                composer.updateRememberedValue(it$iv);
            }
            // Draws the collapsed view by passing false first; the list, false and the callback
            // follow as in the expanded call.
            WelcomeTryPremiumPromoKt.WelcomeTryPremiumPromoContent(false, plans$iv, false, (Function0) it$iv, null, null, null, null, composer, (SubscriptionPlan.$stable << 3) | 0 | 3456, 241);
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
     * Callback given to the collapsed content; it only returns Unit.
     */
    private static final Unit onCollapsedPlanClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the skip lambda created at class load, the same object on every call.
     */
    public final Function3 getTryPremiumSkipButtonLambda() {
        return tryPremiumSkipButtonLambda;
    }
}
