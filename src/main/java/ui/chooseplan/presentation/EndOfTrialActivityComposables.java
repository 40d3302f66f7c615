/*
 * Supplies three content lambdas that ComposableLambdaKt.b wraps once at class load, each with a
 * fixed integer key, and keeps them in static fields exposed through getters on the INSTANCE
 * singleton. Each lambda takes an EndOfTrialRoute, a Composer and an int of flags. It requires the
 * route to be non-null but otherwise ignores it, and shows one screen: trial extension progress, a
 * common error, or purchase restoring. The three bodies share one shape and differ only in key,
 * debug label and the screen function called.
 */
package ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class EndOfTrialActivityComposables {
   public static final EndOfTrialActivityComposables INSTANCE = new EndOfTrialActivityComposables();
   /**
    * The integer key here is the same one that trialExtensionProgressContent passes to
    * ComposerKt.p, and the same pairing holds for the other two fields and their methods.
    */
   private static Function3 firstContentLambda = ComposableLambdaKt.b(-2143811758, false,
         (Function3) (route, composer, changed) -> trialExtensionProgressContent((EndOfTrialRoute) route, (Composer) composer, (Integer) changed));
   private static Function3 secondContentLambda = ComposableLambdaKt.b(2134602029, false,
         (Function3) (route, composer, changed) -> commonErrorContent((EndOfTrialRoute) route, (Composer) composer, (Integer) changed));
   private static Function3 thirdContentLambda = ComposableLambdaKt.b(631365744, false,
         (Function3) (route, composer, changed) -> restoringPurchaseContent((EndOfTrialRoute) route, (Composer) composer, (Integer) changed));

   private static final kotlin.Unit trialExtensionProgressContent(EndOfTrialRoute it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The first argument to p is false only when the flags hold 16 without bit 1: changed = 16
      // gives 16 & 17 = 16, so false, while changed = 17 gives 17, so true. When p returns false,
      // only K runs and no screen is called.
      if (!$composer.p(($changed & 17) != 16, $changed & 1)) {
         $composer.K();
      } else {
         // ComposerKt.p and ComposerKt.o sit under the same k() test, so o is reached only in runs
         // where p was called.
         if (ComposerKt.k()) {
            ComposerKt.p(-2143811758, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialActivityKt.lambda$-2143811758.<anonymous> (EndOfTrialActivity.kt:136)");
         }

         TrialExtensionProgressScreenKt.TrialExtensionProgressScreen(null, $composer, 0, 1);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit commonErrorContent(EndOfTrialRoute it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (!$composer.p(($changed & 17) != 16, $changed & 1)) {
         $composer.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(2134602029, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialActivityKt.lambda$2134602029.<anonymous> (EndOfTrialActivity.kt:182)");
         }

         EndOfTrialCommonErrorScreenKt.EndOfTrialCommonErrorScreen(null, $composer, 0, 1);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit restoringPurchaseContent(EndOfTrialRoute it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (!$composer.p(($changed & 17) != 16, $changed & 1)) {
         $composer.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(631365744, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialActivityKt.lambda$631365744.<anonymous> (EndOfTrialActivity.kt:237)");
         }

         RestoringPurchaseScreenKt.RestoringPurchaseScreen(null, $composer, 0, 1);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Each getter returns the object held in its field, which the shown code assigns only in the
    * field's declaration.
    */
   public final Function3 getFirstContentLambda() {
      return firstContentLambda;
   }

   public final Function3 getSecondContentLambda() {
      return secondContentLambda;
   }

   public final Function3 getThirdContentLambda() {
      return thirdContentLambda;
   }
}
