package com.server.auditor.ssh.client.navigation.ui.compose.components;

import lv.m0_2;

import zv.a_2;
import zv.p_2;

/**
 * Click handler for the new-SFTP shortcut; it always sends id 0, since the item type alone
 * identifies the action.
 */
final class OpenSftpAction implements a_2 {
    final p_2 onClickAction;

    OpenSftpAction(p_2 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public Object a() {
        onClick();
        return m0_2.a;
    }

    public final void onClick() {
        this.onClickAction.invoke("OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE", 0L);
    }
}
