/*
 * Holds the cached composable pieces that the account-not-found screen plugs into its buttons and
 * back control: two button labels, an arrow-back icon, and a full-width box that composes
 * accountNotFoundContent with no-op callbacks. Each piece is a static Function2 or Function3 built
 * once by composableLambdaInstance under a fixed group key. The public getters on the shared
 * INSTANCE hand out those same objects, so callers never rebuild them. Every render method has the
 * same shape: test the changed bits, open a trace section under its lambda's key, emit content and
 * close the trace, or else skip the group.
 */
package app.welcome2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonsWelcomeSignInAccountNotFoundScreen {
    /**
     * Single shared instance through which the getters are reached; the lambdas are static fields,
     * so every caller of INSTANCE gets the same objects.
     */
    public static final ComposableSingletonsWelcomeSignInAccountNotFoundScreen INSTANCE = new ComposableSingletonsWelcomeSignInAccountNotFoundScreen();

    // Cached composable lambdas, keyed by their composition group keys
    private static Function3 lambda_960365669 = ComposableLambdaKt.composableLambdaInstance(-960365669, false,
            (Function3) (buttonScope, composer, changed) -> renderCreateAccountButton((RowScope) buttonScope, (Composer) composer, (Integer) changed));

    /**
     * Renders the sign-in-with-different-email label and is what getBackToSignInButtonContent
     * returns; its key matches the one renderDifferentEmailButton passes to traceEventStart.
     */
    private static Function3 lambda_1102502049 = ComposableLambdaKt.composableLambdaInstance(-1102502049, false,
            (Function3) (buttonScope, composer, changed) -> renderDifferentEmailButton((RowScope) buttonScope, (Composer) composer, (Integer) changed));

    /**
     * Draws the arrow-back icon through renderProgressIndicator; getBackIconButtonContent returns
     * this object.
     */
    private static Function2 lambda_2033765373 = ComposableLambdaKt.composableLambdaInstance(-2033765373, false,
            (Function2) (composer, changed) -> renderProgressIndicator((Composer) composer, (Integer) changed));

    /**
     * Takes only a composer and the changed bits, with no receiver scope, so its skip test masks
     * with 3 rather than 17.
     */
    private static Function2 lambda_1940110605 = ComposableLambdaKt.composableLambdaInstance(-1940110605, false,
            (Function2) (composer, changed) -> renderEmailLink((Composer) composer, (Integer) changed));

    /**
     * Draws the label inside the button's RowScope. The text comes from the string resource, the
     * style from the theme's bodyLarge typography and the colour from ColorTokens.getPaletteK().
     * The scope is only null-checked; a null scope throws before any composition work.
     */
    private static final Unit renderDifferentEmailButton(RowScope $this$TransparentTermiusButton, Composer $composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // Masks bits 0 and 4 of changed; the first argument is false only when bit 4 alone is set.
        // For example, 16 & 17 = 16 lets the composer skip, while 17 or 0 runs the body. changed &
        // 1 goes in as the second flag.
        if ($composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Tracing is bracketed only while a trace is running, and the key matches this
            // lambda's group key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1102502049, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-1102502049.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:163)");
            }
            String text = StringResources_androidKt.stringResource(R.string.sign_in_with_different_email, $composer, 6);
            TextStyle style = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getBodyLarge();
            TextKt.j(text, null, ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped path: the composer moves past this group's recorded content and leaves the
            // earlier output in place.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds one full-width layout node with the welcome background colour and composes
     * accountNotFoundContent as its child. It passes false, a fixed long email literal and two
     * remembered no-op callbacks.
     */
    private static final Unit renderEmailLink(Composer $composer, int changed) {
        // Without a receiver the mask is 3. For example, 2 & 3 = 2 lets the group be skipped,
        // while changed 0, 1 or 3 runs it.
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1940110605, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-1940110605.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:206)");
            }
            // Inlined Box: full-width layout node on the welcome background
            Modifier modifier$iv = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy materialized = BoxKt.i(Alignment.Companion.o(), false);
            // Folds the 64-bit composite key hash into an int as high half XOR low half;
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int $changed$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap $composer$iv = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.e($composer, modifier$iv);
            Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
            // A composer without an applier cannot host UI nodes, so invalidApplier runs before
            // any node is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Must be balanced by the endNode after the content call; everything composed in
            // between becomes a child of this node.
            $composer.startReusableNode();
            // On the first composition inserting is true and a fresh node is made from the
            // ComposeUiNode constructor. On later passes the existing node is reused.
            if ($composer.getInserting() != false) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            Composer $this$Box_u2d9LkwIq8_u24lambda_u241_u240 = Updater.c($composer);
            // Pushes the measure policy, the resolved composition locals, the folded key hash and
            // the modifier into the node through the matching ComposeUiNode setters.
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, materialized, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, $composer$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, $changed$iv, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.g($this$Box_u2d9LkwIq8_u24lambda_u241_u240, ComposeUiNode.Companion.a());
            Updater.i($this$Box_u2d9LkwIq8_u24lambda_u241_u240, modifier, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance $this$Box_u2d9LkwIq8_u24lambda_u241_u242 = BoxScopeInstance.INSTANCE;
            // Remembered slots are read in call order. This callback is created on the first pass
            // and the same instance is returned afterwards, so the two remember blocks must keep
            // this order.
            Object $this$Column$iv = $composer.rememberedValue();
            if ($this$Column$iv == Composer.Companion.getEmpty()) {
                $this$Column$iv = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return onEmailClick();
                    }
                };
                $composer.updateRememberedValue($this$Column$iv);
            }
            Function0 onEmailClick = (Function0) $this$Column$iv;
            Object onEmailHelp$iv = $composer.rememberedValue();
            if (onEmailHelp$iv == Composer.Companion.getEmpty()) {
                onEmailHelp$iv = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return onEmailHelp();
                    }
                };
                $composer.updateRememberedValue(onEmailHelp$iv);
            }
            // Runs between startReusableNode and endNode, so the content is laid out inside the
            // full-width background node.
            WelcomeSignInAccountNotFoundScreenKt.accountNotFoundContent(false, "averyveryverylongsampleaddressforpreviewlayoutchecks@mail.example", onEmailClick, (Function0) onEmailHelp$iv, $composer, 3504, 1);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both click callbacks only return Unit, so taps in this composition have no effect.
     */
    private static final Unit onEmailClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onEmailHelp() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the auto-mirrored filled arrow-back icon, which flips in right-to-left layouts, tinted
     * with ColorTokens.getPaletteK().
     */
    private static final Unit renderProgressIndicator(Composer $composer, int changed) {
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2033765373, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-2033765373.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:184)");
            }
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), null, null, ColorTokens.getPaletteK(), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as renderDifferentEmailButton but with the create-an-account string and its own
     * group key.
     */
    private static final Unit renderCreateAccountButton(RowScope $this$BlueTermiusButton, Composer $composer, int changed) {
        Intrinsics.checkNotNullParameter($this$BlueTermiusButton, "$this$BlueTermiusButton");
        if ($composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960365669, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-960365669.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:149)");
            }
            String text = StringResources_androidKt.stringResource(R.string.create_an_account, $composer, 6);
            TextStyle style = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getBodyLarge();
            TextKt.j(text, null, ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the lambda keyed -1102502049, which renders the different-email label.
     */
    public final Function3 getBackToSignInButtonContent() {
        return lambda_1102502049;
    }

    /**
     * Returns the arrow-back icon lambda.
     */
    public final Function2 getBackIconButtonContent() {
        return lambda_2033765373;
    }

    /**
     * Returns the create-an-account label lambda.
     */
    public final Function3 getSignUpButtonContent() {
        return lambda_960365669;
    }
}
