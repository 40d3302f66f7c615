/*
 * Builds a password-reset screen for a welcome flow: a logo, a title, a description with one
 * phrase highlighted, an email field, an optional error row, a get-instructions button and a top
 * icon button. WelcomeSignInResetPasswordScreen fills in any omitted arguments and, when no view
 * model is passed, creates one from the current ViewModelStoreOwner using the resolved email. It
 * then reads the progress and error states from the view model and passes plain values to
 * WelcomeSignInResetPasswordContent. The button click calls viewModel.onGetInstructionsClick, and
 * each event on the navigate-to-instructions-sent flow calls onInstructionsSent. The content
 * function holds no state and draws only what it is given, so it can be called on its own with
 * fixed values.
 */
package app.welcome2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInResetPasswordViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeComposeValues;

import app.theme.colors.ColorTokens;

import app.ui.components.ComposeButton;

import app.ssh.ObserveAsEventsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.ui.welcome.WelcomeFlowMetrics;

import kotlinx.coroutines.flow.Flow;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.FocusableKt;

import app.utils.ComposeExtensionsKt;

import app.welcome.WelcomeFlowFormContainer;
import app.welcome.WelcomeTextFieldKt;
import app.ui.components.CreateHostEmptyTextFieldKt;

/**
 * Holder for the two composables and their lambda bodies; it is abstract and declares only static
 * members, so everything is reached through static calls.
 */
public abstract class WelcomeSignInResetPasswordScreenKt {

