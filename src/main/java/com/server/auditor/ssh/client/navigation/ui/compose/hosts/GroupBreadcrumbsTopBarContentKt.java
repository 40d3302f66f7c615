/*
 * Draws a rounded, clickable top-bar row with a group icon, the group name (an empty string when
 * null) and a drop-down arrow, and shows the GroupBreadcrumbsItems list below it only while
 * expanded is true. The one public function follows the Composer protocol. It records a change bit
 * pair per parameter and skips the body when every input is reported unchanged. It fills omitted
 * parameters with no-op lambdas and false, emits the row node, and registers a restart lambda that
 * calls it again with the same arguments. Tapping the row only invokes onGroupClick; expanded
 * never changes here, so the caller must flip it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;

public abstract class GroupBreadcrumbsTopBarContentKt {
    /**
     * Each bit of defaults marks an omitted parameter: 2 for onGroupClick, 4 for expanded and 64
     * for onGroupItemClick. The onGroupClick and onGroupItemClick callbacks are Function0 and
     * Function1 taking a Long id, as the casts in the default lambdas show.
     */
    public static final void GroupBreadcrumbsTopBarContent(final String groupName, Function0 onGroupClick, boolean expanded, final boolean itemsSelectable, final List groupItems, final Function0 onDismissGroupBreadcrumb, Function1 onGroupItemClick, Composer composer, final int changed, final int defaults) {
        Function0 onGroupClickValue;
        boolean expandedValue;
        Function1 onGroupItemClickValue;
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(1167163498);
        // Collect per-parameter change bits for skipping
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(groupName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            // An omitted parameter gets both bits of its pair, 48 = 32|16, so it never counts as
            // changed and it skips the changedInstance check.
            dirty |= 48;
            onGroupClickValue = onGroupClick;
        } else {
            onGroupClickValue = onGroupClick;
            if ((changed & 48) == 0) {
                dirty |= startRestartGroup.changedInstance(onGroupClickValue) ? 32 : 16;
            }
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            expandedValue = expanded;
        } else {
            expandedValue = expanded;
            if ((changed & 384) == 0) {
                dirty |= startRestartGroup.changed(expandedValue) ? 256 : 128;
            }
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(itemsSelectable) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(groupItems) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismissGroupBreadcrumb) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
            onGroupItemClickValue = onGroupItemClick;
        } else {
            onGroupItemClickValue = onGroupItemClick;
            if ((1572864 & changed) == 0) {
                dirty |= startRestartGroup.changedInstance(onGroupItemClickValue) ? 1048576 : 524288;
            }
        }
        // The mask keeps bit 0 and each pair's lower bit, which together make 599186 without bit
        // 0. The body therefore runs when bit 0 is set or when any parameter reports the changed
        // bit instead of the same bit. Otherwise it skips to the group end.
        if (startRestartGroup.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
            // Default filling happens only when the body runs. Remembered slots are read in call
            // order, so these conditional remember calls depend on defaults staying the same
            // between compositions.
            if ((defaults & 2) != 0) {
                Object rememberedGroupClick = startRestartGroup.rememberedValue();
                // The no-op lambda is created once, on the first composition, and reused
                // afterwards, so its identity stays stable.
                if (rememberedGroupClick == Composer.Companion.getEmpty()) {
                    rememberedGroupClick = new Function0() {
                        @Override
                        public final Object invoke() {
                            Unit GroupBreadcrumbsTopBarContent$lambda$3$lambda$2;
                            GroupBreadcrumbsTopBarContent$lambda$3$lambda$2 = GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent$lambda$3$lambda$2();
                            return GroupBreadcrumbsTopBarContent$lambda$3$lambda$2;
                        }
                    };
                    startRestartGroup.updateRememberedValue(rememberedGroupClick);
                }
                onGroupClickValue = (Function0) rememberedGroupClick;
            }
            if ((defaults & 4) != 0) {
                // Omitting expanded means the row starts collapsed, and no item list is composed.
                expandedValue = false;
            }
            if ((defaults & 64) != 0) {
                Object rememberedGroupItemClick = startRestartGroup.rememberedValue();
                if (rememberedGroupItemClick == Composer.Companion.getEmpty()) {
                    rememberedGroupItemClick = new Function1() {
                        @Override
                        public final Object invoke(Object id) {
                            Unit GroupBreadcrumbsTopBarContent$lambda$5$lambda$4;
                            GroupBreadcrumbsTopBarContent$lambda$5$lambda$4 = GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent$lambda$5$lambda$4((Long) id);
                            return GroupBreadcrumbsTopBarContent$lambda$5$lambda$4;
                        }
                    };
                    startRestartGroup.updateRememberedValue(rememberedGroupItemClick);
                }
                onGroupItemClickValue = (Function1) rememberedGroupItemClick;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1167163498, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContent (GroupBreadcrumbsTopBarContent.kt:41)");
            }
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignmentCompanion.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float spacing = 10;
            // The clip to a 10dp rounded shape comes before clickable, so the click ripple stays
            // inside the rounded corners.
            Modifier clippedModifier = ClipKt.clip(modifierCompanion, RoundedCornerShapeKt.c(Dp.m(spacing)));
            // The click lambda is recreated when onGroupClick changed
            boolean groupClickChanged = (dirty & 112) == 32;
            Object rememberedRowClick = startRestartGroup.rememberedValue();
            if (groupClickChanged || rememberedRowClick == Composer.Companion.getEmpty()) {
                // The lambda captures the resolved callback, either the caller's or the remembered
                // no-op.
                final Function0 clickTarget = onGroupClickValue;
                rememberedRowClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        return GroupBreadcrumbsTopBarContentKt.invokeGroupClick(clickTarget);
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedRowClick);
            }
            Modifier rowModifier = SizeKt.C(ClickableKt.clickable$default(clippedModifier, false, null, null, null, (Function0) rememberedRowClick, 15, null), alignmentCompanion.g(), false, 2, null);
            // The row centres its children horizontally; the 54 passes change flags for the two
            // constant arguments.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, startRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A null applier cannot host the row node, so invalidApplier is called before the node
            // is started.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // A new layout node is created only while the composer is inserting; on later passes
            // the existing node is reused, and the Updater calls below refresh its properties.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.c(startRestartGroup);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeComposer, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(nodeComposer, nodeCompanion.a());
            Updater.i(nodeComposer, materialized, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // The children run in this order: a 10dp spacer, a 20dp group icon, another 10dp
            // spacer, the weighted name text, a 5dp spacer and a 24dp arrow. Both icons use the
            // same select-group content description.
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, Dp.m(spacing)), startRestartGroup, 6);
            IconKt.d(PainterResources_androidKt.painterResource(R.drawable.ic_group, startRestartGroup, 6), StringResources_androidKt.stringResource(R.string.content_description_select_group, startRestartGroup, 6), SizeKt.p(modifierCompanion, Dp.m(20)), 0L, startRestartGroup, Painter.$stable | 384, 8);
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, Dp.m(spacing)), startRestartGroup, 6);
            String text = groupName == null ? "" : groupName;
            // A weight of 1 with fill false lets the name take the width left over by the
            // fixed-size spacers and icons, so the arrow stays at the end.
            Modifier weightModifier = rowScope.weight(modifierCompanion, 1.0f, false);
            float smallSpacing = 5;
            float endPadding = Dp.m(smallSpacing);
            // The padding is 0 at the start and 5dp on the top, end and bottom; the body1 style
            // comes from ExtendedMaterialTheme.
            TextKt.j(text, PaddingKt.r(weightModifier, 0.0f, Dp.m(smallSpacing), endPadding, Dp.m(smallSpacing), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getBody1(), startRestartGroup, 0, 24960, 110588);
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, Dp.m(smallSpacing)), startRestartGroup, 6);
            IconKt.e(ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_select_group, startRestartGroup, 6), SizeKt.p(modifierCompanion, Dp.m(24)), 0L, startRestartGroup, 384, 8);
            // endNode closes the row, so the item list below becomes a sibling of the row rather
            // than a child of it.
            startRestartGroup.endNode();
            if (expandedValue) {
                // Each branch has its own replace-group key, so switching expanded swaps the list
                // in or out cleanly instead of matching it against the empty branch.
                startRestartGroup.startReplaceGroup(-1085885967);
                // Shifting dirty right by 9 moves the pairs for itemsSelectable (1024/2048),
                // groupItems, onDismissGroupBreadcrumb and onGroupItemClick (524288/1048576) down
                // to 2/4 through 1024/2048, the first four slots of GroupBreadcrumbsItems. The
                // mask 8190 keeps bits 1 to 12 and drops bit 0.
                GroupBreadcrumbsItemsKt.GroupBreadcrumbsItems(itemsSelectable, groupItems, onDismissGroupBreadcrumb, onGroupItemClickValue, startRestartGroup, (dirty >> 9) & 8190);
            } else {
                startRestartGroup.startReplaceGroup(-1088808616);
            }
            startRestartGroup.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // These copies hold the resolved values, so the restart lambda passes the actual callbacks
        // and expanded state. The defaults mask is passed unchanged, so on a restart the
        // remembered defaults are applied again.
        final Function0 restartGroupClick = onGroupClickValue;
        final boolean restartExpanded = expandedValue;
        final Function1 restartGroupItemClick = onGroupItemClickValue;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope means there is nothing to restart, so no lambda is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    Unit GroupBreadcrumbsTopBarContent$lambda$6;
                    GroupBreadcrumbsTopBarContent$lambda$6 = GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent$lambda$6(groupName, restartGroupClick, restartExpanded, itemsSelectable, groupItems, onDismissGroupBreadcrumb, restartGroupItemClick, changed, defaults, (Composer) nextComposer, ((Integer) force).intValue());
                    return GroupBreadcrumbsTopBarContent$lambda$6;
                }
            });
        }
    }

    /**
     * This no-op is the default onGroupClick, used when the caller omits that parameter.
     */
    private static final Unit GroupBreadcrumbsTopBarContent$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * This is the default onGroupItemClick; it ignores the id and returns Unit.
     */
    private static final Unit GroupBreadcrumbsTopBarContent$lambda$5$lambda$4(Long id) {
        return Unit.INSTANCE;
    }

    /**
     * Calls the captured click callback and returns Unit. The remembered row-click lambda
     * delegates here.
     */
    private static final Unit invokeGroupClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * This restart entry re-runs the composable with the original arguments. It sets bit 0 in
     * changed and passes it through updateChangedFlags, so the rerun executes instead of skipping.
     */
    private static final Unit GroupBreadcrumbsTopBarContent$lambda$6(String groupName, Function0 onGroupClick, boolean expanded, boolean itemsSelectable, List groupItems, Function0 onDismissGroupBreadcrumb, Function1 onGroupItemClick, int changed, int defaults, Composer composer, int force) {
        GroupBreadcrumbsTopBarContent(groupName, onGroupClick, expanded, itemsSelectable, groupItems, onDismissGroupBreadcrumb, onGroupItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
