package app.melsalia.sync

import app.db.model.LocalDeviceBoundKeyDbModel
import app.di.ServiceContainer

/**
 * A stored device-bound key made usable again: its keys and biometric alias decrypted with the
 * local key (LocalPasskeyDecryptor), with the cryptor the device holds now.
 */
class MasterPasswordDirections {
    fun convert(key: LocalDeviceBoundKeyDbModel): LocalDeviceBoundKeyDbModel =
        LocalPasskeyDecryptor(ServiceContainer.getInstance().localCryptor).decrypt3(key)
}
