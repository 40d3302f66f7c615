/*
 * Draws a screen for a sign-in email with no matching account. A full-size box, padded for system
 * bars and keyboard, holds a form container with a logo, title, message, the given email and two
 * buttons, followed by a 48 dp row with a back icon button. accountNotFoundScreen reads isTablet
 * from WelcomeComposeValues.getLocalWelcomeFlowMetrics(), calls ComposeLayoutHelper.configure, and
 * passes its arguments to accountNotFoundContent with its per-argument flags shifted up one slot.
 * Both functions run their body only when group.p accepts their flag mask, and both register a
 * lambda that calls them again with the same arguments. The sign-up button calls
 * onNavigateToSignUpCheckEmail; both the back-to-sign-in button and the top back icon call
 * onNavigateBackToSignInEnterEmail.
 */
package app.welcome2;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeComposeValues;

import app.ui.components.ComposeButton;

import app.theme.ExtendedMaterialTheme;

import app.welcome.WelcomeFlowFormContainer;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.foundation.ImageKt;

import app.ui.welcome.WelcomeFlowMetrics;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class WelcomeSignInAccountNotFoundScreenKt {
    /**
     * changed holds one 3-bit slot per argument: isTablet in bits 1–3, email in bits 4–6,
     * onNavigateToSignUpCheckEmail in bits 7–9 and onNavigateBackToSignInEnterEmail in bits 10–12.
     * Bit 0 of defaults marks isTablet as defaulted, and the default is false.
     */
    public static final void accountNotFoundContent(boolean isTablet, final String email, final Function0 onNavigateToSignUpCheckEmail, final Function0 onNavigateBackToSignInEnterEmail, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer group = composer.g(-2011454837);
        int isTabletDefault = defaults & 1;
        // A defaulted isTablet gets both slot bits set (6), so group.a is never asked about it.
        if (isTabletDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // A slot that arrives as 0 is filled from the composer check: 4 when group.a returns
            // true, 2 otherwise. The other slots follow the same pattern with 32/16, 256/128 and
            // 2048/1024.
            dirty = changed | (group.a(isTablet) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= group.V(email) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= group.E(onNavigateToSignUpCheckEmail) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= group.E(onNavigateBackToSignInEnterEmail) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 plus the low bit of each slot. The first argument is false only when
        // every slot holds its low value and bit 0 is clear. For example, all four checks
        // returning false gives dirty = 2|16|128|1024 = 1170, and 1170 & 1171 == 1170; any slot
        // holding 4, 32, 256 or 2048 makes it true.
        if (group.p((dirty & 1171) != 1170, dirty & 1)) {
            // The default is applied only inside the branch, after the mask is built, so false
            // replaces the argument before any child reads it.
            if (isTabletDefault != 0) {
                isTablet = false;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-2011454837, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundContent (WelcomeSignInAccountNotFoundScreen.kt:72)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.f(modifierCompanion, 0.0f, 1, null);
            WindowInsets.Companion insets = WindowInsets.Companion;
            // The system bars' and the keyboard's insets are applied in turn, so content stays clear
            // of both before the box measures.
            Modifier boxModifier = WindowInsetsPaddingKt.c(WindowInsetsPaddingKt.c(fillMaxSize, WindowInsets_androidKt.getSystemBars(insets, group, 6)), WindowInsets_androidKt.getIme(insets, group, 6));
            Alignment.Companion alignments = Alignment.Companion;
            // Both the form container and the row below are children of this box, in that order.
            MeasurePolicy boxPolicy = BoxKt.i(alignments.o(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            Composer updater = Updater.c(group);
            Updater.i(updater, boxPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            // Java lambdas need an effectively final value, and isTablet is a reassigned
            // parameter, so it is copied first.
            boolean tablet = isTablet;
            // The content lambda is keyed -344618504, the same key its body reports to
            // ComposerKt.p. dirty << 3 & 112 moves isTablet's slot from bits 1–3 to bits 4–6,
            // matching its place as the second argument after the scope; for example, slot value 4
            // becomes 32.
            WelcomeFlowFormContainer.WelcomeFlowFormContainer(BoxScopeInstance.INSTANCE, isTablet, false, false,
                    ComposableLambdaKt.d(-344618504, true,
                    (Function3) (scope, content, flags) -> accountNotFoundContent$lambda$4$lambda$2(tablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, (ColumnScope) scope, (Composer) content,
                    (Integer) flags), group, 54), group, 24582 | dirty << 3 & 112, 6);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.h();
            // The row spans the full width at 48 dp tall, and its policy comes from RowKt.b with
            // Arrangement.INSTANCE.h() and alignments.l().
            Modifier rowModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0f, 1, null), Dp.m(48));
            MeasurePolicy rowPolicy = RowKt.b(arrangement, alignments.l(), group, 6);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap rowLocalMap = group.r();
            Modifier rowMaterialized = ComposedModifierKt.e(group, rowModifier);
            Function0 rowFactory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(rowFactory);
            } else {
                group.s();
            }
            Composer rowUpdater = Updater.c(group);
            Updater.i(rowUpdater, rowPolicy, node.d());
            Updater.i(rowUpdater, rowLocalMap, node.f());
            Updater.i(rowUpdater, rowKeyHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // backChanged is 1 only when the back callback's slot (bits 10–12, mask 7168) equals
            // 2048, the value set when group.E returned true for it. In that case the click
            // wrapper is rebuilt even if one is stored, so a replaced callback is picked up.
            int backChanged = (dirty & 7168) == 2048 ? 1 : 0;
            Object onBackClick = group.C();
            // The wrapper is also built when the value read back equals Composer.Companion.a();
            // otherwise the stored wrapper is reused.
            if (backChanged != 0 || onBackClick == Composer.Companion.a()) {
                onBackClick = (Function0) () -> accountNotFoundContent$lambda$4$lambda$2$lambda$1(onNavigateBackToSignInEnterEmail);
                group.t(onBackClick);
            }
            // The icon button gets the remembered wrapper rather than the callback itself. The
            // icon drawing comes from ComposableSingletonsWelcomeSignInAccountNotFoundScreen.
            IconButtonKt.c((Function0) onBackClick, null, false, null, null, null, ComposableSingletonsWelcomeSignInAccountNotFoundScreen.INSTANCE.getBackIconButtonContent(), group, 1572864, 62);
            // The spacer follows the icon in the row and is built through RowScope.c with a 1.0f
            // factor.
            SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 1.0f, false, 2, null), group, 0);
            // These two calls match the group.H() of the row and then that of the box, so the row
            // closes first.
            group.v();
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        // When group.k() returns null, no restart lambda is registered. Otherwise the lambda
        // replays this call with the original changed and defaults.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            // A second effectively final copy for the restart lambda; it holds isTablet after any
            // default was applied.
            boolean tablet = isTablet;
            scope.a((next, flags) -> accountNotFoundContent$lambda$5(tablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, changed, defaults, (Composer) next, (Integer) flags));
        }
    }

    /**
     * Body of the form container, run with its column scope. The mask 17 tests bit 0 and bit 4,
     * and the first argument is false only when they give 16, for example changed = 16. Children
     * are stacked in order: logo, gap, title, 5 dp, message, 5 dp, email, 30 dp, sign-up button,
     * 20 dp, back button, 15 dp.
     */
    private static final Unit accountNotFoundContent$lambda$4$lambda$2(boolean isTablet, String email, Function0 onNavigateToSignUpCheckEmail, Function0 onNavigateBackToSignInEnterEmail, ColumnScope formContainerScope, Composer composer, int changed) {
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-344618504, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundContent.<anonymous>.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:88)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier logoModifier = SizeKt.A(modifierCompanion, null, false, 3, null);
            // Tablets get the tablet logo drawable and a 40 dp gap beneath it; phones get the
            // phone logo and 50 dp.
            ImageKt.d(VectorResources_androidKt.b(ImageVector.Companion, isTablet ? R.drawable.welcome_auth_logo_tablet : R.drawable.welcome_auth_logo_phone, composer,
                    6), null, logoModifier, null, null, 0.0f, null, composer, 432, 120);
            SpacerKt.a(SizeKt.i(modifierCompanion, isTablet ? Dp.m(40) : Dp.m(50)), composer, 0);
            String title = StringResources_androidKt.b(R.string.welcome_account_not_found, composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // Title and message take the title and body styles of ExtendedMaterialTheme's
            // typography, coloured with palette K and palette lower H respectively.
            TextStyle titleStyle = theme.getTypography(composer, 6).getTitle();
            long titleColor = ColorTokens.getPaletteK();
            TextAlign.Companion textAlign = TextAlign.Companion;
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130042);
            // smallSpacing is a plain float turned into Dp by Dp.m, and the same 5 dp gap
            // separates title, message and email.
            float smallSpacing = 5;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(smallSpacing)), composer, 6);
            String message = StringResources_androidKt.b(R.string.welcome_account_not_found_message, composer, 6);
            TextStyle messageStyle = theme.getTypography(composer, 6).getBody();
            TextKt.j(message, null, ColorTokens.getPaletteLowerH(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 130042);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(smallSpacing)), composer, 6);
            TextStyle emailStyle = theme.getTypography(composer, 6).getBody();
            long emailColor = ColorTokens.getPaletteK();
            int alignment = textAlign.a();
            int overflow = TextOverflow.Companion.b();
            // The email is limited to one line with the overflow mode TextOverflow's ellipsis, so a long
            // address cannot push the buttons down.
            TextKt.j(email, null, emailColor, null, 0L, null, null, null, 0L, null, TextAlign.h(alignment), 0L, overflow, false, 1, 0, null, emailStyle, composer, 0, 24960, 109562);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(30)), composer, 6);
            Modifier signUpModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            ComposableSingletonsWelcomeSignInAccountNotFoundScreen singletons = ComposableSingletonsWelcomeSignInAccountNotFoundScreen.INSTANCE;
            // The sign-up button receives onNavigateToSignUpCheckEmail directly, without a
            // remembered wrapper, and spans the full width.
            ComposeButton.blueTermiusButton(onNavigateToSignUpCheckEmail, signUpModifier, false, singletons.getSignUpButtonContent(), composer, 3120, 4);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(20)), composer, 6);
            // This button calls the same onNavigateBackToSignInEnterEmail as the top row's icon,
            // so both lead to the same step.
            ComposeButton.transparentTermiusButton(onNavigateBackToSignInEnterEmail, SizeKt.h(modifierCompanion, 0.0f, 1, null), false, null, null, null, null, null, null, singletons.getBackToSignInButtonContent(), composer, 805306416, 508);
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
     * Wrapper stored for the top-row icon button: it forwards the click to the callback and
     * returns Unit.
     */
    private static final Unit accountNotFoundContent$lambda$4$lambda$2$lambda$1(Function0 onNavigateBack) {
        onNavigateBack.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry that ignores flags and calls accountNotFoundContent again.
     * RecomposeScopeImplKt.a receives changed with bit 0 set, the bit the dirty & 1 argument
     * passes on.
     */
    private static final Unit accountNotFoundContent$lambda$5(boolean isTablet, String email, Function0 onNavigateToSignUpCheckEmail, Function0 onNavigateBackToSignInEnterEmail, int changed, int defaults, Composer composer, int flags) {
        accountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry point with three 3-bit slots: email in bits 1–3, onNavigateToSignUpCheckEmail in bits
     * 4–6 and onNavigateBackToSignInEnterEmail in bits 7–9. No argument has a default.
     */
    public static final void accountNotFoundScreen(final String email, final Function0 onNavigateToSignUpCheckEmail, final Function0 onNavigateBackToSignInEnterEmail, Composer composer, final int changed) {
        int dirty;
        Composer group = composer.g(-2065761080);
        if ((changed & 6) == 0) {
            dirty = changed | (group.V(email) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= group.E(onNavigateToSignUpCheckEmail) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= group.E(onNavigateBackToSignInEnterEmail) ? 256 : 128;
        }
        // 147 is bit 0 plus each slot's low bit; all three checks returning false gives 2|16|128 =
        // 146, which makes the first argument false.
        if (group.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2065761080, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundScreen (WelcomeSignInAccountNotFoundScreen.kt:53)");
            }
            // isTablet is read through group.n from the welcome flow metrics local, not taken as a
            // parameter.
            boolean isTablet = ((WelcomeFlowMetrics) group.n(WelcomeComposeValues.getLocalWelcomeFlowMetrics())).getIsTablet();
            ComposeLayoutHelper.configure(true, group, 6);
            // dirty << 3 & 8176 moves the three slots up into bits 4–12 (8176 = 112 + 896 + 7168),
            // leaving isTablet's bits 1–3 at 0 since it is passed explicitly with defaults 0. For
            // example, an email slot of 4 becomes 32.
            accountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, group, dirty << 3 & 8176, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        // When group.k() returns null, nothing is registered; otherwise the lambda replays the
        // call with the original changed value.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            scope.a((next, flags) -> accountNotFoundScreen$lambda$0(email, onNavigateToSignUpCheckEmail,
                    onNavigateBackToSignInEnterEmail, changed, (Composer) next, (Integer) flags));
        }
    }

    /**
     * Restart entry: ignores flags and passes changed with bit 0 set through
     * RecomposeScopeImplKt.a, just as the content's restart does.
     */
    private static final Unit accountNotFoundScreen$lambda$0(String email, Function0 onNavigateToSignUpCheckEmail, Function0 onNavigateBackToSignInEnterEmail, int changed, Composer composer, int flags) {
        accountNotFoundScreen(email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
