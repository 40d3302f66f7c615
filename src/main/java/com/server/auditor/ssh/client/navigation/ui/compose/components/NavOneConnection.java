/*
 * Draws a single connection icon inside a fixed-size container in a Compose UI.
 * NavOneConnectionContent merges the caller's change bits for connectionStyle into a dirty mask.
 * Based on that mask it either builds two nested layout nodes or takes the other branch. The outer
 * node is sized from getWidthOne() and 25 dp, and the inner 20 dp node holds the themed OS icon.
 * Afterwards it hands navOneRecompose$lambda$2 to the update scope so the same call can be
 * repeated with the same style.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import app.hostinfo.OsIconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavOneConnection {
    public static final void NavOneConnectionContent(ConnectionStyle connectionStyle, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(connectionStyle, "connectionStyle");
        Composer startedComposer = composer.g(-888088842);
        // Bits 1 and 2 of changed (mask 6) describe connectionStyle. When both are clear, the
        // result of V(connectionStyle) supplies 4 if true or 2 if false, so changed 0 gives dirty
        // 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.V(connectionStyle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The first argument depends on bits 0 and 1. Dirty 2 (style flagged false, bit 0 clear)
        // yields false. Dirty 4 yields true because 4 & 3 is 0.
        if (startedComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                // The trace event is only started when ComposerKt.k() returns true, and
                // ComposerKt.o() at the end of this branch runs under the same check.
                ComposerKt.traceEventStart(-888088842, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavOneConnection (NavOneConnection.kt:18)");
            }
            // Outer box
            Modifier modifierBox = SizeKt.r(Modifier.Companion, NavConnectionsDynamicIconsKt.getWidthOne(), Dp.m(25));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.r();

            modifierBox = ComposedModifierKt.e(startedComposer, modifierBox);
            Function0 factory = ComposeUiNode.Companion.b();

            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(factory);
            } else {
                startedComposer.s();
            }

            // The outer node gets five updates in a fixed sequence: measure policy, composition
            // locals, key hash, the a() accessor, then the materialized modifier. The inner box
            // below repeats the same sequence with its own values.
            Composer boxUpdater = Updater.c(startedComposer);
            Updater.i(boxUpdater, measurePolicy, ComposeUiNode.Companion.d());
            Updater.i(boxUpdater, localMap, ComposeUiNode.Companion.f());
            Updater.i(boxUpdater, keyHash, ComposeUiNode.Companion.c());
            Updater.g(boxUpdater, ComposeUiNode.Companion.a());
            Updater.i(boxUpdater, modifierBox, ComposeUiNode.Companion.e());

            // Inner box holding the icon
            Modifier iconModifier = BoxScopeInstance.INSTANCE.align(SizeKt.p(Modifier.Companion, Dp.m(20))

                    , Alignment.Companion.e()
            );

            Alignment iconAlignment = Alignment.Companion.o();

            MeasurePolicy iconMeasurePolicy = BoxKt.i(iconAlignment, false);
            int iconKeyHash = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap iconLocalMap = startedComposer.r();
            Modifier materializedIconModifier = ComposedModifierKt.e(startedComposer, iconModifier);
            Function0 iconFactory = ComposeUiNode.Companion.b();
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(iconFactory);
            } else {
                startedComposer.s();
            }

            Composer iconUpdater = Updater.c(startedComposer);
            Updater.i(iconUpdater, iconMeasurePolicy, ComposeUiNode.Companion.d());
            Updater.i(iconUpdater, iconLocalMap, ComposeUiNode.Companion.f());
            Updater.i(iconUpdater, iconKeyHash, ComposeUiNode.Companion.c());
            Updater.g(iconUpdater, ComposeUiNode.Companion.a());
            Updater.i(iconUpdater, materializedIconModifier, ComposeUiNode.Companion.e());
            // dirty & 14 keeps only the connectionStyle bits (values 2, 4 and 8) for the icon
            // call, so dirty 5 passes 4.
            OsIconsKt.themedOsIconForStyle(connectionStyle, startedComposer, dirty & 14);
            // These two v() calls match the two H() calls above. The first follows the inner box's
            // set-up and icon, the second closes out the outer box's.
            startedComposer.v();
            startedComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // Taken when shouldExecute returns false, so neither node nor the icon is set up in
            // this call.
            startedComposer.K();
        }
        // The update scope may be null, in which case nothing is registered for repeating this
        // call.
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            scope.updateScope((scopeComposer, force) -> NavOneConnection.navOneRecompose$lambda$2(connectionStyle, changed, scopeComposer, force));
        }
    }

    /**
     * Re-enters NavOneConnectionContent with the captured style and the original changed value
     * with bit 0 set, passed through updateChangedFlags. Returning Unit satisfies the lambda's
     * result type.
     */
    private static final Unit navOneRecompose$lambda$2(ConnectionStyle connectionStyle, int $$changed, Composer $composer, int $force) {
        int i = $$changed | 1;
        NavOneConnectionContent(connectionStyle, $composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
