/*
 * Provides two error composables. ErrorSnackbarHost wraps the Material 3 SnackbarHost and, if no
 * snackbar lambda is given, uses the default transform from ErrorSnackbarDefaults. ErrorSnackbar
 * draws one Material 3 Snackbar with palette token X as its container colour and palette token K
 * for its content and action colours. Both record which arguments changed and skip their body when
 * none did. Both then register a lambda with the restart scope, so the runtime can recompose each
 * one alone with the same arguments.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.SnackbarKt;

import androidx.compose.ui.Modifier;

public abstract class ErrorSnackbarKt {
    public static final void ErrorSnackbar(final SnackbarData snackbarData, Composer $composer, final int $changed) {
        int i;
        Composer $composer2;
        Intrinsics.checkNotNullParameter(snackbarData, "snackbarData");
        // This group key is paired with the endRestartGroup call below. Both the executing path
        // and the skipping path reach that call, which keeps the groups balanced.
        Composer $composer5 = $composer.startRestartGroup(761551250);
        // When the caller has not already settled this argument's state (bits 1 to 3 clear), the
        // composer compares snackbarData with its last value. It reports 4 for changed and 2 for
        // unchanged.
        if (($changed & 6) == 0) {
            i = $changed | ($composer5.changed(snackbarData) ? 4 : 2);
        } else {
            i = $changed;
        }
        // The body is skipped only when the argument reads as unchanged (low bits equal 2) and bit
        // 1, the forced-recompose bit, is clear.
        if ($composer5.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                $composer2 = $composer5;
                ComposerKt.traceEventStart(761551250, i, -1, "com.server.auditor.ssh.client.ui.components.ErrorSnackbar (ErrorSnackbar.kt:37)");
            } else {
                $composer2 = $composer5;
            }
            // Mask 142 (binary 10001110) sends the modifier, the action-on-new-line flag, the
            // shape and the 0L colour to library defaults. The other four colours use palette
            // tokens X and K, and & 14 forwards the snackbarData slot.
            SnackbarKt.Snackbar_sDKtq54(snackbarData, null, false, null, ColorTokens.getPaletteX(), ColorTokens.getPaletteK(), ColorTokens.getPaletteK(), 0L, ColorTokens.getPaletteK(), $composer2, 14 & i | 102457344, 142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2 = $composer5;
            $composer2.skipToGroupEnd();
        }
        // A null scope means no restart is needed, so no lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ErrorSnackbarKt.updateErrorSnackbar(snackbarData, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit updateErrorSnackbar(SnackbarData $snackbarData, int $$changed, Composer $composer, int $force) {
        // Setting bit 1 marks the replayed call as forced, so it runs its body instead of skipping
        // on stale flags.
        ErrorSnackbar($snackbarData, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }

    public static final void ErrorSnackbarHost(final SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(hostState, "hostState");
        Composer $composer2 = $composer.startRestartGroup(1042289034);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(hostState) ? 4 : 2) | $changed;
        }
        // Bit 2 of $default means no modifier was passed. Its slot is filled with 48 instead of a
        // comparison, because the default modifier is constant.
        int i2 = $default & 2;
        if (i2 != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        int i3 = $default & 4;
        if (i3 != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(snackbar) ? 256 : 128;
        }
        // Mask 147 covers the force bit and the low two bits of each of the three slots. A result
        // of exactly 146 means all three arguments are unchanged and nothing is forced, so the
        // body is skipped.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (i2 != 0) {
                modifier = Modifier.Companion;
            }
            if (i3 != 0) {
                // Defaults are filled in only when the body runs. The restart lambda captures the
                // arguments as they now stand, together with the original $default mask.
                snackbar = ErrorSnackbarDefaults.INSTANCE.getDefaultTransform();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1042289034, $dirty, -1, "com.server.auditor.ssh.client.ui.components.ErrorSnackbarHost (ErrorSnackbar.kt:26)");
            }
            // The & 1022 forwards flag bits 1 to 9, which are the three argument slots, unchanged
            // to SnackbarHost.
            SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, $composer2, $dirty & 1022, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier2 = modifier;
        final Function3 composableFunction3 = snackbar;
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ErrorSnackbarKt.updateErrorSnackbarHost(hostState, modifier2, composableFunction3, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit updateErrorSnackbarHost(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, int $changed, int $default, Composer $composer, int $force) {
        ErrorSnackbarHost(hostState, modifier, snackbar, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
