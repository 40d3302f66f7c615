/*
 * Wraps content in a Box whose leading and trailing edges can fade out. The box is drawn in an
 * offscreen compositing layer. A draw-with-content block draws the content, then paints horizontal
 * gradients with the DstIn blend mode, so only the content's alpha is scaled by the gradients. The
 * block is rebuilt and stored with restartComposer.t when either flag or the fade length is marked
 * changed, or when restartComposer.C() returns Composer.Companion.a(). Recomposition re-enters
 * through recomposeFadingEdgeBox with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.CompositingStrategy;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.BlendMode;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class FadingEdgeBoxKt {
    /**
     * The flag slots are: showStartFade mask 6, showEndFade 48, modifier 384 and content 3072.
     * content must not be null. Bit 2 of defaults marks modifier as omitted, and it is replaced by
     * Modifier.Companion once the body runs.
     */
    public static final void FadingEdgeBox(boolean showStartFade, boolean showEndFade, Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
        int flags = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.g(1823824487);
        if ((changed & 6) == 0) {
            // For both booleans, a true comparison result stores 4 or 32 in the slot and a false
            // one stores 2 or 16.
            flags = (restartComposer.a(showStartFade) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            flags |= restartComposer.a(showEndFade) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            flags |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            flags |= restartComposer.V(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 3072) == 0) {
            flags |= restartComposer.E(content) ? 2048 : 1024;
        }
        // The body is skipped only when every slot holds its low value (2, 16, 128, 1024) and bit
        // 0 is clear. Any 4, 32, 256 or 2048, or a set bit 0, makes the body run.
        if (restartComposer.p((flags & 1171) != 1170, flags & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1823824487, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.FadingEdgeBox (FadingEdgeBox.kt:24)");
            }
            // fadeLength is in the same units as the draw size, since the end gradient subtracts
            // it from the width. It comes from 10 passed through the Density read from the
            // composition.
            float fadeLength = ((Density) restartComposer.n(CompositionLocalsKt.g())).D1(Dp.m(10));
            // The offscreen layer confines the DstIn blend to the box's own drawing. Without it,
            // the gradients would also cut into whatever is already drawn beneath the box.
            Modifier layerModifier = GraphicsLayerModifierKt.graphicsLayer__6ThJ44$default(modifier2, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, CompositingStrategy.Companion.getOffscreen__NrFUSI(), 0, null, 458751, null);
            // invalid covers exactly the three values the draw block captures: showEndFade's slot
            // equal to 32, showStartFade's slot equal to 4, and the restartComposer.b check on
            // fadeLength. The non-short-circuit | means that check on fadeLength is made on every
            // pass.
            boolean invalid = ((flags & 112) == 32) | ((flags & 14) == 4 | restartComposer.b(fadeLength));
            Object drawBlock = restartComposer.C();
            if (invalid || drawBlock == Composer.Companion.a()) {
                // The lambda captures only the two flags and fadeLength. modifier2 is applied
                // outside it, which is why the modifier plays no part in invalid.
                drawBlock = (Function1) drawScope -> drawFadingEdges(showStartFade, fadeLength, showEndFade, (ContentDrawScope) drawScope);
                restartComposer.t(drawBlock);
            }
            Modifier drawModifier = DrawModifierKt.d(layerModifier, (Function1) drawBlock);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, drawModifier);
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
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // content gets its own slot moved into the first position: a slot of 2048 shifted
            // right 9 is 4, and masking with 14 keeps it.
            content.invoke(restartComposer, (flags >> 9) & 14);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // Whether or not the body ran, defaults is passed along unchanged, so a defaulted
            // modifier is replaced by Modifier.Companion again on the next pass.
            Modifier capturedModifier = modifier2;
            scope.a((nextComposer, force) -> recomposeFadingEdgeBox(showStartFade, showEndFade, capturedModifier, content, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    // Draws the content, then horizontal gradients over its leading and/or trailing edge.
    private static final Unit drawFadingEdges(boolean showStartFade, float fadeLength, boolean showEndFade, ContentDrawScope drawScope) {
        // The receiver must not be null, and the content is drawn first so the gradients below
        // have pixels to blend into.
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        drawScope.c2();
        // The start fade runs its two colors from x = 0 to x = fadeLength. With DstIn only their
        // alpha matters, so the content's alpha is scaled along that span.
        if (showStartFade) {
            Brush.Companion brushCompanion = Brush.Companion;
            Color[] colors = new Color[2];
            Color.Companion colorCompanion = Color.Companion;
            colors[0] = Color.j(colorCompanion.f());
            colors[1] = Color.j(colorCompanion.a());
            DrawScope.f2(drawScope, Brush.Companion.b(brushCompanion, CollectionsKt.listOf(colors), 0.0F, fadeLength, 0, 8, null), 0L, 0L, 0.0F, null, null,
                    BlendMode.Companion.getDstIn_0nO6VwU(), 62, null);
        }
        // The end fade uses the same two colors in reverse order, spanning from width minus
        // fadeLength to width. For example, a box 300 wide with a fadeLength of 25 fades between
        // 275 and 300. If the box is narrower than 2 × fadeLength, the two fades overlap.
        if (showEndFade) {
            Brush.Companion brushCompanion = Brush.Companion;
            Color[] colors = new Color[2];
            Color.Companion colorCompanion = Color.Companion;
            colors[0] = Color.j(colorCompanion.a());
            colors[1] = Color.j(colorCompanion.f());
            // The upper 32 bits of the packed size hold the width.
            DrawScope.f2(drawScope,
                    Brush.Companion.b(brushCompanion, CollectionsKt.listOf(colors), Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)) - fadeLength,
                    Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)), 0, 8, null), 0L, 0L, 0.0F, null,
                    null, BlendMode.Companion.getDstIn_0nO6VwU(), 62, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the re-entry point for FadingEdgeBox: every argument is forwarded unchanged except
     * changed, which gets bit 0 set and goes through RecomposeScopeImplKt.a.
     */
    private static final Unit recomposeFadingEdgeBox(boolean showStartFade, boolean showEndFade, Modifier modifier, Function2 content, int changed, int defaults, Composer composer, int force) {
        FadingEdgeBox(showStartFade, showEndFade, modifier, content, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
