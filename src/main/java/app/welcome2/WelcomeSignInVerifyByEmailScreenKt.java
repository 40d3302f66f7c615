/*
 * Builds the sign-in screen that asks the user to confirm a device by email, and connects it to a
 * view model. WelcomeSignInVerifyByEmailScreen checks its arguments and creates the view model
 * when none is passed. It reads the email from the authentication subtype, turns the progress and
 * waiting-for-verification flows into State, and sends success and error events to the caller's
 * callbacks. It then passes plain values and cached callbacks to
 * WelcomeSignInVerifyByEmailContent, which builds a box holding the form and a back-button row.
 * formContainerContent and continueButtonContent draw the form and the button label. Each
 * composable registers a restart lambda that calls it again with the arguments it first received.
 */
package app.welcome2;

import androidx.compose.foundation.layout.ColumnScope;

import android.content.Context;
import android.content.res.Resources;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.theme.colors.ColorTokens;
import colors.TextColorsKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer;
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication;
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction;
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInVerifyByEmailViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeComposeValues;

import app.ui.components.ComposeButton;

import app.ssh.ObserveAsEventsKt;

import app.utils.ComposeExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import links.UrlLauncher;

import kotlinx.coroutines.flow.Flow;

import app.ui.welcome.WelcomeFlowMetrics;

import app.theme.ExtendedMaterialTheme;

import app.welcome.WelcomeFlowFormContainer;

/**
 * Holds only static members. Each composable here takes a Composer plus the changed and defaults
 * int masks after its own parameters, and the public ...Lambda and handle... methods only forward
 * to private bodies so that lambdas can reach them.
 */
