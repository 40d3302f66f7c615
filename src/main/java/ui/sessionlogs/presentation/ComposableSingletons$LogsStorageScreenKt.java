/*
 * Holds three item bodies for a lazy list, each built once as a static Function3 and handed out
 * through a getter, so every caller gets the same lambda instance. Each body receives the item
 * scope, a composer and a change mask. One body draws a description text from a string resource,
 * and the other two draw identical 15 dp spacers.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;

/* compiled from: LogsStorageScreen.kt */
public final class ComposableSingletons$LogsStorageScreenKt {
    /**
     * Single instance through which the getters are reached; the lambdas themselves are static, so
     * all callers share them.
     */
    public static final ComposableSingletons$LogsStorageScreenKt INSTANCE = new ComposableSingletons$LogsStorageScreenKt();

    /**
     * Each lambda is wrapped with a fixed integer key, and its body passes that same key to the
     * tracing call, e.g. 659150099 here and in descriptionItem.
     */
    private static Function3 lambda$659150099 = ComposableLambdaKt.b(659150099, false, (Function3) (itemScope, itemComposer, changed) -> descriptionItem((LazyItemScope) itemScope, (Composer) itemComposer, (Integer) changed));

    private static Function3 lambda$1984536124 = ComposableLambdaKt.b(1984536124, false, (Function3) (itemScope, itemComposer, changed) -> firstSpacerItem((LazyItemScope) itemScope, (Composer) itemComposer, (Integer) changed));

    private static Function3 lambda$2065304391 = ComposableLambdaKt.b(2065304391, false, (Function3) (itemScope, itemComposer, changed) -> secondSpacerItem((LazyItemScope) itemScope, (Composer) itemComposer, (Integer) changed));

    private static final Unit descriptionItem(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // 17 selects bits 0 and 4 of the change mask, so the first argument is false only when bit
        // 4 is set and bit 0 is clear (masked value 16); when the whole check fails, the else
        // branch calls K instead of drawing.
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            // The tracing start and end calls are both guarded by the same k() check, so they run
            // as a pair.
            if (ComposerKt.k()) {
                ComposerKt.p(659150099, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$659150099.<anonymous> (LogsStorageScreen.kt:157)");
            }
            // The text comes from the string resource, with 10 dp passed to the padding helper and
            // the body style taken from the extended theme; the other text arguments are zero or
            // null, and 131068 is passed as the defaults mask.
            TextKt.j(androidx.compose.ui.res.StringResources_androidKt.b(R.string.control_how_logs_are_stored_in_your_vaults, $composer, 6), PaddingKt.p(androidx.compose.ui.Modifier.Companion, 0.0f, Dp.m(10), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getBody(), $composer, 48, 0, 131068);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit firstSpacerItem(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1984536124, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$1984536124.<anonymous> (LogsStorageScreen.kt:191)");
            }
            // Draws a 15 dp spacer; secondSpacerItem draws the same spacer, so the two differ only
            // in their lambda key.
            SpacerKt.a(SizeKt.i(androidx.compose.ui.Modifier.Companion, Dp.m(15)), $composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit secondSpacerItem(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2065304391, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$2065304391.<anonymous> (LogsStorageScreen.kt:219)");
            }
            SpacerKt.a(SizeKt.i(androidx.compose.ui.Modifier.Companion, Dp.m(15)), $composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$1984536124() {
        return lambda$1984536124;
    }

    public final Function3 getLambda$659150099() {
        return lambda$659150099;
    }

    public final Function3 getLambda$2065304391() {
        return lambda$2065304391;
    }
}
