package ui.chooseplan.presentation;

import a0.e0_2;
import a0.h0_2;
import a0.i0_2;
import a0.i_2;
import a0.q3_2;
import a0.w_2;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.m1_2;

import aw.q_2;

import b1.pg_2;

import c2.j_2;
import c2.m_2;

import app.chooseplan.components.EndOfTrialContainerKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialWaitingForPaymentViewModel;

import common.ActionFlowKt;
import app.ssh.HostPortKt;

import app.ui.components.ComposeButton;

import java.net.URL;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import m3.e_2;
import m3.f4_2;
import m3.o_2;
import m3.y3_2;

import app.billing.plan.LocalEndOfTrialNavigator;
import plan.ScreenAction;

import qw.f_2;

import app.utils.AppendSpaceKt;

import app.theme.ExtendedMaterialTheme;

import u.m3_2;
import u.x3_2;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import x3.k_2;

import y3.h_2;

/**
 * Composables for the screen shown after a trial ends while a payment is still pending: a top bar
 * with back navigation, a scrollable waiting message with a purchase link, and a bottom bar
 * leading back to the plan list.
 */
public abstract class EndOfTrialWaitingForPaymentScreenKt {
    /**
     * Bits 0..1 of the changed mask hold the state of onBackToPlans and bits 3..4 the state of
     * modifier. When the caller has not settled a slot, it is resolved here: 4 means changed and 2
     * means unchanged for the first slot, 32 and 16 for the second.
     */
    private static final void drawBackToPlansButton(Function0 onBackToPlans, m_2 modifier, Composer composer, int changed) {
        int dirty;
        Composer restartedComposer = composer.g(-1997559314);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.E(onBackToPlans) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.V(modifier) ? 32 : 16;
        }
        // Body skips only when both tracked parameters are known unchanged. Mask 19 covers bit 0
        // and the "changed" bits of both slots, and 18 is the all-unchanged pattern. Bit 0 forces
        // recomposition even when nothing changed.
        if (restartedComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (t_2.k()) {
                t_2.p(-1997559314, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BackToPlansButton (EndOfTrialWaitingForPaymentScreen.kt:170)");
            }
            // Forwards the two parameter slots unchanged, plus 3072 for the static button-content
            // lambda. The trailing 4 marks the third argument as defaulted.
            ComposeButton.accentButton(onBackToPlans, modifier, false, EndOfTrialWaitingComposables.INSTANCE.getBackToPlansLambda$app_prodRelease(), restartedComposer, (dirty & 14) | 3072 | (dirty & 112), 4);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            restartedComposer.K();
        }
        // A restart scope is registered whether the body ran or was skipped, so a later
        // invalidation can re-invoke this function with the same arguments.
        d5_2 scope = restartedComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateBackToPlansButton(onBackToPlans, modifier, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    private static final Unit updateBackToPlansButton(Function0 onBackToPlans, m_2 modifier, int changed, Composer composer, int innerChanged) {
        // Setting bit 0 on restart forces the body to run instead of being skipped as unchanged.
        drawBackToPlansButton(onBackToPlans, modifier, composer, g4_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses a single tracked parameter slot, so the skip test checks mask 3 against pattern 2.
     */
    private static final void drawBottomBar(Function0 onBackToPlans, Composer composer, int changed) {
        int dirty = changed;
        Composer restartedComposer = composer.g(-1174824815);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.E(onBackToPlans) ? 4 : 2) | changed;
        }
        if (restartedComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (t_2.k()) {
                t_2.p(-1174824815, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (EndOfTrialWaitingForPaymentScreen.kt:182)");
            }
            m_2.a_2 modifierCompanion = m_2.a_5;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // Horizontal padding uses the large spacing and bottom padding uses the content
            // padding. The 7 tells the helper that start, top and end keep their defaults.
            m_2 paddedModifier = a0.y2_2.r(a0.y2_2.p(modifierCompanion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            a3.s0_2 measurePolicy = e0_2.a(i_2.a.i(), c2.c_2.a.k(), restartedComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartedComposer, 0));
            f0_2 localMap = restartedComposer.r();
            m_2 materializedModifier = j_2.e(restartedComposer, paddedModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeFactory = nodeCompanion.b();
            // Emitting a layout node requires an Applier. Without one, the runtime helper reports
            // the error before any node is created.
            if (restartedComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            // The node-emission sequence must run in this exact order: start node, create or
            // reuse, set measure policy, locals, key hash and modifier, emit children, then end
            // node at v(). Any imbalance corrupts the slot table.
            restartedComposer.H();
            if (restartedComposer.e()) {
                restartedComposer.X(nodeFactory);
            } else {
                restartedComposer.s();
            }
            Composer updater = t6_2.c(restartedComposer);
            t6_2.i(updater, measurePolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materializedModifier, nodeCompanion.e());
            i0_2 columnScope = i0_2.a;
            // The value 48 marks the modifier as static. The full-width modifier is rebuilt each
            // time but compares equal.
            drawBackToPlansButton(onBackToPlans, d_2.h(modifierCompanion, 0.0f, 1, null), restartedComposer, (dirty & 14) | 48);
            restartedComposer.v();
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            restartedComposer.K();
        }
        d5_2 scope = restartedComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateBottomBar(onBackToPlans, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    private static final Unit updateBottomBar(Function0 onBackToPlans, int changed, Composer composer, int innerChanged) {
        drawBottomBar(onBackToPlans, composer, g4_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. It collects one-shot ScreenActions from the view model and wires
     * view-model callbacks into the stateless content. The 8 bit in changed means viewModel must
     * be compared by identity (E) instead of equality (V).
     */
    public static final void EndOfTrialWaitingForPaymentScreen(EndOfTrialWaitingForPaymentViewModel viewModel, Function0 onCloseFlowRequest, Composer composer, int changed) {
        Intrinsics.g(viewModel, "viewModel");
        Intrinsics.g(onCloseFlowRequest, "onCloseFlowRequest");
        Composer restartedComposer = composer.g(1635216661);
        int dirty = (changed & 6) == 0 ? (((changed & 8) == 0 ? restartedComposer.V(viewModel) : restartedComposer.E(viewModel)) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.E(onCloseFlowRequest) ? 32 : 16;
        }
        if (restartedComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (t_2.k()) {
                t_2.p(1635216661, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialWaitingForPaymentScreen (EndOfTrialWaitingForPaymentScreen.kt:55)");
            }
            Context context = (Context) restartedComposer.n(AndroidCompositionLocals_androidKt.c());
            androidx.compose.ui.platform.y2_2 uriHandler = (androidx.compose.ui.platform.y2_2) restartedComposer.n(m1_2.t());
            NavigationStack navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(restartedComposer, 6);
            f_2 screenActionFlow = viewModel.getScreenActionFlow();
            // The handler closes over navigationStack, uriHandler, context and onCloseFlowRequest.
            // It is re-created only when one of them changes identity, so collectActions does not
            // restart on every recomposition.
            boolean actionHandlerInvalid = (dirty & 112) == 32 | (restartedComposer.E(navigationStack) | restartedComposer.E(uriHandler) | restartedComposer.E(context));
            Object actionHandler = restartedComposer.C();
            if (actionHandlerInvalid || actionHandler == Composer.a.a()) {
                actionHandler = (Function1) action -> handleScreenAction(navigationStack, uriHandler, onCloseFlowRequest, context, (ScreenAction) action);
                restartedComposer.t(actionHandler);
            }
            ActionFlowKt.collectActions(screenActionFlow, null, null, (Function1) actionHandler, restartedComposer, 0, 6);
            // The three callbacks are remembered per viewModel. They are rebuilt only if the slot
            // reports viewModel changed, or, when unknown, if its identity differs from the stored
            // one.
            boolean backClickInvalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && restartedComposer.E(viewModel));
            Object backClick = restartedComposer.C();
            if (backClickInvalid || backClick == Composer.a.a()) {
                // Function reference to viewModel::onBackClick
                final class BackClickReference extends q_2 implements Function0 {
                    BackClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialWaitingForPaymentViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void callReceiver() {
                        ((EndOfTrialWaitingForPaymentViewModel) b).onBackClick();
                    }
                }
                backClick = new BackClickReference(viewModel);
                restartedComposer.t(backClick);
            }
            Function0 onBackClick = (Function0) backClick;
            boolean urlClickInvalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && restartedComposer.E(viewModel));
            Object urlClick = restartedComposer.C();
            if (urlClickInvalid || urlClick == Composer.a.a()) {
                // Function reference to viewModel::onUrlClick
                final class UrlClickReference extends q_2 implements Function0 {
                    UrlClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialWaitingForPaymentViewModel.class, "onUrlClick", "onUrlClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void callReceiver() {
                        ((EndOfTrialWaitingForPaymentViewModel) b).onUrlClick();
                    }
                }
                urlClick = new UrlClickReference(viewModel);
                restartedComposer.t(urlClick);
            }
            Function0 onUrlClick = (Function0) urlClick;
            boolean backToPlansClickInvalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && restartedComposer.E(viewModel));
            Object backToPlansClick = restartedComposer.C();
            if (backToPlansClickInvalid || backToPlansClick == Composer.a.a()) {
                // Function reference to viewModel::onBackToPlansClick
                final class BackToPlansClickReference extends q_2 implements Function0 {
                    BackToPlansClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialWaitingForPaymentViewModel.class, "onBackToPlansClick",
                                "onBackToPlansClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void callReceiver() {
                        ((EndOfTrialWaitingForPaymentViewModel) b).onBackToPlansClick();
                    }
                }
                backToPlansClick = new BackToPlansClickReference(viewModel);
                restartedComposer.t(backToPlansClick);
            }
            drawScreenContent(onBackClick, onUrlClick, (Function0) backToPlansClick, restartedComposer, 0);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            restartedComposer.K();
        }
        d5_2 scope = restartedComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateEndOfTrialWaitingForPaymentScreen(viewModel, onCloseFlowRequest, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Maps each one-shot action to navigation. Back pops one route, BackToPlans unwinds to the
     * plan chooser, OpenUrl launches the browser and Close ends the whole flow. Any other subtype
     * throws, so a new ScreenAction must get a branch here.
     */
    private static final Unit handleScreenAction(NavigationStack navigationStack, androidx.compose.ui.platform.y2_2 uriHandler, Function0 onCloseFlowRequest, Context context, ScreenAction action) {
        Intrinsics.g(action, "it");
        if (Intrinsics.areEqual(action, ScreenAction.Back.INSTANCE)) {
            navigationStack.popRoute();
        } else if (Intrinsics.areEqual(action, ScreenAction.BackToPlans.INSTANCE)) {
            navigationStack.popToChoosePlanScreen();
        } else if (action instanceof ScreenAction.OpenUrl) {
            // An URL the handler cannot open produces an error callback instead of a crash, and
            // the user sees a toast.
            HostPortKt.tryOpenUri(uriHandler, ((ScreenAction.OpenUrl) action).getUrl(), error -> showBrowserError(context, (IllegalArgumentException) error));
        } else {
            if (!Intrinsics.areEqual(action, ScreenAction.Close.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            onCloseFlowRequest.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit showBrowserError(Context context, IllegalArgumentException it) {
        Intrinsics.g(it, "it");
        // Passing 0 as the duration is Toast.LENGTH_SHORT.
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return Unit.INSTANCE;
    }

    private static final Unit updateEndOfTrialWaitingForPaymentScreen(EndOfTrialWaitingForPaymentViewModel viewModel, Function0 onCloseFlowRequest, int changed, Composer composer, int innerChanged) {
        EndOfTrialWaitingForPaymentScreen(viewModel, onCloseFlowRequest, composer, g4_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Stateless content with three callback slots, at bits 1..2, 4..5 and 7..8. The skip mask 147
     * with pattern 146 means all three are known unchanged.
     */
    private static final void drawScreenContent(Function0 onBack, Function0 onUrlClick, Function0 onBackToPlans, Composer composer, int changed) {
        int dirty;
        Composer restartedComposer = composer.g(1396512494);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.E(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.E(onUrlClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartedComposer.E(onBackToPlans) ? 256 : 128;
        }
        if (restartedComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (t_2.k()) {
                t_2.p(1396512494, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent (EndOfTrialWaitingForPaymentScreen.kt:99)");
            }
            // The system back handler is always enabled and routes to onBack, the same callback as
            // the top bar arrow. Shifting by 3 moves onBack's slot into the second parameter
            // position.
            e.m_2.g(false, onBack, restartedComposer, (dirty << 3) & 112, 1);
            // Scroll state is remembered here, outside the container lambdas, so scroll position
            // survives recomposition of the body.
            x3_2 scrollState = m3_2.d(0, restartedComposer, 0, 1);
            // Each slot lambda is wrapped with a fixed key and tracking enabled, so it stays
            // stable and is recomposed in place. The value 438 marks all three slot arguments as
            // static.
            EndOfTrialContainerKt.EndOfTrialContainer(
                    v1.m_2.d(1032188288, true,
                            (Function2) (innerComposer, innerChanged) -> drawScreenBody(onBack, (Composer) innerComposer, (Integer) innerChanged),
                            restartedComposer, 54),
                    v1.m_2.d(351121192, true,
                            (Function3) (containerScope, innerComposer, innerChanged) -> drawEndOfTrialContainer(onBackToPlans, (w_2) containerScope, (Composer) innerComposer, (Integer) innerChanged),
                            restartedComposer, 54),
                    v1.m_2.d(-315945282, true,
                            (Function2) (innerComposer, innerChanged) -> drawWaitingForPaymentContent(scrollState, onUrlClick, (Composer) innerComposer, (Integer) innerChanged),
                            restartedComposer, 54),
                    restartedComposer, 438, 0);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            restartedComposer.K();
        }
        d5_2 scope = restartedComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateScreenContent(onBack, onUrlClick, onBackToPlans, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    private static final Unit drawScreenBody(Function0 onBack, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.p(1032188288, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:105)");
            }
            EndOfTrialTopBarKt.EndOfTrialTopBar(false, onBack, null, composer, 0, 5);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit drawEndOfTrialContainer(Function0 onBackToPlans, w_2 containerScope, Composer composer, int changed) {
        Intrinsics.g(containerScope, "$this$EndOfTrialContainer");
        // The container scope is unused, so the mask tests only bit 0 and slot-one changes (17 and
        // 16).
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (t_2.k()) {
                t_2.p(351121192, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:107)");
            }
            drawBottomBar(onBackToPlans, composer, 0);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit drawWaitingForPaymentContent(x3_2 scrollState, Function0 onUrlClick, Composer composer, int changed) {
        // The builder calls below can throw checked exceptions, such as those from the URL
        // constructor. They are rethrown unchanged without declaring them.
        try {
            if (composer.p((changed & 3) != 2, changed & 1)) {
                if (t_2.k()) {
                    t_2.p(-315945282, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:110)");
                }
                i_2.f_2 verticalArrangement = i_2.a.d();
                c2.c_2.b_2 horizontalAlignment = c2.c_2.a.g();
                m_2.a_2 modifierCompanion = m_2.a_5;
                // The column fills the available size and scrolls vertically. The 14 keeps the
                // default enabled, fling and reverse settings.
                m_2 scrollModifier = m3_2.k(d_2.f(modifierCompanion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
                a3.s0_2 measurePolicy = e0_2.a(verticalArrangement, horizontalAlignment, composer, 54);
                int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
                f0_2 localMap = composer.r();
                m_2 materializedModifier = j_2.e(composer, scrollModifier);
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
                t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
                t6_2.g(updater, nodeCompanion.a());
                t6_2.i(updater, materializedModifier, nodeCompanion.e());
                i0_2 columnScope = i0_2.a;
                // The weighted spacers before and after the content split the leftover height
                // evenly, so the block sits centred vertically while remaining scrollable when too
                // tall.
                q3_2.a(h0_2.b(columnScope, modifierCompanion, 1.0f, false, 2, null), composer, 0);
                ComposeButton.circularProgressIndicator(composer, 0);
                q3_2.a(d_2.i(modifierCompanion, h_2.m(30)), composer, 6);
                String waitingText = h3.h_2.b(R.string.waiting_for_your_payment, composer, 6);
                ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
                f4_2 waitingTextStyle = extendedMaterialTheme.getTypography(composer, 6).n();
                x3.j_2.a_2 textAlignCompanion = x3.j_2.b;
                int centerAlign = textAlignCompanion.a();
                pg_2.j(waitingText, a0.y2_2.p(d_2.h(modifierCompanion, 0.0f, 1, null), h_2.m(20), 0.0f, 2, null), 0L, null, 0L, null, null,
                        null, 0L, null, x3.j_2.h(centerAlign), 0L, 0, false, 0, 0, null, waitingTextStyle, composer, 48, 0, 130044);
                q3_2.a(d_2.i(modifierCompanion, h_2.m(5)), composer, 6);
                // A replaceable group wraps the annotated-string building, because it reads
                // composition values and remembers the listener.
                composer.W(1188992383);
                e_2.b_2 textBuilder = new e_2.b_2(0, 1, null);
                textBuilder.g(h3.h_2.b(R.string.complete_the_purchase_on, composer, 6));
                AppendSpaceKt.appendSpace(textBuilder);
                y3_2 linkStyles = new y3_2(new m3.k3_2(extendedMaterialTheme.getColors(composer, 6).u(), 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, k_2.b.d(), null, null, null, 61438, null), null, null, null, 14, null);
                // The listener is remembered per onUrlClick using equality. A new callback value
                // replaces the cached listener.
                boolean listenerInvalid = composer.V(onUrlClick);
                Object listener = composer.C();
                if (listenerInvalid || listener == Composer.a.a()) {
                    listener = (m3.p_2) link -> onPurchaseLinkClick(onUrlClick, link);
                    composer.t(listener);
                }
                m3.p_2 linkListener = (m3.p_2) listener;
                // Pushes a link annotation that styles and makes clickable everything appended
                // until the matching pop. The returned index must be passed to n() so nested or
                // unbalanced pushes are unwound correctly.
                int linkIndex = textBuilder.o(new o_2.a_2("complete_purchase_link_tag", linkStyles, linkListener));
                try {
                    // Only the host part is shown as the link text. The click does not use this
                    // URL; it calls onUrlClick, and the view model decides what to open.
                    String host = new URL("https://account.vendor.example/").getHost();
                    Intrinsics.f(host, "getHost(...)");
                    textBuilder.g(host);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    // The pop runs in finally so the link span is closed even if building the host
                    // text throws, and the trailing period never becomes part of the link.
                    textBuilder.n(linkIndex);
                }
                textBuilder.g(".");
                e_2 purchaseText = textBuilder.r();
                composer.Q();
                f4_2 purchaseTextStyle = extendedMaterialTheme.getTypography(composer, 6).a();
                long purchaseTextColor = extendedMaterialTheme.getColors(composer, 6).z();
                int purchaseAlign = textAlignCompanion.a();
                pg_2.k(purchaseText, d_2.h(modifierCompanion, 0.0f, 1, null), purchaseTextColor, null, 0L, null, null, null, 0L, null, x3.j_2.h(purchaseAlign), 0L, 0,
                        false, 0, 0, null, null, purchaseTextStyle, composer, 48, 0, 261112);
                q3_2.a(h0_2.b(columnScope, modifierCompanion, 1.0f, false, 2, null), composer, 0);
                composer.v();
                if (t_2.k()) {
                    t_2.o();
                }
            } else {
                composer.K();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The clicked link's data is ignored. Any click on the span triggers the same callback.
     */
    private static final void onPurchaseLinkClick(Function0 onUrlClick, o_2 it) {
        Intrinsics.g(it, "it");
        onUrlClick.invoke();
    }

    private static final Unit updateScreenContent(Function0 onBack, Function0 onUrlClick, Function0 onBackToPlans, int changed, Composer composer, int innerChanged) {
        drawScreenContent(onBack, onUrlClick, onBackToPlans, composer, g4_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public wrapper that delegates directly with the caller's changed mask.
     */
    public static final void ScreenContent(Function0 onBack, Function0 onUrlClick, Function0 onBackToPlans, Composer composer, int changed) {
        drawScreenContent(onBack, onUrlClick, onBackToPlans, composer, changed);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
