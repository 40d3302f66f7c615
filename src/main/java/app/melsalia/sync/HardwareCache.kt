package app.melsalia.sync

import app.db.model.HardwareDeviceBoundKeyDbModel
import app.di.ServiceContainer

/**
 * A stored hardware key with its metadata decrypted (HardwarePasskeyDecryptor), with the cryptor
 * the device holds now.
 */
class HardwareCache {
    fun toModel(key: HardwareDeviceBoundKeyDbModel): HardwareDeviceBoundKeyDbModel =
        HardwarePasskeyDecryptor(ServiceContainer.getInstance().localCryptor).decrypt2(key)
}
