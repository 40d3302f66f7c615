/*
 * Imports the current key data as a PuTTY key with the presenter's password and discards the
 * result.
 */
package com.server.auditor.ssh.client.presenters.sshkey

class ValidateKeyPasswordJob(
    private val presenter: EditSshKeyPresenter
) {
    suspend operator fun invoke() {
        presenter.keyTypeImporter.importPuttyKey(presenter.getKeyData(), presenter.password)
    }
}
