/*
 * Draws the grouped host list as an adaptive lazy grid. GroupsAndHostsList decodes the change
 * mask, picks a theme background and hands buildGridContent a map from header to items.
 * buildGridContent emits a full-width title row for each non-empty header, then one
 * GroupsAndHostsItemContent cell per item, keyed by itemKey and typed by NoContentType. After each
 * pass, updateGroupsAndHostsList is registered so the call can be replayed with the same
 * arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.BackgroundKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;

public abstract class GroupsAndHostsListKt {
    /**
     * Smallest adaptive cell width, 280dp. On a 600dp-wide grid, the 10dp side padding leaves
     * 580dp, and with 10dp gaps two columns fit.
     */
    private static final float minCellWidth = Dp.m(280);

    private static final GridItemSpan fullLineSpan(LazyGridItemSpanScope lazyGridItemSpanScope) {
        Intrinsics.checkNotNullParameter(lazyGridItemSpanScope, "$this$item");
        return GridItemSpan.a(LazyGridSpanKt.a(lazyGridItemSpanScope.a()));
    }

    /**
     * The map's iteration order sets group order on screen. i carries change bits for each
     * argument, and bit 8 of i2 marks a defaulted modifier.
     */
    public static final void GroupsAndHostsList(final Map<GroupsAndHostsHeader, List<GroupHostItemData>> list, final boolean z, final Function2 onClickAction, final Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Modifier modifier2;
        int i4;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer startRestartGroup = composer.g(577952026);
        // Each argument has its own slot: list at 2/4, z at 16/32, onClickAction at 128/256 and
        // modifier at 1024/2048. A slot is checked only when the caller left it zero.
        if ((i & 6) == 0) {
            if (startRestartGroup.E(list)) {
                i4 = 4;
            } else {
                i4 = 2;
            }
            i3 = i | i4;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.a(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= startRestartGroup.E(onClickAction) ? 256 : 128;
        }
        // With bit 8 of i2 set, the modifier slot is filled with 3072, and the value is replaced
        // by Modifier.Companion further down.
        if ((i2 & 8) != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            if (startRestartGroup.V(modifier)) {
                modifier2 = modifier;
                i3 |= 2048;
            } else {
                modifier2 = modifier;
                i3 |= 1024;
            }
        } else {
            modifier2 = modifier;
        }
        // 1171 keeps bits 1, 2, 16, 128 and 1024, and only 1170 makes the first argument false. In
        // that case startRestartGroup.K runs instead of drawing.
        if (!startRestartGroup.p((i3 & 1171) != 1170, i3 & 1)) {
            startRestartGroup.K();
        } else {
            if ((i2 & 8) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(577952026, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsList (GroupsAndHostsList.kt:36)");
            }
            GridCells.Adaptive cells = new GridCells.Adaptive(minCellWidth, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            // One 10dp value serves as row spacing, column spacing and padding on every side.
            float f = 10;
            Arrangement.Vertical verticalSpacing = arrangement.p(Dp.m(f));
            Arrangement.HorizontalOrVertical horizontalSpacing = arrangement.p(Dp.m(f));
            float vertical = Dp.m(f);
            PaddingValues contentPadding = PaddingKt.f(Dp.m(f), vertical);
            long backgroundColor;
            // z picks the theme's selected background instead of the plain one.
            if (z) {
                startRestartGroup.W(-754480425);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getSelectedBackground();
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(-754394152);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getBackground();
                startRestartGroup.Q();
            }
            Modifier gridModifier = SizeKt.f(BackgroundKt.d(modifier2, backgroundColor, null, 2, null), 0.0F, 1, null);
            // 896 isolates the onClickAction slot, and 256 is written when
            // startRestartGroup.E(onClickAction) returned true. Together with the list check, this
            // decides between rebuilding the content lambda and reusing the one from
            // startRestartGroup.C.
            boolean invalid = startRestartGroup.E(list) | ((i3 & 896) == 256);
            Object content = startRestartGroup.C();
            if (invalid || content == Composer.Companion.a()) {
                content = (Function1) scope -> buildGridContent(list, onClickAction, (LazyGridScope) scope);
                startRestartGroup.t(content);
            }
            LazyGridDslKt.c(cells, gridModifier, null, contentPadding, false, verticalSpacing, horizontalSpacing, null, false, null, (Function1) content, startRestartGroup, 1769472, 0, 916);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // When startRestartGroup.k returns a scope, it receives a lambda that replays the call
        // through updateGroupsAndHostsList with the resolved modifier.
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            endRestartGroup.a((recomposer, changed) -> updateGroupsAndHostsList(list, z, onClickAction, modifier3, i, i2, (Composer) recomposer, (Integer) changed));
        }
    }

    // Adds a full-width header per non-empty group title, followed by the group's items.
    private static final Unit buildGridContent(Map<GroupsAndHostsHeader, List<GroupHostItemData>> map, Function2 onClickAction, LazyGridScope $this$LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        // A group with an empty item list still gets its header when its title is non-empty,
        // followed by zero cells.
        for (Map.Entry<GroupsAndHostsHeader, List<GroupHostItemData>> entry : map.entrySet()) {
            GroupsAndHostsHeader header = entry.getKey();
            List<GroupHostItemData> items = entry.getValue();
            // Empty titles get no header row, so that group's items follow the previous group
            // directly.
            if (header.getTitle().length() > 0) {
                // The header key is the hash of "header" plus the title; for example, a title of
                // Work hashes "headerWork".
                LazyGridScope.d($this$LazyVerticalGrid, ("header" + header.getTitle()).hashCode(),
                        spanScope -> fullLineSpan((LazyGridItemSpanScope) spanScope), null,
                        ComposableLambdaKt.b(-1383439100, true,
                        (Function3) (itemScope, itemComposer, changed) -> headerContent(header, (LazyGridItemScope) itemScope, (Composer) itemComposer,
                        (Integer) changed)), 4, null);
            }
            // ItemKeyProvider turns each grid index into a lookup in this group's items, then
            // applies itemKey.
            Function1 keySelector = item -> itemKey((GroupHostItemData) item);
            NoContentType contentType = NoContentType.INSTANCE;
            // The lambda id -1117249557 matches the one GroupsAndHostsItemContent reports to
            // ComposerKt.p.
            $this$LazyVerticalGrid.h(items.size(), new ItemKeyProvider(keySelector, items), null, new ItemContentTypeProvider(contentType, items),
                    ComposableLambdaKt.b(-1117249557, true, new GroupsAndHostsItemContent(items, onClickAction)));
        }
        return Unit.INSTANCE;
    }

    private static final Unit headerContent(GroupsAndHostsHeader header, LazyGridItemScope $this$item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // 17 keeps bits 1 and 16, and 16 alone makes the argument false, so composer.K runs and no
        // title is drawn.
        if (composer.p((i & 17) != 16, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1383439100, i, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GroupsAndHostsList.kt:63)");
            }
            String title = header.getTitle();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle style = theme.getTypography(composer, 6).getSubtitle2();
            TextKt.j(title, null, theme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 131066);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Object itemKey(GroupHostItemData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The key is the hash of type, id, header text and subtitle joined as one string; for
        // example, HOST_ITEM_TYPE, 5, Prod and root join to HOST_ITEM_TYPE5Prodroot.
        return (it.getItemType() + it.getId() + it.getHeaderText() + it.getSubtitle()).hashCode();
    }

    /**
     * Replays GroupsAndHostsList with the original arguments, passing i with bit 1 set through
     * RecomposeScopeImplKt.a. i2 is passed unchanged, so defaults apply again.
     */
    private static final Unit updateGroupsAndHostsList(Map<GroupsAndHostsHeader, List<GroupHostItemData>> map, boolean z, Function2 onClickAction, Modifier modifier, int i, int i2, Composer composer, int i3) {
        GroupsAndHostsList(map, z, onClickAction, modifier, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static final float getMinCellWidth() {
        return minCellWidth;
    }
}
