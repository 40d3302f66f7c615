/*
 * Builds the Compose screen for an expired team subscription: a scrollable, centered message with
 * a renew button and a logout button beneath it. expiredTeamOwnerScreen reads the Android context
 * and URI handler, creates an activity-result launcher and subscribes to the view model's action
 * flow. It maps each ExpiredScreenAction to closing the flow, starting the logout flow or opening
 * a renewal URL. It hands bound references to the view model's renew, logout and back handlers
 * down to expiredTeamOwnerContent, which passes them on to bottomBar and the two button functions.
 * Every composable here computes a flag word, then either runs its body or takes the else branch,
 * and finally registers a lambda that calls the same function again with the same arguments.
 */
package ui.chooseplan.presentation;

import plan.ExpiredScreenAction;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ActivityResultRegistryKt;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

import app.ui.components.ComposeButton;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ExpiredTeamOwnerScreenViewModel;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.icons.IconPack;
import app.icons.WarningCircledIcon;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.reflect.KFunction;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import app.ssh.HostPortKt;
import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

/**
 * Static holder for the screen's composable functions; being abstract, it is never instantiated
 * itself.
 */
public abstract class ExpiredTeamOwnerScreenKt {

    /**
     * Entry point of the screen. The view model supplies the action flow and the click handlers,
     * and onCloseFlowRequest is called when the flow must end, either on a Close action or on a
     * 1001 result from the logout activity.
     */
    public static final void expiredTeamOwnerScreen(
            final ExpiredTeamOwnerScreenViewModel viewModel,
            final Function0 onCloseFlowRequest,
            Composer $composer,
            final int $changed
    ) {
        // $dirty starts from the caller's flags and gains a per-parameter result in a 3-bit group:
        // bits 1–3 for viewModel, bits 4–6 for onCloseFlowRequest.
        int $dirty;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
        Composer $composer2 = $composer.g(-727138334);
        // When the caller left viewModel's group empty ((changed & 6) == 0), 4 or 2 is ORed in
        // from the check on viewModel; otherwise the caller's bits are kept as they are.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.E(viewModel) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.E(onCloseFlowRequest) ? 32 : 16;
        }
        // Only the pattern 18 (2 for viewModel, 16 for onCloseFlowRequest, bit 0 clear) makes the
        // first argument false. For example, $dirty = 18 gives 18 & 19 = 18, so the first argument
        // is false. $dirty = 36 (4 | 32) gives 0, which is not 18, so it is true.
        if ($composer2.p(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-727138334, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredTeamOwnerScreen (ExpiredTeamOwnerScreen.kt:58)");
            }
            // The context and URI handler are needed by the action handler, which shows a toast,
            // starts the logout activity and opens the renewal link.
            Context context = (Context) $composer2.n(AndroidCompositionLocals_androidKt.c());
            UriHandler uriHandler = (UriHandler) $composer2.n(CompositionLocalsKt.getLocalUriHandler());
            StartActivityForResult startActivityForResult = new StartActivityForResult();
            // True when the close callback differs from the one of the previous composition
            boolean changed4 = (($dirty & 112) == 32);
            // The cached result callback is rebuilt only when onCloseFlowRequest's flag group
            // holds 32, or when the slot still holds the Composer.Companion.a() marker. Reusing it
            // keeps the same Function1 instance across compositions.
            Object it$iv5 = $composer2.C();
            if (changed4 || it$iv5 == Composer.Companion.a()) {
                it$iv5 = (Function1) result -> expiredTeamOwnerScreen$lambda$2$lambda$1(onCloseFlowRequest, (ActivityResult) result);
                $composer2.t(it$iv5);
            }
            // The launcher delivers every activity result to the cached callback, which closes the
            // flow only on result code 1001.
            ManagedActivityResultLauncher launcherWrapper = ActivityResultRegistryKt.rememberLauncherForActivityResult(startActivityForResult, (Function1) it$iv5, $composer2, 0);
            Flow flow = viewModel.getScreenActionFlow();
            // The action handler captures four values (onCloseFlowRequest, context,
            // launcherWrapper and uriHandler), so a change in any one of them rebuilds it. The
            // close callback reuses changed4 rather than checking again.
            boolean invalid2 = $composer2.E(context) | changed4 | $composer2.E(launcherWrapper) | $composer2.E(uriHandler);
            Object it$iv6 = $composer2.C();
            if (invalid2 || it$iv6 == Composer.Companion.a()) {
                it$iv6 = (Function1) action -> expiredTeamOwnerScreen$lambda$4$lambda$3(onCloseFlowRequest, context, launcherWrapper, uriHandler, (ExpiredScreenAction) action);
                $composer2.t(it$iv6);
            }
            // Each emitted ExpiredScreenAction from the view model's flow is passed to the cached
            // action handler.
            ObserveAsEventsKt.ObserveAsEvents(flow, null, null, (Function1) it$iv6, $composer2, 0, 6);
            // The three view-model references below are cached per viewModel instance; a new view
            // model yields new references, so clicks never reach an older instance.
            boolean changed5 = $composer2.E(viewModel);
            Object it$iv7 = $composer2.C();
            if (changed5 || it$iv7 == Composer.Companion.a()) {
                // Bound reference to the view model's renew handler
                final class RenewClickReference extends FunctionReferenceImpl implements Function0 {
                    RenewClickReference(Object target) {
                        super(0, target, ExpiredTeamOwnerScreenViewModel.class, "onRenewButtonClicked",
                                "onRenewButtonClicked()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callTarget();
                        return Unit.INSTANCE;
                    }

                    public final void callTarget() {
                        ((ExpiredTeamOwnerScreenViewModel) receiver).onRenewButtonClicked();
                    }
                }
                it$iv7 = new RenewClickReference(viewModel);
                $composer2.t(it$iv7);
            }
            // The cached object is stored as a KFunction but is only ever used through its
            // Function0 invoke.
            Function0 function0 = (Function0) ((KFunction) it$iv7);
            boolean changed6 = $composer2.E(viewModel);
            Object it$iv8 = $composer2.C();
            if (changed6 || it$iv8 == Composer.Companion.a()) {
                // Bound reference to the view model's logout handler
                final class LogoutClickReference extends FunctionReferenceImpl implements Function0 {
                    LogoutClickReference(Object target) {
                        super(0, target, ExpiredTeamOwnerScreenViewModel.class, "onLogoutButtonClick",
                                "onLogoutButtonClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callTarget();
                        return Unit.INSTANCE;
                    }

                    public final void callTarget() {
                        ((ExpiredTeamOwnerScreenViewModel) receiver).onLogoutButtonClick();
                    }
                }
                it$iv8 = new LogoutClickReference(viewModel);
                $composer2.t(it$iv8);
            }
            Function0 function02 = (Function0) ((KFunction) it$iv8);
            boolean changed7 = $composer2.E(viewModel);
            Object it$iv9 = $composer2.C();
            if (changed7 || it$iv9 == Composer.Companion.a()) {
                // Bound reference to the view model's back handler
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    BackClickReference(Object target) {
                        super(0, target, ExpiredTeamOwnerScreenViewModel.class, "onBackButtonClick", "onBackButtonClick()V",
                                0);
                    }

                    @Override
                    public Object invoke() {
                        callTarget();
                        return Unit.INSTANCE;
                    }

                    public final void callTarget() {
                        ((ExpiredTeamOwnerScreenViewModel) receiver).onBackButtonClick();
                    }
                }
                it$iv9 = new BackClickReference(viewModel);
                $composer2.t(it$iv9);
            }
            // Argument order matters: the renew reference fills the subscription-button slot, the
            // logout reference fills the logout slot, and the back reference goes to the back
            // handler. The 0 passes no known-state flags, so expiredTeamOwnerContent checks each
            // callback itself.
            expiredTeamOwnerContent(function0, function02, (Function0) ((KFunction) it$iv9), $composer2, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        // The registered lambda calls expiredTeamOwnerScreen again with the same view model,
        // callback and saved $changed, with 1 ORed in before updateChangedFlags.
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((composer, flags) -> expiredTeamOwnerScreen$lambda$5(viewModel, onCloseFlowRequest, $changed, (Composer) composer, (Integer) flags));
        }
    }

    /**
     * Result callback for the logout activity. Any result code other than 1001, including a
     * cancelled activity, is ignored and the screen stays open.
     */
    private static final Unit expiredTeamOwnerScreen$lambda$2$lambda$1(Function0 function0, ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Result code 1001 requests closing the flow
        if (it.getResultCode() == 1001) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Routes one screen action: Close calls the close callback, Logout starts the logout
     * destination, and Renew opens its URL. A Renew action is matched by type because it carries a
     * URL, while Close and Logout are compared as singletons.
     */
    private static final Unit expiredTeamOwnerScreen$lambda$4$lambda$3(Function0 function0, Context context, ManagedActivityResultLauncher activityResultLauncherWrapper, UriHandler uriHandler, ExpiredScreenAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, ExpiredScreenAction.Close.INSTANCE)) {
            function0.invoke();
        } else if (Intrinsics.areEqual(it, ExpiredScreenAction.Logout.INSTANCE)) {
            // The logout flow is started through the launcher, not directly, so its result comes
            // back to the 1001 check and can close this flow too.
            NavigationPopUpWhenLargeActivity.Companion.open(activityResultLauncherWrapper, context,
                    NavigationPopUpWhenLargeActivity.NavigationDestination.AccountLogoutFlow.INSTANCE);
        } else {
            // Any other subtype of ExpiredScreenAction ends in NoWhenBranchMatchedException rather
            // than being silently ignored.
            if (!(it instanceof ExpiredScreenAction.Renew)) {
                throw new NoWhenBranchMatchedException();
            }
            // If the URI cannot be opened, tryOpenUri's error callback receives an
            // IllegalArgumentException and the user sees a "could not open browser" toast instead
            // of a crash.
            HostPortKt.tryOpenUri(uriHandler, ((ExpiredScreenAction.Renew) it).getUrl(), error -> expiredTeamOwnerScreen$lambda$4$lambda$3$lambda$2(context, (IllegalArgumentException) error));
        }
        return Unit.INSTANCE;
    }

