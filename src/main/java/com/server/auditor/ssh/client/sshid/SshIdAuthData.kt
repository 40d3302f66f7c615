package com.server.auditor.ssh.client.sshid

import com.valmenex.termius.libtermius.SshAuthKeyPair

/**
 * A key pair offered during an SSH ID connection, with where it lives and how it fared.
 */
data class SshIdAuthData(
    val sshAuthKeyPair: SshAuthKeyPair,
    val keyPairType: KeyPairType,
    val id: String,
    val keyType: String?,
    var keyPairStatus: KeyPairStatus,
    val isMelsaLia: Boolean = false,
)
