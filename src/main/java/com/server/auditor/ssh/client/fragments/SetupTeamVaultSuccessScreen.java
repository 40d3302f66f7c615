/*
 * Shows the success screen after a team vault is set up, as a fragment whose UI is a ComposeView
 * holding Compose content. The navigation arguments carry the invited colleague count and the
 * shared entity sections, and they reach the view model only through the factory built on its
 * first lookup. The view model's UiState flow drives ScreenContent, which shows Header, a
 * description for the current state and a section list inside a scrolling column, then Footer,
 * whose button sets result 1000 and finishes the activity. A back-press callback is added in
 * onAttach and removed in onDetach, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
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
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.ColorSchemeKt;

import app.ui.binding.TeamVaultSuccessBinding;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import app.theme.colors.ColorTokens;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel;

import app.ui.components.ComposeButton;

import app.freetrial.TeamVaultSuccessComposables;

import factories.SetupTeamVaultSuccessViewModelFactory;

import androidx.compose.ui.draw.CacheDrawScope;

import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieAnimationState;

import insets.WindowInsetsBuilder;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.BlendMode;

import kotlin.Unit;
import kotlin.Lazy;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.SpanStyle;

import moxy.MvpAppCompatFragment;

import kotlin.collections.CollectionsKt;

import app.theme.TermiusThemeKt;
import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import app.utils.ComposeExtensionsKt;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.BackgroundKt;

public final class SetupTeamVaultSuccessScreen extends MvpAppCompatFragment {
    /**
     * Arguments are read only on the first getNavArgs call, which happens when the view model
     * factory is built. FragmentArgumentsProvider throws IllegalStateException at that point if
     * the fragment was created without an arguments Bundle.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SetupTeamVaultSuccessScreenArgs.class),
            new FragmentArgumentsProvider(this));
    /**
     * Non-null only from onCreateView until onDestroyView. Read it through getBinding, which
     * throws outside that window.
     */
    private TeamVaultSuccessBinding binding;

    /**
     * Resolved on the first getViewModel call, made from composeViewContent while the ComposeView
     * composes, so the view model and its factory are built after the view exists.
     */
    private final Lazy viewModelLazy;
    /**
     * Assigned in onAttach and removed in onDetach. Both places throw through Intrinsics if it was
     * never assigned.
     */
    private OnBackPressedCallback onBackPressedCallback;

    /**
     * Scopes the view model to this fragment as its own store owner. FragmentProvider returns this
     * and ViewModelStoreOwnerProvider casts it. The resulting owner Lazy is shared by
     * ViewModelStoreProvider and DefaultCreationExtrasProvider, so it is resolved once.
     * LazyThreadSafetyMode.NONE does no locking, so that first resolution must happen on a single
     * thread. The null producer makes the extras fall back to the fragment's default creation
     * extras.
     */
    public SetupTeamVaultSuccessScreen() {
        SetupTeamVaultSuccessScreen screen = this;
        // A factory is built from the navigation arguments each time one is requested. The local
        // alias gives the lambda the fragment.
        Function0 factoryProducer = () -> createViewModelArgs(screen);
        FragmentProvider ownerProducer = new FragmentProvider(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupTeamVaultSuccessViewModel.class),
                new ViewModelStoreProvider(owner), new DefaultCreationExtrasProvider(null, owner), factoryProducer);
    }

    /**
     * Lays out the top of the screen in a column. It holds a spacer from Dp.m(46), then a box
     * sized from Dp.m(124) and Dp.m(120) containing the gradient checkmark with the confetti
     * animation added after it, then the gradient-highlighted title between two spacers. Header
     * has no parameters of its own, so $changed bit 1 alone decides both arguments to composer.p.
     */
    private final void Header(Composer $composer, int $changed) {
        Composer composer = $composer.g(1691378233);
        int forceFlag = $changed & 1;
        if (composer.p(forceFlag != 0, forceFlag)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1691378233, $changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.Header (SetupTeamVaultSuccessScreen.kt:220)");
            }
            // Loads the confetti animation from R.raw.confetti. The same result is read twice
            // through getConfettiComposition, once for animating and once for drawing, so both use
            // one composition.
            LottieCompositionResult confettiComposition = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.box_impl(LottieCompositionSpec.RawRes.constructor_impl(R.raw.confetti)), null, null, null, null,
                    null, composer, 6, 62);
            // progress is handed to the animation as a lambda built below, not as a float read
            // here, so each call of that lambda reads the state again.
            LottieAnimationState progress = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(getConfettiComposition(confettiComposition), false, false, false, null, 0.0F, 0,
                    null, false, false, composer, 0, 1022);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            // The key hash, composition locals and materialized modifier are gathered before the
            // layout block and written through the Updater calls below. The same block recurs for
            // every layout in this file. Each block is balanced by one later composer.v() call,
            // and that pairing must be kept when adding or removing children.
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, keyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(46)), composer, 6);
            Alignment boxAlignment = alignment.e();
            Modifier boxModifier = SizeKt.r(columnScope.c(modifierCompanion, alignment.g()), Dp.m(124), Dp.m(120));
            MeasurePolicy boxMeasurePolicy = BoxKt.i(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap boxLocalMap = composer.r();
            Modifier boxMaterializedModifier = ComposedModifierKt.e(composer, boxModifier);
            Function0 boxFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(boxFactory);
            } else {
                composer.s();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.d());
            Updater.i(boxUpdater, boxLocalMap, nodeCompanion.f());
            Updater.i(boxUpdater, boxKeyHash, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxMaterializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The checkmark vector from R.drawable.ic_gradient_checkmark is the first child of the
            // box. The confetti animation is added after it in the same box.
            ImageKt.d(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_gradient_checkmark, composer, 54), null,
                    SizeKt.p(modifierCompanion, Dp.m(72)), null, null, 0.0F, null, composer, 432, 120);
            LottieComposition composition = getConfettiComposition(confettiComposition);
            boolean progressChanged = composer.V(progress);
            Object progressProvider = composer.C();
            // The provider is rebuilt and stored with composer.t only when composer.V(progress) is
            // true or the slot holds Composer.Companion.a(). Otherwise the object returned by
            // composer.C() is reused, so the animation keeps one Function0 while progress stays
            // the same.
            if (progressChanged || progressProvider == Composer.Companion.a()) {
                progressProvider = (Function0) () -> currentConfettiProgress(progress);
                composer.t(progressProvider);
            }
            // LottieAnimationKt.a receives the composition and the cached progress lambda, after
            // the checkmark, inside the same box.
            LottieAnimationKt.a(composition, (Function0) progressProvider, null, false, false, false, false, null, false, null, null,
                    null, false, false, null, null, false, composer, 0, 0, 131068);
            composer.v();
            // One value feeds both spacers around the title. Change it here to keep them equal.
            float spacing = 20;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(spacing)), composer, 6);
            // Linear gradient between two palette tokens. SectionItem builds the same gradient for
            // its icons, so the two must be changed together to stay matched.
            Brush highlightBrush = Brush.Companion.linearGradient_mHitzGk$default(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.j(ColorTokens.getPaletteLowerG0()),
                    Color.j(ColorTokens.getPaletteLowerH0())}), 0L, 0L, 0, 14, null);
            composer.W(1452319878);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            // The highlight helper string must appear literally inside the title string in every
            // locale for the gradient span to land on it.
            String title = StringResources_androidKt.b(R.string.your_team_vault_has_been_configured, composer, 6);
            String highlight = StringResources_androidKt.b(R.string.your_team_vault_has_been_configured_highlight_helper, composer, 6);
            builder.append(title);
            // The highlighted part of the title is painted with the gradient brush
            int highlightStart = StringsKt.indexOf$default(title, highlight, 0, false, 6, null);
            // The span starts at the first occurrence of the helper and runs for its length. For
            // example, a helper of length 6 found at index 10 styles characters 10 to 15. If the
            // helper is absent, indexOf returns -1 and the range passed is -1 to length minus 1.
            builder.c(new SpanStyle(highlightBrush, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, null, 131070, null), highlightStart, highlightStart + highlight.length());
            AnnotatedString annotatedTitle = builder.r();
            composer.Q();
            TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitle();
            int textAlign = TextAlign.Companion.a();
            TextKt.k(annotatedTitle, columnScope.c(modifierCompanion, alignment.g()), 0L, null, 0L, null, null, null, 0L,
                    null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, titleStyle, composer, 0, 0, 261116);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(spacing)), composer, 6);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        // The restart lambda registered here calls Header again through headerUpdateScope, passing
        // the original $changed with bit 1 set. Every composable method in this class ends with
        // the same pattern.
        ScopeUpdateScope updateScope = composer.k();
        if (updateScope != null) {
            updateScope.a((restartComposer, force) -> headerUpdateScope(this, $changed, (Composer) restartComposer,
                    (Integer) force));
            return;
        }
    }

    /**
     * Unwraps the composition result. Header uses it for both the animation state and the drawing
     * call.
     */
    private static final LottieComposition getConfettiComposition(LottieCompositionResult it) {
        return it.getValue();
    }

    /**
     * The state's value is taken as a boxed Number and converted to a primitive float.
     */
    private static final float getConfettiProgress(LottieAnimationState it) {
        return ((Number) it.getValue()).floatValue();
    }

    /**
     * Body of the progress Function0 built in Header. It reads the state on every call, not once
     * during composition.
     */
    private static final float currentConfettiProgress(LottieAnimationState progress) {
        return getConfettiProgress(progress);
    }

    /**
     * Restart entry for Header. The $force argument is ignored.
     */
    private static final Unit headerUpdateScope(SetupTeamVaultSuccessScreen screen, int $changed, Composer $composer,
            int $force) {
        screen.Header($composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content of the scaffold in ScreenContent, called with the scaffold's PaddingValues. An outer
     * column, padded by those values, holds an inner column built with a 1.0F factor and
     * scrollState. The inner column carries Header, the description for the current state and a
     * bottom spacer. Footer is composed after the inner column's block closes, so it sits below
     * the scrolling area instead of scrolling with it.
     */
    private static final Unit screenContentBody(ScrollState scrollState, SetupTeamVaultSuccessScreen screen,
            SetupTeamVaultSuccessViewModel.UiState uiState, PaddingValues contentPaddings, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // contentPaddings is the only parameter checked here, with 4 meaning changed and 2
        // unchanged. If $changed is 18 (2 | 16) with bit 1 clear, ($changed & 0x13) equals 18 and
        // composer.p gets false as its first argument.
        if (($changed & 6) == 0) {
            $changed |= $composer.V(contentPaddings) ? 4 : 2;
        }
        if ($composer.p(($changed & 0x13) != 18, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1126779481, $changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.ScreenContent.<anonymous> (SetupTeamVaultSuccessScreen.kt:159)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier outerModifier = SizeKt.f(PaddingKt.l(modifierCompanion, contentPaddings), 0.0F, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), $composer, 0);
            int keyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap = $composer.r();
            Modifier materializedModifier = ComposedModifierKt.e($composer, outerModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(factory);
            } else {
                $composer.s();
            }
            Composer updater = Updater.c($composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, keyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier scrollModifier = ScrollKt.k(ColumnScope.b(columnScope, modifierCompanion, 1.0F, false, 2, null), scrollState,
                    false, null, false, 14, null);
            MeasurePolicy scrollMeasurePolicy = ColumnKt.a(arrangement.i(), alignment.k(), $composer, 0);
            int scrollKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap scrollLocalMap = $composer.r();
            Modifier scrollMaterializedModifier = ComposedModifierKt.e($composer, scrollModifier);
            Function0 scrollFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(scrollFactory);
            } else {
                $composer.s();
            }
            Composer scrollUpdater = Updater.c($composer);
            Updater.i(scrollUpdater, scrollMeasurePolicy, nodeCompanion.d());
            Updater.i(scrollUpdater, scrollLocalMap, nodeCompanion.f());
            Updater.i(scrollUpdater, scrollKeyHash, nodeCompanion.c());
            Updater.g(scrollUpdater, nodeCompanion.a());
            Updater.i(scrollUpdater, scrollMaterializedModifier, nodeCompanion.e());
            screen.Header($composer, 0);
            // Loading adds nothing below the header, but it still passes through composer.W and
            // composer.Q like the other branches.
            if (Intrinsics.areEqual(uiState, SetupTeamVaultSuccessViewModel.UiState.Loading.INSTANCE)) {
                $composer.W(-1276668905);
                $composer.Q();
            } else if (uiState instanceof SetupTeamVaultSuccessViewModel.UiState.Invited) {
                $composer.W(-1276481572);
                Object[] formatArgs = new Object[1];
                SetupTeamVaultSuccessViewModel.UiState.Invited invited =
                        (SetupTeamVaultSuccessViewModel.UiState.Invited) uiState;
                int invitedCount = invited.getInvitedCount();
                formatArgs[0] = invited.getInvitedCount();
                screen.DescriptionText(StringResources_androidKt.a(R.plurals.n_person_have_been_invited_to_join_your_team_vault,
                        invitedCount, formatArgs, $composer, 6), columnScope.c(modifierCompanion, alignment.g()),
                        $composer, 0);
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(20)), $composer, 6);
                $composer.Q();
            } else {
                // UiState is handled as the closed set Loading, Invited and Shared. Any other
                // value throws NoWhenBranchMatchedException, so a new UiState type needs its own
                // branch here.
                if (!(uiState instanceof SetupTeamVaultSuccessViewModel.UiState.Shared)) {
                    $composer.W(-1149562451);
                    $composer.Q();
                    throw new NoWhenBranchMatchedException();
                }
                $composer.W(-1275739215);
                SetupTeamVaultSuccessViewModel.UiState.Shared shared =
                        (SetupTeamVaultSuccessViewModel.UiState.Shared) uiState;
                // itemCount sums the items across all sections, not the number of sections. For
                // example, sections holding 2 hosts and 3 snippets give 5, which picks the plural
                // form and fills its placeholder.
                Iterator iterator = shared.getSharedEntities().iterator();
                int itemCount = 0;
                while (iterator.hasNext()) {
                    itemCount += ((SetupTeamVaultShareEntitiesSectionType) iterator.next()).getItems().size();
                }
                // With zero items, the moved-items text and its spacer are skipped, and
                // SharedEntitiesSection also draws nothing, leaving only the header and the
                // footer.
                if (itemCount > 0) {
                    $composer.W(-1275589082);
                    String movedText = StringResources_androidKt.a(R.plurals.n_items_have_been_moved_to_team_vault_successfully,
                            itemCount, new Object[]{itemCount}, $composer, 6);
                    Modifier.Companion companion = Modifier.Companion;
                    screen.DescriptionText(movedText, columnScope.c(companion, Alignment.Companion.g()), $composer, 0);
                    SpacerKt.a(SizeKt.i(companion, Dp.m(20)), $composer, 6);
                } else {
                    $composer.W(-1283706649);
                }
                $composer.Q();
                screen.SharedEntitiesSection(shared.getSharedEntities(), $composer, 0);
                $composer.Q();
            }
            // Bottom spacer inside the scrolling column, sized from
            // R.dimen.default_screen_edge_margin.
            SpacerKt.a(SizeKt.i(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, $composer, 6)), $composer, 0);
            $composer.v();
            // Footer is called between the two composer.v() calls: after the scrolling column's
            // block and before the outer column's.
            screen.Footer($composer, 0);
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
     * Wraps the body in a scaffold. The container colour comes from the
     * termius_background_foreground attribute and the content colour from ColorSchemeKt.g applied
     * to the scheme's background. uiState takes change bits 4/2 and the fragment itself 32/16. For
     * example, both unchanged with bit 1 clear gives 2 | 16 = 18, which masked by 0x13 stays 18
     * and passes false to composer.p.
     */
    private final void ScreenContent(SetupTeamVaultSuccessViewModel.UiState uiState, Composer $composer,
            int $changed) {
        int $dirty = $changed;
        Composer composer = $composer.g(1310022808);
        if (($changed & 6) == 0) {
            $dirty = (composer.V(uiState) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.E(this) ? 32 : 16;
        }
        if (composer.p(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1310022808, $dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.ScreenContent (SetupTeamVaultSuccessScreen.kt:151)");
            }
            // scrollState is obtained here, outside the body lambda, and captured by it, so every
            // call of the body uses the same instance.
            ScrollState scrollState = ScrollKt.d(0, composer, 0, 1);
            long containerColor = ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, composer,
                    6);
            long contentColor = ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getBackground_0d7_KjU(), composer, 0);
            // The lambda passed to ScaffoldKt.f forwards scrollState, this fragment and the
            // current uiState to screenContentBody, together with the PaddingValues it is invoked
            // with.
            ScaffoldKt.f(Modifier.Companion, null, null, null, null, 0, containerColor, contentColor, null,
                    ComposableLambdaKt.d(-1126779481, true,
                    (Function3) (contentPaddings, bodyComposer, bodyChanged) -> screenContentBody(scrollState, this,
                    uiState, (PaddingValues) contentPaddings, (Composer) bodyComposer, (Integer) bodyChanged), composer, 54),
                    composer, 805306374, 318);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope updateScope = composer.k();
        if (updateScope != null) {
            updateScope.a((restartComposer, force) -> screenContentUpdateScope(this, uiState, $changed,
                    (Composer) restartComposer, (Integer) force));
        }
    }

    private static final Unit screenContentUpdateScope(SetupTeamVaultSuccessScreen screen,
            SetupTeamVaultSuccessViewModel.UiState uiState, int $changed, Composer $composer, int $force) {
        screen.ScreenContent(uiState, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Composes one row of the shared-entities list. It holds the icon sized from Dp.m(20) and
     * tinted with the gradient, a spacer from Dp.m(10), the title, a spacer built with a 1.0F
     * factor, and the count in the theme's secondary text colour. Change bits are 4/2 for icon,
     * 32/16 for title and 256/128 for count. The mask 0x93 picks bits 1, 2, 16 and 128, so $dirty
     * 146 (2 | 16 | 128) passes false to composer.p.
     */
    private final void SectionItem(ImageVector icon, String title, int count, Composer $composer, int $changed) {
        int $dirty = $changed;
        Composer composer = $composer.g(868160262);
        if (($changed & 6) == 0) {
            $dirty = (composer.V(icon) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.V(title) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.c(count) ? 256 : 128;
        }
        if (composer.p(($dirty & 0x93) != 146, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(868160262, $dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.SectionItem (SetupTeamVaultSuccessScreen.kt:428)");
            }
            // A new gradient Brush is built on every run. It keys the cached draw lambda below,
            // which is rebuilt whenever composer.V(iconBrush) is true.
            Brush iconBrush = Brush.Companion.linearGradient_mHitzGk$default(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.j(ColorTokens.getPaletteLowerG0()),
                    Color.j(ColorTokens.getPaletteLowerH0())}), 0L, 0L, 0, 14, null);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = PaddingKt.n(modifierCompanion, Dp.m(15));
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), Alignment.Companion.l(), composer, 0);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, keyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // A layer with alpha below 1 lets the gradient be blended into the icon only
            Modifier iconModifier = GraphicsLayerModifierKt.graphicsLayer__6ThJ44$default(SizeKt.p(modifierCompanion, Dp.m(20)), 0.0F, 0.0F, 0.99F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, 0, 0, null, 524283, null);
            boolean brushChanged = composer.V(iconBrush);
            Object drawWithCache = composer.C();
            // Same slot reuse as the confetti progress provider in Header. The draw lambda is
            // rebuilt only when the brush check is true or the slot holds Composer.Companion.a().
            if (brushChanged || drawWithCache == Composer.Companion.a()) {
                drawWithCache = (Function1) cacheScope -> sectionItemDrawWithCache(iconBrush, (CacheDrawScope) cacheScope);
                composer.t(drawWithCache);
            }
            // $dirty & 0xe keeps only the icon's bits, bits 1 to 3, for the image call, combined
            // with the fixed 0x30. For example, a changed icon gives 4 | 0x30 = 52.
            ImageKt.d(icon, null, DrawModifierKt.drawWithCache(iconModifier, (Function1) drawWithCache), null, null, 0.0F, null, composer,
                    $dirty & 0xe | 0x30, 120);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // $dirty >> 3 & 0xe moves the title's bits into the first slot of the text call. For
            // example, a changed title (32) shifts to 4.
            TextKt.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getBody(), composer, $dirty >> 3 & 0xe, 0, 131070);
            SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            // The count is shown as a plain decimal string, with no grouping and no plural text.
            String countText = String.valueOf(count);
            TextStyle countStyle = theme.getTypography(composer, 6).getBody();
            TextKt.j(countText, null, ComposeExtensionsKt.colorAttribute(android.R.attr.textColorSecondary, composer, 6),
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0,
                    131066);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope updateScope = composer.k();
        if (updateScope != null) {
            updateScope.a((restartComposer, force) -> sectionItemUpdateScope(this, icon, title, count, $changed,
                    (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Caches draw work for the icon by registering drawBrushOverContent, with the brush captured,
     * as the step that draws around the content.
     */
    private static final DrawResult sectionItemDrawWithCache(Brush iconBrush, CacheDrawScope $this$drawWithCache) {
        Intrinsics.checkNotNullParameter($this$drawWithCache, "$this$drawWithCache");
        return $this$drawWithCache.onDrawWithContent(contentScope -> drawBrushOverContent(iconBrush, contentScope));
    }

    private static final Unit drawBrushOverContent(Brush iconBrush, ContentDrawScope $this$onDrawWithContent) {
        Intrinsics.checkNotNullParameter($this$onDrawWithContent, "$this$onDrawWithContent");
        // The call order matters here. SrcAtop draws the brush only where the destination already
        // has alpha, so whatever c2 puts down first is what the gradient takes its shape from.
        $this$onDrawWithContent.c2();
        DrawScope.f2($this$onDrawWithContent, iconBrush, 0L, 0L, 0.0F, null, null, BlendMode.Companion.getSrcAtop_0nO6VwU(), 62, null);
        return Unit.INSTANCE;
    }

    private static final Unit sectionItemUpdateScope(SetupTeamVaultSuccessScreen screen, ImageVector icon, String title,
            int count, int $changed, Composer $composer, int $force) {
        screen.SectionItem(icon, title, count, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Composes a rounded, backgrounded column with one SectionItem for each section that has
     * items, and a divider before each such section from index 1 on. When no section has items,
     * including an empty list, it returns before any layout but still registers its restart
     * lambda. items takes change bits 4/2 and the fragment 32/16.
     */
    private final void SharedEntitiesSection(List items, Composer $composer, int $changed) {
        Composer composer = $composer.g(141051217);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.E(items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        $dirty = ($changed & 0x30) == 0 ? $dirty | (composer.E(this) ? 32 : 16) : $dirty;
        // index counts every section, including empty ones, and is used only to decide whether a
        // divider is drawn.
        int index = 0;
        if (composer.p(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(141051217, $dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.SharedEntitiesSection (SetupTeamVaultSuccessScreen.kt:291)");
            }
            boolean hasSharedItems = false;
            // An empty list leaves hasSharedItems false. Otherwise the scan stops at the first
            // section that has items.
            if (items == null || !items.isEmpty()) {
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    if (!((SetupTeamVaultShareEntitiesSectionType) iterator.next()).getItems().isEmpty()) {
                        hasSharedItems = true;
                        break;
                    }
                }
            }
            if (!hasSharedItems) {
                if (ComposerKt.k()) {
                    ComposerKt.o();
                }
                ScopeUpdateScope emptyUpdateScope = composer.k();
                if (emptyUpdateScope != null) {
                    emptyUpdateScope.a((restartComposer, force) -> sharedEntitiesSectionEmptyUpdateScope(this, items,
                            $changed, (Composer) restartComposer, (Integer) force));
                    return;
                }
                return;
            }
            // Section container: padded from R.dimen.default_screen_edge_margin through
            // PaddingKt.p, filled with the termius_background_background attribute colour, in a
            // rounded shape from Dp.m(10).
            Modifier sectionModifier = BackgroundKt.c(PaddingKt.p(Modifier.Companion,
                    PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null),
                    ComposeExtensionsKt.colorAttribute(R.attr.termius_background_background, composer, 6),
                    RoundedCornerShapeKt.c(Dp.m(10)));
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, sectionModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, keyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            composer.W(-679016924);
            for (Object item : items) {
                int nextIndex = index + 1;
                // Guards the int counter: if index ever turned negative after passing
                // Int.MAX_VALUE, throwIndexOverflow throws instead of continuing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SetupTeamVaultShareEntitiesSectionType type = (SetupTeamVaultShareEntitiesSectionType) item;
                if (!type.getItems().isEmpty()) {
                    // Inside the loop, index never exceeds the last index, so only the lower bound
                    // decides. Empty sections still advance index, so for sections [Hosts empty,
                    // Snippets 2] a divider is placed above Snippets even though it is the first
                    // row shown.
                    if (1 <= index && index <= CollectionsKt.getLastIndex(items)) {
                        composer.W(1005439832);
                        DividerKt.e(null, 0.0F,
                                ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, composer, 6),
                                composer, 0, 3);
                    } else {
                        composer.W(992844315);
                    }
                    composer.Q();
                    // Each section type maps to its own icon and label, with the count taken from
                    // that section's items list. Hosts and KnownHosts share
                    // R.drawable.ic_gradient_host. $dirty << 6 & 0x1c00 moves the fragment's own
                    // bits (32 or 16) up six places, so 32 becomes 2048, and drops the items'
                    // bits.
                    if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                        composer.W(1005682128);
                        SectionItem(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_group, composer, 54),
                                StringResources_androidKt.b(R.string.expandable_section_groups, composer, 6),
                                ((SetupTeamVaultShareEntitiesSectionType.Groups) type).getItems().size(),
                                composer, $dirty << 6 & 0x1c00);
                        composer.Q();
                    } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                        composer.W(1006083113);
                        SectionItem(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_gradient_host, composer, 54),
                                StringResources_androidKt.b(R.string.expandable_section_hosts, composer, 6),
                                ((SetupTeamVaultShareEntitiesSectionType.Hosts) type).getItems().size(),
                                composer, $dirty << 6 & 0x1c00);
                        composer.Q();
                    } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                        composer.W(1006493739);
                        SectionItem(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_snippets, composer, 54),
                                StringResources_androidKt.b(R.string.expandable_section_snippets, composer, 6),
                                ((SetupTeamVaultShareEntitiesSectionType.Snippets) type).getItems().size(),
                                composer, $dirty << 6 & 0x1c00);
                        composer.Q();
                    } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                        composer.W(1006909852);
                        SectionItem(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_snippet_package, composer, 54),
                                StringResources_androidKt.b(R.string.expandable_section_snippet_packages, composer, 6),
                                ((SetupTeamVaultShareEntitiesSectionType.SnippetPackages) type).getItems().size(),
                                composer, $dirty << 6 & 0x1c00);
                        composer.Q();
                    } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                        composer.W(1007340318);
                        SectionItem(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.menu_portforward, composer, 54),
                                StringResources_androidKt.b(R.string.expandable_section_port_forwardings, composer, 6),
                                ((SetupTeamVaultShareEntitiesSectionType.PortForwardings) type).getItems().size(),
                                composer, $dirty << 6 & 0x1c00);
                        composer.Q();
                    } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                        composer.W(1007763561);
                        SectionItem(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_identity, composer, 54),
                                StringResources_androidKt.b(R.string.expandable_section_identities, composer, 6),
                                ((SetupTeamVaultShareEntitiesSectionType.Identities) type).getItems().size(),
                                composer, $dirty << 6 & 0x1c00);
                        composer.Q();
                    } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                        composer.W(1008173040);
                        SectionItem(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_key, composer, 54),
                                StringResources_androidKt.b(R.string.expandable_section_ssh_keys, composer, 6),
                                ((SetupTeamVaultShareEntitiesSectionType.SshKeys) type).getItems().size(),
                                composer, $dirty << 6 & 0x1c00);
                        composer.Q();
                    } else {
                        // A section type outside the eight handled here throws
                        // NoWhenBranchMatchedException, so a new type needs a branch with its own
                        // icon and label.
                        if (!(type instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts)) {
                            composer.W(-937389774);
                            composer.Q();
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.W(1008579171);
                        SectionItem(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_gradient_host, composer, 54),
                                StringResources_androidKt.b(R.string.expandable_section_known_hosts, composer, 6),
                                ((SetupTeamVaultShareEntitiesSectionType.KnownHosts) type).getItems().size(),
                                composer, $dirty << 6 & 0x1c00);
                        composer.Q();
                    }
                }
                index = nextIndex;
            }
            composer.Q();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope updateScope = composer.k();
        if (updateScope == null) {
            return;
        }
        updateScope.a((restartComposer, force) -> sharedEntitiesSectionUpdateScope(this, items, $changed,
                (Composer) restartComposer, (Integer) force));
    }

    // Restart used when the section was left out for having no shared items
    private static final Unit sharedEntitiesSectionEmptyUpdateScope(SetupTeamVaultSuccessScreen screen, List items,
            int $changed, Composer $composer, int $force) {
        screen.SharedEntitiesSection(items, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit sharedEntitiesSectionUpdateScope(SetupTeamVaultSuccessScreen screen, List items,
            int $changed, Composer $composer, int $force) {
        screen.SharedEntitiesSection(items, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Action of the footer button: the hosting activity receives result code 1000 and then
     * finishes.
     */
    private static final Unit footerButtonClick(SetupTeamVaultSuccessScreen screen) {
        screen.finishWithResult(1000);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for Footer. The $force argument is ignored.
     */
    private static final Unit footerUpdateScope(SetupTeamVaultSuccessScreen screen, int $changed, Composer $composer,
            int $force) {
        screen.Footer($composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Applies a WindowInsetsBuilder, built from two WindowInsetsCompat types, to the binding root
     * through ViewCompat.E0. It needs the binding, so onCreateView calls it only after inflation.
     */
    private final void initNavigation() {
        WindowInsetsBuilder navigationInsets = new WindowInsetsBuilder(WindowInsetsCompat.Type.i(), WindowInsetsCompat.Type.d());
        ViewCompat.E0(getBinding().getRoot(), navigationInsets);
    }

    private final SetupTeamVaultSuccessScreenArgs getNavArgs() {
        return (SetupTeamVaultSuccessScreenArgs) navArgs.getValue();
    }

    /**
     * Throws IllegalStateException, with no message, when called before onCreateView or after
     * onDestroyView.
     */
    private final TeamVaultSuccessBinding getBinding() {
        TeamVaultSuccessBinding currentBinding = binding;
        if (currentBinding == null) {
            throw new IllegalStateException();
        }
        return currentBinding;
    }

    /**
     * The first call creates the view model through viewModelLazy, which also reads the navigation
     * arguments through the factory.
     */
    private final SetupTeamVaultSuccessViewModel getViewModel() {
        return (SetupTeamVaultSuccessViewModel) viewModelLazy.getValue();
    }

    /**
     * Root content of the ComposeView. It turns the view model's uiState flow into a State through
     * FlowExtKt.b and hands that State, not its value, to the lambda given to TermiusTheme, so the
     * value is read inside themedScreenContent.
     */
    private static final Unit composeViewContent(SetupTeamVaultSuccessScreen screen, Composer $composer,
            int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(499098180, $changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.initViews.<anonymous>.<anonymous> (SetupTeamVaultSuccessScreen.kt:137)");
            }
            // getViewModel is called only here in this class, so the view model, its factory and
            // the argument read all happen during the first composition.
            State uiState = FlowExtKt.b(screen.getViewModel().getUiState(), null, null, null, $composer, 0, 7);
            TermiusThemeKt.TermiusTheme(false,
                    ComposableLambdaKt.d(1601099464, true,
                    (Function2) (themedComposer, themedChanged) -> themedScreenContent(screen, uiState,
                    (Composer) themedComposer, (Integer) themedChanged), $composer, 54), $composer, 48, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the current UiState out of the collected State each time themedScreenContent runs.
     */
    private static final SetupTeamVaultSuccessViewModel.UiState uiStateOf(State uiState) {
        return (SetupTeamVaultSuccessViewModel.UiState) uiState.getValue();
    }

    /**
     * Passes the current UiState to ScreenContent with $changed 0, so ScreenContent takes both the
     * uiState and the fragment branches of its change checks.
     */
    private static final Unit themedScreenContent(SetupTeamVaultSuccessScreen screen, State uiState,
            Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1601099464, $changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.initViews.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultSuccessScreen.kt:140)");
            }
            screen.ScreenContent(uiStateOf(uiState), $composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    // Consumes back presses while this screen is shown
    private static final Unit onBackPressedHandler(OnBackPressedCallback $this$addCallback) {
        // Nothing runs besides the null check, so a back press neither pops nor finishes anything
        // while the callback is enabled. The footer button is the way off this screen.
        Intrinsics.checkNotNullParameter($this$addCallback, "$this$addCallback");
        return Unit.INSTANCE;
    }

    /**
     * Builds the view model factory from the navigation arguments: the invited colleague count and
     * the shared-entity array converted to a List. A null array throws through
     * checkNotNullExpressionValue before the factory is made.
     */
    private static final ViewModelProvider.Factory createViewModelArgs(SetupTeamVaultSuccessScreen screen) {
        int invitedColleaguesCount = screen.getNavArgs().getInvitedColleaguesCount();
        SetupTeamVaultShareEntitiesSectionType[] sharedEntities = screen.getNavArgs().getSharedEntities();
        Intrinsics.checkNotNullExpressionValue(sharedEntities, "getSharedEntities(...)");
        List sharedEntitiesList = ArraysKt.toList(sharedEntities);
        return new SetupTeamVaultSuccessViewModelFactory(invitedColleaguesCount, sharedEntitiesList);
    }

    /**
     * Its composition is disposed when the view tree's lifecycle is destroyed, in step with the
     * binding being cleared in onDestroyView. Its content is composeViewContent bound to this
     * fragment.
     */
    private final void initViews() {
        ComposeView composeView = getBinding().composeView;
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) ComposableLambdaKt.b(499098180, true,
                (Function2) (contentComposer, contentChanged) -> composeViewContent(this, (Composer) contentComposer,
                (Integer) contentChanged)));
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached. The result is
     * set before finish so that it reaches the caller.
     */
    private final void finishWithResult(int resultCode) {
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        activity.setResult(resultCode);
        activity.finish();
    }

    private static final Unit descriptionTextUpdateScope(SetupTeamVaultSuccessScreen screen, String text,
            Modifier modifier, int $changed, Composer $composer, int $force) {
        screen.DescriptionText(text, modifier, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws description text in the theme's secondary text colour, using the body style and the
     * alignment from TextAlign.Companion.a(). text takes bits 4/2 and modifier 32/16. $dirty &
     * 0x7e passes both on to the text call unchanged, so for example 4 | 32 = 36 stays 36.
     */
    private final void DescriptionText(String text, Modifier modifier, Composer $composer, int $changed) {
        Composer composer = $composer.g(-634469823);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.V(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.V(modifier) ? 32 : 16;
        }
        if (composer.p(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-634469823, $dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.DescriptionText (SetupTeamVaultSuccessScreen.kt:280)");
            }
            long textColor = ComposeExtensionsKt.colorAttribute(android.R.attr.textColorSecondary, composer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody();
            TextKt.j(text, modifier, textColor, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0,
                    false, 0, 0, null, textStyle, composer, $dirty & 0x7e, 0, 130040);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope updateScope = composer.k();
        if (updateScope != null) {
            updateScope.a((restartComposer, force) -> descriptionTextUpdateScope(this, text, modifier, $changed,
                    (Composer) restartComposer, (Integer) force));
            return;
        }
    }

    /**
     * Composes a full-width column on the termius_background_foreground colour. It holds a divider
     * in R.color.colorDividerAlt, a margin spacer, the accent button whose content is
     * TeamVaultSuccessComposables.getSuccessLambda, and another margin spacer. The fragment itself
     * is the only parameter, taking bits 4/2, and ($dirty & 3) equal to 2 means unchanged with bit
     * 1 clear.
     */
    private final void Footer(Composer $composer, int $changed) {
        int $dirty = $changed;
        Composer composer = $composer.g(-772914361);
        if (($changed & 6) == 0) {
            $dirty = (composer.E(this) ? 4 : 2) | $changed;
        }
        if (composer.p(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-772914361, $dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.Footer (SetupTeamVaultSuccessScreen.kt:382)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier footerModifier = BackgroundKt.d(SizeKt.h(modifierCompanion, 0.0F, 1, null),
                    ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, composer, 6), null, 2,
                    null);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, footerModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, keyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            DividerKt.e(null, 0.0F, ColorResources_androidKt.colorResource(R.color.colorDividerAlt, composer, 6), composer, 0, 3);
            SpacerKt.a(SizeKt.i(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6)), composer,
                    0);
            // The click lambda is cached against this fragment. It is rebuilt only when
            // composer.E(this) is true or the slot holds Composer.Companion.a().
            boolean screenChanged = composer.E(this);
            Object onClick = composer.C();
            if (screenChanged || onClick == Composer.Companion.a()) {
                SetupTeamVaultSuccessScreen screen = this;
                onClick = (Function0) () -> footerButtonClick(screen);
                composer.t(onClick);
            }
            ComposeButton.accentTermiusButton((Function0) onClick,
                    SizeKt.h(PaddingKt.p(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6),
                    0.0F, 2, null), 0.0F, 1, null), false, TeamVaultSuccessComposables.INSTANCE.getSuccessLambda(),
                    composer, 3072, 4);
            SpacerKt.a(SizeKt.i(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6)), composer,
                    0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope updateScope = composer.k();
        if (updateScope != null) {
            updateScope.a((restartComposer, force) -> footerUpdateScope(this, $changed, (Composer) restartComposer,
                    (Integer) force));
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Registers the callback with this fragment as its lifecycle owner, so the dispatcher also
        // drops it once that lifecycle is destroyed. It is enabled explicitly just below.
        OnBackPressedCallback callback = OnBackPressedDispatcherKt.addCallback$default(requireActivity().getOnBackPressedDispatcher(),
                this, false, backCallback -> onBackPressedHandler((OnBackPressedCallback) backCallback), 2, null);
        this.onBackPressedCallback = callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            callback = null;
        }
        callback.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view returned by super.onCreateView is discarded, and the binding root is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must be set before initNavigation and initViews, since both read it through
        // getBinding.
        this.binding = TeamVaultSuccessBinding.inflate(inflater, container, false);
        initNavigation();
        initViews();
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, getBinding throws.
        this.binding = null;
    }

    @Override
    public void onDetach() {
        // Removes the callback registered in onAttach. If onAttach never assigned it, Intrinsics
        // throws UninitializedPropertyAccessException before remove is reached.
        OnBackPressedCallback callback = this.onBackPressedCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            callback = null;
        }
        callback.remove();
        super.onDetach();
    }
}
