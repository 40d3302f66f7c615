/*
 * Shows a snippet variable setup screen as a Compose scaffold. The top bar has a back or close
 * button and a submit action, and the body hosts the SnippetVariableSetup fragment, whose
 * arguments are built from the snippet loaded by its local id. The main composable gets or
 * receives the view model, initializes it and sets its panel flag. It then collects two flows: run
 * events, which are forwarded to onNavigateToRunSnippetHostSelect, and screen events, which either
 * prepare the snippet or call onBackClick. Event handlers and click lambdas are stored in the
 * composer and rebuilt only when the inputs they capture are marked changed.
 */
package app.terminal.presentation;

import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ScaffoldKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup;
import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetupArgs;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel;

import app.di.ServiceContainer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.Flow;

import app.ssh.ObserveAsEventsKt;

import app.theme.ExtendedMaterialTheme;

import app.utils.ComposeExtensionsKt;

import androidx.compose.material.icons.filled.CloseKt;

/**
 * Holds the screen composable, the lambdas it hands to the scaffold and top bar, and the fragment
 * configurator; all members are static and no state is kept between calls.
 */
public abstract class TerminalSnippetVariableSetupScreenKt {

    /**
     * The caller's change bits arrive in changed, and defaultMask picks which arguments take
     * defaults: bit 1 makes showTextAction true, 16 makes asClosing false, 128 gets the view model
     * from LocalViewModelStoreOwner, and 256 uses Modifier.Companion. The three callbacks and
     * snippetSourceOrigin must be non-null, or checkNotNullParameter throws before anything is
     * composed. The local dirty collects one group of bits per parameter, and those bits later
     * decide whether cached handlers are rebuilt.
     */
    public static final void terminalSnippetVariableSetupScreen(
        boolean showTextAction,
        SnippetSourceOrigin snippetSourceOrigin,
        long snippetLocalId,
        boolean inPanel,
        boolean asClosing,
        Function0 onBackClick,
        Function1 onNavigateToRunSnippetHostSelect,
        SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel,
        Modifier modifier,
        Composer composer,
        int changed,
        int defaultMask
    ) {
        int dirty;
        SnippetVariableSetupScreenViewModel viewModel;
        Modifier materialized;
        Intrinsics.checkNotNullParameter(snippetSourceOrigin, "snippetSourceOrigin");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onNavigateToRunSnippetHostSelect, "onNavigateToRunSnippetHostSelect");
        // Every later composer call in this method goes through restartComposer, the group opened
        // here under this method's key, so the same key must stay paired with the trace call and
        // the restart lambda.
        Composer restartComposer = composer.g(819210967);
        int showTextActionDefault = defaultMask & 1;
        if (showTextActionDefault != 0) {
            // A defaulted argument fills its slot with 6 without asking the composer; the real
            // default value is assigned further down, only when defaults are applied.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When the caller left the slot empty ((changed & 6) == 0), the composer's answer for
            // the new value sets it: 4 marks it changed and 2 marks it unchanged.
            dirty = changed | (restartComposer.a(showTextAction) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The origin is checked by its enum ordinal, so the slot depends only on which
            // constant was passed.
            dirty |= restartComposer.c(snippetSourceOrigin.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.d(snippetLocalId) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.a(inPanel) ? 2048 : 1024;
        }
        int asClosingDefault = defaultMask & 16;
        if (asClosingDefault != 0) {
            // 24576 is 16384 | 8192, both bits of the asClosing slot. Setting both, as for
            // showTextAction, means the value is not checked when it is defaulted.
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.a(asClosing) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restartComposer.E(onBackClick) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restartComposer.E(onNavigateToRunSnippetHostSelect) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            int viewModelFlag;
            // The view model slot uses 8388608 for changed and 4194304 for unchanged. When bit 128
            // of defaultMask is set, the passed instance is ignored and the slot reads unchanged.
            // Otherwise bit 16777216 of changed decides whether V or E checks the instance.
            if ((defaultMask & 128) == 0 && ((changed & 16777216) == 0
                    ? restartComposer.V(snippetVariableSetupScreenViewModel)
                    : restartComposer.E(snippetVariableSetupScreenViewModel))) {
                viewModelFlag = 8388608;
            } else {
                viewModelFlag = 4194304;
            }
            dirty |= viewModelFlag;
        }
        int modifierDefault = defaultMask & 256;
        if (modifierDefault != 0) {
            // 100663296 is 67108864 | 33554432, the whole modifier slot, set when the modifier is
            // defaulted.
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= restartComposer.V(modifier) ? 67108864 : 33554432;
        }
        // When p returns false, the body does not run: K is called and the incoming view model and
        // modifier become the values the restart lambda captures.
        if (!restartComposer.p((38347923 & dirty) != 38347922, dirty & 1)) {
            restartComposer.K();
            viewModel = snippetVariableSetupScreenViewModel;
            materialized = modifier;
        } else {
            restartComposer.F();
            // With bit 1 of changed set and N false, defaults are not applied again. The arguments
            // are kept as given, and only the view model slot is cleared: -29360129 is the
            // complement of 29360128, which is 16777216 | 8388608 | 4194304.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                materialized = modifier;
                if ((defaultMask & 128) != 0) {
                    dirty &= -29360129;
                }
                viewModel = snippetVariableSetupScreenViewModel;
            } else {
                if (showTextActionDefault != 0) {
                    showTextAction = true;
                }
                if (asClosingDefault != 0) {
                    asClosing = false;
                }
                if ((defaultMask & 128) != 0) {
                    // An owner must be provided through LocalViewModelStoreOwner, or the body
                    // throws IllegalStateException. The creation extras come from the owner only
                    // when it has a default provider factory; otherwise they are empty.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.c(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    viewModel = (SnippetVariableSetupScreenViewModel) ViewModelKt.b(Reflection.getOrCreateKotlinClass(SnippetVariableSetupScreenViewModel.class), owner, null, null, extras, restartComposer, 0, 0);
                    // Clearing the view model slot means a resolved instance is never reported as
                    // changed by the caller's bits, so the handler rebuild below depends only on
                    // E(viewModel).
                    dirty &= -29360129;
                } else {
                    viewModel = snippetVariableSetupScreenViewModel;
                }
                // Modifier.Companion is the empty modifier and is used when bit 256 of defaultMask
                // is set.
                materialized = modifierDefault != 0 ? Modifier.Companion : modifier;
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(819210967, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalSnippetVariableSetupScreen (TerminalSnippetVariableSetupScreen.kt:56)");
            }
            SnippetVariableSetupScreenViewModel.Companion companion = SnippetVariableSetupScreenViewModel.Companion;
            // Runs each time the body runs, not only the first time, so initialize and setInPanel
            // must be safe to call repeatedly with the same instance.
            companion.initialize(viewModel);
            viewModel.setInPanel(inPanel);
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) restartComposer.n(CompositionLocalsKt.r());
            Flow snippetItemRunEvent = viewModel.getSnippetItemRunEvent();
            // 3670016 is the three-bit slot of onNavigateToRunSnippetHostSelect, and a value of
            // 1048576 means it was marked changed above. The stored handler is replaced only then,
            // or when the stored slot still holds Composer.Companion.a().
            boolean invalidRunHandler = (3670016 & dirty) == 1048576;
            Object runHandler = restartComposer.C();
            if (invalidRunHandler || runHandler == Composer.Companion.a()) {
                // The new handler captures the current callback, so a replaced callback is only
                // seen after the stored handler is rebuilt.
                runHandler = (Function1) given0 -> snippetVariableSetup1AfterSetupRunEventHandler$lambda_77_lambda_76(onNavigateToRunSnippetHostSelect, (SnippetItem) given0);
                restartComposer.t(runHandler);
            }
            ObserveAsEventsKt.ObserveAsEvents(snippetItemRunEvent, null, null, (Function1) runHandler, restartComposer, 0, 6);
            Flow fragmentActions = viewModel.getScreenEvents();
            // The action handler captures keyboardController, viewModel and onBackClick. Its
            // rebuild flag ORs the view model test, the keyboard test and the onBackClick slot
            // (458752 & dirty equal to 131072), using non-short-circuit | so every check runs each
            // time.
            boolean invalidKeyboard = restartComposer.V(keyboardController);
            // The view model counts as changed when its dirty bits say so or when the instance check reports a change.
            boolean invalidActionHandler = ((29360128 & dirty ^ 12582912) > 8388608 && restartComposer.E(viewModel) || (dirty & 12582912) == 8388608)
                    | invalidKeyboard
                    | ((458752 & dirty) == 131072);
            Object actionHandler = restartComposer.C();
            if (invalidActionHandler || actionHandler == Composer.Companion.a()) {
                actionHandler = (Function1) given0 -> terminalSnippetVariableSetupScreen$lambda_66(keyboardController, viewModel, onBackClick, (SnippetVariableSetupScreenViewModel.ScreenEvent) given0);
                restartComposer.t(actionHandler);
            }
            // Screen events are delivered to the stored handler; a cancel event reaches
            // onBackClick through this path, and a prepare event goes back into the view model.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) actionHandler, restartComposer, 0, 1);
            // showTextAction and asClosing may have been reassigned when defaults were applied.
            // Copying them into locals that never change is what lets the Java lambdas below
            // capture them.
            boolean asClosingValue = asClosing;
            boolean showTextActionValue = showTextAction;
            // The first lambda builds the top bar and the last one hosts the fragment with the
            // scaffold's padding. For a caller-checked modifier marked changed, dirty holds
            // 67108864; shifted right by 24 and masked with 14, this becomes 4, which moves the
            // modifier's change bits into the slot of the scaffold's first argument.
            ScaffoldKt.f(materialized, ComposableLambdaKt.d(-155443557, true, (Function2) (given0, given1) -> terminalSnippetVariableSetupScreenScaffold_1Content$lambda_101(inPanel, keyboardController, onBackClick, asClosingValue, showTextActionValue, viewModel, (Composer) given0, (Integer) given1), restartComposer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(-1883322714, true, (Function3) (given0, given1, given2) ->
                    terminalSnippetVariableSetupScreenFragment_1BottomBarOrigin_0$lambda_106(showTextActionValue, snippetLocalId, snippetSourceOrigin, (PaddingValues) given0, (Composer) given1, (Integer) given2), restartComposer, 54), restartComposer, dirty >> 24 & 14 | 805306416, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // k may return null, and then nothing is registered. Otherwise the lambda re-runs this
        // composable with the values settled in this run, including a view model that was resolved
        // here.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            // These copies let the lambda capture the possibly reassigned flags as values that
            // never change.
            boolean restartShowTextAction = showTextAction;
            boolean restartAsClosing = asClosing;
            scopeUpdateScope.a((given0, given1) -> terminalSnippetVariableSetupScreenViewModelView$lambda_107(
                restartShowTextAction,
                snippetSourceOrigin,
                snippetLocalId,
                inPanel,
                restartAsClosing,
                onBackClick,
                onNavigateToRunSnippetHostSelect,
                viewModel,
                materialized,
                changed,
                defaultMask,
                (Composer) given0,
                ((Integer) given1).intValue()
            ));
        }
    }

    /**
     * Forwards each snippet item from the run event flow unchanged to the navigation callback; a
     * null item fails the checkNotNullParameter check before the callback runs.
     */
    private static final Unit snippetVariableSetup1AfterSetupRunEventHandler$lambda_77_lambda_76(
        Function1 onNavigateToRunSnippetHostSelect,
        SnippetItem it
    ) {
        Intrinsics.checkNotNullParameter(it, "it");

        onNavigateToRunSnippetHostSelect.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * Each branch first calls a() on the keyboard controller when one exists, then acts on the
     * event. PrepareSnippet passes its item and navigation target back into the view model, and
     * Cancel calls onBackClick.
     */
    private static final Unit terminalSnippetVariableSetupScreen$lambda_66(
        SoftwareKeyboardController keyboardController,
        SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel,
        Function0 onBackClick,
        SnippetVariableSetupScreenViewModel.ScreenEvent screenEvent
    ) {
        Intrinsics.checkNotNullParameter(screenEvent, "it");
        if (screenEvent instanceof SnippetVariableSetupScreenViewModel.ScreenEvent.PrepareSnippet) {
            if (keyboardController != null) {
                keyboardController.a();
            }

            SnippetVariableSetupScreenViewModel.ScreenEvent.PrepareSnippet prepareSnippet = (SnippetVariableSetupScreenViewModel.ScreenEvent.PrepareSnippet) screenEvent;
            snippetVariableSetupScreenViewModel.prepareSnippetItemAndTriggerNavigation(
                    prepareSnippet.getSnippetItem(),
                    prepareSnippet.getNavigationTarget());
        } else if (Intrinsics.areEqual(screenEvent, SnippetVariableSetupScreenViewModel.ScreenEvent.Cancel.INSTANCE)) {
            if (keyboardController != null) {
                keyboardController.a();
            }

            onBackClick.invoke();
        } else {
            // Only PrepareSnippet and the Cancel singleton are handled; any other ScreenEvent
            // value ends here and throws.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the top bar. The only input to the container color is inPanel: the theme's panel
     * background when true, and its normal background when false.
     */
    private static final Unit terminalSnippetVariableSetupScreenScaffold_1Content$lambda_101(
        boolean inPanel,
        SoftwareKeyboardController keyboardController,
        Function0 onBackClick,
        boolean asClosing,
        boolean showTextAction,
        SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel,
        Composer $composer,
        int $changed
    ) {
        TopAppBarDefaults topAppBarDefaults;
        long containerColor;
        TopAppBarColors topAppBarColors;
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-155443557, $changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalSnippetVariableSetupScreen.<anonymous> (TerminalSnippetVariableSetupScreen.kt:85)");
            }
            topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            if (inPanel) {
                // Each branch opens its own group with a distinct key and closes it with Q, so
                // switching inPanel swaps whole groups and leaves the other branch's stored values
                // alone.
                $composer.W(-844122834);
                ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
                containerColor = extendedMaterialTheme.getColors($composer, 6).getPanelBackground();
                $composer.Q();
            } else {
                $composer.W(-844028625);
                ExtendedMaterialTheme extendedMaterialTheme2 = ExtendedMaterialTheme.INSTANCE;
                containerColor = extendedMaterialTheme2.getColors($composer, 6).getBackground();
                $composer.Q();
            }
            // Only the container color is supplied; the other five color arguments are passed as
            // 0L together with a default mask.
            topAppBarColors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, $composer, TopAppBarDefaults.$stable << 18, 62);
            // The bar receives the title text, a navigation lambda that captures the back handling
            // and asClosing, an actions lambda that captures showTextAction and the view model,
            // and the colors chosen above.
            AppBarKt.u(SnippetVariableSetupComposables.INSTANCE.getTitleText(), null, ComposableLambdaKt.d(-1484346219, true, (Function2) (given0, given1) -> terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar$lambda_101_0(keyboardController, onBackClick, asClosing, (Composer) given0, (Integer) given1), $composer, 54), ComposableLambdaKt.d(1330323852, true, (Function3) (given0, given1, given2) ->
                    terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1Action$lambda_101_1(showTextAction, snippetVariableSetupScreenViewModel, (RowScope) given0, (Composer) given1, (Integer) given2), $composer, 54), 0.0f, null, topAppBarColors, null, $composer, 3462, 178);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the navigation button. Its click lambda is stored and replaced only when
     * keyboardController or onBackClick changes, so a new asClosing value alone changes the icon
     * but leaves the click lambda in place.
     */
    private static final Unit terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar$lambda_101_0(
        SoftwareKeyboardController keyboardController,
        Function0 onBackClick,
        boolean asClosing,
        Composer $composer,
        int $changed
    ) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1484346219, $changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalSnippetVariableSetupScreen.<anonymous>.<anonymous> (TerminalSnippetVariableSetupScreen.kt:100)");
            }
            boolean invalid = $composer.V(keyboardController) | $composer.V(onBackClick);
            Object onClick = $composer.C();
            if (invalid || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1NavigationIcon$lambda_101_0_0(keyboardController, onBackClick);
                $composer.t(onClick);
            }
            IconButtonKt.c((Function0) onClick, null, false, null, null, null, ComposableLambdaKt.d(-2135408457, true, (Function2) (given0, given1) -> terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1NavigationIcon$lambda_101_1(asClosing, (Composer) given0, (Integer) given1), $composer, 54), $composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The keyboard controller is optional and is checked for null. onBackClick always runs
     * afterwards, even when there is no controller.
     */
    private static final Unit terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1NavigationIcon$lambda_101_0_0(
        SoftwareKeyboardController keyboardController,
        Function0 onBackClick
    ) {
        if (keyboardController != null) {
            keyboardController.a();
        }

        onBackClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * asClosing picks the filled Close icon; otherwise it picks the auto-mirrored ArrowBack icon.
     * Both use the same back content description string.
     */
    private static final Unit terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1NavigationIcon$lambda_101_1(boolean asClosing, Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2135408457, $changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalSnippetVariableSetupScreen.<anonymous>.<anonymous>.<anonymous> (TerminalSnippetVariableSetupScreen.kt:105)");
            }
            IconKt.e(asClosing ? CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Puts a single action in the top bar: a text button with the continue content when
     * showTextAction is true, and otherwise an icon button with the run icon. Each branch has its
     * own group key, and each stored click lambda is rebuilt when E(viewModel) reports a change.
     */
    private static final Unit terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1Action$lambda_101_1(
        boolean showTextAction,
        SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel,
        RowScope $this$TopAppBar,
        Composer $composer,
        int $changed
    ) {
        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1330323852, $changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalSnippetVariableSetupScreen.<anonymous>.<anonymous> (TerminalSnippetVariableSetupScreen.kt:114)");
            }
            if (showTextAction) {
                $composer.W(2014697021);
                boolean invalid = $composer.E(snippetVariableSetupScreenViewModel);
                Object onClick = $composer.C();
                if (invalid || onClick == Composer.Companion.a()) {
                    onClick = (Function0) () -> terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1Action$lambda_101_1_0_0(snippetVariableSetupScreenViewModel);
                    $composer.t(onClick);
                }
                ButtonKt.g((Function0) onClick, null, false, null, null, null, null, null, null, SnippetVariableSetupComposables.INSTANCE.getContinueButtonContent(), $composer, 805306368, 510);
                $composer.Q();
            } else {
                $composer.W(2015298452);
                boolean invalid2 = $composer.E(snippetVariableSetupScreenViewModel);
                Object onClick2 = $composer.C();
                if (invalid2 || onClick2 == Composer.Companion.a()) {
                    onClick2 = (Function0) () -> terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1Action$lambda_101_1_1_0(snippetVariableSetupScreenViewModel);
                    $composer.t(onClick2);
                }
                IconButtonKt.c((Function0) onClick2, null, false, null, null, null, SnippetVariableSetupComposables.INSTANCE.getRunIcon(), $composer, 1572864, 62);
                $composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends Submit to the view model from the text-button variant of the action.
     */
    private static final Unit terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1Action$lambda_101_1_0_0(
        SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel
    ) {
        snippetVariableSetupScreenViewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Submit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Sends the same Submit action from the icon-button variant, so both variants behave the same
     * way when clicked.
     */
    private static final Unit terminalSnippetVariableSetupScreenScaffold_1Content_1TopAppBar_1Action$lambda_101_1_1_0(
        SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel
    ) {
        snippetVariableSetupScreenViewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Submit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Hosts the setup fragment inside a box padded by the scaffold's innerPaddings. The fragment
     * arguments are rebuilt each time this lambda's body runs, and each rebuild looks up the
     * snippet again through the service container's snippet adapter by snippetLocalId.
     */
    private static final Unit terminalSnippetVariableSetupScreenFragment_1BottomBarOrigin_0$lambda_106(
        boolean showTextAction,
        long snippetLocalId,
        SnippetSourceOrigin snippetSourceOrigin,
        PaddingValues innerPaddings,
        Composer $composer,
        int $changed
    ) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // innerPaddings is the only parameter this lambda checks; 4 marks it changed and 2
        // unchanged when the caller left its slot empty.
        if (($changed & 6) == 0) {
            $changed |= $composer.V(innerPaddings) ? 4 : 2;
        }

        if ($composer.p(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1883322714, $changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalSnippetVariableSetupScreen.<anonymous> (TerminalSnippetVariableSetupScreen.kt:145)");
            }
            // The Builder takes showTextAction, -1, a SnippetItem wrapping the stored item, false
            // and the origin, and toBundle turns the result into the arguments the fragment host
            // receives.
            Bundle arguments = new SnippetVariableSetupArgs.Builder(showTextAction, -1, new SnippetItem(ServiceContainer.getInstance().getSnippetDBAdapter().getItemByLocalId(snippetLocalId)), false, snippetSourceOrigin).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(arguments, "toBundle(...)");
            Modifier.Companion companion = Modifier.Companion;
            // Applies the scaffold's padding to the modifier first, then passes it through
            // SizeKt.f; the fragment's own modifier below also goes through SizeKt.f.
            Modifier boxModifier = SizeKt.f(PaddingKt.l(companion, innerPaddings), 0.0f, 1, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap = $composer.r();
            Modifier materialized = ComposedModifierKt.e($composer, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            // The box node is emitted by hand. j is checked first, then the node is either created
            // with the factory or reused, depending on e.
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(nodeFactory);
            } else {
                $composer.s();
            }

            // The measure policy, local map, composite key hash and materialized modifier are
            // written into the node through its setters, in the same order each time the body
            // runs.
            Composer updater = Updater.c($composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            Modifier fragmentModifier = SizeKt.f(companion, 0.0f, 1, null);
            $composer.startReplaceableGroup(1765406104);
            // The fragment is hosted by class, with the fragment state kept by FragmentStateKt.b,
            // the arguments bundle and the configurator. Because the arguments are built anew on
            // each run, this call receives a different Bundle object each time this lambda's body
            // runs.
            AndroidFragmentKt.a(
                    SnippetVariableSetup.class,
                    fragmentModifier,
                    FragmentStateKt.b($composer, 0),
                    arguments,
                    FragmentConfigurator.INSTANCE,
                    $composer
                    , 48
                    , 0);
            $composer.endReplaceableGroup();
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
     * Restart entry point registered by the main composable. It passes the stored arguments and
     * defaultMask back in, and changed with bit 1 set through RecomposeScopeImplKt.a, which is the
     * bit tested before defaults are applied.
     */
    private static final Unit terminalSnippetVariableSetupScreenViewModelView$lambda_107(
        boolean showTextAction,
        SnippetSourceOrigin snippetSourceOrigin,
        long snippetLocalId,
        boolean inPanel,
        boolean asClosing,
        Function0 onBackClick,
        Function1 onNavigateToRunSnippetHostSelect,
        SnippetVariableSetupScreenViewModel snippetVariableSetupScreenViewModel,
        Modifier modifier,
        int $changed,
        int $default,
        Composer $composer,
        int $changed2
    ) {
        terminalSnippetVariableSetupScreen(showTextAction, snippetSourceOrigin, snippetLocalId, inPanel, asClosing, onBackClick, onNavigateToRunSnippetHostSelect, snippetVariableSetupScreenViewModel, modifier, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Function1 handed to the fragment host. invoke casts its argument to Fragment, so a value of
     * any other type throws ClassCastException; configureFragment leaves the fragment as it was
     * created.
     */
    public static final class FragmentConfigurator extends Lambda implements Function1 {

        /**
         * One shared instance is used; it holds no state, so sharing it across compositions
         * changes nothing between calls.
         */
        public static final FragmentConfigurator INSTANCE = new FragmentConfigurator();

        public FragmentConfigurator() {
            super(1);
        }

        public final void configureFragment(Fragment fragment) {
        }

        @Override
        public Object invoke(Object p1) {
            configureFragment((Fragment) p1);
            return Unit.INSTANCE;
        }
    }
}
