/*
 * Hosts the SSH key generator as a navigation destination. registerGenerateSshKeyRoute adds a
 * composable for GenerateSshKeyRoute whose content decodes the route, wraps the screen in
 * TabletPanelWrapper and calls ComposeSshKeyGeneratorScreen with a back callback and an
 * edit-navigation callback. That screen takes a SshKeyGeneratorScreenViewModel from the current
 * ViewModelStoreOwner unless one is passed, binds it, and passes the UiState values from its
 * fragment actions to handleUiState, which either closes the screen or opens EditSshKeyRoute with
 * the generated key's data. The UI is a Scaffold: the top bar has a back icon and a save icon that
 * sends ComposeAction.Init to the view model, and the body embeds the GenerateSshKeyScreen
 * fragment with its arguments in a Bundle. Going to the editor pops the generator destination, so
 * back from the editor does not land on the generator.
 */
package keychain2;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.keymanager.GenerateSshKeyScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyGeneratorScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.theme.ExtendedMaterialTheme;
import app.utils.ComposeExtensionsKt;

/**
 * Groups the screen's composables, click callbacks and route registration as static members; the
 * screen's state lives in the composer's remembered slots and in the view model, not in this
 * class.
 */
public abstract class ComposeSshKeyGeneratorScreenKt {
    /**
     * Composable entry for the screen. changed carries a three-bit slot per parameter, in
     * parameter order after bit 0, telling whether the caller already knows each value is same or
     * different; bit 0 forces a run. defaults has one bit per parameter that takes its default:
     * bit 4 gives modifier the value Modifier.Companion, and bit 8 makes the screen fetch its view
     * model instead of using model.
     */
    public static final void ComposeSshKeyGeneratorScreen(
            String funnelId,
            VaultKeyId vaultKeyId,
            boolean isFromKeyPicker,
            boolean isInPanel,
            Modifier modifier,
            Function0 onBackClick,
            Function0 onDataChanged,
            Function1 onNavigateToKeyEdit,
            SshKeyGeneratorScreenViewModel model,
            Composer composer1,
            final int changed,
            final int defaults
    ) {
        // dirty starts as the caller's flags, and for each slot the caller left unknown it gains a
        // same or different bit from the composer's own comparison with the value stored last
        // time.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(funnelId, "funnelId");
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onNavigateToKeyEdit, "onNavigateToKeyEdit");
        Composer composer = composer1.startRestartGroup(1822175480);
        // vaultKeyId slot: bit 64 chooses changedInstance over changed, and the result records 32
        // for different or 16 for same.
        if ((changed & 48) == 0) {
            dirty = (((changed & 64) == 0 ? composer.changed(vaultKeyId) : composer.changedInstance(vaultKeyId)) ? 32 : 16) | changed;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(isFromKeyPicker) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(isInPanel) ? 2048 : 1024;
        }
        // A defaulted modifier has its slot marked static (24576), so it never counts as a change.
        boolean hasDefaultModifier = (defaults & 16) != 0;
        if (hasDefaultModifier) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changedInstance(onDataChanged) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(onNavigateToKeyEdit) ? 8388608 : 4194304;
        }
        // viewModel starts as the passed model and may be replaced by the defaults block below.
        SshKeyGeneratorScreenViewModel viewModel = model;
        if ((changed & 100663296) == 0) {
            // A defaulted model is recorded as same, because there is no caller value to compare;
            // only a passed model that differs by instance counts as different.
            dirty |= (defaults & 256) == 0 && composer.changedInstance(model) ? 67108864 : 33554432;
        }
        Modifier screenModifier;
        // The body runs unless every tracked slot reports same or static and bit 0 is clear;
        // otherwise the previous output is kept.
        if (composer.shouldExecute((dirty & 38347921) != 38347920, dirty & 1)) {
            // startDefaults and endDefaults bracket the default-value evaluation, so the composer
            // can tell a restart whether the stored defaults are still valid.
            composer.startDefaults();
            // A forced restart with valid defaults keeps the earlier results: model here is the
            // view model resolved before, handed back through the restart scope.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 256) != 0) {
                    // Clearing bits 25 to 27 marks the model slot as uncertain, because its value
                    // came from a default rather than from the caller.
                    dirty &= 0xf1ffffff;
                }
                screenModifier = modifier;
            } else {
                if (hasDefaultModifier) {
                    screenModifier = Modifier.Companion;
                } else {
                    screenModifier = modifier;
                }
                if ((defaults & 256) != 0) {
                    // Without a ViewModelStoreOwner in the composition the screen has no way to
                    // get its view model, so it stops with an IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide a default factory also provide its creation extras; any
                    // other owner gets empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // viewModel returns the instance already kept in the owner's store for this
                    // class and creates it only on first use, so recompositions share one view
                    // model.
                    viewModel = (SshKeyGeneratorScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(SshKeyGeneratorScreenViewModel.class),
                            owner,
                            null,
                            null,
                            extras,
                            composer,
                            0,
                            0);
                    dirty &= 0xf1ffffff;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1822175480, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen (ComposeSshKeyGeneratorScreen.kt:56)");
            }

            // bind runs on every execution of this body, before the actions stream is read.
            SshKeyGeneratorScreenViewModel.Companion.bind(viewModel);
            var fragmentActions = viewModel.getFragmentActions();
            // The UiState handler captures onBackClick, onDataChanged, onNavigateToKeyEdit,
            // vaultKeyId and isFromKeyPicker. It is rebuilt when any of their slots in dirty
            // reports different; a vaultKeyId with bit 64 set is checked again with
            // changedInstance.
            boolean invalid = (dirty & 0x70000) == 131072
                    | (dirty & 0x380000) == 1048576
                    | (dirty & 0x1c00000) == 8388608
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(vaultKeyId))
                    | (dirty & 0x380) == 256;
            // getEmpty marks a slot that has never been written, that is the first composition, so
            // the handler is created then even with no change.
            Object handler = composer.rememberedValue();
            if (invalid || handler == Composer.Companion.getEmpty()) {
                Function1 uiStateHandler = it -> handleUiState(onBackClick, onDataChanged, onNavigateToKeyEdit, vaultKeyId,
                        isFromKeyPicker, (SshKeyGeneratorScreenViewModel.UiState) it);
                composer.updateRememberedValue(uiStateHandler);
                handler = uiStateHandler;
            }
            final SshKeyGeneratorScreenViewModel screenViewModel = viewModel;
            // The fragment actions stream and the remembered handler go to collectAsEffect, which
            // is how UiState values reach handleUiState.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) handler, composer, 0, 1);
            // The save action is remembered per view model instance; a new view model gets a new
            // lambda aimed at it.
            boolean viewModelChanged = composer.changedInstance(screenViewModel);
            Object saveAction = composer.rememberedValue();
            if (viewModelChanged || saveAction == Composer.Companion.getEmpty()) {
                saveAction = (Function0) () -> sendDefaultComposeAction(screenViewModel);
                composer.updateRememberedValue(saveAction);
            }
            final Function0 onSaveClick = (Function0) saveAction;
            // The save action goes into the top bar's onDataChanged position, so tapping the save
            // icon sends ComposeAction.Init rather than calling the screen's own onDataChanged.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(567028924, true,
                    (Function2) (innerComposer, innerChanged) -> ComposeSshKeyGeneratorContent(onBackClick, onSaveClick,
                            isFromKeyPicker, isInPanel, (Composer) innerComposer, (Integer) innerChanged),
                    composer, 54);
            final Modifier contentModifier = screenModifier;
            // The modifier slot of dirty is shifted down by 12 and masked to 0xe to become
            // Scaffold's first slot; the constant flags mark both lambdas static. The body lambda
            // receives the scaffold's inner paddings.
            ScaffoldKt.Scaffold_TvnljyQ(screenModifier, topBar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-8500537, true,
                            (Function3) (paddings, innerComposer, innerChanged) -> GenerateSshKeyScreenContent(contentModifier,
                                    isFromKeyPicker, vaultKeyId, isInPanel, (PaddingValues) paddings,
                                    (Composer) innerComposer, (Integer) innerChanged),
                            composer, 54),
                    composer, dirty >> 12 & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped: the earlier output stays, and the caller's modifier is kept for the restart
            // scope.
            composer.skipToGroupEnd();
            screenModifier = modifier;
        }
        // The restart scope reruns the function with the same arguments; scopeModifier and
        // scopeViewModel carry the resolved values, so a restart with valid defaults does not look
        // the view model up again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier scopeModifier = screenModifier;
            final SshKeyGeneratorScreenViewModel scopeViewModel = viewModel;
            scope.updateScope((innerComposer, force) -> ComposeSshKeyGeneratorScreenUpdate(funnelId, vaultKeyId,
                    isFromKeyPicker, isInPanel, scopeModifier, onBackClick, onDataChanged, onNavigateToKeyEdit,
                    scopeViewModel, changed, defaults, innerComposer, force));
        }
    }

    /**
     * Top app bar with a title, a back icon and an optional save icon. Its flags use the same slot
     * scheme, with onBackClick in slot 0 (bits 1 to 3) and isInPanel in slot 4.
     */
    private static final void SshKeyGeneratorTopAppBar(
            Function0 onBackClick,
            Function0 onDataChanged,
            boolean isFromKeyPicker,
            boolean showSaveButton,
            boolean isInPanel,
            Composer composer1,
            final int i
    ) {
        int dirty = i;
        Composer composer = composer1.startRestartGroup(-1834792730);
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(onBackClick) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(onDataChanged) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(isFromKeyPicker) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changed(showSaveButton) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.changed(isInPanel) ? 16384 : 8192;
        }
        // Runs unless all five slots report same or static and bit 0 is clear.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1834792730, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar (ComposeSshKeyGeneratorScreen.kt:127)");
            }

            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // Each color branch is its own replace group with its own key, so toggling isInPanel
            // swaps groups instead of reusing one slot for two different reads.
            if (isInPanel) {
                composer.startReplaceGroup(1738837779);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPanelBackground();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1738916116);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.endReplaceGroup();
            }
            // Only the container color is set; the zero colors together with default mask 62 leave
            // the other bar colors at their defaults.
            TopAppBarColors colors = topAppBarDefaults.topAppBarColors_5tl4gsc(containerColor, 0L, 0L, 0L, 0L, 0L, composer,
                    TopAppBarDefaults.$stable << 18, 62);
            // The title comes from KeyGeneratorComposables; the navigation slot gets the back
            // handling and the actions slot gets showSaveButton and the save handling.
            AppBarKt.TopAppBar_GHTll3U(KeyGeneratorComposables.instance.getKeyGeneratorTitleLambda(), null,
                    ComposableLambdaKt.rememberComposableLambda(17273696, true,
                            (Function2) (innerComposer, innerChanged) -> TopAppBarNavigationIcon(onBackClick,
                                    isFromKeyPicker, isInPanel, (Composer) innerComposer, (Integer) innerChanged),
                            composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(1429906199, true,
                            (Function3) (rowScope, innerComposer, innerChanged) -> TopAppBarActions(showSaveButton,
                                    onDataChanged, (RowScope) rowScope, (Composer) innerComposer, (Integer) innerChanged),
                            composer, 54),
                    0.0F, null, colors, null, composer, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        // A restart reruns the bar with the same arguments and bit 0 set.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((innerComposer, force) -> SshKeyGeneratorTopAppBarUpdate(onBackClick, onDataChanged,
                    isFromKeyPicker, showSaveButton, isInPanel, i, innerComposer, force));
        }
    }

    /**
     * Restart callback: force from the scope is not read; bit 0 is always set so the body runs,
     * and updateChangedFlags adjusts the stored flags before reuse.
     */
    private static final Unit SshKeyGeneratorTopAppBarUpdate(
            Function0 onBackClick,
            Function0 onDataChanged,
            boolean isFromKeyPicker,
            boolean showSaveButton,
            boolean isInPanel,
            int changed,
            Composer composer,
            int force
    ) {
        SshKeyGeneratorTopAppBar(onBackClick, onDataChanged, isFromKeyPicker, showSaveButton, isInPanel, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Registers the generator destination on a NavGraphBuilder. navigationSuiteType is the unboxed
     * NavigationSuiteType value passed as a String, and it later decides whether the screen uses
     * panel mode. dismissDetailPane is the back action used when there is no earlier entry to pop.
     */
    public static final void registerGenerateSshKeyRoute(
            NavGraphBuilder $this$registerGenerateSshKeyRoute,
            NavController navController,
            String navigationSuiteType,
            Function0 onDataChanged,
            Function0 dismissDetailPane
    ) {
        Intrinsics.checkNotNullParameter($this$registerGenerateSshKeyRoute, "$this$registerGenerateSshKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // The route's type map is given at registration; toRoute in the content decodes the
        // arguments using the same route class.
        Map typeMap = KeychainNavGraphRoute.GenerateSshKeyRoute.Companion.getTypeMap();
        // All four transitions use the dialog animations: enter and pop-enter share one, and exit
        // and pop-exit share the other.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // composableLambdaInstance creates the content object once, at registration; its body runs
        // each time the destination composes.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(589589377, true,
                (Function4) (scope, entry, composer, changed) -> registerGenerateSshKeyRouteContent(navigationSuiteType,
                        navController, dismissDetailPane, onDataChanged, (AnimatedContentScope) scope,
                        (NavBackStackEntry) entry, (Composer) composer, (Integer) changed));
        // The empty list means no deep link reaches this destination; it opens only by navigating
        // to the route.
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable($this$registerGenerateSshKeyRoute,
                Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateSshKeyRoute.class), typeMap, deepLinks,
                enter, exit, popEnter, popExit, null, (Function4) content);
    }

    /**
     * The scope is only null-checked, so the same enter animation is used whatever the source and
     * target destinations are.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    /**
     * Same for exit: the transition does not depend on which destination is shown next.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * Pop-enter matches enter, so coming back to this screen animates like opening it.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    /**
     * Pop-exit matches exit, so leaving by back animates like leaving forward.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * Handles one UiState. Empty closes the screen: back first, then onDataChanged. Success copies
     * the generated key into an EditSshKeyRoute, requests navigation, then reports a data change.
     * Any other UiState type throws NoWhenBranchMatchedException.
     */
    private static final Unit handleUiState(
            Function0 onBackClick,
            Function0 onDataChanged,
            Function1 onNavigateToKeyEdit,
            VaultKeyId vaultKeyId,
            boolean isFromKeyPicker,
            SshKeyGeneratorScreenViewModel.UiState it
    ) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Empty is matched by equality with its singleton instance.
        if (Intrinsics.areEqual(it, SshKeyGeneratorScreenViewModel.UiState.Empty.INSTANCE)) {
            onBackClick.invoke();
            onDataChanged.invoke();
        } else {
            if (!(it instanceof SshKeyGeneratorScreenViewModel.UiState.Success)) {
                throw new NoWhenBranchMatchedException();
            }

            SshKeyGeneratorScreenViewModel.UiState.Success successState = (SshKeyGeneratorScreenViewModel.UiState.Success) it;

            // The database id is null when there is no key model, so the edit route then carries
            // no id.
            SyncableModel sshKeyDBModel = successState.getKeyData().getSshKeyDBModel();
            Long idInDatabase = sshKeyDBModel != null ? Long.valueOf(sshKeyDBModel.getIdInDatabase()) : null;
            String funnelId = successState.getFunnelId();

            SshKeyDBModel labelModel = successState.getKeyData().getSshKeyDBModel();
            String label;
            // Each string falls back to "" when the model or the field is null. Example: a model
            // with a null label gives label ""; a null model gives "" for the label, passphrase,
            // private key and public key.
            if (labelModel == null || (label = labelModel.getLabel()) == null) {
                label = "";
            }

            SshKeyDBModel passphraseModel = successState.getKeyData().getSshKeyDBModel();
            String passphrase;
            if (passphraseModel == null || (passphrase = passphraseModel.getPassphrase()) == null) {
                passphrase = "";
            }

            SshKeyDBModel privateKeyModel = successState.getKeyData().getSshKeyDBModel();
            String privateKey;
            if (privateKeyModel == null || (privateKey = privateKeyModel.getPrivateKey()) == null) {
                privateKey = "";
            }

            SshKeyDBModel publicKeyModel = successState.getKeyData().getSshKeyDBModel();
            String publicKey;
            if (publicKeyModel == null || (publicKey = publicKeyModel.getPublicKey()) == null) {
                publicKey = "";
            }

            // The certificate is passed on as the key data returns it, without the empty-string
            // fallback.
            String certificate = successState.getKeyData().getCertificate();
            // edit_key_action is the action string the edit route receives; vaultKeyId and
            // isFromKeyPicker come from the screen's parameters, and funnelId comes from the
            // state.
            onNavigateToKeyEdit.invoke(new KeychainNavGraphRoute.EditSshKeyRoute(idInDatabase, "edit_key_action", label,
                    passphrase, privateKey, publicKey, certificate, vaultKeyId, funnelId, isFromKeyPicker));
            // In both branches onDataChanged runs after the main callback.
            onDataChanged.invoke();
        }

        return Unit.INSTANCE;
    }

    /**
     * Called by the save icon; it posts ComposeAction.Init to the view model it captured.
     */
    private static final Unit sendDefaultComposeAction(SshKeyGeneratorScreenViewModel $model) {
        $model.sendComposeAction(SshKeyGeneratorScreenViewModel.ComposeAction.Init.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Content for the Scaffold's top bar slot; it builds SshKeyGeneratorTopAppBar with the save
     * button shown.
     */
    private static final Unit ComposeSshKeyGeneratorContent(
            Function0 onBackClick,
            Function0 onDataChanged,
            boolean isFromKeyPicker,
            boolean isInPanel,
            Composer composer,
            int i
    ) {
        // Runs unless the flags equal 2, meaning nothing changed and no run is forced.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(567028924, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen.<anonymous> (ComposeSshKeyGeneratorScreen.kt:95)");
            }
            // true is the showSaveButton argument; flag 3072 marks that slot static, so it never
            // triggers recomposition.
            SshKeyGeneratorTopAppBar(onBackClick, onDataChanged, isFromKeyPicker, true, isInPanel, composer, 3072);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Scaffold body that embeds the GenerateSshKeyScreen fragment under the top bar. Only
     * innerPaddings is tracked in changed; the other values are captured from the enclosing call.
     */
    private static final Unit GenerateSshKeyScreenContent(
            Modifier modifier,
            boolean isFromKeyPicker,
            VaultKeyId vaultKeyId,
            boolean isInPanel,
            PaddingValues innerPaddings,
            Composer composer,
            int changed
    ) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // When the scaffold left slot 0 unknown, the composer compares the paddings itself.
        if ((changed & 6) == 0) {
            changed = (composer.changed(innerPaddings) ? 4 : 2) | changed;
        }
        // Skipped only when the paddings are reported same and no run is forced.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-8500537, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen.<anonymous> (ComposeSshKeyGeneratorScreen.kt:104)");
            }

            // The Bundle holds the fragment's arguments: GenerateSshKeyScreen sees
            // isFromKeyPicker, vaultKeyId and isInPanel under exactly these keys. putParcelable
            // requires VaultKeyId to be Parcelable.
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_key_picker", isFromKeyPicker);
            bundle.putParcelable("current_vault_key_id", vaultKeyId);
            bundle.putBoolean("isInPanel", isInPanel);

            // The scaffold paddings are applied on top of the screen modifier before the width is
            // filled, so the fragment starts below the top bar.
            Modifier fragmentModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding(modifier, innerPaddings), 0.0F, 1, null);
            // A replaceable group around the fragment host keeps its remembered fragment state in
            // a slot of its own.
            composer.startReplaceableGroup(1765406104);
            // rememberFragmentState keeps the fragment's saved state across recompositions;
            // NoOpFragmentConsumer receives the fragment instance and ignores it.
            AndroidFragmentKt.AndroidFragment(GenerateSshKeyScreen.class, fragmentModifier,
                    FragmentStateKt.rememberFragmentState(composer, 0), bundle, NoOpFragmentConsumer.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Restart callback for the screen: it reuses the captured arguments with bit 0 set and the
     * same defaults, so the view model resolved earlier is kept unless the defaults are invalid.
     */
    private static final Unit ComposeSshKeyGeneratorScreenUpdate(
            String funnelId,
            VaultKeyId vaultKeyId,
            boolean isFromKeyPicker,
            boolean isInPanel,
            Modifier m,
            Function0 onBackClick,
            Function0 onDataChanged,
            Function1 onNavigateToKeyEdit,
            SshKeyGeneratorScreenViewModel sshKeyGeneratorScreenViewModel,
            final int changed,
            final int defaults,
            Composer composer,
            int force
    ) {
        ComposeSshKeyGeneratorScreen(funnelId, vaultKeyId, isFromKeyPicker, isInPanel, m, onBackClick, onDataChanged,
                onNavigateToKeyEdit, sshKeyGeneratorScreenViewModel, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adapts onBackClick to the Unit-returning click callback that IconButton expects.
     */
    private static final Unit onNavigationBack(Function0 $onBackClick) {
        $onBackClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Back button. The click lambda is remembered and rebuilt only when onBackClick changes; the
     * glyph depends on isFromKeyPicker and isInPanel.
     */
    private static final Unit TopAppBarNavigationIcon(
            Function0 onBackClick,
            boolean isFromKeyPicker,
            boolean isInPanel,
            Composer composer,
            int i
    ) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(17273696, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous> (ComposeSshKeyGeneratorScreen.kt:145)");
            }

            // changed compares onBackClick by equality here, unlike the instance check used for
            // callbacks in the screen function.
            boolean invalid = composer.changed(onBackClick);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onNavigationBack(onBackClick);
                composer.updateRememberedValue(onClick);
            }

            // 1572864 marks the content lambda slot static; 62 leaves the optional parameters
            // between onClick and content at their defaults.
            IconButtonKt.IconButton((Function0) onClick, null, false, null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1365629438, true,
                            (Function2) (innerComposer, innerChanged) -> BackIconContent(isFromKeyPicker, isInPanel,
                                    (Composer) innerComposer, (Integer) innerChanged),
                            composer, 54),
                    composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Actions row. With showSaveButton, the save icon calls onAction, which the screen wires to
     * the view model's Init action. Otherwise an empty group with a different key is opened, so
     * the two layouts never share slots.
     */
    private static final Unit TopAppBarActions(
            boolean showSaveButton,
            Function0 onAction,
            RowScope $this$TopAppBar,
            Composer composer,
            int i
    ) {
        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1429906199, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous> (ComposeSshKeyGeneratorScreen.kt:157)");
            }

            // The two keys 849973138 and 843763435 keep the shown and hidden states in separate
            // groups.
            if (showSaveButton) {
                composer.startReplaceGroup(849973138);
                // The click lambda is rebuilt only when onAction changes.
                boolean invalid = composer.changed(onAction);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = (Function0) () -> invokeBackAction(onAction);
                    composer.updateRememberedValue(onClick);
                }
                IconButtonKt.IconButton((Function0) onClick, null, false, null, null, null,
                        KeyGeneratorComposables.instance.getSaveButtonLambda(), composer, 1572864, 62);
            } else {
                composer.startReplaceGroup(843763435);
            }
            // Closes whichever replace group the branch above opened.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Runs onAction for a click on the save icon.
     */
    private static final Unit invokeBackAction(Function0 $onAction) {
        $onAction.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Chooses the back glyph and gives it the localized content description used by accessibility
     * services.
     */
    private static final Unit BackIconContent(
            boolean isFromKeyPicker,
            boolean isInPanel,
            Composer composer,
            int i
    ) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1365629438, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeSshKeyGeneratorScreen.kt:146)");
            }

            // In a panel and not opened from the key picker, the plain filled arrow is used;
            // otherwise the auto-mirrored arrow, which flips in right-to-left layouts. Example:
            // isInPanel true and isFromKeyPicker false gives the plain arrow; isFromKeyPicker true
            // always gives the mirrored one.
            IconKt.Icon(!isFromKeyPicker && isInPanel
                            ? androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE)
                            : androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()),
                    StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6),
                    null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Destination content: on each run it rebuilds the typed GenerateSshKeyRoute from the back
     * stack entry and hands it to a panel-wrapped lambda. The animation scope is only
     * null-checked.
     */
    private static final Unit registerGenerateSshKeyRouteContent(
            String navigationSuiteType,
            NavController navController,
            Function0 dismissDetailPane,
            Function0 onDataChanged,
            AnimatedContentScope $this$composable,
            NavBackStackEntry navBackStackEntry,
            Composer composer,
            int i3
    ) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(589589377, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateSshKeyRoute.<anonymous> (ComposeSshKeyGeneratorScreen.kt:182)");
        }

        // toRoute decodes this entry's arguments into the route class registered above.
        KeychainNavGraphRoute.GenerateSshKeyRoute route = (KeychainNavGraphRoute.GenerateSshKeyRoute) NavBackStackEntryKt.toRoute(
                navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateSshKeyRoute.class));

        // GenerateSshKeyRouteContent receives the route and the registration's callbacks, with
        // dismissDetailPane in its back slot; flag 48 marks the content lambda static.
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.rememberComposableLambda(-272616314, true,
                new GenerateSshKeyRouteContent(route, navigationSuiteType, navController, dismissDetailPane, onDataChanged),
                composer, 54), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Function1 used as the fragment host's update callback: it takes a Fragment and does nothing,
     * and one shared INSTANCE serves each use.
     */
    public static final class NoOpFragmentConsumer extends Lambda implements Function1 {
        public static final NoOpFragmentConsumer INSTANCE = new NoOpFragmentConsumer();

        public NoOpFragmentConsumer() {
            super(1);
        }

        public final void acceptFragment(Fragment fragment) {
        }

        /**
         * invoke casts its argument to Fragment, so any other type throws ClassCastException.
         */
        @Override
        public Object invoke(Object p1) {
            this.acceptFragment((Fragment) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Content lambda for TabletPanelWrapper, holding the decoded route and the callbacks from
     * registration; its static helpers carry out back and edit navigation on the NavController.
     */
    static final class GenerateSshKeyRouteContent implements Function3 {
        final KeychainNavGraphRoute.GenerateSshKeyRoute $route;
        final String $navigationSuiteType;
        final NavController $navController;
        /**
         * Holds the dismissDetailPane action from registration, used only when there is no entry
         * to pop.
         */
        final Function0 $onBackClick;
        final Function0 $onDataChanged;

        GenerateSshKeyRouteContent(KeychainNavGraphRoute.GenerateSshKeyRoute route, String $navigationSuiteType,
                NavController $navController, Function0 $onBackClick, Function0 $onDataChanged) {
            this.$route = route;
            this.$navigationSuiteType = $navigationSuiteType;
            this.$navController = $navController;
            this.$onBackClick = $onBackClick;
            this.$onDataChanged = $onDataChanged;
        }

        // Pops the back stack when there is a previous entry, otherwise falls back to the given action.
        private static final Unit popBackOrFallback(NavController $navController, Function0 $onBackClick) {
            // Example: opened on top of another entry, popBackStack returns to it; opened as the
            // first entry of the back stack, the detail pane is dismissed instead.
            if ($navController.getPreviousBackStackEntry() != null) {
                $navController.popBackStack();
            } else {
                $onBackClick.invoke();
            }

            return Unit.INSTANCE;
        }

        /**
         * Opens the edit screen and removes the generator entry in the same navigation, so back
         * from the editor returns to the entry below the generator.
         */
        private static final Unit navigateToEditKey(NavController $navController, KeychainNavGraphRoute.EditSshKeyRoute route) {
            Intrinsics.checkNotNullParameter(route, "route");
            $navController.navigate(route, builder -> popUpToCurrentDestination($navController, builder));
            return Unit.INSTANCE;
        }

        private static final Unit popUpToCurrentDestination(NavController $navController, NavOptionsBuilder $this$navigate) {
            Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
            // With no current destination the navigation still happens, but nothing is popped.
            NavDestination currentDestination = $navController.getCurrentDestination();
            if (currentDestination != null) {
                $this$navigate.popUpTo(currentDestination.getId(), builder -> makeInclusive(builder));
                return Unit.INSTANCE;
            }

            return Unit.INSTANCE;
        }

        private static final Unit makeInclusive(PopUpToBuilder $this$popUpTo) {
            Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
            // Inclusive removes the current destination itself as well, not just the entries above
            // it.
            $this$popUpTo.setInclusive(true);
            return Unit.INSTANCE;
        }

        /**
         * Builds the screen's arguments from the route. The view model is passed as null with
         * defaults bit 256, so the screen fetches it itself.
         */
        public final void Content(String it, Composer composer, int i) {
            Intrinsics.checkNotNullParameter(it, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
            if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-272616314, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateSshKeyRoute.<anonymous>.<anonymous> (ComposeSshKeyGeneratorScreen.kt:184)");
                }

                String funnelId = this.$route.getFunnelId();
                VaultKeyId vaultKeyId = this.$route.getVaultKeyId();
                boolean fromPicker = this.$route.isFromPicker();
                // NavigationSuiteType compares by wrapped value; only the navigation rail gives
                // true, and every other suite type draws the screen outside panel mode.
                boolean isInPanel = NavigationSuiteType.equals_impl0(this.$navigationSuiteType,
                        NavigationSuiteType.Companion.getNavigationRail_QfFTkUs());
                Modifier modifier = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
                // The back lambda is rebuilt when the controller instance or the dismiss action
                // changes; the edit lambda below depends on the controller only.
                boolean backInvalid = composer.changedInstance(this.$navController) | composer.changed(this.$onBackClick);
                NavController navController = this.$navController;
                Function0 onBackClick = this.$onBackClick;
                Object onBack = composer.rememberedValue();
                if (backInvalid || onBack == Composer.Companion.getEmpty()) {
                    onBack = (Function0) () -> popBackOrFallback(navController, onBackClick);
                    composer.updateRememberedValue(onBack);
                }
                Function0 onDataChanged = this.$onDataChanged;
                boolean editInvalid = composer.changedInstance(this.$navController);
                NavController editNavController = this.$navController;
                Object onNavigateToKeyEdit = composer.rememberedValue();
                if (editInvalid || onNavigateToKeyEdit == Composer.Companion.getEmpty()) {
                    onNavigateToKeyEdit = (Function1) route -> navigateToEditKey(editNavController,
                            (KeychainNavGraphRoute.EditSshKeyRoute) route);
                    composer.updateRememberedValue(onNavigateToKeyEdit);
                }
                // changed 24576 marks the fill-max-size modifier static, and defaults 256 makes
                // the screen fetch its view model from LocalViewModelStoreOwner instead of using
                // the null argument.
                ComposeSshKeyGeneratorScreenKt.ComposeSshKeyGeneratorScreen(
                        funnelId,
                        vaultKeyId,
                        fromPicker,
                        isInPanel,
                        modifier,
                        (Function0) onBack,
                        onDataChanged,
                        (Function1) onNavigateToKeyEdit,
                        null,
                        composer,
                        24576,
                        256
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return;
            }
            composer.skipToGroupEnd();
        }

        /**
         * Unboxes the NavigationSuiteType value class into its String form before calling Content
         * with the composer and flags.
         */
        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            this.Content(((NavigationSuiteType) p1).unbox_impl(), (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }
    }
}
