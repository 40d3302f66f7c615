/*
 * Shows the remote-forwarding destination-host step of the port-forwarding wizard as a Compose
 * screen, and registers it as a navigation destination. registerDestinationHostForRemoteRuleRoute
 * adds a composable for DestinationHostForRemoteRuleRoute. Its content decodes the route and hands
 * a RemoteRuleRouteContent to TabletPanelWrapper, which then calls
 * ComposePortForwardingRemoteDestinationHostScreen. The screen resolves its view model, turns the
 * model's Forward events into onNavigate calls, and builds a scaffold. The scaffold's top bar is
 * RuleWizardTopBar, and its content hosts the PortForwardingRemoteDestinationHost fragment, which
 * gets the wizard data as a Bundle.
 */
package portforwarding;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import android.os.Bundle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.ScaffoldKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteDestinationHost;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteDestinationHostArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRemoteDestinationHostScreenViewModel;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import app.utils.ComposeExtensionsKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public abstract class ComposePortForwardingRemoteDestinationHostScreenKt {
   /**
    * changed carries per-parameter change state in 3-bit slots after bit 0, the force-recompose
    * bit. In those slots 2 means unchanged, 4 changed, 6 not to be compared, and 0 unknown, so the
    * composer is asked here. defaults has one bit per omitted parameter: 1 modifier, 8 onBack, 16
    * onNavigate, 32 viewModel.
    */
   public static final void ComposePortForwardingRemoteDestinationHostScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onBack, Function1 onNavigate, PortForwardingRemoteDestinationHostScreenViewModel viewModel, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(wizardData, "wizardData");
      // The restart group opened here must be closed by endRestartGroup on every path, both the
      // executing one and the skipping one.
      Composer restartComposer = composer.startRestartGroup(227600770);
      int modifierDefault = defaults & 1;
      Modifier actualModifier;
      // An omitted modifier is marked 6 so it is never compared; the real default,
      // Modifier.Companion, is picked later inside the defaults group.
      if (modifierDefault != 0) {
         dirty = changed | 6;
         actualModifier = modifier;
      } else if ((changed & 6) == 0) {
         actualModifier = modifier;
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         actualModifier = modifier;
      }

      // inPanel uses slot bits 4–6: 16 means unchanged, 32 changed.
      if ((changed & 48) == 0) {
         dirty |= restartComposer.changed(inPanel) ? 32 : 16;
      }

      // wizardData uses slot bits 7–9, and changedInstance compares it by identity.
      if ((changed & 384) == 0) {
         dirty |= restartComposer.changedInstance(wizardData) ? 256 : 128;
      }

      // onBack uses slot bits 10–12; when it is omitted, 3072 sets both bits so it is not
      // compared.
      int onBackDefault = defaults & 8;
      Function0 actualOnBack;
      if (onBackDefault != 0) {
         dirty |= 3072;
         actualOnBack = onBack;
      } else if ((changed & 3072) == 0) {
         actualOnBack = onBack;
         dirty |= restartComposer.changedInstance(onBack) ? 2048 : 1024;
      } else {
         actualOnBack = onBack;
      }

      // onNavigate uses slot bits 13–15, with 24576 for an omitted callback.
      int onNavigateDefault = defaults & 16;
      Function1 actualOnNavigate;
      if (onNavigateDefault != 0) {
         dirty |= 24576;
         actualOnNavigate = onNavigate;
      } else if ((changed & 24576) == 0) {
         actualOnNavigate = onNavigate;
         dirty |= restartComposer.changedInstance(onNavigate) ? 16384 : 8192;
      } else {
         actualOnNavigate = onNavigate;
      }

      PortForwardingRemoteDestinationHostScreenViewModel actualViewModel;
      // viewModel uses slot bits 16–18; an omitted view model is reported unchanged (65536) until
      // it is resolved below.
      if ((196608 & changed) == 0) {
         int viewModelFlag;
         if ((defaults & 32) == 0) {
            actualViewModel = viewModel;
            if (restartComposer.changedInstance(viewModel)) {
               viewModelFlag = 131072;
            } else {
               viewModelFlag = 65536;
            }
         } else {
            actualViewModel = viewModel;
            viewModelFlag = 65536;
         }

         dirty |= viewModelFlag;
      } else {
         actualViewModel = viewModel;
      }

      // The body is skipped only when every parameter reports unchanged and the force bit is
      // clear. 74899 selects bit 0 plus the low bit of each of the six slots, and 74898 is those
      // low bits without bit 0. Example: a flipped inPanel puts 32 rather than 16 in its slot, so
      // bit 4 is clear, the masked value differs from 74898, and the body runs.
      if (restartComposer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
         restartComposer.startDefaults();
         // On a forced restart with valid defaults, the defaults group is skipped, so the values
         // already resolved and handed back through updateScope are kept rather than recreated.
         if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
            restartComposer.skipToGroupEnd();
            if ((defaults & 32) != 0) {
               // -458753 is the complement of 0x70000; it clears the viewModel slot so its change
               // state counts as unknown.
               dirty &= -458753;
            }
         } else {
            if (modifierDefault != 0) {
               actualModifier = Modifier.Companion;
            }

            if (onBackDefault != 0) {
               // Omitted callbacks get remembered no-op lambdas, so the same instance survives
               // recompositions. The rememberedValue/updateRememberedValue pairs read slots by
               // position, so their order must not change.
               Object remembered = restartComposer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = (Function0) () -> ComposePortForwardingRemoteDestinationHostScreen$lambda$0();
                  restartComposer.updateRememberedValue(remembered);
               }

               actualOnBack = (Function0) remembered;
            }

            if (onNavigateDefault != 0) {
               Object remembered = restartComposer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = (Function1) it -> ComposePortForwardingRemoteDestinationHostScreen$lambda$1(it);
                  restartComposer.updateRememberedValue(remembered);
               }

               actualOnNavigate = (Function1) remembered;
            }

            if ((defaults & 32) != 0) {
               // The default view model comes from the nearest ViewModelStoreOwner in composition;
               // if there is none, the screen throws instead of composing.
               ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               // Owners with a default factory supply their own creation extras; any other owner
               // falls back to CreationExtras.Empty.
               CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
               actualViewModel = (PortForwardingRemoteDestinationHostScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingRemoteDestinationHostScreenViewModel.class), owner, null, null, extras, restartComposer, 0, 0);
               dirty &= -458753;
            }
         }

         restartComposer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(227600770, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen (ComposePortForwardingRemoteDestinationHostScreen.kt:37)");
         }

         // This runs on every execution of the body, so register and setInPanel get the current
         // view model and panel flag on each recomposition.
         PortForwardingRemoteDestinationHostScreenViewModel.Companion.register(actualViewModel);
         actualViewModel.setInPanel(inPanel);
         Flow fragmentActions = actualViewModel.getFragmentActions();
         boolean onNavigateChanged;
         // 57344 masks the onNavigate slot; a value of 16384 there means the caller reported a new
         // onNavigate.
         if ((57344 & dirty) == 16384) {
            onNavigateChanged = true;
         } else {
            onNavigateChanged = false;
         }

         Object actionHandler = restartComposer.rememberedValue();
         // The event handler is rebuilt on first composition or when onNavigate changed, so it
         // always captures the current callback.
         if (onNavigateChanged || actionHandler == Composer.Companion.getEmpty()) {
            Function1 navigate = actualOnNavigate;
            actionHandler = (Function1) event -> ComposePortForwardingRemoteDestinationHostScreen$lambda$2(navigate, (PortForwardingRemoteDestinationHostScreenViewModel.Event) event);
            restartComposer.updateRememberedValue(actionHandler);
         }

         // Each event from fragmentActions is collected as an effect and passed to the remembered
         // handler.
         ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) actionHandler, restartComposer, 0, 1);
         Function0 back = actualOnBack;
         // The top bar lambda is remembered under a fixed key and captures inPanel and the
         // resolved onBack.
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(542769470, true, (Function2) (topBarComposer, topBarChanged) -> ComposePortForwardingRemoteDestinationHostScreen$lambda$4(inPanel, back, (Composer) topBarComposer, (Integer) topBarChanged), restartComposer, 54);
         Modifier contentModifier = Modifier.Companion;
         // ScaffoldKt.f receives the caller's modifier, the top bar and the content lambda; dirty
         // & 14 forwards the modifier's change state from slot bits 1–3.
         ScaffoldKt.f(actualModifier, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1384926509, true, (Function3) (innerPaddings, contentComposer, contentChanged) -> ComposePortForwardingRemoteDestinationHostScreen$lambda$5(wizardData, contentModifier, (PaddingValues) innerPaddings, (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer, dirty & 14 | 0x30000030, 508);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing read here can trigger recomposition. Otherwise
      // the scope re-invokes this function with the values resolved above.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         Modifier scopeModifier = actualModifier;
         Function0 scopeOnBack = actualOnBack;
         Function1 scopeOnNavigate = actualOnNavigate;
         PortForwardingRemoteDestinationHostScreenViewModel scopeViewModel = actualViewModel;
         scope.updateScope((scopeComposer, scopeChanged) -> ComposePortForwardingRemoteDestinationHostScreen$lambda$6(scopeModifier, inPanel, wizardData, scopeOnBack, scopeOnNavigate, scopeViewModel, changed, defaults, scopeComposer, scopeChanged));
      }

   }

   private static final Unit ComposePortForwardingRemoteDestinationHostScreen$lambda$0() {
      return Unit.INSTANCE;
   }

   /**
    * This default onNavigate ignores the route but still rejects null.
    */
   private static final Unit ComposePortForwardingRemoteDestinationHostScreen$lambda$1(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Maps view-model events to navigation: a Forward event passes its route to onNavigate, and any
    * other Event subtype throws NoWhenBranchMatchedException.
    */
   private static final Unit ComposePortForwardingRemoteDestinationHostScreen$lambda$2(Function1 onNavigate, PortForwardingRemoteDestinationHostScreenViewModel.Event it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (it instanceof PortForwardingRemoteDestinationHostScreenViewModel.Event.Forward) {
         onNavigate.invoke(((PortForwardingRemoteDestinationHostScreenViewModel.Event.Forward) it).getRoute());
         return Unit.INSTANCE;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * The top bar is skipped only when (changed & 3) equals 2, meaning no change and no forced
    * recompose. The title comes from the remote_forwarding_title string resource, and onBack goes
    * straight to RuleWizardTopBar.
    */
   private static final Unit ComposePortForwardingRemoteDestinationHostScreen$lambda$4(boolean inPanel, Function0 onBack, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(542769470, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:52)");
         }

         int titleRes = R.string.remote_forwarding_title;
         RuleWizardTopBarKt.RuleWizardTopBar(inPanel, StringResources_androidKt.stringResource(titleRes, composer, 6), onBack, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * innerPaddings uses slot bits 1–3. If the paddings changed, dirty gains 4 and bit 1 stays
    * clear, so dirty & 19 is not 18 and the fragment host is recomposed.
    */
   private static final Unit ComposePortForwardingRemoteDestinationHostScreen$lambda$5(PortForwardingWizardData wizardData, Modifier modifier, PaddingValues innerPaddings, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
      int dirty = changed;
      if ((changed & 6) == 0) {
         byte paddingsFlag;
         if (composer.changed(innerPaddings)) {
            paddingsFlag = 4;
         } else {
            paddingsFlag = 2;
         }

         dirty = changed | paddingsFlag;
      }

      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1384926509, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:59)");
         }

         // The wizard data reaches the fragment only through this Bundle, produced by the args
         // Builder.
         PortForwardingRemoteDestinationHostArgs.Builder argsBuilder = new PortForwardingRemoteDestinationHostArgs.Builder(wizardData);
         Bundle arguments = argsBuilder.build().toBundle();
         Intrinsics.checkNotNullExpressionValue(arguments, "toBundle(...)");
         // The fragment's modifier combines the caller's modifier with the scaffold's
         // innerPaddings through PaddingKt.l, then passes it through SizeKt.f.
         Modifier fragmentModifier = SizeKt.f(PaddingKt.l(modifier, innerPaddings), 0.0F, 1, null);
         composer.startReplaceGroup(1765406104);
         // rememberFragmentState keeps the fragment's state in composition across recompositions,
         // and NoOpFragmentCallback.INSTANCE is passed as the update callback.
         AndroidFragmentKt.AndroidFragment(PortForwardingRemoteDestinationHost.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer, 0), arguments, NoOpFragmentCallback.INSTANCE, composer, 0, 0);
         composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Restart entry point: it calls the screen again with bit 0 of changed set, so the defaults
    * group is skipped and the captured, already-resolved arguments are reused. defaults is passed
    * unchanged.
    */
   private static final Unit ComposePortForwardingRemoteDestinationHostScreen$lambda$6(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onBack, Function1 onNavigate, PortForwardingRemoteDestinationHostScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
      ComposePortForwardingRemoteDestinationHostScreen(modifier, inPanel, wizardData, onBack, onNavigate, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * typeMap lets the route's PortForwardingWizardData property be carried as a navigation
    * argument, and deepLinks is empty. Enter and popEnter both use DialogAnimationSpecs' enter
    * animation, while exit and popExit both use its exit animation. navigationSuiteType is only
    * passed on to the content.
    */
   public static final void registerDestinationHostForRemoteRuleRoute(NavGraphBuilder $this$registerDestinationHostForRemoteRuleRoute, NavHostController navController, String navigationSuiteType, Function0 dismissDetailPane) {
      Intrinsics.checkNotNullParameter($this$registerDestinationHostForRemoteRuleRoute, "$this$registerDestinationHostForRemoteRuleRoute");
      Intrinsics.checkNotNullParameter(navController, "navController");
      Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
      Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
      Map typeMap = MapsKt.mapOf(PortForwardingWizardData.Companion.getTypeMapEntry());
      List deepLinks = CollectionsKt.emptyList();
      Function1 enterTransition = scope -> registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$7((AnimatedContentTransitionScope) scope);
      Function1 exitTransition = scope -> registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$8((AnimatedContentTransitionScope) scope);
      Function1 popEnterTransition = scope -> registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$9((AnimatedContentTransitionScope) scope);
      Function1 popExitTransition = scope -> registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$10((AnimatedContentTransitionScope) scope);
      // The content lambda is created once and captures navigationSuiteType, navController and
      // dismissDetailPane for every composition of this destination.
      ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-294579772, true, (Function4) (scope, entry, contentComposer, contentChanged) -> registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$14(navigationSuiteType, navController, dismissDetailPane, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) contentComposer, (Integer) contentChanged));
      NavGraphBuilderKt.composable($this$registerDestinationHostForRemoteRuleRoute, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (kotlin.jvm.functions.Function4) content);
   }

   private static final EnterTransition registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$7(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
   }

   private static final ExitTransition registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$8(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getExitAnimation();
   }

   private static final EnterTransition registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$9(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
   }

   private static final ExitTransition registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$10(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return DialogAnimationSpecs.INSTANCE.getExitAnimation();
   }

   /**
    * toRoute rebuilds the route object from the back stack entry's arguments, relying on the type
    * map registered above. The route and the captured values then go into a RemoteRuleRouteContent
    * rendered by TabletPanelWrapper.
    */
   private static final Unit registerDestinationHostForRemoteRuleRoute$lambda$15$lambda$14(String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane, AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-294579772, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerDestinationHostForRemoteRuleRoute.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:86)");
      }

      PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute route = (PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute.class));
      TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(663946249, true, new RemoteRuleRouteContent(navigationSuiteType, route, navController, dismissDetailPane), composer, 54), composer, 48);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return Unit.INSTANCE;
   }
}
