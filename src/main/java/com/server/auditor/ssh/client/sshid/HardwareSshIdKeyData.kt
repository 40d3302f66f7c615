package com.server.auditor.ssh.client.sshid

/**
 * A hardware (FIDO) passkey of the SSH ID that a connection may offer.
 */
data class HardwareSshIdKeyData(
    val id: Long,
    val label: String,
    val publicKey: String,
    var status: KeyPairStatus,
)
