/*
 * Rebuilds the presenter's key data from the stored database model and fills the view with the
 * public key, algorithm and fingerprint.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import com.valmenex.termius.libtermius.SshKey

class LoadKeyInfoJob(
    private val key: SshKey?,
    private val presenter: EditSshKeyPresenter) {

    suspend operator fun invoke() {
        // A null key does nothing; the algorithm and fingerprint come from the passed key, while
        // the key data comes from the stored model.
        key?.let {
            val keyType = presenter.dbModelHolder.sshKeyDBModel?.keyType
            // With no model, an empty private key is passed to buildSshKeyData.
            val dataKey = presenter.dbModelHolder.sshKeyDBModel?.privateKey ?: ""

            presenter.setKeyData(presenter.buildSshKeyData(keyType, dataKey))
            presenter.viewState.apply {
                showPublicKey(presenter.shareLink)
                showKeyAlgorithm(presenter.keyTypeResolver.keyTypeFromCode(it.type))
                showFingerprint(it.fingerprint)
            }
        }
    }
}
