/*
 * Gives Moxy the snippet package editor's view state and maps every VaultEditorView method onto
 * one of CommandViewState's two helpers, shown or once. Each command is tagged with its method's
 * name, so calls to one method share a tag and calls to different methods never do. Which helper a
 * method uses decides whether a view that attaches later gets that call again.
 */
package com.server.auditor.ssh.client.presenters

import android.text.Editable
import app.calteto.CalteToData
import app.calteto.VaultSelectorFlowData
import com.server.auditor.ssh.client.contracts.CommandViewState
import com.server.auditor.ssh.client.contracts.VaultEditorView
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider".
open class `SnippetPackageEditorPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new, empty view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = VaultEditorViewState()
}

/**
 * Relays VaultEditorView's commands to the attached views and keeps them for views that attach
 * later: what the editor shows is replayed, the last of each kind; sheets, dialogs, navigation and
 * the entered name run once.
 */
class VaultEditorViewState : CommandViewState<VaultEditorView>(), VaultEditorView {

    /**
     * The presenter sends this after a save, and it runs once so a reattached view is not handed
     * the saved package again.
     */
    override fun selectItemById(id: Long) { once("selectItemById") { it.selectItemById(id) } }

    override fun finishScreen() { once("finishScreen") { it.finishScreen() } }

    override fun showEditorState(state: VaultSelectorFlowData) { once("showEditorState") { it.showEditorState(state) } }

    /**
     * This is replayed: a help message stays on a recreated view, and a later null clears it.
     */
    override fun showHelp(help: HelpMessage?) { shown("showHelp") { it.showHelp(help) } }

    override fun hideProgress() { once("hideProgress") { it.hideProgress() } }

    override fun showConflicts(
        key: VaultKeyId, baseName: String, conflicts: Array<ConflictsArgData>,
        diffs: Array<SourceEntitiesArgData>, identityName: String
    ) { once("showConflicts") { it.showConflicts(key, baseName, conflicts, diffs, identityName) } }

    override fun hideConflicts(
        key: VaultKeyId, baseName: String, conflicts: Array<ConflictsArgData>,
        diffs: Array<SourceEntitiesArgData>, identityName: String
    ) { once("hideConflicts") { it.hideConflicts(key, baseName, conflicts, diffs, identityName) } }

    override fun showSaveButton() { once("showSaveButton") { it.showSaveButton() } }

    override fun showEmptyState() { once("showEmptyState") { it.showEmptyState() } }

    override fun showTypeSelection(type: CalteToData) { once("showTypeSelection") { it.showTypeSelection(type) } }

    /**
     * Replayed on attach, like the other shown calls.
     */
    override fun updateView() { shown("updateView") { it.updateView() } }

    override fun hideKeyboard() { once("hideKeyboard") { it.hideKeyboard() } }

    override fun showKeyboard() { once("showKeyboard") { it.showKeyboard() } }

    override fun showSuccess() { once("showSuccess") { it.showSuccess() } }

    override fun showErrorDialog() { once("showErrorDialog") { it.showErrorDialog() } }

    override fun showDiscardDialog() { once("showDiscardDialog") { it.showDiscardDialog() } }

    override fun clearFields() { once("clearFields") { it.clearFields() } }

    override fun selectVaultKey(keyId: VaultKeyId) { shown("selectVaultKey") { it.selectVaultKey(keyId) } }

    /**
     * The presenter uses this as the unsaved-changes flag, so the latest value is replayed to a
     * new view.
     */
    override fun setPasswordVisible(visible: Boolean) { shown("setPasswordVisible") { it.setPasswordVisible(visible) } }

    /**
     * The vault selector's enabled state and vault are replayed together under one tag.
     */
    override fun setKeyEnabled(enabled: Boolean, keyId: VaultKeyId) { shown("setKeyEnabled") { it.setKeyEnabled(enabled, keyId) } }

    override fun setSaveEnabled(enabled: Boolean) { shown("setSaveEnabled") { it.setSaveEnabled(enabled) } }

    /**
     * Runs once, so a recreated view is not reset to the loaded name.
     */
    override fun setNameText(text: Editable) { once("setNameText") { it.setNameText(text) } }

    override fun setDescriptionText(text: Editable) { once("setDescriptionText") { it.setDescriptionText(text) } }

    /**
     * Like the other once calls, this goes only to the views attached at the moment of the call.
     */
    override fun showSnippetPackage(snippetPackage: SnippetPackageDBModel, snippetPkgName: String) {
        once("showSnippetPackage") { it.showSnippetPackage(snippetPackage, snippetPkgName) }
    }
}
