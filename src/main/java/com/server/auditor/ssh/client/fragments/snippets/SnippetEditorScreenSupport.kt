package com.server.auditor.ssh.client.fragments.snippets

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.calteto.CalteToData
import app.conflicts.VaultEntityBuckets
import app.di.ServiceContainer
import app.sync.HostMapper2
import app.ui.binding.AddSnippetVariableBinding
import app.ui.binding.SnippetEditBinding
import app.vault.lock.VaultKeyEditGuard
import app.vault.sharing.RecreatedCredentialsInfo
import app.vault.sharing.VaultKeyLookup
import app.vault.sharing.VaultSelectorMenus
import app.vaults.move.VaultMoveService
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView

/**
 * What the snippet editor is told by its vault selector, the vault move and the vault's edit
 * rights (the editor's names for them).
 */
interface SnippetEditorVaultListener {
    fun onVaultSelectorClicked()
    fun onHideKeyboardRequested()
    fun onSetupTeamVaultRequested()
    fun onVaultSelectorClosed()
    fun onEntitiesMoved(recreatedCredentialsInfo: RecreatedCredentialsInfo)
    fun onConflictsDetected(
        sourceEntitiesToMove: List<SnippetDBModel>,
        conflictsEntities: VaultEntityBuckets,
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String
    )
    fun onSaveAllowed()
    fun onEditingRestricted(showAlert: Boolean)
}

// The editor's names for the views of snippet_edit.xml.
internal val SnippetEditBinding.snippetNameEditText get() = snippetNameEdit
internal val SnippetEditBinding.snippetScriptEditText get() = snippetScriptEdit
internal val SnippetEditBinding.snippetScriptInputLayout get() = snippetScriptLayout
internal val SnippetEditBinding.variablesPanel get() = snippetVariableBottom
internal val SnippetEditBinding.packageLayout get() = packageEditLayout
internal val SnippetEditBinding.packageEditText get() = packageNameEdit
internal val SnippetEditBinding.packageButton get() = packageSelectorButton
internal val SnippetEditBinding.clearDefaultsImageButton get() = clearDefaultsButton
internal val SnippetEditBinding.selectHostsButton: View get() = defaultHostsPickerLayout
internal val SnippetEditBinding.selectedHostsText: TextView get() = defaultHostsPicker
internal val SnippetEditBinding.closeAfterRunCheckbox get() = closeAfterRunSwitch
internal val AddSnippetVariableBinding.addSnippetVariableButton get() = addVariableButton
internal val AddSnippetVariableBinding.cancelVariableButton get() = closeVariableCreationButton
internal val AddSnippetVariableBinding.variableNameEditText get() = variableEditText
internal val AddSnippetVariableBinding.snippetVariablesRecycler get() = variablesRecycler
internal val AddSnippetVariableBinding.variableInputLayout get() = createVariableLayout

internal val CalteToData.vaultKeyId: VaultKeyId get() = selectedVaultKeyId
internal val CalteToData.action: String get() = actionType

/** Shows the vault and a tap on the selector asks the listener for the vault sheet. */
internal fun VaultSelectorMenus.Companion.bind(
    view: VaultSelectorView,
    selectedVaultKeyId: VaultKeyId,
    listener: SnippetEditorVaultListener
) {
    setupVaultSelector(view, selectedVaultKeyId, true) { }
    view.setOnClickListener { listener.onVaultSelectorClicked() }
}

/** Pins the selector to [vaultKeyId]: it shows it and can no longer be changed. */
internal fun VaultSelectorView.lockVault(vaultKeyId: VaultKeyId) {
    setSelectedVaultKeyIdOrNull(vaultKeyId)
}

internal fun VaultKeyLookup.Companion.getPreferredVaultKeyId(): VaultKeyId = getVaultKeyIdBlocking()

internal val ServiceContainer.connectionsRepository: HostMapper2 get() = getConnectionAdapter()

internal fun HostMapper2.getConnectionByHostId(hostId: Long): Connection? = getConnectionById(hostId)

/** Moves the snippets; the listener hears of the conflicts found or of the finished move. */
internal fun VaultMoveService.moveEntities(
    models: List<SyncableModel>,
    targetVaultKeyId: VaultKeyId,
    credentialsMode: String,
    wayToMove: String,
    listener: SnippetEditorVaultListener
) {
    planMove(models, targetVaultKeyId, credentialsMode, wayToMove, object : VaultMoveService.MoveCallback {
        override fun onConflicts(
            sourceEntitiesToMove: List<SyncableModel>,
            conflictsEntities: VaultEntityBuckets,
            targetVaultKeyId: VaultKeyId,
            credentialsMode: String
        ) {
            listener.onConflictsDetected(
                sourceEntitiesToMove.filterIsInstance<SnippetDBModel>(),
                conflictsEntities,
                targetVaultKeyId,
                credentialsMode
            )
        }

        override fun onMoveCompleted(recreatedCredentialsInfo: RecreatedCredentialsInfo) {
            listener.onEntitiesMoved(recreatedCredentialsInfo)
        }
    })
}

/** A vault the account may not edit restricts the editor (no alert). */
internal fun VaultKeyEditGuard.checkEditPermission(vaultKeyId: VaultKeyId, listener: SnippetEditorVaultListener) {
    checkEditingAllowed(vaultKeyId, object : VaultKeyEditGuard.EditingCallback {
        override fun onEditingAllowed() = Unit

        override fun adjustUIToLockEditing(locked: Boolean) {
            listener.onEditingRestricted(locked)
        }
    })
}

/** Saves when the account may edit the vault; else restricts the editor with the owner alert. */
internal fun VaultKeyEditGuard.checkSavePermission(vaultKeyId: VaultKeyId, listener: SnippetEditorVaultListener) {
    checkEditingLocked(vaultKeyId, object : VaultKeyEditGuard.EditingCallback {
        override fun onEditingAllowed() {
            listener.onSaveAllowed()
        }

        override fun adjustUIToLockEditing(locked: Boolean) {
            listener.onEditingRestricted(locked)
        }
    })
}

/** A fragment shown in a tablet's side panel drops its background, so the panel's colour shows. */
internal fun ComposeLayoutHelper.applyPanelInsets(view: View, arguments: Bundle?, isInPanel: Boolean) {
    if (isInPanel) {
        view.setBackgroundColor(Color.TRANSPARENT)
    } else {
        setupNestedLayout(view, arguments)
    }
}
