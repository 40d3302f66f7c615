/*
 * Draws one host-list cell from a GroupHostItemData: an outer rounded box holding a padded row,
 * and inside the row a colored icon box, a spacer and a column of header and subtitle texts.
 * HostListItemCell emits these four layout nodes by hand, opening each with startReusableNode and
 * closing it with endNode, so only the order of those calls sets how they nest. A lambda kept
 * across recompositions forwards the item's type and id to onClickAction through onCellClick. When
 * the restart group ends, restartHostListItemCell is registered so Compose can run the cell again
 * with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import theme.ThemeColorResolver;

import app.meltaren.MeltaRen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.theme.colors.ColorTokens;

import app.theme.ExtendedMaterialTheme;

public abstract class HostListItemCellKt {
   /**
    * The changed bits hold one slot per parameter above bit 0: itemData in mask 6, onClickAction
    * in 48 and modifier in 384. Within a slot, 4, 32 or 256 mean changed and 2, 16 or 128 mean
    * unchanged. Bit 4 of defaults marks the modifier as left out by the caller.
    */
   public static final void HostListItemCell(final GroupHostItemData groupHostItemData, final Function2 onClickAction, Modifier modifier, Composer composer, final int changed, final int defaults) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(groupHostItemData, "itemData");
      Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
      Composer restartComposer = composer.startRestartGroup(-1980475514);
      // The composer compares itemData itself only when the caller left its slot empty; otherwise
      // the caller's flag is kept as given.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(groupHostItemData) ? 4 : 2) | changed;
      }

      if ((changed & 48) == 0) {
         dirty |= restartComposer.changedInstance(onClickAction) ? 32 : 16;
      }

      // With no modifier passed, the slot is set to 384 so it is never compared, and
      // Modifier.Companion replaces it inside the executing branch.
      int modifierDefault = defaults & 4;
      Modifier cellModifier;
      if (modifierDefault != 0) {
         dirty |= 384;
         cellModifier = modifier;
      } else if ((changed & 384) == 0) {
         cellModifier = modifier;
         dirty |= restartComposer.changed(modifier) ? 256 : 128;
      } else {
         cellModifier = modifier;
      }

      // Mask 147 keeps the force bit and the unchanged codes of all three slots, so the first
      // argument is false only when all three read unchanged and no force is set. For example,
      // dirty = 2|16|128 = 146 gives false, while dirty = 147, or itemData flagged 4, makes it
      // true.
      if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         if (modifierDefault != 0) {
            cellModifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1980475514, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.HostListItemCell (HostListItemCell.kt:38)");
         }

         // The same shape clips the outer box and backs the row's background, so the corners of
         // both match.
         RoundedCornerShape cellShape = RoundedCornerShapeKt.c(Dp.m((float)16));
         MeltaRen meltaRen = groupHostItemData.getMeltaRen();
         Modifier clippedModifier = ClipKt.clip(cellModifier, cellShape);
         // The click lambda is rebuilt only when itemData (slot value 4) or onClickAction (slot
         // value 32) was flagged as changed, or when the slot is still empty on first composition.
         // Otherwise the stored instance is reused, so the same object reaches ClickableKt.q on
         // each pass.
         int invalid = ((dirty & 14) == 4 ? 1 : 0) | ((dirty & 112) == 32 ? 1 : 0);
         Object onClick = restartComposer.rememberedValue();
         if (invalid != 0 || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) () -> onCellClick(onClickAction, groupHostItemData);
            restartComposer.updateRememberedValue(onClick);
         }

         Modifier clickableModifier = ClickableKt.q(clippedModifier, false, null, null, null, (Function0) onClick, 15, null);
         Alignment.Companion alignment = Alignment.Companion;

         // Outer clickable box
         MeasurePolicy boxMeasurePolicy = BoxKt.i(alignment.o(), false);
         // Each node follows one pattern: capture the measure policy, compound key hash, current
         // locals and materialized modifier. It then creates the node when inserting or reuses it
         // otherwise, and passes those values to Updater before any child is emitted.
         int boxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
         CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier(restartComposer, clickableModifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 boxFactory = uiNode.b();
         // A missing applier goes to ComposablesKt.invalidApplier before any node is started.
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(boxFactory);
         } else {
            restartComposer.useNode();
         }

         Composer boxUpdater = Updater.c(restartComposer);
         Updater.i(boxUpdater, boxMeasurePolicy, uiNode.d());
         Updater.i(boxUpdater, boxLocalMap, uiNode.f());
         Updater.i(boxUpdater, boxKeyHash, uiNode.c());
         Updater.g(boxUpdater, uiNode.a());
         Updater.i(boxUpdater, boxModifier, uiNode.e());
         BoxScope boxScope = BoxScopeInstance.INSTANCE;
         Alignment.Vertical verticalAlignment = alignment.i();
         Modifier.Companion companion = Modifier.Companion;
         // The row's background color comes from ThemeColorResolver given two palette tokens, and
         // it is painted in cellShape.
         Modifier rowBaseModifier = SizeKt.h(BackgroundKt.c(companion, ThemeColorResolver.resolveColor(ColorTokens.getPaletteS0(), ColorTokens.getPaletteL(), restartComposer, 54), cellShape), 0.0F, 1, null);
         // This single value 10 feeds the row padding, the icon box's rounded shape and the
         // spacer's size, so changing it moves all three together.
         float spacing = 10;
         Modifier rowModifier = PaddingKt.n(rowBaseModifier, Dp.m(spacing));

         // Row with the host icon and the texts
         Arrangement arrangement = Arrangement.INSTANCE;
         MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.h(), verticalAlignment, restartComposer, 48);
         int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
         CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
         Function0 rowFactory = uiNode.b();
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(rowFactory);
         } else {
            restartComposer.useNode();
         }

         Composer rowUpdater = Updater.c(restartComposer);
         Updater.i(rowUpdater, rowMeasurePolicy, uiNode.d());
         Updater.i(rowUpdater, rowLocalMap, uiNode.f());
         Updater.i(rowUpdater, rowKeyHash, uiNode.c());
         Updater.g(rowUpdater, uiNode.a());
         Updater.i(rowUpdater, rowMaterialized, uiNode.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

         // Rounded icon background box
         Modifier iconBoxModifier = BackgroundKt.d(ClipKt.clip(SizeKt.p(companion, Dp.m((float)34)), RoundedCornerShapeKt.c(Dp.m(spacing))), meltaRen.getBackgroundColor(), null, 2, null);
         MeasurePolicy iconBoxMeasurePolicy = BoxKt.i(alignment.o(), false);
         int iconBoxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
         CompositionLocalMap iconBoxLocalMap = restartComposer.getCurrentCompositionLocalMap();
         Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(restartComposer, iconBoxModifier);
         Function0 iconBoxFactory = uiNode.b();
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(iconBoxFactory);
         } else {
            restartComposer.useNode();
         }

         Composer iconBoxUpdater = Updater.c(restartComposer);
         Updater.i(iconBoxUpdater, iconBoxMeasurePolicy, uiNode.d());
         Updater.i(iconBoxUpdater, iconBoxLocalMap, uiNode.f());
         Updater.i(iconBoxUpdater, iconBoxKeyHash, uiNode.c());
         Updater.g(iconBoxUpdater, uiNode.a());
         Updater.i(iconBoxUpdater, iconBoxMaterialized, uiNode.e());
         // The icon, its color and the box background all come from the item's meltaRen. The icon
         // is sized 14 and aligned inside the 34 box.
         ImageVector painter = meltaRen.getIcon(restartComposer, 0);
         long iconColor = meltaRen.getIconColor();
         IconKt.e(painter, null, boxScope.align(SizeKt.p(companion, Dp.m((float)14)), alignment.e()), iconColor, restartComposer, 48, 0);
         // Closing the icon box here makes the spacer and the column its siblings inside the row,
         // not its children.
         restartComposer.endNode();
         SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), restartComposer, 6);

         // Column with header and subtitle
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.i(), alignment.k(), restartComposer, 0);
         int columnKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
         CompositionLocalMap columnLocalMap = restartComposer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(restartComposer, companion);
         Function0 columnFactory = uiNode.b();
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(columnFactory);
         } else {
            restartComposer.useNode();
         }

         Composer columnUpdater = Updater.c(restartComposer);
         Updater.i(columnUpdater, columnMeasurePolicy, uiNode.d());
         Updater.i(columnUpdater, columnLocalMap, uiNode.f());
         Updater.i(columnUpdater, columnKeyHash, uiNode.c());
         Updater.g(columnUpdater, uiNode.a());
         Updater.i(columnUpdater, columnModifier, uiNode.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // Header and subtitle pass the same text arguments and differ only in typography
         // (subtitle2 against body2) and color (textPrimary against textSecondary).
         String headerText = groupHostItemData.getHeaderText();
         ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
         TextStyle headerStyle = theme.getTypography(restartComposer, 6).getSubtitle2();
         long headerColor = theme.getColors(restartComposer, 6).getTextPrimary();
         TextOverflow.Companion overflow = TextOverflow.Companion;
         TextKt.j(headerText, null, headerColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, headerStyle, restartComposer, 0, 24960, 110586);
         String subtitle = groupHostItemData.getSubtitle();
         TextStyle subtitleStyle = theme.getTypography(restartComposer, 6).getBody2();
         TextKt.j(subtitle, null, theme.getColors(restartComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, subtitleStyle, restartComposer, 0, 24960, 110586);
         // These close the column, then the row, then the outer box, mirroring the order they were
         // opened. Any other order would nest the nodes wrongly.
         restartComposer.endNode();
         restartComposer.endNode();
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipping, no nodes are emitted and the children composed earlier stay in place.
         restartComposer.skipToGroupEnd();
      }

      // The returned scope can be null, and then no restart lambda is stored.
      ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
      if (scopeUpdateScope != null) {
         Modifier finalModifier = cellModifier;
         // The restart passes the caller's original changed value and defaults, not dirty, so the
         // re-run recomputes its flags and the default modifier the same way.
         scopeUpdateScope.updateScope((nextComposer, nextChanged) -> restartHostListItemCell(groupHostItemData, onClickAction, finalModifier, changed, defaults, nextComposer, nextChanged));
      }

   }

   /**
    * Called from the remembered lambda, it passes the item type first and then the id to
    * onClickAction.
    */
   private static final Unit onCellClick(Function2 onClickAction, GroupHostItemData groupHostItemData) {
      onClickAction.invoke(groupHostItemData.getItemType(), groupHostItemData.getId());
      return Unit.INSTANCE;
   }

   /**
    * ORing 1 into changed sets the force bit, which the re-run's shouldExecute reads through dirty
    * & 1.
    */
   private static final Unit restartHostListItemCell(GroupHostItemData groupHostItemData, Function2 onClickAction, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
      HostListItemCell(groupHostItemData, onClickAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
