/*
 * Draws, with Jetpack Compose, the screen confirming that reset-password instructions were sent to
 * an email address. ResetPasswordSentScreen reads the tablet flag from the welcome flow metrics
 * and hands it, with the email and the back callback, to ResetPasswordSentContent. That composable
 * builds a box padded for the system bars, holding the form container and a 48 dp top row with a
 * back icon button. formContent fills the form with the logo, texts, email and back-to-login
 * button. Each composable keeps per-parameter change flags in $dirty and registers a lambda that
 * calls it again with its first arguments.
 */
package app.welcome2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeComposeValues;

import app.ui.components.ComposeButton;

import app.welcome.WelcomeFlowFormContainer;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.foundation.ImageKt;

import app.ui.welcome.WelcomeFlowMetrics;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

public abstract class WelcomeResetPasswordSentScreen {

    /**
     * $changed packs a three-bit flag field for each parameter: bits 1-3 for isTablet, 4-6 for
     * email and 7-9 for onBackClicked, with bit 0 kept apart. Bit 0 of $default means isTablet was
     * not supplied.
     */
    public static final void ResetPasswordSentContent(boolean isTablet, final String email, final Function0 onBackClicked, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onBackClicked, "onBackClicked");
        Composer $composer2 = $composer.g(-1068283169);
        // When isTablet is defaulted, its field is forced to 6 so no comparison is made for it.
        // Otherwise a zero field is filled with 4 or 2, depending on the boolean the composer
        // returns for the value.
        int defaultIsTablet = $default & 1;
        if (defaultIsTablet != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.a(isTablet) ? 4 : 2) | $changed;
        }
        // email (32 or 16) and onBackClicked (256 or 128) are filled the same way, and only when
        // the caller left that field at zero.
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.V(email) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.E(onBackClicked) ? 256 : 128;
        }
        // Mask 0x93 picks bit 0 plus the low flag of each field. The result equals 146 only when
        // the three fields hold 2, 16 and 128 and bit 0 is clear. For example, $dirty 0x92 passes
        // false to p, while 0x94 (isTablet flagged 4) passes true. The else branch calls K()
        // instead of drawing.
        if ($composer2.p(($dirty & 0x93) != 146, $dirty & 1)) {
            // The false default is set only in the drawing branch. The recompose lambda still
            // passes $default along, so a defaulted flag is reset again on the next call.
            if (defaultIsTablet != 0) {
                isTablet = false;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1068283169, $dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentContent (WelcomeSignInResetPasswordInstructionsSentScreen.kt:65)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The box modifier adds padding from the system bar insets, keeping content clear of
            // those bars.
            Modifier boxModifier = WindowInsetsPaddingKt.c(SizeKt.f(modifierCompanion, 0.0F, 1, null), WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, $composer2, 6));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = BoxKt.i(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
            CompositionLocalMap localMap = $composer2.r();
            Modifier materialized = ComposedModifierKt.e($composer2, boxModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.b();
            if ($composer2.j() == null) {
                ComposablesKt.d();
            }
            $composer2.H();
            if ($composer2.e()) {
                $composer2.X(constructor);
            } else {
                $composer2.s();
            }
            Composer updater = Updater.c($composer2);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, compositeKeyHash, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // This copy is an effectively final local that the form lambda can capture. email and
            // onBackClicked are already final.
            boolean isTabletValue = isTablet;
            // The flag 0x6006 | ($dirty << 3 & 0x70) moves isTablet's field from bits 1-3 into
            // bits 4-6, the slot of the container's second argument. For example, an isTablet
            // field of 4 becomes 32.
            WelcomeFlowFormContainer.WelcomeFlowFormContainer(boxScope, isTablet, false, false,
                    ComposableLambdaKt.d(-1356001012, true,
                            (Function3) (scope, composer, changed) -> formContent(isTabletValue, email, onBackClicked, (ColumnScope) scope, (Composer) composer, (Integer) changed),
                            $composer2, 54),
                    $composer2, 0x6006 | $dirty << 3 & 0x70, 6);
            // Top row holding the back button
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getSpaceBetween();
            // The row height comes from Dp.m(48). SpaceBetween with two children places the icon
            // button and the 1 dp spacer at opposite ends.
            Modifier rowModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.m(48));
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement, alignment.l(), $composer2, 6);
            int rowKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
            CompositionLocalMap rowLocalMap = $composer2.r();
            Modifier rowMaterialized = ComposedModifierKt.e($composer2, rowModifier);
            Function0 rowConstructor = nodeFactory.b();
            if ($composer2.j() == null) {
                ComposablesKt.d();
            }
            $composer2.H();
            if ($composer2.e()) {
                $composer2.X(rowConstructor);
            } else {
                $composer2.s();
            }
            Composer rowUpdater = Updater.c($composer2);
            Updater.i(rowUpdater, rowMeasurePolicy, nodeFactory.d());
            Updater.i(rowUpdater, rowLocalMap, nodeFactory.f());
            Updater.i(rowUpdater, rowKeyHash, nodeFactory.c());
            Updater.g(rowUpdater, nodeFactory.a());
            Updater.i(rowUpdater, rowMaterialized, nodeFactory.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // 0x380 isolates onBackClicked's field, which reads 256 only when that callback was
            // flagged as changed. In that case, or when C() returns the Composer.Companion.a()
            // marker, a new lambda wrapping the callback is built and passed to t(). Otherwise the
            // object from C() is reused, so an unchanged callback keeps the same click lambda.
            boolean backClickChanged = ($dirty & 0x380) == 256;
            Object onBackClick = $composer2.C();
            if (backClickChanged || onBackClick == Composer.Companion.a()) {
                onBackClick = (Function0) () -> invokeBackClick(onBackClicked);
                $composer2.t(onBackClick);
            }
            IconButtonKt.c((Function0) onBackClick, null, false, null, null, null, WelcomeSignInResetPasswordSentComposables.INSTANCE.getLogoIconLambda(), $composer2, 1572864, 62);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(1)), $composer2, 6);
            // One v() for each H() above, closing the row's node first and then the box's.
            $composer2.v();
            $composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        // When k() returns a scope, it is given a lambda that calls ResetPasswordSentContent
        // again. The lambda passes the same arguments and $default, plus $changed with bit 0 set
        // through RecomposeScopeImplKt.a; its own flags argument is not used.
        ScopeUpdateScope scopeK = $composer2.k();
        if (scopeK != null) {
            final boolean isTabletFinal = isTablet;
            scopeK.a((composer, changed) -> recomposeContent(isTabletFinal, email, onBackClicked, $changed, $default, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Draws the form body from top to bottom: logo, spacer, title, 5 dp, description, 5 dp, email,
     * 30 dp, button, 15 dp. The draw test uses mask 0x11 against 16. For example, $changed 16
     * passes false to p, while 17 or 0 pass true.
     */
    private static final Unit formContent(boolean isTablet, String email, Function0 onBackClicked, ColumnScope $this$WelcomeFlowFormContainer, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
        if ($composer.p(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1356001012, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentContent.<anonymous>.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:77)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier logoModifier = SizeKt.A(modifierCompanion, null, false, 3, null);
            // The tablet flag picks between the tablet and phone logo drawables. It also sets the
            // spacer below to 40 dp on tablet and 50 dp otherwise.
            ImageKt.d(VectorResources_androidKt.b(ImageVector.Companion,
                    isTablet ? R.drawable.welcome_sign_in_password_logo_tablet : R.drawable.welcome_sign_in_password_logo, $composer,
                    6), null, logoModifier, null, null, 0.0F, null, $composer, 432, 120);
            SpacerKt.a(SizeKt.i(modifierCompanion, isTablet ? Dp.m(40) : Dp.m(50)), $composer, 0);
            String title = StringResources_androidKt.b(R.string.welcome_reset_encryption_password_sent_title, $composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography($composer, 6).getTitleStyle();
            // The title and the email use ColorTokens.getPaletteK(), and the description uses
            // getPaletteLowerH(). All three texts are centred.
            long titleColor = ColorTokens.getPaletteK();
            TextAlign.Companion textAlign = TextAlign.Companion;
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, titleStyle,
                    $composer, 0, 0, 130042);
            // spacing is a plain float of dp, reused for both 5 dp gaps around the description.
            float spacing = 5;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(spacing)), $composer, 6);
            String description = StringResources_androidKt.b(R.string.welcome_reset_encryption_password_sent_description, $composer, 6);
            TextStyle descriptionStyle = extendedMaterialTheme.getTypography($composer, 6).getBodyStyle();
            TextKt.j(description, null, ColorTokens.getPaletteLowerH(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null,
                    descriptionStyle, $composer, 0, 0, 130042);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(spacing)), $composer, 6);
            TextStyle emailStyle = extendedMaterialTheme.getTypography($composer, 6).getBodyStyle();
            long emailColor = ColorTokens.getPaletteK();
            int center = textAlign.a();
            int ellipsis = TextOverflow.Companion.b();
            // The email is kept to one line with soft wrap off and cut with an ellipsis, so a long
            // address stays on a single line.
            TextKt.j(email, null, emailColor, null, 0L, null, null, null, 0L, null, TextAlign.h(center), 0L, ellipsis, false, 1, 0, null, emailStyle,
                    $composer, 0, 24960, 109562);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(30)), $composer, 6);
            // The button calls onBackClicked directly. This is the same callback the top-row icon
            // button reaches through invokeBackClick.
            ComposeButton.blueTermiusButton(onBackClicked, SizeKt.h(modifierCompanion, 0.0F, 1, null), false, WelcomeSignInResetPasswordSentComposables.INSTANCE.getBackToLoginButtonLambda(), $composer, 3120, 4);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(15)), $composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit invokeBackClick(Function0 onBackClicked) {
        onBackClicked.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit recomposeContent(boolean isTablet, String email, Function0 onBackClicked, int $changed, int $default, Composer $composer, int changedFlags) {
        ResetPasswordSentContent(isTablet, email, onBackClicked, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * The entry point's $changed holds email in bits 1-3 and onBackClicked in bits 4-6. These are
     * filled with 4/2 and 32/16 as in the content composable, and mask 0x13 against 18 decides
     * whether to draw.
     */
    public static final void ResetPasswordSentScreen(final String email, final Function0 onBackClicked, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onBackClicked, "onBackClicked");
        Composer $composer2 = $composer.g(-209192538);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.V(email) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.E(onBackClicked) ? 32 : 16;
        }
        if ($composer2.p(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-209192538, $dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentScreen (WelcomeSignInResetPasswordInstructionsSentScreen.kt:49)");
            }
            // isTablet comes from the WelcomeFlowMetrics value read for WelcomeComposeValues'
            // local metrics key, not from a parameter.
            boolean isTablet = ((WelcomeFlowMetrics) $composer2.n(WelcomeComposeValues.getLocalWelcomeFlowMetrics())).getIsTablet();
            ComposeLayoutHelper.configure(true, $composer2, 6);
            // Shifting $dirty left by 3 and masking with 0x3f0 moves email into bits 4-6 and
            // onBackClicked into bits 7-9, their slots in ResetPasswordSentContent. For example,
            // email 4 becomes 32 and callback 32 becomes 256. isTablet's field stays 0 with
            // $default 0, so the content compares that flag itself and uses the passed value.
            ResetPasswordSentContent(isTablet, email, onBackClicked, $composer2, $dirty << 3 & 0x3f0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope scopeK = $composer2.k();
        if (scopeK != null) {
            scopeK.a((composer, changed) -> recomposeScreen(email, onBackClicked, $changed, (Composer) composer, (Integer) changed));
        }
    }

    private static final Unit recomposeScreen(String email, Function0 onBackClicked, int $changed, Composer $composer, int changedFlags) {
        ResetPasswordSentScreen(email, onBackClicked, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }
}
