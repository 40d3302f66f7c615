package com.server.auditor.ssh.client.widget

import app.calteto.CalteToData

/**
 * What an editor's vault sheets and save steps tell it: the vault picked on the vault sheet, the
 * move confirmed on the credentials sheet, and the editor's own save steps.
 */
interface EditorSheetListener : VaultSelectorListener, EditorVaultSelectorListener {
    fun showProgress()
    fun onSaveSuccess()
    fun savePackageWithVault(calteToData: CalteToData)
    fun validateAndSave()
    fun commitName()
    fun onCalteToDataAccepted(calteToData: CalteToData)

    /** The vault picked on the vault sheet is the one the entity is saved in. */
    override fun onVaultSelected(calteToData: CalteToData) = savePackageWithVault(calteToData)

    override fun onMoveConfirmed(calteToData: CalteToData) = onCalteToDataAccepted(calteToData)
}
