package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.b3_2;
import a0.i_2;
import a0.y2_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;

import aw.t_2;

import b1.pg_2;

import c2.m_2;

import d0.b0_2;
import d0.b1_2;
import d0.b_2;
import d0.c_2;
import d0.x0_2;
import d0.z_2;

import java.util.List;
import java.util.Map;

import lv.m0_2;

import app.theme.ExtendedMaterialTheme;

import y3.h_2;

import zv.p_2;

/**
 * Lays out grouped hosts, groups and shortcut actions in an adaptive lazy grid, with each group
 * title drawn as a full-width header row.
 */
public abstract class GroupsAndHostsListKt {
    /**
     * Minimum cell width; the grid fits as many columns of at least 280 dp as the available width
     * allows.
     */
    private static final float minCellWidth = h_2.m(280);

    /**
     * Span used for header rows so that a title always takes the whole line, whatever the current
     * column count.
     */
    private static final c_2 fullLineSpan(b0_2 lazyGridItemSpanScope) {
        t_2.g(lazyGridItemSpanScope, "$this$item");
        return c_2.a(b1_2.a(lazyGridItemSpanScope.a()));
    }

    public static final void GroupsAndHostsList(final Map<GroupsAndHostsHeader, List<GroupHostItemData>> list, final boolean z, final p_2 onClickAction, final m_2 modifier, r_2 composer, final int i, final int i2) {
        int i3;
        m_2 modifier2;
        int i4;
        t_2.g(list, "list");
        t_2.g(onClickAction, "onClickAction");
        r_2 startRestartGroup = composer.g(577952026);
        // The low bits of i carry the caller's change state per parameter; when they are zero, the
        // state is worked out here (4 = changed, 2 = unchanged) and merged into i3.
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
        // Bit 8 in i2 means the modifier was omitted, so it counts as static (3072) and is swapped
        // for the empty modifier below.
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
        // When no parameter changed and recomposition is not forced, the body is skipped; the mask
        // 1171 covers all four parameter slots plus the force bit.
        if (!startRestartGroup.p((i3 & 1171) != 1170, i3 & 1)) {
            startRestartGroup.K();
        } else {
            if ((i2 & 8) != 0) {
                modifier2 = m_2.a_5;
            }
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(577952026, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsList (GroupsAndHostsList.kt:36)");
            }
            b_2.a_2 cells = new b_2.a_2(minCellWidth, null);
            i_2 arrangement = i_2.a;
            float f = 10;
            i_2.f_2 verticalSpacing = arrangement.p(h_2.m(f));
            i_2.f_2 horizontalSpacing = arrangement.p(h_2.m(f));
            float vertical = h_2.m(f);
            // 10 dp is used both as the gap between cells and as the horizontal and vertical
            // content padding.
            b3_2 contentPadding = y2_2.f(h_2.m(f), vertical);
            long backgroundColor;
            // z picks the selected-item background over the normal one; each branch sits in its
            // own group so that switching z keeps the slot table consistent.
            if (z) {
                startRestartGroup.W(-754480425);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getSelectedItemBackground();
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(-754394152);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getItemBackground();
                startRestartGroup.Q();
            }
            m_2 gridModifier = d_2.f(u.i_2.d(modifier2, backgroundColor, null, 2, null), 0.0F, 1, null);
            // The grid content lambda is rebuilt only when the map or the click callback changes;
            // otherwise the remembered one is reused.
            boolean invalid = startRestartGroup.E(list) | ((i3 & 896) == 256);
            Object content = startRestartGroup.C();
            if (invalid || content == r_2.a.a()) {
                content = (zv.l_2) scope -> buildGridContent(list, onClickAction, (x0_2) scope);
                startRestartGroup.t(content);
            }
            d0.i_2.c(cells, gridModifier, null, contentPadding, false, verticalSpacing, horizontalSpacing, null, false, null, (zv.l_2) content, startRestartGroup, 1769472, 0, 916);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        }
        d5_2 endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            final m_2 modifier3 = modifier2;
            // Registers how to rerun this composable on its own during recomposition, reusing the
            // same arguments and the resolved modifier.
            endRestartGroup.a((recomposer, changed) -> updateGroupsAndHostsList(list, z, onClickAction, modifier3, i, i2, (r_2) recomposer, (Integer) changed));
        }
    }

    // Adds a full-width header per non-empty group title, followed by the group's items.
    private static final m0_2 buildGridContent(Map<GroupsAndHostsHeader, List<GroupHostItemData>> map, p_2 onClickAction, x0_2 $this$LazyVerticalGrid) {
        t_2.g($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        for (Map.Entry<GroupsAndHostsHeader, List<GroupHostItemData>> entry : map.entrySet()) {
            GroupsAndHostsHeader header = entry.getKey();
            List<GroupHostItemData> items = entry.getValue();
            // A header with an empty title gets no header row, and its items follow straight after
            // the previous group.
            if (header.getTitle().length() > 0) {
                // The header key is derived from its title, so two groups with the same title
                // would produce duplicate keys in the grid.
                x0_2.d($this$LazyVerticalGrid, ("header" + header.getTitle()).hashCode(),
                        spanScope -> fullLineSpan((b0_2) spanScope), null,
                        v1.m_2.b(-1383439100, true,
                        (zv.q_2) (itemScope, itemComposer, changed) -> headerContent(header, (z_2) itemScope, (r_2) itemComposer,
                        (Integer) changed)), 4, null);
            }
            zv.l_2 keySelector = item -> itemKey((GroupHostItemData) item);
            NoContentType contentType = NoContentType.INSTANCE;
            // Items are keyed by itemKey so that grid state follows an item across reorders, and
            // they all share the one null content type.
            $this$LazyVerticalGrid.h(items.size(), new ItemKeyProvider(keySelector, items), null, new ItemContentTypeProvider(contentType, items),
                    v1.m_2.b(-1117249557, true, new GroupItemContent(items, onClickAction)));
        }
        return m0_2.a;
    }

    private static final m0_2 headerContent(GroupsAndHostsHeader header, z_2 $this$item, r_2 composer, int i) {
        t_2.g($this$item, "$this$item");
        // Skips the header body when neither the scope nor the parameters changed (mask 17,
        // unchanged pattern 16).
        if (composer.p((i & 17) != 16, i & 1)) {
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(-1383439100, i, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GroupsAndHostsList.kt:63)");
            }
            String title = header.getTitle();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            m3.f4_2 style = theme.getTypography(composer, 6).getHeaderTextStyle();
            pg_2.j(title, null, theme.getColors(composer, 6).getHeaderTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 131066);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final Object itemKey(GroupHostItemData it) {
        t_2.g(it, "it");
        // The key is the hash of type, id, header text and subtitle joined together; two items
        // equal in all four fields collide, and editing any of them makes the item count as new.
        return (it.getItemType() + it.getId() + it.getHeaderText() + it.getSubtitle()).hashCode();
    }

    private static final m0_2 updateGroupsAndHostsList(Map<GroupsAndHostsHeader, List<GroupHostItemData>> map, boolean z, p_2 onClickAction, m_2 modifier, int i, int i2, r_2 composer, int i3) {
        // Forcing bit 0 in the change flags makes the restarted call recompose instead of
        // skipping.
        GroupsAndHostsList(map, z, onClickAction, modifier, composer, g4_2.a(i | 1), i2);
        return m0_2.a;
    }

    public static final float getMinCellWidth() {
        return minCellWidth;
    }
}
