/*
 * Composable content for the label-for-rule route. It works out whether the screen sits in a
 * panel, builds back and label-selected callbacks around the captured NavHostController, and
 * renders ComposePortForwardingLabelForRuleScreen with the route's wizard data. invoke unboxes the
 * NavigationSuiteType argument and forwards it with the Composer and change bits to renderContent.
 * Both callbacks are kept in composer slots and rebuilt only when a captured value they close over
 * is flagged as changed, or when the slot holds Composer.Companion.a().
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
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

final class LabelForRuleRouteContent implements Function3 {
    final String $navigationSuiteType;
    final PortForwardingNavGraphRoute.LabelForRuleRoute $route;
    final NavHostController $navController;
    final Function0 $dismissDetailPane;

    /**
     * Takes everything the content needs when the route composes; the NavigationSuiteType arrives
     * in its unboxed String form.
     */
    LabelForRuleRouteContent(String navigationSuiteType, PortForwardingNavGraphRoute.LabelForRuleRoute labelForRuleRoute, NavHostController navHostController, Function0 dismissDetailPane) {
        this.$navigationSuiteType = navigationSuiteType;
        this.$route = labelForRuleRoute;
        this.$navController = navHostController;
        this.$dismissDetailPane = dismissDetailPane;
    }

    /**
     * Back action: calls navigateUp when A() on the controller returns non-null, and otherwise
     * invokes dismissDetailPane instead.
     */
    private static final Unit renderContent$lambda$1(NavHostController navHostController, Function0 dismissDetailPane) {
        if (navHostController.A() != null) {
            navHostController.navigateUp();
            return Unit.INSTANCE;
        }
        dismissDetailPane.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Label-selected action: rejects a null value, then passes the controller and the value to
     * NavController.R.
     */
    private static final Unit renderContent$lambda$2(NavHostController navHostController, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        NavController.R(navHostController, obj, null, null, 6, null);
        return Unit.INSTANCE;
    }

    public final void renderContent(String navigationSuiteType, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        // The body runs unless changed & 17 equals 16 (bit 16 set, bit 0 clear); in that case only
        // composer.K() runs.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(593253746, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLabelForRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:90)");
            }
            // inPanel is computed from the captured field, not from the parameter, which is only
            // null-checked.
            boolean inPanel = NavigationSuiteType.l(this.$navigationSuiteType, NavigationSuiteType.Companion.c());
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
            PortForwardingWizardData wizardData = this.$route.getWizardData();
            // The non-short-circuit | makes the composer check both captured values on every run,
            // even when the first already reports a change.
            boolean backChanged = composer.E(this.$navController) | composer.V(this.$dismissDetailPane);
            NavHostController navHostController = this.$navController;
            Function0 dismissDetailPane = this.$dismissDetailPane;
            Object cachedOnBack = composer.C();
            if (backChanged || cachedOnBack == Composer.Companion.a()) {
                cachedOnBack = (Function0) () -> renderContent$lambda$1(navHostController, dismissDetailPane);
                composer.t(cachedOnBack);
            }
            Function0 onBack = (Function0) cachedOnBack;
            boolean navControllerChanged = composer.E(this.$navController);
            NavHostController navHostController2 = this.$navController;
            // Second slot, read after the first; each value written back belongs to the read just
            // before it, so the two blocks must keep this order.
            Object cachedOnLabelSelected = composer.C();
            if (navControllerChanged || cachedOnLabelSelected == Composer.Companion.a()) {
                cachedOnLabelSelected = (Function1) obj -> renderContent$lambda$2(navHostController2, obj);
                composer.t(cachedOnLabelSelected);
            }
            // changed 6 sets the modifier's field to code 6, and defaults 32 leaves only the view
            // model for the screen to resolve itself.
            PortForwardingLabelForRuleScreenKt.ComposePortForwardingLabelForRuleScreen(modifier, inPanel, wizardData, onBack, (Function1) cachedOnLabelSelected, null, composer, 6, 32);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderContent(((NavigationSuiteType) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
