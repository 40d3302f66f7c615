/*
 * Provides two composable pieces for the trial-extended screen: a done text label for a button,
 * and a rendering of TrialSuccessfullyExtendedScreenContent with a seven-day period and two empty
 * callbacks. Both follow the pattern of the other holders, with private content methods behind
 * public lambdaX forwarders wrapped by ComposableLambdaKt.b. Only the button label lambda has a
 * getter.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TrialSuccessfullyExtendedComposables {
    public static final TrialSuccessfullyExtendedComposables INSTANCE = new TrialSuccessfullyExtendedComposables();
    private static Function3 trialExtendedLambda = ComposableLambdaKt.b(506977092, false, (Function3) (buttonScope, composer, num) -> lambdaDoneButton((RowScope) buttonScope, (Composer) composer, ((Number) num).intValue()));
    private static Function2 calendarLambda = ComposableLambdaKt.b(13477065, false, (Function2) (composer, num) -> lambdaCalendar((Composer) composer, ((Number) num).intValue()));

    private static final Unit calendarContent(Composer composer, int changed) {
        // Changed 2 gives false and skips to composer.K(); any other low-two-bit value builds the
        // calendar and draws.
        if (composer.p((changed & 3) != 2, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(13477065, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialSuccessfullyExtendedScreenKt.lambda$13477065.<anonymous> (TrialSuccessfullyExtendedScreen.kt:188)");
            }
            // Calendar.getInstance() holds the current time. add(5, 7) adds seven to field 5,
            // Calendar.DATE, carrying into month and year; for example, the 28th of a 30-day month
            // becomes the 5th of the next month.
            Calendar instance = Calendar.getInstance();
            instance.add(5, 7);
            Intrinsics.checkNotNullExpressionValue(instance, "apply(...)");
            // The two callbacks use the read-compare-store step: a no-op is built and stored only
            // when composer.C() equals Composer.Companion.a().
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
            // The same literal 7 appears here and in the Calendar.add call, so changing the period
            // means changing both places.
            TrialSuccessfullyExtendedScreenKt.access$TrialSuccessfullyExtendedScreenContent(7, instance, firstCallback, (Function0) secondRemembered, composer, 3462);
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

    private static final Unit doneButtonContent(RowScope buttonScope, Composer composer, int changed) {
        // Throws when the RowScope receiver is null; the string is the receiver name in that
        // exception.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(506977092, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialSuccessfullyExtendedScreenKt.lambda$506977092.<anonymous> (TrialSuccessfullyExtendedScreen.kt:178)");
            }
            // The label is the done string sent to TextKt.j with the same fixed remaining
            // arguments as the keep and decline labels.
            TextKt.j(StringResources_androidKt.b(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getter exposes only the done-button lambda; calendarLambda is read only inside this
     * class.
     */
    public final Function3 getTrialExtendedLambda() {
        return trialExtendedLambda;
    }

    /**
     * Each forwarder lets a field lambda reach its private content method and returns that
     * method's Unit.
     */
    public static Unit lambdaCalendar(Composer composer, int changed) {
        return calendarContent(composer, changed);
    }

    public static Unit lambdaDoneButton(RowScope buttonScope, Composer composer, int changed) {
        return doneButtonContent(buttonScope, composer, changed);
    }
}
