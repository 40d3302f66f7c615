/*
 * Provides ready-made composable lambdas for the sign-in chooser. They cover four button bodies
 * that fill a RowScope with an icon, a spacer and a label (or a label alone), an ArrowBack icon,
 * and two blocks that place WelcomeSignInChooserContent inside a centred Box built from
 * fillMaxWidth and WelcomeColors.getBackgroundColor(). Each lambda is created once in a static
 * field through composableLambdaInstance, whose invoke casts the untyped arguments and forwards
 * them to a private static builder. Every builder has the same shape: ask the Composer whether to
 * run, open a trace section while tracing is on, emit UI, close the trace, or else skip the group.
 * Getters on INSTANCE return the button and icon lambdas.
 */
package app.welcome2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import jo.AppleAuthIconProvider;
import jo.GoogleAuthIconProvider;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stateless holder: all lambdas sit in static fields, so every caller of a getter receives the
 * same shared objects, and INSTANCE gives callers an object on which to call those getters.
 */
public final class WelcomeSignInChooserComposables {

    public static final WelcomeSignInChooserComposables INSTANCE = new WelcomeSignInChooserComposables();

    /**
     * The integer key given to composableLambdaInstance identifies this lambda's group in the
     * composition, and buildEnterpriseSsoButton passes the same number to traceEventStart, so the
     * two should be changed together. invoke unboxes the third argument with intValue(), so a null
     * there would throw NullPointerException before the builder runs.
     */
    private static Function3<RowScope, Composer, Integer, Unit> enterpriseSsoButtonLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(1330776677, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return buildEnterpriseSsoButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });

    /**
     * Google button lambda, wired the same way as the enterprise one; its key reappears in
     * buildGoogleButton's traceEventStart call.
     */
    private static Function3<RowScope, Composer, Integer, Unit> googleButtonLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-1855187364, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return buildGoogleButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });

    /**
     * Apple button lambda; same cast-and-forward wiring, key shared with buildAppleButton's trace
     * call.
     */
    private static Function3<RowScope, Composer, Integer, Unit> appleButtonLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(2135922397, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return buildAppleButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });

    /**
     * Email button lambda; the receiver is still cast to RowScope even though buildEmailButton
     * emits only text.
     */
    private static Function3<RowScope, Composer, Integer, Unit> emailButtonLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(-1446370654, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return buildEmailButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });

    /**
     * Receiver-less lambda, typed Function2 rather than Function3, so it fits slots that take just
     * a Composer and the flag int.
     */
    private static Function2<Composer, Integer, Unit> logoIconLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(1835317630, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return buildLogoIcon((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Framing lambda whose builder composes WelcomeSignInChooserContent with false as its first
     * argument.
     */
    private static Function2<Composer, Integer, Unit> chooserColumnLambdaA = (Function2) ComposableLambdaKt.composableLambdaInstance(-1673554541, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return buildChooserColumnA((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Counterpart of chooserColumnLambdaA; its builder passes true as the first argument and
     * adjusts the trailing flag ints to match.
     */
    private static Function2<Composer, Integer, Unit> chooserColumnLambdaB = (Function2) ComposableLambdaKt.composableLambdaInstance(-490194215, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return buildChooserColumnB((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Enterprise SSO button body. It draws the ic_enterprise_login vector, a spacer 10 dp high and
     * the continue_with_enterprise_sso label, all as children of the caller's row. It returns
     * Unit.INSTANCE so that the lambda's invoke has an Object to hand back.
     */
    private static final Unit buildEnterpriseSsoButton(RowScope WhiteTermiusButton, Composer composer, int i11) {
        // Fails fast on a null RowScope receiver before any composer work; the receiver is not
        // used after this check.
        Intrinsics.checkNotNullParameter(WhiteTermiusButton, "$this$WhiteTermiusButton");
        // shouldExecute decides from the incoming flag int and the composer's state whether this
        // body must run. When it returns false, the else branch calls skipToGroupEnd, so the icon,
        // spacer and text emitted earlier stay as they are.
        if (composer.shouldExecute((i11 & 17) != 16, i11 & 1)) {
            // Tracing is guarded so it costs nothing when no trace is recording; traceEventStart
            // here must stay paired with traceEventEnd at the end of the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1330776677, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$1330776677.<anonymous> (WelcomeSignInChooserScreen.kt:265)");
            }
            // Color.Unspecified as the tint leaves the vector in its own colours, and the null
            // content description marks the icon as decorative for accessibility. The vector
            // resource is loaded through the composer, and the icon gets 12 dp of padding.
            IconKt.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_enterprise_login, composer, 54), (String) null, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructorImpl(12)), Color.Companion.getUnspecified_0d7_KjU(), composer, 3504, 0);
            // The spacer is sized by height only; the Google and Apple bodies use the same spacer
            // in the same position.
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Dp.constructorImpl(10)), composer, 6);
            // The label string is read through the composer, so it follows the current resources.
            // Its colour comes from ColorTokens.getPaletteLowerB() and its style from
            // ExtendedMaterialTheme typography's text style.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.continue_with_enterprise_sso, composer, 6), (Modifier) null, ColorTokens.getPaletteLowerB(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTextStyle(), composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the auto-mirrored filled ArrowBack icon, which flips in right-to-left layouts. It is
     * tinted with palette K and has no content description.
     */
    private static final Unit buildLogoIcon(Composer composer, int i11) {
        // Same run-or-skip rule as the button bodies, applied to a lambda without a receiver
        // parameter.
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1835317630, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$1835317630.<anonymous> (WelcomeSignInChooserScreen.kt:393)");
            }
            // rememberVectorPainter keeps the painter in the composition, so recompositions reuse
            // it instead of building a new one.
            IconKt.Icon(VectorPainterKt.rememberVectorPainter(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), composer, 0), (String) null, (Modifier) null, ColorTokens.getPaletteK(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Apple button body. The icon comes from AppleAuthIconProvider with 13 dp of padding, one more
     * than the Google and enterprise icons. It is followed by the shared spacer and the
     * continue_with_apple label in palette lower B.
     */
    private static final Unit buildAppleButton(RowScope WhiteTermiusButton, Composer composer, int i11) {
        Intrinsics.checkNotNullParameter(WhiteTermiusButton, "$this$WhiteTermiusButton");
        if (composer.shouldExecute((i11 & 17) != 16, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2135922397, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$2135922397.<anonymous> (WelcomeSignInChooserScreen.kt:315)");
            }
            IconKt.Icon(AppleAuthIconProvider.getAppleAuthIcon(), (String) null, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructorImpl(13)), Color.Companion.getUnspecified_0d7_KjU(), composer, 3504, 0);
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Dp.constructorImpl(10)), composer, 6);
            TextKt.Text(StringResources_androidKt.stringResource(R.string.continue_with_apple, composer, 6), (Modifier) null, ColorTokens.getPaletteLowerB(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTextStyle(), composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Email button body for a transparent-style receiver. It has no icon or spacer, and its label
     * uses palette K instead of the palette lower B used by the icon buttons.
     */
    private static final Unit buildEmailButton(RowScope TransparentTermiusButton, Composer composer, int i11) {
        Intrinsics.checkNotNullParameter(TransparentTermiusButton, "$this$TransparentTermiusButton");
        if (composer.shouldExecute((i11 & 17) != 16, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1446370654, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-1446370654.<anonymous> (WelcomeSignInChooserScreen.kt:340)");
            }
            // Only one child is emitted, so the row holds a single text element whose string comes
            // from continue_with_email_title.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.continue_with_email_title, composer, 6), (Modifier) null, ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTextStyle(), composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a Box node by hand and composes WelcomeSignInChooserContent inside it with false and
     * true as its first two arguments. The steps below are the expanded form of a Box call, and
     * their order matters to the composer.
     */
    private static final Unit buildChooserColumnA(Composer composer, int i11) {
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1673554541, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-1673554541.<anonymous> (WelcomeSignInChooserScreen.kt:412)");
            }
            // Box with the welcome background, emitted inline around the content
            Modifier modifier = BackgroundKt.d(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            // Centre alignment with propagateMinConstraints false; maybeCachedBoxMeasurePolicy may
            // return a shared policy for this common pair instead of allocating a new one.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The composite key hash of this position is stored on the node further down through
            // SetCompositeKeyHash.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            // The current composition locals are captured here and stored on the node through
            // SetResolvedCompositionLocals.
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // materializeModifier expands any composed modifiers in the chain against this
            // composer before the result is set on the node.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // A null applier means there is nothing to attach nodes to, and invalidApplier reports
            // that before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode opens the node group that endNode closes after the content;
            // everything composed in between becomes this Box's children.
            composer.startReusableNode();
            // On first composition (inserting) a new layout node is built from the ComposeUiNode
            // constructor; on recomposition the existing node is reused through useNode.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Updater.setImpl applies a value when the node is new or the value differs from the
            // one set last, so these calls do little work on recomposition.
            Composer nodeUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(nodeUpdater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            // initImpl runs its block only when the node is being created, not on every
            // recomposition.
            Updater.initImpl(nodeUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Only the first two Booleans (false, true) are given, and the nulls fill the
            // remaining parameters. The two trailing ints are flag words tied to which arguments
            // are passed, so they change together with the argument list.
            WelcomeSignInChooserScreenKt.WelcomeSignInChooserContent(false, true, null, null, null, null, null, composer, 48, 125);
            // Closes the node opened by startReusableNode; without it the composer's group
            // structure would be left unbalanced.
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
     * Google button body, laid out like the enterprise one. The icon comes from
     * GoogleAuthIconProvider with 12 dp of padding, and the label is continue_with_google.
     */
    private static final Unit buildGoogleButton(RowScope WhiteTermiusButton, Composer composer, int i11) {
        Intrinsics.checkNotNullParameter(WhiteTermiusButton, "$this$WhiteTermiusButton");
        if (composer.shouldExecute((i11 & 17) != 16, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1855187364, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-1855187364.<anonymous> (WelcomeSignInChooserScreen.kt:290)");
            }
            IconKt.Icon(GoogleAuthIconProvider.getGoogleAuthIcon(), (String) null, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructorImpl(12)), Color.Companion.getUnspecified_0d7_KjU(), composer, 3504, 0);
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Dp.constructorImpl(10)), composer, 6);
            TextKt.Text(StringResources_androidKt.stringResource(R.string.continue_with_google, composer, 6), (Modifier) null, ColorTokens.getPaletteLowerB(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTextStyle(), composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same Box framing as buildChooserColumnA, step for step; it differs only in the content call
     * below.
     */
    private static final Unit buildChooserColumnB(Composer composer, int i11) {
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-490194215, i11, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-490194215.<anonymous> (WelcomeSignInChooserScreen.kt:428)");
            }
            // Box with the welcome background, emitted inline around the content
            Modifier modifier = BackgroundKt.d(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(nodeUpdater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(nodeUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Here the first Boolean is true, and the trailing ints differ from
            // buildChooserColumnA's to match the changed argument.
            WelcomeSignInChooserScreenKt.WelcomeSignInChooserContent(true, true, null, null, null, null, null, composer, 54, 124);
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
     * Each getter returns the shared static lambda, so repeated calls hand Compose an equal
     * argument and do not force the receiving slot to recompose.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getAppleButtonLambda() {
        return appleButtonLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getEmailButtonLambda() {
        return emailButtonLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getEnterpriseSsoButtonLambda() {
        return enterpriseSsoButtonLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getGoogleButtonLambda() {
        return googleButtonLambda;
    }

    /**
     * Returns the receiver-less ArrowBack icon lambda built by buildLogoIcon.
     */
    public final Function2<Composer, Integer, Unit> getLogoIconLambda() {
        return logoIconLambda;
    }
}
