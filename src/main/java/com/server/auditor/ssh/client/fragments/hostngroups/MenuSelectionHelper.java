package com.server.auditor.ssh.client.fragments.hostngroups;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the visible entries of a list's selection menu into option rows for the screen's action
 * mode, in the menu's order.
 */
public final class MenuSelectionHelper {

    private MenuSelectionHelper() {
    }

    public static List<OptionsItem.OptionsItemData> getMenuItems(Context context, Menu menu) {
        List<OptionsItem.OptionsItemData> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                items.add(new OptionsItem.OptionsItemData(item.getItemId(), String.valueOf(item.getTitle()), null));
            }
        }
        return items;
    }
}
