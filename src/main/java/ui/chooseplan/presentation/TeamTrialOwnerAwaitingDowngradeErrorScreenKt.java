/*
 * Builds the Compose screen shown to a team trial owner when a plan downgrade request fails, and
 * routes its button and link taps to the view model and its one-shot actions back to navigation.
 * The entry composable reads the context, URI handler, pending-action navigator and result bus
 * from composition locals, and registers an activity-result launcher. It then wraps four
 * view-model methods (back, retry, contact us, logout) as remembered function references and
 * passes them to the layout. The layout splits them: back goes to the system back handler, retry
 * and logout go to the bottom button column, and contact us goes to a link in the body text.
 * Actions emitted on the view model's flow come back through handleScreenAction, which opens the
 * logout flow, posts a retry result and pops, or tries to open a URI.
 */
package ui.chooseplan.presentation;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;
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
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;

import app.ui.components.ComposeButton;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialOwnerAwaitingDowngradeErrorViewModel;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import app.icons.CloseCircleKt;
import app.icons.IconPack;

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

import app.navresult.NavResultEventBus;
import app.navresult.NavResultEventBusLocal;

import app.billing.plan.PendingActionNavigatorLocal;
import app.billing.plan.PendingActionRouteHolder;
import app.billing.plan.RetryTeamRequestAction;
import teamtrial.TeamTrialOwnerAction;

import app.utils.AppendSpaceKt;

import app.theme.ExtendedMaterialTheme;

import app.ssh.HostPortKt;
import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

/**
 * Holds only static composables and their helpers; the public wrapper methods forward to private
 * ones so that lambdas created in one method can call into another.
 */
public abstract class TeamTrialOwnerAwaitingDowngradeErrorScreenKt {

    /**
     * Tag attached to the clickable annotation around the second description part; the click
     * listener does not read it, so it only labels the link span.
     */
    private static final String CONTACT_US_LINK_TAG = "contact_us_link_tag";

