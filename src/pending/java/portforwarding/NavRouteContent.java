package portforwarding;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.r1_2;

import internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalPortForDynamicViewModel;

import navigationsuite.TopBarStyles;

import core.Unit;

import ui.Modifier;

import functions.ComposableFunction3;
import functions.Function0;
import functions.Function1;

final class NavRouteContent implements ComposableFunction3 {
    final String $navigationSuiteType;
    final PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute $route;
    final r1_2 $navController;
    final Function0 $dismissDetailPane;

    NavRouteContent(String str, PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute localPortForDynamicRuleRoute, r1_2 navController, Function0 function0) {
        this.$navigationSuiteType = str;
        this.$route = localPortForDynamicRuleRoute;
        this.$navController = navController;
        this.$dismissDetailPane = function0;
    }

    // Pops the back stack, or dismisses the detail pane when there is nothing to go back to.
    private static final Unit invoke$lambda$1$lambda$0(r1_2 navController, Function0 function0) {
        if (navController.A() != null) {
            navController.S();
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3$lambda$2(r1_2 navController, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        androidx.navigation.m0_2.R(navController, obj, null, null, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * The first argument is the unwrapped navigation suite type value that invoke gets from
     * TopBarStyles.
     */
    public final void content(String str, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(str, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-61305370, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerLocalPortForDynamicRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:88)");
            }
            // The screen counts as in a panel only when the suite type equals the panel type.
            boolean isSelected = TopBarStyles.isSame(this.$navigationSuiteType, TopBarStyles.Companion.getPanelType());
            Modifier modifier = d_2.f(Modifier.Companion, 0.0f, 1, null);
            PortForwardingWizardData wizardData = this.$route.getWizardData();
            // The back action is rebuilt when either the controller or the dismiss callback
            // changes, because the action captures both of them.
            boolean backActionChanged = composer.E(this.$navController) | composer.V(this.$dismissDetailPane);
            r1_2 navController = this.$navController;
            Function0 dismissDetailPane = this.$dismissDetailPane;
            Object obj = composer.C();
            if (backActionChanged || obj == Composer.a.a()) {
                obj = (Function0) () -> invoke$lambda$1$lambda$0(navController, dismissDetailPane);
                composer.t(obj);
            }
            Function0 function0 = (Function0) obj;
            // The navigate lambda depends only on the controller, so a new dismiss callback does
            // not replace it.
            boolean navControllerChanged = composer.E(this.$navController);
            r1_2 navController2 = this.$navController;
            Object obj2 = composer.C();
            if (navControllerChanged || obj2 == Composer.a.a()) {
                obj2 = (Function1) (it) -> invoke$lambda$3$lambda$2(navController2, it);
                composer.t(obj2);
            }
            // Flags 6 mark the modifier slot as settled. Defaults 32 make the screen resolve its
            // own view model, so the null model is never used.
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
        content(((TopBarStyles) p1).getValue(), (Composer) p2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
