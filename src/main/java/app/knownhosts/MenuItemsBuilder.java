/*
 * Builds the option entries for a known-host menu. It asks MenuOptionsKt.findVisibleOptionsItem
 * about three fixed menu ids, each paired with a localized label and an icon, and keeps only the
 * non-null results. The class has no state, and its one static method does all the work, reading
 * nothing but the given Context and Menu.
 */
package app.knownhosts;

import android.content.Context;
import android.view.Menu;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuOptionsKt;
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuItemsBuilder {

    public static final List<OptionsItem.OptionsItemData> buildMenuItems(Context context, Menu menu) {
        // Entries come out in a fixed order: the move_to_vault, add_to_host and delete ids. Any id
        // whose lookup returns null is skipped, so the result can be empty but never null.
        ArrayList arrayList = new ArrayList();
        String string = context.getString(R.string.move_to_vault_option);
        OptionsItem.OptionsItemData findVisibleOptionsItemData = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.move_to_vault, string, R.drawable.ic_move_to_vault);
        if (findVisibleOptionsItemData != null) {
            arrayList.add(findVisibleOptionsItemData);
        }
        String string2 = context.getString(R.string.add_host);
        OptionsItem.OptionsItemData findVisibleOptionsItemData2 = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.add_to_host, string2, R.drawable.ic_add_menu_white);
        if (findVisibleOptionsItemData2 != null) {
            arrayList.add(findVisibleOptionsItemData2);
        }
        String string3 = context.getString(R.string.remove);
        OptionsItem.OptionsItemData findVisibleOptionsItemData3 = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.delete, string3, R.drawable.ic_remove);
        if (findVisibleOptionsItemData3 != null) {
            arrayList.add(findVisibleOptionsItemData3);
        }
        return arrayList;
    }
}
