package app.melsalia.sync

import app.db.model.HardwareDeviceBoundKeyDbModel
import app.di.ServiceContainer

/**
 * A hardware key as it is stored: its metadata (the FIDO credential) encrypted with the local key
 * (HardwarePasskeyEncryptor), with the cryptor the device holds now.
 */
class PasskeyCache {
    fun toModel(key: HardwareDeviceBoundKeyDbModel): HardwareDeviceBoundKeyDbModel =
        HardwarePasskeyEncryptor(ServiceContainer.getInstance().localCryptor).encrypt6(key)
}
