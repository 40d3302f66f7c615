/*
 * Draws the connections icon area inside a box whose width follows the tab count in
 * connectionStyles: 20 dp for zero or one tab, 35 dp for two, and 45 dp for three or more. The
 * target width is remembered per tab count and handed to animateDpAsState. The animated value goes
 * to SizeKt.u, and the box also gets animateContentSize with a spec from AnimationSpecKt.l built
 * with 1000. Inside the box, Crossfade takes the whole ConnectionTabList with the same 1000 value
 * and draws each state through the shared lambda from NavConnectionsDynamicIconsSingletons.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavConnectionsDynamicIconsKt {
    /**
     * The three widths are stored as raw dp floats. Which one applies is chosen from the tab count
     * inside NavConnectionsDynamicIcons.
     */
    private static final float widthThreeOrMore = Dp.m(45);
    private static final float widthTwo = Dp.m(35);
    private static final float widthOne = Dp.m(20);

    public static final void NavConnectionsDynamicIcons(final ConnectionTabList connectionStyles, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(connectionStyles, "connectionStyles");
        Composer groupComposer = composer.g(-1094007550);
        int dirty;
        // connectionStyles is the only parameter, so its slot is mask 6. It gets 4 when V returns
        // true and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = (groupComposer.V(connectionStyles) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (groupComposer.p((dirty & 3) != 2, 1 & dirty)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1094007550, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavConnectionsDynamicIcons (NavConnectionsDynamicIcons.kt:22)");
            }
            // The target is recomputed when c returns true for the current tab count, or when C
            // still holds the empty marker from Composer.Companion.a. Otherwise the stored Dp is
            // reused. For example, going from 2 to 4 tabs replaces 35 dp with 45 dp, while going
            // from 4 to 5 tabs keeps 45 dp.
            boolean sizeChanged = groupComposer.c(connectionStyles.getTabs().size());
            Object remembered = groupComposer.C();
            if (sizeChanged || remembered == Composer.Companion.a()) {
                // The target width grows with the number of connection icons, up to three.
                remembered = Dp.j(connectionStyles.getTabs().size() >= 3 ? widthThreeOrMore : connectionStyles.getTabs().size() == 2 ? widthTwo : widthOne);
                groupComposer.t(remembered);
            }
            // The stored target goes to animateDpAsState under the label animatedWidth. The
            // returned State is read on each pass through animatedWidthValue.
            State<Dp> animatedWidth = AnimateAsStateKt.animateDpAsState_AjpBEmI(((Dp) remembered).r(), null, "animatedWidth", null, groupComposer, 384, 10);
            Modifier sizedModifier = AnimationModifierKt.animateContentSize$default(SizeKt.u(Modifier.Companion, animatedWidthValue(animatedWidth)), AnimationSpecKt.l(1000, 0, null, 6, null), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(groupComposer, 0));
            CompositionLocalMap localMap = groupComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(groupComposer, sizedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 nodeFactory = companion.b();
            if (groupComposer.j() == null) {
                ComposablesKt.d();
            }
            groupComposer.H();
            if (groupComposer.e()) {
                groupComposer.X(nodeFactory);
            } else {
                groupComposer.s();
            }
            Composer composerInNode = Updater.c(groupComposer);
            Updater.i(composerInNode, measurePolicy, companion.d());
            Updater.i(composerInNode, localMap, companion.f());
            Updater.i(composerInNode, compositeKeyHash, companion.c());
            Updater.g(composerInNode, companion.a());
            Updater.i(composerInNode, materializedModifier, companion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Crossfade takes connectionStyles itself as its target, while the width above depends
            // only on the tab count. dirty & 14 forwards connectionStyles's slot as Crossfade's
            // first argument.
            CrossfadeKt.Crossfade(connectionStyles, null, AnimationSpecKt.l(1000, 0, null, 6, null), "ConnectionsNav", NavConnectionsDynamicIconsSingletons.INSTANCE.getConnectionsIconsLambda(), groupComposer, (dirty & 14) | 28032, 2);
            groupComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            groupComposer.K();
        }
        ScopeUpdateScope recomposeScope = groupComposer.k();
        if (recomposeScope != null) {
            recomposeScope.a((scopeComposer, scopeChanged) -> navConnectionsDynamicIconsRecompose(connectionStyles, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Reads the current animated Dp and hands it on as the raw float that SizeKt.u receives.
     */
    private static final float animatedWidthValue(State<Dp> state) {
        return state.getValue().r();
    }

    /**
     * Re-enters NavConnectionsDynamicIcons with changed | 1 passed through RecomposeScopeImplKt.a.
     */
    private static final Unit navConnectionsDynamicIconsRecompose(ConnectionTabList connectionTabList, int changed, Composer composer, int recomposeChanged) {
        NavConnectionsDynamicIcons(connectionTabList, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The getters expose the three width steps as raw dp floats.
     */
    public static final float getWidthOne() {
        return widthOne;
    }

    public static final float getWidthThreeOrMore() {
        return widthThreeOrMore;
    }

    public static final float getWidthTwo() {
        return widthTwo;
    }
}
