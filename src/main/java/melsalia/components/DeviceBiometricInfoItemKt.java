/*
 * Renders one list entry for a device: a full-width row with a device-type icon and a single-line
 * name on the left, the biometric method's icon and label on the right, and a 1dp divider below
 * unless the entry is last. DeviceBiometricInfoItem builds its nested layout nodes directly
 * through the Composer and calls DeviceIcon and BiometricInfoView for the two halves of the row.
 * Each composable folds its arguments into a $dirty bitmask, skips its body when every argument is
 * marked unchanged, and registers a lambda that recomposes it with the same resolved arguments.
 * BiometricInfoView picks its icon and label through the WhenMappings table.
 */
package melsalia.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;
import theme.ThemeColorResolver;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;
import com.server.auditor.ssh.client.ui.sshid.data.BiometricType;
import com.server.auditor.ssh.client.ui.sshid.data.DeviceBiometricData;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.graphics.Color;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class DeviceBiometricInfoItemKt {
   /**
    * Bits of i mark parameters left at their default: bit 0 for modifier, bit 2 for isLastItem.
    * $changed holds three bits per parameter (0x6 modifier, 0x30 deviceData, 0x180 isLastItem).
    * Where the caller gave no verdict, the composer compares the value and records 4 for changed
    * or 2 for same.
    */
   public static final void DeviceBiometricInfoItem(Modifier modifier, DeviceBiometricData deviceData, boolean isLastItem, Composer $composer, int $changed, int i) {
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(deviceData, "deviceData");
      Composer $composer2 = $composer.g(-1934449895);
      int defaultModifier = i & 1;
      Modifier currentModifier;
      if (defaultModifier != 0) {
         // A defaulted modifier counts as settled, so its slot is marked without a comparison.
         $dirty = $changed | 6;
         currentModifier = modifier;
      } else if (($changed & 6) == 0) {
         currentModifier = modifier;
         $dirty = ($composer2.V(modifier) ? 4 : 2) | $changed;
      } else {
         currentModifier = modifier;
      }

      if (($changed & 0x30) == 0) {
         // deviceData has no default, so its slot is filled either by the caller or by this
         // comparison.
         $dirty |= $composer2.E(deviceData) ? 32 : 16;
      }

      int defaultIsLastItem = i & 4;
      if (defaultIsLastItem != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= $composer2.a(isLastItem) ? 256 : 128;
      }

      // 0x93 keeps the force bit and the low "same" bit of each slot; 146 equals 2 | 16 | 128, the
      // value when all three parameters are the same and nothing forces a run. Only then can the
      // body be skipped.
      if ($composer2.p(($dirty & 0x93) != 146, $dirty & 1)) {
         if (defaultModifier != 0) {
            currentModifier = Modifier.Companion;
         }
         // A defaulted isLastItem is false, so the divider is drawn unless the caller asks
         // otherwise.
         isLastItem = defaultIsLastItem != 0 ? false : isLastItem;
         if (ComposerKt.k()) {
            ComposerKt.p(-1934449895, $dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.DeviceBiometricInfoItem (DeviceBiometricInfoItem.kt:50)");
         }

         Modifier.Companion companion = Modifier.Companion;
         Arrangement arrangement = Arrangement.INSTANCE;
         Arrangement.Vertical verticalArrangement = arrangement.i();
         Alignment.Companion alignments = Alignment.Companion;
         MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, alignments.k(), $composer2, 0);
         int columnKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap columnLocalMap = $composer2.r();
         Modifier columnModifier = ComposedModifierKt.e($composer2, companion);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 columnFactory = uiNode.b();
         // Outer column: item row followed by an optional divider
         if ($composer2.j() == null) {
            // Emitting a node needs an applier; ComposablesKt.d() is called when j() returns none.
            ComposablesKt.d();
         }
         $composer2.H();
         // On first insertion the node is created through the factory; on later passes the
         // existing node is reused.
         if ($composer2.e()) {
            $composer2.X(columnFactory);
         } else {
            $composer2.s();
         }
         // The updater writes measure policy, composition locals and key hash, then runs g(a()),
         // then sets the modifier, in that order for every node in this file.
         Composer columnUpdater = Updater.c($composer2);
         Updater.i(columnUpdater, columnPolicy, uiNode.d());
         Updater.i(columnUpdater, columnLocalMap, uiNode.f());
         Updater.i(columnUpdater, columnKeyHash, uiNode.c());
         Updater.g(columnUpdater, uiNode.a());
         Updater.i(columnUpdater, columnModifier, uiNode.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         Alignment.Vertical rowAlignment = alignments.i();
         // The caller's modifier is applied to the full-width row only; the weighted inner row,
         // the spacer and the device text container start from a plain modifier, so a padding or
         // size passed in shows up once.
         Modifier rowFill = SizeKt.h(currentModifier, 0.0F, 1, null);
         float spacing = 10;
         // With mask 1 the horizontal padding stays default, leaving 10dp above and below the row.
         Modifier rowPadded = PaddingKt.p(rowFill, 0.0F, Dp.m(spacing), 1, null);
         MeasurePolicy rowPolicy = RowKt.b(arrangement.h(), rowAlignment, $composer2, 48);
         int rowKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap rowLocalMap = $composer2.r();
         Modifier rowModifier = ComposedModifierKt.e($composer2, rowPadded);
         Function0 rowFactory = uiNode.b();
         // Item row: device info on the left, biometric info on the right
         if ($composer2.j() == null) {
            ComposablesKt.d();
         }
         $composer2.H();
         if ($composer2.e()) {
            $composer2.X(rowFactory);
         } else {
            $composer2.s();
         }
         Composer rowUpdater = Updater.c($composer2);
         Updater.i(rowUpdater, rowPolicy, uiNode.d());
         Updater.i(rowUpdater, rowLocalMap, uiNode.f());
         Updater.i(rowUpdater, rowKeyHash, uiNode.c());
         Updater.g(rowUpdater, uiNode.a());
         Updater.i(rowUpdater, rowModifier, uiNode.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         Alignment.Vertical innerAlignment = alignments.i();
         // Weight 1 lets this row take the width the biometric info leaves free; mask 11 keeps
         // start, top and bottom padding at default, so only a 5dp end gap is added.
         Modifier innerPadded = PaddingKt.r(RowScope.c(rowScope, companion, 1.0F, false, 2, null), 0.0F, 0.0F, Dp.m(5), 0.0F, 11, null);
         MeasurePolicy innerPolicy = RowKt.b(arrangement.h(), innerAlignment, $composer2, 48);
         int innerKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap innerLocalMap = $composer2.r();
         Modifier innerModifier = ComposedModifierKt.e($composer2, innerPadded);
         Function0 innerFactory = uiNode.b();
         // Weighted row holding the device icon and name
         if ($composer2.j() == null) {
            ComposablesKt.d();
         }
         $composer2.H();
         if ($composer2.e()) {
            $composer2.X(innerFactory);
         } else {
            $composer2.s();
         }
         Composer innerUpdater = Updater.c($composer2);
         Updater.i(innerUpdater, innerPolicy, uiNode.d());
         Updater.i(innerUpdater, innerLocalMap, uiNode.f());
         Updater.i(innerUpdater, innerKeyHash, uiNode.c());
         Updater.g(innerUpdater, uiNode.a());
         Updater.i(innerUpdater, innerModifier, uiNode.e());
         DeviceIcon(null, deviceData.getType(), $composer2, 0, 1);
         // The same 10dp value used for the row padding separates icon and name.
         SpacerKt.a(SizeKt.u(companion, Dp.m(spacing)), $composer2, 0);
         String name = deviceData.getName();
         ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
         TextStyle textStyle = extendedMaterialTheme.getTypography($composer2, 6).getBody1();
         long textColor = extendedMaterialTheme.getColors($composer2, 6).getTextPrimary();
         int overflow = androidx.compose.ui.text.style.TextOverflow.Companion.b();
         // maxLines is 1, so a long name stays on one line with the chosen TextOverflow mode.
         TextKt.j(name, SizeKt.C(companion, null, false, 3, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, $composer2, 48, 24960, 110584);
         // Closing the weighted row here makes BiometricInfoView a sibling inside the outer row,
         // not a child of the name row.
         $composer2.v();
         BiometricInfoView(null, deviceData.getBiometricType(), $composer2, 0, 1);
         // Closing the outer row puts the divider below it in the column.
         $composer2.v();
         if (!isLastItem) {
            // Each branch opens a group with its own key, so flipping isLastItem swaps groups
            // instead of reusing the divider's slots; both groups are closed by the Q() below.
            $composer2.W(1620448009);
            // The divider color comes from ThemeColorResolver choosing between two palette tokens.
            long dividerColor = ThemeColorResolver.resolveColor(ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteLowerD(), $composer2, 54);
            float thickness = Dp.m(1);
            DividerKt.e(SizeKt.h(companion, 0.0F, 1, null), thickness, dividerColor, $composer2, 54, 0);
         } else {
            $composer2.W(1617066963);
         }

         $composer2.Q();
         // Closes the outer column; every H() above must be matched by one v() in reverse order.
         $composer2.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         // When skipped, K() jumps past the group and the nodes from the last run stay as they
         // are.
         $composer2.K();
      }

      // k() gives a scope only when this call can be recomposed on its own; otherwise nothing is
      // registered.
      ScopeUpdateScope scope = $composer2.k();
      if (scope != null) {
         Modifier finalModifier = currentModifier;
         boolean finalIsLastItem = isLastItem;
         // The lambda captures the modifier and flag after defaults were applied, so a
         // recomposition reuses the resolved values.
         scope.a((composer, changed) -> DeviceBiometricInfoItem$lambda$4(finalModifier, deviceData, finalIsLastItem, $changed, i, (Composer) composer, (Integer) changed));
      }

   }

   private static final Unit DeviceBiometricInfoItem$lambda$4(Modifier $modifier, DeviceBiometricData deviceData, boolean isLastItem, int $changed, int i, Composer it, int changed) {
      // ORing in bit 0 and passing the result through RecomposeScopeImplKt.a before re-entering
      // makes the rerun treat its flags as forced.
      DeviceBiometricInfoItem($modifier, deviceData, isLastItem, it, RecomposeScopeImplKt.a($changed | 1), i);
      return Unit.INSTANCE;
   }

   /**
    * The caller's modifier sizes the 16dp icon inside the box, not the 34dp box itself. deviceType
    * is compared by its ordinal.
    */
   private static final void DeviceIcon(Modifier modifier, UserDeviceType deviceType, Composer $composer, int $changed, int i) {
      Composer $composer2 = $composer.g(-34698502);
      int defaultModifier = i & 1;
      int $dirty;
      if (defaultModifier != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty = ($composer2.V(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.c(deviceType.ordinal()) ? 32 : 16;
      }

      // 0x13 and 18 (2 | 16) play the same role as in DeviceBiometricInfoItem for two parameters.
      if ($composer2.p(($dirty & 0x13) != 18, 1 & $dirty)) {
         if (defaultModifier != 0) {
            modifier = Modifier.Companion;
         }
         if (ComposerKt.k()) {
            ComposerKt.p(-34698502, $dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.DeviceIcon (DeviceBiometricInfoItem.kt:95)");
         }

         Alignment center = Alignment.Companion.e();
         Modifier.Companion companion = Modifier.Companion;
         ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
         Modifier background = BackgroundKt.c(companion, extendedMaterialTheme.getColors($composer2, 6).getIconBackground(), RoundedCornerShapeKt.c(Dp.m(10)));
         float boxSize = 34;
         // The background with 10dp rounded corners is applied before sizing, so it fills the
         // whole 34dp square; the box measure policy centers the icon.
         Modifier boxModifier = SizeKt.i(SizeKt.u(background, Dp.m(boxSize)), Dp.m(boxSize));
         MeasurePolicy measurePolicy = BoxKt.i(center, false);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap localMap = $composer2.r();
         Modifier materialized = ComposedModifierKt.e($composer2, boxModifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 factory = uiNode.b();
         // Rounded box around the device icon
         if ($composer2.j() == null) {
            ComposablesKt.d();
         }
         $composer2.H();
         if ($composer2.e()) {
            $composer2.X(factory);
         } else {
            $composer2.s();
         }
         Composer updater = Updater.c($composer2);
         Updater.i(updater, measurePolicy, uiNode.d());
         Updater.i(updater, localMap, uiNode.f());
         Updater.i(updater, compositeKeyHash, uiNode.c());
         Updater.g(updater, uiNode.a());
         Updater.i(updater, materialized, uiNode.e());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         ImageVector icon;
         // Only DESKTOP gets the desktop drawable; every other UserDeviceType value falls to the
         // mobile icon.
         if (deviceType == UserDeviceType.DESKTOP) {
            $composer2.W(-228587928);
            icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ssh_id_desktop_icon, $composer2, 54);
            $composer2.Q();
         } else {
            $composer2.W(-228492727);
            icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ssh_id_mobile_icon, $composer2, 54);
            $composer2.Q();
         }

         long tint = extendedMaterialTheme.getColors($composer2, 6).getTextPrimary();
         float iconSize = 16;
         // The icon is 16dp square and tinted with the theme's textPrimary color.
         IconKt.e(icon, null, SizeKt.i(SizeKt.u(modifier, Dp.m(iconSize)), Dp.m(iconSize)), tint, $composer2, 48, 0);
         $composer2.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         $composer2.K();
      }

      ScopeUpdateScope scope = $composer2.k();
      if (scope != null) {
         Modifier finalModifier = modifier;
         scope.a((composer, changed) -> DeviceIcon$lambda$6(finalModifier, deviceType, $changed, i, (Composer) composer, (Integer) changed));
      }

   }

   private static final Unit DeviceIcon$lambda$6(Modifier $modifier, UserDeviceType deviceType, int $changed, int i, Composer it, int changed) {
      DeviceIcon($modifier, deviceType, it, RecomposeScopeImplKt.a($changed | 1), i);
      return Unit.INSTANCE;
   }

   private static final Unit BiometricInfoView$lambda$0(Modifier modifier, BiometricType biometricType, int $changed, int i, Composer it, int changed) {
      BiometricInfoView(modifier, biometricType, it, RecomposeScopeImplKt.a($changed | 1), i);
      return Unit.INSTANCE;
   }

   /**
    * Opens no layout node of its own: the icon, spacer and label are emitted straight into the
    * caller's row. biometricType is compared by ordinal.
    */
   private static final void BiometricInfoView(Modifier modifier, BiometricType biometricType, Composer $composer, int $changed, int i) {
      int $dirty = $changed;
      Composer $composer2 = $composer.g(-1611842761);
      int defaultModifier = i & 1;
      Modifier currentModifier;
      if (defaultModifier != 0) {
         $dirty = $changed | 6;
         currentModifier = modifier;
      } else if (($changed & 6) == 0) {
         currentModifier = modifier;
         $dirty = ($composer2.V(modifier) ? 4 : 2) | $changed;
      } else {
         currentModifier = modifier;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer2.c(biometricType.ordinal()) ? 32 : 16;
      }

      if ($composer2.p(($dirty & 0x13) != 18, $dirty & 1)) {
         if (defaultModifier != 0) {
            currentModifier = Modifier.Companion;
         }
         if (ComposerKt.k()) {
            ComposerKt.p(-1611842761, $dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.BiometricInfoView (DeviceBiometricInfoItem.kt:125)");
         }

         // Both switches index the same table, so icon and label always come from the same branch.
         int[] switchMap = WhenMappings.$SwitchMap$com$server$auditor$ssh$client$ui$melsalia$data$BiometricType;
         ImageVector icon;
         switch(switchMap[biometricType.ordinal()]) {
         case 1:
            $composer2.W(1502306525);
            icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_touch_id, $composer2, 54);
            $composer2.Q();
            break;
         case 2:
            $composer2.W(1502308860);
            icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_face_id, $composer2, 54);
            $composer2.Q();
            break;
         case 3:
            $composer2.W(1502311230);
            icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_win_hello, $composer2, 54);
            $composer2.Q();
            break;
         // An ordinal the table leaves at 0 reaches this branch and throws after closing the
         // group.
         default:
            $composer2.W(1502304885);
            $composer2.Q();
            throw new NoWhenBranchMatchedException();
         }

         // An unspecified tint draws the vector with its own colors.
         long tint = Color.Companion.getUnspecified_0d7_KjU();
         float iconSize = 16;
         IconKt.e(icon, null, SizeKt.i(SizeKt.u(currentModifier, Dp.m(iconSize)), Dp.m(iconSize)), tint, $composer2, 3120, 0);
         // currentModifier is applied to both the icon and this 10dp spacer, so a caller's
         // modifier affects both.
         SpacerKt.a(SizeKt.u(currentModifier, Dp.m(10)), $composer2, 0);
         String label;
         switch(switchMap[biometricType.ordinal()]) {
         case 1:
            $composer2.W(1502321671);
            label = StringResources_androidKt.b(R.string.biometric_type_touch_id, $composer2, 6);
            $composer2.Q();
            break;
         case 2:
            $composer2.W(1502323942);
            label = StringResources_androidKt.b(R.string.biometric_type_face_id, $composer2, 6);
            $composer2.Q();
            break;
         case 3:
            $composer2.W(1502326248);
            label = StringResources_androidKt.b(R.string.biometric_type_win_hello, $composer2, 6);
            $composer2.Q();
            break;
         default:
            $composer2.W(1502320399);
            $composer2.Q();
            throw new NoWhenBranchMatchedException();
         }

         // The label's style is body1 combined with the value returned by melsaLiaGradient.
         TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography($composer2, 6).getBody1().J(MelsaLiaGradientKt.melsaLiaGradient($composer2, 0));
         int overflow = androidx.compose.ui.text.style.TextOverflow.Companion.b();
         // Unlike the device name, the color argument is flagged as default, so the color comes
         // from the style.
         TextKt.j(label, SizeKt.C(Modifier.Companion, null, false, 3, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, $composer2, 48, 24960, 110588);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         $composer2.K();
      }

      ScopeUpdateScope scope = $composer2.k();
      if (scope != null) {
         Modifier finalModifier = currentModifier;
         scope.a((composer, changed) -> BiometricInfoView$lambda$0(finalModifier, biometricType, $changed, i, (Composer) composer, (Integer) changed));
      }

   }

   // Maps BiometricType ordinals to the branches of the switches above
   public abstract static class WhenMappings {
      public static final int[] $SwitchMap$com$server$auditor$ssh$client$ui$melsalia$data$BiometricType;

      static {
         // The array has one slot per BiometricType constant; slots not assigned below stay 0 and
         // lead to the default branch.
         int[] mapping = new int[BiometricType.values().length];
         // Catching NoSuchFieldError lets the table still build if a constant is missing from the
         // enum at run time.
         try {
            mapping[BiometricType.TOUCHID.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[BiometricType.FACEID.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[BiometricType.WINHELLO.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         $SwitchMap$com$server$auditor$ssh$client$ui$melsalia$data$BiometricType = mapping;
      }
   }
}
