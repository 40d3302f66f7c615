/*
 * Keeps the font settings dialog's title as one composable lambda, created when the class loads,
 * so every caller receives the same instance through getTitleContent. The lambda loads the
 * font_settings_dialog_title string and passes it to TextKt.j together with the theme's header1
 * typography. When its change flags show nothing changed and no run is forced, it skips that work
 * and keeps its previous output. No other state is held.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

/* compiled from: FontStyleDialog.kt */
public final class FontStyleDialogSingletons {
    public static final FontStyleDialogSingletons INSTANCE = new FontStyleDialogSingletons();
    /**
     * The key -1960168364 is the same number used for the trace events inside the lambda, so the
     * lambda's group and its trace entries line up.
     */
    private static Function2 titleContent = ComposableLambdaKt.composableLambdaInstance(-1960168364, false,
            (Function2) (composer, changed) -> titleContent$lambda$1((Composer) composer, (Integer) changed));

    private static final Unit titleContent$lambda$1(Composer composer, int changed) {
        // (changed & 3) == 2 means nothing changed and nothing forces a run, so the previous
        // output is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1960168364, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$FontStyleDialogKt.lambda$-1960168364.<anonymous> (FontStyleDialog.kt:124)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.font_settings_dialog_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared instance; it never builds a new lambda.
     */
    public final Function2 getTitleContent() {
        return titleContent;
    }
}
