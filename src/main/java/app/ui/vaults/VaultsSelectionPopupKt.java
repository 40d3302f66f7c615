/*
 * Shows a vault picker as a popup placed at the top-start corner, shifted by an offset.
 * VaultsSelectionPopup opens the popup, popupSurface draws a surface inside it, and
 * vaultItemsColumn lays out one row per entry of vaultsSelectorState.getVaultSelectorItems(). Each
 * clickable row reports its item through onItemClick and then calls onDismissRequest. Each
 * composable keeps change flags in an int and skips its body when nothing relevant changed.
 * restartVaultsSelectionPopup lets Compose re-run the popup with the same arguments.
 */
package app.ui.vaults;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;

import vault.selection.components.VaultSelectionBottomSheetAllVaultsItemKt;
import vault.selection.components.VaultSelectionBottomSheetItems;
import vault.selection.components.VaultSelectionBottomSheetLoadingVaultItemKt;
import vault.selection.components.VaultSelectionBottomSheetPromoItems;
import vault.selection.components.VaultSelectionBottomSheetVaultItemKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.vaults.selector.VaultBadge;
import app.vaults.selector.VaultSelectorItem;
import app.vaults.selector.VaultsSelectorState;

import app.theme.ExtendedMaterialTheme;

public abstract class VaultsSelectionPopupKt {

