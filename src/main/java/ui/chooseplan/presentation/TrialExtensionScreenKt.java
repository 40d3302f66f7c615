/*
 * Builds the end-of-trial screen that offers to extend a trial. trialExtensionScreen binds a
 * TrialExtensionViewModel to the screen: it turns the model's screen actions into route pushes and
 * pops on the NavigationStack taken from LocalEndOfTrialNavigator, or into a call to the
 * close-flow callback. It also wraps three view-model click methods as remembered references and
 * passes them down to trialExtensionContentLayout. That layout fills EndOfTrialContainer with a
 * top bar, a bottom bar of accept and reject buttons, and a scrollable body. Each composable
 * re-registers itself through a matching *Internal helper so that Compose can restart just that
 * scope.
 */
package ui.chooseplan.presentation;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialExtensionViewModel;

import app.ui.components.ComposeButton;

import app.icons.ClockAltIcon;
import app.icons.IconPack;

import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import app.theme.ExtendedMaterialTheme;

import app.billing.plan.LocalEndOfTrialNavigator;
import app.billing.plan.TrialFlowAction;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;
import app.chooseplan.components.EndOfTrialInfoContainer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.material3.TextKt;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

/**
 * Holder of static composable functions. The abstract class is never instantiated and has no
 * state; everything shared between calls lives in the Composer's remembered slots.
 */
