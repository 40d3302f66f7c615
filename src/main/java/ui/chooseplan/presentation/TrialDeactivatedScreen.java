/*
 * Renders the screen shown after a trial is switched to another plan and links it to
 * TrialDeactivatedViewModel. TrialDeactivatedScreen forwards close events from the view model's
 * action flow to onCloseFlowRequest. It also reads the plan type from the UI state and binds the
 * view model's onDoneClick and onBackClick as remembered callbacks. ScreenContent passes the back
 * callback to BackHandlerKt.g and fills EndOfTrialContainer with two parts: BottomBar, which holds
 * the done button, and a scrolling column with an optional icon and a title chosen by getTitle.
 * Each composable ends by registering a lambda that calls it again with its original arguments and
 * changed | 1.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.activity.compose.BackHandlerKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import app.ui.components.ComposeButton;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialDeactivatedViewModel;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import app.icons.CheckmarkCircledIconKt;
import app.icons.IconPack;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.billing.plan.EndOfTrialCloseEvent;
import billing.TrialDeactivatedUiState;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.compose.FlowExtKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class TrialDeactivatedScreen {
    /**
     * Bits 2 and 4 of changed carry onDoneClick's state. When neither is set, the callback is
     * checked with E and recorded as 4 or 2. For example, with changed = 0 and E true, dirty = 4,
     * so dirty & 3 = 0 != 2 and the first argument to p is true. With E false, dirty = 2 and that
     * argument is false.
     */
    private static final void BottomBar(final Function0 onDoneClick, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.g(-310053851);
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.E(onDoneClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-310053851, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (TrialDeactivatedScreen.kt:133)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // The padding comes from EndOfTrialFlowHelper's large spacing and content padding,
            // applied through two chained PaddingKt calls on the bare Modifier.
            Modifier paddedModifier = PaddingKt.r(PaddingKt.p(modifierCompanion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), restartComposer, 0);
            int hashCode = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            // When composer.j() is null, ComposablesKt.invalidApplier is called before anything is
            // emitted. Everything for the column sits between composer.H() below and composer.v()
            // after the button.
            if (restartComposer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            // The measure policy, local map, hash code and modifier are written through Updater in
            // this fixed sequence, each paired with its ComposeUiNode.Companion member.
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, hashCode, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // onDoneClick is the first argument in both BottomBar and the accent button call, so
            // its bits from dirty & 14 pass through unchanged beside the fixed 48 and 3072. The
            // button's text lambda comes from TrialDeactivatedComposables.
            ComposeButton.accentTermiusButton(onDoneClick, SizeKt.h(modifierCompanion, 0.0f, 1, null), false, TrialDeactivatedComposables.instance.getDoneButtonLambda(), restartComposer, (dirty & 14) | 48 | 3072, 4);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // composer.k() may return null. The restart lambda is registered only when it is not null,
        // and it captures the caller's changed rather than dirty.
        ScopeUpdateScope scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            scopeUpdate.a((scopeComposer, scopeChanged) -> BottomBar$lambda$2(onDoneClick, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Forces bit 0 on in the original flags, passes them through updateChangedFlags, then calls
     * BottomBar again with the same callback.
     */
    private static final Unit BottomBar$lambda$2(Function0 onDoneClick, int changed, Composer composer, int scopeChanged) {
        BottomBar(onDoneClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The three parameters use the slots 6, 48 and 384, and each slot is filled with a high or low
     * value (4/2, 32/16, 256/128) when the caller left it empty. The p check masks with 147 = 128
     * + 16 + 2 + 1 and compares against 146. If every parameter got its low value and bit 0 is
     * clear, the first argument is false. If onDoneClick got 32 instead, dirty = 162 and 162 & 147
     * = 130, so it is true.
     */
    private static final void ScreenContent(final DeactivateToPlanType planType, final Function0 onDoneClick, final Function0 onBackClick, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.g(-461045540);
        if ((changed & 6) == 0) {
            // Bit 8 selects which check the plan type gets: V when the bit is clear, E when it is
            // set.
            dirty = changed | (((changed & 8) == 0 ? restartComposer.V(planType) : restartComposer.E(planType)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onDoneClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onBackClick) ? 256 : 128;
        }
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-461045540, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent (TrialDeactivatedScreen.kt:70)");
            }
            // Shifting dirty right by 3 and masking with 112 moves onBackClick's bits from the 384
            // slot into the second-argument slot. For example, 256 becomes 32 and 128 becomes 16.
            BackHandlerKt.g(false, onBackClick, restartComposer, (dirty >> 3) & 112, 1);
            // isCompact is computed once here from the window size class and captured by the
            // main-content lambda, where it decides whether the icon is drawn.
            boolean isCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, restartComposer, 0, 1).getWindowSizeClass());
            // scrollState is created at this level and captured by the main-content lambda, which
            // hands it to ScrollKt.k for the column modifier.
            final ScrollState scrollState = ScrollKt.d(0, restartComposer, 0, 1);
            // EndOfTrialContainer receives null, then the bottom-bar lambda, then the main-content
            // lambda, both wrapped through ComposableLambdaKt.d with the current composer.
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    ComposableLambdaKt.d(-1506436842, true,
                            (Function3) (containerScope, contentComposer, contentChanged) -> ScreenContent$bottomContent(onDoneClick, (BoxScope) containerScope, (Composer) contentComposer, (Integer) contentChanged),
                            restartComposer, 54),
                    ComposableLambdaKt.d(2121463980, true,
                            (Function2) (contentComposer, contentChanged) -> ScreenContent$mainContent(scrollState, isCompact, planType, (Composer) contentComposer, (Integer) contentChanged),
                            restartComposer, 54),
                    restartComposer, 432, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            scopeUpdate.a((scopeComposer, scopeChanged) -> ScreenContent$lambda$2(planType, onDoneClick, onBackClick, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * The container's BoxScope is null-checked. BottomBar receives flags of 0, so it computes all
     * of its own parameter bits.
     */
    private static final Unit ScreenContent$bottomContent(Function0 onDoneClick, BoxScope containerScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(containerScope, "$this$EndOfTrialContainer");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1506436842, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (TrialDeactivatedScreen.kt:80)");
            }
            BottomBar(onDoneClick, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a full-size scrolling column. Two spacers made through ColumnScope.b with the same
     * 1.0f value surround the optional icon and the title.
     */
    private static final Unit ScreenContent$mainContent(final ScrollState scrollState, boolean isCompact, DeactivateToPlanType planType, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2121463980, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (TrialDeactivatedScreen.kt:85)");
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier scrollModifier = ScrollKt.k(SizeKt.f(modifierCompanion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, scrollModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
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
            Updater.i(updater, hashCode, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            SpacerKt.a(ColumnScope.b(columnScopeInstance, modifierCompanion, 1.0f, false, 2, null), composer, 0);
            // On compact windows the checkmark icon and a 30 dp spacer are added. Each branch
            // calls composer.W with its own key, and both reach the single composer.Q() after the
            // if.
            if (isCompact) {
                composer.W(345757895);
                EndOfTrialIcon.renderIcon(CheckmarkCircledIconKt.getCheckmarkCircledIcon(IconPack.INSTANCE), 0.0f, null, modifierCompanion, composer, 3072, 6);
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(30)), composer, 6);
            } else {
                composer.W(341892908);
            }
            composer.Q();
            // getTitle throws for any plan type other than Starter and Pro, so an unknown value
            // fails here before any title text is emitted.
            String title = getTitle(planType, composer, 0);
            TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            // The title text uses the extended theme's title style, with 20 dp passed to
            // PaddingKt.p.
            TextKt.j(title, PaddingKt.p(SizeKt.h(modifierCompanion, 0.0f, 1, null), Dp.m(20), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            SpacerKt.a(ColumnScope.b(columnScopeInstance, modifierCompanion, 1.0f, false, 2, null), composer, 0);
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
     * The restart entry for ScreenContent: it passes the same three arguments and the original
     * changed with bit 0 forced on.
     */
    private static final Unit ScreenContent$lambda$2(final DeactivateToPlanType planType, final Function0 onDoneClick, final Function0 onBackClick, final int changed, Composer composer, int scopeChanged) {
        ScreenContent(planType, onDoneClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Compares by equality, so a null plan type falls to the last branch and throws. Starter and
     * Pro each resolve their own string between composer.W and composer.Q. Any other value calls W
     * and Q with a third key, then throws NoWhenBranchMatchedException, so the ComposerKt.o() call
     * below is not reached.
     */
    private static final String getTitle(DeactivateToPlanType planType, Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(-827027196, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.getTitle (TrialDeactivatedScreen.kt:118)");
        }
        String title;
        if (Intrinsics.areEqual(planType, DeactivateToPlanType.DeactivateToStarter.INSTANCE)) {
            composer.W(-2034661620);
            title = StringResources_androidKt.b(R.string.you_have_switched_to_starter_plan, composer, 6);
            composer.Q();
        } else {
            if (!Intrinsics.areEqual(planType, DeactivateToPlanType.DeactivateToPro.INSTANCE)) {
                composer.W(-204183490);
                composer.Q();
                throw new NoWhenBranchMatchedException();
            }
            composer.W(-2034530800);
            title = StringResources_androidKt.b(R.string.you_have_switched_to_pro_plan, composer, 6);
            composer.Q();
        }
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return title;
    }

    /**
     * Unwraps the State made from the UI-state flow. The cast expects a TrialDeactivatedUiState
     * value.
     */
    private static final TrialDeactivatedUiState TrialDeactivatedScreen$lambda$0(State uiState) {
        return (TrialDeactivatedUiState) uiState.getValue();
    }

    private static final Unit TrialDeactivatedScreen$lambda$2(TrialDeactivatedViewModel viewModel, Function0 onCloseFlowRequest, int changed, Composer composer, int scopeChanged) {
        TrialDeactivatedScreen(viewModel, onCloseFlowRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * A public path to ScreenContent that forwards its arguments and flags unchanged, so callers
     * can supply a plan type and callbacks without a view model.
     */
    public static final void ScreenContentEntry(DeactivateToPlanType planType, Function0 onDoneClick, Function0 onBackClick, Composer composer, int changed) {
        ScreenContent(planType, onDoneClick, onBackClick, composer, changed);
    }

    /**
     * Both arguments are null-checked before any composer call. Slot 6 holds viewModel and slot 48
     * holds onCloseFlowRequest. The p check masks with 19 = 16 + 2 + 1 against 18, so its first
     * argument is false only when both got their low values (2 and 16) and bit 0 is clear.
     */
    public static final void TrialDeactivatedScreen(final TrialDeactivatedViewModel viewModel, final Function0 onCloseFlowRequest, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
        Composer restartComposer = composer.g(841655053);
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? restartComposer.V(viewModel) : restartComposer.E(viewModel)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onCloseFlowRequest) ? 32 : 16;
        }
        if (restartComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(841655053, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialDeactivatedScreen (TrialDeactivatedScreen.kt:49)");
            }
            Flow screenActionFlow = viewModel.getScreenActionFlow();
            // True only when bits 16 and 64 are clear and bit 32 is set. In that case the event
            // handler is rebuilt, so it calls the current close callback rather than an earlier
            // one.
            boolean closeRequestChanged = (dirty & 112) == 32;
            Object rememberedHandler = restartComposer.C();
            if (closeRequestChanged || rememberedHandler == Composer.Companion.a()) {
                rememberedHandler = (Function1) action -> TrialDeactivatedScreen$lambda$2$lambda$1(onCloseFlowRequest, (EndOfTrialCloseEvent) action);
                restartComposer.t(rememberedHandler);
            }
            // Each value from screenActionFlow goes to the remembered handler, which accepts only
            // the close event.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) rememberedHandler, restartComposer, 0, 6);
            // Only planType is taken from the UI state. FlowExtKt.b turns getUiState() into a
            // State, which TrialDeactivatedScreen$lambda$0 unwraps.
            DeactivateToPlanType planType = TrialDeactivatedScreen$lambda$0(FlowExtKt.b(viewModel.getUiState(), null, null, null, restartComposer, 0, 7)).getPlanType();
            // Keeps only the viewModel slot bits 2, 4 and 8.
            int viewModelDirty = dirty & 14;
            // The view model check is repeated before each remembered callback.
            boolean doneViewModelChanged = viewModelDirty == 4 || ((dirty & 8) != 0 && restartComposer.E(viewModel));
            Object rememberedDone = restartComposer.C();
            if (doneViewModelChanged || rememberedDone == Composer.Companion.a()) {
                // A local FunctionReferenceImpl subclass with viewModel as its receiver. invoke
                // calls onDoneClick on that receiver and returns Unit, so the adapter can be
                // passed as a Function0.
                final class DoneClickAdapter extends FunctionReferenceImpl implements Function0 {
                    DoneClickAdapter(Object receiver) {
                        super(0, receiver, TrialDeactivatedViewModel.class, "onDoneClick", "onDoneClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeOnDoneClick();
                        return Unit.INSTANCE;
                    }

                    public final void invokeOnDoneClick() {
                        ((TrialDeactivatedViewModel) this.receiver).onDoneClick();
                    }
                }
                rememberedDone = new DoneClickAdapter(viewModel);
                restartComposer.t(rememberedDone);
            }
            // The stored adapter is cast through KFunction to Function0 for ScreenContent.
            Function0 onDoneClick = (Function0) (KFunction) rememberedDone;
            boolean backViewModelChanged = viewModelDirty == 4 || ((dirty & 8) != 0 && restartComposer.E(viewModel));
            Object rememberedBack = restartComposer.C();
            if (backViewModelChanged || rememberedBack == Composer.Companion.a()) {
                // The same adapter shape for onBackClick, rebuilt under the same view-model
                // condition.
                final class BackClickAdapter extends FunctionReferenceImpl implements Function0 {
                    BackClickAdapter(Object receiver) {
                        super(0, receiver, TrialDeactivatedViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeOnBackClick();
                        return Unit.INSTANCE;
                    }

                    public final void invokeOnBackClick() {
                        ((TrialDeactivatedViewModel) this.receiver).onBackClick();
                    }
                }
                rememberedBack = new BackClickAdapter(viewModel);
                restartComposer.t(rememberedBack);
            }
            // Flags of 0 make ScreenContent evaluate every parameter itself.
            ScreenContent(planType, onDoneClick, (Function0) (KFunction) rememberedBack, restartComposer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            scopeUpdate.a((scopeComposer, scopeChanged) -> TrialDeactivatedScreen$lambda$2(viewModel, onCloseFlowRequest, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Only CloseEndOfTrialScreen is accepted. Any other event, compared by equality, throws
     * NoWhenBranchMatchedException before onCloseFlowRequest is called.
     */
    private static final Unit TrialDeactivatedScreen$lambda$2$lambda$1(Function0 onCloseFlowRequest, EndOfTrialCloseEvent action) {
        Intrinsics.checkNotNullParameter(action, "it");
        if (!Intrinsics.areEqual(action, EndOfTrialCloseEvent.CloseEndOfTrialScreen.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        onCloseFlowRequest.invoke();
        return Unit.INSTANCE;
    }
}
