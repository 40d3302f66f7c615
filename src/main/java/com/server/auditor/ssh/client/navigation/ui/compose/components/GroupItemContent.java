/*
 * Renders one grid cell for one element of a group's items list, passing onClickAction along to
 * SelectableHostListItemCell. addGroupedItems creates one instance per header group. It hands that
 * instance to the grid together with ItemKeyMapper and ItemTypeMapper, which read the same list,
 * so the key, type and content for an index all refer to the same element.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GroupItemContent implements Function4 {
    final List items;
    final Function2 onClickAction;

    public GroupItemContent(List items, Function2 onClickAction) {
        this.items = items;
        this.onClickAction = onClickAction;
    }

    public final void itemContent(final LazyGridItemScope itemScope, final int i, Composer composer, final int i4) {
        int i2;
        int i3;
        // Flag math example: i4 = 0 with composer.V false and composer.c true gives i2 = 2 | 32 =
        // 34. Then 34 & 147 = 2, which is not 146, so the first argument to composer.p is true.
        if ((i4 & 6) == 0) {
            if (composer.V(itemScope)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 = i3 | i4;
        } else {
            i2 = i4;
        }
        if ((i4 & 48) == 0) {
            i2 |= composer.c(i) ? 32 : 16;
        }
        if (composer.p((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1117249557, i2, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            // Elements must be GroupHostItemData or the cast fails, and i must be below
            // items.size(), the count given to the grid for this group.
            final GroupHostItemData groupHostItemData = (GroupHostItemData) items.get(i);
            composer.W(-375391224);
            // The null modifier with default mask 4 makes the cell substitute Modifier.Companion,
            // and flags 0 leave every parameter to be checked inside the cell.
            GroupsAndMultiSelectHostsListKt.SelectableHostListItemCell(groupHostItemData, onClickAction, null, composer, 0, 4);
            composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object i4) {
        itemContent((LazyGridItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) i4).intValue());
        return Unit.INSTANCE;
    }
}
