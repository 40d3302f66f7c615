/*
 * Creates, once when the class is loaded, the shared content lambdas for the screen shown to a
 * member of an expired team, and keeps them in static fields. Two three-argument lambdas render
 * single button labels from string resources. A two-argument preview lambda passes a fixed team
 * name and three no-op callbacks to ExpiredTeamMemberScreenKt.ExpiredTeamMemberScreenContent.
 * Every lambda runs its body only when the flag test on changed passes, and otherwise calls K. The
 * getters return the same static objects on every call.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiredTeamMemberSingletons {
   public static final ExpiredTeamMemberSingletons INSTANCE = new ExpiredTeamMemberSingletons();
   private static Function3 emailTeamOwnerButtonContent;
   private static Function3 logoutButtonContent;
   private static Function2 previewContent;

   static {
      emailTeamOwnerButtonContent = ComposableLambdaKt.b(-7850714, false, (Function3) (scope, composerArg, changedArg) -> {
         // Throws at once when the button scope is null, before the composer is used.
         Intrinsics.checkNotNullParameter(scope, "$this$AccentTermiusButton");
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         // The body is skipped only when bit 0 of changed is clear and bit 4 is set: changed = 16
         // skips, while 17 or 0 renders.
         if (composer.p(!((changed & 17) == 16), changed & 1)) {
            if (ComposerKt.k()) {
               // Key -7850714 appears both here and in the ComposableLambdaKt.b call, so both must
               // change together.
               ComposerKt.p(-7850714, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamMemberScreenKt.lambda$-7850714.<anonymous> (ExpiredTeamMemberScreen.kt:208)");
            }

            // Renders the email-team-owner label; all other text arguments are null or zero.
            TextKt.j(StringResources_androidKt.b(R.string.email_team_owner, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
      logoutButtonContent = ComposableLambdaKt.b(969236819, false, (Function3) (scope, composerArg, changedArg) -> {
         Intrinsics.checkNotNullParameter(scope, "$this$TransparentTermiusButton");
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.p(!((changed & 17) == 16), changed & 1)) {
            if (ComposerKt.k()) {
               ComposerKt.p(969236819, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamMemberScreenKt.lambda$969236819.<anonymous> (ExpiredTeamMemberScreen.kt:221)");
            }

            // Same shape as the email-owner lambda, rendering the logout label.
            TextKt.j(StringResources_androidKt.b(R.string.logout_btn, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
      // Preview with a sample team name and no-op callbacks.
      previewContent = ComposableLambdaKt.b(-358147229, false, (Function2) (composerArg, changedArg) -> {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         // The two-argument test differs from the button lambdas: changed = 2 skips, while 3 or 0
         // renders.
         if (composer.p(!((changed & 3) == 2), changed & 1)) {
            if (ComposerKt.k()) {
               ComposerKt.p(-358147229, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamMemberScreenKt.lambda$-358147229.<anonymous> (ExpiredTeamMemberScreen.kt:255)");
            }

            // Each of the three steps reads with C and builds a fresh Unit-returning lambda only
            // when the value equals the Composer.Companion.a() marker, then stores it with t.
            Object remembered = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
               remembered = (Function0) () -> Unit.INSTANCE;
               composer.t(remembered);
            }

            Function0 firstNoOp = (Function0) remembered;
            remembered = composer.C();
            if (remembered == composerCompanion.a()) {
               remembered = (Function0) () -> Unit.INSTANCE;
               composer.t(remembered);
            }

            Function0 secondNoOp = (Function0) remembered;
            remembered = composer.C();
            if (remembered == composerCompanion.a()) {
               remembered = (Function0) () -> Unit.INSTANCE;
               composer.t(remembered);
            }

            // The third callback is taken straight from the last stored value; the team name is a
            // literal and 3510 is passed as given.
            ExpiredTeamMemberScreenKt.ExpiredTeamMemberScreenContent("My Team", firstNoOp, secondNoOp, (Function0) remembered, composer, 3510);
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
   }

   /**
    * Returns the single instance built in the static initializer.
    */
   public final Function3 getEmailTeamOwnerButtonContent() {
      return emailTeamOwnerButtonContent;
   }

   public final Function3 getLogoutButtonContent() {
      return logoutButtonContent;
   }
}
