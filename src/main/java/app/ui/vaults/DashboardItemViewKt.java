/*
 * Draws one dashboard row as a clickable surface whose corner radii depend on the row's place in a
 * list, holding an icon, the title, an animated count and a trailing arrow. DashboardItemView
 * builds the shape and the click handling, itemContent lays out the row inside the surface, and
 * countContent renders the number inside the animated section. recompose re-enters
 * DashboardItemView with the same arguments. Taps reach the caller through performClick, which
 * calls the onClick parameter; the item's own getOnClick value is not read in this file.
 */
package app.ui.vaults;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.components.ClickableComponents;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;

import androidx.compose.animation.core.AnimationSpecKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class DashboardItemViewKt {
   public static final void DashboardItemView(boolean isFirstItem, boolean isLastItem, DashboardItem item, Function0<Unit> onClick, Composer $composer, int $changed) {
      // Each parameter owns two bits of dirty: 2/4 for isFirstItem, 16/32 for isLastItem, 128/256
      // for item and 1024/2048 for onClick. The higher bit is set when the composer call on that
      // argument returns true and the lower one when it returns false, and a slot already filled
      // in $changed is kept as passed.
      int dirty;
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Composer composer = $composer.g(315286973);
      if (($changed & 6) == 0) {
         dirty = (composer.a(isFirstItem) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 48) == 0) {
         dirty |= composer.a(isLastItem) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= composer.V(item) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         dirty |= composer.E(onClick) ? 2048 : 1024;
      }

      // 1171 is 1024+128+16+2+1 and 1170 is the same without the 1. The first argument is false
      // only when all four slots hold their lower bit and bit 1 is clear; for example, a dirty of
      // 1170 gives false, and the else branch calls composer.K() instead of drawing.
      if (composer.p((dirty & 1171) != 1170, dirty & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(315286973, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.DashboardItemView (DashboardItemView.kt:39)");
         }

         // Only the first item rounds its top corners and only the last item its bottom corners.
         float topStart = Dp.m(isFirstItem ? (float) 15 : 5);
         float topEnd = Dp.m(isFirstItem ? (float) 15 : 5);
         float bottomStart = Dp.m(isLastItem ? (float) 15 : 5);
         // The inline third argument is derived from isLastItem like bottomStart. A single-item
         // list, with both flags true, therefore gets 15 on all four corners, and a middle item
         // gets 5 on all four.
         RoundedCornerShape shape = RoundedCornerShapeKt.d(topStart, topEnd, Dp.m(isLastItem ? (float) 15 : 5), bottomStart);
         // Clipping is chained onto the size modifiers before debounceClickable wraps the result,
         // so click handling is applied on top of the clipped chain.
         Modifier clippedModifier = ClipKt.a(
            SizeKt.i(SizeKt.h(Modifier.Companion, 0.0F, 1, null), Dp.m(60)), shape
         );
         // 7168 covers the onClick slot (1024+2048+4096). The test is true only when that slot
         // equals exactly 2048, which happens when composer.E(onClick) returned true or when the
         // caller passed 2048 in $changed.
         boolean onClickChanged = (dirty & 7168) == 2048;
         Object clickAction = composer.C();
         // A new lambda around performClick is created and handed to composer.t only in that case,
         // or when the value from composer.C() equals Composer.Companion.a(). Otherwise the
         // earlier lambda is reused, so the modifier receives the same function object.
         if (onClickChanged || clickAction == Composer.Companion.a()) {
            clickAction = (Function0) () -> performClick(onClick);
            composer.t(clickAction);
         }

         // Under Kotlin's $default convention, the mask 3 marks the first two optional arguments,
         // so the 0L and false placeholders give way to debounceClickable's own defaults.
         Modifier clickableModifier = ClickableComponents.debounceClickable$default(clippedModifier, 0L, false, (Function0) clickAction, 3, null);
         // The surface's content lambda uses key 1135901720, the same key that itemContent passes
         // to ComposerKt.p. It captures item, so the row reads the title, icon and count from it.
         SurfaceKt.c(
            clickableModifier,
            null,
            ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
            0L,
            0.0F,
            0.0F,
            null,
            ComposableLambdaKt.d(1135901720, true,
               (Function2) (innerComposer, innerChanged) -> itemContent(item, (Composer) innerComposer, (Integer) innerChanged), composer, 54),
            composer,
            12582912,
            122
         );
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      // When composer.k() returns a scope, recompose is registered on it, replaying this call with
      // the original arguments and $changed.
      ScopeUpdateScope scope = composer.k();
      if (scope != null) {
         scope.a((restartComposer, restartChanged) -> recompose(isFirstItem, isLastItem, item, onClick, $changed, (Composer) restartComposer, (Integer) restartChanged));
      }
   }

   private static final Unit performClick(Function0 onClick) {
      onClick.invoke();
      return Unit.INSTANCE;
   }

   private static final Unit itemContent(DashboardItem item, Composer composer, int changed) {
      // When the low two bits of changed are exactly 2, the first argument is false and the second
      // is 0, which leads to the composer.K() branch and nothing is drawn.
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(1135901720, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.DashboardItemView.<anonymous> (DashboardItemView.kt:56)");
         }

         ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
         // Both colors are read once here: contentColor tints the icon and the title, while
         // secondaryColor is reused for the count text and the arrow.
         long contentColor = theme.getColors(composer, 6).getContentColor();
         long secondaryColor = theme.getColors(composer, 6).getSecondaryContentColor();
         Alignment.Vertical verticalAlignment = Alignment.Companion.i();
         Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier rowModifier = PaddingKt.p(
            SizeKt.f(modifierCompanion, 0.0F, 1, null), Dp.m(16), 0.0F, 2, null
         );
         // The row's measure policy combines SpaceBetween with the alignment from
         // Alignment.Companion.i(). Children emitted after the Updater calls and before
         // composer.v() become the row's content.
         MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 54);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
         CompositionLocalMap localMap = composer.r();
         Modifier materializedModifier = ComposedModifierKt.e(composer, rowModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeFactory = nodeCompanion.b();
         if (composer.j() == null) {
            ComposablesKt.d();
         }

         composer.H();
         if (composer.e()) {
            composer.X(nodeFactory);
         } else {
            composer.s();
         }

         Composer updater = Updater.c(composer);
         Updater.i(updater, measurePolicy, nodeCompanion.d());
         Updater.i(updater, localMap, nodeCompanion.f());
         Updater.i(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materializedModifier, nodeCompanion.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The title doubles as the icon's content description, and the icon is tinted with
         // contentColor.
         IconKt.d(
            PainterResources_androidKt.c(item.getIcon(), composer, 0), item.getTitle(), SizeKt.p(modifierCompanion, Dp.m(20)), contentColor, composer, Painter.$stable | 384, 0
         );
         SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), composer, 6);
         String title = item.getTitle();
         TextKt.j(
            title,
            null,
            contentColor,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            theme.getTypography(composer, 6).getBody1(),
            composer,
            0,
            0,
            131066
         );
         // The 1.0F passed through RowScope.c sets up a spacer between the title and the count
         // section.
         SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
         boolean hasCount;
         // The count section is visible only for a non-null count above zero: null, 0 or -3 keep
         // it hidden, while 4 shows it.
         if (item.getCount() != null && item.getCount().intValue() > 0) {
            hasCount = true;
         } else {
            hasCount = false;
         }

         // Only an enter transition is supplied. The count content lambda captures item and
         // secondaryColor.
         EnterTransition enterTransition = EnterExitTransitionKt.o(AnimationSpecKt.l(1000, 0, null, 6, null), 0.0F, 2, null);
         AnimatedVisibilityKt.e(
            rowScope,
            hasCount,
            null,
            enterTransition,
            null,
            null,
            ComposableLambdaKt.d(
               830866268, true,
               (Function3) (visibilityScope, innerComposer, innerChanged) -> countContent(item, secondaryColor,
                  (AnimatedVisibilityScope) visibilityScope, (Composer) innerComposer, (Integer) innerChanged), composer, 54
            ),
            composer,
            1575942,
            26
         );
         SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(5)), composer, 6);
         // The arrow always follows a spacer of 5, carries the fixed description "Arrow" and is
         // drawn whether or not a count is shown.
         IconKt.e(
            KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
            "Arrow",
            SizeKt.p(modifierCompanion, Dp.m(24)),
            secondaryColor,
            composer,
            432,
            0
         );
         composer.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      return Unit.INSTANCE;
   }

   /**
    * Re-tests the count instead of relying on the visibility flag, so a null or non-positive value
    * emits nothing inside the section. For example, a count of 7 becomes the text "7" in body2,
    * using the secondary color that arrives as contentColor.
    */
   private static final Unit countContent(DashboardItem item, long contentColor, AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
      if (ComposerKt.k()) {
         ComposerKt.p(830866268, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.DashboardItemView.<anonymous>.<anonymous>.<anonymous> (DashboardItemView.kt:87)");
      }

      Integer count = item.getCount();
      if (count == null || count.intValue() <= 0) {
         count = null;
      }

      // Each branch opens with its own composer.W key and closes with composer.Q, so the pair
      // stays balanced whichever path runs.
      if (count == null) {
         composer.W(440519189);
         composer.Q();
      } else {
         composer.W(440519190);
         String countText = String.valueOf(count.intValue());
         TextKt.j(
            countText,
            null,
            contentColor,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody2(),
            composer,
            0,
            0,
            131066
         );
         composer.Q();
      }

      if (ComposerKt.k()) {
         ComposerKt.o();
      }

      return Unit.INSTANCE;
   }

   private static final Unit recompose(
      boolean isFirstItem,
      boolean isLastItem,
      DashboardItem item,
      Function0<Unit> onClick,
      int changed,
      Composer composer,
      int force
   ) {
      // Replays DashboardItemView with the captured $changed after setting bit 1 on it and passing
      // it through RecomposeScopeImplKt.a.
      DashboardItemView(isFirstItem, isLastItem, item, onClick, composer, RecomposeScopeImplKt.a(changed | 1));
      return Unit.INSTANCE;
   }
}
