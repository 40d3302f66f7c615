package ui.chooseplan.presentation;

import a0.ColumnScopeInstance;
import a0.e0_2;
import a0.h0_2;
import a0.i_2;
import a0.q3_2;
import a0.w_2;
import a0.y2_2;

import a3.MeasurePolicy;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.l6_2;
import androidx.compose.runtime.t6_2;

import aw.Intrinsics;

import b1.pg_2;

import app.ui.components.ComposeButton;

import c2.Alignment;
import c2.Modifier;
import c2.j_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialDeactivatedViewModel;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import app.icons.CheckmarkCircledIconKt;
import app.icons.IconPack;

import values.NoWhenBranchMatchedException;
import values.Unit;

import m3.TextStyle;

import app.billing.plan.EndOfTrialCloseEvent;
import model.TrialDeactivatedUiState;

import qw.f_2;

import s5.b_2;

import app.theme.ExtendedMaterialTheme;

import u.m3_2;
import u.x3_2;

import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import y3.Dp;

import zv.Function0;
import zv.Function1;
import zv.Function2;
import zv.Function3;

/**
 * Static composables for the trial-deactivated screen. The class is abstract and only its static
 * members are used.
 */
public abstract class TrialDeactivatedScreen {
    /**
     * Draws the done button full width. Bits 1-2 of changed describe onDoneClick, and bit 0
     * reaches p as its second argument.
     */
    private static final void BottomBar(final Function0 onDoneClick, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.g(-310053851);
        // When bits 1-2 are both clear, nothing is known about onDoneClick, so E decides: 4 if it
        // reports a change, 2 if not. For example, changed 0 with E false gives dirty 2, and (2 &
        // 3) == 2 sends false to p.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.E(onDoneClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-310053851, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (TrialDeactivatedScreen.kt:133)");
            }
            Modifier.a_2 modifierCompanion = Modifier.a_5;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // The first padding uses getLargeSpacing and the second getContentPadding. Both come
            // from EndOfTrialFlowHelper, so this bar matches the rest of the flow.
            Modifier paddedModifier = y2_2.r(y2_2.p(modifierCompanion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy = e0_2.a(i_2.a.i(), Alignment.a.k(), restartComposer, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 localMap = restartComposer.r();
            Modifier materializedModifier = j_2.e(restartComposer, paddedModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            // The steps between H() and the matching v() must keep this order. The button is
            // emitted in between, so it belongs to this node.
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            Composer updater = t6_2.c(restartComposer);
            t6_2.i(updater, measurePolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, hashCode, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
            // (dirty & 14) forwards onDoneClick's bits unchanged, because it is also the button's
            // first argument.
            ComposeButton.AccentButton(onDoneClick, d_2.h(modifierCompanion, 0.0f, 1, null), false, TrialDeactivatedComposables.instance.getDoneButtonLambda(), restartComposer, (dirty & 14) | 48 | 3072, 4);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Registers a restart that calls BottomBar again with the original changed, not dirty, so
        // the bits are recomputed on that pass.
        d5_2 scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            scopeUpdate.a((scopeComposer, scopeChanged) -> BottomBar$lambda$2(onDoneClick, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * changed | 1 sets bit 0; for example, changed 0 becomes 1 before g4_2.a.
     */
    private static final Unit BottomBar$lambda$2(Function0 onDoneClick, int changed, Composer composer, int scopeChanged) {
        BottomBar(onDoneClick, composer, g4_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Fills EndOfTrialContainer with BottomBar in one slot and the scrollable title column in the
     * other.
     */
    private static final void ScreenContent(final DeactivateToPlanType planType, final Function0 onDoneClick, final Function0 onBackClick, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.g(-461045540);
        // Bit 8 chooses how planType is compared: V when it is clear, E when it is set.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? restartComposer.V(planType) : restartComposer.E(planType)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Each argument owns its own bits: onDoneClick uses 16/32 and onBackClick uses 128/256.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onDoneClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onBackClick) ? 256 : 128;
        }
        // 147 is 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128. So p gets false only when all three
        // arguments report unchanged and bit 0 is clear.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-461045540, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent (TrialDeactivatedScreen.kt:70)");
            }
            // (dirty >> 3) & 112 moves onBackClick's bits into the callee's second slot: 256
            // becomes 32 and 128 becomes 16.
            e.m_2.g(false, onBackClick, restartComposer, (dirty >> 3) & 112, 1);
            boolean isCompact = WindowSizeKt.isCompact(c1.i_2.a(false, restartComposer, 0, 1).b());
            // The scroll state is created here, outside the main content lambda, and captured by
            // it.
            final x3_2 scrollState = m3_2.d(0, restartComposer, 0, 1);
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    v1.m_2.d(-1506436842, true,
                            (Function3) (containerScope, contentComposer, contentChanged) -> ScreenContent$bottomContent(onDoneClick, (w_2) containerScope, (Composer) contentComposer, (Integer) contentChanged),
                            restartComposer, 54),
                    v1.m_2.d(2121463980, true,
                            (Function2) (contentComposer, contentChanged) -> ScreenContent$mainContent(scrollState, isCompact, planType, (Composer) contentComposer, (Integer) contentChanged),
                            restartComposer, 54),
                    restartComposer, 432, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        d5_2 scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            scopeUpdate.a((scopeComposer, scopeChanged) -> ScreenContent$lambda$2(planType, onDoneClick, onBackClick, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Passing 0 makes BottomBar check onDoneClick itself.
     */
    private static final Unit ScreenContent$bottomContent(Function0 onDoneClick, w_2 containerScope, Composer composer, int changed) {
        Intrinsics.g(containerScope, "$this$EndOfTrialContainer");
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
        return Unit.a;
    }

    /**
     * A full-size scrollable column: the icon on compact windows, then the title, placed between
     * two identical q3_2 calls.
     */
    private static final Unit ScreenContent$mainContent(final x3_2 scrollState, boolean isCompact, DeactivateToPlanType planType, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2121463980, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (TrialDeactivatedScreen.kt:85)");
            }
            i_2.f_2 verticalArrangement = i_2.a.d();
            Alignment.b_2 horizontalAlignment = Alignment.a.g();
            Modifier.a_2 modifierCompanion = Modifier.a_5;
            Modifier scrollModifier = m3_2.k(d_2.f(modifierCompanion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicy = e0_2.a(verticalArrangement, horizontalAlignment, composer, 54);
            int hashCode = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 localMap = composer.r();
            Modifier materializedModifier = j_2.e(composer, scrollModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer updater = t6_2.c(composer);
            t6_2.i(updater, measurePolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, hashCode, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
            q3_2.a(h0_2.b(columnScopeInstance, modifierCompanion, 1.0f, false, 2, null), composer, 0);
            // Each branch opens its own W key, and the single Q() after them closes whichever one
            // opened. The non-compact branch opens an empty one so both paths stay balanced.
            if (isCompact) {
                composer.W(345757895);
                EndOfTrialIcon.renderIcon(CheckmarkCircledIconKt.getCheckmarkCircledIcon(IconPack.INSTANCE), 0.0f, null, modifierCompanion, composer, 3072, 6);
                // The 30 dp gap follows the icon only on compact windows.
                q3_2.a(d_2.i(modifierCompanion, Dp.m(30)), composer, 6);
            } else {
                composer.W(341892908);
            }
            composer.Q();
            // getTitle throws for any plan type other than the two it handles.
            String title = getTitle(planType, composer, 0);
            TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            // The title fills the width, with 20 dp padding and the theme's title style.
            pg_2.j(title, y2_2.p(d_2.h(modifierCompanion, 0.0f, 1, null), Dp.m(20), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, x3.j_2.h(x3.j_2.b.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            q3_2.a(h0_2.b(columnScopeInstance, modifierCompanion, 1.0f, false, 2, null), composer, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    private static final Unit ScreenContent$lambda$2(final DeactivateToPlanType planType, final Function0 onDoneClick, final Function0 onBackClick, final int changed, Composer composer, int scopeChanged) {
        ScreenContent(planType, onDoneClick, onBackClick, composer, g4_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Starter and Pro map to their strings. Any other value opens and closes group -204183490
     * before throwing NoWhenBranchMatchedException, so W/Q stay paired on that path too.
     */
    private static final String getTitle(DeactivateToPlanType planType, Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(-827027196, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.getTitle (TrialDeactivatedScreen.kt:118)");
        }
        String title;
        if (Intrinsics.c(planType, DeactivateToPlanType.DeactivateToStarter.INSTANCE)) {
            composer.W(-2034661620);
            title = h3.h_2.b(R.string.you_have_switched_to_starter_plan, composer, 6);
            composer.Q();
        } else {
            if (!Intrinsics.c(planType, DeactivateToPlanType.DeactivateToPro.INSTANCE)) {
                composer.W(-204183490);
                composer.Q();
                throw new NoWhenBranchMatchedException();
            }
            composer.W(-2034530800);
            title = h3.h_2.b(R.string.you_have_switched_to_pro_plan, composer, 6);
            composer.Q();
        }
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return title;
    }

    private static final TrialDeactivatedUiState TrialDeactivatedScreen$lambda$0(l6_2 uiState) {
        return (TrialDeactivatedUiState) uiState.getValue();
    }

    private static final Unit TrialDeactivatedScreen$lambda$2(TrialDeactivatedViewModel viewModel, Function0 onCloseFlowRequest, int changed, Composer composer, int scopeChanged) {
        TrialDeactivatedScreen(viewModel, onCloseFlowRequest, composer, g4_2.a(changed | 1));
        return Unit.a;
    }

    public static final void ScreenContentEntry(DeactivateToPlanType planType, Function0 onDoneClick, Function0 onBackClick, Composer composer, int changed) {
        ScreenContent(planType, onDoneClick, onBackClick, composer, changed);
    }

    /**
     * Entry point that wires the view model's events and UI state into ScreenContent.
     */
    public static final void TrialDeactivatedScreen(final TrialDeactivatedViewModel viewModel, final Function0 onCloseFlowRequest, Composer composer, final int changed) {
        int dirty;
        Intrinsics.g(viewModel, "viewModel");
        Intrinsics.g(onCloseFlowRequest, "onCloseFlowRequest");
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
            f_2 screenActionFlow = viewModel.getScreenActionFlow();
            // A value of 32 in bits 4-5 means onCloseFlowRequest was reported changed. That forces
            // a new handler, so the latest callback is the one called.
            boolean closeRequestChanged = (dirty & 112) == 32;
            Object rememberedHandler = restartComposer.C();
            if (closeRequestChanged || rememberedHandler == Composer.a.a()) {
                rememberedHandler = (Function1) action -> TrialDeactivatedScreen$lambda$2$lambda$1(onCloseFlowRequest, (EndOfTrialCloseEvent) action);
                restartComposer.t(rememberedHandler);
            }
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) rememberedHandler, restartComposer, 0, 6);
            // planType is read from the collected UI state on each pass, so a new state value
            // changes the title.
            DeactivateToPlanType planType = TrialDeactivatedScreen$lambda$0(b_2.b(viewModel.getUiState(), null, null, null, restartComposer, 0, 7)).getPlanType();
            int viewModelDirty = dirty & 14;
            // The view model check is repeated before each remembered callback.
            boolean doneViewModelChanged = viewModelDirty == 4 || ((dirty & 8) != 0 && restartComposer.E(viewModel));
            Object rememberedDone = restartComposer.C();
            if (doneViewModelChanged || rememberedDone == Composer.a.a()) {
                // The adapter binds onDoneClick on this view model. It is rebuilt only when the
                // view model changes, so ScreenContent otherwise receives the same instance.
                final class DoneClickAdapter extends aw.q_2 implements Function0 {
                    DoneClickAdapter(Object receiver) {
                        super(0, receiver, TrialDeactivatedViewModel.class, "onDoneClick", "onDoneClick()V", 0);
                    }

                    @Override
                    public Object a() {
                        invokeOnDoneClick();
                        return Unit.a;
                    }

                    public final void invokeOnDoneClick() {
                        ((TrialDeactivatedViewModel) this.b).onDoneClick();
                    }
                }
                rememberedDone = new DoneClickAdapter(viewModel);
                restartComposer.t(rememberedDone);
            }
            Function0 onDoneClick = (Function0) (hw.f_2) rememberedDone;
            boolean backViewModelChanged = viewModelDirty == 4 || ((dirty & 8) != 0 && restartComposer.E(viewModel));
            Object rememberedBack = restartComposer.C();
            if (backViewModelChanged || rememberedBack == Composer.a.a()) {
                final class BackClickAdapter extends aw.q_2 implements Function0 {
                    BackClickAdapter(Object receiver) {
                        super(0, receiver, TrialDeactivatedViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object a() {
                        invokeOnBackClick();
                        return Unit.a;
                    }

                    public final void invokeOnBackClick() {
                        ((TrialDeactivatedViewModel) this.b).onBackClick();
                    }
                }
                rememberedBack = new BackClickAdapter(viewModel);
                restartComposer.t(rememberedBack);
            }
            // Passing 0 makes ScreenContent compare all three arguments itself.
            ScreenContent(planType, onDoneClick, (Function0) (hw.f_2) rememberedBack, restartComposer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Same restart rule as BottomBar: the original changed is replayed with bit 0 set.
        d5_2 scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            scopeUpdate.a((scopeComposer, scopeChanged) -> TrialDeactivatedScreen$lambda$2(viewModel, onCloseFlowRequest, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Only CloseEndOfTrialScreen is handled. Any other event throws NoWhenBranchMatchedException
     * instead of closing the flow.
     */
    private static final Unit TrialDeactivatedScreen$lambda$2$lambda$1(Function0 onCloseFlowRequest, EndOfTrialCloseEvent action) {
        Intrinsics.g(action, "it");
        if (!Intrinsics.c(action, EndOfTrialCloseEvent.CloseEndOfTrialScreen.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        onCloseFlowRequest.a();
        return Unit.a;
    }
}
