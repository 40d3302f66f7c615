package com.server.auditor.ssh.client.presenters

import android.text.SpannableStringBuilder
import app.calteto.CalteToData
import app.calteto.VaultSelectorFlowData
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.VaultEditorView
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import moxy.MvpPresenter

/**
 * The package editor: loads the package of [snippetPackageToEditId] (none, -1, for a new one),
 * follows its name and vault, and saves it. The calls to the view go by the view's names: the
 * screen's fragment reads [VaultEditorView.setPasswordVisible] as "has unsaved changes",
 * [VaultEditorView.selectItemById] as "saved, close with this package" and
 * [VaultEditorView.showErrorDialog] as "close".
 */
class SnippetPackageEditorPresenter(private val snippetPackageToEditId: Long) : MvpPresenter<VaultEditorView>() {

    private val container get() = ServiceContainer.getInstance()

    private var existingPackage: SnippetPackageDBModel? = null
    private var initialName = ""
    private var name = ""
    private var initialVaultKeyId: VaultKeyId = VaultKeyId.default
    private var targetVaultKeyId: VaultKeyId = VaultKeyId.default

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (snippetPackageToEditId != -1L) {
            val snippetPackage = container.getSnippetPackageDBAdapter().getItemByLocalId(snippetPackageToEditId)
            if (snippetPackage == null) {
                viewState.showErrorDialog()
                return
            }
            existingPackage = snippetPackage
            initialName = snippetPackage.label.orEmpty()
            name = initialName
            initialVaultKeyId = snippetPackage.vaultKeyId ?: VaultKeyId.default
            targetVaultKeyId = initialVaultKeyId
            viewState.setNameText(SpannableStringBuilder(initialName))
        }
        viewState.updateView()
        viewState.setKeyEnabled(existingPackage != null, targetVaultKeyId)
        viewState.setSaveEnabled(name.isNotBlank())
    }

    fun onNameChanged(newName: String) {
        name = newName
        if (newName.isNotBlank()) viewState.showHelp(null)
        viewState.setSaveEnabled(newName.isNotBlank())
        updateUnsavedChanges()
    }

    fun onNameCommitted(newName: String) {
        onNameChanged(newName)
    }

    fun onVaultKeySelected(vaultKeyId: VaultKeyId) {
        targetVaultKeyId = vaultKeyId
        updateUnsavedChanges()
    }

    /** The vault selector was tapped: the vault sheet opens on the package's vault. */
    fun onVaultSelectorClicked() {
        viewState.showEditorState(
            VaultSelectorFlowData(
                VaultKeyIdSpecification.Specified(targetVaultKeyId), existingPackage != null, "Move",
                false, true, false, initialVaultKeyId, ""
            )
        )
    }

    /** A vault picked on the vault sheet: the package is saved in it. */
    fun savePackageWithVault(calteToData: CalteToData, currentName: String, snippetPackageId: Long) {
        applyCalteToData(calteToData, currentName)
        validateAndSave()
    }

    fun applyCalteToData(calteToData: CalteToData, currentName: String) {
        name = currentName
        targetVaultKeyId = calteToData.selectedVaultKeyId
        viewState.selectVaultKey(targetVaultKeyId)
        viewState.hideProgress()
        updateUnsavedChanges()
    }

    /** The team vault setup ended: the selector shows the package's vault again. */
    fun onVaultResult(resultCode: Int) {
        viewState.setKeyEnabled(existingPackage != null, targetVaultKeyId)
    }

    fun onVaultSetupCompleted() {
        validateAndSave()
    }

    /** The top bar's save: a named package is saved and the editor closes with it. */
    fun onDismissRequested() {
        validateAndSave()
    }

    fun validateAndSave() {
        if (name.isBlank()) {
            viewState.showHelp(HelpMessage.ResourceTextLabel(R.string.snippet_package_name_required))
            return
        }
        val apiAdapter = container.getSnippetPackageApiAdapter()
        val snippetPackage = existingPackage
        val id = if (snippetPackage == null) {
            apiAdapter.postItem(SnippetPackageDBModel(name.trim(), false, targetVaultKeyId))
        } else {
            snippetPackage.label = name.trim()
            snippetPackage.vaultKeyId = targetVaultKeyId
            apiAdapter.putItem(snippetPackage)
            snippetPackage.idInDatabase
        }
        viewState.setPasswordVisible(false)
        viewState.showSuccess()
        viewState.selectItemById(id)
    }

    private fun updateUnsavedChanges() {
        viewState.setPasswordVisible(name != initialName || targetVaultKeyId != initialVaultKeyId)
    }
}
