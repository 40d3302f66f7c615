/*
 * Renders the end-of-trial screen that offers to keep Pro benefits, and turns the user's choice
 * into navigation. endOfTrialKeepProBenefitsScreen reads the navigation stack and the result bus
 * from composition locals. It collects the view model's screen actions through ObserveAsEvents and
 * maps each one to stack operations in onNavigationEvent, and it binds the view model's keep,
 * reject and back actions as remembered callbacks. Those callbacks pass through
 * screenContentLayout into the container's top bar, bottom bar and scrollable body, and from
 * bottomBar on to keepButton and rejectButton. Each composable folds per-parameter change bits
 * into a dirty mask, skips its body when nothing changed, and registers a recompose function that
 * re-enters it with the force bit set.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.style.TextAlign;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialKeepProBenefitsViewModel;

import app.icons.IconPack;
import app.icons.UpgradeCircledSolidKt;
import app.navresult.NavResultEventBus;
import app.navresult.NavResultEventBusLocal;
import app.theme.ExtendedMaterialTheme;
import app.ui.components.ComposeButton;
import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.foundation.ScrollKt;

import androidx.compose.ui.unit.Dp;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;
import app.chooseplan.components.EndOfTrialInfoContainer;

import app.billing.plan.EndOfTrialNavigationEvent;
import app.billing.plan.LocalEndOfTrialNavigator;
import app.billing.plan.PlanType;
import app.billing.plan.PurchaseFlowAction;

/**
 * Holds only static composables and their restart helpers; no member keeps state between calls.
 */
