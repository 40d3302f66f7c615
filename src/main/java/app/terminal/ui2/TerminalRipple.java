/*
 * Provides a ripple configuration, built from a caller-chosen colour and one shared set of alpha
 * values, to a block of composable content. ProvideTerminalRipple works out which arguments
 * changed and skips work when nothing did. Otherwise it installs the configuration through
 * LocalRippleConfiguration, and then it registers itself to be re-run when its scope is
 * invalidated.
 */
package app.terminal.ui2;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TerminalRipple {
    /**
     * Shared by every configuration: dragged 0.3, focused 0.1, hovered 0.1, pressed 0.2.
     */
    private static final RippleAlpha rippleConfig = new RippleAlpha(0.3f, 0.1f, 0.1f, 0.2f);

    public static final void ProvideTerminalRipple(long color, Function2 content, Composer $composer, int $changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = $composer.startRestartGroup(123713636);
        // Bits 2 and 4 record whether color is unchanged or changed, and bits 16 and 32 do the
        // same for content; each pair is computed only when the caller left it unknown.
        if (($changed & 6) == 0) {
            dirty = (($composer2.changed(color) ? 4 : 2) | $changed);
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        // Skips only when both arguments are known to be unchanged (bits 2 and 16, masked value
        // 18) and force bit 1 is clear.
        if ($composer2.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(123713636, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.util.ProvideTerminalRipple (TerminalRipple.kt:38)");
            }
            CompositionLocalKt.CompositionLocalProvider(RippleKt.getLocalRippleConfiguration().provides(createRippleConfig(color)), content, $composer2, (dirty & 112) | ProvidedValue.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope end = $composer2.endRestartGroup();
        if (end != null) {
            // The restart passes the caller's original $changed with bit 1 set, so a rerun from
            // the scope always gets past the skip check.
            end.updateScope((composer, changed) -> restartProvideTerminalRipple(color, content, $changed, composer, changed));
        }
    }

    private static final Unit restartProvideTerminalRipple(long color, Function2 content, int changed, Composer composer, int force) {
        ProvideTerminalRipple(color, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final RippleConfiguration createRippleConfig(long color) {
        return new RippleConfiguration(color, rippleConfig, (DefaultConstructorMarker) null);
    }
}
