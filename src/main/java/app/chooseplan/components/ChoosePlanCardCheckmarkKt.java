/*
 * Draws a small status badge for a plan card: a Box whose border color and background color both
 * depend on checked, holding a checkmark icon only when checked. checkmark first works out which
 * arguments changed and skips the body if none did. Otherwise it builds a modifier chain from the
 * caller's modifier and emits the Box node directly. It then registers checkmark$lambda$1 so the
 * runtime can re-run it with the same arguments.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import app.icons.CheckmarkIconKt;
import app.icons.IconPack;

import androidx.compose.material3.IconKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ChoosePlanCardCheckmarkKt {
   /**
    * $changed carries per-argument flags from the caller, with checked in bits 1–3 and modifier in
    * bits 4–6; bit 2 of $default means the caller omitted modifier.
    */
   public static final void checkmark(boolean checked, Modifier modifier, Composer $composer, int $changed, int $default) {
      Composer $composer2 = $composer.startRestartGroup(-676640804);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         // When the caller sent no flag for checked, the composer compares it with the previous
         // value and records 4 for different or 2 for same.
         $dirty |= $composer2.changed(checked) ? 4 : 2;
      }

      // An omitted modifier gets 48, which includes the 16 "same" bit, so a defaulted modifier
      // never by itself forces the body to run.
      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer2.changed(modifier) ? 32 : 16;
      }

      // Mask 19 keeps the force bit 1 and the "same" bits 2 and 16; only 18 skips. For example,
      // checked gave 2 and modifier gave 16 with no force, so 18 skips, while a changed checked
      // gives 4 | 16 = 20 and runs.
      if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         // The default is substituted only on the executing path; $default goes unchanged to the
         // restart lambda, so a re-run substitutes it again.
         if ((($default & 2) != 0 ? 1 : 0) != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-676640804, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardCheckmark (ChoosePlanCardCheckmark.kt:28)");
         }

         RoundedCornerShape shape = RoundedCornerShapeKt.f();
         Alignment contentAlignment = Alignment.Companion.e();
         float borderWidth = Dp.m((float)1);
         long borderColor;
         // Each branch opens a replace group with its own key, so flipping checked replaces the
         // group instead of reusing slots from the other branch. This branch makes no composable
         // call, so its group stays empty.
         if (checked) {
            $composer2.startReplaceGroup(-1711741465);
            $composer2.endReplaceGroup();
            borderColor = Color.Companion.f();
         } else {
            $composer2.startReplaceGroup(-1711739992);
            // The theme read is a composable call, so it must sit between this group's start and
            // end.
            borderColor = ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getBorder();
            $composer2.endReplaceGroup();
         }

         Modifier borderedModifier = BorderKt.h(modifier, borderWidth, borderColor, shape);
         long backgroundColor;
         if (checked) {
            $composer2.startReplaceGroup(-1711735159);
            backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getAccent();
            $composer2.endReplaceGroup();
         } else {
            $composer2.startReplaceGroup(-1711734361);
            $composer2.endReplaceGroup();
            backgroundColor = Color.Companion.f();
         }

         Modifier boxModifier = BackgroundKt.c(borderedModifier, backgroundColor, shape);
         boxModifier = SizeKt.p(boxModifier, Dp.m((float)16));
         MeasurePolicy measurePolicy = BoxKt.i(contentAlignment, false);
         int compositeKeyHash$iv = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
         Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer2, boxModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 factory$iv = nodeCompanion.b();
         // The node can only be emitted through a composer that has an applier, and invalidApplier
         // is called when it has none.
         if ($composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         // On first composition a fresh node comes from the factory. On later passes the existing
         // node is reused and only updated.
         if ($composer2.getInserting()) {
            $composer2.createNode(factory$iv);
         } else {
            $composer2.useNode();
         }

         // Applies the measure policy, locals, key hash and modifier to the box node
         Updater.i(Updater.c($composer2), measurePolicy, nodeCompanion.d());
         Updater.i(Updater.c($composer2), localMap$iv, nodeCompanion.f());
         Updater.i(Updater.c($composer2), compositeKeyHash$iv, nodeCompanion.c());
         Updater.g(Updater.c($composer2), nodeCompanion.a());
         Updater.i(Updater.c($composer2), materialized$iv, nodeCompanion.e());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The else branch opens an empty group so that the single endReplaceGroup below closes
         // whichever group was started.
         if (checked) {
            $composer2.startReplaceGroup(1788396816);
            ImageVector checkmarkIcon = CheckmarkIconKt.getCheckmarkIcon(IconPack.INSTANCE);
            long iconTint = Color.Companion.h();
            IconKt.e(checkmarkIcon, (String)null, SizeKt.p(Modifier.Companion, Dp.m((float)6)), iconTint, $composer2, 3504, 0);
         } else {
            $composer2.startReplaceGroup(1786769068);
         }

         $composer2.endReplaceGroup();
         $composer2.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      // endRestartGroup may return null, and then no restart is registered.
      ScopeUpdateScope endRestartGroup$iv = $composer2.endRestartGroup();
      if (endRestartGroup$iv != null) {
         // modifier may have been reassigned above, and a Java lambda can capture only effectively
         // final locals, hence this copy.
         Modifier finalModifier = modifier;
         endRestartGroup$iv.updateScope((Function2) (composer, force) -> checkmark$lambda$1(checked, finalModifier, $changed, $default, (Composer) composer, (Integer) force));
      }

   }

   private static final Unit checkmark$lambda$1(boolean $checked, Modifier $modifier, int $changed, int $default, Composer $composer, int $force) {
      // Or-ing in 1 sets the force bit, so the restarted call passes the $dirty & 1 check and runs
      // even when every argument compares the same.
      checkmark($checked, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }
}
