/*
 * Renders the vault filter button of the connections tab bar as a clickable surface. Its colors,
 * width, label and trailing parts depend on the tab bar policy and the vault selector state.
 * TabVaultsButton first resolves two colors by policy, a width of 140 in serial mode or 80
 * otherwise, and a label string. It then wraps tabVaultsButtonSurface in
 * TerminalRipple.ProvideTerminalRipple. The surface hands its body to tabVaultsButtonContent,
 * which lays out the vault icon, the label with an optional no-sync icon and, in serial mode with
 * vaults, a divider and dropdown arrow. Width and label reach the nested lambdas as State objects
 * read through the two small getters.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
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

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import policy.Policy;

import app.terminal.ui2.ConnectionsTabBarDefaults;
import app.terminal.ui2.TerminalRipple;

import app.theme.ExtendedMaterialTheme;

import app.vaults.selector.VaultSelectorItem;
import app.vaults.selector.VaultsSelectorState;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.Icons;

public abstract class TabVaultsButton {
    // Sample vault selector states.
    private static final List<TabVaultsButtonPreviewState> vaultFilterPresets = CollectionsKt.listOf(new TabVaultsButtonPreviewState[]{new TabVaultsButtonPreviewState("All vaults",
            new VaultsSelectorState(true,
            CollectionsKt.listOf(new VaultSelectorItem.VaultItem[]{new VaultSelectorItem.VaultItem(1L, "Personal Vault", true, null, 8, null),
            new VaultSelectorItem.VaultItem(2L, "Team Vault", true, null, 8, null)}))),
            new TabVaultsButtonPreviewState("One vault",
            new VaultsSelectorState(true,
            CollectionsKt.listOf(new VaultSelectorItem.VaultItem[]{new VaultSelectorItem.VaultItem(1L, "Personal Vault", false, null, 8, null),
            new VaultSelectorItem.VaultItem(2L, "Team Vault", true, null, 8, null)}))),
            new TabVaultsButtonPreviewState("No sync", new VaultsSelectorState(false, CollectionsKt.listOf(new VaultSelectorItem.VaultItem(1L, "Personal Vault", true, null, 8, null)))),
            new TabVaultsButtonPreviewState("No account", new VaultsSelectorState(false, CollectionsKt.emptyList()))});

    /**
     * All three inputs must be non-null. Any Policy other than manual, parallel or serial ends in
     * NoWhenBranchMatchedException during color selection.
     */
    public static final void TabVaultsButton(Policy connectionsTabBarMode, VaultsSelectorState vaultsSelectorState, Function0<Unit> onClick, Composer $composer, int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(connectionsTabBarMode, "connectionsTabBarMode");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer = $composer.startRestartGroup(-222815954);
        // Change flags go in bit pairs. The policy is compared with changed (4 or 2); the selector
        // state and click lambda use changedInstance (32 or 16, and 256 or 128).
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(connectionsTabBarMode) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changedInstance(vaultsSelectorState) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 147 masks the three "unchanged" bits plus bit 1. The body is skippable only when $dirty
        // & 147 equals 146, that is 2 + 16 + 128 with bit 1 clear.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-222815954, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton (TabVaultsButton.kt:57)");
            }
            Policy.SerialPolicy serial = Policy.SerialPolicy.INSTANCE;
            // Both flags are false outside serial mode, so the no-sync icon and the dropdown part
            // can only appear in serial mode. Example: serial policy, sync unavailable and an
            // empty item list give isSerialNoSyncOnAccount true and isSerialHasVaults false.
            boolean isSerialNoSyncOnAccount = Intrinsics.areEqual(connectionsTabBarMode, serial) && !vaultsSelectorState.isSyncAvailable();
            boolean isSerialHasVaults = Intrinsics.areEqual(connectionsTabBarMode, serial) && !vaultsSelectorState.getVaultSelectorItems().isEmpty();
            Policy.ManualPolicy manual = Policy.ManualPolicy.INSTANCE;
            // Background color depends on the tab bar mode.
            long bgColor;
            // Each branch opens a replace group with its own key, so a policy change swaps the
            // slot group instead of matching the previous branch's reads. The manual branch reads
            // the terminal palette from its composition local.
            if (Intrinsics.areEqual(connectionsTabBarMode, manual)) {
                composer.startReplaceGroup(622251383);
                bgColor = ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor();
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(connectionsTabBarMode, Policy.ParallelPolicy.INSTANCE)) {
                composer.startReplaceGroup(622253857);
                bgColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTabBackground();
                composer.endReplaceGroup();
            } else {
                // The group is opened and closed before throwing, so the exception does not leave
                // it open.
                if (!Intrinsics.areEqual(connectionsTabBarMode, serial)) {
                    composer.startReplaceGroup(622248368);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(622255895);
                composer.endReplaceGroup();
                bgColor = ColorTokens.getPaletteLowerF();
            }
            // Content color depends on the tab bar mode.
            long contentColor;
            // These branches mirror the background ones: terminal palette for manual, theme tab
            // content for parallel, and a color token for serial.
            if (Intrinsics.areEqual(connectionsTabBarMode, manual)) {
                composer.startReplaceGroup(622260341);
                contentColor = ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(connectionsTabBarMode, Policy.ParallelPolicy.INSTANCE)) {
                composer.startReplaceGroup(622262747);
                contentColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTabContent();
                composer.endReplaceGroup();
            } else {
                if (!Intrinsics.areEqual(connectionsTabBarMode, serial)) {
                    composer.startReplaceGroup(622257316);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(622264595);
                composer.endReplaceGroup();
                contentColor = ColorTokens.getPaletteK();
            }
            // Serial mode gets 140 and every other policy 80. rememberUpdatedState keeps one State
            // whose value is refreshed each pass, so the content lambda reads the current width.
            State<Dp> indicatorWidth = SnapshotStateKt.rememberUpdatedState(Dp.j(Dp.m(Intrinsics.areEqual(connectionsTabBarMode, serial) ? 140 : 80)), composer, 0);
            String label;
            // Label rules: an empty item list gives the no-account title. Serial mode with a
            // non-uniform selection shows the first visible vault's name. Every other case shows
            // the generic filter title.
            if (vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
                composer.startReplaceGroup(2110587494);
                label = StringResources_androidKt.stringResource(R.string.filter_vault_no_account_title, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2110680835);
                if (Intrinsics.areEqual(connectionsTabBarMode, serial) && !vaultsSelectorState.isSelectionUniform()) {
                    composer.startReplaceGroup(2110917458);
                    // firstOrNull yields null on an empty visible list, and a null name also falls
                    // back to the filter title. Example: serial mode, two items, non-uniform
                    // selection and no visible items give the filter_vault_title string.
                    VaultSelectorItem.VaultItem vaultItem = (VaultSelectorItem.VaultItem) CollectionsKt.firstOrNull(vaultsSelectorState.getVisibleVaultItems());
                    if (vaultItem != null) {
                        label = vaultItem.getVaultName();
                    } else {
                        label = null;
                    }
                    if (label == null) {
                        composer.startReplaceGroup(622286137);
                        label = StringResources_androidKt.stringResource(R.string.filter_vault_title, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(622283440);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2110817545);
                    label = StringResources_androidKt.stringResource(R.string.filter_vault_title, composer, 6);
                    composer.endReplaceGroup();
                }
                // Closes the group opened for the non-empty case, which encloses all the nested
                // label groups.
                composer.endReplaceGroup();
            }
            // The label is wrapped in State like the width, so the remembered lambdas see the
            // newest text.
            State<String> labelText = SnapshotStateKt.rememberUpdatedState(label, composer, 0);
            // The ripple provider gets the content color and a remembered lambda that captures
            // both colors, both flags and the two State holders. isSerialHasVaults is passed as
            // hasVaults and isSerialNoSyncOnAccount as noSync, in that order.
            TerminalRipple.ProvideTerminalRipple(contentColor, ComposableLambdaKt.rememberComposableLambda(-1937764817, true,
                    (Function2) (given0, given1) -> tabVaultsButtonSurface(onClick, bgColor, indicatorWidth, contentColor,
                    isSerialHasVaults, isSerialNoSyncOnAccount, labelText, (Composer) given0, (Integer) given1), composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped pass: the previously composed button is kept unchanged.
            composer.skipToGroupEnd();
        }
        // A non-null scope lets the runtime rerun only this function through the registered
        // lambda, with the original arguments and flags.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((given0, given1) -> renderTabVaultsButton(connectionsTabBarMode, vaultsSelectorState, onClick, $changed, given0, given1));
        }
    }

    /**
     * Reads the State where the value is used, inside the content lambda, and returns the float
     * that the outer modifier chain takes.
     */
    private static final float getIndicatorWidth(State<Dp> state) {
        return state.getValue().r();
    }

    /**
     * Same pattern for the label. The resolution above replaces a null vault name with a string
     * resource, so the value is never null here.
     */
    private static final String getLabelText(State<String> state) {
        return state.getValue();
    }

    /**
     * Draws the clickable surface: onClick and containerColor come from TabVaultsButton, the shape
     * is built from the value 10 and the height from ConnectionsTabBarDefaults. Its body is the
     * content lambda, remembered under its own key.
     */
    private static final Unit tabVaultsButtonSurface(Function0 onClick, long containerColor, State<Dp> indicatorWidth, long contentColor, boolean hasVaults, boolean noSync, State<String> labelText, Composer composer, int changed) {
        // Skips when the lambda's change bits read 2 and bit 1 is clear, keeping the previous
        // surface.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1937764817, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous> (TabVaultsButton.kt:93)");
            }
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(10));
            SurfaceKt.Surface_o_FOJdg(onClick,
                    SizeKt.i(SizeKt.C(Modifier.Companion, null, false, 3, null), ConnectionsTabBarDefaults.INSTANCE.getHeight()),
                    false, shape, containerColor, 0L, 0.0F, 0.0F, null, null,
                    ComposableLambdaKt.rememberComposableLambda(2006300228, true,
                    (Function2) (given0, given1) -> tabVaultsButtonContent(indicatorWidth, contentColor, hasVaults, noSync, labelText,
                    (Composer) given0, (Integer) given1), composer, 54), composer, 48, 6, 996);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the button body as nested nodes: an outer row, an inner label row and an optional
     * dropdown row. Each startReusableNode is matched by an endNode in the order the rows nest.
     */
    private static final Unit tabVaultsButtonContent(State<Dp> indicatorWidth, long contentColor, boolean hasVaults, boolean noSync, State<String> labelText, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2006300228, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous>.<anonymous> (TabVaultsButton.kt:101)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // Spacing is zero, so the gaps between children come only from the explicit spacers
            // built from gap.
            float spacing = Dp.m(0);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Arrangement.Horizontal horizontalArrangement = arrangement.spacedBy_D5KLDUw(spacing, alignmentCompanion.k());
            Alignment.Vertical verticalAlignment = alignmentCompanion.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The current indicator width, 140 or 80, feeds the outer modifier. The value 5 in gap
            // is then reused for the padding call, the spacers and the divider.
            Modifier modifierY = SizeKt.y(SizeKt.u(modifierCompanion, getIndicatorWidth(indicatorWidth)),
                    null, false, 3, null);
            float gap = 5;
            Modifier modifierP = PaddingKt.p(modifierY, Dp.m(gap), 0.0F, 2, null);
            MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composer, modifierP);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Node setup follows the same steps for every row here: applier check, create while
            // inserting or reuse otherwise, then push policy, locals, key hash and modifier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, modifierE, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            ImageVector.Companion imageVectorCompanion = ImageVector.Companion;
            // The leading vault icon is tinted with contentColor and has no content description.
            IconKt.e(VectorResources_androidKt.vectorResource(imageVectorCompanion, R.drawable.ic_one_vault_new, composer, 54), null,
                    SizeKt.p(PaddingKt.n(modifierCompanion, Dp.m(2)), Dp.m(16)), contentColor, composer, 432, 0);
            SpacerKt.a(SizeKt.p(modifierCompanion, Dp.m(gap)), composer, 6);
            Alignment.Vertical labelAlignment = alignmentCompanion.i();
            // The inner node holds the label text and, when noSync is set, the cloud icon.
            Modifier modifierD = SizeKt.d(RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null), 0.0F, 1, null);
            MeasurePolicy measurePolicy2 = RowKt.b(arrangement.h(), labelAlignment, composer, 48);
            int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierE2 = ComposedModifierKt.materializeModifier(composer, modifierD);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer updater2 = Updater.c(composer);
            Updater.i(updater2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater2, hashCode2, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater2, nodeCompanion.a());
            Updater.i(updater2, modifierE2, nodeCompanion.getSetModifier());
            int overflow = TextOverflow.Companion.b();
            // The label State is read here, so text changes reach this lambda.
            String label = getLabelText(labelText);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = theme.getTypography(composer, 6).getTabLabel();
            // The text uses contentColor and the theme's tab label style, with the overflow value
            // from TextOverflow.Companion passed among the other arguments.
            TextKt.j(label, rowScope.a(modifierCompanion, 1.0F, false), contentColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null,
                    textStyle, composer, 0, 24960, 110584);
            // Both branches open a replace group with distinct keys and share the single
            // endReplaceGroup below, so the group stays balanced whichever path runs.
            if (noSync) {
                composer.startReplaceGroup(-636362639);
                SpacerKt.a(SizeKt.p(modifierCompanion, Dp.m(gap)), composer, 6);
                ImageVector noSyncIcon = VectorResources_androidKt.vectorResource(imageVectorCompanion, R.drawable.ic_no_cloud_sync, composer, 54);
                // The no-sync icon takes its tint from the theme's tab content color, not
                // contentColor. Because noSync is true only in serial mode, this tint differs from
                // the label's, which uses the serial color token.
                long noSyncTint = theme.getColors(composer, 6).getTabContent();
                IconKt.e(noSyncIcon, null, SizeKt.p(modifierCompanion, Dp.m(15)), noSyncTint, composer, 432, 0);
            } else {
                composer.startReplaceGroup(-642547418);
            }
            composer.endReplaceGroup();
            // Closes the label node before the dropdown node starts, so the two are siblings in
            // the outer row.
            composer.endNode();
            // Only serial mode with at least one vault item shows the divider and arrow. Otherwise
            // an empty group keeps the slot structure aligned.
            if (hasVaults) {
                composer.startReplaceGroup(-1132205584);
                Alignment.Vertical dropdownAlignment = alignmentCompanion.i();
                Modifier modifierD2 = SizeKt.d(SizeKt.C(modifierCompanion,
                        null, false, 3, null), 0.0F, 1, null);
                MeasurePolicy measurePolicy3 = RowKt.b(arrangement.h(), dropdownAlignment, composer, 48);
                int hashCode3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierE3 = ComposedModifierKt.materializeModifier(composer, modifierD2);
                Function0 constructor3 = nodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor3);
                } else {
                    composer.useNode();
                }
                Composer updater3 = Updater.c(composer);
                Updater.i(updater3, measurePolicy3, nodeCompanion.getSetMeasurePolicy());
                Updater.i(updater3, localMap3, nodeCompanion.getSetResolvedCompositionLocals());
                Updater.i(updater3, hashCode3, nodeCompanion.getSetCompositeKeyHash());
                Updater.g(updater3, nodeCompanion.a());
                Updater.i(updater3, modifierE3, nodeCompanion.getSetModifier());
                SpacerKt.a(rowScope.a(modifierCompanion, 1.0F, false), composer, 0);
                // Thin divider in front of the dropdown arrow.
                BoxKt.b(BackgroundKt.d(SizeKt.u(SizeKt.d(PaddingKt.p(modifierCompanion,
                        Dp.m(gap), 0.0F, 2, null), 0.0F, 1, null), Dp.m(1)), ColorTokens.getPaletteLowerD(), null, 2, null), composer, 6);
                // The arrow icon comes from the Material default icon set and is tinted with
                // contentColor, like the vault icon.
                IconKt.e(KeyboardArrowDownKt.a(Icons.INSTANCE.getDefault()), null, SizeKt.p(modifierCompanion, Dp.m(15)), contentColor, composer,
                        432, 0);
                // Closes the dropdown node inside its replace group; the node must end before the
                // group ends to keep both stacks balanced.
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1138962654);
            }
            composer.endReplaceGroup();
            // Closes the outer row after both child nodes.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Recomposition entry: ORs bit 1 into the saved flags, passes them through updateChangedFlags
     * and calls TabVaultsButton again with the same policy, state and click handler.
     */
    private static final Unit renderTabVaultsButton(Policy connectionsTabBarMode, VaultsSelectorState vaultsSelectorState, Function0<Unit> onClick, int i, Composer composer, int i2) {
        TabVaultsButton(connectionsTabBarMode, vaultsSelectorState, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
