/*
 * Loads the key with this item's id, widened to Long, through the presenter's passphrase manager.
 */
package com.server.auditor.ssh.client.presenters.connection

import app.keygen2.SshKeyItem

internal suspend fun NewConnectionFlowPresenter.delayedStart(
    sshKey: SshKeyItem,
) = sshKey.run { sshKeyPassphraseManager.loadKey(id.toLong()) }
