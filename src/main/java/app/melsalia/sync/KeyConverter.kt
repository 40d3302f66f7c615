package app.melsalia.sync

import app.db.model.LocalDeviceBoundKeyDbModel
import app.di.ServiceContainer

/**
 * A device-bound key as it is stored: the private key encrypted with the local key.
 */
class KeyConverter {
    fun convert(key: LocalDeviceBoundKeyDbModel): LocalDeviceBoundKeyDbModel {
        val cryptor = ServiceContainer.getInstance().localCryptor
        return LocalDeviceBoundKeyDbModel(
            key.localId, key.remoteId, key.publicKey, cryptor.encryptString(key.privateKey),
            key.biometricType, key.biometricAlias, key.type,
        )
    }
}
