/*
 * Shows a loading placeholder for a list: one full-width column, 40dp tall, with 8dp rounded
 * corners, drawn through PlaceholderModifierKt.placeholder and holding no children. The function
 * takes no data, so it only emits the column node and registers itself for recomposition.
 */
package melsalia.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.widget.PlaceholderModifierKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class MelsaLiaMockedLoadingSectionKt {
   public static final void MelsaLiaMockedLoadingSectionForList(Composer $composer, int $changed) {
      Composer $composer2 = $composer.g(633210338);
      // With no parameters, the body runs whenever the caller passes any change bits; with
      // $changed at 0 the composer may skip it.
      if ($composer2.p($changed != 0, $changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(633210338, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.components.MelsaLiaMockedLoadingSectionForList (MelsaLiaMockedLoadingSectionForList.kt:16)");
         }

         // The placeholder is applied first, then full width, then the 40dp height, so the
         // placeholder covers the whole sized area.
         Modifier modifier = SizeKt.i(SizeKt.h(PlaceholderModifierKt.placeholder(Modifier.Companion, false, RoundedCornerShapeKt.c(Dp.m(8)), 0, null, null, $composer2, 6, 29), 0.0F, 1, null), Dp.m(40));
         MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), $composer2, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap localMap = $composer2.r();
         Modifier materialized = ComposedModifierKt.e($composer2, modifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 factory = uiNode.b();
         // Emit the column's layout node, creating it when inserting or reusing it otherwise
         if ($composer2.j() == null) {
            ComposablesKt.d();
         }
         $composer2.H();
         if ($composer2.e()) {
            $composer2.X(factory);
         } else {
            $composer2.s();
         }
         Composer updater = Updater.c($composer2);
         Updater.i(updater, measurePolicy, uiNode.d());
         Updater.i(updater, localMap, uiNode.f());
         Updater.i(updater, compositeKeyHash, uiNode.c());
         Updater.g(updater, uiNode.a());
         Updater.i(updater, materialized, uiNode.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // The column is closed right after being set up, so the placeholder is its only visible
         // content.
         $composer2.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         $composer2.K();
      }

      ScopeUpdateScope scope = $composer2.k();
      if (scope != null) {
         // The registered lambda reruns this function with the same change bits.
         scope.a((composer, changed) -> MelsaLiaMockedLoadingSectionForList$lambda$1($changed, (Composer) composer, (Integer) changed));
      }

   }

   private static final Unit MelsaLiaMockedLoadingSectionForList$lambda$1(int $changed, Composer it, int changed) {
      // Bit 0 is ORed in and passed through RecomposeScopeImplKt.a, so the rerun is treated as
      // forced.
      MelsaLiaMockedLoadingSectionForList(it, RecomposeScopeImplKt.a($changed | 1));
      return Unit.INSTANCE;
   }
}
