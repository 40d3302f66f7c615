/*
 * Shows a dialog for managing keyboard key groups, with a navigation graph inside it and a
 * separate confirmation dialog for resetting all keys to their defaults. manageKeysDialog takes
 * the group list and the caller's callbacks and passes them through manageKeysDialogContent and
 * buildNavGraph to one route function per destination. The only state these functions share is a
 * Boolean MutableState, read and written through getVisible and setVisible. The manage screen's
 * confirm action sets it to true, and the reset dialog sets it back to false on confirm or
 * dismiss. The edit destination gets its KeyGroup from the route object, and the create, edit and
 * custom key destinations each leave through navController.T().
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalDynamicStartDestinationNavHostKt;
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import androidx.compose.ui.draw.ShadowKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import java.util.List;
import java.util.Map;

import app.shortcuts.ui.ManageKeyGroupsScreenKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.compose.animation.AnimatedContentScope;

import shapes.AppShapes;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults;

public abstract class ManageKeysDialogKt {
   /**
    * visible controls only the main dialog. The reset confirmation is composed outside that check
    * and depends only on the internal flag, so onResetToDefaultAllKeys is reached only through
    * that confirmation.
    */
   public static final void manageKeysDialog(boolean visible, List groups, Function0 onDismissRequest, Function1 onReorder, Function1 onDeleteGroup, Function0 onResetToDefaultAllKeys, Function2 onSaveCustomKey, Composer $composer, int $changed) {
      // $dirty starts from the caller's $changed. For each parameter whose bit field in $changed
      // is zero, the field is filled in from $composer.a or $composer.E on that value. The masks
      // used later for resetChanged and for the Dialog call read these same fields, so they must
      // stay in step if a parameter is added or reordered.
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(groups, "groups");
      Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
      Intrinsics.checkNotNullParameter(onReorder, "onReorder");
      Intrinsics.checkNotNullParameter(onDeleteGroup, "onDeleteGroup");
      Intrinsics.checkNotNullParameter(onResetToDefaultAllKeys, "onResetToDefaultAllKeys");
      Intrinsics.checkNotNullParameter(onSaveCustomKey, "onSaveCustomKey");
      $composer = $composer.g(1491451023);
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.a(visible) ? 4 : 2);
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.E(groups) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer.E(onDismissRequest) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= $composer.E(onReorder) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= $composer.E(onDeleteGroup) ? 16384 : 8192;
      }

      if (($changed & 196608) == 0) {
         $dirty |= $composer.E(onResetToDefaultAllKeys) ? 131072 : 65536;
      }

      if (($changed & 1572864) == 0) {
         $dirty |= $composer.E(onSaveCustomKey) ? 1048576 : 524288;
      }

      if ($composer.p(($dirty & 599187) != 599186, $dirty & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(1491451023, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ManageKeysDialog (ManageKeysDialog.kt:49)");
         }

         // Compares the navigation suite type calculated from the current window adaptive info
         // with one fixed NavigationSuiteType value. The result is passed down as tabletLand,
         // where it picks the dialog's size modifier and is also handed to ManageKeyGroupsScreen.
         boolean imeVisible = NavigationSuiteType.l(NavigationSuiteScaffoldDefaults.INSTANCE.calculateFromAdaptiveInfo_JYfApLo(WindowAdaptiveInfoKt.a(false, $composer, 0, 1)), NavigationSuiteType.Companion.c());
         // The state starts at false. The same object is captured by the reset dialog callbacks,
         // by the dialog content and by the manage screen's confirm action, so all of them read
         // and write one flag.
         Object remembered = $composer.C();
         if (remembered == Composer.Companion.a()) {
            remembered = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
            $composer.t(remembered);
         }

         MutableState visibleState = (MutableState)remembered;
         // Confirmation dialog for resetting all keys to their defaults
         if (getVisible(visibleState)) {
            $composer.W(381408383);
            // resetChanged reads onResetToDefaultAllKeys's field in $dirty, so the confirm lambda
            // is rebuilt when that callback is reported as changed and always calls the current
            // one.
            boolean resetChanged = ($dirty & 458752) == 131072;
            Object onConfirmValue = $composer.C();
            if (resetChanged || onConfirmValue == Composer.Companion.a()) {
               // The flag is cleared before the reset callback runs, so each confirmation hides
               // the dialog and then triggers exactly one reset.
               onConfirmValue = (Function0)() -> {
                  setVisible(visibleState, false);
                  onResetToDefaultAllKeys.invoke();
                  return Unit.INSTANCE;
               };
               $composer.t(onConfirmValue);
            }

            Function0 onConfirm = (Function0)onConfirmValue;
            Object onDismissValue = $composer.C();
            // This lambda captures only visibleState, so unlike the confirm lambda it has no
            // change condition attached.
            if (onDismissValue == Composer.Companion.a()) {
               onDismissValue = (Function0)() -> {
                  setVisible(visibleState, false);
                  return Unit.INSTANCE;
               };
               $composer.t(onDismissValue);
            }

            // Confirm and dismiss both set the flag back to false. Showing the confirmation again
            // needs another call to the manage screen's confirm action.
            ResetToDefaultKeysDialogKt.ResetToDefaultKeysDialog(onConfirm, (Function0)onDismissValue, $composer, 48);
         } else {
            $composer.W(378794835);
         }

         $composer.Q();
         // The main dialog exists only while visible is true. Its dismiss request goes straight to
         // the caller's onDismissRequest, so the dialog closes only when the caller passes visible
         // as false.
         if (visible) {
            $composer.W(381806237);
            // The content lambda forwards imeVisible, the list callbacks and visibleState to
            // manageKeysDialogContent. onDeleteGroup and onReorder swap positions in that call, so
            // both argument lists must be edited together.
            AndroidDialog_androidKt.Dialog(onDismissRequest, new DialogProperties(true, true, null, false, false, null, 0, null, 228, null), (Function2) ComposableLambdaKt.d(38836984, true, (Function2)(dialogComposer, dialogChanged) -> manageKeysDialogContent(imeVisible, groups, onDismissRequest, onDeleteGroup, onReorder, onSaveCustomKey, visibleState, (Composer)dialogComposer, (Integer)dialogChanged), $composer, 54), $composer, ($dirty >> 6 & 14) | 432, 0);
         } else {
            $composer.W(378794835);
         }

         $composer.Q();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         $composer.K();
      }

      // The registered lambda repeats this call with the original arguments, so a rerun of this
      // scope on its own sees the same inputs as the current pass.
      ScopeUpdateScope scope = $composer.k();
      if (scope != null) {
         scope.a((Function2)(composer, changed) -> {
            manageKeysDialog(visible, groups, onDismissRequest, onReorder, onDeleteGroup, onResetToDefaultAllKeys, onSaveCustomKey, (Composer)composer, RecomposeScopeImplKt.a($changed | 1));
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Reads the flag. The cast expects a Boolean, which holds because the state is created with
    * Boolean.FALSE and setVisible writes only booleans.
    */
   private static final boolean getVisible(MutableState $this$visible$delegate) {
      return (Boolean)$this$visible$delegate.getValue();
   }

   /**
    * Writing a MutableState makes code that read it run again, which is how the confirmation
    * dialog appears or disappears after this call.
    */
   private static final void setVisible(MutableState $this$visible$delegate, boolean value) {
      $this$visible$delegate.setValue(value);
   }

   /**
    * Builds one modifier for all destinations and hosts the navigation graph. The tabletLand,
    * groups and callback parameters are only passed through to buildNavGraph and, from there, to
    * the route functions.
    */
   private static final Unit manageKeysDialogContent(boolean tabletLand, List groups, Function0 onDismissRequest, Function1 onDeleteGroup, Function1 onReorder, Function2 onSaveCustomKey, MutableState visibleState, Composer $composer, int $changed) {
      if ($composer.p(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(38836984, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ManageKeysDialog.<anonymous> (ManageKeysDialog.kt:76)");
         }

         Modifier.Companion companion = Modifier.Companion;
         // Modifiers apply in order: an 8 dp shadow in the dialog shape, a maximum width from the
         // max_width_tablet_land_alt dimension, then a size modifier chosen by tabletLand (a 0.8
         // fraction when true). The theme background, clipped to the same dialog shape, comes
         // last.
         Modifier mod = BackgroundKt.c(SizeKt.w(ShadowKt.b(companion, Dp.m(8), AppShapes.getDialogShape(), false, 0L, 0L, 28, null), 0.0F, PrimitiveResources_androidKt.b(R.dimen.max_width_tablet_land_alt, $composer, 6), 1, null).g(tabletLand ? SizeKt.c(companion, 0.8F) : SizeKt.f(companion, 0.0F, 1, null)), ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getBackground(), AppShapes.getDialogShape());
         // The graph starts at the ManageKeys route, so the dialog always opens on the group list.
         ManageKeysNavGraph.ManageKeys route = ManageKeysNavGraph.ManageKeys.INSTANCE;
         // A change in any captured input produces a new graph builder. visibleState is left out
         // because the same state object is passed on every pass.
         boolean navHostChanged = $composer.E(groups) | $composer.V(onDismissRequest) | $composer.a(tabletLand) | $composer.V(onDeleteGroup) | $composer.V(onReorder) | $composer.V(mod) | $composer.V(onSaveCustomKey);
         Object builderValue = $composer.C();
         if (navHostChanged || builderValue == Composer.Companion.a()) {
            Function2 builder = (graphBuilder, navController) -> buildNavGraph(groups, onDismissRequest, tabletLand, onDeleteGroup, onReorder, mod, visibleState, onSaveCustomKey, (NavGraphBuilder)graphBuilder, (NavHostController)navController);
            $composer.t(builder);
            builderValue = builder;
         }

         TerminalDynamicStartDestinationNavHostKt.TerminalDynamicStartDestinationNavHost(route, null, (Function2)builderValue, $composer, 0, 2);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         $composer.K();
      }

      return Unit.INSTANCE;
   }

   // Registers the destinations of the dialog's navigation graph
   private static final Unit buildNavGraph(List groups, Function0 onDismissRequest, boolean tabletLand, Function1 onDeleteGroup, Function1 onReorder, Modifier mod, MutableState visibleState, Function2 onSaveCustomKey, NavGraphBuilder $this$TerminalDynamicStartDestinationNavHost, NavHostController navController) {
      // Four destinations are registered, each keyed by its route class, and all of them share the
      // modifier mod. Only ManageKeys receives the group list and the list callbacks, and only
      // CustomKey receives onSaveCustomKey.
      Intrinsics.checkNotNullParameter($this$TerminalDynamicStartDestinationNavHost, "$this$TerminalDynamicStartDestinationNavHost");
      Intrinsics.checkNotNullParameter(navController, "navController");
      ComposableLambda manageKeysContent = ComposableLambdaKt.b(-1642782823, true, (Function4)(scope, entry, composer, changed) -> manageKeysRoute(groups, onDismissRequest, tabletLand, navController, onDeleteGroup, onReorder, mod, visibleState, (AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composer, (Integer)changed));
      NavGraphBuilderKt.composable($this$TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(ManageKeysNavGraph.ManageKeys.class), MapsKt.emptyMap(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) manageKeysContent);
      ComposableLambda createGroupContent = ComposableLambdaKt.b(2081467906, true, (Function4)(scope, entry, composer, changed) -> createGroupRoute(navController, mod, (AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composer, (Integer)changed));
      NavGraphBuilderKt.composable($this$TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(ManageKeysNavGraph.CreateGroupRoute.class), MapsKt.emptyMap(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) createGroupContent);
      ComposableLambda editGroupContent = ComposableLambdaKt.b(-981368095, true, (Function4)(scope, entry, composer, changed) -> editGroupRoute(navController, mod, (AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composer, (Integer)changed));
      // Only EditGroupRoute registers a type map, taken from its companion. This lets the KeyGroup
      // it carries be written into and read back from the route, which editGroupRoute depends on.
      NavGraphBuilderKt.composable($this$TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(ManageKeysNavGraph.EditGroupRoute.class), (Map) ManageKeysNavGraph.EditGroupRoute.Companion.getTypeMap(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) editGroupContent);
      ComposableLambda customKeyContent = ComposableLambdaKt.b(250763200, true, (Function4)(scope, entry, composer, changed) -> customKeyRoute(navController, onSaveCustomKey, mod, (AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composer, (Integer)changed));
      NavGraphBuilderKt.composable($this$TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(ManageKeysNavGraph.CustomKey.class), MapsKt.emptyMap(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) customKeyContent);
      return Unit.INSTANCE;
   }

   /**
    * Wires the group list screen to the rest of the graph. Opening the reset confirmation,
    * creating a group, editing a group and adding a custom key each pass a route object or flag
    * change to shared state; deletion and reordering go straight to the caller's callbacks.
    */
   private static final Unit manageKeysRoute(List groups, Function0 onDismissRequest, boolean tabletLand, NavHostController navController, Function1 onDeleteGroup, Function1 onReorder, Modifier mod, MutableState visibleState, AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      Intrinsics.checkNotNullParameter(it, "it");
      if (ComposerKt.k()) {
         ComposerKt.p(-1642782823, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ManageKeysDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ManageKeysDialog.kt:98)");
      }

      // Confirming on the list screen only sets the shared flag. The reset itself runs later, from
      // the confirmation dialog in manageKeysDialog.
      Object onConfirmValue = $composer.C();
      if (onConfirmValue == Composer.Companion.a()) {
         onConfirmValue = (Function0)() -> {
            setVisible(visibleState, true);
            return Unit.INSTANCE;
         };
         $composer.t(onConfirmValue);
      }

      Function0 onConfirm = (Function0)onConfirmValue;
      // The create and edit lambdas capture navController, so each carries a change condition on
      // it. The confirm lambda above captures only visibleState and has none.
      boolean createChanged = $composer.E(navController);
      Object onCreateGroupValue = $composer.C();
      if (createChanged || onCreateGroupValue == Composer.Companion.a()) {
         onCreateGroupValue = (Function0)() -> {
            NavController.R(navController, ManageKeysNavGraph.CreateGroupRoute.INSTANCE, null, null, 6, null);
            return Unit.INSTANCE;
         };
         $composer.t(onCreateGroupValue);
      }

      Function0 onCreateGroup = (Function0)onCreateGroupValue;
      boolean editChanged = $composer.E(navController);
      Object onEditValue = $composer.C();
      if (editChanged || onEditValue == Composer.Companion.a()) {
         // Each edit builds a new EditGroupRoute holding the chosen KeyGroup. The null check comes
         // before the cast, so a null group fails here rather than inside the route.
         onEditValue = (Function1)group -> {
            Intrinsics.checkNotNullParameter(group, "it");
            NavController.R(navController, new ManageKeysNavGraph.EditGroupRoute((KeyGroup)group), null, null, 6, null);
            return Unit.INSTANCE;
         };
         $composer.t(onEditValue);
      }

      Function1 onEdit = (Function1)onEditValue;
      // The top bar's custom key action opens the custom key screen.
      Function0 onCustomKey = () -> {
         NavController.R(navController, ManageKeysNavGraph.CustomKey.INSTANCE, null, null, 6, null);
         return Unit.INSTANCE;
      };
      // onDismissRequest is passed unchanged, so closing from the list screen goes to the same
      // caller callback as dismissing the Dialog itself.
      ManageKeyGroupsScreenKt.ManageKeyGroupsScreen(groups, onDismissRequest, tabletLand, onConfirm, onCreateGroup, onEdit, onDeleteGroup, onReorder, onCustomKey, mod, $composer, 3072, 0);
      if (ComposerKt.k()) {
         ComposerKt.o();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows the group screen with no existing group. The screen's back action calls
    * navController.T() on the graph's own controller, not the caller's dismiss callback.
    */
   private static final Unit createGroupRoute(NavHostController navController, Modifier mod, AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      Intrinsics.checkNotNullParameter(it, "it");
      if (ComposerKt.k()) {
         ComposerKt.p(2081467906, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ManageKeysDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ManageKeysDialog.kt:119)");
      }

      boolean backChanged = $composer.E(navController);
      Object onBackValue = $composer.C();
      if (backChanged || onBackValue == Composer.Companion.a()) {
         onBackValue = (Function0)() -> {
            navController.T();
            return Unit.INSTANCE;
         };
         $composer.t(onBackValue);
      }

      // Passes null where editGroupRoute passes the chosen KeyGroup. Both routes use the same
      // screen, the same back handling and the shared modifier.
      CreateKeyboardKeyGroupScreenKt.CreateKeyboardKeyGroupScreen(null, null, (Function0)onBackValue, mod, $composer, 0, 3);
      if (ComposerKt.k()) {
         ComposerKt.o();
      }

      return Unit.INSTANCE;
   }

   /**
    * Reads the KeyGroup back from this destination's route and opens the same group screen used
    * for creation, with that group as its first argument.
    */
   private static final Unit editGroupRoute(NavHostController navController, Modifier mod, AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      Intrinsics.checkNotNullParameter(it, "it");
      if (ComposerKt.k()) {
         ComposerKt.p(-981368095, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ManageKeysDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ManageKeysDialog.kt:130)");
      }

      // toRoute rebuilds the EditGroupRoute from the back stack entry using the type map
      // registered in buildNavGraph. Without that map, the KeyGroup property could not be read
      // back here.
      KeyGroup group = ((ManageKeysNavGraph.EditGroupRoute)NavBackStackEntryKt.toRoute(it, Reflection.getOrCreateKotlinClass(ManageKeysNavGraph.EditGroupRoute.class))).getGroup();
      boolean backChanged = $composer.E(navController);
      Object onBackValue = $composer.C();
      if (backChanged || onBackValue == Composer.Companion.a()) {
         onBackValue = (Function0)() -> {
            navController.T();
            return Unit.INSTANCE;
         };
         $composer.t(onBackValue);
      }

      CreateKeyboardKeyGroupScreenKt.CreateKeyboardKeyGroupScreen(group, null, (Function0)onBackValue, mod, $composer, 0, 2);
      if (ComposerKt.k()) {
         ComposerKt.o();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows the custom key screen. Going back and saving both end with navController.T(); saving
    * first passes the entered values to the caller.
    */
   private static final Unit customKeyRoute(NavHostController navController, Function2 onSaveCustomKey, Modifier mod, AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      Intrinsics.checkNotNullParameter(it, "it");
      if (ComposerKt.k()) {
         ComposerKt.p(250763200, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ManageKeysDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ManageKeysDialog.kt:141)");
      }

      boolean backChanged = $composer.E(navController);
      Object onBackValue = $composer.C();
      if (backChanged || onBackValue == Composer.Companion.a()) {
         onBackValue = (Function0)() -> {
            navController.T();
            return Unit.INSTANCE;
         };
         $composer.t(onBackValue);
      }

      Function0 onBack = (Function0)onBackValue;
      // The save lambda captures both onSaveCustomKey and navController, so a change in either one
      // rebuilds it.
      boolean saveChanged = $composer.V(onSaveCustomKey) | $composer.E(navController);
      Object onSaveValue = $composer.C();
      if (saveChanged || onSaveValue == Composer.Companion.a()) {
         onSaveValue = (Function2)(displayName, rawCommand) -> {
            Intrinsics.checkNotNullParameter(displayName, "displayName");
            Intrinsics.checkNotNullParameter(rawCommand, "rawCommand");
            // The caller's callback runs before navController.T(), so the name and command are
            // handed over before the screen is left; if the callback throws, the T() call after it
            // does not run.
            onSaveCustomKey.invoke((String)displayName, (String)rawCommand);
            navController.T();
            return Unit.INSTANCE;
         };
         $composer.t(onSaveValue);
      }

      // The back lambda and the save lambda end with the same navController.T() call, so both
      // leave the custom key screen the same way.
      AddCustomKeyScreenKt.AddCustomKeyScreen(onBack, (Function2)onSaveValue, mod, $composer, 0, 0);
      if (ComposerKt.k()) {
         ComposerKt.o();
      }

      return Unit.INSTANCE;
   }
}
