package app.melsalia.sync

import app.db.model.LocalDeviceBoundKeyDbModel
import app.di.ServiceContainer

/**
 * A stored device-bound key made usable again: the private key decrypted with the local key.
 */
class MasterPasswordDirections {
    fun convert(key: LocalDeviceBoundKeyDbModel): LocalDeviceBoundKeyDbModel {
        val cryptor = ServiceContainer.getInstance().localCryptor
        return LocalDeviceBoundKeyDbModel(
            key.localId, key.remoteId, key.publicKey, cryptor.decrypt(key.privateKey) ?: "",
            key.biometricType, key.biometricAlias, key.type,
        )
    }
}
