/*
 * Supplies two reusable composable lambdas for the content of plan-purchase buttons. One shows the
 * current-plan label. The other shows the buy-business-plan label, then a Spacer, then an
 * external-link Icon. Each lambda is built once in a static field by composableLambdaInstance and
 * returned by a getter, so every caller receives the same object. Both bodies run in the same
 * order: reject a null RowScope receiver, decide whether to run or skip, open an optional trace
 * section, emit the UI, then close the trace.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import app.icons.ExternalLinkKt;
import app.icons.IconPack;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public final class BusinessBottomButtonsSingletons {
   public static final BusinessBottomButtonsSingletons INSTANCE = new BusinessBottomButtonsSingletons();
   /**
    * The key -1230732648 is also the id that buyBusinessPlanButtonContent passes to
    * traceEventStart. The lambda only unboxes its three arguments and forwards them to that
    * method.
    */
   private static Function3 buyBusinessPlanButton = ComposableLambdaKt.composableLambdaInstance(
      -1230732648,
      false,
      (Function3)(scope, composer, changed) -> buyBusinessPlanButtonContent((RowScope) scope, (Composer) composer, (Integer) changed)
   );
   /**
    * Same construction as buyBusinessPlanButton, with its own key 52244112, which
    * currentPlanButtonContent reuses as its trace id.
    */
   private static Function3 currentPlanButton = ComposableLambdaKt.composableLambdaInstance(
      52244112,
      false,
      (Function3)(scope, composer, changed) -> currentPlanButtonContent((RowScope) scope, (Composer) composer, (Integer) changed)
   );

   /**
    * The body runs or skips depending on changed. With changed = 16, 16 & 17 = 16, so the first
    * argument is false and the force bit changed & 1 is 0, which lets the composer skip. With
    * changed = 17, 17 & 17 = 17 differs from 16, so the body runs.
    */
   private static final Unit currentPlanButtonContent(RowScope scope, Composer composer, int changed) {
      // Throws if the RowScope receiver is null, before any composer work starts.
      Intrinsics.checkNotNullParameter(scope, "$this$AccentTermiusButton");
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(52244112, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanBusinessBottomButtonsKt.lambda$52244112.<anonymous> (ChoosePlanBusinessBottomButtons.kt:78)");
         }

         // The label is looked up from string resources through the composer, so it is a localized
         // resource rather than a literal.
         TextKt.Text_Nvy7gAk(
            StringResources_androidKt.stringResource(R.string.your_current_plan, composer, 6),
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            262142
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // On skip, the text emitted earlier is kept as it is instead of being emitted again.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit buyBusinessPlanButtonContent(RowScope scope, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(scope, "$this$AccentTermiusButton");
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1230732648, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanBusinessBottomButtonsKt.lambda$-1230732648.<anonymous> (ChoosePlanBusinessBottomButtons.kt:40)");
         }

         TextKt.Text_Nvy7gAk(
               StringResources_androidKt.stringResource(R.string.buy_business_plan, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
            );
         // The order is Text, then Spacer, then Icon. The Spacer's modifier is built from SizeKt.u
         // with 10 dp, and the Icon's modifier from SizeKt.p with 14 dp.
         Modifier.Companion companion = Modifier.Companion;
         SpacerKt.Spacer(SizeKt.u(companion, Dp.m(10)), composer, 6);
         IconKt.Icon(ExternalLinkKt.getExternalLink(IconPack.INSTANCE), null, SizeKt.p(companion, Dp.m(14)), 0L, composer, 432, 8);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Returns the lambda created at class initialization, so every call yields the same instance.
    */
   public final Function3 getBuyBusinessPlanButton() {
      return buyBusinessPlanButton;
   }

   public final Function3 getCurrentPlanButton() {
      return currentPlanButton;
   }
}
