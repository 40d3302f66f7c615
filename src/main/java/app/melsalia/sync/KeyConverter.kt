package app.melsalia.sync

import app.db.model.LocalDeviceBoundKeyDbModel
import app.di.ServiceContainer

/**
 * A device-bound key as it is stored: its public key, private key and biometric alias encrypted
 * with the local key (LocalPasskeyEncryptor), with the cryptor the device holds now.
 */
class KeyConverter {
    fun convert(key: LocalDeviceBoundKeyDbModel): LocalDeviceBoundKeyDbModel =
        LocalPasskeyEncryptor(ServiceContainer.getInstance().localCryptor).encrypt7(key)
}
