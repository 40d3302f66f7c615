/*
 * Holds the fixed pieces of a Compose dialog for adding a Sentry breadcrumb: two button labels,
 * two field hints, a title, and a call that shows the dialog with do-nothing callbacks. Each piece
 * is a static composable lambda made once at class load through composableLambdaInstance with its
 * own integer key. The getters hand out those same objects through the shared INSTANCE. Every body
 * follows one pattern: skip when the composer reports nothing to do; otherwise open a trace event
 * if tracing is on, pass a fixed string to TextKt.j or call the dialog, and close the trace event.
 */
package sentry.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * All content lives in static fields, so INSTANCE serves only to reach the getters.
 */
public final class SentryBreadcrumbDialogComposables {
    public static final SentryBreadcrumbDialogComposables INSTANCE = new SentryBreadcrumbDialogComposables();
    /**
     * The key given to composableLambdaInstance equals the key the body passes to traceEventStart.
     * The false argument marks the lambda as not tracked, since it captures no values.
     */
    private static Function3 lambda$100082761 = ComposableLambdaKt.composableLambdaInstance(100082761, false, (Function3<RowScope, Composer, Integer, Unit>) SentryBreadcrumbDialogComposables::lambda$100082761$lambda$0);
    /**
     * The Function3 lambdas take a RowScope receiver so they can fill a row-based content slot;
     * the Function2 lambdas below take only the composer and the change mask.
     */
    private static Function3 lambda$1468543371 = ComposableLambdaKt.composableLambdaInstance(1468543371, false, (Function3<RowScope, Composer, Integer, Unit>) SentryBreadcrumbDialogComposables::lambda$1468543371$lambda$1);
    private static Function2 lambda$_1052743919 = ComposableLambdaKt.composableLambdaInstance(-1052743919, false, (Function2<Composer, Integer, Unit>) SentryBreadcrumbDialogComposables::lambda$1$lambda$2);
    private static Function2 lambda$1757608295 = ComposableLambdaKt.composableLambdaInstance(1757608295, false, (Function2<Composer, Integer, Unit>) SentryBreadcrumbDialogComposables::lambda$2$lambda$3);
    private static Function2 lambda$370993000 = ComposableLambdaKt.composableLambdaInstance(370993000, false, (Function2<Composer, Integer, Unit>) SentryBreadcrumbDialogComposables::lambda$3$lambda$6);
    private static Function2 lambda$913560090 = ComposableLambdaKt.composableLambdaInstance(913560090, false, (Function2<Composer, Integer, Unit>) SentryBreadcrumbDialogComposables::lambda$913560090$lambda$7);

    /**
     * Content for the cancel button; the body runs only when shouldExecute allows it.
     */
    private static final Unit lambda$100082761$lambda$0(RowScope TermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(TermiusButton, "$this$TermiusButton");
        // Skip recomposition when the inputs are unchanged
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            // Start and end are each guarded by isTraceInProgress, so no trace work is done when
            // tracing is off; the string identifies this lambda in the trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(100082761, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$100082761.<anonymous> (AddSentryBreadcrumbDialog.kt:62)");
            }
            // Passes the fixed label and $composer to TextKt.j, leaving the other arguments at
            // null, zero or false.
            TextKt.j("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda$1468543371$lambda$1(RowScope TermiusButton, Composer $composer, int $changed) {
        // The RowScope receiver must be non-null even though the body never reads it.
        Intrinsics.checkNotNullParameter(TermiusButton, "$this$TermiusButton");
        // shouldExecute's first argument is false only when bits 0 and 4 of $changed equal 16,
        // that is, bit 4 set and bit 0 clear. The two-argument lambdas test mask 3 against 2 in
        // the same way.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1468543371, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$1468543371.<anonymous> (AddSentryBreadcrumbDialog.kt:56)");
            }
            TextKt.j("Add", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hint content for the category field, using the same skip and trace pattern with the two-bit
     * mask.
     */
    private static final Unit lambda$1$lambda$2(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1052743919, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$-1052743919.<anonymous> (AddSentryBreadcrumbDialog.kt:98)");
            }
            TextKt.j("Set breadcrumb category", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hint content for the message field.
     */
    private static final Unit lambda$2$lambda$3(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1757608295, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$1757608295.<anonymous> (AddSentryBreadcrumbDialog.kt:79)");
            }
            TextKt.j("Enter breadcrumb message", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the whole dialog and supplies callbacks that ignore their input.
     */
    private static final Unit lambda$3$lambda$6(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(370993000, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$370993000.<anonymous> (AddSentryBreadcrumbDialog.kt:136)");
            }
            // Remembered no-op callbacks for the dialog
            Object value$iv$iv = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // rememberedValue returns the empty marker only on the first composition. Storing the
            // method reference at that point lets later recompositions pass the same object to
            // showDialog instead of a new one.
            if (value$iv$iv == companion.getEmpty()) {
                value$iv$iv = (Function2<String, String, Unit>) SentryBreadcrumbDialogComposables::lambda$3$lambda$6$lambda$4;
                $composer.updateRememberedValue(value$iv$iv);
            }
            Function2 onConfirm = (Function2) value$iv$iv;
            // Remembered slots are matched by call order, so this second lookup must stay after
            // the first on every run.
            Object value$iv$iv2 = $composer.rememberedValue();
            if (value$iv$iv2 == companion.getEmpty()) {
                value$iv$iv2 = (Function0<Unit>) SentryBreadcrumbDialogComposables::lambda$3$lambda$6$lambda$5;
                $composer.updateRememberedValue(value$iv$iv2);
            }
            // Passes true, the confirm and dismiss callbacks and the composer; the last argument
            // is the change mask for this call.
            AddSentryBreadcrumbDialog.showDialog(true, onConfirm, (Function0) value$iv$iv2, $composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirm callback: both strings are ignored but still checked for null, so a null argument
     * fails here.
     */
    private static final Unit lambda$3$lambda$6$lambda$4(String $noName_0, String $noName_1) {
        Intrinsics.checkNotNullParameter($noName_0, "<unused var>");
        Intrinsics.checkNotNullParameter($noName_1, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Dismiss callback that does nothing.
     */
    private static final Unit lambda$3$lambda$6$lambda$5() {
        return Unit.INSTANCE;
    }

    /**
     * Title content for the dialog.
     */
    private static final Unit lambda$913560090$lambda$7(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(913560090, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$913560090.<anonymous> (AddSentryBreadcrumbDialog.kt:66)");
            }
            TextKt.j("Add Sentry breadcrumb", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same static object on every call, so callers always receive an
     * identical lambda; this one yields the category hint text.
     */
    public final Function2 getCategoryHint() {
        return lambda$_1052743919;
    }

    public final Function3 getCancelButton() {
        return lambda$100082761;
    }

    public final Function3 getAddButton() {
        return lambda$1468543371;
    }

    public final Function2 getMessageHint() {
        return lambda$1757608295;
    }

    public final Function2 getBreadcrumbTitle() {
        return lambda$913560090;
    }
}
