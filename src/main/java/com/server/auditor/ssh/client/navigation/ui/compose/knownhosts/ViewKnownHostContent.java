/*
 * Builds the content that the ViewKnownHostRoute destination shows inside TabletPanelWrapper. It
 * holds the navigation suite type, the decoded route, the data-changed and dismiss callbacks and
 * the nav controller. content turns these into the callbacks ComposeKnownHostInfoViewScreen needs:
 * finishing the flow dismisses the detail pane, back pops the stack or dismisses, opening a host
 * navigates to the given route, and an editor request navigates to EditHostRoute. The screen gets
 * a null view model with defaults 256, so it looks the view model up itself.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

final class ViewKnownHostContent implements Function3 {
   /**
    * Receives the navigationSuiteType string from ViewKnownHostRouteContent; content derives the
    * screen's inPanel flag from it.
    */
   final String title;
   final KnownHostsNavGraphRoute.ViewKnownHostRoute route;
   final Function0 onDataChanged;
   final Function0 dismissDetailPane;
   final NavHostController navController;

   ViewKnownHostContent(String title, KnownHostsNavGraphRoute.ViewKnownHostRoute route, Function0 onDataChanged, Function0 dismissDetailPane, NavHostController navController) {
      this.title = title;
      this.route = route;
      this.onDataChanged = onDataChanged;
      this.dismissDetailPane = dismissDetailPane;
      this.navController = navController;
   }

   /**
    * Finish-flow action: dismisses the detail pane without touching the back stack.
    */
   private static final Unit invokeOnDismiss(Function0 onDismiss) {
      onDismiss.invoke();
      return Unit.INSTANCE;
   }

   // Pops the back stack when there is a previous entry, otherwise closes the pane
   private static final Unit popBackOrDismiss(NavHostController navController, Function0 onDismiss) {
      if(navController.A() != null) {
         navController.popBackStack();
      } else {
         onDismiss.invoke();
      }
      return Unit.INSTANCE;
   }

   /**
    * Open-host action: rejects null, then navigates to whatever route object the screen passes.
    */
   private static final Unit navigateToRoute(NavHostController navController, Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      NavController.R(navController, it, null, null, 6, null);
      return Unit.INSTANCE;
   }

   /**
    * Editor action: the host id comes from the view model's ShowHostEditor action through the
    * screen and is boxed as a Long into an EditHostRoute before navigating.
    */
   private static final Unit navigateToEditHost(NavHostController navController, long hostId) {
      NavController.R(navController,
            new HostsNavGraphRoute.EditHostRoute(Long.valueOf(hostId), null, null, null, false, null, false, 126, null), null,
            null, 6, null);
      return Unit.INSTANCE;
   }

   public final void content(String it, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(it, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
      if(composer.p((changed & 0x11) != 16, changed & 1)) {
         if(ComposerKt.k()) {
            ComposerKt.p(1196013086, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.registerViewKnownHostRoute.<anonymous>.<anonymous> (ComposeKnownHostInfoViewScreen.kt:133)");
         }

         // This result becomes the screen's inPanel flag, which picks the panel color and the
         // close icon in the top bar.
         boolean topOrigin = NavigationSuiteType.l(this.title, NavigationSuiteType.Companion.c());
         Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
         // The id decoded from the route is the database local id that the screen loads.
         long knownHostId = this.route.getKnownHostId();
         Function0 dataChanged = this.onDataChanged;
         // Each callback is rebuilt when its changed flag is true or when the stored object is the
         // Composer.Companion.a() value. The flags track dismissDetailPane for finishing, both
         // navController and dismissDetailPane for back, and navController for opening and
         // editing.
         boolean dismissChanged = composer.V(this.dismissDetailPane);
         Function0 dismiss = this.dismissDetailPane;
         Object finishFlow = composer.C();
         if(dismissChanged || finishFlow == Composer.Companion.a()) {
            finishFlow = (Function0) () -> invokeOnDismiss(dismiss);
            composer.t(finishFlow);
         }

         Function0 onFinishFlow = (Function0) finishFlow;
         // The non-short-circuit | evaluates both checks on every pass.
         boolean backChanged = composer.E(this.navController) | composer.V(this.dismissDetailPane);
         NavHostController backController = this.navController;
         Function0 backDismiss = this.dismissDetailPane;
         Object backClick = composer.C();
         if(backChanged || backClick == Composer.Companion.a()) {
            backClick = (Function0) () -> popBackOrDismiss(backController, backDismiss);
            composer.t(backClick);
         }

         Function0 onBackClick = (Function0) backClick;
         boolean openChanged = composer.E(this.navController);
         NavHostController openController = this.navController;
         Object openHost = composer.C();
         if(openChanged || openHost == Composer.Companion.a()) {
            openHost = (Function1) target -> navigateToRoute(openController, target);
            composer.t(openHost);
         }

         Function1 onOpenHost = (Function1) openHost;
         boolean editChanged = composer.E(this.navController);
         NavHostController editController = this.navController;
         Object editHost = composer.C();
         if(editChanged || editHost == Composer.Companion.a()) {
            editHost = (Function1) hostId -> navigateToEditHost(editController, (Long) hostId);
            composer.t(editHost);
         }

         // changed 6 fills the modifier slot. defaults 256 (0x100) with a null model makes the
         // screen take its view model from the current ViewModelStoreOwner, while onBackClick and
         // onOpenHost are supplied and their defaults stay unused.
         ComposeKnownHostInfoViewScreenKt.ComposeKnownHostInfoViewScreen(modifier, topOrigin, knownHostId, dataChanged, onFinishFlow, onBackClick, onOpenHost, (Function1) editHost, null, composer, 6, 256);
         if(ComposerKt.k()) {
            ComposerKt.o();
         }
         return;
      }
      composer.K();
   }

   @Override
   public Object invoke(Object o, Object o1, Object o2) {
      // The first argument is cast to NavigationSuiteType and its o() result is passed as the
      // String that content expects; the Number third argument becomes the changed flags.
      this.content(((NavigationSuiteType) o).o(), (Composer) o1, ((Number) o2).intValue());
      return Unit.INSTANCE;
   }
}
