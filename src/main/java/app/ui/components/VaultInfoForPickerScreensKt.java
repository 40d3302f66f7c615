/*
 * Shows one row holding a disabled-vault icon followed by the vault name, laid over a
 * theme-colored background with rounded corners. VaultInfoForPickerScreens first merges the
 * changed bits with its own checks of vaultName and modifier into flags. On the path that draws,
 * it builds the row node by hand: it computes the measure policy, the locals, the key hash and the
 * materialized modifier, writes them into the node through the Updater, and then emits the icon, a
 * spacer and the text. Whichever path runs, it then registers restartVaultInfoForPickerScreens so
 * the same arguments can be run again.
 */
package app.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.ComposedModifierKt;

import theme.ThemeColorResolver;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.colors.ColorTokens;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextOverflow;

public abstract class VaultInfoForPickerScreensKt {
    public static final void VaultInfoForPickerScreens(String vaultName, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(vaultName, "vaultName");
        Composer startedComposer = composer.g(45868347);
        int flags = changed;
        // Bits 2 and 4 belong to vaultName. When changed leaves both clear, the result of the
        // composer check on vaultName decides which of the two is set.
        if ((changed & 6) == 0) {
            flags |= startedComposer.V(vaultName) ? 4 : 2;
        }
        // Bit 2 of defaults means the caller left out the modifier. Its slot is then marked 48
        // straight away, with no check on the value.
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= startedComposer.V(modifier) ? 32 : 16;
        }
        // flags & 19 equals 18 only when vaultName's bits read 2, the modifier's bits read 16 and
        // bit 1 is clear, and only then is false passed as the first argument. For example, with
        // changed = 0 and defaults = 2, flags is 50 or 52 depending on the vaultName check, which
        // gives 18 or 20.
        if (!startedComposer.p((flags & 19) != 18, flags & 1)) {
            startedComposer.K();
        } else {
            // The default modifier is swapped in only on this path. On the other path the passed
            // value is kept, and the restart lambda captures whichever value holds at that point.
            if ((defaults & 2) != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            // The trace begun here is ended by ComposerKt.o() at the end of this branch. Both
            // calls run only when ComposerKt.k() returns true.
            if (ComposerKt.k()) {
                ComposerKt.p(45868347, flags, -1, "com.server.auditor.ssh.client.ui.components.VaultInfoForPickerScreens (VaultInfoForPickerScreens.kt:36)");
            }
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.d();
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.i();
            // The caller's modifier comes first in the chain, followed by the width and height
            // calls (the height gets 40), then the background and the padding.
            androidx.compose.ui.Modifier sizedModifier = SizeKt.i(SizeKt.h(modifier, 0.0f, 1, (Object) null), androidx.compose.ui.unit.Dp.m((float) 40));
            // The background color comes from ThemeColorResolver, which is given the two palette
            // tokens.
            long backgroundColor = ThemeColorResolver.resolveColor(ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteLowerD(), startedComposer, 54);
            // The value 10 is used both for the corner radius of the background shape and for the
            // padding.
            float spacing = (float) 10;
            androidx.compose.ui.Modifier rowModifier = PaddingKt.p(androidx.compose.foundation.BackgroundKt.c(sizedModifier, backgroundColor, RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.m(spacing))), androidx.compose.ui.unit.Dp.m(spacing), 0.0f, 2, (Object) null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, startedComposer, 54);
            int keyHash = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.r();
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.e(startedComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = node.b();
            // When j() returns null, ComposablesKt.d() is called before the node is set up.
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            startedComposer.H();
            // Depending on e(), the node is made from factory or the existing node is taken up.
            if (startedComposer.e()) {
                startedComposer.X(factory);
            } else {
                startedComposer.s();
            }
            // The measure policy, the locals, the key hash, the node.a() step and the materialized
            // modifier are applied in this order, each through its own node setter.
            Composer updater = Updater.c(startedComposer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon comes from the disabled-vault drawable and has a null content description.
            // It uses the same textSecondary color as the text.
            Painter painter = androidx.compose.ui.res.PainterResources_androidKt.c(R.drawable.ic_bottom_sheet_vault_disabled, startedComposer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            IconKt.d(painter, null, null, theme.getColors(startedComposer, 6).getTextSecondary(), startedComposer, Painter.$stable | 48, 4);
            // The spacer is sized from the base modifier rather than the caller's modifier, so
            // nothing on that modifier applies to the spacer.
            SpacerKt.a(SizeKt.u(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.Dp.m((float) 8)), startedComposer, 0);
            TextStyle textStyle = theme.getTypography(startedComposer, 6).getBody1();
            // flags & 14 passes on only vaultName's bits, since the name is the first argument of
            // the text call. The text uses body1 and the theme's secondary text color.
            TextKt.j(vaultName, null, theme.getColors(startedComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, textStyle, startedComposer, flags & 14, 24960, 110586);
            startedComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Registration is attempted after both the skip path and the drawn path. When k() returns
        // null, nothing is registered.
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            androidx.compose.ui.Modifier modifier2 = modifier;
            scope.a((innerComposer, innerChanged) -> restartVaultInfoForPickerScreens(vaultName, modifier2, changed, defaults, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Runs the composable again with the original arguments and with changed | 1 passed through
     * RecomposeScopeImplKt.a. recomposeChanged is not read.
     */
    private static final Unit restartVaultInfoForPickerScreens(String vaultName, androidx.compose.ui.Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        VaultInfoForPickerScreens(vaultName, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
