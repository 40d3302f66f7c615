/*
 * Renders the body of the remote-rule port-and-address destination. It derives inPanel from the
 * stored navigation suite type, takes the wizard data from the route and calls
 * ComposePortForwardingPortAndAddressScreen with back and navigate callbacks bound to the
 * NavHostController. The four fields are set once at construction; each composition reads them.
 * The callbacks are created only when the composer's checks on the controller (and, for back, on
 * the dismiss callback) return true, or when no instance is stored yet.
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

final class RemoteRuleRouteLambda implements Function3 {
   final String navigationSuiteType;

   final PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route;

   final NavHostController navController;

   final Function0 dismissDetailPane;

   RemoteRuleRouteLambda(String navigationSuiteType, PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route, NavHostController navController, Function0 dismissDetailPane) {
      this.navigationSuiteType = navigationSuiteType;
      this.route = route;
      this.navController = navController;
      this.dismissDetailPane = dismissDetailPane;
   }

   // Goes back within the graph when possible, otherwise closes the detail pane.
   private static final Unit invoke$lambda$1$lambda$0(NavHostController navController, Function0 dismissDetailPane) {
      if (navController.A() != null) {
         navController.navigateUp();
      } else {
         dismissDetailPane.invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Navigate callback: rejects a null route, then hands the route to the controller with null for
    * both further arguments.
    */
   private static final Unit invoke$lambda$3$lambda$2(NavHostController navController, Object route) {
      Intrinsics.checkNotNullParameter(route, "it");
      NavController.R(navController, route, null, null, 6, null);
      return Unit.INSTANCE;
   }

   public final void invoke(String suiteType, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(suiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
      // 17 is bits 0 and 4; the first argument is false only when bit 0 is clear and bit 4 is set,
      // e.g. changed 16.
      if (composer.p((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(1802609825, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForRemoteRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:94)");
         }

         // inPanel is true when the stored suite type matches the value taken from
         // NavigationSuiteType.Companion; the fill-size modifier and the route's wizard data are
         // passed straight to the screen.
         boolean inPanel = NavigationSuiteType.l(this.navigationSuiteType, NavigationSuiteType.Companion.c());
         Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
         PortForwardingWizardData wizardData = this.route.getWizardData();
         boolean backInvalid = composer.E(this.navController) | composer.V(this.dismissDetailPane);
         NavHostController backNavController = this.navController;
         Function0 backDismiss = this.dismissDetailPane;
         Object onBack = composer.C();
         if (backInvalid || onBack == Composer.Companion.a()) {
            onBack = (Function0) () -> invoke$lambda$1$lambda$0(backNavController, backDismiss);
            composer.t(onBack);
         }

         Function0 onBackAction = (Function0)onBack;
         boolean navigateInvalid = composer.E(this.navController);
         NavHostController navigateNavController = this.navController;
         Object onNavigate = composer.C();
         if (navigateInvalid || onNavigate == Composer.Companion.a()) {
            onNavigate = (Function1) route -> invoke$lambda$3$lambda$2(navigateNavController, route);
            composer.t(onNavigate);
         }

         // viewModel is null with defaults 32, so the screen resolves its own view model. changed
         // 6 fills the modifier slot, so the screen's (changed & 6) == 0 test fails and the
         // modifier is not checked with the composer.
         PortForwardingPortAndAddressScreenKt.ComposePortForwardingPortAndAddressScreen(modifier, inPanel, wizardData, onBackAction, (Function1)onNavigate, null, composer, 6, 32);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }

         return;
      }

      composer.K();
   }

   @Override
   public Object invoke(Object suiteType, Object composer, Object changed) {
      // Untyped entry point: unwraps the suite type value and the boxed int before delegating to
      // the typed invoke.
      this.invoke(((NavigationSuiteType)suiteType).o(), (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
