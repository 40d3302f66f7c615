package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.e0_2;
import a0.i0_2;
import a0.i_2;
import a0.q3_2;
import a0.x_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import aw.t_2;

import b1.pg_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import lv.m0_2;

import p2.d_2;

import app.theme.ExtendedMaterialTheme;

import x3.v_2;

import y3.h_2;

/**
 * Empty-state layout: a centered column holding a shaped icon, a headline title and a body
 * subtitle, capped at contentWidth.
 */
public abstract class DefaultEmptyScreenKt {
    /**
     * Maximum width of the content column in dp, exposed through getContentWidth.
     */
    private static final float contentWidth = h_2.m(350);

    public static final void DefaultEmptyScreen(d_2 icon, String title, String subtitle, Composer parentComposer, int changed) {
        t_2.g(icon, "icon");
        t_2.g(title, "title");
        t_2.g(subtitle, "subtitle");
        Composer composer = parentComposer.g(-609301955);
        // Mark which parameters changed since the last composition
        int dirty = changed;
        // Each parameter owns two bits of the change mask: icon bits 1-2, title bits 4-5, subtitle
        // bits 7-8. The composer is only asked when the caller left those bits unset.
        if ((changed & 6) == 0) {
            dirty = (composer.V(icon) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.V(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.V(subtitle) ? 256 : 128;
        }
        // The mask 147 covers the force bit and the "changed" bit of all three parameters. The
        // value 146 means all three are unchanged, so the body may be skipped.
        if (composer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-609301955, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreen (DefaultEmptyScreen.kt:34)");
            }
            c_2.a_2 alignmentCompanion = c_2.a;
            c_2 boxAlignment = alignmentCompanion.e();
            m_2.a_2 modifierCompanion = m_2.a_5;
            // Fills the available size and pads 15dp horizontally, so the column never touches the
            // screen edges.
            m_2 boxModifier = y2_2.p(SizeKt.f(modifierCompanion, 0.0f, 1, null), h_2.m(15), 0.0f, 2, null);
            // Outer box node
            s0_2 boxMeasurePolicy = a0.r_2.i(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap boxLocalMap = composer.r();
            m_2 boxMaterializedModifier = j_2.e(composer, boxModifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            zv.a_2 boxNodeFactory = uiNodeCompanion.b();
            // Emitting a layout node requires an applier; without one this call throws instead of
            // building a broken tree.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // While inserting, a new node is created from the factory. During recomposition the
            // existing node is reused.
            if (composer.e()) {
                composer.X(boxNodeFactory);
            } else {
                composer.s();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, boxMeasurePolicy, uiNodeCompanion.d());
            Updater.i(boxUpdater, boxLocalMap, uiNodeCompanion.f());
            Updater.i(boxUpdater, boxKeyHash, uiNodeCompanion.c());
            // Runs after the measure policy, locals and key are set, and before the modifier.
            // Reordering these updates changes what the node sees when its modifier is applied.
            Updater.g(boxUpdater, uiNodeCompanion.a());
            Updater.i(boxUpdater, boxMaterializedModifier, uiNodeCompanion.e());
            x_2 boxScope = x_2.a;
            i_2.f_2 columnArrangement = i_2.a.d();
            c_2.b_2 columnAlignment = alignmentCompanion.g();
            // Width is capped at contentWidth, and the column is wrapped and centered, so on wide
            // screens it stays 350dp and centered.
            m_2 columnModifier = SizeKt.A(SizeKt.w(modifierCompanion, 0.0f, contentWidth, 1, null), alignmentCompanion.e(), false, 2, null);
            // Inner column node holding icon, title and subtitle
            s0_2 columnMeasurePolicy = e0_2.a(columnArrangement, columnAlignment, composer, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap columnLocalMap = composer.r();
            m_2 columnMaterializedModifier = j_2.e(composer, columnModifier);
            zv.a_2 columnNodeFactory = uiNodeCompanion.b();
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
            i0_2 columnScope = i0_2.a;
            q3_2.a(SizeKt.i(modifierCompanion, h_2.m(10)), composer, 6);
            // Forwards only the icon's two change bits, so ShapedIcon can skip on its own.
            EmptyScreenShapedIcon.ShapedIcon(icon, null, null, composer, dirty & 14, 6);
            q3_2.a(SizeKt.i(modifierCompanion, h_2.m(30)), composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            m3.f4_2 titleStyle = extendedMaterialTheme.getTypography(composer, 6).getHeadline();
            long titleColor = extendedMaterialTheme.getColors(composer, 6).getPrimaryContent();
            x3.j_2.a_2 textAlignCompanion = x3.j_2.b;
            // Shifting the mask right by 3 moves the title's change bits into the first-parameter
            // slot of the text call.
            pg_2.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, x3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, (dirty >> 3) & 14, 0, 130042);
            q3_2.a(SizeKt.i(modifierCompanion, h_2.m(10)), composer, 6);
            m3.f4_2 subtitleStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            long subtitleColor = extendedMaterialTheme.getColors(composer, 6).getSecondaryContent();
            int subtitleAlign = textAlignCompanion.a();
            int subtitleOverflow = v_2.a.b();
            // The subtitle is limited to 3 lines with the given overflow, and shifting right by 6
            // forwards its change bits.
            pg_2.j(subtitle, null, subtitleColor, null, 0L, null, null, null, 0L, null, x3.j_2.h(subtitleAlign), 0L, subtitleOverflow, false, 3, 2, null, subtitleStyle, composer, (dirty >> 6) & 14, 221568, 76794);
            // One close call for the column and one for the box. They must match the two node
            // starts above.
            composer.v();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope scopeUpdateScope = composer.k();
        if (scopeUpdateScope != null) {
            // Recomposition re-enters with the original mask plus the force bit, rather than the
            // dirty value computed here.
            scopeUpdateScope.a((nextComposer, ignoredChanged) -> recomposeDefaultEmptyScreen(icon, title, subtitle, changed, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

    private static final m0_2 recomposeDefaultEmptyScreen(d_2 icon, String title, String subtitle, int changed, Composer composer, int ignoredChanged) {
        DefaultEmptyScreen(icon, title, subtitle, composer, RecomposeScopeImplKt.a(changed | 1));
        return m0_2.a;
    }

    public static final float getContentWidth() {
        return contentWidth;
    }
}
