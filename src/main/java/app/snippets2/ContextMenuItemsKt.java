/*
 * Converts the visible entries of an Android Menu into a flat list of OptionsItem values for a
 * compose-style context menu. Each entry is looked up by id with a localized label and an icon,
 * and ids with no visible item are skipped. Entries fall into three groups: selection actions,
 * vault actions, and duplicate/remove. A Divider goes before each of the last two groups only when
 * that group has at least one item. The edit entry is placed directly between the vault group and
 * the last group.
 */
package app.snippets2;

import android.content.Context;
import android.view.Menu;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuOptionsKt;
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ContextMenuItemsKt {
	public static final List createContextMenuItems(Context context, Menu menu) {
		                   Intrinsics.checkNotNullParameter(context, "context");
		                   Intrinsics.checkNotNullParameter(menu, "menu");
		                   // Main result list; the selection group is added here directly, with no
		                   // leading divider.
		                   ArrayList arrayList = new ArrayList();
		                   String text = context.getString(R.string.snippets_context_select_all);
		                   Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
		                   OptionsItem.OptionsItemData optionsItemData = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.select_all, text, R.drawable.ic_select_all);
		                   // A null result means the menu has no visible item for this id, so
		                   // nothing is added.
		                   if (optionsItemData != null) {
		                       arrayList.add(optionsItemData);
		                   }
		                   String strString = context.getString(R.string.identities_context_menu_item_select_ssh_keys);
		                   Intrinsics.checkNotNullExpressionValue(strString, "getString(...)");
		                   OptionsItem.OptionsItemData optionsItemData2 = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.select_ssh_keys, strString, R.drawable.ic_select_all);
		                   if (optionsItemData2 != null) {
		                       arrayList.add(optionsItemData2);
		                   }
		                   // Vault actions are collected separately so the divider is written only
		                   // when at least one of them exists.
		                   ArrayList arrayList2 = new ArrayList();
		                   String strString2 = context.getString(R.string.move_to_vault_option);
		                   Intrinsics.checkNotNullExpressionValue(strString2, "getString(...)");
		                   OptionsItem.OptionsItemData optionsItemData3 = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.move_to_vault, strString2, R.drawable.ic_move_to_vault);
		                   if (optionsItemData3 != null) {
		                       arrayList2.add(optionsItemData3);
		                   }
		                   String strString3 = context.getString(R.string.copy_to_vault_option);
		                   Intrinsics.checkNotNullExpressionValue(strString3, "getString(...)");
		                   OptionsItem.OptionsItemData optionsItemData4 = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.copy_to_vault, strString3, R.drawable.copy_vault_action_icon);
		                   if (optionsItemData4 != null) {
		                       arrayList2.add(optionsItemData4);
		                   }
		                   // Example: if only copy_to_vault is visible, this appends Divider and
		                   // then that item; if neither is visible, no divider is added.
		                   if (!arrayList2.isEmpty()) {
		                       arrayList.add(OptionsItem.Divider.INSTANCE);
		                       arrayList.addAll(arrayList2);
		                   }
		                   ArrayList arrayList3 = new ArrayList();
		                   String strString4 = context.getString(R.string.duplicate);
		                   Intrinsics.checkNotNullExpressionValue(strString4, "getString(...)");
		                   OptionsItem.OptionsItemData optionsItemData5 = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.duplicate, strString4, R.drawable.ic_duplicate);
		                   if (optionsItemData5 != null) {
		                       arrayList3.add(optionsItemData5);
		                   }
		                   String strString5 = context.getString(R.string.edit);
		                   Intrinsics.checkNotNullExpressionValue(strString5, "getString(...)");
		                   // Edit leaves the icon to the function's default and goes straight into
		                   // the main list, so it follows the vault group and comes before the
		                   // divider of the duplicate/remove group.
		                   OptionsItem.OptionsItemData optionsItemData6 = MenuOptionsKt.findVisibleOptionsItem$default(menu, R.id.edit, strString5, null, 4, null);
		                   if (optionsItemData6 != null) {
		                       arrayList.add(optionsItemData6);
		                   }
		                   String strString6 = context.getString(R.string.remove);
		                   Intrinsics.checkNotNullExpressionValue(strString6, "getString(...)");
		                   OptionsItem.OptionsItemData optionsItemData7 = MenuOptionsKt.findVisibleOptionsItem(menu, R.id.delete, strString6, R.drawable.ic_remove);
		                   if (optionsItemData7 != null) {
		                       arrayList3.add(optionsItemData7);
		                   }
		                   // Same rule as for the vault group: if only delete is visible, the tail
		                   // becomes Divider followed by remove, so a divider is always followed
		                   // by at least one item.
		                   if (!arrayList3.isEmpty()) {
		                       arrayList.add(OptionsItem.Divider.INSTANCE);
		                       arrayList.addAll(arrayList3);
		                   }
		                   // The returned list is new on each call and is empty when none of the
		                   // looked-up items is visible.
		                   return arrayList;
	}
}
