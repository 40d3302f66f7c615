package com.server.auditor.ssh.client.ui.sshid.data

import app.cache.MelsaLiaRepository
import app.db.model.LocalDeviceBoundKeyDbModel
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes an SSH ID passkey of this device with the native Keygen and stores it (its private key
 * encrypted with the local key) under the cloud's id of the key.
 */
class SshIdKeygenHelper(
    private val melsaLiaRepository: MelsaLiaRepository? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * [name] is the passkey type ("ecdsa" makes a NIST P-256 key, any other an Ed25519 one); the
     * public key ends with [label] and [comment] as its comment. Null when the key is not made.
     */
    suspend fun generateMelsaLiaKey(id: Long, name: String, label: String, comment: String): SshKey? = withContext(ioDispatcher) {
        val options = KeygenOptions()
        if (name == "ecdsa") {
            options.setKeyType(SshKey.KEY_TYPE_ECDSA)
            options.setBits(256)
        } else {
            options.setKeyType(SshKey.KEY_TYPE_ED25519)
        }
        options.setIncludePublicKey(true)
        val key = runCatching { Keygen.generateSshKey(options) }.getOrNull()
        if (key == null || key.publicKey.isNullOrBlank() || key.privateKey.isNullOrBlank()) return@withContext null
        val keyComment = listOf(label, comment).filter { it.isNotBlank() }.joinToString(" ")
        val publicKey = if (keyComment.isEmpty()) key.publicKey.trim() else "${key.publicKey.trim()} $keyComment"
        (melsaLiaRepository ?: MelsaLiaRepository.getInstance())
            .insertPasskey(LocalDeviceBoundKeyDbModel(0, id, publicKey, key.privateKey, null, null, name))
        SshKey(key.type, key.fingerprint, publicKey, key.privateKey)
    }
}
