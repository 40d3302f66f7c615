package com.server.auditor.ssh.client.help

import android.content.ClipData
import android.content.ClipboardManager

/** The system clipboard, for the screens that copy to it or paste from it. */
class ClipBoardRepository(val clipboardManager: ClipboardManager) {

    /** A plain text clip under the label. */
    fun createClipData(label: String, text: String): ClipData = ClipData.newPlainText(label, text)
}
