/*
 * Supplies the body that TabletPanelWrapper renders for the remote-rule destination-host route. It
 * keeps the navigation suite value, decoded route, nav controller and detail-pane dismiss callback
 * given at construction. On each invocation it builds remembered back and navigate callbacks over
 * the nav controller, then passes them with the route's wizard data to
 * ComposePortForwardingRemoteDestinationHostScreen, leaving the view model to its default.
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

final class RemoteRuleRouteContent implements Function3 {
   /**
    * Holds the unboxed NavigationSuiteType value from registration; invoke reads this field, not
    * its own argument.
    */
   final String routeLabel;
   final PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute route;
   final NavHostController navController;
   final Function0 dismissDetailPane;

   RemoteRuleRouteContent(String routeLabel, PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute route, NavHostController navController, Function0 dismissDetailPane) {
      this.routeLabel = routeLabel;
      this.route = route;
      this.navController = navController;
      this.dismissDetailPane = dismissDetailPane;
   }

   // Goes back inside the nested graph, or closes the detail pane when there is nothing to go back to.
   private static final Unit invoke$lambda$2(NavHostController navController, Function0 dismissDetailPane) {
      if (navController.A() != null) {
         navController.navigateUp();
      } else {
         dismissDetailPane.invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Navigates to whatever route object the screen forwards; mask 6 leaves the navigate options
    * and navigator extras at their defaults.
    */
   private static final Unit invoke$lambda$3(NavHostController navController, Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      NavController.navigate$default(navController, it, null, null, 6, null);
      return Unit.INSTANCE;
   }

   public final void invoke(String navigationSuiteType, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
      // The body is skipped only when (changed & 17) equals 16, that is, bit 4 reports unchanged
      // and the force bit is clear.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(663946249, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerDestinationHostForRemoteRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:88)");
         }

         // Panel mode depends on the navigation suite type the route was registered with.
         boolean inPanel = NavigationSuiteType.l(this.routeLabel, NavigationSuiteType.Companion.c());
         Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
         PortForwardingWizardData wizardData = this.route.getWizardData();
         // The non-short-circuit | makes both change checks run every time, so the composer reads
         // its slots in the same order. A change in either value rebuilds onBack.
         boolean backChanged = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
         NavHostController backController = this.navController;
         Function0 dismiss = this.dismissDetailPane;
         Object backAction = composer.rememberedValue();
         if (backChanged || backAction == Composer.Companion.getEmpty()) {
            backAction = (Function0) () -> invoke$lambda$2(backController, dismiss);
            composer.updateRememberedValue(backAction);
         }

         Function0 onBack = (Function0) backAction;
         // onNavigate is rebuilt only when a different nav controller instance arrives.
         boolean navigateChanged = composer.changedInstance(this.navController);
         NavHostController navigateController = this.navController;
         Object navigateAction = composer.rememberedValue();
         if (navigateChanged || navigateAction == Composer.Companion.getEmpty()) {
            navigateAction = (Function1) it -> invoke$lambda$3(navigateController, it);
            composer.updateRememberedValue(navigateAction);
         }

         Function1 onNavigate = (Function1) navigateAction;
         // changed 6 marks the modifier as not to be compared, and defaults 32 makes the screen
         // resolve its own view model, so the null passed here is never used.
         ComposePortForwardingRemoteDestinationHostScreenKt.ComposePortForwardingRemoteDestinationHostScreen(modifier, inPanel, wizardData, onBack, onNavigate, null, composer, 6, 32);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object navigationSuiteType, Object composer, Object changed) {
      // Generic Function3 bridge: it calls the typed invoke with NavigationSuiteType's o() value
      // and changed as an int.
      this.invoke(((NavigationSuiteType) navigationSuiteType).o(), (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
