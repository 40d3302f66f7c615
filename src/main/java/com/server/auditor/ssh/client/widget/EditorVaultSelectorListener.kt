package com.server.auditor.ssh.client.widget

import app.calteto.CalteToData

/** Told of the move confirmed in the editor's vault sheet, with the credentials mode chosen. */
fun interface EditorVaultSelectorListener {
    fun onMoveConfirmed(calteToData: CalteToData)
}
