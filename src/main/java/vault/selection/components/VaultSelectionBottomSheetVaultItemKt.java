/*
 * Draws one tappable row of a vault picker list and the trailing badge that goes with it. The
 * public composable builds a full-width clickable row with a vault icon, the vault name and
 * trailing content chosen from the VaultBadge value: a check mark for a selected vault with no
 * badge, or one of three private badge rows. Each composable runs the same sequence on the shared
 * Composer. It opens a restart group, folds the caller's changed and defaults bits into a dirty
 * mask, then either emits its row node and children or skips to the group end. Last, it registers
 * a lambda that calls it again through its restart helper.
 */
package vault.selection.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.theme.ExtendedMaterialTheme;

import app.vaults.selector.VaultBadge;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CheckKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

/**
 * Holds only static members and no fields. The row and the three badge composables share nothing
 * but the Composer passed down from the row to each badge.
 */
public abstract class VaultSelectionBottomSheetVaultItemKt {

    /**
     * The changed word carries per-parameter change bits in three-bit slots, in parameter order.
     * The slots start at bit 1: vaultName is masked by 6, isSelected by 48, badge by 384, onClick
     * by 3072 and modifier by 24576. Bit 16 of defaults marks the modifier as omitted by the
     * caller.
     */
    public static final void VaultSelectionBottomSheetVaultItem(
        String vaultName,
        boolean isSelected,
        VaultBadge badge,
        final Function0 onClick,
        Modifier modifier,
        Composer composer,
        final int changed,
        final int defaults
    ) {
        int dirty;
        Modifier modifier2;
        // The key 1935155661 is repeated in traceEventStart below. The restart group it opens must
        // be closed by endRestartGroup on both the execute and the skip path.
        Composer startRestartGroup = composer.startRestartGroup(1935155661);
        // A zero slot means the caller did not know whether the value changed, so the composer
        // compares it. For example, an unchanged vaultName yields 2 and a changed one yields 4,
        // ORed into the dirty mask.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(vaultName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(isSelected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // Bit 512 of the badge slot selects changedInstance over changed, so the badge is
            // compared either by identity or by equality.
            dirty |= ((changed & 512) == 0 ? startRestartGroup.changed(badge) : startRestartGroup.changedInstance(badge)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 2048 : 1024;
        }
        // An omitted modifier gets both slot bits (24576) without any comparison. The 8192 bit
        // stays set, so the skip test below still treats the modifier as unchanged.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
            modifier2 = modifier;
        } else if ((changed & 24576) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier2) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        // The mask 9363 keeps bit 0 plus the lower "same" bit of each of the five slots, and 9362
        // is the value when every slot reports unchanged and bit 0 is clear. Example: only the
        // name changed gives 4 instead of 2 in its slot, so the masked value is 9360 and the body
        // runs. Bit 0 is passed separately and is set by the restart helper.
        if (startRestartGroup.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if ((defaults & 16) != 0) {
                // The default is substituted only when the body runs. The restart lambda then
                // captures the substituted value, and because it also passes defaults on, the
                // default is applied again on the next run.
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1935155661, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetVaultItem (VaultSelectionBottomSheetVaultItem.kt:41)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // fillMaxWidth is applied before clickable, and the padded modifier is built from this
            // result. That way the click target spans the full row width. The mask 15 leaves the
            // four optional clickable arguments before onClick at their library defaults, and
            // onClick runs on each tap.
            Modifier clickableModifier = ClickableKt.clickable_oSLSa3U$default(SizeKt.fillMaxWidth$default(modifier2, 0.0f, 1, null), false, null, null, null, onClick, 15, null);
            float horizontalPadding = Dp.m(20);
            // The same 10 feeds the second value in the modifier at the next line and the spacer
            // width between icon and name. Changing it moves both.
            float spacing = 10;
            Modifier paddedModifier = PaddingKt.o(clickableModifier, horizontalPadding, Dp.m(spacing));
            // Row layout node: measure policy, composition locals, key hash and modifier
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(startRestartGroup, paddedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.b();
            // A composer without an applier cannot build layout nodes, so this fails early through
            // invalidApplier.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The reusable node opened here stays open while the icon, spacer, text and badge are
            // emitted, so they all become children of this row. It is closed by endNode.
            startRestartGroup.startReusableNode();
            // On the first composition the node is created from the constructor. On later passes
            // the existing node is reused and only the updater writes below change it.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // The updater writes the measure policy, the composition locals, the key hash and the
            // materialized modifier onto the row node, so a later pass with a new modifier or
            // locals updates the same node.
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageVector vaultIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_one_vault_new, startRestartGroup, 54);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The icon color and the name color are read separately but from the same
            // getTextPrimary call, so both follow the one theme color.
            long contentColor = extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary();
            Modifier.Companion companion = Modifier.Companion;
            float iconSize = 16;
            IconKt.e(vaultIcon, null, SizeKt.p(companion, Dp.m(iconSize)), contentColor, startRestartGroup, 432, 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), startRestartGroup, 6);
            int overflow = TextOverflow.Companion.b();
            TextStyle textStyle = extendedMaterialTheme.getTypography(startRestartGroup, 6).getBody1();
            long textColor = extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary();
            // dirty & 14 hands the vaultName change bits straight to the text call. The text can
            // then skip re-rendering when the name is unchanged.
            TextKt.j(vaultName, RowScope.c(rowScope, companion, 1.0f, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
                    false, 1, 0, null, textStyle, startRestartGroup, dirty & 14, 24960, 110584);
            // Badges are matched by equality against the four singleton instances of VaultBadge.
            // Each branch uses its own replace-group key, so a switch of badge type discards the
            // old trailing content instead of reusing its slots.
            if (Intrinsics.areEqual(badge, VaultBadge.NoBadge.instance)) {
                startRestartGroup.startReplaceGroup(993524687);
                // The inner group exists for both values of isSelected: key 993577511 wraps the
                // check icon, and 990923601 is an empty group. Either way exactly two groups are
                // open here, which the two endReplaceGroup calls close.
                if (isSelected) {
                    startRestartGroup.startReplaceGroup(993577511);
                    ImageVector checkIcon = CheckKt.getCheck(Icons.INSTANCE.getDefault());
                    long checkColor = extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary();
                    IconKt.e(checkIcon, null, SizeKt.p(companion, Dp.m(iconSize)), checkColor, startRestartGroup, 432, 0);
                } else {
                    startRestartGroup.startReplaceGroup(990923601);
                }
                startRestartGroup.endReplaceGroup();
                startRestartGroup.endReplaceGroup();
            } else if (Intrinsics.areEqual(badge, VaultBadge.EnableSyncBadge.instance)) {
                startRestartGroup.startReplaceGroup(-383579024);
                // Passing null with defaults 1 makes the badge fall back to Modifier.Companion.
                // The changed value 0 leaves its own comparison to run.
                VaultSelectionEnableSyncBadge(null, startRestartGroup, 0, 1);
                startRestartGroup.endReplaceGroup();
            } else if (Intrinsics.areEqual(badge, VaultBadge.InviteMembersBadge.instance)) {
                startRestartGroup.startReplaceGroup(-383576173);
                VaultSelectionInviteMembersBadge(null, startRestartGroup, 0, 1);
                startRestartGroup.endReplaceGroup();
            } else {
                // A badge equal to none of the four instances opens and closes an empty group and
                // then throws NoWhenBranchMatchedException. The pending-access branch below is
                // therefore reached only on an exact match.
                if (!Intrinsics.areEqual(badge, VaultBadge.PendingAccessBadge.instance)) {
                    startRestartGroup.startReplaceGroup(-383594330);
                    startRestartGroup.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                startRestartGroup.startReplaceGroup(-383573229);
                VaultSelectionPendingAccessBadge(null, startRestartGroup, 0, 1);
                startRestartGroup.endReplaceGroup();
            }
            // This closes the row node opened by startReusableNode, after every child, including
            // the chosen badge, has been emitted.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path no child is emitted. The composer jumps past the slots already
            // stored for this group and keeps the previous output.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup returns null when the group needs no restart scope, and in that case no
        // lambda is registered.
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier2;
            // The lambda captures the original arguments together with the changed and defaults
            // words. A later recomposition of this scope alone can then rerun the row without its
            // caller.
            endRestartGroup.updateScope((restartComposer, flags) -> restartVaultItem(vaultName, isSelected, badge, onClick, finalModifier, changed, defaults, restartComposer, flags));
        }
    }

    /**
     * Reruns the row for a recomposition of its own scope. The changed word is ORed with 1, which
     * sets bit 0 and makes shouldExecute run the body even when every slot reports unchanged. The
     * flags argument is not used, and the Unit result fits the lambda's return type.
     */
    private static final Unit restartVaultItem(String vaultName, boolean isSelected, VaultBadge badge, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        VaultSelectionBottomSheetVaultItem(vaultName, isSelected, badge, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a row of a no-cloud-sync icon, a 5-unit spacer and the enable_sync label. Only the
     * modifier is a parameter, so the change mask has one slot masked by 6, and bit 1 of defaults
     * marks the modifier as omitted.
     */
    private static final void VaultSelectionEnableSyncBadge(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(-101871865);
        // With the modifier omitted, dirty is changed | 6. For the call from the row, changed is
        // 0, so dirty is 6, and the skip test below sees 6 & 3 == 2 and may skip.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.changed(modifier2) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        // The body runs when bit 0 is set or the modifier slot differs from 2, that is, when the
        // modifier changed or its state is unknown.
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-101871865, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionEnableSyncBadge (VaultSelectionBottomSheetVaultItem.kt:92)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(startRestartGroup, modifier2);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.b();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_no_cloud_sync, startRestartGroup, 54);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            long contentColor = extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary();
            Modifier.Companion companion = Modifier.Companion;
            // This icon uses 16, the same value the row uses for its own vault icon and check
            // mark, but here it is a literal rather than a shared local.
            IconKt.e(icon, null, SizeKt.p(companion, Dp.m(16)), contentColor, startRestartGroup, 432, 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(5)), startRestartGroup, 6);
            // The label comes from string resources on each run of the body, so it follows the
            // current locale.
            String label = StringResources_androidKt.stringResource(R.string.enable_sync, startRestartGroup, 6);
            int overflow = TextOverflow.Companion.b();
            TextStyle textStyle = extendedMaterialTheme.getTypography(startRestartGroup, 6).getBody1();
            // The text always gets the plain Modifier.Companion rather than the row modifier. The
            // row modifier reaches only the row node through the materialized modifier.
            TextKt.j(label, companion, extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle,
                    startRestartGroup, 48, 24960, 110584);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier2;
            // The captured modifier is the one after any default substitution. The restart keeps
            // the same changed and defaults words, with bit 0 forced by the helper.
            endRestartGroup.updateScope((restartComposer, flags) -> restartEnableSyncBadge(finalModifier, changed, defaults, restartComposer, flags));
        }
    }

