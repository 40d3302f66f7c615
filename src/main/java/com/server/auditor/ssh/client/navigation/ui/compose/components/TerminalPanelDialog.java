/*
 * Opens a Compose dialog for the terminal panel and sizes and styles it from the current window's
 * adaptive info. showTerminalPanelDialog derives a navigation suite type value, stored in
 * contentTitle, and hands a composable lambda to AndroidDialog_androidKt.Dialog. That lambda runs
 * terminalPanelDialogContent, which builds the panel modifier and provides a keyboard state
 * observer; terminalPanelInnerContent then calls the caller's content with that modifier.
 * updateTerminalPanelDialog is the restart path back into showTerminalPanelDialog.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import androidx.compose.ui.draw.ShadowKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.keyboard.LocalKeyboardStateObserverKt;

import kotlin.Unit;

import shapes.AppShapes;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsSides;

/**
 * Dialog that hosts the terminal panel content.
 */
public abstract class TerminalPanelDialog {
    /**
     * content receives the panel modifier as its first argument, and if it does not apply it, the
     * shadow, size limits and background built below have no effect.
     */
    public static final void showTerminalPanelDialog(Function0<Unit> onDismissRequest, Function3<? super Modifier, ? super Composer, ? super Integer, Unit> content, Composer composer, int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.g(-1495705633);
        if (($changed & 6) == 0) {
            // Both arguments are functions and go through the composer call E, which yields 4 or 2
            // for onDismissRequest and 32 or 16 for content when the caller left those bits clear.
            $dirty = ($composer.E(onDismissRequest) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.E(content) ? 32 : 16;
        }
        // 19 keeps bits 16, 2 and 1, and only 18 (onDismissRequest 2, content 16, bit 1 clear)
        // skips the dialog call.
        if ($composer.p(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1495705633, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalPanelDialog (TerminalPanelDialog.kt:37)");
            }
            // Computed outside the dialog lambda and captured by it, so the adaptive info is read
            // once per run of this body.
            String contentTitle = NavigationSuiteScaffoldDefaults.INSTANCE.calculateFromAdaptiveInfo_JYfApLo(WindowAdaptiveInfoKt.a(false, $composer, 0, 1));
            // The lambda key 198161910 equals the key in terminalPanelDialogContent's ComposerKt.p
            // call, and ($dirty & 14) | 432 puts onDismissRequest's bits in the first slot.
            AndroidDialog_androidKt.Dialog(onDismissRequest, new DialogProperties(true, true, null, false, true, null, 0, null, 228, null), (Function2) ComposableLambdaKt.d(198161910, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TerminalPanelDialog.terminalPanelDialogContent(contentTitle, content, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, $composer, 54), $composer, ($dirty & 14) | 432, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        ScopeUpdateScope scope = $composer.k();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TerminalPanelDialog.updateTerminalPanelDialog(onDismissRequest, content, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit terminalPanelDialogContent(String contentTitle, Function3 content, Composer composer, int $changed) {
        // Mask 3 against 2 means the dialog content is skipped only when its flags record 2 with
        // bit 1 clear.
        if (composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(198161910, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalPanelDialog.<anonymous> (TerminalPanelDialog.kt:51)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Takes 80% of the height for the matching size class, the full height otherwise
            Modifier dialogModifier = BackgroundKt.c(SizeKt.w(WindowInsetsPaddingKt.consumeWindowInsets(ShadowKt.b(companion, Dp.m(8), AppShapes.getDialogShape(), false, 0L, 0L, 28, null),
                    WindowInsetsKt.f(WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6), WindowInsetsSides.Companion.getTop_JoeWqyM())), 0.0F,
                    PrimitiveResources_androidKt.b(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null)
                    .g(NavigationSuiteType.l(contentTitle, NavigationSuiteType.Companion.c()) ? SizeKt.c(companion, 0.8F) : SizeKt.f(companion, 0.0F, 1, null)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPanelBackground(),
                    AppShapes.getDialogShape());
            // The observer from rememberKeyboardStateObserver is bound to
            // LocalKeyboardStateObserver around the inner lambda, so code in content that reads
            // that local gets this dialog's observer.
            CompositionLocalKt.d(LocalKeyboardStateObserverKt.getLocalKeyboardStateObserver().d(LocalKeyboardStateObserverKt.rememberKeyboardStateObserver(composer, 0)),
                    ComposableLambdaKt.d(437906102, true, new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            // dialogModifier is captured from the enclosing call, and key
                            // 437906102 equals the one in terminalPanelInnerContent's ComposerKt.p
                            // call.
                            return TerminalPanelDialog.terminalPanelInnerContent(content, dialogModifier, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    }, composer, 54), composer,
                    ProvidedValue.$stable | 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit terminalPanelInnerContent(Function3 content, Modifier modifier, Composer composer, int $changed) {
        if (composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(437906102, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalPanelDialog.<anonymous>.<anonymous> (TerminalPanelDialog.kt:73)");
            }
            content.invoke(modifier, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit updateTerminalPanelDialog(Function0 onDismissRequest, Function3 content, int $changed, Composer composer, int changedFlags) {
        // ORs 1 into $changed before RecomposeScopeImplKt.a, and changedFlags from the restart
        // call is not passed on.
        showTerminalPanelDialog(onDismissRequest, content, composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }
}
