/*
 * Renders the single action button under the team plan card, chosen by the TeamButtonState
 * variant. Available shows a trial label and calls onTryFreeClick, and Enabled shows a buy label
 * and calls onBuyClick. Team and Business show fixed labels with a remembered click handler that
 * does nothing. Any other state throws NoWhenBranchMatchedException. The button labels for
 * Available and Enabled are built by tryFreeButtonContent and buyButtonContent, which cast button
 * back to the variant that selected them.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.components.ComposeButton;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.icons.ExternalLinkKt;
import app.icons.IconPack;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import app.billing.plan.TeamButtonState;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public abstract class ChoosePlanTeamBottomButtonsKt {
   /**
    * The three parameters take flag slots in bits 1–3, 4–6 and 7–9 of $changed. Null arguments
    * fail the Intrinsics checks before any composition work starts.
    */
   public static final void teamBottomButtons(TeamButtonState button, Function0 onTryFreeClick, Function0 onBuyClick, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(button, "button");
      Intrinsics.checkNotNullParameter(onTryFreeClick, "onTryFreeClick");
      Intrinsics.checkNotNullParameter(onBuyClick, "onBuyClick");
      Composer $composer2 = $composer.startRestartGroup(-3304108);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         // Bit 8 set by the caller picks an identity comparison through changedInstance; otherwise
         // changed compares button by equality.
         $dirty |= (($changed & 8) == 0 ? $composer2.changed(button) : $composer2.changedInstance(button)) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.changedInstance(onTryFreeClick) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer2.changedInstance(onBuyClick) ? 256 : 128;
      }

      // Mask 147 keeps the force bit and the three "same" bits 2, 16 and 128. The body is skipped
      // only at 146, when all three arguments are unchanged and nothing forces it.
      if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-3304108, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanTeamBottomButtons (ChoosePlanTeamBottomButtons.kt:32)");
         }

         if (button instanceof TeamButtonState.Available) {
            $composer2.startReplaceGroup(351772594);
            // $dirty >> 3 & 14 moves onTryFreeClick's flags into the button's first slot. For
            // example, a changed handler put 32 into $dirty, and 32 >> 3 = 4 tells the button its
            // onClick changed.
            ComposeButton.accentTermiusButton(onTryFreeClick, SizeKt.h(Modifier.Companion, 0.0F, 1, null), false,
                  ComposableLambdaKt.d(-491352401, true,
                  (Function3) (buttonScope, composer, changed) -> tryFreeButtonContent(button, (RowScope) buttonScope, (Composer) composer, (Integer) changed), $composer2, 54),
                  $composer2, $dirty >> 3 & 14 | 3120, 4);
            $composer2.endReplaceGroup();
         } else if (Intrinsics.areEqual(button, TeamButtonState.Team.INSTANCE)) {
            $composer2.startReplaceGroup(352267943);
            Modifier fillWidthModifier = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            // rememberedValue returns the Empty sentinel only on first composition, so the no-op
            // handler is created once and stored. Later passes reuse the same instance, and the
            // button sees an unchanged onClick.
            Object onClick = $composer2.rememberedValue();
            if (onClick == Composer.Companion.getEmpty()) {
               onClick = (Function0) () -> noOpTryFreeClick();
               $composer2.updateRememberedValue(onClick);
            }

            ComposeButton.accentTermiusButton((Function0) onClick, fillWidthModifier, false, ChoosePlanTeamBottomButtonsSingletons.INSTANCE.getYourCurrentPlanLabel(), $composer2, 3510, 0);
            $composer2.endReplaceGroup();
         } else if (button instanceof TeamButtonState.Enabled) {
            $composer2.startReplaceGroup(352622831);
            // Here the shift is 6 because onBuyClick's flags sit in bits 7–9; 256 >> 6 = 4 marks
            // it changed.
            ComposeButton.accentTermiusButton(onBuyClick, SizeKt.h(Modifier.Companion, 0.0F, 1, null), false,
                  ComposableLambdaKt.d(1301769895, true,
                  (Function3) (buttonScope, composer, changed) -> buyButtonContent(button, (RowScope) buttonScope, (Composer) composer, (Integer) changed), $composer2, 54),
                  $composer2, $dirty >> 6 & 14 | 3120, 4);
            $composer2.endReplaceGroup();
         } else {
            // Any state other than the four handled ones opens and closes an empty group, so the
            // group stack stays balanced before the throw.
            if (!Intrinsics.areEqual(button, TeamButtonState.Business.INSTANCE)) {
               $composer2.startReplaceGroup(1119725767);
               $composer2.endReplaceGroup();
               throw new NoWhenBranchMatchedException();
            }

            $composer2.startReplaceGroup(353333072);
            Modifier fillWidthModifier = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            // This remembered value occupies its own slot inside the Business group, separate from
            // the one in the Team group.
            Object onClick = $composer2.rememberedValue();
            if (onClick == Composer.Companion.getEmpty()) {
               onClick = (Function0) () -> noOpSecondaryClick();
               $composer2.updateRememberedValue(onClick);
            }

            ComposeButton.accentTermiusButton((Function0) onClick, fillWidthModifier, false, ChoosePlanTeamBottomButtonsSingletons.INSTANCE.getIncludedLabel(), $composer2, 3510, 0);
            $composer2.endReplaceGroup();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      ScopeUpdateScope endRestartGroup$iv = $composer2.endRestartGroup();
      if (endRestartGroup$iv != null) {
         endRestartGroup$iv.updateScope((Function2) (composer, force) -> teamBottomButtons$lambda$3(button, onTryFreeClick, onBuyClick, $changed, (Composer) composer, (Integer) force));
      }

   }

   /**
    * The cast to Available holds because this lambda is built only in the Available branch.
    * getTrialDays is passed twice as the format arguments of the trial string.
    */
   private static final Unit tryFreeButtonContent(TeamButtonState button, RowScope buttonScope, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentBrandButton");
      // Mask 17 keeps the force bit and bit 16; the body is skipped only when the result is 16.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-491352401, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanTeamBottomButtons.<anonymous> (ChoosePlanTeamBottomButtons.kt:40)");
         }

         String label = StringResources_androidKt.c(R.string.end_of_trial_try_free_for_n_days, new Object[]{((TeamButtonState.Available)button).getTrialDays(), ((TeamButtonState.Available)button).getTrialDays()}, $composer, 6);
         TextKt.j(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Click handler for the Team state, which the button still needs even though the click should
    * do nothing.
    */
   private static final Unit noOpTryFreeClick() {
      return Unit.INSTANCE;
   }

   /**
    * The cast to Enabled holds because only the Enabled branch builds this lambda. The label is
    * always drawn, and isEnabled decides whether a spacer and an external-link icon follow it.
    */
   private static final Unit buyButtonContent(TeamButtonState button, RowScope buttonScope, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentBrandButton");
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1301769895, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanTeamBottomButtons.<anonymous> (ChoosePlanTeamBottomButtons.kt:69)");
         }

         TextKt.j(StringResources_androidKt.b(R.string.buy_team_plan, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
         // The two branches use different group keys, so toggling isEnabled replaces the spacer
         // and icon instead of shifting slots. The else group is empty but is still closed by the
         // endReplaceGroup below.
         if (((TeamButtonState.Enabled)button).isEnabled()) {
            $composer.startReplaceGroup(1767393329);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m((float)10)), $composer, 6);
            IconKt.e(ExternalLinkKt.getExternalLink(IconPack.INSTANCE), null, SizeKt.p(modifierCompanion, Dp.m((float)14)), 0L, $composer, 432, 8);
         } else {
            $composer.startReplaceGroup(1764851515);
         }

         $composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * No-op click handler remembered for the Business state.
    */
   private static final Unit noOpSecondaryClick() {
      return Unit.INSTANCE;
   }

   private static final Unit teamBottomButtons$lambda$3(TeamButtonState $button, Function0 $onTryFreeClick, Function0 $onBuyClick, int $changed, Composer $composer, int $force) {
      // Setting the force bit makes the restarted call run its body even when all three arguments
      // compare the same.
      teamBottomButtons($button, $onTryFreeClick, $onBuyClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
