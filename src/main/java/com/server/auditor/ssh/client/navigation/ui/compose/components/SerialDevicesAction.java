/*
 * Zero-argument click callback for the serial devices shortcut: onClick calls the shared
 * two-argument handler with SERIAL_DEVICES_ACTION_ITEM_TYPE and id 0L, and invoke returns Unit.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class SerialDevicesAction implements Function0 {
    final Function2 onClickAction;

    SerialDevicesAction(Function2 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
        this.onClickAction.invoke("SERIAL_DEVICES_ACTION_ITEM_TYPE", 0L);
    }
}
