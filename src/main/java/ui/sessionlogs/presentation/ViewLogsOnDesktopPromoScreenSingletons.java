/*
 * Keeps one composable lambda that writes the create_account string resource as a button label.
 * The lambda is built once in the static field initializer and read through getLambda$1500913714.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ViewLogsOnDesktopPromoScreenSingletons {
    public static final ViewLogsOnDesktopPromoScreenSingletons INSTANCE = new ViewLogsOnDesktopPromoScreenSingletons();
    /**
     * Wrapped once under a fixed key with false as the second argument, so every getter call
     * returns the same object.
     */
    private static Function3 lambda$1500913714 = ComposableLambdaKt.b(1500913714, false, (Function3) (scope, innerComposer, innerChanged) -> {
        return lambda$1500913714$lambda$4((RowScope) scope, (Composer) innerComposer, (Integer) innerChanged);
    });

    /**
     * The label body takes a RowScope receiver and draws plain text with the default modifier and
     * style.
     */
    private static final Unit lambda$1500913714$lambda$4(RowScope buttonScope, Composer composer, int changed) {
        // A null receiver throws here, before anything is drawn.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        // The mask 17 makes the test false only when changed & 17 is exactly 16. For example,
        // changed = 16 skips, while changed = 17 runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1500913714, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ViewLogsOnDesktopPromoScreenKt.lambda$1500913714.<anonymous> (ViewLogsOnDesktopPromoScreen.kt:196)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.create_account, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$1500913714() {
        return lambda$1500913714;
    }
}
