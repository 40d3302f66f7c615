/*
 * Renders a full-width empty-state placeholder: an outer box holds a column of a shaped icon, a
 * title and a subtitle, separated by fixed spacers. The column's width argument comes from the
 * shared contentWidth constant, which getContentWidth also exposes. Each call first folds the
 * caller's changed bits and per-argument checks into dirty, and runs the body only when dirty
 * shows a reason to. It then hands composer.k() a lambda that calls the function again with the
 * same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

public abstract class DefaultEmptyScreenKt {
    /**
     * A 350 dp value, passed with 0.0f to SizeKt.w as the column's width argument and returned by
     * getContentWidth.
     */
    private static final float contentWidth = Dp.m(350);

    /**
     * The icon, title and subtitle each have a 3-bit slot in changed and dirty: icon at bits 1–3
     * (mask 6 tested), title at bits 4–6 (mask 48), subtitle at bits 7–9 (mask 384).
     */
    public static final void DefaultEmptyScreen(ImageVector icon, String title, String subtitle, Composer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Composer composer = parentComposer.g(-609301955);
        // Mark which parameters changed since the last composition
        int dirty = changed;
        // When the caller left icon's bits 1–2 at zero, V(icon) decides: true gives 4, false gives
        // 2. For example, changed = 0 with V true gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (composer.V(icon) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.V(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.V(subtitle) ? 256 : 128;
        }
        // 147 is 128+16+2+1 and 146 is 128+16+2. So the first argument is false only when the
        // three slots hold 2, 16 and 128 and bit 0 is clear. In that case the body is skipped and
        // K() runs instead.
        if (composer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                // The string names the function and its source position DefaultEmptyScreen.kt:34,
                // and it is passed with the key and dirty bits.
                ComposerKt.p(-609301955, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreen (DefaultEmptyScreen.kt:34)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment boxAlignment = alignmentCompanion.e();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The box's modifier chain starts from Modifier.Companion, with 15 dp passed to
            // PaddingKt.p over SizeKt.f.
            Modifier boxModifier = PaddingKt.p(SizeKt.f(modifierCompanion, 0.0f, 1, null), Dp.m(15), 0.0f, 2, null);
            // Outer box node
            MeasurePolicy boxMeasurePolicy = BoxKt.i(boxAlignment, false);
            // The key from ComposablesKt.b is a long, folded to an int by Long.hashCode before the
            // updater stores it.
            int boxKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap boxLocalMap = composer.r();
            Modifier boxMaterializedModifier = ComposedModifierKt.e(composer, boxModifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0 boxNodeFactory = uiNodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(boxNodeFactory);
            } else {
                composer.s();
            }
            // Five values go onto the box node in a fixed order through uiNodeCompanion's setters:
            // measure policy, composition locals, key hash, then the materialized modifier.
            // Updater.g with a() sits between the key hash and the modifier.
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, boxMeasurePolicy, uiNodeCompanion.d());
            Updater.i(boxUpdater, boxLocalMap, uiNodeCompanion.f());
            Updater.i(boxUpdater, boxKeyHash, uiNodeCompanion.c());
            Updater.g(boxUpdater, uiNodeCompanion.a());
            Updater.i(boxUpdater, boxMaterializedModifier, uiNodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.d();
            Alignment.Horizontal columnAlignment = alignmentCompanion.g();
            // The same alignment as the box, alignmentCompanion.e(), is passed here, wrapping the
            // contentWidth-bound modifier.
            Modifier columnModifier = SizeKt.A(SizeKt.w(modifierCompanion, 0.0f, contentWidth, 1, null), alignmentCompanion.e(), false, 2, null);
            // Inner column node holding icon, title and subtitle
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap columnLocalMap = composer.r();
            Modifier columnMaterializedModifier = ComposedModifierKt.e(composer, columnModifier);
            Function0 columnNodeFactory = uiNodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnNodeFactory);
            } else {
                composer.s();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnMeasurePolicy, uiNodeCompanion.d());
            Updater.i(columnUpdater, columnLocalMap, uiNodeCompanion.f());
            Updater.i(columnUpdater, columnKeyHash, uiNodeCompanion.c());
            Updater.g(columnUpdater, uiNodeCompanion.a());
            Updater.i(columnUpdater, columnMaterializedModifier, uiNodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(10)), composer, 6);
            // Only icon's slot (dirty & 14, bits 1–3) is forwarded, so this callee sees just the
            // icon's change state. The two nulls and the 6 fill the remaining positions.
            EmptyScreenShapedIcon.EmptyScreenShapedIcon(icon, null, null, composer, dirty & 14, 6);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(30)), composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer, 6).getHeader2();
            long titleColor = extendedMaterialTheme.getColors(composer, 6).getTextPrimary();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            // Shifting by 3 moves title's slot from bits 4–6 down to bits 1–3. For example, dirty
            // = 36 (icon 4, title 32) gives 36 >> 3 = 4, and 4 & 14 = 4.
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, (dirty >> 3) & 14, 0, 130042);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(10)), composer, 6);
            TextStyle subtitleStyle = extendedMaterialTheme.getTypography(composer, 6).getBody1();
            long subtitleColor = extendedMaterialTheme.getColors(composer, 6).getTextSecondary();
            int subtitleAlign = textAlignCompanion.a();
            int subtitleOverflow = TextOverflow.Companion.b();
            // Shifting by 6 brings subtitle's slot to bits 1–3, so 256 becomes 4 and 128 becomes
            // 2. Unlike the title, the subtitle passes subtitleOverflow and the literals 3 and 2,
            // with different trailing masks.
            TextKt.j(subtitle, null, subtitleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(subtitleAlign), 0L, subtitleOverflow, false, 3, 2, null, subtitleStyle, composer, (dirty >> 6) & 14, 221568, 76794);
            composer.v();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        // composer.k() can return null. Only a non-null scope gets the lambda, which captures the
        // original changed rather than dirty.
        ScopeUpdateScope scopeUpdateScope = composer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, ignoredChanged) -> recomposeDefaultEmptyScreen(icon, title, subtitle, changed, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

    /**
     * ignoredChanged is dropped. Setting bit 0 of changed makes dirty & 147 odd, so it can never
     * equal 146 and the body runs on this call.
     */
    private static final Unit recomposeDefaultEmptyScreen(ImageVector icon, String title, String subtitle, int changed, Composer composer, int ignoredChanged) {
        DefaultEmptyScreen(icon, title, subtitle, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Returns the same constant the column uses, so other layouts can match the empty screen's
     * width.
     */
    public static final float getContentWidth() {
        return contentWidth;
    }
}
