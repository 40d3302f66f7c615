/*
 * Helpers that turn a platform Menu entry into an OptionsItemData when it is present and visible,
 * and that check whether a list of options already holds an entry with a given id.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

public abstract class MenuOptionsKt {
    public static final OptionsItem.OptionsItemData findVisibleOptionsItem(Menu menu, int id, String text, Integer iconResId) {
        MenuItem item = menu.findItem(id);
        // Yields data only when the item exists and is visible; a missing or hidden item gives
        // null. The returned data uses the text and icon passed in, not the MenuItem's own.
        if ((item != null ? item.isVisible() ? item : null : null) != null) {
            return new OptionsItem.OptionsItemData(id, text, iconResId);
        }
        return null;
    }

    // Bit 4 of the mask means iconResId was omitted and defaults to null.
    public static OptionsItem.OptionsItemData findVisibleOptionsItem$default(Menu menu, int id, String text, Integer iconResId, int mask, Object marker) {
        if ((mask & 4) != 0) {
            iconResId = null;
        }
        return MenuOptionsKt.findVisibleOptionsItem(menu, id, text, iconResId);
    }

    public static final boolean containsOptionsItem(List list, int id) {
        int index = 0;
        int size = list.size();
        // Linear scan that stops at the first OptionsItemData with a matching id. Dividers are
        // skipped, and an empty list returns false.
        while (index < size) {
            OptionsItem option = (OptionsItem) list.get(index++);
            if ((option instanceof OptionsItem.OptionsItemData) && ((OptionsItem.OptionsItemData) option).getId() == id) {
                return true;
            }
        }
        return false;
    }
}
