/*
 * Draws the terminal's extra-keys panel as a scrolling vertical grid whose first cell is a
 * customize button and whose other cells each hold one key group. TerminalAdditionalKeyboardSlide
 * chooses key height and spacing from expanded, derives the minimum grid cell width from them, and
 * remembers a grid-content lambda that calls populateLazyGrid. Each group cell goes through
 * KeyGroupItemContent and showKeyGroup to KeyGroupCell, which lays the group's keys in a row and
 * colours each key by its toggle state. Key presses and double presses reach the caller only
 * through onKeyPress and onDoubleKeyPress, and the customize button only through
 * onCustomizeKeyboardClick.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.IOSOverscrollEffectKt;
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.KeyToggleState;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import app.icons.IconPack;
import app.icons.ManageShortcutsGearIconKt;
import app.terminal.extrapanel.ExtraPanelState;
import app.terminal.extrapanel.PanelToggleState;
import app.terminal.keys.ShortcutMapperKt;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

import keyboard.ShortcutLayoutKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import androidx.compose.foundation.OverscrollEffect;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.unit.Dp;

public abstract class TerminalAdditionalKeyboardSlideKt {
    /**
     * Collapsed and expanded sizes; expanded switches both key height and gap together, so cell
     * width and key widths scale as a pair.
     */
    private static final float CollapsedKeyHeight = Dp.constructorImpl(35);
    private static final float ExpandedKeyHeight = Dp.constructorImpl(60);
    private static final float CollapsedSpacing = Dp.constructorImpl(7);
    private static final float ExpandedSpacing = Dp.constructorImpl(10);

    public static final void TerminalAdditionalKeyboardSlide(
        boolean expanded,
        ExtraPanelState extraPanelState,
        PanelToggleState panelToggleState,
        long backgroundColor,
        Function1 onKeyPress,
        Function1 onDoubleKeyPress,
        Function0 onCustomizeKeyboardClick,
        Modifier modifier,
        Composer composer,
        int changed,
        int defaultMask
    ) {
        Modifier currentModifier;
        Composer composerG = composer.startRestartGroup(-62699492);
        // Every parameter has a 3-bit slot in changed (expanded 6, extraPanelState 48,
        // panelToggleState 384, and so on); a slot the caller already filled is kept, otherwise
        // the composer's comparison sets the changed or same bit.
        int dirty = (changed & 6) == 0 ? changed | (composerG.changed(expanded) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= composerG.changed(extraPanelState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerG.changed(panelToggleState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerG.changed(backgroundColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // Callbacks are compared with changedInstance, by instance, so passing a new lambda
            // each time counts as a change.
            dirty |= composerG.changedInstance(onKeyPress) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerG.changedInstance(onDoubleKeyPress) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerG.changedInstance(onCustomizeKeyboardClick) ? 1048576 : 524288;
        }
        // Bit 128 of defaultMask means the modifier was omitted; its slot is then marked as
        // needing no comparison.
        if ((defaultMask & 128) != 0) {
            dirty |= 12582912;
            currentModifier = modifier;
        } else if ((changed & 12582912) == 0) {
            currentModifier = modifier;
            dirty |= composerG.changed(currentModifier) ? 8388608 : 4194304;
        } else {
            currentModifier = modifier;
        }
        // The body is skipped only when every slot in mask 4793491 reads unchanged and no forced
        // run is requested.
        if (composerG.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            if ((defaultMask & 128) != 0) {
                // Applied only inside the executed branch, so an omitted modifier becomes
                // Modifier.Companion before use.
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-62699492, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalAdditionalKeyboardSlide (TerminalAdditionalKeyboardSlide.kt:56)");
            }
            float keyHeight = expanded ? ExpandedKeyHeight : CollapsedKeyHeight;
            float spacing = expanded ? ExpandedSpacing : CollapsedSpacing;
            // A grid cell holds four keys and the three gaps between them.
            float cellWidth = Dp.constructorImpl(Dp.constructorImpl(4 * keyHeight) + Dp.constructorImpl(3 * spacing));
            float gridPadding = 10;
            // Adaptive columns are each at least this wide and fit as many as the width allows;
            // collapsed gives 4*35 + 3*7 = 161 dp plus 10 = 171 dp, expanded 4*60 + 3*10 = 270 dp
            // plus 10 = 280 dp.
            GridCells.Adaptive columns = new GridCells.Adaptive(Dp.constructorImpl(cellWidth + Dp.constructorImpl(gridPadding)), null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Modifier modifierF = SizeKt.fillMaxWidth$default(currentModifier, 0.0f, 1, null);
            // The column stacks its children from the top and centres them horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerG, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerG, 0));
            CompositionLocalMap currentCompositionLocalMap = composerG.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerG, modifierF);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A composer with no applier cannot host a layout node, so it fails here before any
            // node is made.
            if (composerG.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerG.startReusableNode();
            // A new node is created on first composition; later passes reuse the existing one.
            if (composerG.getInserting()) {
                composerG.createNode(constructor);
            } else {
                composerG.useNode();
            }
            // Pushes measure policy, composition locals, key hash and modifier to the node;
            // setImpl only writes a value that differs from the last one.
            Composer updater = Updater.constructorImpl(composerG);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(updater, Integer.valueOf(compositeKeyHash), nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            float verticalPadding = Dp.constructorImpl(gridPadding);
            // The grid is padded by the same 10 that widens each cell.
            PaddingValues contentPadding = PaddingKt.PaddingValues_YgX7TsA(Dp.constructorImpl(gridPadding), verticalPadding);
            // Rows are spaced by the key spacing, so the gap between groups matches the gap
            // between keys.
            Arrangement.HorizontalOrVertical verticalSpacing = arrangement.spacedBy_0680j_4(spacing);
            Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getCenter();
            OverscrollEffect overscrollEffect = IOSOverscrollEffectKt.rememberIOSOverScrollEffect(Orientation.Vertical, null, null, composerG, 6, 6);
            // Weight 1 gives the grid whatever height is left in the column, and the fading edge
            // is drawn over that scrolling area.
            Modifier modifierScrollFadingEdge = ScrollFadingEdgeKt.scrollFadingEdge(ColumnScope.weight$default(columnScopeInstance, Modifier.Companion, 1.0f, false, 2, null), 0.0f, 0.0f, composerG, 0, 3);
            boolean customizeClickChanged = (dirty & 3670016) == 1048576;
            // The remembered lambda captures cellWidth, keyHeight, spacing, state and callbacks;
            // any of them changing makes it stale. Expanded is covered through keyHeight and
            // spacing, which are derived from it.
            boolean invalid = composerG.changed(cellWidth) | customizeClickChanged | (dirty & 112) == 32 | (dirty & 7168) == 2048 | (dirty & 896) == 256 | composerG.changed(keyHeight) | composerG.changed(spacing) | (dirty & 57344) == 16384 | (dirty & 458752) == 131072;
            Object objC = composerG.rememberedValue();
            // Empty means nothing was remembered yet, as on first composition.
            if (invalid || objC == Composer.Companion.getEmpty()) {
                Function1 gridContent = scope -> populateLazyGrid(extraPanelState, onCustomizeKeyboardClick, cellWidth, backgroundColor, panelToggleState, keyHeight, spacing, onKeyPress, onDoubleKeyPress, (LazyGridScope) scope);
                composerG.updateRememberedValue(gridContent);
                objC = gridContent;
            }
            // The grid receives the remembered lambda, so its content is rebuilt only when the
            // captured values change.
            LazyGridDslKt.LazyVerticalGrid(columns, modifierScrollFadingEdge, null, contentPadding, false, verticalSpacing, horizontalArrangement, null, false, overscrollEffect, (Function1) objC, composerG, 1572864, 0, 404);
            composerG.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerG.skipToGroupEnd();
        }
        // A non-null scope means this call can be restarted by itself later; the lambda reruns it
        // with the caller's original flags and bit 0 set.
        ScopeUpdateScope scopeUpdateScope = composerG.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier modifier3 = currentModifier;
            scopeUpdateScope.updateScope((obj, obj2) -> updateTerminalAdditionalKeyboardSlide(expanded, extraPanelState, panelToggleState, backgroundColor, onKeyPress, onDoubleKeyPress, onCustomizeKeyboardClick, modifier3, changed, defaultMask, obj, obj2));
        }
    }

    /**
     * Fills the grid: first the customize button, then one item per key group from
     * extraPanelState. Group cells get their key from the group id and a null content type, and
     * each draws itself through KeyGroupItemContent. The key list is read once here, so the item
     * count and the list KeyGroupItemContent indexes into are the same.
     */
    private static final Unit populateLazyGrid(
        ExtraPanelState extraPanelState,
        Function0 function0,
        float cellWidth,
        long backgroundColor,
        PanelToggleState extraPanelState2,
        float keyHeight,
        float spacing,
        Function1 onKey,
        Function1 onDoubleClick,
        LazyGridScope lazyVerticalGrid
    ) {
        // A fixed string key keeps the button's identity stable; lazy grid keys must be unique, so
        // no group id may equal it.
        LazyGridScope.item$default(lazyVerticalGrid, "customize_keyboard_button", null, null, ComposableLambdaKt.composableLambdaInstance(1959667610, true, (Function3) (item, itemComposer, itemChanged) -> CustomizeKeyboardButton(function0, cellWidth, (LazyGridItemScope) item, (Composer) itemComposer, (Integer) itemChanged)), 6, null);
        List<KeyGroup> listKeyboardShortcuts = extraPanelState.getKeyboardShortcuts();
        Function1 keySelector = group -> keyGroupKey((KeyGroup) group);
        NullKeySelector contentTypeSelector = NullKeySelector.INSTANCE;
        // Item keys are group ids, so groups need distinct ids; the null argument leaves spans at
        // their default.
        lazyVerticalGrid.items(listKeyboardShortcuts.size(), new ListItemMapper(keySelector, listKeyboardShortcuts), null, new ListItemTypeMapper(contentTypeSelector, listKeyboardShortcuts), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1117249557, true, new KeyGroupItemContent(listKeyboardShortcuts, backgroundColor, extraPanelState2, keyHeight, spacing, onKey, onDoubleClick)));
        return Unit.INSTANCE;
    }

    /**
     * Draws the customize button cell with the gear icon and the localized label; clicking it
     * calls function0.
     */
    private static final Unit CustomizeKeyboardButton(
        Function0 function0,
        final float cellWidth,
        LazyGridItemScope item,
        Composer composer,
        int changed
    ) {
        // Skips the button when the grid's flags have bit 4 set and bit 0 clear.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1959667610, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalAdditionalKeyboardSlide.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalAdditionalKeyboardSlide.kt:91)");
            }
            // The button's height comes from TerminalExtraPanelKeyFaceKt.getPadding() and its
            // width is fixed at cellWidth after wrapping its content width.
            TerminalUIColorButtonKt.TerminalUIColorButton(ManageShortcutsGearIconKt.getManageShortcutsGearIcon(IconPack.INSTANCE), StringResources_androidKt.stringResource(R.string.customize_keyboard_terminal_button, composer, 6), function0, SizeKt.width(SizeKt.wrapContentWidth$default(SizeKt.height(Modifier.Companion, TerminalExtraPanelKeyFaceKt.getPadding()), null, false, 3, null), cellWidth), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The group id becomes the grid key, which keeps a cell's state tied to its group when groups
     * move.
     */
    private static final Object keyGroupKey(KeyGroup group) {
        return group.getId();
    }

    /**
     * Lays one key group out as a centred row with one face per key. Each key's width spans
     * spanCount slots taken from ShortcutLayoutKt.slotSpans, and its colours come from its toggle
     * state looked up in toggleStates. Here, too, defaultMask bit 128 marks an omitted modifier.
     */
    private static final void KeyGroupCell(
        final KeyGroup group,
        long backgroundColor,
        final PanelToggleState toggleStates,
        final float keyHeight,
        final float spacing,
        final Function1 onKey,
        final Function1 onDoubleClick,
        Modifier modifier,
        Composer composer,
        int changed,
        int defaultMask
    ) {
        Modifier currentModifier;
        Composer composerG = composer.startRestartGroup(-110786944);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composerG.changed(group) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerG.changed(backgroundColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerG.changed(toggleStates) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerG.changed(keyHeight) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerG.changed(spacing) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerG.changedInstance(onKey) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerG.changedInstance(onDoubleClick) ? 1048576 : 524288;
        }
        if ((defaultMask & 128) != 0) {
            dirty |= 12582912;
            currentModifier = modifier;
        } else if ((changed & 12582912) == 0) {
            currentModifier = modifier;
            dirty |= composerG.changed(currentModifier) ? 8388608 : 4194304;
        } else {
            currentModifier = modifier;
        }
        // As in the panel, the row is skipped only when every slot reads unchanged and no forced
        // run is requested.
        if (composerG.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            if ((defaultMask & 128) != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-110786944, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.KeyGroupCell (TerminalAdditionalKeyboardSlide.kt:132)");
            }
            // Key colours come from the terminal palette supplied through composition locals, not
            // from the material theme.
            TerminalPalette terminalPalette = (TerminalPalette) composerG.consume(TerminalPaletteLocalKt.getLocalTerminalPalette());
            // Spans are matched to keys by position, so this list needs at least as many entries
            // as the group has keys.
            List spans = ShortcutLayoutKt.slotSpans(group);
            Arrangement arrangement = Arrangement.INSTANCE;
            Alignment.Companion companion = Alignment.Companion;
            // Keys sit spacing apart, centred on both axes.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement.spacedBy_D5KLDUw(spacing, companion.getCenterHorizontally()), companion.getCenterVertically(), composerG, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerG, 0));
            CompositionLocalMap currentCompositionLocalMap = composerG.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerG, currentModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composerG.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerG.startReusableNode();
            if (composerG.getInserting()) {
                composerG.createNode(constructor);
            } else {
                composerG.useNode();
            }
            Composer updater = Updater.constructorImpl(composerG);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(updater, Integer.valueOf(compositeKeyHash), nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The replace group wraps the loop so the number of keys can differ between passes.
            composerG.startReplaceGroup(1838366803);
            Iterable keys = group.getKeys();
            int index = 0;
            for (Object item : keys) {
                int nextIndex = index + 1;
                // Stops the loop if the Int index has wrapped past its maximum.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                TerminalKeyboardShortcut key = (TerminalKeyboardShortcut) item;
                KeyToggleState toggleState = ShortcutMapperKt.getShortcutToggleState(toggleStates, key);
                int spanCount = ((Number) spans.get(index)).intValue();
                // INITIAL uses the tint fill with a ui border, PRESSED the faint fill with the
                // same border, and HOLD a solid ui fill bordered in the background colour. Any
                // other state throws.
                long keyBgColor = switch (toggleState) {
                    case INITIAL -> terminalPalette.getUiTintColor();
                    case PRESSED -> terminalPalette.getUiFaintColor();
                    case HOLD -> terminalPalette.getUiColor();
                    default -> throw new NoWhenBranchMatchedException();
                };
                long keyBorderColor = switch (toggleState) {
                    case INITIAL -> terminalPalette.getUiColor();
                    case PRESSED -> terminalPalette.getUiColor();
                    case HOLD -> terminalPalette.getBackground();
                    default -> throw new NoWhenBranchMatchedException();
                };
                // Text colour is the same in every state.
                long keyTextColor = terminalPalette.getUiColor();
                // keyFace takes one more parameter before the callbacks, so shifting by 3 moves
                // the onKey and onDoubleClick slots up one place. backgroundColor's slot (112)
                // lines up unchanged, and 196608 marks the literal true as static.
                int shiftedDirty = dirty << 3;
                // A key spanning several slots also covers the gaps between them.
                TerminalExtraPanelKeyFaceKt.keyFace(key, backgroundColor, keyBgColor, keyBorderColor, keyTextColor, true, onKey, onDoubleClick, SizeKt.width(Modifier.Companion, Dp.constructorImpl(Dp.constructorImpl(spanCount * keyHeight) + Dp.constructorImpl((spanCount - 1) * spacing))), composerG, (dirty & 112) | 196608 | (shiftedDirty & 3670016) | (shiftedDirty & 29360128), 0);
                index = nextIndex;
            }
            composerG.endReplaceGroup();
            composerG.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerG.skipToGroupEnd();
        }
        // The restart lambda rebuilds the cell from the same arguments, using the caller's
        // original flags with bit 0 set.
        ScopeUpdateScope scopeUpdateScope = composerG.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier modifier3 = currentModifier;
            scopeUpdateScope.updateScope((obj, obj2) -> updateKeyGroupCell(
                group, backgroundColor, toggleStates, keyHeight, spacing,
                onKey, onDoubleClick, modifier3, changed, defaultMask,
                obj, obj2
            ));
        }
    }

    private static final Unit updateKeyGroupCell(KeyGroup group, long backgroundColor, PanelToggleState toggleStates, float keyHeight, float spacing, Function1 onKey, Function1 onDoubleClick, Modifier modifier, int changed, int defaultMask, Composer composer, int changed2) {
        // Forces a rerun of KeyGroupCell by setting bit 0 in the original flags before they are
        // updated for the restart.
        KeyGroupCell(group, backgroundColor, toggleStates, keyHeight, spacing, onKey, onDoubleClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    private static final Unit updateTerminalAdditionalKeyboardSlide(boolean expanded, ExtraPanelState extraPanelState, PanelToggleState extraPanelState2, long backgroundColor, Function1 onKey, Function1 onDoubleClick, Function0 function0, Modifier modifier, int changed, int defaultMask, Composer composer, int changed2) {
        // Reruns the whole panel with the caller's original flags plus bit 0, keeping the default
        // mask so an omitted modifier is still replaced.
        TerminalAdditionalKeyboardSlide(expanded, extraPanelState, extraPanelState2, backgroundColor, onKey, onDoubleClick, function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Public entry for one group cell; KeyGroupItemContent calls it with a null modifier and
     * default mask 128, so the cell uses Modifier.Companion.
     */
    public static final void showKeyGroup(final KeyGroup keyGroup, long keyGroupColor, PanelToggleState buttonsToggleState, final float keyHeight, float spacing, Function1 onKey, Function1 onDoubleClick, Modifier modifier, Composer composer, int changed, final int defaultMask) {
        KeyGroupCell(keyGroup, keyGroupColor, buttonsToggleState, keyHeight, spacing, onKey, onDoubleClick, modifier, composer, changed, defaultMask);
    }
}
