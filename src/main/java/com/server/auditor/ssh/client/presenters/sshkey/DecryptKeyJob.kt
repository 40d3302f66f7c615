package com.server.auditor.ssh.client.presenters.sshkey

import com.valmenex.termius.libtermius.Keygen

class DecryptKeyJob(
    private val presenter: EditSshKeyPresenter
) {
    // PuTTY keys are converted, any other key gets its passphrase reset
    suspend operator fun invoke() = if (Keygen.checkPrivateKeyIsPuttyKey(presenter.getKeyData())) Keygen.generateSshKeyFromPuttyKey(presenter.getKeyData(), presenter.password, true) else Keygen.resetPrivateKeyPassword(presenter.getKeyData(), presenter.password, null)
}
