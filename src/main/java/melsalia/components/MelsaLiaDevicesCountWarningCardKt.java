/*
 * Draws a full-width warning card in Jetpack Compose. The card is a column holding a title row (a
 * 16 dp warning icon, a 7 dp spacer and a title), then an 8 dp spacer and a description; both
 * strings come from resources and the colours come from the theme. The public composable builds
 * each layout node in place through the composer that g returns. The row and the description are
 * emitted before the composer's final v() call, so they sit inside the column. After either branch
 * it registers a lambda that re-enters through the private wrapper with the same modifier and
 * defaults.
 */
package melsalia.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.colors.ColorTokens;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class MelsaLiaDevicesCountWarningCardKt {

    /**
     * Bit 0 of defaults marks modifier as omitted, and changed carries the caller's flags. The
     * method keeps no state, so what it draws depends only on modifier, the string resources and
     * the theme read through the composer.
     */
    public static final void MelsaLiaDevicesCountWarningCard(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer composer2;
        final Modifier modifier2;
        // Every later call uses startedComposer rather than the parameter. The key 55220623
        // matches the one given to the trace call.
        Composer startedComposer = composer.g(55220623);
        int modifierDefaulted = defaults & 1;
        if (modifierDefaulted != 0) {
            // Example: with defaults = 1 and changed = 0, dirty becomes 6, and modifier is never
            // passed to V.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Modifier is passed to V only when bits 1 and 2 of changed are both zero, and the
            // boolean result picks 4 or 2 to OR into changed.
            dirty = (startedComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: changed = 0 with defaults = 1 gives dirty = 6, and 6 & 3 = 2, so the arguments
        // are false and 0. Changed = 1 gives dirty = 7, so they are true and 1. If p returns
        // false, the else branch calls K and draws nothing.
        if (startedComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefaulted != 0) {
                // The parameter is reassigned here, so the lambda at the end can't capture it
                // directly, because Java lambdas need effectively final variables; modifier2
                // exists for that capture.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(55220623, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.MelsaLiaDevicesCountWarningCard (MelsaLiaDevicesCountWarningCard.kt:36)");
            }
            // Each call wraps the previous result. The size call gets the caller's modifier, the
            // background call gets a 15 dp rounded shape, and the padding call gets 10 dp last, so
            // the padding applies to what the background wraps.
            Modifier cardModifier = PaddingKt.n(BackgroundKt.c(SizeKt.h(modifier, 0.0f, 1, null), Color.n(ColorTokens.getPaletteLowerD0(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null), RoundedCornerShapeKt.c(Dp.m(15))), Dp.m(10));
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.i();
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, companion.k(), startedComposer, 0);
            // Long.hashCode folds the 64-bit value into an int by XOR-ing its high and low halves.
            int cn = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.r();
            Modifier materialized = ComposedModifierKt.e(startedComposer, cardModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 cv = companion2.b();
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            // Create the card's column node, or reuse it, and push its current state
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(cv);
            } else {
                startedComposer.s();
            }
            Composer columnComposer = Updater.c(startedComposer);
            Updater.i(columnComposer, measurePolicy, companion2.d());
            Updater.i(columnComposer, localMap, companion2.f());
            Updater.i(columnComposer, cn, companion2.c());
            Updater.g(columnComposer, companion2.a());
            Updater.i(columnComposer, materialized, companion2.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical verticalAlignment = companion.i();
            // Holds the defaulted modifier so that modifier2 can take it after the drawing code
            // runs.
            Modifier modifier3 = modifier;
            Modifier rowModifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.h(), verticalAlignment, startedComposer, 48);
            int cn2 = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap localMap2 = startedComposer.r();
            Modifier materialized2 = ComposedModifierKt.e(startedComposer, rowModifier);
            Function0 cv2 = companion2.b();
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            // Same for the title row
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(cv2);
            } else {
                startedComposer.s();
            }
            Composer rowComposer = Updater.c(startedComposer);
            Updater.i(rowComposer, rowMeasurePolicy, companion2.d());
            Updater.i(rowComposer, localMap2, companion2.f());
            Updater.i(rowComposer, cn2, companion2.c());
            Updater.g(rowComposer, companion2.a());
            Updater.i(rowComposer, materialized2, companion2.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            ImageVector warningIcon = androidx.compose.material.icons.filled.WarningKt.getWarning(Icons.Filled.INSTANCE);
            long paletteLowerD0 = ColorTokens.getPaletteLowerD0();
            Modifier iconModifier = SizeKt.p(Modifier.Companion, Dp.m(16));
            // Both branches assign composer2, so the scope lookup after the if reads a definitely
            // assigned variable.
            composer2 = startedComposer;
            IconKt.e(warningIcon, null, iconModifier, paletteLowerD0, composer2, 3120, 0);
            SpacerKt.a(SizeKt.u(Modifier.Companion, Dp.m(7)), composer2, 0);
            String title = StringResources_androidKt.b(R.string.ssh_id_pass_keys_two_devices_required_title, composer2, 6);
            TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer2, 6).getHeader3();
            // The title uses the theme's primary text colour and header3 style. The flag arguments
            // are passed unchanged to TextKt.j.
            TextKt.j(title, null, ExtendedMaterialTheme.INSTANCE.getColors(composer2, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 0, 0, 131066);
            // This v() follows the row's children and the one after the description follows the
            // column's. Together they pair with the two H() calls in reverse order, so moving
            // either breaks the nesting.
            composer2.v();
            SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(8)), composer2, 0);
            String description = StringResources_androidKt.b(R.string.ssh_id_pass_keys_two_devices_required_description, composer2, 6);
            TextStyle bodyStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer2, 6).getBody1();
            // The description uses the same colour as the title but with body1 style.
            TextKt.j(description, null, ExtendedMaterialTheme.INSTANCE.getColors(composer2, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer2, 0, 0, 131066);
            composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            modifier2 = modifier3;
        } else {
            startedComposer.K();
            modifier2 = modifier;
            composer2 = startedComposer;
        }
        // Registration happens on both paths. The lambda ignores its flags argument and replays
        // the call through the wrapper.
        ScopeUpdateScope scopeUpdateScope = composer2.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((composer3, flags) -> {
                return MelsaLiaDevicesCountWarningCardWrapper(modifier2, changed, defaults, (Composer) composer3, (Integer) flags);
            });
        }
    }

    /**
     * Sets bit 0 of $changed before passing it through RecomposeScopeImplKt.a. It passes $default
     * unchanged, so the same defaulting branch runs again.
     */
    private static final Unit MelsaLiaDevicesCountWarningCardWrapper(Modifier modifier, int $changed, int $default, Composer composer, int it) {
        MelsaLiaDevicesCountWarningCard(modifier, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