public abstract class TrialExtensionScreenKt {
    /**
     * The caller passes the i flags with a 3-bit state group per parameter: 2/4 for viewModel and
     * 16/32 for onCloseFlowRequest. Passing 0 makes this method compare both parameters itself.
     */
    public static final void trialExtensionScreen(
        final TrialExtensionViewModel viewModel,
        final Function0 onCloseFlowRequest,
        Composer composer,
        final int i) {
        int i10;
        Composer composer2;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
        // The restart group must be closed by endRestartGroup on both the execute and skip paths
        // below, otherwise the composer's group stack goes out of balance.
        Composer composerH = composer.startRestartGroup(11633534);
        // When the caller gave no state for viewModel, the instance is compared with the one from
        // the last composition: 4 means changed and 2 means the same.
        if ((i & 6) == 0) {
            i10 = (composerH.changedInstance(viewModel) ? 4 : 2) | i;
        } else {
            i10 = i;
        }
        // The same check for onCloseFlowRequest, one slot up: 32 means changed and 16 means the
        // same.
        if ((i & 48) == 0) {
            i10 |= composerH.changedInstance(onCloseFlowRequest) ? 32 : 16;
        }
        // Bits 1|2|16 equal 18 only when viewModel and the callback were both reported unchanged
        // and bit 1 is clear. For example, with i=0 and both unchanged, i10=2|16=18, 18&19=18, so
        // the first argument is false and the composer may skip. A restart that sets bit 1 makes
        // i10&19 odd, so the body runs.
        if (composerH.shouldExecute((i10 & 19) != 18, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(11633534, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionScreen (TrialExtensionScreen.kt:53)");
            }
            // Reads the navigator once per composition. The action handler below captures it, so a
            // new navigator instance has to rebuild the handler.
            final NavigationStack current = LocalEndOfTrialNavigator.INSTANCE.getCurrent(composerH, 6);
            // The handler is rebuilt when the navigator instance changes or when the
            // onCloseFlowRequest slot reads 32 (changed). Both values are captured, and a stale
            // handler would push routes onto an old stack or call an old callback.
            boolean actionHandlerChanged = composerH.changedInstance(current) | ((i10 & 112) == 32);
            Object actionHandler = composerH.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that was never filled, so the first
            // composition always creates the handler. Later compositions reuse it unless the
            // inputs above changed.
            if (actionHandlerChanged || actionHandler == Composer.Companion.getEmpty()) {
                actionHandler = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return TrialExtensionScreenKt.handleScreenAction(current, onCloseFlowRequest, (TrialFlowAction) obj);
                    }
                };
                composerH.updateRememberedValue(actionHandler);
            }
            // Hands the view model's screen action flow and the remembered handler to
            // ObserveAsEvents. This is the only path in this file by which TrialFlowAction values
            // reach handleScreenAction.
            ObserveAsEventsKt.ObserveAsEvents(viewModel.getScreenActionFlow(), null, null, (Function1) actionHandler, composerH, 0, 6);

            // Remembered references to the view model's click handlers
            boolean extendChanged = composerH.changedInstance(viewModel);
            // rememberedValue reads slots in call order. These three remember blocks and the
            // handler above must stay in the same order on every composition, or the casts below
            // would meet a value stored for a different block.
            Object extendReference = composerH.rememberedValue();
            if (extendChanged || extendReference == Composer.Companion.getEmpty()) {
                // A bound, zero-argument reference to viewModel.onExtendTrialClick. invoke runs
                // the method on the captured receiver and returns Unit, so it can be passed on as
                // a Function0 click handler.
                final class ExtendTrialClickReference extends FunctionReferenceImpl implements Function0 {
                    ExtendTrialClickReference(Object target) {
                        super(0, target, TrialExtensionViewModel.class, "onExtendTrialClick", "onExtendTrialClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TrialExtensionViewModel) receiver).onExtendTrialClick();
                    }
                }
                extendReference = new ExtendTrialClickReference(viewModel);
                composerH.updateRememberedValue(extendReference);
            }
            Function0 function02 = (Function0) extendReference;
            boolean rejectChanged = composerH.changedInstance(viewModel);
            Object rejectReference = composerH.rememberedValue();
            // Same pattern for onRejectTrialExtensionClick, keyed only on the viewModel instance.
            // A new view model gets a reference bound to itself and not to the old receiver.
            if (rejectChanged || rejectReference == Composer.Companion.getEmpty()) {
                final class RejectTrialExtensionClickReference extends FunctionReferenceImpl implements Function0 {
                    RejectTrialExtensionClickReference(Object target) {
                        super(0, target, TrialExtensionViewModel.class, "onRejectTrialExtensionClick",
                                "onRejectTrialExtensionClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TrialExtensionViewModel) receiver).onRejectTrialExtensionClick();
                    }
                }
                rejectReference = new RejectTrialExtensionClickReference(viewModel);
                composerH.updateRememberedValue(rejectReference);
            }
            Function0 function03 = (Function0) rejectReference;
            boolean backChanged = composerH.changedInstance(viewModel);
            Object backReference = composerH.rememberedValue();
            // Same pattern for onBackClick. The content layout uses it both for the top-bar back
            // button and for the system back handler.
            if (backChanged || backReference == Composer.Companion.getEmpty()) {
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    BackClickReference(Object target) {
                        super(0, target, TrialExtensionViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TrialExtensionViewModel) receiver).onBackClick();
                    }
                }
                backReference = new BackClickReference(viewModel);
                composerH.updateRememberedValue(backReference);
            }
            Function0 function04 = (Function0) backReference;
            composer2 = composerH;
            // Flags of 0 make the content layout compare all three references itself. Because the
            // references are remembered, they keep their identity across recompositions and let
            // the layout skip.
            trialExtensionContentLayout(function02, function03, function04, composerH, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no restart was forced, so the previous output of this group is
            // kept as it is.
            composerH.skipToGroupEnd();
            composer2 = composerH;
        }
        // endRestartGroup returns null when nothing read inside the group can trigger
        // recomposition. Otherwise the lambda re-enters this function with the same arguments and
        // the original flags.
        ScopeUpdateScope scopeUpdateScopeK = composer2.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            scopeUpdateScopeK.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TrialExtensionScreenKt.trialExtensionScreenInternal(viewModel, onCloseFlowRequest, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Maps each TrialFlowAction to one navigation step. The three Navigate*Screen actions push a
     * route, NavigateBack pops one, and CloseFlow calls the supplied callback without touching the
     * stack. Any other action throws NoWhenBranchMatchedException, so a newly added action type
     * fails loudly here until it gets a branch.
     */
    private static final Unit handleScreenAction(
        NavigationStack navigationStack,
        Function0 function0,
        TrialFlowAction trialFlowAction) {
        Intrinsics.checkNotNullParameter(trialFlowAction, "it");
        // NavigateToTrialExtensionProgressScreen is compared by equality with its singleton,
        // because it carries no data.
        if (Intrinsics.areEqual(trialFlowAction, TrialFlowAction.NavigateToTrialExtensionProgressScreen.INSTANCE)) {
            navigationStack.pushRoute(EndOfTrialRoute.TrialExtensionProgressScreenRoute.INSTANCE);
        } else if (trialFlowAction instanceof TrialFlowAction.NavigateToTeamDeactivationProgressScreen) {
            navigationStack.pushRoute(new EndOfTrialRoute.TeamDeactivationProgressScreenRoute(((TrialFlowAction.NavigateToTeamDeactivationProgressScreen) trialFlowAction).getDeactivateToPlanType()));
        } else if (trialFlowAction instanceof TrialFlowAction.NavigateToKeepTeamMembersScreen) {
            TrialFlowAction.NavigateToKeepTeamMembersScreen navigateToKeepTeamMembersScreen = (TrialFlowAction.NavigateToKeepTeamMembersScreen) trialFlowAction;
            navigationStack.pushRoute(new EndOfTrialRoute.KeepTeamMembersScreenRoute(navigateToKeepTeamMembersScreen.getTargetAction(), navigateToKeepTeamMembersScreen.getSubscriptionTerm(), navigateToKeepTeamMembersScreen.getTeamMembersCount()));
        } else if (Intrinsics.areEqual(trialFlowAction, TrialFlowAction.NavigateBack.INSTANCE)) {
            navigationStack.popRoute();
        } else {
            // CloseFlow is the last accepted case. It leaves the stack untouched and hands control
            // back to the caller through function0.
            if (!Intrinsics.areEqual(trialFlowAction, TrialFlowAction.CloseFlow.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry used by the scope lambda. updateChangedFlags(i | 1) sets bit 1, so the (i10 &
     * 19) != 18 test cannot fail, and the restarted scope always executes its body.
     */
    private static final Unit trialExtensionScreenInternal(
        TrialExtensionViewModel trialExtensionViewModel, Function0 function0, int i, Composer composer,
        int i10) {
        trialExtensionScreen(trialExtensionViewModel, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * function0, function02 and function03 are the extend, reject and back handlers, in that
     * order. Their state flags sit at 2/4, 16/32 and 128/256.
     */
    private static final void trialExtensionContentLayout(final Function0 function0, final Function0 function02,
                                                          final Function0 function03, Composer composer, final int i) {
        int i10;
        Composer composerH = composer.startRestartGroup(912669282);
        if ((i & 6) == 0) {
            i10 = (composerH.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i10 = i;
        }
        if ((i & 48) == 0) {
            i10 |= composerH.changedInstance(function02) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i10 |= composerH.changedInstance(function03) ? 256 : 128;
        }
        // 147 is 1|2|16|128, and 146 is the value when all three handlers were reported unchanged.
        // Only then, with no forced restart, may the group skip.
        if (composerH.shouldExecute((i10 & 147) != 146, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(912669282, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionScreenContent (TrialExtensionScreen.kt:100)");
            }
            // Sends the system back action to the same handler as the top-bar back button, so both
            // paths call onBackClick. Shifting the third handler's 128/256 bits right by 3 moves
            // them into BackHandler's 16/32 slot: for example, 256 >> 3 = 32.
            BackHandlerKt.BackHandler(false, function03, composerH, (i10 >> 3) & 112, 1);
            // The compact flag is computed from the current window size class and captured by the
            // body lambda. It decides whether the clock icon is shown.
            final boolean zIsCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, composerH, 0, 1).getWindowSizeClass());
            // The scroll state is created here, outside the body lambda, so it lives in this
            // layout's slots and the body reads the same instance on each recomposition.
            final ScrollState scrollStateA = ScrollKt.d(0, composerH, 0, 1);
            // Each of the three slots is wrapped in rememberComposableLambda with its own fixed
            // key. The lambda instance is then kept across recompositions while its captured
            // values are refreshed.
            ComposableLambda function3LambdaComposableC = ComposableLambdaKt.rememberComposableLambda(-1791446512, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TrialExtensionScreenKt.contentBackButton(function03, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, composerH, 54);
            // The bottom-bar slot receives a BoxScope from EndOfTrialContainer. It uses only the
            // extend and reject handlers.
            ComposableLambda function3LambdaComposableC2 = ComposableLambdaKt.rememberComposableLambda(-1429690008, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    return TrialExtensionScreenKt.endOfTrialContainerContent(function0, function02, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                }
            }, composerH, 54);
            // The body slot captures the scroll state and the compact flag computed above.
            ComposableLambda function3LambdaComposableC3 = ComposableLambdaKt.rememberComposableLambda(-633914222, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TrialExtensionScreenKt.endOfTrialContent(scrollStateA, zIsCompact, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, composerH, 54);
            // The container takes the top bar, bottom bar and body lambdas in that order.
            EndOfTrialContainerKt.EndOfTrialContainer(function3LambdaComposableC, function3LambdaComposableC2, function3LambdaComposableC3, composerH, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerH.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeK = composerH.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            scopeUpdateScopeK.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TrialExtensionScreenKt.trialExtensionContentLayoutInternal(function0, function02, function03, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Top-bar slot. (i & 3) != 2 lets it skip when the composer reports no change. It passes the
     * back handler as the bar's click callback.
     */
    private static final Unit contentBackButton(Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1791446512, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionScreenContent.<anonymous> (TrialExtensionScreen.kt:109)");
            }
            // The trailing 5 and the zero flags leave the bar's other arguments at its own
            // defaults. Only function0 is set by this call.
            EndOfTrialTopBarKt.EndOfTrialTopBar(false, function0, null, composer, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bottom-bar slot body. The BoxScope is checked for null but not used, so the column in
     * bottomBar is not aligned through the box.
     */
    private static final Unit endOfTrialContainerContent(Function0 function0, Function0 function02, BoxScope containerScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(containerScope, "$this$EndOfTrialContainer");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1429690008, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionScreenContent.<anonymous> (TrialExtensionScreen.kt:111)");
            }
            bottomBar(function0, function02, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out the accept and reject buttons in a column with 10 dp between them, each stretched
     * to the full width. function0 is the extend handler and function02 the reject handler.
     */
    private static final void bottomBar(final Function0 function0, final Function0 function02, Composer composer, final int i) {
        int i10 = i;
        Composer composerH = composer.startRestartGroup(-77220822);
        // The flags follow the same pattern as the screen: 4 or 2 for the first callback and 32 or
        // 16 for the second, compared only when the caller left that slot empty.
        if ((i & 6) == 0) {
            i10 = (composerH.changedInstance(function0) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i10 |= composerH.changedInstance(function02) ? 32 : 16;
        }
        // The same skip test as trialExtensionScreen: it may skip only when both callbacks are
        // reported unchanged and bit 1 is clear.
        if (composerH.shouldExecute((i10 & 19) != 18, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-77220822, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (TrialExtensionScreen.kt:195)");
            }
            // A vertical arrangement with a fixed 10 dp gap between children.
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion2 = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // The column gets horizontal padding of getLargeSpacing() on both sides and bottom
            // padding of getContentPadding(). Top padding is zero.
            Modifier standardVerticalPaddingModifier = PaddingKt.r(PaddingKt.p(companion2, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.k(), composerH, 6);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerH, 0));
            CompositionLocalMap sCurrent = composerH.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerH, standardVerticalPaddingModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 function0FL = companion.b();
            if (composerH.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A layout node is emitted inline. On first composition it is created through the
            // ComposeUiNode factory; afterwards the existing node is reused. The children below
            // must be emitted before endNode closes it.
            composerH.startReusableNode();
            if (composerH.getInserting()) {
                composerH.createNode(function0FL);
            } else {
                composerH.useNode();
            }
            Composer composerA = Updater.c(composerH);
            // The node gets its measure policy, composition locals, composite key hash and
            // materialized modifier through the Updater. A value is written only when it differs
            // from the stored one.
            Updater.i(composerA, measurePolicy, companion.d());
            Updater.i(composerA, sCurrent, companion.f());
            Updater.i(composerA, currentCompositeKeyHash, companion.c());
            Updater.g(composerA, companion.a());
            Updater.i(composerA, modifierE, companion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The extend button gets the first callback's state bits unchanged (i10 & 14) and 48
            // for its modifier slot. 48 & 19 = 16 counts as "unchanged" in the button's skip test,
            // so the fresh fill-width modifier does not force a recomposition.
            acceptTrialExtensionButton(function0, SizeKt.h(companion2, 0.0f, 1, null), composerH, (i10 & 14) | 48, 0);
            // Shifting the reject callback's 16/32 bits right by 3 puts them into the button's
            // first slot: for example, 32 >> 3 = 4, which means changed.
            rejectTrialExtensionButton(function02, SizeKt.h(companion2, 0.0f, 1, null), composerH, ((i10 >> 3) & 14) | 48, 0);
            // Closes the column node opened above. Both buttons are its children.
            composerH.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerH.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeK = composerH.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            scopeUpdateScopeK.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TrialExtensionScreenKt.bottomBarInternal(function0, function02, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * i10 is the default mask. Bit 2 set means the caller omitted modifier, and then
     * Modifier.Companion is used.
     */
    private static final void acceptTrialExtensionButton(final Function0 function0, Modifier modifier, Composer composer, final int i, final int i10) {
        Composer composer2;
        int i11;
        Composer composerH = composer.startRestartGroup(-721738626);
        if ((i & 6) == 0) {
            i11 = (composerH.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i11 = i;
        }
        // When modifier is defaulted, its slot is filled with 48 so that it never blocks skipping.
        // For example, with an unchanged callback, i11 = 2|48 = 50 and 50 & 19 = 18, so the group
        // may skip.
        int i13 = i10 & 2;
        if (i13 != 0) {
            i11 |= 48;
        } else if ((i & 48) == 0) {
            i11 |= composerH.changed(modifier) ? 32 : 16;
        }
        // The group may skip only when the callback reads 2 and the modifier slot reads 16 or 48
        // under mask 19, with bit 1 clear.
        if (composerH.shouldExecute((i11 & 19) != 18, i11 & 1)) {
            // The default is resolved only on the execute path. On the skip path the previous
            // output stays, and the caller's modifier goes to the restart lambda as it is.
            Modifier modifier2 = i13 != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-721738626, i11, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.AcceptTrialExtensionButton (TrialExtensionScreen.kt:169)");
            }
            composer2 = composerH;
            // onClick and modifier state bits are passed through from i11. The button's label
            // comes from TrialExtensionSingletons.getRequestExtensionLambda().
            ComposeButton.accentTermiusButton(function0, modifier2, false, TrialExtensionSingletons.INSTANCE.getRequestExtensionLambda(), composerH, (i11 & 14) | 3072 | (i11 & 112), 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Stores the resolved modifier, so a restart passes the concrete value along with the
            // same default mask i10.
            modifier = modifier2;
        } else {
            composerH.skipToGroupEnd();
            composer2 = composerH;
        }
        ScopeUpdateScope scopeUpdateScopeK = composer2.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            final Modifier modifier3 = modifier;
            scopeUpdateScopeK.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TrialExtensionScreenKt.acceptTrialExtensionButtonInternal(function0, modifier3, i, i10, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Mirrors acceptTrialExtensionButton, with a transparent button and the decline label. i10
     * again marks an omitted modifier with bit 2.
     */
    private static final void rejectTrialExtensionButton(final Function0 function0, Modifier modifier, Composer composer, final int i, final int i10) {
        Function0 function02;
        Composer composer2;
        Modifier modifier2;
        int i11;
        Composer composer3 = composer.startRestartGroup(1526130133);
        if ((i & 6) == 0) {
            function02 = function0;
            i11 = (composer3.changedInstance(function02) ? 4 : 2) | i;
        } else {
            function02 = function0;
            i11 = i;
        }
        // A defaulted modifier is marked 48. Otherwise it is compared with changed() only when the
        // caller left its slot empty.
        int i13 = i10 & 2;
        if (i13 != 0) {
            i11 |= 48;
            modifier2 = modifier;
        } else if ((i & 48) == 0) {
            modifier2 = modifier;
            i11 |= composer3.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // The skip test is inverted here: the false branch skips and the true branch composes,
        // with the same 19/18 rule as the accept button.
        if (!composer3.shouldExecute((i11 & 19) != 18, i11 & 1)) {
            composer3.skipToGroupEnd();
            composer2 = composer3;
        } else {
            // A defaulted modifier resolves to Modifier.Companion, and that value is later kept
            // for the restart lambda.
            Modifier modifier3 = i13 != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1526130133, i11, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.RejectTrialExtensionButton (TrialExtensionScreen.kt:182)");
            }
            composer2 = composer3;
            // The nulls stand for optional button arguments that are left to the button's
            // defaults. The tenth argument is the decline label lambda from
            // TrialExtensionSingletons.
            ComposeButton.transparentTermiusButton(function02, modifier3, false, null, null, null, null, null, null, TrialExtensionSingletons.INSTANCE.getDeclineButtonLambda(), composer2, (i11 & 14) | 805306368 | (i11 & 112), 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier3;
        }
        ScopeUpdateScope scopeUpdateScopeK = composer2.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            final Modifier modifier4 = modifier2;
            scopeUpdateScopeK.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TrialExtensionScreenKt.rejectTrialExtensionButtonInternal(function0, modifier4, i, i10, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart helper for the accept button. It forces execution with bit 1 and passes the default
     * mask i10 through unchanged.
     */
    private static final Unit acceptTrialExtensionButtonInternal(Function0 function0, Modifier modifier, int i, int i10, Composer composer, int i11) {
        acceptTrialExtensionButton(function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i10);
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for bottomBar. It sets bit 1 on the original flags so the restarted bar
     * recomposes.
     */
    private static final Unit bottomBarInternal(Function0 function0, Function0 function02, int i, Composer composer, int i10) {
        bottomBar(function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the reject button. It mirrors the accept helper, including passing i10
     * through.
     */
    private static final Unit rejectTrialExtensionButtonInternal(Function0 function0, Modifier modifier, int i, int i10, Composer composer, int i11) {
        rejectTrialExtensionButton(function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i10);
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the content layout. It forwards all three handlers and sets bit 1 on the
     * original flags.
     */
    private static final Unit trialExtensionContentLayoutInternal(Function0 function0, Function0 function02, Function0 function03, int i, Composer composer, int i10) {
        trialExtensionContentLayout(function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds the scrollable body. The column fills the available size, is centered horizontally,
     * and shows the clock icon only when z10 (compact window) is true, followed by the text, the
     * info container and a weighted spacer.
     */
    private static final Unit endOfTrialContent(ScrollState scrollState, boolean z10, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633914222, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionScreenContent.<anonymous> (TrialExtensionScreen.kt:117)");
            }
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier.Companion companion = Modifier.Companion;
            // The column fills the available size and scrolls vertically with the scroll state
            // created in the parent layout, so the scroll position lives in the parent's slots.
            Modifier modifierScrollable = ScrollKt.k(SizeKt.f(companion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            // The children are stacked from the top, each centered horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.i(), horizontalAlignment, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap sCurrent = composer.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composer, modifierScrollable);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 function0FL = companion2.b();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(function0FL);
            } else {
                composer.useNode();
            }
            Composer composerA = Updater.c(composer);
            Updater.i(composerA, measurePolicy, companion2.d());
            Updater.i(composerA, sCurrent, companion2.f());
            Updater.i(composerA, currentCompositeKeyHash, companion2.c());
            Updater.g(composerA, companion2.a());
            Updater.i(composerA, modifierE, companion2.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The two branches open replace groups with different keys. Switching between compact
            // and non-compact replaces the icon and its 30 dp spacer and does not try to match
            // them against the empty branch.
            if (z10) {
                composer.startReplaceGroup(-621821059);
                EndOfTrialIcon.renderIcon(ClockAltIcon.getClockAlt(IconPack.INSTANCE), 0.0f, null, companion, composer, 3072, 6);
                SpacerKt.Spacer(SizeKt.i(companion, Dp.m(30)), composer, 6);
            } else {
                composer.startReplaceGroup(-627168838);
            }
            composer.endReplaceGroup();
            // The heading text comes from the end_of_trial_need_more_time string resource. It is
            // drawn full width, centered, in the theme's bodyMedium style.
            String strStringResource = StringResources_androidKt.stringResource(R.string.end_of_trial_need_more_time, composer, 6);
            TextStyle bodyMedium = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
            int textAlign = TextAlign.Companion.a();
            // The 130044 mask leaves every argument at its default except the text, modifier, text
            // alignment and style.
            TextKt.j(strStringResource, SizeKt.h(companion, 0.0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 130044);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(20)), composer, 6);
            // The info container spans the full width, and its content comes from
            // TrialExtensionSingletons.getEndOfTrialInfoLambda(). A 20 dp spacer separates it from
            // the heading.
            EndOfTrialInfoContainer.Container(null, SizeKt.h(companion, 0.0f, 1, null), TrialExtensionSingletons.INSTANCE.getEndOfTrialInfoLambda(), composer, 432, 1);
            // A spacer with weight 1 inside the column scope takes whatever vertical space is left
            // after the earlier children, so the content stays at the top.
            SpacerKt.Spacer(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
            // Closes the column node. The icon, text, container and spacer above are its children.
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
     * Public way to compose the layout without a view model: the caller supplies the extend,
     * reject and back handlers directly, and the flags are forwarded unchanged.
     */
    public static final void trialExtensionScreenContent(Function0 function0, Function0 function02,
                                                         Function0 function03, Composer composer, int i) {
        trialExtensionContentLayout(function0, function02, function03, composer, i);
    }
}
