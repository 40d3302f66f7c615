package ui.chooseplan.presentation;

import a0.e0_2;
import a0.h0_2;
import a0.i0_2;
import a0.i_2;
import a0.q3_2;
import a0.w_2;
import a0.y2_2;

import a3.s0_2;

import app.billing.plan.FlowEvent;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.g4_2;
import androidx.compose.ui.node.ComposeUiNode;

import aw.q_2;
import aw.t_2;

import b1.pg_2;

import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel;

import app.ui.components.ComposeButton;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.icons.CheckmarkCircledIconKt;
import app.icons.IconPack;

import lv.s_2;

import m3.f4_2;

import qw.f_2;

import s5.b_2;

import app.theme.ExtendedMaterialTheme;

import u.m3_2;
import u.x3_2;

import utils.FlowEffectKt;
import app.ssh.WindowSizeKt;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import y3.h_2;

import zv.a_2;
import zv.l_2;

/**
 * Composable functions for the screen shown once a team trial has started at the end of a trial.
 * Each composable follows the Compose calling convention: a Composer plus a $changed bitmask with
 * two bits per parameter.
 */
public abstract class EndOfTrialTeamTrialStartedScreenKt {

   public static final void endOfTrialScreen(EndOfTrialTeamTrialStartedViewModel viewModel, a_2 onCloseFlowRequest, Composer $composer, int $changed) {
      t_2.g(viewModel, "viewModel");
      t_2.g(onCloseFlowRequest, "onCloseFlowRequest");
      Composer $composer2 = $composer.g(-1129138501);
      int $dirty = $changed;
      // Parameter 0 uses bits 1-2 of $changed. When the caller has not settled the state, the
      // instance is compared here: 4 means changed and 2 means unchanged.
      if (($changed & 6) == 0) {
         $dirty |= $composer2.E(viewModel) ? 4 : 2;
      }

      // Parameter 1 uses bits 4-5 (16/32) of the mask. It has the same meaning as the viewModel
      // bits.
      if (($changed & 48) == 0) {
         $dirty |= $composer2.E(onCloseFlowRequest) ? 32 : 16;
      }

      // Body execution is skipped only when every parameter is known unchanged. The mask 19 takes
      // bit 0 plus the low bit of each slot, so 18 means both slots hold "same" (2 and 16). In
      // that case K() reuses the previous output.
      if (!$composer2.p(($dirty & 19) != 18, $dirty & 1)) {
         $composer2.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(-1129138501, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen (EndOfTrialTeamTrialStartedScreen.kt:48)");
         }

         f_2 screenActionFlow = viewModel.getScreenActionFlow();
         boolean closeRequestChanged;
         // The cached handler is rebuilt only when the close callback is known to differ (slot
         // value 32). Without this check, a new callback would go unseen because the remembered
         // lambda would still capture the old one.
         if (($dirty & 112) == 32) {
            closeRequestChanged = true;
         } else {
            closeRequestChanged = false;
         }

         Object actionHandler = $composer2.C();
         // Empty stands for the composer's "nothing remembered yet" sentinel. The first
         // composition therefore always stores a handler.
         if (closeRequestChanged || actionHandler == Composer.Companion.a()) {
            actionHandler = (l_2) it -> handleScreenAction(onCloseFlowRequest, (FlowEvent) it);
            $composer2.t(actionHandler);
         }

         // This collects the view model's one-off actions for as long as this screen stays in
         // composition. Every event goes to handleScreenAction.
         FlowEffectKt.collectAsEffect(screenActionFlow, null, null, (l_2) actionHandler, $composer2, 0, 6);
         State uiState = b_2.b(viewModel.getUiState(), null, null, null, $composer2, 0, 7);
         int trialDays = uiStateOf(uiState).getTrialDays();
         // Both click references are remembered per viewModel instance. A new view model replaces
         // them, and otherwise the same objects are passed down, which lets screenContent skip.
         boolean viewModelChanged = $composer2.E(viewModel);
         Object doneClick = $composer2.C();
         if (viewModelChanged || doneClick == Composer.Companion.a()) {
            // Bound reference to viewModel.onDoneClick()
            final class DoneClickReference extends q_2 implements a_2 {
               DoneClickReference(Object receiver) {
                  super(0, receiver, EndOfTrialTeamTrialStartedViewModel.class, "onDoneClick", "onDoneClick()V", 0);
               }

               @Override
               public Object a() {
                  invokeTarget();
                  return lv.m0_2.a;
               }

               public final void invokeTarget() {
                  ((EndOfTrialTeamTrialStartedViewModel) b).onDoneClick();
               }
            }
            doneClick = new DoneClickReference(viewModel);
            $composer2.t(doneClick);
         }

         a_2 onDoneClick = (a_2) doneClick;
         // viewModel is checked again because each remembered slot needs its own comparison.
         // Reusing the earlier result would put the composer's slot reads out of step.
         viewModelChanged = $composer2.E(viewModel);
         Object backClick = $composer2.C();
         if (viewModelChanged || backClick == Composer.Companion.a()) {
            // Bound reference to viewModel.onBackClick()
            final class BackClickReference extends q_2 implements a_2 {
               BackClickReference(Object receiver) {
                  super(0, receiver, EndOfTrialTeamTrialStartedViewModel.class, "onBackClick", "onBackClick()V", 0);
               }

               @Override
               public Object a() {
                  invokeTarget();
                  return lv.m0_2.a;
               }

               public final void invokeTarget() {
                  ((EndOfTrialTeamTrialStartedViewModel) b).onBackClick();
               }
            }
            backClick = new BackClickReference(viewModel);
            $composer2.t(backClick);
         }

         // 0 is passed as $changed, so screenContent compares all three arguments itself.
         screenContent(trialDays, onDoneClick, (a_2) backClick, $composer2, 0);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      // This registers how to re-run this function for a recomposition. $changed | 1 passed
      // through g4_2 forces the re-run to execute its body.
      ScopeUpdateScope recomposeScope = $composer2.k();
      if (recomposeScope != null) {
         recomposeScope.a((composer, changed) -> restartScreen(viewModel, onCloseFlowRequest, $changed, (Composer) composer, (Integer) changed));
      }

   }

   /**
    * Any event other than CloseFlow makes this throw. A new FlowEvent subtype sent on this flow
    * would crash the screen until it gets its own branch here.
    */
   private static final lv.m0_2 handleScreenAction(a_2 onCloseFlowRequest, FlowEvent it) {
      t_2.g(it, "it");
      // CloseFlow is the only expected screen action
      if (!(it instanceof FlowEvent.CloseFlow)) {
         throw new s_2();
      }
      onCloseFlowRequest.a();
      return lv.m0_2.a;
   }

   private static final TrialUiState uiStateOf(State state) {
      return (TrialUiState)state.getValue();
   }

   private static final lv.m0_2 restartScreen(EndOfTrialTeamTrialStartedViewModel viewModel, a_2 onCloseFlowRequest, int $changed, Composer composer, int changed) {
      endOfTrialScreen(viewModel, onCloseFlowRequest, composer, g4_2.a($changed | 1));
      return lv.m0_2.a;
   }

   /**
    * This is the container's bottom slot. Bits 17 cover the force bit plus the scope parameter's
    * slot, so 16 means the body can be skipped.
    */
   private static final lv.m0_2 screenContentBody(a_2 onDoneClick, w_2 $this$EndOfTrialContainer, Composer composer, int i) {
      t_2.g($this$EndOfTrialContainer, "$this$EndOfTrialContainer");
      if (!composer.p((i & 17) != 16, i & 1)) {
         composer.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(-504907419, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:80)");
         }

         bottomBar(onDoneClick, composer, 0);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return lv.m0_2.a;
   }

   /**
    * The slot bits are trialDays at 2/4, onDoneClick at 16/32 and onBackClick at 128/256. The mask
    * 147 equal to 146 means all three are unchanged, so the body is skipped.
    */
   private static final void screenContent(final int trialDays, final a_2 onDoneClick, final a_2 onBackClick, Composer $composer, final int $changed) {
      Composer $composer2 = $composer.g(-1418009505);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= $composer2.c(trialDays) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.E(onDoneClick) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer2.E(onBackClick) ? 256 : 128;
      }

      if (!$composer2.p(($dirty & 147) != 146, $dirty & 1)) {
         $composer2.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(-1418009505, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent (EndOfTrialTeamTrialStartedScreen.kt:70)");
         }

         // Shifting by 3 moves onBackClick's bits from 128/256 down into the callee's parameter 1
         // slot (16/32). The result is masked with 112 so the callee can skip on the same
         // knowledge.
         e.m_2.g(false, onBackClick, $composer2, $dirty >> 3 & 112, 1);
         // The window size is read on every execution. Because of that, the icon shown in
         // scrollableContent follows configuration changes.
         boolean isCompact = WindowSizeKt.isCompact(c1.i_2.a(false, $composer2, 0, 1).b());
         // The scroll state is remembered here, above the content lambda, so the scroll position
         // survives when the content recomposes.
         x3_2 scroll = m3_2.d(0, $composer2, 0, 1);
         EndOfTrialContainerKt.EndOfTrialContainer(null,
               v1.m_2.d(-504907419, true,
                     (zv.q_2) (containerScope, composer, changed) -> screenContentBody(onDoneClick, (w_2) containerScope, (Composer) composer, (Integer) changed),
                     $composer2, 54),
               v1.m_2.d(1388910223, true,
                     (zv.p_2) (composer, changed) -> scrollableContent(scroll, isCompact, trialDays, (Composer) composer, (Integer) changed),
                     $composer2, 54),
               $composer2, 432, 1);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      ScopeUpdateScope recomposeScope = $composer2.k();
      if (recomposeScope != null) {
         recomposeScope.a((composer, changed) -> restartScreenContent(trialDays, onDoneClick, onBackClick, $changed, (Composer) composer, (Integer) changed));
      }

   }

   /**
    * This is the centred, vertically scrollable body. It fills the full size and places equal
    * weighted spacers above and below the text, so the text stays centred on tall screens.
    */
   private static final lv.m0_2 scrollableContent(x3_2 scroll, boolean isCompact, int trialDays, Composer composer2, int changed) {
      if (!composer2.p((changed & 3) != 2, changed & 1)) {
         composer2.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(1388910223, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:85)");
         }

         i_2.f_2 verticalArrangement = i_2.a.d();
         c2.c_2.b_2 horizontalAlignment = c2.c_2.a.g();
         m_2.a_2 modifierCompanion = m_2.a_5;
         m_2 modifier = m3_2.k(SizeKt.f(modifierCompanion, 0.0F, 1, null), scroll, false, null, false, 14, null);
         s0_2 measurePolicy = e0_2.a(verticalArrangement, horizontalAlignment, composer2, 54);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer2, 0));
         CompositionLocalMap localMap = composer2.r();
         m_2 materializedModifier = j_2.e(composer2, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         a_2 nodeFactory = nodeCompanion.b();
         // Creating a layout node needs an applier. Without one the call fails at once and gives
         // no misplaced node.
         if (composer2.j() == null) {
            ComposablesKt.d();
         }

         // The node is created on the first composition and reused after that. The Updater calls
         // that follow set the measure policy, locals, key hash and modifier only when they
         // differ.
         composer2.H();
         if (composer2.e()) {
            composer2.X(nodeFactory);
         } else {
            composer2.s();
         }

         Composer updater = Updater.c(composer2);
         Updater.i(updater, measurePolicy, nodeCompanion.d());
         Updater.i(updater, localMap, nodeCompanion.f());
         Updater.i(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materializedModifier, nodeCompanion.e());
         i0_2 col = i0_2.a;
         q3_2.a(h0_2.b(col, modifierCompanion, 1.0F, false, 2, null), composer2, 0);
         // The checkmark icon and its 30dp spacer are drawn only on compact windows. Each branch
         // opens its own replaceable group (W), so switching between them does not mix up slot
         // contents.
         if (isCompact) {
            composer2.W(-379223848);
            EndOfTrialIcon.renderIcon(CheckmarkCircledIconKt.getCheckmarkCircledIcon(IconPack.INSTANCE), 0.0F, null, modifierCompanion, composer2, 3072, 6);
            q3_2.a(SizeKt.i(modifierCompanion, h_2.m(30)), composer2, 6);
         } else {
            composer2.W(-383065027);
         }

         composer2.Q();
         // The plural form is chosen from trialDays, and trialDays also fills the format argument.
         // For example, 1 selects the "one" form and 14 the "other" form.
         String text = h3.h_2.a(R.plurals.you_have_got_n_days_of_full_termius_access, trialDays, new Object[]{trialDays}, composer2, 6);
         f4_2 textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer2, 6).getTitleStyle();
         int textAlign = x3.j_2.b.a();
         // The text fills the width with 20dp horizontal padding and uses the theme's title style
         // with the given alignment.
         pg_2.j(text, y2_2.p(SizeKt.h(modifierCompanion, 0.0F, 1, null), h_2.m(20), 0.0F, 2, null), 0L, null, 0L, null, null, null,
               0L, null, x3.j_2.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 130044);
         q3_2.a(h0_2.b(col, modifierCompanion, 1.0F, false, 2, null), composer2, 0);
         composer2.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return lv.m0_2.a;
   }

   private static final lv.m0_2 restartScreenContent(int trialDays, a_2 onDoneClick, a_2 onBackClick, int $changed, Composer composer, int changed) {
      screenContent(trialDays, onDoneClick, onBackClick, composer, g4_2.a($changed | 1));
      return lv.m0_2.a;
   }

   /**
    * This is a public entry point to screenContent that takes no view model, for example for
    * previews.
    */
   public static final void showScreenContent(int trialDays, a_2 onDoneClick, a_2 onBackClick, Composer composer, int i) {
      screenContent(trialDays, onDoneClick, onBackClick, composer, i);
   }

   /**
    * The bottom bar holds a single full-width Done button. It has large horizontal spacing, and
    * contentPadding applies only at the bottom.
    */
   private static final void bottomBar(final a_2 onDoneClick, Composer $composer, final int $changed) {
      Composer $composer2 = $composer.g(-1816838381);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= $composer2.E(onDoneClick) ? 4 : 2;
      }

      if (!$composer2.p(($dirty & 3) != 2, $dirty & 1)) {
         $composer2.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(-1816838381, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (EndOfTrialTeamTrialStartedScreen.kt:124)");
         }

         m_2.a_2 modifierCompanion = m_2.a_5;
         EndOfTrialFlowHelper dimensions = EndOfTrialFlowHelper.INSTANCE;
         // 7 is the default mask that leaves start, top and end at their defaults. Only the bottom
         // padding is set.
         m_2 modifier = y2_2.r(y2_2.p(modifierCompanion, dimensions.getLargeSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, dimensions.getContentPadding(), 7, null);
         s0_2 measurePolicy = e0_2.a(i_2.a.i(), c2.c_2.a.k(), $composer2, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap localMap = $composer2.r();
         m_2 materializedModifier = j_2.e($composer2, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         a_2 nodeFactory = nodeCompanion.b();
         if ($composer2.j() == null) {
            ComposablesKt.d();
         }

         $composer2.H();
         if ($composer2.e()) {
            $composer2.X(nodeFactory);
         } else {
            $composer2.s();
         }

         Composer updater = Updater.c($composer2);
         Updater.i(updater, measurePolicy, nodeCompanion.d());
         Updater.i(updater, localMap, nodeCompanion.f());
         Updater.i(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materializedModifier, nodeCompanion.e());
         i0_2 col = i0_2.a;
         // $dirty & 14 forwards onDoneClick's change bits as the button's first parameter. The
         // constant bits mark the other arguments as static.
         ComposeButton.accentTermiusButton(onDoneClick, SizeKt.h(modifierCompanion, 0.0F, 1, null), false, EndOfTrialTeamSingletons.INSTANCE.getDoneButtonLambda(), $composer2, $dirty & 14 | 3120, 4);
         $composer2.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      ScopeUpdateScope recomposeScope = $composer2.k();
      if (recomposeScope != null) {
         recomposeScope.a((composer, changed) -> restartBottomBar(onDoneClick, $changed, (Composer) composer, (Integer) changed));
      }

   }

   private static final lv.m0_2 restartBottomBar(a_2 onDoneClick, int $changed, Composer composer, int changed) {
      bottomBar(onDoneClick, composer, g4_2.a($changed | 1));
      return lv.m0_2.a;
   }
}
