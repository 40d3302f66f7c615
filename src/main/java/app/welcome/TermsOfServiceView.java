/*
 * Builds a sentence in which two phrases are clickable links, one calling a terms-of-service
 * callback and one a privacy-policy callback. termsOfServiceView reads three string resources and
 * puts them into an AnnotatedString with one LinkAnnotation.Clickable per phrase. It then renders
 * the text with the extended theme's button style. Either callback may be left out through
 * $default, in which case a remembered lambda that does nothing is used. After each pass the
 * function registers termsOfServiceView$lambda$1 so it can be re-run later with the same callbacks
 * and flags.
 */
package app.welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class TermsOfServiceView {
    /**
     * $changed holds three change bits per parameter (bits 1-3 for termsOfServiceClick, 4-6 for
     * privacyPolicyClick). Bit 0 of $default means termsOfServiceClick was omitted, and bit 1
     * means privacyPolicyClick was omitted.
     */
    public static final void termsOfServiceView(Function0 termsOfServiceClick, Function0 privacyPolicyClick, Composer composer, int $changed, int $default) {
        Function0 termsOfServiceClick2;
        Function0 privacyPolicyClick2;
        Composer $composer = composer.startRestartGroup(567300040);
        int $dirty = $changed;
        // An omitted callback gets both bits of mask 6, so it is never compared. Later, ($dirty &
        // 14) gives 6, not 4, so its remembered listener is not rebuilt.
        if (($default & 1) != 0) {
            $dirty |= 6;
            termsOfServiceClick2 = termsOfServiceClick;
        } else if (($changed & 6) == 0) {
            termsOfServiceClick2 = termsOfServiceClick;
            // changedInstance compares by instance: 4 marks a new lambda and 2 an unchanged one,
            // and both the skip test and termsClickChanged read this.
            $dirty |= $composer.changedInstance(termsOfServiceClick2) ? 4 : 2;
        } else {
            termsOfServiceClick2 = termsOfServiceClick;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
            privacyPolicyClick2 = privacyPolicyClick;
        } else if (($changed & 48) == 0) {
            privacyPolicyClick2 = privacyPolicyClick;
            $dirty |= $composer.changedInstance(privacyPolicyClick2) ? 32 : 16;
        } else {
            privacyPolicyClick2 = privacyPolicyClick;
        }
        // Worked example: both callbacks unchanged gives $dirty = 2 | 16 = 18, and 18 & 19 == 18,
        // so the first argument is false and the body may be skipped. A new terms callback gives 4
        // | 16 = 20, and 20 & 19 = 16, so the body runs.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (($default & 1) != 0) {
                // rememberedValue reads slots in call order, so every remembered lookup must
                // happen in the same sequence on each pass. The empty lambda is created once and
                // then reused.
                Object rememberedClick = $composer.rememberedValue();
                if (rememberedClick == Composer.Companion.getEmpty()) {
                    rememberedClick = (Function0) () -> termsOfServiceView$lambda$1$1();
                    $composer.updateRememberedValue(rememberedClick);
                }
                termsOfServiceClick2 = (Function0) rememberedClick;
            }
            if (($default & 2) != 0) {
                Object rememberedClick2 = $composer.rememberedValue();
                if (rememberedClick2 == Composer.Companion.getEmpty()) {
                    rememberedClick2 = (Function0) () -> termsOfServiceView$lambda$1$2();
                    $composer.updateRememberedValue(rememberedClick2);
                }
                privacyPolicyClick2 = (Function0) rememberedClick2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(567300040, $dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.TermsOfServiceView (TermsOfServiceView.kt:21)");
            }
            // termsText is the whole sentence. termsLink and privacyLink are phrases inside it,
            // found by searching rather than by fixed offsets.
            String termsText = StringResources_androidKt.stringResource(R.string.welcome_try_termius_terms_of_service, $composer, 6);
            String termsLink = StringResources_androidKt.stringResource(R.string.welcome_try_termius_terms_of_service_1, $composer, 6);
            String privacyLink = StringResources_androidKt.stringResource(R.string.welcome_try_termius_terms_of_service_2, $composer, 6);
            $composer.startReplaceGroup(-285494255);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            builder.append(termsText);
            // The listener is rebuilt only when the terms callback arrived as a new instance or
            // nothing is remembered yet. Otherwise the stored listener, holding the same callback,
            // is kept.
            boolean termsClickChanged = ($dirty & 14) == 4;
            Object termsListener = $composer.rememberedValue();
            if (termsClickChanged || termsListener == Composer.Companion.getEmpty()) {
                Function0 onTermsClick = termsOfServiceClick2;
                termsListener = (LinkInteractionListener) link -> termsOfServiceLinkClicked(onTermsClick, link);
                $composer.updateRememberedValue(termsListener);
            }
            // Worked example: if termsText were "Read our Terms and Privacy" and termsLink were
            // "Terms", indexOf gives 9 and the link spans 9 to 14.
            LinkInteractionListener linkInteractionListener = (LinkInteractionListener) termsListener;
            // The terms of service link covers the first occurrence of its phrase inside the text
            builder.addLink(new LinkAnnotation.Clickable(termsLink, null, linkInteractionListener, 2, null), StringsKt.indexOf$default(termsText, termsLink, 0, false, 6, null), StringsKt.indexOf$default(termsText, termsLink, 0, false, 6, null) + termsLink.length());
            // The same rule applies to the privacy callback, using bits 4-6 of $dirty, where 32
            // means a new instance.
            boolean privacyClickChanged = ($dirty & 112) == 32;
            Object privacyListener = $composer.rememberedValue();
            if (privacyClickChanged || privacyListener == Composer.Companion.getEmpty()) {
                Function0 onPrivacyClick = privacyPolicyClick2;
                privacyListener = (LinkInteractionListener) link -> privacyPolicyLinkClicked(onPrivacyClick, link);
                $composer.updateRememberedValue(privacyListener);
            }
            // Both links search termsText only, so the privacy phrase has to appear inside that
            // same sentence to be linked there.
            LinkInteractionListener linkInteractionListener2 = (LinkInteractionListener) privacyListener;
            // The privacy policy link covers the first occurrence of its phrase inside the text
            builder.addLink(new LinkAnnotation.Clickable(privacyLink, null, linkInteractionListener2, 2, null), StringsKt.indexOf$default(termsText, privacyLink, 0, false, 6, null), StringsKt.indexOf$default(termsText, privacyLink, 0, false, 6, null) + privacyLink.length());
            AnnotatedString annotatedText = builder.toAnnotatedString();
            // Closing the replace group opened before the builder keeps the two remembered
            // listeners inside it.
            $composer.endReplaceGroup();
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getButton();
            TextKt.k(annotatedText, null, ColorTokens.getPaletteLowerH(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textStyle, $composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved callbacks are captured, including any empty default. $default is passed
            // on unchanged, so omitted callbacks are taken from the remembered slots again on
            // restart.
            Function0 finalTermsOfServiceClick = termsOfServiceClick2;
            Function0 finalPrivacyPolicyClick = privacyPolicyClick2;
            endRestartGroup.updateScope((it, changedInt) -> TermsOfServiceView.termsOfServiceView$lambda$1(finalTermsOfServiceClick, finalPrivacyPolicyClick, $changed, $default, it, changedInt));
        }
    }

    /**
     * Used in place of an omitted terms callback; it does nothing.
     */
    private static final Unit termsOfServiceView$lambda$1$1() {
        return Unit.INSTANCE;
    }

    private static final Unit termsOfServiceView$lambda$1$2() {
        return Unit.INSTANCE;
    }

    /**
     * The clicked LinkAnnotation is ignored; each link only runs its own callback.
     */
    private static final void termsOfServiceLinkClicked(Function0 onClick, LinkAnnotation it) {
        onClick.invoke();
    }

    private static final void privacyPolicyLinkClicked(Function0 onClick, LinkAnnotation it) {
        onClick.invoke();
    }

    /**
     * Restart entry: $changed | 1 sets bit 0, which reaches shouldExecute through $dirty & 1.
     * $changed1 from the composer is not used.
     */
    private static final Unit termsOfServiceView$lambda$1(Function0 $termsOfServiceClick, Function0 $privacyPolicyClick, int $changed, int $default, Composer $composer, int $changed1) {
        TermsOfServiceView.termsOfServiceView($termsOfServiceClick, $privacyPolicyClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
