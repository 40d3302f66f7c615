/*
 * Shows the screen reached after a team trial starts, reporting the number of trial days and
 * offering a Done button. endOfTrialScreen connects the view model: it sends each screen action to
 * onCloseFlowRequest, reads trialDays from the collected UI state, and builds references to the
 * view model's onDoneClick and onBackClick. screenContent attaches the back handler and fills a
 * container with a scrollable column of icon and text plus a bottom slot, where bottomBar lays out
 * the Done button. Each composable builds a dirty mask from per-parameter checks before deciding
 * whether to run its body, and registers a restart lambda that calls it again with the original
 * flags.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import app.billing.plan.FlowEvent;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel;

import app.ui.components.ComposeButton;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.icons.CheckmarkCircledIconKt;
import app.icons.IconPack;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.text.TextStyle;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.compose.FlowExtKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class EndOfTrialTeamTrialStartedScreenKt {

   public static final void endOfTrialScreen(EndOfTrialTeamTrialStartedViewModel viewModel, Function0 onCloseFlowRequest, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
      Composer $composer2 = $composer.g(-1129138501);
      // The view model takes bit 4 or 2 and the callback 32 or 16, filled in only when the
      // caller's $changed leaves those bits at zero; with $changed = 0 and E false for both,
      // $dirty becomes 2 | 16 = 18.
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= $composer2.E(viewModel) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.E(onCloseFlowRequest) ? 32 : 16;
      }

      // Mask 19 keeps both parameters' low bits and bit 1, so the test is false only for 18: the
      // example above gives false, while E true for the view model gives 4 | 16 = 20 and so true.
      if (!$composer2.p(($dirty & 19) != 18, $dirty & 1)) {
         $composer2.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(-1129138501, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen (EndOfTrialTeamTrialStartedScreen.kt:48)");
         }

         Flow screenActionFlow = viewModel.getScreenActionFlow();
         boolean closeRequestChanged;
         // Mask 112 covers the callback's bits; only a value of exactly 32, set either by E above
         // or by the caller, marks the callback as changed, while 16 keeps the stored handler.
         if (($dirty & 112) == 32) {
            closeRequestChanged = true;
         } else {
            closeRequestChanged = false;
         }

         // A new handler is built and passed to t when the callback changed or when C returns the
         // same object as Composer.Companion.a(). Otherwise the object from C is reused, and it
         // still calls the current callback because a changed callback forces a rebuild.
         Object actionHandler = $composer2.C();
         if (closeRequestChanged || actionHandler == Composer.Companion.a()) {
            actionHandler = (Function1) it -> handleScreenAction(onCloseFlowRequest, (FlowEvent) it);
            $composer2.t(actionHandler);
         }

         ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, $composer2, 0, 6);
         // trialDays is taken from the current value of the collected state on each run of this
         // body.
         State uiState = FlowExtKt.b(viewModel.getUiState(), null, null, null, $composer2, 0, 7);
         int trialDays = uiStateOf(uiState).getTrialDays();
         // E(viewModel) is asked again here instead of reading $dirty. The done reference is
         // rebuilt when that is true or when C returns the Composer.Companion.a() object, so a
         // different view model gets its own reference.
         boolean viewModelChanged = $composer2.E(viewModel);
         Object doneClick = $composer2.C();
         if (viewModelChanged || doneClick == Composer.Companion.a()) {
            // Bound reference to viewModel.onDoneClick()
            final class DoneClickReference extends FunctionReferenceImpl implements Function0 {
               DoneClickReference(Object receiver) {
                  super(0, receiver, EndOfTrialTeamTrialStartedViewModel.class, "onDoneClick", "onDoneClick()V", 0);
               }

               @Override
               public Object invoke() {
                  invokeTarget();
                  return Unit.INSTANCE;
               }

               public final void invokeTarget() {
                  ((EndOfTrialTeamTrialStartedViewModel) receiver).onDoneClick();
               }
            }
            doneClick = new DoneClickReference(viewModel);
            $composer2.t(doneClick);
         }

         Function0 onDoneClick = (Function0) doneClick;
         // The back reference follows the same rule with a fresh E(viewModel) call, and its class
         // mirrors DoneClickReference but targets onBackClick.
         viewModelChanged = $composer2.E(viewModel);
         Object backClick = $composer2.C();
         if (viewModelChanged || backClick == Composer.Companion.a()) {
            // Bound reference to viewModel.onBackClick()
            final class BackClickReference extends FunctionReferenceImpl implements Function0 {
               BackClickReference(Object receiver) {
                  super(0, receiver, EndOfTrialTeamTrialStartedViewModel.class, "onBackClick", "onBackClick()V", 0);
               }

               @Override
               public Object invoke() {
                  invokeTarget();
                  return Unit.INSTANCE;
               }

               public final void invokeTarget() {
                  ((EndOfTrialTeamTrialStartedViewModel) receiver).onBackClick();
               }
            }
            backClick = new BackClickReference(viewModel);
            $composer2.t(backClick);
         }

         // Passing 0 leaves every parameter slot empty, so screenContent runs its own checks on
         // trialDays and both references.
         screenContent(trialDays, onDoneClick, (Function0) backClick, $composer2, 0);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      // This registers how to re-run this function for a recomposition. $changed | 1 passed
      // through updateChangedFlags forces the re-run to execute its body.
      ScopeUpdateScope recomposeScope = $composer2.k();
      if (recomposeScope != null) {
         recomposeScope.a((composer, changed) -> restartScreen(viewModel, onCloseFlowRequest, $changed, (Composer) composer, (Integer) changed));
      }

   }

   private static final Unit handleScreenAction(Function0 onCloseFlowRequest, FlowEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // CloseFlow is the only expected screen action
      if (!(it instanceof FlowEvent.CloseFlow)) {
         // Any FlowEvent subtype other than CloseFlow throws here instead of being ignored, so a
         // new event type needs its own branch before the view model emits it.
         throw new NoWhenBranchMatchedException();
      }
      onCloseFlowRequest.invoke();
      return Unit.INSTANCE;
   }

   /**
    * The cast throws ClassCastException if the state holds anything other than a TrialUiState.
    */
   private static final TrialUiState uiStateOf(State state) {
      return (TrialUiState)state.getValue();
   }

   /**
    * The changed argument given at restart is not used; only the $changed captured from the first
    * call feeds the flags.
    */
   private static final Unit restartScreen(EndOfTrialTeamTrialStartedViewModel viewModel, Function0 onCloseFlowRequest, int $changed, Composer composer, int changed) {
      endOfTrialScreen(viewModel, onCloseFlowRequest, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Fills the container's BoxScope slot with bottomBar alone; the receiver must be non-null, and
    * the same 17/16 flag test as elsewhere decides whether the body runs.
    */
   private static final Unit screenContentBody(Function0 onDoneClick, BoxScope $this$EndOfTrialContainer, Composer composer, int i) {
      Intrinsics.checkNotNullParameter($this$EndOfTrialContainer, "$this$EndOfTrialContainer");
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

      return Unit.INSTANCE;
   }

   /**
    * trialDays takes bit 4 or 2 through c, onDoneClick 32 or 16, and onBackClick 256 or 128. Mask
    * 147 is 128 + 16 + 2 + 1, so the test below is false only for 146, where all three report
    * their low bit and bit 1 is clear.
    */
   private static final void screenContent(final int trialDays, final Function0 onDoneClick, final Function0 onBackClick, Composer $composer, final int $changed) {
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

         // Shifting $dirty right by 3 and masking with 112 moves onBackClick's 256 or 128 down to
         // 32 or 16, the slot of the second argument, which is where onBackClick is passed.
         BackHandlerKt.g(false, onBackClick, $composer2, $dirty >> 3 & 112, 1);
         // isCompact and scroll are computed once per run of this body and captured by the
         // scrollable content lambda below.
         boolean isCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, $composer2, 0, 1).getWindowSizeClass());
         ScrollState scroll = ScrollKt.d(0, $composer2, 0, 1);
         // The first lambda fills the container's BoxScope slot with the bottom bar and the second
         // fills the scrollable content; their keys -504907419 and 1388910223 match those passed
         // to ComposerKt.p inside screenContentBody and scrollableContent.
         EndOfTrialContainerKt.EndOfTrialContainer(null,
               ComposableLambdaKt.d(-504907419, true,
                     (Function3) (containerScope, composer, changed) -> screenContentBody(onDoneClick, (BoxScope) containerScope, (Composer) composer, (Integer) changed),
                     $composer2, 54),
               ComposableLambdaKt.d(1388910223, true,
                     (Function2) (composer, changed) -> scrollableContent(scroll, isCompact, trialDays, (Composer) composer, (Integer) changed),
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
    * Builds one column node in a fixed order: the measure policy, composite key hash, local map
    * and materialised modifier are computed first, then H is called. X receives the node factory
    * only when e() is true, and s is called otherwise. The values are then written through
    * Updater, the children follow, and v closes the node. The flag test uses mask 3 against 2
    * because this lambda has no parameters of its own.
    */
   private static final Unit scrollableContent(ScrollState scroll, boolean isCompact, int trialDays, Composer composer2, int changed) {
      if (!composer2.p((changed & 3) != 2, changed & 1)) {
         composer2.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(1388910223, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:85)");
         }

         Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
         Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier modifier = ScrollKt.k(SizeKt.f(modifierCompanion, 0.0F, 1, null), scroll, false, null, false, 14, null);
         MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer2, 54);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer2, 0));
         CompositionLocalMap localMap = composer2.r();
         Modifier materializedModifier = ComposedModifierKt.e(composer2, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeFactory = nodeCompanion.b();
         if (composer2.j() == null) {
            ComposablesKt.d();
         }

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
         ColumnScopeInstance col = ColumnScopeInstance.INSTANCE;
         // An identical spacer call with 1.0F is made before the icon and text and again after
         // them, so the content sits between two matching spacers.
         SpacerKt.a(ColumnScope.b(col, modifierCompanion, 1.0F, false, 2, null), composer2, 0);
         if (isCompact) {
            // W takes a different integer in each branch and Q follows either one, so the compact
            // and wide paths are bracketed the same way; only the compact path shows the checkmark
            // icon and a spacer sized by Dp.m(30).
            composer2.W(-379223848);
            EndOfTrialIcon.renderIcon(CheckmarkCircledIconKt.getCheckmarkCircledIcon(IconPack.INSTANCE), 0.0F, null, modifierCompanion, composer2, 3072, 6);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(30)), composer2, 6);
         } else {
            composer2.W(-383065027);
         }

         composer2.Q();
         // trialDays is both the count that selects the plural form and the only format argument,
         // so trialDays = 14 yields the form for 14 with 14 filled in.
         String text = StringResources_androidKt.a(R.plurals.you_have_got_n_days_of_full_termius_access, trialDays, new Object[]{trialDays}, composer2, 6);
         TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer2, 6).getTitle();
         int textAlign = TextAlign.Companion.a();
         TextKt.j(text, PaddingKt.p(SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.m(20), 0.0F, 2, null), 0L, null, 0L, null, null, null,
               0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 130044);
         SpacerKt.a(ColumnScope.b(col, modifierCompanion, 1.0F, false, 2, null), composer2, 0);
         composer2.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return Unit.INSTANCE;
   }

   private static final Unit restartScreenContent(int trialDays, Function0 onDoneClick, Function0 onBackClick, int $changed, Composer composer, int changed) {
      screenContent(trialDays, onDoneClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Public route into screenContent that forwards the flags unchanged, so a caller passing 0 gets
    * every parameter checked.
    */
   public static final void showScreenContent(int trialDays, Function0 onDoneClick, Function0 onBackClick, Composer composer, int i) {
      screenContent(trialDays, onDoneClick, onBackClick, composer, i);
   }

   /**
    * The one parameter takes bit 4 or 2; mask 3 against 2 makes the test false only when E
    * reported 2 for onDoneClick and bit 1 is clear, while E true gives 4 and so true.
    */
   private static final void bottomBar(final Function0 onDoneClick, Composer $composer, final int $changed) {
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

         Modifier.Companion modifierCompanion = Modifier.Companion;
         EndOfTrialFlowHelper dimensions = EndOfTrialFlowHelper.INSTANCE;
         // Both padding values come from EndOfTrialFlowHelper.INSTANCE, so spacing for the bottom
         // bar is set there.
         Modifier modifier = PaddingKt.r(PaddingKt.p(modifierCompanion, dimensions.getLargeSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, dimensions.getContentPadding(), 7, null);
         MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), $composer2, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap localMap = $composer2.r();
         Modifier materializedModifier = ComposedModifierKt.e($composer2, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeFactory = nodeCompanion.b();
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
         ColumnScopeInstance col = ColumnScopeInstance.INSTANCE;
         // $dirty & 14 hands onDoneClick's own bits to the button, whose first argument is also
         // onDoneClick; the label is the done lambda from EndOfTrialTeamSingletons.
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

   /**
    * As with the other restart methods, only the captured $changed is used and the changed
    * argument is ignored.
    */
   private static final Unit restartBottomBar(Function0 onDoneClick, int $changed, Composer composer, int changed) {
      bottomBar(onDoneClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
