/*
 * Holds the shared composable lambdas for the empty screen. One is the inline vault icon that
 * NoAccessToTeamVaultEmptyScreenKt passes as the button's inline content. The other is a preview
 * that shows the screen on the theme background with a click handler that does nothing. Both
 * lambdas are created once in static fields and reach their private content methods through small
 * public invoke adapters.
 */
package ui.vaults.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class NoAccessToTeamVaultEmptyScreenSingletons {
    /**
     * The single instance through which the screen reads the icon lambda.
     */
    public static final NoAccessToTeamVaultEmptyScreenSingletons INSTANCE = new NoAccessToTeamVaultEmptyScreenSingletons();

    // Vault icon placed inline in the button label.
    private static Function3 vaultIconLambda = ComposableLambdaKt.composableLambdaInstance(-227085555, false,
            (Function3) (text, composer, changed) -> invokeVaultIcon((String) text, (Composer) composer, (Integer) changed));
    // The empty screen on the theme background.
    private static Function2 screenPreviewLambda = ComposableLambdaKt.composableLambdaInstance(781708796, false,
            (Function2) (composer, changed) -> invokeScreenPreview((Composer) composer, (Integer) changed));

    /**
     * Adapter called by the preview lambda; it forwards to screenPreviewContent.
     */
    public static Unit invokeScreenPreview(Composer composer, int $changed) {
        return screenPreviewContent(composer, $changed);
    }

    /**
     * Adapter called by the icon lambda. The first argument is the alternate text passed by the
     * inline-content mechanism.
     */
    public static Unit invokeVaultIcon(String it, Composer composer, int $changed) {
        return vaultIconContent(it, composer, $changed);
    }

    /**
     * Skipped when mask 3 reads 2 and bit 0 is clear. Otherwise it emits a full-width box filled
     * with the theme background, containing the screen with its default modifier.
     */
    private static final Unit screenPreviewContent(Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(781708796, $changed, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.ComposableSingletons$NoAccessToTeamVaultEmptyScreenKt.lambda$781708796.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:127)");
            }
            Modifier boxModifier = SizeKt.fillMaxWidth$default(BackgroundKt.d(Modifier.Companion, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null), 0.0f, 1, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.i(boxUpdater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.i(boxUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.g(boxUpdater, companion.a());
            Updater.i(boxUpdater, materializedModifier, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The click handler is stored in the composition slot the first time, when the slot
            // holds the Empty sentinel. Later passes reuse that same instance, so the screen's
            // changedInstance check sees no change and can skip.
            Object onBackClick = composer.rememberedValue();
            if (onBackClick == Composer.Companion.getEmpty()) {
                onBackClick = (Function0) () -> noOpClick();
                composer.updateRememberedValue(onBackClick);
            }
            // A $changed of 6 fills the callback slot, so the screen does not compare the instance
            // itself. A $default of 2 selects Modifier.Companion for the modifier.
            NoAccessToTeamVaultEmptyScreenKt.NoAccessToTeamVaultEmptyScreen((Function0) onBackClick, null, composer, 6, 2);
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
     * Click handler for the preview; it does nothing and returns Unit.
     */
    private static final Unit noOpClick() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the vault drawable filling the width of the 14 sp placeholder, with no content
     * description. The alternate text argument is only checked for null. With mask 17, a value of
     * 16 plus a clear bit 0 skips drawing.
     */
    private static final Unit vaultIconContent(String it, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-227085555, $changed, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.ComposableSingletons$NoAccessToTeamVaultEmptyScreenKt.lambda$-227085555.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:95)");
            }
            IconKt.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_bottom_sheet_vault, composer, 54), (String) null, SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Read by the screen when it builds the inline-content map for the button label.
     */
    public final Function3 getVaultIconLambda() {
        return vaultIconLambda;
    }
}
