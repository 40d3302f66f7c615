package com.server.auditor.ssh.client.widget

import app.calteto.CalteToData

/** Told of the vault chosen in the vault selector sheet. */
interface VaultSelectorListener {
    fun onVaultSelected(calteToData: CalteToData)

    /** The sheet's "create vault" row was tapped. */
    fun onCreateVaultRequested() = onShareRequested()

    /** The same request under the name the port forwarding list gives it. */
    fun onShareRequested() {}

    /** The vaults the sheet lists changed. */
    fun onDataChanged() {}
}
