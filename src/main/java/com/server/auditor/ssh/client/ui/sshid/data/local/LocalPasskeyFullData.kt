package com.server.auditor.ssh.client.ui.sshid.data.local

import com.valmenex.termius.libtermius.SshAuthKeyPair

/**
 * A device-bound SSH ID passkey kept on this device: its key pair, its kind, and the keystore
 * alias of a biometric one.
 */
data class LocalPasskeyFullData(
    val sshAuthKeyPair: SshAuthKeyPair,
    val type: String,
    val biometricAlias: String?,
)
