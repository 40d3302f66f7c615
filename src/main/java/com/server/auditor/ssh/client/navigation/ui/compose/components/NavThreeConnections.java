/*
 * Draws three overlapping connection icons in one container whose width comes from
 * getWidthThreeOrMore(). NavThreeConnectionsContent packs change bits for all three styles into
 * one dirty mask, three bits per style. It uses that mask both to decide whether to build the
 * layout and to hand each icon call its own slice. When it builds, it opens an outer node and then
 * three 20 dp child nodes in the order third, second, first, each aligned differently and each
 * holding one themed OS icon. A recompose lambda captures all three styles and the caller's flags
 * so the whole call can be replayed.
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

public abstract class NavThreeConnections {
    public static final void NavThreeConnectionsContent(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, ConnectionStyle connectionStyleThird, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.checkNotNullParameter(connectionStyleSecond, "connectionStyleSecond");
        Intrinsics.checkNotNullParameter(connectionStyleThird, "connectionStyleThird");
        Composer startedComposer = composer.g(1145685512);
        // Each style owns a bit group: the first at mask 6 (flags 4 or 2), the second at mask 48
        // (32 or 16), the third at mask 384 (256 or 128). A group is only filled when the caller
        // left it clear. This first assignment also copies changed into dirty, so the later groups
        // are OR-ed onto the caller's bits.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.V(connectionStyleFirst) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.V(connectionStyleSecond) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.V(connectionStyleThird) ? 256 : 128;
        }
        // Mask 147 selects bit 0 plus the low flag of each group (2, 16, 128). The result equals
        // 146 only when all three styles carry the false flag and bit 0 is clear. Example: dirty
        // 146 passes false, but dirty 162 (second style flagged 32) masks to 130 and passes true.
        if (startedComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(1145685512, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavThreeConnections (NavThreeConnections.kt:20)");
            }
            // Outer box
            Modifier modifierBox = SizeKt.r(Modifier.Companion, NavConnectionsDynamicIconsKt.getWidthThreeOrMore(), Dp.m(25));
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

            // The outer node receives the same five updates in the same order as each child below:
            // measure policy, composition locals, key hash, the a() accessor, then modifier.
            Composer boxUpdater = Updater.c(startedComposer);
            Updater.i(boxUpdater, measurePolicy, ComposeUiNode.Companion.d());
            Updater.i(boxUpdater, localMap, ComposeUiNode.Companion.f());
            Updater.i(boxUpdater, keyHash, ComposeUiNode.Companion.c());
            Updater.g(boxUpdater, ComposeUiNode.Companion.a());
            Updater.i(boxUpdater, modifierBox, ComposeUiNode.Companion.e());

            // Box for the third connection's icon
            Modifier thirdIconModifier = BoxScopeInstance.INSTANCE.align(SizeKt.p(Modifier.Companion, Dp.m(20))

                    , Alignment.Companion.getCenterEnd()
            );

            Alignment thirdAlignment = Alignment.Companion.o();

            MeasurePolicy thirdMeasurePolicy = BoxKt.i(thirdAlignment, false);
            int thirdKeyHash = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap thirdLocalMap = startedComposer.r();
            Modifier materializedThirdModifier = ComposedModifierKt.e(startedComposer, thirdIconModifier);
            Function0 thirdFactory = ComposeUiNode.Companion.b();
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(thirdFactory);
            } else {
                startedComposer.s();
            }

            Composer thirdUpdater = Updater.c(startedComposer);
            Updater.i(thirdUpdater, thirdMeasurePolicy, ComposeUiNode.Companion.d());
            Updater.i(thirdUpdater, thirdLocalMap, ComposeUiNode.Companion.f());
            Updater.i(thirdUpdater, thirdKeyHash, ComposeUiNode.Companion.c());
            Updater.g(thirdUpdater, ComposeUiNode.Companion.a());
            Updater.i(thirdUpdater, materializedThirdModifier, ComposeUiNode.Companion.e());
            // Shifting by 6 moves the third style's flags (128, 256) down to 2 and 4 before
            // masking with 14, so dirty 162 gives 2.
            OsIconsKt.themedOsIconForStyle(connectionStyleThird, startedComposer, (dirty >> 6) & 14);
            // One v() follows each child's icon, matching the single H() in that child's set-up.
            // The outer node's H() is matched by the last of the two v() calls at the end.
            startedComposer.v();

            // Box for the second connection's icon
            Modifier secondIconModifier = BoxScopeInstance.INSTANCE.align(SizeKt.p(Modifier.Companion, Dp.m(20))

                    , Alignment.Companion.e()
            );

            Alignment secondAlignment = Alignment.Companion.o();

            MeasurePolicy secondMeasurePolicy = BoxKt.i(secondAlignment, false);
            int secondKeyHash = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap secondLocalMap = startedComposer.r();
            Modifier materializedSecondModifier = ComposedModifierKt.e(startedComposer, secondIconModifier);
            Function0 secondFactory = ComposeUiNode.Companion.b();
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(secondFactory);
            } else {
                startedComposer.s();
            }

            Composer secondUpdater = Updater.c(startedComposer);
            Updater.i(secondUpdater, secondMeasurePolicy, ComposeUiNode.Companion.d());
            Updater.i(secondUpdater, secondLocalMap, ComposeUiNode.Companion.f());
            Updater.i(secondUpdater, secondKeyHash, ComposeUiNode.Companion.c());
            Updater.g(secondUpdater, ComposeUiNode.Companion.a());
            Updater.i(secondUpdater, materializedSecondModifier, ComposeUiNode.Companion.e());
            // Shifting by 3 brings the second style's flags (16, 32) down to 2 and 4. For dirty
            // 162, 162 >> 3 is 20, and 20 & 14 is 4.
            OsIconsKt.themedOsIconForStyle(connectionStyleSecond, startedComposer, (dirty >> 3) & 14);
            startedComposer.v();

            // Box for the first connection's icon
            Modifier firstIconModifier = BoxScopeInstance.INSTANCE.align(SizeKt.p(Modifier.Companion, Dp.m(20))

                    , Alignment.Companion.h()
            );

            Alignment firstAlignment = Alignment.Companion.o();

            MeasurePolicy firstMeasurePolicy = BoxKt.i(firstAlignment, false);
            int firstKeyHash = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap firstLocalMap = startedComposer.r();
            Modifier materializedFirstModifier = ComposedModifierKt.e(startedComposer, firstIconModifier);
            Function0 firstFactory = ComposeUiNode.Companion.b();
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(firstFactory);
            } else {
                startedComposer.s();
            }

            Composer firstUpdater = Updater.c(startedComposer);
            Updater.i(firstUpdater, firstMeasurePolicy, ComposeUiNode.Companion.d());
            Updater.i(firstUpdater, firstLocalMap, ComposeUiNode.Companion.f());
            Updater.i(firstUpdater, firstKeyHash, ComposeUiNode.Companion.c());
            Updater.g(firstUpdater, ComposeUiNode.Companion.a());
            Updater.i(firstUpdater, materializedFirstModifier, ComposeUiNode.Companion.e());
            // The first style's flags already sit in bits 1 to 3, so dirty & 14 needs no shift;
            // dirty 162 gives 2.
            OsIconsKt.themedOsIconForStyle(connectionStyleFirst, startedComposer, dirty & 14);
            // The first of these v() calls pairs with the first child's H(), and the second pairs
            // with the outer node's H() opened before the three children.
            startedComposer.v();
            startedComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // Reached when shouldExecute returns false, so none of the four nodes or three icons
            // are set up in this call.
            startedComposer.K();
        }
        // If no update scope is returned, nothing is registered for replaying this call.
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            scope.updateScope((scopeComposer, force) -> NavThreeConnections.navThreeRecompose$lambda$2(connectionStyleFirst, connectionStyleSecond, connectionStyleThird, changed, scopeComposer, force));
        }
    }

    /**
     * Replays NavThreeConnectionsContent with the three captured styles in the same order. It
     * passes the original changed value with bit 0 set, adjusted by updateChangedFlags.
     */
    private static final Unit navThreeRecompose$lambda$2(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, ConnectionStyle connectionStyleThird, int $$changed, Composer $composer, int $force) {
        int i = $$changed | 1;
        NavThreeConnectionsContent(connectionStyleFirst, connectionStyleSecond, connectionStyleThird, $composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
