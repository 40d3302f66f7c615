/*
 * Supplies the content for the type selection route. It turns the captured navigation suite type,
 * NavHostController and pane-dismiss callback into a full-size modifier, an in-panel flag, and
 * back and navigate callbacks for ComposablePortForwardingTypeSelector. invoke unboxes its
 * NavigationSuiteType argument to a String and delegates to render. render remembers both
 * callbacks and rebuilds them when the checks on the controller or the dismiss callback report a
 * change.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

final class TypeSelectorRouteContent implements Function3 {
   /**
    * Set once at construction; render reads all three fields, and the callbacks it builds capture
    * them.
    */
   final String navigationSuiteType;
   final NavHostController navController;
   final Function0 dismissDetailPane;

   TypeSelectorRouteContent(String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane) {
      this.navigationSuiteType = navigationSuiteType;
      this.navController = navController;
      this.dismissDetailPane = dismissDetailPane;
   }

   // Pops back inside the graph, or closes the detail pane when there is nothing to pop.
   private static final Unit navigateBack(NavHostController navController, Function0 dismissDetailPane) {
      if (navController.A() != null) {
         navController.navigateUp();
      } else {
         dismissDetailPane.invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Navigates to the route object emitted by the selector, after rejecting a null route. Mask 6
    * in navigate$default marks the two null arguments after the route as defaulted.
    */
   private static final Unit navigateTo(NavHostController navController, Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      NavController.navigate$default(navController, it, null, null, 6, null);
      return Unit.INSTANCE;
   }

   /**
    * The suiteType argument is only null-checked; isInPanel comes from the captured field instead.
    * The test (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear.
    */
   public final void render(String suiteType, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(suiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
      if (composer.p((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-1550934476, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerTypeSelectionScreenRoute.<anonymous>.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:123)");
         }

         boolean isInPanel = NavigationSuiteType.l(this.navigationSuiteType, NavigationSuiteType.Companion.c());
         Modifier modifier = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
         // The back callback depends on both the controller and the dismiss callback, so it is
         // rebuilt if either check returns true. The navigate callback below depends only on the
         // controller.
         boolean backChanged = composer.E(this.navController) | composer.V(this.dismissDetailPane);
         NavHostController backController = this.navController;
         Function0 dismiss = this.dismissDetailPane;
         Object rememberedBack = composer.C();
         if (backChanged || rememberedBack == Composer.Companion.a()) {
            rememberedBack = (Function0) () -> navigateBack(backController, dismiss);
            composer.t(rememberedBack);
         }

         Function0 onBack = (Function0) rememberedBack;
         boolean navigateChanged = composer.E(this.navController);
         NavHostController navigationController = this.navController;
         Object rememberedNavigate = composer.C();
         if (navigateChanged || rememberedNavigate == Composer.Companion.a()) {
            rememberedNavigate = (Function1) route -> navigateTo(navigationController, route);
            composer.t(rememberedNavigate);
         }

         // changed 6 fills the modifier slot so the modifier is not compared. defaults 16 together
         // with a null viewModel makes the selector resolve its own view model from
         // LocalViewModelStoreOwner.
         PortForwardingTypeSelectorScreenKt.ComposablePortForwardingTypeSelector(modifier, isInPanel, onBack,
               (Function1) rememberedNavigate, null, composer, 6, 16);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
         return;
      }

      composer.K();
   }

   @Override
   public Object invoke(Object type, Object composer, Object changed) {
      this.render(((NavigationSuiteType) type).o(), (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
