package com.server.auditor.ssh.client.ui.sshid.data.local

import com.valmenex.termius.libtermius.SshAuthKeyPair

/**
 * A hardware (FIDO) SSH ID passkey: only its public key is known here.
 */
data class HardwarePasskeyFullData(
    val sshAuthKeyPair: SshAuthKeyPair,
)
