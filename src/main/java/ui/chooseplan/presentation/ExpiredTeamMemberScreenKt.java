/*
 * Renders the screen shown to a team member whose team subscription has expired, offering to email
 * the team owner or to log out. ExpiredTeamMemberScreen gets its view model, from the ambient
 * ViewModelStoreOwner when none is passed, then collects its team-name state and observes its
 * screen-action flow. That flow's events become a mail intent, a logout activity launch, or a call
 * to the close callback. Button clicks and back presses are bound to view-model methods and passed
 * down through screenContent to BottomBar and the scrollable body. Each composable computes change
 * bits, skips its body when nothing changed, and registers a restart lambda that calls it again.
 */
package ui.chooseplan.presentation;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ExpiredTeamMemberScreenViewModel;

import app.ui.components.ComposeButton;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import app.billing.plan.ComposeEvent;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.icons.IconPack;
import app.icons.WarningCircledIcon;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.lifecycle.compose.FlowExtKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.reflect.KFunction;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/**
 * Holder for static composables and their helpers. Only ExpiredTeamMemberScreen and
 * ExpiredTeamMemberScreenContent are public.
 */
public abstract class ExpiredTeamMemberScreenKt {

    /**
     * Lays out the two action buttons in a column, with the notify button above the logout button,
     * each filling the width. Callbacks are compared by instance, so callers that pass remembered
     * callbacks let this group skip.
     */
    private static final void BottomBar(final Function0 onNotifyTeamOwnerClick, final Function0<Unit> onLogoutClick, Composer $composer, final int $changed) {
        int $changed2 = $changed;
        Composer $composer2 = $composer.startRestartGroup(439580263);
        // Bits 1–2 of $changed describe the first parameter. When the caller left them zero, the
        // composer compares the instance itself and records 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            $changed2 = (($composer2.changedInstance(onNotifyTeamOwnerClick) ? 4 : 2) | $changed);
        }
        // Bits 4–5 do the same for the logout callback, giving 32 for changed or 16 for same.
        if (($changed & 48) == 0) {
            $changed2 |= $composer2.changedInstance(onLogoutClick) ? 32 : 16;
        }
        int $dirty = $changed2;
        // 19 masks the force bit plus each parameter's "same" bit, and 18 means both are known
        // unchanged. Example: $dirty = 2|16 = 18 makes the condition false, so the body is skipped
        // unless bit 0 forces it.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(439580263, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (ExpiredTeamMemberScreen.kt:229)");
            }
            // Child spacing and the padding built from EndOfTrialFlowHelper's largeSpacing and
            // contentPadding form the bar's column layout.
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion = Modifier.Companion;
            EndOfTrialFlowHelper dimens = EndOfTrialFlowHelper.INSTANCE;
            Modifier bottomBarModifier = PaddingKt.r(PaddingKt.p(companion, dimens.getLargeSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, dimens.getContentPadding(), 7, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), $composer2, 6);
            int compoundKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer2, bottomBarModifier);
            ComposeUiNode.Companion node$iv = ComposeUiNode.Companion;
            Function0 factory$iv = node$iv.getConstructor();
            // A null applier means there is no UI tree here that could host the column node.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On first composition a new layout node is created. On recomposition the node already
            // at this slot is reused, and only the properties set below are updated.
            if ($composer2.getInserting()) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            Composer this_$iv = Updater.c($composer2);
            Updater.i(this_$iv, columnMeasurePolicy, node$iv.getSetMeasurePolicy());
            Updater.i(this_$iv, localMap$iv, node$iv.getSetResolvedCompositionLocals());
            Updater.i(this_$iv, compoundKeyHash$iv, node$iv.getSetCompositeKeyHash());
            Updater.g(this_$iv, node$iv.a());
            Updater.i(this_$iv, materialized$iv, node$iv.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Passing 48 fills the callee's modifier bits, so notifyTeamOwnerButton skips
            // comparing the modifier. The mask 14 passes the callback bits through as they are.
            notifyTeamOwnerButton(onNotifyTeamOwnerClick, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), $composer2, ($dirty & 14) | 48, 0);
            // Shifting right by 3 moves the logout callback's bits from the second slot into the
            // callee's first slot. A "changed" 32 becomes 4, and a "same" 16 becomes 2.
            logoutButton(onLogoutClick, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), $composer2, (($dirty >> 3) & 14) | 48, 0);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope means Compose may rerun just this function later, so it gets a lambda
        // that calls it again with the same arguments.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((obj, obj2) -> bottomBarRecomposed(onNotifyTeamOwnerClick, onLogoutClick, $changed, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Restart entry point. OR-ing 1 sets the force bit, so the rerun executes its body even if the
     * parameters compare equal.
     */
    private static final Unit bottomBarRecomposed(Function0 $onNotifyTeamOwnerClick, Function0 $onLogoutClick, int $changed, Composer $composer, int i) {
        BottomBar($onNotifyTeamOwnerClick, $onLogoutClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry composable. Bit 0 of $default marks viewModel as defaulted, and function0 is the
     * required onCloseFlowRequest callback, called when the flow should end.
     */
    public static final void ExpiredTeamMemberScreen(ExpiredTeamMemberScreenViewModel viewModel, final Function0<Unit> function0, Composer $composer, final int $changed, final int $default) {
        ExpiredTeamMemberScreenViewModel it;
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(function0, "onCloseFlowRequest");
        Composer $composer2 = $composer.startRestartGroup(50281063);
        if (($changed & 6) == 0) {
            int $dirty1;
            // A supplied view model has its instance compared. A defaulted one is recorded as
            // "same" (2), because it is resolved from the store owner below.
            if (($default & 1) == 0) {
                it = viewModel;
                $dirty1 = $composer2.changedInstance(viewModel) ? 4 : 2;
            } else {
                it = viewModel;
                $dirty1 = 2;
            }
            $dirty = $dirty1 | $changed;
        } else {
            it = viewModel;
        }
        int $dirty2 = ($changed & 48) == 0 ? $dirty | ($composer2.changedInstance(function0) ? 32 : 16) : $dirty;
        if ($composer2.shouldExecute(($dirty2 & 19) != 18, $dirty2 & 1)) {
            $composer2.startDefaults();
            // Bit 0 set while defaults are still valid means a restart, so the view model captured
            // by the restart lambda is reused rather than resolved again.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 1) != 0) {
                    // -15 equals ~14, so this clears the view model's change bits. A defaulted
                    // view model is then treated as unknown rather than reported as the same.
                    $dirty2 &= -15;
                }
            } else if (($default & 1) != 0) {
                // Resolving the default view model needs a store owner. Without one, the screen
                // fails at once with IllegalStateException.
                ViewModelStoreOwner owner$iv = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
                if (owner$iv == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that have a default factory supply their creation extras, and any other
                // owner gets empty extras.
                CreationExtras extras$iv = owner$iv instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner$iv).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                it = (ExpiredTeamMemberScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ExpiredTeamMemberScreenViewModel.class), owner$iv, null, null, extras$iv, $composer2, 0, 0);
                $dirty2 &= -15;
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(50281063, $dirty2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredTeamMemberScreen (ExpiredTeamMemberScreen.kt:59)");
            }
            // The context starts activities and shows toasts. The resources supply the mailto
            // prefix and the email subject strings.
            final Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final Resources resources = (Resources) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalResources());
            StateFlow teamNameFlow = it.getTeamNameFlow();
            // The team name is held as Compose State, so the body recomposes whenever the view
            // model's flow emits a new name.
            State teamNameState = FlowExtKt.b(teamNameFlow, null, null, null, $composer2, 0, 7);
            StartActivityForResult startActivityForResult = new StartActivityForResult();
            // 112 masks the onCloseFlowRequest bits, and 32 means it changed. The remembered
            // result callback is then rebuilt to capture the new callback rather than a stale one.
            boolean invalid$iv = ($dirty2 & 112) == 32;
            Object value$iv = $composer2.rememberedValue();
            // rememberedValue returns Empty on first composition. Slots are read in a fixed order,
            // so the sequence of remember blocks in this function must stay the same between
            // compositions.
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = (Function1) result -> handleNotifyResult(function0, (ActivityResult) result);
                $composer2.updateRememberedValue(value$iv);
            }
            // The launcher sends the result of any activity it starts to handleNotifyResult.
            // handleEmailAction uses this launcher to start the logout flow.
            final ManagedActivityResultLauncher activityLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(startActivityForResult, (Function1) value$iv, $composer2, 0);
            Flow emailActionFlow = it.getScreenActionFlow();
            // The action handler captures the context, the launcher, the resources and the close
            // callback. A change in any of them rebuilds it.
            boolean invalid$iv2 = $composer2.changedInstance(context) | invalid$iv | $composer2.changedInstance(activityLauncher) | $composer2.changedInstance(resources);
            Object value$iv2 = $composer2.rememberedValue();
            if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                value$iv2 = (Function1) event -> handleEmailAction(function0, context, activityLauncher, resources, (ComposeEvent) event);
                $composer2.updateRememberedValue(value$iv2);
            }
            // Compose-email, email-sent and dismiss events from the view model all arrive here one
            // at a time and go to handleEmailAction.
            ObserveAsEventsKt.ObserveAsEvents(emailActionFlow, null, null, (Function1) value$iv2, $composer2, 0, 6);
            String teamName = teamNameText(teamNameState);
            // Each click callback is a bound function reference remembered against the view model
            // instance. The same object is passed down while the view model stays the same, which
            // lets the button groups skip.
            boolean invalid$iv3 = $composer2.changedInstance(it);
            Object value$iv3 = $composer2.rememberedValue();
            if (invalid$iv3 || value$iv3 == Composer.Companion.getEmpty()) {
                // Bound reference that calls onNotifyTeamOwnerButtonClick on the view model held
                // as receiver.
                final class NotifyTeamOwnerClickReference extends FunctionReferenceImpl implements Function0 {
                    NotifyTeamOwnerClickReference(Object p0) {
                        super(0, p0, ExpiredTeamMemberScreenViewModel.class, "onNotifyTeamOwnerButtonClick", "onNotifyTeamOwnerButtonClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        clickNotifyTeamOwner();
                        return Unit.INSTANCE;
                    }

                    public final void clickNotifyTeamOwner() {
                        ((ExpiredTeamMemberScreenViewModel) receiver).onNotifyTeamOwnerButtonClick();
                    }
                }
                value$iv3 = new NotifyTeamOwnerClickReference(it);
                $composer2.updateRememberedValue(value$iv3);
            }
            KFunction kFunction = (KFunction) value$iv3;
            Function0 onNotifyTeamOwnerClick = (Function0) kFunction;
            boolean invalid$iv4 = $composer2.changedInstance(it);
            Object value$iv4 = $composer2.rememberedValue();
            if (invalid$iv4 || value$iv4 == Composer.Companion.getEmpty()) {
                // Bound reference to onLogoutButtonClick, rebuilt only when the view model
                // instance changes, as with the notify reference.
                final class LogoutClickReference extends FunctionReferenceImpl implements Function0 {
                    LogoutClickReference(Object p0) {
                        super(0, p0, ExpiredTeamMemberScreenViewModel.class, "onLogoutButtonClick", "onLogoutButtonClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        clickLogout();
                        return Unit.INSTANCE;
                    }

                    public final void clickLogout() {
                        ((ExpiredTeamMemberScreenViewModel) receiver).onLogoutButtonClick();
                    }
                }
                value$iv4 = new LogoutClickReference(it);
                $composer2.updateRememberedValue(value$iv4);
            }
            KFunction kFunction2 = (KFunction) value$iv4;
            Function0 onLogoutClick = (Function0) kFunction2;
            boolean invalid$iv5 = $composer2.changedInstance(it);
            Object value$iv5 = $composer2.rememberedValue();
            if (invalid$iv5 || value$iv5 == Composer.Companion.getEmpty()) {
                // Bound reference to onBackButtonClick, which screenContent installs as the system
                // back handler.
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    BackClickReference(Object p0) {
                        super(0, p0, ExpiredTeamMemberScreenViewModel.class, "onBackButtonClick", "onBackButtonClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        clickBack();
                        return Unit.INSTANCE;
                    }

                    public final void clickBack() {
                        ((ExpiredTeamMemberScreenViewModel) receiver).onBackButtonClick();
                    }
                }
                value$iv5 = new BackClickReference(it);
                $composer2.updateRememberedValue(value$iv5);
            }
            KFunction kFunction3 = (KFunction) value$iv5;
            // The final 0 leaves every change bit unset, so screenContent compares all four
            // arguments itself.
            screenContent(teamName, onNotifyTeamOwnerClick, onLogoutClick, (Function0) kFunction3, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Copied into a final local so the restart lambda reruns the screen with the resolved
            // view model rather than the raw argument.
            final ExpiredTeamMemberScreenViewModel expiredTeamMemberScreenViewModel = it;
            endRestartGroup.updateScope((obj, obj2) -> expiredTeamMemberScreenRecomposed(expiredTeamMemberScreenViewModel, function0, $changed, $default, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Reads the current value of the collected team-name state. Reading it during composition
     * subscribes this group to later changes.
     */
    private static final String teamNameText(State $this$teamNameText) {
        return (String) $this$teamNameText.getValue();
    }

    /**
     * Receives the results of activities started through the launcher, including the account
     * logout flow.
     */
    private static final Unit handleNotifyResult(Function0 $onCloseFlowRequest, ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Result code 1001 closes this flow
        if (it.getResultCode() == 1001) {
            $onCloseFlowRequest.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles one view-model event. Dismiss closes the flow, and a sent email opens the account
     * logout flow through the launcher, so its result returns to handleNotifyResult. A compose
     * request opens a mail app addressed to the event's recipient.
     */
    private static final Unit handleEmailAction(Function0 $onCloseFlowRequest, Context $context, ManagedActivityResultLauncher $activityLauncher, Resources $resources, ComposeEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, ComposeEvent.DismissComposeEmail.INSTANCE)) {
            $onCloseFlowRequest.invoke();
        } else if (Intrinsics.areEqual(it, ComposeEvent.ComposeEmailSent.INSTANCE)) {
            NavigationPopUpWhenLargeActivity.Companion.open($activityLauncher, $context, NavigationPopUpWhenLargeActivity.NavigationDestination.AccountLogoutFlow.INSTANCE);
        } else {
            // Any event other than the three handled ones throws NoWhenBranchMatchedException.
            if (!(it instanceof ComposeEvent.ComposeEmail)) {
                throw new NoWhenBranchMatchedException();
            }
            // ACTION_SENDTO with a mailto URI limits the targets to email apps. The recipient goes
            // into EXTRA_EMAIL as an array, because that extra takes a list of addresses.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse($resources.getString(R.string.mailto_prefix)));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{((ComposeEvent.ComposeEmail) it).getRecipientEmail()});
            intent.putExtra("android.intent.extra.SUBJECT", $resources.getString(R.string.team_subscription_expired_email_subject));
            try {
                $context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText($context, R.string.no_email_client_found_on_this_device, 0).show();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the screen. $default is passed through unchanged, so the defaulting rules
     * apply again, and the force bit makes the body run.
     */
    private static final Unit expiredTeamMemberScreenRecomposed(ExpiredTeamMemberScreenViewModel $viewModel, Function0 $onCloseFlowRequest, int $changed, int $default, Composer $composer, int i) {
        ExpiredTeamMemberScreen($viewModel, $onCloseFlowRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Stateless screen body. teamName fills the description, function0 and function02 are the
     * notify and logout clicks, and function03 handles back presses.
     */
    private static final void screenContent(final String teamName, final Function0<Unit> function0, final Function0<Unit> function02, final Function0<Unit> function03, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(-401479473);
        // The four parameters use bit slots 1–2, 4–5, 7–8 and 10–11. teamName is compared by
        // equality and the callbacks by instance.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(teamName) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(function0) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(function02) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(function03) ? 2048 : 1024;
        }
        // 1171 is the force bit plus each slot's "same" bit, and 1170 means all four are
        // unchanged. Example: a changed teamName gives 4|16|128|1024 = 1172, and 1172 & 1171 =
        // 1168 ≠ 1170, so the body runs.
        if ($composer2.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-401479473, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredTeamMemberScreenContent (ExpiredTeamMemberScreen.kt:137)");
            }
            // Shifting right by 6 moves the back callback's bits from the fourth slot into
            // BackHandler's second slot. 2048 becomes 32, and 1024 becomes 16.
            BackHandlerKt.BackHandler(false, function03, $composer2, ($dirty >> 6) & 112, 1);
            // A compact window width decides whether the body shows the warning icon. The value is
            // captured by the body lambda.
            final boolean isCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, $composer2, 0, 1).getWindowSizeClass());
            // The scroll state is remembered here, outside the body lambda, so the scroll position
            // survives recompositions of the body.
            final ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer2, 0, 1);
            // The container receives the bottom bar and the body as remembered composable lambdas
            // with fixed keys. The same lambda objects are reused across recompositions and
            // updated with the values they capture.
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    ComposableLambdaKt.rememberComposableLambda(-1735486583, true,
                            (Function3) (scope, composer, changed) -> endOfTrialContentLambda(function0, function02, (BoxScope) scope, (Composer) composer, (Integer) changed),
                            $composer2, 54),
                    ComposableLambdaKt.rememberComposableLambda(-720767841, true,
                            (Function2) (composer, changed) -> contentBodyLambda(scrollState, isCompact, teamName, (Composer) composer, (Integer) changed),
                            $composer2, 54),
                    $composer2, 432, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((obj, obj2) -> screenContentRecomposed(teamName, function0, function02, function03, $changed, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Bottom-bar slot of the container. It renders BottomBar with the two click callbacks inside
     * the container's box scope.
     */
    private static final Unit endOfTrialContentLambda(Function0 onNotifyTeamOwnerClick, Function0 onLogoutClick, BoxScope $this$EndOfTrialContainer, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$EndOfTrialContainer, "$this$EndOfTrialContainer");
        // 17 masks the force bit and the scope slot's "same" bit. 16 means nothing changed, so the
        // bar group is skipped.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1735486583, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredTeamMemberScreenContent.<anonymous> (ExpiredTeamMemberScreen.kt:147)");
            }
            // Passing 0 makes BottomBar compare both callbacks itself.
            BottomBar(onNotifyTeamOwnerClick, onLogoutClick, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body slot: a centered column that fills the space and scrolls, holding the optional icon,
     * the title and the description that names the team.
     */
    private static final Unit contentBodyLambda(ScrollState scrollState, boolean isCompact, String teamName, Composer $composer, int $changed) {
        // This lambda has no parameters of its own, so only the force bit and one "same" bit
        // matter. A value of 2 means unchanged.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-720767841, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredTeamMemberScreenContent.<anonymous> (ExpiredTeamMemberScreen.kt:153)");
            }
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion companion = Modifier.Companion;
            // fillMaxSize and the scroll state remembered in screenContent make up the column's
            // modifier.
            Modifier contentModifier = ScrollKt.k(SizeKt.fillMaxSize$default(companion, 0.0F, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 54);
            int compoundKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, contentModifier);
            ComposeUiNode.Companion node$iv = ComposeUiNode.Companion;
            Function0 factory$iv = node$iv.getConstructor();
            // A null applier means there is no UI tree here that could host the column node.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            Composer this_$iv = Updater.c($composer);
            Updater.i(this_$iv, columnMeasurePolicy, node$iv.getSetMeasurePolicy());
            Updater.i(this_$iv, localMap$iv, node$iv.getSetResolvedCompositionLocals());
            Updater.i(this_$iv, compoundKeyHash$iv, node$iv.getSetCompositeKeyHash());
            Updater.g(this_$iv, node$iv.a());
            Updater.i(this_$iv, materialized$iv, node$iv.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Equal weights on the leading and trailing spacers split the leftover height evenly,
            // which keeps the text block centered vertically.
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, companion, 1.0F, false, 2, null), $composer, 0);
            // The two branches use different replace-group keys. When the window size class
            // changes, the composer replaces the icon group instead of reusing slots that don't
            // match.
            if (isCompact) {
                $composer.startReplaceGroup(507366865);
                EndOfTrialIcon.renderIcon(WarningCircledIcon.getWarningCircledIcon(IconPack.INSTANCE), 0.0F, null, companion, $composer, 3072, 6);
                SpacerKt.Spacer(SizeKt.i(companion, Dp.m(30)), $composer, 6);
            } else {
                $composer.startReplaceGroup(500850169);
            }
            $composer.endReplaceGroup();
            // The title and description come from string resources. The description is formatted
            // with teamName as its argument.
            String title = StringResources_androidKt.stringResource(R.string.your_team_subscription_has_expired, $composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography($composer, 6).getTitle();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int titleAlign = textAlignCompanion.a();
            TextKt.Text(title, PaddingKt.p(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), Dp.m(20), 0.0F, 2, null), 0L, null, 0L, null, null, null,
                    0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, $composer, 48, 0, 130044);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(5)), $composer, 6);
            String description = StringResources_androidKt.stringResource(R.string.expired_team_member_description, new Object[]{teamName}, $composer, 6);
            TextStyle descriptionStyle = theme.getTypography($composer, 6).getBody();
            // The description uses the theme's secondary text color. The title keeps the color
            // that comes with its style.
            long descriptionColor = theme.getColors($composer, 6).getTextSecondary();
            int descriptionAlign = textAlignCompanion.a();
            TextKt.Text(description, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), descriptionColor, null, 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlign), 0L, 0, false,
                    0, 0, null, descriptionStyle, $composer, 48, 0, 130040);
            // Trailing weighted spacer, matching the leading one above.
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, companion, 1.0F, false, 2, null), $composer, 0);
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
     * Restart entry for screenContent, with the force bit set so the body runs.
     */
    private static final Unit screenContentRecomposed(String str, Function0 function0, Function0 function02, Function0 function03, int i, Composer composer, int i2) {
        screenContent(str, function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Transparent-style logout button whose content comes from ExpiredTeamMemberSingletons. Bit 1
     * of $default makes the modifier optional.
     */
    private static final void logoutButton(final Function0<Unit> function0, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Modifier modifier2;
        Composer $composer2 = $composer.startRestartGroup(988615898);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(function0) ? 4 : 2) | $changed;
        }
        // A defaulted modifier has its slot marked 48, so it is never compared. Modifier itself is
        // substituted once the body executes.
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 48;
            modifier2 = modifier;
        } else if (($changed & 48) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(988615898, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.LogoutButton (ExpiredTeamMemberScreen.kt:216)");
            }
            // The masks 14 and 112 forward the callback and modifier bits to the button unchanged.
            ComposeButton.transparentTermiusButton(function0, modifier2, false, null, null, null, null, null, null, ExpiredTeamMemberSingletons.INSTANCE.getLogoutButtonContent(), $composer2, ($dirty & 14) | 805306368 | ($dirty & 112), 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the modifier that was actually used in this pass.
            final Modifier modifier4 = modifier2;
            endRestartGroup.updateScope((obj, obj2) -> logoutButtonRecomposed(function0, modifier4, $changed, $default, (Composer) obj, (Integer) obj2));
        }
    }

    private static final Unit logoutButtonRecomposed(Function0 $onClick, Modifier $modifier, int $changed, int $default, Composer $composer, int i) {
        logoutButton($onClick, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Accent-style button for emailing the team owner. It defaults its modifier the same way
     * logoutButton does.
     */
    private static final void notifyTeamOwnerButton(final Function0<Unit> function0, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(1495715219);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(function0) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier buttonModifier = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1495715219, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.NotifyTeamOwnerButton (ExpiredTeamMemberScreen.kt:203)");
            }
            // The button label comes from ExpiredTeamMemberSingletons. The click goes straight to
            // the bound view-model reference passed in.
            ComposeButton.accentTermiusButton(function0, buttonModifier, false, ExpiredTeamMemberSingletons.INSTANCE.getEmailTeamOwnerButtonContent(), $composer2, ($dirty & 14) | 3072 | ($dirty & 112), 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Writes back the resolved modifier so the restart lambda below sees the value that
            // was used.
            modifier = buttonModifier;
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier2 = modifier;
            endRestartGroup.updateScope((obj, obj2) -> notifyTeamOwnerButtonRecomposed(function0, modifier2, $changed, $default, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Restart entry for notifyTeamOwnerButton, with the force bit set and $default passed through.
     */
    private static final Unit notifyTeamOwnerButtonRecomposed(Function0 $onClick, Modifier $modifier, int $changed, int $default, Composer $composer, int i) {
        notifyTeamOwnerButton($onClick, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the stateless body that takes plain values and callbacks instead of a view
     * model. It forwards straight to screenContent with the caller's change bits.
     */
    public static final void ExpiredTeamMemberScreenContent(String teamName, Function0 function0, Function0 function02, Function0 function03, Composer $composer, int i) {
        screenContent(teamName, function0, function02, function03, $composer, i);
    }
}