    /**
     * Ties the view model to the stateless content. The changed argument carries per-argument
     * flags in two-bit slots at shifts 1, 4, 7 and 10, for email, onIconButtonClick,
     * onInstructionsSent and viewModel. Bits 1, 2, 4 and 8 of defaults mark those same arguments
     * as omitted by the caller.
     */
    public static final void WelcomeSignInResetPasswordScreen(
        String email,
        Function0<Unit> onIconButtonClick,
        Function0<Unit> onInstructionsSent,
        WelcomeSignInResetPasswordViewModel viewModel,
        Composer composer,
        final int changed,
        final int defaults
    ) {
        // Bit flags describing which arguments changed since the last composition.
        int dirty = changed;
        Composer restartComposer = composer.g(293379486);
        // An omitted email gets 6 in its slot, so no check is run for it. Otherwise, unless the
        // caller already filled the slot, the boolean returned for email picks 4 (differs) or 2
        // (same).
        int emailDefault = defaults & 1;
        if (emailDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.V(email) ? 4 : 2) | changed;
        }
        // Same pattern one slot up: 0x30 when omitted, otherwise 32 or 16 from the boolean
        // returned for the callback.
        int iconClickDefault = defaults & 2;
        if (iconClickDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onIconButtonClick) ? 32 : 16;
        }
        // Third slot, at shift 7: 0x180 when omitted, otherwise 256 or 128.
        int instructionsSentDefault = defaults & 4;
        if (instructionsSentDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onInstructionsSent) ? 256 : 128;
        }
        // An omitted view model always gets 1024 here, because the instance is created further
        // down and is not compared. A supplied one gets 2048 or 1024 from the boolean returned for
        // it.
        if ((changed & 0xc00) == 0) {
            int viewModelFlag;
            if ((defaults & 8) == 0) {
                if (restartComposer.E(viewModel)) {
                    viewModelFlag = 2048;
                } else {
                    viewModelFlag = 1024;
                }
            } else {
                viewModelFlag = 1024;
            }
            dirty |= viewModelFlag;
        }
        // The sum 1170 is 2 + 16 + 128 + 1024, the "same" value of all four slots with bit 0
        // clear. So the body is skipped only when every argument reports unchanged and no forced
        // pass is flagged. For example, dirty 1172 (email changed) runs the body.
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            restartComposer.F();
            // Bit 0 of changed is set by the restart lambda below, which passes back arguments
            // whose defaults were already resolved. In that branch the defaults are not computed
            // again, so the earlier values stay in use.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 8) != 0) {
                    // The view model was not supplied by the caller, so its flag bits 10 to 12 are
                    // cleared. Nothing downstream then reads them as a caller-provided change.
                    dirty &= ~0x1c00;
                }
            } else {
                // The email default must be resolved before the view-model block, because the Args
                // built there take the final email. With no email passed, the view model is
                // created with an empty string.
                if (emailDefault != 0) {
                    email = "";
                }
                if (iconClickDefault != 0) {
                    // The no-op lambda is built only when the value read back equals
                    // Composer.Companion.getEmpty(); otherwise the value that was read is used as
                    // is.
                    Object rememberedDefault = restartComposer.C();
                    if (rememberedDefault == Composer.Companion.getEmpty()) {
                        rememberedDefault = (Function0<Unit>) () -> WelcomeSignInResetPasswordScreen$lambda$1();
                        restartComposer.t(rememberedDefault);
                    }
                    onIconButtonClick = (Function0<Unit>) rememberedDefault;
                }
                if (instructionsSentDefault != 0) {
                    // Same reuse rule as the icon default, using a separate no-op lambda.
                    Object rememberedDefault = restartComposer.C();
                    if (rememberedDefault == Composer.Companion.getEmpty()) {
                        rememberedDefault = (Function0<Unit>) () -> WelcomeSignInResetPasswordScreen$lambda$3();
                        restartComposer.t(rememberedDefault);
                    }
                    onInstructionsSent = (Function0<Unit>) rememberedDefault;
                }
                if ((defaults & 8) != 0) {
                    // The Args object is the only way the email reaches a view model created here;
                    // a view model supplied by the caller never sees this email.
                    WelcomeSignInResetPasswordViewModel.Args args = new WelcomeSignInResetPasswordViewModel.Args(email);
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    // Composing this screen with no ViewModelStoreOwner in scope and no view model
                    // argument fails here with IllegalStateException.
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide default creation extras pass those along; any other
                    // owner gets CreationExtras.Empty.INSTANCE.
                    CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // The created instance is cast to the view model type and replaces the null
                    // argument. Its flag bits are then cleared because it did not come from the
                    // caller.
                    viewModel = (WelcomeSignInResetPasswordViewModel) ViewModelKt.b(Reflection.getOrCreateKotlinClass(WelcomeSignInResetPasswordViewModel.class), viewModelStoreOwner, null, args, creationExtras, restartComposer, 0, 0);
                    dirty &= ~0x1c00;
                }
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(293379486, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordScreen (WelcomeSignInResetPasswordScreen.kt:72)");
            }
            // The tablet flag comes from the WelcomeFlowMetrics value held in
            // WelcomeComposeValues.getLocalWelcomeFlowMetrics(). It decides the logo, spacing and
            // container layout in the content.
            boolean isTablet = ((WelcomeFlowMetrics) restartComposer.n(WelcomeComposeValues.getLocalWelcomeFlowMetrics())).getIsTablet();
            // Both flows are turned into State objects here. Their values are unwrapped by the
            // lambda$6 and lambda$7 helpers below, as a Boolean and a String.
            State progressState = FlowExtKt.b(viewModel.isProgress(), null, null, null, restartComposer, 0, 7);
            State errorState = FlowExtKt.b(viewModel.getError(), null, null, null, restartComposer, 0, 7);
            Flow navigateToInstructionsSent = viewModel.getNavigateToInstructionsSent();
            // The handler is rebuilt only when the onInstructionsSent slot holds exactly 256
            // (changed), or when nothing is held yet. A default callback puts 0x180 = 384 in the
            // slot, so it never counts as changed.
            boolean instructionsSentChanged = (dirty & 0x380) == 256;
            Object rememberedHandler = restartComposer.C();
            if (instructionsSentChanged || rememberedHandler == Composer.Companion.getEmpty()) {
                final Function0<Unit> handler = onInstructionsSent;
                rememberedHandler = (Function1<Unit, Unit>) it -> WelcomeSignInResetPasswordScreen$lambda$5$lambda$4(handler, it);
                restartComposer.t(rememberedHandler);
            }
            // Each value emitted by the navigation flow reaches the held handler. The handler
            // ignores the value and calls onInstructionsSent.
            ObserveAsEventsKt.ObserveAsEvents(navigateToInstructionsSent, null, null, (Function1) rememberedHandler, restartComposer, 0, 6);
            ComposeLayoutHelper.configure(true, restartComposer, 6);
            // The field value is built only from the email given to the screen. With no cursor or
            // selection state kept here, the field always shows that email.
            TextFieldValue emailFieldValue = new TextFieldValue(email, 0L, null, 6, null);
            boolean isProgress = WelcomeSignInResetPasswordScreen$lambda$6(progressState);
            String error = WelcomeSignInResetPasswordScreen$lambda$7(errorState);
            boolean viewModelChanged = restartComposer.E(viewModel);
            Object rememberedClick = restartComposer.C();
            // The click lambda holds the current view model, so it is rebuilt whenever a different
            // view-model instance arrives.
            if (viewModelChanged || rememberedClick == Composer.Companion.getEmpty()) {
                final WelcomeSignInResetPasswordViewModel clickViewModel = viewModel;
                rememberedClick = (Function0<Unit>) () -> WelcomeSignInResetPasswordScreen$lambda$9(clickViewModel);
                restartComposer.t(rememberedClick);
            }
            // Shifting left by 12 moves the onIconButtonClick slot (0x30) to the content's sixth
            // slot (0x70000). For example, 32 << 12 = 131072, the content's "changed" value for
            // that callback, so its change state is not checked again.
            WelcomeSignInResetPasswordContent(isTablet, emailFieldValue, error, isProgress, (Function0<Unit>) rememberedClick, onIconButtonClick, restartComposer, dirty << 12 & 0x70000, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // When skipped, no argument is read and the view model is not touched.
            restartComposer.K();
        }
        // The restart lambda receives the resolved arguments together with the original changed
        // and defaults, not dirty. A later pass therefore repeats the flag checks from the
        // caller's view.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            final String scopeEmail = email;
            final Function0<Unit> scopeOnIconButtonClick = onIconButtonClick;
            final Function0<Unit> scopeOnInstructionsSent = onInstructionsSent;
            final WelcomeSignInResetPasswordViewModel scopeViewModel = viewModel;
            updateScope.updateScope((recomposeComposer, recomposeChanged) -> WelcomeSignInResetPasswordScreen$lambda$11(scopeEmail, scopeOnIconButtonClick, scopeOnInstructionsSent, scopeViewModel, changed, defaults, recomposeComposer, recomposeChanged));
        }
    }

    /**
     * No-op callback used when onIconButtonClick is omitted.
     */
    private static final Unit WelcomeSignInResetPasswordScreen$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * No-op callback used when onInstructionsSent is omitted.
     */
    private static final Unit WelcomeSignInResetPasswordScreen$lambda$3() {
        return Unit.INSTANCE;
    }

    /**
     * Adapts the Unit-valued navigation event to the zero-argument callback.
     */
    private static final Unit WelcomeSignInResetPasswordScreen$lambda$5$lambda$4(Function0 onInstructionsSent, Unit it) {
        onInstructionsSent.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the progress state; it relies on the held value being a Boolean.
     */
    private static final boolean WelcomeSignInResetPasswordScreen$lambda$6(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Returns the error text as held. The content treats an empty string as "no error".
     */
    private static final String WelcomeSignInResetPasswordScreen$lambda$7(State state) {
        return (String) state.getValue();
    }

    /**
     * The only path from the UI to the view model's get-instructions action.
     */
    private static final Unit WelcomeSignInResetPasswordScreen$lambda$9(WelcomeSignInResetPasswordViewModel viewModel) {
        viewModel.onGetInstructionsClick();
        return Unit.INSTANCE;
    }

    /**
     * Setting bit 0 of changed before updateChangedFlags (for example 0 becomes 1) is what makes
     * the screen take the branch that keeps these already-resolved arguments.
     */
    private static final Unit WelcomeSignInResetPasswordScreen$lambda$11(String email, Function0 onIconButtonClick, Function0 onInstructionsSent, WelcomeSignInResetPasswordViewModel viewModel, int changed, int defaults, Composer composer, int recomposeChanged) {
        WelcomeSignInResetPasswordScreen(email, onIconButtonClick, onInstructionsSent, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the screen from plain values: a full-size box holding the form container and a top row
     * with the icon button. Six two-bit flag slots at shifts 1, 4, 7, 10, 13 and 16 match the six
     * arguments. Bits 1 through 32 of defaults mark them as omitted.
     */
    public static final void WelcomeSignInResetPasswordContent(
        boolean isTablet,
        TextFieldValue emailFieldValue,
        String error,
        boolean isProgress,
        Function0<Unit> onGetInstructionsClick,
        Function0<Unit> onIconButtonClick,
        Composer composer,
        final int changed,
        final int defaults
    ) {
        // Bit flags describing which arguments changed since the last composition.
        int dirty = changed;
        Composer restartComposer = composer.g(-110337439);
        // Each argument follows the same rule: fixed "settled" bits when omitted, otherwise one of
        // two values from the boolean returned for it. For example, isProgress gives 2048 or 1024.
        int isTabletDefault = defaults & 1;
        if (isTabletDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isTablet) ? 4 : 2) | changed;
        }
        int emailDefault = defaults & 2;
        if (emailDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(emailFieldValue) ? 32 : 16;
        }
        int errorDefault = defaults & 4;
        if (errorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.V(error) ? 256 : 128;
        }
        int isProgressDefault = defaults & 8;
        if (isProgressDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.a(isProgress) ? 2048 : 1024;
        }
        int onGetInstructionsDefault = defaults & 0x10;
        if (onGetInstructionsDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.E(onGetInstructionsClick) ? 16384 : 8192;
        }
        int onIconButtonDefault = defaults & 0x20;
        if (onIconButtonDefault != 0) {
            dirty |= 0x30000;
        } else {
            if ((changed & 0x30000) == 0) {
                dirty |= restartComposer.E(onIconButtonClick) ? 131072 : 65536;
            }
        }
        // The sum 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, with all six slots "same" and bit 0
        // clear. Any changed argument or a forced pass runs the body.
        if (restartComposer.p((dirty & 0x12493) != 74898, dirty & 1)) {
            // Unlike the screen, defaults are resolved on every pass that runs: false, an empty
            // field, an empty error and no-op callbacks. From the screen the defaults argument is
            // 0, so none apply there.
            if (isTabletDefault != 0) {
                isTablet = false;
            }
            if (emailDefault != 0) {
                emailFieldValue = new TextFieldValue("", 0L, null, 6, null);
            }
            if (errorDefault != 0) {
                error = "";
            }
            if (isProgressDefault != 0) {
                isProgress = false;
            }
            if (onGetInstructionsDefault != 0) {
                Object rememberedDefault = restartComposer.C();
                if (rememberedDefault == Composer.Companion.getEmpty()) {
                    rememberedDefault = (Function0<Unit>) () -> WelcomeSignInResetPasswordContent$lambda$14();
                    restartComposer.t(rememberedDefault);
                }
                onGetInstructionsClick = (Function0<Unit>) rememberedDefault;
            }
            if (onIconButtonDefault != 0) {
                Object rememberedDefault = restartComposer.C();
                if (rememberedDefault == Composer.Companion.getEmpty()) {
                    rememberedDefault = (Function0<Unit>) () -> WelcomeSignInResetPasswordContent$lambda$16();
                    restartComposer.t(rememberedDefault);
                }
                onIconButtonClick = (Function0<Unit>) rememberedDefault;
            }
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-110337439, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordContent (WelcomeSignInResetPasswordScreen.kt:103)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The box modifier applies the insets from WindowInsets_androidKt.getSystemBars, so
            // the form and top row are laid out inside the system bars.
            Modifier boxModifier = WindowInsetsPaddingKt.c(SizeKt.f(modifierCompanion, 0.0F, 1, null), WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, restartComposer, 6));
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.i(alignmentCompanion.o(), false);
            // The key hash is taken from the current composite key and written to the node along
            // with the measure policy, the composition locals and the materialized modifier.
            int boxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(restartComposer, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 boxFactory = nodeCompanion.b();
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
            Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.d());
            Updater.i(boxUpdater, boxLocalMap, nodeCompanion.f());
            Updater.i(boxUpdater, boxKeyHash, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxMaterialized, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The values are copied into final locals because the form lambda outlives this call
            // and must hold the values of this pass.
            final boolean contentIsProgress = isProgress;
            final Function0<Unit> contentOnGetInstructionsClick = onGetInstructionsClick;
            final TextFieldValue contentEmailFieldValue = emailFieldValue;
            final String contentError = error;
            final boolean contentIsTablet = isTablet;
            Function3 formContent = (scope, innerComposer, innerChanged) -> WelcomeSignInResetPasswordContent$lambda$18$lambda$17(contentIsTablet, contentError, contentEmailFieldValue, contentIsProgress, contentOnGetInstructionsClick, (ColumnScope) scope, (Composer) innerComposer, (Integer) innerChanged);
            // Shifting left by 3 moves the isTablet slot (bits 1 to 2) into the container's second
            // slot (mask 0x70), since isTablet is its second argument after the box scope. For
            // example, 4 << 3 = 32.
            WelcomeFlowFormContainer.WelcomeFlowFormContainer(boxScope, isTablet, false, false, ComposableLambdaKt.d(-439655980, true, formContent, restartComposer, 54), restartComposer, dirty << 3 & 0x70 | 0x6006, 6);
            // The top row has space-between arrangement with two children: the icon button first,
            // then a spacer as the last child.
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getSpaceBetween();
            Modifier rowModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.m(48));
            MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, alignmentCompanion.l(), restartComposer, 6);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap rowLocalMap = restartComposer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
            Function0 rowFactory = nodeCompanion.b();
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
            Updater.i(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
            Updater.i(rowUpdater, rowLocalMap, nodeCompanion.f());
            Updater.i(rowUpdater, rowKeyHash, nodeCompanion.c());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, rowMaterialized, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The negated progress flag is handed to the icon button, matching the value given to
            // the get-instructions button.
            boolean iconButtonEnabled = !isProgress;
            // The click wrapper is rebuilt only when the sixth slot holds exactly 131072
            // (changed), or when nothing is held yet.
            boolean iconButtonClickChanged = (dirty & 0x70000) == 131072;
            Object rememberedIconClick = restartComposer.C();
            if (iconButtonClickChanged || rememberedIconClick == Composer.Companion.getEmpty()) {
                final Function0<Unit> iconClickTarget = onIconButtonClick;
                rememberedIconClick = (Function0<Unit>) () -> WelcomeSignInResetPasswordContent$lambda$20$lambda$19$lambda$18(iconClickTarget);
                restartComposer.t(rememberedIconClick);
            }
            // The icon content comes from
            // WelcomeSignInResetPasswordComposables.INSTANCE.getLogoIconLambda().
            IconButtonKt.c((Function0) rememberedIconClick, null, iconButtonEnabled, null, null, null, WelcomeSignInResetPasswordComposables.INSTANCE.getLogoIconLambda(), restartComposer, 1572864, 58);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(1)), restartComposer, 6);
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda holds the resolved values, so a restart redraws with the same
        // defaults that were chosen on this pass.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            final boolean scopeIsTablet = isTablet;
            final TextFieldValue scopeEmailFieldValue = emailFieldValue;
            final String scopeError = error;
            final boolean scopeIsProgress = isProgress;
            final Function0<Unit> scopeOnGetInstructionsClick = onGetInstructionsClick;
            final Function0<Unit> scopeOnIconButtonClick = onIconButtonClick;
            updateScope.updateScope((recomposeComposer, recomposeChanged) -> WelcomeSignInResetPasswordContent$lambda$21(scopeIsTablet, scopeEmailFieldValue, scopeError, scopeIsProgress, scopeOnGetInstructionsClick, scopeOnIconButtonClick, changed, defaults, recomposeComposer, recomposeChanged));
        }
    }

    /**
     * No-op used when onGetInstructionsClick is omitted.
     */
    private static final Unit WelcomeSignInResetPasswordContent$lambda$14() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when onIconButtonClick is omitted.
     */
    private static final Unit WelcomeSignInResetPasswordContent$lambda$16() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the form container: logo, title, description, email field, optional error row and
     * button, stacked in that order.
     */
    private static final Unit WelcomeSignInResetPasswordContent$lambda$18$lambda$17(boolean isTablet, String error, TextFieldValue emailFieldValue, boolean isProgress, Function0 onGetInstructionsClick, ColumnScope formContainerScope, Composer composer, int changed) {
        // 0x11 covers bit 0 and bit 4. A changed value of exactly 16 skips the body, while 17 or 0
        // runs it.
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-439655980, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordContent.<anonymous>.<anonymous> (WelcomeSignInResetPasswordScreen.kt:115)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier logoModifier = SizeKt.A(companion, null, false, 3, null);
            ImageVector.Companion imageVectorCompanion = ImageVector.Companion;
            // The tablet flag picks between two logo drawables.
            ImageKt.d(VectorResources_androidKt.b(imageVectorCompanion, isTablet ? R.drawable.welcome_sign_in_password_logo_tablet : R.drawable.welcome_sign_in_password_logo, composer, 6), null, logoModifier, null, null, 0.0F, null, composer, 432, 120);
            // The gap under the logo is 40 on tablet and 50 otherwise.
            SpacerKt.a(SizeKt.i(companion, isTablet ? Dp.m(40) : Dp.m(50)), composer, 0);
            String title = StringResources_androidKt.b(R.string.welcome_reset_encryption_password_title, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer, 6).getTitle();
            long titleColor = ColorTokens.getPaletteK();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130042);
            // smallSpace (5) is reused for the gap between the error icon and the error text.
            float smallSpace = 5;
            SpacerKt.a(SizeKt.i(companion, Dp.m(smallSpace)), composer, 6);
            composer.W(-1602565591);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            String description = StringResources_androidKt.b(R.string.welcome_reset_encryption_password_description, composer, 6);
            // The highlighted span covers only the first occurrence of the phrase. For example,
            // with the description "Data will be permanently deleted" and the phrase "permanently
            // delete", the start is 13 and the end is 13 + 18 = 31. The span colour is the theme's
            // error colour.
            String permanentlyDelete = StringResources_androidKt.b(R.string.welcome_reset_encryption_password_permanently_delete, composer, 6);
            builder.append(description);
            // Highlights the "permanently delete" part inside the description.
            builder.c(new SpanStyle(extendedMaterialTheme.getColors(composer, 6).getError(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null), StringsKt.indexOf$default(description, permanentlyDelete, 0, false, 6, null), StringsKt.indexOf$default(description, permanentlyDelete, 0, false, 6, null) + permanentlyDelete.length());
            AnnotatedString annotatedDescription = builder.r();
            composer.Q();
            TextStyle descriptionStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            // The description uses ColorTokens.getPaletteLowerH() and the body typography; the
            // highlighted span is drawn over that base colour.
            TextKt.k(annotatedDescription, null, ColorTokens.getPaletteLowerH(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, null, descriptionStyle, composer, 0, 0, 261114);
            // largeSpace (30) is used both before the email field and before the button.
            float largeSpace = 30;
            SpacerKt.a(SizeKt.i(companion, Dp.m(largeSpace)), composer, 6);
            String emailLabel = StringResources_androidKt.b(R.string.email_label, composer, 6);
            // Any non-empty error marks the field as in error, and the same length test below
            // decides whether the error row is drawn.
            boolean hasError = error.length() > 0;
            // The horizontal padding of 10 also sets the gap above the error row; the vertical
            // padding is 7.
            float horizontalPadding = 10;
            float startPadding = Dp.m(horizontalPadding);
            float endPadding = Dp.m(horizontalPadding);
            float verticalPadding = 7;
            PaddingValues contentPadding = PaddingKt.h(startPadding, Dp.m(verticalPadding), endPadding, Dp.m(verticalPadding));
            // The colours start from CreateHostEmptyTextFieldKt.defaultTextFieldColor and supply
            // ColorTokens.getTextFieldIndicatorColor() as the only non-zero colour value.
            TextFieldColors textFieldColors = TextFieldColors.copy_ejIjP34$default(CreateHostEmptyTextFieldKt.defaultTextFieldColor(composer, 0), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, ColorTokens.getTextFieldIndicatorColor(), 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, -8193, 2047, null);
            // The field fills the width and has false passed to focusable.
            Modifier textFieldModifier = FocusableKt.focusable$default(SizeKt.h(companion, 0.0F, 1, null), false, null, 2, null);
            Object rememberedChange = composer.C();
            if (rememberedChange == Composer.Companion.getEmpty()) {
                // The change handler ignores its argument, so edits are discarded and the field
                // keeps showing emailFieldValue. It is built only once because it has no key.
                rememberedChange = (Function1<TextFieldValue, Unit>) it -> WelcomeSignInResetPasswordContent$lambda$18$lambda$17$lambda$15$lambda$2(it);
                composer.t(rememberedChange);
            }
            WelcomeTextFieldKt.WelcomeTextFieldValue(emailFieldValue, (Function1) rememberedChange, textFieldModifier, false, false, null, emailLabel, null, null, null, null, null, null, hasError, null, null, null, true, 0, 0, null, null, contentPadding, textFieldColors, composer, 3504, 12582912, 0, 4054960);
            // With the empty-string default the whole error row is left out, including its spacer.
            if (error.length() > 0) {
                composer.W(1861761904);
                SpacerKt.a(SizeKt.i(companion, Dp.m(horizontalPadding)), composer, 6);
                Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.h();
                Alignment.Vertical verticalAlignment = Alignment.Companion.l();
                Modifier rowModifier = SizeKt.h(companion, 0.0F, 1, null);
                MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, verticalAlignment, composer, 54);
                int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
                CompositionLocalMap rowLocalMap = composer.r();
                Modifier rowMaterialized = ComposedModifierKt.e(composer, rowModifier);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 rowFactory = nodeCompanion.b();
                if (composer.j() == null) {
                    ComposablesKt.d();
                }
                composer.H();
                if (composer.e()) {
                    composer.X(rowFactory);
                } else {
                    composer.s();
                }
                Composer rowUpdater = Updater.c(composer);
                Updater.i(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
                Updater.i(rowUpdater, rowLocalMap, nodeCompanion.f());
                Updater.i(rowUpdater, rowKeyHash, nodeCompanion.c());
                Updater.g(rowUpdater, nodeCompanion.a());
                Updater.i(rowUpdater, rowMaterialized, nodeCompanion.e());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                ImageVector errorIcon = VectorResources_androidKt.b(imageVectorCompanion, R.drawable.ic_status_error, composer, 54);
                long errorTint = extendedMaterialTheme.getColors(composer, 6).getError();
                // The error icon is tinted with the theme's error colour and offset down by 3 at
                // the top.
                IconKt.e(errorIcon, null, SizeKt.p(PaddingKt.r(companion, 0.0F, Dp.m(3), 0.0F, 0.0F, 13, null), Dp.m(12)), errorTint, composer, 432, 0);
                SpacerKt.a(SizeKt.u(companion, Dp.m(smallSpace)), composer, 6);
                TextStyle errorStyle = extendedMaterialTheme.getTypography(composer, 6).getCaption();
                // The error text is start-aligned, unlike the title and description, and uses the
                // caption style with the same palette colour as the title.
                TextKt.j(error, null, ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.getStart_e0LSkKk()), 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 130042);
                composer.v();
            } else {
                composer.W(1854106702);
            }
            composer.Q();
            SpacerKt.a(SizeKt.i(companion, Dp.m(largeSpace)), composer, 6);
            // The button calls onGetInstructionsClick directly and receives !isProgress. Its
            // content lambda takes only isProgress, so it switches between a spinner and a label.
            ComposeButton.blueTermiusButton(onGetInstructionsClick, SizeKt.h(companion, 0.0F, 1, null), !isProgress, ComposableLambdaKt.d(-1163210927, true, (Function3) (buttonScope, buttonComposer, buttonChanged) -> WelcomeSignInResetPasswordContent$lambda$18$lambda$17$lambda$15$lambda$13(isProgress, (RowScope) buttonScope, (Composer) buttonComposer, (Integer) buttonChanged), composer, 54), composer, 3120, 0);
            // A final gap of 15 below the button.
            SpacerKt.a(SizeKt.i(companion, Dp.m(15)), composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Change handler for the email field; it returns without using the new value.
     */
    private static final Unit WelcomeSignInResetPasswordContent$lambda$18$lambda$17$lambda$15$lambda$2(TextFieldValue it) {
        return Unit.INSTANCE;
    }

    /**
     * Button content: a spinner while in progress, otherwise the label text.
     */
    private static final Unit WelcomeSignInResetPasswordContent$lambda$18$lambda$17$lambda$15$lambda$13(boolean isProgress, RowScope buttonScope, Composer composer, int changed) {
        long progressColor;
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-1163210927, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordContent.<anonymous>.<anonymous>.<anonymous> (WelcomeSignInResetPasswordScreen.kt:225)");
            }
            if (isProgress) {
                composer.W(-1420265586);
                // The spinner colour comes from the theme attribute R.attr.colorInactive, and the
                // stroke width is 2.
                progressColor = ComposeExtensionsKt.colorAttribute(R.attr.colorInactive, composer, 6);
                float strokeWidth = Dp.m(2);
                ProgressIndicatorKt.p(SizeKt.p(Modifier.Companion, Dp.m(14)), progressColor, strokeWidth, 0L, 0, 0.0F, composer, 390, 56);
                composer.Q();
            } else {
                composer.W(-1420539719);
                // The label uses the button typography from ExtendedMaterialTheme and leaves the
                // text colour at its default.
                TextKt.j(StringResources_androidKt.b(R.string.reset_encryption_password_get_instructions_button, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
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
     * Forwards the top icon click to the caller's callback.
     */
    private static final Unit WelcomeSignInResetPasswordContent$lambda$20$lambda$19$lambda$18(Function0 onIconButtonClick) {
        onIconButtonClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the content. It sets bit 0 of changed and keeps the original defaults
     * mask, so any defaults are resolved again on that pass.
     */
    private static final Unit WelcomeSignInResetPasswordContent$lambda$21(boolean isTablet, TextFieldValue emailFieldValue, String error, boolean isProgress, Function0 onGetInstructionsClick, Function0 onIconButtonClick, int changed, int defaults, Composer composer, int recomposeChanged) {
        WelcomeSignInResetPasswordContent(isTablet, emailFieldValue, error, isProgress, onGetInstructionsClick, onIconButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

}
