package com.server.auditor.ssh.client.navigation.ui.compose.components;

import lv.m0_2;

import zv.a_2;
import zv.p_2;

/**
 * Click handler for the serial-devices shortcut; it reports the item type and id 0 to the shared
 * click callback.
 */
final class SerialDevicesAction implements a_2 {
    final p_2 onClickAction;

    SerialDevicesAction(p_2 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public Object a() {
        onClick();
        return m0_2.a;
    }

    public final void onClick() {
        this.onClickAction.invoke("SERIAL_DEVICES_ACTION_ITEM_TYPE", 0L);
    }
}
