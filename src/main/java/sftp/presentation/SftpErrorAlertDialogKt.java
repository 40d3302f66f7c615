/*
 * Shows an SFTP error as a modal alert dialog with a title, a message body and an OK button that
 * calls the dismiss callback. The entry function works out per-parameter change bits, fills in a
 * string-resource title and a no-op callback when their defaults bits are set, and passes a cached
 * dismiss callback plus a content lambda to the Material 3 alert dialog. The content lambda builds
 * a bounded surface. A nested lambda inside it lays out a padded column of title, spacers, message
 * and button. Callbacks are stored in composer slots and rebuilt only when onDismiss changes, and
 * a restart lambda reruns the whole function.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.DialogProperties;

import androidx.compose.material3.AlertDialogKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class SftpErrorAlertDialogKt {

    // ─────────────────────────────────────────────────────────────────────────
    // Composable
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Error dialog built from M3 Surface + Text + Button primitives.
     *
     * @param title      Dialog title text; falls back to the generic error title.
     * @param message    Full error description shown in the body.
     * @param onDismiss  Called when the user taps the button or the dialog
     *                   requests dismissal.
     */
    public static final void SftpErrorAlertDialog(String title,
                                                  String message,
                                                  Function0<Unit> onDismiss,
                                                  Composer composer,
                                                  int changed,
                                                  int defaults) {
        // Only message is null-checked here, since title and onDismiss may be replaced by defaults
        // below.
        Intrinsics.checkNotNullParameter(message, "message");
        Composer dialogComposer = composer.g(-192997208);
        int dirty = changed;
        // Bits 1 to 2 (mask 6) of changed describe title. When the caller left them clear, they
        // are filled with 4 if the value check passes and title is not defaulted, otherwise 2.
        if ((changed & 6) == 0) {
            dirty = ((defaults & 1) == 0 && dialogComposer.V(title) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= dialogComposer.V(message) ? 32 : 16;
        }
        // When onDismiss is omitted (defaults bit 4), its slot is marked with 384 without checking
        // the value. Otherwise bits 128 and 256 are chosen by the check, as for message with 16
        // and 32.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= dialogComposer.E(onDismiss) ? 256 : 128;
        }
        // 147 is the mask 128+16+2+1 and 146 is 128+16+2. For example, slots of 2, 16 and 128 with
        // bit 0 clear give 146, so the condition is false and the else branch at the end is taken.
        if (dialogComposer.p((dirty & 147) != 146, dirty & 1)) {
            dialogComposer.F();
            if ((changed & 1) == 0 || dialogComposer.N()) {
                if ((defaults & 1) != 0) {
                    title = StringResources_androidKt.b(R.string.error_dialog_title, dialogComposer, 6);
                    // -15 is ...11110001 in binary, so it clears bits 2, 4 and 8, dropping title's
                    // change flags once the resource default replaces it.
                    dirty &= -15;
                }
                if ((defaults & 4) != 0) {
                    // The no-op default is created only when the slot is empty. Later compositions
                    // reuse the same instance, so omitting onDismiss never yields a fresh lambda
                    // each time.
                    Object remembered = dialogComposer.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function0) () -> SftpErrorAlertDialogKt.SftpErrorAlertDialog$lambda$0$0();
                        dialogComposer.t(remembered);
                    }
                    onDismiss = (Function0) remembered;
                }
            } else {
                dialogComposer.K();
                if ((defaults & 1) != 0) {
                    // Even on this path, a defaulted title has its change flags cleared, keeping
                    // dirty consistent with the branch above.
                    dirty &= -15;
                }
            }
            dialogComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-192997208, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpErrorAlertDialog (SftpErrorAlertDialog.kt:36)");
            }
            // 896 masks onDismiss's slot (128+256+512); a value of exactly 256 means the caller
            // reported it changed. For example, a new callback gives 256, so the wrapper is
            // rebuilt around it; otherwise the cached wrapper is reused.
            boolean onDismissChanged = (dirty & 896) == 256;
            Object dismissCallback = dialogComposer.C();
            final Function0<Unit> shownOnDismiss = onDismiss;
            if (onDismissChanged || dismissCallback == Composer.Companion.a()) {
                dismissCallback = (Function0) () -> SftpErrorAlertDialogKt.SftpErrorAlertDialog$lambda$2$0(shownOnDismiss);
                dialogComposer.t(dismissCallback);
            }
            // Copied into finals because the lambdas below capture them after the parameters have
            // been reassigned.
            final String shownTitle = title;
            // Back press and outside taps do not dismiss the dialog
            AlertDialogKt.l((Function0) dismissCallback, null, new DialogProperties(false, false, false), ComposableLambdaKt.d(-838104478, true,
                    (Function2) (contentComposer, contentChanged) -> SftpErrorAlertDialogKt.SftpErrorAlertDialog$lambda$3(shownTitle, message, shownOnDismiss, (Composer) contentComposer, (Integer) contentChanged),
                    dialogComposer, 54), dialogComposer, 3456, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            dialogComposer.K();
        }
        // With no scope returned there is nothing to register, so the function simply ends.
        ScopeUpdateScope updateScope = dialogComposer.k();
        if (updateScope == null) {
            return;
        }
        // The restart lambda captures the resolved title and callback, and passes the original
        // changed and defaults masks back unchanged.
        final String restartTitle = title;
        final Function0<Unit> restartOnDismiss = onDismiss;
        updateScope.a((restartComposer, restartChanged) -> SftpErrorAlertDialogKt.SftpErrorAlertDialog$lambda$4(restartTitle, message, restartOnDismiss, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
    }

    /**
     * Default for an omitted onDismiss: does nothing.
     */
    private static final Unit SftpErrorAlertDialog$lambda$0$0() {
        return Unit.INSTANCE;
    }

    /**
     * Wraps onDismiss so the dialog's dismiss request forwards to the caller.
     */
    private static final Unit SftpErrorAlertDialog$lambda$2$0(Function0 onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Builds the dialog surface. The modifier chain ends with bounds of 280 and 560 dp, and the
     * surface takes the theme's extra-large shape. The inner column is passed as a nested lambda.
     */
    private static final Unit SftpErrorAlertDialog$lambda$3(final String title, final String message, final Function0 onDismiss, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-838104478, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpErrorAlertDialog.<anonymous> (SftpErrorAlertDialog.kt:47)");
            }
            // Two wrapping size modifiers are applied before the bounds, so the surface sizes to
            // its content within those limits.
            Modifier wrapped = SizeKt.y(SizeKt.C(Modifier.Companion, null, false, 3, null), null, false, 3, null);
            Modifier sized = SizeKt.v(wrapped, Dp.m(280), Dp.m(560));
            SurfaceKt.c(sized, MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getExtraLarge(), 0L, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.d(1425347623, true,
                    (Function2) (surfaceComposer, surfaceChanged) -> SftpErrorAlertDialogKt.SftpErrorAlertDialog$lambda$3$0(title, message, onDismiss, (Composer) surfaceComposer, (Integer) surfaceChanged),
                    composer, 54), composer, 12582918, 124);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out the dialog body as a column with 16 dp padding. Children go in order: title, 16 dp
     * spacer, message, 24 dp spacer, button.
     */
    private static final Unit SftpErrorAlertDialog$lambda$3$0(String title, String message, Function0 onDismiss, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1425347623, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpErrorAlertDialog.<anonymous>.<anonymous> (SftpErrorAlertDialog.kt:54)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier padded = PaddingKt.n(companion, Dp.m(16));
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materialized = ComposedModifierKt.e(composer, padded);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            // The column's layout node is created through the factory only on the first pass.
            // Later passes reuse the existing node and only update its properties below.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // Emit the column's layout node directly
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            // Each property is set on the node: measure policy, composition locals, the hash from
            // the composer, then the materialized modifier.
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, hashCode, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The title uses the extended theme's headline style and the message the body style.
            // Both are plain text with no other overrides.
            TextKt.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer, 6).getHeadline(), composer, 0, 0, 131070);
            SpacerKt.a(SizeKt.i(companion, Dp.m(16)), composer, 6);
            TextKt.j(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            SpacerKt.a(SizeKt.i(companion, Dp.m(24)), composer, 6);
            // The click callback is rebuilt when the check on onDismiss reports true or the slot
            // is still empty; otherwise the cached one is reused.
            boolean onDismissChanged = composer.V(onDismiss);
            Object clickCallback = composer.C();
            if (onDismissChanged || clickCallback == Composer.Companion.a()) {
                clickCallback = (Function0) () -> SftpErrorAlertDialogKt.SftpErrorAlertDialog$lambda$3$0$1$0(onDismiss);
                composer.t(clickCallback);
            }
            // The button's label comes from the shared OK composable in
            // SftpErrorAlertDialogSingletons rather than a new lambda per call.
            ButtonKt.g((Function0) clickCallback, columnScope.c(companion, alignment.j()), false, null, null, null, null, null, null, SftpErrorAlertDialogSingletons.INSTANCE.getOkButtonComposable(), composer, 805306368, 508);
            // Closes the node opened above, and must pair with it for the column's children to be
            // attached.
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards an OK button tap to onDismiss.
     */
    private static final Unit SftpErrorAlertDialog$lambda$3$0$1$0(Function0 onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Reruns the whole dialog with the captured arguments, setting bit 0 of the original changed
     * flags; recomposeChanged is not used.
     */
    private static final Unit SftpErrorAlertDialog$lambda$4(String title, String message, Function0 onDismiss, int changed, int defaults, Composer composer, int recomposeChanged) {
        SftpErrorAlertDialog(title, message, onDismiss, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
