package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.BoxContentScope;
import a0.BoxMeasurePolicies;

import a3.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t6_2;
import androidx.compose.ui.node.ComposeUiNode;

import b1.BasicText;
import b1.ThemeTypographyProvider;

import c2.Alignment;
import c2.Layout;
import c2.Modifier;

import h0.RoundedCornerShapes;

import k2.TextFieldDefaultsColors;

import lv.Unit;

import m3.TextStyle;

import q3.FontFamilies;
import q3.FontWeights;

import u.BackgroundModifiers;
import u.BorderModifiers;

import x3.FontFamily;

import y3.Dp;
import y3.TextUnits;

import zv.Function0;

/**
 * Renders the number of opened hosts as a small bordered, rounded, full-width badge with centred
 * text.
 */
public abstract class ThemedConnectionsCounter {
    public static final void themedConnectionsCounter(int openedHostsCount, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.g(-341499784);
        if ((changed & 6) == 0) {
            // Records whether the count differs from the last composition; 4 marks it changed, 2
            // marks it unchanged, so an unchanged count lets the whole body be skipped.
            dirty = (restartComposer.c(openedHostsCount) ? 4 : 2) | changed;
        }
        // The body runs unless the count is known unchanged and the caller does not force
        // recomposition through the low bit.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-341499784, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ThemedConnectionsCounter (ThemedConnectionsCounter.kt:25)");
            }
            Modifier fillWidth = SizeKt.f(Modifier.a_5, 0.0F, 1, null);
            long backgroundColor = ThemeTypographyProvider.a.a(restartComposer, ThemeTypographyProvider.b).R();
            float cornerRadius = 6;
            // The same 6 dp radius is used for the background and the border so that their corners
            // line up.
            Modifier withBackground = BackgroundModifiers.c(fillWidth, backgroundColor, RoundedCornerShapes.c(Dp.m(cornerRadius)));
            float borderWidth = Dp.m(1);
            TextFieldDefaultsColors.Companion colors = TextFieldDefaultsColors.b;
            // The border uses the text colour at half alpha, which keeps it fainter than the
            // digits it surrounds.
            Modifier withBorder = BorderModifiers.h(withBackground, borderWidth, TextFieldDefaultsColors.n(colors.h(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), RoundedCornerShapes.c(Dp.m(cornerRadius)));
            MeasurePolicy measurePolicy = BoxMeasurePolicies.i(Alignment.a.e(), false);
            int compositeKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
            f0_2 localMap = restartComposer.r();
            Modifier materialized = Layout.e(restartComposer, withBorder);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.i_4;
            Function0 constructor = nodeFactory.b();
            // Emitting a layout node requires an applier; without one the call on the next line
            // reports the error instead of building a broken tree.
            if (restartComposer.j() == null) {
                m_2.d();
            }
            restartComposer.H();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused and only its properties are updated below.
            if (restartComposer.e()) {
                restartComposer.X(constructor);
            } else {
                restartComposer.s();
            }
            Composer updater = t6_2.c(restartComposer);
            t6_2.i(updater, measurePolicy, nodeFactory.d());
            t6_2.i(updater, localMap, nodeFactory.f());
            t6_2.i(updater, compositeKeyHash, nodeFactory.c());
            // The measure policy, locals, key hash and modifier must be set on the node before the
            // box contents are emitted.
            t6_2.g(updater, nodeFactory.a());
            t6_2.i(updater, materialized, nodeFactory.e());
            BoxContentScope boxScope = BoxContentScope.a;
            // Counts of ten or more are shown as an infinity sign.
            String countText = openedHostsCount < 10 ? String.valueOf(openedHostsCount) : "∞";
            long textColor = colors.h();
            int textAlign = FontFamily.b.a();
            FontWeights fontWeight = FontWeights.b.b();
            long fontSize = TextUnits.f(12);
            TextStyle style = TextStyle.c(TextStyle.d.a(), 0L, 0L, null, null, null, FontFamilies.b.a(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.f(12), null, null, null, 0, 0, null, 16646111, null);
            BasicText.j(countText, null, textColor, null, fontSize, null, fontWeight, null, 0L, null, FontFamily.h(textAlign), 0L, 0, false, 0, 0, null, style, restartComposer, 1597824, 0, 129962);
            // Closes the node opened above; every start must be balanced or the slot table is
            // corrupted.
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // Registers how this scope restarts on its own; the captured count and original flags
            // are replayed so that a restart skips the caller.
            scope.a((nextComposer, nextChanged) -> recomposeThemedConnectionsCounter(openedHostsCount, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final Unit recomposeThemedConnectionsCounter(int openedHostsCount, int changed, Composer composer, int force) {
        // Setting the low bit forces the restarted call to recompose rather than skip.
        themedConnectionsCounter(openedHostsCount, composer, g4_2.a(changed | 1));
        return Unit.a;
    }
}
