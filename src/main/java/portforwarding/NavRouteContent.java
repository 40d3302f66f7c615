/*
 * Renders the local-port dynamic-rule destination inside a tablet panel. routeContent creates one
 * instance with the navigation suite type, the decoded route, the NavHostController and a
 * pane-dismiss callback, and each call of content hands these to
 * ComposePortForwardingLocalPortForDynamicScreen. The close callback it builds steps up through
 * the controller or falls back to the dismiss callback. The navigate callback passes route objects
 * to the controller. Both lambdas are stored through the composer and reused until the checks
 * below ask for new ones.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalPortForDynamicViewModel;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class NavRouteContent implements Function3 {
    /**
     * All four fields are fixed at construction from routeContent's arguments and are read on
     * every call of content.
     */
    final String $navigationSuiteType;
    final PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute $route;
    final NavHostController $navController;
    final Function0 $dismissDetailPane;

    NavRouteContent(String str, PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute localPortForDynamicRuleRoute, NavHostController navController, Function0 function0) {
        this.$navigationSuiteType = str;
        this.$route = localPortForDynamicRuleRoute;
        this.$navController = navController;
        this.$dismissDetailPane = function0;
    }

    // Pops the back stack, or dismisses the detail pane when there is nothing to go back to.
    private static final Unit invoke$lambda$1$lambda$0(NavHostController navController, Function0 function0) {
        if (navController.A() != null) {
            navController.navigateUp();
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Backs the screen's onNavigate: a null route fails the not-null check, otherwise the route
     * goes unchanged to NavController.R on the captured controller.
     */
    private static final Unit invoke$lambda$3$lambda$2(NavHostController navController, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        androidx.navigation.NavController.R(navController, obj, null, null, 6, null);
        return Unit.INSTANCE;
    }

    public final void content(String str, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(str, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        // The body runs unless the first argument to composer.p is false, which happens when
        // (changed & 17) == 16; e.g. changed 16 goes to composer.K(), while 17 or 0 runs the body.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-61305370, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerLocalPortForDynamicRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:88)");
            }
            // This comparison result is what the screen receives as its inPanel argument.
            boolean isSelected = NavigationSuiteType.l(this.$navigationSuiteType, NavigationSuiteType.Companion.c());
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
            PortForwardingWizardData wizardData = this.$route.getWizardData();
            // The non-short-circuit | makes both composer.E and composer.V run on every pass, even
            // when the first already returns true.
            boolean backActionChanged = composer.E(this.$navController) | composer.V(this.$dismissDetailPane);
            NavHostController navController = this.$navController;
            Function0 dismissDetailPane = this.$dismissDetailPane;
            Object obj = composer.C();
            // A new close lambda is created and handed to composer.t only when the flag is set or
            // composer.C() returned Composer.Companion.a(); otherwise the earlier object is
            // reused, still bound to the controller and callback it captured.
            if (backActionChanged || obj == Composer.Companion.a()) {
                obj = (Function0) () -> invoke$lambda$1$lambda$0(navController, dismissDetailPane);
                composer.t(obj);
            }
            Function0 function0 = (Function0) obj;
            boolean navControllerChanged = composer.E(this.$navController);
            NavHostController navController2 = this.$navController;
            Object obj2 = composer.C();
            if (navControllerChanged || obj2 == Composer.Companion.a()) {
                obj2 = (Function1) (it) -> invoke$lambda$3$lambda$2(navController2, it);
                composer.t(obj2);
            }
            // Defaults mask 32 leaves the view model to the screen's own lookup, and changed 6
            // fills the modifier's flag group so the screen does not compare the modifier itself.
            PortForwardingLocalPortForDynamicScreenKt.ComposePortForwardingLocalPortForDynamicScreen(modifier, isSelected, wizardData, function0, (Function1) obj2, (PortForwardingLocalPortForDynamicViewModel) null, composer, 6, 32);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        Object p1 = o1;
        Object p2 = o2;
        // Unwraps the first argument with NavigationSuiteType.o() and the third from any Number;
        // arguments of other types fail with ClassCastException.
        content(((NavigationSuiteType) p1).o(), (Composer) p2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
