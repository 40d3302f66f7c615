package portforwarding;

import a0.b3_2;
import a0.y2_2;

import android.os.Bundle;

import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o_2;
import androidx.navigation.d0_2;
import androidx.navigation.o1_2;
import androidx.navigation.r1_2;

import aw.n0_2;

import b1.f5_2;
import b1.jh_2;
import b1.lh_2;
import b1.pg_2;
import b1.uc_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingTypeSelectorScreenViewModel;

import h3.h_2;

import java.util.List;
import java.util.Map;

import lv.m0_2;
import lv.s_2;

import mv.u0_2;
import mv.v_2;

import qw.e0_2;

import r.d_2;
import r.f_2;
import r.w_2;
import r.y_2;

import app.theme.ExtendedMaterialTheme;

import app.utils.ComposeExtensionsKt;

import w5.b_2;

import x0.e_2;

import zv.l_2;
import zv.p_2;
import zv.q_2;

/**
 * Registers the type-selection destination and builds the top-level Compose UI for it.
 */
public abstract class PortForwardingTypeSelectorScreenKt {
   /**
    * Adds the type-selection route to the navigation graph. All four transitions use the dialog
    * animation specs, so forward and back navigation animate the same way. The route declares no
    * typed arguments and no deep links.
    */
   public static final void registerTypeSelectionScreenRoute(o1_2 $this$registerTypeSelectionScreenRoute, r1_2 navController,
         String navigationSuiteType, zv.a_2 dismissDetailPane) {
      aw.t_2.g($this$registerTypeSelectionScreenRoute, "$this$registerTypeSelectionScreenRoute");
      aw.t_2.g(navController, "navController");
      aw.t_2.g(navigationSuiteType,
            "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
      aw.t_2.g(dismissDetailPane, "dismissDetailPane");
      l_2 enterTransition = scope -> enterTransition((f_2) scope);
      l_2 exitTransition = scope -> exitTransition((f_2) scope);
      l_2 popEnterTransition = scope -> popEnterTransition((f_2) scope);
      l_2 popExitTransition = scope -> popExitTransition((f_2) scope);
      // The content lambda is keyed by a fixed group key; changing that key resets any state
      // remembered under it.
      v1.f_2 content = v1.m_2.b(-1434701351, true,
            (zv.r_2) (scope, entry, innerComposer, innerChanged) -> routeContent(navigationSuiteType, navController,
            dismissDetailPane, (d_2) scope, (d0_2) entry, (r_2) innerComposer, (Integer) innerChanged));
      Map typedArguments = u0_2.h();
      List deepLinks = v_2.o();
      androidx.navigation.compose.r_2.a($this$registerTypeSelectionScreenRoute,
            n0_2.b(PortForwardingNavGraphRoute.TypeSelectionScreenRoute.class), typedArguments, deepLinks,
            enterTransition, exitTransition, popEnterTransition, popExitTransition, null, content);
   }

   /**
    * Enter and pop-enter share one animation, and exit and pop-exit share another, so a push and
    * its matching pop look symmetric.
    */
   private static final w_2 enterTransition(f_2 $this$composable) {
      aw.t_2.g($this$composable, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
   }

   private static final y_2 exitTransition(f_2 $this$composable) {
      aw.t_2.g($this$composable, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getExitAnimation();
   }

   private static final w_2 popEnterTransition(f_2 $this$composable) {
      aw.t_2.g($this$composable, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
   }

   private static final y_2 popExitTransition(f_2 $this$composable) {
      aw.t_2.g($this$composable, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getExitAnimation();
   }

   /**
    * Wraps the screen in TabletPanelWrapper so the same route can render as a full screen or
    * inside a panel, depending on the navigation suite type.
    */
   private static final m0_2 routeContent(String navigationSuiteType, r1_2 navController, zv.a_2 dismissDetailPane,
         d_2 $this$composable, d0_2 it, r_2 composer, int changed) {
      aw.t_2.g($this$composable, "$this$composable");
      aw.t_2.g(it, "it");
      // Trace markers run only while composition tracing is enabled; each start must be paired
      // with the end call below.
      if (t_2.k()) {
         t_2.p(-1434701351, changed, -1,
               "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerTypeSelectionScreenRoute.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:122)");
      }
      TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, v1.m_2.d(-1550934476, true,
            new TypeSelectorRouteContent(navigationSuiteType, navController, dismissDetailPane), composer, 54),
            composer, 48);
      if (t_2.k()) {
         t_2.o();
      }
      return m0_2.a;
   }

   /**
    * Hosts the type-selector fragment inside a Scaffold and forwards the view model's selection
    * events to onEvent. In the defaults mask, bits 1, 4, 8 and 0x10 mark modifier, onBack, onEvent
    * and viewModel as defaulted; inPanel has no default.
    */
   public static final void ComposablePortForwardingTypeSelector(c2.m_2 modifier, boolean inPanel, zv.a_2 onBack,
         l_2 onEvent, PortForwardingTypeSelectorScreenViewModel viewModel, r_2 composer, int changed, int defaults) {
      int dirty = changed;
      r_2 restartComposer = composer.g(-1630089470);
      // Each parameter takes two bits in the dirty mask. For example, the modifier uses bits 0x6:
      // 4 means changed, 2 means unchanged, and 6 means static.
      int modifierDefault = defaults & 1;
      c2.m_2 currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.a(inPanel) ? 32 : 16;
      }

      int onBackDefault = defaults & 4;
      zv.a_2 currentOnBack;
      if (onBackDefault != 0) {
         dirty |= 0x180;
         currentOnBack = onBack;
      } else if ((changed & 0x180) == 0) {
         currentOnBack = onBack;
         dirty |= restartComposer.E(onBack) ? 256 : 128;
      } else {
         currentOnBack = onBack;
      }

      int onEventDefault = defaults & 8;
      l_2 currentOnEvent;
      if (onEventDefault != 0) {
         dirty |= 0xc00;
         currentOnEvent = onEvent;
      } else if ((changed & 0xc00) == 0) {
         currentOnEvent = onEvent;
         dirty |= restartComposer.E(onEvent) ? 2048 : 1024;
      } else {
         currentOnEvent = onEvent;
      }

      PortForwardingTypeSelectorScreenViewModel currentViewModel;
      if ((changed & 0x6000) == 0) {
         int viewModelBits;
         if ((defaults & 0x10) == 0) {
            currentViewModel = viewModel;
            viewModelBits = restartComposer.E(viewModel) ? 16384 : 8192;
         } else {
            currentViewModel = viewModel;
            viewModelBits = 8192;
         }

         dirty |= viewModelBits;
      } else {
         currentViewModel = viewModel;
      }

      // Skipping is allowed only when every tracked parameter is known unchanged. 9362 is 0x2492,
      // the "unchanged" pattern for all five parameter slots.
      if (restartComposer.p((dirty & 0x2493) != 9362, dirty & 1)) {
         restartComposer.F();
         // On a restart where default values were already computed, the defaults are not evaluated
         // again. The view model bits are cleared so it is not compared as a caller-supplied
         // value.
         if ((changed & 1) != 0 && !restartComposer.N()) {
            restartComposer.K();
            dirty = (defaults & 0x10) != 0 ? dirty & ~0xe000 : dirty;
         } else {
            if (modifierDefault != 0) {
               currentModifier = c2.m_2.a_5;
            }

            // Default callbacks are remembered, so recompositions keep one lambda instance instead
            // of making a new one each time.
            if (onBackDefault != 0) {
               Object rememberedBack = restartComposer.C();
               if (rememberedBack == r_2.a.a()) {
                  rememberedBack = (zv.a_2) () -> noOpBack();
                  restartComposer.t(rememberedBack);
               }

               currentOnBack = (zv.a_2) rememberedBack;
            }

            if (onEventDefault != 0) {
               Object rememberedEvent = restartComposer.C();
               if (rememberedEvent == r_2.a.a()) {
                  rememberedEvent = (l_2) route -> noOpNavigate(route);
                  restartComposer.t(rememberedEvent);
               }

               currentOnEvent = (l_2) rememberedEvent;
            }

            // With no view model passed in, one is resolved from the nearest ViewModelStoreOwner.
            // It fails fast when no owner is provided. Owners with default creation extras supply
            // them; otherwise empty extras are used.
            if ((defaults & 0x10) != 0) {
               n1_2 storeOwner = b_2.a.c(restartComposer, 6);
               if (storeOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               v5.a_2 extras = storeOwner instanceof o_2
                     ? ((o_2) storeOwner).getDefaultViewModelCreationExtras()
                     : v5.a_2.b_2.c;
               currentViewModel = (PortForwardingTypeSelectorScreenViewModel) w5.d_2.b(
                     n0_2.b(PortForwardingTypeSelectorScreenViewModel.class), storeOwner, null, null, extras,
                     restartComposer, 0, 0);
               dirty &= ~0xe000;
            }
         }

         restartComposer.w();
         if (t_2.k()) {
            t_2.p(-1630089470, dirty, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector (ComposablePortForwardingTypeSelectorScreen.kt:43)");
         }

         // The view model is attached and updated with inPanel on every composition, so a
         // panel/full-screen switch reaches it without recreating it.
         PortForwardingTypeSelectorScreenViewModel.Companion.attach(currentViewModel);
         currentViewModel.setInPanel(inPanel);
         e0_2 fragmentActions = currentViewModel.getFragmentActions();
         // The handler is rebuilt only when onEvent has been compared and found changed (bits
         // 0x1c00 equal 2048), or on first composition. Otherwise the stale remembered handler
         // would call an outdated callback.
         boolean onEventChanged = (dirty & 0x1c00) == 2048;
         Object rememberedHandler = restartComposer.C();
         if (onEventChanged || rememberedHandler == r_2.a.a()) {
            l_2 eventHandler = currentOnEvent;
            rememberedHandler = (l_2) action -> handleFragmentAction(eventHandler,
                  (PortForwardingTypeSelectorScreenViewModel.Event) action);
            restartComposer.t(rememberedHandler);
         }

         // Collects the view model's one-shot fragment actions as an effect tied to this
         // composition.
         ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (l_2) rememberedHandler, restartComposer, 0, 1);
         zv.a_2 backAction = currentOnBack;
         v1.f_2 topBar = v1.m_2.d(-1715860290, true,
               (p_2) (innerComposer, innerChanged) -> scaffoldTopBar(inPanel, backAction, (r_2) innerComposer,
               (Integer) innerChanged), restartComposer, 54);
         c2.m_2 contentModifier = currentModifier;
         uc_2.f(currentModifier, topBar, null, null, null, 0, 0L, 0L, null,
               v1.m_2.d(-1804587309, true,
               (q_2) (innerPaddings, innerComposer, innerChanged) -> scaffoldContent(contentModifier,
               (b3_2) innerPaddings, (r_2) innerComposer, (Integer) innerChanged), restartComposer, 54),
               restartComposer, dirty & 0xe | 0x30000030, 508);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         restartComposer.K();
      }

      // Registers a restart lambda that re-enters this function with the values resolved above, so
      // remembered defaults survive a scoped recomposition.
      d5_2 scope = restartComposer.k();
      if (scope != null) {
         c2.m_2 finalModifier = currentModifier;
         zv.a_2 finalOnBack = currentOnBack;
         l_2 finalOnEvent = currentOnEvent;
         PortForwardingTypeSelectorScreenViewModel finalViewModel = currentViewModel;
         scope.a((innerComposer, innerChanged) -> recomposeTypeSelector(finalModifier, inPanel, finalOnBack,
               finalOnEvent, finalViewModel, changed, defaults, (r_2) innerComposer, (Integer) innerChanged));
      }
   }

   private static final m0_2 noOpBack() {
      return m0_2.a;
   }

   private static final m0_2 noOpNavigate(Object it) {
      aw.t_2.g(it, "it");
      return m0_2.a;
   }

   /**
    * Selected is the only event expected. Any other subtype throws, which makes a new, unhandled
    * event fail loudly.
    */
   private static final m0_2 handleFragmentAction(l_2 onEvent, PortForwardingTypeSelectorScreenViewModel.Event it) {
      aw.t_2.g(it, "it");
      if (!(it instanceof PortForwardingTypeSelectorScreenViewModel.Event.Selected)) {
         throw new s_2();
      }

      onEvent.invoke(((PortForwardingTypeSelectorScreenViewModel.Event.Selected) it).getRoute());
      return m0_2.a;
   }

   private static final m0_2 scaffoldTopBar(boolean inPanel, zv.a_2 onBack, r_2 composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (t_2.k()) {
            t_2.p(-1715860290, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:58)");
         }

         PortForwardingRuleWizardTopBar(true, inPanel, h_2.b(R.string.port_forwarding_title, composer, 6), onBack,
               composer, 6, 0);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }

      return m0_2.a;
   }

   /**
    * The fragment fills the scaffold below its insets, with inner paddings applied before
    * fillMaxSize-style sizing. The fragment is given an empty Bundle and a no-op configurator.
    */
   private static final m0_2 scaffoldContent(c2.m_2 modifier, b3_2 innerPaddings, r_2 composer, int changed) {
      aw.t_2.g(innerPaddings, "innerPaddings");
      if ((changed & 6) == 0) {
         changed |= composer.V(innerPaddings) ? 4 : 2;
      }

      if (composer.p((changed & 0x13) != 18, changed & 1)) {
         if (t_2.k()) {
            t_2.p(-1804587309, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:66)");
         }

         c2.m_2 fragmentModifier = androidx.compose.foundation.layout.d_2.f(y2_2.l(modifier, innerPaddings), 0.0F, 1,
               null);
         composer.B(1765406104);
         p5.a_2.a(PortForwardingTypeSelector.class, fragmentModifier, p5.e_2.b(composer, 0), Bundle.EMPTY,
               FragmentConsumer.INSTANCE, composer, 0, 0);
         composer.U();
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }

      return m0_2.a;
   }

   /**
    * The changed | 1 forces the restarted call to re-evaluate instead of taking the default-skip
    * path.
    */
   private static final m0_2 recomposeTypeSelector(c2.m_2 modifier, boolean inPanel, zv.a_2 onBack, l_2 onEvent,
         PortForwardingTypeSelectorScreenViewModel viewModel, int changed, int defaults, r_2 composer, int ignored) {
      ComposablePortForwardingTypeSelector(modifier, inPanel, onBack, onEvent, viewModel, composer,
            androidx.compose.runtime.g4_2.a(changed | 1), defaults);
      return m0_2.a;
   }

   /**
    * Top bar shared by the port-forwarding wizard. When it is defaulted, enableHorizontalAnimation
    * is false and onBack does nothing. isDetailPane chooses the container color and, together with
    * the animation flag, the back icon.
    */
   public static final void PortForwardingRuleWizardTopBar(boolean enableHorizontalAnimation, boolean isDetailPane,
         String title, zv.a_2 onBack, r_2 composer, int changed, int defaults) {
      int dirty = changed;
      aw.t_2.g(title, "title");
      r_2 restartComposer = composer.g(-1180072355);
      int animationDefault = defaults & 1;
      if (animationDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (restartComposer.a(enableHorizontalAnimation) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.a(isDetailPane) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.V(title) ? 256 : 128;
      }

      int onBackDefault = defaults & 8;
      zv.a_2 currentOnBack;
      if (onBackDefault != 0) {
         dirty |= 0xc00;
         currentOnBack = onBack;
      } else if ((changed & 0xc00) == 0) {
         currentOnBack = onBack;
         dirty |= restartComposer.E(onBack) ? 2048 : 1024;
      } else {
         currentOnBack = onBack;
      }

      // 1170 is 0x492, the "unchanged" pattern across the four parameter slots; only then can the
      // body be skipped.
      if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
         if (animationDefault != 0) {
            enableHorizontalAnimation = false;
         }

         if (onBackDefault != 0) {
            Object rememberedBack = restartComposer.C();
            if (rememberedBack == r_2.a.a()) {
               rememberedBack = (zv.a_2) () -> noOpTopBarBack();
               restartComposer.t(rememberedBack);
            }

            currentOnBack = (zv.a_2) rememberedBack;
         }

         if (t_2.k()) {
            t_2.p(-1180072355, dirty, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar (ComposablePortForwardingTypeSelectorScreen.kt:81)");
         }

         lh_2 topAppBarDefaults = lh_2.a;
         long containerColor;
         // The two color branches use separate replaceable groups, so switching panes does not mix
         // up remembered slots.
         if (isDetailPane) {
            restartComposer.W(-1227946884);
            containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getDetailPaneBackground();
            restartComposer.Q();
         } else {
            restartComposer.W(-1227868547);
            containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getToolbarBackground();
            restartComposer.Q();
         }

         jh_2 topAppBarColors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, lh_2.k << 18,
               62);
         zv.a_2 backAction = currentOnBack;
         boolean animate = enableHorizontalAnimation;
         b1.d0_2.u(v1.m_2.d(-659675871, true,
               (p_2) (innerComposer, innerChanged) -> topBarTitle(title, (r_2) innerComposer, (Integer) innerChanged),
               restartComposer, 54), null,
               v1.m_2.d(-529811293, true,
               (p_2) (innerComposer, innerChanged) -> topBarNavigationIcon(backAction, animate, isDetailPane,
               (r_2) innerComposer, (Integer) innerChanged), restartComposer, 54),
               null, 0.0F, null, topAppBarColors, null, restartComposer, 390, 186);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         restartComposer.K();
      }

      d5_2 scope = restartComposer.k();
      if (scope != null) {
         boolean finalAnimation = enableHorizontalAnimation;
         zv.a_2 finalOnBack = currentOnBack;
         scope.a((innerComposer, innerChanged) -> recomposeTopBar(finalAnimation, isDetailPane, title, finalOnBack,
               changed, defaults, (r_2) innerComposer, (Integer) innerChanged));
      }
   }

   private static final m0_2 noOpTopBarBack() {
      return m0_2.a;
   }

   private static final m0_2 topBarTitle(String title, r_2 composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (t_2.k()) {
            t_2.p(-659675871, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:91)");
         }

         pg_2.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getToolbarTitle(), composer, 0, 0, 131070);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }

      return m0_2.a;
   }

   private static final m0_2 topBarNavigationIcon(zv.a_2 onBack, boolean enableHorizontalAnimation,
         boolean isDetailPane, r_2 composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (t_2.k()) {
            t_2.p(-529811293, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:97)");
         }

         // The click lambda is remembered per onBack instance, so a new callback replaces the old
         // one and is not silently dropped.
         boolean onBackChanged = composer.V(onBack);
         Object rememberedClick = composer.C();
         if (onBackChanged || rememberedClick == r_2.a.a()) {
            rememberedClick = (zv.a_2) () -> invokeBack(onBack);
            composer.t(rememberedClick);
         }

         f5_2.c((zv.a_2) rememberedClick, null, false, null, null, null,
               v1.m_2.d(191974849, true,
               (p_2) (innerComposer, innerChanged) -> backIcon(enableHorizontalAnimation, isDetailPane,
               (r_2) innerComposer, (Integer) innerChanged), composer, 54), composer,
               1572864, 62);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }

      return m0_2.a;
   }

   private static final m0_2 invokeBack(zv.a_2 onBack) {
      onBack.a();
      return m0_2.a;
   }

   private static final m0_2 backIcon(boolean enableHorizontalAnimation, boolean isDetailPane, r_2 composer,
         int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (t_2.k()) {
            t_2.p(191974849, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous>.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:98)");
         }

         // The detail pane with horizontal animation shows a different back icon than the default one
         b1.j5_2.e(enableHorizontalAnimation && isDetailPane ? e_2.a(v0.a_2.a.a()) : w0.a_2.a(v0.a_2.a_3.a_4.a),
               h_2.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }

      return m0_2.a;
   }

   private static final m0_2 recomposeTopBar(boolean enableHorizontalAnimation, boolean isDetailPane, String title,
         zv.a_2 onBack, int changed, int defaults, r_2 composer, int ignored) {
      PortForwardingRuleWizardTopBar(enableHorizontalAnimation, isDetailPane, title, onBack, composer,
            androidx.compose.runtime.g4_2.a(changed | 1), defaults);
      return m0_2.a;
   }
}
