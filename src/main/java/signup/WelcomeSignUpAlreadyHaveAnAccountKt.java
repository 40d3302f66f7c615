/*
 * Builds the sign-up screen for an e-mail that already has an account. A screen composable
 * connects a view model's streams to navigation callbacks and to an enterprise SSO web-view
 * launch. A content composable that holds no state of its own draws a logo, texts, a continue
 * button and back controls. Values from the view model's navigationRequest, error,
 * showEnterpriseSingleSignOnWebView and isProgress streams reach remembered handlers, and clicks
 * leave through onContinueClicked or the callbacks. Both composables follow the Compose restart
 * protocol: they compute per-argument dirty bits, skip their body when nothing changed, and
 * register an update scope that calls them again with the same arguments.
 */
package signup;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.utils.ComposeExtensionsKt;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpAlreadyHaveAnAccountViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeComposeValues;

import app.ui.components.ComposeButton;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;

import app.ssh.ObserveAsEventsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.ui.welcome.WelcomeFlowMetrics;

import kotlinx.coroutines.flow.Flow;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.ImageKt;

import app.welcome.WelcomeFlowFormContainer;

import androidx.compose.ui.unit.Dp;

/**
 * Holds only static members. The two public composables are the entry points, and the private
 * helpers serve as the bodies of the lambdas those composables create.
 */
