package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels

import annotations.Cryptable
import app.db.model.HardwareDeviceBoundKeyDbModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A hardware security key of the SSH ID as the cloud lists it; its metadata (the FIDO credential)
 * comes encrypted, and FieldCryptor decrypts the marked field in place.
 */
@Serializable
class SecurityKeyBoundApiModel(
    val id: Long,
    @SerialName("public_key")
    val publicKey: String,
    @Cryptable
    @JvmField
    var metadata: String,
    val label: String,
    @SerialName("created_at")
    val createdAt: String,
) {
    fun convertToDbModel(): HardwareDeviceBoundKeyDbModel =
        HardwareDeviceBoundKeyDbModel(0, id, publicKey, metadata, label, createdAt)
}
