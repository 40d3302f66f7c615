/*
 * Zero-argument click callback for the new SFTP shortcut: onClick calls the shared two-argument
 * handler with OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE and id 0L, and invoke returns Unit.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class OpenSftpAction implements Function0 {
    final Function2 onClickAction;

    OpenSftpAction(Function2 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
        this.onClickAction.invoke("OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE", 0L);
    }
}
