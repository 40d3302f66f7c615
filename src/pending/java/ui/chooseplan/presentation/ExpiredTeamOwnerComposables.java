package ui.chooseplan.presentation;

import a0.n3_2;
import a0.q3_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import aw.t_2;

import b1.j5_2;
import b1.pg_2;

import com.server.auditor.ssh.client.R;

import h3.h_2;

import app.icons.ExternalLinkKt;
import app.icons.IconPack;

import v1.m_2;

import zv.a_2;
import zv.p_2;
import zv.q_2;

/**
 * These lambdas are created once at class load and shared by every composition. Their keys must
 * stay fixed so the runtime can match them between compositions.
 */
public final class ExpiredTeamOwnerComposables {
   public static final ExpiredTeamOwnerComposables INSTANCE = new ExpiredTeamOwnerComposables();
   private static q_2 accentButtonLambda = m_2.b(866405859, false,
         (q_2) (buttonScope, composer, changed) -> accentButtonContent((n3_2) buttonScope, (Composer) composer, (Integer) changed));
   private static q_2 transparentButtonLambda = m_2.b(2144538582, false,
         (q_2) (buttonScope, composer, changed) -> transparentButtonContent((n3_2) buttonScope, (Composer) composer, (Integer) changed));
   private static p_2 previewLambda = m_2.b(-1916152890, false,
         (p_2) (composer, changed) -> previewContent((Composer) composer, (Integer) changed));

   /**
    * This is the content of the renew button: a label, a 10dp gap, then a 14dp external-link icon.
    * The mask check skips the content when the row scope slot is unchanged and no forced run is
    * pending.
    */
   private static final lv.m0_2 accentButtonContent(n3_2 $this$AccentTermiusButton, Composer it, int i) {
      t_2.g($this$AccentTermiusButton, "$this$AccentTermiusButton");
      if (!it.p((i & 17) != 16, i & 1)) {
         it.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(866405859, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamOwnerScreenKt.lambda$866405859.<anonymous> (ExpiredTeamOwnerScreen.kt:185)");
         }

         pg_2.j(h_2.b(R.string.renew_now, it, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
               0, 0, null, null, it, 0, 0, 262142);
         c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
         q3_2.a(SizeKt.u(modifierCompanion, y3.h_2.m(10)), it, 6);
         j5_2.e(ExternalLinkKt.getExternalLink(IconPack.INSTANCE), null, SizeKt.p(modifierCompanion, y3.h_2.m(14)), 0L, it, 432, 8);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return lv.m0_2.a;
   }

   private static final lv.m0_2 transparentButtonContent(n3_2 $this$TransparentTermiusButton, Composer it, int i) {
      t_2.g($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
      if (!it.p((i & 17) != 16, i & 1)) {
         it.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(2144538582, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamOwnerScreenKt.lambda$2144538582.<anonymous> (ExpiredTeamOwnerScreen.kt:207)");
         }

         pg_2.j(h_2.b(R.string.logout_btn, it, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
               false, 0, 0, null, null, it, 0, 0, 262142);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return lv.m0_2.a;
   }

   /**
    * This is preview content. Empty callbacks are remembered once, because the empty sentinel is
    * only seen on the first composition, so they stay the same objects between recompositions.
    */
   private static final lv.m0_2 previewContent(Composer it, int i) {
      if (!it.p((i & 3) != 2, i & 1)) {
         it.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(-1916152890, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ExpiredTeamOwnerScreenKt.lambda$-1916152890.<anonymous> (ExpiredTeamOwnerScreen.kt:241)");
         }

         Object firstAction = it.C();
         Composer.Companion companion = Composer.Companion;
         if (firstAction == companion.a()) {
            firstAction = (a_2) () -> firstPreviewAction();
            it.t(firstAction);
         }

         a_2 onFirstAction = (a_2) firstAction;
         Object secondAction = it.C();
         if (secondAction == companion.a()) {
            secondAction = (a_2) () -> secondPreviewAction();
            it.t(secondAction);
         }

         a_2 onSecondAction = (a_2) secondAction;
         Object thirdAction = it.C();
         if (thirdAction == companion.a()) {
            thirdAction = (a_2) () -> thirdPreviewAction();
            it.t(thirdAction);
         }

         // 438 marks all three callbacks as static. That lets the previewed content skip comparing
         // them.
         ExpiredTeamOwnerScreenKt.showExpiredTeamOwnerContent(onFirstAction, onSecondAction, (a_2) thirdAction, it, 438);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      return lv.m0_2.a;
   }

   private static final lv.m0_2 firstPreviewAction() {
      return lv.m0_2.a;
   }

   private static final lv.m0_2 secondPreviewAction() {
      return lv.m0_2.a;
   }

   private static final lv.m0_2 thirdPreviewAction() {
      return lv.m0_2.a;
   }

   /**
    * This is the button content shared with the expired team owner screen. The same instance is
    * returned on every call.
    */
   public final q_2 getTransparentButtonLambda() {
      return transparentButtonLambda;
   }

   public final q_2 getAccentButtonLambda() {
      return accentButtonLambda;
   }
}
