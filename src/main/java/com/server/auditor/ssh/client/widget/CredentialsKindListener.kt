package com.server.auditor.ssh.client.widget

import app.calteto.CalteToData
import kotlinx.coroutines.Job

/**
 * The rule editor's listener of its credentials kind sheet (an [EditorVaultSelectorSheet]): the
 * choice confirmed there comes back as [onCalteToResult].
 */
interface CredentialsKindListener : EditorVaultSelectorListener {
    fun onCalteToResult(calteToData: CalteToData): Job

    override fun onMoveConfirmed(calteToData: CalteToData) {
        onCalteToResult(calteToData)
    }
}
