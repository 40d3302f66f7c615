package com.server.auditor.ssh.client.help

import android.content.ClipboardManager

/** The system clipboard, for the screens that copy to it or paste from it. */
class ClipBoardRepository(val clipboardManager: ClipboardManager)
