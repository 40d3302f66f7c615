/*
 * Shows one benefit line for an end-of-trial screen: a Row holding a theme-tinted icon, a spacer
 * and the given text in the theme's body typography. endOfTrialBenefitItem checks which of its
 * three arguments changed and skips the body when none did. Otherwise it emits the Row node
 * directly and adds the three children in that order. It then registers
 * endOfTrialBenefitItem$lambda$2 so the runtime can recompose it with the same arguments.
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

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class EndOfTrialBenefitItemKt {
   /**
    * imageVector, text and modifier use flag bits 1–3, 4–6 and 7–9 of $changed; bit 4 of $default
    * means the caller omitted modifier.
    */
   public static final void endOfTrialBenefitItem(ImageVector imageVector, String text, Modifier modifier, Composer $composer, int $changed, int $default) {
      Intrinsics.checkNotNullParameter(imageVector, "imageVector");
      Intrinsics.checkNotNullParameter(text, "text");
      Composer $composer2 = $composer.startRestartGroup(411315747);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= $composer2.changed(imageVector) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.changed(text) ? 32 : 16;
      }

      // 384 is the "static" value for the third slot. It includes the "same" bit 128, so an
      // omitted modifier never forces a re-run.
      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer2.changed(modifier) ? 256 : 128;
      }

      // Mask 147 keeps the force bit and the "same" bits 2, 16 and 128. For example, 2 + 16 + 128
      // = 146 skips, while a changed text gives 2 + 32 + 128 = 162 and runs.
      if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
         // Modifier.Companion is substituted here, and the row node below is built from the
         // resulting modifier.
         if ((($default & 4) != 0 ? 1 : 0) != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(411315747, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.EndOfTrialBenefitItem (EndOfTrialBenefitItem.kt:30)");
         }

         Alignment.Vertical verticalAlignment = Alignment.Companion.l();
         MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, $composer2, 48);
         int compositeKeyHash$iv = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
         Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer2, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 factory$iv = nodeCompanion.b();
         // An applier is required to emit the Row node, and invalidApplier is called when there is
         // none.
         if ($composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         // A new node comes from the factory only while inserting; on recomposition the existing
         // node is reused.
         if ($composer2.getInserting()) {
            $composer2.createNode(factory$iv);
         } else {
            $composer2.useNode();
         }

         // Applies the measure policy, locals, key hash and modifier to the row node
         Updater.i(Updater.c($composer2), measurePolicy, nodeCompanion.d());
         Updater.i(Updater.c($composer2), localMap$iv, nodeCompanion.f());
         Updater.i(Updater.c($composer2), compositeKeyHash$iv, nodeCompanion.c());
         Updater.g(Updater.c($composer2), nodeCompanion.a());
         Updater.i(Updater.c($composer2), materialized$iv, nodeCompanion.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
         long iconTint = theme.getColors($composer2, 6).getIconTint();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         IconKt.e(imageVector, null,
               SizeKt.p(PaddingKt.r(modifierCompanion, 0.0F, Dp.m((float)1), 0.0F, 0.0F, 13, null), Dp.m((float)16)),
               iconTint, $composer2, $dirty & 14 | 432, 0);
         SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m((float)10)), $composer2, 6);
         // $dirty >> 3 & 14 moves text's flags from bits 4–6 to the first slot. For example, a
         // changed text put 32 in $dirty, and 32 >> 3 = 4 marks Text's string as changed.
         TextKt.j(text, modifierCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer2, 6).getBody(), $composer2, $dirty >> 3 & 14 | 48, 0, 131068);
         // endNode pairs with startReusableNode above and closes the Row after its three children.
         $composer2.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      ScopeUpdateScope endRestartGroup$iv = $composer2.endRestartGroup();
      if (endRestartGroup$iv != null) {
         // modifier may have been reassigned above, so it is copied into a final local that the
         // lambda can capture.
         Modifier finalModifier = modifier;
         endRestartGroup$iv.updateScope((Function2) (composer, force) -> endOfTrialBenefitItem$lambda$2(imageVector, text, finalModifier, $changed, $default, (Composer) composer, (Integer) force));
      }

   }

   private static final Unit endOfTrialBenefitItem$lambda$2(ImageVector $imageVector, String $text, Modifier $modifier, int $changed, int $default, Composer $composer, int $force) {
      // Or-ing in 1 forces the restarted call to run its body even when every argument compares
      // the same.
      endOfTrialBenefitItem($imageVector, $text, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }
}
