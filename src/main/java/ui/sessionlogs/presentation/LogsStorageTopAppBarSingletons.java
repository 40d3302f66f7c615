/*
 * Holds composable lambdas that are created once as static fields and reused, so the composer gets
 * the same instances on every recomposition. Each lambda runs the same sequence: ask the composer
 * whether to execute and otherwise skip to the group end, wrapping the body in trace events only
 * while tracing is active. titleSlot resolves the screen title string and navigationIconSlot the
 * back label, and both are exposed through getters. topAppBarSlot passes actionSlot to
 * SurfaceKt.c, and actionSlot calls LogsStorageScreenTopAppBar with a remembered no-op callback.
 */
package ui.sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.style.TextOverflow;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class LogsStorageTopAppBarSingletons {
    /**
     * Shared instance through which callers reach the getters; the slot fields themselves are
     * static.
     */
    public static final LogsStorageTopAppBarSingletons INSTANCE = new LogsStorageTopAppBarSingletons();
    /**
     * The actionSlot field is read inside this lambda only when the lambda is invoked. By then
     * static initialization has assigned it, even though the field is declared further down.
     */
    private static Function2<Composer, Integer, Unit> topAppBarSlot = (Function2) ComposableLambdaKt.b(-2028286340, false,
            new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            return invoke(composer, num.intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            // When the low two bits equal 2, for example i = 2, the first argument is false and
            // the composer may skip. Values of 0, 1 or 3 make it true, and i & 1 is passed as the
            // force bit.
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // traceEventStart and traceEventEnd are each guarded by the same check, so no trace
            // event is opened while tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2028286340, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenTopAppBarKt.lambda$-2028286340.<anonymous> (LogsStorageScreenTopAppBar.kt:64)");
            }
            // actionSlot is the only lambda passed here; the other arguments are nulls and zeros.
            SurfaceKt.c(null, null, 0L, 0L, 0.0f, 0.0f, null, actionSlot, composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });
    private static Function2<Composer, Integer, Unit> navigationIconSlot = (Function2) ComposableLambdaKt.b(-1318644746, false,
            new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            return invoke(composer, num.intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1318644746, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenTopAppBarKt.lambda$-1318644746.<anonymous> (LogsStorageScreenTopAppBar.kt:50)");
            }
            // The description is the back_label resource, looked up through the composer so that
            // it follows the active configuration's locale.
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });
    private static Function2<Composer, Integer, Unit> titleSlot = (Function2) ComposableLambdaKt.b(832639830, false,
            new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            return invoke(composer, num.intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(832639830, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenTopAppBarKt.lambda$832639830.<anonymous> (LogsStorageScreenTopAppBar.kt:35)");
            }
            // The title comes from logs_storage_screen_title, and its style comes from the
            // extended theme's title typography, read through the same composer.
            TextKt.j(StringResources_androidKt.b(R.string.logs_storage_screen_title, composer, 6), PaddingKt.r(Modifier.Companion, 0.0f, Dp.m(5), 0.0f, Dp.m(5), 5, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 48, 24960, 110588);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });
    private static Function2<Composer, Integer, Unit> actionSlot = (Function2) ComposableLambdaKt.b(665136321, false,
            new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            return invoke(composer, num.intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(665136321, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenTopAppBarKt.lambda$665136321.<anonymous> (LogsStorageScreenTopAppBar.kt:65)");
            }
            // rememberedValue returns the Empty sentinel on the first composition, so the no-op
            // lambda is created once and stored. Later recompositions get the same instance back,
            // which keeps the argument to LogsStorageScreenTopAppBar stable.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            // The remembered callback just returns Unit, so invoking it has no effect.
            LogsStorageScreenTopAppBarKt.LogsStorageScreenTopAppBar((Function0<Unit>) remembered, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns the shared navigation icon lambda; every call yields the same instance.
     */
    public final Function2<Composer, Integer, Unit> getNavigationIconSlot() {
        return navigationIconSlot;
    }

    public final Function2<Composer, Integer, Unit> getTitleSlot() {
        return titleSlot;
    }
}
