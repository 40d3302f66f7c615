/*
 * Asks Keygen whether the presenter's current key data is encrypted with the presenter's password.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import com.valmenex.termius.libtermius.Keygen

class CheckKeyEncryptedJob(
    private val presenter: EditSshKeyPresenter) {
    suspend operator fun invoke(): Boolean = Keygen.checkPrivateKeyEncryptedWithPassword(presenter.getKeyData(), presenter.password)
}