public abstract class EndOfTrialKeepProBenefitsScreenKt {
   /**
    * Stacks the keep button above the reject button in a padded column. In changed, slot 0 (bits
    * 1-2) belongs to onKeepClick and slot 1 (bits 4-5) to onRejectClick, each 2 for same, 4 or 32
    * for different, and 6 or 0x30 for static.
    */
   private static final void bottomBar(Function0 onKeepClick, Function0 onRejectClick, Composer composer, int changed) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(-1427376573);
      // When the caller left slot 0 as uncertain, the code compares onKeepClick by instance.
      // Otherwise it keeps the caller's bits as given.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changedInstance(onKeepClick) ? 4 : 2) | changed;
      }

      // This does the same for onRejectClick in slot 1: a different instance sets 32 and the same
      // instance sets 16.
      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changedInstance(onRejectClick) ? 32 : 16;
      }

      // The body is skipped only when both slots read same and the force bit 0 is clear. For
      // example, dirty 2|16 = 18 masks to 18 and skips. Dirty 4|16 = 20 masks to 16 and runs, and
      // a static slot (6) masks to 2, so it counts as same.
      if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1427376573, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (EndOfTrialKeepProBenefitsScreen.kt:197)");
         }

         Arrangement.Vertical arrangement = Arrangement.INSTANCE.p(Dp.m(10));
         Modifier.Companion modifierCompanion = Modifier.Companion;
         EndOfTrialFlowHelper flowHelper = EndOfTrialFlowHelper.INSTANCE;
         Modifier modifier = PaddingKt.r(PaddingKt.p(modifierCompanion, flowHelper.getLargeSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, flowHelper.getContentPadding(), 7, null);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.k(), restartComposer, 6);
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeConstructor = nodeCompanion.b();
         // Composing a layout node needs an applier; without one the call fails here before any
         // node is touched.
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         // On first composition a new column node is created; on recomposition the existing node
         // is reused and only its properties are rewritten below.
         if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeConstructor);
         } else {
            restartComposer.useNode();
         }

         Composer nodeUpdater = Updater.c(restartComposer);
         Updater.i(nodeUpdater, measurePolicy, nodeCompanion.d());
         Updater.i(nodeUpdater, localMap, nodeCompanion.f());
         Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
         Updater.g(nodeUpdater, nodeCompanion.a());
         Updater.i(nodeUpdater, materializedModifier, nodeCompanion.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // Copies onKeepClick's slot-0 bits unchanged into keepButton's slot 0. The 0x30 marks the
         // modifier slot as static, so keepButton never compares the modifier it receives.
         keepButton(onKeepClick, SizeKt.h(modifierCompanion, 0.0F, 1, null), restartComposer, dirty & 0xe | 0x30, 0);
         // Shifting right by 3 moves onRejectClick's bits from slot 1 to rejectButton's slot 0, so
         // a different value of 32 becomes 4. The modifier again goes in as static.
         rejectButton(onRejectClick, SizeKt.h(modifierCompanion, 0.0F, 1, null), restartComposer, dirty >> 3 & 0xe | 0x30, 0);
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      // A scope comes back only when this group can be restarted on its own. The registered lambda
      // then re-enters bottomBar with the same callbacks and original flags.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, flags) -> recomposeBottomBar(onKeepClick, onRejectClick, changed, (Composer) nextComposer, (Integer) flags));
      }

   }

   /**
    * Restart entry for bottomBar. OR-ing 1 into changed sets the force bit, so the restarted call
    * runs its body instead of skipping.
    */
   private static final Unit recomposeBottomBar(Function0 onKeepClick, Function0 onRejectClick, int changed, Composer composer, int flags) {
      bottomBar(onKeepClick, onRejectClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Entry composable for the screen. It wires navigation events and the keep, reject and back
    * actions of viewModel. onCloseFlowRequest is invoked only when the view model emits
    * CloseEndOfTrial.
    */
   public static final void endOfTrialKeepProBenefitsScreen(EndOfTrialKeepProBenefitsViewModel viewModel, Function0 onCloseFlowRequest, Composer composer, int changed) {
      // Both arguments must be non-null; a null fails here before any group is started.
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
      Composer restartComposer = composer.startRestartGroup(-1393123193);
      int dirty;
      // The view model sits in slot 0 and the close callback in slot 1; either is compared by
      // instance only when the caller's bits are uncertain.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changedInstance(viewModel) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changedInstance(onCloseFlowRequest) ? 32 : 16;
      }

      if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1393123193, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepProBenefitsScreen (EndOfTrialKeepProBenefitsScreen.kt:57)");
         }

         // The navigator and the result bus come from composition locals, so this screen must be
         // composed under providers for both.
         NavigationStack navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(restartComposer, 6);
         NavResultEventBus eventBus = NavResultEventBusLocal.INSTANCE.getCurrentBus(restartComposer, 6);
         Flow screenActionFlow = viewModel.getScreenActionFlow();
         // The remembered handler is rebuilt when the bus, the stack or the close callback changes.
         boolean handlerKeysChanged = restartComposer.changedInstance(eventBus) | restartComposer.changedInstance(navigationStack) | ((dirty & 0x70) == 32);
         Object navigationHandler = restartComposer.rememberedValue();
         if (handlerKeysChanged || navigationHandler == Composer.Companion.getEmpty()) {
            // The handler captures the current bus, stack and close callback; the remember block
            // rebuilds it when any of them changes, so events never reach a stale stack.
            navigationHandler = (Function1) event -> onNavigationEvent(eventBus, navigationStack, onCloseFlowRequest, (EndOfTrialNavigationEvent) event);
            restartComposer.updateRememberedValue(navigationHandler);
         }

         // Each value emitted on the view model's screen action flow is handed to the remembered
         // handler, which treats it as an EndOfTrialNavigationEvent.
         ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) navigationHandler, restartComposer, 0, 6);
         // The keep, reject and back callbacks take three consecutive remembered slots in this
         // fixed order. Slots are read by position, so adding or reordering a remember here shifts
         // every later slot.
         boolean keepKeyChanged = restartComposer.changedInstance(viewModel);
         Object keepClick = restartComposer.rememberedValue();
         if (keepKeyChanged || keepClick == Composer.Companion.getEmpty()) {
            // Bound function reference to onKeepClick on the captured view model; invoke forwards
            // the call and returns Unit.
            final class KeepClickReference extends FunctionReferenceImpl implements Function0 {
               KeepClickReference(Object boundReceiver) {
                  super(0, boundReceiver, EndOfTrialKeepProBenefitsViewModel.class, "onKeepClick", "onKeepClick()V", 0);
               }

               @Override
               public Object invoke() {
                  callOnKeepClick();
                  return Unit.INSTANCE;
               }

               public final void callOnKeepClick() {
                  ((EndOfTrialKeepProBenefitsViewModel) receiver).onKeepClick();
               }
            }
            keepClick = new KeepClickReference(viewModel);
            restartComposer.updateRememberedValue(keepClick);
         }

         // The remembered value is a Function0 no matter whether it was just created or read back
         // from the slot.
         Function0 onKeepClick = (Function0) (KFunction) keepClick;
         boolean rejectKeyChanged = restartComposer.changedInstance(viewModel);
         Object rejectClick = restartComposer.rememberedValue();
         if (rejectKeyChanged || rejectClick == Composer.Companion.getEmpty()) {
            // Bound function reference to onRejectClick on the captured view model, rebuilt only
            // when the view model instance changes.
            final class RejectClickReference extends FunctionReferenceImpl implements Function0 {
               RejectClickReference(Object boundReceiver) {
                  super(0, boundReceiver, EndOfTrialKeepProBenefitsViewModel.class, "onRejectClick", "onRejectClick()V", 0);
               }

               @Override
               public Object invoke() {
                  callOnRejectClick();
                  return Unit.INSTANCE;
               }

               public final void callOnRejectClick() {
                  ((EndOfTrialKeepProBenefitsViewModel) receiver).onRejectClick();
               }
            }
            rejectClick = new RejectClickReference(viewModel);
            restartComposer.updateRememberedValue(rejectClick);
         }

         Function0 onRejectClick = (Function0) (KFunction) rejectClick;
         boolean backKeyChanged = restartComposer.changedInstance(viewModel);
         Object backClick = restartComposer.rememberedValue();
         if (backKeyChanged || backClick == Composer.Companion.getEmpty()) {
            // Bound function reference to onBackClick; it serves both the top bar's back button
            // and the system back handler.
            final class BackClickReference extends FunctionReferenceImpl implements Function0 {
               BackClickReference(Object boundReceiver) {
                  super(0, boundReceiver, EndOfTrialKeepProBenefitsViewModel.class, "onBackClick", "onBackClick()V", 0);
               }

               @Override
               public Object invoke() {
                  callOnBackClick();
                  return Unit.INSTANCE;
               }

               public final void callOnBackClick() {
                  ((EndOfTrialKeepProBenefitsViewModel) receiver).onBackClick();
               }
            }
            backClick = new BackClickReference(viewModel);
            restartComposer.updateRememberedValue(backClick);
         }

         // Passing 0 leaves all three callback slots uncertain, so screenContentLayout compares
         // each one by instance.
         screenContentLayout(onKeepClick, onRejectClick, (Function0) (KFunction) backClick, restartComposer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, flags) -> recomposeScreen(viewModel, onCloseFlowRequest, changed, (Composer) nextComposer, (Integer) flags));
      }

   }

   /**
    * Maps one navigation event to stack or bus operations. Only the four listed events are
    * handled, and any other value throws NoWhenBranchMatchedException. It returns Unit so it can
    * serve as a Function1.
    */
   private static final Unit onNavigationEvent(NavResultEventBus eventBus, NavigationStack navigationStack, Function0 onCloseFlowRequest, EndOfTrialNavigationEvent event) {
      Intrinsics.checkNotNullParameter(event, "it");
      // The plan-selection result for Pro is posted before the pop, so it is already on the bus
      // under the purchase-flow result key when the stack returns to the choose-plan screen.
      if (Intrinsics.areEqual(event, EndOfTrialNavigationEvent.NavigateToChoosePlanScreen.INSTANCE)) {
         eventBus.postResult(PurchaseFlowAction.holder.getDefaults().getResultKey(), new PurchaseFlowAction.SelectPlan(PlanType.Pro.INSTANCE));
         navigationStack.popToChoosePlanScreen();
      } else if (Intrinsics.areEqual(event, EndOfTrialNavigationEvent.NavigateBackEndOfTrial.INSTANCE)) {
         navigationStack.popRoute();
      } else if (Intrinsics.areEqual(event, EndOfTrialNavigationEvent.NavigateToSuccessScreenEvent.INSTANCE)) {
         navigationStack.popRoute();
         navigationStack.pushRoute(new EndOfTrialRoute.TrialDeactivatedScreenRoute(DeactivateToPlanType.DeactivateToStarter.INSTANCE));
      } else {
         // Reaching this point with anything other than CloseEndOfTrial is an error; only that
         // event closes the whole flow through the caller's callback.
         if (!Intrinsics.areEqual(event, EndOfTrialNavigationEvent.CloseEndOfTrial.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }

         onCloseFlowRequest.invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Restart entry for the screen; it re-enters with the force bit set and the arguments captured
    * at the last composition.
    */
   private static final Unit recomposeScreen(EndOfTrialKeepProBenefitsViewModel viewModel, Function0 onCloseFlowRequest, int changed, Composer composer, int flags) {
      endOfTrialKeepProBenefitsScreen(viewModel, onCloseFlowRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Builds the screen inside EndOfTrialContainer, with the top bar, the bottom bar and the
    * scrollable body as three slot lambdas. It also installs the system back handler. Its slots 0,
    * 1 and 2 hold the keep, reject and back callbacks.
    */
   private static final void screenContentLayout(Function0 onKeepClick, Function0 onRejectClick, Function0 onBackClick, Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(-1451168304);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changedInstance(onKeepClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changedInstance(onRejectClick) ? 32 : 16;
      }

      // Slot 2 uses bits 7-8: 256 means different and 128 means same.
      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.changedInstance(onBackClick) ? 256 : 128;
      }

      // The body skips only when all three slots are same and bit 0 is clear. That gives 2 + 16 +
      // 128 = 146, which the mask 0x93 (bits 0, 1, 4 and 7) must match exactly.
      if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1451168304, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepProBenefitsScreenContent (EndOfTrialKeepProBenefitsScreen.kt:102)");
         }

         // Shifting by 3 moves onBackClick's slot-2 bits into BackHandler's slot-1 position,
         // masked by 0x70, so its change state is forwarded rather than recomputed.
         BackHandlerKt.BackHandler(false, onBackClick, restartComposer, dirty >> 3 & 0x70, 1);
         // The compact flag is computed from the current window size class on every run of this
         // body, and the body lambda captures it.
         boolean isCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, restartComposer, 0, 1).getWindowSizeClass());
         ScrollState scrollState = ScrollKt.d(0, restartComposer, 0, 1);
         // The three slot lambdas are remembered across recompositions. Each one closes over the
         // current callbacks, scroll state and compact flag, and forwards them to the matching
         // helper below.
         EndOfTrialContainerKt.EndOfTrialContainer(
                 ComposableLambdaKt.rememberComposableLambda(-1161408770, true,
                         (Function2) (nextComposer, flags) -> topBarContent(onBackClick, (Composer) nextComposer, (Integer) flags), restartComposer, 54),
                 ComposableLambdaKt.rememberComposableLambda(117421142, true,
                         (Function3) (containerScope, nextComposer, flags) -> bottomBarContent(onKeepClick, onRejectClick, (BoxScope) containerScope, (Composer) nextComposer, (Integer) flags), restartComposer, 54),
                 ComposableLambdaKt.rememberComposableLambda(1997614080, true,
                         (Function2) (nextComposer, flags) -> scrollableContent(scrollState, isCompact, (Composer) nextComposer, (Integer) flags), restartComposer, 54),
                 restartComposer, 438, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, flags) -> recomposeContent(onKeepClick, onRejectClick, onBackClick, changed, (Composer) nextComposer, (Integer) flags));
      }

   }

   /**
    * Top bar slot. The back button calls the same onBackClick as the system back handler, so both
    * paths reach the view model the same way.
    */
   private static final Unit topBarContent(Function0 onBackClick, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1161408770, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepProBenefitsScreenContent.<anonymous> (EndOfTrialKeepProBenefitsScreen.kt:111)");
         }

         EndOfTrialTopBarKt.EndOfTrialTopBar(false, onBackClick, null, composer, 0, 5);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Bottom bar slot. The container's BoxScope receiver is only checked for null and never read,
    * which is why the skip mask below ignores its bits.
    */
   private static final Unit bottomBarContent(Function0 onKeepClick, Function0 onRejectClick, BoxScope containerScope, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(containerScope, "$this$EndOfTrialContainer");
      // Skips only when bit 4 reads same and the force bit is clear, since the receiver's own slot
      // is not part of the decision.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(117421142, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepProBenefitsScreenContent.<anonymous> (EndOfTrialKeepProBenefitsScreen.kt:113)");
         }

         // Passing 0 makes bottomBar compare both callbacks itself instead of inheriting change
         // bits.
         bottomBar(onKeepClick, onRejectClick, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Scrollable body slot. It lays out an optional icon, the title, the benefit list and a
    * trailing spacer in one column tied to the given scroll state.
    */
   private static final Unit scrollableContent(ScrollState scrollState, boolean isCompact, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1997614080, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepProBenefitsScreenContent.<anonymous> (EndOfTrialKeepProBenefitsScreen.kt:119)");
         }

         Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier modifier = ScrollKt.k(SizeKt.f(modifierCompanion, 0.0F, 1, null), scrollState, false, null, false, 14, null);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.i(), horizontalAlignment, composer, 48);
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeConstructor = nodeCompanion.b();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         Composer nodeUpdater = Updater.c(composer);
         Updater.i(nodeUpdater, measurePolicy, nodeCompanion.d());
         Updater.i(nodeUpdater, localMap, nodeCompanion.f());
         Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
         Updater.g(nodeUpdater, nodeCompanion.a());
         Updater.i(nodeUpdater, materializedModifier, nodeCompanion.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // The upgrade icon is only shown on compact windows.
         if (isCompact) {
            // Each branch opens a replace group with its own key. Switching between compact and
            // wider windows therefore replaces the icon group rather than trying to reuse it.
            composer.startReplaceGroup(-60464348);
            EndOfTrialIcon.renderIcon(UpgradeCircledSolidKt.getUpgradeCircledSolid(IconPack.INSTANCE), 0.0F, null, modifierCompanion, composer, 3072, 6);
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.m(30)), composer, 6);
         } else {
            composer.startReplaceGroup(-65995988);
         }

         // Closes whichever replace group the branch above opened, so both paths leave the group
         // stack balanced.
         composer.endReplaceGroup();
         // The title text comes from a string resource and uses the extended theme's bodyLarge
         // style.
         String title = StringResources_androidKt.stringResource(R.string.keep_all_benefits_of_termius_pro, composer, 6);
         TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
         int textAlign = TextAlign.Companion.a();
         TextKt.j(title, SizeKt.h(modifierCompanion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
         SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.m(20)), composer, 6);
         // The benefit rows come from the content lambda held by
         // EndOfTrialKeepProBenefitsComposables.
         EndOfTrialInfoContainer.Container(null, SizeKt.h(modifierCompanion, 0.0F, 1, null), EndOfTrialKeepProBenefitsComposables.INSTANCE.getKeepBenefitsLambda(), composer, 432, 1);
         // The last child is a weight-1 spacer, so it takes whatever height the column's
         // measurement leaves after the fixed children.
         SpacerKt.Spacer(ColumnScope.weight$default(columnScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
         // Closes the column node opened by startReusableNode; every child above must be emitted
         // before this call.
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Restart entry for screenContentLayout with the force bit set and the originally captured
    * callbacks.
    */
   private static final Unit recomposeContent(Function0 onKeepClick, Function0 onRejectClick, Function0 onBackClick, int changed, Composer composer, int flags) {
      screenContentLayout(onKeepClick, onRejectClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Renders the keep action as the accent button, with its label lambda from
    * EndOfTrialKeepProBenefitsComposables. Bit 1 of defaults (value 2) means the caller omitted
    * the modifier.
    */
   private static final void keepButton(Function0 onKeepClick, Modifier modifier, Composer composer, int changed, int defaults) {
      Composer restartComposer = composer.startRestartGroup(-218488229);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changedInstance(onKeepClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // A defaulted modifier is marked static (0x30), so it is never compared. Otherwise a
      // modifier of unknown state is compared by equality, not by instance.
      int modifierDefaulted = defaults & 2;
      if (modifierDefaulted != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(modifier) ? 32 : 16;
      }

      if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         // The default modifier is filled in only when the body runs; on a skip, the modifier
         // argument stays as passed.
         if (modifierDefaulted != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-218488229, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.KeepButton (EndOfTrialKeepProBenefitsScreen.kt:171)");
         }

         // Forwards the callback and modifier bits as they are, and 0xc00 marks the fourth
         // argument, the label lambda, as static.
         ComposeButton.accentTermiusButton(onKeepClick, modifier, false, EndOfTrialKeepProBenefitsComposables.INSTANCE.getKeepButtonLambda(), restartComposer, dirty & 0xe | 0xc00 | dirty & 0x70, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         // The resolved modifier is captured so the restart lambda re-enters with the same
         // modifier and defaults mask.
         Modifier usedModifier = modifier;
         scope.updateScope((nextComposer, flags) -> recomposeKeepButton(onKeepClick, usedModifier, changed, defaults, (Composer) nextComposer, (Integer) flags));
      }

   }

   /**
    * Restart entry for keepButton; the defaults mask is kept so an omitted modifier is still
    * treated as omitted.
    */
   private static final Unit recomposeKeepButton(Function0 onKeepClick, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
      keepButton(onKeepClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Renders the decline action as a transparent button, with its label lambda from
    * EndOfTrialKeepProBenefitsComposables. It uses the same slot and defaults layout as
    * keepButton.
    */
   private static final void rejectButton(Function0 onRejectClick, Modifier modifier, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(-2047791231);
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changedInstance(onRejectClick) ? 4 : 2) | changed;
      }

      int modifierDefaulted = defaults & 2;
      if (modifierDefaulted != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(modifier) ? 32 : 16;
      }

      if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         if (modifierDefaulted != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2047791231, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.RejectButton (EndOfTrialKeepProBenefitsScreen.kt:184)");
         }

         // 0x30000000 marks the tenth argument, the decline label lambda, as static, while the
         // callback and modifier bits are forwarded from dirty.
         ComposeButton.transparentTermiusButton(onRejectClick, modifier, false, null, null, null, null, null, null, EndOfTrialKeepProBenefitsComposables.INSTANCE.getDeclineButtonLambda(), restartComposer, dirty & 0xe | 0x30000000 | dirty & 0x70, 508);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         Modifier usedModifier = modifier;
         scope.updateScope((nextComposer, flags) -> recomposeRejectButton(onRejectClick, usedModifier, changed, defaults, (Composer) nextComposer, (Integer) flags));
      }

   }

   /**
    * Restart entry for rejectButton with the force bit set and the captured modifier and defaults
    * mask.
    */
   private static final Unit recomposeRejectButton(Function0 onRejectClick, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
      rejectButton(onRejectClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Public entry that lays out the screen from plain callbacks, without a view model or
    * navigation wiring, and forwards the caller's flags as they are.
    */
   public static final void screenContent(Function0 onKeepClick, Function0 onRejectClick, Function0 onBackClick, Composer composer, int changed) {
      screenContentLayout(onKeepClick, onRejectClick, onBackClick, composer, changed);
   }
}
