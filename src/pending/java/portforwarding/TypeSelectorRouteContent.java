package portforwarding;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.r_2;
import androidx.navigation.r1_2;

import aw.t_2;

import g1.c0_2;

import lv.m0_2;

import zv.a_2;
import zv.l_2;
import zv.q_2;

/**
 * Route content that connects navigation, via the NavController and the detail-pane dismiss
 * callback, to the type-selector screen.
 */
final class TypeSelectorRouteContent implements q_2 {
   final String navigationSuiteType;
   final r1_2 navController;
   final a_2 dismissDetailPane;

   TypeSelectorRouteContent(String navigationSuiteType, r1_2 navController, a_2 dismissDetailPane) {
      this.navigationSuiteType = navigationSuiteType;
      this.navController = navController;
      this.dismissDetailPane = dismissDetailPane;
   }

   // Pops back inside the graph, or closes the detail pane when there is nothing to pop.
   private static final m0_2 navigateBack(r1_2 navController, a_2 dismissDetailPane) {
      // If there is no previous back-stack entry, popping would leave the graph, so the detail
      // pane is closed instead.
      if (navController.A() != null) {
         navController.S();
      } else {
         dismissDetailPane.a();
      }

      return m0_2.a;
   }

   /**
    * Navigates to the route object carried by a Selected event, with default navigation options.
    */
   private static final m0_2 navigateTo(r1_2 navController, Object it) {
      t_2.g(it, "it");
      androidx.navigation.m0_2.R(navController, it, null, null, 6, null);
      return m0_2.a;
   }

   public final void render(String suiteType, r_2 composer, int changed) {
      t_2.g(suiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
      if (composer.p((changed & 0x11) != 16, changed & 1)) {
         if (androidx.compose.runtime.t_2.k()) {
            androidx.compose.runtime.t_2.p(-1550934476, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerTypeSelectionScreenRoute.<anonymous>.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:123)");
         }

         // The screen counts as "in panel" only for the navigation suite type compared here; every
         // other suite type renders it as full screen.
         boolean isInPanel = c0_2.l(this.navigationSuiteType, c0_2.b.c());
         c2.m_2 modifier = d_2.f(c2.m_2.a_5, 0.0F, 1, null);
         // The back lambda depends on both the controller and the dismiss callback, so it is
         // rebuilt when either one changes.
         boolean backChanged = composer.E(this.navController) | composer.V(this.dismissDetailPane);
         r1_2 backController = this.navController;
         a_2 dismiss = this.dismissDetailPane;
         Object rememberedBack = composer.C();
         if (backChanged || rememberedBack == r_2.a.a()) {
            rememberedBack = (a_2) () -> navigateBack(backController, dismiss);
            composer.t(rememberedBack);
         }

         a_2 onBack = (a_2) rememberedBack;
         boolean navigateChanged = composer.E(this.navController);
         r1_2 navigationController = this.navController;
         Object rememberedNavigate = composer.C();
         if (navigateChanged || rememberedNavigate == r_2.a.a()) {
            rememberedNavigate = (l_2) route -> navigateTo(navigationController, route);
            composer.t(rememberedNavigate);
         }

         // A defaults mask of 16 leaves the view model defaulted, so it is resolved from the
         // current ViewModelStoreOwner.
         PortForwardingTypeSelectorScreenKt.ComposablePortForwardingTypeSelector(modifier, isInPanel, onBack,
               (l_2) rememberedNavigate, null, composer, 6, 16);
         if (androidx.compose.runtime.t_2.k()) {
            androidx.compose.runtime.t_2.o();
         }
         return;
      }

      composer.K();
   }

   @Override
   public Object invoke(Object type, Object composer, Object changed) {
      this.render(((c0_2) type).o(), (r_2) composer, ((Number) changed).intValue());
      return m0_2.a;
   }
}
