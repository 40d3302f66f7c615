/*
 * Draws a dismissible promotion card. The card is a rounded Surface whose content is a
 * SessionLogsPromoBannerLayout holding a shared description, an action button that calls onClick,
 * and a dismiss button that calls onDismissRequest. The outer composable works out change flags
 * and draws the Surface, and three private lambdas fill the banner's slots.
 * recomposeSetupVaultPromotion restarts the whole card with its original flags.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.components.ComposeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

public abstract class SessionLogsSetupVaultPromotionKt {
    /**
     * Slots: onClick 2/4, onDismissRequest 16/32 and modifier 128/256, with i2 bit 4 requesting
     * the default modifier. Both callbacks are checked for null before the composer is touched.
     */
    public static final void SessionLogsSetupVaultPromotion(Function0 onClick, Function0 onDismissRequest, Modifier modifier, Composer composer, int i, int i2) {
        int i3;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(-707102735);
        // When the caller leaves onClick's slot at zero, changedInstance decides: 4 if an instance
        // different from last time was passed, 2 if it is the same object.
        if ((i & 6) == 0) {
            if (startRestartGroup.changedInstance(onClick)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i3 |= i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            if (startRestartGroup.changedInstance(onDismissRequest)) {
                i3 |= 32;
            } else {
                i3 |= 16;
            }
        }
        // A requested default fills the slot with 384 without asking the composer. The modifier is
        // swapped for Modifier.Companion only if the body runs.
        if ((i2 & 4) != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= startRestartGroup.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // The body is skipped only when the masked flags equal 146, meaning all three slots
        // reported unchanged and the low bit is clear. For example, a changed onClick puts 4 where
        // 2 would be, and the body runs.
        if (startRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if ((i2 & 4) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-707102735, i3, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsSetupVaultPromotion (SessionLogsSetupVaultPromotion.kt:29)");
            }
            // The modifier is Surface's first argument, so (i3 >> 6) & 14 moves its slot down: 128
            // becomes 2 and 256 becomes 4. 12582912 fills the slot of the eighth argument, the
            // content lambda. The first color comes from the extended theme's background, and the
            // second is computed by ColorSchemeKt.g from the Material color scheme's background.
            SurfaceKt.c(modifier2, RoundedCornerShapeKt.c(Dp.m(10)), ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getBackground(), ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable).getBackground_0d7_KjU(), startRestartGroup, 0), 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1011110668, true, (Function2) (innerComposer, changed) -> setupVaultContent(onClick, onDismissRequest, (Composer) innerComposer, (Integer) changed), startRestartGroup, 54), startRestartGroup, ((i3 >> 6) & 14) | 12582912, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier3 holds the resolved modifier. The restart also passes i2, so a requested
            // default is applied again.
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((Function2) (innerComposer, changed) -> recomposeSetupVaultPromotion(onClick, onDismissRequest, modifier3, i, i2, (Composer) innerComposer, (Integer) changed));
        }
    }

    /**
     * Surface content. 3510 is 6+48+384+3072, which sets both low bits in all four argument slots
     * of the banner layout. The description comes from SetupVaultPromotionComposables, and the
     * values 15 and 10 go into the modifier passed as the layout's fourth argument.
     */
    private static final Unit setupVaultContent(Function0 function0, Function0 function02, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1011110668, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsSetupVaultPromotion.<anonymous> (SessionLogsSetupVaultPromotion.kt:36)");
            }
            SessionLogsPromoBannerLayout.SessionLogsPromoBannerLayout(SetupVaultPromotionComposables.INSTANCE.getDescriptionLambda(), ComposableLambdaKt.rememberComposableLambda(1969917374, true, (Function2) (innerComposer, changed) -> vaultPromotionAction(function0, (Composer) innerComposer, (Integer) changed), composer, 54), ComposableLambdaKt.rememberComposableLambda(1001956445, true, (Function2) (innerComposer, changed) -> dismissButtonIcon(function02, (Composer) innerComposer, (Integer) changed), composer, 54), PaddingKt.o(Modifier.Companion, Dp.m(15), Dp.m(10)), composer, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Action slot: a light-gray button that calls function0, which is the card's onClick, with its
     * label lambda taken from SetupVaultPromotionComposables.
     */
    private static final Unit vaultPromotionAction(Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1969917374, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsSetupVaultPromotion.<anonymous>.<anonymous> (SessionLogsSetupVaultPromotion.kt:45)");
            }
            ComposeButton.lightGrayTermiusButton(function0, Modifier.Companion, false, SetupVaultPromotionComposables.INSTANCE.getButtonLambda(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss slot: function0 here is onDismissRequest. A null modifier with defaults mask 2 lets
     * the button fall back to its own default.
     */
    private static final Unit dismissButtonIcon(Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1001956445, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsSetupVaultPromotion.<anonymous>.<anonymous> (SessionLogsSetupVaultPromotion.kt:53)");
            }
            SessionLogsDismissPromotionButtonKt.SessionLogsDismissPromotionButton(function0, (Modifier) null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry. It re-runs the card with the original arguments, the low bit set on the
     * flags, and the same defaults mask.
     */
    private static final Unit recomposeSetupVaultPromotion(Function0 onClick, Function0 onDismissRequest, Modifier modifier, int i, int i2, Composer composer, int changed) {
        SessionLogsSetupVaultPromotion(onClick, onDismissRequest, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
