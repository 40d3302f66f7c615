package com.server.auditor.ssh.client.synchronization.api.models

/**
 * A synced object that names its server id in encryption error reports.
 */
interface CryptoErrorInterface {
    fun getId(): Int
}
