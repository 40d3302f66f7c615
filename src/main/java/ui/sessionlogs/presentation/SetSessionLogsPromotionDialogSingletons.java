/*
 * Holds composable lambdas created once as static fields for SetSessionLogsPromotionDialog: Set
 * and Cancel button labels that take a RowScope receiver, a title, and a content lambda that calls
 * the dialog itself. The button and title lambdas each emit a fixed English literal rather than a
 * string resource. contentSlot builds a Visible state for ENABLE_SHARING and passes two remembered
 * no-op callbacks, so the dialog is composed with fixed inputs and selecting or dismissing has no
 * effect. Getters expose the two button lambdas and the title.
 */
package ui.sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoBannerRepository;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoDialogState;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.TextKt;

public final class SetSessionLogsPromotionDialogSingletons {
    public static final SetSessionLogsPromotionDialogSingletons INSTANCE = new SetSessionLogsPromotionDialogSingletons();
    /**
     * composableLambdaInstance creates the lambda outside any composition, so it can sit in a
     * static field and be shared by every caller.
     */
    private static Function3<RowScope, Composer, Integer, Unit> setButtonSlot = (Function3) ComposableLambdaKt.composableLambdaInstance(-1928004239, false,
            new Function3<RowScope, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
            invoke(rowScope, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(RowScope rowScope, Composer composer, int i) {
            // The RowScope receiver must be non-null; a null one throws before the composer is
            // touched.
            Intrinsics.checkNotNullParameter(rowScope, "$this$TermiusButton");
            // Mask 17 is 16 + 1: for i = 16 the check is false and the composer may skip, while 0
            // or 17 make it true. Unlike the Function2 lambdas, the skip branch here sits in the
            // else.
            if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1928004239, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SetSessionLogsPromotionDialogKt.lambda$-1928004239.<anonymous> (SetSessionLogsPromotionDialog.kt:55)");
                }
                // Only the literal differs from the default arguments, and the literal is not
                // localized because it is not read from resources.
                TextKt.j("Set", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });
    private static Function3<RowScope, Composer, Integer, Unit> cancelButtonSlot = (Function3) ComposableLambdaKt.composableLambdaInstance(2097797679, false,
            new Function3<RowScope, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
            invoke(rowScope, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(RowScope rowScope, Composer composer, int i) {
            Intrinsics.checkNotNullParameter(rowScope, "$this$TermiusButton");
            if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2097797679, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SetSessionLogsPromotionDialogKt.lambda$2097797679.<anonymous> (SetSessionLogsPromotionDialog.kt:62)");
                }
                // Same shape as setButtonSlot, differing only in the literal and the trace key.
                TextKt.j("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });
    private static Function2<Composer, Integer, Unit> titleSlot = (Function2) ComposableLambdaKt.composableLambdaInstance(-1923570944, false,
            new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            return invoke(composer, num.intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1923570944, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SetSessionLogsPromotionDialogKt.lambda$-1923570944.<anonymous> (SetSessionLogsPromotionDialog.kt:66)");
            }
            // A title literal, with the remaining arguments as in the button lambdas.
            TextKt.j("Set Session Logs promotion", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });
    private static Function2<Composer, Integer, Unit> contentSlot = (Function2) ComposableLambdaKt.composableLambdaInstance(-1919692310, false,
            new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            return invoke(composer, num.intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1919692310, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SetSessionLogsPromotionDialogKt.lambda$-1919692310.<anonymous> (SetSessionLogsPromotionDialog.kt:104)");
            }
            // A new Visible state with ENABLE_SHARING is built each time the body runs; it is not
            // remembered.
            SessionLogsPromoDialogState.Visible state = new SessionLogsPromoDialogState.Visible(SessionLogsPromoBannerRepository.SessionLogsPromoBannerType.ENABLE_SHARING);
            // The two remembered values are read in a fixed order, and the composer matches them
            // by position. Reordering these blocks or making one of them conditional would mix up
            // the stored callbacks.
            Object remembered = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.getEmpty()) {
                // No-op handler for a selected type, created only on the first composition and
                // reused afterwards.
                remembered = (Function1) type -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function1 onTypeSelected = (Function1) remembered;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == composerCompanion.getEmpty()) {
                // No-op dismiss handler, stored in the second slot the same way.
                rememberedDismiss = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedDismiss);
            }
            // The dialog receives the fixed state and both remembered callbacks, so on
            // recomposition the callbacks are the same instances.
            SetSessionLogsPromotionDialogKt.SetSessionLogsPromotionDialog(state, onTypeSelected, (Function0<Unit>) rememberedDismiss, composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns the shared Cancel label lambda; every call yields the same instance.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getCancelButtonSlot() {
        return cancelButtonSlot;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getSetButtonSlot() {
        return setButtonSlot;
    }

    public final Function2<Composer, Integer, Unit> getTitleSlot() {
        return titleSlot;
    }
}
