/*
 * Keeps one shared set of composable lambdas for the tag dialog: the button labels "Add" and
 * "Cancel", the title "Add Sentry tag", the field labels "Set Tag key" and "Set Tag value", and a
 * preview that shows AddSentryTagDialog open with do-nothing callbacks. Each lambda is wrapped
 * once, when the class is initialized, by composableLambdaInstance with a fixed integer key, so
 * the getters hand every caller the same instance instead of a new one on each composition. Every
 * body follows one pattern: ask the composer whether it must run, emit its content between
 * optional trace markers, and otherwise skip to the end of its group.
 */
package sentry.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stateless holder whose only instance is INSTANCE; all six lambda fields are static, so they
 * exist before any dialog composes.
 */
public final class AddSentryTagDialogComposables {

    public static final AddSentryTagDialogComposables INSTANCE = new AddSentryTagDialogComposables();

    /**
     * Composable lambda with ComposableFunction3 type: lambda: (ButtonScope, Composer, Int) -> Unit
     */
    private static Function3 addButtonLambda = ComposableLambdaKt.composableLambdaInstance(-500614771, false, (Function3<RowScope, Composer, Integer, Unit>) AddSentryTagDialogComposables::addButtonLabel);

    /**
     * Composable lambda with ComposableFunction3 type: lambda: (ButtonScope, Composer, Int) -> Unit
     */
    private static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(1599123659, false, (Function3<RowScope, Composer, Integer, Unit>) AddSentryTagDialogComposables::cancelButtonLabel);

    /**
     * Composable lambda with Function2 type: lambda: (Composer, Int) -> Unit
     */
    private static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(880832604, false, (Function2<Composer, Integer, Unit>) AddSentryTagDialogComposables::titleLabel);

    /**
     * Composable lambda with Function2 type: lambda: (Composer, Int) -> Unit
     */
    private static Function2 tagKeyLabelLambda = ComposableLambdaKt.composableLambdaInstance(1293873555, false, (Function2<Composer, Integer, Unit>) AddSentryTagDialogComposables::tagKeyLabel);

    /**
     * Composable lambda with Function2 type: lambda: (Composer, Int) -> Unit
     */
    private static Function2 tagValueLabelLambda = ComposableLambdaKt.composableLambdaInstance(2009510505, false, (Function2<Composer, Integer, Unit>) AddSentryTagDialogComposables::tagValueLabel);

    /**
     * Composable lambda with Function2 type: lambda: (Composer, Int) -> Unit
     */
    private static Function2 previewLambda = ComposableLambdaKt.composableLambdaInstance(-1075298338, false, (Function2<Composer, Integer, Unit>) AddSentryTagDialogComposables::dialogPreview);

    /**
     * Label for the tag key field. The low two bits of i come from the caller: with i = 2 the
     * first argument to shouldExecute is false, so the body runs only if the composer cannot skip;
     * with i = 3 or i = 1 the first argument is true and the text is emitted again.
     */
    private static final Unit tagKeyLabel(Composer composer, int i) {

        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1293873555, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$1293873555.<anonymous> (AddSentryTagDialog.kt:87)");
            }

            TextKt.j("Set Tag key", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping still has to move the composer past this group's recorded slots; otherwise
            // content composed after it would read the wrong slot data.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for the cancel button, composed with the button's RowScope as receiver; the scope is
     * used only for the null check.
     */
    private static final Unit cancelButtonLabel(RowScope buttonScope, Composer composer, int i) {
        // A null receiver fails here with an exception before anything is composed.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AppButton");

        // Mask 17 tests bit 0 and bit 4: only i = 16 gives false and lets the composer skip, while
        // i = 17 or i = 0 makes the first argument true and forces the label to be emitted.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1599123659, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$1599123659.<anonymous> (AddSentryTagDialog.kt:64)");
            }

            TextKt.j("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit tagValueLabel(Composer composer, int i) {

        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2009510505, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$2009510505.<anonymous> (AddSentryTagDialog.kt:124)");
            }

            TextKt.j("Set Tag value", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Preview body: composes the tag dialog already open, first argument true, with callbacks that
     * ignore their input, so it renders without any real data behind it.
     */
    private static final Unit dialogPreview(Composer composer, int i) {

        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1075298338, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$-1075298338.<anonymous> (AddSentryTagDialog.kt:137)");
            }

            // rememberedValue returns the Empty sentinel only on the first composition of this
            // slot; the no-op lambda is stored then and reused on later passes, so the dialog
            // keeps receiving the same callback instance.
            Object value = composer.rememberedValue();

            Composer.Companion companion = Composer.Companion;

            if (value == companion.getEmpty()) {
                value = (Function2<String, String, Unit>) (str, str2) -> {
                    Intrinsics.checkNotNullParameter(str, "<unused var>");
                    Intrinsics.checkNotNullParameter(str2, "<unused var>");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(value);
            }

            Function2<? super String, ? super String, Unit> function2 = (Function2) value;
            // Second remembered slot; the two slots are matched by position, so their read order
            // must stay the same on every pass.
            Object value2 = composer.rememberedValue();

            if (value2 == companion.getEmpty()) {
                value2 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(value2);
            }

            AddSentryTagDialogKt.AddSentryTagDialog(true, function2, (Function0) value2, composer, 438);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog title text, using the same two-bit skip rule as tagKeyLabel.
     */
    private static final Unit titleLabel(Composer composer, int i) {

        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(880832604, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$880832604.<anonymous> (AddSentryTagDialog.kt:68)");
            }

            TextKt.j("Add Sentry tag", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for the add button; receiver check and mask 17 work as in cancelButtonLabel.
     */
    private static final Unit addButtonLabel(RowScope buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AppButton");

        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-500614771, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$-500614771.<anonymous> (AddSentryTagDialog.kt:57)");
            }

            TextKt.j("Add", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters return the static instances created at class initialization and never build a
     * new lambda.
     */
    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function3 getAddButtonLambda() {
        return addButtonLambda;
    }

    public final Function2 getTagKeyLabelLambda() {
        return tagKeyLabelLambda;
    }

    public final Function2 getTagValueLabelLambda() {
        return tagValueLabelLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
