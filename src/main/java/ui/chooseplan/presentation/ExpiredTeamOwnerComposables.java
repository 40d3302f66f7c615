/*
 * Supplies content lambdas for an expired team owner screen; ComposableLambdaKt.b wraps each once
 * at class load with a fixed key, and each is stored in a static field. Two of them fill button
 * rows: one shows the renew-now text followed by a spacer and an external-link icon, and the other
 * shows only the logout text. The third renders showExpiredTeamOwnerContent with three actions
 * that do nothing, as a preview of the screen.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.icons.ExternalLinkKt;
import app.icons.IconPack;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpiredTeamOwnerComposables {
   public static final ExpiredTeamOwnerComposables INSTANCE = new ExpiredTeamOwnerComposables();
   /**
    * Each key here matches the one its content method passes to ComposerKt.p.
    */
   private static Function3 accentButtonLambda = ComposableLambdaKt.b(866405859, false,
         (Function3) (buttonScope, composer, changed) -> accentButtonContent((RowScope) buttonScope, (Composer) composer, (Integer) changed));
   private static Function3 transparentButtonLambda = ComposableLambdaKt.b(2144538582, false,
         (Function3) (buttonScope, composer, changed) -> transparentButtonContent((RowScope) buttonScope, (Composer) composer, (Integer) changed));
   private static Function2 previewLambda = ComposableLambdaKt.b(-1916152890, false,
         (Function2) (composer, changed) -> previewContent((Composer) composer, (Integer) changed));

   /**
    * The RowScope receiver must be non-null but is not used for layout. The text, a spacer from
    * SizeKt.u with Dp.m(10), and an icon sized by SizeKt.p with Dp.m(14) are emitted in that
    * order.
    */
   private static final kotlin.Unit accentButtonContent(RowScope $this$AccentTermiusButton, Composer it, int i) {
      Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
      if (!it.p((i & 17) != 16, i & 1)) {
         it.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(866405859, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamOwnerScreenKt.lambda$866405859.<anonymous> (ExpiredTeamOwnerScreen.kt:185)");
         }

         TextKt.j(StringResources_androidKt.b(R.string.renew_now, it, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
               0, 0, null, null, it, 0, 0, 262142);
         androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
         SpacerKt.a(SizeKt.u(modifierCompanion, androidx.compose.ui.unit.Dp.m(10)), it, 6);
         IconKt.e(ExternalLinkKt.getExternalLink(IconPack.INSTANCE), null, SizeKt.p(modifierCompanion, androidx.compose.ui.unit.Dp.m(14)), 0L, it, 432, 8);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Same flag test as the accent content, but only the logout_btn string is shown.
    */
   private static final kotlin.Unit transparentButtonContent(RowScope $this$TransparentTermiusButton, Composer it, int i) {
      Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
      if (!it.p((i & 17) != 16, i & 1)) {
         it.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(2144538582, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamOwnerScreenKt.lambda$2144538582.<anonymous> (ExpiredTeamOwnerScreen.kt:207)");
         }

         TextKt.j(StringResources_androidKt.b(R.string.logout_btn, it, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
               false, 0, 0, null, null, it, 0, 0, 262142);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Each action is created and passed to t only when C returns the Composer.Companion.a() object,
    * with no change check, since the lambdas capture nothing. The three reach
    * showExpiredTeamOwnerContent in order with flags 438.
    */
   private static final kotlin.Unit previewContent(Composer it, int i) {
      if (!it.p((i & 3) != 2, i & 1)) {
         it.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(-1916152890, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamOwnerScreenKt.lambda$-1916152890.<anonymous> (ExpiredTeamOwnerScreen.kt:241)");
         }

         Object firstAction = it.C();
         Composer.Companion companion = Composer.Companion;
         if (firstAction == companion.a()) {
            firstAction = (Function0) () -> firstPreviewAction();
            it.t(firstAction);
         }

         Function0 onFirstAction = (Function0) firstAction;
         Object secondAction = it.C();
         if (secondAction == companion.a()) {
            secondAction = (Function0) () -> secondPreviewAction();
            it.t(secondAction);
         }

         Function0 onSecondAction = (Function0) secondAction;
         Object thirdAction = it.C();
         if (thirdAction == companion.a()) {
            thirdAction = (Function0) () -> thirdPreviewAction();
            it.t(thirdAction);
         }

         ExpiredTeamOwnerScreenKt.showExpiredTeamOwnerContent(onFirstAction, onSecondAction, (Function0) thirdAction, it, 438);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Returns Unit with no effect, so the preview's first action does nothing; the second and third
    * match it.
    */
   private static final kotlin.Unit firstPreviewAction() {
      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit secondPreviewAction() {
      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit thirdPreviewAction() {
      return kotlin.Unit.INSTANCE;
   }

   /**
    * Both getters return the field objects, which the shown code assigns only in their
    * declarations.
    */
   public final Function3 getTransparentButtonLambda() {
      return transparentButtonLambda;
   }

   public final Function3 getAccentButtonLambda() {
      return accentButtonLambda;
   }
}
