/*
 * Draws the promotional variant of the add-vault row: the same ic_add_vault icon, spacer and
 * add_vault label as VaultSelectionBottomSheetAddVaultItem, followed by a trailing
 * ic_upgrade_vault_new icon of the same size and tint. The composable derives change flags for
 * onClick and modifier from its int arguments, picks between emitting the row and the else branch
 * by checking those flags, and finally hands a lambda that calls recomposeAddVaultPromoItem to the
 * scope it gets back. Colors and text style are read from ExtendedMaterialTheme on each pass
 * through the first branch.
 */
package vault.selection.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state, only the static composable and its recompose helper; being abstract, it is never
 * instantiated.
 */
public abstract class VaultSelectionBottomSheetPromoItems {
   /**
    * Bits of i carry the caller's per-parameter flags; bit 2 of i2 marks modifier as omitted and
    * causes Modifier.Companion to be used.
    */
   public static final void VaultSelectionBottomSheetAddVaultPromoItem(Function0 onClick, Modifier modifier, Composer composer, int i, int i2) {
      int i3 = i;
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Composer currentComposer = composer.g(-1561392825);
      // Only when the caller gave no flags for onClick is it checked here: with i = 0, a reported
      // change puts 4 into i3 and no change puts 2.
      if ((i & 6) == 0) {
         i3 = (currentComposer.E(onClick) ? 4 : 2) | i;
      }

      // With modifier omitted, 48 is set and the modifier check is skipped; otherwise the check
      // adds 32 for a change or 16 for none.
      if ((i2 & 2) != 0) {
         i3 |= 48;
      } else if ((i & 48) == 0) {
         i3 |= (currentComposer.V(modifier) ? 32 : 16);
      }

      // Worked cases: an unchanged onClick with modifier omitted gives i3 = 50, and 50 & 19 = 18,
      // so the first argument is false. A changed onClick gives 52, and 52 & 19 = 16, so it is
      // true. Any set bit 0 also makes it true.
      if (currentComposer.p((i3 & 19) != 18, i3 & 1)) {
         if ((i2 & 2) != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.k()) {
            ComposerKt.p(-1561392825, i3, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAddVaultPromoItem (VaultSelectionBottomSheetAddVaultPromoItem.kt:33)");
         }

         // The chain grows outward from the caller's modifier, so clickable is applied before the
         // PaddingKt step, which is applied last.
         Modifier fillModifier = SizeKt.h(modifier, 0.0F, 1, null);
         Modifier bsModifier = ClickableKt.clickable_oSLSa3U$default(fillModifier, false, null, null, null, onClick, 15, null);
         Modifier paddedModifier = PaddingKt.o(bsModifier, Dp.m(20), Dp.m(10));
         Alignment.Vertical centerVertically = Alignment.Companion.i();
         MeasurePolicy materializerOf = RowKt.b(Arrangement.INSTANCE.h(), centerVertically, currentComposer, 48);
         int hashCode = Long.hashCode(ComposablesKt.b(currentComposer, 0));
         CompositionLocalMap compositionLocals = currentComposer.r();
         Modifier echoModifier = ComposedModifierKt.e(currentComposer, paddedModifier);
         ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
         Function0 factory = constructor.b();
         if (currentComposer.j() == null) {
            ComposablesKt.d();
         }

         currentComposer.H();
         if (currentComposer.e()) {
            currentComposer.X(factory);
         } else {
            currentComposer.s();
         }

         Composer updater = Updater.c(currentComposer);
         Updater.i(updater, materializerOf, constructor.d());
         Updater.i(updater, compositionLocals, constructor.f());
         Updater.i(updater, hashCode, constructor.c());
         Updater.g(updater, constructor.a());
         Updater.i(updater, echoModifier, constructor.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         ImageVector addVaultIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_add_vault, currentComposer, 54);
         ExtendedMaterialTheme extendedMatTheme = ExtendedMaterialTheme.INSTANCE;
         long iconTint = extendedMatTheme.getColors(currentComposer, 6).getIconTint();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // Shared by both icons, so changing it resizes the leading and trailing icons together.
         float iconSize = 16;
         IconKt.e(addVaultIcon, null, SizeKt.p(modifierCompanion, Dp.m(iconSize)), iconTint, currentComposer, 432, 0);
         SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), currentComposer, 6);
         // Uses the same R.string.add_vault label as the plain add-vault row.
         String label = StringResources_androidKt.b(R.string.add_vault, currentComposer, 6);
         int textOverflow = TextOverflow.Companion.b();
         TextStyle textStyle = extendedMatTheme.getTypography(currentComposer, 6).getBody1();
         long textColor = extendedMatTheme.getColors(currentComposer, 6).getTextPrimary();
         // The label is emitted before the upgrade icon, so it sits between the two icons in
         // emission order.
         TextKt.j(label, RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow, false, 1, 0, null, textStyle, currentComposer, 0, 24960, 110584);
         // The trailing icon reads the same getIconTint value again, so both icons share one tint.
         ImageVector upgradeVaultIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_upgrade_vault_new, currentComposer, 54);
         long upgradeIconTint = extendedMatTheme.getColors(currentComposer, 6).getIconTint();
         Modifier upgradeIconModifier = SizeKt.p(modifierCompanion, Dp.m(iconSize));
         IconKt.e(upgradeVaultIcon, null, upgradeIconModifier, upgradeIconTint, currentComposer, 432, 0);
         currentComposer.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         currentComposer.K();
      }

      // modifier is reassigned above, so its value is copied into finalModifier because a Java
      // lambda can only capture effectively final locals. The original i and i2 are captured, not
      // i3.
      ScopeUpdateScope scope = currentComposer.k();
      if (scope != null) {
         Modifier finalModifier = modifier;
         scope.a((groupComposer, changed) -> recomposeAddVaultPromoItem(onClick, finalModifier, i, i2, (Composer) groupComposer, (Integer) changed));
      }

   }

   /**
    * i | 1 sets bit 0 (0 becomes 1) before the value goes through RecomposeScopeImplKt.a. With an
    * unchanged onClick and an omitted modifier, i3 then becomes 51, and 51 & 19 = 19, so the check
    * at the start is true. i2 is passed on as captured.
    */
   private static final Unit recomposeAddVaultPromoItem(Function0 onClick, Modifier modifier, int i, int i2, Composer composer, int changed) {
      VaultSelectionBottomSheetAddVaultPromoItem(onClick, modifier, composer, RecomposeScopeImplKt.a(i | 1), i2);
      return Unit.INSTANCE;
   }
}
