/*
 * Holds two shared composable lambdas. One is a title built from the multikey_edit_screen_title
 * string and the header1 style of ExtendedMaterialTheme; the other is a save icon built from the
 * filled check icon. The static initializer creates each lambda once under a fixed key, and the
 * getters hand out those same instances.
 */
package keychain2;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material.icons.filled.CheckKt;

public final class MultiKeyEditorSingletons {
    public static final MultiKeyEditorSingletons INSTANCE = new MultiKeyEditorSingletons();
    /**
     * Both fields are assigned only in the static initializer, so each getter returns the same
     * instance on every call.
     */
    private static Function2 multiKeyTitleLambda;
    private static Function2 saveLambda;

    private static final Unit multiKeyTitleContent(Composer composer, int i) {
        // When i & 3 equals 2, the caller reports nothing changed and the force bit is clear, so
        // the group is skipped; any other value runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1549649326, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeMultiKeyEditorScreenKt.lambda$1549649326.<anonymous> (ComposeMultiKeyEditorScreen.kt:135)");
            }
            // 131070 sets bits 1 to 16, which marks every argument between the string (argument 0)
            // and the style (argument 17) as omitted, following the defaults-mask convention of
            // the bottom sheet.
            TextKt.j(StringResources_androidKt.stringResource(R.string.multikey_edit_screen_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit saveButtonContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-951131812, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeMultiKeyEditorScreenKt.lambda$-951131812.<anonymous> (ComposeMultiKeyEditorScreen.kt:157)");
            }
            // Mask 12 marks the third and fourth arguments (null and 0L) as omitted. The content
            // description is the fixed text Save, passed with flags 48.
            IconKt.e(CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getMultiKeyTitleLambda() {
        return multiKeyTitleLambda;
    }

    static {
        // The keys keep the two lambdas apart for the runtime. The false flag turns tracking off,
        // and neither body captures any value.
        multiKeyTitleLambda = ComposableLambdaKt.composableLambdaInstance(1549649326, false, (Function2) (composer, changed) -> multiKeyTitleContent((Composer) composer, (Integer) changed));
        saveLambda = ComposableLambdaKt.composableLambdaInstance(-951131812, false, (Function2) (composer, changed) -> saveButtonContent((Composer) composer, (Integer) changed));
    }

    public final Function2 getSaveLambda() {
        return saveLambda;
    }
}
