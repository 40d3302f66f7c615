/*
 * Builds, with Jetpack Compose, the end-of-trial screen where a user types e-mail addresses for
 * team member invitations and then sends them or skips the step. screen reads the view model's UI
 * state and invitation list, caches callbacks bound to the view model, and sends each screen event
 * from the view model either to the end-of-trial navigation stack or to the close-flow callback.
 * screenContent places a top bar, a scrolling column with one text field per invitation plus an
 * add button, and a bottom bar with skip and send-invites buttons into EndOfTrialContainer. Every
 * composable here checks its arguments against $changed bit flags, skips its body when nothing it
 * depends on changed, and registers a restart lambda that calls it again with the same arguments.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.BoxScope;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.compose.FlowExtKt;

import app.billing.plan.EndOfTrialInviteMembersUiState;
import app.billing.plan.LocalEndOfTrialNavigator;
import app.billing.plan.TeamInviteEvent;
import app.chooseplan.components.EndOfTrialContainerKt;
import app.ssh.ObserveAsEventsKt;
import app.theme.ExtendedMaterialTheme;
import app.ui.components.ComposeButton;
import app.ui.components.TextButton;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialInviteMembersViewModel;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import ui.chooseplan.util.EndOfTrialFlowHelper;

/**
 * Used only through its static methods; no instance state is kept, so all data flows in through
 * parameters, the view model and the composer.
 */
public abstract class EndOfTrialInviteMembersScreen {

