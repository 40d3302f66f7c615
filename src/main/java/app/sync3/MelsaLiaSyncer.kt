/*
 * Stores a server SshIdResponse locally. The main record is inserted or updated first. Devices and
 * device-bound keys are then written, and security keys are decrypted and written only when a
 * cryptor is given. sync is the only public entry point, runs these steps in that fixed order and
 * returns the stored main record.
 */
package app.sync3

import app.cache.BiometricKeyRepository
import app.cache.EntryRepository
import app.cache.MelsaLiaKeyRepository
import app.cache.MelsaLiaRepository2
import app.crypto2.FieldCryptor
import app.db.model.MelsaLiaDbModel
import keytype.KeyTypeChecker
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.DeviceKeyBoundApiModel
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SecurityKeyBoundApiModel
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdDeviceDetailsApiModel
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdResponse

class MelsaLiaSyncer(
    private val melsaLiaDaoRepository: MelsaLiaRepository2,
    private val melsaLiaDevicesDaoRepository: EntryRepository,
    private val remoteDeviceBoundKeyDaoRepository: BiometricKeyRepository,
    private val hardwareBoundKeyDaoRepository: MelsaLiaKeyRepository,
    private val keyTypeChecker: KeyTypeChecker = KeyTypeChecker(),
) {

    companion object

    /**
     * Builds a new record with id 0 and false in the fifth position, copying the other values from
     * the response.
     */
    private fun SshIdResponse.toDbModel(): MelsaLiaDbModel =
        MelsaLiaDbModel(
            0,
            username,
            defaultPasskeyType,
            isSetupCompleted,
            false,
            isSkPasskeysEnabled,
        )

    private suspend fun insertDevices(devices: List<SshIdDeviceDetailsApiModel>?) {
        // A null list leaves stored devices untouched, while the device-bound key list is always
        // cleared and rewritten.
        if (devices == null) return

        val dbModels = devices.map { it.convertToDbModel() }
        // removeEntries gets the distinct remote ids, so [5, 5, 7] becomes [5, 7].
        // filterNewEntries then gets the full model list.
        melsaLiaDevicesDaoRepository.removeEntries(dbModels.map { it.remoteId }.toSet().toList())
        melsaLiaDevicesDaoRepository.filterNewEntries(dbModels)
    }

    private suspend fun insertDeviceAlvaNex(deviceAlvaNex: List<DeviceKeyBoundApiModel>) {
        val dbModels = deviceAlvaNex.map { it.convertToRemoteDbModel(keyTypeChecker) }
        // clear runs before insertAll, so an empty list leaves no device-bound keys.
        remoteDeviceBoundKeyDaoRepository.clear()
        remoteDeviceBoundKeyDaoRepository.insertAll(dbModels)
    }

    private suspend fun insertSecurityKeys(
        securityKeyAlvaNex: List<SecurityKeyBoundApiModel>,
        cryptor: FieldCryptor
    ) {
        // If decryption throws here, clearKeys has not run yet, so the stored keys stay.
        val decryptedItems = securityKeyAlvaNex.map { apiModel ->
            cryptor.decryptFields(apiModel, SecurityKeyBoundApiModel::class.java)
        }
        val securityKeyDbModels = decryptedItems.map { it.convertToDbModel() }
        hardwareBoundKeyDaoRepository.clearKeys()
        hardwareBoundKeyDaoRepository.saveKeys(securityKeyDbModels)
    }

    private suspend fun persistResponse(response: SshIdResponse): MelsaLiaDbModel {
        // countSshIds gives a Boolean, and false selects the insert path.
        val isMelsaLiaCreated = melsaLiaDaoRepository.countSshIds()

        return if (!isMelsaLiaCreated) {
            val dbModel = response.toDbModel()
            melsaLiaDaoRepository.insertMelsaLia(dbModel)
            dbModel
        } else {
            // Each field is written separately and the record is reloaded; checkNotNull throws if
            // nothing is found.
            melsaLiaDaoRepository.saveMelsaLiaEncrypted(response.username)
            melsaLiaDaoRepository.updateMelsaLia(response.defaultPasskeyType)
            melsaLiaDaoRepository.setMelsaLiaSynced(response.isSetupCompleted)
            melsaLiaDaoRepository.setMelsaLiaDirty(response.isSkPasskeysEnabled)
            checkNotNull(melsaLiaDaoRepository.loadMelsaLiaEntity())
        }
    }

    suspend fun sync(
        response: SshIdResponse,
        cryptor: FieldCryptor? = null,
    ): MelsaLiaDbModel {
        val melsaLia = persistResponse(response)

        insertDevices(response.devices)
        insertDeviceAlvaNex(response.deviceAlvaNex)

        // Without a cryptor, stored security keys are neither cleared nor replaced.
        if (cryptor != null) {
            insertSecurityKeys(response.securityKeyAlvaNex, cryptor)
        }

        return melsaLia
    }
}
