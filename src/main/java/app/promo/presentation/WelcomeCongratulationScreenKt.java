/*
 * Draws a congratulation screen with Jetpack Compose: an animated logo made of two star layers and
 * a gift, a headline chosen by periodCount, a card holding two texts, and a single button.
 * WelcomeCongratulationScreen reads the tablet flag from the WelcomeFlowMetrics composition local
 * and passes it, together with periodCount and onContinue, to WelcomeCongratulationContent.
 * Content registers a back lambda that calls onContinue, then emits a root node that holds
 * WelcomeFlowFormContainer. The container's content lambda runs welcomeCongratulationBody, which
 * emits the logo, texts, card and button in order. Both public functions pack per-argument change
 * flags into an int, pass them to the composer.p guard, and hand a restart lambda that calls them
 * again with their captured arguments to the update scope.
 */
package app.promo.presentation;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import colors.TextColorsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import app.ui.welcome.WelcomeFlowMetrics;
import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;
import app.ui.components.ComposeButton;
import app.welcome.WelcomeAccentCard;
import app.welcome.WelcomeFlowFormContainer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeComposeValues;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.TweenSpec;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class WelcomeCongratulationScreenKt {
    /**
     * changed holds a two-bit slot per argument: mask 6 for isTablet, 0x30 for periodCount and
     * 0x180 for onContinue. Bit 0 of defaults marks isTablet as not supplied.
     */
    public static final void WelcomeCongratulationContent(boolean isTablet, int periodCount, Function0 onContinue,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onContinue, "onContinue");
        Composer restartComposer = composer.g(-753059046);
        int tabletDefaulted = defaults & 1;
        // A defaulted isTablet gets a slot of 6, so no composer check runs on it. Its value is
        // replaced by false only inside the guarded branch below.
        if (tabletDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isTablet) ? 4 : 2) | changed;
        }
        // Slots the caller left at zero are filled here: 32 or 16 from restartComposer.c, and 256
        // or 128 from restartComposer.E. A non-zero slot from the caller is kept as it is.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.c(periodCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onContinue) ? 256 : 128;
        }
        // Mask 0x93 reads bit 0 and the low bit of each slot. The first argument is false only for
        // exactly 146 (2 + 16 + 128 with bit 0 clear). For example, dirty = 146 gives false, while
        // a periodCount slot of 32 leaves 2 + 128 = 130 and gives true.
        if (restartComposer.p((dirty & 0x93) != 146, dirty & 1)) {
            if (tabletDefaulted != 0) {
                isTablet = false;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-753059046, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationContent (WelcomeCongratulationScreen.kt:73)");
            }
            // Mask 0x380 covers the onContinue slot and the bit above it, so this flag is true
            // only when the slot holds 256 and that bit is clear. The back lambda is then rebuilt
            // around the current onContinue instead of reusing the object composer.C() returned.
            boolean onContinueChanged = (dirty & 0x380) == 256;
            Object cachedBackHandler = restartComposer.C();
            if (onContinueChanged || cachedBackHandler == Composer.Companion.a()) {
                cachedBackHandler = (Function0) () -> invokeOnContinue(onContinue);
                restartComposer.t(cachedBackHandler);
            }
            // The system back gesture continues the flow as well
            BackHandlerKt.g(true, (Function0) cachedBackHandler, restartComposer, 6, 0);
            Modifier rootModifier = WindowInsetsPaddingKt.c(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, restartComposer, 6));
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            // Long.hashCode folds the 64-bit composite key into an int by XORing its upper and
            // lower halves.
            int compositeHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, rootModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            // The same sequence repeats for each node in this file: check j() for null, call H(),
            // call X with the node factory when e() is true or s() otherwise, then make the
            // Updater calls for policy, locals, hash, nodeCompanion.a() and modifier. Each node
            // later has one matching v() call, and these pairs must keep their order.
            if (restartComposer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, rootPolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // isTablet may be reassigned above, so Java lambdas cannot capture it. The body lambda
            // sees this final copy instead. periodCount and onContinue are never reassigned and
            // are captured directly.
            boolean tablet = isTablet;
            // dirty << 3 & 0x70 moves the isTablet slot from bits 1-2 up to bits 4-5, alongside
            // the fixed flags in 0x6006. For example, a slot of 4 becomes 32 and a slot of 2
            // becomes 16.
            WelcomeFlowFormContainer.WelcomeFlowFormContainer(boxScope, isTablet, false, false,
                    ComposableLambdaKt.rememberComposableLambda(-354248697, true,
                            (Function3) (scope, innerComposer, innerChanged) -> welcomeCongratulationBody(tablet, periodCount,
                                    onContinue, (ColumnScope) scope, (Composer) innerComposer, (Integer) innerChanged),
                            restartComposer, 54),
                    restartComposer, 0x6006 | dirty << 3 & 0x70, 6);
            // Pairs with the root node's restartComposer.H(), so the container call must stay
            // between the two.
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda is handed to updateScope.a only when restartComposer.k() returns
        // non-null. It passes the original changed and defaults rather than dirty, so a defaulted
        // isTablet is defaulted again on the next call. tabletValue is a second final copy, needed
        // for the same capture rule.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            boolean tabletValue = isTablet;
            updateScope.a((nextComposer, nextChanged) -> welcomeCongratulationContentRestart(tabletValue, periodCount,
                    onContinue, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Calls onContinue and returns Unit. The back lambda and the button both end in this same
     * onContinue.
     */
    private static final Unit invokeOnContinue(Function0 onContinue) {
        onContinue.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit welcomeCongratulationBody(boolean isTablet, int periodCount,
            Function0 onContinue, ColumnScope formContainerScope, Composer composer, int i2) {
        // A null container scope is rejected here, before anything is emitted.
        Intrinsics.checkNotNullParameter(formContainerScope, "$this$WelcomeFlowFormContainer");
        // Mask 0x11 reads bits 0 and 4. The guard's first argument is false only when they read
        // exactly 16.
        if (composer.p((i2 & 0x11) != 16, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-354248697, i2, -1,
                        "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationContent.<anonymous>.<anonymous> (WelcomeCongratulationScreen.kt:88)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier logoModifier = SizeKt.A(companion, null, false, 3, null);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy logoPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int compositeHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedLogo = ComposedModifierKt.e(composer, logoModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 logoFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.H();
            if (composer.e()) {
                composer.X(logoFactory);
            } else {
                composer.s();
            }
            Composer logoUpdater = Updater.c(composer);
            Updater.i(logoUpdater, logoPolicy, nodeCompanion.d());
            Updater.i(logoUpdater, localMap, nodeCompanion.f());
            Updater.i(logoUpdater, compositeHash, nodeCompanion.c());
            Updater.g(logoUpdater, nodeCompanion.a());
            Updater.i(logoUpdater, materializedLogo, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Top and bottom stars pulse in opposite phases
            InfiniteTransition transition = InfiniteTransitionKt.g(null, composer, 0, 1);
            // Both values use a 700-length tween with FastOutSlowIn easing, repeated with
            // RepeatMode.Reverse. The bottom spec is rebuilt inline with the same numbers, so any
            // timing change must be made in both places to keep the two values in step.
            TweenSpec tween = AnimationSpecKt.l(700, 0, EasingKt.getFastOutSlowInEasing(), 2, null);
            RepeatMode repeatMode = RepeatMode.Reverse;
            InfiniteRepeatableSpec repeatSpec = AnimationSpecKt.e(tween, repeatMode, 0L, 4, null);
            int transitionFlags = InfiniteTransition.$stable;
            int specFlags = InfiniteRepeatableSpec.$stable;
            // The bounds run from 0.6 to 1.0 for the top stars and from 1.0 to 0.6 for the bottom
            // stars. Their current values feed AlphaKt.alpha through topStarsFraction and
            // bottomStarsFraction.
            State topStarsState = InfiniteTransitionKt.c(transition, 0.6F, 1.0F, repeatSpec, null, composer,
                    transitionFlags | 0x1b0 | specFlags << 9, 8);
            State bottomStarsState = InfiniteTransitionKt.c(transition, 1.0F, 0.6F,
                    AnimationSpecKt.e(AnimationSpecKt.l(700, 0, EasingKt.getFastOutSlowInEasing(), 2, null), repeatMode, 0L, 4, null), null,
                    composer, transitionFlags | 0x1b0 | specFlags << 9, 8);
            Modifier topStarsModifier = AlphaKt.alpha(SizeKt.A(companion, null, false, 3, null), topStarsFraction(topStarsState));
            ImageVector.Companion vectorCompanion = ImageVector.Companion;
            // Each of the three images picks its tablet or phone drawable from isTablet. Only the
            // two star layers get an alpha modifier; the gift has none.
            ImageKt.d(VectorResources_androidKt.b(vectorCompanion,
                    isTablet ? R.drawable.welcome_congrats_logo_top_star_tablet : R.drawable.welcome_congrats_logo_top_star,
                    composer, 6), null, topStarsModifier, null, null, 0.0F, null, composer, 48, 120);
            Modifier bottomStarsModifier = AlphaKt.alpha(SizeKt.A(companion, null, false, 3, null),
                    bottomStarsFraction(bottomStarsState));
            ImageKt.d(VectorResources_androidKt.b(vectorCompanion,
                    isTablet ? R.drawable.welcome_congrats_logo_bottom_stars_tablet
                    : R.drawable.welcome_congrats_logo_bottom_stars, composer, 6), null, bottomStarsModifier, null, null,
                    0.0F, null, composer, 48, 120);
            Modifier giftModifier = SizeKt.A(companion, null, false, 3, null);
            ImageKt.d(VectorResources_androidKt.b(vectorCompanion,
                    isTablet ? R.drawable.welcome_congrats_logo_gift_tablet : R.drawable.welcome_congrats_logo_gift,
                    composer, 6), null, giftModifier, null, null, 0.0F, null, composer, 432, 120);
            // Pairs with the logo box's composer.H(), so the three images belong to that box and
            // the spacer after it does not.
            composer.v();
            // The gap above the headline is 40 on tablets and 50 otherwise.
            SpacerKt.a(SizeKt.i(companion, isTablet ? Dp.m(40) : Dp.m(50)), composer, 0);
            String enjoyText;
            // A positive periodCount selects the plural resource and serves both as its quantity
            // and as its only format argument; for 3, the quantity is 3 and the argument is 3.
            // Zero or a negative count uses the fixed full-text string instead. Each branch has
            // its own composer.W key and ends with composer.Q.
            if (periodCount > 0) {
                composer.W(-685103531);
                enjoyText = StringResources_androidKt.a(R.plurals.welcome_subscription_congratulation_enjoy, periodCount,
                        new Object[]{periodCount}, composer, 6);
                composer.Q();
            } else {
                composer.W(-684873108);
                enjoyText = StringResources_androidKt.b(R.string.welcome_subscription_congratulation_enjoy_full, composer, 6);
                composer.Q();
            }
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle enjoyStyle = theme.getTypography(composer, 6).getHeadline();
            long enjoyColor = TextColorsKt.getTextPrimary(composer, 0);
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            TextKt.j(enjoyText, null, enjoyColor, null, 0L, null, null, null, 0L, null,
                    TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, enjoyStyle, composer, 0, 0, 130042);
            // spacing (30) sets the gap under the headline and is reused for the gap before the
            // button on phones.
            float spacing = 30;
            SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), composer, 6);
            Modifier cardModifier = SizeKt.A(SizeKt.h(companion, 0.0F, 1, null), null, false, 3, null);
            MeasurePolicy cardPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int cardHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap cardLocalMap = composer.r();
            Modifier materializedCard = ComposedModifierKt.e(composer, cardModifier);
            Function0 cardFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.H();
            if (composer.e()) {
                composer.X(cardFactory);
            } else {
                composer.s();
            }
            Composer cardUpdater = Updater.c(composer);
            Updater.i(cardUpdater, cardPolicy, nodeCompanion.d());
            Updater.i(cardUpdater, cardLocalMap, nodeCompanion.f());
            Updater.i(cardUpdater, cardHash, nodeCompanion.c());
            Updater.g(cardUpdater, nodeCompanion.a());
            Updater.i(cardUpdater, materializedCard, nodeCompanion.e());
            // WelcomeAccentCard is emitted first inside the card box, and the text column follows
            // it in the same box.
            WelcomeAccentCard.WelcomeAccentCard(boxScope, null, composer, 6, 1);
            Alignment.Horizontal horizontalAlignment = alignment.g();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Modifier columnBase = SizeKt.y(SizeKt.h(companion, 0.0F, 1, null), null, false, 3, null);
            // innerSpacing (15) is both the first padding value of the column and the gap between
            // its two texts.
            float innerSpacing = 15;
            Modifier columnModifier = PaddingKt.o(columnBase, Dp.m(innerSpacing), Dp.m(20));
            MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
            int columnHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.r();
            Modifier materializedColumn = ComposedModifierKt.e(composer, columnModifier);
            Function0 columnFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnFactory);
            } else {
                composer.s();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnPolicy, nodeCompanion.d());
            Updater.i(columnUpdater, columnLocalMap, nodeCompanion.f());
            Updater.i(columnUpdater, columnHash, nodeCompanion.c());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, materializedColumn, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The first text uses the title style with the primary text color, and the second uses
            // the body style with the secondary color. Both take the same TextAlign value as the
            // headline.
            String saveUpText = StringResources_androidKt.b(R.string.welcome_subscription_congratulation_save_up_30, composer, 6);
            TextStyle saveUpStyle = theme.getTypography(composer, 6).getTitle();
            TextKt.j(saveUpText, null, TextColorsKt.getTextPrimary(composer, 0), null, 0L, null, null, null, 0L, null,
                    TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, saveUpStyle, composer, 0, 0, 130042);
            SpacerKt.a(SizeKt.i(companion, Dp.m(innerSpacing)), composer, 6);
            String messageText = StringResources_androidKt.b(R.string.welcome_subscription_congratulation_message, composer, 6);
            TextStyle messageStyle = theme.getTypography(composer, 6).getBody();
            TextKt.j(messageText, null, TextColorsKt.getTextSecondary(composer, 0), null, 0L, null, null, null, 0L, null,
                    TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 130042);
            // The first of these two v() calls pairs with the column's H() and the second with the
            // card box's H(). Dropping or reordering either one shifts where the spacer and button
            // that follow end up.
            composer.v();
            composer.v();
            // The gap before the button is 40 on tablets and spacing (30) otherwise.
            SpacerKt.a(SizeKt.i(companion, isTablet ? Dp.m(40) : Dp.m(spacing)), composer, 0);
            // The button receives the same onContinue that the back lambda calls, and it takes its
            // label lambda from WelcomeCongratulationComposables.INSTANCE.
            ComposeButton.accentTermiusButton(onContinue, SizeKt.h(companion, 0.0F, 1, null), false,
                    WelcomeCongratulationComposables.INSTANCE.getStartConnectingButtonLambda(), composer, 3120, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the State's current value as a Number and returns it as a float for AlphaKt.alpha.
     * bottomStarsFraction does the same for the other state.
     */
    private static final float topStarsFraction(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final float bottomStarsFraction(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Calls WelcomeCongratulationContent again with the captured arguments. Bit 0 of the original
     * changed flags is set before they pass through RecomposeScopeImplKt.updateChangedFlags, and
     * the composer-supplied i2 is ignored.
     */
    private static final Unit welcomeCongratulationContentRestart(boolean isTablet, int periodCount, Function0 onContinue,
            int changed, int defaults, Composer composer, int i2) {
        WelcomeCongratulationContent(isTablet, periodCount, onContinue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void WelcomeCongratulationScreen(int periodCount, Function0 onContinue, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(onContinue, "onContinue");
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
        // Mask 0x13 reads bit 0 and the low bit of each slot. The first argument is false only for
        // exactly 18 (2 + 16). For example, dirty = 18 gives false, while a periodCount slot of 4
        // gives 20 & 0x13 = 16 and so true.
        if (restartComposer.p((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-863197419, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationScreen (WelcomeCongratulationScreen.kt:57)");
            }
            // isTablet comes from the WelcomeFlowMetrics object that restartComposer.n returns for
            // WelcomeComposeValues.getLocalWelcomeFlowMetrics(). Because defaults is passed as 0
            // below, Content's false default is never used from this path.
            boolean isTablet = ((WelcomeFlowMetrics) restartComposer.n(
                    WelcomeComposeValues.getLocalWelcomeFlowMetrics())).getIsTablet();
            ComposeLayoutHelper.configure(true, restartComposer, 6);
            // Shifting left by 3 moves periodCount's slot from bits 1-2 to bits 4-5 and
            // onContinue's slot from bits 4-5 to bits 7-8, matching Content's layout. Mask 0x3f0
            // leaves the isTablet slot at zero, so Content checks that argument itself. For
            // example, dirty = 4 | 16 = 20 becomes 160 = 32 | 128.
            WelcomeCongratulationContent(isTablet, periodCount, onContinue, restartComposer, dirty << 3 & 0x3f0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // As in Content, the restart lambda passes the original changed value rather than dirty.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            updateScope.a((nextComposer, nextChanged) -> welcomeCongratulationScreenRestart(periodCount, onContinue,
                    changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Ignores the composer-supplied i2 and sets bit 0 of the stored flags before
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    private static final Unit welcomeCongratulationScreenRestart(int periodCount, Function0 onContinue, int changed,
            Composer composer, int i2) {
        WelcomeCongratulationScreen(periodCount, onContinue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
