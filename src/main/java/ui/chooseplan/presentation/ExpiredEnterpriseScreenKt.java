/*
 * Builds the screen shown when an enterprise plan has expired. ExpiredEnterpriseScreen takes a
 * view model and sends its screen actions, either closing the flow or opening a URL, through
 * handleScreenAction. It wraps the view model's onContactClick and onBackClick in cached bound
 * references and passes them to ScreenContent. ScreenContent hands onBackClick to BackHandlerKt.g,
 * works out whether the window size class is compact, and fills EndOfTrialContainer with two
 * slots: ScreenBody (a scrollable column of an optional warning icon, title and message) and
 * BottomBarSlot (BottomBar with its ContactButton). BottomBar, ContactButton,
 * ExpiredEnterpriseScreen and ScreenContent each register a restart lambda that re-enters them
 * through a matching Wrapper with the lowest bit of changed set.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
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
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import app.billing.plan.ScreenAction;
import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;
import app.icons.IconPack;
import app.icons.WarningCircledIcon;
import app.ssh.HostPortKt;
import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;
import app.theme.ExtendedMaterialTheme;
import app.ui.components.ComposeButton;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.compose.material3.TextKt;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ExpiredEnterpriseScreenViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.Flow;

import ui.chooseplan.util.EndOfTrialFlowHelper;

public abstract class ExpiredEnterpriseScreenKt {
    /**
     * Lays out a column whose modifier is built from EndOfTrialFlowHelper.getLargeSpacing() and
     * getContentPadding(). The column holds a single ContactButton that receives onContactClick.
     */
    private static final void BottomBar(Function0 onContactClick, Composer parentComposer, int changed) {
        int dirty = changed;
        Composer composer = parentComposer.g(-1805525871);
        // When changed has neither bit of 6 set, dirty takes 4 or 2 from
        // composer.E(onContactClick). For example, changed 0 with E returning true gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composer.E(onContactClick) ? 4 : 2) | changed;
        }
        // With dirty 4, 4 & 3 = 0 differs from 2, so the column is emitted. With dirty 2, 2 & 3 =
        // 2 makes the first argument to composer.p false.
        if (composer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1805525871, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (ExpiredEnterpriseScreen.kt:167)");
            }
            Modifier.Companion companion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            Modifier modifier = PaddingKt.r(PaddingKt.p(companion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            // The measure policy, local map, hash code and materialized modifier are written
            // through Updater in this order after the node branch. ContactButton is emitted only
            // after these writes and before composer.v().
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, hashCode, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // dirty & 14 keeps the onContactClick bits and 48 is added, so ContactButton never
            // calls composer.V(modifier). For example, dirty 4 passes 52, and inside ContactButton
            // 52 & 19 = 16 differs from 18, so the button is drawn.
            ContactButton(onContactClick, SizeKt.h(companion, 0.0f, 1, null), composer, dirty & 14 | 48, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            scope.a((nextComposer, force) -> BottomBarWrapper(onContactClick, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Ignores force and re-enters BottomBar with bit 1 added, e.g. changed 4 becomes
     * RecomposeScopeImplKt.a(5).
     */
    private static final Unit BottomBarWrapper(Function0 onContactClick, int changed, Composer composer, int force) {
        BottomBar(onContactClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the accent button from ComposeButton with the contact-sales content lambda from
     * ExpiredEnterpriseSingletons. Bit 2 of defaults means the caller left modifier out, and
     * Modifier.Companion is used in its place.
     */
    private static final void ContactButton(Function0 onContactClick, Modifier modifier, Composer parentComposer, int changed, int defaults) {
        Composer composer = parentComposer.g(-1716167722);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.E(onContactClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With defaults 2, dirty gets 48 and composer.V is not called on the unused modifier
        // argument. The body then swaps in Modifier.Companion.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.V(modifier) ? 32 : 16;
        }
        if (composer.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-1716167722, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ContactButton (ExpiredEnterpriseScreen.kt:146)");
            }
            // Forwards the click bits (dirty & 14) and the modifier bits (dirty & 112) with 3072
            // added. For example, dirty 52 gives 4 | 3072 | 48 = 3124.
            ComposeButton.accentTermiusButton(onContactClick, resolvedModifier, false, ExpiredEnterpriseSingletons.INSTANCE.getContactSalesButtonLambda(), composer, dirty & 14 | 3072 | dirty & 112, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            modifier = resolvedModifier;
        } else {
            composer.K();
        }
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            // The restart lambda captures the modifier after default resolution along with the
            // original defaults. A rerun with defaults 2 therefore replaces it with
            // Modifier.Companion again.
            Modifier finalModifier = modifier;
            scope.a((nextComposer, force) -> ContactButtonWrapper(onContactClick, finalModifier, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Ignores force and re-enters ContactButton with bit 1 added to changed; defaults is passed
     * through unchanged.
     */
    private static final Unit ContactButtonWrapper(Function0 onContactClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        ContactButton(onContactClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Both arguments are null-checked before any composer call. Unless changed already holds them,
     * viewModel takes bits 4 or 2 of dirty and onCloseFlowRequest takes bits 32 or 16, each
     * decided by composer.E.
     */
    public static final void ExpiredEnterpriseScreen(ExpiredEnterpriseScreenViewModel viewModel, Function0 onCloseFlowRequest, Composer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
        Composer composer = parentComposer.g(-22344951);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.E(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.E(onCloseFlowRequest) ? 32 : 16;
        }
        if (composer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-22344951, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredEnterpriseScreen (ExpiredEnterpriseScreen.kt:53)");
            }
            Context context = (Context) composer.n(AndroidCompositionLocals_androidKt.c());
            UriHandler uriHandler = (UriHandler) composer.n(CompositionLocalsKt.getLocalUriHandler());
            Flow screenActionFlow = viewModel.getScreenActionFlow();
            // The action handler is rebuilt when composer.E returns true for uriHandler or
            // context, when the onCloseFlowRequest bits equal 32, or when the slot holds
            // Composer.Companion.a(). For example, dirty 36 gives 36 & 112 = 32, which forces a
            // rebuild; otherwise the cached handler is reused.
            boolean actionHandlerInvalid = composer.E(uriHandler) | ((dirty & 112) == 32) | composer.E(context);
            Object actionHandler = composer.C();
            if (actionHandlerInvalid || actionHandler == Composer.Companion.a()) {
                actionHandler = (Function1) action -> handleScreenAction(onCloseFlowRequest, uriHandler, context, (ScreenAction) action);
                composer.t(actionHandler);
            }
            // The view model's screen-action flow and the cached handler go to ObserveAsEvents;
            // the handler forwards each action it receives, with the captured callback, UriHandler
            // and Context, to handleScreenAction.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, composer, 0, 6);
            boolean contactChanged = composer.E(viewModel);
            Object contactReference = composer.C();
            // A new bound reference to viewModel.onContactClick is made when composer.E(viewModel)
            // is true or the slot holds Composer.Companion.a(); otherwise the stored reference is
            // reused.
            if (contactChanged || contactReference == Composer.Companion.a()) {
                // Bound reference to viewModel::onContactClick
                final class OnContactClickReference extends FunctionReferenceImpl implements Function0 {
                    OnContactClickReference(Object receiver) {
                        super(0, receiver, ExpiredEnterpriseScreenViewModel.class, "onContactClick", "onContactClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void invokeReceiver() {
                        ((ExpiredEnterpriseScreenViewModel) receiver).onContactClick();
                    }
                }
                contactReference = new OnContactClickReference(viewModel);
                composer.t(contactReference);
            }
            Function0 onContactClick = (Function0) (KFunction) contactReference;
            boolean backChanged = composer.E(viewModel);
            Object backReference = composer.C();
            // The back reference follows the same rebuild rule as the contact reference and is
            // checked right after it.
            if (backChanged || backReference == Composer.Companion.a()) {
                // Bound reference to viewModel::onBackClick
                final class OnBackClickReference extends FunctionReferenceImpl implements Function0 {
                    OnBackClickReference(Object receiver) {
                        super(0, receiver, ExpiredEnterpriseScreenViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void invokeReceiver() {
                        ((ExpiredEnterpriseScreenViewModel) receiver).onBackClick();
                    }
                }
                backReference = new OnBackClickReference(viewModel);
                composer.t(backReference);
            }
            // Passes 0 as changed, so ScreenContent works out the bits for both references itself
            // through composer.E.
            ScreenContent(onContactClick, (Function0) (KFunction) backReference, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            scope.a((nextComposer, force) -> ExpiredEnterpriseScreenWrapper(viewModel, onCloseFlowRequest, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Close calls onCloseFlowRequest. OpenUrl passes its URL to HostPortKt.tryOpenUri with a
     * callback that shows a toast through showBrowserError. Any other ScreenAction reaching this
     * point throws NoWhenBranchMatchedException.
     */
    private static final Unit handleScreenAction(Function0 onCloseFlowRequest, UriHandler uriHandler, Context context, ScreenAction screenAction) {
        Intrinsics.checkNotNullParameter(screenAction, "it");
        if (Intrinsics.areEqual(screenAction, ScreenAction.Close.INSTANCE)) {
            onCloseFlowRequest.invoke();
        } else if (screenAction instanceof ScreenAction.OpenUrl) {
            HostPortKt.tryOpenUri(uriHandler, ((ScreenAction.OpenUrl) screenAction).getUrl(), error -> showBrowserError(context, (IllegalArgumentException) error));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows R.string.message_could_not_open_browser as a Toast with duration 0, which is
     * Toast.LENGTH_SHORT. The exception is only checked for null and is not otherwise read.
     */
    private static final Unit showBrowserError(Context context, IllegalArgumentException illegalArgumentException) {
        Intrinsics.checkNotNullParameter(illegalArgumentException, "it");
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return Unit.INSTANCE;
    }

    /**
     * Ignores force and re-enters ExpiredEnterpriseScreen with bit 1 added to changed.
     */
    private static final Unit ExpiredEnterpriseScreenWrapper(ExpiredEnterpriseScreenViewModel viewModel, Function0 onCloseFlowRequest, int changed, Composer composer, int force) {
        ExpiredEnterpriseScreen(viewModel, onCloseFlowRequest, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * onContactClick takes bits 4 or 2 and onBackClick bits 32 or 16. With changed 0 and both
     * composer.E calls true, dirty is 36, and 36 & 19 = 0 differs from 18, so the body runs.
     */
    private static final void ScreenContent(Function0 onContactClick, Function0 onBackClick, Composer parentComposer, int changed) {
        Composer composer = parentComposer.g(1439155768);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.E(onContactClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.E(onBackClick) ? 32 : 16;
        }
        if (composer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1439155768, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredEnterpriseScreenContent (ExpiredEnterpriseScreen.kt:88)");
            }
            // onBackClick goes to BackHandlerKt.g together with its own bits, dirty & 112.
            BackHandlerKt.g(false, onBackClick, composer, dirty & 112, 1);
            // isCompact and scrollState are computed here, outside the slots, and captured by the
            // ScreenBody lambda. ScreenBody therefore shows the warning icon only when the window
            // size class is compact.
            boolean isCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, composer, 0, 1).getWindowSizeClass());
            ScrollState scrollState = ScrollKt.d(0, composer, 0, 1);
            // Each slot is wrapped by ComposableLambdaKt.d with the same key that BottomBarSlot or
            // ScreenBody passes to ComposerKt.p. The bottom slot captures onContactClick; the body
            // slot captures scrollState and isCompact.
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    ComposableLambdaKt.d(806791230, true,
                    (Function3) (containerScope, slotComposer, slotChanged) -> BottomBarSlot(onContactClick, (BoxScope) containerScope, (Composer) slotComposer, (Integer) slotChanged),
                    composer, 54),
                    ComposableLambdaKt.d(1766940776, true,
                    (Function2) (bodyComposer, bodyChanged) -> ScreenBody(scrollState, isCompact, (Composer) bodyComposer, (Integer) bodyChanged), composer, 54), composer,
                    432, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            scope.a((nextComposer, force) -> ScreenContentWrapper(onContactClick, onBackClick, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Requires the container's BoxScope to be non-null. It draws BottomBar with changed 0, so
     * BottomBar checks onContactClick itself.
     */
    private static final Unit BottomBarSlot(Function0 onContactClick, BoxScope containerScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(containerScope, "$this$EndOfTrialContainer");
        // With changed 16, (16 & 17) = 16 leads to composer.K(); with changed 0 the bottom bar is
        // drawn.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(806791230, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredEnterpriseScreenContent.<anonymous> (ExpiredEnterpriseScreen.kt:97)");
            }
            BottomBar(onContactClick, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out, top to bottom: a spacer; the warning icon and an extra spacer when isCompact is
     * true; the expired-plan title in the headline style; a small spacer; the contact-us text in
     * the secondary text color; and a closing spacer. The column's modifier is built with the
     * scrollState passed in from ScreenContent.
     */
    private static final Unit ScreenBody(ScrollState scrollState, boolean isCompact, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1766940776, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredEnterpriseScreenContent.<anonymous> (ExpiredEnterpriseScreen.kt:99)");
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = ScrollKt.k(SizeKt.f(companion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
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
            SpacerKt.a(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
            // Each branch calls composer.W with a different key, and the composer.Q() below
            // follows whichever one ran. The icon and its spacer are emitted only in the compact
            // branch.
            if (isCompact) {
                composer.W(1762052028);
                EndOfTrialIcon.renderIcon(WarningCircledIcon.getWarningCircledIcon(IconPack.instance), 0.0f, null, companion, composer, 3072, 6);
                SpacerKt.a(SizeKt.i(companion, Dp.m(30)), composer, 6);
            } else {
                composer.W(1757635396);
            }
            composer.Q();
            // Both texts are read through StringResources_androidKt.b and take their alignment
            // from TextAlign.Companion.a() wrapped by TextAlign.h. Only the body text passes an
            // explicit color.
            String expiredText = StringResources_androidKt.b(R.string.your_enterprise_plan_has_expired, composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 6).getHeadline();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int titleAlign = textAlignCompanion.a();
            TextKt.j(expiredText, PaddingKt.p(SizeKt.h(companion, 0.0f, 1, null), Dp.m(20), 0.0f, 2, null), 0L, null, 0L, null, null, null,
                    0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            SpacerKt.a(SizeKt.i(companion, Dp.m(5)), composer, 6);
            String contactText = StringResources_androidKt.b(R.string.contact_us_for_more_details, composer, 6);
            TextStyle bodyStyle = theme.getTypography(composer, 6).getBodyStyle();
            long secondaryTextColor = theme.getColors(composer, 6).getTextSecondary();
            int bodyAlign = textAlignCompanion.a();
            TextKt.j(contactText, SizeKt.h(companion, 0.0f, 1, null), secondaryTextColor, null, 0L, null, null, null, 0L, null, TextAlign.h(bodyAlign), 0L, 0, false,
                    0, 0, null, bodyStyle, composer, 48, 0, 130040);
            SpacerKt.a(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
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
     * Ignores force and re-enters ScreenContent with bit 1 added to changed.
     */
    private static final Unit ScreenContentWrapper(Function0 onContactClick, Function0 onBackClick, int changed, Composer composer, int force) {
        ScreenContent(onContactClick, onBackClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point that draws the screen content from two callbacks, with no view model or
     * action handling, and forwards changed unchanged to ScreenContent.
     */
    public static final void ExpiredEnterpriseScreenContent(Function0 onContactClick, Function0 onBackClick, Composer composer, int changed) {
        ScreenContent(onContactClick, onBackClick, composer, changed);
    }
}
