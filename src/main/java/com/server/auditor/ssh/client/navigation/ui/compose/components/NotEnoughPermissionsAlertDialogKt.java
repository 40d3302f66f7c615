/*
 * Shows an alert dialog whose dismiss request and single button both end in the caller's
 * onDismissRequest, with message and button content from NotEnoughPermissionsDialogComposables.
 * NotEnoughPermissionsAlertDialog remembers the dismiss lambda and passes confirmButton to the
 * dialog as a remembered composable lambda. confirmButton$lambda$2 re-enters the dialog on
 * restart.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.AndroidAlertDialog_androidKt;

import app.ui.components.ComposeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotEnoughPermissionsAlertDialogKt {
   /**
    * Bit 1 of changed is the force flag, and mask 6 holds onDismissRequest's slot: 4 means changed
    * and 2 means unchanged.
    */
   public static final void NotEnoughPermissionsAlertDialog(final Function0 onDismissRequest, Composer composer, final int changed) {
      Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
      Composer restartComposer = composer.startRestartGroup(877784639);
      int dirty = changed;
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
      }

      // The first argument is false only when onDismissRequest reads unchanged and the force bit
      // is clear. For example, dirty 2 skips, while 3 or 4 run the body.
      if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(877784639, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NotEnoughPermissionsAlertDialog (NotEnoughPermissionsAlertDialog.kt:19)");
         }

         boolean invalid;
         // Slot value 4 means the caller reported a new onDismissRequest, so the remembered
         // dismiss lambda must be rebuilt.
         if ((dirty & 14) == 4) {
            invalid = true;
         } else {
            invalid = false;
         }

         Object onDismiss = restartComposer.rememberedValue();
         if (invalid || onDismiss == Composer.Companion.getEmpty()) {
            onDismiss = (Function0) () -> confirmButton$lambda$2$lambda$0(onDismissRequest);
            restartComposer.updateRememberedValue(onDismiss);
         }

         // The key -59439369 given to rememberComposableLambda is the same key confirmButton
         // traces with.
         AndroidAlertDialog_androidKt.b((Function0) onDismiss, ComposableLambdaKt.rememberComposableLambda(-59439369, true, (Function2) (buttonComposer, buttonChanged) -> confirmButton(onDismissRequest, (Composer) buttonComposer, (Integer) buttonChanged), restartComposer, 54), null, null, null, null, NotEnoughPermissionsDialogComposables.INSTANCE.getMessageContent(), null, 0L, 0L, 0L, 0L, 0.0F, null, restartComposer, 1572912, 0, 16316);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
      if (scopeUpdateScope != null) {
         // The restart lambda keeps the original changed value, not dirty.
         scopeUpdateScope.updateScope((nextComposer, nextChanged) -> confirmButton$lambda$2(onDismissRequest, changed, nextComposer, nextChanged));
      }

   }

   // Restarts the dialog composable on recomposition
   private static final Unit confirmButton$lambda$2(Function0 onDismissRequest, int changed, Composer composer, int recomposeChanged) {
      NotEnoughPermissionsAlertDialog(onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   private static final Unit confirmButton$lambda$2$lambda$0(Function0 onDismissRequest) {
      onDismissRequest.invoke();
      return Unit.INSTANCE;
   }

   /**
    * This has the same body as confirmButton$lambda$2$lambda$0, so both lambdas end in
    * onDismissRequest.
    */
   private static final Unit confirmButton$lambda$2$lambda$1(Function0 onDismissRequest) {
      onDismissRequest.invoke();
      return Unit.INSTANCE;
   }

   /**
    * onDismissRequest reaches this method captured rather than as a flagged parameter, so
    * composer.changed compares it directly each time instead of reading a slot from changed.
    */
   private static final Unit confirmButton(Function0 onDismissRequest, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-59439369, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NotEnoughPermissionsAlertDialog.<anonymous> (NotEnoughPermissionsAlertDialog.kt:29)");
         }

         boolean invalid = composer.changed(onDismissRequest);
         Object onClick = composer.rememberedValue();
         if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) () -> confirmButton$lambda$2$lambda$1(onDismissRequest);
            composer.updateRememberedValue(onClick);
         }

         // The remembered click lambda and the OK content go to ComposeButton, so the button's
         // click and the dialog's dismiss both reach onDismissRequest.
         ComposeButton.accentTermiusButton((Function0) onClick, null, false, NotEnoughPermissionsDialogComposables.INSTANCE.getOkButtonContent(), composer, 3072, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
