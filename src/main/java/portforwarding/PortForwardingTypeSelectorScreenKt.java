/*
 * Registers the port-forwarding type selection destination in a navigation graph and draws it as a
 * Compose scaffold that hosts the PortForwardingTypeSelector fragment. Route registration attaches
 * dialog enter and exit transitions for both push and pop, then wraps a TypeSelectorRouteContent
 * in TabletPanelWrapper. That content calls ComposablePortForwardingTypeSelector with back and
 * navigate callbacks. The selector resolves defaulted parameters, including a view model from
 * LocalViewModelStoreOwner, forwards the view model's NavigateTo fragment actions to onEvent, and
 * places PortForwardingRuleWizardTopBar above the fragment. Each composable packs per-parameter
 * change flags into three-bit slots of changed and dirty, and registers a restart lambda that
 * calls it again with the same arguments.
 */
package portforwarding;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import android.os.Bundle;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ScaffoldKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingTypeSelectorScreenViewModel;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import app.theme.ExtendedMaterialTheme;

import app.utils.ComposeExtensionsKt;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.compose.material.icons.filled.CloseKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class PortForwardingTypeSelectorScreenKt {
   /**
    * Adds a destination keyed by the TypeSelectionScreenRoute class. navigationSuiteType is the
    * String form of a NavigationSuiteType value, and the content lambda captures it together with
    * the controller and the dismiss callback.
    */
   public static final void registerTypeSelectionScreenRoute(NavGraphBuilder $this$registerTypeSelectionScreenRoute, NavHostController navController,
         String navigationSuiteType, Function0 dismissDetailPane) {
      Intrinsics.checkNotNullParameter($this$registerTypeSelectionScreenRoute, "$this$registerTypeSelectionScreenRoute");
      Intrinsics.checkNotNullParameter(navController, "navController");
      Intrinsics.checkNotNullParameter(navigationSuiteType,
            "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
      Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
      // Push and pop share the same animations: enter and popEnter both return
      // DialogAnimationSpecs.enterTransition(), and exit and popExit both return exitTransition().
      // The scope argument is null-checked but otherwise ignored.
      Function1 enterTransition = scope -> enterTransition((AnimatedContentTransitionScope) scope);
      Function1 exitTransition = scope -> exitTransition((AnimatedContentTransitionScope) scope);
      Function1 popEnterTransition = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
      Function1 popExitTransition = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
      // The key -1434701351 is reused by the trace marker in routeContent. The back stack entry
      // reaches routeContent, but it is only null-checked there.
      ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1434701351, true,
            (Function4) (scope, entry, innerComposer, innerChanged) -> routeContent(navigationSuiteType, navController,
            dismissDetailPane, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) innerComposer, (Integer) innerChanged));
      // With no typed arguments and no deep links, this destination is reached only by navigating
      // to the route object itself.
      Map typedArguments = MapsKt.emptyMap();
      List deepLinks = CollectionsKt.emptyList();
      androidx.navigation.compose.NavGraphBuilderKt.composable($this$registerTypeSelectionScreenRoute,
            Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.TypeSelectionScreenRoute.class), typedArguments, deepLinks,
            enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function4) content);
   }

   private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return DialogAnimationSpecs.enterTransition();
   }

   private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return DialogAnimationSpecs.exitTransition();
   }

   private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return DialogAnimationSpecs.enterTransition();
   }

   private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return DialogAnimationSpecs.exitTransition();
   }

   /**
    * Runs as the destination content. It rejects a null scope or entry, then passes
    * navigationSuiteType and a remembered TypeSelectorRouteContent to TabletPanelWrapper.
    */
   private static final Unit routeContent(String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane,
         AnimatedContentScope $this$composable, NavBackStackEntry it, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      Intrinsics.checkNotNullParameter(it, "it");
      if (ComposerKt.k()) {
         ComposerKt.p(-1434701351, changed, -1,
               "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerTypeSelectionScreenRoute.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:122)");
      }
      // The content object captures all three route inputs. The lambda key -1550934476 matches the
      // trace marker inside TypeSelectorRouteContent.render.
      TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.rememberComposableLambda(-1550934476, true,
            new TypeSelectorRouteContent(navigationSuiteType, navController, dismissDetailPane), composer, 54),
            composer, 48);
      if (ComposerKt.k()) {
         ComposerKt.o();
      }
      return Unit.INSTANCE;
   }

   /**
    * The defaults mask flags defaulted parameters: bit 1 for modifier, 4 for onBack, 8 for onEvent
    * and 0x10 for viewModel; inPanel has no default bit. Change flags sit in three-bit slots of
    * changed: modifier 0xe, inPanel 0x70, onBack 0x380, onEvent 0x1c00 and viewModel 0xe000, with
    * bit 0 kept separate.
    */
   public static final void ComposablePortForwardingTypeSelector(Modifier modifier, boolean inPanel, Function0 onBack,
         Function1 onEvent, PortForwardingTypeSelectorScreenViewModel viewModel, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Composer restartComposer = composer.g(-1630089470);
      int modifierDefault = defaults & 1;
      Modifier currentModifier;
      // A defaulted modifier gets slot value 6, so it is never compared. Otherwise, unless the
      // caller already filled the slot, the slot is 4 when the check on modifier returns true and
      // 2 when it returns false.
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      // inPanel is compared whenever the caller left its slot empty: 32 when the check returns
      // true, 16 when it returns false.
      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.a(inPanel) ? 32 : 16;
      }

      int onBackDefault = defaults & 4;
      Function0 currentOnBack;
      // Same scheme as modifier: a defaulted onBack is marked 0x180; otherwise it gets 256 for a
      // true check and 128 for a false one.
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
      Function1 currentOnEvent;
      // A defaulted onEvent is marked 0xc00; otherwise it gets 2048 for a true check and 1024 for
      // a false one.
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
      // A defaulted viewModel gets 8192, the same code as an unchanged argument, because a fresh
      // instance is resolved further down. An explicit viewModel is compared like the other
      // parameters.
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

      // The mask 0x2493 keeps bit 0 and the low bit of each of the five slots. It equals 9362
      // (2+16+128+1024+8192) only when every argument reported unchanged and bit 0 is clear, and
      // that is the only case in which the first argument is false.
      if (restartComposer.p((dirty & 0x2493) != 9362, dirty & 1)) {
         restartComposer.F();
         // When bit 0 of changed is set and the check fails, the passed-in values are kept and the
         // default resolution below is not run. In that case a defaulted viewModel also has its
         // slot cleared.
         if ((changed & 1) != 0 && !restartComposer.N()) {
            restartComposer.K();
            dirty = (defaults & 0x10) != 0 ? dirty & ~0xe000 : dirty;
         } else {
            // Defaulted onBack and onEvent become no-op lambdas. They are created only when the
            // slot read returns the Composer.Companion.a() sentinel, so later passes reuse the
            // same instances.
            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            }

            if (onBackDefault != 0) {
               Object rememberedBack = restartComposer.C();
               if (rememberedBack == Composer.Companion.a()) {
                  rememberedBack = (Function0) () -> noOpBack();
                  restartComposer.t(rememberedBack);
               }

               currentOnBack = (Function0) rememberedBack;
            }

            if (onEventDefault != 0) {
               Object rememberedEvent = restartComposer.C();
               if (rememberedEvent == Composer.Companion.a()) {
                  rememberedEvent = (Function1) route -> noOpNavigate(route);
                  restartComposer.t(rememberedEvent);
               }

               currentOnEvent = (Function1) rememberedEvent;
            }

            if ((defaults & 0x10) != 0) {
               // With no ViewModelStoreOwner available, this throws IllegalStateException.
               // Otherwise the view model is looked up by class, using the owner's default
               // creation extras when it provides them and empty extras when it does not.
               ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.c(restartComposer, 6);
               if (storeOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                     ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                     : CreationExtras.Empty.INSTANCE;
               currentViewModel = (PortForwardingTypeSelectorScreenViewModel) ViewModelKt.viewModel(
                     Reflection.getOrCreateKotlinClass(PortForwardingTypeSelectorScreenViewModel.class), storeOwner, null, null, extras,
                     restartComposer, 0, 0);
               // The viewModel slot is cleared because the resolved instance is not what the
               // caller passed, so the caller's change code no longer applies to it.
               dirty &= ~0xe000;
            }
         }

         restartComposer.w();
         if (ComposerKt.k()) {
            ComposerKt.p(-1630089470, dirty, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector (ComposablePortForwardingTypeSelectorScreen.kt:43)");
         }

         // These two calls run on every pass that is not skipped, so the view model's inPanel
         // value follows the latest argument.
         PortForwardingTypeSelectorScreenViewModel.Companion.attach(currentViewModel);
         currentViewModel.setInPanel(inPanel);
         Flow fragmentActions = currentViewModel.getFragmentActions();
         // The onEvent slot equals 2048 only when its check reported a change. In that case, or
         // when nothing is stored yet, a new handler capturing the current onEvent replaces the
         // stored one. Example: a caller passing a new onEvent produces slot 2048, so later
         // NavigateTo actions reach the new callback.
         boolean onEventChanged = (dirty & 0x1c00) == 2048;
         Object rememberedHandler = restartComposer.C();
         if (onEventChanged || rememberedHandler == Composer.Companion.a()) {
            Function1 eventHandler = currentOnEvent;
            rememberedHandler = (Function1) action -> handleFragmentAction(eventHandler,
                  (PortForwardingTypeSelectorScreenViewModel.FragmentAction) action);
            restartComposer.t(rememberedHandler);
         }

         // Actions from the view model's flow go to the remembered handler, which forwards
         // NavigateTo routes to onEvent.
         ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) rememberedHandler, restartComposer, 0, 1);
         // The lambdas below need effectively final copies, because currentOnBack may be
         // reassigned above and cannot be captured directly.
         Function0 backAction = currentOnBack;
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1715860290, true,
               (Function2) (innerComposer, innerChanged) -> scaffoldTopBar(inPanel, backAction, (Composer) innerComposer,
               (Integer) innerChanged), restartComposer, 54);
         Modifier contentModifier = Modifier.Companion;
         // The scaffold receives the resolved modifier and only the modifier's slot from dirty.
         // Its content lambda starts from a plain Modifier.Companion rather than the caller's
         // modifier.
         ScaffoldKt.f(currentModifier, topBar, null, null, null, 0, 0L, 0L, null,
               ComposableLambdaKt.rememberComposableLambda(-1804587309, true,
               (Function3) (innerPaddings, innerComposer, innerChanged) -> scaffoldContent(contentModifier,
               (PaddingValues) innerPaddings, (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54),
               restartComposer, dirty & 0xe | 0x30000030, 508);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         restartComposer.K();
      }

      // The restart lambda passes the resolved values back into this function, together with the
      // original changed and defaults masks; the final copies exist only to satisfy Java's capture
      // rule.
      ScopeUpdateScope scope = restartComposer.k();
      if (scope != null) {
         Modifier finalModifier = currentModifier;
         Function0 finalOnBack = currentOnBack;
         Function1 finalOnEvent = currentOnEvent;
         PortForwardingTypeSelectorScreenViewModel finalViewModel = currentViewModel;
         scope.a((innerComposer, innerChanged) -> recomposeTypeSelector(finalModifier, inPanel, finalOnBack,
               finalOnEvent, finalViewModel, changed, defaults, (Composer) innerComposer, (Integer) innerChanged));
      }
   }

   /**
    * Default back action: it ignores the press and returns Unit.
    */
   private static final Unit noOpBack() {
      return Unit.INSTANCE;
   }

   /**
    * Default navigate action: it rejects a null route and otherwise does nothing.
    */
   private static final Unit noOpNavigate(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Only NavigateTo is handled. Any other FragmentAction subtype throws
    * NoWhenBranchMatchedException, so every new subtype needs a branch here.
    */
   private static final Unit handleFragmentAction(Function1 onEvent, PortForwardingTypeSelectorScreenViewModel.FragmentAction it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (!(it instanceof PortForwardingTypeSelectorScreenViewModel.FragmentAction.NavigateTo)) {
         throw new NoWhenBranchMatchedException();
      }

      onEvent.invoke(((PortForwardingTypeSelectorScreenViewModel.FragmentAction.NavigateTo) it).getRoute());
      return Unit.INSTANCE;
   }

   /**
    * Top bar content: it always requests horizontal animation (true), passes inPanel as
    * isDetailPane and takes its title from R.string.port_forwarding_title. changed 6 fills the
    * animation slot so it is not compared, and defaults 0 keeps the given onBack.
    */
   private static final Unit scaffoldTopBar(boolean inPanel, Function0 onBack, Composer composer, int changed) {
      // (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear.
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-1715860290, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:58)");
         }

         PortForwardingRuleWizardTopBar(true, inPanel, StringResources_androidKt.b(R.string.port_forwarding_title, composer, 6), onBack,
               composer, 6, 0);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      return Unit.INSTANCE;
   }

   /**
    * The padding slot is marked 4 or 2 from its check unless it is already set. The test value 18
    * means the padding reported unchanged (2) plus bit 16, with bit 0 clear.
    */
   private static final Unit scaffoldContent(Modifier modifier, PaddingValues innerPaddings, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
      if ((changed & 6) == 0) {
         changed |= composer.V(innerPaddings) ? 4 : 2;
      }

      if (composer.p((changed & 0x13) != 18, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-1804587309, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:66)");
         }

         // The modifier is first inset by the scaffold's inner padding and then fills the
         // remaining size, so the fragment occupies the content area the scaffold leaves.
         Modifier fragmentModifier = SizeKt.fillMaxSize$default(PaddingKt.l(modifier, innerPaddings), 0.0F, 1,
               null);
         composer.startReplaceGroup(1765406104);
         // Hosts the PortForwardingTypeSelector fragment with remembered fragment state and empty
         // arguments.
         AndroidFragmentKt.AndroidFragment(PortForwardingTypeSelector.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY,
               FragmentNoOpCallback.INSTANCE, composer, 0, 0);
         composer.endReplaceGroup();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      return Unit.INSTANCE;
   }

   /**
    * Restart entry: the trailing int is unused, and changed is passed with bit 0 set before going
    * through RecomposeScopeImplKt.a.
    */
   private static final Unit recomposeTypeSelector(Modifier modifier, boolean inPanel, Function0 onBack, Function1 onEvent,
         PortForwardingTypeSelectorScreenViewModel viewModel, int changed, int defaults, Composer composer, int ignored) {
      ComposablePortForwardingTypeSelector(modifier, inPanel, onBack, onEvent, viewModel, composer,
            androidx.compose.runtime.RecomposeScopeImplKt.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * The defaults mask has bit 1 for enableHorizontalAnimation, which becomes false when
    * defaulted, and bit 8 for onBack, which becomes a remembered no-op; isDetailPane and title
    * always take the given values. Slots: animation 0xe, isDetailPane 0x70, title 0x380, onBack
    * 0x1c00.
    */
   public static final void PortForwardingRuleWizardTopBar(boolean enableHorizontalAnimation, boolean isDetailPane,
         String title, Function0 onBack, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(title, "title");
      Composer restartComposer = composer.g(-1180072355);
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
      Function0 currentOnBack;
      if (onBackDefault != 0) {
         dirty |= 0xc00;
         currentOnBack = onBack;
      } else if ((changed & 0xc00) == 0) {
         currentOnBack = onBack;
         dirty |= restartComposer.E(onBack) ? 2048 : 1024;
      } else {
         currentOnBack = onBack;
      }

      // The mask 0x493 keeps bit 0 and the low bit of each of the four slots. It equals 1170
      // (2+16+128+1024) only when every argument reported unchanged and bit 0 is clear.
      if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
         if (animationDefault != 0) {
            enableHorizontalAnimation = false;
         }

         if (onBackDefault != 0) {
            Object rememberedBack = restartComposer.C();
            if (rememberedBack == Composer.Companion.a()) {
               rememberedBack = (Function0) () -> noOpTopBarBack();
               restartComposer.t(rememberedBack);
            }

            currentOnBack = (Function0) rememberedBack;
         }

         if (ComposerKt.k()) {
            ComposerKt.p(-1180072355, dirty, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar (ComposablePortForwardingTypeSelectorScreen.kt:81)");
         }

         TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
         long containerColor;
         // The container colour follows the pane: backgroundAlt from ExtendedMaterialTheme when
         // isDetailPane is true, background otherwise.
         if (isDetailPane) {
            restartComposer.W(-1227946884);
            containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getBackgroundAlt();
            restartComposer.Q();
         } else {
            restartComposer.W(-1227868547);
            containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
            restartComposer.Q();
         }

         // The five 0L colours are left to their defaults: mask 62 sets bits 1 to 5, one bit for
         // each of them.
         TopAppBarColors topAppBarColors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, TopAppBarDefaults.$stable << 18,
               62);
         // The lambdas need effectively final copies. animate copies enableHorizontalAnimation
         // because that parameter may be reassigned above.
         Function0 backAction = currentOnBack;
         boolean animate = enableHorizontalAnimation;
         // The bar gets a title lambda, a navigation-icon lambda that receives the back action,
         // the animation flag and isDetailPane, and the colours chosen for the pane.
         AppBarKt.u(ComposableLambdaKt.rememberComposableLambda(-659675871, true,
               (Function2) (innerComposer, innerChanged) -> topBarTitle(title, (Composer) innerComposer, (Integer) innerChanged),
               restartComposer, 54), null,
               ComposableLambdaKt.rememberComposableLambda(-529811293, true,
               (Function2) (innerComposer, innerChanged) -> topBarNavigationIcon(backAction, animate, isDetailPane,
               (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54),
               null, 0.0F, null, topAppBarColors, null, restartComposer, 390, 186);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         restartComposer.K();
      }

      // The restart lambda re-enters with the resolved animation flag and back action, and with
      // the original changed and defaults masks.
      ScopeUpdateScope scope = restartComposer.k();
      if (scope != null) {
         boolean finalAnimation = enableHorizontalAnimation;
         Function0 finalOnBack = currentOnBack;
         scope.a((innerComposer, innerChanged) -> recomposeTopBar(finalAnimation, isDetailPane, title, finalOnBack,
               changed, defaults, (Composer) innerComposer, (Integer) innerChanged));
      }
   }

   private static final Unit noOpTopBarBack() {
      return Unit.INSTANCE;
   }

   /**
    * Draws the title with ExtendedMaterialTheme's title typography; every other text parameter is
    * left at its default.
    */
   private static final Unit topBarTitle(String title, Composer composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-659675871, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:91)");
         }

         TextKt.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      return Unit.INSTANCE;
   }

   private static final Unit topBarNavigationIcon(Function0 onBack, boolean enableHorizontalAnimation,
         boolean isDetailPane, Composer composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-529811293, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:97)");
         }

         // The click lambda is rebuilt when the check on onBack returns true or nothing is stored
         // yet, so a click calls the current onBack rather than an earlier one.
         boolean onBackChanged = composer.V(onBack);
         Object rememberedClick = composer.C();
         if (onBackChanged || rememberedClick == Composer.Companion.a()) {
            rememberedClick = (Function0) () -> invokeBack(onBack);
            composer.t(rememberedClick);
         }

         IconButtonKt.c((Function0) rememberedClick, null, false, null, null, null,
               ComposableLambdaKt.rememberComposableLambda(191974849, true,
               (Function2) (innerComposer, innerChanged) -> backIcon(enableHorizontalAnimation, isDetailPane,
               (Composer) innerComposer, (Integer) innerChanged), composer, 54), composer,
               1572864, 62);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      return Unit.INSTANCE;
   }

   private static final Unit invokeBack(Function0 onBack) {
      onBack.invoke();
      return Unit.INSTANCE;
   }

   /**
    * Example: scaffoldTopBar always passes true for the flag, so inPanel true selects the CloseKt
    * icon and inPanel false selects the auto-mirrored ArrowBackKt icon. Either way, the content
    * description is R.string.content_description_back.
    */
   private static final Unit backIcon(boolean enableHorizontalAnimation, boolean isDetailPane, Composer composer,
         int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(191974849, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous>.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:98)");
         }

         // The detail pane with horizontal animation shows a different back icon than the default one
         IconKt.e(enableHorizontalAnimation && isDetailPane ? CloseKt.a(Icons.INSTANCE.getDefault()) : ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE),
               StringResources_androidKt.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      return Unit.INSTANCE;
   }

   /**
    * Restart entry for the top bar: the trailing int is unused, and changed is passed with bit 0
    * set.
    */
   private static final Unit recomposeTopBar(boolean enableHorizontalAnimation, boolean isDetailPane, String title,
         Function0 onBack, int changed, int defaults, Composer composer, int ignored) {
      PortForwardingRuleWizardTopBar(enableHorizontalAnimation, isDetailPane, title, onBack, composer,
            androidx.compose.runtime.RecomposeScopeImplKt.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