    /**
     * Entry composable. The last argument packs change flags in 3-bit slots per parameter,
     * starting at bit 1: viewModel uses bits 1-3 and onCloseFlowRequest uses bits 4-6. Bit 0 is
     * passed to shouldExecute as its second argument.
     */
    public static final void teamTrialOwnerAwaitingDowngradeErrorScreen(
            final TeamTrialOwnerAwaitingDowngradeErrorViewModel viewModel,
            final Function0 onCloseFlowRequest,
            Composer composer,
            final int i
    ) {
        int i9;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
        Composer startRestartGroup = composer.startRestartGroup(-20009874);
        // When the caller left the viewModel slot empty (i & 6 is 0), it is filled here: 4 if the
        // instance differs from the one recorded in the last composition, 2 if it is the same.
        if ((i & 6) == 0) {
            i9 = (startRestartGroup.changedInstance(viewModel) ? 4 : 2) | i;
        } else {
            i9 = i;
        }
        // Same for onCloseFlowRequest in the next slot: 32 means changed and 16 means unchanged.
        if ((i & 48) == 0) {
            i9 |= startRestartGroup.changedInstance(onCloseFlowRequest) ? 32 : 16;
        }
        // 19 is binary 10011 and 18 is binary 10010, so the body is skipped only when bit 0 is
        // clear, the viewModel slot reads 2 and the callback slot reads 16. For example, i9 = 2 |
        // 16 = 18 skips, while i9 = 4 | 16 = 20 runs.
        if (startRestartGroup.shouldExecute((i9 & 19) != 18, i9 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-20009874, i9, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialOwnerAwaitingDowngradeErrorScreen (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:64)");
            }
            final Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final UriHandler uriHandler = (UriHandler) startRestartGroup.consume(CompositionLocalsKt.getLocalUriHandler());
            // Both the navigator and the result bus come from composition locals, so the action
            // handler below must be rebuilt whenever either instance changes.
            final PendingActionRouteHolder currentNavigator = PendingActionNavigatorLocal.INSTANCE.getCurrentNavigator(startRestartGroup, 6);
            final NavResultEventBus currentBus = NavResultEventBusLocal.INSTANCE.getCurrentBus(startRestartGroup, 6);
            ActivityResultContracts.StartActivityForResult activityResultContract = new ActivityResultContracts.StartActivityForResult();
            // Checks whether bits 4-6 equal 32, which means onCloseFlowRequest was reported as
            // changed. Only then is the launcher callback rebuilt; otherwise it stays as
            // remembered.
            final boolean zE = (i9 & 112) == 32;
            Object objC = startRestartGroup.rememberedValue();
            // On first composition the slot holds the empty marker, so the callback is always
            // created once even when zE is false.
            if (zE || objC == Composer.Companion.getEmpty()) {
                objC = (Function1) result -> launcherResultLambda(onCloseFlowRequest, (ActivityResult) result);
                startRestartGroup.updateRememberedValue(objC);
            }
            // The launcher is what the logout flow is started with, so its results reach
            // onLauncherResult and can close the whole flow.
            final ManagedActivityResultLauncher activityResultLauncherWrapperRememberLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(activityResultContract, (Function1) objC, startRestartGroup, 0);
            Flow screenActionFlow = viewModel.getScreenActionFlow();
            // The handler captures all five values, so a change in any one of them forces a fresh
            // lambda; otherwise a stale context or navigator would keep receiving actions.
            boolean zE2 = startRestartGroup.changedInstance(context) | startRestartGroup.changedInstance(activityResultLauncherWrapperRememberLauncher) | startRestartGroup.changedInstance(currentBus) | startRestartGroup.changedInstance(currentNavigator) | startRestartGroup.changedInstance(uriHandler);
            Object objC2 = startRestartGroup.rememberedValue();
            if (zE2 || objC2 == Composer.Companion.getEmpty()) {
                Function1 onScreenAction = action -> screenActionLambda(context, activityResultLauncherWrapperRememberLauncher, currentBus, currentNavigator, uriHandler, (TeamTrialOwnerAction) action);
                startRestartGroup.updateRememberedValue(onScreenAction);
                objC2 = onScreenAction;
            }
            // Hands the view model's action flow and the remembered handler to ObserveAsEvents, so
            // that Logout, RetryRequest and ShowError actions reach handleScreenAction.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) objC2, startRestartGroup, 0, 6);
            // Click handlers are remembered as references to the view model's methods
            boolean zE3 = startRestartGroup.changedInstance(viewModel);
            Object objC3 = startRestartGroup.rememberedValue();
            if (zE3 || objC3 == Composer.Companion.getEmpty()) {
                // Adapts the view model's onBackClick to Function0; invoke runs the method on the
                // bound receiver and returns Unit, as Kotlin function types require.
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    BackClickReference(Object target) {
                        super(0, target, TeamTrialOwnerAwaitingDowngradeErrorViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TeamTrialOwnerAwaitingDowngradeErrorViewModel) receiver).onBackClick();
                    }
                }
                objC3 = new BackClickReference(viewModel);
                startRestartGroup.updateRememberedValue(objC3);
            }
            // The remembered value is stored as a KFunction and cast to Function0 so that it can
            // be passed as a plain callback.
            Function0 function0 = (Function0) ((KFunction) objC3);
            boolean zE4 = startRestartGroup.changedInstance(viewModel);
            Object objC4 = startRestartGroup.rememberedValue();
            if (zE4 || objC4 == Composer.Companion.getEmpty()) {
                // Same adapter pattern for onRetryClick, which is handed on to the retry button.
                final class RetryClickReference extends FunctionReferenceImpl implements Function0 {
                    RetryClickReference(Object target) {
                        super(0, target, TeamTrialOwnerAwaitingDowngradeErrorViewModel.class, "onRetryClick", "onRetryClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TeamTrialOwnerAwaitingDowngradeErrorViewModel) receiver).onRetryClick();
                    }
                }
                objC4 = new RetryClickReference(viewModel);
                startRestartGroup.updateRememberedValue(objC4);
            }
            Function0 function02 = (Function0) ((KFunction) objC4);
            boolean zE5 = startRestartGroup.changedInstance(viewModel);
            Object objC5 = startRestartGroup.rememberedValue();
            if (zE5 || objC5 == Composer.Companion.getEmpty()) {
                // Same adapter pattern for onContactUsClick, which is later invoked by the link in
                // the description text.
                final class ContactUsClickReference extends FunctionReferenceImpl implements Function0 {
                    ContactUsClickReference(Object target) {
                        super(0, target, TeamTrialOwnerAwaitingDowngradeErrorViewModel.class, "onContactUsClick", "onContactUsClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TeamTrialOwnerAwaitingDowngradeErrorViewModel) receiver).onContactUsClick();
                    }
                }
                objC5 = new ContactUsClickReference(viewModel);
                startRestartGroup.updateRememberedValue(objC5);
            }
            Function0 function03 = (Function0) ((KFunction) objC5);
            boolean zE6 = startRestartGroup.changedInstance(viewModel);
            Object objC6 = startRestartGroup.rememberedValue();
            if (zE6 || objC6 == Composer.Companion.getEmpty()) {
                // Same adapter pattern for onLogoutClick, which is handed on to the logout button.
                final class LogoutClickReference extends FunctionReferenceImpl implements Function0 {
                    LogoutClickReference(Object target) {
                        super(0, target, TeamTrialOwnerAwaitingDowngradeErrorViewModel.class, "onLogoutClick", "onLogoutClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TeamTrialOwnerAwaitingDowngradeErrorViewModel) receiver).onLogoutClick();
                    }
                }
                objC6 = new LogoutClickReference(viewModel);
                startRestartGroup.updateRememberedValue(objC6);
            }
            // Argument order matters: back, retry, contact us, logout map to function0 through
            // function04 in screenContentLayout. The flags are 0, so that method works out each
            // slot itself.
            screenContentLayout(function0, function02, function03, (Function0) ((KFunction) objC6), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no forced run was requested, so the composer reuses the previous
            // output of this group.
            startRestartGroup.skipToGroupEnd();
        }
        // A scope is returned only when this group can be recomposed on its own. Its lambda
        // re-enters with the same arguments and original flags.
        ScopeUpdateScope scopeK = startRestartGroup.endRestartGroup();
        if (scopeK != null) {
            scopeK.updateScope((given0, given1) -> screenRecomposeLambda(viewModel, onCloseFlowRequest, i, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Public entry to the layout with ready-made callbacks. It adds nothing and forwards straight
     * to screenContentLayout.
     */
    public static final void screenContent(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Composer composer, int i) {
        screenContentLayout(function0, function02, function03, function04, composer, i);
    }

    /**
     * Named bridge used by the bottom-bar lambda inside screenContentLayout; it forwards
     * unchanged.
     */
    public static Unit screenContentBottomBarLambda(Function0 onRetryClick, Function0 onLogoutClick, BoxScope containerScope, Composer composer, int changed) {
        return screenContentBottomBar(onRetryClick, onLogoutClick, containerScope, composer, changed);
    }

    /**
     * Bridge for the layout's recompose scope; it re-runs screenContentLayout through the numbered
     * helper.
     */
    public static Unit screenContentRecomposeLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, Composer composer, int i9) {
        return screenContentLayout$lambda$5(function0, function02, function03, function04, i, composer, i9);
    }

    public static Unit logoutButtonRecomposeLambda(Function0 function0, Modifier modifier, int i, int i9, Composer composer, int i10) {
        return recomposeLogoutButton(function0, modifier, i, i9, composer, i10);
    }

    /**
     * Bridge used as the failure callback given to tryOpenUri in handleScreenAction.
     */
    public static Unit browserErrorLambda(Context context, IllegalArgumentException error) {
        return showBrowserError(context, error);
    }

    /**
     * Bridge used by the remembered activity-result callback; it forwards to onLauncherResult.
     */
    public static Unit launcherResultLambda(Function0 onCloseFlowRequest, ActivityResult result) {
        return onLauncherResult(onCloseFlowRequest, result);
    }

    public static Unit retryButtonRecomposeLambda(Function0 function0, Modifier modifier, int i, int i9, Composer composer, int i10) {
        return recomposeRetryButton(function0, modifier, i, i9, composer, i10);
    }

    /**
     * Bridge used by the body lambda inside screenContentLayout; it forwards scroll state, compact
     * flag and the contact-us callback.
     */
    public static Unit screenContentBodyLambda(ScrollState scrollState, boolean zIsCompact, Function0 onContactUsClick, Composer composer, int changed) {
        return screenContentBody(scrollState, zIsCompact, onContactUsClick, composer, changed);
    }

    public static Unit screenRecomposeLambda(TeamTrialOwnerAwaitingDowngradeErrorViewModel viewModel, Function0 function0, int i, Composer composer, int i9) {
        return recomposeScreen(viewModel, function0, i, composer, i9);
    }

    public static Unit bottomBarRecomposeLambda(Function0 function0, Function0 function02, int i, Composer composer, int i9) {
        return recomposeBottomBar(function0, function02, i, composer, i9);
    }

    /**
     * Bridge captured by the remembered action handler; it carries the five values read during
     * composition into handleScreenAction.
     */
    public static Unit screenActionLambda(Context context, ManagedActivityResultLauncher launcher, NavResultEventBus currentBus,
            PendingActionRouteHolder currentNavigator, UriHandler uriHandler, TeamTrialOwnerAction action) {
        return handleScreenAction(context, launcher, currentBus, currentNavigator, uriHandler, action);
    }

    /**
     * Lays out the container for the four callbacks. The flags hold four 3-bit slots at bits 1-3,
     * 4-6, 7-9 and 10-12, filled with 4/2, 32/16, 256/128 and 2048/1024 for changed and unchanged.
     */
    private static final void screenContentLayout(final Function0 function0, final Function0 function02, final Function0 function03, final Function0 function04, Composer composer, final int i) {
        int i9;
        Composer startRestartGroup = composer.startRestartGroup(1780321245);
        if ((i & 6) == 0) {
            i9 = i | (startRestartGroup.changedInstance(function0) ? 4 : 2);
        } else {
            i9 = i;
        }
        if ((i & 48) == 0) {
            i9 |= startRestartGroup.changedInstance(function02) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i9 |= startRestartGroup.changedInstance(function03) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i9 |= startRestartGroup.changedInstance(function04) ? 2048 : 1024;
        }
        // 1171 is 1024 + 128 + 16 + 2 + 1 and 1170 drops the 1. The layout is skipped only when
        // all four callbacks report unchanged and bit 0 is clear.
        if (startRestartGroup.shouldExecute((i9 & 1171) != 1170, i9 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1780321245, i9, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:131)");
            }
            // The back press is routed to function0, the view-model back reference. The shift
            // moves function0's slot (bits 1-3) into the second-parameter slot (bits 4-6) that the
            // handler's flags expect; for example, 4 << 3 = 32.
            BackHandlerKt.BackHandler(false, function0, startRestartGroup, (i9 << 3) & 112, 1);
            // Window size class decides the compact flag, which the body uses to choose whether to
            // draw the icon.
            final boolean zIsCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, startRestartGroup, 0, 1).getWindowSizeClass());
            // The scroll state is remembered here, outside the body lambda, so the scroll position
            // survives recompositions of the body.
            final ScrollState scrollStateRememberScrollState = ScrollKt.rememberScrollState(0, startRestartGroup, 0, 1);
            // The bottom bar and body are wrapped as remembered composable lambdas with fixed
            // keys. They capture the callbacks, the scroll state and the compact flag, and hand
            // them to the bridges above.
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    ComposableLambdaKt.rememberComposableLambda(-60783261, true,
                            (Function3) (scope, composer3, changed) -> screenContentBottomBarLambda(function02, function04,
                                    (BoxScope) scope, (Composer) composer3, (Integer) changed), startRestartGroup, 54),
                    ComposableLambdaKt.rememberComposableLambda(6578701, true,
                            (Function2) (composer3, changed) -> screenContentBodyLambda(scrollStateRememberScrollState,
                                    zIsCompact, function03, (Composer) composer3, (Integer) changed), startRestartGroup, 54),
                    startRestartGroup, 432, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeK = startRestartGroup.endRestartGroup();
        if (scopeK != null) {
            scopeK.updateScope((given0, given1) -> screenContentRecomposeLambda(function0, function02, function03, function04, i, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Bottom-bar content for the container; it checks the receiver scope is not null and draws
     * bottomBar. It is skipped only when flags & 17 equal 16, that is, bit 4 set and bit 0 clear.
     */
    private static final Unit screenContentBottomBar(Function0 onRetryClick, Function0 onLogoutClick, BoxScope containerScope, Composer composer3, int i10) {
        Intrinsics.checkNotNullParameter(containerScope, "$this$EndOfTrialContainer");
        if (composer3.shouldExecute((i10 & 17) != 16, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-60783261, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:141)");
            }
            bottomBar(onRetryClick, onLogoutClick, composer3, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body content. It is skipped when flags & 3 equal 2, meaning bit 1 is set and bit 0 is clear.
     */
    private static final Unit screenContentBody(ScrollState scrollState, boolean zIsCompact, Function0 onContactUsClick, Composer composer3, int i10) {
        if (composer3.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(6578701, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:147)");
            }
            Arrangement.HorizontalOrVertical verticalCenter = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalG = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion companion = Modifier.Companion;
            // The column fills the available space and scrolls vertically with the remembered
            // state, so long text on small windows can still be reached.
            Modifier modifierA = ScrollKt.verticalScroll$default(SizeKt.fillMaxSize$default(companion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(verticalCenter, horizontalG, composer3, 54);
            // The composite key hash is a Long and is reduced to an int with Long.hashCode before
            // being stored on the node.
            int iA = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0));
            CompositionLocalMap compositionLocalMapR = composer3.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composer3, modifierA);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 function05 = companion2.getConstructor();
            // Building a layout node needs an applier; invalidApplier is called before anything is
            // created when there is none.
            if (composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            // During first insertion a new column node is created from the constructor. On later
            // passes the existing node is reused and only its properties are updated below.
            if (composer3.getInserting()) {
                composer3.createNode(function05);
            } else {
                composer3.useNode();
            }
            Composer composerC = Updater.c(composer3);
            Updater.i(composerC, measurePolicyA, companion2.getSetMeasurePolicy());
            Updater.i(composerC, compositionLocalMapR, companion2.getSetResolvedCompositionLocals());
            Updater.i(composerC, iA, companion2.getSetCompositeKeyHash());
            Updater.g(composerC, companion2.a());
            Updater.i(composerC, modifierE, companion2.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            SpacerKt.Spacer(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer3, 0);
            // Compact windows get the close-circle icon plus a 30 dp gap; larger windows get
            // neither. Each branch opens a replace group with its own key so their slot contents
            // never get mixed.
            if (zIsCompact) {
                composer3.startReplaceGroup(-1613409409);
                EndOfTrialIcon.renderIcon(CloseCircleKt.getCloseCircleIcon(IconPack.INSTANCE), 0.0f, null, companion, composer3, 3072, 6);
                SpacerKt.Spacer(SizeKt.i(companion, Dp.m(30)), composer3, 6);
            } else {
                composer3.startReplaceGroup(-1620056801);
            }
            // Closes whichever replace group the branch above opened; skipping it would leave the
            // group stack unbalanced.
            composer3.endReplaceGroup();
            // The headline text is centred across the full width.
            String strStringResource = StringResources_androidKt.stringResource(R.string.something_went_wrong, composer3, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle bodyStyle = extendedMaterialTheme.getTypography(composer3, 6).getBodyStyle();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int centerAlign = textAlignCompanion.a();
            TextKt.j(strStringResource, PaddingKt.p(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), Dp.m(20), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(centerAlign), 0L, 0, false, 0, 0, null, bodyStyle, composer3, 48, 0, 130044);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(5)), composer3, 6);
            // The annotated text is assembled inside its own replace group, closed after
            // toAnnotatedString is called.
            composer3.startReplaceGroup(-190570740);
            // The description reads part one, a space, part two as a link, then a period. For
            // example, "Please" + " " + "contact us" + "." gives "Please contact us.", with only
            // "contact us" clickable.
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            builder.append(StringResources_androidKt.stringResource(R.string.team_trial_owner_awaiting_downgrade_error_description_part1, composer3, 6));
            AppendSpaceKt.appendSpace(builder);
            composer3.startReplaceGroup(-190563319);
            // The link span uses the theme accent colour with an underline, set through the text
            // decoration argument.
            TextLinkStyles textLinkStyles = new TextLinkStyles(new SpanStyle(extendedMaterialTheme.getColors(composer3, 6).getAccent(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, null, null, 61438, null), null, null, null, 14, null);
            // The listener is remembered and keyed on onContactUsClick, so a new callback replaces
            // the stored listener and an unchanged one keeps it.
            boolean zV = composer3.changed(onContactUsClick);
            Object objC = composer3.rememberedValue();
            if (zV || objC == Composer.Companion.getEmpty()) {
                objC = (LinkInteractionListener) link -> onContactUsLinkClick(onContactUsClick, link);
                composer3.updateRememberedValue(objC);
            }
            LinkInteractionListener linkListener = (LinkInteractionListener) objC;
            // The second part of the description is the clickable contact-us link
            int iO = builder.pushLink(new LinkAnnotation.Clickable(CONTACT_US_LINK_TAG, textLinkStyles, linkListener));
            // pop sits in finally so the link style is closed even if the string lookup throws;
            // otherwise the builder would keep the link open for the text that follows.
            try {
                builder.append(StringResources_androidKt.stringResource(R.string.team_trial_owner_awaiting_downgrade_error_description_part2, composer3, 6));
                Unit linkResult = Unit.INSTANCE;
            } finally {
                builder.pop(iO);
            }
            composer3.endReplaceGroup();
            // The period is appended after pop, so it falls outside the clickable span.
            builder.append(".");
            AnnotatedString annotatedStringR = builder.toAnnotatedString();
            composer3.endReplaceGroup();
            TextStyle bodyStyle2 = extendedMaterialTheme.getTypography(composer3, 6).getBody();
            // The description uses the theme's secondary text colour, unlike the headline, which
            // keeps the colour of its text style.
            long jZ = extendedMaterialTheme.getColors(composer3, 6).getTextSecondary();
            int centerAlign2 = textAlignCompanion.a();
            TextKt.k(annotatedStringR, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), jZ, null, 0L, null, null, null, 0L, null, TextAlign.h(centerAlign2), 0L, 0, false, 0, 0, null, null, bodyStyle2, composer3, 48, 0, 261112);
            SpacerKt.Spacer(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer3, 0);
            // Closes the column node opened by startReusableNode; every child above must be
            // emitted before this call.
            composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Link callback. It rejects a null annotation, ignores which link was tapped and always calls
     * onContactUsClick.
     */
    private static final void onContactUsLinkClick(Function0 onContactUsClick, LinkAnnotation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onContactUsClick.invoke();
    }

    /**
     * Re-runs the layout with bit 0 added to the original flags; updateChangedFlags then adjusts
     * the flags before re-entry.
     */
    private static final Unit screenContentLayout$lambda$5(Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, Composer composer, int i9) {
        screenContentLayout(function0, function02, function03, function04, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Two-button column. It uses the same 3-bit flag slots as the entry composable: function0 is
     * retry in bits 1-3 and function02 is logout in bits 4-6.
     */
    private static final void bottomBar(final Function0 function0, final Function0 function02, Composer composer, final int i) {
        int i9;
        Composer startRestartGroup = composer.startRestartGroup(-1158485670);
        if ((i & 6) == 0) {
            i9 = i | (startRestartGroup.changedInstance(function0) ? 4 : 2);
        } else {
            i9 = i;
        }
        if ((i & 48) == 0) {
            i9 |= startRestartGroup.changedInstance(function02) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((i9 & 19) != 18, i9 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1158485670, i9, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:242)");
            }
            Arrangement.HorizontalOrVertical verticalP = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // Both paddings come from EndOfTrialFlowHelper, so this bar's spacing follows whatever
            // values that helper supplies.
            float fG = endOfTrialFlowHelper.getLargeSpacing();
            Modifier horizontalPadding = PaddingKt.p(companion, fG, 0.0f, 2, null);
            float fF = endOfTrialFlowHelper.getContentPadding();
            Modifier modifierPadding = PaddingKt.r(horizontalPadding, 0.0f, 0.0f, 0.0f, fF, 7, null);
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(verticalP, Alignment.Companion.getStart(), startRestartGroup, 6);
            int iA = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMapR = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(startRestartGroup, modifierPadding);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 function00 = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(function00);
            } else {
                startRestartGroup.useNode();
            }
            Composer composerC = Updater.c(startRestartGroup);
            Updater.i(composerC, measurePolicyA, companion2.getSetMeasurePolicy());
            Updater.i(composerC, compositionLocalMapR, companion2.getSetResolvedCompositionLocals());
            Updater.i(composerC, iA, companion2.getSetCompositeKeyHash());
            Updater.g(composerC, companion2.a());
            Updater.i(composerC, modifierE, companion2.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Retry is drawn first, then logout. The retry callback's slot is copied as-is (i9 &
            // 14), and 48 marks the modifier slot.
            retryButton(function0, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), startRestartGroup, (i9 & 14) | 48, 0);
            // The logout callback sits in bits 4-6 here but must be in bits 1-3 for logoutButton.
            // For example, a changed value of 32 shifted right by 3 gives 4, and & 14 keeps just
            // that slot.
            logoutButton(function02, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), startRestartGroup, ((i9 >> 3) & 14) | 48, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeK = startRestartGroup.endRestartGroup();
        if (scopeK != null) {
            scopeK.updateScope((given0, given1) -> bottomBarRecomposeLambda(function0, function02, i, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Retry button. The last argument is a default mask: bit 1 set means the caller gave no
     * modifier.
     */
    private static final void retryButton(final Function0 function0, Modifier modifier, Composer composer, final int i, final int i9) {
        int i10;
        Composer startRestartGroup = composer.startRestartGroup(-1783348343);
        if ((i & 6) == 0) {
            i10 = i | (startRestartGroup.changedInstance(function0) ? 4 : 2);
        } else {
            i10 = i;
        }
        // When the modifier is defaulted, its slot is set to 48 and no comparison is made.
        // Otherwise it is compared with the previous one, giving 32 or 16.
        int i11 = i9 & 2;
        if (i11 != 0) {
            i10 |= 48;
        } else if ((i & 48) == 0) {
            i10 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((i10 & 19) != 18, i10 & 1)) {
            // The default modifier is applied only inside the executing branch; on a skip the
            // parameter keeps the value passed in.
            if (i11 != 0) {
                modifier = Modifier.Companion;
            }
            Modifier companion = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1783348343, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.RetryButton (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:216)");
            }
            // 3072 puts the same 110 pattern that 48 gives the modifier slot into the fourth
            // parameter's slot (bits 10-12) for the shared content lambda. The last argument 4 has
            // only bit 2 set, the position of the false argument.
            ComposeButton.accentTermiusButton(function0, companion, false, TeamTrialOwnerErrorSingletons.INSTANCE.getRetryButtonLambda(), startRestartGroup, (i10 & 14) | 3072 | (i10 & 112), 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = companion;
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeK = startRestartGroup.endRestartGroup();
        if (scopeK != null) {
            Modifier finalModifier = modifier;
            // The modifier is copied into a final local so the recompose lambda can capture the
            // value resolved above.
            scopeK.updateScope((given0, given1) -> retryButtonRecomposeLambda(function0, finalModifier, i, i9, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Logout button. It uses the same flag and default-mask handling as the retry button, but
     * resolves the default into a separate local.
     */
    private static final void logoutButton(final Function0 function0, Modifier modifier, Composer composer, final int i, final int i9) {
        int i10;
        Modifier companion;
        Composer startRestartGroup = composer.startRestartGroup(1973147655);
        if ((i & 6) == 0) {
            i10 = i | (startRestartGroup.changedInstance(function0) ? 4 : 2);
        } else {
            i10 = i;
        }
        int i11 = i9 & 2;
        if (i11 != 0) {
            companion = modifier;
            i10 |= 48;
        } else {
            companion = modifier;
            if ((i & 48) == 0) {
                i10 |= startRestartGroup.changed(companion) ? 32 : 16;
            }
        }
        if (startRestartGroup.shouldExecute((i10 & 19) != 18, i10 & 1)) {
            Modifier companion2 = i11 != 0 ? Modifier.Companion : companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1973147655, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.LogoutButton (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:229)");
            }
            // 805306368 is 6 shifted left by 27, the same 110 pattern in the tenth parameter's
            // slot (bits 28-30) for the content lambda. 508 sets bits 2 through 8, the positions
            // of the false and null arguments.
            ComposeButton.transparentTermiusButton(function0, companion2, false, null, null, null, null, null, null, TeamTrialOwnerErrorSingletons.INSTANCE.getLogoutButtonLambda(), startRestartGroup, (i10 & 14) | 805306368 | (i10 & 112), 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved modifier is written back so the recompose scope captures it rather than
            // the raw argument.
            companion = companion2;
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeK = startRestartGroup.endRestartGroup();
        if (scopeK != null) {
            Modifier finalModifier = companion;
            scopeK.updateScope((given0, given1) -> logoutButtonRecomposeLambda(function0, finalModifier, i, i9, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Recompose helper for bottomBar; it forces execution by adding bit 0 to the saved flags.
     */
    private static final Unit recomposeBottomBar(Function0 function0, Function0 function02, int i, Composer composer, int i9) {
        bottomBar(function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Recompose helper for the logout button. The default mask i9 is passed back untouched, so a
     * missing modifier is still treated as defaulted.
     */
    private static final Unit recomposeLogoutButton(Function0 function0, Modifier modifier, int i, int i9, Composer composer, int i10) {
        logoutButton(function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i9);
        return Unit.INSTANCE;
    }

    /**
     * Recompose helper for the retry button, with the same handling of the default mask as the
     * logout helper.
     */
    private static final Unit recomposeRetryButton(Function0 function0, Modifier modifier, int i, int i9, Composer composer, int i10) {
        retryButton(function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i9);
        return Unit.INSTANCE;
    }

    /**
     * Recompose helper for the entry composable; it re-enters with the saved view model and close
     * callback.
     */
    private static final Unit recomposeScreen(TeamTrialOwnerAwaitingDowngradeErrorViewModel teamTrialOwnerAwaitingDowngradeErrorViewModel, Function0 function0, int i, Composer composer, int i9) {
        teamTrialOwnerAwaitingDowngradeErrorScreen(teamTrialOwnerAwaitingDowngradeErrorViewModel, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Result callback of the launcher. Only result code 1001 closes the whole flow; any other code
     * leaves the screen as it is.
     */
    private static final Unit onLauncherResult(Function0 onCloseFlowRequest, ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getResultCode() == 1001) {
            onCloseFlowRequest.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Turns one emitted action into a side effect. An action that is not Logout, RetryRequest or
     * ShowError ends in NoWhenBranchMatchedException.
     */
    private static final Unit handleScreenAction(Context context, ManagedActivityResultLauncher launcher, NavResultEventBus currentBus,
            PendingActionRouteHolder currentNavigator, UriHandler uriHandler, TeamTrialOwnerAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, TeamTrialOwnerAction.Logout.INSTANCE)) {
            // The logout flow is started through the launcher, so its result comes back to
            // onLauncherResult and can close this flow.
            NavigationPopUpWhenLargeActivity.Companion.open(launcher, context, NavigationPopUpWhenLargeActivity.NavigationDestination.AccountLogoutFlow.INSTANCE);
        } else if (Intrinsics.areEqual(it, TeamTrialOwnerAction.RetryRequest.INSTANCE)) {
            // The retry result is posted on the bus under RetryTeamRequestAction's key before the
            // navigator pops this screen.
            currentBus.postResult(RetryTeamRequestAction.INSTANCE.getKey(), RetryTeamRequestAction.RetryTeamLastRequest.INSTANCE3);
            currentNavigator.pop();
        } else {
            if (!(it instanceof TeamTrialOwnerAction.ShowError)) {
                throw new NoWhenBranchMatchedException();
            }
            // The value carried by ShowError is handed to tryOpenUri. Its failure callback
            // receives an IllegalArgumentException and shows a toast.
            HostPortKt.tryOpenUri(uriHandler, ((TeamTrialOwnerAction.ShowError) it).getError(), error -> browserErrorLambda(context, (IllegalArgumentException) error));
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a short toast (duration 0) saying the browser could not be opened. The exception
     * itself is only checked for null and is not shown.
     */
    private static final Unit showBrowserError(Context context, IllegalArgumentException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return Unit.INSTANCE;
    }
}
