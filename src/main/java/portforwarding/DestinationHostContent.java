/*
 * Composes the destination-host screen for a decoded DestinationHostForLocalRuleRoute inside
 * TabletPanelWrapper. It derives inPanel from the captured navigation suite type and takes the
 * wizard data from the route. It then ties the back and navigation callbacks to the captured
 * NavHostController and dismissDetailPane before calling
 * ComposePortForwardingLocalDestinationHostScreen.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the values captured in destinationHostScreen; TabletPanelWrapper invokes it with a
 * navigation suite type, a composer and flags.
 */
final class DestinationHostContent implements Function3 {
    final String $navigationSuiteType;
    final PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute $route;
    final NavHostController $navController;
    final Function0<Unit> $dismissDetailPane;

    DestinationHostContent(String navigationSuiteType, PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute route,
            NavHostController navController, Function0<Unit> dismissDetailPane) {
        this.$navigationSuiteType = navigationSuiteType;
        this.$route = route;
        this.$navController = navController;
        this.$dismissDetailPane = dismissDetailPane;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the NavigationSuiteType argument with o() and forwards it to the typed invoke,
        // which reads inPanel from the captured field rather than from this argument.
        invoke(((NavigationSuiteType) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    // Pops the back stack, or closes the detail pane when there is nothing to go back to.
    private static final Unit navigateBack(NavHostController navController, Function0<Unit> dismissDetailPane) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null route, then passes it to NavController.R with the remaining arguments left
     * null.
     */
    private static final Unit navigateTo(NavHostController navController, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        NavController.R(navController, obj, null, null, 6, null);
        return Unit.INSTANCE;
    }

    public final void invoke(String navigationSuiteType, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navigationSuiteType,
                "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        // The body is skipped only when (changed & 0x11) equals 16, with force bit 0 clear.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1578677151, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLocalDestinationHost.<anonymous>.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:94)");
            }
            // inPanel is true only when the captured type matches
            // NavigationSuiteType.Companion.c(), as tested by NavigationSuiteType.l.
            boolean inPanel = NavigationSuiteType.l(this.$navigationSuiteType, NavigationSuiteType.Companion.c());
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
            PortForwardingWizardData wizardData = this.$route.getWizardData();
            // The back handler captures both the controller and dismissDetailPane, so a change to
            // either rebuilds it.
            boolean invalid = composer.changedInstance(this.$navController) | composer.changed(this.$dismissDetailPane);
            NavHostController navController = this.$navController;
            Function0<Unit> dismissDetailPane = this.$dismissDetailPane;
            Object onBack = composer.rememberedValue();
            if (invalid || onBack == Composer.Companion.getEmpty()) {
                onBack = (Function0<Unit>) () -> navigateBack(navController, dismissDetailPane);
                composer.updateRememberedValue(onBack);
            }
            Function0<Unit> onBackAction = (Function0<Unit>) onBack;
            // The navigate handler captures only the controller, so only a controller change
            // rebuilds it.
            boolean navControllerChanged = composer.changedInstance(this.$navController);
            NavHostController navigateController = this.$navController;
            Object onNavigate = composer.rememberedValue();
            if (navControllerChanged || onNavigate == Composer.Companion.getEmpty()) {
                onNavigate = (Function1<Object, Unit>) route -> navigateTo(navigateController, route);
                composer.updateRememberedValue(onNavigate);
            }
            // Passing changed 6 fills the modifier slot so it is not compared. Passing defaults 32
            // with a null view model makes the screen fetch its view model from the current
            // ViewModelStoreOwner.
            ComposePortForwardingLocalDestinationHostScreenKt.ComposePortForwardingLocalDestinationHostScreen(modifier, inPanel,
                    wizardData, onBackAction, (Function1<Object, Unit>) onNavigate, null, composer, 6, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
