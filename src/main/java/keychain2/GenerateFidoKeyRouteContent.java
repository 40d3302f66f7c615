/*
 * Renders the FIDO key generator route inside the panel wrapper. When invoked with a navigation
 * suite type, it reads the funnel id, vault key id and picker flag from the route and treats the
 * screen as being in a panel only for NavigationRail. It then builds remembered callbacks for
 * going back and for opening the key editor, and calls ComposeWebAuthnKeyGeneratorScreen without a
 * view model so that the screen fetches its own.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is created per routeContent composition, holding the decoded route and the
 * navigation values it was given.
 */
final class GenerateFidoKeyRouteContent implements Function3 {
    final KeychainNavGraphRoute.GenerateFidoKeyRoute route;
    final String navigationSuiteType;
    final NavController navController;
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;

    GenerateFidoKeyRouteContent(KeychainNavGraphRoute.GenerateFidoKeyRoute route, String navigationSuiteType, NavController navController,
            Function0 dismissDetailPane, Function0 onDataChanged) {
        this.route = route;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
        this.onDataChanged = onDataChanged;
    }

    private static final Unit navigateBack(NavController navController, Function0 dismissDetailPane) {
        // Pop back when there is a previous entry, otherwise close the detail pane
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Navigates to the edit route with options that remove the generator screen from the stack.
     */
    private static final Unit navigateToKeyEdit(NavController navController, KeychainNavGraphRoute.EditSshKeyRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        navController.navigate(route, (Function1) options -> configureNavOptions(navController, (NavOptionsBuilder) options));
        return Unit.INSTANCE;
    }

    /**
     * Pops up to the current destination inclusively. For example, a stack of [list, generator]
     * becomes [list, edit], so back from the editor skips the generator. If there is no current
     * destination, nothing is popped.
     */
    private static final Unit configureNavOptions(NavController navController, NavOptionsBuilder navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            navigate.popUpTo(currentDestination.getId(), (Function1) popUpTo -> configurePopUpTo((PopUpToBuilder) popUpTo));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    private static final Unit configurePopUpTo(PopUpToBuilder popUpTo) {
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.setInclusive(true);
        return Unit.INSTANCE;
    }

    public final void content(String navigationSuiteTypeValue, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navigationSuiteTypeValue, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(811051480, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateFidoKeyRoute.<anonymous>.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:167)");
            }
            String funnelId = route.getFunnelId();
            VaultKeyId vaultKeyId = route.getVaultKeyId();
            boolean fromPicker = route.isFromPicker();
            // isInPanel is true only when the suite type equals NavigationRail.
            boolean isInPanel = NavigationSuiteType.equals_impl0(navigationSuiteType, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs());
            Modifier modifier = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
            // The two remembered callbacks occupy consecutive slots read in a fixed order. The
            // back callback is rebuilt when the NavController instance or dismissDetailPane
            // changes.
            boolean backInvalid = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
            NavController backController = navController;
            Function0 dismiss = dismissDetailPane;
            Object onBack = composer.rememberedValue();
            if (backInvalid || onBack == Composer.Companion.getEmpty()) {
                onBack = (Function0) () -> navigateBack(backController, dismiss);
                composer.updateRememberedValue(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            Function0 dataChanged = onDataChanged;
            // The edit callback depends only on the NavController instance.
            boolean editInvalid = composer.changedInstance(navController);
            NavController editController = navController;
            Object onEdit = composer.rememberedValue();
            if (editInvalid || onEdit == Composer.Companion.getEmpty()) {
                onEdit = (Function1) editRoute -> navigateToKeyEdit(editController, (KeychainNavGraphRoute.EditSshKeyRoute) editRoute);
                composer.updateRememberedValue(onEdit);
            }
            // Passing null with defaults 256 makes the screen resolve its view model from
            // LocalViewModelStoreOwner.
            ComposeWebAuthnKeyGeneratorScreenKt.ComposeWebAuthnKeyGeneratorScreen(funnelId, vaultKeyId, fromPicker, isInPanel, modifier,
                    onBackClick, dataChanged, (Function1) onEdit, null, composer, 24576, 256);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object type, Object composer, Object changed) {
        // Unboxes NavigationSuiteType to its underlying value, which content takes as a String.
        content(((NavigationSuiteType) type).unbox_impl(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
