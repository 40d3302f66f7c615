/*
 * Defines four composable lambdas for the desktop-app promo. One draws a link or check icon chosen
 * by a boolean, one draws a skip label, and two place welcomePromoContent in a box built with the
 * welcome background color, one passing false and the other true as the first argument. Each
 * public Body method forwards to a private builder. The static fields wrap those bodies with
 * composableLambdaInstance at class load. The two getters hand out the icon and skip lambdas. Each
 * builder checks the change flags before doing work and otherwise skips its group.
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static lambdas and helpers; INSTANCE gives callers an object on which to use the two
 * getters.
 */
public final class WelcomeDesktopAppComposables {
    public static final WelcomeDesktopAppComposables INSTANCE = new WelcomeDesktopAppComposables();
    /**
     * The first lambda argument is cast to Boolean and unboxed into linkIconBody, so a null first
     * argument would throw when the lambda runs.
     */
    private static Function3 linkIconLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1755329847,
                    false,
                    (Function3) (given0, given1, given2) ->
                            linkIconBody((Boolean) given0, (Composer) given1, (Integer) given2)
            );

    /**
     * Wraps the skip label body. The RowScope it receives is checked for null inside the builder.
     */
    private static Function3 skipButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1279716140,
                    false,
                    (Function3) (given0, given1, given2) ->
                            skipButtonBody((RowScope) given0, (Composer) given1, (Integer) given2)
            );
    /**
     * Wraps the body that draws welcomePromoContent with false as its first argument.
     */
    private static Function2 desktopPromoCollapsedLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1089942780,
                    false,
                    (Function2) (given0, given1) ->
                            desktopPromoCollapsedBody((Composer) given0, (Integer) given1)
            );
    /**
     * Wraps the body that draws welcomePromoContent with true as its first argument; the rest of
     * its steps match the collapsed body.
     */
    private static Function2 desktopPromoExpandedLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -633899850,
                    false,
                    (Function2) (given0, given1) ->
                            desktopPromoExpandedBody((Composer) given0, (Integer) given1)
            );

    public static Unit skipButtonBody(RowScope buttonScope, Composer composer, int changed) {
        return buildSkipButton(buttonScope, composer, changed);
    }

    public static Unit desktopPromoExpandedBody(Composer composer, int changed) {
        return buildDesktopPromoExpanded(composer, changed);
    }

    public static Unit desktopPromoCollapsedBody(Composer composer, int changed) {
        return buildDesktopPromoCollapsed(composer, changed);
    }

    /**
     * Passes the boolean straight through, so the builder can compare it with the value the
     * composer stored last time.
     */
    public static Unit linkIconBody(boolean isChecked$iv, Composer composer, int changed) {
        return buildLinkIcon(isChecked$iv, composer, changed);
    }

    /**
     * Emits a box node and draws welcomePromoContent inside it, leaving every later argument of
     * that call at false or null.
     */
    private static final Unit buildDesktopPromoCollapsed(Composer composer, int changed) {
        // Low two bits equal to 2 let the composer skip. Changed 2 gives false, while 0, 1 or 3
        // run the body.
        boolean shouldExecute = (changed & 3) != 2;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1089942780, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$1089942780.<anonymous> (WelcomeDesktopAppPromo.kt:371)");
            }

            // The welcome background color is passed into the box modifier, so the promo content
            // sits on that color.
            Modifier modifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Converts the composer's long key hash with Long.hashCode, because the node setter
            // below takes an int.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
            Function0 factory$iv = constructor.getConstructor();
            // Stops with an applier error before the node work, since a node cannot be created
            // without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the node group; it must stay paired with endNode after the content call.
            composer.startReusableNode();
            // Creates the node from the factory only while inserting; otherwise it reuses the node
            // from the previous pass.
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
            // Draws the promo content with false as the first argument, null for the object
            // parameters and no remembered callback.
            WelcomeDesktopAppPromoKt.welcomePromoContent(false, false, false, false, null, null, null, composer, 0, 127);
            // Closes the node opened above, after the child content has been emitted into it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when the flags allow skipping; earlier output for this group stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the translated skip text with the theme button style and a palette color.
     */
    private static final Unit buildSkipButton(RowScope TextButton, Composer composer, int changed) {
        // Fails right away on a null row scope, before the composer is touched.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Runs unless bit 4 is set and the low bit is clear. For example, 16 skips, while 0 and 17
        // run.
        boolean shouldExecute = (changed & 17) != 16;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1279716140, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-1279716140.<anonymous> (WelcomeDesktopAppPromo.kt:355)");
            }

            String stringResource = StringResources_androidKt.stringResource(R.string.skip, composer, 6);
            TextStyle button = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton();
            // Passes a Modifier built with the value 5 through PaddingKt.p, along with the palette
            // color and button style; the other arguments are left at their zero or null values.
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
     * Shows one of two icons depending on isChecked.
     */
    private static final Unit buildLinkIcon(boolean isChecked$iv, Composer composer, int changed) {
        boolean shouldExecute;
        // If the caller left bits 1 and 2 empty, the builder compares isChecked with the stored
        // value itself and records 4 for different or 2 for the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(isChecked$iv) ? 4 : 2;
        }
        // Mask 19 covers the parameter bits, bit 4 and the low bit. For example, changed 16 with
        // the same value becomes 18, and 18 & 19 = 18, so it skips. If the value differs, changed
        // becomes 20, and 20 & 19 = 16, which is not 18, so it runs.
        shouldExecute = (changed & 19) != 18;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1755329847, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-1755329847.<anonymous> (WelcomeDesktopAppPromo.kt:255)");
            }
            // When isChecked is true, the filled Check icon with the palette lower-H tint is
            // drawn; otherwise the ic_link_copy vector with the palette K tint is drawn.
            if (isChecked$iv) {
                // The two branches use different group keys, so flipping isChecked makes the
                // composer replace the old icon's group instead of reusing its slots.
                composer.startReplaceGroup(-1804525871);
                ImageVector painter$iv = androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                long tint$iv = ColorTokens.getPaletteLowerH();
                // Passes a Modifier built with the values 10 and 18, the same ones as the other
                // branch, so both icons share their modifier arguments.
                IconKt.e(painter$iv, null, SizeKt.p(PaddingKt.n(Modifier.Companion, Dp.m(10)), Dp.m(18)), tint$iv, composer, 432, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1804066699);
                // Loads the vector through the composer, so the icon is read from the app's
                // drawable resources for the current configuration.
                ImageVector painter$iv2 = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_link_copy, composer, 54);
                long tint$iv2 = ColorTokens.getPaletteK();
                IconKt.e(painter$iv2, null, SizeKt.p(PaddingKt.n(Modifier.Companion, Dp.m(10)), Dp.m(18)), tint$iv2, composer, 432, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same box and node steps as the collapsed builder; only the first argument and the trailing
     * integers of the content call differ.
     */
    private static final Unit buildDesktopPromoExpanded(Composer composer, int changed) {
        // Skips when the low two bits are exactly 2, the same rule as the collapsed builder.
        boolean shouldExecute = (changed & 3) != 2;
        if (composer.shouldExecute(shouldExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633899850, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-633899850.<anonymous> (WelcomeDesktopAppPromo.kt:389)");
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
            // Draws the promo content with true as the first argument and the remaining parameters
            // left at false or null.
            WelcomeDesktopAppPromoKt.welcomePromoContent(true, false, false, false, null, null, null, composer, 6, 126);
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
     * Returns the icon lambda created at class load; callers must pass a Boolean, composer and
     * Integer in that order.
     */
    public final Function3 getLinkIconLambda() {
        return linkIconLambda;
    }

    /**
     * Returns the shared skip-label lambda; the same object is returned on every call.
     */
    public final Function3 getSkipButtonLambda() {
        return skipButtonLambda;
    }
}
