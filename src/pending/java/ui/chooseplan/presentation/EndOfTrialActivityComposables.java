package ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import aw.t_2;

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;

import v1.m_2;

import zv.q_2;

/**
 * This holds single shared route-content lambdas for the end-of-trial activity. Each one ignores
 * the route argument apart from a null check and always shows one fixed screen.
 */
public final class EndOfTrialActivityComposables {
   public static final EndOfTrialActivityComposables INSTANCE = new EndOfTrialActivityComposables();
   /**
    * The keys passed to m_2.b identify each lambda's group, so they must stay distinct and
    * unchanged.
    */
   private static q_2 firstContentLambda = m_2.b(-2143811758, false,
         (q_2) (route, composer, changed) -> trialExtensionProgressContent((EndOfTrialRoute) route, (Composer) composer, (Integer) changed));
   private static q_2 secondContentLambda = m_2.b(2134602029, false,
         (q_2) (route, composer, changed) -> commonErrorContent((EndOfTrialRoute) route, (Composer) composer, (Integer) changed));
   private static q_2 thirdContentLambda = m_2.b(631365744, false,
         (q_2) (route, composer, changed) -> restoringPurchaseContent((EndOfTrialRoute) route, (Composer) composer, (Integer) changed));

   private static final lv.m0_2 trialExtensionProgressContent(EndOfTrialRoute it, Composer $composer, int $changed) {
      t_2.g(it, "it");
      // 17 covers the force bit plus the route slot. When the route is known unchanged and no run
      // is forced, the content is skipped.
      if (!$composer.p(($changed & 17) != 16, $changed & 1)) {
         $composer.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(-2143811758, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialActivityKt.lambda$-2143811758.<anonymous> (EndOfTrialActivity.kt:136)");
         }

         // The null modifier and default mask 1 let the progress screen use its own defaults.
         TrialExtensionProgressScreenKt.TrialExtensionProgressScreen(null, $composer, 0, 1);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return lv.m0_2.a;
   }

   private static final lv.m0_2 commonErrorContent(EndOfTrialRoute it, Composer $composer, int $changed) {
      t_2.g(it, "it");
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

      return lv.m0_2.a;
   }

   private static final lv.m0_2 restoringPurchaseContent(EndOfTrialRoute it, Composer $composer, int $changed) {
      t_2.g(it, "it");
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

      return lv.m0_2.a;
   }

   public final q_2 getFirstContentLambda() {
      return firstContentLambda;
   }

   public final q_2 getSecondContentLambda() {
      return secondContentLambda;
   }

   public final q_2 getThirdContentLambda() {
      return thirdContentLambda;
   }
}
