package app.promo.presentation;

import a0.b4_2;
import a0.f4_2;
import a0.h0_2;
import a0.i0_2;
import a0.q3_2;
import a0.u4_2;
import a0.x_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.l6_2;
import androidx.compose.runtime.t6_2;

import app.layout.WindowSizeInfo;
import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;
import app.ui.components.ComposeButton;
import app.welcome.WelcomeAccentCard;
import app.welcome.WelcomeFlowFormContainer;

import aw.t_2;

import b1.pg_2;

import c2.c_2;
import c2.j_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeCompositionLocals;

import e.m_2;

import h3.i_2;

import lv.m0_2;

import s.h1_2;
import s.p0_2;
import s.r0_2;
import s.w0_2;
import s.w2_2;

import u.a2_2;

import zv.a_2;
import zv.q_2;

/**
 * Screen shown after a subscription is granted: animated gift logo, enjoy text, a savings card and
 * a continue button.
 */
public abstract class WelcomeCongratulationScreenKt {
    public static final void WelcomeCongratulationContent(boolean isTablet, int periodCount, a_2 onContinue,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        t_2.g(onContinue, "onContinue");
        Composer restartComposer = composer.g(-753059046);
        // Bit 1 of defaults means isTablet was not passed. In that case its change bits are forced
        // to 6, meaning static, and the value becomes false below.
        int tabletDefaulted = defaults & 1;
        if (tabletDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isTablet) ? 4 : 2) | changed;
        }
        // Each parameter has its own two bits in dirty: isTablet 0x6, periodCount 0x30, onContinue
        // 0x180. The high bit (4, 32, 256) means the value changed, and the low bit (2, 16, 128)
        // means it is the same.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.c(periodCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onContinue) ? 256 : 128;
        }
        // 0x93 covers the run bit plus the low bit of each parameter. If only the "same" bits are
        // set (146 = 2+16+128) and no run is forced, the whole body is skipped.
        if (restartComposer.p((dirty & 0x93) != 146, dirty & 1)) {
            if (tabletDefaulted != 0) {
                isTablet = false;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-753059046, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationContent (WelcomeCongratulationScreen.kt:73)");
            }
            // True only when onContinue is known to have changed. The back handler must then be
            // rebuilt, or it would call a stale callback.
            boolean onContinueChanged = (dirty & 0x380) == 256;
            Object cachedBackHandler = restartComposer.C();
            if (onContinueChanged || cachedBackHandler == Composer.a.a()) {
                cachedBackHandler = (a_2) () -> invokeOnContinue(onContinue);
                restartComposer.t(cachedBackHandler);
            }
            // The system back gesture continues the flow as well
            m_2.g(true, (a_2) cachedBackHandler, restartComposer, 6, 0);
            c2.m_2 rootModifier = f4_2.c(d_2.f(c2.m_2.a_5, 0.0F, 1, null), u4_2.g(b4_2.a, restartComposer, 6));
            s0_2 rootPolicy = a0.r_2.i(c_2.a.o(), false);
            int compositeHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 localMap = restartComposer.r();
            c2.m_2 materializedModifier = j_2.e(restartComposer, rootModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 nodeFactory = nodeCompanion.b();
            // Creating a layout node needs an applier. Without one, the call below fails instead
            // of building a detached node.
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restartComposer.H();
            // Inserting creates a new node from the factory. Otherwise the existing node is reused
            // and only its properties are updated.
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            // The order of these updates matches what the layout node expects: measure policy,
            // locals and hash first, then the modifier last.
            Composer updater = t6_2.c(restartComposer);
            t6_2.i(updater, rootPolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, compositeHash, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materializedModifier, nodeCompanion.e());
            x_2 boxScope = x_2.a;
            // Copied into a local for capture by the lambda below. The parameter itself is
            // reassigned above, so it cannot be captured directly.
            boolean tablet = isTablet;
            WelcomeFlowFormContainer.WelcomeFlowFormContainer(boxScope, isTablet, false, false,
                    v1.m_2.d(-354248697, true,
                            (q_2) (scope, innerComposer, innerChanged) -> welcomeCongratulationBody(tablet, periodCount,
                                    onContinue, (h0_2) scope, (Composer) innerComposer, (Integer) innerChanged),
                            restartComposer, 54),
                    restartComposer, 0x6006 | dirty << 3 & 0x70, 6);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Registers how to run this function again on its own with the same arguments. This lets a
        // recomposition restart here without going through the caller.
        d5_2 updateScope = restartComposer.k();
        if (updateScope != null) {
            boolean tabletValue = isTablet;
            updateScope.a((nextComposer, nextChanged) -> welcomeCongratulationContentRestart(tabletValue, periodCount,
                    onContinue, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final m0_2 invokeOnContinue(a_2 onContinue) {
        onContinue.a();
        return m0_2.a;
    }

    /**
     * Content inside the form container. Any change to nesting must keep the begin and end calls
     * paired, since each node opened with H() is closed by v().
     */
    private static final m0_2 welcomeCongratulationBody(boolean isTablet, int periodCount,
            a_2 onContinue, h0_2 formContainerScope, Composer composer, int i2) {
        t_2.g(formContainerScope, "$this$WelcomeFlowFormContainer");
        if (composer.p((i2 & 0x11) != 16, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-354248697, i2, -1,
                        "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationContent.<anonymous>.<anonymous> (WelcomeCongratulationScreen.kt:88)");
            }
            c2.m_2.a_2 companion = c2.m_2.a_5;
            c2.m_2 logoModifier = d_2.A(companion, null, false, 3, null);
            c_2.a_2 alignment = c_2.a;
            s0_2 logoPolicy = a0.r_2.i(alignment.o(), false);
            int compositeHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 localMap = composer.r();
            c2.m_2 materializedLogo = j_2.e(composer, logoModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 logoFactory = nodeCompanion.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(logoFactory);
            } else {
                composer.s();
            }
            Composer logoUpdater = t6_2.c(composer);
            t6_2.i(logoUpdater, logoPolicy, nodeCompanion.d());
            t6_2.i(logoUpdater, localMap, nodeCompanion.f());
            t6_2.i(logoUpdater, compositeHash, nodeCompanion.c());
            t6_2.g(logoUpdater, nodeCompanion.a());
            t6_2.i(logoUpdater, materializedLogo, nodeCompanion.e());
            x_2 boxScope = x_2.a;
            // Top and bottom stars pulse in opposite phases
            r0_2 transition = w0_2.g(null, composer, 0, 1);
            w2_2 tween = s.m_2.l(700, 0, s.h0_2.e(), 2, null);
            h1_2 repeatMode = h1_2.Reverse;
            p0_2 repeatSpec = s.m_2.e(tween, repeatMode, 0L, 4, null);
            int transitionFlags = r0_2.f;
            int specFlags = p0_2.d;
            l6_2 topStarsState = w0_2.c(transition, 0.6F, 1.0F, repeatSpec, null, composer,
                    transitionFlags | 0x1b0 | specFlags << 9, 8);
            // The spec is built again here, not reused, but it uses the same 700 ms reverse tween
            // as the top stars.
            l6_2 bottomStarsState = w0_2.c(transition, 1.0F, 0.6F,
                    s.m_2.e(s.m_2.l(700, 0, s.h0_2.e(), 2, null), repeatMode, 0L, 4, null), null,
                    composer, transitionFlags | 0x1b0 | specFlags << 9, 8);
            // The animated value is read while the modifier is built, so each animation frame
            // recomposes this part.
            c2.m_2 topStarsModifier = h2.a_2.a(d_2.A(companion, null, false, 3, null), topStarsFraction(topStarsState));
            p2.d_2.b_2 vectorCompanion = p2.d_2.k;
            a2_2.d(i_2.b(vectorCompanion,
                    isTablet ? R.drawable.welcome_congrats_logo_top_star_tablet : R.drawable.welcome_congrats_logo_top_star,
                    composer, 6), null, topStarsModifier, null, null, 0.0F, null, composer, 48, 120);
            c2.m_2 bottomStarsModifier = h2.a_2.a(d_2.A(companion, null, false, 3, null),
                    bottomStarsFraction(bottomStarsState));
            a2_2.d(i_2.b(vectorCompanion,
                    isTablet ? R.drawable.welcome_congrats_logo_bottom_stars_tablet
                    : R.drawable.welcome_congrats_logo_bottom_stars, composer, 6), null, bottomStarsModifier, null, null,
                    0.0F, null, composer, 48, 120);
            c2.m_2 giftModifier = d_2.A(companion, null, false, 3, null);
            a2_2.d(i_2.b(vectorCompanion,
                    isTablet ? R.drawable.welcome_congrats_logo_gift_tablet : R.drawable.welcome_congrats_logo_gift,
                    composer, 6), null, giftModifier, null, null, 0.0F, null, composer, 432, 120);
            // Closes the logo box opened above.
            composer.v();
            q3_2.a(d_2.i(companion, isTablet ? y3.h_2.m(40) : y3.h_2.m(50)), composer, 0);
            String enjoyText;
            // A plural string with the count is used when periodCount is positive. Zero or a
            // negative value falls back to the full-period text.
            if (periodCount > 0) {
                // Separate group keys for each branch keep the two string lookups from being
                // treated as the same group.
                composer.W(-685103531);
                enjoyText = h3.h_2.a(R.plurals.welcome_subscription_congratulation_enjoy, periodCount,
                        new Object[]{periodCount}, composer, 6);
                composer.Q();
            } else {
                composer.W(-684873108);
                enjoyText = h3.h_2.b(R.string.welcome_subscription_congratulation_enjoy_full, composer, 6);
                composer.Q();
            }
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            m3.f4_2 enjoyStyle = theme.getTypography(composer, 6).getHeadline();
            long enjoyColor = ColorTokens.getTextPrimary();
            x3.j_2.a_2 textAlignCompanion = x3.j_2.b;
            pg_2.j(enjoyText, null, enjoyColor, null, 0L, null, null, null, 0L, null,
                    x3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, enjoyStyle, composer, 0, 0, 130042);
            // Reused for the gap below the title and for the phone gap above the button. Tablets
            // use 40 there instead.
            float spacing = 30;
            q3_2.a(d_2.i(companion, y3.h_2.m(spacing)), composer, 6);
            c2.m_2 cardModifier = d_2.A(d_2.h(companion, 0.0F, 1, null), null, false, 3, null);
            s0_2 cardPolicy = a0.r_2.i(alignment.o(), false);
            int cardHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 cardLocalMap = composer.r();
            c2.m_2 materializedCard = j_2.e(composer, cardModifier);
            a_2 cardFactory = nodeCompanion.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(cardFactory);
            } else {
                composer.s();
            }
            Composer cardUpdater = t6_2.c(composer);
            t6_2.i(cardUpdater, cardPolicy, nodeCompanion.d());
            t6_2.i(cardUpdater, cardLocalMap, nodeCompanion.f());
            t6_2.i(cardUpdater, cardHash, nodeCompanion.c());
            t6_2.g(cardUpdater, nodeCompanion.a());
            t6_2.i(cardUpdater, materializedCard, nodeCompanion.e());
            WelcomeAccentCard.AccentBackground(boxScope, null, composer, 6, 1);
            c_2.b_2 horizontalAlignment = alignment.g();
            a0.i_2.f_2 verticalArrangement = a0.i_2.a.d();
            // The card's background is drawn first, then this column is placed over it inside the
            // same box. 15 dp horizontal and 20 dp vertical padding keep the text off the card
            // edges.
            c2.m_2 columnBase = d_2.y(d_2.h(companion, 0.0F, 1, null), null, false, 3, null);
            float innerSpacing = 15;
            c2.m_2 columnModifier = y2_2.o(columnBase, y3.h_2.m(innerSpacing), y3.h_2.m(20));
            s0_2 columnPolicy = a0.e0_2.a(verticalArrangement, horizontalAlignment, composer, 54);
            int columnHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 columnLocalMap = composer.r();
            c2.m_2 materializedColumn = j_2.e(composer, columnModifier);
            a_2 columnFactory = nodeCompanion.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnFactory);
            } else {
                composer.s();
            }
            Composer columnUpdater = t6_2.c(composer);
            t6_2.i(columnUpdater, columnPolicy, nodeCompanion.d());
            t6_2.i(columnUpdater, columnLocalMap, nodeCompanion.f());
            t6_2.i(columnUpdater, columnHash, nodeCompanion.c());
            t6_2.g(columnUpdater, nodeCompanion.a());
            t6_2.i(columnUpdater, materializedColumn, nodeCompanion.e());
            i0_2 columnScope = i0_2.a;
            String saveUpText = h3.h_2.b(R.string.welcome_subscription_congratulation_save_up_30, composer, 6);
            m3.f4_2 saveUpStyle = theme.getTypography(composer, 6).getTitle();
            pg_2.j(saveUpText, null, ColorTokens.getTextPrimary(), null, 0L, null, null, null, 0L, null,
                    x3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, saveUpStyle, composer, 0, 0, 130042);
            q3_2.a(d_2.i(companion, y3.h_2.m(innerSpacing)), composer, 6);
            String messageText = h3.h_2.b(R.string.welcome_subscription_congratulation_message, composer, 6);
            m3.f4_2 messageStyle = theme.getTypography(composer, 6).getBody();
            pg_2.j(messageText, null, ColorTokens.getTextSecondary(), null, 0L, null, null, null, 0L, null,
                    x3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 130042);
            // Closes the column, then the card box, in reverse order of opening.
            composer.v();
            composer.v();
            q3_2.a(d_2.i(companion, isTablet ? y3.h_2.m(40) : y3.h_2.m(spacing)), composer, 0);
            ComposeButton.WelcomeFlowPrimaryButton(onContinue, d_2.h(companion, 0.0F, 1, null), false,
                    WelcomeCongratulationScreenSingletons.INSTANCE.getContinueButtonContent(), composer, 3120, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final float topStarsFraction(l6_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final float bottomStarsFraction(l6_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Re-entry for a restart. changed | 1 forces the body to run, and the original defaults are
     * kept, so an omitted isTablet still becomes false.
     */
    private static final m0_2 welcomeCongratulationContentRestart(boolean isTablet, int periodCount, a_2 onContinue,
            int changed, int defaults, Composer composer, int i2) {
        WelcomeCongratulationContent(isTablet, periodCount, onContinue, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Entry point. It reads the tablet flag from the welcome window size local rather than taking
     * it as a parameter.
     */
    public static final void WelcomeCongratulationScreen(int periodCount, a_2 onContinue, Composer composer,
            int changed) {
        t_2.g(onContinue, "onContinue");
        Composer restartComposer = composer.g(-863197419);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(periodCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onContinue) ? 32 : 16;
        }
        if (restartComposer.p((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-863197419, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationScreen (WelcomeCongratulationScreen.kt:57)");
            }
            boolean isTablet = ((WindowSizeInfo) restartComposer.n(
                    WelcomeCompositionLocals.getLocalWindowSizeInfo())).isTablet();
            ComposeLayoutHelper.ConfigureSystemBars(true, restartComposer, 6);
            // Shifts this function's change bits by one slot (<< 3) because isTablet takes the
            // first slot in the content function. Mask 0x3f0 keeps only periodCount and
            // onContinue, and passing 0 as defaults means isTablet counts as supplied.
            WelcomeCongratulationContent(isTablet, periodCount, onContinue, restartComposer, dirty << 3 & 0x3f0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        d5_2 updateScope = restartComposer.k();
        if (updateScope != null) {
            updateScope.a((nextComposer, nextChanged) -> welcomeCongratulationScreenRestart(periodCount, onContinue,
                    changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final m0_2 welcomeCongratulationScreenRestart(int periodCount, a_2 onContinue, int changed,
            Composer composer, int i2) {
        WelcomeCongratulationScreen(periodCount, onContinue, composer, g4_2.a(changed | 1));
        return m0_2.a;
    }
}
