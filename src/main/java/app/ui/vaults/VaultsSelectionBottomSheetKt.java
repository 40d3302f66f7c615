/*
 * Shows a modal bottom sheet that lists the items of a VaultsSelectorState and reports taps back
 * to the caller. VaultsSelectionBottomSheet resolves the optional sheet state and modifier, then
 * hands sheetContent to ModalBottomSheetKt.s. sheetContent walks the item list and maps each kind
 * of item to its own row composable. Every tappable row calls onItemClick with its item and then
 * onDismissRequest, and recompose re-enters the top function with the resolved state and modifier.
 */
package app.ui.vaults;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.vaults.selector.VaultBadge;
import app.vaults.selector.VaultSelectorItem;
import app.vaults.selector.VaultsSelectorState;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import vault.selection.components.VaultSelectionBottomSheetAllVaultsItemKt;
import vault.selection.components.VaultSelectionBottomSheetItems;
import vault.selection.components.VaultSelectionBottomSheetLoadingVaultItemKt;
import vault.selection.components.VaultSelectionBottomSheetPromoItems;
import vault.selection.components.VaultSelectionBottomSheetVaultItemKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class VaultsSelectionBottomSheetKt {
   public static final void VaultsSelectionBottomSheet(
      SheetState sheetState,
      VaultsSelectorState vaultsSelectorState,
      Function1 onItemClick,
      Function0<Unit> onDismissRequest,
      Modifier modifier,
      Composer $composer,
      int $changed,
      int $default
   ) {
      Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
      // dirty keeps two bits per parameter: 2/4 for sheetState, 16/32 for vaultsSelectorState,
      // 128/256 for onItemClick, 1024/2048 for onDismissRequest and 8192/16384 for modifier. A
      // slot already set in $changed is left as passed.
      int dirty = $changed;
      Composer composer = $composer.g(488333083);
      SheetState state = sheetState;
      if (($changed & 6) == 0) {
         // A defaulted sheetState (bit 1 of $default) always gets 2 without consulting the
         // composer, because the passed value is replaced below.
         int stateFlag = ($default & 1) == 0 && composer.V(sheetState) ? 4 : 2;
         dirty = stateFlag | $changed;
      }

      if (($changed & 48) == 0) {
         dirty |= composer.E(vaultsSelectorState) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= composer.E(onItemClick) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         dirty |= composer.E(onDismissRequest) ? 2048 : 1024;
      }

      Modifier currentModifier = modifier;
      if (($default & 16) != 0) {
         // A defaulted modifier sets both of its slot bits: 8192+16384=24576.
         dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         dirty |= composer.V(modifier) ? 16384 : 8192;
      }

      // 9363 is 8192+1024+128+16+2+1 and 9362 is the same without the 1. With every slot on its
      // lower bit and bit 1 clear, the first argument is false and the else branch calls
      // composer.K().
      if (composer.p((dirty & 9363) != 9362, dirty & 1)) {
         composer.F();
         // Defaults are resolved only when bit 1 of $changed is clear or composer.N() returns
         // true. Otherwise composer.K() runs and the passed state and modifier are kept.
         if (($changed & 1) == 0 || composer.N()) {
            if (($default & 1) != 0) {
               // A missing sheet state comes from ModalBottomSheetKt.T with true as its first
               // argument. The mask -15 then clears the bits 2, 4 and 8, so the sheetState slot no
               // longer holds a comparison result.
               state = ModalBottomSheetKt.T(true, null, composer, 6, 2);
               dirty &= -15;
            }

            if (($default & 16) != 0) {
               currentModifier = Modifier.Companion;
            }
         } else {
            composer.K();
            if (($default & 1) != 0) {
               // The same bits are cleared on this path too, so the sheetState slot ends up the
               // same whichever way the defaults were handled.
               dirty &= -15;
            }
         }

         composer.w();
         if (ComposerKt.k()) {
            ComposerKt.p(488333083, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionBottomSheet (VaultsSelectionBottomSheet.kt:39)");
         }

         // The flags argument moves each slot to the parameter order of ModalBottomSheetKt.s.
         // dirty >> 9 masked by 126 moves onDismissRequest (1024/2048 to 2/4) and modifier
         // (8192/16384 to 16/32), and dirty << 6 masked by 896 moves sheetState (2/4 to 128/256).
         // For example, a dirty of 2048|16384|4 yields 4|32|256 = 292.
         ModalBottomSheetKt.s(
            onDismissRequest,
            currentModifier,
            state,
            0.0F,
            false,
            null,
            0L,
            0L,
            0.0F,
            0L,
            null,
            null,
            null,
            ComposableLambdaKt.d(139350905, true,
               (Function3) (sheetScope, innerComposer, innerChanged) -> sheetContent(vaultsSelectorState, onItemClick, onDismissRequest,
                  (ColumnScope) sheetScope, (Composer) innerComposer, (Integer) innerChanged), composer, 54),
            composer,
            (dirty >> 9) & 126 | (dirty << 6) & 896,
            3072,
            8184
         );
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }

      // The restart lambda captures the resolved state and modifier, not the raw parameters,
      // together with the original $changed and $default.
      SheetState finalState = state;
      ScopeUpdateScope scope = composer.k();
      if (scope != null) {
         Modifier finalModifier = currentModifier;
         scope.a(
            (restartComposer, restartChanged) -> recompose(
               finalState, vaultsSelectorState, onItemClick, onDismissRequest, finalModifier, $changed, $default, (Composer) restartComposer, (Integer) restartChanged
            )
         );
      }
   }

   private static final Unit sheetContent(
      VaultsSelectorState vaultsSelectorState,
      Function1 onItemClick,
      Function0 onDismissRequest,
      ColumnScope $this$ModalBottomSheet,
      Composer $composer,
      int $changed
   ) {
      Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
      // 17 is 16+1. When these bits of $changed read exactly 16, control goes to composer.K() and
      // no rows are drawn.
      if ($composer.p(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(139350905, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionBottomSheet.<anonymous> (VaultsSelectionBottomSheet.kt:45)");
         }

         Arrangement arrangement = Arrangement.INSTANCE;
         // The same 10 sets the gap between rows and is passed as the last of the four padding
         // values given to PaddingKt.r.
         float spacing = 10;
         Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.m(spacing));
         Modifier columnModifier = PaddingKt.r(
            SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0F, 0.0F, 0.0F, Dp.m(spacing), 7, null
         );
         MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), $composer, 6);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
         CompositionLocalMap localMap = $composer.r();
         Modifier materializedModifier = ComposedModifierKt.e($composer, columnModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeFactory = nodeCompanion.b();
         if ($composer.j() == null) {
            ComposablesKt.d();
         }

         $composer.H();
         if ($composer.e()) {
            $composer.X(nodeFactory);
         } else {
            $composer.s();
         }

         Composer updater = Updater.c($composer);
         Updater.i(updater, measurePolicy, nodeCompanion.d());
         Updater.i(updater, localMap, nodeCompanion.f());
         Updater.i(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materializedModifier, nodeCompanion.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         $composer.W(-120596149);

         // Each item picks one branch, by equality with a singleton or by type for VaultItem.
         // Every branch opens its own composer.W key and closes it with composer.Q. An item that
         // matches no branch throws NoWhenBranchMatchedException, but only after its key is
         // closed.
         for (VaultSelectorItem item : (List<VaultSelectorItem>) vaultsSelectorState.getVaultSelectorItems()) {
            if (Intrinsics.areEqual(item, VaultSelectorItem.AllVaultsItem.instance)) {
               $composer.W(-2047802010);
               // The first argument of the all-vaults row comes from isSelectionUniform on the
               // whole state, not from the item.
               boolean selectionUniform = vaultsSelectorState.isSelectionUniform();
               // The click lambda is rebuilt when any of the three composer checks on onItemClick,
               // item and onDismissRequest is true, or when composer.C() returns
               // Composer.Companion.a(); otherwise the earlier lambda is reused. The same pattern
               // repeats in the vault, add-vault and promo branches.
               boolean invalid = $composer.V(onItemClick);
               invalid = invalid | $composer.E(item);
               invalid = invalid | $composer.V(onDismissRequest);
               Object clickAction = $composer.C();
               if (invalid || clickAction == Composer.Companion.a()) {
                  clickAction = (Function0) () -> onAllVaultsClick(onItemClick, item, onDismissRequest);
                  $composer.t(clickAction);
               }

               VaultSelectionBottomSheetAllVaultsItemKt.VaultSelectionBottomSheetAllVaultsItem(
                  selectionUniform, (Function0) clickAction, null, $composer, 0, 4
               );
               $composer.Q();
            } else if (item instanceof VaultSelectorItem.VaultItem) {
               $composer.W(-2047790440);
               VaultSelectorItem.VaultItem vaultItem = (VaultSelectorItem.VaultItem) item;
               String vaultName = vaultItem.getVaultName();
               // The name, checked flag and badge come from the item itself. The trailing mask 16
               // leaves the null modifier argument to its default.
               boolean checked = vaultItem.isChecked();
               VaultBadge badge = vaultItem.getBadge();
               boolean invalid = $composer.V(onItemClick);
               invalid = invalid | $composer.E(item);
               invalid = invalid | $composer.V(onDismissRequest);
               Object clickAction = $composer.C();
               if (invalid || clickAction == Composer.Companion.a()) {
                  clickAction = (Function0) () -> onVaultClick(onItemClick, item, onDismissRequest);
                  $composer.t(clickAction);
               }

               VaultSelectionBottomSheetVaultItemKt.VaultSelectionBottomSheetVaultItem(
                  vaultName, checked, badge, (Function0) clickAction, null, $composer, 0, 16
               );
               $composer.Q();
            } else if (Intrinsics.areEqual(item, VaultSelectorItem.AddVaultItem.instance)) {
               $composer.W(-2047777460);
               boolean onItemClickChanged = $composer.V(onItemClick);
               boolean itemChanged = $composer.E(item);
               boolean onDismissChanged = $composer.V(onDismissRequest);
               Object clickAction = $composer.C();
               if (onItemClickChanged | itemChanged | onDismissChanged || clickAction == Composer.Companion.a()) {
                  clickAction = (Function0) () -> onAddVaultClick(onItemClick, item, onDismissRequest);
                  $composer.t(clickAction);
               }

               VaultSelectionBottomSheetItems.VaultSelectionBottomSheetAddVaultItem((Function0) clickAction, null, $composer, 0, 2);
               $composer.Q();
            } else if (Intrinsics.areEqual(item, VaultSelectorItem.AddVaultPromoItem.instance)) {
               $composer.W(-2047768655);
               boolean onItemClickChanged = $composer.V(onItemClick);
               boolean itemChanged = $composer.E(item);
               boolean onDismissChanged = $composer.V(onDismissRequest);
               Object clickAction = $composer.C();
               if (onItemClickChanged | itemChanged | onDismissChanged || clickAction == Composer.Companion.a()) {
                  clickAction = (Function0) () -> onAddVaultPromoClick(onItemClick, item, onDismissRequest);
                  $composer.t(clickAction);
               }

               VaultSelectionBottomSheetPromoItems.VaultSelectionBottomSheetAddVaultPromoItem((Function0) clickAction, null, $composer, 0, 2);
               $composer.Q();
            } else if (Intrinsics.areEqual(item, VaultSelectorItem.DividerItem.instance)) {
               $composer.W(-2047760076);
               // Divider rows take no click handler and no item data.
               BottomSheetItemKt.BottomSheetDivider($composer, 0);
               $composer.Q();
            } else {
               if (Intrinsics.areEqual(item, VaultSelectorItem.LoadingVaultItem.instance)) {
                  $composer.W(-2047757215);
                  // Loading rows are not clickable either; the mask 1 leaves the null first
                  // argument to its default.
                  VaultSelectionBottomSheetLoadingVaultItemKt.VaultSelectionBottomSheetLoadingVaultItem(null, $composer, 0, 1);
                  $composer.Q();
               } else {
                  $composer.W(-2047802922);
                  $composer.Q();
                  throw new NoWhenBranchMatchedException();
               }
            }
         }

         $composer.Q();
         $composer.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         $composer.K();
      }

      return Unit.INSTANCE;
   }

   /**
    * All four handlers call onItemClick with the tapped item before onDismissRequest, so the
    * caller receives the choice before the sheet is asked to close.
    */
   private static final Unit onAllVaultsClick(
      Function1 onItemClick, VaultSelectorItem item, Function0 onDismissRequest
   ) {
      onItemClick.invoke(item);
      onDismissRequest.invoke();
      return Unit.INSTANCE;
   }

   private static final Unit onVaultClick(
      Function1 onItemClick, VaultSelectorItem item, Function0 onDismissRequest
   ) {
      onItemClick.invoke(item);
      onDismissRequest.invoke();
      return Unit.INSTANCE;
   }

   private static final Unit onAddVaultClick(
      Function1 onItemClick, VaultSelectorItem item, Function0 onDismissRequest
   ) {
      onItemClick.invoke(item);
      onDismissRequest.invoke();
      return Unit.INSTANCE;
   }

   private static final Unit onAddVaultPromoClick(
      Function1 onItemClick, VaultSelectorItem item, Function0 onDismissRequest
   ) {
      onItemClick.invoke(item);
      onDismissRequest.invoke();
      return Unit.INSTANCE;
   }

   private static final Unit recompose(
      SheetState sheetState,
      VaultsSelectorState vaultsSelectorState,
      Function1 onItemClick,
      Function0<Unit> onDismissRequest,
      Modifier modifier,
      int changed,
      int defaults,
      Composer composer,
      int force
   ) {
      // Replays the call with $changed after setting bit 1 on it and passing it through
      // RecomposeScopeImplKt.a, keeping the original $default.
      VaultsSelectionBottomSheet(sheetState, vaultsSelectorState, onItemClick, onDismissRequest, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
