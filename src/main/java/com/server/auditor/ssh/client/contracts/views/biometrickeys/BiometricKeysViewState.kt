/*
 * Implements BiometricKeysView by forwarding each call at once to every view in views, with no
 * command queue. A call made while no view is attached is lost, and nothing is replayed on attach.
 */
package com.server.auditor.ssh.client.contracts.views.biometrickeys

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.viewstate.MvpViewState

/** Hands each of EditBiometricSshKeyPresenter's calls to the attached editor views; nothing is replayed. */
class BiometricKeysViewState : MvpViewState<BiometricKeysView>(), BiometricKeysView {
    /**
     * keys is a non-null list whose elements may be null. A list holding nulls is forwarded, while
     * a null list fails the Kotlin check on entry.
     */
    override fun showKeys(keys: List<Any?>) = views.forEach { it.showKeys(keys) }
    override fun showKeyDetails(key: SshKeyDBModel) = views.forEach { it.showKeyDetails(key) }
    /**
     * All three parameters are non-null, so a null title or keyType from a Java caller throws
     * NullPointerException before any view is called.
     */
    override fun showVaultKeyDialog(isNew: Boolean, title: String, keyType: VaultKeyId) = views.forEach { it.showVaultKeyDialog(isNew, title, keyType) }
    override fun showKeyDetailsDialog(title: String, fingerprint: String, date: String) = views.forEach { it.showKeyDetailsDialog(title, fingerprint, date) }
    override fun showKeyPrompt() = views.forEach { it.showKeyPrompt() }
    /**
     * showKeyId takes a non-null Long while selectKey takes Long?, so selectKey(null) is forwarded
     * but showKeyId cannot receive null.
     */
    override fun showKeyId(keyId: Long) = views.forEach { it.showKeyId(keyId) }
    override fun selectKey(keyId: Long?) = views.forEach { it.selectKey(keyId) }
    override fun onKeysLoaded() = views.forEach { it.onKeysLoaded() }
    override fun dismissDialog() = views.forEach { it.dismissDialog() }
    override fun hideKeyPrompt() = views.forEach { it.hideKeyPrompt() }
    override fun showRetry() = views.forEach { it.showRetry() }
    override fun showPasswordDialog(title: String, description: String) = views.forEach { it.showPasswordDialog(title, description) }
    override fun navigateBack() = views.forEach { it.navigateBack() }
    override fun hideKeyDialog() = views.forEach { it.hideKeyDialog() }
    override fun hideProgress() = views.forEach { it.hideProgress() }
    /**
     * setLoading(true) sent before a view attaches is not applied later, since no state is kept.
     */
    override fun setLoading(isLoading: Boolean) = views.forEach { it.setLoading(isLoading) }
    override fun showNoBiometry() = views.forEach { it.showNoBiometry() }
    override fun setKeyVisible(visible: Boolean) = views.forEach { it.setKeyVisible(visible) }
    override fun setCancelEnabled(enabled: Boolean) = views.forEach { it.setCancelEnabled(enabled) }
    override fun setDeleteEnabled(enabled: Boolean) = views.forEach { it.setDeleteEnabled(enabled) }
    override fun showEmptyKeys() = views.forEach { it.showEmptyKeys() }
    override fun showError(message: String) = views.forEach { it.showError(message) }
    override fun showKeyName(name: String) = views.forEach { it.showKeyName(name) }
    override fun showEncryptionError() = views.forEach { it.showEncryptionError() }
    override fun showKeyDeleted() = views.forEach { it.showKeyDeleted() }
    override fun showChangeMessage() = views.forEach { it.showChangeMessage() }
    /**
     * Both strings are checked non-null on entry, and the same values reach each view in turn.
     */
    override fun showKeyCopied(fingerprint: String, initDate: String) = views.forEach { it.showKeyCopied(fingerprint, initDate) }
    override fun showKeyImported() = views.forEach { it.showKeyImported() }
    override fun showKeyExported() = views.forEach { it.showKeyExported() }
    override fun setPassphraseRequired(required: Boolean) = views.forEach { it.setPassphraseRequired(required) }
    override fun setFingerprintEnabled(enabled: Boolean) = views.forEach { it.setFingerprintEnabled(enabled) }
    override fun setBiometricEnabled(enabled: Boolean) = views.forEach { it.setBiometricEnabled(enabled) }
    /**
     * If one view throws, forEach stops and the views after it do not receive this call.
     */
    override fun setSelectAll(selected: Boolean) = views.forEach { it.setSelectAll(selected) }
}
