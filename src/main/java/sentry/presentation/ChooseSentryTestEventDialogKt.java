/*
 * Shows a dialog for sending a test event to Sentry when z is true and emits nothing when it is
 * false. While shown, it keeps two remembered states: a send-as-exception flag starting false and
 * the event name text starting empty. Three composable slots go to AndroidAlertDialog_androidKt.b:
 * a confirm button, a cancel button, and a body whose switch and text field write into those
 * states. On confirm, confirmTestEvent builds SentryTestEvent.WithException or
 * SentryTestEvent.WithName from the current name, passes it to oneArgAction and then calls
 * function0. Every path ends the restart group once and registers a restart that reruns
 * ChooseSentryTestEventDialog with the force bit set.
 */
package sentry.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TextFieldKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import app.ui.components.ComposeButton;

import com.server.auditor.ssh.client.ui.sentry.data.SentryTestEvent;
import app.crash.WrappedException;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public abstract class ChooseSentryTestEventDialogKt {
    /**
     * Restart callback for the hidden branch: reruns the dialog with the original arguments and i
     * | 1, so bit 0 forces the body to run instead of being skipped.
     */
    private static Unit recomposeChooseDialog(boolean z, Function1 oneArgAction, Function0 function0, int i, Composer composer, int i2) {
        ChooseSentryTestEventDialog(z, oneArgAction, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart callback for the shown and skipped paths; it also forces execution through i | 1.
     */
    private static Unit recomposeChooseDialogAlt(boolean z, Function1 oneArgAction, Function0 function0, int i, Composer composer, int i2) {
        ChooseSentryTestEventDialog(z, oneArgAction, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * i carries the caller's change flags in one group per parameter; where a group is 0, the
     * argument itself is compared, and 4, 32 or 256 is recorded for changed, 2, 16 or 128 for
     * unchanged.
     */
    public static final void ChooseSentryTestEventDialog(boolean z, final Function1 oneArgAction, final Function0 function0, Composer composer, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(oneArgAction, "onTestEventChosen");
        Intrinsics.checkNotNullParameter(function0, "onDismissRequest");
        Composer restartComposer = composer.startRestartGroup(-1552994363);
        if ((i & 6) == 0) {
            i2 = i | (restartComposer.changed(z) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= restartComposer.E(oneArgAction) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= restartComposer.E(function0) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 plus the unchanged bit of each group, so it equals 146 only when
        // all three arguments are unchanged and nothing is forced: i = 0 with the same arguments
        // gives i2 = 2 | 16 | 128 = 146 and may skip, while a new z gives 4 | 16 | 128 = 148,
        // masked to 144, and runs.
        if (restartComposer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1552994363, i2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog (ChooseSentryTestEventDialog.kt:31)");
            }
            if (z) {
                Object objRememberedValue = restartComposer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (objRememberedValue == companion.getEmpty()) {
                    // Created only on the shown branch, and only when this slot is empty, so the
                    // flag starts as false and then keeps its value across recompositions.
                    objRememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                    restartComposer.updateRememberedValue(objRememberedValue);
                }
                final MutableState mutableBooleanState = (MutableState) objRememberedValue;
                Object objRememberedValue2 = restartComposer.rememberedValue();
                if (objRememberedValue2 == companion.getEmpty()) {
                    objRememberedValue2 = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                    restartComposer.updateRememberedValue(objRememberedValue2);
                }
                // Holds the event name text, starting as an empty string; the text field and
                // confirmTestEvent both read it.
                final MutableState mutableBooleanState2 = (MutableState) objRememberedValue2;
                // The confirm and body lambdas capture the same two MutableState objects, so what
                // the body writes is what confirm reads. ((i2 >> 6) & 14) moves function0's change
                // bits into the first argument's group: 256 >> 6 = 4 and 128 >> 6 = 2.
                AndroidAlertDialog_androidKt.b(function0, (Function2) ComposableLambdaKt.rememberComposableLambda(1804748925, true, (Function2) (given1, given2) -> confirmButtonContent(function0, mutableBooleanState, oneArgAction, mutableBooleanState2, (Composer) given1, (Integer) given2), restartComposer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1884443589, true, (Function2) (given1, given2) -> dismissButtonContent(function0, (Composer) given1, (Integer) given2), restartComposer, 54), null, SentryDialogComposables.INSTANCE.getSendTestEventLabel(), (Function2) ComposableLambdaKt.rememberComposableLambda(-975781416, true, (Function2) (given1, given2) -> dialogTextContent(mutableBooleanState, mutableBooleanState2, (Composer) given1, (Integer) given2), restartComposer, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, restartComposer, ((i2 >> 6) & 14) | 1772592, 0, 16276);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The hidden branch ends the restart group here and returns early, so the
                // endRestartGroup at the bottom is not reached and the group is ended exactly once
                // on this path.
                ScopeUpdateScope hiddenScope = restartComposer.endRestartGroup();
                if (hiddenScope != null) {
                    // A restart is registered only when endRestartGroup returns a scope.
                    hiddenScope.a((given4, given5) -> recomposeChooseDialog(z, oneArgAction, function0, i, (Composer) given4, (Integer) given5));
                }
                return;
            }
        } else {
            // Skipping leaves the previous output in place; the restart below is still registered
            // so a later invalidation can rerun the function.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeK = restartComposer.endRestartGroup();
        if (recomposeScopeK != null) {
            recomposeScopeK.a((given4, given5) -> recomposeChooseDialogAlt(z, oneArgAction, function0, i, (Composer) given4, (Integer) given5));
        }
    }

    /**
     * Confirm slot. The click handler is rebuilt only when zChanged is true or nothing is stored
     * yet; otherwise the stored handler is reused, and because it reads both states at click time
     * it still sees the latest flag and name.
     */
    private static final Unit confirmButtonContent(final Function0 function0, final MutableState mutableBooleanState, final Function1 oneArgAction, final MutableState mutableBooleanState2, Composer composer, int i) {

        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1804748925, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:40)");
            }

            boolean zChanged = composer.V(oneArgAction) | composer.V(function0);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function0<Unit>) () -> {
                    return confirmTestEvent(function0, mutableBooleanState, oneArgAction, mutableBooleanState2);
                };
                composer.updateRememberedValue(objRememberedValue);
            }

            // The label comes from SentryDialogComposables.getSendButton; a click runs the stored
            // handler.
            ComposeButton.termiusButton((Function0) objRememberedValue, null, false, null, null, null, null, null, null, null, SentryDialogComposables.INSTANCE.getSendButton(), composer, 0, 6, 1022);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel slot: the button calls function0 directly, the same callback passed first to
     * AndroidAlertDialog_androidKt.b and called after confirm.
     */
    private static final Unit dismissButtonContent(Function0 function0, Composer composer, int i) {

        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1884443589, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:57)");
            }

            ComposeButton.termiusButton(function0, null, false, null, null, null, null, null, null, null, SentryDialogComposables.INSTANCE.getCancelButton(), composer, 0, 6, 1022);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Switch callback: writes the new flag into the state, so the next recomposition of readers
     * sees it.
     */
    private static final Unit onSendAsExceptionChanged(MutableState mutableBooleanState, boolean z) {
        setSendAsException(mutableBooleanState, z);
        return Unit.INSTANCE;
    }

    /**
     * Text field callback: rejects a null string, then stores the value as the whole new name; an
     * empty string is stored as is.
     */
    private static final Unit onTestEventNameChanged(MutableState mutableBooleanState, String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        setTestEventName(mutableBooleanState, str);
        return Unit.INSTANCE;
    }

    /**
     * Body slot: a column holding a row with the switch and its label, followed by the name text
     * field.
     */
    private static final Unit dialogTextContent(final MutableState mutableBooleanState, final MutableState mutableBooleanState2, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-975781416, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:67)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Arrangement horizontalAlignmentHolder = Arrangement.INSTANCE;
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(horizontalAlignmentHolder.getTop(), companion2.getStart(), composer, 0);
            int iHashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.b();
            if (composer.getApplier() == null) {
                ComposablesKt.d();
            }
            // Nodes are opened in this order: a new node is created when the composer is
            // inserting, otherwise the existing one is reused, and the Updater calls that follow
            // receive the measure policy, local map, hash and modifier prepared above.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerCreate = Updater.c(composer);
            Updater.i(composerCreate, measurePolicyColumnMeasurePolicy, companion3.d());
            Updater.i(composerCreate, compositionLocalMapCurrentCompositionLocalMap, companion3.f());
            Updater.i(composerCreate, iHashCode, companion3.c());
            Updater.g(composerCreate, companion3.a());
            Updater.i(composerCreate, modifierMaterialize, companion3.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The row is opened before the column is closed, so it becomes the column's first
            // child.
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalAlignmentHolder.getStart(), companion2.i(), composer, 48);
            int iHashCode2 = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, companion);
            Function0 constructor2 = companion3.b();
            if (composer.getApplier() == null) {
                ComposablesKt.d();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer composerCreate2 = Updater.c(composer);
            Updater.i(composerCreate2, measurePolicyRowMeasurePolicy, companion3.d());
            Updater.i(composerCreate2, compositionLocalMapCurrentCompositionLocalMap2, companion3.f());
            Updater.i(composerCreate2, iHashCode2, companion3.c());
            Updater.g(composerCreate2, companion3.a());
            Updater.i(composerCreate2, modifierMaterialize2, companion3.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // Reading the state while composing subscribes this body to it, so flipping the switch
            // recomposes this slot.
            boolean zIsSendAsException = isSendAsException(mutableBooleanState);
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion4 = Composer.Companion;
            // Remembered without keys: the lambda captures the remembered MutableState, which
            // stays the same object across passes, so there is nothing that would need a rebuild.
            if (objRememberedValue == companion4.getEmpty()) {
                objRememberedValue = (Function1) given0 -> {
                    return onSendAsExceptionChanged(mutableBooleanState, (Boolean) given0);
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            SwitchKt.Switch(zIsSendAsException, (Function1) objRememberedValue, null, null, false, null, null, composer, 48, 124);
            TextKt.j("Send as exception", companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 54, 0, 131068);
            // Closes the row; the text field below is then added to the column, under the row.
            composer.endNode();
            String testEventName = getTestEventName(mutableBooleanState2);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion4.getEmpty()) {
                objRememberedValue2 = (Function1) given1 -> {
                    return onTestEventNameChanged(mutableBooleanState2, (String) given1);
                };
                composer.updateRememberedValue(objRememberedValue2);
            }
            // Shows the current name and sends each edit through onTestEventNameChanged, with
            // content taken from SentryDialogComposables.getEnterErrorMessage.
            TextFieldKt.TextField(testEventName, (Function1) objRememberedValue2, companion, false, false, null, SentryDialogComposables.INSTANCE.getEnterErrorMessage(), null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8388536);
            // Closes the column, so each startReusableNode above is matched by one endNode.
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
     * In the shown code the state is created with Boolean.FALSE and written only by
     * setSendAsException with a non-null Boolean, so the unboxing here always has a value.
     */
    private static final boolean isSendAsException(MutableState mutableBooleanState) {
        return ((Boolean) mutableBooleanState.getValue()).booleanValue();
    }

    private static final void setSendAsException(MutableState mutableBooleanState, boolean z) {
        mutableBooleanState.setValue(Boolean.valueOf(z));
    }

    /**
     * Written only by the initial empty string and by setTestEventName, whose caller rejects null
     * first.
     */
    private static final String getTestEventName(MutableState mutableBooleanState) {
        return (String) mutableBooleanState.getValue();
    }

    private static final void setTestEventName(MutableState mutableBooleanState, String str) {
        mutableBooleanState.setValue(str);
    }

    /**
     * Order matters: the chosen event reaches oneArgAction before function0 runs. With the flag
     * true and name "boom", the result is WithException wrapping a WrappedException built from
     * "boom"; with the flag false it is WithName("boom"). An empty name is passed on unchanged.
     */
    private static final Unit confirmTestEvent(Function0 function0, MutableState mutableBooleanState, Function1 oneArgAction, MutableState mutableBooleanState2) {
        oneArgAction.invoke(isSendAsException(mutableBooleanState) ? new SentryTestEvent.WithException(new WrappedException(getTestEventName(mutableBooleanState2), null, 2, null)) : new SentryTestEvent.WithName(getTestEventName(mutableBooleanState2)));
        function0.invoke();
        return Unit.INSTANCE;
    }
}
