package com.server.auditor.ssh.client.widget

import app.calteto.CalteToData

/** Told of the vault chosen in the vault selector sheet. */
interface VaultSelectorListener {
    fun onVaultSelected(calteToData: CalteToData)
}
