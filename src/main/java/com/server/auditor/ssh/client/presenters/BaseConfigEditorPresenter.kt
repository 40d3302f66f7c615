package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpPresenter
import moxy.MvpView

/**
 * The base of the config editors' presenters (SSH, Telnet): the vault the edited host is in and
 * the form's check.
 */
abstract class BaseConfigEditorPresenter<V : MvpView> : MvpPresenter<V>() {

    private var hostVaultKeyId: VaultKeyId = VaultKeyId.createDefault()

    fun selectVaultKey(vaultKeyId: VaultKeyId) {
        hostVaultKeyId = vaultKeyId
    }

    protected fun getHostVaultKeyId(): VaultKeyId = hostVaultKeyId

    /** Attaches [view] as Moxy attaches a presenter's view. */
    protected fun bindView(view: V?) {
        super.attachView(view)
    }

    /** The typed username's check; an editor without one passes. */
    protected open fun isUsernameValid(): Boolean = true

    fun isFormValid(): Boolean = isUsernameValid()

    /** The PIN screen confirmed (the editor opens it before showing a secret). */
    open fun handleResultOk() {
    }

    /** The PIN screen was left without confirming. */
    open fun handleResultCanceled() {
    }
}
