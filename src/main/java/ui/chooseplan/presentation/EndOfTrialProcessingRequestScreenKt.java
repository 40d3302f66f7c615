/*
 * Shows the screen for a request still in progress at the end of a trial. It registers onBackClick
 * with BackHandlerKt.g and fills an EndOfTrialContainer with the shared processing lambda. It then
 * asks the composer's scope to call itself again with the same callback and the changed value it
 * received.
 */
package ui.chooseplan.presentation;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chooseplan.components.EndOfTrialContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class EndOfTrialProcessingRequestScreenKt {
   public static final void EndOfTrialProcessingRequestScreen(Function0 onBackClick, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
      Composer restartComposer = composer.g(762447835);
      int dirty;
      // The change state of onBackClick is computed only when bits 1 and 2 of changed are clear.
      // For example, changed = 0 with E true gives dirty = 4, and with E false gives 2.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.E(onBackClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(762447835, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialProcessingRequestScreen (EndOfTrialProcessingRequestScreen.kt:29)");
         }

         // dirty << 3 & 112 moves onBackClick's bits into the slot the handler expects: dirty = 4
         // gives 32.
         BackHandlerKt.g(false, onBackClick, restartComposer, dirty << 3 & 112, 1);
         EndOfTrialContainerKt.EndOfTrialContainer(null, null, EndOfTrialProcessingRequestComposables.INSTANCE.getProcessingScreenLambda(), restartComposer, 384, 3);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         restartComposer.K();
      }

      ScopeUpdateScope scope = restartComposer.k();
      if (scope != null) {
         // The lambda captures the changed value from the call, not dirty, so the next run works
         // out its flags again.
         scope.a((nextComposer, nextChanged) -> recompose(onBackClick, changed, (Composer) nextComposer, (Integer) nextChanged));
      }

   }

   // Runs the screen again with the original flags when its scope is invalidated.
   private static final Unit recompose(Function0 onBackClick, int changed, Composer composer, int nextChanged) {
      // changed | 1 sets the low bit before updateChangedFlags; for example 4 becomes 5.
      EndOfTrialProcessingRequestScreen(onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
