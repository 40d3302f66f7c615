/*
 * Keeps two composable lambdas as static fields, both built once when the class loads. One emits a
 * spacer as a lazy-list item, and the other renders VaultsScreen with a freshly remembered nav
 * controller and default values for the rest. Every caller of getItemLambda shares the same lambda
 * object.
 */
package app.ui.vaults;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VaultsScreenSingletons {
   public static final VaultsScreenSingletons INSTANCE = new VaultsScreenSingletons();
   private static Function3 itemLambda = ComposableLambdaKt.b(63891966, false,
           (Function3) (item, composer, changed) -> spacerItemContent((LazyItemScope) item, (Composer) composer, (Integer) changed));
   private static Function2 navHostLambda = ComposableLambdaKt.b(-1301708006, false,
           (Function2) (composer, changed) -> vaultsScreenContent((Composer) composer, (Integer) changed));

   public final Function3 getItemLambda() {
      return itemLambda;
   }

   private static final Unit spacerItemContent(LazyItemScope $this$item, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      // 17 is 16+1. The spacer is emitted unless these bits of $changed read exactly 16 (the 16
      // bit set with bit 1 clear), in which case composer.K() runs instead.
      if ($composer.p(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(63891966, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.ComposableSingletons$VaultsScreenKt.lambda$63891966.<anonymous> (VaultsScreen.kt:167)");
         }

         SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(20)), $composer, 6);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }

      } else {
         $composer.K();
      }
      return Unit.INSTANCE;
   }

   private static final Unit vaultsScreenContent(Composer $composer, int $changed) {
      if ($composer.p(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-1301708006, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.ComposableSingletons$VaultsScreenKt.lambda$-1301708006.<anonymous> (VaultsScreen.kt:177)");
         }

         // An empty Navigator array is passed, so rememberNavController receives no extra
         // navigators.
         Navigator[] navigators = new Navigator[0];
         // The mask 14 (2+4+8) marks the three nulls after the controller as defaults, so
         // VaultsScreen uses its own values for them.
         VaultsScreenKt.VaultsScreen(NavHostControllerKt.rememberNavController(navigators, $composer, 0), null, null, null, $composer, 0, 14);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }

      } else {
         $composer.K();
      }
      return Unit.INSTANCE;
   }
}