public abstract class WelcomeSignUpAlreadyHaveAnAccountKt {
    /**
     * Draws the form from its arguments alone, so the screen function or any other caller can
     * drive it. The changed word holds what the caller already knows about each argument in 3-bit
     * slots starting at bits 1, 4, 7 and so on, and bit 0 means a forced run. The defaults mask
     * marks isTablet (bit 0), requiresEnterpriseSso (bit 2) and isProgress (bit 3) as omitted, and
     * each omitted flag is then taken as false.
     */
    public static final void WelcomeSignUpAlreadyHaveAnAccountContent(boolean isTablet, String email, boolean requiresEnterpriseSso, boolean isProgress, Function0 onNavigateBackToSignUpEnterEmail, Function0 onContinueClicked, Composer composer, int changed, int defaults) {
        // Starts as the caller's bits. Each slot the caller left at 0 is filled below by asking
        // the composer, which yields the changed value (4 shifted into the slot) or the same value
        // (2 shifted into the slot).
        int dirty = changed;
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onNavigateBackToSignUpEnterEmail, "onNavigateBackToSignUpEnterEmail");
        Intrinsics.checkNotNullParameter(onContinueClicked, "onContinueClicked");
        Composer restartComposer = composer.startRestartGroup(1130694789);
        int tabletDefault = defaults & 1;
        // An omitted isTablet is marked static (6 in slot 0), so it never counts as changed.
        // requiresEnterpriseSso and isProgress get the same treatment with 0x180 and 0xc00.
        if (tabletDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(isTablet) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(email) ? 32 : 16;
        }
        int requiresSsoDefault = defaults & 4;
        if (requiresSsoDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(requiresEnterpriseSso) ? 256 : 128;
        }
        int progressDefault = defaults & 8;
        if (progressDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(isProgress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Callbacks are compared by instance through changedInstance, while plain values go
            // through changed. A caller that creates a new lambda on every composition therefore
            // marks this slot changed every time.
            dirty |= restartComposer.changedInstance(onNavigateBackToSignUpEnterEmail) ? 16384 : 8192;
        }
        // Applies the same pattern to onContinueClicked in slot 5 (bits 16-17), folded into one
        // expression.
        int dirtyFlags = (0x30000 & changed) == 0 ? dirty | (restartComposer.changedInstance(onContinueClicked) ? 131072 : 65536) : dirty;
        // The mask keeps the force bit plus the low same bit of all six slots. Example: if every
        // argument compares equal, dirty is 2+16+128+1024+8192+65536 = 74898, the masked value
        // equals 74898 and the body may be skipped. A single changed slot (4 instead of 2) clears
        // its bit and makes the first argument true.
        if (restartComposer.shouldExecute((0x12493 & dirtyFlags) != 74898, dirtyFlags & 1)) {
            // Defaults are applied only inside the executing branch, after the skip decision. The
            // dirty bits already treat an omitted flag as static, and the body reads it as false.
            if (tabletDefault != 0) {
                isTablet = false;
            }
            if (requiresSsoDefault != 0) {
                requiresEnterpriseSso = false;
            }
            if (progressDefault != 0) {
                isProgress = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1130694789, dirtyFlags, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:136)");
            }
            // Emits the outer box node. The same emission steps repeat for the inner box and for
            // the row, and the three endNode calls at the end close these nodes in reverse order.
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rootModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy rootMeasurePolicy = BoxKt.i(alignmentCompanion.o(), false);
            int rootKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap rootLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier rootMaterializedModifier = ComposedModifierKt.e(restartComposer, rootModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rootFactory = nodeCompanion.b();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.d();
            }
            restartComposer.startReusableNode();
            // On first composition a node is created from the factory. On later passes the node
            // already in this position is reused and only updated.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rootFactory);
            } else {
                restartComposer.useNode();
            }
            // Writes the measure policy, composition locals, key hash and materialized modifier
            // computed above into the current node.
            Composer rootUpdater = Updater.c(restartComposer);
            Updater.i(rootUpdater, rootMeasurePolicy, nodeCompanion.d());
            Updater.i(rootUpdater, rootLocalMap, nodeCompanion.f());
            Updater.i(rootUpdater, rootKeyHash, nodeCompanion.c());
            Updater.g(rootUpdater, nodeCompanion.a());
            Updater.i(rootUpdater, rootMaterializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier containerModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            WindowInsets.Companion insetsCompanion = WindowInsets.Companion;
            // The inner box modifier is wrapped first with the system-bar insets and then with the
            // IME insets.
            Modifier insetsModifier = WindowInsetsPaddingKt.c(WindowInsetsPaddingKt.c(containerModifier, WindowInsets_androidKt.getSystemBars(insetsCompanion, restartComposer, 6)), WindowInsets_androidKt.getIme(insetsCompanion, restartComposer, 6));
            MeasurePolicy containerMeasurePolicy = BoxKt.i(alignmentCompanion.o(), false);
            int containerKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap containerLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier containerMaterializedModifier = ComposedModifierKt.e(restartComposer, insetsModifier);
            Function0 containerFactory = nodeCompanion.b();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.d();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(containerFactory);
            } else {
                restartComposer.useNode();
            }
            Composer containerUpdater = Updater.c(restartComposer);
            Updater.i(containerUpdater, containerMeasurePolicy, nodeCompanion.d());
            Updater.i(containerUpdater, containerLocalMap, nodeCompanion.f());
            Updater.i(containerUpdater, containerKeyHash, nodeCompanion.c());
            Updater.g(containerUpdater, nodeCompanion.a());
            Updater.i(containerUpdater, containerMaterializedModifier, nodeCompanion.e());
            // Java anonymous classes can capture only effectively final locals, and the parameters
            // were reassigned when defaults were applied. These copies carry the settled values
            // into the form lambda.
            boolean tablet = isTablet;
            boolean requiresSso = requiresEnterpriseSso;
            boolean progress = isProgress;
            // The form column is a composable lambda keyed -2119096148 whose body is formContent.
            // The value 0x6006 marks the box scope (slot 0) and the lambda (slot 4) as static. The
            // shift moves isTablet's bits from slot 0 to slot 1, its position in this call, so a
            // changed isTablet (4) becomes 32.
            WelcomeFlowFormContainer.WelcomeFlowFormContainer(boxScope, isTablet, false, false, ComposableLambdaKt.d(-2119096148, true, new Function3() {
                @Override
                public Object invoke(Object scope, Object contentComposer, Object contentChanged) {
                    return formContent(tablet, requiresSso, email, progress, onContinueClicked, onNavigateBackToSignUpEnterEmail, (ColumnScope) scope, (Composer) contentComposer, (Integer) contentChanged);
                }
            }, restartComposer, 54), restartComposer, 0x6006 | dirtyFlags << 3 & 0x70, 6);
            // The top row with the back icon is emitted after the form inside the same box, so it
            // is placed over the form instead of pushing it down.
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.h();
            Modifier rowModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.m(48));
            MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, alignmentCompanion.l(), restartComposer, 6);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterializedModifier = ComposedModifierKt.e(restartComposer, rowModifier);
            Function0 rowFactory = nodeCompanion.b();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.d();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = Updater.c(restartComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
            Updater.i(rowUpdater, rowLocalMap, nodeCompanion.f());
            Updater.i(rowUpdater, rowKeyHash, nodeCompanion.c());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, rowMaterializedModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Is true only when slot 4 (onNavigateBackToSignUpEnterEmail, bits 13-15) holds the
            // changed value 16384. In that case the remembered click wrapper is rebuilt; otherwise
            // the wrapper stored earlier is reused.
            int backChanged = (0xe000 & dirtyFlags) == 16384 ? 1 : 0;
            // Remembered values are positional. rememberedValue returns what this call site stored
            // last time, or the empty marker on the first pass, which is why the empty check
            // forces creation.
            Object backClick = restartComposer.rememberedValue();
            if (backChanged != 0 || backClick == Composer.Companion.getEmpty()) {
                backClick = new Function0() {
                    @Override
                    public Object invoke() {
                        return invokeBackCallback(onNavigateBackToSignUpEnterEmail);
                    }
                };
                restartComposer.updateRememberedValue(backClick);
            }
            // The icon content comes from a shared singleton lambda, and 1572864 (0x180000) marks
            // that content argument, in slot 6, as static.
            IconButtonKt.c((Function0) backClick, null, false, null, null, null, ComposableSingletonsAlreadyHaveAnAccount.INSTANCE.getIconContent(), restartComposer, 1572864, 62);
            SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null), restartComposer, 0);
            // Closes the row, then the inner box, then the outer box, matching the three nodes
            // opened above.
            restartComposer.endNode();
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing reported a change, so the composer keeps the tree emitted earlier and this
            // pass emits nothing.
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means the runtime may run this function again on its own. The
        // registered lambda calls it with the same arguments, changed word and defaults mask, so
        // default handling repeats identically.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            boolean tablet = isTablet;
            boolean requiresSso = requiresEnterpriseSso;
            boolean progress = isProgress;
            // Captures the flag values as they stood at this point. In the skipped branch these
            // are the raw parameters, so updateContent re-applies any defaults.
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object updateComposer, Object force) {
                    return updateContent(tablet, email, requiresSso, progress, onNavigateBackToSignUpEnterEmail, onContinueClicked, changed, defaults, (Composer) updateComposer, (Integer) force);
                }
            });
        }
    }

    /**
     * Body of the form column. From top to bottom it holds a logo, a title, a description, the
     * e-mail, the continue button and the different-e-mail button, separated by fixed gaps. The
     * column scope is used only in the null check.
     */
    private static final Unit formContent(boolean isTablet, boolean requiresEnterpriseSso, String email, boolean isProgress, Function0 onContinueClicked, Function0 onNavigateBackToSignUpEnterEmail, ColumnScope formContainerScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(formContainerScope, "$this$WelcomeFlowFormContainer");
        // The mask 0x11 keeps the force bit and bit 4. The body is skipped only when the result is
        // exactly 16, which means not forced and bit 4 set.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2119096148, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent.<anonymous>.<anonymous>.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:156)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier logoModifier = SizeKt.A(companion, null, false, 3, null);
            // The logo drawable depends on isTablet, with separate tablet and phone artwork.
            ImageKt.d(VectorResources_androidKt.b(ImageVector.Companion, isTablet ? R.drawable.welcome_auth_logo_tablet : R.drawable.welcome_auth_logo_phone, composer, 6), null, logoModifier, null, null, 0.0F, null, composer, 432, 120);
            // The gap under the logo is 40 on tablets and 50 on phones.
            SpacerKt.a(SizeKt.i(companion, isTablet ? Dp.m(40) : Dp.m(50)), composer, 0);
            String title = StringResources_androidKt.b(R.string.welcome_you_already_have_an_account, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer, 6).getHeadline();
            long titleColor = ColorTokens.getPaletteK();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130042);
            // One gap value of 5 is used both above and below the description.
            float spacing = 5;
            SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), composer, 6);
            // Accounts that need enterprise SSO get this_account_requires_esso as the description,
            // and all others get enter_encryption_password_for, which the e-mail line below
            // follows.
            String description = StringResources_androidKt.b(!requiresEnterpriseSso ? R.string.enter_encryption_password_for : R.string.this_account_requires_esso, composer, 0);
            TextStyle descriptionStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            TextKt.j(description, null, ColorTokens.getPaletteLowerH(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 130042);
            SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), composer, 6);
            TextStyle emailStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            long emailColor = ColorTokens.getPaletteK();
            int emailAlign = textAlignCompanion.a();
            int emailOverflow = TextOverflow.Companion.b();
            // The e-mail is shown on a single line and cut off with an ellipsis.
            TextKt.j(email, null, emailColor, null, 0L, null, null, null, 0L, null, TextAlign.h(emailAlign), 0L, emailOverflow, false, 1, 0, null, emailStyle, composer, 0, 24960, 109562);
            SpacerKt.a(SizeKt.i(companion, Dp.m(30)), composer, 6);
            // The continue button is disabled while isProgress is true, so it cannot be clicked
            // again until the caller passes false.
            boolean enabled = !isProgress;
            Modifier buttonModifier = SizeKt.h(companion, 0.0F, 1, null);
            // The wrapper is rebuilt only when composer.changed reports a different
            // onContinueClicked. Otherwise the stored wrapper is reused, which keeps the button's
            // click handler stable.
            boolean continueChanged = composer.changed(onContinueClicked);
            Object continueClick = composer.rememberedValue();
            if (continueChanged || continueClick == Composer.Companion.getEmpty()) {
                continueClick = new Function0() {
                    @Override
                    public Object invoke() {
                        return invokeCallback(onContinueClicked);
                    }
                };
                composer.updateRememberedValue(continueClick);
            }
            // The button's label is a composable lambda whose body is buttonContent. It receives
            // the isProgress and requiresEnterpriseSso values of this composition.
            ComposeButton.blueTermiusButton((Function0) continueClick, buttonModifier, enabled, ComposableLambdaKt.d(-293032113, true, new Function3() {
                @Override
                public Object invoke(Object buttonScope, Object buttonComposer, Object buttonChanged) {
                    return buttonContent(isProgress, requiresEnterpriseSso, (RowScope) buttonScope, (Composer) buttonComposer, (Integer) buttonChanged);
                }
            }, composer, 54), composer, 3120, 0);
            SpacerKt.a(SizeKt.i(companion, Dp.m(20)), composer, 6);
            // The different-e-mail button gets onNavigateBackToSignUpEnterEmail directly, with no
            // wrapper. When the screen function is the caller, that callback is backAction, which
            // forwards an empty string.
            ComposeButton.transparentTermiusButton(onNavigateBackToSignUpEnterEmail, SizeKt.h(companion, 0.0F, 1, null), false, null, null, null, null, null, null, ComposableSingletonsAlreadyHaveAnAccount.INSTANCE.getDifferentEmailButtonContent(), composer, 805306416, 508);
            SpacerKt.a(SizeKt.i(companion, Dp.m(15)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets the remembered click lambda return Unit while it delegates to the caller's
     * callback.
     */
    private static final Unit invokeCallback(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Label of the continue button: text chosen by requiresEnterpriseSso, or a small spinner while
     * isProgress is true.
     */
    private static final Unit buttonContent(boolean isProgress, boolean requiresEnterpriseSso, RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$BlueTermiusButton");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-293032113, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:226)");
            }
            // Each branch uses its own replace-group key (1948914615 for the text, 1949465020 for
            // the spinner). Toggling isProgress therefore drops the old branch's slots instead of
            // matching them against the other branch.
            if (!isProgress) {
                composer.startReplaceGroup(1948914615);
                // Without SSO the label is enter_encryption_password_button, and with SSO it is
                // continue_with_enterprise_sso, matching the description chosen in formContent.
                String label = StringResources_androidKt.b(!requiresEnterpriseSso ? R.string.enter_encryption_password_button : R.string.continue_with_enterprise_sso, composer, 0);
                TextStyle labelStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton();
                TextKt.j(label, null, ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1949465020);
                // The spinner color comes from the theme attribute colorInactive. The spinner has
                // size 14 and stroke width 2.
                long indicatorColor = ComposeExtensionsKt.colorAttribute(R.attr.colorInactive, composer, 6);
                float strokeWidth = Dp.m(2);
                ProgressIndicatorKt.p(SizeKt.p(Modifier.Companion, Dp.m(14)), indicatorColor, strokeWidth, 0L, 0, 0.0F, composer, 390, 56);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same adapter as invokeCallback, used by the back icon in the top row.
     */
    private static final Unit invokeBackCallback(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Entry composable. It resolves the view model, subscribes to its event streams, launches the
     * SSO web view on request and renders WelcomeSignUpAlreadyHaveAnAccountContent with the view
     * model's progress. The arguments occupy dirty slots 0 to 4 (email, requiresEnterpriseSso, the
     * two navigation callbacks, viewModel), and defaults bit 0x10 means viewModel was omitted.
     */
    public static final void WelcomeSignUpAlreadyHaveAnAccountScreen(String email, boolean requiresEnterpriseSso, Function1 onNavigateToSignInEnterPassword, Function1 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onNavigateToSignInEnterPassword, "onNavigateToSignInEnterPassword");
        Intrinsics.checkNotNullParameter(onNavigateBackToSignUpEnterEmail, "onNavigateBackToSignUpEnterEmail");
        Composer restartComposer = composer.startRestartGroup(-1505873786);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(email) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(requiresEnterpriseSso) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateToSignInEnterPassword) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateBackToSignUpEnterEmail) ? 2048 : 1024;
        }
        // Holds the view model that is actually used. It starts as the argument, is replaced only
        // when the default is resolved below, and is captured by the update scope so that a
        // restart reuses the same instance.
        WelcomeSignUpAlreadyHaveAnAccountViewModel currentViewModel;
        if ((changed & 0x6000) == 0) {
            int viewModelFlag;
            // For an omitted view model the slot is recorded as same (8192) without comparing,
            // because the real instance is known only after resolution.
            if ((defaults & 0x10) == 0) {
                currentViewModel = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelFlag = 16384;
                } else {
                    viewModelFlag = 8192;
                }
            } else {
                currentViewModel = viewModel;
                viewModelFlag = 8192;
            }
            dirty |= viewModelFlag;
        } else {
            currentViewModel = viewModel;
        }
        // Skipping needs all five slots unchanged and no force: 2+16+128+1024+8192 = 9362, which
        // is the value the mask 0x2493 must yield.
        if (restartComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Default expressions run inside a defaults group, so a forced restart can skip them
            // and keep the earlier result.
            restartComposer.startDefaults();
            int changedMarker;
            // A restart sets bit 0 through updateScreen. If the defaults are still valid, the
            // group is skipped and currentViewModel keeps the captured instance. For a defaulted
            // view model, slot 4 is cleared so it no longer claims to be unchanged.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                    changedMarker = 1;
                } else {
                    changedMarker = 1;
                }
            } else if ((defaults & 0x10) != 0) {
                // No view model was passed: obtain one from the current ViewModelStoreOwner.
                WelcomeSignUpAlreadyHaveAnAccountViewModel.Factory factory = new WelcomeSignUpAlreadyHaveAnAccountViewModel.Factory(email, requiresEnterpriseSso);
                // The factory built just above takes email and requiresEnterpriseSso. The view
                // model is looked up against the current ViewModelStoreOwner, and without an owner
                // the screen throws IllegalStateException.
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Creation extras come from the owner's default factory when the owner offers one;
                // otherwise the empty set is used.
                CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(WelcomeSignUpAlreadyHaveAnAccountViewModel.class);
                changedMarker = 1;
                currentViewModel = (WelcomeSignUpAlreadyHaveAnAccountViewModel) ViewModelKt.b(viewModelClass, viewModelStoreOwner, null, factory, creationExtras, restartComposer, 0, 0);
                // Clears slot 4 because the resolved instance was not compared with anything.
                dirty &= ~0xe000;
            } else {
                changedMarker = 1;
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1505873786, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountScreen (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:75)");
            }
            // The context is needed later to build the explicit Intent for
            // EnterpriseSsoWebViewActivity.
            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The tablet flag comes from the welcome-flow metrics composition local, not from an
            // argument of this function.
            boolean isTablet = restartComposer.consume(WelcomeComposeValues.getLocalWelcomeFlowMetrics()).getIsTablet();
            Flow navigationRequest = currentViewModel.getNavigationRequest();
            // Slot 2 (bits 7-9) equal to 256 means onNavigateToSignInEnterPassword changed, and
            // only then is the handler rebuilt.
            int signInChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object navigationAction = restartComposer.rememberedValue();
            if (signInChanged != 0 || navigationAction == Composer.Companion.getEmpty()) {
                navigationAction = new Function1() {
                    @Override
                    public Object invoke(Object token) {
                        return invokeWithToken(onNavigateToSignInEnterPassword, (String) token);
                    }
                };
                restartComposer.updateRememberedValue(navigationAction);
            }
            // Registers navigationAction as the handler for navigationRequest. Each string it
            // receives is passed as the token to onNavigateToSignInEnterPassword.
            ObserveAsEventsKt.ObserveAsEvents(navigationRequest, null, null, (Function1) navigationAction, restartComposer, 0, 6);
            // Values from the error stream are handed unchanged to
            // onNavigateBackToSignUpEnterEmail.
            Flow error = currentViewModel.getError();
            // Keeps slot 3 (bits 10-12). The value 2048 there means
            // onNavigateBackToSignUpEnterEmail changed, and both the error handler and backAction
            // test it.
            int backDirty = dirty & 0x1c00;
            int backChanged = backDirty == 2048 ? 1 : 0;
            Object errorAction = restartComposer.rememberedValue();
            if (backChanged != 0 || errorAction == Composer.Companion.getEmpty()) {
                errorAction = new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        return invokeWithValue(onNavigateBackToSignUpEnterEmail, (String) value);
                    }
                };
                restartComposer.updateRememberedValue(errorAction);
            }
            ObserveAsEventsKt.ObserveAsEvents(error, null, null, (Function1) errorAction, restartComposer, 0, 6);
            // Contract that starts an Activity from an Intent and yields its ActivityResult.
            ActivityResultContracts.StartActivityForResult startActivityForResult = new ActivityResultContracts.StartActivityForResult();
            // The result handler captures the view model, so it is rebuilt whenever a different
            // instance is in use.
            boolean resultViewModelChanged = restartComposer.changedInstance(currentViewModel);
            Object resultAction = restartComposer.rememberedValue();
            if (resultViewModelChanged || resultAction == Composer.Companion.getEmpty()) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel resultViewModel = currentViewModel;
                resultAction = new Function1() {
                    @Override
                    public Object invoke(Object result) {
                        return handleEnterpriseSsoResult(resultViewModel, (ActivityResult) result);
                    }
                };
                restartComposer.updateRememberedValue(resultAction);
            }
            // Launcher paired with resultAction. Results from EnterpriseSsoWebViewActivity come
            // back through handleEnterpriseSsoResult.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(startActivityForResult, (Function1) resultAction, restartComposer, 0);
            Flow showEnterpriseSingleSignOnWebView = currentViewModel.getShowEnterpriseSingleSignOnWebView();
            // The launch handler captures both context and launcher. The non-short-circuit OR
            // makes both changedInstance calls run, so each one records its comparison on every
            // pass.
            boolean launchChanged = restartComposer.changedInstance(context) | restartComposer.changedInstance(launcher);
            Object launchAction = restartComposer.rememberedValue();
            if (launchChanged || launchAction == Composer.Companion.getEmpty()) {
                launchAction = new Function1() {
                    @Override
                    public Object invoke(Object url) {
                        return launchEnterpriseSsoWebView(context, launcher, (String) url);
                    }
                };
                restartComposer.updateRememberedValue(launchAction);
            }
            ObserveAsEventsKt.ObserveAsEvents(showEnterpriseSingleSignOnWebView, null, null, (Function1) launchAction, restartComposer, 0, 6);
            // The view model's progress stream is turned into Compose State. Reading it through
            // getProgressValue ties this composition to its changes.
            State progressState = FlowExtKt.b(currentViewModel.isProgress(), null, null, null, restartComposer, 0, 7);
            ComposeLayoutHelper.configure(true, restartComposer, 6);
            boolean isProgress = getProgressValue(progressState);
            // changedMarker is 1 on every path, so this is the same test as backChanged: slot 3
            // equal to 2048.
            int backActionChanged = backDirty != 2048 ? 0 : changedMarker;
            Object backAction = restartComposer.rememberedValue();
            if (backActionChanged != 0 || backAction == Composer.Companion.getEmpty()) {
                // Back actions from the content call onNavigateBackToSignUpEnterEmail with an
                // empty string. The error path instead forwards the value it received.
                backAction = new Function0() {
                    @Override
                    public Object invoke() {
                        return invokeWithEmpty(onNavigateBackToSignUpEnterEmail);
                    }
                };
                restartComposer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;
            // The continue handler captures the view model and is rebuilt when the instance
            // changes.
            boolean continueViewModelChanged = restartComposer.changedInstance(currentViewModel);
            Object continueAction = restartComposer.rememberedValue();
            if (continueViewModelChanged || continueAction == Composer.Companion.getEmpty()) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel continueViewModel = currentViewModel;
                continueAction = new Function0() {
                    @Override
                    public Object invoke() {
                        return handleContinueClicked(continueViewModel);
                    }
                };
                restartComposer.updateRememberedValue(continueAction);
            }
            // The shift and mask move email and requiresEnterpriseSso from slots 0 and 1 to slots
            // 1 and 2, their positions in the content call; for example, a changed email (4)
            // becomes 32. The other arguments get 0, so the content compares them itself.
            WelcomeSignUpAlreadyHaveAnAccountContent(isTablet, email, requiresEnterpriseSso, isProgress, onBack, (Function0) continueAction, restartComposer, dirty << 3 & 0x3f0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Captures the resolved view model, so a restart passes it back as the argument
            // instead of resolving it again.
            WelcomeSignUpAlreadyHaveAnAccountViewModel resolvedViewModel = currentViewModel;
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object updateComposer, Object force) {
                    return updateScreen(email, requiresEnterpriseSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, resolvedViewModel, changed, defaults, (Composer) updateComposer, (Integer) force);
                }
            });
        }
    }

    /**
     * Forwards a navigation token. The null check throws if the stream delivers null.
     */
    private static final Unit invokeWithToken(Function1 onNavigateToSignInEnterPassword, String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        onNavigateToSignInEnterPassword.invoke(token);
        return Unit.INSTANCE;
    }

    /**
     * Forwards an error value to the e-mail step callback, with the same null check.
     */
    private static final Unit invokeWithValue(Function1 onNavigateBackToSignUpEnterEmail, String value) {
        Intrinsics.checkNotNullParameter(value, "it");
        onNavigateBackToSignUpEnterEmail.invoke(value);
        return Unit.INSTANCE;
    }

    /**
     * Calls the back callback with an empty string as its argument.
     */
    private static final Unit invokeWithEmpty(Function1 onNavigateBackToSignUpEnterEmail) {
        onNavigateBackToSignUpEnterEmail.invoke("");
        return Unit.INSTANCE;
    }

    /**
     * Passes the continue click on to the view model's onContinueClicked.
     */
    private static final Unit handleContinueClicked(WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel) {
        viewModel.onContinueClicked();
        return Unit.INSTANCE;
    }

    /**
     * Maps the web-view activity's result onto the view model: a success carries a token extra,
     * and anything else is reported as a failure with an optional error code.
     */
    private static final Unit handleEnterpriseSsoResult(WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "it");
        int resultCode = activityResult.getResultCode();
        Integer errorCode = null;
        String token = null;
        // Only Activity.RESULT_OK counts as success; every other result code goes to the failure
        // branch.
        if (resultCode == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                // A missing Intent or a missing one_token extra leaves token null, and it is then
                // passed on as an empty string.
                token = data.getStringExtra("one_token");
            }
            viewModel.onEnterpriseSsoDataReceived(token == null ? "" : token);
        } else {
            Intent data = activityResult.getData();
            // With result data, the error code is the web_client_error_result_code extra, or -1
            // when that extra is absent. Without data, the code is null.
            viewModel.onEnterpriseSsoFailed(data != null ? Integer.valueOf(data.getIntExtra("web_client_error_result_code", -1)) : errorCode);
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens EnterpriseSsoWebViewActivity with the URL from the view model under the auth_url
     * extra. The outcome returns through the launcher to handleEnterpriseSsoResult.
     */
    private static final Unit launchEnterpriseSsoWebView(Context context, ManagedActivityResultLauncher launcher, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(context, EnterpriseSsoWebViewActivity.class);
        intent.putExtra("auth_url", url);
        launcher.launch(intent);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the progress state's value and expects a non-null Boolean.
     */
    private static final boolean getProgressValue(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Restart entry for the screen. It sets bit 0 in changed, so the rerun counts as forced and,
     * while defaults stay valid, reuses the captured view model.
     */
    private static final Unit updateScreen(String email, boolean requiresEnterpriseSso, Function1 onNavigateToSignInEnterPassword, Function1 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        WelcomeSignUpAlreadyHaveAnAccountScreen(email, requiresEnterpriseSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, viewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the content. It uses the same arguments and defaults mask with bit 0 set
     * in changed, so omitted flags are again read as false.
     */
    private static final Unit updateContent(boolean isTablet, String email, boolean requiresEnterpriseSso, boolean isProgress, Function0 onNavigateBackToSignUpEnterEmail, Function0 onContinueClicked, int changed, int defaults, Composer composer, int force) {
        WelcomeSignUpAlreadyHaveAnAccountContent(isTablet, email, requiresEnterpriseSso, isProgress, onNavigateBackToSignUpEnterEmail, onContinueClicked, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
