/*
 * Builds the fixed composable pieces of the end-of-trial keep-benefits screen: three benefit rows,
 * the labels of the keep and decline buttons, and a full screen rendering wired to empty
 * callbacks. Each piece is a private static method. A public static lambdaX method forwards to it,
 * and a static field wraps that forwarder with ComposableLambdaKt.b under its own integer key.
 * Callers reach the row and button lambdas through getters on INSTANCE. Every piece takes the
 * Composer and a changed bitmask, plus a ColumnScope or RowScope receiver for the scoped ones, and
 * returns Unit.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import app.icons.ClockKt;
import app.icons.DevicesIcon;
import app.icons.IconPack;
import app.icons.VaultIcon;

import app.chooseplan.components.EndOfTrialBenefitItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EndOfTrialKeepProBenefitsComposables {
    public static final EndOfTrialKeepProBenefitsComposables INSTANCE = new EndOfTrialKeepProBenefitsComposables();
    /**
     * Each field lambda casts its first arguments back to the scope and Composer types and unboxes
     * the Integer with intValue before forwarding. The key given to ComposableLambdaKt.b is the
     * same key the content method later passes to ComposerKt.p.
     */
    private static Function3 keepBenefitsLambda = ComposableLambdaKt.b(370575912, false, (Function3) (menuScope, composer, num) -> lambdaKeepBenefits((ColumnScope) menuScope, (Composer) composer, ((Number) num).intValue()));
    private static Function3 keepButtonLambda = ComposableLambdaKt.b(-2001921112, false, (Function3) (buttonScope, composer, num) -> lambdaKeepButton((RowScope) buttonScope, (Composer) composer, ((Number) num).intValue()));
    private static Function3 declineButtonLambda = ComposableLambdaKt.b(-1844055302, false, (Function3) (buttonScope, composer, num) -> lambdaDeclineButton((RowScope) buttonScope, (Composer) composer, ((Number) num).intValue()));
    private static Function2 bottomActionsLambda = ComposableLambdaKt.b(584638271, false, (Function2) (composer, num) -> lambdaBottomActions((Composer) composer, ((Number) num).intValue()));

    private static final Unit keepBenefitsContent(ColumnScope containerScope, Composer composer, int changed) {
        // Throws when the ColumnScope receiver is null; the string is the receiver name reported
        // in that exception.
        Intrinsics.checkNotNullParameter(containerScope, "$this$EndOfTrialInfoContainer");
        // The first argument is false only when bit 16 of changed is set and bit 1 is clear. For
        // example, changed 16 gives 16 != 16, which is false, so the else branch calls
        // composer.K() and no rows are drawn; changed 17 or 0 gives true and the rows are drawn.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            // ComposerKt.p here and ComposerKt.o after the rows sit behind the same ComposerKt.k()
            // test, so they come as a pair around the drawn content.
            if (ComposerKt.k()) {
                ComposerKt.p(370575912, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialKeepProBenefitsScreenKt.lambda$370575912.<anonymous> (EndOfTrialKeepProBenefitsScreen.kt:148)");
            }
            IconPack iconPack = IconPack.instance;
            // Rows are emitted in a fixed order: the vault icon with the first benefit string,
            // devices with the second, and clock with the third. The null and the trailing 0 and 4
            // are identical for all three rows.
            EndOfTrialBenefitItemKt.endOfTrialBenefitItem(VaultIcon.getVaultIcon(iconPack), StringResources_androidKt.b(R.string.end_of_trial_keep_benefits_first, composer, 6), null, composer, 0, 4);
            EndOfTrialBenefitItemKt.endOfTrialBenefitItem(DevicesIcon.getDevicesIcon(iconPack), StringResources_androidKt.b(R.string.end_of_trial_keep_benefits_second, composer, 6), null, composer, 0, 4);
            EndOfTrialBenefitItemKt.endOfTrialBenefitItem(ClockKt.getClockIcon(iconPack), StringResources_androidKt.b(R.string.end_of_trial_keep_benefits_third, composer, 6), null, composer, 0, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit keepButtonContent(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2001921112, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialKeepProBenefitsScreenKt.lambda$-2001921112.<anonymous> (EndOfTrialKeepProBenefitsScreen.kt:176)");
            }
            // The keep button's content is only text: the keep_it string sent to TextKt.j, with
            // the remaining arguments at the same fixed values the decline and done labels use.
            TextKt.j(StringResources_androidKt.b(R.string.keep_it, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit declineButtonContent(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentTermiusButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1844055302, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialKeepProBenefitsScreenKt.lambda$-1844055302.<anonymous> (EndOfTrialKeepProBenefitsScreen.kt:189)");
            }
            // The decline label mirrors the keep label, differing only in the string resource and
            // the receiver name checked above.
            TextKt.j(StringResources_androidKt.b(R.string.i_don_t_need_it, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit bottomActions(Composer composer, int changed) {
        // With no scope receiver the mask is 3 rather than 17. Changed 2 gives false and skips to
        // composer.K(), while 0, 1 or 3 render.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(584638271, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialKeepProBenefitsScreenKt.lambda$584638271.<anonymous> (EndOfTrialKeepProBenefitsScreen.kt:223)");
            }
            // Each of the three callbacks uses the same read-compare-store step. The value from
            // composer.C() is reused unless it equals Composer.Companion.a(). In that case a new
            // no-op lambda is built and handed to composer.t. The three steps always run in the
            // same order.
            Object firstRemembered = composer.C();
            Composer.Companion companion = Composer.Companion;
            if (firstRemembered == companion.a()) {
                firstRemembered = (Function0) () -> firstActionNoOp();
                composer.t(firstRemembered);
            }
            Function0 firstCallback = (Function0) firstRemembered;
            Object secondRemembered = composer.C();
            if (secondRemembered == companion.a()) {
                secondRemembered = (Function0) () -> secondActionNoOp();
                composer.t(secondRemembered);
            }
            Function0 secondCallback = (Function0) secondRemembered;
            Object thirdRemembered = composer.C();
            if (thirdRemembered == companion.a()) {
                thirdRemembered = (Function0) () -> thirdActionNoOp();
                composer.t(thirdRemembered);
            }
            // The screen content receives the callbacks in creation order, first to third. All
            // three return Unit without doing anything, so no action on this rendering has an
            // effect.
            EndOfTrialKeepProBenefitsScreenKt.screenContent(firstCallback, secondCallback, (Function0) thirdRemembered, composer, 438);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    // No-op callbacks remembered for the screen content above.
    private static final Unit firstActionNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit secondActionNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit thirdActionNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Only the decline, keep and benefits lambdas have getters; bottomActionsLambda is read only
     * inside this class.
     */
    public final Function3 getDeclineButtonLambda() {
        return declineButtonLambda;
    }

    public final Function3 getKeepButtonLambda() {
        return keepButtonLambda;
    }

    public final Function3 getKeepBenefitsLambda() {
        return keepBenefitsLambda;
    }

    /**
     * The public lambdaX methods let the static field lambdas reach the private content methods.
     * Each returns exactly what its private counterpart returns.
     */
    public static Unit lambdaDeclineButton(RowScope buttonScope, Composer composer, int changed) {
        return declineButtonContent(buttonScope, composer, changed);
    }

    public static Unit lambdaBottomActions(Composer composer, int changed) {
        return bottomActions(composer, changed);
    }

    public static Unit lambdaKeepBenefits(ColumnScope containerScope, Composer composer, int changed) {
        return keepBenefitsContent(containerScope, composer, changed);
    }

    public static Unit lambdaKeepButton(RowScope buttonScope, Composer composer, int changed) {
        return keepButtonContent(buttonScope, composer, changed);
    }
}
