/*
 * Draws a 44 dp toolbar row for an SFTP file page, and its content depends on the selection state.
 * With SelectionModeState.None it shows the clickable path view followed by the actions row. With
 * SelectionModeState.Active it shows a dismiss button, a selected-count label, a spacer and a more
 * button that can open a popup. The popup's entries are built from the state's option id strings
 * by createMorePopupOptions. Callbacks the caller leaves out are replaced by remembered no-op
 * lambdas, and per-argument change bits decide whether the body reruns or reuses its last output.
 * The restart scope re-enters sftpPageToolbar with the same arguments through
 * restartSftpPageToolbar.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import sftp.ui.SftpMoreItem;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import app.files.FileModel;

import java.util.ArrayList;
import java.util.List;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.MoreVertKt;

/**
 * Holds the toolbar composable together with the private lambdas, restart hook and option-list
 * builder it uses.
 */
public abstract class SftpPageToolbarKt {
   /**
    * The $changed and $changed1 words carry the caller's per-argument change hints, and bits 9 to
    * 14 of $default mark which of the six trailing callbacks were omitted. path, filterQuery,
    * selectionModeState and sortType are rejected if null before any composition starts.
    */
   public static final void sftpPageToolbar(final String path, final FilterState filterQuery, final SelectionModeState selectionModeState, final boolean showMoreMenu, final SftpSortType sortType, final boolean showSearch, final boolean showSort, final boolean showUpload, final boolean showOptions, Function0 onExtraAction, Function1 onToggleChanged, Function1 onFlagChanged, Function1 onPathChanged, Function1 onQueryChanged, Function1 onEntryClicked, Composer $composer, final int $changed, final int $changed1, final int $default) {
      int $dirty;
      int $dirty1;
      Function0 extraAction;
      Function1 toggleHandler;
      Function1 flagHandler;
      Function1 pathHandler;
      Function1 queryHandler;
      Function1 entryHandler;
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
      Intrinsics.checkNotNullParameter(selectionModeState, "selectionModeState");
      Intrinsics.checkNotNullParameter(sortType, "sortType");
      // The group key here matches the trace key at 224, and this group is closed by
      // endRestartGroup at 315 on both the skip and execute paths.
      Composer $composer3 = $composer.startRestartGroup(-577185590);
      // Bits of $dirty and $dirty1 record which arguments changed since the last composition.
      if (($changed & 6) == 0) {
         // Each argument gets its own slot of bits. If the caller left the slot empty, the
         // composer compares the value and writes the "changed" or "unchanged" value. For path
         // that means 4 when it changed and 2 when it did not.
         $dirty = ($composer3.changed(path) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 48) == 0) {
         // Bit 64 of $changed selects an instance comparison instead of an equality comparison for
         // filterQuery. Bit 512 does the same for selectionModeState on the next check.
         $dirty |= ((64 & $changed) == 0 ? $composer3.changed(filterQuery) : $composer3.changedInstance(filterQuery)) ? 32 : 16;
      }
      if (($changed & 384) == 0) {
         $dirty |= ((512 & $changed) == 0 ? $composer3.changed(selectionModeState) : $composer3.changedInstance(selectionModeState)) ? 256 : 128;
      }
      if (($changed & 3072) == 0) {
         $dirty |= $composer3.changed(showMoreMenu) ? 2048 : 1024;
      }
      if (($changed & 24576) == 0) {
         // sortType is compared by ordinal, so a different enum constant with the same ordinal
         // would count as unchanged.
         $dirty |= $composer3.changed(sortType.ordinal()) ? 16384 : 8192;
      }
      if (($changed & 196608) == 0) {
         $dirty |= $composer3.changed(showSearch) ? 131072 : 65536;
      }
      if (($changed & 1572864) == 0) {
         $dirty |= $composer3.changed(showSort) ? 1048576 : 524288;
      }
      if (($changed & 12582912) == 0) {
         $dirty |= $composer3.changed(showUpload) ? 8388608 : 4194304;
      }
      if (($changed & 100663296) == 0) {
         $dirty |= $composer3.changed(showOptions) ? 67108864 : 33554432;
      }
      // When onExtraAction is omitted, its whole slot is filled, so no instance comparison is
      // made. The no-op default is substituted later, inside the execute branch.
      if (($default & 512) != 0) {
         $dirty |= 805306368;
         extraAction = onExtraAction;
      } else {
         extraAction = onExtraAction;
         if (($changed & 805306368) == 0) {
            $dirty |= $composer3.changedInstance(onExtraAction) ? 536870912 : 268435456;
         }
      }
      if (($default & 1024) != 0) {
         // The six callbacks have no room left in $dirty, so their change bits start over in
         // $dirty1 at the lowest slot.
         $dirty1 = $changed1 | 6;
         toggleHandler = onToggleChanged;
      } else {
         toggleHandler = onToggleChanged;
         $dirty1 = $changed1;
         if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer3.changedInstance(toggleHandler) ? 4 : 2);
         }
      }
      if (($default & 2048) != 0) {
         $dirty1 |= 48;
         flagHandler = onFlagChanged;
      } else {
         flagHandler = onFlagChanged;
         if (($changed1 & 48) == 0) {
            $dirty1 |= $composer3.changedInstance(flagHandler) ? 32 : 16;
         }
      }
      if (($default & 4096) != 0) {
         $dirty1 |= 384;
         pathHandler = onPathChanged;
      } else {
         pathHandler = onPathChanged;
         if (($changed1 & 384) == 0) {
            $dirty1 |= $composer3.changedInstance(pathHandler) ? 256 : 128;
         }
      }
      if (($default & 8192) != 0) {
         $dirty1 |= 3072;
         queryHandler = onQueryChanged;
      } else {
         queryHandler = onQueryChanged;
         if (($changed1 & 3072) == 0) {
            $dirty1 |= $composer3.changedInstance(queryHandler) ? 2048 : 1024;
         }
      }
      if (($default & 16384) != 0) {
         $dirty1 |= 24576;
         entryHandler = onEntryClicked;
      } else {
         entryHandler = onEntryClicked;
         if (($changed1 & 24576) == 0) {
            $dirty1 |= $composer3.changedInstance(entryHandler) ? 16384 : 8192;
         }
      }
      // The body reruns only when a masked dirty word differs from its all-unchanged pattern;
      // otherwise skipToGroupEnd keeps the previous layout. For example, changing only showSort
      // writes 1048576 into its slot, the first comparison becomes true, and the body executes.
      if (!$composer3.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 9363) != 9362, $dirty & 1)) {
         $composer3.skipToGroupEnd();
      } else {
         // Omitted callbacks default to remembered no-op lambdas.
         if (($default & 512) != 0) {
            // Each default lambda is created on first composition and then read back from the slot
            // table, so its identity stays stable and later instance comparisons see no change.
            Object remembered = $composer3.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function0<Unit>) () -> doNothing();
               $composer3.updateRememberedValue(remembered);
            }

            extraAction = (Function0)remembered;
         }

         if (($default & 1024) != 0) {
            Object remembered = $composer3.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function1<Boolean, Unit>) it -> ignoreBoolean(it);
               $composer3.updateRememberedValue(remembered);
            }

            toggleHandler = (Function1)remembered;
         }

         if (($default & 2048) != 0) {
            Object remembered = $composer3.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               // The flag handler defaults to the same kind of ignore-a-boolean lambda as the
               // toggle handler, stored in its own remembered slot.
               remembered = (Function1<Boolean, Unit>) it -> ignoreToggle(it);
               $composer3.updateRememberedValue(remembered);
            }

            flagHandler = (Function1)remembered;
         }

         if (($default & 4096) != 0) {
            Object remembered = $composer3.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function1<String, Unit>) it -> ignoreText(it);
               $composer3.updateRememberedValue(remembered);
            }

            pathHandler = (Function1)remembered;
         }

         if (($default & 8192) != 0) {
            Object remembered = $composer3.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function1<FilterState, Unit>) it -> ignoreFilterState(it);
               $composer3.updateRememberedValue(remembered);
            }

            queryHandler = (Function1)remembered;
         }

         if (($default & 16384) != 0) {
            Object remembered = $composer3.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function1<FileModel, Unit>) it -> ignoreItem(it);
               $composer3.updateRememberedValue(remembered);
            }

            entryHandler = (Function1)remembered;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-577185590, $dirty, $dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPageToolbar (SftpPageToolbar.kt:65)");
         }

         // Row layout node holding either the path view with actions or the selection-mode controls.
         Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getEnd();
         Alignment.Companion alignment = Alignment.Companion;
         Alignment.Vertical verticalAlignment = alignment.i();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // The row modifier is built from Modifier.Companion with a 44 dp value, and the row uses
         // end arrangement with the vertical alignment taken from Alignment.Companion.
         Modifier rowModifier = SizeKt.i(modifierCompanion, Dp.m(44));
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer3, 54);
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
         CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer3, rowModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeFactory = nodeCompanion.b();
         // With no applier, invalidApplier is called before any node is started.
         if ($composer3.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }
         $composer3.startReusableNode();
         // The first composition creates the row node, and later compositions reuse the existing
         // one.
         if ($composer3.getInserting()) {
            $composer3.createNode(nodeFactory);
         } else {
            $composer3.useNode();
         }
         // The node receives the measure policy, locals map, composite key hash and materialized
         // modifier built above, each paired with a setter from ComposeUiNode.Companion.
         Composer updaterComposer = Updater.c($composer3);
         Updater.i(updaterComposer, measurePolicy, nodeCompanion.d());
         Updater.i(updaterComposer, localMap, nodeCompanion.f());
         Updater.i(updaterComposer, compositeKeyHash, nodeCompanion.c());
         Updater.g(updaterComposer, nodeCompanion.a());
         Updater.i(updaterComposer, materializedModifier, nodeCompanion.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The None and Active branches use different replace-group keys, so switching modes swaps
         // the row's content instead of updating it in place.
         if (selectionModeState instanceof SelectionModeState.None) {
            $composer3.startReplaceGroup(260317109);
            // The path-click lambda is rebuilt only when onEntryClicked's slot holds the "changed"
            // value 16384 written at 156, or when nothing is remembered yet.
            int entryHandlerChanged = (57344 & $dirty1) == 16384 ? 1 : 0;
            Object pathClickAction = $composer3.rememberedValue();
            if (entryHandlerChanged != 0 || pathClickAction == Composer.Companion.getEmpty()) {
               Function1 entryCallback = entryHandler;
               pathClickAction = (Function1<String, Unit>) it -> submitPathItem(entryCallback, it);
               $composer3.updateRememberedValue(pathClickAction);
            }

            // $dirty & 14 forwards path's change bits as SftpPathView's first slot, so the path
            // view can skip when only other arguments changed.
            SftpPathViewKt.SftpPathView(path, (Function1)pathClickAction, RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null), null, $composer3, $dirty & 14, 8);
            Modifier actionsModifier = SizeKt.C(modifierCompanion, alignment.j(), false, 2, null);
            // Both shifts realign this call's change bits to the actions row's parameter order.
            // For example, a changed filterQuery sets 32, and 32 >> 3 = 4 lands in slot 0xe. A
            // changed sortType sets 16384, and 16384 >> 9 = 32 lands in slot 0x70. A changed
            // onQueryChanged sets 2048 in $dirty1, and 2048 << 18 = 536870912 lands in 0x70000000.
            int shiftedDirty = $dirty >> 9;
            int shiftedDirty1 = $dirty1 << 18;
            SftpPageToolbarActionsRow.renderActionsRow(filterQuery, sortType, showSearch, showSort, showUpload, showOptions, extraAction, toggleHandler, pathHandler, queryHandler, actionsModifier, $composer3, shiftedDirty1 & 0x70000000 | (0xe000 & shiftedDirty | ($dirty >> 3 & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x380 | shiftedDirty & 0x1c00) | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | $dirty1 << 21 & 0x1c00000 | 0xe000000 & shiftedDirty1), 6, 0);
            $composer3.endReplaceGroup();
         } else {
            if (selectionModeState instanceof SelectionModeState.Active) {
               $composer3.startReplaceGroup(261565665);
               // Both the dismiss lambda and the more lambda close over onPathChanged, so both are
               // rebuilt only when its slot holds the "changed" value 256 written at 138.
               int pathHandlerBits = $dirty1 & 0x380;
               int dismissHandlerChanged = pathHandlerBits == 256 ? 1 : 0;
               Object dismissAction = $composer3.rememberedValue();
               if (dismissHandlerChanged != 0 || dismissAction == Composer.Companion.getEmpty()) {
                  Function1 dismissCallback = pathHandler;
                  dismissAction = (Function0<Unit>) () -> dismissSelectionMode(dismissCallback);
                  $composer3.updateRememberedValue(dismissAction);
               }

               IconButtonKt.c((Function0)dismissAction, null, false, null, null, null, ComposableSingletonsSftpPageToolbar.INSTANCE.getIconSlot(), $composer3, 1572864, 62);
               // The label is formatted from the size of the Active state's selected-item list, so
               // three selected items pass 3 into the d_selected string.
               String selectedText = StringResources_androidKt.stringResource(R.string.d_selected, new Object[]{((SelectionModeState.Active)selectionModeState).getSelectedItems().size()}, $composer3, 6);
               ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
               TextStyle textStyle = theme.getTypography($composer3, 6).getBodyLarge();
               TextKt.j(selectedText, null, theme.getColors($composer3, 6).getOnSurface(), null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, textStyle, $composer3, 0, 24960, 110586);
               // A spacer separates the count label from the more button at the end of the row.
               SpacerKt.Spacer(RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null), $composer3, 0);
               int moreHandlerChanged = pathHandlerBits == 256 ? 1 : 0;
               Object moreAction = $composer3.rememberedValue();
               if (moreHandlerChanged != 0 || moreAction == Composer.Companion.getEmpty()) {
                  Function1 moreCallback = pathHandler;
                  moreAction = (Function0<Unit>) () -> openSelectionMoreOptions(moreCallback);
                  $composer3.updateRememberedValue(moreAction);
               }

               Function0 openMoreAction = (Function0)moreAction;
               Function1 selectionPathHandler = pathHandler;
               Function1 selectionFlagHandler = flagHandler;
               // The composable lambda is remembered under key 958497735, the same key
               // moreButtonContent traces with. It captures the current showMoreMenu, state and
               // handlers for drawing the icon and the popup.
               IconButtonKt.c(openMoreAction, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(958497735, true, (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> moreButtonContent(showMoreMenu, selectionModeState, selectionPathHandler, selectionFlagHandler, innerComposer, innerChanged), $composer3, 54), $composer3, 1572864, 62);
            } else {
               // A state that is neither None nor Active opens an empty group, so the
               // endReplaceGroup below stays balanced and the row is left empty.
               $composer3.startReplaceGroup(256410644);
            }

            $composer3.endReplaceGroup();
         }

         $composer3.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // The possibly defaulted callbacks are copied into effectively final locals so the restart
      // lambda can capture them.
      Function0 restartExtraAction = extraAction;
      ScopeUpdateScope scope = $composer3.endRestartGroup();
      // endRestartGroup returns a scope only when this call can be recomposed on its own. The
      // restart passes the original $default, so omitted callbacks resolve again to the remembered
      // no-ops.
      if (scope != null) {
         Function1 restartToggleHandler = toggleHandler;
         Function1 restartFlagHandler = flagHandler;
         Function1 restartPathHandler = pathHandler;
         Function1 restartQueryHandler = queryHandler;
         Function1 restartEntryHandler = entryHandler;
         scope.updateScope((restartComposer, force) -> restartSftpPageToolbar(path, filterQuery, selectionModeState, showMoreMenu, sortType, showSearch, showSort, showUpload, showOptions, restartExtraAction, restartToggleHandler, restartFlagHandler, restartPathHandler, restartQueryHandler, restartEntryHandler, $changed, $changed1, $default, restartComposer, force));
      }

   }

   /**
    * Used as the remembered default for onExtraAction.
    */
   private static final Unit doNothing() {
      return Unit.INSTANCE;
   }

   /**
    * Used as the remembered default for onToggleChanged.
    */
   private static final Unit ignoreBoolean(boolean it) {
      return Unit.INSTANCE;
   }

   /**
    * Used as the remembered default for onFlagChanged.
    */
   private static final Unit ignoreToggle(boolean it) {
      return Unit.INSTANCE;
   }

   /**
    * Used as the remembered default for onPathChanged, and it rejects a null string.
    */
   private static final Unit ignoreText(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Used as the remembered default for onQueryChanged, and it rejects a null filter state.
    */
   private static final Unit ignoreFilterState(FilterState it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Used as the remembered default for onEntryClicked, and it rejects a null item.
    */
   private static final Unit ignoreItem(FileModel it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Receives the path string clicked in SftpPathView and wraps it in a new FileModel with fixed
    * remaining arguments before passing it to onEntryClicked.
    */
   private static final Unit submitPathItem(Function1 $onEntryClicked, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      $onEntryClicked.invoke(new FileModel(it, "", 0L, true, 0));
      return Unit.INSTANCE;
   }

   /**
    * Leaving selection mode is reported through onPathChanged as an option id string, not through
    * a separate callback.
    */
   private static final Unit dismissSelectionMode(Function1 $onPathChanged) {
      $onPathChanged.invoke("sftp_option_title_selection_dismiss");
      return Unit.INSTANCE;
   }

   /**
    * The more button reports the id sftp_option_title_selection_more through the same
    * onPathChanged callback that the popup receives at 387.
    */
   private static final Unit openSelectionMoreOptions(Function1 $onPathChanged) {
      $onPathChanged.invoke("sftp_option_title_selection_more");
      return Unit.INSTANCE;
   }

   /**
    * Draws the more button's icon. When showMoreMenu is true it also shows the popup built from
    * the Active state's options. The body is skipped when the low bits of $changed equal 2.
    */
   private static final Unit moreButtonContent(boolean showMoreMenu, SelectionModeState selectionModeState, Function1 onPathChanged, Function1 onFlagChanged, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(958497735, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPageToolbar.<anonymous>.<anonymous> (SftpPageToolbar.kt:135)");
         }

         IconKt.e(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), null, null, ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getOnSurface(), $composer, 48, 4);
         if (showMoreMenu) {
            $composer.startReplaceGroup(1663715014);
            // The cast to Active holds because this lambda is only created in the Active branch of
            // sftpPageToolbar.
            List options = createMorePopupOptions(((SelectionModeState.Active)selectionModeState).getOptions(), $composer, 0);
            // The dismiss lambda is rebuilt whenever onFlagChanged compares as changed, so it
            // always calls the latest handler.
            boolean flagHandlerChanged = $composer.changed(onFlagChanged);
            Object dismissMenuAction = $composer.rememberedValue();
            if (flagHandlerChanged || dismissMenuAction == Composer.Companion.getEmpty()) {
               dismissMenuAction = (Function0<Unit>) () -> dismissMoreMenu(onFlagChanged);
               $composer.updateRememberedValue(dismissMenuAction);
            }

            // Option clicks in the popup are routed through onPathChanged, and closing the popup
            // goes through the dismiss lambda.
            SftpMorePopup.showMorePopup(options, onPathChanged, (Function0)dismissMenuAction, $composer, 0, 0);
         } else {
            // The hidden-menu branch opens its own empty group so the popup's group is not reused
            // when the menu reopens.
            $composer.startReplaceGroup(1657355643);
         }

         $composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit dismissMoreMenu(Function1 $onFlagChanged) {
      // Closing the popup reports false through onFlagChanged.
      $onFlagChanged.invoke(false);
      return Unit.INSTANCE;
   }

   private static final Unit restartSftpPageToolbar(String path, FilterState filterQuery, SelectionModeState selectionModeState, boolean showMoreMenu, SftpSortType sortType, boolean showSearch, boolean showSort, boolean showUpload, boolean showOptions, Function0 onExtraAction, Function1 onToggleChanged, Function1 onFlagChanged, Function1 onPathChanged, Function1 onQueryChanged, Function1 onEntryClicked, int $changed, int $changed1, int $default, Composer $composer, int $force) {
      sftpPageToolbar(path, filterQuery, selectionModeState, showMoreMenu, sortType, showSearch, showSort, showUpload, showOptions, onExtraAction, onToggleChanged, onFlagChanged, onPathChanged, onQueryChanged, onEntryClicked, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Maps option id strings to popup items in input order. Unrecognised ids are dropped,
    * duplicates produce duplicate items, and an empty input yields an empty list.
    */
   private static final List createMorePopupOptions(List options, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(556783254, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.createSftpSelectionModeMorePopupOptionsList (SftpPageToolbar.kt:160)");
      }

      $composer.startReplaceGroup(-1802198619);
      ArrayList items = new ArrayList<>();
      // Each element is cast to String, so the list must hold only strings.
      for (String option : (List<String>)options) {
         Object item;
         // Each case opens a replace group with its own key around its resource lookups, so the
         // groups stay distinct whichever ids appear and in whatever order.
         switch (option) {
            case "sftp_option_title_edit_in_terminal":
               $composer.startReplaceGroup(-1258761367);
               // Each option item keeps its id together with a localized label and a vector icon
               // loaded from resources.
               item = new SftpMoreItem.OptionItemData("sftp_option_title_edit_in_terminal", StringResources_androidKt.stringResource(R.string.edit_in_terminal, $composer, 6), VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_command_edit_item, $composer, 54));
               $composer.endReplaceGroup();
               break;
            case "sftp_option_title_copy":
               $composer.startReplaceGroup(-1259756343);
               item = new SftpMoreItem.OptionItemData("sftp_option_title_copy", StringResources_androidKt.stringResource(R.string.copy, $composer, 6), VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_copy_item, $composer, 54));
               $composer.endReplaceGroup();
               break;
            case "sftp_option_title_delete":
               $composer.startReplaceGroup(-1258066099);
               item = new SftpMoreItem.OptionItemData("sftp_option_title_delete", StringResources_androidKt.stringResource(R.string.delete, $composer, 6), VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_remove, $composer, 54));
               $composer.endReplaceGroup();
               break;
            case "sftp_option_title_download":
               $composer.startReplaceGroup(-1259435431);
               item = new SftpMoreItem.OptionItemData("sftp_option_title_download", StringResources_androidKt.stringResource(R.string.sftp_download, $composer, 6), VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_download_new, $composer, 54));
               $composer.endReplaceGroup();
               break;
            case "sftp_option_title_rename":
               $composer.startReplaceGroup(-1259101282);
               item = new SftpMoreItem.OptionItemData("sftp_option_title_rename", StringResources_androidKt.stringResource(R.string.sftp_rename, $composer, 6), VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_rename_item, $composer, 54));
               $composer.endReplaceGroup();
               break;
            case "sftp_option_title_copy_item_path":
               $composer.startReplaceGroup(-1258403627);
               item = new SftpMoreItem.OptionItemData("sftp_option_title_copy_item_path", StringResources_androidKt.stringResource(R.string.sftp_copy_path, $composer, 6), VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_copy_path, $composer, 54));
               $composer.endReplaceGroup();
               break;
            case "divider":
               $composer.startReplaceGroup(-1257763198);
               $composer.endReplaceGroup();
               // Every divider entry reuses the single SftpMoreItem.Divider instance instead of
               // building a new item.
               item = SftpMoreItem.Divider.instance;
               break;
            default:
               $composer.startReplaceGroup(-1257681669);
               $composer.endReplaceGroup();
               // An unknown id gives null, which the check below drops, so unsupported options
               // never reach the popup.
               item = null;
               break;
         }

         if (item != null) {
            items.add(item);
         }
      }

      $composer.endReplaceGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return items;
   }
}
