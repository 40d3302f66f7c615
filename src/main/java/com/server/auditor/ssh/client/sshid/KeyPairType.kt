package com.server.auditor.ssh.client.sshid

/**
 * Where a key pair lives: a software key stored by the app, a hardware (security key) pair, or a
 * key kept behind the device's biometric unlock.
 */
enum class KeyPairType {
    SOFTWARE,
    HARDWARE,
    BIOMETRIC
}
