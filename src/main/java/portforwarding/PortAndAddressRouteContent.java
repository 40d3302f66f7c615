/*
 * Renders the content of the port-and-address route for a local forwarding rule. An instance holds
 * the navigation suite type, the decoded route, the nav controller and a dismiss callback. When
 * invoked as a three-argument function, it draws ComposablePortForwardingDataForLocalRuleScreen
 * with them. The back action first tries the controller and falls back to the dismiss callback.
 * The forward action hands any destination object to the controller.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Created once per route composition in routeContent. The four fields are read only inside
 * renderContent.
 */
final class PortAndAddressRouteContent implements Function3 {
    final String navigationSuiteType;
    final PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route;
    final NavHostController navController;
    final Function0 dismissDetailPane;

    PortAndAddressRouteContent(String str, PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute portAndAddressForLocalRuleRoute, NavHostController navHostController, Function0 function0) {
        this.navigationSuiteType = str;
        this.route = portAndAddressForLocalRuleRoute;
        this.navController = navHostController;
        this.dismissDetailPane = function0;
    }

    /**
     * When A() on the controller yields non-null, this navigates up. Only a null result invokes
     * function0 instead.
     */
    private static final Unit navigateBack(NavHostController navHostController, Function0 function0) {
        if (navHostController.A() != null) {
            navHostController.navigateUp();
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * A null destination fails the not-null check before NavController.R runs. The remaining R
     * arguments are left null.
     */
    private static final Unit navigateTo(NavHostController navHostController, Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        androidx.navigation.NavController.R(navHostController, it, null, null, 6, null);
        return Unit.INSTANCE;
    }

    public final void renderContent(String str, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(str, "\u0024v\u0024c\u0024androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType\u0024-it\u00240");
        // With i = 16, 16 & 17 is 16, so p gets false and K() runs without drawing. With i = 17
        // the result is 17, and rendering proceeds.
        if (!composer.p((i & 17) != 16, i & 1)) {
            composer.K();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.p(1717494845, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForLocalRuleRoute.<anonymous>.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:94)");
        }
        // The result of NavigationSuiteType.l is passed on unchanged as the screen's second
        // argument.
        boolean inPanel = NavigationSuiteType.l(this.navigationSuiteType, NavigationSuiteType.Companion.c());
        Modifier fillMaxWidth$default = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
        PortForwardingWizardData wizardData = this.route.getWizardData();
        boolean backKeysChanged = composer.E(this.navController) | composer.V(this.dismissDetailPane);
        final NavHostController backController = this.navController;
        final Function0 dismissAction = this.dismissDetailPane;
        Object backCallback = composer.C();
        // The back lambda is rebuilt only when either key check reports true or the stored value
        // is Composer.Companion.a(). Otherwise the stored instance is reused.
        if (backKeysChanged || backCallback == Composer.Companion.a()) {
            backCallback = (Function0) () -> navigateBack(backController, dismissAction);
            composer.t(backCallback);
        }
        Function0 onCancelAction = (Function0) backCallback;
        boolean navigateKeysChanged = composer.E(this.navController);
        final NavHostController navigationController = this.navController;
        Object navigateCallback = composer.C();
        // Only the controller keys this lambda, because navigateTo captures nothing else.
        if (navigateKeysChanged || navigateCallback == Composer.Companion.a()) {
            navigateCallback = (Function1) destination -> navigateTo(navigationController, destination);
            composer.t(navigateCallback);
        }
        // The null view model with defaults 32 makes the screen take its own view-model lookup
        // branch.
        PortForwardingDataForLocalRuleScreenKt.ComposablePortForwardingDataForLocalRuleScreen(fillMaxWidth$default, inPanel, wizardData, onCancelAction, (Function1) navigateCallback, null, composer, 6, 32);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the arguments: the suite type's o() value, the composer, and the flags as an
        // int.
        renderContent(((NavigationSuiteType) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
