/*
 * Holds shared composable lambdas for the vault set-up promotion in session logs: a description
 * text in the extended theme's description style, a button label from R.string.set_up_vault, and a
 * body that calls SessionLogsSetupVaultPromotion with remembered no-op action and dismiss
 * handlers. Each field is built once at class initialization and delegates to a private static
 * method. That method consults shouldExecute and wraps its work in optional trace events. Getters
 * expose the description and button lambdas; the promotion-body lambda has none.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SetupVaultPromotionComposables {
    public static final SetupVaultPromotionComposables INSTANCE = new SetupVaultPromotionComposables();
    /**
     * Two-argument lambda wrapping SetupDescriptionContent; changed is unboxed before the call.
     */
    private static Function2 descriptionLambda = ComposableLambdaKt.composableLambdaInstance(-1357088993, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit SetupDescriptionContent;
            SetupDescriptionContent = SetupVaultPromotionComposables.SetupDescriptionContent((Composer) composer, ((Integer) changed).intValue());
            return SetupDescriptionContent;
        }
    });
    /**
     * Three-argument lambda, so SetupButtonContent receives the RowScope of the button it fills.
     */
    private static Function3 buttonLambda = ComposableLambdaKt.composableLambdaInstance(144349106, false, new Function3() {
        @Override
        public final Object invoke(Object buttonScope, Object composer, Object changed) {
            return SetupVaultPromotionComposables.SetupButtonContent((RowScope) buttonScope, (Composer) composer, ((Integer) changed).intValue());
        }
    });
    /**
     * Wraps SetupVaultPromotionContent, the full promotion with fixed handlers.
     */
    private static Function2 promotionLambda = ComposableLambdaKt.composableLambdaInstance(1205741971, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit SetupVaultPromotionContent;
            SetupVaultPromotionContent = SetupVaultPromotionComposables.SetupVaultPromotionContent((Composer) composer, ((Integer) changed).intValue());
            return SetupVaultPromotionContent;
        }
    });

    /**
     * Button label content, gated by mask 17: with changed = 16 and a clear low bit the first
     * argument is false and the composer decides.
     */
    private static final Unit SetupButtonContent(RowScope buttonScope, Composer composer, int changed) {
        // A null receiver scope throws before any composition work.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$LightGrayAcmeButton");
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(144349106, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsSetupVaultPromotionKt.lambda$144349106.<anonymous> (SessionLogsSetupVaultPromotion.kt:49)");
            }
            // Label text comes from R.string.set_up_vault through the composer; styling is left at
            // null or zero.
            TextKt.j(StringResources_androidKt.stringResource(R.string.set_up_vault, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the promotion's description text in the extended theme's description style.
     */
    private static final Unit SetupDescriptionContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1357088993, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsSetupVaultPromotionKt.lambda$-1357088993.<anonymous> (SessionLogsSetupVaultPromotion.kt:38)");
            }
            // The string is resolved on every execution, so it follows the composer's current
            // configuration.
            String stringResource = StringResources_androidKt.stringResource(R.string.session_logs_setup_vault_promotion_description, composer, 6);
            // The style is read from ExtendedMaterialTheme on each run, so a theme change reaches
            // the text on the next execution.
            TextStyle descriptionStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getDescriptionStyle();
            // Unlike the button label, this call passes Modifier.Companion and the description
            // style explicitly, with different flag values (48 and 131068).
            TextKt.j(stringResource, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the promotion with two stored no-op handlers, read from consecutive remembered slots.
     */
    private static final Unit SetupVaultPromotionContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1205741971, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsSetupVaultPromotionKt.lambda$1205741971.<anonymous> (SessionLogsSetupVaultPromotion.kt:67)");
            }
            // The first slot holds the action handler. It is created once when the slot is empty
            // and reused afterwards, keeping its identity stable.
            Object rememberedAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedAction == companion.getEmpty()) {
                rememberedAction = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit noopVaultAction;
                        noopVaultAction = SetupVaultPromotionComposables.noopVaultAction();
                        return noopVaultAction;
                    }
                };
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 onAction = (Function0) rememberedAction;
            // The second slot holds the dismiss handler. The two reads must keep this order,
            // because each rememberedValue call reads the next slot.
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                rememberedDismiss = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit noopVaultDismiss;
                        noopVaultDismiss = SetupVaultPromotionComposables.noopVaultDismiss();
                        return noopVaultDismiss;
                    }
                };
                composer.updateRememberedValue(rememberedDismiss);
            }
            // Both the action and the dismiss that reach the promotion are no-ops, so neither
            // triggering the action nor dismissing changes any state.
            SessionLogsSetupVaultPromotionKt.SessionLogsSetupVaultPromotion(onAction, (Function0) rememberedDismiss, null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Action handler; it returns Unit only.
     */
    private static final Unit noopVaultAction() {
        return Unit.INSTANCE;
    }

    /**
     * Dismiss handler; it returns Unit only.
     */
    private static final Unit noopVaultDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Exposes the description lambda as a two-argument content slot.
     */
    public final Function2 getDescriptionLambda() {
        return descriptionLambda;
    }

    /**
     * Exposes the set-up label lambda for a button's RowScope content.
     */
    public final Function3 getButtonLambda() {
        return buttonLambda;
    }
}
