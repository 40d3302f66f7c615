/*
 * Draws a count badge: a box with a background in the theme's surface variant colour and a border
 * from BorderKt, both using a 6 dp corner radius, holding the count as bold text. The single input
 * openedHostsCount decides the shown text and, through the dirty flags, feeds the composer.p(...)
 * test that chooses between drawing and the composer.K() branch. After either branch, a re-entry
 * lambda is attached to the scope from restartComposer.k() when one exists.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;

public abstract class ThemedConnectionsCounter {
    public static final void themedConnectionsCounter(int openedHostsCount, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.g(-341499784);
        // When changed has no bits under the 6 mask, restartComposer.c(openedHostsCount) chooses 4
        // or 2, which is ORed in; for example changed 0 with c returning true gives dirty 4. If
        // changed already has a bit there, dirty stays equal to changed.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(openedHostsCount) ? 4 : 2) | changed;
        }
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-341499784, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ThemedConnectionsCounter (ThemedConnectionsCounter.kt:25)");
            }
            Modifier fillWidth = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
            // The background colour is read from MaterialTheme on each run, so it follows the
            // current theme's surface variant.
            long backgroundColor = MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable).getSurfaceVariant_0d7_KjU();
            // The same cornerRadius feeds both the background shape and the border shape, so one
            // edit changes both.
            float cornerRadius = 6;
            Modifier withBackground = BackgroundKt.c(fillWidth, backgroundColor, RoundedCornerShapeKt.c(Dp.m(cornerRadius)));
            float borderWidth = Dp.m(1);
            Color.Companion colors = Color.Companion;
            // The border gets a 1 dp width and a colour derived from colors.h() with 0.5 as the
            // first value argument.
            Modifier withBorder = BorderKt.h(withBackground, borderWidth, Color.n(colors.h(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), RoundedCornerShapeKt.c(Dp.m(cornerRadius)));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.e(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materialized = ComposedModifierKt.e(restartComposer, withBorder);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(constructor);
            } else {
                restartComposer.s();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, compositeKeyHash, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Counts of ten or more are shown as an infinity sign.
            String countText = openedHostsCount < 10 ? String.valueOf(openedHostsCount) : "∞";
            long textColor = colors.h();
            int textAlign = TextAlign.Companion.a();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long fontSize = TextUnitKt.f(12);
            // The style also carries TextUnitKt.f(12), matching the fontSize argument of the
            // TextKt.j call below, so a size change needs both.
            TextStyle style = TextStyle.c(TextStyle.Companion.getDefault(), 0L, 0L, null, null, null, FontFamily.Companion.getDefault(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.f(12), null, null, null, 0, 0, null, 16646111, null);
            // countText comes straight from openedHostsCount: 3 shows "3", 9 shows "9", 12 shows
            // "∞", and a negative count such as -2 passes the < 10 test and shows "-2".
            TextKt.j(countText, null, textColor, null, fontSize, null, fontWeight, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, style, restartComposer, 1597824, 0, 129962);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // The lambda captures openedHostsCount and the original changed, not dirty, so the
            // re-entry recomputes the flags from scratch.
            scope.a((nextComposer, nextChanged) -> recomposeThemedConnectionsCounter(openedHostsCount, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * force is unused; the call adds bit 1 to the captured changed before re-entering.
     */
    private static final Unit recomposeThemedConnectionsCounter(int openedHostsCount, int changed, Composer composer, int force) {
        themedConnectionsCounter(openedHostsCount, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
