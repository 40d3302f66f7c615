package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.e4_2;
import a0.u4_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.c4_2;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.ui.window.b_2;

import aw.Intrinsics;

import c1.i_2;

import c2.Modifier;

import com.server.auditor.ssh.client.R;

import g1.c0_2;

import h2.v_2;

import h3.e_2;

import app.keyboard.LocalKeyboardStateObserverKt;

import lv.Unit;

import shapes.AppShapes;

import app.theme.ExtendedMaterialTheme;

import y3.Dp;

import zv.Function0;
import zv.Function2;
import zv.Function3;

/**
 * Dialog that hosts the terminal panel content.
 */
public abstract class TerminalPanelDialog {
    /**
     * Composable entry point; the caller supplies the dismiss callback and a content lambda that
     * receives the sized dialog modifier. Both are checked non-null before anything is composed.
     */
    public static final void showTerminalPanelDialog(Function0<Unit> onDismissRequest, Function3<? super Modifier, ? super Composer, ? super Integer, Unit> content, Composer composer, int $changed) {
        int $dirty = $changed;
        Intrinsics.g(onDismissRequest, "onDismissRequest");
        Intrinsics.g(content, "content");
        Composer $composer = composer.g(-1495705633);
        // Each argument takes two bits of $changed; when the caller left them unset, the composer
        // compares the instance with the previous one (4 = changed, 2 = same).
        if (($changed & 6) == 0) {
            $dirty = ($composer.E(onDismissRequest) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.E(content) ? 32 : 16;
        }
        // Skips the whole body only when nothing changed (dirty bits equal 18) and the composer
        // allows skipping; otherwise the dialog is rebuilt.
        if ($composer.p(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1495705633, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalPanelDialog (TerminalPanelDialog.kt:37)");
            }
            // Size-class text read from the current window info; it is compared below to choose
            // the dialog height.
            String contentTitle = g1.i_2.a.a(i_2.a(false, $composer, 0, 1));
            // Dialog properties are fixed here; only onDismissRequest is forwarded from $dirty
            // (mask 14), with 432 marking the properties and content lambda as stable.
            b_2.a(onDismissRequest, new androidx.compose.ui.window.m_2(true, true, null, false, true, null, 0, null, 228, null), v1.m_2.d(198161910, true, new Function2() {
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
        // The restart scope re-invokes this composable with the original arguments when its state
        // is invalidated; it is null if nothing read state.
        d5_2 scope = $composer.k();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TerminalPanelDialog.updateTerminalPanelDialog(onDismissRequest, content, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Body of the dialog window; builds the shared modifier once and hands it to the caller's
     * content.
     */
    private static final Unit terminalPanelDialogContent(String contentTitle, Function3 content, Composer composer, int $changed) {
        if (composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(198161910, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalPanelDialog.<anonymous> (TerminalPanelDialog.kt:51)");
            }
            Modifier.a_2 companion = Modifier.a_5;
            // Takes 80% of the height for the matching size class, the full height otherwise
            Modifier dialogModifier = u.i_2.c(d_2.w(a0.f4_2.a(v_2.b(companion, Dp.m(8), AppShapes.getDialogShape(), false, 0L, 0L, 28, null),
                    e4_2.f(u4_2.e(a0.b4_2.a, composer, 6), a0.t4_2.a.g())), 0.0F,
                    e_2.b(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null)
                    .g(c0_2.l(contentTitle, c0_2.b.c()) ? d_2.c(companion, 0.8F) : d_2.f(companion, 0.0F, 1, null)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getDialogBackground(),
                    AppShapes.getDialogShape());
            // Provides a keyboard state observer to everything inside the dialog, so content can
            // react to the soft keyboard within the separate dialog window.
            e0_2.d(LocalKeyboardStateObserverKt.getLocalKeyboardStateObserver().d(LocalKeyboardStateObserverKt.rememberKeyboardStateObserver(composer, 0)),
                    v1.m_2.d(437906102, true, new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return TerminalPanelDialog.terminalPanelInnerContent(content, dialogModifier, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    }, composer, 54), composer,
                    c4_2.i | 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    /**
     * Calls the caller's content with the prepared modifier and a changed mask of 0, so the
     * content always compares its own arguments.
     */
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
        return Unit.a;
    }

    /**
     * Restart entry: ORs in bit 1 to force recomposition even when the arguments compare equal.
     */
    private static final Unit updateTerminalPanelDialog(Function0 onDismissRequest, Function3 content, int $changed, Composer composer, int changedFlags) {
        showTerminalPanelDialog(onDismissRequest, content, composer, g4_2.a($changed | 1));
        return Unit.a;
    }
}
