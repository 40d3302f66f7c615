/*
 * Builds four shared Compose lambdas for a discard-changes dialog: a confirm label and a cancel
 * label that run with a RowScope receiver, and a title and a question that take only the composer
 * and flags. Each is created once in a static field and returned by a getter whose name differs
 * from the field: getConfirmButtonLambda, getCancelButtonLambda, getTitleLambda and
 * getQuestionLambda return confirmLabel, cancelLabel, title and text. All four bodies follow one
 * pattern: a test on $changed chooses between emitting text from a string resource and calling K,
 * with ComposerKt.p and ComposerKt.o around the text only when ComposerKt.k() is true.
 */
package snippets;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.ExtendedMaterialTheme;
import com.server.auditor.ssh.client.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DiscardUnsavedChangesDialogSingletons {
    public static final DiscardUnsavedChangesDialogSingletons INSTANCE = new DiscardUnsavedChangesDialogSingletons();

    /**
     * The wrapper only casts its three arguments and forwards them; the number given to
     * ComposableLambdaKt.b reappears in the ComposerKt.p call inside confirmLabelContent, and the
     * other three fields pair their numbers the same way.
     */
    private static Function3 confirmLabel = ComposableLambdaKt.b(-1617670794, false,
            (Function3) (scope, composer, changed) -> confirmLabelContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function3 cancelLabel = ComposableLambdaKt.b(-1365999800, false,
            (Function3) (scope, composer, changed) -> cancelLabelContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function2 title = ComposableLambdaKt.b(197854175, false,
            (Function2) (composer, changed) -> titleContent((Composer) composer, (Integer) changed));

    private static Function2 text = ComposableLambdaKt.b(500741566, false,
            (Function2) (composer, changed) -> textContent((Composer) composer, (Integer) changed));

    private static final Unit confirmLabelContent(RowScope AccentTermiusButton, Composer $composer, int $changed) {
        // A null receiver fails here, before any composer call; the receiver is not read again
        // after this check.
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        // With a receiver the mask is 17 and the compared value 16: $changed = 16 gives 16 != 16,
        // which is false, so only K runs, while 0, 1 or 17 give true and the label is emitted.
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1617670794, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$-1617670794.<anonymous> (DiscardUnsavedChangesDialog.kt:26)");
            }
            // The label text comes from R.string.discard_changes_confirm and is styled with the
            // button typography from ExtendedMaterialTheme; the remaining TextKt.j arguments are
            // null or zero.
            TextKt.j(StringResources_androidKt.b(R.string.discard_changes_confirm, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getButton(), $composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelLabelContent(RowScope TransparentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(TransparentTermiusButton, "$this$TransparentTermiusButton");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1365999800, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$-1365999800.<anonymous> (DiscardUnsavedChangesDialog.kt:36)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.discard_changes_cancel, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getButton(), $composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit titleContent(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(197854175, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$197854175.<anonymous> (DiscardUnsavedChangesDialog.kt:44)");
            }
            // Unlike the two button labels, the title passes null where they pass the button
            // typography, and its last argument is 262142 rather than 131070; textContent below
            // does the same with R.string.discard_changes_question.
            TextKt.j(StringResources_androidKt.b(R.string.discard_changes_title, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit textContent(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(500741566, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$500741566.<anonymous> (DiscardUnsavedChangesDialog.kt:45)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.discard_changes_question, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the confirmLabel lambda built at class load, not a new one per call.
     */
    public final Function3 getConfirmButtonLambda() {
        return confirmLabel;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelLabel;
    }

    public final Function2 getTitleLambda() {
        return title;
    }

    public final Function2 getQuestionLambda() {
        return text;
    }
}
