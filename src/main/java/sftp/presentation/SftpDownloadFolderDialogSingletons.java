/*
 * Creates three composable lambdas once, in static field initializers, and shares them through the
 * singleton. Two take a RowScope receiver, look up a string resource and pass it with the theme's
 * button typography to TextKt.j. The third calls SftpDownloadFolderDialog with a fixed path and
 * two remembered callbacks that do nothing. Every body follows one order: ask
 * composer.shouldExecute whether to run, bracket the work with trace start and end only while
 * tracing is on, and otherwise call skipToGroupEnd so the group's earlier output stays in place.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SftpDownloadFolderDialogSingletons {
    /**
     * The getters are instance methods, so callers reach the shared static lambdas through this
     * instance.
     */
    public static final SftpDownloadFolderDialogSingletons INSTANCE = new SftpDownloadFolderDialogSingletons();
    /**
     * Its key is the same number the body later passes to traceEventStart. The wrapper only casts
     * and forwards its three arguments, so a null Integer in the third slot fails on unboxing.
     */
    private static Function3 cancelButton = ComposableLambdaKt.composableLambdaInstance(1826220797, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return SftpDownloadFolderDialogSingletons.cancelButton$lambda$0((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });
    /**
     * Built like cancelButton, with its own key, and forwards to changeButton$lambda$1.
     */
    private static Function3 changeButton = ComposableLambdaKt.composableLambdaInstance(644461862, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return SftpDownloadFolderDialogSingletons.changeButton$lambda$1((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });
    private static Function2 folderDialogLambda = ComposableLambdaKt.composableLambdaInstance(1399392252, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return SftpDownloadFolderDialogSingletons.folderDialogLambda$lambda$2((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    private static final Unit folderDialogLambda$lambda$2(Composer composer, int i) {
        // The body runs unless the two low bits of i are exactly 2. When the low bit is set, i & 3
        // is 1 or 3 and never 2, so that bit always leads to execution.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1399392252, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpDownloadFolderDialogKt.lambda$1399392252.<anonymous> (SftpDownloadFolderDialog.kt:114)");
            }
            String str = "/storage/emulated/0/Downloads";
            // rememberedValue returns the Empty sentinel on the first composition, so the callback
            // is built once and stored. Later passes get the stored instance, and the dialog sees
            // the same callback each time. The two reads use consecutive slots, so their order
            // must not change between compositions.
            Object obj = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (obj == companion.getEmpty()) {
                obj = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SftpDownloadFolderDialogSingletons.folderDialogLambda$lambda$2$0();
                    }
                };
                composer.updateRememberedValue(obj);
            }
            Function0 function0 = (Function0) obj;
            Object obj2 = composer.rememberedValue();
            if (obj2 == companion.getEmpty()) {
                obj2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SftpDownloadFolderDialogSingletons.folderDialogLambda$lambda$2$1();
                    }
                };
                composer.updateRememberedValue(obj2);
            }
            SftpDownloadFolderDialogKt.SftpDownloadFolderDialog(str, function0, (Function0) obj2, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both callbacks return Unit and do nothing, so interacting with the dialog in this rendering
     * has no effect.
     */
    private static final Unit folderDialogLambda$lambda$2$0() {
        return Unit.INSTANCE;
    }

    private static final Unit folderDialogLambda$lambda$2$1() {
        return Unit.INSTANCE;
    }

    /**
     * The receiver is checked for null first. The body then runs unless i & 17 equals 16, so a set
     * low bit always makes it run.
     */
    private static final Unit cancelButton$lambda$0(RowScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1826220797, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpDownloadFolderDialogKt.lambda$1826220797.<anonymous> (SftpDownloadFolderDialog.kt:93)");
            }
            // The label is looked up from R.string.cancel on every pass that isn't skipped. It is
            // passed to TextKt.j together with the theme's button typography.
            TextKt.j(StringResources_androidKt.stringResource(R.string.cancel, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as cancelButton$lambda$0; only the string resource differs.
     */
    private static final Unit changeButton$lambda$1(RowScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(644461862, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpDownloadFolderDialogKt.lambda$644461862.<anonymous> (SftpDownloadFolderDialog.kt:99)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.sftp_download_folder_dialog_change, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static lambda rather than building a new one, so every caller composes
     * the same instance.
     */
    public final Function3 getCancelButton() {
        return cancelButton;
    }

    public final Function3 getChangeButton() {
        return changeButton;
    }
}