    /**
     * A duration of 0 is Toast.LENGTH_SHORT; the exception's details are not shown to the user.
     */
    private static final Unit expiredTeamOwnerScreen$lambda$4$lambda$3$lambda$2(Context context, IllegalArgumentException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes the screen with the saved arguments. With 1 ORed into i, the saved flags always
     * have bit 0 set before they reach updateChangedFlags.
     */
    private static final Unit expiredTeamOwnerScreen$lambda$5(ExpiredTeamOwnerScreenViewModel expiredTeamOwnerScreenViewModel, Function0 function0, int i, Composer composer, int i2) {
        expiredTeamOwnerScreen(expiredTeamOwnerScreenViewModel, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out the screen without touching the view model, so all behaviour comes through the
     * three callbacks. Back presses go to onNavigateBack, the bottom bar gets the subscription and
     * logout callbacks, and the body gets a scroll state and a compact-window flag.
     */
    private static final void expiredTeamOwnerContent(
            final Function0 onSubscriptionButtonClick,
            final Function0 onLogoutButtonClick,
            final Function0 onNavigateBack,
            Composer $composer,
            final int $changed
    ) {
        int i;
        Composer $composer2 = $composer.g(-505131038);
        // Flag groups: bits 1–3 belong to onSubscriptionButtonClick, bits 4–6 to
        // onLogoutButtonClick and bits 7–9 to onNavigateBack (384 is 3 << 7). Each empty group is
        // filled with 4/2, 32/16 or 256/128.
        if (($changed & 6) == 0) {
            i = ($composer2.E(onSubscriptionButtonClick) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.E(onLogoutButtonClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer2.E(onNavigateBack) ? 256 : 128;
        }
        // 147 is 128 + 16 + 2 + 1. The first argument is false only when all three callbacks carry
        // their "same" values (2, 16 and 128) and bit 0 is clear, which gives exactly 146.
        if ($composer2.p((i & 147) != 146, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-505131038, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredTeamOwnerScreenContent (ExpiredTeamOwnerScreen.kt:117)");
            }
            // (i >> 3) & 112 moves onNavigateBack's group from bits 7–9 into the second-argument
            // group at bits 4–6. For example, 256 >> 3 = 32 keeps the result from the
            // onNavigateBack check.
            BackHandlerKt.BackHandler(false, onNavigateBack, $composer2, (i >> 3) & 112, 1);
            // z is true only for a compact window size class, and it controls whether the warning
            // icon appears above the title.
            boolean z = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, $composer2, 0, 1).getWindowSizeClass());
            // The scroll state starts at offset 0 and is created here, so the body lambda reuses
            // the same state each time it runs.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer2, 0, 1);
            // EndOfTrialContainer gets two remembered lambdas: the first, in BoxScope, draws the
            // bottom bar, and the second draws the message column. Each lambda captures only the
            // values it needs: the two click callbacks, or the scroll state and z.
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    ComposableLambdaKt.rememberComposableLambda(1909181416, true,
                            (Function3) (scope, composer, flags) -> expiredTeamOwnerContent$lambda$7(onSubscriptionButtonClick, onLogoutButtonClick, (BoxScope) scope, (Composer) composer, (Integer) flags), $composer2, 54),
                    ComposableLambdaKt.rememberComposableLambda(1409858066, true,
                            (Function2) (composer, flags) -> expiredTeamOwnerContent$lambda$8(scrollState, z, (Composer) composer, (Integer) flags), $composer2, 54),
                    $composer2, 432, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((composer, flags) -> expiredTeamOwnerContent$lambda$9(onSubscriptionButtonClick, onLogoutButtonClick, onNavigateBack, $changed, (Composer) composer, (Integer) flags));
        }
    }

    /**
     * Bottom-bar slot. It forwards the subscription and logout callbacks with flags 0, so
     * bottomBar checks them itself.
     */
    private static final Unit expiredTeamOwnerContent$lambda$7(Function0 function0, Function0 function02, BoxScope EndOfTrialContainer, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(EndOfTrialContainer, "$this$EndOfTrialContainer");
        // Here 17 is 16 + 1. The pattern 16 with bit 0 clear makes the first argument false; all
        // other flag values make it true.
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1909181416, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredTeamOwnerScreenContent.<anonymous> (ExpiredTeamOwnerScreen.kt:127)");
            }
            bottomBar(function0, function02, $composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Message-body slot: a column that fills the available space and scrolls with scrollState,
     * with the icon, title and description centered both ways.
     */
    private static final Unit expiredTeamOwnerContent$lambda$8(ScrollState scrollState, boolean z, Composer $composer, int $changed) {
        // With no parameters of its own besides the composer, only the low bits matter: 3 masks
        // them, and 2 with bit 0 clear makes the first argument false.
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1409858066, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ExpiredTeamOwnerScreenContent.<anonymous> (ExpiredTeamOwnerScreen.kt:133)");
            }
            Arrangement.Vertical vertical = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion companion2 = Modifier.Companion;
            // The scroll modifier is built on a full-size base, so the column fills the container
            // and scrolls when the text is taller than the space, for example in a short landscape
            // window.
            Modifier scrollModifier = ScrollKt.k(SizeKt.f(companion2, 0.0F, 1, null), scrollState, false, null, false, 14, null);
            // The vertical arrangement is centered and horizontal alignment centers each child.
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, $composer, 54);
            // Inlined column layout: creates or reuses the node and applies its properties
            int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap compositionLocalMap = $composer.r();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, scrollModifier);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 factory = companion3.b();
            if ($composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(factory);
            } else {
                $composer.s();
            }
            Composer updater = Updater.c($composer);
            Updater.i(updater, measurePolicyColumnMeasurePolicy, companion3.d());
            Updater.i(updater, compositionLocalMap, companion3.f());
            Updater.i(updater, compositeKeyHash, companion3.c());
            Updater.g(updater, companion3.a());
            Updater.i(updater, materialized, companion3.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Two weight-1 spacers, one here and one after the description, split the leftover
            // height equally, so the content block sits midway even though the arrangement is also
            // centered.
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, companion2, 1.0F, false, 2, null), $composer, 0);
            // The warning icon and the spacer below it appear only in compact windows. Wider
            // windows show just the title and description.
            if (z) {
                $composer.W(-9917486);
                EndOfTrialIcon.renderIcon(WarningCircledIcon.getWarningCircledIcon(IconPack.INSTANCE), 0.0F, null, companion2, $composer, 3072, 6);
                SpacerKt.Spacer(SizeKt.i(companion2, Dp.m(30)), $composer, 6);
            } else {
                $composer.W(-15655462);
            }
            $composer.Q();
            // The title uses the theme's headline style with center alignment and horizontal
            // padding. The description below it uses the body style and the theme's text color.
            String title = StringResources_androidKt.stringResource(R.string.your_team_subscription_has_expired, $composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle headline = extendedMaterialTheme.getTypography($composer, 6).getHeadline();
            TextAlign.Companion textAlignment = TextAlign.Companion;
            int titleAlignment = textAlignment.a();
            TextKt.j(title, PaddingKt.p(SizeKt.h(companion2, 0.0F, 1, null), Dp.m(20), 0.0F, 2, null), 0L, null, 0L, null, null, null,
                    0L, null, TextAlign.h(titleAlignment), 0L, 0, false, 0, 0, null, headline, $composer, 48, 0, 130044);
            SpacerKt.Spacer(SizeKt.i(companion2, Dp.m(5)), $composer, 6);
            String description = StringResources_androidKt.stringResource(R.string.expired_team_owner_description, $composer, 6);
            TextStyle body = extendedMaterialTheme.getTypography($composer, 6).getBody();
            long textColor = extendedMaterialTheme.getColors($composer, 6).getText();
            int descriptionAlignment = textAlignment.a();
            TextKt.j(description, SizeKt.h(companion2, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlignment), 0L, 0, false,
                    0, 0, null, body, $composer, 48, 0, 130040);
            // Closing weight spacer that matches the first one and keeps the content vertically
            // centered.
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, companion2, 1.0F, false, 2, null), $composer, 0);
            $composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes expiredTeamOwnerContent with the three saved callbacks and the saved $changed,
     * with 1 ORed in.
     */
    private static final Unit expiredTeamOwnerContent$lambda$9(Function0 function0, Function0 function02, Function0 function03, int i, Composer composer, int i2) {
        expiredTeamOwnerContent(function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Stacks the renew button above the logout button, both full-width, in a column whose spacing
     * and padding come from EndOfTrialFlowHelper. onRenewButtonClick's flags sit in bits 1–3 and
     * onLogoutButtonClick's in bits 4–6.
     */
    private static final void bottomBar(final Function0 onRenewButtonClick, final Function0 onLogoutButtonClick, Composer $composer, final int $changed) {
        int i = $changed;
        Composer $composer2 = $composer.g(1434716226);
        if (($changed & 6) == 0) {
            i = ($composer2.E(onRenewButtonClick) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.E(onLogoutButtonClick) ? 32 : 16;
        }
        if ($composer2.p((i & 19) != 18, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1434716226, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (ExpiredTeamOwnerScreen.kt:215)");
            }
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion2 = Modifier.Companion;
            EndOfTrialFlowHelper screenDimensions = EndOfTrialFlowHelper.INSTANCE;
            // Horizontal padding uses the helper's large spacing, and only the bottom edge gets
            // the content padding, keeping the buttons off the screen's lower edge.
            Modifier barModifier = PaddingKt.r(PaddingKt.p(companion2, screenDimensions.getLargeSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, screenDimensions.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), $composer2, 6);
            // Inlined column layout: creates or reuses the node and applies its properties
            int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
            CompositionLocalMap compositionLocalMap = $composer2.r();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, barModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.b();
            if ($composer2.j() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.H();
            if ($composer2.e()) {
                $composer2.X(factory);
            } else {
                $composer2.s();
            }
            Composer updater = Updater.c($composer2);
            Updater.i(updater, measurePolicy$iv, companion.d());
            Updater.i(updater, compositionLocalMap, companion.f());
            Updater.i(updater, compositeKeyHash, companion.c());
            Updater.g(updater, companion.a());
            Updater.i(updater, materialized, companion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // (i & 14) passes onRenewButtonClick's group through unchanged. The 48 fills the
            // modifier group, so renewButton skips its own modifier check, and the last 0 means no
            // argument is defaulted.
            renewButton(onRenewButtonClick, SizeKt.h(companion2, 0.0F, 1, null), $composer2, (i & 14) | 48, 0);
            // ((i >> 3) & 14) moves onLogoutButtonClick's group from bits 4–6 down to bits 1–3,
            // where logoutButton expects its onClick. For example, 32 >> 3 = 4.
            logoutButton(onLogoutButtonClick, SizeKt.h(companion2, 0.0F, 1, null), $composer2, ((i >> 3) & 14) | 48, 0);
            $composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope s = $composer2.k();
        if (s != null) {
            s.a((composer, flags) -> bottomBar$lambda$10(onRenewButtonClick, onLogoutButtonClick, $changed, (Composer) composer, (Integer) flags));
        }
    }

    /**
     * Re-invokes bottomBar with the two saved callbacks, with 1 ORed into the saved flags.
     */
    private static final Unit bottomBar$lambda$10(Function0 onRenewButtonClick, Function0 onLogoutButtonClick, int $changed, Composer $composer, int i) {
        bottomBar(onRenewButtonClick, onLogoutButtonClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Transparent-style full-width button that calls onClick. The last parameter i is a mask of
     * omitted arguments, and only bit value 2 (the modifier) is read.
     */
    private static final void logoutButton(final Function0 onClick, Modifier modifier, Composer $composer, final int $changed, final int i) {
        int i2 = $changed;
        Composer $composer2 = $composer.g(-625782929);
        if (($changed & 6) == 0) {
            i2 = ($composer2.E(onClick) ? 4 : 2) | $changed;
        }
        // Bit 2 of the defaults mask means the modifier was not supplied
        int modifierDefault = i & 2;
        Modifier modifier2;
        // An omitted modifier sets 48, so the modifier check below is skipped; the default
        // Modifier.Companion is substituted only inside the body.
        if (modifierDefault != 0) {
            i2 |= 48;
            modifier2 = modifier;
        } else if (($changed & 48) == 0) {
            modifier2 = modifier;
            i2 |= $composer2.V(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ($composer2.p((i2 & 19) != 18, i2 & 1)) {
            // Once the body runs, modifier2 holds the resolved modifier, so the restart lambda
            // below sees Modifier.Companion when the caller omitted it.
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.k()) {
                ComposerKt.p(-625782929, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.LogoutButton (ExpiredTeamOwnerScreen.kt:202)");
            }
            // 805306368 is 3 << 28, filling the flag group of the tenth argument, the button
            // content lambda from ExpiredTeamOwnerComposables. The mask 508 (bits 2–8) marks the
            // third through ninth arguments as defaulted, so the false and null values there are
            // not the ones used.
            ComposeButton.transparentTermiusButton(onClick, modifier2, false, null, null, null, null, null, null, ExpiredTeamOwnerComposables.INSTANCE.getTransparentButtonLambda(), $composer2,
                    (i2 & 14) | 805306368 | (i2 & 112), 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope s = $composer2.k();
        if (s != null) {
            // The lambda captures a fixed copy of modifier2 together with the original $changed
            // and mask, so a restart repeats the same call.
            Modifier modifier4 = modifier2;
            s.a((composer, flags) -> logoutButton$lambda$14(onClick, modifier4, $changed, i, (Composer) composer, (Integer) flags));
        }
    }

    /**
     * Re-invokes logoutButton with the saved modifier and omitted-argument mask, with 1 ORed into
     * the saved flags.
     */
    private static final Unit logoutButton$lambda$14(Function0 function0, Modifier modifier, int i, int i2, Composer composer, int i3) {
        logoutButton(function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Accent-style full-width button for renewal. It resolves its modifier and flags the same way
     * as logoutButton but passes four arguments to accentTermiusButton.
     */
    private static final void renewButton(final Function0 onClick, Modifier modifier, Composer $composer, final int $changed, final int i) {
        Composer $composer2 = $composer.g(-1936672874);
        int i2;
        if (($changed & 6) == 0) {
            i2 = ($composer2.E(onClick) ? 4 : 2) | $changed;
        } else {
            i2 = $changed;
        }
        // Bit 2 of the defaults mask means the modifier was not supplied
        int modifierDefault = i & 2;
        // When the modifier is omitted, 48 fills its group so the check against modifier is
        // skipped. The value is replaced in the body below.
        if (modifierDefault != 0) {
            i2 |= 48;
        } else if (($changed & 48) == 0) {
            i2 |= $composer2.V(modifier) ? 32 : 16;
        }
        if ($composer2.p((i2 & 19) != 18, i2 & 1)) {
            // The replacement happens only on the branch that runs the body; on the other branch,
            // modifier keeps whatever the caller passed.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier modifier2 = modifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-1936672874, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.RenewButton (ExpiredTeamOwnerScreen.kt:180)");
            }
            // 3072 is 3 << 10, filling the fourth argument's flag group, the accent button's
            // content lambda. The mask 4 marks the third argument as defaulted, so the false
            // placed there is not the value used.
            ComposeButton.accentTermiusButton(onClick, modifier2, false, ExpiredTeamOwnerComposables.INSTANCE.getAccentButtonLambda(), $composer2, (i2 & 14) | 3072 | (i2 & 112), 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            // Writing the resolved modifier back means the restart lambda captures
            // Modifier.Companion rather than the omitted value.
            modifier = modifier2;
        } else {
            $composer2.K();
        }
        ScopeUpdateScope s = $composer2.k();
        if (s != null) {
            Modifier modifier3 = modifier;
            s.a((composer, flags) -> renewButton$lambda$19(onClick, modifier3, $changed, i, (Composer) composer, (Integer) flags));
        }
    }

    /**
     * Re-invokes renewButton with the saved modifier and mask, with 1 ORed into the saved flags.
     */
    private static final Unit renewButton$lambda$19(Function0 function0, Modifier modifier, int i, int i2, Composer composer, int i3) {
        renewButton(function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Public pass-through to the private content function, so callers can supply the three
     * callbacks directly without a view model. Flags are forwarded unchanged.
     */
    public static final void showExpiredTeamOwnerContent(Function0 onSubscriptionButtonClick, Function0 onLogoutButtonClick, Function0 onNavigateBack, Composer $composer, int $changed) {
        expiredTeamOwnerContent(onSubscriptionButtonClick, onLogoutButtonClick, onNavigateBack, $composer, $changed);
    }
}
