/*
 * Draws one selectable row of terminal shortcut keys with Compose, and supplies sample key groups
 * and fixed dp sizes. KeyGroupRow builds three nested layout nodes in order. An outer full-width
 * Row has a background that depends on selection and starts with a delete IconButton. Inside it, a
 * weighted inner Row lays out each key, sized by the span list from ShortcutLayoutKt.slotSpans. A
 * Box then holds a drag-handle icon. The dp values are set once in the static block and are read
 * by KeyGroupRow and through public getters, while buildKeyGroups uses createShortcut to make
 * KeyGroup lists of the type KeyGroupRow takes.
 */
package app.shortcuts.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.collections.CollectionsKt;

import com.server.auditor.ssh.client.navigation.ui.compose.KeyShortcutItem;
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;
import com.server.auditor.ssh.client.ssh.terminal.KeySpan;
import com.server.auditor.ssh.client.ssh.terminal.KeyType;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function0;

import app.icons.DragHandleKt;
import app.icons.IconPack;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import keyboard.ShortcutLayoutKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.layout.MeasurePolicy;

import shapes.KeyShapes;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Static-only holder; each float field is a dp value fixed by the static initializer, and
 * KeyGroupRow reads several of them for sizes that differ from their names.
 */
public abstract class ShortcutGroupsKt {
    /**
     * 55 dp; KeyGroupRow uses it as the height of the outer row.
     */
    private static final float labelWidth;
    private static final float keyGap;
    private static final float iconSpacing;
    private static final float trailingSpacing;
    /**
     * 15 dp of horizontal padding on each side of the drag-handle Box.
     */
    private static final float sectionPadding;
    /**
     * 14 dp; used as the width and height of the drag-handle icon.
     */
    private static final float rowPadding;
    /**
     * 35 dp; height of the inner key row, the same as one key unit width.
     */
    private static final float columnPadding;

