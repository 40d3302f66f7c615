/*
 * Draws a 34 dp rounded square filled with palette color A0, with a 17 dp icon from the given
 * painter, tinted palette color K, placed inside it. Render works out its dirty flags from changed
 * and defaults, then either builds the Box node or takes the K() branch. Whichever branch runs, it
 * then registers a lambda that calls Render again with the same arguments.
 */
package keyselector;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.theme.colors.ColorTokens;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class CredentialToPickItemIcon {
    public static final void Render(Painter painter, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(painter, "painter");
        Composer restartComposer = composer.g(318280059);
        int dirty;
        // When changed & 6 is zero, the painter's flag is computed here. Bit 8 chooses between V
        // and E, and the result adds 4 or 2. For example, changed = 0 with V returning true gives
        // dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.V(painter) : restartComposer.E(painter)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks the modifier as omitted. Then 48 is set in dirty, and
        // Modifier.Companion replaces it before use; for example, defaults = 2 always takes that
        // path.
        int modifierDefaulted = defaults & 2;
        if (modifierDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.V(modifier) ? 32 : 16;
        }
        // The drawing branch is skipped only when the masked dirty bits equal exactly 18.
        if (restartComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(318280059, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.CredentialToPickItemIcon (CredentialToPickItemIcon.kt:25)");
            }
            float boxSize = 34;
            // The caller's modifier comes first in the chain, so its settings apply before the 34
            // dp size calls and the 12 dp rounded background.
            Modifier background = BackgroundKt.c(SizeKt.i(SizeKt.u(modifier, Dp.m(boxSize)), Dp.m(boxSize)), ColorTokens.getPaletteA0(), RoundedCornerShapeKt.c(Dp.m(12)));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = BoxKt.i(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, background);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            // Measure policy, local map, key hash and the materialized modifier are applied to the
            // node in this order.
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            long paletteK = ColorTokens.getPaletteK();
            // The icon has no content description; dirty & 14 forwards the painter's flag bits
            // together with the constant flags.
            IconKt.d(painter, null, boxScope.b(SizeKt.p(Modifier.Companion, Dp.m(17)), alignment.e()), paletteK, restartComposer, Painter.$stable | 3120 | dirty & 14, 0);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // Copied into a separate local because modifier is reassigned above, and a Java lambda
            // can capture only effectively final variables.
            Modifier finalModifier = modifier;
            scope.a((scopeComposer, scopeChanged) -> recomposeBody$lambda$0(painter, finalModifier, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final Unit recomposeBody$lambda$0(Painter painter, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        // Passes changed with its low bit set through RecomposeScopeImplKt.a, and passes defaults
        // unchanged, so an omitted modifier stays defaulted on the repeat call.
        Render(painter, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