public abstract class WelcomeSignInVerifyByEmailScreenKt {
    /**
     * Unboxes the Boolean held by the waiting-for-verification State. That State is built from the
     * view model's isWaitingForVerification flow.
     */
    private static final boolean readWaitingForVerification(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Body of the lambda given to BackHandlerKt in WelcomeSignInVerifyByEmailScreen. It does
     * nothing and returns Unit.
     */
    private static final Unit ignoreBack() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the continue button's callback. The lambda is rebuilt whenever the composer reports
     * a different view model, so it forwards to the view model used in the latest pass.
     */
    private static final Unit continueClicked(WelcomeSignInVerifyByEmailViewModel viewModel) {
        viewModel.onContinueClicked();
        return Unit.INSTANCE;
    }

    /**
     * Reads the support page URL from string resources and opens it in the given context through
     * UrlLauncher. The not-null check throws if getString returned null, so UrlLauncher never
     * receives a null URL.
     */
    private static final Unit openSupportPage(Context context, Resources resources) {
        String supportUrl = resources.getString(R.string.termius_contact_support_page_url);
        Intrinsics.checkNotNullExpressionValue(supportUrl, "getString(...)");
        UrlLauncher.openUrl(context, supportUrl);
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes the screen with the arguments captured when it was first composed, plus the
     * original defaults mask. changed is ORed with 1 before the RecomposeScopeImplKt call, so the
     * re-run always sees bit 0 of its changed mask set.
     */
    private static final Unit restartScreen(AuthenticationModel authenticationModel, byte[] password,
            Function0 onNavigateBack, Function1 onNavigateBackWithError, Function1 onSuccessLogin,
            WelcomeSignInVerifyByEmailViewModel viewModel, int changed, int defaults, Composer composer,
            int updatedFlags) {
        WelcomeSignInVerifyByEmailScreen(authenticationModel, password, onNavigateBack, onNavigateBackWithError,
                onSuccessLogin, viewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Called by the lambda cached in the screen for success events. It delegates to
     * onSuccessLoginEvent, which hands only the pro-mode flag to the caller.
     */
    public static Unit handleSuccessLogin(Function1 onSuccessLogin, FinishWelcomeSignInAction action) {
        return onSuccessLoginEvent(onSuccessLogin, action);
    }

    /**
     * Called by the lambda cached in the screen for error events. It delegates to onErrorEvent,
     * which passes the LoginErrorContainer on unchanged.
     */
    public static Unit handleError(Function1 onNavigateBackWithError, LoginErrorContainer container) {
        return onErrorEvent(onNavigateBackWithError, container);
    }

    /**
     * Target of the content lambda given to the blue button helper. It receives the captured
     * waiting and progress flags.
     */
    public static Unit continueButtonLambda(boolean waitingForVerification, boolean progress, RowScope scope,
            Composer composer, int changed) {
        return continueButtonContent(waitingForVerification, progress, scope, composer, changed);
    }

    /**
     * Target of the restart lambda registered at the end of WelcomeSignInVerifyByEmailScreen.
     */
    public static Unit restartScreenLambda(AuthenticationModel authenticationModel, byte[] password,
            Function0 onNavigateBack, Function1 onNavigateBackWithError, Function1 onSuccessLogin,
            WelcomeSignInVerifyByEmailViewModel viewModel, int changed, int defaults, Composer composer,
            int updatedFlags) {
        return restartScreen(authenticationModel, password, onNavigateBack, onNavigateBackWithError, onSuccessLogin,
                viewModel, changed, defaults, composer, updatedFlags);
    }

    /**
     * Target of the content lambda that WelcomeFlowFormContainer receives. The form values are
     * captured when the lambda is built.
     */
    public static Unit formContainerLambda(boolean isTablet, String email, boolean progress,
            boolean waitingForVerification, Function0 onContinue, Function0 onContactSupport, ColumnScope scope,
            Composer composer, int changed) {
        return formContainerContent(isTablet, email, progress, waitingForVerification, onContinue, onContactSupport,
                scope, composer, changed);
    }

    /**
     * Target of the restart lambda registered at the end of WelcomeSignInVerifyByEmailContent.
     */
    public static Unit restartContentLambda(boolean isTablet, String email, boolean waitingForVerification,
            boolean progress, Function0 onContinue, Function0 onContactSupport, Function0 onNavigateBack,
            int changed, int defaults, Composer composer, int updatedFlags) {
        return restartContent(isTablet, email, waitingForVerification, progress, onContinue, onContactSupport,
                onNavigateBack, changed, defaults, composer, updatedFlags);
    }

    /**
     * Stateless layout for the screen. It draws the isTablet, email, waiting and progress values
     * it is given and reports clicks through three callbacks. The defaults bits mark parameters
     * left at their defaults: 1 isTablet, 2 email, 4 waiting, 8 progress, 0x10 onContinue, 0x20
     * onContactSupport. Those become false, an empty string or cached no-op lambdas.
     * onNavigateBack has no default bit and must not be null.
     */
    public static final void WelcomeSignInVerifyByEmailContent(boolean isTablet, String email,
            boolean waitingForVerification, boolean progress, Function0 onContinue, Function0 onContactSupport,
            Function0 onNavigateBack, Composer composer, int changed, int defaults) {
        // dirty gives each parameter a slot of bits: 0x6 isTablet, 0x30 email, 0x180 waiting,
        // 0xc00 progress, 0x6000 onContinue, 0x30000 onContactSupport, 0x180000 onNavigateBack. A
        // slot the caller already filled in changed is kept. Otherwise the composer's answer on
        // the value picks the slot's higher bit or its lower bit, for example 4 or 2 for isTablet.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Composer restartComposer = composer.g(-76631857);
        int isTabletDefault = defaults & 1;
        // A defaulted parameter gets both bits of its slot, here 6, without the value being
        // inspected.
        if (isTabletDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isTablet) ? 4 : 2) | changed;
        }
        int emailDefault = defaults & 2;
        String currentEmail;
        if (emailDefault != 0) {
            dirty |= 0x30;
            currentEmail = email;
        } else if ((changed & 0x30) == 0) {
            currentEmail = email;
            dirty |= restartComposer.V(email) ? 32 : 16;
        } else {
            currentEmail = email;
        }
        int waitingDefault = defaults & 4;
        if (waitingDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(waitingForVerification) ? 256 : 128;
        }
        int progressDefault = defaults & 8;
        if (progressDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.a(progress) ? 2048 : 1024;
        }
        int continueDefault = defaults & 0x10;
        Function0 currentOnContinue;
        if (continueDefault != 0) {
            dirty |= 0x6000;
            currentOnContinue = onContinue;
        } else if ((changed & 0x6000) == 0) {
            currentOnContinue = onContinue;
            dirty |= restartComposer.E(onContinue) ? 16384 : 8192;
        } else {
            currentOnContinue = onContinue;
        }
        int contactSupportDefault = defaults & 0x20;
        Function0 currentOnContactSupport;
        if (contactSupportDefault != 0) {
            dirty |= 0x30000;
            currentOnContactSupport = onContactSupport;
        } else {
            currentOnContactSupport = onContactSupport;
            if ((changed & 0x30000) == 0) {
                dirty |= restartComposer.E(onContactSupport) ? 131072 : 65536;
            }
        }
        // onNavigateBack has no default bit, so its slot is computed from the value whenever the
        // caller left bits 0x180000 clear.
        if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.E(onNavigateBack) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the lower bit of each of the seven slots. The first argument is
        // false only when every slot shows its lower bit (2, 16, 128, 1024, 8192, 65536, 524288)
        // and bit 0 is clear, because the masked value then equals 0x92492 = 599186. Defaulted
        // slots carry both bits, so they also count as lower-bit slots.
        if (restartComposer.p((dirty & 0x92493) != 599186, dirty & 1)) {
            // Defaults are applied only on this branch. The restart lambda below also passes the
            // original defaults mask, so a re-run applies the same defaults again.
            if (isTabletDefault != 0) {
                isTablet = false;
            }
            if (emailDefault != 0) {
                currentEmail = "";
            }
            if (waitingDefault != 0) {
                waitingForVerification = false;
            }
            if (progressDefault != 0) {
                progress = false;
            }
            if (continueDefault != 0) {
                // A new no-op lambda is built only when restartComposer.C() returns the same
                // object as Composer.Companion.a(). It is then handed to restartComposer.t. On
                // other passes the object returned by C() is cast and used as the callback.
                Object emptyContinue = restartComposer.C();
                if (emptyContinue == Composer.Companion.a()) {
                    emptyContinue = (Function0) () -> emptyContinueAction();
                    restartComposer.t(emptyContinue);
                }
                currentOnContinue = (Function0) emptyContinue;
            }
            if (contactSupportDefault != 0) {
                // Same caching pattern as for onContinue, but it creates the contact-support
                // no-op.
                Object emptyContactSupport = restartComposer.C();
                if (emptyContactSupport == Composer.Companion.a()) {
                    emptyContactSupport = (Function0) () -> emptyContactSupportAction();
                    restartComposer.t(emptyContactSupport);
                }
                currentOnContactSupport = (Function0) emptyContactSupport;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-76631857, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInVerifyByEmailContent (WelcomeSignInVerifyByEmailScreen.kt:137)");
            }
            // Full-screen box that holds the form and, on top of it, the back-button row
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier boxModifier = WindowInsetsPaddingKt.c(SizeKt.f(modifierCompanion, 0.0F, 1, null),
                    WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, restartComposer, 6));
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.i(alignmentCompanion.o(), false);
            // Box and row nodes are emitted in the same fixed sequence: measure policy,
            // composition local map, key hash and materialized modifier are gathered first, then
            // written in that order through Updater. Keep both sequences in step when editing
            // either one.
            int boxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.r();
            Modifier boxMaterializedModifier = ComposedModifierKt.e(restartComposer, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 boxFactory = uiNode.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(boxFactory);
            } else {
                restartComposer.s();
            }
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxMeasurePolicy, uiNode.d());
            Updater.i(boxUpdater, boxLocalMap, uiNode.f());
            Updater.i(boxUpdater, boxKeyHash, uiNode.c());
            Updater.g(boxUpdater, uiNode.a());
            Updater.i(boxUpdater, boxMaterializedModifier, uiNode.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Copied into new locals because a Java lambda may capture only effectively final
            // variables, and isTablet, currentEmail, progress, waitingForVerification and both
            // callbacks are reassigned above.
            boolean formIsTablet = isTablet;
            String formEmail = currentEmail;
            boolean formProgress = progress;
            boolean formWaiting = waitingForVerification;
            Function0 formOnContinue = currentOnContinue;
            Function0 formOnContactSupport = currentOnContactSupport;
            // The last-but-one argument is a changed mask for the container. 0x6006 puts both bits
            // into the slots of the box scope (6) and of the content lambda (0x6000, the fifth
            // argument). dirty << 3 & 0x70 moves isTablet's bits 1-2 up to bits 4-5, the slot of
            // the container's second argument.
            WelcomeFlowFormContainer.WelcomeFlowFormContainer(boxScope, isTablet, false, false,
                    ComposableLambdaKt.d(-1099982724, true,
                    (Function3) (scope, formComposer, formChanged) -> formContainerLambda(formIsTablet, formEmail,
                    formProgress, formWaiting, formOnContinue, formOnContactSupport, (ColumnScope) scope,
                    (Composer) formComposer, (Integer) formChanged), restartComposer, 54),
                    restartComposer, 0x6006 | dirty << 3 & 0x70, 6);
            // The row is emitted after the form container inside the same box, so it is drawn over
            // the form. SpaceBetween puts the back button at one edge and the 1 dp spacer at the
            // other.
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getSpaceBetween();
            Modifier rowModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.m(48));
            MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, alignmentCompanion.l(), restartComposer, 6);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap rowLocalMap = restartComposer.r();
            Modifier rowMaterializedModifier = ComposedModifierKt.e(restartComposer, rowModifier);
            Function0 rowFactory = uiNode.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(rowFactory);
            } else {
                restartComposer.s();
            }
            Composer rowUpdater = Updater.c(restartComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, uiNode.d());
            Updater.i(rowUpdater, rowLocalMap, uiNode.f());
            Updater.i(rowUpdater, rowKeyHash, uiNode.c());
            Updater.g(rowUpdater, uiNode.a());
            Updater.i(rowUpdater, rowMaterializedModifier, uiNode.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Going back is blocked while a request is running or verification is awaited
            boolean backEnabled = !progress && !waitingForVerification;
            // backChanged is 1 only when onNavigateBack's slot, masked with 0x380000, equals
            // exactly 1048576, the higher bit of the slot. Only then, or when C() returns
            // Composer.Companion.a(), is a new back lambda built around the current
            // onNavigateBack.
            int backChanged = (0x380000 & dirty) == 1048576 ? 1 : 0;
            Object backAction = restartComposer.C();
            if (backChanged != 0 || backAction == Composer.Companion.a()) {
                backAction = (Function0) () -> invokeAction(onNavigateBack);
                restartComposer.t(backAction);
            }
            // backEnabled goes in as the third argument. The icon content comes from
            // VerifyByEmailComposables.getBackIconContent.
            IconButtonKt.c((Function0) backAction, null, backEnabled, null, null, null,
                    VerifyByEmailComposables.INSTANCE.getBackIconContent(),
                    restartComposer, 1572864, 58);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(1)), restartComposer, 6);
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Runs after either branch. The lambda passed to updateScope.a captures the resolved
        // values together with the original changed and defaults masks and onNavigateBack.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            boolean restartIsTablet = isTablet;
            String restartEmail = currentEmail;
            boolean restartWaiting = waitingForVerification;
            boolean restartProgress = progress;
            Function0 restartOnContinue = currentOnContinue;
            Function0 restartOnContactSupport = currentOnContactSupport;
            updateScope.a((nextComposer, updatedFlags) -> restartContentLambda(restartIsTablet, restartEmail,
                    restartWaiting, restartProgress, restartOnContinue, restartOnContactSupport, onNavigateBack,
                    changed, defaults, (Composer) nextComposer, (Integer) updatedFlags));
        }
    }

    private static final Unit emptyContinueAction() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyContactSupportAction() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the form column from top to bottom: logo, spacer of 40 dp on tablets or 50 dp on
     * phones, centred title, 5 dp, centred secondary message, 5 dp, the email, 30 dp, full-width
     * continue button, 30 dp, the support text with its link, and a final 15 dp. The tablet flag
     * chooses both the logo drawable and that first gap.
     */
    private static final Unit formContainerContent(boolean isTablet, String email, boolean progress,
            boolean waitingForVerification, Function0 onContinue, Function0 onContactSupport,
            ColumnScope $this$WelcomeFlowFormContainer, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
        // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 takes the else branch, while 0 or 17 draws the form.
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1099982724, changed, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInVerifyByEmailContent.<anonymous>.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:150)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier logoModifier = SizeKt.A(modifierCompanion, null, false, 3, null);
            // The tablet drawable is chosen only by isTablet. No other form element changes with
            // it except the spacer that follows.
            ImageKt.d(VectorResources_androidKt.b(ImageVector.Companion,
                    isTablet ? R.drawable.welcome_sign_in_verify_logo_tablet : R.drawable.welcome_sign_in_verify_logo,
                    composer, 6),
                    null, logoModifier, null, null, 0.0F, null, composer, 432, 120);
            SpacerKt.a(SizeKt.i(modifierCompanion, isTablet ? Dp.m(40) : Dp.m(50)), composer, 0);
            String title = StringResources_androidKt.b(R.string.welcome_sign_in_verify_email_title, composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 6).getTitle();
            long titleColor = TextColorsKt.getTextPrimary(composer, 0);
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null,
                    TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 130042);
            // 5 dp separates title, message and email. The 30 dp value below surrounds the
            // continue button.
            float smallSpacing = 5;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(smallSpacing)), composer, 6);
            String message = StringResources_androidKt.b(R.string.welcome_sign_in_verify_email_message, composer, 6);
            TextStyle messageStyle = theme.getTypography(composer, 6).getBody();
            TextKt.j(message, null, TextColorsKt.getTextSecondary(composer, 0), null, 0L, null, null, null, 0L, null,
                    TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null,
                    messageStyle, composer, 0, 0, 130042);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(smallSpacing)), composer, 6);
            TextStyle emailStyle = theme.getTypography(composer, 6).getBody();
            long emailColor = TextColorsKt.getTextPrimary(composer, 0);
            int centerAlign = textAlignCompanion.a();
            int ellipsisOverflow = TextOverflow.Companion.b();
            // The address is shown on a single line and ellipsized when it is too long
            TextKt.j(email, null, emailColor, null, 0L, null, null, null, 0L, null, TextAlign.h(centerAlign), 0L,
                    ellipsisOverflow, false, 1, 0, null, emailStyle,
                    composer, 0, 24960, 109562);
            float largeSpacing = 30;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(largeSpacing)), composer, 6);
            // Same rule as the back button in WelcomeSignInVerifyByEmailContent: the button is
            // enabled only when both progress and waiting are false. The button's label is chosen
            // separately in continueButtonContent from the same two flags.
            boolean continueEnabled = !progress && !waitingForVerification;
            ComposeButton.blueTermiusButton(onContinue, SizeKt.h(modifierCompanion, 0.0F, 1, null), continueEnabled,
                    ComposableLambdaKt.d(-84550177, true,
                    (Function3) (scope, buttonComposer, buttonChanged) -> continueButtonLambda(waitingForVerification,
                    progress, (RowScope) scope, (Composer) buttonComposer, (Integer) buttonChanged), composer, 54),
                    composer, 3120, 0);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(largeSpacing)), composer, 6);
            String didNotGetEmail = StringResources_androidKt.b(R.string.welcome_sign_in_verify_email_did_not_get_email,
                    composer, 6);
            String contactUs = StringResources_androidKt.b(R.string.welcome_sign_in_verify_email_contact_us, composer, 6);
            composer.W(-521325956);
            // The "contact us" part of the text is a clickable link to the support page
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            // Only didNotGetEmail is appended. contactUs is not added as separate text and marks
            // the range of the link inside it.
            builder.append(didNotGetEmail);
            // The link is styled with palette colour B from ColorTokens. The other style slots of
            // TextLinkStyles are left at their defaults.
            TextLinkStyles linkStyles = new TextLinkStyles(new SpanStyle(ColorTokens.getPaletteB(), 0L, null, null, null,
                    null, null, 0L, null, null, null, 0L, null,
                    null, null, null, 65534, null), null, null, null, 14, null);
            // The listener is rebuilt when composer.V(onContactSupport) returns true or when C()
            // returns Composer.Companion.a(). Otherwise the stored listener is reused.
            boolean contactSupportChanged = composer.V(onContactSupport);
            Object linkListener = composer.C();
            if (contactSupportChanged || linkListener == Composer.Companion.a()) {
                linkListener = (LinkInteractionListener) link -> invokeOnClick(onContactSupport, link);
                composer.t(linkListener);
            }
            LinkInteractionListener listener = (LinkInteractionListener) linkListener;
            // The link spans the first occurrence of contactUs in didNotGetEmail. With "Didn't get
            // it? Contact us" and "Contact us", indexOf gives 15 and the link covers 15 to 25.
            // contactUs must appear inside didNotGetEmail in every translation for the start index
            // not to be -1.
            builder.addLink(new LinkAnnotation.Clickable(contactUs, linkStyles, listener),
                    StringsKt.indexOf$default(didNotGetEmail, contactUs, 0, false, 6, null),
                    StringsKt.indexOf$default(didNotGetEmail, contactUs, 0, false, 6, null) + contactUs.length());
            AnnotatedString supportText = builder.toAnnotatedString();
            composer.Q();
            // Unlike the title and body texts, the support line uses the label typography and no
            // centred alignment argument.
            TextStyle supportStyle = theme.getTypography(composer, 6).getLabel();
            TextKt.k(supportText, null, TextColorsKt.getTextPrimary(composer, 0), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, supportStyle,
                    composer, 0, 0, 262138);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(15)), composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Picks the continue button's content. Waiting takes precedence over progress. Waiting shows
     * the waiting label, a 10 dp gap and a 14 dp indicator with a 2 dp stroke. Progress alone
     * shows only that indicator. When neither is set, the have-verified label appears. For
     * example, waiting = true and progress = true renders the first branch.
     */
    private static final Unit continueButtonContent(boolean waitingForVerification, boolean progress,
            RowScope $this$BlueTermiusButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$BlueTermiusButton, "$this$BlueTermiusButton");
        // Same skip test as in formContainerContent: a changed value of 16 skips the drawing.
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-84550177, changed, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInVerifyByEmailContent.<anonymous>.<anonymous>.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:209)");
            }
            if (waitingForVerification) {
                composer.W(-1983395913);
                TextKt.j(StringResources_androidKt.b(R.string.welcome_sign_in_verify_email_button_waiting, composer, 6),
                        null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getLabel(), composer, 0, 0, 131070);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), composer, 6);
                // The indicator colour is resolved from the colorInactive theme attribute, as in
                // the progress branch.
                long indicatorColor = ComposeExtensionsKt.colorAttribute(R.attr.colorInactive, composer, 6);
                float strokeWidth = Dp.m(2);
                ProgressIndicatorKt.p(SizeKt.p(modifierCompanion, Dp.m(14)), indicatorColor, strokeWidth, 0L, 0, 0.0F,
                        composer, 390, 56);
                composer.Q();
            } else if (progress) {
                composer.W(-1982729940);
                long indicatorColor = ComposeExtensionsKt.colorAttribute(R.attr.colorInactive, composer, 6);
                float strokeWidth = Dp.m(2);
                ProgressIndicatorKt.p(SizeKt.p(Modifier.Companion, Dp.m(14)), indicatorColor, strokeWidth, 0L, 0, 0.0F,
                        composer, 390, 56);
                composer.Q();
            } else {
                composer.W(-1982402673);
                TextKt.j(StringResources_androidKt.b(R.string.have_verified_this_device, composer, 6), null, 0L, null,
                        0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getLabel(), composer, 0, 0, 131070);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the link listener. The clicked LinkAnnotation must be non-null but is otherwise
     * ignored, and only the support callback runs.
     */
    private static final void invokeOnClick(Function0 action, LinkAnnotation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        action.invoke();
    }

    /**
     * Body of the cached back-button lambda. It calls the onNavigateBack that was current when the
     * lambda was built.
     */
    private static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes WelcomeSignInVerifyByEmailContent with the captured values and the original
     * defaults mask. changed is ORed with 1 first, so the re-run sees bit 0 of its mask set.
     */
    private static final Unit restartContent(boolean isTablet, String email, boolean waitingForVerification,
            boolean progress, Function0 onContinue, Function0 onContactSupport, Function0 onNavigateBack,
            int changed, int defaults, Composer composer, int updatedFlags) {
        WelcomeSignInVerifyByEmailContent(isTablet, email, waitingForVerification, progress, onContinue,
                onContactSupport, onNavigateBack, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Stateful entry point. authenticationModel, password and the three callbacks must be
     * non-null. Bit 0x20 of defaults means no view model was passed, and one is then created from
     * the model and password through VerifyByEmailViewModelFactory. Success events hand
     * isProModeActive to onSuccessLogin, and error events hand the container to
     * onNavigateBackWithError. The collected state is passed on as plain values to
     * WelcomeSignInVerifyByEmailContent.
     */
    public static final void WelcomeSignInVerifyByEmailScreen(AuthenticationModel authenticationModel,
            byte[] password, Function0 onNavigateBack, Function1 onNavigateBackWithError, Function1 onSuccessLogin,
            WelcomeSignInVerifyByEmailViewModel viewModel, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(authenticationModel, "authenticationModel");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onNavigateBackWithError, "onNavigateBackWithError");
        Intrinsics.checkNotNullParameter(onSuccessLogin, "onSuccessLogin");
        Composer restartComposer = composer.g(1978481919);
        // Slots: 0x6 authenticationModel, 0x30 password, 0x180 onNavigateBack, 0xc00
        // onNavigateBackWithError, 0x6000 onSuccessLogin, 0x30000 viewModel. For example, an
        // unfilled password slot becomes 32 or 16 depending on restartComposer.E(password). For
        // authenticationModel, bit 8 of changed chooses E over V for the check.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.V(authenticationModel)
                    : restartComposer.E(authenticationModel)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(password) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onNavigateBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onNavigateBackWithError) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.E(onSuccessLogin) ? 16384 : 8192;
        }
        WelcomeSignInVerifyByEmailViewModel currentViewModel;
        if ((0x30000 & changed) == 0) {
            int viewModelFlag;
            // A defaulted view model always gets 65536, the lower bit of its slot, without its
            // value being checked. The passed value may be replaced further down.
            if ((defaults & 0x20) == 0) {
                currentViewModel = viewModel;
                if (restartComposer.E(viewModel)) {
                    viewModelFlag = 131072;
                } else {
                    viewModelFlag = 65536;
                }
            } else {
                currentViewModel = viewModel;
                viewModelFlag = 65536;
            }
            dirty |= viewModelFlag;
        } else {
            currentViewModel = viewModel;
        }
        // 0x12493 keeps bit 0 and the lower bit of each of the six slots. The first argument is
        // false only when the masked value equals 0x12492 = 74898, that is, when every slot shows
        // its lower bit and bit 0 is clear.
        if (restartComposer.p((0x12493 & dirty) != 74898, dirty & 1)) {
            restartComposer.F();
            // When bit 0 of changed is set and restartComposer.N() returns false, no view model is
            // created here. If the view model was defaulted, its dirty bits 0x70000 are still
            // cleared.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else if ((defaults & 0x20) != 0) {
                // No view model was passed: obtain one from the current ViewModelStoreOwner
                WelcomeSignInVerifyByEmailViewModel.VerifyByEmailViewModelFactory factory =
                        new WelcomeSignInVerifyByEmailViewModel.VerifyByEmailViewModelFactory(authenticationModel, password);
                // When no ViewModelStoreOwner is found, the screen cannot get a view model and
                // throws IllegalStateException.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.c(restartComposer, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that provide default creation extras pass them to the view model lookup.
                // Other owners use CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                currentViewModel = (WelcomeSignInVerifyByEmailViewModel) ViewModelKt.b(
                        Reflection.getOrCreateKotlinClass(WelcomeSignInVerifyByEmailViewModel.class),
                        owner, null, factory, extras, restartComposer, 0, 0);
                // Clears bits 16-18, the view model's slot plus the bit above it, so the flag set
                // earlier from the passed value no longer stays in dirty.
                dirty &= ~0x70000;
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(1978481919, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInVerifyByEmailScreen (WelcomeSignInVerifyByEmailScreen.kt:83)");
            }
            // isTablet is read from the WelcomeFlowMetrics local returned by
            // WelcomeComposeValues.getLocalWelcomeFlowMetrics(). Context and resources come from
            // the Android composition locals. All three are read on every pass.
            boolean isTablet = ((WelcomeFlowMetrics) restartComposer.n(WelcomeComposeValues.getLocalWelcomeFlowMetrics()))
                    .getIsTablet();
            Context context = (Context) restartComposer.n(AndroidCompositionLocals_androidKt.c());
            Resources resources = (Resources) restartComposer.n(AndroidCompositionLocals_androidKt.f());
            String email;
            // Each of the four authentication subtypes handled here carries an email. Any other
            // subtype throws NoWhenBranchMatchedException, so adding a subtype needs a branch
            // here.
            if (authenticationModel instanceof EmailAuthentication) {
                email = ((EmailAuthentication) authenticationModel).getEmail();
            } else if (authenticationModel instanceof EnterpriseSingleSignOnAuthentication) {
                email = ((EnterpriseSingleSignOnAuthentication) authenticationModel).getEmail();
            } else if (authenticationModel instanceof AppleSingleSignOnAuthentication) {
                email = ((AppleSingleSignOnAuthentication) authenticationModel).getEmail();
            } else {
                if (!(authenticationModel instanceof GoogleSingleSignOnAuthentication)) {
                    throw new NoWhenBranchMatchedException();
                }
                email = ((GoogleSingleSignOnAuthentication) authenticationModel).getEmail();
            }
            // The email is wrapped in a State and read back through readEmail before being passed
            // to the layout.
            State emailState = SnapshotStateKt.p(email, restartComposer, 0);
            Flow onSuccessLoginFlow = currentViewModel.getOnSuccessLogin();
            // successLoginChanged is 1 only when onSuccessLogin's slot, masked with 0xe000, equals
            // 16384, the higher bit. In that case, or when C() returns Composer.Companion.a(), a
            // fresh handler wrapping the current onSuccessLogin is built and stored.
            int successLoginChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object successLoginHandler = restartComposer.C();
            if (successLoginChanged != 0 || successLoginHandler == Composer.Companion.a()) {
                successLoginHandler = (Function1) action -> handleSuccessLogin(onSuccessLogin,
                        (FinishWelcomeSignInAction) action);
                restartComposer.t(successLoginHandler);
            }
            Function1 successLoginCallback = (Function1) successLoginHandler;
            Resources supportResources = resources;
            // The handler turns each FinishWelcomeSignInAction into a call to onSuccessLogin with
            // only its isProModeActive value.
            ObserveAsEventsKt.ObserveAsEvents(onSuccessLoginFlow, null, null, successLoginCallback, restartComposer, 0, 6);
            Flow onErrorFlow = currentViewModel.getOnError();
            // Same pattern for errors: onNavigateBackWithError's slot is masked with 0x1c00 and
            // compared with 2048, its higher bit.
            int errorChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object errorHandler = restartComposer.C();
            if (errorChanged != 0 || errorHandler == Composer.Companion.a()) {
                errorHandler = (Function1) error -> handleError(onNavigateBackWithError, (LoginErrorContainer) error);
                restartComposer.t(errorHandler);
            }
            ObserveAsEventsKt.ObserveAsEvents(onErrorFlow, null, null, (Function1) errorHandler, restartComposer, 0, 6);
            // isProgress and isWaitingForVerification are converted into State objects here and
            // unboxed further down by readProgress and readWaitingForVerification.
            State progressState = FlowExtKt.b(currentViewModel.isProgress(), null, null, null, restartComposer, 0, 7);
            State waitingState = FlowExtKt.b(currentViewModel.isWaitingForVerification(), null, null, null,
                    restartComposer, 0, 7);
            Object backHandler = restartComposer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            // Unlike the other handlers, the back lambda has no dependency check. It is built only
            // when C() returns Composer.Companion.a() and reused after that.
            if (backHandler == composerCompanion.a()) {
                backHandler = (Function0) () -> ignoreBack();
                restartComposer.t(backHandler);
            }
            BackHandlerKt.g(false, (Function0) backHandler, restartComposer, 54, 0);
            ComposeLayoutHelper.configure(true, restartComposer, 6);
            // The three values are read once here and passed down as plain values, so
            // WelcomeSignInVerifyByEmailContent holds no State of its own.
            String currentEmail = readEmail(emailState);
            boolean waitingForVerification = readWaitingForVerification(waitingState);
            boolean progress = readProgress(progressState);
            boolean viewModelChanged = restartComposer.E(currentViewModel);
            Object continueHandler = restartComposer.C();
            if (viewModelChanged || continueHandler == composerCompanion.a()) {
                // Final copy of currentViewModel, because that variable is assigned on more than
                // one path and a lambda cannot capture it directly.
                WelcomeSignInVerifyByEmailViewModel continueViewModel = currentViewModel;
                continueHandler = (Function0) () -> continueClicked(continueViewModel);
                restartComposer.t(continueHandler);
            }
            Function0 onContinue = (Function0) continueHandler;
            // Uses the non-short-circuit | so that E is evaluated for both context and resources
            // on every pass, even when the first check is already true.
            boolean supportChanged = restartComposer.E(context) | restartComposer.E(supportResources);
            Object supportHandler = restartComposer.C();
            if (supportChanged || supportHandler == composerCompanion.a()) {
                supportHandler = (Function0) () -> openSupportPage(context, supportResources);
                restartComposer.t(supportHandler);
            }
            WelcomeSignInVerifyByEmailContent(isTablet, currentEmail, waitingForVerification, progress, onContinue,
                    (Function0) supportHandler, onNavigateBack, restartComposer, dirty << 12 & 0x380000, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            // The restart lambda receives the view model resolved in this pass, together with the
            // original defaults mask.
            WelcomeSignInVerifyByEmailViewModel restartViewModel = currentViewModel;
            updateScope.a((nextComposer, updatedFlags) -> restartScreenLambda(authenticationModel, password,
                    onNavigateBack, onNavigateBackWithError, onSuccessLogin, restartViewModel, changed, defaults,
                    (Composer) nextComposer, (Integer) updatedFlags));
        }
    }

    /**
     * Casts the email State's value back to String for the layout.
     */
    private static final String readEmail(State state) {
        return (String) state.getValue();
    }

    /**
     * Reduces the success action to its pro-mode flag. onSuccessLogin receives only that Boolean,
     * not the action.
     */
    private static final Unit onSuccessLoginEvent(Function1 onSuccessLogin, FinishWelcomeSignInAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onSuccessLogin.invoke(it.isProModeActive());
        return Unit.INSTANCE;
    }

    /**
     * Passes the non-null LoginErrorContainer to onNavigateBackWithError unchanged.
     */
    private static final Unit onErrorEvent(Function1 onNavigateBackWithError, LoginErrorContainer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onNavigateBackWithError.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the Boolean held by the progress State collected from isProgress.
     */
    private static final boolean readProgress(State state) {
        return (Boolean) state.getValue();
    }
}
