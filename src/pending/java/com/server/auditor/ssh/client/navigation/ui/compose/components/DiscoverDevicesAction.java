package com.server.auditor.ssh.client.navigation.ui.compose.components;

import lv.m0_2;

import zv.a_2;
import zv.p_2;

/**
 * Click handler for the discover-devices shortcut; it passes the item type with a fixed id of 0 to
 * the shared callback.
 */
final class DiscoverDevicesAction implements a_2 {
    final p_2 onClickAction;

    DiscoverDevicesAction(p_2 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public Object a() {
        onClick();
        return m0_2.a;
    }

    public final void onClick() {
        this.onClickAction.invoke("DISCOVER_DEVICES_ACTION_ITEM_TYPE", 0L);
    }
}
