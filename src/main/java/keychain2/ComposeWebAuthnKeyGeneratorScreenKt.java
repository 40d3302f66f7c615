/*
 * Registers a navigation destination for generating a FIDO key and renders it as a Compose screen
 * that hosts the GenerateWebAuthnKey fragment. registerGenerateFidoKeyRoute adds the typed route
 * to the graph with dialog animations. Its content, routeContent, rebuilds the route from the back
 * stack entry and shows a GenerateFidoKeyRouteContent inside TabletPanelWrapper.
 * ComposeWebAuthnKeyGeneratorScreen resolves and attaches the view model, feeds its
 * fragmentActions into onViewModelAction, and composes a top bar and a content slot that embeds
 * the fragment with its arguments in a Bundle. The recompose helpers re-enter the screen and the
 * top bar with the arguments they captured.
 */
package keychain2;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.theme.ExtendedMaterialTheme;
import app.utils.ComposeExtensionsKt;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.GenerateWebAuthnKey;
import com.server.auditor.ssh.client.fragments.GenerateWebAuthnKeyArgs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.WebAuthnKeyGeneratorScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import androidx.compose.ui.res.StringResources_androidKt;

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
import kotlin.jvm.internal.Reflection;

import androidx.fragment.compose.FragmentStateKt;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.flow.SharedFlow;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeWebAuthnKeyGeneratorScreenKt {
    /**
     * Pop-enter transition for the route; it uses the same DialogAnimationSpecs enter animation as
     * enterTransition, so going back animates like going forward.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    /**
     * Pop-exit transition; it uses the same DialogAnimationSpecs exit animation as exitTransition.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * Body of the destination, run on each composition of the back stack entry. It decodes the
     * typed route from the entry and passes it to GenerateFidoKeyRouteContent, which
     * TabletPanelWrapper invokes with the navigation suite type. The traceEventStart and
     * traceEventEnd calls must stay paired.
     */
    private static final Unit routeContent(String navigationSuiteType, NavController navController, Function0 dismissDetailPane,
            Function0 onDataChanged, AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1225295725, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateFidoKeyRoute.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:165)");
        }
        // toRoute rebuilds GenerateFidoKeyRoute from the entry's arguments, using the same route
        // class that registerGenerateFidoKeyRoute registered.
        KeychainNavGraphRoute.GenerateFidoKeyRoute route = (KeychainNavGraphRoute.GenerateFidoKeyRoute) NavBackStackEntryKt.toRoute(navBackStackEntry,
                Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateFidoKeyRoute.class));
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.d(811051480, true,
                new GenerateFidoKeyRouteContent(route, navigationSuiteType, navController, dismissDetailPane, onDataChanged),
                composer, 54), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restartable screen composable. The defaults bits mark omitted arguments: 0x10 means the
     * modifier was left out, and Modifier.Companion is used; 0x100 means the view model was left
     * out, and it is fetched from LocalViewModelStoreOwner. For example,
     * GenerateFidoKeyRouteContent passes defaults 256: 256 & 0x100 is nonzero, so the view model
     * is looked up, and 256 & 0x10 is zero, so its modifier is used as given.
     */
    public static final void ComposeWebAuthnKeyGeneratorScreen(String funnelId, VaultKeyId vaultKeyId, boolean isFromPicker,
            boolean isInPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit,
            WebAuthnKeyGeneratorScreenViewModel viewModel, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(funnelId, "funnelId");
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onNavigateToKeyEdit, "onNavigateToKeyEdit");
        // The restart group opened here is closed by endRestartGroup on both the executing path
        // and the skipping path. All composition inside goes through screenComposer.
        Composer screenComposer = composer.startRestartGroup(1007703370);
        // Compose change tracking for each parameter
        if ((changed & 6) == 0) {
            // This runs only when the caller did not already supply funnelId's state. The value 4
            // records that it differs from the previous composition and 2 records that it is the
            // same.
            dirty = (screenComposer.changed(funnelId) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // When bit 0x40 is set in changed, vaultKeyId is compared by identity with
            // changedInstance instead of by equality.
            dirty |= ((changed & 0x40) == 0 ? screenComposer.changed(vaultKeyId) : screenComposer.changedInstance(vaultKeyId)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= screenComposer.changed(isFromPicker) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= screenComposer.changed(isInPanel) ? 2048 : 1024;
        }
        // An omitted modifier is not compared. Its flag group is filled with 0x6000 directly.
        int modifierDefault = defaults & 0x10;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= screenComposer.changed(modifier) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= screenComposer.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= screenComposer.changedInstance(onDataChanged) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= screenComposer.changedInstance(onNavigateToKeyEdit) ? 8388608 : 4194304;
        }
        WebAuthnKeyGeneratorScreenViewModel screenViewModel;
        // A defaulted view model is not compared here. It is marked as unchanged, and the actual
        // instance is resolved in the defaults block below.
        if ((changed & 0x6000000) == 0) {
            int viewModelFlags;
            if ((defaults & 0x100) == 0) {
                screenViewModel = viewModel;
                if (screenComposer.changedInstance(viewModel)) {
                    viewModelFlags = 67108864;
                } else {
                    viewModelFlags = 33554432;
                }
            } else {
                screenViewModel = viewModel;
                viewModelFlags = 33554432;
            }
            dirty |= viewModelFlags;
        } else {
            screenViewModel = viewModel;
        }
        // Used only as the zero term when isFromPicker's flags do not show a change.
        int notChanged = 0;
        Modifier screenModifier;
        // shouldExecute decides from dirty whether the body runs. Otherwise skipToGroupEnd keeps
        // the previous output, and only the restart scope is refreshed.
        if (screenComposer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // The defaults must be resolved between startDefaults and endDefaults. On a
            // recomposition call (changed & 1) with valid defaults, the group is skipped and the
            // view model passed back by recomposeScreen is reused instead of being looked up
            // again.
            screenComposer.startDefaults();
            if ((changed & 1) != 0 && !screenComposer.getDefaultsInvalid()) {
                screenComposer.skipToGroupEnd();
                dirty = (defaults & 0x100) != 0 ? dirty & 0xf1ffffff : dirty;
                screenModifier = modifier;
            } else {
                // This branch covers the first composition and invalidated defaults: an omitted
                // modifier becomes Modifier.Companion.
                screenModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if ((defaults & 0x100) != 0) {
                    // Without a ViewModelStoreOwner in the composition, the screen fails with
                    // IllegalStateException when the view model is omitted.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(screenComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // The owner's default creation extras are used when it provides them;
                    // otherwise CreationExtras.Empty is used.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // viewModel returns the instance held in the owner's ViewModelStore for this
                    // class and creates it on first use, so later compositions under the same
                    // owner get the same instance.
                    screenViewModel = (WebAuthnKeyGeneratorScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(WebAuthnKeyGeneratorScreenViewModel.class),
                            owner, null, null, extras, screenComposer, 0, 0);
                    // Clears the view-model flag group now that the instance comes from the store
                    // rather than from the caller.
                    dirty &= 0xf1ffffff;
                }
            }
            screenComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1007703370, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen (ComposeWebAuthnKeyGeneratorScreen.kt:55)");
            }
            // attach runs on every executing composition with the resolved instance, before its
            // fragmentActions flow is read.
            WebAuthnKeyGeneratorScreenViewModel.Companion.attach(screenViewModel);
            SharedFlow fragmentActions = screenViewModel.getFragmentActions();
            // Re-create the action handler when any captured parameter changed
            int invalid = ((0x380000 & dirty) == 1048576 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0)
                    | ((0x1c00000 & dirty) == 8388608 ? 1 : 0)
                    | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !screenComposer.changedInstance(vaultKeyId)) ? 0 : 1)
                    | ((dirty & 0x380) == 256 ? 1 : notChanged);
            // rememberedValue returns the handler stored by an earlier composition, or
            // Composer.Empty the first time. The stored handler is kept until one of its captured
            // parameters changes.
            Object onAction = screenComposer.rememberedValue();
            if (invalid != 0 || onAction == Composer.Companion.getEmpty()) {
                onAction = (Function1) action -> onViewModelAction(onBackClick, onDataChanged, onNavigateToKeyEdit, vaultKeyId,
                        isFromPicker, (WebAuthnKeyGeneratorScreenViewModel.ViewModelAction) action);
                screenComposer.updateRememberedValue(onAction);
            }
            // The remembered handler is passed, so the function handed to collectAsEffect keeps
            // its identity between recompositions unless a captured parameter changed.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) onAction, screenComposer, 0, 1);
            Modifier contentModifier = screenModifier;
            // screenModifier goes to the outer call, and contentModifier, holding the same value,
            // is applied again to the fragment in screenContent after padding. topBar and
            // screenContent are wrapped as composable lambdas that capture the screen parameters.
            ScaffoldKt.f(screenModifier,
                    ComposableLambdaKt.d(1530452230, true,
                    (Function2) (topBarComposer, topBarChanged) -> topBar(onBackClick, isFromPicker, isInPanel,
                    (Composer) topBarComposer, (Integer) topBarChanged), screenComposer, 54), null,
                    null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.d(-326401125, true,
                    (Function3) (innerPaddings, contentComposer, contentChanged) -> screenContent(funnelId, contentModifier,
                    isFromPicker, vaultKeyId, isInPanel, (PaddingValues) innerPaddings, (Composer) contentComposer,
                    (Integer) contentChanged), screenComposer, 54), screenComposer, dirty >> 12 & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            screenComposer.skipToGroupEnd();
            screenModifier = modifier;
        }
        // If a scope is returned, it re-runs the screen through recomposeScreen. The resolved
        // modifier and view model are captured below so that a restart reuses them.
        ScopeUpdateScope scope = screenComposer.endRestartGroup();
        if (scope != null) {
            Modifier recomposeModifier = screenModifier;
            WebAuthnKeyGeneratorScreenViewModel recomposeViewModel = screenViewModel;
            scope.updateScope((Function2) (nextComposer, force) -> recomposeScreen(funnelId, vaultKeyId, isFromPicker, isInPanel,
                    recomposeModifier, onBackClick, onDataChanged, onNavigateToKeyEdit, recomposeViewModel, changed, defaults,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Interprets one view-model action. Cancel invokes onBackClick and then onDataChanged, in that
     * order. KeyGenerated navigates to the edit route and then reports onDataChanged. Any other
     * action type throws NoWhenBranchMatchedException.
     */
    private static final Unit onViewModelAction(Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit,
            VaultKeyId vaultKeyId, boolean isFromPicker, WebAuthnKeyGeneratorScreenViewModel.ViewModelAction action) {
        Intrinsics.checkNotNullParameter(action, "it");
        if (Intrinsics.areEqual(action, WebAuthnKeyGeneratorScreenViewModel.ViewModelAction.Cancel.INSTANCE)) {
            onBackClick.invoke();
            onDataChanged.invoke();
        } else {
            if (!(action instanceof WebAuthnKeyGeneratorScreenViewModel.ViewModelAction.KeyGenerated)) {
                throw new NoWhenBranchMatchedException();
            }
            WebAuthnKeyGeneratorScreenViewModel.ViewModelAction.KeyGenerated keyGenerated =
                    (WebAuthnKeyGeneratorScreenViewModel.ViewModelAction.KeyGenerated) action;
            // keyId is null when the result has no SshKeyDBModel; otherwise it is the boxed
            // database id.
            SyncableModel sshKeyDBModel = keyGenerated.getResult().getSshKeyDBModel();
            Long keyId = sshKeyDBModel != null ? Long.valueOf(sshKeyDBModel.getIdInDatabase()) : null;
            String funnelId = keyGenerated.getFunnelId();
            SshKeyDBModel labelSource = keyGenerated.getResult().getSshKeyDBModel();
            String label;
            // Each string field re-reads the model and falls back to "" when the model or the
            // field is null. For example, a model whose passphrase is null still passes its label
            // but sends a passphrase of "".
            if (labelSource == null || (label = labelSource.getLabel()) == null) {
                label = "";
            }
            SshKeyDBModel passphraseSource = keyGenerated.getResult().getSshKeyDBModel();
            String passphrase;
            if (passphraseSource == null || (passphrase = passphraseSource.getPassphrase()) == null) {
                passphrase = "";
            }
            SshKeyDBModel privateKeySource = keyGenerated.getResult().getSshKeyDBModel();
            String privateKey;
            if (privateKeySource == null || (privateKey = privateKeySource.getPrivateKey()) == null) {
                privateKey = "";
            }
            SshKeyDBModel publicKeySource = keyGenerated.getResult().getSshKeyDBModel();
            String publicKey;
            if (publicKeySource == null || (publicKey = publicKeySource.getPublicKey()) == null) {
                publicKey = "";
            }
            // The certificate is read from the result itself, not from the key model, and has no
            // "" fallback.
            String certificate = keyGenerated.getResult().getCertificate();
            // The edit route carries the fixed action "edit_key_action". Its funnelId comes from
            // the action, not from the screen's parameter, while vaultKeyId and isFromPicker come
            // from the screen.
            onNavigateToKeyEdit.invoke(new KeychainNavGraphRoute.EditSshKeyRoute(keyId, "edit_key_action", label, passphrase,
                    privateKey, publicKey, certificate, vaultKeyId, funnelId, isFromPicker));
            onDataChanged.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Top bar slot content. It passes 0 as changed so that webAuthnKeyGeneratorTopAppBar computes
     * its own flags for the three captured values.
     */
    private static final Unit topBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1530452230, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:90)");
            }
            webAuthnKeyGeneratorTopAppBar(onBackClick, isFromPicker, isInPanel, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content slot. Only innerPaddings is tracked for skipping; the other values are captured by
     * the lambda.
     */
    private static final Unit screenContent(String funnelId, Modifier modifier, boolean isFromPicker, VaultKeyId vaultKeyId,
            boolean isInPanel, PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        if ((changed & 6) == 0) {
            changed = (composer.changed(innerPaddings) ? 4 : 2) | changed;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-326401125, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:97)");
            }
            // The Bundle starts from GenerateWebAuthnKeyArgs holding funnelId, then gets three
            // extra entries. Their literal keys are part of the contract for the fragment's
            // arguments.
            Bundle bundle = new GenerateWebAuthnKeyArgs.Builder(funnelId).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
            bundle.putBoolean("is_from_key_picker", isFromPicker);
            // putParcelable accepts only a Parcelable, so VaultKeyId must implement it.
            bundle.putParcelable("current_vault_key_id", vaultKeyId);
            bundle.putBoolean("isInPanel", isInPanel);
            // The given modifier is padded by innerPaddings and then fills the remaining size, so
            // the fragment stays inside the padding supplied to this slot.
            Modifier fragmentModifier = SizeKt.fillMaxSize$default(PaddingKt.padding(modifier, innerPaddings), 0.0F, 1, null);
            // This replaceable group must be closed by the matching endReplaceableGroup after the
            // fragment call.
            composer.startReplaceableGroup(1765406104);
            // AndroidFragment hosts a GenerateWebAuthnKey instance and gives it the bundle as its
            // arguments.
            AndroidFragmentKt.AndroidFragment(GenerateWebAuthnKey.class, fragmentModifier, FragmentStateKt.b(composer, 0), bundle, FragmentNoOpAction.INSTANCE, composer, 0, 0);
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
     * Restart entry for the screen. Setting bit 1 in changed marks the call as a recomposition,
     * which lets the defaults block keep the modifier and view model captured here.
     */
    private static final Unit recomposeScreen(String funnelId, VaultKeyId vaultKeyId, boolean isFromPicker, boolean isInPanel,
            Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit,
            WebAuthnKeyGeneratorScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        ComposeWebAuthnKeyGeneratorScreen(funnelId, vaultKeyId, isFromPicker, isInPanel, modifier, onBackClick, onDataChanged,
                onNavigateToKeyEdit, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restartable top app bar. It tracks onBackClick by identity and the two flags by value, and
     * picks the container color from isInPanel.
     */
    private static final void webAuthnKeyGeneratorTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel,
            Composer composer, int changed) {
        int dirty = changed;
        Composer barComposer = composer.startRestartGroup(1423910144);
        if ((changed & 6) == 0) {
            dirty = (barComposer.changedInstance(onBackClick) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= barComposer.changed(isFromPicker) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= barComposer.changed(isInPanel) ? 256 : 128;
        }
        if (barComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1423910144, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar (ComposeWebAuthnKeyGeneratorScreen.kt:120)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // Inside a panel the bar uses the panel background color; otherwise it uses the
            // regular background. Each branch sits in its own replace group with a distinct key.
            if (isInPanel) {
                barComposer.startReplaceGroup(-1684653255);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(barComposer, 6).getPanelBackground();
                barComposer.endReplaceGroup();
            } else {
                barComposer.startReplaceGroup(-1684574918);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(barComposer, 6).getBackground();
                barComposer.endReplaceGroup();
            }
            TopAppBarColors topAppBarColors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, barComposer, TopAppBarDefaults.$stable << 18, 62);
            // The navigation icon slot gets topAppBarNavigationIcon with the same three values.
            // topAppBarColors carries the container color chosen above.
            AppBarKt.TopAppBar_GHTll3U(ComposableSingletons.INSTANCE.getScreenContent(), null,
                    ComposableLambdaKt.d(-95778438, true,
                    (Function2) (iconComposer, iconChanged) -> topAppBarNavigationIcon(onBackClick, isFromPicker, isInPanel,
                    (Composer) iconComposer, (Integer) iconChanged), barComposer, 54), null,
                    0.0F, null, topAppBarColors, null, barComposer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            barComposer.skipToGroupEnd();
        }
        // If a scope is returned, it re-runs the bar with the original changed value through
        // recomposeTopAppBar.
        ScopeUpdateScope scope = barComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nextComposer, force) -> recomposeTopAppBar(onBackClick, isFromPicker, isInPanel, changed,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Navigation icon slot. It remembers a click handler that is rebuilt only when onBackClick
     * changes by equality, and uses backIcon as the button's content.
     */
    private static final Unit topAppBarNavigationIcon(Function0 onBackClick, boolean isFromPicker, boolean isInPanel,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-95778438, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:138)");
            }
            boolean invalid = composer.changed(onBackClick);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onNavigationIconClick(onBackClick);
                composer.updateRememberedValue(onClick);
            }
            IconButtonKt.c((Function0) onClick, null, false, null, null, null,
                    ComposableLambdaKt.d(-1205674468, true,
                    (Function2) (iconComposer, iconChanged) -> backIcon(isFromPicker, isInPanel, (Composer) iconComposer,
                    (Integer) iconChanged), composer, 54), composer,
                    1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * A click on the navigation icon runs only onBackClick. Unlike the Cancel action, it does not
     * invoke onDataChanged.
     */
    private static final Unit onNavigationIconClick(Function0 onBackClick) {
        onBackClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Chooses the icon. For isFromPicker false and isInPanel true it shows Close; for isFromPicker
     * true, or isInPanel false, it shows ArrowBack. The back content description is used in both
     * cases.
     */
    private static final Unit backIcon(boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1205674468, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:139)");
            }
            // Inside a panel, unless opened from the key picker, a different icon is shown
            IconKt.e(!isFromPicker && isInPanel ? CloseKt.getClose(Icons.Filled.INSTANCE) : ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()),
                    StringResources_androidKt.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the top bar. It sets bit 1 in changed to mark the call as a recomposition.
     */
    private static final Unit recomposeTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, int changed,
            Composer composer, int force) {
        webAuthnKeyGeneratorTopAppBar(onBackClick, isFromPicker, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Adds the destination to the graph, keyed by the GenerateFidoKeyRoute class with its type map
     * and no deep links. All four transitions use DialogAnimationSpecs. The content lambda
     * captures the navigation values given here for every later composition of the destination.
     */
    public static final void registerGenerateFidoKeyRoute(NavGraphBuilder graphBuilder, NavController navController, String navigationSuiteType,
            Function0 onDataChanged, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(graphBuilder, "$this$registerGenerateFidoKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Map typeMap = KeychainNavGraphRoute.GenerateFidoKeyRoute.Companion.getTypeMap();
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // The composable lambda delegates to routeContent with the captured navigation values and
        // the entry being shown.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1225295725, true,
                (Function4) (animatedScope, entry, composer, changed) -> routeContent(navigationSuiteType, navController,
                dismissDetailPane, onDataChanged, (AnimatedContentScope) animatedScope, (NavBackStackEntry) entry, (Composer) composer,
                (Integer) changed));
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(graphBuilder,
                Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateFidoKeyRoute.class), typeMap, deepLinks, enter,
                exit, popEnter, popExit, null, (Function4) content);
    }

    /**
     * Enter transition for the route, taken from DialogAnimationSpecs.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    /**
     * Exit transition for the route, taken from DialogAnimationSpecs.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }
}
