/*
 * Builds a top app bar whose title comes from LogsStorageTopAppBarSingletons and whose navigation
 * slot wraps the onNavigateBack callback. LogsStorageScreenTopAppBar first works out which
 * arguments changed. If nothing changed, it skips its body. Otherwise it builds center-aligned app
 * bar colors and hands the title, modifier, navigation lambda and colors to AppBarKt.o.
 * navigationIcon runs inside that lambda. LogsStorageScreenTopAppBarUpdate is the restart entry
 * that runs the whole function again with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class LogsStorageScreenTopAppBarKt {
    public static final void LogsStorageScreenTopAppBar(final Function0 onNavigateBack, Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Composer composerG = composer.startRestartGroup(-1610824847);
        // Bits 6 carry onNavigateBack's change state from the caller. Only when the caller left
        // them unknown (0) is the lambda compared by identity here, which sets 4 when it differs
        // and 2 when it is the same.
        if ((i & 6) == 0) {
            i3 = i | (composerG.changedInstance(onNavigateBack) ? 4 : 2);
        } else {
            i3 = i;
        }
        // Bit 2 of i2 means no modifier was passed, so the slot is marked static (48) and the
        // default is never compared.
        if ((i2 & 2) != 0) {
            i3 |= 48;
            modifier2 = modifier;
        } else if ((i & 48) == 0) {
            modifier2 = modifier;
            i3 |= composerG.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // 19 masks the force bit (1) plus the "same" bits of both parameters, and 18 means both
        // are unchanged with nothing forcing a rerun. For example, i3 = 2|16 = 18 skips the body,
        // while i3 = 4|16 = 20 runs it.
        if (composerG.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            if ((i2 & 2) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1610824847, i3, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreenTopAppBar (LogsStorageScreenTopAppBar.kt:32)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            // Only the first two color arguments are given; mask 28 leaves the third to fifth
            // colors at their defaults.
            TopAppBarColors topAppBarColorsE = topAppBarDefaults.centerAlignedTopAppBarColors_zjMxDiM(Color.Companion.f(), Color.Companion.f(), 0L, 0L, 0L, composerG, (TopAppBarDefaults.$stable << 15) | 54, 28);
            // i3 & 112 forwards the modifier's change bits into this call's own flags.
            AppBarKt.o(LogsStorageTopAppBarSingletons.INSTANCE.getTitleSlot(), modifier2, ComposableLambdaKt.rememberComposableLambda(-1704700328, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return LogsStorageScreenTopAppBarKt.navigationIcon(onNavigateBack, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, composerG, 54), null, 0.0f, null, topAppBarColorsE, null, composerG, (i3 & 112) | 390, 184);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerG.skipToGroupEnd();
        }
        final Modifier modifier3 = modifier2;
        // The registered lambda reruns this function with the original arguments when the scope is
        // invalidated.
        ScopeUpdateScope scopeUpdateScope = composerG.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return LogsStorageScreenTopAppBarKt.LogsStorageScreenTopAppBarUpdate(onNavigateBack, modifier3, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit navigationIcon(Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1704700328, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreenTopAppBar.<anonymous> (LogsStorageScreenTopAppBar.kt:49)");
            }
            IconButtonKt.c(function0, null, false, null, null, null, LogsStorageTopAppBarSingletons.INSTANCE.getNavigationIconSlot(), composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit LogsStorageScreenTopAppBarUpdate(Function0 onNavigateBack, Modifier modifier, int i, int i2, Composer composer, int i3) {
        // OR-ing in bit 1 forces the rerun, so it is not skipped even though the arguments are the
        // same objects.
        LogsStorageScreenTopAppBar(onNavigateBack, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
