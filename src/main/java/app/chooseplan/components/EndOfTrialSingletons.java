/*
 * Holds two composable lambdas, each built once in a static field and returned by a getter. One
 * takes no receiver, and the other receives a BoxScope. Both bodies emit no UI: they only start
 * and end tracing when tracing is active, or skip to the group end. Callers that need an empty
 * composable slot can share these instances instead of allocating new ones.
 */
package app.chooseplan.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.BoxScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class EndOfTrialSingletons {
   public static final EndOfTrialSingletons INSTANCE = new EndOfTrialSingletons();
   /**
    * Created during class initialization and never reassigned here, so each getter returns the
    * same instance on every call.
    */
   private static Function2 lambda715716021 = ComposableLambdaKt.b(715716021, false,
         (Function2) (composer, changed) -> lambda$715716021$lambda$1((Composer) composer, (Integer) changed));
   private static Function3 lambda261428572 = ComposableLambdaKt.b(261428572, false,
         (Function3) (scope, composer, changed) -> lambda$261428572$lambda$3((BoxScope) scope, (Composer) composer, (Integer) changed));

   private static final Unit lambda$715716021$lambda$1(Composer $composer, int $changed) {
      // Mask 3 keeps the force bit and bit 2; the body is skipped only when the result is 2.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(715716021, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$EndOfTrialContainerKt.lambda$715716021.<anonymous> (EndOfTrialContainer.kt:21)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda$261428572$lambda$3(BoxScope $this$Spacer, Composer $composer, int $changed$) {
      // A null scope throws here before any composition work.
      Intrinsics.checkNotNullParameter($this$Spacer, "<this>");
      // Mask 17 keeps the force bit and bit 16; only a result of 16 skips the body.
      if ($composer.shouldExecute(($changed$ & 17) != 16, $changed$ & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(261428572, $changed$, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$EndOfTrialContainerKt.lambda$261428572.<anonymous> (EndOfTrialContainer.kt:22)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Returns the shared receiver-less lambda, which emits nothing when invoked.
    */
   public final Function2 getLambda$715716021() {
      return lambda715716021;
   }

   /**
    * Returns the shared BoxScope lambda, which also emits nothing when invoked.
    */
   public final Function3 getLambda$261428572() {
      return lambda261428572;
   }
}
