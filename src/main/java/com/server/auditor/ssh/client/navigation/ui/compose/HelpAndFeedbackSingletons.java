/*
 * Holds seven composable lambdas as static singletons, so every caller of a getter receives the
 * same instance. Each is built once by composableLambdaInstance under a fixed key. Three draw a
 * localized title in the theme's header1 style, and three draw a close or back-arrow icon. The
 * last lays out a Box, padded by the insets it is given, that hosts the help fragment. None keeps
 * state of its own: each call is driven only by the Composer and change flags passed in.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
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
import androidx.compose.ui.unit.Dp;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.help.HelpScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

/**
 * Stateless holder; INSTANCE is the object through which the getters are reached, while the
 * lambdas themselves live in static fields.
 */
public final class HelpAndFeedbackSingletons {

    public static final HelpAndFeedbackSingletons INSTANCE = new HelpAndFeedbackSingletons();

    /**
     * Title slot that renders the support_and_feedback string resource; the key passed to
     * composableLambdaInstance is also the one used for its trace section.
     */
    private static Function2 supportAndFeedbackLambda = ComposableLambdaKt.composableLambdaInstance(1983805798, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            // Bridges the erased Function2 signature to the typed overload by casting the Composer
            // and unboxing the change flags, then returns Unit.
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Skips the body only when the flags report nothing changed and no recomposition is
            // forced through bit 0; otherwise the whole body runs.
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            // Tracing runs only while a trace is in progress, and the start and end calls must
            // pair up around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1983805798, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$1983805798.<anonymous> (HelpAndFeedbackScreen.kt:179)");
            }
            // Only the text and the header1 style from ExtendedMaterialTheme are supplied; every
            // other Text parameter keeps its default.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.support_and_feedback, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Close icon with a fixed content description. The two other icon lambdas use the
     * auto-mirrored back arrow instead, which flips in right-to-left layouts.
     */
    private static Function2 dismissQuickConnectButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1541868346, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1541868346, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-1541868346.<anonymous> (HelpAndFeedbackScreen.kt:188)");
            }
            IconKt.Icon(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Dismiss quick connect", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Title slot for the helpdesk feature-request button text, with the same skip and trace
     * pattern as the other title lambdas.
     */
    private static Function2 featureRequestLambda = ComposableLambdaKt.composableLambdaInstance(-1456362529, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1456362529, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-1456362529.<anonymous> (HelpAndFeedbackScreen.kt:224)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(R.string.helpdesk_button_title_feature_request, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Back-arrow icon slot. It is registered under its own key even though it draws the same icon
     * as dismissQuickConnectIconLambda.
     */
    private static Function2 dismissQuickConnectFallbackLambda = ComposableLambdaKt.composableLambdaInstance(-2134012097, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2134012097, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-2134012097.<anonymous> (HelpAndFeedbackScreen.kt:233)");
            }
            IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()), "Dismiss quick connect", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Title slot showing the licenses_title string in header1 typography.
     */
    private static Function2 licensesTitleLambda = ComposableLambdaKt.composableLambdaInstance(-2108387569, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2108387569, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-2108387569.<anonymous> (HelpAndFeedbackScreen.kt:274)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(R.string.licenses_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Second back-arrow icon slot, kept as a separate group with its own key.
     */
    private static Function2 dismissQuickConnectIconLambda = ComposableLambdaKt.composableLambdaInstance(1729603503, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1729603503, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$1729603503.<anonymous> (HelpAndFeedbackScreen.kt:283)");
            }
            IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()), "Dismiss quick connect", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Content slot that takes the insets as PaddingValues and places the help fragment inside a
     * Box laid out with those insets.
     */
    private static Function3 helpScreenContentLambda = ComposableLambdaKt.composableLambdaInstance(-824794123, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        }

        public final Unit invoke(PaddingValues innerPaddings, Composer composer, int changed) {
            // Rejects a null innerPaddings with an exception before any composition work starts.
            Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
            // If the caller left the paddings' change state uncertain, it is resolved here by
            // comparing against the stored value, recording 4 for changed or 2 for same.
            if ((changed & 6) == 0) {
                changed |= composer.changed(innerPaddings) ? 4 : 2;
            }
            // The body is skipped only when the flags, including the paddings slot, report no
            // change and no forced recomposition.
            if (!composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-824794123, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-824794123.<anonymous> (HelpAndFeedbackScreen.kt:292)");
            }
            // Box padded by the scaffold insets that hosts the help fragment
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier paddedModifier = PaddingKt.padding(modifierCompanion, innerPaddings);
            // Children are aligned top-start, and false keeps incoming minimum constraints from
            // being passed down to the children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is a long; Long.hashCode folds it to the int that the layout
            // node stores.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // A layout node can only be emitted under an applier, so composing without one fails
            // here before any node work happens.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created from the constructor; on later
            // passes the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Each setImpl pushes one property onto the node: measure policy, composition locals,
            // key hash and modifier. This must happen before the children are composed into it.
            Composer updater = Updater.constructorImpl(composer);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier fillMaxSizeModifier = SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null);
            float padding = 15;
            // The mask 2 leaves top at its default, so the fragment gets 15 dp on the start, end
            // and bottom edges and none on top, inside a full-size box.
            Modifier fragmentModifier = PaddingKt.padding_qDBjuR0$default(fillMaxSizeModifier, Dp.constructorImpl(padding), 0.0f, Dp.constructorImpl(padding), Dp.constructorImpl(padding), 2, null);
            // Replace group around the fragment call gives it its own positional identity inside
            // the Box.
            composer.startReplaceGroup(1765406104);
            // Hosts HelpScreenFragment with empty arguments and remembered fragment state;
            // HelpScreenFragmentCallback is run on the fragment as its update step.
            AndroidFragmentKt.AndroidFragment(HelpScreenFragment.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY, HelpScreenFragmentCallback.INSTANCE, composer, 48, 0);
            composer.endReplaceGroup();
            // Closes the node opened by startReusableNode; it must come after the child content.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Getters for the shared static instances. The Function2 lambdas take a Composer and change
     * flags.
     */
    public final Function2 getDismissQuickConnectButtonLambda() {
        return dismissQuickConnectButtonLambda;
    }

    public final Function2 getDismissQuickConnectFallbackLambda() {
        return dismissQuickConnectFallbackLambda;
    }

    public final Function2 getDismissQuickConnectIconLambda() {
        return dismissQuickConnectIconLambda;
    }

    public final Function2 getFeatureRequestLambda() {
        return featureRequestLambda;
    }

    /**
     * Unlike the others, this lambda is a Function3 whose first argument is the PaddingValues to
     * apply.
     */
    public final Function3 getHelpScreenContentLambda() {
        return helpScreenContentLambda;
    }

    public final Function2 getLicensesTitleLambda() {
        return licensesTitleLambda;
    }

    public final Function2 getSupportAndFeedbackLambda() {
        return supportAndFeedbackLambda;
    }
}
