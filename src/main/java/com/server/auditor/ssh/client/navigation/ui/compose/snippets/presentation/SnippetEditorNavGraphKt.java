/*
 * Registers the snippet editing flow on a NavGraphBuilder as three route-typed screens: the
 * editor, a package picker and a default hosts picker. The editor opens a picker by navigating
 * with a route object that carries a VaultKeyId, plus the current host ids for the hosts picker. A
 * picker returns its choice by writing it into the SavedStateHandle of the entry that
 * navController.A() returns, then calls navController.T(). The editor reads the same keys from its
 * own entry through consumeSavedState. Each screen callback is kept in the composer's remembered
 * slots and is rebuilt only when its change check passes or the slot is still empty.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.navigation.ui.compose.NavBackStackEntryExtensionsKt;
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeDefaultSnippetHostsSelectScreenKtKt;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import snippets.ComposePackageSelectScreenKtKt;
import snippets.ComposeSnippetEditorScreenKt;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public abstract class SnippetEditorNavGraphKt {
    /**
     * The null checks run before any destination is added, so a bad argument adds nothing to the
     * graph. navController is captured by all three destinations, but onClose reaches only the
     * editor destination.
     */
    public static final void snippetEditorGraph(NavGraphBuilder navGraphBuilder, final NavHostController navController, final Function0<Unit> onClose) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        // The CreateSnippet fields read here are a Long and two Strings, which need no custom
        // NavType, so an empty type map is enough. The null arguments leave the optional
        // destination settings at their defaults.
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(SnippetEditorNavGraph.CreateSnippet.class), MapsKt.emptyMap(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-903193724, true, new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                // The lambda casts its four untyped Function4 arguments and forwards them. The key
                // given to composableLambdaInstance is the same one createSnippetContent passes to
                // traceEventStart.
                return createSnippetContent(navController, onClose, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            }
        }));
        // SelectPackage carries a VaultKeyId, so its companion typeMap is passed here. Without it,
        // toRoute in selectPackageContent could not rebuild the route from the entry's arguments.
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(SnippetEditorNavGraph.SelectPackage.class), SnippetEditorNavGraph.SelectPackage.Companion.getTypeMap(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1669221307, true, new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                return selectPackageContent(navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            }
        }));
        // SelectDefaultHosts carries a VaultKeyId and a list of host ids, so it also registers its
        // companion typeMap for toRoute in selectDefaultHostsContent.
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(SnippetEditorNavGraph.SelectDefaultHosts.class), SnippetEditorNavGraph.SelectDefaultHosts.Companion.getTypeMap(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(400551228, true, new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                return selectDefaultHostsContent(navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            }
        }));
    }

    /**
     * Decodes the CreateSnippet route, picks up any selections the pickers left behind, builds
     * four cached callbacks and renders the editor. It returns Unit because it is the body of a
     * composable lambda.
     */
    private static final Unit createSnippetContent(final NavHostController navController, final Function0 function0, AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // traceEventStart and traceEventEnd are paired, and both are guarded by the same
        // isTraceInProgress check so no work is done when tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-903193724, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.snippetEditorGraph.<anonymous> (SnippetEditorNavGraph.kt:64)");
        }
        SnippetEditorNavGraph.CreateSnippet createSnippet = (SnippetEditorNavGraph.CreateSnippet) NavBackStackEntryKt.toRoute(it, Reflection.getOrCreateKotlinClass(SnippetEditorNavGraph.CreateSnippet.class));
        // z is computed once per composition. It chooses the close path in
        // handleCreateSnippetClose, and its negation is passed to the editor screen.
        final boolean z = navController.A() != null;
        Long id = createSnippet.getId();
        String snippetCreationSource = createSnippet.getSnippetCreationSource();
        // The editor always receives VaultKeyId.Companion.empty() here, never a vault id taken
        // from the route.
        VaultKeyId empty = VaultKeyId.Companion.empty();
        String initialScript = createSnippet.getInitialScript();
        int i2 = i >> 3;
        // Results handed back by the select screens through this entry's saved state
        Long l = (Long) NavBackStackEntryExtensionsKt.consumeSavedState(it, "selected_package_id", composer, (i2 & 14) | 48);
        List list = (List) NavBackStackEntryExtensionsKt.consumeSavedState(it, "selected_default_hosts_ids", composer, (i2 & 14) | 48);
        // The close callback captures z, navController and onClose, so all three feed the change
        // check. If a stale callback were kept, it could run the wrong close path after z flips.
        boolean changed = composer.changed(z) | composer.E(navController) | composer.V(function0);
        Object rememberedValue = composer.rememberedValue();
        // The getEmpty() comparison covers the first composition, when no remembered value has
        // been stored in this slot yet.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return handleCreateSnippetClose(z, navController, function0);
                }
            };
            composer.updateRememberedValue(rememberedValue);
        }
        // function02 is used twice, as the editor's close action and inside the one-argument
        // callback below, so both follow the same z decision.
        final Function0 function02 = (Function0) rememberedValue;
        boolean changedInstance = composer.V(function02);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The callback discards its Long and runs function02, so invoking it closes the editor
            // exactly like the close action does.
            rememberedValue2 = (Function1) new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return dismissOnPackageSelected(function02, ((Long) obj).longValue());
                }
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 oneArgAction = (Function1) rememberedValue2;
        boolean changed2 = composer.E(navController);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // This callback depends only on navController. It opens the package picker for
            // whatever VaultKeyId the editor passes in.
            rememberedValue3 = (Function1) new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return navigateToSelectPackage(navController, (VaultKeyId) obj);
                }
            };
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 oneArgAction2 = (Function1) rememberedValue3;
        boolean changed3 = composer.E(navController);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed3 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // The editor's VaultKeyId and host id list are both packed into the SelectDefaultHosts
            // route, which the picker decodes in selectDefaultHostsContent.
            rememberedValue4 = (Function2) new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return navigateToSelectDefaultHosts(navController, (VaultKeyId) obj, (List) obj2);
                }
            };
            composer.updateRememberedValue(rememberedValue4);
        }
        // The arguments are positional and must follow the screen's declared order. The trailing
        // integers belong to the Compose calling convention and must change along with any change
        // to this argument list.
        ComposeSnippetEditorScreenKt.ComposeSnippetEditorScreen(id, snippetCreationSource, empty, null, initialScript, false, l, list, false, !z, null, function02, oneArgAction, oneArgAction2, (Function2) rememberedValue4, null, null, null, composer, 100862976, 0, 230400);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * For example, if navController.A() was null at composition, z is false and the caller's
     * onClose runs. Otherwise navController.T() runs and onClose is not called.
     */
    private static final Unit handleCreateSnippetClose(boolean z, NavHostController navController, Function0 function0) {
        if (z) {
            navController.T();
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * The long argument j is never read, so the choice made through this callback does not affect
     * how the editor closes.
     */
    private static final Unit dismissOnPackageSelected(Function0 function0, long j) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * A null vault key id is rejected before navigating. Only the route object is supplied, and
     * the remaining navigate parameters keep their defaults.
     */
    private static final Unit navigateToSelectPackage(NavHostController navController, VaultKeyId vaultKeyId) {
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        NavController.navigate$default(navController, new SnippetEditorNavGraph.SelectPackage(vaultKeyId), null, null, 6, null);
        return Unit.INSTANCE;
    }

    private static final Unit navigateToSelectDefaultHosts(NavHostController navController, VaultKeyId vaultKeyId, List hostIds) {
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        Intrinsics.checkNotNullParameter(hostIds, "hostIds");
        NavController.navigate$default(navController, new SnippetEditorNavGraph.SelectDefaultHosts(vaultKeyId, hostIds), null, null, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the SelectPackage route from the entry to get the target vault key id, then renders
     * the package picker with a back callback and a select callback, each cached against
     * navController.
     */
    private static final Unit selectPackageContent(final NavHostController navController, AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1669221307, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.snippetEditorGraph.<anonymous> (SnippetEditorNavGraph.kt:107)");
        }
        VaultKeyId targetVaultKeyId = ((SnippetEditorNavGraph.SelectPackage) NavBackStackEntryKt.toRoute(it, Reflection.getOrCreateKotlinClass(SnippetEditorNavGraph.SelectPackage.class))).getTargetVaultKeyId();
        boolean changed = composer.E(navController);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return navigateBack(navController);
                }
            };
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        boolean changed2 = composer.E(navController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function1) new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return saveSelectedPackageAndGoBack(navController, ((Long) obj).longValue());
                }
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        ComposePackageSelectScreenKtKt.ComposePackageSelectScreen(null, false, targetVaultKeyId, function0, (Function1) rememberedValue2, null, composer, 48, 33);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This back path calls T() without writing to any saved state, so the editor's
     * "selected_package_id" lookup gets no new value.
     */
    private static final Unit navigateBack(NavHostController navController) {
        navController.T();
        return Unit.INSTANCE;
    }

    /**
     * The id is boxed and written before T() is called, into the handle of whatever entry A()
     * returns at that moment. If that entry or its handle is null, the write is skipped, but T()
     * still runs.
     */
    private static final Unit saveSelectedPackageAndGoBack(NavHostController navController, long j) {
        SavedStateHandle savedStateHandle;
        NavBackStackEntry backStackEntry = navController.A();
        if (backStackEntry != null && (savedStateHandle = backStackEntry.getSavedStateHandle()) != null) {
            savedStateHandle.set("selected_package_id", Long.valueOf(j));
        }
        navController.T();
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the SelectDefaultHosts route to get the vault key id and the initial host ids, then
     * renders the hosts picker with cached back and save callbacks.
     */
    private static final Unit selectDefaultHostsContent(final NavHostController navController, AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(400551228, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.snippetEditorGraph.<anonymous> (SnippetEditorNavGraph.kt:122)");
        }
        SnippetEditorNavGraph.SelectDefaultHosts selectDefaultHosts = (SnippetEditorNavGraph.SelectDefaultHosts) NavBackStackEntryKt.toRoute(it, Reflection.getOrCreateKotlinClass(SnippetEditorNavGraph.SelectDefaultHosts.class));
        VaultKeyId targetVaultKeyId = selectDefaultHosts.getTargetVaultKeyId();
        List<Long> initialSnippetHostsListIds = selectDefaultHosts.getInitialSnippetHostsListIds();
        boolean changed = composer.E(navController);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return navigateBackFromSelectDefaultHosts(navController);
                }
            };
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        boolean changed2 = composer.E(navController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function1) new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return saveSelectedDefaultHostsAndGoBack(navController, (List) obj);
                }
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        ComposeDefaultSnippetHostsSelectScreenKtKt.ComposeDefaultSnippetHostsSelectScreen(null, false, initialSnippetHostsListIds, targetVaultKeyId, function0, (Function1) rememberedValue2, null, composer, 48, 65);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This behaves the same as navigateBack. It leaves "selected_default_hosts_ids" unset, so the
     * editor keeps its current hosts.
     */
    private static final Unit navigateBackFromSelectDefaultHosts(NavHostController navController) {
        navController.T();
        return Unit.INSTANCE;
    }

    /**
     * A null list is rejected, but an empty list is stored like any other value, so the editor
     * then receives an empty host selection. As in saveSelectedPackageAndGoBack, the write comes
     * before T() and is skipped when no entry or handle is available.
     */
    private static final Unit saveSelectedDefaultHostsAndGoBack(NavHostController navController, List hostIds) {
        SavedStateHandle savedStateHandle;
        Intrinsics.checkNotNullParameter(hostIds, "hostIds");
        NavBackStackEntry backStackEntry = navController.A();
        if (backStackEntry != null && (savedStateHandle = backStackEntry.getSavedStateHandle()) != null) {
            savedStateHandle.set("selected_default_hosts_ids", hostIds);
        }
        navController.T();
        return Unit.INSTANCE;
    }
}
