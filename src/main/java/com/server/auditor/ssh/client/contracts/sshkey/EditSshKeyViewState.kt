/*
 * Implements the key editor view by forwarding each call at once to every view currently in views,
 * with no command queue. Because viewCommands is never filled, a view that attaches later is sent
 * none of these calls, and a call made while no view is attached is simply lost. Each override is
 * an expression body over forEach, so it returns Unit, and with an empty views set it does
 * nothing.
 */
package com.server.auditor.ssh.client.contracts.sshkey

import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import editor.EditorState
import keytype.SshKeyType
import moxy.viewstate.MvpViewState

/** Hands each of EditSshKeyPresenter's calls to the attached editor views; nothing is replayed. */
class EditSshKeyViewState : MvpViewState<EditSshKeyView>(), EditSshKeyView {
    /**
     * forEach calls the views one after another; if one view throws, the rest are not called for
     * that method.
     */
    override fun closeEditor() = views.forEach { it.closeEditor() }
    override fun closeWithResult(keyId: Long) = views.forEach { it.closeWithResult(keyId) }
    override fun dismissVaultPicker() = views.forEach { it.dismissVaultPicker() }
    /**
     * Nullable parameters such as sshKeyType are passed through unchanged, so each view must
     * handle null itself.
     */
    override fun initKeyAlgorithm(sshKeyType: SshKeyType?) = views.forEach { it.initKeyAlgorithm(sshKeyType) }
    /**
     * Kotlin checks non-null parameters such as vaultKeyId on entry, so lockVault(null) from Java
     * throws NullPointerException before any view is reached.
     */
    override fun lockVault(vaultKeyId: VaultKeyId) = views.forEach { it.lockVault(vaultKeyId) }
    override fun navigateUp() = views.forEach { it.navigateUp() }
    override fun openAddCertificateOptions() = views.forEach { it.openAddCertificateOptions() }
    override fun openAddKeyOptions() = views.forEach { it.openAddKeyOptions() }
    override fun openCertificateFilePicker() = views.forEach { it.openCertificateFilePicker() }
    /**
     * sshKeyDBModel is checked non-null on entry, and the same model object reaches every view.
     */
    override fun openDuplicateKey(sshKeyDBModel: SshKeyDBModel) = views.forEach { it.openDuplicateKey(sshKeyDBModel) }
    override fun openHelp() = views.forEach { it.openHelp() }
    override fun openKeyFilePicker() = views.forEach { it.openKeyFilePicker() }
    override fun openKeyGenerator() = views.forEach { it.openKeyGenerator() }
    override fun openLearnMore() = views.forEach { it.openLearnMore() }
    /**
     * publicKey is nullable, so a null key reaches the views rather than failing here.
     */
    override fun openPublicKeyExport(publicKey: String?) = views.forEach { it.openPublicKeyExport(publicKey) }
    /**
     * The nullability is mixed: entities must be non-null while changeVaultId may be null. For
     * example, openShareToVault(list, null) goes through but openShareToVault(null, id) fails on
     * entry.
     */
    override fun openShareToVault(entities: List<TypedEntityIdentifier>, changeVaultId: String?) = views.forEach { it.openShareToVault(entities, changeVaultId) }
    override fun openVaultMenu(vaultKeyId: VaultKeyId) = views.forEach { it.openVaultMenu(vaultKeyId) }
    override fun openVaultPicker(pickerState: EditorState) = views.forEach { it.openVaultPicker(pickerState) }
    override fun refreshKey() = views.forEach { it.refreshKey() }
    override fun setAddCertificateVisible(visible: Boolean) = views.forEach { it.setAddCertificateVisible(visible) }
    override fun setAddPrivateKeyVisible(visible: Boolean) = views.forEach { it.setAddPrivateKeyVisible(visible) }
    override fun setCertificateInvalid(invalid: Boolean) = views.forEach { it.setCertificateInvalid(invalid) }
    override fun setCertificateVisible(visible: Boolean) = views.forEach { it.setCertificateVisible(visible) }
    override fun setDeleteVisible(visible: Boolean) = views.forEach { it.setDeleteVisible(visible) }
    /**
     * Nothing is kept between calls, so setDeleteAllEnabled(false) sent while no view is attached
     * is not applied when one attaches later.
     */
    override fun setDeleteAllEnabled(enabled: Boolean) = views.forEach { it.setDeleteAllEnabled(enabled) }
    override fun setEditable(editable: Boolean) = views.forEach { it.setEditable(editable) }
    override fun setKeySectionVisible(visible: Boolean) = views.forEach { it.setKeySectionVisible(visible) }
    override fun setKeyUsagesVisible(visible: Boolean) = views.forEach { it.setKeyUsagesVisible(visible) }
    /**
     * setPassphraseFieldVisible and setPassphraseRequired are separate calls, and no state is
     * kept, so a view that attaches after the first of them gets only the second.
     */
    override fun setPassphraseFieldVisible(visible: Boolean) = views.forEach { it.setPassphraseFieldVisible(visible) }
    override fun setPassphraseRequired(required: Boolean) = views.forEach { it.setPassphraseRequired(required) }
    override fun setPrivateKeyVisible(visible: Boolean) = views.forEach { it.setPrivateKeyVisible(visible) }
    override fun setPublicKeyAvailable(available: Boolean) = views.forEach { it.setPublicKeyAvailable(available) }
    override fun setVaultActionsEnabled(enabled: Boolean) = views.forEach { it.setVaultActionsEnabled(enabled) }
    /**
     * The vaults list is handed to each view as the same object.
     */
    override fun setupVaultSelector(enabled: Boolean, vaults: List<VaultKeyDbModel>) = views.forEach { it.setupVaultSelector(enabled, vaults) }
    override fun sharePublicKey(label: String?, publicKey: String?) = views.forEach { it.sharePublicKey(label, publicKey) }
    override fun showCertificate(certificate: String?) = views.forEach { it.showCertificate(certificate) }
    override fun showCertificateActions(canEdit: Boolean) = views.forEach { it.showCertificateActions(canEdit) }
    /**
     * validBefore is Long?, so a null expiration is forwarded as null.
     */
    override fun showCertificateExpiration(validBefore: Long?) = views.forEach { it.showCertificateExpiration(validBefore) }
    override fun showDeleteConfirmation() = views.forEach { it.showDeleteConfirmation() }
    override fun showDeleteWithUsagesConfirmation() = views.forEach { it.showDeleteWithUsagesConfirmation() }
    override fun showEmptyKeyError() = views.forEach { it.showEmptyKeyError() }
    override fun showExportOptions() = views.forEach { it.showExportOptions() }
    /**
     * label is nullable but vaultKeyId is not, so only vaultKeyId is checked on entry.
     */
    override fun showExportToHostScreen(hasHostCalteTo: Boolean, label: String?, vaultKeyId: VaultKeyId) = views.forEach { it.showExportToHostScreen(hasHostCalteTo, label, vaultKeyId) }
    override fun showFingerprint(fingerprint: String?) = views.forEach { it.showFingerprint(fingerprint) }
    override fun showInvalidCertificateError(certificate: String?) = views.forEach { it.showInvalidCertificateError(certificate) }
    override fun showInvalidPrivateKeyError(privateKey: String?) = views.forEach { it.showInvalidPrivateKeyError(privateKey) }
    /**
     * canEdit is a primitive Boolean, so it always carries a value.
     */
    override fun showKeyActions(canEdit: Boolean) = views.forEach { it.showKeyActions(canEdit) }
    override fun showKeyAlgorithm(sshKeyType: SshKeyType?) = views.forEach { it.showKeyAlgorithm(sshKeyType) }
    override fun showKeyInfo() = views.forEach { it.showKeyInfo() }
    override fun showKeyType(keyType: String?) = views.forEach { it.showKeyType(keyType) }
    override fun showKeyTypeChooser() = views.forEach { it.showKeyTypeChooser() }
    override fun showKeyTypeInfo() = views.forEach { it.showKeyTypeInfo() }
    /**
     * usages must be non-null; an empty list is forwarded to the views as is.
     */
    override fun showKeyUsages(usages: List<HostContainer>) = views.forEach { it.showKeyUsages(usages) }
    /**
     * showLabel and showLabelHint both accept null and forward it unchanged.
     */
    override fun showLabel(label: String?) = views.forEach { it.showLabel(label) }
    override fun showLabelHint(hint: String?) = views.forEach { it.showLabelHint(hint) }
    override fun showPassphrase(passphrase: String?) = views.forEach { it.showPassphrase(passphrase) }
    override fun showPassphraseCheckProgress() = views.forEach { it.showPassphraseCheckProgress() }
    override fun showPassphrasePrompt(privateKey: String?, canEdit: Boolean) = views.forEach { it.showPassphrasePrompt(privateKey, canEdit) }
    override fun showPrivateKey(privateKey: String?) = views.forEach { it.showPrivateKey(privateKey) }
    override fun showPublicKey(publicKey: String?) = views.forEach { it.showPublicKey(publicKey) }
    override fun showPublicKeyError() = views.forEach { it.showPublicKeyError() }
    override fun showPublicKeyExportError() = views.forEach { it.showPublicKeyExportError() }
    override fun showRemovePrivateKeyConfirmation() = views.forEach { it.showRemovePrivateKeyConfirmation() }
    override fun showSelectedVault(vaultKeyId: VaultKeyId) = views.forEach { it.showSelectedVault(vaultKeyId) }
    override fun showTags() = views.forEach { it.showTags() }
    override fun showVaultChanged() = views.forEach { it.showVaultChanged() }
    /**
     * Like every method here, this leaves no trace: a view attached after the call is never told
     * the passphrase was wrong.
     */
    override fun showWrongPassphrase() = views.forEach { it.showWrongPassphrase() }
}
