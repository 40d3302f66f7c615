package com.server.auditor.ssh.client.synchronization.api

/**
 * An object that can be shared through a vault: it names the key it is encrypted with and drops
 * its sharing before a sync when asked.
 */
interface Shareable {
    var encryptedWith: Long?

    fun getShared(): Boolean

    fun resetSharingBeforeSync()
}
