package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.k2_2;
import androidx.navigation.r1_2;
import androidx.navigation.v1_2;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Route content lambda. It reads the route arguments and supplies back and edit navigation
 * callbacks backed by the given nav controller.
 */
final class GenerateFidoKeyRouteContent implements Function3 {
    final KeychainNavGraphRoute.GenerateFidoKeyRoute route;
    final String navigationSuiteType;
    final r1_2 navController;
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;

    GenerateFidoKeyRouteContent(KeychainNavGraphRoute.GenerateFidoKeyRoute route, String navigationSuiteType, r1_2 navController,
            Function0 dismissDetailPane, Function0 onDataChanged) {
        this.route = route;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
        this.onDataChanged = onDataChanged;
    }

    /**
     * Back navigation falls back to closing the detail pane when this route is the first entry of
     * its stack.
     */
    private static final Unit navigateBack(r1_2 navController, Function0 dismissDetailPane) {
        // Pop back when there is a previous entry, otherwise close the detail pane
        if (navController.A() != null) {
            navController.S();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateToKeyEdit(r1_2 navController, KeychainNavGraphRoute.EditSshKeyRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        navController.Q(route, (Function1) options -> configureNavOptions(navController, (v1_2) options));
        return Unit.INSTANCE;
    }

    /**
     * Opening the edit screen pops the current destination inclusively, so returning from edit
     * skips the generator. If there is no current destination, no pop is configured.
     */
    private static final Unit configureNavOptions(r1_2 navController, v1_2 navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        androidx.navigation.i1_2 currentDestination = navController.u();
        if (currentDestination != null) {
            navigate.d(currentDestination.q(), (Function1) popUpTo -> configurePopUpTo((k2_2) popUpTo));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    private static final Unit configurePopUpTo(k2_2 popUpTo) {
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.c(true);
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
            // Panel mode is derived from the navigation suite type. It changes both the top bar
            // color and the back icon.
            boolean isInPanel = g1.c0_2.l(navigationSuiteType, g1.c0_2.b.c());
            Modifier modifier = androidx.compose.foundation.layout.d_2.f(Modifier.Companion, 0.0F, 1, null);
            // The back callback is rebuilt when either the controller or the dismiss callback
            // changes.
            boolean backInvalid = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
            r1_2 backController = navController;
            Function0 dismiss = dismissDetailPane;
            Object onBack = composer.rememberedValue();
            if (backInvalid || onBack == Composer.Companion.getEmpty()) {
                onBack = (Function0) () -> navigateBack(backController, dismiss);
                composer.updateRememberedValue(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            Function0 dataChanged = onDataChanged;
            boolean editInvalid = composer.changedInstance(navController);
            r1_2 editController = navController;
            Object onEdit = composer.rememberedValue();
            if (editInvalid || onEdit == Composer.Companion.getEmpty()) {
                onEdit = (Function1) editRoute -> navigateToKeyEdit(editController, (KeychainNavGraphRoute.EditSshKeyRoute) editRoute);
                composer.updateRememberedValue(onEdit);
            }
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
        // Unwraps the inline navigation suite type to its underlying String before delegating.
        content(((g1.c0_2) type).o(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