    /**
     * Emits the row for one group. isSelected picks the selected or plain background, modifier
     * goes to the trailing Box and modifier2 to the outer Row. changed carries per-parameter
     * change bits from the caller. defaults marks the omitted parameters: 2 for isSelected, 8 for
     * modifier, 16 for modifier2.
     */
    public static final void KeyGroupRow(KeyGroup group, boolean isSelected, Function0 onDeleteGroup, Modifier modifier, Modifier modifier2, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(onDeleteGroup, "onDeleteGroup");
        Composer rowComposer = composer.startRestartGroup(-886641780);
        // Each parameter has a three-bit slot starting at bit 1, so group uses bits 1 to 3. If the
        // caller has not already settled it (changed & 6 is 0), it is compared with the remembered
        // value: 4 means changed, 2 means unchanged.
        int dirty = (changed & 6) == 0 ? (rowComposer.changed(group) ? 4 : 2) | changed : changed;
        // A defaulted parameter gets both bits of its slot set (48 for isSelected), so no
        // changed() comparison runs; its value is filled in once the body executes.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= rowComposer.changed(isSelected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The lambda is compared with changedInstance rather than changed.
            dirty |= rowComposer.changedInstance(onDeleteGroup) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= rowComposer.changed(modifier) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= rowComposer.changed(modifier2) ? 16384 : 8192;
        }
        // The body is skipped only when every parameter's low bit reads unchanged
        // (2+16+128+1024+8192 = 9362) and bit 0, the force flag, is clear. For example, a changed
        // group contributes 4 instead of 2, so bit 1 is clear, the masked value is 9360, and the
        // body runs.
        if (rowComposer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if ((defaults & 2) != 0) {
                isSelected = false;
            }
            // Both modifiers fall back to the empty Modifier when the caller omitted them.
            Modifier boxModifier = (defaults & 8) != 0 ? Modifier.Companion : modifier;
            Modifier rowModifier = (defaults & 16) != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-886641780, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.presentation.KeyGroupRow (KeyGroupRow.kt:53)");
            }
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical vertical = companion.getCenterVertically();
            // The outer row fills the available width and is labelWidth (55 dp) tall.
            Modifier sizedModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth$default(rowModifier, 0.0f, 1, null), labelWidth);
            long backgroundColor;
            // Each branch has its own replace group, which keeps the slot table aligned when
            // isSelected flips between compositions.
            if (isSelected) {
                rowComposer.startReplaceGroup(104003779);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(rowComposer, 6).getSelectedBackground();
                rowComposer.endReplaceGroup();
            } else {
                rowComposer.startReplaceGroup(104092005);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(rowComposer, 6).getBackground();
                rowComposer.endReplaceGroup();
            }
            // The chosen colour is drawn in KeyShapes.rowShape() beneath the row contents.
            Modifier backgroundModifier = BackgroundKt.background_bw27NRU(sizedModifier, backgroundColor, KeyShapes.rowShape());
            Arrangement arrangements = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangements.getStart(), vertical, rowComposer, 48);
            // Node setup follows a fixed order: read the key hash and locals, materialize the
            // modifier, create or reuse the node, then push the policy, locals, hash and modifier
            // through Updater. The same steps repeat for the keys Row and the Box.
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(rowComposer, 0));
            CompositionLocalMap rowLocalMap = rowComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(rowComposer, backgroundModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rowConstructor = nodeCompanion.getConstructor();
            if (rowComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            rowComposer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (rowComposer.getInserting()) {
                rowComposer.createNode(rowConstructor);
            } else {
                rowComposer.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl(rowComposer);
            Updater.setImpl(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(rowUpdater, rowKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.reconcile_impl(rowUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Leading delete button with onDeleteGroup as its click handler and content from
            // KeyGroupRowComposables. (dirty >> 6) & 14 moves onDeleteGroup's change bits into the
            // callee's first slot.
            IconButtonKt.IconButton(onDeleteGroup, null, false, null, null, null, KeyGroupRowComposables.instance.getKeyGroupRowPreview(), rowComposer, ((dirty >> 6) & 14) | 1572864, 62);
            // Key sizing: 35 dp per slot unit and 30 dp tall, with 5 dp between keys and between
            // the slots inside a wider key.
            float keyUnitWidth = DpKt.getDp(35);
            float keyHeight = DpKt.getDp(30);
            float keySpacing = DpKt.getDp(5);
            // One span per key, matched by position; List.get below throws
            // IndexOutOfBoundsException if this list is shorter than group.getKeys().
            List slotSpans = ShortcutLayoutKt.slotSpans(group);
            Arrangement.Horizontal keysArrangement = arrangements.getStart();
            Alignment.Vertical keysAlignment = companion.getCenterVertically();
            // The keys row takes whatever width the button and Box leave (weight 1f) and is
            // columnPadding (35 dp) tall.
            Modifier keysModifier = SizeKt.height_3ABfNKs(RowScope.weight$default(rowScope, Modifier.Companion, 1.0f, false, 2, null), columnPadding);
            MeasurePolicy keysPolicy = RowKt.rowMeasurePolicy(keysArrangement, keysAlignment, rowComposer, 54);
            int keysKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(rowComposer, 0));
            CompositionLocalMap keysLocalMap = rowComposer.getCurrentCompositionLocalMap();
            Modifier keysMaterialized = ComposedModifierKt.materializeModifier(rowComposer, keysModifier);
            Function0 keysConstructor = nodeCompanion.getConstructor();
            if (rowComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            rowComposer.startReusableNode();
            if (rowComposer.getInserting()) {
                rowComposer.createNode(keysConstructor);
            } else {
                rowComposer.useNode();
            }
            Composer keysUpdater = Updater.constructorImpl(rowComposer);
            Updater.setImpl(keysUpdater, keysPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(keysUpdater, keysLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(keysUpdater, keysKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.reconcile_impl(keysUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(keysUpdater, keysMaterialized, nodeCompanion.getSetModifier());
            // The variable-length key loop gets its own group, so the number of emitted keys can
            // change between compositions.
            rowComposer.startReplaceGroup(1081516400);
            int index = 0;
            for (Object item : group.getKeys()) {
                int nextIndex = index + 1;
                // index becomes negative only after int overflow, and in that case
                // throwIndexOverflow throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                TerminalKeyboardShortcut shortcut = (TerminalKeyboardShortcut) item;
                int span = ((Number) slotSpans.get(index)).intValue();
                // A spacer goes only before keys after the first, so n keys get n−1 gaps of
                // keySpacing. The empty branch still opens a group, so both paths leave the same
                // group structure.
                if (index > 0) {
                    rowComposer.startReplaceGroup(2072852290);
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, keySpacing), rowComposer, 6);
                } else {
                    rowComposer.startReplaceGroup(2068951436);
                }
                rowComposer.endReplaceGroup();
                // A key covers its slots plus the gaps between those slots.
                KeyShortcutItem.keyShortcutItem(shortcut, BackgroundKt.background_bw27NRU(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier.Companion, DpKt.getDp(DpKt.getDp(span * keyUnitWidth) + DpKt.getDp((span - 1) * keySpacing))), keyHeight), ExtendedMaterialTheme.INSTANCE.getColors(rowComposer, 6).getKeyBackground(), KeyShapes.keyShape()), rowComposer, 0, 0);
                index = nextIndex;
            }
            rowComposer.endReplaceGroup();
            // Closes the keys Row, so the Box that follows becomes its sibling inside the outer
            // Row.
            rowComposer.endNode();
            Alignment boxAlignment = Alignment.Companion.getCenter();
            // The Box fills the row height, gets sectionPadding (15 dp) on the left and right, and
            // centres its content.
            Modifier paddedModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxHeight$default(boxModifier, 0.0f, 1, null), sectionPadding, 0.0f, 2, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(rowComposer, 0));
            CompositionLocalMap boxLocalMap = rowComposer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(rowComposer, paddedModifier);
            Function0 boxConstructor = nodeCompanion.getConstructor();
            if (rowComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            rowComposer.startReusableNode();
            if (rowComposer.getInserting()) {
                rowComposer.createNode(boxConstructor);
            } else {
                rowComposer.useNode();
            }
            Composer boxUpdater = Updater.constructorImpl(rowComposer);
            Updater.setImpl(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(boxUpdater, boxKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.reconcile_impl(boxUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(boxUpdater, boxMaterialized, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Drag-handle icon, rowPadding (14 dp) square, with no content description and tinted
            // with the theme icon colour.
            IconKt.Icon_ww6aTOc(DragHandleKt.getDragHandle(IconPack.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, rowPadding), ExtendedMaterialTheme.INSTANCE.getColors(rowComposer, 6).getIconTint(), rowComposer, 432, 0);
            // The first endNode closes the Box and the second closes the outer Row, matching the
            // three node starts above.
            rowComposer.endNode();
            rowComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Stores the resolved defaults so the restart lambda captures them.
            modifier = boxModifier;
            modifier2 = rowModifier;
        } else {
            // Nothing relevant changed, so the previous output is kept.
            rowComposer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own; the lambda re-invokes
        // KeyGroupRow with the same arguments and flags.
        ScopeUpdateScope scope = rowComposer.endRestartGroup();
        if (scope != null) {
            boolean selected = isSelected;
            Modifier restartModifier = modifier;
            Modifier restartModifier2 = modifier2;
            scope.updateScope((restartComposer, restartChanged) -> restartKeyGroupRow(group, selected, onDeleteGroup, restartModifier, restartModifier2, changed, defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Re-enters KeyGroupRow on recomposition. changed | 1 sets bit 0, which shouldExecute receives
     * as the force flag, so the body runs again.
     */
    private static final Unit restartKeyGroupRow(KeyGroup keyGroup, boolean isSelected, Function0 onDeleteGroup, Modifier modifier, Modifier modifier2, int changed, int defaults, Composer composer, int changedFlags) {
        KeyGroupRow(keyGroup, isSelected, onDeleteGroup, modifier, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The public getters expose these dp constants to other code.
     */
    public static final float getRowPadding() {
        return rowPadding;
    }

    public static final float getIconSpacing() {
        return iconSpacing;
    }

    public static final float getTrailingSpacing() {
        return trailingSpacing;
    }

    public static final float getKeyGap() {
        return keyGap;
    }

    public static final float getLabelWidth() {
        return labelWidth;
    }

    /**
     * Builds four fixed groups with 4, 3, 2 and 1 keys; only Shift+Tab uses KeySpan.DOUBLE. Each
     * call creates new lists and shortcut objects.
     */
    public static final List buildKeyGroups() {
        return CollectionsKt.listOf(new KeyGroup("controls", CollectionsKt.listOf(createShortcut("Esc", KeyType.CONTROL, KeySpan.SINGLE), createShortcut("Tab", KeyType.CONTROL, KeySpan.SINGLE), createShortcut("/", KeyType.TERMINAL_INPUT, KeySpan.SINGLE), createShortcut("|", KeyType.TERMINAL_INPUT, KeySpan.SINGLE))), new KeyGroup("combos", CollectionsKt.listOf(createShortcut("Shift+Tab", KeyType.CONTROL, KeySpan.DOUBLE), createShortcut("Ctrl", KeyType.DIFFERENT_STATE, KeySpan.SINGLE), createShortcut("Up", KeyType.ARROW_KEYS, KeySpan.SINGLE))), new KeyGroup("partial", CollectionsKt.listOf(createShortcut("Down", KeyType.ARROW_KEYS, KeySpan.SINGLE), createShortcut("^B, X", KeyType.CUSTOM, KeySpan.SINGLE))), new KeyGroup("single", CollectionsKt.listOf(createShortcut("Enter", KeyType.CONTROL, KeySpan.SINGLE))));
    }

    /**
     * The label fills both the first and third constructor arguments; the remaining arguments are
     * fixed values.
     */
    private static final TerminalKeyboardShortcut createShortcut(String label, KeyType keyType, KeySpan keySpan) {
        return new TerminalKeyboardShortcut(label, null, label, keyType, false, keySpan, 18, null);
    }

    static {
        // Runs once when the class is initialized, before any getter or KeyGroupRow reads these
        // fields.
        labelWidth = DpKt.getDp(55);
        keyGap = DpKt.getDp(5);
        // A single value, 10 dp, is shared by iconSpacing and trailingSpacing.
        float spacing = 10;
        iconSpacing = DpKt.getDp(spacing);
        trailingSpacing = DpKt.getDp(spacing);
        sectionPadding = DpKt.getDp(15);
        rowPadding = DpKt.getDp(14);
        columnPadding = DpKt.getDp(35);
    }
}