    /**
     * Reruns the enable-sync badge with bit 0 of changed set, so its body executes again even if
     * the modifier slot says unchanged. The flags argument is not used.
     */
    private static final Unit restartEnableSyncBadge(Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        VaultSelectionEnableSyncBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Follows the same structure as the enable-sync badge, including the defaults and skip logic.
     * It differs only in its group key, its icon resource and the label string resource.
     */
    private static final void VaultSelectionInviteMembersBadge(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(67374345);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.changed(modifier2) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(67374345, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionInviteMembersBadge (VaultSelectionBottomSheetVaultItem.kt:121)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(startRestartGroup, modifier2);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.b();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_invite_team_member, startRestartGroup, 54);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            long contentColor = extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary();
            Modifier.Companion companion = Modifier.Companion;
            IconKt.e(icon, null, SizeKt.p(companion, Dp.m(16)), contentColor, startRestartGroup, 432, 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(5)), startRestartGroup, 6);
            // The label uses the create_team_promo_screen_add_members_title string, so editing
            // that resource also changes this badge.
            String label = StringResources_androidKt.stringResource(R.string.create_team_promo_screen_add_members_title, startRestartGroup, 6);
            int overflow = TextOverflow.Companion.b();
            TextStyle textStyle = extendedMaterialTheme.getTypography(startRestartGroup, 6).getBody1();
            TextKt.j(label, companion, extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle,
                    startRestartGroup, 48, 24960, 110584);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier2;
            endRestartGroup.updateScope((restartComposer, flags) -> restartInviteMembersBadge(finalModifier, changed, defaults, restartComposer, flags));
        }
    }

    /**
     * Reruns the invite-members badge from its restart scope. It forces execution through bit 0
     * and passes the same defaults, so an omitted modifier is substituted again.
     */
    private static final Unit restartInviteMembersBadge(Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        VaultSelectionInviteMembersBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Uses the same flag handling as the other badges, but the row modifier is built from the
     * container color and a rounded shape before the node is created. It uses a 12-unit icon
     * instead of 16.
     */
    private static final void VaultSelectionPendingAccessBadge(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(273219156);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.changed(modifier2) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(273219156, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionPendingAccessBadge (VaultSelectionBottomSheetVaultItem.kt:150)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The container color is read before the node is opened because it feeds the modifier
            // that becomes the row's materialized modifier.
            long badgeColor = extendedMaterialTheme.getColors(startRestartGroup, 6).getContainer();
            // The value 5 feeds the corner radius, the first inset value and the spacer width
            // after the icon. The second inset value is 2.
            float spacing = 5;
            // rounded badge background with inner padding
            Modifier badgeModifier = PaddingKt.o(BackgroundKt.c(modifier2, badgeColor, RoundedCornerShapeKt.c(Dp.m(spacing))), Dp.m(spacing), Dp.m(2));
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            // Here the materialized modifier is the composed badge modifier, not the raw argument,
            // so the caller's modifier sits beneath the color and inset additions.
            Modifier materializedModifier = ComposedModifierKt.e(startRestartGroup, badgeModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.b();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_lock_outline, startRestartGroup, 54);
            long contentColor = extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary();
            Modifier.Companion companion = Modifier.Companion;
            IconKt.e(icon, null, SizeKt.p(companion, Dp.m(12)), contentColor, startRestartGroup, 432, 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), startRestartGroup, 6);
            // The label is read from the pending_access string resource, in the same way as in the
            // other two badges.
            String label = StringResources_androidKt.stringResource(R.string.pending_access, startRestartGroup, 6);
            int overflow = TextOverflow.Companion.b();
            TextStyle textStyle = extendedMaterialTheme.getTypography(startRestartGroup, 6).getBody1();
            TextKt.j(label, companion, extendedMaterialTheme.getColors(startRestartGroup, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle,
                    startRestartGroup, 48, 24960, 110584);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Closes the restart group opened with key 273219156 on both paths before the restart
        // lambda is attached.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier2;
            endRestartGroup.updateScope((restartComposer, flags) -> restartPendingAccessBadge(finalModifier, changed, defaults, restartComposer, flags));
        }
    }

    /**
     * Reruns the pending-access badge with bit 0 of changed forced, so its body executes again. It
     * passes the captured modifier and the original defaults word. The flags argument is not used.
     */
    private static final Unit restartPendingAccessBadge(Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        VaultSelectionPendingAccessBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
