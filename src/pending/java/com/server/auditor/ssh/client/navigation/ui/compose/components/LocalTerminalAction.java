package com.server.auditor.ssh.client.navigation.ui.compose.components;

import lv.m0_2;

import zv.a_2;
import zv.p_2;

/**
 * Click handler for the local-terminal shortcut; it reports the item type with id 0 because
 * shortcuts have no backing record.
 */
final class LocalTerminalAction implements a_2 {
    final p_2 onClickAction;

    LocalTerminalAction(p_2 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public Object a() {
        onClick();
        return m0_2.a;
    }

    public final void onClick() {
        this.onClickAction.invoke("LOCAL_TERMINAL_ACTION_ITEM_TYPE", 0L);
    }
}
