@file:JvmName("CryptoErrorCollectorKt")

package com.server.auditor.ssh.client.synchronization

import com.server.auditor.ssh.client.ui.cryptography.data.DecryptionSeverity

/** The decrypt failures that leave an object unusable, as opposed to those it recovers from. */
fun fatalErrors(errors: List<CryptoErrorCollector.CryptoError.RemoteDecryptError>): List<CryptoErrorCollector.CryptoError.RemoteDecryptError> =
    errors.filter { it.severity == DecryptionSeverity.Fatal }

fun hasFatalErrors(errors: List<CryptoErrorCollector.CryptoError.RemoteDecryptError>): Boolean = fatalErrors(errors).isNotEmpty()
