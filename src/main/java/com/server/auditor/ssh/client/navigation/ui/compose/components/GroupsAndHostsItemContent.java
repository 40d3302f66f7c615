/*
 * Renders one grid cell for an index, chosen by the item's type string. Host, group and history
 * types go to HostListItemCell with the shared click handler. The four action types draw an
 * ActionShortcutCell whose callback is one of the small action classes, and each of those calls
 * the same handler with its own type and id 0L. buildGridContent creates one instance per group,
 * and the grid calls invoke with its item scope, the index, the composer and a change mask.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import connections.presentation.ConnectionsActionShortcutCell;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class GroupsAndHostsItemContent implements Function4 {
    /**
     * Items of a single group; the index passed to renderItem is looked up here, so it must be
     * below this list's size.
     */
    final List items;
    /**
     * Handler taking an item type string and an id; host cells get it directly and the action
     * callbacks capture it.
     */
    final Function2 onClickAction;

    public GroupsAndHostsItemContent(List list, Function2 onClickAction) {
        this.items = list;
        this.onClickAction = onClickAction;
    }

    public final void renderItem(LazyGridItemScope lazyGridItemScope, int i, Composer composer, int i2) {
        int i3;
        // The scope's slot is checked only when bits 2 and 4 are both clear: 4 is recorded when
        // composer.V returns true, 2 otherwise.
        if ((i2 & 6) == 0) {
            if (composer.V(lazyGridItemScope)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 |= i3;
        }
        // The index gets the same treatment in bits 16 and 32.
        if ((i2 & 48) == 0) {
            i2 |= composer.c(i) ? 32 : 16;
        }
        // 147 keeps bits 1, 2, 16 and 128, and the first argument is false only for 146. For
        // example, i2 = 18 (scope 2, index 16) masks to 18, so the argument is true. When
        // composer.p returns false, composer.K runs and nothing is drawn.
        if (!composer.p((i2 & 147) != 146, i2 & 1)) {
            composer.K();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.p(-1117249557, i2, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
        }
        final GroupHostItemData groupHostItemData = (GroupHostItemData) this.items.get(i);
        composer.W(1502083385);
        String itemType = groupHostItemData.getItemType();
        // A String switch: a null type throws NullPointerException, and an unknown type falls to
        // default.
        switch (itemType) {
            // The HISTORY_HOST, HISTORY, HOST and GROUP cases are identical: each passes the whole
            // item and the handler to HostListItemCell under group number 1502143121.
            case "HISTORY_HOST_ITEM_TYPE":
                composer.W(1502143121);
                HostListItemCellKt.HostListItemCell(groupHostItemData, this.onClickAction, null, composer, 0, 4);
                composer.Q();
                break;
            case "LOCAL_TERMINAL_ACTION_ITEM_TYPE": {
                composer.W(1502410000);
                String stringResource = StringResources_androidKt.b(R.string.nes_connections_empty_connect_local, composer, 6);
                ImageVector painterResource = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_hosts_new_local, composer, 54);
                // A new callback is built only when composer.V(onClickAction) returns true or
                // composer.C returns Composer.Companion.a(); otherwise the object from composer.C
                // is passed on again.
                boolean changed = composer.V(this.onClickAction);
                Object rememberedValue = composer.C();
                if (changed || rememberedValue == Composer.Companion.a()) {
                    rememberedValue = new LocalTerminalAction(this.onClickAction);
                    composer.t(rememberedValue);
                }
                ConnectionsActionShortcutCell.ActionShortcutCell(stringResource, painterResource, (Function0) rememberedValue, null, composer, 0, 8);
                composer.Q();
                break;
            }
            // Same pattern as the local terminal case, with the serial-connect string, icon and a
            // SerialDevicesAction callback.
            case "SERIAL_DEVICES_ACTION_ITEM_TYPE": {
                composer.W(1503966386);
                String stringResource2 = StringResources_androidKt.b(R.string.nes_connections_empty_start_serial_connect, composer, 6);
                ImageVector painterResource2 = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_serial_connect, composer, 54);
                boolean changed2 = composer.V(this.onClickAction);
                Object rememberedValue2 = composer.C();
                if (changed2 || rememberedValue2 == Composer.Companion.a()) {
                    rememberedValue2 = new SerialDevicesAction(this.onClickAction);
                    composer.t(rememberedValue2);
                }
                ConnectionsActionShortcutCell.ActionShortcutCell(stringResource2, painterResource2, (Function0) rememberedValue2, null, composer, 0, 8);
                composer.Q();
                break;
            }
            case "HISTORY_ITEM_TYPE":
                composer.W(1502143121);
                HostListItemCellKt.HostListItemCell(groupHostItemData, this.onClickAction, null, composer, 0, 4);
                composer.Q();
                break;
            case "HOST_ITEM_TYPE":
                composer.W(1502143121);
                HostListItemCellKt.HostListItemCell(groupHostItemData, this.onClickAction, null, composer, 0, 4);
                composer.Q();
                break;
            case "GROUP_ITEM_TYPE":
                composer.W(1502143121);
                HostListItemCellKt.HostListItemCell(groupHostItemData, this.onClickAction, null, composer, 0, 4);
                composer.Q();
                break;
            case "DISCOVER_DEVICES_ACTION_ITEM_TYPE": {
                composer.W(1503445152);
                String stringResource3 = StringResources_androidKt.b(R.string.nes_connections_empty_discover_local_devices, composer, 6);
                ImageVector painterResource3 = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_discover_local_hosts, composer, 54);
                boolean changed3 = composer.V(this.onClickAction);
                Object rememberedValue3 = composer.C();
                if (changed3 || rememberedValue3 == Composer.Companion.a()) {
                    rememberedValue3 = new DiscoverDevicesAction(this.onClickAction);
                    composer.t(rememberedValue3);
                }
                ConnectionsActionShortcutCell.ActionShortcutCell(stringResource3, painterResource3, (Function0) rememberedValue3, null, composer, 0, 8);
                composer.Q();
                break;
            }
            case "OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE": {
                composer.W(1502933621);
                String stringResource4 = StringResources_androidKt.b(R.string.new_sftp_connection, composer, 6);
                ImageVector painterResource4 = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_file_folder, composer, 54);
                boolean changed4 = composer.V(this.onClickAction);
                Object rememberedValue4 = composer.C();
                if (changed4 || rememberedValue4 == Composer.Companion.a()) {
                    rememberedValue4 = new OpenSftpAction(this.onClickAction);
                    composer.t(rememberedValue4);
                }
                ConnectionsActionShortcutCell.ActionShortcutCell(stringResource4, painterResource4, (Function0) rememberedValue4, null, composer, 0, 8);
                composer.Q();
                break;
            }
            // Unknown types still pair composer.W with composer.Q but emit no cell.
            default:
                composer.W(1499015965);
                composer.Q();
                break;
        }
        // Closes the composer.W(1502083385) opened before the switch, so every path makes matching
        // W and Q calls.
        composer.Q();
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and mask through Number, so any Number subclass is accepted.
        renderItem((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
