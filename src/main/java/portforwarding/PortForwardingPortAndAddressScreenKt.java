/*
 * Shows the remote-rule port-and-address step of the port forwarding wizard as a Compose screen
 * and registers it as a navigation destination. registerPortAndAddressForRemoteRuleRoute adds a
 * composable destination for PortAndAddressForRemoteRuleRoute whose content wraps a
 * RemoteRuleRouteLambda in TabletPanelWrapper, and that lambda calls
 * ComposePortForwardingPortAndAddressScreen. The screen fills in omitted arguments, including a
 * view model tied to the nearest ViewModelStoreOwner, then lays out a Scaffold with a wizard top
 * bar and hosts the PortForwardingDataForRemoteRule fragment with the wizard data as its
 * arguments. Navigate actions from the view model's fragment action flow are passed on to
 * onNavigate.
 */
package portforwarding;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForRemoteRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForRemoteRuleArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingPortAndAddressViewModel;

import app.utils.ComposeExtensionsKt;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public abstract class PortForwardingPortAndAddressScreenKt {
   /**
    * Each of the six parameters owns a three-bit slot in changed and dirty, starting at bit 1; the
    * masks 6, 48, 384, 3072, 24576 and 196608 pick two bits of each slot in order. The defaults
    * bits 1, 8, 16 and 32 mark modifier, onBack, onNavigate and viewModel as omitted; inPanel and
    * wizardData have no default.
    */
   public static final void ComposePortForwardingPortAndAddressScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onBack, Function1 onNavigate, PortForwardingPortAndAddressViewModel viewModel, Composer composer, int changed, int defaults) {
      int dirty = changed;
      // wizardData must be non-null; a null value fails here, before anything is composed.
      Intrinsics.checkNotNullParameter(wizardData, "wizardData");
      Composer restartComposer = composer.g(1423674960);
      int modifierDefault = defaults & 1;
      Modifier currentModifier = modifier;
      // An omitted modifier sets its slot to 6 at once. Otherwise, only when the caller left the
      // slot at zero, the composer is asked and 4 or 2 is written, and the caller's bits are then
      // merged back in.
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         if (restartComposer.V(modifier)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      }

      // inPanel and wizardData follow the same pattern three and six bits higher: 32 or 16, then
      // 256 or 128, which are the modifier's 4 or 2 shifted left.
      if ((changed & 48) == 0) {
         if (restartComposer.a(inPanel)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if ((changed & 384) == 0) {
         if (restartComposer.E(wizardData)) {
            dirty |= 256;
         } else {
            dirty |= 128;
         }
      }

      int onBackDefault = defaults & 8;
      Function0 currentOnBack = onBack;
      // onBack and onNavigate use the modifier's scheme in their own slots: 3072 or 24576 when
      // omitted, otherwise 2048/1024 and 16384/8192.
      if (onBackDefault != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         if (restartComposer.E(onBack)) {
            dirty |= 2048;
         } else {
            dirty |= 1024;
         }
      }

      int onNavigateDefault = defaults & 16;
      Function1 currentOnNavigate = onNavigate;
      if (onNavigateDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         if (restartComposer.E(onNavigate)) {
            dirty |= 16384;
         } else {
            dirty |= 8192;
         }
      }

      PortForwardingPortAndAddressViewModel currentViewModel = viewModel;
      int viewModelDirty;
      // For an omitted viewModel the && stops before the composer call, so the slot always gets
      // 65536; a passed viewModel gets 131072 or 65536 depending on the composer's answer.
      if ((196608 & changed) == 0) {
         if ((defaults & 32) == 0 && restartComposer.E(viewModel)) {
            viewModelDirty = 131072;
         } else {
            viewModelDirty = 65536;
         }

         dirty |= viewModelDirty;
      }

      // 74898 is 2+16+128+1024+8192+65536, the low bit of each of the six slots, and 74899 adds
      // bit 0. The first argument is false only when bit 0 is clear and every slot has its low bit
      // set, as with 2 or 6; a single slot holding 4, such as a modifier slot of 4, makes it true.
      if (restartComposer.p((74899 & dirty) != 74898, dirty & 1)) {
         restartComposer.F();
         // When bit 0 of changed is set, as on the re-invocation registered at the end, and the
         // composer check fails, the passed values are kept as they are and only the viewModel
         // slot is cleared if that argument was defaulted.
         if ((changed & 1) != 0 && !restartComposer.N()) {
            restartComposer.K();
            if ((defaults & 32) != 0) {
               // -458753 is the complement of 458752 = 7 × 65536, so this clears bits 16 to 18,
               // the whole viewModel slot.
               dirty &= -458753;
            }
         } else {
            // Fill in the defaults the caller left out.
            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            }

            // The fallback onBack does nothing and the fallback onNavigate only rejects a null
            // route. Each is created only when the composer slot holds the value returned by
            // Composer.Companion.a().
            if (onBackDefault != 0) {
               Object remembered = restartComposer.C();
               if (remembered == Composer.Companion.a()) {
                  remembered = (Function0) () -> ComposePortForwardingPortAndAddressScreen$lambda$3();
                  restartComposer.t(remembered);
               }

               currentOnBack = (Function0) remembered;
            }

            if (onNavigateDefault != 0) {
               Object remembered = restartComposer.C();
               if (remembered == Composer.Companion.a()) {
                  remembered = (Function1) it -> ComposePortForwardingPortAndAddressScreen$lambda$4(it);
                  restartComposer.t(remembered);
               }

               currentOnNavigate = (Function1) remembered;
            }

            // A defaulted viewModel is resolved against the current LocalViewModelStoreOwner. With
            // no owner the screen throws IllegalStateException instead of creating a view model.
            if ((defaults & 32) != 0) {
               ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.c(restartComposer, 6);
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               CreationExtras extras;
               // An owner that supplies its own default creation extras passes them on; any other
               // owner gets CreationExtras.Empty.
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
               } else {
                  extras = CreationExtras.Empty.INSTANCE;
               }

               currentViewModel = (PortForwardingPortAndAddressViewModel)ViewModelKt.b(Reflection.getOrCreateKotlinClass(PortForwardingPortAndAddressViewModel.class), owner, null, null, extras, restartComposer, 0, 0);
               // The slot bits written earlier for the omitted argument are dropped once the
               // instance has been resolved.
               dirty &= -458753;
            }
         }

         restartComposer.w();
         if (ComposerKt.k()) {
            ComposerKt.p(1423674960, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen (ComposePortForwardingPortAndAddressScreen.kt:38)");
         }

         // Registration and setInPanel run on every pass through this branch, so a changed inPanel
         // reaches the view model on the next composition.
         PortForwardingPortAndAddressViewModel.Companion.register(currentViewModel);
         currentViewModel.setInPanel(inPanel);
         // The keyboard controller may be null, so both lambdas that use it check for null first.
         SoftwareKeyboardController keyboardController = (SoftwareKeyboardController)restartComposer.n(CompositionLocalsKt.r());
         Flow fragmentActions = currentViewModel.getFragmentActions();
         // 57344 covers bits 13 to 15, the onNavigate slot, and 16384 is the value written when
         // the composer's check on onNavigate returned true. For a defaulted onNavigate the slot
         // reads 24576, so only the keyboard controller check or an empty slot can force a
         // rebuild.
         boolean invalid = restartComposer.V(keyboardController) | (dirty & 57344) == 16384;
         Object actionHandler = restartComposer.C();
         if (invalid || actionHandler == Composer.Companion.a()) {
            // Copying onNavigate to a local lets the lambda capture the resolved value, including
            // the fallback.
            Function1 onNavigateForActions = currentOnNavigate;
            actionHandler = (Function1) action -> ComposePortForwardingPortAndAddressScreen$lambda$6(keyboardController, onNavigateForActions, (PortForwardingPortAndAddressViewModel.FragmentAction)action);
            restartComposer.t(actionHandler);
         }

         // Every action from getFragmentActions goes to the handler; a Navigate action reaches
         // onNavigate with its route.
         ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1)actionHandler, restartComposer, 0, 1);
         Function0 onBackForTopBar = currentOnBack;
         ComposableLambda topBar = ComposableLambdaKt.d(1941961748, true, (Function2) (topBarComposer, topBarChanged) -> ComposePortForwardingPortAndAddressScreen$lambda$7(inPanel, keyboardController, onBackForTopBar, (Composer)topBarComposer, (Integer)topBarChanged), restartComposer, 54);
         Modifier modifierForContent = currentModifier;
         // The Scaffold receives the caller's modifier and the modifier slot bits (dirty & 14).
         // Its top bar is the lambda above and its content lambda hosts the fragment inside the
         // scaffold's padding.
         ScaffoldKt.f(currentModifier, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(-710415457, true, (Function3) (innerPaddings, contentComposer, contentChanged) -> ComposePortForwardingPortAndAddressScreen$lambda$9(wizardData, modifierForContent, (PaddingValues)innerPaddings, (Composer)contentComposer, (Integer)contentChanged), restartComposer, 54), restartComposer, (dirty & 14) | 805306416, 508);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         restartComposer.K();
      }

      // When the composer returns a scope, the scope is given a lambda that calls this function
      // again. It passes the resolved values rather than the original arguments, the same defaults
      // mask, and changed with bit 0 set, passed through RecomposeScopeImplKt.a.
      ScopeUpdateScope scope = restartComposer.k();
      if (scope != null) {
         Modifier finalModifier = currentModifier;
         Function0 finalOnBack = currentOnBack;
         Function1 finalOnNavigate = currentOnNavigate;
         PortForwardingPortAndAddressViewModel finalViewModel = currentViewModel;
         scope.a((scopeComposer, force) -> ComposePortForwardingPortAndAddressScreen$lambda$2(finalModifier, inPanel, wizardData, finalOnBack, finalOnNavigate, finalViewModel, changed, defaults, (Composer)scopeComposer, (Integer)force));
      }

   }

   /**
    * Re-entry point for the restart scope. force is ignored; the captured changed value with bit 0
    * set drives the next pass.
    */
   private static final Unit ComposePortForwardingPortAndAddressScreen$lambda$2(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onBack, Function1 onNavigate, PortForwardingPortAndAddressViewModel viewModel, int changed, int defaults, Composer composer, int force) {
      ComposePortForwardingPortAndAddressScreen(modifier, inPanel, wizardData, onBack, onNavigate, viewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   private static final Unit ComposePortForwardingPortAndAddressScreen$lambda$3() {
      return Unit.INSTANCE;
   }

   /**
    * Fallback navigation handler: a null route fails the Kotlin parameter check, and any other
    * route is ignored.
    */
   private static final Unit ComposePortForwardingPortAndAddressScreen$lambda$4(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * For a Navigate action the keyboard controller is called if the composition provided one, then
    * the action's route goes to onNavigate. Any other FragmentAction type ends in
    * NoWhenBranchMatchedException.
    */
   private static final Unit ComposePortForwardingPortAndAddressScreen$lambda$6(SoftwareKeyboardController keyboardController, Function1 onNavigate, PortForwardingPortAndAddressViewModel.FragmentAction action) {
      Intrinsics.checkNotNullParameter(action, "it");
      if (action instanceof PortForwardingPortAndAddressViewModel.FragmentAction.Navigate) {
         if (keyboardController != null) {
            keyboardController.a();
         }

         onNavigate.invoke(((PortForwardingPortAndAddressViewModel.FragmentAction.Navigate)action).getRoute());
         return Unit.INSTANCE;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   private static final Unit ComposePortForwardingPortAndAddressScreen$lambda$7(boolean inPanel, SoftwareKeyboardController keyboardController, Function0 onBack, Composer composer, int changed) {
      // (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear, e.g. changed 2;
      // changed 0 or 3 makes it true.
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(1941961748, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:55)");
         }

         // The title comes from R.string.remote_forwarding_title. The back click lambda is rebuilt
         // when either composer check on the keyboard controller or onBack returns true, or when
         // no lambda is stored yet.
         String title = StringResources_androidKt.b(R.string.remote_forwarding_title, composer, 6);
         boolean invalid = composer.V(keyboardController) | composer.V(onBack);
         Object onBackClick = composer.C();
         if (invalid || onBackClick == Composer.Companion.a()) {
            onBackClick = (Function0) () -> ComposePortForwardingPortAndAddressScreen$lambda$7$lambda$0(keyboardController, onBack);
            composer.t(onBackClick);
         }

         RuleWizardTopBarKt.RuleWizardTopBar(inPanel, title, (Function0)onBackClick, composer, 0);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      return Unit.INSTANCE;
   }

   /**
    * Back click: the keyboard controller, if present, is called before onBack, in the same order
    * used for Navigate actions.
    */
   private static final Unit ComposePortForwardingPortAndAddressScreen$lambda$7$lambda$0(SoftwareKeyboardController keyboardController, Function0 onBack) {
      if (keyboardController != null) {
         keyboardController.a();
      }

      onBack.invoke();
      return Unit.INSTANCE;
   }

   private static final Unit ComposePortForwardingPortAndAddressScreen$lambda$9(PortForwardingWizardData wizardData, Modifier modifier, PaddingValues innerPaddings, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
      // innerPaddings is the only parameter slot checked here; 4 or 2 is written as for the
      // screen's modifier, then the caller's bits are merged in.
      int dirty = changed;
      if ((changed & 6) == 0) {
         if (composer.V(innerPaddings)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      }

      // 19 is bits 0, 1 and 4; the first argument is false only when those bits read exactly 18,
      // e.g. dirty 18, and true for dirty 2 or 19.
      if (composer.p((dirty & 19) != 18, dirty & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-710415457, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:65)");
         }

         // The fragment arguments are rebuilt from wizardData as a Bundle on every pass through
         // this lambda.
         Bundle arguments = new PortForwardingDataForRemoteRuleArgs.Builder(wizardData).build().toBundle();
         Intrinsics.checkNotNullExpressionValue(arguments, "toBundle(...)");
         // The fragment's modifier starts from a fresh Modifier.Companion padded by innerPaddings.
         Modifier contentModifier = SizeKt.f(PaddingKt.l(Modifier.Companion, innerPaddings), 0.0F, 1, null);
         composer.startReplaceGroup(1765406104);
         // Hosts a PortForwardingDataForRemoteRule with these arguments; the update callback is
         // NoOpFragmentCallback, so the update step leaves the fragment untouched.
         AndroidFragmentKt.a(PortForwardingDataForRemoteRule.class, contentModifier, FragmentStateKt.b(composer, 0), arguments, NoOpFragmentCallback.INSTANCE, composer, 0, 0);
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
    * Adds PortAndAddressForRemoteRuleRoute to the graph with a type map holding only the wizard
    * data entry, no deep links and dialog-style animations. navigationSuiteType, navController and
    * dismissDetailPane are only captured for the destination content.
    */
   public static final void registerPortAndAddressForRemoteRuleRoute(NavGraphBuilder builder, NavHostController navController, String navigationSuiteType, Function0 dismissDetailPane) {
      Intrinsics.checkNotNullParameter(builder, "$this$registerPortAndAddressForRemoteRuleRoute");
      Intrinsics.checkNotNullParameter(navController, "navController");
      Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
      Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
      Map typeMap = MapsKt.mapOf(PortForwardingWizardData.Companion.getTypeMapEntry());
      // Forward and pop transitions use the same animations: both entering cases use
      // getEnterAnimation, and both leaving cases use getExitAnimation.
      Function1 enterTransition = scope -> registerPortAndAddressForRemoteRuleRoute$lambda$10((AnimatedContentTransitionScope)scope);
      Function1 exitTransition = scope -> registerPortAndAddressForRemoteRuleRoute$lambda$11((AnimatedContentTransitionScope)scope);
      Function1 popEnterTransition = scope -> registerPortAndAddressForRemoteRuleRoute$lambda$12((AnimatedContentTransitionScope)scope);
      Function1 popExitTransition = scope -> registerPortAndAddressForRemoteRuleRoute$lambda$13((AnimatedContentTransitionScope)scope);
      ComposableLambda content = ComposableLambdaKt.b(1892326748, true, (Function4) (scope, entry, contentComposer, contentChanged) -> registerPortAndAddressForRemoteRuleRoute$lambda$14(navigationSuiteType, navController, dismissDetailPane, (AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)contentComposer, (Integer)contentChanged));
      List deepLinks = CollectionsKt.emptyList();
      NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (kotlin.jvm.functions.Function4) content);
   }

   private static final EnterTransition registerPortAndAddressForRemoteRuleRoute$lambda$10(AnimatedContentTransitionScope scope) {
      Intrinsics.checkNotNullParameter(scope, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
   }

   private static final ExitTransition registerPortAndAddressForRemoteRuleRoute$lambda$11(AnimatedContentTransitionScope scope) {
      Intrinsics.checkNotNullParameter(scope, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getExitAnimation();
   }

   private static final EnterTransition registerPortAndAddressForRemoteRuleRoute$lambda$12(AnimatedContentTransitionScope scope) {
      Intrinsics.checkNotNullParameter(scope, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
   }

   private static final ExitTransition registerPortAndAddressForRemoteRuleRoute$lambda$13(AnimatedContentTransitionScope scope) {
      Intrinsics.checkNotNullParameter(scope, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getExitAnimation();
   }

   /**
    * Destination content: decodes the typed route from the back stack entry, then renders
    * TabletPanelWrapper with a RemoteRuleRouteLambda that carries the suite type, the route, the
    * controller and the dismiss callback.
    */
   private static final Unit registerPortAndAddressForRemoteRuleRoute$lambda$14(String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane, AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(scope, "$this$composable");
      Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
      if (ComposerKt.k()) {
         ComposerKt.p(1892326748, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForRemoteRuleRoute.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:92)");
      }

      PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route = (PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute)androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute.class));
      TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (kotlin.jvm.functions.Function3) ComposableLambdaKt.d(1802609825, true, new RemoteRuleRouteLambda(navigationSuiteType, route, navController, dismissDetailPane), composer, 54), composer, 48);
      if (ComposerKt.k()) {
         ComposerKt.o();
      }

      return Unit.INSTANCE;
   }
}
