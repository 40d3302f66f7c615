/*
 * Holds the three label lambdas for the starter plan buttons as static fields, built once at class
 * load through ComposableLambdaKt.b. Each renders one string resource as Text:
 * downgrade_plan_button_title, included or your_current_plan. StarterBottomButtons reads them
 * through the getters, so each branch passes the same lambda object on every call.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class StarterBottomButtonsSingletons {
    public static final StarterBottomButtonsSingletons INSTANCE = new StarterBottomButtonsSingletons();
    /**
     * The key given to ComposableLambdaKt.b for each field equals the key its label passes to
     * ComposerKt.p, for example 1198249513 for downgradeLabel.
     */
    private static Function3 downgradeContent = ComposableLambdaKt.b(1198249513, false,
            (Function3) (given0, given1, given2) -> downgradeLabel((RowScope) given0, (Composer) given1, (Integer) given2));
    private static Function3 includedContent = ComposableLambdaKt.b(-670408430, false,
            (Function3) (given0, given1, given2) -> includedLabel((RowScope) given0, (Composer) given1, (Integer) given2));
    private static Function3 currentPlanContent = ComposableLambdaKt.b(-1653401807, false,
            (Function3) (given0, given1, given2) -> currentPlanLabel((RowScope) given0, (Composer) given1, (Integer) given2));

    /**
     * 17 is bit 0 plus the low bit of the receiver slot. Text is emitted unless those bits read
     * 16.
     */
    private static final Unit downgradeLabel(RowScope $this$AccentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if ($composer.p(($changed & 17) != 16, 1 & $changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1198249513, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanStarterBottomButtonsKt.lambda$1198249513.<anonymous> (ChoosePlanStarterBottomButtons.kt:32)");
            }
            // The label string is resolved through StringResources_androidKt.b on each pass. The
            // other Text arguments here are zero or null.
            TextKt.j(StringResources_androidKt.b(R.string.downgrade_plan_button_title, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as downgradeLabel, with key -1653401807 and the your_current_plan string.
     */
    private static final Unit currentPlanLabel(RowScope $this$AccentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if ($composer.p(($changed & 17) != 16, 1 & $changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1653401807, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanStarterBottomButtonsKt.lambda$-1653401807.<anonymous> (ChoosePlanStarterBottomButtons.kt:58)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.your_current_plan, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern again, with key -670408430 and the included string.
     */
    private static final Unit includedLabel(RowScope $this$AccentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if ($composer.p(($changed & 17) != 16, 1 & $changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-670408430, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanStarterBottomButtonsKt.lambda$-670408430.<anonymous> (ChoosePlanStarterBottomButtons.kt:45)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.included, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the static field itself, so repeated calls yield the identical lambda
     * instance.
     */
    public final Function3 getCurrentPlanContent() {
        return currentPlanContent;
    }

    public final Function3 getIncludedContent() {
        return includedContent;
    }

    public final Function3 getDowngradeContent() {
        return downgradeContent;
    }
}
