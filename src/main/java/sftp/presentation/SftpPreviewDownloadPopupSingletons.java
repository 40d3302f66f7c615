/*
 * Creates three composable lambdas once, in static field initializers, and exposes one of them
 * through the singleton. cancelButton passes the literal text "Cancel", the theme's accent color
 * and its button typography to TextKt.j. The other two call SftpPreviewDownloadPopupContent with
 * the file name "foo.bar" and a remembered callback that does nothing. They differ only in the
 * second and third arguments: 10 with false, and 0 with true. Each body runs under
 * composer.shouldExecute, brackets its work with trace events only while tracing is on, and
 * otherwise skips to the group end.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SftpPreviewDownloadPopupSingletons {
    /**
     * The getter is an instance method, so callers reach cancelButton through this instance.
     */
    public static final SftpPreviewDownloadPopupSingletons INSTANCE = new SftpPreviewDownloadPopupSingletons();
    /**
     * Its key is the same number the body passes to traceEventStart. The wrapper only casts and
     * forwards, so a null Integer fails on unboxing.
     */
    private static Function3 cancelButton = ComposableLambdaKt.composableLambdaInstance(393930165, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return SftpPreviewDownloadPopupSingletons.cancelButton$lambda$0((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });
    private static Function2 previewDialogFalseLambda = ComposableLambdaKt.composableLambdaInstance(-1926442501, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return SftpPreviewDownloadPopupSingletons.previewDialogFalseLambda$lambda$2((Composer) obj, ((Integer) obj2).intValue());
        }
    });
    private static Function2 previewDialogTrueLambda = ComposableLambdaKt.composableLambdaInstance(-1058999394, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return SftpPreviewDownloadPopupSingletons.previewDialogTrueLambda$lambda$4((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * The receiver is checked for null first. The body runs unless i & 17 equals 16, so a set low
     * bit always makes it run.
     */
    private static final Unit cancelButton$lambda$0(RowScope TransparentTermiusButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TransparentTermiusButton, "$this$TransparentTermiusButton");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(393930165, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPreviewDownloadPopupKt.lambda$393930165.<anonymous> (SftpPreviewDownloadPopup.kt:141)");
            }
            TextStyle buttonStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton();
            // The label is a fixed string rather than a resource lookup, so it does not follow the
            // device language.
            TextKt.j("Cancel", null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getAccent(), null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, buttonStyle, composer, 6, 24960, 110586);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static lambda, so every caller composes the same instance.
     */
    public final Function3 getCancelButton() {
        return cancelButton;
    }

    private static final Unit previewDialogFalseLambda$lambda$2(Composer composer, int i) {
        // Runs unless the two low bits of i are exactly 2; a set low bit always leads to
        // execution.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1926442501, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPreviewDownloadPopupKt.lambda$-1926442501.<anonymous> (SftpPreviewDownloadPopup.kt:161)");
            }
            String str = "foo.bar";
            // Empty on the first composition, so the no-op callback is built once and stored, and
            // later passes reuse that instance.
            Object obj = composer.rememberedValue();
            if (obj == Composer.Companion.getEmpty()) {
                obj = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SftpPreviewDownloadPopupSingletons.previewDialogFalseLambda$lambda$2$0();
                    }
                };
                composer.updateRememberedValue(obj);
            }
            // Passes 10 and false as the second and third arguments; this is the only difference
            // from the true variant.
            SftpPreviewDownloadPopupKt.SftpPreviewDownloadPopupContent(str, 10, false, (Function0) obj, composer, 3510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callback that does nothing, so actions in this rendering have no effect.
     */
    private static final Unit previewDialogFalseLambda$lambda$2$0() {
        return Unit.INSTANCE;
    }

    /**
     * Same flow as previewDialogFalseLambda$lambda$2, but it passes 0 and true.
     */
    private static final Unit previewDialogTrueLambda$lambda$4(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1058999394, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPreviewDownloadPopupKt.lambda$-1058999394.<anonymous> (SftpPreviewDownloadPopup.kt:174)");
            }
            String str = "foo.bar";
            // Its own remembered slot, built once on first composition and reused on later passes.
            Object obj = composer.rememberedValue();
            if (obj == Composer.Companion.getEmpty()) {
                obj = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SftpPreviewDownloadPopupSingletons.previewDialogTrueLambda$lambda$4$0();
                    }
                };
                composer.updateRememberedValue(obj);
            }
            SftpPreviewDownloadPopupKt.SftpPreviewDownloadPopupContent(str, 0, true, (Function0) obj, composer, 3510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callback that does nothing, matching the false variant.
     */
    private static final Unit previewDialogTrueLambda$lambda$4$0() {
        return Unit.INSTANCE;
    }
}