    /**
     * $changed carries a change state for each parameter, set by the caller, and bit 0 of $default
     * marks offset as omitted. $dirty starts from $changed and asks the composer about any
     * parameter whose group the caller left at zero. The groups are: offset at bits 1–2 (4
     * changed, 2 same), vaultsSelectorState at 4–5 (32/16), onItemClick at 7–8 (256/128) and
     * onDismissRequest at 10–11 (2048/1024).
     */
    public static final void VaultsSelectionPopup(long offset, VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Composer composer = $composer.startRestartGroup(-142489442);
        int defaultOffset = $default & 1;
        if (defaultOffset != 0) {
            // An omitted offset is marked 6. Its low bit reads as unchanged, because the default
            // is filled in below rather than compared.
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = (composer.changed(offset) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(vaultsSelectorState) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(onItemClick) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the "same" bit of every group with bit 0 clear. If only
        // onItemClick changed, its group holds 256 and bit 7 is clear. The masked value is then
        // 1042 and the body runs. Setting bit 0 always forces a run.
        if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // The default is filled in only when the body runs. The restart lambda passes $default
            // again, so the same substitution repeats on every restart.
            if (defaultOffset != 0) {
                // Packed offset of (0, 0)
                long zero = 0;
                offset = IntOffset.f(zero & 0xffffffffL | zero << 32);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-142489442, $dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionPopup (VaultsSelectionPopup.kt:39)");
            }
            // The popup is anchored top-start and shifted by offset. Its content is a remembered
            // lambda, keyed to match popupSurface's trace key, that forwards the state and both
            // callbacks. The shifted $dirty bits move the change states of offset and
            // onDismissRequest into the Popup's own parameter positions.
            AndroidPopup_androidKt.Popup_K5zGePQ(Alignment.Companion.getTopStart(), offset, onDismissRequest, new PopupProperties(true, true, true, false, false, 24, null),
                    ComposableLambdaKt.rememberComposableLambda(-1283359461, true,
                    (Function2) (innerComposer, innerChanged) -> popupSurface(vaultsSelectorState, onItemClick, onDismissRequest, (Composer) innerComposer, (Integer) innerChanged), composer, 54), composer,
                    $dirty << 3 & 0x70 | 0x6c06 | $dirty >> 3 & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the output from the previous pass is kept.
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the lambda registered on it re-invokes the popup through
        // restartVaultsSelectionPopup with the original $changed and $default.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // offset may have been reassigned above, and the lambda needs an effectively final
            // local, so the value is copied here.
            long finalOffset = offset;
            scopeUpdateScope.updateScope((restartComposer, restartChanged) -> restartVaultsSelectionPopup(finalOffset, vaultsSelectorState, onItemClick, onDismissRequest, $changed, $default, restartComposer, restartChanged));
        }
    }

    /**
     * Popup content. The body runs unless the low two bits of $changed equal 2 and bit 0 is clear.
     */
    private static final Unit popupSurface(VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1283359461, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionPopup.<anonymous> (VaultsSelectionPopup.kt:50)");
            }
            // The Surface is given three values: a shape built from a value of 20, the theme
            // background colour and a shadowElevation of 3. The Modifier is given a value of 260.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(20));
            long background = ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getBackground();
            float shadowElevation = Dp.m(3);
            // The Surface content is another remembered lambda whose key matches
            // vaultItemsColumn's trace key. It forwards the same state and callbacks.
            SurfaceKt.c(SizeKt.u(Modifier.Companion, Dp.m(260)), shape, background, 0L, 0.0F, shadowElevation, null,
                    ComposableLambdaKt.rememberComposableLambda(861314144, true,
                    (Function2) (innerComposer, innerChanged) -> vaultItemsColumn(vaultsSelectorState, onItemClick, onDismissRequest, (Composer) innerComposer, (Integer) innerChanged), $composer, 54), $composer,
                    12779526, 88);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a column layout node directly and composes one row per selector item, in list order.
     * An empty list yields an empty column.
     */
    private static final Unit vaultItemsColumn(VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(861314144, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionPopup.<anonymous>.<anonymous> (VaultsSelectionPopup.kt:57)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // One spacing value feeds verticalArrangement and two of the padding arguments, so
            // changing it changes both.
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.m(spacing));
            Modifier wrappedModifier = SizeKt.y(Modifier.Companion, null, false, 3, null);
            float bottomPadding = Dp.m(spacing);
            Modifier modifier = PaddingKt.r(wrappedModifier, 0.0F, Dp.m(spacing), 0.0F, bottomPadding, 5, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), $composer, 6);
            // The composer's long key hash is reduced to an int for the node's key-hash setter.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e($composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The layout node is created from the companion's constructor while the composer is
            // inserting, and reused on later passes. endNode further down closes this node.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // The measure policy, composition locals, key hash and materialized modifier are each
            // paired with the matching nodeCompanion setter on the node's composer.
            Composer nodeComposer = Updater.c($composer);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(nodeComposer, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.i(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // This group wraps the whole loop and is closed before endNode, which keeps group and
            // node nesting in step.
            $composer.startReplaceGroup(398211234);
            // Each item kind opens its own replace group with a distinct key. If the kind at a
            // position changes, its slots are replaced rather than reused.
            for (VaultSelectorItem item : (List<VaultSelectorItem>) vaultsSelectorState.getVaultSelectorItems()) {
                // Singleton kinds are matched by equality with their instance, and VaultItem is
                // matched by type. The All-vaults row takes isSelectionUniform from the state, not
                // from the item.
                if (Intrinsics.areEqual(item, VaultSelectorItem.AllVaultsItem.instance)) {
                    $composer.startReplaceGroup(-1822299445);
                    boolean selectionIsUniform = vaultsSelectorState.isSelectionUniform();
                    // Using | instead of || makes all three checks run every time, so each records
                    // its value. The handler is rebuilt only when one of them changed or the slot
                    // still reads Empty. The same pattern repeats for every clickable row.
                    boolean invalid = $composer.changed(onItemClick) | $composer.changedInstance(item) | $composer.changed(onDismissRequest);
                    Object onClick = $composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = (Function0) () -> onAllVaultsItemClick(onItemClick, item, onDismissRequest);
                        $composer.updateRememberedValue(onClick);
                    }
                    VaultSelectionBottomSheetAllVaultsItemKt.VaultSelectionBottomSheetAllVaultsItem(selectionIsUniform, (Function0) onClick, null, $composer, 0, 4);
                    $composer.endReplaceGroup();
                } else if (item instanceof VaultSelectorItem.VaultItem) {
                    $composer.startReplaceGroup(-1822286971);
                    VaultSelectorItem.VaultItem vaultItem = (VaultSelectorItem.VaultItem) item;
                    String vaultName = vaultItem.getVaultName();
                    boolean isChecked = vaultItem.isChecked();
                    VaultBadge badge = vaultItem.getBadge();
                    boolean invalid = $composer.changed(onItemClick) | $composer.changedInstance(item) | $composer.changed(onDismissRequest);
                    Object onClick = $composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = (Function0) () -> onVaultItemClick(onItemClick, item, onDismissRequest);
                        $composer.updateRememberedValue(onClick);
                    }
                    VaultSelectionBottomSheetVaultItemKt.VaultSelectionBottomSheetVaultItem(vaultName, isChecked, badge, (Function0) onClick, null, $composer, 0, 16);
                    $composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(item, VaultSelectorItem.AddVaultItem.instance)) {
                    $composer.startReplaceGroup(-1822272851);
                    boolean invalid = $composer.changed(onItemClick) | $composer.changedInstance(item) | $composer.changed(onDismissRequest);
                    Object onClick = $composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = (Function0) () -> onAddVaultItemClick(onItemClick, item, onDismissRequest);
                        $composer.updateRememberedValue(onClick);
                    }
                    VaultSelectionBottomSheetItems.VaultSelectionBottomSheetAddVaultItem((Function0) onClick, null, $composer, 0, 2);
                    $composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(item, VaultSelectorItem.AddVaultPromoItem.instance)) {
                    $composer.startReplaceGroup(-1822263278);
                    boolean invalid = $composer.changed(onItemClick) | $composer.changedInstance(item) | $composer.changed(onDismissRequest);
                    Object onClick = $composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = (Function0) () -> onAddVaultPromoItemClick(onItemClick, item, onDismissRequest);
                        $composer.updateRememberedValue(onClick);
                    }
                    VaultSelectionBottomSheetPromoItems.VaultSelectionBottomSheetAddVaultPromoItem((Function0) onClick, null, $composer, 0, 2);
                    $composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(item, VaultSelectorItem.DividerItem.instance)) {
                    $composer.startReplaceGroup(-1822253951);
                    BottomSheetItemKt.BottomSheetDivider($composer, 0);
                    $composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(item, VaultSelectorItem.LoadingVaultItem.instance)) {
                    $composer.startReplaceGroup(-1822250962);
                    VaultSelectionBottomSheetLoadingVaultItemKt.VaultSelectionBottomSheetLoadingVaultItem(null, $composer, 0, 1);
                    $composer.endReplaceGroup();
                } else {
                    // Any other item kind opens and closes an empty group, keeping group starts
                    // and ends paired, and then throws NoWhenBranchMatchedException.
                    $composer.startReplaceGroup(-1822300385);
                    $composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the item first, then dismisses, so onItemClick always runs before onDismissRequest.
     * If onItemClick throws, onDismissRequest is not called. The three handlers below follow the
     * same order.
     */
    private static final Unit onAllVaultsItemClick(Function1 onItemClick, VaultSelectorItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onVaultItemClick(Function1 onItemClick, VaultSelectorItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onAddVaultItemClick(Function1 onItemClick, VaultSelectorItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onAddVaultPromoItemClick(Function1 onItemClick, VaultSelectorItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. It re-calls VaultsSelectionPopup with bit 0 ORed into $changed, the bit
     * that forces the body check to run. $default is passed unchanged, so an omitted offset is
     * filled in again.
     */
    private static final Unit restartVaultsSelectionPopup(long offset, VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, int $changed, int $default, Composer $composer, int restartChanged) {
        VaultsSelectionPopup(offset, vaultsSelectorState, onItemClick, onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
