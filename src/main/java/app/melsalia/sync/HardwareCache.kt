/*
 * Gets the local cryptor from the service container on each call and returns a copy of the key
 * with its metadata decrypted. A null decryption gives empty metadata.
 */
package app.melsalia.sync

import app.db.model.HardwareDeviceBoundKeyDbModel
import app.di.ServiceContainer

/**
 * A stored hardware key with its metadata decrypted.
 */
class HardwareCache {
    fun toModel(key: HardwareDeviceBoundKeyDbModel): HardwareDeviceBoundKeyDbModel {
        val cryptor = ServiceContainer.getInstance().localCryptor
        return HardwareDeviceBoundKeyDbModel(
            key.localId, key.remoteId, key.publicKey, cryptor.decrypt(key.encryptedMetadata) ?: "",
            key.label, key.createdAt,
        )
    }
}
