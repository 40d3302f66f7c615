package vault.selection.components;

import a0.i_2;
import a0.k3_2;
import a0.n3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t6_2;

import aw.t_2;

import b1.j5_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;

import com.server.auditor.ssh.client.R;

import lv.m0_2;

import m3.f4_2;

import theme.EmeraldExtendedMaterialTheme;

import x3.v_2;

import zv.a_2;

/**
 * Same row as the plain add-vault item, followed by a trailing upgrade icon. The label's weight of
 * 1 fills the space, so that icon sits at the far end.
 */
public abstract class VaultSelectionBottomSheetPromoItems {
   public static final void VaultSelectionBottomSheetAddVaultPromoItem(a_2 onClick, c2.m_2 modifier, r_2 composer, int i, int i2) {
      int i3 = i;
      t_2.g(onClick, "onClick");
      r_2 currentComposer = composer.g(-1561392825);
      // Bit mask 6 holds onClick's change state from the caller; when it is unset, 4 is recorded
      // if the value changed and 2 if it did not.
      if ((i & 6) == 0) {
         i3 = (currentComposer.E(onClick) ? 4 : 2) | i;
      }

      // Bit 2 of i2 means no modifier was passed, so its slot is marked static (48) and the
      // default modifier is used.
      if ((i2 & 2) != 0) {
         i3 |= 48;
      } else if ((i & 48) == 0) {
         i3 |= (currentComposer.V(modifier) ? 32 : 16);
      }

      // The body is skipped only when the params are unchanged (masked value 18) and the composer
      // allows skipping.
      if (currentComposer.p((i3 & 19) != 18, i3 & 1)) {
         if ((i2 & 2) != 0) {
            modifier = c2.m_2.a_5;
         }

         if (androidx.compose.runtime.t_2.k()) {
            androidx.compose.runtime.t_2.p(-1561392825, i3, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAddVaultPromoItem (VaultSelectionBottomSheetAddVaultPromoItem.kt:33)");
         }

         c2.m_2 fillModifier = androidx.compose.foundation.layout.d_2.h(modifier, 0.0F, 1, null);
         c2.m_2 bsModifier = androidx.compose.foundation.b_2.q(fillModifier, false, null, null, null, onClick, 15, null);
         c2.m_2 paddedModifier = y2_2.o(bsModifier, y3.h_2.m(20), y3.h_2.m(10));
         c_2.c_3 centerVertically = c_2.a.i();
         s0_2 materializerOf = k3_2.b(i_2.a.h(), centerVertically, currentComposer, 48);
         int hashCode = Long.hashCode(androidx.compose.runtime.m_2.b(currentComposer, 0));
         f0_2 compositionLocals = currentComposer.r();
         c2.m_2 echoModifier = j_2.e(currentComposer, paddedModifier);
         androidx.compose.ui.node.c_2.a_2 constructor = androidx.compose.ui.node.c_2.i_4;
         a_2 factory = constructor.b();
         // The layout node needs an Applier; without one the runtime raises an error instead of
         // building the row.
         if (currentComposer.j() == null) {
            androidx.compose.runtime.m_2.d();
         }

         currentComposer.H();
         if (currentComposer.e()) {
            currentComposer.X(factory);
         } else {
            currentComposer.s();
         }

         r_2 updater = t6_2.c(currentComposer);
         t6_2.i(updater, materializerOf, constructor.d());
         t6_2.i(updater, compositionLocals, constructor.f());
         t6_2.i(updater, hashCode, constructor.c());
         t6_2.g(updater, constructor.a());
         t6_2.i(updater, echoModifier, constructor.e());
         o3_2 rowScope = o3_2.a;
         p2.d_2 addVaultIcon = h3.i_2.b(p2.d_2.k, R.drawable.ic_add_vault, currentComposer, 54);
         EmeraldExtendedMaterialTheme extendedMatTheme = EmeraldExtendedMaterialTheme.INSTANCE;
         long iconTint = extendedMatTheme.getColors(currentComposer, 6).getIconColor();
         c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
         // Shared by both icons so the add and upgrade icons stay the same size.
         float iconSize = 16;
         j5_2.e(addVaultIcon, null, androidx.compose.foundation.layout.d_2.p(modifierCompanion, y3.h_2.m(iconSize)), iconTint, currentComposer, 432, 0);
         q3_2.a(androidx.compose.foundation.layout.d_2.u(modifierCompanion, y3.h_2.m(10)), currentComposer, 6);
         String label = h3.h_2.b(R.string.add_vault, currentComposer, 6);
         int textOverflow = v_2.a.b();
         f4_2 textStyle = extendedMatTheme.getTypography(currentComposer, 6).getItemTextStyle();
         long textColor = extendedMatTheme.getColors(currentComposer, 6).getTextColor();
         // Text is limited to one line with the overflow mode above, so a long label cannot push
         // the upgrade icon out of the row.
         pg_2.j(label, n3_2.c(rowScope, modifierCompanion, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow, false, 1, 0, null, textStyle, currentComposer, 0, 24960, 110584);
         p2.d_2 upgradeVaultIcon = h3.i_2.b(p2.d_2.k, R.drawable.ic_upgrade_vault_new, currentComposer, 54);
         long upgradeIconTint = extendedMatTheme.getColors(currentComposer, 6).getIconColor();
         c2.m_2 upgradeIconModifier = androidx.compose.foundation.layout.d_2.p(modifierCompanion, y3.h_2.m(iconSize));
         j5_2.e(upgradeVaultIcon, null, upgradeIconModifier, upgradeIconTint, currentComposer, 432, 0);
         currentComposer.v();
         if (androidx.compose.runtime.t_2.k()) {
            androidx.compose.runtime.t_2.o();
         }
      } else {
         currentComposer.K();
      }

      d5_2 scope = currentComposer.k();
      if (scope != null) {
         c2.m_2 finalModifier = modifier;
         // Recomposition calls back into this function with the same arguments; i | 1 forces the
         // call to run rather than skip.
         scope.a((groupComposer, changed) -> recomposeAddVaultPromoItem(onClick, finalModifier, i, i2, (r_2) groupComposer, (Integer) changed));
      }

   }

   private static final m0_2 recomposeAddVaultPromoItem(a_2 onClick, c2.m_2 modifier, int i, int i2, r_2 composer, int changed) {
      VaultSelectionBottomSheetAddVaultPromoItem(onClick, modifier, composer, g4_2.a(i | 1), i2);
      return m0_2.a;
   }
}