    /**
     * Entry composable for the screen: viewModel supplies state, the invitation list and the
     * handlers, and onCloseFlowRequest is called when the view model asks to leave the whole flow.
     * $changed packs three bits per parameter (viewModel in bits 2 and 4, onCloseFlowRequest in
     * bits 16 and 32) plus a force bit in bit 1.
     */
    public static final void screen(EndOfTrialInviteMembersViewModel viewModel, Function0<Unit> onCloseFlowRequest, Composer composer, int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
        Composer $composer = composer.startRestartGroup(-44752413);
        // When the caller left viewModel's slot empty, the composer compares the instance itself
        // and records 4 for changed or 2 for unchanged.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changedInstance(viewModel) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Same check for onCloseFlowRequest, giving 32 for changed or 16 for unchanged.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onCloseFlowRequest) ? 32 : 16;
        }
        // 19 is 16 | 2 | 1 and 18 is 16 | 2, so the body is skipped only when both parameters read
        // as unchanged and the force bit is clear. Example: $dirty 18 skips; $dirty 20 (viewModel
        // changed, callback unchanged) gives 20 & 19 = 16, which is not 18, so the body runs.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-44752413, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialInviteMembersScreen (EndOfTrialInviteMembersScreen.kt:58)");
            }
            // The navigator comes from the LocalEndOfTrialNavigator composition local, so this
            // screen only works beneath a composable that provides a NavigationStack.
            NavigationStack endOfTrialNavigator = LocalEndOfTrialNavigator.INSTANCE.getCurrent($composer, 6);
            Flow screenActionFlow = viewModel.getScreenActionFlow();
            // ($dirty & 112) == 32 means onCloseFlowRequest changed; the event handler is rebuilt
            // then or when the navigator instance changes, so it never calls an outdated callback
            // or stack.
            boolean invalid$iv$iv = (($dirty & 112) == 32) | $composer.changedInstance(endOfTrialNavigator);
            Object it$iv$iv = $composer.rememberedValue();
            if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                // The handler captures the navigator and the close callback and delegates to
                // screen$lambda$0 for each TeamInviteEvent.
                Object value$iv$iv = (Function1) it -> screen$lambda$0(endOfTrialNavigator, onCloseFlowRequest, (TeamInviteEvent) it);
                $composer.updateRememberedValue(value$iv$iv);
                it$iv$iv = value$iv$iv;
            }
            // The screen action flow and the cached handler go to ObserveAsEvents, which is how
            // view-model events reach screen$lambda$0.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) it$iv$iv, $composer, 0, 6);
            // UI state is collected into a Compose State tied to the lifecycle; reading its value
            // below makes the screen recompose when a new state is emitted.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), (androidx.lifecycle.LifecycleOwner) null, null, null, $composer, 0, 7);
            // The list object itself is passed down, not copied; since it is a SnapshotStateList,
            // reading it inside the content lambda makes the field list recompose when its items
            // change.
            SnapshotStateList<TeamMemberInvitation> invitations = viewModel.getTeamMembersInvitations();
            // Each of the three flags reads the current state value through screen$lambda$2; these
            // booleans drive back-button visibility, skip-button visibility and whether
            // send-invites is enabled.
            boolean isBackButtonVisible = screen$lambda$2(uiState).isBackButtonVisible();
            boolean isSkipButtonVisible = screen$lambda$2(uiState).isSkipButtonVisible();
            boolean isSendInvitesButtonEnabled = screen$lambda$2(uiState).isSendInvitesButtonEnabled();
            // The five view-model callbacks below are all cached the same way and rebuilt only
            // when a different viewModel instance arrives, so screenContent receives the same
            // callback objects across recompositions and can skip.
            boolean invalid$iv = $composer.changedInstance(viewModel);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                // Binds onEmailChanged to the view model passed as receiver; arity 2 matches the
                // (index, text) pair.
                final class EmailChangedReference extends FunctionReferenceImpl implements Function2 {
                    EmailChangedReference(Object receiver) {
                        super(2, receiver, EndOfTrialInviteMembersViewModel.class, "onEmailChanged", "onEmailChanged(ILjava/lang/String;)V", 0);
                    }

                    public final void emailChanged(int index, String p1) {
                        Intrinsics.checkNotNullParameter(p1, "p1");
                        ((EndOfTrialInviteMembersViewModel) this.receiver).onEmailChanged(index, p1);
                    }

                    @Override
                    public Object invoke(Object p1, Object p2) {
                        // The boxed index arrives as a Number and is unboxed to int; a null text
                        // is rejected by the check in emailChanged before reaching the view model.
                        emailChanged(((Number) p1).intValue(), (String) p2);
                        return Unit.INSTANCE;
                    }
                }
                Object value$iv = new EmailChangedReference(viewModel);
                $composer.updateRememberedValue(value$iv);
                it$iv = value$iv;
            }
            Function2 onEmailChanged = (Function2) it$iv;
            boolean invalid$iv2 = $composer.changedInstance(viewModel);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                // Bound reference to the view model's onAddEmailClick with no arguments; invoke
                // returns Unit.INSTANCE as the Function0 contract requires.
                final class AddEmailClickReference extends FunctionReferenceImpl implements Function0 {
                    AddEmailClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialInviteMembersViewModel.class, "onAddEmailClick", "onAddEmailClick()V", 0);
                    }

                    public final void addEmailClick() {
                        ((EndOfTrialInviteMembersViewModel) this.receiver).onAddEmailClick();
                    }

                    @Override
                    public Object invoke() {
                        addEmailClick();
                        return Unit.INSTANCE;
                    }
                }
                Object value$iv2 = new AddEmailClickReference(viewModel);
                $composer.updateRememberedValue(value$iv2);
                it$iv2 = value$iv2;
            }
            Function0 onAddEmailClick = (Function0) it$iv2;
            boolean invalid$iv3 = $composer.changedInstance(viewModel);
            Object it$iv3 = $composer.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                // Bound reference to onSkipClick, cached under the same viewModel key as the
                // others.
                final class SkipClickReference extends FunctionReferenceImpl implements Function0 {
                    SkipClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialInviteMembersViewModel.class, "onSkipClick", "onSkipClick()V", 0);
                    }

                    public final void skipClick() {
                        ((EndOfTrialInviteMembersViewModel) this.receiver).onSkipClick();
                    }

                    @Override
                    public Object invoke() {
                        skipClick();
                        return Unit.INSTANCE;
                    }
                }
                Object value$iv3 = new SkipClickReference(viewModel);
                $composer.updateRememberedValue(value$iv3);
                it$iv3 = value$iv3;
            }
            Function0 onSkipClick = (Function0) it$iv3;
            boolean invalid$iv4 = $composer.changedInstance(viewModel);
            Object it$iv4 = $composer.rememberedValue();
            if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
                // Bound reference to onSendInvitesClick, handed to the bottom bar's send-invites
                // button.
                final class SendInvitesClickReference extends FunctionReferenceImpl implements Function0 {
                    SendInvitesClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialInviteMembersViewModel.class, "onSendInvitesClick", "onSendInvitesClick()V", 0);
                    }

                    public final void sendInvitesClick() {
                        ((EndOfTrialInviteMembersViewModel) this.receiver).onSendInvitesClick();
                    }

                    @Override
                    public Object invoke() {
                        sendInvitesClick();
                        return Unit.INSTANCE;
                    }
                }
                Object value$iv4 = new SendInvitesClickReference(viewModel);
                $composer.updateRememberedValue(value$iv4);
                it$iv4 = value$iv4;
            }
            Function0 onSendInvitesClick = (Function0) it$iv4;
            boolean invalid$iv5 = $composer.changedInstance(viewModel);
            Object it$iv5 = $composer.rememberedValue();
            if (invalid$iv5 || it$iv5 == Composer.Companion.getEmpty()) {
                // Bound reference to onBackClick, used both for the system back handler and for
                // the top bar's back button.
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    BackClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialInviteMembersViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    public final void backClick() {
                        ((EndOfTrialInviteMembersViewModel) this.receiver).onBackClick();
                    }

                    @Override
                    public Object invoke() {
                        backClick();
                        return Unit.INSTANCE;
                    }
                }
                Object value$iv5 = new BackClickReference(viewModel);
                $composer.updateRememberedValue(value$iv5);
                it$iv5 = value$iv5;
            }
            // Passing 0 as $changed leaves every slot empty, so screenContent compares all nine
            // arguments itself.
            screenContent(invitations, isBackButtonVisible, isSkipButtonVisible, isSendInvitesButtonEnabled, onEmailChanged, onAddEmailClick, onSkipClick, onSendInvitesClick, (Function0) it$iv5, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps the output of the previous run.
            $composer.skipToGroupEnd();
        }
        // A restart lambda is registered only when the composer returns a scope; it re-invokes
        // screen with the same arguments when the scope is invalidated.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposer, force) -> screen$lambda$3(viewModel, onCloseFlowRequest, $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Maps one TeamInviteEvent to a navigation action: push the team-creation progress route, pop
     * the current route, or run the close-flow callback.
     */
    private static final Unit screen$lambda$0(NavigationStack $endOfTrialNavigator, Function0 $onCloseFlowRequest, TeamInviteEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof TeamInviteEvent.NavigateToCreateTeamTrialProgress) {
            TeamInviteEvent.NavigateToCreateTeamTrialProgress event = (TeamInviteEvent.NavigateToCreateTeamTrialProgress) it;
            // The pushed route carries the event's team name, invitation list and two flags, in
            // that order, to the next screen.
            $endOfTrialNavigator.pushRoute(new EndOfTrialRoute.CreateTeamTrialProgressScreenRoute(event.getTeamName(), event.getInvitations(), event.isNeedCreateTeam(), event.isNeedShowSuccessScreen()));
        } else if (Intrinsics.areEqual(it, TeamInviteEvent.NavigateBackFromTeam.INSTANCE)) {
            // NavigateBackFromTeam and CloseTeamFlow are single instances, so they are matched by
            // equality rather than by type.
            $endOfTrialNavigator.popRoute();
        } else if (Intrinsics.areEqual(it, TeamInviteEvent.CloseTeamFlow.INSTANCE)) {
            $onCloseFlowRequest.invoke();
        } else {
            // Any event type other than the three handled here fails with
            // NoWhenBranchMatchedException instead of being ignored.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reading the State value inside a composable records the read, so a new state schedules
     * recomposition of the caller.
     */
    private static final EndOfTrialInviteMembersUiState screen$lambda$2(State<EndOfTrialInviteMembersUiState> state) {
        return state.getValue();
    }

    // Restarts the screen with the same arguments when its scope is invalidated.
    private static final Unit screen$lambda$3(EndOfTrialInviteMembersViewModel viewModel, Function0 onCloseFlowRequest, int $changed, Composer $composer, int force) {
        screen(viewModel, onCloseFlowRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public pass-through to the private screenContent that forwards every argument, including
     * $changed, unchanged.
     */
    public static final void access$screenContent(SnapshotStateList invitations, boolean isBackButtonVisible, boolean isSkipButtonVisible, boolean isSendInvitesButtonEnabled, Function2 onEmailChanged, Function0 onAddEmailClick, Function0 onSkipClick, Function0 onSendInvitesClick, Function0 onBackClick, Composer composer, int $changed) {
        screenContent(invitations, isBackButtonVisible, isSkipButtonVisible, isSendInvitesButtonEnabled, onEmailChanged, onAddEmailClick, onSkipClick, onSendInvitesClick, onBackClick, composer, $changed);
    }

    /**
     * Stateless body of the screen: everything it shows comes from its parameters, and it calls
     * back out only through the six callbacks. Parameter slots follow the same three-bit layout,
     * so slot k uses bits 2 and 4 shifted left by 3k; for example isSkipButtonVisible, slot 2,
     * uses 128 and 256 under mask 384.
     */
    private static final void screenContent(final SnapshotStateList<TeamMemberInvitation> invitations, final boolean isBackButtonVisible, final boolean isSkipButtonVisible, final boolean isSendInvitesButtonEnabled, final Function2<? super Integer, ? super String, Unit> onEmailChanged, final Function0<Unit> onAddEmailClick, final Function0<Unit> onSkipClick, final Function0<Unit> onSendInvitesClick, final Function0<Unit> onBackClick, Composer composer, int $changed) {
        int i;
        Composer $composer = composer.startRestartGroup(-26352571);
        // Record for every parameter whether it changed since the last composition.
        if (($changed & 6) == 0) {
            // Booleans and the list are compared with changed, which checks equality, while the
            // callbacks are compared with changedInstance, which checks identity.
            i = $changed | ($composer.changed(invitations) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer.changed(isBackButtonVisible) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer.changed(isSkipButtonVisible) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i |= $composer.changed(isSendInvitesButtonEnabled) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            i |= $composer.changedInstance(onEmailChanged) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            i |= $composer.changedInstance(onAddEmailClick) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            i |= $composer.changedInstance(onSkipClick) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            i |= $composer.changedInstance(onSendInvitesClick) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            i |= $composer.changedInstance(onBackClick) ? 67108864 : 33554432;
        }
        int i2 = i;
        // 38347922 is the sum of every slot's unchanged bit (2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288 + 4194304 + 33554432), and the mask adds the force bit 1, so the body skips only
        // when all nine arguments are unchanged and no restart is forced.
        if ($composer.shouldExecute((38347923 & i2) != 38347922, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-26352571, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialInviteMembersScreenContent (EndOfTrialInviteMembersScreen.kt:109)");
            }
            // The trailing default mask of 1 flags the first argument as omitted, so the false
            // placeholder is not used as given; (i2 >> 21) & 112 moves onBackClick's bits from
            // slot 8 into the callee's slot 1, e.g. 67108864 >> 21 = 32, the changed bit.
            BackHandlerKt.BackHandler(false, onBackClick, $composer, (i2 >> 21) & 112, 1);
            // The scroll state is remembered here, outside the content lambda, so the scroll
            // position survives recompositions of that lambda.
            final ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            // EndOfTrialContainer receives three remembered composable lambdas: the top bar, a
            // bottom bar drawn in a BoxScope, and the scrolling content; each captures only the
            // parameters it needs.
            EndOfTrialContainerKt.EndOfTrialContainer(ComposableLambdaKt.rememberComposableLambda(-491597837, true,
                    (Function2) (lambdaComposer, lambdaChanged) -> screenContent$lambda$3(isBackButtonVisible, onBackClick, (Composer) lambdaComposer, (Integer) lambdaChanged), $composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(1039292235, true,
                    (Function3) (scope, lambdaComposer, lambdaChanged) -> screenContent$lambda$8(isSkipButtonVisible, isSendInvitesButtonEnabled, onSkipClick, onSendInvitesClick, (BoxScope) scope, (Composer) lambdaComposer, (Integer) lambdaChanged), $composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(-508885387, true,
                    (Function2) (lambdaComposer, lambdaChanged) -> screenContent$lambda$11(scrollState, onAddEmailClick, invitations, onEmailChanged, (Composer) lambdaComposer, (Integer) lambdaChanged), $composer, 54),
                    $composer, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original $changed and all nine arguments so a re-run
            // sees the same inputs.
            endRestartGroup.updateScope((nextComposer, force) -> screenContent$lambda$12(invitations, isBackButtonVisible, isSkipButtonVisible, isSendInvitesButtonEnabled, onEmailChanged, onAddEmailClick, onSkipClick, onSendInvitesClick, onBackClick, $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Top-bar slot content for the container; ($changed & 3) == 2 means the lambda's inputs are
     * unchanged and the force bit is clear, in which case it skips.
     */
    private static final Unit screenContent$lambda$3(final boolean $isBackButtonVisible, final Function0 $onBackClick, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-491597837, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialInviteMembersScreenContent.<anonymous> (EndOfTrialInviteMembersScreen.kt:116)");
            }
            // Passes null for the modifier with default mask 4, so topAppBar takes its
            // Modifier.Companion branch instead of using null.
            topAppBar($isBackButtonVisible, $onBackClick, null, $composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bottom-bar slot content; the BoxScope receiver from the container is only null-checked and
     * not otherwise used, and the mask 17 skips when only the unchanged bit 16 is set.
     */
    private static final Unit screenContent$lambda$8(final boolean $isSkipButtonVisible, final boolean $isSendInvitesButtonEnabled, final Function0 $onSkipClick, final Function0 $onSendInvitesClick, BoxScope EndOfTrialContainer, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(EndOfTrialContainer, "$this$EndOfTrialContainer");
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1039292235, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialInviteMembersScreenContent.<anonymous> (EndOfTrialInviteMembersScreen.kt:122)");
            }
            // $changed 0 makes bottomBar compare all four arguments itself.
            bottomBar($isSkipButtonVisible, $isSendInvitesButtonEnabled, $onSkipClick, $onSendInvitesClick, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Scrolling content slot: a start-aligned column holding a description, one text field per
     * invitation, and the add-another-email button between spacers.
     */
    private static final Unit screenContent$lambda$11(final ScrollState $scrollState, final Function0 $onAddEmailClick, final SnapshotStateList $invitations, final Function2 $onEmailChanged, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-508885387, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialInviteMembersScreenContent.<anonymous> (EndOfTrialInviteMembersScreen.kt:130)");
            }
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Horizontal start = companion.getStart();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The column scrolls vertically with the scroll state remembered in screenContent, so
            // scroll position is kept when only this lambda recomposes.
            Modifier scrollModifier = ScrollKt.verticalScroll$default(SizeKt.f(modifierCompanion, 0.0f, 1, null), $scrollState, false, null, false, 14, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            // The outer column stacks its children from the top and aligns them to the start edge.
            MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(arrangement.getTop(), start, $composer, 48);
            int helpersHashCode$iv = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, scrollModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 factory$iv$iv$iv = companion2.getConstructor();
            // Emit the scrollable column node.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // While inserting for the first time the composer builds a new layout node from the
            // factory; on later runs it reuses the existing node so it is not recreated each
            // recomposition.
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            // The measure policy, composition locals, composite key hash and materialized modifier
            // are pushed onto the node through the ComposeUiNode setters, so a changed policy or
            // modifier updates the reused node.
            Composer updater$iv = Updater.c($composer);
            Updater.i(updater$iv, measurePolicy$iv, companion2.getSetMeasurePolicy());
            Updater.i(updater$iv, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.i(updater$iv, helpersHashCode$iv, companion2.getSetCompositeKeyHash());
            Updater.g(updater$iv, companion2.a());
            Updater.i(updater$iv, materialized$iv, companion2.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.m(16)), $composer, 6);
            // The explanatory text comes from a string resource and is styled with the theme's
            // bodyLarge typography.
            String invitationsDescription = StringResources_androidKt.stringResource(R.string.end_of_trial_invite_colleagues_description, $composer, 6);
            TextStyle bodyLarge = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getBodyLarge();
            TextKt.j(invitationsDescription, SizeKt.h(modifierCompanion, 0.0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyLarge, $composer, 48, 0, 131068);
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.m(40)), $composer, 6);
            // A second, start-aligned column sits inside the scrolling one and holds only the text
            // fields.
            MeasurePolicy measurePolicy$iv2 = ColumnKt.columnMeasurePolicy(arrangement.p(Dp.m(8)), companion.getStart(), $composer, 6);
            int helpersHashCode$iv2 = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv2 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            Function0 factory$iv$iv$iv2 = companion2.getConstructor();
            // Emit the column holding one text field per invitation.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv$iv2);
            } else {
                $composer.useNode();
            }
            Composer updater$iv2 = Updater.c($composer);
            Updater.i(updater$iv2, measurePolicy$iv2, companion2.getSetMeasurePolicy());
            Updater.i(updater$iv2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Updater.i(updater$iv2, helpersHashCode$iv2, companion2.getSetCompositeKeyHash());
            Updater.g(updater$iv2, companion2.a());
            Updater.i(updater$iv2, materialized$iv2, companion2.getSetModifier());
            // A replace group wraps the loop so the number of text fields can differ from one
            // recomposition to the next without disturbing the slots around it.
            $composer.startReplaceGroup(-716795793);
            Iterator it2 = $invitations.iterator();
            int index$iv = 0;
            // Fields follow list order, and each one is tied to its position: the index handed
            // back with each edit is the item's position at composition time.
            while (it2.hasNext()) {
                Object invitation = it2.next();
                int index$iv2 = index$iv + 1;
                // index$iv only becomes negative after wrapping past Integer.MAX_VALUE items; the
                // guard turns that overflow into an exception instead of a negative index.
                if (index$iv < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String email = ((TeamMemberInvitation) invitation).getEmail();
                // The per-field callback is cached and rebuilt only when the outer onEmailChanged
                // instance or this position's index changes.
                boolean invalid$iv = $composer.changed($onEmailChanged) | $composer.changed(index$iv);
                Object it$iv = $composer.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    // The lambda needs a value that does not change, but index$iv is reassigned
                    // each pass, so the current value is copied first.
                    int invitationIndex = index$iv;
                    it$iv = (Function1) value -> screenContent$lambda$11$lambda$9($onEmailChanged, invitationIndex, (String) value);
                    $composer.updateRememberedValue(it$iv);
                }
                // Each field shows the invitation's current email; $changed 0 lets
                // invitationTextField compare the email and callback itself.
                invitationTextField(email, (Function1) it$iv, $composer, 0);
                index$iv = index$iv2;
            }
            $composer.endReplaceGroup();
            // Closes the inner text-field column; the next endNode closes the scrolling column, so
            // each endNode pairs with one startReusableNode in reverse order.
            $composer.endNode();
            Modifier.Companion modifierCompanion2 = Modifier.Companion;
            // One spacing value of 10 is shared by the spacers before and after the add button so
            // both gaps stay equal.
            float spacing = 10;
            SpacerKt.Spacer(SizeKt.i(modifierCompanion2, Dp.m(spacing)), $composer, 6);
            // The add button's label comes from a string resource, and a click goes straight to
            // $onAddEmailClick with no arguments.
            TextButton.drawTextButton(false, StringResources_androidKt.stringResource(R.string.add_another_team_member_email_btn_label, $composer, 6), $onAddEmailClick, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, null, $composer, 0, 0, 0, 2097145);
            SpacerKt.Spacer(SizeKt.i(modifierCompanion2, Dp.m(spacing)), $composer, 6);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null email, then forwards the field's captured position and the new text to the
     * screen-level handler.
     */
    private static final Unit screenContent$lambda$11$lambda$9(Function2 $onEmailChanged, int $index, String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        $onEmailChanged.invoke($index, email);
        return Unit.INSTANCE;
    }

    /**
     * Re-runs screenContent with its original arguments; ORing 1 into $changed sets the force bit
     * that shouldExecute reads.
     */
    private static final Unit screenContent$lambda$12(SnapshotStateList invitations, boolean isBackButtonVisible, boolean isSkipButtonVisible, boolean isSendInvitesButtonEnabled, Function2 onEmailChanged, Function0 onAddEmailClick, Function0 onSkipClick, Function0 onSendInvitesClick, Function0 onBackClick, int $changed, Composer $composer, int force) {
        screenContent(invitations, isBackButtonVisible, isSkipButtonVisible, isSendInvitesButtonEnabled, onEmailChanged, onAddEmailClick, onSkipClick, onSendInvitesClick, onBackClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * One outlined e-mail field: shows the given email and reports every edit through
     * onEmailChanged, which already knows this field's position.
     */
    private static final void invitationTextField(final String email, final Function1<? super String, Unit> onEmailChanged, Composer composer, final int $changed) {
        int i;
        Composer $composer = composer.startRestartGroup(215252417);
        if (($changed & 6) == 0) {
            i = $changed | ($composer.changed(email) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer.changedInstance(onEmailChanged) ? 32 : 16;
        }
        // 19 and 18 work as in screen: the field skips only when the email compares equal, the
        // callback is the same instance, and no restart is forced.
        if ($composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(215252417, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.InvitationTextField (EndOfTrialInviteMembersScreen.kt:269)");
            }
            OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // Both hint colors take the theme's secondary text color, as does one further color
            // argument; the other color arguments are left at 0L.
            long focusedHintColor = theme.getColors($composer, 6).getTextSecondary();
            long unfocusedHintColor = theme.getColors($composer, 6).getTextSecondary();
            TextFieldColors colors = textFieldDefaults.h(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, theme.getColors($composer, 6).getTextSecondary(), 0L, 0L, focusedHintColor, unfocusedHintColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    $composer, 0, 0, 0, 0, 3072, 1728053247, 4095);
            // The keyboard is set to the e-mail type and the IME action to Next, starting from the
            // default keyboard options.
            KeyboardOptions keyboardOptions = KeyboardOptions.copy_INvB4aQ$default(KeyboardOptions.Companion.getDefault(), 0, null, KeyboardType.Companion.getEmail_PjHm6EE(), ImeAction.Companion.getNext_eUduSuo(), null, null, null, 115, null);
            Modifier modifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
            EndOfTrialInviteMembersSingletons endOfTrialInviteMembersSingletons = EndOfTrialInviteMembersSingletons.INSTANCE;
            // The field gets the email, the callback, a full-width modifier, the shared label and
            // placeholder content from EndOfTrialInviteMembersSingletons, the keyboard options and
            // the colors; i & 14 and i & 112 pass the email's and callback's change bits straight
            // into the first two slots.
            OutlinedTextFieldKt.e(email, onEmailChanged, modifier, false, false, null, endOfTrialInviteMembersSingletons.getEmailLabelContent(), endOfTrialInviteMembersSingletons.getEmailPlaceholderContent(), null, null, null, null, null, false, null, keyboardOptions, null,
                    true, 0, 0, null, null, colors, $composer, i & 14 | 14156160 | i & 112, 12582912, 0, 4030264);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-invokes the field with the same email and callback and the
            // force bit set.
            endRestartGroup.updateScope((nextComposer, force) -> invitationTextField$lambda$0(email, onEmailChanged, $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit invitationTextField$lambda$0(String email, Function1 onEmailChanged, int $changed, Composer $composer, int force) {
        invitationTextField(email, onEmailChanged, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Top bar for the screen: shows the back button only when isBackButtonVisible is true and
     * forwards back clicks to onBackClick.
     */
    private static final void topAppBar(boolean isBackButtonVisible, Function0<Unit> onBackClick, Modifier modifier, Composer composer, int $changed, int i) {
        int i2;
        Modifier $dirty;
        boolean $isBackButtonVisible = isBackButtonVisible;
        Function0<Unit> function0 = onBackClick;
        int $default = i;
        Composer $composer = composer.startRestartGroup(1957114559);
        if (($changed & 6) == 0) {
            i2 = ($composer.changed($isBackButtonVisible) ? 4 : 2) | $changed;
        } else {
            i2 = $changed;
        }
        if (($changed & 48) == 0) {
            i2 |= $composer.changedInstance(function0) ? 32 : 16;
        }
        // Skips when the visibility flag and callback are unchanged and no restart is forced, the
        // same 19 versus 18 test as above.
        if ($composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (($default & 4) != 0) {
                $dirty = Modifier.Companion;
            } else {
                $dirty = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1957114559, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TopAppBar (EndOfTrialInviteMembersScreen.kt:206)");
            }
            // The first two slots of i2 pass through unchanged, and 384 sets both bits of the
            // third slot for the shared header content, the same way skipButton sets 48 for a
            // defaulted modifier.
            EndOfTrialTopBarKt.EndOfTrialTopBar($isBackButtonVisible, function0, EndOfTrialInviteMembersSingletons.INSTANCE.getHeaderContent(), $composer, i2 & 14 | 384 | i2 & 112, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
            $dirty = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The default mask is kept for the restart so the same default resolution is applied
            // on the re-run.
            endRestartGroup.updateScope((nextComposer, force) -> topAppBar$lambda$0($isBackButtonVisible, function0, $dirty, $changed, $default, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit topAppBar$lambda$0(boolean isBackButtonVisible, Function0 onBackClick, Modifier modifier, int $changed, int $default, Composer $composer, int force) {
        topAppBar(isBackButtonVisible, onBackClick, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Skip button: a transparent button that calls onSkipClick, laid out with the given modifier
     * or Modifier.Companion when bit 2 of the default mask is set.
     */
    private static final void skipButton(Function0<Unit> onSkipClick, Modifier modifier, Composer composer, int $changed, int i) {
        int i2;
        Modifier $dirty;
        int $default = i;
        Composer $composer = composer.startRestartGroup(2103034901);
        if (($changed & 6) == 0) {
            i2 = ($composer.changedInstance(onSkipClick) ? 4 : 2) | $changed;
        } else {
            i2 = $changed;
        }
        // A defaulted modifier gets 48 written into its slot without any comparison; 48 includes
        // the 16 bit that the 19 mask keeps, so it never forces a re-run by itself.
        if (($default & 2) != 0) {
            i2 |= 48;
        } else if (($changed & 48) == 0) {
            i2 |= $composer.changed(modifier) ? 32 : 16;
        }
        if ($composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (($default & 2) != 0) {
                $dirty = Modifier.Companion;
            } else {
                $dirty = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2103034901, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.SkipButton (EndOfTrialInviteMembersScreen.kt:192)");
            }
            // The skip button's content is the shared do-it-later content; i2 & 14 and i2 & 112
            // carry onSkipClick's and the modifier's bits into the callee's first two slots.
            ComposeButton.transparentTermiusButton(onSkipClick, $dirty, false, null, null, null, null, null, null, EndOfTrialInviteMembersSingletons.INSTANCE.getDoItLaterButtonContent(), $composer, (i2 & 14) | 805306368 | (i2 & 112), 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
            $dirty = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart passes the resolved modifier along with the default mask, so a defaulted
            // modifier is resolved again to Modifier.Companion.
            endRestartGroup.updateScope((nextComposer, force) -> skipButton$lambda$0(onSkipClick, $dirty, $changed, $default, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit skipButton$lambda$0(Function0 onSkipClick, Modifier modifier, int $changed, int $default, Composer $composer, int force) {
        skipButton(onSkipClick, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Send-invites button: an accent button that calls onSendInvitesClick and is enabled only
     * while isSendInvitesButtonEnabled is true.
     */
    private static final void sendInvitesButton(boolean isSendInvitesButtonEnabled, Function0<Unit> onSendInvitesClick, Modifier modifier, Composer composer, int $changed, int i) {
        int i2;
        Modifier $dirty;
        int $changed2 = $changed;
        Function0<Unit> function0 = onSendInvitesClick;
        int $default = i;
        Composer $composer = composer.startRestartGroup(1587156434);
        if (($changed2 & 6) == 0) {
            i2 = $changed2 | ($composer.changed(isSendInvitesButtonEnabled) ? 4 : 2);
        } else {
            i2 = $changed2;
        }
        if (($changed & 48) == 0) {
            i2 |= $composer.changedInstance(function0) ? 32 : 16;
        }
        // Default mask bit 4 marks the modifier as omitted; its slot is then set to 384 without
        // any comparison.
        if (($default & 4) != 0) {
            i2 |= 384;
        } else if (($changed & 384) == 0) {
            i2 |= $composer.changed(modifier) ? 256 : 128;
        }
        // 147 is 128 + 16 + 2 + 1 and 146 drops the force bit, so the button skips only when the
        // flag, the callback and the modifier are all unchanged.
        if ($composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (($default & 4) != 0) {
                $dirty = Modifier.Companion;
            } else {
                $dirty = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1587156434, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.SendInvitesButton (EndOfTrialInviteMembersScreen.kt:178)");
            }
            Function3 content = EndOfTrialInviteMembersSingletons.INSTANCE.getSendInvitesButtonContent();
            int i3 = i2 >> 3;
            Function0<Unit> function02 = function0;
            // The bits are reordered to match the callee's parameter order: i3 & 14 moves the
            // callback from 16/32 to 2/4, i3 & 112 moves the modifier from 128/256 to 16/32, i2 <<
            // 6 & 896 moves the enabled flag from 2/4 to 128/256, and 3072 sets both bits of the
            // content slot.
            ComposeButton.accentTermiusButton(function02, $dirty, isSendInvitesButtonEnabled, content, $composer, i3 & 112 | (i3 & 14 | 3072) | i2 << 6 & 896, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
            $dirty = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart keeps both the enabled flag and the default mask so the re-run lays out
            // the button the same way.
            endRestartGroup.updateScope((nextComposer, force) -> sendInvitesButton$lambda$0(isSendInvitesButtonEnabled, onSendInvitesClick, $dirty, $changed, $default, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit sendInvitesButton$lambda$0(boolean isSendInvitesButtonEnabled, Function0 onSendInvitesClick, Modifier modifier, int $changed, int $default, Composer $composer, int force) {
        sendInvitesButton(isSendInvitesButtonEnabled, onSendInvitesClick, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Bottom bar: a padded column holding one row with the optional skip button and the
     * send-invites button.
     */
    private static final void bottomBar(final boolean isSkipButtonVisible, final boolean isSendInvitesButtonEnabled, final Function0<Unit> onSkipClick, final Function0<Unit> onSendInvitesClick, Composer composer, int $changed) {
        int i;
        Composer $composer = composer.startRestartGroup(1600161135);
        if (($changed & 6) == 0) {
            i = $changed | ($composer.changed(isSkipButtonVisible) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer.changed(isSendInvitesButtonEnabled) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer.changedInstance(onSkipClick) ? 256 : 128;
        }
        int i2 = i;
        if (($changed & 3072) == 0) {
            i2 |= $composer.changedInstance(onSendInvitesClick) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the unchanged bits of the four slots; adding the force bit
        // gives 1171, so the bar skips only when every argument is unchanged.
        if ($composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1600161135, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (EndOfTrialInviteMembersScreen.kt:237)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // Padding values come from EndOfTrialFlowHelper's large spacing and content padding,
            // so the bottom bar lines up with other end-of-trial screens using the same helper.
            Modifier padding = PaddingKt.r(PaddingKt.p(modifierCompanion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), $composer, 0);
            int helpersHashCode$iv = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, padding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv$iv$iv = companion.getConstructor();
            // Emit the outer column node.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            Composer updater$iv = Updater.c($composer);
            Updater.i(updater$iv, measurePolicy$iv, companion.getSetMeasurePolicy());
            Updater.i(updater$iv, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.i(updater$iv, helpersHashCode$iv, companion.getSetCompositeKeyHash());
            Updater.g(updater$iv, companion.a());
            Updater.i(updater$iv, materialized$iv, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The inner row lays out the buttons top-aligned next to each other.
            MeasurePolicy measurePolicy$iv2 = RowKt.rowMeasurePolicy(arrangement.p(Dp.m(20)), alignment.getTop(), $composer, 6);
            int helpersHashCode$iv2 = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv2 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            Function0 factory$iv$iv$iv2 = companion.getConstructor();
            // Emit the row node holding the buttons.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv$iv2);
            } else {
                $composer.useNode();
            }
            Composer updater$iv2 = Updater.c($composer);
            Updater.i(updater$iv2, measurePolicy$iv2, companion.getSetMeasurePolicy());
            Updater.i(updater$iv2, currentCompositionLocalMap2, companion.getSetResolvedCompositionLocals());
            Updater.i(updater$iv2, helpersHashCode$iv2, companion.getSetCompositeKeyHash());
            Updater.g(updater$iv2, companion.a());
            Updater.i(updater$iv2, materialized$iv2, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Each branch opens a group with its own key, so the composer can tell whether the
            // previous run showed the skip button and replaces its slots when visibility flips.
            if (isSkipButtonVisible) {
                $composer.startReplaceGroup(267065157);
                // (i2 >> 6) & 14 moves onSkipClick's bits from 128/256 down to 2/4, the callee's
                // first slot.
                skipButton(onSkipClick, RowScope.weight$default(rowScope, modifierCompanion, 1.0f, false, 2, null), $composer, (i2 >> 6) & 14, 0);
            } else {
                $composer.startReplaceGroup(258271449);
            }
            // The group is closed after either branch so the start and end calls stay balanced
            // whether or not the skip button is shown.
            $composer.endReplaceGroup();
            // Both buttons get weight 1.0, so with the skip button shown they split the row width
            // equally, and without it the send-invites button takes the whole row; (i2 >> 3) & 14
            // and (i2 >> 6) & 112 carry the flag and callback into the callee's first two slots.
            sendInvitesButton(isSendInvitesButtonEnabled, onSendInvitesClick, RowScope.weight$default(rowScope, modifierCompanion, 1.0f, false, 2, null), $composer, (i2 >> 3) & 14 | (i2 >> 6) & 112, 0);
            // The two endNode calls close the row first and then the column, matching the order in
            // which they were opened.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda repeats the bar with the same flags and callbacks and the
            // original $changed.
            endRestartGroup.updateScope((nextComposer, force) -> bottomBar$lambda$0(isSkipButtonVisible, isSendInvitesButtonEnabled, onSkipClick, onSendInvitesClick, $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Calls bottomBar again with the force bit set in $changed so the re-run is not skipped.
     */
    private static final Unit bottomBar$lambda$0(boolean isSkipButtonVisible, boolean isSendInvitesButtonEnabled, Function0 onSkipClick, Function0 onSendInvitesClick, int $changed, Composer $composer, int force) {
        bottomBar(isSkipButtonVisible, isSendInvitesButtonEnabled, onSkipClick, onSendInvitesClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
