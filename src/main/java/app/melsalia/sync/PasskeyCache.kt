package app.melsalia.sync

import app.db.model.HardwareDeviceBoundKeyDbModel
import app.di.ServiceContainer

/**
 * A hardware key as it is stored: its metadata (the FIDO credential) encrypted with the local key.
 */
class PasskeyCache {
    fun toModel(key: HardwareDeviceBoundKeyDbModel): HardwareDeviceBoundKeyDbModel {
        val cryptor = ServiceContainer.getInstance().localCryptor
        return HardwareDeviceBoundKeyDbModel(
            key.localId, key.remoteId, key.publicKey, cryptor.encryptString(key.encryptedMetadata),
            key.label, key.createdAt,
        )
    }
}
